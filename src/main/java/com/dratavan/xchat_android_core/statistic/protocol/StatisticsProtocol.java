package com.dratavan.xchat_android_core.statistic.protocol;

public class StatisticsProtocol {

    /**
     * The events the app counts; no event is defined yet.
     */
    public enum Event {
        ;

        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
