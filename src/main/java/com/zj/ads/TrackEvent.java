/*
 * Mutable statistics event passed to StatisticsImpl.track and filled through setters that each
 * return this, so calls can be chained after construction.
 */
package com.zj.ads;

public class TrackEvent {
    public long eventId;
    public String label;
    public String action;
    public float ratio;
    public long duration;
    public String source;
	/**
	 * Stays -1 until setEventCode supplies a status.
	 */
	public int code = -1;
	public String tag;
	public String extra;
	public String detail;
	/**
	 * eventId is taken from the second argument and label from the third.
	 */
	public TrackEvent(long adId, long eventId, String label) {
        this.eventId = eventId;
        this.label = label;
    }

	public TrackEvent(){}

	/**
	 * setDuration, setEventLabel, setTargetAndAction and setEventInfo also force action to "a0";
	 * the other setters either leave action untouched or set it from their detail argument.
	 */
	public TrackEvent setDuration(long duration) {
		this.duration = duration;
		action = "a0";
		return this;
	}
    public TrackEvent setEventLabel(long headerId, String extra) {
        this.eventId = headerId;
        this.label = extra;
		action = "a0";
        return this;
    }
	public TrackEvent setRatioAndDuration(int ratio, long duration) {
		// The int ratio is widened to float, so 50 becomes 50.0.
		this.ratio = ratio;
		this.duration = duration;
		return this;
	}
	public TrackEvent setTargetAndAction(long duration, String tag, String extra) {
		this.extra = extra;
		this.tag = tag;
		this.duration = duration;
		action = "a0";
		return this;
	}

	public TrackEvent setEventInfo(long headerId, String extra, long duration) {
		this.eventId = headerId;
		this.label = extra;this.duration = duration;
		action = "a0";
		return this;
	}
	public TrackEvent setEventType(long headerId, String extra, String detail) {
		this.eventId = headerId;
		this.label = extra;
		this.action = detail;
		return this;
	}
	/**
	 * Writes the same fields as setTarget: detail goes to tag and extra to extra.
	 */
	public TrackEvent setTargetInfo(long duration, String detail, String extra) {
		this.extra = extra;
		this.tag = detail;
		this.duration = duration;
		return this;
	}
	public TrackEvent setEventAction(long headerId, String extra, String detail) {
		this.eventId = headerId;
		this.label = extra;this.action = detail;
		return this;
	}
	public TrackEvent setTarget(long duration, String detail, String extra) {
		this.extra = extra;
		this.tag = detail;
		this.duration = duration;
		return this;
	}
	/**
	 * The float lotId argument is stored as ratio.
	 */
	public TrackEvent setEventRatio(long headerId, String extra, String detail, float lotId) {
		this.eventId = headerId;
		this.label = extra;
		this.ratio = lotId;
		this.action = detail;
		return this;
	}
	public TrackEvent setEventRatioTag(long headerId, String extra, String detail, float lotId, String month) {
		this.eventId = headerId;
		this.label = extra;
		this.ratio = lotId;
		// The month argument is stored as tag.
		this.tag = month;
		this.action = detail;
		return this;
	}
	public TrackEvent setEventCode(long headerId, String extra, String detail, int status) {
		this.eventId = headerId;
		this.label = extra;this.code = status;
		this.action = detail;
		return this;
	}
}
