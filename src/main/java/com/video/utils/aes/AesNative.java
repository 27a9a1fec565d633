package com.video.utils.aes;

/**
 * String AES of the app's native library. The library is not part of this build, so the methods
 * stay native and a call ends in UnsatisfiedLinkError.
 */
public final class AesNative {

    private AesNative() {
    }

    public static native String encrypt(String plain);

    public static native String decrypt(String cipher);
}
