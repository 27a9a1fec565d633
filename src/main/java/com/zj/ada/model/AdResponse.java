package com.zj.ada.model;

import java.util.List;

/**
 * The Stars ad server's answer to a bid request: an exchange (adx) answer carries bids, a bidding
 * answer slots, a direct answer ads with their creatives. code 0 is success.
 */
public class AdResponse {
    public int code;
    public String msg;
    public List<Bid> bids;
    public List<Bid> bidList;
    public List<Slot> slots;
    public List<Ad> ads;

    public static class Bid {
        public String adId;
        public int price;
        public Strategy strategy;
        public TrackUrls trackUrls;
    }

    public static class Strategy {
        public boolean ruleOneOptimization;
        public Integer expireMinutes;
    }

    public static class TrackUrls {
        public List<String> winUrls;
        public List<String> loseUrls;
        public List<String> deepLinkStartUrls;
        public List<String> deepLinkEndUrls;
    }

    public static class Slot {
        public String bidId;
        public int price;
        public SlotAd ad;
        public Extra extra;
    }

    public static class SlotAd {
        public String winUrl;
        public String loseUrl;
        public String deeplinkStartUrl;
        public String deeplinkEndUrl;
    }

    public static class Extra {
        public boolean skippable;
        public Integer timeoutMinutes;
    }

    public static class Ad {
        public int price;
        public String ext;
        /** The page a click opens when the ad's deep link cannot be followed. */
        public String landingUrl;
        public Creative creative;
        public Tracking tracking;

        public static class Creative {
            public Material material;

            public static class Material {
                public List<Image> images;
                public List<Video> videos;

                public static class Image {
                    public String url;
                    public int width;
                    public int height;
                }

                public static class Video {
                    public String url;
                }
            }
        }

        public static class Tracking {
            public List<String> installTrackers;
            public List<String> installedTrackers;
            public List<String> deeplinkStartTrackers;
            public List<String> deeplinkEndTrackers;
        }
    }
}
