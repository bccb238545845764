package viewer;

import params.RequestParams;

/* Handles a PDF view's work; the view's settings carry the channel it reports to. */
public final class ViewerHost {
    public final Viewer viewer;

    public ViewerHost(RequestParams requestParams) {
        this.viewer = new Viewer(requestParams);
    }

    public static final class Viewer {
        public final RequestParams requestParams;

        Viewer(RequestParams requestParams) {
            this.requestParams = requestParams;
        }
    }
}
