/*
 * Exposes a static init method whose body is empty, so calling it does nothing.
 */
package com.dratavan.haha.init;

public class AppBootstrap {
    public static void init() {
    }
}
