package android;

/**
 * Drawing settings of the danmaku engine (DanmakuEngineView.config), set through the view's
 * setters.
 */
public final class DanmakuConfig {
    /** Scroll speed factor. */
    public float speedFactor = 1.0F;
    /** Maximum number of rows, 0 for no limit. */
    public int maxRows;
    /** Fraction of the rows that may be used. */
    public float rowFraction = 1.0F;
    /** Row spacing in pixels. */
    public int rowSpacing;
    /** Top padding. */
    public int paddingTop;
    /** Bottom padding. */
    public int paddingBottom;
    /** Whether items on one row may not overlap. */
    public boolean preventOverlap = true;
    /** Drawing cache (pre-rendered bitmaps) on. */
    public boolean drawingCache = true;
    /** Text size scale. */
    public float textScale = 1.0F;
    /** Stroke width. */
    public float strokeWidth;
    /** Stroke drawn. */
    public boolean strokeEnabled;
    /** Default stroke colour. */
    public int strokeColor = 0xFF000000;
}
