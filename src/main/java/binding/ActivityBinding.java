package binding;

import permissions.PermissionManager;

/* The plug-in's attachment to the Flutter activity. */
public interface ActivityBinding {
    /** The activity's permission dialog answers go to manager. */
    void addRequestPermissionsResultListener(PermissionManager manager);
}
