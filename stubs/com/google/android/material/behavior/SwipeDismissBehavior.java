// Stands in for Material's swipe-to-dismiss behaviour: the drag helper that settles a released view.
package com.google.android.material.behavior;

import drag.DragHelper;

public final class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
}
