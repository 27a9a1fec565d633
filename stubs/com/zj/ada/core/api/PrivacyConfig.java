/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.api;

import com.zj.ads.PrivacyLocation;

/** What the SDK may read on the device, and the values the app supplies instead. */
public class PrivacyConfig {
    public boolean phoneStateAllowed;
    public boolean androidIdAllowed;
    public boolean oaidAllowed;
    public boolean appListAllowed;
    public boolean locationAllowed;
    public String imei;
    public String androidId;
    public String oaid;
    public String[] appList;
    public PrivacyLocation location;

    public static class Builder {
        private final PrivacyConfig config = new PrivacyConfig();

        public Builder canUsePhoneState(boolean allowed) {
            config.phoneStateAllowed = allowed;
            return this;
        }

        public Builder canUseAndroidId(boolean allowed) {
            config.androidIdAllowed = allowed;
            return this;
        }

        public Builder canUseOaid(boolean allowed) {
            config.oaidAllowed = allowed;
            return this;
        }

        public Builder canUseAppList(boolean allowed) {
            config.appListAllowed = allowed;
            return this;
        }

        public Builder canUseLocation(boolean allowed) {
            config.locationAllowed = allowed;
            return this;
        }

        public Builder devImei(String imei) {
            config.imei = imei;
            return this;
        }

        public Builder androidId(String androidId) {
            config.androidId = androidId;
            return this;
        }

        public Builder oaid(String oaid) {
            config.oaid = oaid;
            return this;
        }

        public Builder appList(String[] appList) {
            config.appList = appList;
            return this;
        }

        public Builder location(PrivacyLocation location) {
            config.location = location;
            return this;
        }

        public PrivacyConfig build() {
            return config;
        }
    }
}
