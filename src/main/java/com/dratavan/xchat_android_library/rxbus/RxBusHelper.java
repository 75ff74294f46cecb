/*
 * Static shortcut that posts an event on the shared RxBus instance.
 */
package com.dratavan.xchat_android_library.rxbus;

public class RxBusHelper {

    public static void post(Object event) {
        RxBus.get().post(event);
    }
}
