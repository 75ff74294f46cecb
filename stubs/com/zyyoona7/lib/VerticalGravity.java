// Stand-in for EasyPopup 1.x (com.zyyoona7.lib): VerticalGravity.
package com.zyyoona7.lib;

/** Where a popup goes vertically against its anchor. */
public final class VerticalGravity {
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;

    private VerticalGravity() {
    }
}
