/*
 * Configures a DanmakuEngineView for a video player and feeds it comment overlays. setupDefaults
 * runs from each constructor to set text size, speed, region, padding and stroke, then calls
 * start(). submitBatch takes one list per batch id and adds all entries, or a random sample
 * through shuffleAndAdd when the list is larger than a burst cap. Each entry becomes a DanmakuItem
 * coloured by colorMode. Scroll speed is derived from baseSpeed and playbackSpeedFactor together,
 * and each setter for them calls updateScrollSpeed. Most public methods first call a JniBridge
 * state gate and return after a handler when it is nonzero.
 */
package com.fennovo.video.danmu;

import android.DanmakuEntry;
import android.DanmakuItem;
import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.fennovo.video.danmu.engine.DanmakuEngineView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class PlayerDanmakuView extends DanmakuEngineView {

    /**
     * Pixel text size for every item, computed from a dp value in setupDefaults.
     */
    public float textSizePx;
    public float baseSpeed;

    /**
     * Divides baseSpeed in updateScrollSpeed. It stays 1.0 until set, and values that fail the
     * threshold test fall back to 1.0.
     */
    public float playbackSpeedFactor = 1.0f;

    /**
     * The id of the last batch submitBatch accepted. It is -1 at start and after reset.
     */
    public int currentBatchId = -1;

    /**
     * Mode 1 forces white text in addDanmaku; any other value uses each entry's own colour.
     */
    public int colorMode = 0;

    public PlayerDanmakuView(Context context) {
        super(context);
        baseSpeed = ConstEncrypt.c(-983423633, 253620692);
        // setupDefaults runs after super() so getContext() and the engine setters are ready, and
        // it assigns baseSpeed again itself.
        setupDefaults();
    }

    public PlayerDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseSpeed = ConstEncrypt.c(-1161466489, 1891285308);
        setupDefaults();
    }

    public PlayerDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseSpeed = ConstEncrypt.c(-551805112, 358861811);
        setupDefaults();
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public void setPlaying(boolean playing) {
        int state = JniBridge.x2(1116166368);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // Playing resumes both the engine and drawing; stopping goes through pauseDanmaku, which
        // also calls clear(false).
        if (JniBridge.ji(playing ? 1 : 0, -2051140442, 1857598476, 513741431) != 0) {
            resume();
            resumeDrawing();
        } else {
            pauseDanmaku();
        }
    }

    public void reset() {
        // clear(true) is followed by resetting currentBatchId, so batch-id tracking starts again
        // from its initial value.
        clear(true);
        currentBatchId = -1;
    }

    public void pauseDanmaku() {
        pause();
        suspendDrawing();
        clear(false);
    }

    public void setDanmakuSpeed(float speed) {
        // Math.max keeps baseSpeed at or above a fixed lower bound before the scroll speed is
        // recomputed.
        this.baseSpeed = Math.max(speed, ConstEncrypt.c(-1649195941, 1409884556));
        updateScrollSpeed();
    }

    public void setPlaybackSpeedFactor(float factor) {
        int state = JniBridge.x2(1920795293);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // updateScrollSpeed applies the same fallback to 1.0 again when it reads this field.
        this.playbackSpeedFactor = (factor > ConstEncrypt.c(347623497, -587057762)) ? factor : 1.0f;
        updateScrollSpeed();
    }

    public void submitBatch(int batchId, List<DanmakuEntry> danmakuList) {
        int state = JniBridge.x(-1749091579);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // Returns without changing currentBatchId when the view is not shown, the batch id matches
        // the current one, or the list is null or empty.
        if (JniBridge.ji(isShown() ? 1 : 0, -251291726, 606291945, 549413510) == 0
                || JniBridge.jeq(batchId, currentBatchId, -1872587598, -529329792, -2054670353)
                || JniBridge.jo(danmakuList, 1307753186, -1514926634, 501155305) == null
                || JniBridge.ji(danmakuList.isEmpty() ? 1 : 0, -1805259161, 1952223289, 362859651) != 0) {
            return;
        }
        // Recorded before any items are added, so a repeat of this batch id is rejected by the
        // check above.
        currentBatchId = batchId;

        int total = danmakuList.size();
        // Read once, so every item in the batch gets its start time from the same base position.
        long positionMs = getCurrentTime();
        int maxBurstSize = ConstEncrypt.a(-1758125243, 1655476620);

        // When jgt reports total above maxBurstSize, only a random sample of maxBurstSize entries
        // is added; otherwise each entry is added in list order.
        if (JniBridge.jgt(total, maxBurstSize, -485902578, 6555540, 385090119)) {
            shuffleAndAdd(positionMs, danmakuList, total, maxBurstSize);
        } else {
            for (int i = 0; !JniBridge.jge(i, total, 1473351402, 460020780, -1188863973); i++) {
                addDanmaku(positionMs, danmakuList.get(i));
            }
        }
    }

    public void setDanmakuRegion(int region) {
        int state = JniBridge.x(-584129435);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // Regions 0 and 1 limit the lines to 1 and 2 at full height. Regions 2 to 4 set maxLines 0
        // and use fixed region fractions. Any other value gives maxLines 0 at full height.
        switch (region) {
            case 0:
                setMaxLines(1);
                setRegionFraction(1f);
                break;
            case 1:
                setMaxLines(2);
                setRegionFraction(1f);
                break;
            case 2:
                setMaxLines(0);
                setRegionFraction(ConstEncrypt.c(1763509590, -1576749173));
                break;
            case 3:
                setMaxLines(0);
                setRegionFraction(ConstEncrypt.c(690984083, -474601906));
                break;
            case 4:
                setMaxLines(0);
                setRegionFraction(ConstEncrypt.c(2048754244, -1329319783));
                break;
            default:
                setMaxLines(0);
                setRegionFraction(1f);
                break;
        }
    }

    public void addTextDanmaku(String text) {
        int state = JniBridge.x(2034273002);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 1857777208, 1243030189, -784990648) != 0) {
            return;
        }
        // Built directly, not through addDanmaku, so colorMode does not apply and the colour is
        // the fixed value from ConstEncrypt.a. The item starts at the current engine time with
        // lineIndex -1 and mode 1.
        DanmakuItem item = obtainItem();
        item.text = text;
        item.textSize = textSizePx;
        item.textColor = ConstEncrypt.a(1770288635, 1664897493);
        item.lineIndex = -1;
        item.mode = 1;
        item.startTime = getCurrentTime();
        addItem(item);
    }

    @Override
    public void onStart() {
        // The only work here is the state gate; nothing follows it when the state is 0.
        int state = JniBridge.x(1824978892);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
        }
    }

    public final void addDanmaku(long positionMs, DanmakuEntry danmaku) {
        // Null entries and entries with empty text are skipped without adding anything.
        if (JniBridge.jo(danmaku, 176209889, 113734824, -102860396) != null
                && JniBridge.ji(TextUtils.isEmpty(danmaku.getText()) ? 1 : 0, -390836054, -1211383520, -1427758249) == 0) {
            DanmakuItem item = obtainItem();
            item.text = danmaku.getText();
            item.textSize = textSizePx;

            item.textColor = JniBridge.jeq(colorMode, 1, -632340036, 958728644, 385088165)
                    ? Color.WHITE : parseColor(danmaku.getColor());
            // startTime comes from JniBridge.u applied to positionMs and a random nextInt draw, so
            // items from one batch do not all share one start value.
            item.startTime = JniBridge.u(positionMs,
                    ThreadLocalRandom.current().nextInt(ConstEncrypt.a(-1193484212, 1296388373)));
            addItem(item);
        }
    }

    /**
     * Called from submitBatch only in the jgt branch, where list.get(indices[i]) reads the sampled
     * positions out of total entries.
     */
    public final void shuffleAndAdd(long positionMs, List<DanmakuEntry> list, int total, int maxShow) {
        int state = JniBridge.x1(-549365580);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        ThreadLocalRandom rng = ThreadLocalRandom.current();
        int[] indices = new int[maxShow];
        for (int i = 0; !JniBridge.jge(i, maxShow, 1496910058, -356554099, 1176490170); i++) {
            indices[i] = i;
        }
        // Reservoir sampling: keep a random subset of maxShow indices out of total.
        for (int i = maxShow; !JniBridge.jge(i, total, -475901556, 743278075, 980838058); i++) {
            // nextInt(i + 1) draws j from 0 through i inclusive; j replaces a kept slot only when
            // the jge test on maxShow fails.
            int j = rng.nextInt(i + 1);
            if (!JniBridge.jge(j, maxShow, -839009868, 959263960, 21577649)) {
                indices[j] = i;
            }
        }
        // Shuffle the chosen indices so they are shown in random order.
        for (int i = maxShow - 1; i > 0; i--) {
            int j = rng.nextInt(JniBridge.f(i, 1));
            int temp = indices[i];
            indices[i] = indices[j];
            indices[j] = temp;
        }
        for (int i = 0; !JniBridge.jge(i, maxShow, 636096115, 1941877881, -1546843945); i++) {
            addDanmaku(positionMs, list.get(indices[i]));
        }
    }

    /**
     * For example, "#FF0000" parses to red. An empty string returns white before parsing, and a
     * string Color.parseColor rejects throws, which the catch turns into white.
     */
    public final int parseColor(String colorStr) {
        if (JniBridge.ji(TextUtils.isEmpty(colorStr) ? 1 : 0, 1887866033, 1899684957, -198845903) != 0) {
            return Color.WHITE;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }

    public final void updateScrollSpeed() {
        float factor = (playbackSpeedFactor > ConstEncrypt.c(1688774722, -1391276651)) ? playbackSpeedFactor : 1.0f;
        // Higher playback speed lowers the engine factor. For example, baseSpeed 6 at factor 2
        // gives 3, and Math.max then applies a lower bound.
        float effectiveSpeed = baseSpeed / factor;
        setScrollSpeedFactor(Math.max(effectiveSpeed, ConstEncrypt.c(979445968, -203731705)));
    }

    public final void setupDefaults() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // textSizePx is converted from dp using the display metrics, so it scales with screen
        // density.
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-295247714, 1516720707), dm);
        baseSpeed = ConstEncrypt.c(-292261530, 619423197);
        updateScrollSpeed();

        setScaleTextSize(1.0f);
        // This call goes through setDanmakuRegion's state gate, so the region is applied only when
        // that gate returns 0.
        setDanmakuRegion(2);
        setPreventOverlapping(true);
        setDanmakuMargin(5);

        int padding = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-1853938919, 633770436), dm));
        setPadding(0, padding);
        setDrawingCacheEnabled(true);
        setStrokeWidth(ConstEncrypt.c(794112380, -1702067295));
        setTextStrokeEnabled(true);
        setTextStrokeColor(ConstEncrypt.a(1251610867, 1073979950));
        // start() is called last, after text size, speed, region, padding and stroke are all
        // configured.
        start();
    }
}
