/*
 * Lazily builds one shared instance whose loader looks up assets under flutter_assets.
 */
package injection;

import loader.AssetLoader;

/* The process-wide holder of the Flutter loader. */
public final class Injector {
    private static Injector instance;

    public final Object loader;

    public Injector(Object loader) {
        this.loader = loader;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized Injector instance() {
        if (instance == null) {
            instance = new Injector(new AssetLoader("flutter_assets"));
        }
        return instance;
    }
}
