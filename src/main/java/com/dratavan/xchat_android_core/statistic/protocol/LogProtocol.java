/*
 * Lists the common log keys as enum constants, each carrying its wire name. getName() gives the
 * string to use as the record key.
 */
package com.dratavan.xchat_android_core.statistic.protocol;

public class LogProtocol {

    /**
     * Keys every log record carries.
     */
    public enum CommonKey {
        KEY_TOPIC("topic"),
        KEY_APP_VERSION("appVersion"),
        KEY_OS("os"),
        KEY_OS_VERSION("osVersion"),
        KEY_DEVICE_ID("deviceId"),
        KEY_PHONE_MODEL("phoneModel"),
        KEY_IP("ip");

        /**
         * The wire key; for example, KEY_OS gives "os".
         */
        private final String name;

        CommonKey(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
