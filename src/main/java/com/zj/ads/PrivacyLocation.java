package com.zj.ads;

/** A location fix passed to the Stars SDK: degrees, and the time of the fix in ms. */
public class PrivacyLocation {
    public double latitude;
    public double longitude;
    public long time;
}
