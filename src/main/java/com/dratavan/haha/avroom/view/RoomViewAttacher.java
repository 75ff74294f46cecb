package com.dratavan.haha.avroom.view;

/**
 * Static hook taking an online-member view; attach has an empty body, so calling it has no effect.
 */
public abstract class RoomViewAttacher {

    public static void attach(OnlineMemberView view) {
    }
}
