package com.zj.ads;

/** What hosts an ad presenter in a fragment. */
public interface PresenterHost {
}
