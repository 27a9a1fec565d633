package com.zj.ads;

/** Maps a server result code to the SDK's error code space (codes the SDK uses itself stay apart). */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toErrorCode(int resultCode) {
        return resultCode < 0 ? 99995 : resultCode;
    }
}
