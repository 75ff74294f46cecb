// Stand-in for EasyPopup 1.x (com.zyyoona7.lib): HorizontalGravity.
package com.zyyoona7.lib;

/** Where a popup goes horizontally against its anchor. */
public final class HorizontalGravity {
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    private HorizontalGravity() {
    }
}
