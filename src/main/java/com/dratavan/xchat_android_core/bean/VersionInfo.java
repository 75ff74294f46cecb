package com.dratavan.xchat_android_core.bean;

import lombok.Data;

/**
 * The data of GET version/get: the review status of the app version asked about (2 = under
 * review, as the app's VersionChecker reads the same endpoint).
 */
@Data
public class VersionInfo {
    private int status;
}
