package com.volcengine.mobsecBiz.matrix;

/**
 * Stand-in for the security SDK's native entry (its natives are not rebuilt). Its callers use it only to
 * turn hidden bytes into strings: it hands the bytes on as text, unchanged, and decodes nothing.
 */
public class pgla {
    protected pgla() {
    }

    public static Object a(int op, int flags, long time, String key, Object data) {
        return data instanceof byte[] ? new String((byte[]) data) : data;
    }
}
