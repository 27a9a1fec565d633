/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.bean;

/** One ad request: the slot, the media and the request id the server answers to. */
public class AdSlot {
    public long slotId;
    public long mediaId;
    public String requestId;
    public String customRequestId;

    /** The request id the media app asks for; it becomes requestId when the ad loads. */
    public String getReqId() {
        return customRequestId;
    }

    public void setReqId(String reqId) {
        this.customRequestId = reqId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder slotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }

    @Override
    public String toString() {
        return "AdSlot{slotId=" + slotId + ", mediaId=" + mediaId + ", requestId=" + requestId + "}";
    }
}
