package com.dratavan.xchat_android_core.initial;

import java.io.Serializable;

import lombok.Data;

/**
 * The online face (emoji) configuration sent at start-up, as JSON text.
 */
@Data
public class FaceComponent implements Serializable {
    private String json;
}
