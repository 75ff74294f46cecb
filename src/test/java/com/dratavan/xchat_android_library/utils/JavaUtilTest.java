package com.dratavan.xchat_android_library.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * IM accounts and ids from the server or links become uids through str2long; an empty or
 * non-numeric one gives 0, which callers such as the mic-seat adapter treat as "no user".
 */
public class JavaUtilTest {

    @Test
    public void badTextGivesZeroUid() {
        assertEquals(90001L, JavaUtil.str2long("90001"));
        assertEquals(0L, JavaUtil.str2long(""));
        assertEquals(0L, JavaUtil.str2long(null));
        assertEquals(0L, JavaUtil.str2long("abc"));
    }
}
