package android;

/**
 * Drawing settings of the danmaku engine (DanmakuEngineView.config), set through the view's
 * setters.
 */
public final class de1 {
    /** Scroll speed factor. */
    public float qx = 1.0F;
    /** Maximum number of rows, 0 for no limit. */
    public int du;
    /** Fraction of the rows that may be used. */
    public float fw = 1.0F;
    /** Row spacing in pixels. */
    public int mp;
    /** Top padding. */
    public int ir;
    /** Bottom padding. */
    public int mg;
    /** Whether items on one row may not overlap. */
    public boolean qt = true;
    /** Drawing cache (pre-rendered bitmaps) on. */
    public boolean se = true;
    /** Text size scale. */
    public float tk = 1.0F;
    /** Stroke width. */
    public float gh;
    /** Stroke drawn. */
    public boolean bm;
    /** Default stroke colour. */
    public int uu = 0xFF000000;
}
