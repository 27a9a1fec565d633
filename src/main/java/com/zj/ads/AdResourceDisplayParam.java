/*
 * Holds five display flags for an ad resource; only isMute can change after construction. The mask
 * constructor lets callers supply some flags and take defaults for the rest, and the no-argument
 * form takes every default. equals and hashCode compare all five flags, so two params are equal
 * exactly when each flag matches.
 */
package com.zj.ads;

public final class AdResourceDisplayParam {
    public final boolean isRatio;
    public final boolean isRepeat;
    public final boolean needGlobalLayoutListener;
    public final boolean playWhenReady;
    /**
     * Mutable yet part of equals and hashCode, so changing it after the object is stored as a hash
     * key changes its hash.
     */
    public boolean isMute;

    public AdResourceDisplayParam(boolean isRatio, boolean isRepeat, boolean needGlobalLayoutListener, boolean playWhenReady, boolean isMute) {
        this.isRatio = isRatio;
        this.isRepeat = isRepeat;
        this.needGlobalLayoutListener = needGlobalLayoutListener;
        this.playWhenReady = playWhenReady;
        this.isMute = isMute;
    }

    /**
     * Each set bit of defaultsMask replaces the matching argument, in order, with its default
     * (false, false, false, true, true).
     */
    public AdResourceDisplayParam(boolean isRatio, boolean isRepeat, boolean needGlobalLayoutListener, boolean playWhenReady, boolean isMute, int defaultsMask) {
        // Example: mask 9 (bits 1 and 8) forces isRatio to false and playWhenReady to true, and
        // keeps the other three arguments.
        this((defaultsMask & 1) != 0 ? false : isRatio, (defaultsMask & 2) != 0 ? false : isRepeat,
                (defaultsMask & 4) != 0 ? false : needGlobalLayoutListener, (defaultsMask & 8) != 0 ? true : playWhenReady,
                (defaultsMask & 0x10) != 0 ? true : isMute);
    }

    public AdResourceDisplayParam() {
        // Mask 31 sets all five bits, so the passed values are ignored and the flags become false,
        // false, false, true, true.
        this(false, false, false, false, false, 31);
    }

    public final boolean needGlobalLayoutListener() {
        return needGlobalLayoutListener;
    }

    public final boolean isRepeat() {
        return isRepeat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdResourceDisplayParam)) return false;
        AdResourceDisplayParam that = (AdResourceDisplayParam) o;
        if (isRatio != that.isRatio) return false;
        if (isRepeat != that.isRepeat) return false;
        if (needGlobalLayoutListener != that.needGlobalLayoutListener) return false;
        if (playWhenReady != that.playWhenReady) return false;
        return isMute == that.isMute;
    }

    @Override
    public int hashCode() {
        int result = (isRatio ? 1 : 0);
        result = 31 * result + (isRepeat ? 1 : 0);
        result = 31 * result + (needGlobalLayoutListener ? 1 : 0);
        result = 31 * result + (playWhenReady ? 1 : 0);
        result = 31 * result + (isMute ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AdResourceDisplayParam(isRatio=" + isRatio + ", isRepeat=" + isRepeat + ", needGlobalLayoutListener=" +
                needGlobalLayoutListener + ", playWhenReady=" + playWhenReady + ", isMute=" + isMute + ')';
    }
}
