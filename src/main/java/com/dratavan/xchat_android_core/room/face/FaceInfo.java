package com.dratavan.xchat_android_core.room.face;

import lombok.Data;

/** A room face (emoji animation); a result face draws one of its result pictures from resultIndexStart. */
@Data
public class FaceInfo {
    private int id;
    private String name;
    private int resultIndexStart;
    private int resultIndexEnd;
}
