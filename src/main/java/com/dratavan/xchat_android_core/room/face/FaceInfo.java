package com.dratavan.xchat_android_core.room.face;

import lombok.Data;

/**
 * A room face (emoji animation). Its pictures are numbered: animStartIndex..animEndIndex play as
 * the animation (animDuration ms each, animRepeatCount rounds), and a result face ends on one of
 * resultIndexStart..resultIndexEnd. Picture i is at path + i + ".png".
 */
@Data
public class FaceInfo {
    private int id;
    private String name;
    private int resultIndexStart;
    private int resultIndexEnd;
    private int animStartIndex;
    private int animEndIndex;
    private int animDuration;
    private int animRepeatCount;
    private String path;

    public String getFacePath(int index) {
        return path + index + ".png";
    }
}
