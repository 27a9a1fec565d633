package com.video.ad;

public class CustomAdConfig {
    public static class Slot {
    }
    public static class CustomAdData {
    }
    public static class AdItem {
    }
    public static class Ad {
    }
}
