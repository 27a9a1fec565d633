package com.fennovo.video.danmu.engine;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.DanmakuConfig;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.AsyncTaskRunner;
import android.DanmakuItem;
import kotlin.ranges.RangesKt;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.Choreographer;
import android.view.View;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

/**
 * View that scrolls danmaku (comment) items across the screen.
 *
 * <p>A {@link Choreographer} frame callback advances a timeline in fixed steps.
 * Item positions are derived from each item's start time ({@link DanmakuItem#startTime}) and
 * speed, so no per-item position updates are needed each frame.</p>
 *
 * <p>When the drawing cache is enabled, items are rendered into bitmaps on
 * worker threads and drawn as bitmaps on the UI thread; otherwise their text
 * is drawn directly.</p>
 */
public class DanmakuEngineView extends View implements Choreographer.FrameCallback {
    /**
     * Read once when the class loads. When it is false, renderItem throws AssertionError if the
     * worker's pooled font metrics are missing.
     */
    private static final boolean assertionsOff = JniBridge.ji(0, 1670848572, 1751471270, -26491321) == 0;

    // ------------------------------------------------------------------------
    // Timeframe & timing
    // ------------------------------------------------------------------------
    public boolean running;

    /** Height of a text row, cached for {@link #measuredTextSize}. */
    public float textHeight;

    /** Elapsed time not yet consumed by fixed timeline steps. */
    public double frameCarry;

    /** Executor for off-screen bitmap rendering; torn down on {@link #release()}. */
    public ExecutorService renderExecutor;

    /** Cached density scale so {@link #getSpeed} avoids repeated resource lookups. */
    public float densityScale;

    /** {@code SystemClock.uptimeMillis()} when the timeline was last resumed. */
    public long startUptime;

    /** Whether a Choreographer frame callback is already scheduled. */
    public boolean frameScheduled;

    /** Accumulated playback time before the last pause. */
    public long pausedElapsed;

    /** Cached computed speed, invalidated on size/config change. */
    public volatile long cachedSpeed;

    /** Timeline position advanced in fixed steps, in ms. */
    public double timelinePosition;

    /** Current playback time in ms used for layout and drawing. */
    public double currentTimeMs;

    /**
     * Cleared by pause and updateLoop, which first fold the elapsed uptime into pausedElapsed.
     * release clears it without doing that.
     */
    public boolean timelineRunning;

    /** Set by pause and cleared by resume and release; resumeIfPending does not restart while set. */
    private boolean pausedByUser;

    /** Playback time seen at the previous frame; 0 before the first frame. */
    public double lastFrameTime;

    /** Time of the last overlap-record pruning. */
    public long lastPruneTime;

    /**
     * Assigned only in initialize. pause and release call it without a null check.
     */
    public Choreographer choreographer;

    /** Bitmap LRU cache and synchronization */
    public final ReentrantLock bitmapLock = new ReentrantLock();
    /**
     * Worker threads and the UI thread both use this cache. Compound steps such as get-then-remove
     * run under bitmapLock, and getCachedBitmap expects its caller to already hold that lock.
     */
    public final LruCache<BitmapKey, CachedBitmap> bitmapCache = createBitmapCache();

    /** Smoothed frame interval for spike detection. */
    public double frameIntervalMs;

    /** Maps row index to the items currently placed on that row. */
    public final Map<Integer, ArrayList<DanmakuItem>> rowItems;

    /** Per-row overlap record for overlap tracking. */
    public final Map<Integer, OverlapRecord> rowOverlaps;

    // ------------------------------------------------------------------------
    // Configuration
    // ------------------------------------------------------------------------
    public final DanmakuConfig config;

    // ------------------------------------------------------------------------
    // Item queues & lists
    // ------------------------------------------------------------------------
    /** Items waiting to become visible. */
    public final Queue<DanmakuItem> pendingItems;

    /** Items currently on screen. */
    public final ArrayList<DanmakuItem> visibleItems;

    /** Pool of recycled {@link DanmakuItem} instances for object reuse. */
    public final ArrayDeque<DanmakuItem> itemPool;

    /** Lock guarding {@link #visibleItems} and {@link #itemPool}. */
    public final ReentrantLock itemsLock;

    /** Per-row lists of visible items, sorted by position for no-overlap mode. */
    public final HashMap<Integer, ArrayList<DanmakuItem>> timeBuckets;

    /** Recycled row-list ArrayLists to avoid allocation on clear. */
    public final ArrayList<ArrayList<DanmakuItem>> spareRowLists;

    /** Comparator for sorting items by scroll position. */
    public final DanmakuComparator timeComparator;

    // ------------------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------------------
    /** Reusable stroke paint for outlined text rendering. */
    public final Paint strokePaint;

    /** Reusable text paint for measuring and drawing. */
    public final Paint textPaint;

    /** Reusable font metrics for measuring and drawing. */
    public final Paint.FontMetrics fontMetrics;

    /** Paint for drawing pre-rendered bitmaps with filtering. */
    public final Paint bitmapPaint;

    /** Text size last used for font metrics; avoids redundant lookups. */
    public float measuredTextSize;

    /** When {@code false}, {@link #onDraw(Canvas)} clears the canvas instead of drawing items. */
    public boolean drawEnabled;

    /**
     * Reused by onDraw so that reading the clip bounds allocates nothing per frame.
     */
    public final Rect clipRect;

    /**
     * Source of the jitter in row scoring, vertical offset, start delay and per-item speed factor.
     */
    public final Random random;

    /** Posted after a size change to recompute positions. */
    public final Runnable updateTask;

    /** Per-thread drawing objects for background rendering. */
    public final ThreadLocal<Canvas> canvasPool;
    /**
     * Like canvasPool, these give each render thread its own instance. The two workers never share
     * a Paint, and neither touches the UI-thread paints.
     */
    public final ThreadLocal<Paint> strokePaintPool;
    public final ThreadLocal<Paint> textPaintPool;
    public final ThreadLocal<Paint.FontMetrics> fontMetricsPool;

    /** Temporary list for batching visible items during fill. */
    public final ArrayList<DanmakuItem> visibleBatch;

