package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

/**
 * A noble right sent at start-up.
 */
public class NobleRight implements Serializable {
}
