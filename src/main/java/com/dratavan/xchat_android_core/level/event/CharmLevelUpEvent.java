package com.dratavan.xchat_android_core.level.event;

/**
 * Posted when the signed-in user reaches a new charm level: its name.
 */
public class CharmLevelUpEvent {

    private final String levelName;

    public CharmLevelUpEvent(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }
}