    /**
     * All three constructors set the same fields in the same order. A field added to one must be
     * added to the others. initialize() runs last because it reads resources and creates the
     * executor.
     */
    public DanmakuEngineView(Context context) {
        super(context);
        frameIntervalMs = ConstEncrypt.d(-1015667181694665019L, -3006121596882461196L);
        rowItems = new HashMap<>(ConstEncrypt.a(1893588536, -2059113307));
        rowOverlaps = new HashMap<>(ConstEncrypt.a(590512554, -693423273));
        config = new DanmakuConfig();
        pendingItems = new ConcurrentLinkedQueue<>();
        visibleItems = new ArrayList<>();
        itemPool = new ArrayDeque<>();
        itemsLock = new ReentrantLock();
        timeBuckets = new HashMap<>(ConstEncrypt.a(-634459959, 800545332));
        spareRowLists = new ArrayList<>();
        timeComparator = new DanmakuComparator();
        strokePaint = PaintFactory.createStrokePaint();
        textPaint = PaintFactory.createTextPaint();
        fontMetrics = new Paint.FontMetrics();
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        measuredTextSize = ConstEncrypt.c(1957724643, 1051276094);
        drawEnabled = true;
        clipRect = new Rect();
        random = new Random();
        updateTask = this::refreshOnSize;
        canvasPool = ThreadLocal.withInitial((Supplier<Canvas>) Canvas::new);
        strokePaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createStrokePaint);
        textPaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createTextPaint);
        fontMetricsPool = ThreadLocal.withInitial((Supplier<Paint.FontMetrics>) Paint.FontMetrics::new);
        visibleBatch = new ArrayList<>();
        initialize();
    }

    public DanmakuEngineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameIntervalMs = ConstEncrypt.d(5302084948199266112L, 7943072569085473905L);
        rowItems = new HashMap<>(ConstEncrypt.a(-1857240324, 1691709537));
        rowOverlaps = new HashMap<>(ConstEncrypt.a(-993782466, 828221379));
        config = new DanmakuConfig();
        pendingItems = new ConcurrentLinkedQueue<>();
        visibleItems = new ArrayList<>();
        itemPool = new ArrayDeque<>();
        itemsLock = new ReentrantLock();
        timeBuckets = new HashMap<>(ConstEncrypt.a(1886040305, -2047671796));
        spareRowLists = new ArrayList<>();
        timeComparator = new DanmakuComparator();
        strokePaint = PaintFactory.createStrokePaint();
        textPaint = PaintFactory.createTextPaint();
        fontMetrics = new Paint.FontMetrics();
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        measuredTextSize = ConstEncrypt.c(1470056504, 495385317);
        drawEnabled = true;
        clipRect = new Rect();
        random = new Random();
        updateTask = this::refreshOnSize;
        canvasPool = ThreadLocal.withInitial((Supplier<Canvas>) Canvas::new);
        strokePaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createStrokePaint);
        textPaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createTextPaint);
        fontMetricsPool = ThreadLocal.withInitial((Supplier<Paint.FontMetrics>) Paint.FontMetrics::new);
        visibleBatch = new ArrayList<>();
        initialize();
    }

    public DanmakuEngineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameIntervalMs = ConstEncrypt.d(-5259339211632942013L, -8021844852248148110L);
        rowItems = new HashMap<>(ConstEncrypt.a(326075579, -420071898));
        rowOverlaps = new HashMap<>(ConstEncrypt.a(2062396940, -1888215823));
        config = new DanmakuConfig();
        pendingItems = new ConcurrentLinkedQueue<>();
        visibleItems = new ArrayList<>();
        itemPool = new ArrayDeque<>();
        itemsLock = new ReentrantLock();
        timeBuckets = new HashMap<>(ConstEncrypt.a(-344225323, 518142760));
        spareRowLists = new ArrayList<>();
        timeComparator = new DanmakuComparator();
        strokePaint = PaintFactory.createStrokePaint();
        textPaint = PaintFactory.createTextPaint();
        fontMetrics = new Paint.FontMetrics();
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        measuredTextSize = ConstEncrypt.c(-229286303, -1202918212);
        drawEnabled = true;
        clipRect = new Rect();
        random = new Random();
        updateTask = this::refreshOnSize;
        canvasPool = ThreadLocal.withInitial((Supplier<Canvas>) Canvas::new);
        strokePaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createStrokePaint);
        textPaintPool = ThreadLocal.withInitial((Supplier<Paint>) PaintFactory::createTextPaint);
        fontMetricsPool = ThreadLocal.withInitial((Supplier<Paint.FontMetrics>) Paint.FontMetrics::new);
        visibleBatch = new ArrayList<>();
        initialize();
    }

    /**
     * The LRU capacity is in the same unit that CachedBitmap.byteSize uses. sizeOf returns that
     * value, so the two must stay in agreement or the cache will hold too much or too little.
     */
    public static LruCache<BitmapKey, CachedBitmap> createBitmapCache() {
        // Cache size derived from the VM heap budget, clamped to fixed bounds.
        final int maxSize = RangesKt.coerceIn(
                (int) (Runtime.getRuntime().maxMemory() / ConstEncrypt.b(-923812548095266560L, -7731868410968930339L)) / ConstEncrypt.a(-1328661786, 1163364403),
                ConstEncrypt.a(-1813199981, 1718964558), ConstEncrypt.a(-1921308256, 2028141437));
        // A cache full of entries whose bitmaps have been collected still counts their byteSize
        // until get() or eviction drops them.
        return new LruCache<BitmapKey, CachedBitmap>(maxSize) {
            @Override
            public int sizeOf(BitmapKey key, CachedBitmap value) {
                return value.byteSize;
            }
        };
    }

    /**
     * Initializes engine state: Choreographer, display metrics, layer type and render executor.
     */
    private void initialize() {
        // Only state 0 goes on. Any other state runs one of the handlers and returns before any
        // field below is set.
        int state = JniBridge.x1(895044087);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        choreographer = Choreographer.getInstance();
        // The max() keeps the divisor above a fixed floor, so a low or odd density cannot divide
        // by zero or flip the sign of densityScale.
        densityScale = 1.0F / Math.max(getResources().getDisplayMetrics().density - ConstEncrypt.c(-1673258365, 1455698372),
                ConstEncrypt.c(1527613763, -1822886061));
        // Software layer is off. Items are drawn either as text or as prebuilt bitmaps.
        setLayerType(LAYER_TYPE_NONE, null);
        // A View that does not draw would skip onDraw, so this flag has to be cleared explicitly.
        setWillNotDraw(false);
        ensureExecutor();
    }

    // ========================================================================
    // Start / pause / resume / clear / release
    // ========================================================================

    /**
     * Starts the engine: creates the render executor if needed and runs {@link #onStart()}.
     */
    public void start() {
        running = true;
        // Resetting cachedSpeed makes the next getSpeed recompute from the current width and
        // factor.
        cachedSpeed = ConstEncrypt.b(2028056200941696374L, 8915453368821991339L);
        ensureExecutor();
        onStart();
    }

    /**
     * Hook called after {@link #start()} completes. Override to run
     * additional startup logic.
     */
    public void onStart() {}

    /**
     * Pauses the timeline and stops the frame callback. All visible items are
     * preserved. Call {@link #resume()} to continue playback.
     */
    public void pause() {
        if (JniBridge.ji(timelineRunning ? 1 : 0, 1932982731, -2019003274, 17252192) != 0) {
            // Adds only the time since the last resume, so repeated pause/resume cycles add up
            // without double counting.
            pausedElapsed = JniBridge.u(pausedElapsed, JniBridge.v(SystemClock.uptimeMillis(), startUptime));
            timelineRunning = false;
        }
        // The callback and the frameScheduled flag must be cleared together. If the flag stayed
        // true, scheduleFrame would never post again after resume.
        choreographer.removeFrameCallback(this);
        frameScheduled = false;
        pausedByUser = true;
    }

    /** Restarts the timeline from the paused position when the engine is running. */
    public void resume() {
        pausedByUser = false;
        if (JniBridge.ji(running ? 1 : 0, 1369453355, 1814713426, -938224220) != 0
                && JniBridge.ji(timelineRunning ? 1 : 0, -606651746, 759347334, 51130565) == 0) {
            // Restarting from pausedElapsed makes getCurrentTime continue from where it stopped
            // instead of jumping ahead by the paused span.
            startUptime = SystemClock.uptimeMillis();
            resetTimeline(pausedElapsed);
            timelineRunning = true;
            scheduleFrame();
        }
    }

    /**
     * Disables drawing on the Canvas while keeping the timeline advancing.
     *
     * @see #resumeDrawing()
     */
    public void suspendDrawing() {
        // One invalidate is enough. onDraw then clears the canvas on every pass until drawing is
        // resumed.
        drawEnabled = false;
        invalidate();
    }

    /**
     * Re-enables drawing on the Canvas.
     *
     * @see #suspendDrawing
     */
    public void resumeDrawing() {
        // Nothing is invalidated here. The next frame's updateLoop redraws when items are visible.
        drawEnabled = true;
    }

    /**
     * Stops compute operations, cancels tasks, and clears the cache of rendered danmaku Bitmaps.
     */
    public void release() {
        timelineRunning = false;
        pausedByUser = false;
        running = false;
        removeCallbacks(updateTask);
        choreographer.removeFrameCallback(this);
        frameScheduled = false;

        // The field is nulled before shutdown, so a concurrent drawItemAsync sees no executor
        // instead of submitting to a dying one.
        final ExecutorService executorToRelease = renderExecutor;
        renderExecutor = null;
        if (JniBridge.jo(executorToRelease, 1702758763, 1775830229, -113328285) != null) {
            executorToRelease.shutdownNow();
        }

        itemsLock.lock();
        try {
            // clearItems bumps each item's generation, so renders still running on a worker
            // discard their result.
            clearItems();
        } finally {
            itemsLock.unlock();
        }

        rowItems.clear();
        rowOverlaps.clear();
        timeBuckets.clear();
        spareRowLists.clear();
        visibleBatch.clear();
        setLayerType(LAYER_TYPE_NONE, null);
        AsyncTaskRunner.executeBackground(() -> evictCache());
    }

    public final void evictCache() {
        bitmapLock.lock();
        try {
            bitmapCache.evictAll();
        } finally {
            bitmapLock.unlock();
        }
    }

    //
    // =======================
    // Public API
    // =======================
    //
    /**
     * Enqueues an item for display while the engine is running.
     *
     * <p><b>Any thread</b> may call this method; it is thread-safe.</p>
     */
    public void addItem(DanmakuItem item) {
        // Null items and items added while not running are dropped without being recycled.
        if (JniBridge.jo(item, -2094202127, 1595594489, 699295445) != null
                && JniBridge.ji(running ? 1 : 0, -795615575, -246660239, -733597947) != 0) {
            // pendingItems is a concurrent queue, so callers on other threads need no lock.
            // Placement happens later, in the frame loop.
            pendingItems.offer(item);
            // Restarts the clock if updateLoop stopped it because the screen had emptied. The
            // restart runs on the UI thread, where updateLoop and doFrame also run.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                resumeIfPending();
            } else {
                post(this::resumeIfPending);
            }
        }
    }

    /**
     * Restarts the timeline when the engine is running but the timeline is stopped.
     */
    public final void resumeIfPending() {
        int state = JniBridge.x1(-197300228);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Same condition and steps as resume(), but skipped while pause() holds playback. The two
        // must stay in step.
        if (JniBridge.ji(running ? 1 : 0, 253002295, -375458281, 320063229) != 0
                && JniBridge.ji(timelineRunning ? 1 : 0, 1960155001, 118019000, -2042300900) == 0
                && !pausedByUser) {
            startUptime = SystemClock.uptimeMillis();
            resetTimeline(pausedElapsed);
            timelineRunning = true;
            scheduleFrame();
        }
    }

    /**
     * Clears items and collision data. When {@code clearTiming} is {@code true}
     * the timeline is also reset.
     *
     * @param clearTiming {@code true} to reset the timeline as well.
     */
    public void clear(boolean clearTiming) {
        int state = JniBridge.x1(-872029196);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        itemsLock.lock();
        try {
            // recycleItem takes itemsLock again, which works because the lock is reentrant.
            Iterator<DanmakuItem> iterator = visibleItems.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1777854577, 1695169354, 110861848) != 0) {
                recycleItem(iterator.next());
            }
            visibleItems.clear();
        } finally {
            itemsLock.unlock();
        }
        recyclePending();
        rowItems.clear();
        rowOverlaps.clear();

        if (JniBridge.ji(clearTiming ? 1 : 0, 119103016, 1865608271, -1649278790) != 0) {
            // Resets both time sources and the stepped timeline so playback restarts at zero.
            pausedElapsed = ConstEncrypt.b(2989084095490350995L, 5684752059772005710L);
            startUptime = SystemClock.uptimeMillis();
            resetTimeline(0.0);
        }
        invalidate();
    }

    /** Sets the top and bottom offsets of the row area. */
    public void setPadding(int top, int bottom) {
        int state = JniBridge.x1(-1879745675);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Negative offsets are clamped to 0 so rows never start above the view or extend below it.
        config.paddingTop = Math.max(0, top);
        config.paddingBottom = Math.max(0, bottom);
        relayout();
    }

    /**
     * Recalculates row assignments and time buckets for the current viewport.
     * Triggered when layout-affecting config changes.
     */
    public final void relayout() {
        final int h = getHeight();
        // Nothing is laid out before the view has a height or while the engine is stopped.
        if (h <= 0 || JniBridge.ji(running ? 1 : 0, 767607803, 1208213200, -1873104906) == 0) return;
        double now = currentTimeMs;
        // !(now > 0) also catches NaN. Before the first frame currentTimeMs is 0, so the live
        // clock is used instead.
        if (!(now > 0)) now = getCurrentTime();

        itemsLock.lock();
        try {
            if (JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, 1704220441, 1702583642, -176768866) != 0) return;

            // Rows are reassigned first. Bucket rebuilding reads item.lineIndex, which relayoutVisible
            // may have changed.
            relayoutVisible(h);

            // Time buckets must be rebuilt since they contain item references with stale row assignments.
            if (JniBridge.ji(config.preventOverlap ? 1 : 0, -620043103, -870472505, -493948229) != 0) {
                rebuildTimeBuckets(now);
            }
        } finally {
            itemsLock.unlock();
        }

        invalidate();
    }

    // ========================================================================
    // Configuration setters
    // ========================================================================

    public void setStrokeWidth(float w) {
        // No remeasure or relayout here. Measured widths include the stroke width only after the
        // next measureItem call.
        config.strokeWidth = w;
    }

    public void setTextStrokeColor(int color) {
        config.strokeColor = color;
    }

    /**
     * Sets the maximum number of scrolling rows. 0 or less means no limit.
     */
    public void setMaxLines(int maxLines) {
        config.maxRows = maxLines;
    }

    /**
     * Enable or disable the stroke on text
     * @param enabled a boolean for the stroke
     */
    public void setTextStrokeEnabled(boolean enabled) {
        config.strokeEnabled = enabled;
    }

    /**
     * When enabled, items are only placed where they do not overlap items on the same row.
     */
    public void setPreventOverlapping(boolean preventOverlapping) {
        config.preventOverlap = preventOverlapping;
    }

    /**
     * Enables rendering items into cached bitmaps on worker threads.
     */
    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
        config.drawingCache = enabled;
    }

    /**
     * Sets the fraction of the available rows that danmakus may occupy.
     */
    public void setRegionFraction(float fraction) {
        // Clamped so the fraction of rows stays within a fixed range up to 1.
        config.rowFraction = RangesKt.coerceIn(fraction, ConstEncrypt.c(-60597371, 903429714), 1.0F);
        relayout();
    }

    /**
     * Changes the vertical spacing (in pixels) between adjacent rows.
     */
    public void setDanmakuMargin(int margin) {
        config.rowSpacing = margin;
        relayout();
    }

    /**
     * Set a scaling factor for the speed of danmaku.
     */
    public void setScrollSpeedFactor(float factor) {
        int state = JniBridge.x(61088311);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // The factor has a lower bound, so the speed period never reaches zero.
        config.speedFactor = Math.max(factor, ConstEncrypt.c(-441085665, 739243208));
        // The cached period depends on the factor and must be recomputed.
        cachedSpeed = ConstEncrypt.b(2209806395049133121L, 8734125585088116380L);
        // Visible items keep their current x and only change speed. Rows are left alone.
        refreshPositions();
    }

    /**
     * Sets the text scaling factor, bounded below by a minimum.
     */
    public void setScaleTextSize(float factor) {
        // The scale has a lower bound, so measured widths and text sizes stay positive.
        config.textScale = Math.max(ConstEncrypt.c(-687309150, 514988917), factor);

        cachedSpeed = ConstEncrypt.b(1666619700031883854L, 8123950627174234259L);

        // Measurements depend on the scaling factor, so they are redone.
        remeasureAll();
        refreshPositions();

        // Redraw all cached bitmaps with the new scale
        if (JniBridge.ji(config.drawingCache ? 1 : 0, -1646633977, -811583497, -1478239955) != 0) {
            itemsLock.lock();
            try {
                for (int i = 0, s = visibleItems.size(); !JniBridge.jge(i, s, 1310688681, -278484126, 1424006166); i++) {
                    drawItemAsync(visibleItems.get(i));
                }
            } finally {
                itemsLock.unlock();
            }
        }
        invalidate();
    }

    // ========================================================================
    // Frame loop: Choreographer callback
    // ========================================================================

    /** Schedules the next frame callback if not already scheduled. */
    public final void scheduleFrame() {
        // Keeps at most one callback posted. doFrame clears the flag first so that updateLoop can
        // post the next one.
        if (JniBridge.ji(frameScheduled ? 1 : 0, 455347162, -780333816, 1069593615) != 0) return;
        frameScheduled = true;
        choreographer.postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Cleared before anything else, because every path below ends in updateLoop, which may
        // schedule again.
        frameScheduled = false;
        if (JniBridge.ji(timelineRunning ? 1 : 0, -1797795573, -414326418, -2046590280) == 0) return;

        final double now = getCurrentTime();

        // First callback after a reset only records the time.
        if (JniBridge.ji(lastFrameTime > 0 ? 1 : (lastFrameTime == 0 ? 0 : -1), -1365902515, 1578953919, 84976943) == 0) {
            // lastFrameTime == 0 marks a fresh timeline set by resetTimeline. This frame only
            // anchors the clock, so no items are placed.
            lastFrameTime = now;
            timelinePosition = now;
            currentTimeMs = now;
            updateLoop();
            return;
        }
        final double realDt = now - lastFrameTime;
        lastFrameTime = now;
        // A clock that went backwards is ignored. The anchor is still moved to now, so the next
        // frame measures from here.
        if (realDt < 0) {
            updateLoop();
            return;
        }

        // A gap much longer than the smoothed interval is treated as a stall. It advances one step
        // instead of replaying every missed step, which would place a burst of queued items at
        // once.
        if (realDt > frameIntervalMs * ConstEncrypt.d(801417661375955516L, 6014595618202218721L)) {
            // Frame spike: advance a single step and drop the carried time.
            advanceTimeline(timelinePosition += ConstEncrypt.d(-2532088262146090134L, -327765078571386789L));
            frameCarry = 0;
        } else {
            frameCarry += realDt;
            // Fixed-step loop: each step advances timelinePosition before placing items. Any
            // remainder shorter than a step carries over to the next frame.
            while (frameCarry >= ConstEncrypt.d(6423154349431785135L, 9118694787300648350L)) {
                advanceTimeline(timelinePosition += ConstEncrypt.d(2601531705867323593L, 267334211269209080L));
                frameCarry -= ConstEncrypt.d(-2125436912576414185L, -4238078416433128154L);
            }
        }

        // Blends the latest interval into the smoothed one. This runs after the spike check, so a
        // single spike does not immediately raise the threshold for the next frame.
        frameIntervalMs = ConstEncrypt.d(1968169894279484806L, 4831373804067296360L) * realDt + ConstEncrypt.d(-8745549487563234711L, -2389804034470239353L) * frameIntervalMs;
        // Drawing uses the stepped position plus the unconsumed remainder, so motion follows real
        // time rather than jumping in step-sized increments.
        currentTimeMs = timelinePosition + frameCarry;

        updateLoop();
    }

    /**
     * Uptime-based playback time that excludes paused spans. While the timeline is stopped it
     * stays frozen at pausedElapsed.
     */
    public long getCurrentTime() {
        return JniBridge.ji(timelineRunning ? 1 : 0, -1163976219, -1739190699, -682582675) != 0 ? JniBridge.u(pausedElapsed, JniBridge.v(SystemClock.uptimeMillis(), startUptime)) : pausedElapsed;
    }

    /** Stops the timeline when nothing is visible or pending, otherwise redraws and schedules the next frame. */
    public final void updateLoop() {
        int state = JniBridge.x(-509674065);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        boolean pendingVisible;
        itemsLock.lock();
        try {
            pendingVisible = JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, 1699218961, -1136510710, 747867590) == 0;
        } finally {
            itemsLock.unlock();
        }
        // With nothing visible and nothing queued, the frame loop stops and the elapsed time is
        // banked. addItem restarts it through resumeIfPending.
        if (JniBridge.ji(pendingVisible ? 1 : 0, 1784838748, 1163351478, -626221769) == 0 && JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, -203093083, -222630370, -188328090) != 0) {
            final long elapsed = SystemClock.uptimeMillis() - startUptime;
            pausedElapsed = JniBridge.u(pausedElapsed, elapsed);
            timelineRunning = false;
            return;
        }

        // Redraws only when something is on screen. The loop keeps ticking while items are merely
        // pending.
        if (JniBridge.ji(pendingVisible ? 1 : 0, 1823572512, -454912340, 2110432849) != 0) {
            invalidate();
        }
        scheduleFrame();
    }

    public final void resetTimeline(double clockMs) {
        // Zero is the sentinel doFrame uses to recognise the first frame after a reset.
        lastFrameTime = 0.0;
        timelinePosition = clockMs;
        currentTimeMs = clockMs;
        frameCarry = 0.0;
        // The smoothed interval restarts from its default, so the spike check does not use timing
        // from before the reset.
        frameIntervalMs = ConstEncrypt.d(3104884758711079612L, 916896478425674125L);
    }

    // ------------------------------------------------------------------------
    // Timeframe maintenance
    // ------------------------------------------------------------------------
    /** Advances the timeline by placing pending items and reclaiming expired ones. */
    public final void advanceTimeline(double timeMs) {
        int state = JniBridge.x1(785171288);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        final long now = (long) timeMs;
        // New items are placed before expired ones are removed. The expiry pass therefore also
        // sees items placed in this step.
        fillVisibleItems(now);
        removeExpired(now);
    }

    public final void fillVisibleItems(long now) {
        if (JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, -1311884666, -1014159330, -2015715259) != 0) return;
        final int w = getWidth();
        final int h = getHeight();
        if (w <= 0 || h <= 0) return;

        // Phase 1: measure and place without holding the visibleItems lock.
        visibleBatch.clear();
        // Each step takes at most a fixed number of items from the queue. The rest stay queued for
        // the next step, which bounds the work per frame.
        for (int n = 0; !JniBridge.jge(n, ConstEncrypt.a(1231443523, -1124080494), -1114690791, -75653824, -1284832124); n++) {
            final DanmakuItem item = pendingItems.poll();
            if (JniBridge.jo(item, 1101525424, 1150892655, -257459966) == null) break;

            measureItem(item);
            int placed = placeScrolling(item, now, w, h) ? 1 : 0;
            // Items with a positive mg are forced onto the row where they can start soonest. All
            // other items that fit nowhere are recycled and never shown.
            if (JniBridge.ji(placed, -1925875059, 1932176376, 193356712) == 0 && item.mode > 0) {
                placeOnEarliestRow(item, now, w, h);
                placed = 1;
            }
            if (JniBridge.ji(placed, 1053354890, -693445220, 503022795) != 0) {
                // The render starts before the item is published. Until the bitmap arrives, onDraw
                // draws the item as text.
                if (JniBridge.ji(config.drawingCache ? 1 : 0, 825110534, 2021208165, -1127304514) != 0) {
                    drawItemAsync(item);
                }
                visibleBatch.add(item);
            } else {
                recycleItem(item);
            }
        }

        // Phase 2: publish placed items under the lock.
        if (JniBridge.ji(visibleBatch.isEmpty() ? 1 : 0, 531035048, -302957656, 130972381) != 0) return;
        itemsLock.lock();
        try {
            // Only this addAll needs the lock. Placement above touches rowItems and item fields
            // but not visibleItems.
            visibleItems.addAll(visibleBatch);
        } finally {
            itemsLock.unlock();
        }
    }

    /**
     * Removes expired items from the visible list and prunes stale overlap records.
     */
    public final void removeExpired(long now) {
        itemsLock.lock();
        try {
            // Iterates backwards and swaps the last item into freed slots.
            for (int i = JniBridge.g(visibleItems.size(), 1); i >= 0; i--) {
                final DanmakuItem item = visibleItems.get(i);
                if (JniBridge.ji(item.isGoneAt(now) ? 1 : 0, -1866745224, 2127918425, 469204476) == 0) continue;

                final int row = item.lineIndex;
                if (row >= 0) {
                    final ArrayList<DanmakuItem> assignedRow = rowItems.get(row);
                    if (JniBridge.jo(assignedRow, 299565125, 470400493, -129298571) != null) {
                        // The item is removed from its row before recycling. Otherwise the row
                        // would still hold the reset item, and collision checks would read zeroed
                        // fields.
                        assignedRow.remove(item);
                        if (JniBridge.ji(assignedRow.isEmpty() ? 1 : 0, -1169717489, -1730999766, -686997512) != 0) {
                            rowItems.remove(row);
                        }
                    }
                }
                // The bitmap reference is dropped here. The bitmap may still sit in the cache for
                // other items with the same text and style.
                item.bitmap = null;
                recycleItem(item);

                final int lastIndex = visibleItems.size() - 1;
                if (!JniBridge.jge(i, lastIndex, 103636299, 1279503067, -1074313907)) visibleItems.set(i, visibleItems.get(lastIndex));
                visibleItems.remove(lastIndex);
            }
        } finally {
            itemsLock.unlock();
        }

        // Pruning runs at most once per interval. passesRecordedEnd also expires a row's record
        // lazily when it reads it.
        if (JniBridge.v(now, lastPruneTime) > ConstEncrypt.b(-6286672312485269319L, -3504267716660723200L)) {
            lastPruneTime = now;
            rowOverlaps.entrySet().removeIf(entry -> now - entry.getValue().lastTime
                    > ConstEncrypt.b(-5298400995722136012L, -3321585486904015731L));
        }
    }

    // ========================================================================
    // Layout: row assignment
    // ========================================================================

    /**
     * Computes the maximum number of content rows that fit in the available height.
     */
    public final int computeMaxRows(float rowHeight, int h) {
        // A non-positive row height is replaced by 1 to avoid dividing by zero.
        final float height = rowHeight <= 0 ? 1.0F : rowHeight;
        final int rowCnt = (int) (JniBridge.f(getAvailableWidth(h), config.rowSpacing) / height);
        // At least one row is always allowed, even when the region fraction rounds down to 0. A
        // positive du then caps the count.
        int maxRows = Math.max(1, Math.round(Math.max(1, rowCnt) * config.rowFraction));
        final int maxLines = config.maxRows;
        if (maxLines > 0) {
            return Math.min(maxLines, maxRows);
        }
        return maxRows;
    }

    // ========================================================================
    // Layout: horizontal overlap check
    // ========================================================================

    /**
     * Returns {@code true} if {@code item} would overlap an item already on
     * the same row at time {@code now}. Only checked when overlap prevention is enabled.
     */
    public final boolean isCollidingAt(DanmakuItem item, int row, long now) {
        int state = JniBridge.x(514157655);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        // Without overlap prevention every row is accepted, and no overlap records are written.
        if (JniBridge.ji(config.preventOverlap ? 1 : 0, 398724173, 1208476937, -1436918887) == 0) return false;

        // Fast path: if the item starts beyond everything recorded on this row plus its gap, the
        // per-item loop is skipped.
        if (JniBridge.ji(passesRecordedEnd(item, row, now) ? 1 : 0, 2127407076, 487000675, -1772937382) != 0) return false;

        final ArrayList<DanmakuItem> rowItem = rowItems.get(row);
        if (JniBridge.jo(rowItem, 156202609, 269399441, -321359555) != null
                && JniBridge.ji(rowItem.isEmpty() ? 1 : 0, -1006580882, 658176786, 379814561) == 0) {
            final double timeNow = now;
            final float x1Start = item.xAt(timeNow);
            final float v1 = item.speed;
            for (int i = 0, size = rowItem.size(); !JniBridge.jge(i, size, -957012539, 1780811572, 1497993260); i++) {
                final DanmakuItem other = rowItem.get(i);
                // Items that have expired but are not yet reclaimed are ignored.
                if (JniBridge.ji(other.isGoneAt(timeNow) ? 1 : 0, 885481427, -855558514, 207608704) != 0) {
                    continue;
                }
                final float x2End = other.endXAt(timeNow);
                final float v2 = other.speed;
                final float gap = x1Start - x2End;

                // The gap width depends on whether the new item is faster than the one ahead. A
                // faster item gets the gh gap, otherwise the bm gap.
                final int faster = exceedsWithMargin(v1, v2) ? 1 : 0;

                // Gap smaller than the minimum gap? Overlap.
                final float minGap = (JniBridge.ji(faster, -238701678, -1599246441, -1527681320) != 0) ? Math.min(item.fastGap, other.fastGap) : Math.min(item.slowGap, other.slowGap);
                if (gap < minGap) {
                    return true;
                }

                // Faster item catching up: overlap if it closes the gap before the earlier item's end runs out.
                if (JniBridge.ji(faster, 1455562245, -1609633534, 55926234) != 0 && gap > 0 && v2 > 0) {
                    final float dv = v1 - v2;
                    if (dv > ConstEncrypt.c(1429158375, -1667933136) && gap / dv < x2End / v2) {
                        return true;
                    }
                }
            }
            // The row's end position is recorded only when no item on it collides. A colliding row
            // returns earlier, before this line.
            recordOverlap(row, item, now);
        }
        return false;
    }

    /**
     * Places {@code item} on the best-scoring row without collision,
     * evaluating all rows that fit within the viewport height.
     *
     * @return {@code true} if a row was assigned.
     */
    public final boolean placeScrolling(DanmakuItem item, long now, int w, int h) {
        // Any nonzero state returns false, so the caller treats the item as unplaced.
        int state = JniBridge.x2(1125699723);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return false;
        }
        // Speed is assigned before the row search, because collision checks use item.speed.
        assignSpeed(item, w);

        float rowHeight = item.height + config.rowSpacing;
        // Zero or negative heights are replaced by 1 so the row arithmetic below cannot divide by
        // zero.
        if (rowHeight <= 0) rowHeight = 1;

        final int maxRows = computeMaxRows(rowHeight, h);
        // bestY keeps this initial value when every row collides. The bestY >= 0 test below relies
        // on it failing.
        float bestY = ConstEncrypt.c(-1722113607, -750578844);
        float bestScore = ConstEncrypt.c(436566867, 270322062);

        final int pt = config.paddingTop;
        final int textT = JniBridge.g(h, config.paddingBottom);
        for (int row = 0; !JniBridge.jge(row, maxRows, 894086390, 1983553819, -1226195152); row++) {
            final float y = pt + row * rowHeight;
            // Rows are scanned top to bottom, so the first row whose bottom would cross the lower
            // offset ends the scan.
            if (item.height + y > textT) break;
            if (JniBridge.ji(isCollidingAt(item, row, now) ? 1 : 0, 1511864033, -1538702820, 198034976) != 0) {
                continue;
            }
            // Higher rows score better, with some randomness; empty rows get a bonus.
            float score = -y + random.nextFloat() * rowHeight * ConstEncrypt.c(-2030059509, 1305821669);
            if (JniBridge.ji(rowItems.containsKey(row) ? 1 : 0, 406980267, -270468155, 37441459) == 0) {
                // Rows with no tracked items get a bonus that scales with the view width.
                score += w * ConstEncrypt.c(-675305627, 473926690);
            }
            if (score > bestScore) {
                bestScore = score;
                bestY = y;
            }
        }
        if (bestY >= 0) {
            // The row index is recovered from bestY. The jitter below changes only the drawn y,
            // never the row.
            int row = rowHeight > 0 ? Math.round((bestY - pt) / rowHeight) : 0;
            if (row < 0) row = 0;
            // Add small vertical offset
            float y = bestY + (random.nextFloat() - ConstEncrypt.c(-1419297384, 1644072773)) * config.rowSpacing * ConstEncrypt.c(1219265694, -2110441917);
            // The jittered y is clamped so the text stays between the top and bottom offsets.
            final float maxY = textT - item.height;
            if (y > maxY) y = maxY;
            final float minY = pt;
            item.y = y < minY ? minY : y;
            item.lineIndex = row;
            // A random start delay staggers items that were placed in the same step.
            item.startTime += (double) (long) (random.nextFloat() * ConstEncrypt.c(903548783, -2083209806));
            item.placed = true;
            addToRow(row, item);
            return true;
        }

        return false;
    }

    /**
     * Forced placement: finds the row on which the new item can start the
     * soonest without overlapping, and delays its start time accordingly.
     */
    public final void placeOnEarliestRow(DanmakuItem item, long now, int w, int h) {
        int state = JniBridge.x(1832479021);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Speed must be set before findEarliestStart, which uses item.speed.
        assignSpeed(item, w);

        float rowHeight = item.height + config.rowSpacing;
        if (rowHeight <= 0) rowHeight = 1;
        final int maxRows = computeMaxRows(rowHeight, h);
        // The initial bestFreeT is only replaced by a smaller freeT. If no row fits, the item
        // still lands on row 0.
        long bestFreeT = ConstEncrypt.b(7405475832516552244L, 9125807094552193814L);
        int bestRow = 0;

        final int pt = config.paddingTop;
        final int textT = JniBridge.g(h, config.paddingBottom);
        for (int row = 0; !JniBridge.jge(row, maxRows, -1585253093, -748525607, -2022105057); row++) {
            final float y = pt + row * rowHeight;
            if (y + item.height > textT) break;
            final long freeT = findEarliestStart(item, row, now);
            if (freeT < bestFreeT) {
                bestFreeT = freeT;
                bestRow = row;
            }
        }
        // No jitter here. The forced item sits exactly on the row line.
        item.y = pt + bestRow * rowHeight;
        item.lineIndex = bestRow;
        item.placed = true;
        // The start time is only ever moved later. An item that is already due keeps its own startTime.
        if (bestFreeT > now) {
            item.startTime = bestFreeT;
        }
        addToRow(bestRow, item);
    }

    /**
     * Returns the earliest start time for {@code item} on {@code row} such that
     * no overlap occurs with existing items on the same row, including the
     * case of a faster item behind a slower one.
     */
    public final long findEarliestStart(DanmakuItem item, int row, long now) {
        int state = JniBridge.x1(1584112887);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0L;
        }
        final ArrayList<DanmakuItem> rowList = rowItems.get(row);
        if (JniBridge.jo(rowList, 884249916, 1199420460, -2041539635) == null
                || JniBridge.ji(rowList.isEmpty() ? 1 : 0, -636426504, -803916122, -6528381) != 0) return now;

        long earliest = now;
        final float v1 = item.speed;
        final int len1 = item.screenWidth;
        for (int i = 0, listSize = rowList.size(); !JniBridge.jge(i, listSize, -794173323, -1372844376, -1961075712); i++) {
            final DanmakuItem other = rowList.get(i);
            if (JniBridge.ji(other.isGoneAt(now) ? 1 : 0, -167173373, -1246228769, -1238851839) != 0) continue;
            float v2 = other.speed;
            if (v2 <= 0) continue;
            int faster = exceedsWithMargin(v1, v2) ? 1 : 0;
            float minTail = (JniBridge.ji(faster, -327947538, -903580888, -741463269) != 0) ?
                    Math.min(item.fastGap, other.fastGap) : Math.min(item.slowGap, other.slowGap);
            // The item may start once the one ahead has moved its own width plus the gap. For
            // other.startTime 1000, width 200, minTail 40 and speed 0.4, that is 1000 + 240/0.4 = 1600.
            earliest = Math.max(earliest, (long) Math.ceil(other.startTime + (other.width + minTail) / other.speed));
            // Fast-behind-slow temporal stagger
            if (JniBridge.ji(faster, 1517672411, -2034772936, 693875006) != 0) {
                if (v1 > 0) {
                    final float v2Current = other.speed;
                    // A faster item covers its distance len1 in len1/v1 ms. The slower one must
                    // already be far enough ahead that it is never caught. For len1 1000, v1 0.5,
                    // v2 0.4, width 200 and minTail 40: requiredDx = 200 + 240 = 440, so the start is
                    // other.startTime + 1100.
                    float requiredDx = len1 * (1f - v2Current / v1) + other.width + minTail;
                    earliest = Math.max(
                            earliest,
                            (long) Math.ceil(other.startTime + requiredDx / v2Current)
                    );
                }
            }
        }
        return earliest;
    }

    /** Appends {@code item} to the tracked list for {@code row}. */
    public final void addToRow(int row, DanmakuItem item) {
        // Rows are created lazily. removeExpired deletes a row once it is empty, so containsKey
        // also means "row in use".
        rowItems.computeIfAbsent(row, k -> new ArrayList<>(ConstEncrypt.a(72618610, -238182233))).add(item);
    }

    // ========================================================================
    // Per-item layout assignment
    // ========================================================================

    /**
     * Assigns a speed so that the item crosses the view width plus its own
     * width within the current speed period, scaled by a random factor so
     * that items do not all scroll at the same speed.
     */
    public final void assignSpeed(DanmakuItem item, int w) {
        // Per-item factor that varies speed between items. resetItem restores it to 1.
        item.speedFactor = ConstEncrypt.c(1608966897, -1794116613) + random.nextFloat() * ConstEncrypt.c(-1281656691, 2079787231);
        // The floor on the period guards against a zero or negative value from getSpeed.
        final long screenSpeed = Math.max(ConstEncrypt.b(-1347300011025816246L, -8443552194682906730L), getSpeed());
        // px per ms = (width + text width) / period × factor. For example (1000 + 200) / 8000 ×
        // 1.0 = 0.15.
        item.speed = roundToStep((w + item.width) / screenSpeed * item.speedFactor);
        // screenWidth records the width the speed was derived from. updateItemPosition and
        // rebuildTimeBuckets read it back.
        item.screenWidth = w;
    }

    /**
     * Computes the global speed period from the view width and density, scaled by
     * {@link DanmakuConfig#speedFactor}. The result is cached until invalidated.
     */
    public final long getSpeed() {
        int state = JniBridge.x2(1722305560);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0L;
        }
        long speed = cachedSpeed;
        // Values at or below the threshold mean "not computed". Writing such a value to
        // cachedSpeed forces a recompute.
        if (speed > ConstEncrypt.b(-326550539269341026L, -7140233152760761789L)) {
            return speed;
        }
        final int screenWidth = getWidth();
        if (screenWidth <= 0) {
            // Without a width there is no screen distance to scale, so a fixed period times the
            // user factor is used.
            speed = (long) (ConstEncrypt.c(-726611122, 1682241939) * config.speedFactor);
        } else {
            // Density-aware base speed, clamped.
            final long baseSpeed = RangesKt.coerceIn((long) (ConstEncrypt.c(1641768681, -785427404) * densityScale * screenWidth / ConstEncrypt.c(-317855906, 1556010371)), ConstEncrypt.b(-3632105795229616190L, -6194915962443347265L), ConstEncrypt.b(-499868626565575857L, -7021380215424427334L));
            // Apply user scroll speed factor
            speed = Math.max(ConstEncrypt.b(-257852995619086599L, -7208860207068009435L), (long) (baseSpeed * config.speedFactor));
        }
        cachedSpeed = speed;
        return speed;
    }

    // ========================================================================
    // Layout refresh
    // ========================================================================

    /**
     * Recalculates positions and rows after a size change.
     */
    public final void refreshOnSize() {
        int state = JniBridge.x1(-1273596550);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        final int w = getWidth();
        final int h = getHeight();
        // Runs from a posted task, so the new size is already applied. Rows are recomputed as well
        // as speeds.
        if (w > 0 && h > 0 && JniBridge.ji(running ? 1 : 0, -1558988428, -833439721, -1730628674) != 0) {
            recalculatePositions(true);
        }
    }

    /**
     * Recalculates speeds and start times without reassigning rows.
     */
    public final void refreshPositions() {
        recalculatePositions(false);
    }

    /** Recalculates speeds and start times for visible items and optionally relayouts rows. */
    public final void recalculatePositions(boolean recalculateRows) {
        final int w = getWidth();
        final int h = getHeight();
        if (w <= 0 || JniBridge.ji(running ? 1 : 0, -1668105838, 1586371259, 931467764) == 0) return;

        // The cache is invalidated before getSpeed, so the new width is used.
        cachedSpeed = ConstEncrypt.b(957319112878556104L, 7698344383183597845L);
        double now = currentTimeMs;
        if (!(now > 0)) now = getCurrentTime();

        itemsLock.lock();
        try {
            if (JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, -551433966, 984160520, 269574855) != 0) return;

            // The same floor as assignSpeed keeps speeds consistent with newly placed items.
            final long timeInterval = Math.max(ConstEncrypt.b(-5061947453475375522L, -2423131931577056126L), getSpeed());
            for (int i = 0, size = visibleItems.size(); !JniBridge.jge(i, size, 1814079647, -326641401, 1967047493); i++) {
                DanmakuItem item = visibleItems.get(i);
                updateItemPosition(item, w, timeInterval, now);
            }
            if (JniBridge.ji(recalculateRows ? 1 : 0, -1696759413, 195932305, 1693025223) != 0 && h > 0) {
                relayoutVisible(h);
            }

            // When rows are redistributed, stored bucket references are stale so must be rebuilt.
            if (JniBridge.ji(config.preventOverlap ? 1 : 0, 2029661295, -1803588783, 421328355) != 0) {
                rebuildTimeBuckets(now);
            }
        } finally {
            itemsLock.unlock();
        }
        invalidate();
    }

    /** Updates speed, distance, and start time for {@code item}, keeping its current x position. */
    public final void updateItemPosition(DanmakuItem item, int w, long timeInterval, double now) {
        // The current x is read before speed or screenWidth change, so the recomputed start time keeps the
        // item where it was drawn.
        final float itemX = item.xAt(now);
        item.screenWidth = w;
        final float distance = w;
        final float speed = roundToStep((item.width + distance) / timeInterval * item.speedFactor);
        item.speed = speed;
        if (speed > 0) {
            // Solves for a start time that yields the same x at the new speed. For w 1000, x 400,
            // speed 0.5 and now 10000, startTime = 10000 − 600/0.5 = 8800.
            item.startTime = now - (distance - itemX) / speed;
        }
    }

    /** Clamps assigned rows to the current height and rebuilds row tracking data. */
    public final void relayoutVisible(int h) {
        final int size = visibleItems.size();
        if (JniBridge.ji(size, 538385426, 365251982, -1068768447) == 0) return;
        // The first item's height stands in for every row. Items of other sizes share that row
        // pitch.
        float rowHeight = config.rowSpacing;
        final Iterator<DanmakuItem> rowHeightIt = visibleItems.iterator();
        if (JniBridge.ji(rowHeightIt.hasNext() ? 1 : 0, -1278034523, -931808871, -1908492575) != 0) {
            final DanmakuItem ref = rowHeightIt.next();
            rowHeight = ref.height + config.rowSpacing;
        }
        if (rowHeight <= 0) rowHeight = 1;
        final int maxRows = computeMaxRows(rowHeight, h);

        final int pt = config.paddingTop;
        final int textH = h - config.paddingBottom;
        for (int i = 0; !JniBridge.jge(i, size, -122378312, 1194154100, 1241533713); i++) {
            DanmakuItem item = visibleItems.get(i);
            // Unplaced items (lineIndex < 0) keep their state and are not added to any row.
            if (item.lineIndex >= 0) {
                // Caps the row so the item's bottom stays above the lower offset, even if maxRows
                // would allow more.
                int maxRowForItem = rowHeight > 0
                        ? (int) Math.floor((textH - item.height - pt) / rowHeight)
                        : 0;
                if (maxRowForItem < 0) maxRowForItem = 0;
                final int assignedRow = RangesKt.coerceIn(maxRows - 1, 0, item.lineIndex);
                item.lineIndex = Math.min(assignedRow, maxRowForItem);
                item.y = pt + item.lineIndex * rowHeight;
            }
        }

        // Rows are rebuilt from scratch. Overlap records described the old rows, so they are
        // dropped too.
        rowItems.clear();
        rowOverlaps.clear();
        for (int i = 0; !JniBridge.jge(i, size, -1961467201, -615426630, -1512143400); i++) {
            DanmakuItem item = visibleItems.get(i);
            final int row = item.lineIndex;
            if (row >= 0) {
                addToRow(row, item);
            }
        }
    }

    /** Re-measures visible items, drops their bitmaps and relayouts rows. */
    public final void remeasureAll() {
        itemsLock.lock();
        try {
            if (JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, -979680873, 1095033260, 1900417766) != 0) return;
            for (int i = 0, size = visibleItems.size(); !JniBridge.jge(i, size, -1844226405, -1274002270, -744840988); i++) {
                final DanmakuItem item = visibleItems.get(i);
                // Clearing tk forces measureItem to measure again instead of returning early.
                item.measured = false;
                // Old bitmaps have the wrong size for the new scale.
                item.bitmap = null;
                measureItem(item);
            }
            int h = getHeight();
            if (h > 0) {
                relayoutVisible(h);
            }
        } finally {
            itemsLock.unlock();
        }
    }

    // ========================================================================
    // Bitmap rendering (background threads)
    // ========================================================================

    /**
     * Attaches a cached bitmap to {@code item} or submits a background render task.
     */
    public final void drawItemAsync(DanmakuItem item) {
        final int needStroke = config.strokeEnabled ? 1 : 0;
        final int extra;
        if (JniBridge.ji(needStroke, 206467417, 409387255, -508492941) != 0) {
            // Padding on each side keeps a stroke from being clipped at the bitmap edges. Without
            // a stroke, only a small fixed margin is left.
            extra = (int) Math.ceil(config.strokeWidth) + 2;
        } else {
            extra = 2;
        }
        final int w = JniBridge.f((int) Math.ceil(item.width), JniBridge.h(extra, 2));
        final int h = JniBridge.f((int) Math.ceil(item.height), JniBridge.h(extra, 2));
        // Empty or oversized items get no bitmap and are drawn as text.
        if (w <= 0 || h <= 0
                || !JniBridge.jle(w, ConstEncrypt.a(-83172288, 244532893), 1999951985, -485979587, 1638260881)) return;
        // A cached bitmap of the right size is attached at once, with no render task.
        if (JniBridge.ji(tryAttachCachedBitmap(item, w, h) ? 1 : 0, 1239191839, -33631387, 1102835879) != 0) return;

        // These values are captured on the calling thread, so a config change mid-render cannot
        // mix two settings in one bitmap.
        final float textSz = config.textScale; // avoid accessing config on workers
        final int strokeClr = getStrokeColor(item);
        final float strokeW = config.strokeWidth; // avoid accessing config on workers
        // Capture generation for stale-result detection
        final int gen = item.generation;
        final ExecutorService executorRef = renderExecutor;
        if (JniBridge.jo(executorRef, 1172920693, -1611804714, 798827646) == null
                || JniBridge.ji(executorRef.isShutdown() ? 1 : 0, -1570784628, 1979234546, 574533795) != 0) return;
        try {
            final int yOffset = extra;
            // The worker writes item.bitmap and item.bitmapOffset under itemsLock. onDraw reads bitmap and falls
            // back to text while it is null.
            executorRef.execute(() ->
                    runRenderTask(item, w, h, yOffset, needStroke != 0, textSz, strokeClr, strokeW, gen));
        } catch (Exception e) {
            // Executor shut down between check and execute: drop the task.
        }
    }

    /**
     * Looks up a cached bitmap for {@code item}. Attaches it if it has the
     * expected size, otherwise the entry is removed.
     */
    public final boolean tryAttachCachedBitmap(DanmakuItem item, int w, int h) {
        // Must match the key built in renderItem field for field, or cached bitmaps are never
        // found.
        final BitmapKey key = new BitmapKey(
                item.text,
                item.textColor,
                item.textSize,
                getStrokeColor(item),
                config.strokeWidth
        );

        bitmapLock.lock();
        try {
            Bitmap cached = getCachedBitmap(key);
            if (JniBridge.jo(cached, -554951671, 1837495603, 1190157287) == null || JniBridge.ji(cached.isRecycled() ? 1 : 0, -1679215424, -1535174025, -904946582) != 0) {
                return false;
            }
            // config.textScale is not part of the key, so a scale change can return a bitmap of the old
            // size. The size check drops it.
            if (!JniBridge.jeq(cached.getWidth(), w, -900919573, 745697765, 329698771) || !JniBridge.jeq(cached.getHeight(), h, 640882920, -909813573, 443544206)) {
                bitmapCache.remove(key);
                return false;
            }
            item.bitmap = cached;
            // bitmapOffset is the padding subtracted when drawing, so the text lands at the item's x and y.
            item.bitmapOffset = config.strokeEnabled ? (int) Math.ceil(config.strokeWidth) + 2 : 2;
        } finally {
            bitmapLock.unlock();
        }
        return true;
    }

    /**
     * Callers must hold bitmapLock. Entries whose bitmap was collected through the weak reference,
     * or recycled, are removed here.
     */
    public final Bitmap getCachedBitmap(BitmapKey key) {
        CachedBitmap cachedBitmap = bitmapCache.get(key);
        if (JniBridge.jo(cachedBitmap, -1576789597, -1899101163, -648827029) == null) return null;
        Bitmap cached = cachedBitmap.getBitmap();
        if (JniBridge.jo(cached, -1831004957, -971950625, -1588227103) != null && JniBridge.ji(cached.isRecycled() ? 1 : 0, 545049123, 916244204, -478560750) == 0) return cached;
        bitmapCache.remove(key);
        return null;
    }

    public final void runRenderTask(DanmakuItem item, int w, int h, int yOffset,
                                    boolean needStroke, float textSz, int strokeClr,
                                    float strokeW, int gen) {
        int state = JniBridge.x(877938668);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        renderItem(item, w, h, yOffset, needStroke, textSz, strokeClr, strokeW, gen);
    }

    /**
     * Renders the danmaku item into a {@link Bitmap} on a worker thread, using
     * per-thread Canvas, Paint and FontMetrics. The result is attached to the
     * item and cached only if the engine is still running and the item's
     * generation is unchanged; otherwise the bitmap is recycled.
     */
    public final void renderItem(DanmakuItem item, int w, int h, int yOffset,
                                 boolean needStroke, float textSz, int strokeClr,
                                 float strokeW, int gen) {
        // Cheap checks come before allocation, so stale or shut-down work ends without creating a
        // bitmap.
        if (JniBridge.ji(running ? 1 : 0, 471286942, 374381830, -2200763) == 0) return;
        if (!JniBridge.jeq(gen, item.generation, 1403937713, 720231872, -1931866964)) return;
        if (JniBridge.ji(Thread.currentThread().isInterrupted() ? 1 : 0, -1968921434, 1051410820, 1100371967) != 0) return;

        final String text = item.text;
        final int fillClr = item.textColor;
        final float sz = item.textSize;
        if (JniBridge.jo(text, 523513568, -1761907128, 2086072949) == null || JniBridge.ji(text.isEmpty() ? 1 : 0, 977383370, 1279360140, -2087100005) != 0) return;

        // null means the size was outside the limits or memory ran out. In both cases the item
        // keeps being drawn as text.
        final Bitmap bitmap = createBitmap(w, h);
        if (JniBridge.jo(bitmap, 612883449, 556350630, -264809086) == null) return;

        // Reuse pooled Canvas, Paint, and FontMetrics from ThreadLocals.
        final Canvas canvas = canvasPool.get();
        final Paint p = textPaintPool.get();
        final Paint.FontMetrics fm = fontMetricsPool.get();
        Objects.requireNonNull(canvas);
        canvas.setBitmap(bitmap);
        try {
            final float effectiveSz = sz * textSz;
            Objects.requireNonNull(p);
            p.setTextSize(effectiveSz);
            p.getFontMetrics(fm);

            if (JniBridge.ji(assertionsOff ? 1 : 0, 1122133223, 1580155407, -380333003) == 0 && JniBridge.jo(fm, -515894697, -1839163179, -2034681761) == null) {
                throw new AssertionError();
            }
            final float x = yOffset;
            // The baseline sits one ascent below the padded top edge, so the text's top lands at
            // yOffset.
            float baselineY = (-fm.ascent) + x;
            if (JniBridge.ji(needStroke ? 1 : 0, 2014498626, -2069663725, 153619852) != 0) {
                Paint sp = strokePaintPool.get();
                if (JniBridge.jo(sp, -858612123, 305571650, 729648122) != null) {
                    PaintFactory.applyStrokeStyle(sp, effectiveSz, strokeClr, strokeW);
                    // The stroke is drawn first so that the fill pass covers the inner half of it.
                    canvas.drawText(text, x, baselineY, sp);
                }
            }
            p.setColor(fillClr);
            canvas.drawText(text, x, baselineY, p);

            // Suppress post-release UI draws
            itemsLock.lock();
            try {
                if (JniBridge.ji(running ? 1 : 0, -1838542223, 814010132, 1467445176) != 0 && JniBridge.jeq(gen, item.generation, 1650378044, 1704669409, -228833536)) {
                    item.bitmapOffset = yOffset;
                    item.bitmap = bitmap;
                    // The attach happens on the worker, so the redraw is posted to the UI thread.
                    post(this::invalidate);

                    BitmapKey key = new BitmapKey(text, fillClr, sz, strokeClr, strokeW);
                    bitmapLock.lock();
                    try {
                        bitmapCache.put(key, new CachedBitmap(bitmap));
                    } finally {
                        bitmapLock.unlock();
                    }
                } else {
                    // A rejected bitmap is recycled immediately rather than left for the collector.
                    if (JniBridge.ji(bitmap.isRecycled() ? 1 : 0, -1662320858, -860120125, -1513564616) == 0) {
                        bitmap.recycle();
                    }
                }
            } finally {
                itemsLock.unlock();
            }
        } catch (Exception e) {
            if (JniBridge.ji(bitmap.isRecycled() ? 1 : 0, -1266917289, 1379882170, 333088304) == 0) {
                bitmap.recycle();
            }
        } finally {
            // The thread-local canvas must not keep a reference to the bitmap after the task ends.
            canvas.setBitmap(null);
        }
    }
    //
    // =======================
    // Layout helpers
    // =======================
    //
    /** Renders a single text item onto {@code canvas} with optional stroke outline. */
    public final void drawTextItem(Canvas canvas, DanmakuItem item, float itemX) {
        int state = JniBridge.x(-1460018867);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        final String text = item.text;
        if (JniBridge.jo(text, -1885168800, -2061665917, -14266306) == null) return;

        // Effective size is the item's size times the global scale, the same product that
        // renderItem uses.
        final float textSz = item.textSize * config.textScale;
        textPaint.setTextSize(textSz);
        textPaint.getFontMetrics(fontMetrics);
        final float baseline = item.y - fontMetrics.ascent;

        if (JniBridge.ji(config.strokeEnabled ? 1 : 0, -1226873357, -742350363, -1870235957) != 0) {
            PaintFactory.applyStrokeStyle(strokePaint, textSz, getStrokeColor(item), config.strokeWidth);
            canvas.drawText(text, itemX, baseline, strokePaint);
        }
        textPaint.setColor(item.textColor);
        canvas.drawText(text, itemX, baseline, textPaint);
    }

    /** Returns the item's stroke color, or the configured one when the item has none. */
    public final int getStrokeColor(DanmakuItem item) {
        // An item colour of 0 means "use the configured stroke colour", so fully transparent black
        // cannot be chosen per item.
        return JniBridge.ji(item.strokeColor, 1326233274, 1374197555, -344091820) != 0 ? item.strokeColor
                : config.strokeColor;
    }

    /** Height left for rows after the top and bottom offsets, at least 1. */
    public final int getAvailableWidth(int h) {
        // Height left for rows after both offsets, never below 1, so computeMaxRows always divides
        // a positive value.
        return Math.max(1, JniBridge.g(h, config.paddingTop) - config.paddingBottom);
    }

    /** Measures {@code item} text and caches width, height, and gap widths. */
    public final void measureItem(DanmakuItem item) {
        // tk marks an item as measured. remeasureAll and resetItem clear it.
        if (JniBridge.ji(item.measured ? 1 : 0, 355379612, -484705161, 61663030) != 0) return;
        if (JniBridge.jo(item.text, 1768944596, -1744309119, 82949512) == null) item.text = StringEncrypt.r(new int[0], 2110530549);

        float textSz = item.textSize * config.textScale;
        // A zero or negative size is replaced by 1, so measureText never runs with an invalid
        // size.
        if (textSz <= 0) textSz = 1.0F;
        textPaint.setTextSize(textSz);

        // The width includes the stroke width, so outlined items keep their gap.
        item.width = textPaint.measureText(item.text) + config.strokeWidth;
        final float lastSize = measuredTextSize;
        // Font metrics are read again only when the size changes. textHeight is shared, so each
        // item gets the height of the most recently measured size.
        if (JniBridge.ji(textSz > lastSize ? 1 : textSz == lastSize ? 0 : -1, -1562470470, -1503677120, -250048473) != 0) {
            textPaint.getFontMetrics(fontMetrics);
            measuredTextSize = textSz;
            textHeight = fontMetrics.descent - fontMetrics.ascent;
        }

        item.height = textHeight;
        // gh, bm and uu are fixed fractions of the width: gh for gaps behind a faster item, bm for
        // other gaps, uu for the recorded-end shortcut.
        item.fastGap = item.width * ConstEncrypt.c(266878530, -993869908);
        item.slowGap = item.width * ConstEncrypt.c(-365398339, 575932143);
        item.overlapGap = item.width * ConstEncrypt.c(-406253525, 764453622);
        item.measured = true;
    }

    /**
     * Returns {@code true} if {@code a} exceeds {@code b} by more than a small margin.
     */
    public static boolean exceedsWithMargin(float a, float b) {
        // The margin keeps rounding differences from marking equal speeds as faster.
        return a > b + ConstEncrypt.c(501850597, -732707790);
    }

    /** Rounds to a fixed step to stabilize FP errors after recalculations. */
    public static float roundToStep(float v) {
        return Math.round(v * ConstEncrypt.c(-477903006, 1601065407)) / ConstEncrypt.c(-92475322, 1183934107);
    }

    /** Clears the item's fields and bumps its generation so it can be reused. */
    public final void resetItem(DanmakuItem item) {
        item.bitmap = null;
        // Bumping generation makes any render still running for this instance discard its result.
        ++item.generation;
        item.text = null;
        item.textSize = 0.0F;
        item.textColor = 0;
        item.strokeColor = 0;
        item.startTime = 0.0;
        item.mode = 0;
        item.width = 0.0F;
        item.height = 0.0F;
        item.measured = false;
        item.fastGap = 0.0F;
        item.slowGap = 0.0F;
        item.overlapGap = 0.0F;
        item.y = 0.0F;
        // -1 marks an item with no row. Row code skips negative rows.
        item.lineIndex = -1;
        item.speed = 0.0F;
        // Speed factor back to identity.
        item.speedFactor = 1.0F;
        item.screenWidth = 0;
        item.placed = false;
        item.bitmapOffset = 0;
    }

    /** Recycles all pending items without displaying them. */
    public final void recyclePending() {
        int state = JniBridge.x2(-683175448);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        for (; ; ) {
            final DanmakuItem item = pendingItems.poll();
            if (JniBridge.jo(item, -1674547465, -1502442165, -807710367) == null) return;
            recycleItem(item);
        }
    }

    /**
     * Resets {@code item} and returns it to the object pool for reuse.
     */
    public final void recycleItem(DanmakuItem item) {
        // Reset happens under itemsLock, which renderItem also holds while it checks the
        // generation and attaches its bitmap.
        itemsLock.lock();
        try {
            resetItem(item); // also increments generation, invalidating any pending background renders.
            // Don't exceed pool cap to bound memory usage
            if (!JniBridge.jge(itemPool.size(), ConstEncrypt.a(-1310729256, 1145465189), -946866877, 2020710362, 1248317508)) {
                itemPool.addLast(item);
            }
        } finally {
            itemsLock.unlock();
        }
    }

    /** Returns a pooled item, or a new one when the pool is empty. */
    public DanmakuItem obtainItem() {
        // Any nonzero state returns null instead of an item.
        int state = JniBridge.x1(751343011);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        itemsLock.lock();
        try {
            DanmakuItem item = itemPool.pollFirst();
            if (JniBridge.jo(item, -960528058, -1295564703, -2115931142) != null) {
                return item;
            }
        } finally {
            itemsLock.unlock();
        }
        return new DanmakuItem();
    }

    /**
     * Rebuilds {@link #timeBuckets} from currently-visible items, sorts each row
     * by position and delays items that are too close to their predecessor.
     * Must be called while {@code itemsLock} is held.
     */
    public final void rebuildTimeBuckets(double timeNow) {
        // Row lists are reused from the previous rebuild, so rebuilding on every relayout does not
        // allocate new lists.
        recycleRowLists();
        final Iterator<DanmakuItem> items = visibleItems.iterator();
        while (JniBridge.ji(items.hasNext() ? 1 : 0, -422709758, -1133611375, -1355140530) != 0) {
            DanmakuItem item = items.next();
            final int row = item.lineIndex;
            if (row >= 0) {
                ArrayList<DanmakuItem> lst = timeBuckets.get(row);
                if (JniBridge.jo(lst, 1129589875, -859878843, 2054345963) == null) {
                    lst = obtainRowList();
                    timeBuckets.put(item.lineIndex, lst);
                }
                lst.add(item);
            }
        }
        // The comparator reads timeNow during sort. It is shared, so concurrent rebuilds would
        // interfere.
        timeComparator.timeNow = timeNow;
        final Iterator<ArrayList<DanmakuItem>> lists = timeBuckets.values().iterator();
        while (JniBridge.ji(lists.hasNext() ? 1 : 0, 55007023, -933774664, 1049190218) != 0) {
            final ArrayList<DanmakuItem> lst = lists.next();
            if (!JniBridge.jgt(lst.size(), 1, -499153015, 1634057006, 1992527482)) {
                continue;
            }
            lst.sort(timeComparator);
            for (int i = 1; !JniBridge.jge(i, lst.size(), 839585364, -1120455966, 2057670251); i++) {
                DanmakuItem prev = lst.get(i - 1);
                DanmakuItem curr = lst.get(i);
                final float prevX = prev.endXAt(timeNow);
                // Each item must start at least one gap behind the end of the item ahead of it.
                float requiredX = (JniBridge.ji(exceedsWithMargin(curr.speed, prev.speed) ? 1 : 0, -580361489, 1230029557, 1637946055) != 0
                        ? Math.min(prev.fastGap, curr.fastGap)
                        : Math.min(prev.slowGap, curr.slowGap)) + prevX;
                // A faster item must stay far enough behind not to catch up.
                if (JniBridge.ji(exceedsWithMargin(curr.speed, prev.speed) ? 1 : 0, -188528260, 822498672, 811380433) != 0) {
                    final float prevSpeed = prev.speed;
                    if (prevSpeed > 0) {
                        // When prev's end reaches x = 0 after prevX/prevSpeed ms, curr has moved
                        // curr.speed times that time. For prevX 300, prev.speed 0.3 and curr.speed 0.45,
                        // curr must start at least 450 behind.
                        final float catchupPos = curr.speed * prevX / prevSpeed;
                        if (catchupPos > requiredX) {
                            requiredX = catchupPos;
                        }
                    }
                }
                if (curr.xAt(timeNow) < requiredX) {
                    final float currSpeed = curr.speed;
                    if (currSpeed > 0) {
                        // Same formula as updateItemPosition, using screenWidth, so the item starts later
                        // and appears at requiredX. The long cast drops the fraction.
                        curr.startTime = (long) (timeNow - (curr.screenWidth - requiredX) / currSpeed);
                    }
                }
            }
        }
    }

    /** Returns a reused or new row list for content item bucketing. */
    public final ArrayList<DanmakuItem> obtainRowList() {
        final int size = spareRowLists.size();
        if (JniBridge.ji(size, -1465481685, 1395141480, 236396446) == 0) {
            return new ArrayList<>(ConstEncrypt.a(1833189478, -1730284877));
        }
        // Taking from the end of the list avoids shifting elements.
        return spareRowLists.remove(JniBridge.g(size, 1));
    }

    public final void recycleRowLists() {
        int state = JniBridge.x2(1967086890);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        final Iterator<ArrayList<DanmakuItem>> lists = timeBuckets.values().iterator();
        while (JniBridge.ji(lists.hasNext() ? 1 : 0, -1046953681, -346236570, -547509612) != 0) {
            final ArrayList<DanmakuItem> lst = lists.next();
            // Lists are cleared before reuse so no item references stay in spare lists.
            lst.clear();
            spareRowLists.add(lst);
        }
        timeBuckets.clear();
    }

    /**
     * Records or updates the rightmost end position for row {@code row}.
     */
    public final void recordOverlap(int row, DanmakuItem item, long now) {
        float end = item.endXAt(now);
        OverlapRecord rec = rowOverlaps.get(row);
        if (JniBridge.jo(rec, 1149738995, 1793230197, -604198821) == null) {
            rowOverlaps.put(row, new OverlapRecord(end, now));
            return;
        }
        // Only the rightmost end is kept. Refreshing lastTime keeps an active row's record from
        // expiring.
        rec.maxEnd = Math.max(rec.maxEnd, end);
        rec.lastTime = now;
    }

    /**
     * Returns whether {@code item} is already past the recorded end position
     * on the same row plus its gap width. Stale records are removed.
     */
    public final boolean passesRecordedEnd(DanmakuItem item, int row, long now) {
        OverlapRecord rec = rowOverlaps.get(row);
        if (JniBridge.jo(rec, -1036960823, -703998080, -509518188) == null) return false;
        // Expire stale records.
        if (JniBridge.v(now, rec.lastTime) > ConstEncrypt.b(-8544731616365647868L, -1228334700274099523L)) {
            rowOverlaps.remove(row);
            return false;
        }
        // Strict comparison: an item exactly at the limit still goes through the full per-item
        // check.
        return item.xAt(now) > rec.maxEnd + item.overlapGap;
    }

    // ========================================================================
    // Clear helpers
    // ========================================================================

    /** Drops visible and pending items, invalidating their renders, and empties the pool. */
    public final void clearItems() {
        // Caller must hold itemsLock. Cleared items are not pooled, and the pool is emptied as
        // well.
        final Iterator<DanmakuItem> iterator = visibleItems.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1697664468, -162653238, -1726473413) != 0) {
            DanmakuItem item = iterator.next();
            item.bitmap = null;
            // Increment the generation count to prevent stale bitmap rendering
            item.generation = JniBridge.f(item.generation, 1);
        }
        visibleItems.clear();
        for (; ; ) {
            DanmakuItem pending = pendingItems.poll();
            if (JniBridge.jo(pending, -1798442543, 543659133, 1093916529) == null) break;
            pending.bitmap = null;
            // Pending items may already have a render queued, so their generation is bumped too.
            pending.generation++;
        }
        itemPool.clear();
    }

    // ========================================================================
    // Drawing
    // ========================================================================

    @Override
    public void onDraw(Canvas canvas) {
        int state = JniBridge.x1(-2047700772);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (JniBridge.ji(running ? 1 : 0, -324770343, 1900067053, 1753051113) == 0) return;
        // With drawing suspended the canvas is cleared, so the last frame does not stay frozen on
        // screen.
        if (JniBridge.ji(drawEnabled ? 1 : 0, -2046601288, -379526885, -1694890882) == 0) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            return;
        }

        final double now = currentTimeMs;
        final int left, right;
        canvas.getClipBounds(clipRect);
        left = clipRect.left;
        right = clipRect.right;

        itemsLock.lock();
        try {
            for (int i = 0, size = visibleItems.size(); !JniBridge.jge(i, size, -788473103, 61923220, 657045432); i++) {
                DanmakuItem item = visibleItems.get(i);
                final float x = item.xAt(now);
                // Items fully outside the clip horizontally are skipped. There is no vertical
                // test.
                if (x + item.width < left || x > right) {
                    continue;
                }

                Bitmap bmp = item.bitmap;
                // A recycled bitmap is dropped and the item falls back to text for this frame and
                // after.
                if (JniBridge.jo(bmp, -1725583166, 463000106, 1998901301) == null || JniBridge.ji(bmp.isRecycled() ? 1 : 0, 1240280861, -452978145, 1500809183) != 0) {
                    if (JniBridge.jo(bmp, -574999220, -2045574799, -1372551456) != null) {
                        item.bitmap = null;
                    }
                    drawTextItem(canvas, item, x);
                    continue;
                }
                try {
                    // Offsetting by bitmapOffset removes the padding, so the bitmap text lines up with the
                    // text path.
                    canvas.drawBitmap(bmp, x - item.bitmapOffset, item.y - item.bitmapOffset, bitmapPaint);
                } catch (RuntimeException e) {
                    // If drawing the bitmap fails at runtime, the item drops it and falls back to
                    // text.
                    item.bitmap = null;
                    drawTextItem(canvas, item, x);
                }
            }
        } finally {
            itemsLock.unlock();
        }
    }

    /** Creates a bitmap within the size limits; on out-of-memory the cache is emptied and {@code null} returned. */
    public final Bitmap createBitmap(int width, int height) {
        // Zero, negative and oversized dimensions return null without trying an allocation.
        if (width > 0 && height > 0
                && !JniBridge.jgt(width, ConstEncrypt.a(-1316156170, 1142205995), 1566795846, 1327962768, -404897781)
                && JniBridge.jle(height, ConstEncrypt.a(21236700, -186799871), 1254824068, -1053810722, 2120398215)) {
            try {
                return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                bitmapLock.lock();
                try {
                    // Emptying the cache under memory pressure lets the next allocation try again
                    // with less memory held.
                    bitmapCache.evictAll();
                } finally {
                    bitmapLock.unlock();
                }
                return null;
            }
        }
        return null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int state = JniBridge.x2(583954680);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Removing first merges a run of size changes into one posted refresh.
            removeCallbacks(updateTask);
            post(updateTask);
        }
    }

    // ========================================================================
    // Executor
    // ========================================================================

    /** Creates the render executor if it does not already exist or has been shut down. */
    public final void ensureExecutor() {
        // A shut-down executor left by release is replaced on the next start.
        if (JniBridge.jo(renderExecutor, 2096106766, 2013353077, -244782170) != null && JniBridge.ji(renderExecutor.isShutdown() ? 1 : 0, -1978831479, -1598327036, -550524848) == 0) {
            return;
        }
        AtomicInteger threadCount = new AtomicInteger(1);
        // Two daemon worker threads. Daemon status means the render threads do not keep the
        // process alive.
        renderExecutor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, StringEncrypt.r(new int[]{43766, 5015, 55471, 36779, 20164, 7907, 57436, 43208, 25260, 1514, 49941,
                    35148, 16157, 32242}, 2110530549) + threadCount.getAndIncrement());
            t.setDaemon(true);
            return t;
        });
    }

    // ========================================================================
    // Nested types
    // ========================================================================

    /**
     * Cache entry holding a weak reference to a rendered bitmap and its size
     * for {@link LruCache} accounting.
     */
    public static class CachedBitmap {
        /**
         * Weak, so the cache never keeps a bitmap alive by itself. Items that reference the bitmap
         * keep it alive.
         */
        public final WeakReference<Bitmap> bitmapRef;
        public final int byteSize;

        public CachedBitmap(Bitmap bitmap) {
            bitmapRef = new WeakReference<>(bitmap);
            // At least 1, so even a tiny bitmap counts toward the cache size.
            byteSize = Math.max(1, JniBridge.j(bitmap.getByteCount(), ConstEncrypt.a(-688855381, 594104438)));
        }

        public Bitmap getBitmap() {
            int state = JniBridge.x2(1191236441);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return bitmapRef.get();
        }
    }

    /**
     * Comparator for sorting visible items by their scroll position at a given
     * timeline position.
     */
    public static final class DanmakuComparator implements Comparator<DanmakuItem> {
        /** Timeline position used to evaluate item screen positions for sorting. */
        public double timeNow;

        public DanmakuComparator() {}

        @Override
        public int compare(DanmakuItem a, DanmakuItem b) {
            // Items further left sort first. timeNow must be set before each sort.
            return compareByPosition(a, b);
        }

        /**
         * Compares two items by their scroll position at {@link #timeNow};
         * items further left come first.
         */
        public int compareByPosition(DanmakuItem a, DanmakuItem b) {
            return Float.compare(a.xAt(timeNow), b.xAt(timeNow));
        }
    }

    /** Factory for the text and stroke paints. */
    public abstract static class PaintFactory {
        public static Paint createTextPaint() {
            return new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        public static Paint createStrokePaint() {
            int state = JniBridge.x2(1384190719);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Stroke paints always fill and stroke. applyStrokeStyle sets this again for pooled
            // paints.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            return paint;
        }

        /**
         * Sets every field that is drawn, so a reused paint carries no state from earlier items.
         */
        public static void applyStrokeStyle(Paint paint, float textSize, int color, float strokeWidth) {
            paint.setTextSize(textSize);
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
    }

    /**
     * Cache key describing the text and style of a rendered bitmap.
     */
    public static final class BitmapKey {
        public int hashValue;
        public boolean hashComputed;
        public final String text;
        public final int textHash;
        public final int color;
        public final float textSize;
        public final int strokeColor;
        public final float strokeWidth;

        public BitmapKey(String text, int color, float textSize, int strokeColor, float strokeWidth) {
            if (JniBridge.jo(text, -1766244583, -567449917, -1123161337) == null) {
                // null text is replaced so that hashing and equals never dereference null.
                text = StringEncrypt.r(new int[0], 1347169718);
            }
            this.text = text;
            this.textHash = text.hashCode();
            this.color = color;
            this.textSize = textSize;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
        }

        @Override
        public boolean equals(Object obj) {
            if (JniBridge.jac(this, obj, -392578708, 422405753, 70086088)) {
                return true;
            }
            if (JniBridge.jo(obj, -216792933, 2129305220, 2020027586) != null
                    && JniBridge.jac(BitmapKey.class, obj.getClass(), -1512500303, 1203931288, 394406388)) {
                final BitmapKey other = (BitmapKey) obj;
                // Comparing the stored text hash first rejects most mismatches before the string
                // comparison.
                if (!JniBridge.jeq(textHash, other.textHash, 1480977286, 110601623, -1421083444)) return false;
                return JniBridge.jeq(color, other.color, 76337160, -1827882245, 1645860910)
                        && JniBridge.ji(Float.compare(other.textSize, textSize), 138505612, -591858976, 559951281) == 0
                        && JniBridge.jeq(strokeColor, other.strokeColor, -945677259, -403627793, -708145657)
                        && JniBridge.ji(Float.compare(other.strokeWidth, strokeWidth), 1466491774, 2117232872, -591185589) == 0
                        && JniBridge.ji(text.equals(other.text) ? 1 : 0, 933385789, 1443230527, -1807869985) != 0;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed lazily and kept. This is valid because every hashed field is
            // final.
            if (JniBridge.ji(hashComputed ? 1 : 0, -433228149, 231538006, 511195392) == 0) {
                int seed = ConstEncrypt.a(613648332, -787860224);
                int result = ConstEncrypt.a(-467966838, 293787208) * seed + textHash;
                result = JniBridge.h(ConstEncrypt.a(-1079896920, 1245423210), result) + color;
                result = JniBridge.f(JniBridge.h(ConstEncrypt.a(1855359300, -1693500538), result), Float.floatToIntBits(textSize));
                result = ConstEncrypt.a(161992803, -63020383) * result + strokeColor;
                hashValue = JniBridge.f(JniBridge.h(ConstEncrypt.a(-350489126, 511854360), result), Float.floatToIntBits(strokeWidth));
                hashComputed = true;
            }
            return hashValue;
        }
    }

    /** Tracks end position and timestamp of the rightmost recorded item on a row. */
    public static class OverlapRecord {
        /** Rightmost end position of recorded items on this row. */
        public float maxEnd;
        /** Time at which the record was last updated, for expiry checks. */
        public long lastTime;

        /**
         * lastTime is the timeline time in ms, compared against the now passed to removeExpired
         * and passesRecordedEnd.
         */
        public OverlapRecord(float maxEnd, long lastTime) {
            this.maxEnd = maxEnd;
            this.lastTime = lastTime;
        }
    }
}
