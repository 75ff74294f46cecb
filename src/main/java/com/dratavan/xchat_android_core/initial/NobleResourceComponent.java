package com.dratavan.xchat_android_core.initial;

import java.io.Serializable;

/**
 * The noble resource package sent at start-up (JSON "nobleZip").
 */
public class NobleResourceComponent implements Serializable {
}
