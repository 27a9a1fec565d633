package com.zj.ada.ys.data.model;

/** The day's record of reported actions, kept in the SDK cache. */
public class AdDayActionInfo {
}
