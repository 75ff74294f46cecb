package com.dratavan.haha.common.permission;

/**
 * Permission checks; screens that take part implement {@link PermissionCallback}.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** Marks a screen that permission results are reported to. */
    public interface PermissionCallback {
    }
}
