/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.bean;

import com.zj.ada.core.api.PrivacyConfig;

public class StarsAdsConfig {
    public int appId;
    public String appSecret;
    public PrivacyConfig privacyConfig;
    public String wxAppId;
    public boolean logEnabled;

    public static class Builder {
        private final StarsAdsConfig config = new StarsAdsConfig();

        public Builder appId(int appId) {
            config.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder privacyConfig(PrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            config.wxAppId = wxAppId;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public StarsAdsConfig build() {
            return config;
        }
    }
}
