package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' answer: the permissions granted, and whether all asked for were. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}
