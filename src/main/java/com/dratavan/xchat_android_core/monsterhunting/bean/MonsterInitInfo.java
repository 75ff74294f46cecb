package com.dratavan.xchat_android_core.monsterhunting.bean;

import java.io.Serializable;

/**
 * A monster of the monster-hunting game sent at start-up.
 */
public class MonsterInitInfo implements Serializable {
}
