package com.video.ad;

public class PageBannerScheduleConfig {
    public static class Slot {
    }
}
