package android;

import android.graphics.Bitmap;

/**
 * One danmaku on the engine's timeline. It enters at the right edge of the width it was timed for
 * (screenWidth) at startTime and moves left by speed pixels per millisecond, so its left edge at
 * time t is screenWidth - (t - startTime) * speed.
 */
public class DanmakuItem {
    public String text;
    public float textSize;
    public int textColor;
    /** 0 means the engine's default stroke colour. */
    public int strokeColor;
    public double startTime;
    /** Above 0 for a danmaku the user sent: it is placed even where it overlaps. */
    public int mode;
    public float width;
    public float height;
    public boolean measured;
    /** Gap kept behind another item when this one is faster, and when it is not. */
    public float fastGap;
    public float slowGap;
    /** Gap past a row's recorded end before the row counts as free again. */
    public float overlapGap;
    public float y;
    /** The row the item is placed on, -1 while unplaced. */
    public int lineIndex = -1;
    public float speed;
    public float speedFactor = 1.0F;
    public int screenWidth;
    public boolean placed;
    public int bitmapOffset;
    public Bitmap bitmap;
    /** Bumped on every reset, so a render started for an earlier use of the item is dropped. */
    public int generation;

    public float xAt(double now) {
        return (float) (screenWidth - (now - startTime) * speed);
    }

    public float endXAt(double now) {
        return xAt(now) + width;
    }

    public boolean isGoneAt(double now) {
        return endXAt(now) < 0;
    }
}
