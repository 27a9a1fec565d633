package com.zj.ads;

/** The Stars SDK's core as AdSdk holds it. */
public interface StarsSdkCore {
}
