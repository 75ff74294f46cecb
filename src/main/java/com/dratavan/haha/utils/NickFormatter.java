package com.dratavan.haha.utils;

/**
 * Formats a nick (or a room title) for display. Written for the callers in the first commit:
 * a missing nick shows as empty text, surrounding blanks are dropped.
 */
public class NickFormatter {

    public static String format(String nick) {
        return nick == null ? "" : nick.trim();
    }
}
