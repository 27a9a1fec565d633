package com.zj.ads;

import kotlin.jvm.functions.Function1;

/**
 * Holds one shared Kotlin function in a volatile static field, so a write on one thread is visible
 * to readers on others.
 */
public final class SdkHolder {
    public static volatile Function1 instance;
}
