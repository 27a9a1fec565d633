package com.zj.ads;

/** A view an ad click can land on. */
public interface AdClickTarget {
}
