/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.bean;

/** The SDK's per-slot config from its server. */
public class ConfigBean {
    public static class SlotConfigBean {
        public int timeout;
        public int chargeType;
        public boolean drcr;

        /** The load timeout in ms; 0 means none. */
        public int getTimeout() {
            return timeout;
        }

        public int getChargeType() {
            return chargeType;
        }

        public boolean isDrcr() {
            return drcr;
        }
    }
}
