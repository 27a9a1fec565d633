/*
 * Turns a raw response body into a UTF-8 string and delivers it to the String overload through
 * mMainHandler.
 */
package com.zj.ads;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Callback extends HandlerCallback {
    @Override
    public void onSuccess(byte[] body) {
        // Decoding runs on the calling thread; a null body arrives as null.
        String utf8 = getString(body);
        mMainHandler.post(() -> onSuccess(utf8));
    }

    public abstract void onSuccess(String body);

    public static final String UTF8_BOM = "\uFEFF";
    // decodes as UTF-8 and drops a leading byte order mark
    public static String getString(byte[] data) {
        String utf8 = data == null ? null : new String(data, StandardCharsets.UTF_8);
        if (utf8 != null && utf8.startsWith(UTF8_BOM)) {
            utf8 = utf8.substring(1);
        }
        return utf8;
    }
}
