package com.video.utils.aes;

/**
 * The app's AES for text it stores or sends encrypted (cache files, room sync). Like VideoCrypto's
 * cipher it is native: the library behind it is not part of this source, so a call fails with
 * UnsatisfiedLinkError and its callers take their own failure paths.
 */
public final class AesNative {

    private AesNative() {
    }

    public static native String encrypt(String plain);

    public static native String decrypt(String cipher);
}
