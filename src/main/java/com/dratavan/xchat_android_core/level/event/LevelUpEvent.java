package com.dratavan.xchat_android_core.level.event;

/**
 * Posted when the signed-in user reaches a new wealth (experience) level: its name.
 */
public class LevelUpEvent {

    private final String levelName;

    public LevelUpEvent(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }
}
