/*
 * Shows a capped list of prizes in a 3 by 3 grid of cells around a central GO button, and runs a
 * spin that highlights one ring cell after another until it stops. setPrizes copies the list and
 * bindPrizes writes titles, sub lines and icons into the per-cell views. startSpin runs spinStep
 * once and then posts it repeatedly through postDelayed; each step updates activeIndex and
 * repaints all cells through refreshCellStates. Grid slots are numbered row by row and are a
 * separate index space from ring positions, joined by CELL_INDEX_MAP: cellViews is indexed by
 * slot, while the cell part arrays and prizes are indexed by ring position. Several methods first
 * query a native state and return early when it is non-zero.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.ResourceInfo;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;

import kotlin.ranges.RangesKt;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LotteryGridView extends GridLayout {

    /**
     * Called once when a spin reaches its final step; the stored reference is cleared before the
     * call.
     */
    public interface SpinEndListener { void onSpinEnd(); }
    /**
     * Receives the GO taps that onGoClicked lets through; the view never starts a spin from a tap
     * on its own.
     */
    public interface GoClickListener { void onGoClick(); }

    /**
     * Used as both the row and the column count, and to split a slot index into row and column in
     * onLayout.
     */
    private static final int COLUMNS = 3;

    // ring position -> grid slot
    public static final int[] CELL_INDEX_MAP;

    static {
        // The literal entries put ring positions 0, 1 and 2 on slots 0, 1 and 2, ring position 3
        // on slot 5, and one computed index on slot 3. Every slot other than the centre must
        // appear here, because initViews uses the ring position from indexOfCell as an array
        // index.
        int[] map = new int[ConstEncrypt.a(2023747800, -1928969715)];
        map[0] = 0;
        map[1] = 1;
        map[2] = 2;
        map[3] = 5;
        map[4] = ConstEncrypt.a(668048287, -767022774);
        map[5] = ConstEncrypt.a(1571837349, -1473648769);
        map[ConstEncrypt.a(-83441630, 245332729)] = ConstEncrypt.a(-1212196448, 1109846907);
        map[ConstEncrypt.a(744136679, -641520323)] = 3;
        CELL_INDEX_MAP = map;
    }

    /**
     * Holds at most a fixed number of the prizes passed to setPrizes; the prize at index i belongs
     * to ring position i.
     */
    public final List<ResourceInfo> prizes = new ArrayList<>();
    /**
     * Indexed by grid slot. It holds the GO button in the centre slot and the inflated cells
     * elsewhere, and onMeasure and onLayout walk it.
     */
    public final View[] cellViews;
    /**
     * This array and the three after it are indexed by ring position, not by slot, so a spin
     * step's cellIndex and a prize index address them directly. An entry stays null if initViews
     * returned early.
     */
    public final View[] cellRoots;
    public final TextView[] titleViews;
    public final TextView[] subViews;
    public final ImageView[] iconViews;
    /**
     * Only used to pick the number of laps for each spin.
     */
    public final Random random = new Random();

    public BoldTextView goButton;
    /**
     * Holds the posted Runnable for the next spin step. cancelSpin removes it and clears the
     * field, and onDetachedFromWindow puts it back.
     */
    public Runnable pendingSpinStep;
    public SpinEndListener spinEndListener;
    public GoClickListener goClickListener;
    public Vibrator vibrator;
    /**
     * Set by setGoClickable; it only gates the button while no spin is running.
     */
    public boolean goEnabled = true;

    /**
     * The ring position highlighted by the latest step, or -1 before any spin. startSpin begins
     * from it, so each spin continues from where the previous one was last highlighted.
     */
    public int activeIndex = -1;
    /**
     * The ring position where the last spin ended. It is reset to -1 when a spin starts, so no
     * stop cell is painted during the spin.
     */
    public int stopIndex = -1;

    /**
     * Gap in pixels, set in initViews. cellSize is set in onMeasure and read by onLayout and
     * updateTextSizes; it is 0 until the first measure.
     */
    public int cellGap;
    public int cellSize;
    public int primaryColor;

    /**
     * True from startSpin until the final step runs. cancelSpin does not change it.
     */
    public boolean spinning;

    public LotteryGridView(Context context) {
        super(context);
        // The part arrays are created before initViews, which fills them; all three constructors
        // keep this order.
        cellViews = new View[ConstEncrypt.a(720080457, -546161507)];
        cellRoots = new View[ConstEncrypt.a(575658587, -673814386)];
        titleViews = new TextView[ConstEncrypt.a(-1233199701, 1139240830)];
        subViews = new TextView[ConstEncrypt.a(499122402, -396774857)];
        iconViews = new ImageView[ConstEncrypt.a(-203323537, 108541370)];
        initViews();
    }

    public LotteryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellViews = new View[ConstEncrypt.a(1196328474, -1294519090)];
        cellRoots = new View[ConstEncrypt.a(-1037814625, 935167562)];
        titleViews = new TextView[ConstEncrypt.a(-441847361, 271598442)];
        subViews = new TextView[ConstEncrypt.a(1474489089, -1568974380)];
        iconViews = new ImageView[ConstEncrypt.a(-1580828189, 1415564086)];
        initViews();
    }

    public LotteryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cellViews = new View[ConstEncrypt.a(-2122582799, 1960986149)];
        cellRoots = new View[ConstEncrypt.a(-357950921, 523479266)];
        titleViews = new TextView[ConstEncrypt.a(73953652, -235813983)];
        subViews = new TextView[ConstEncrypt.a(-962886950, 855781391)];
        iconViews = new ImageView[ConstEncrypt.a(1874010845, -1708486648)];
        initViews();
    }

    public void setGoClickListener(GoClickListener listener) {
        goClickListener = listener;
    }

    /**
     * On the early return, neither goEnabled nor the button changes.
     */
    public void setGoClickable(boolean clickable) {
        // bail out on a non-zero native state
        int state = JniBridge.x(395473928);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        goEnabled = clickable;
        updateGoButton();
    }

    public boolean isSpinning() { return spinning; }

    public final void initViews() {
        // bail out on a non-zero native state
        int state = JniBridge.x(1387291982);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        // Row and column counts are set for GridLayout, but onMeasure and onLayout below size and
        // place the cells themselves.
        setColumnCount(COLUMNS);
        setRowCount(COLUMNS);
        setUseDefaultMargins(false);
        // Clipping is turned off so that cells scaled up or raised by setCellActive and pulseCell
        // can draw past their bounds.
        setClipChildren(false);
        setClipToPadding(false);
        // This may be null; vibrate returns without acting when it is.
        vibrator = ContextCompat.getSystemService(getContext(), Vibrator.class);
        cellGap = dpToPx(ConstEncrypt.a(-1931117883, 2038220830));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each slot gets exactly one child, added in slot order, so the child order matches
        // cellViews.
        for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(-1859206266, 1689743698), -302765413, 1804866147, 1945733669); i++) {
            View cell;
            // the centre slot holds the GO button
            if (JniBridge.jeq(i, 4, -1278180513, 202551192, 1247518234)) {
                goButton = new BoldTextView(getContext());
                goButton.setGravity(ConstEncrypt.a(-1204720710, 1302911350));
                goButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(1108054709, -164487064));
                goButton.setBoldStrokeWidth(ConstEncrypt.c(-361819448, 544894168));
                goButton.setTextColor(ContextCompat.getColor(getContext(), R.color.player2_on_primary));
                goButton.setBackgroundResource(R.drawable.bg_mine2_pill);
                goButton.setText(StringEncrypt.r(new int[] { 53792, 27468 }, 467455430));
                goButton.setOnClickListener(this::onGoClicked);
                cell = goButton;
            } else {
                int cellIndex = indexOfCell(i);
                // Inflated with attachToRoot false and added by addView below, so the returned
                // view is the cell itself and not this grid.
                cell = inflater.inflate(R.layout.item_lottery_grid_cell, this, false);
                // A slot missing from CELL_INDEX_MAP gives -1 here, and the array store then
                // throws.
                cellRoots[cellIndex] = cell.findViewById(R.id.cell_root);
                titleViews[cellIndex] = cell.findViewById(R.id.tv_cell_title);
                subViews[cellIndex] = cell.findViewById(R.id.tv_cell_sub);
                iconViews[cellIndex] = cell.findViewById(R.id.iv_cell_icon);
            }
            cellViews[i] = cell;
            addView(cell);
        }
    }

    /**
     * Reverse lookup: it scans ring positions in order, returns the first whose CELL_INDEX_MAP
     * entry is matched against the slot, and returns -1 after a full scan with no match.
     */
    public static int indexOfCell(int slot) {
        for (int i = 0; !JniBridge.jge(i, CELL_INDEX_MAP.length, 1827900307, -706779645, 1286954829); i++) {
            if (JniBridge.jeq(CELL_INDEX_MAP[i], slot, 114855385, -479456996, 271396376)) {
                return i;
            }
        }
        return -1;
    }

    public void setPrizes(List<ResourceInfo> prizes) {
        // The list is cleared before copying, so a shorter list leaves placeholder cells rather
        // than stale prizes.
        this.prizes.clear();
        int count = Math.min(ConstEncrypt.a(-865258083, 972326728), prizes.size());
        for (int i = 0; !JniBridge.jge(i, count, -863430284, -1756206861, -1371356326); i++) {
            this.prizes.add(prizes.get(i));
        }
        // Colors are refreshed here only while attached; onAttachedToWindow refreshes them on
        // attach anyway. bindPrizes runs on every call.
        if (JniBridge.ji(isAttachedToWindow() ? 1 : 0, -128465957, 1515215693, 1469983307) != 0) {
            refreshTextColors();
        }
        bindPrizes();
    }

    /**
     * Ignored while a spin runs or while no prizes are set, so repeated calls cannot restart a
     * spin midway.
     */
    public void startSpin(int winnerIndex, SpinEndListener listener) {
        if (JniBridge.ji(spinning ? 1 : 0, 278162165, 655732200, -1038584384) == 0
                && JniBridge.ji(prizes.isEmpty() ? 1 : 0, 2073606942, 2056369610, -191841271) == 0) {
            // Removes any leftover posted step and stops cell animations before the new spin state
            // is set.
            cancelSpin();
            // winnerIndex is clamped to a range derived from prizes.size(), and a second check can
            // then replace it with a fixed ring position.
            winnerIndex = RangesKt.coerceIn(winnerIndex, 0, JniBridge.g(prizes.size(), 1));
            if (!JniBridge.jlt(winnerIndex, ConstEncrypt.a(663488261, -770329136), 1107115568, 1554761340, -389068143)) {
                winnerIndex = ConstEncrypt.a(-1546434463, 1447754427);
            }
            spinEndListener = listener;
            spinning = true;
            stopIndex = -1;
            updateGoButton();
            // The first spin starts from ring position 0; later spins start from the cell the
            // previous spin highlighted last.
            final int startIndex = Math.max(activeIndex, 0);
            // nextInt(2) returns 0 or 1, so laps is 3 or 4. Together with the offset between
            // startIndex and winnerIndex, this gives totalSteps.
            int laps = random.nextInt(2) + 3;
            int offset = JniBridge.f(winnerIndex - startIndex, ConstEncrypt.a(-1612033526, 1785979103))
                    % ConstEncrypt.a(1072391314, -898443705);
            int totalSteps = JniBridge.f(JniBridge.h(laps, ConstEncrypt.a(-1235951550, 1137529495)), offset);
            // Step 0 runs inside this call; every later step is posted.
            spinStep(0, startIndex, totalSteps);
        }
    }

    /**
     * Stops posted work and animations but not the spin state: spinning, activeIndex and stopIndex
     * keep their values, and onDetachedFromWindow relies on this to resume a spin.
     */
    public final void cancelSpin() {
        // bail out on a non-zero native state
        int state = JniBridge.x(1542290395);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        if (JniBridge.jo(pendingSpinStep, 152981823, -188209716, 139445806) != null) {
            removeCallbacks(pendingSpinStep);
            pendingSpinStep = null;
        }
        // Cancelling every cell root's animation also ends any pulse started by pulseCell.
        for (int i = 0; !JniBridge.jge(i, cellRoots.length, 155877445, -1172569181, 1187983675); i++) {
            View root = cellRoots[i];
            if (JniBridge.jo(root, 332064850, 125148418, -517552243) != null) root.animate().cancel();
        }
    }

    /**
     * Repaints every cell, not just the old and new ones, so the previous highlight is cleared in
     * the same pass.
     */
    private void setActivePath(int cellIndex) {
        activeIndex = cellIndex;
        refreshCellStates();
    }

    /**
     * This is the target of the posted Runnable; each call moves the step count on by one.
     */
    public final void advanceSpin(int step, int startIndex, int totalSteps) {
        spinStep(step + 1, startIndex, totalSteps);
    }

    /**
     * Each call highlights one ring position derived from startIndex + step, may vibrate near the
     * end, and then either finishes the spin or posts the next call.
     */
    public final void spinStep(int step, int startIndex, int totalSteps) {
        int cellIndex = JniBridge.k(startIndex + step, ConstEncrypt.a(685540740, -582666415));
        setActivePath(cellIndex);
        // remaining is the number of steps left. Vibration happens only inside a window of
        // remaining values near the end, with the duration picked by comparing remaining with 3.
        int remaining = totalSteps - step;
        if (!JniBridge.jlt(remaining, 1, 802038840, 1623683948, -1164909175)
                && !JniBridge.jgt(remaining, ConstEncrypt.a(1346575850, -1512394946), 1598314021, 838939455, -1730357305)) {
            vibrate(!JniBridge.jgt(remaining, 3, 975192127, -1234359267, 2043993855)
                    ? ConstEncrypt.a(-1482704707, 1376127608) : ConstEncrypt.a(-873806677, 1047754360));
        }
        if (!JniBridge.jlt(step, totalSteps, -1202330043, 1724441088, 721729176)) {
            // spinning is cleared and stopIndex set before refreshCellStates, so the stop cell is
            // painted rather than the moving highlight. pulseCell comes after the repaint because
            // setCellActive cancels animations.
            spinning = false;
            stopIndex = cellIndex;
            refreshCellStates();
            pulseCell(cellIndex);
            updateGoButton();
            // The field is cleared before the call and spinning is already false, so a listener
            // that calls startSpin is accepted and the new listener it stores is not wiped.
            if (JniBridge.jo(spinEndListener, -494486399, 1746048871, 2131597627) != null) {
                SpinEndListener done = spinEndListener;
                spinEndListener = null;
                done.onSpinEnd();
            }
            return;
        }
        // Copies captured by the lambda for the next step.
        final int finalStep = step;
        final int finalStartIndex = startIndex;
        final int finalTotalSteps = totalSteps;
        // The pending step is kept so cancelSpin can remove it. Starting a new spin cancels it;
        // detaching holds it until the view is attached again, so no step runs on a detached view.
        pendingSpinStep = () -> advanceSpin(finalStep, finalStartIndex, finalTotalSteps);
        postDelayed(pendingSpinStep, stepDelay(step, totalSteps));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme may differ from when colors were last resolved, so they are read again before
        // any held spin resumes.
        refreshTextColors();
        // A spin held by onDetachedFromWindow goes on from the step it had reached. The step is
        // removed first in case it was posted while detached and has just been queued again.
        if (spinning && pendingSpinStep != null) {
            removeCallbacks(pendingSpinStep);
            post(pendingSpinStep);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A configuration change such as a switch to night mode can change the theme's
        // colorPrimary and the color resources, so text colors and cell backgrounds are applied
        // again.
        super.onConfigurationChanged(newConfig);
        refreshTextColors();
        refreshCellStates();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pending steps and animations are stopped before detaching so none run on a detached
        // view. The pending step is kept for onAttachedToWindow to resume the spin.
        Runnable heldStep = pendingSpinStep;
        cancelSpin();
        pendingSpinStep = heldStep;
        super.onDetachedFromWindow();
    }

    public final void refreshTextColors() {
        // primaryColor is refreshed on every call. Only titles that have a prize at the same ring
        // position are recolored; placeholder titles keep the color bindPrizes gave them.
        primaryColor = resolveThemeColor(getContext(), R.attr.colorPrimary, R.color.theme_blue_primary);
        for (int i = 0; !JniBridge.jge(i, titleViews.length, 519012928, -1598674563, 1270880736); i++) {
            if (JniBridge.jo(titleViews[i], 22232842, -1269265666, 1083311913) == null
                    || JniBridge.jge(i, prizes.size(), 1602370962, -1261316509, 516577580)) continue;
            titleViews[i].setTextColor(prizeColor(prizes.get(i).level));
        }
    }

    // falls back to the given color when the attribute is missing or not a color value
    public static int resolveThemeColor(Context context, int attr, int fallbackColorRes) {
        // resolveAttribute is called with resolveRefs true, so a reference attribute is followed
        // to its target. A resource id found there is loaded through ContextCompat; otherwise the
        // value's type must pass a range check before data is returned as the color.
        TypedValue value = new TypedValue();
        if (JniBridge.ji(context.getTheme().resolveAttribute(attr, value, true) ? 1 : 0, 2123362252, 221216182,
                -2043076441) != 0) {
            if (JniBridge.ji(value.resourceId, 293523506, 2001434145, -1817439026) != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            if (!JniBridge.jlt(value.type, ConstEncrypt.a(-1931474854, 2038020763), -25531866, 1936547666, 2022606761)
                    && !JniBridge.jgt(value.type, ConstEncrypt.a(423807665, -321161101), 808994452, -477393350,
                    640318067)) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }

    public final void bindPrizes() {
        // bail out on a non-zero native state
        int state = JniBridge.x2(1576864936);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        // Loops over ring positions and binds prize i to ring position i. Positions past the end
        // of prizes get placeholder text, the mine2_sub color, fixed visibilities for the sub line
        // and icon, and a dimmed title.
        for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(2011722715, -2106474226), -582711206, 698794989, 24901994); i++) {
            TextView title = titleViews[i];
            // sub is used without its own null check, so any cell that has a title view must also
            // provide tv_cell_sub.
            TextView sub = subViews[i];
            ImageView icon = iconViews[i];
            if (JniBridge.jo(title, -29897811, -440941517, -300303037) == null) continue;
            if (JniBridge.jge(i, prizes.size(), -541236123, 1886581664, 1515595032)) {
                title.setText(StringEncrypt.r(new int[] { 62067 }, 467455430));
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_sub));
                sub.setVisibility(ConstEncrypt.a(-1517165273, 1342724082));
                if (JniBridge.jo(icon, -79443610, 684706529, 638955866) != null) {
                    icon.setVisibility(ConstEncrypt.a(137203747, -38526218));
                }
                title.setAlpha(ConstEncrypt.c(1236229427, -2105156387));
                continue;
            }
            ResourceInfo prize = prizes.get(i);
            // Only tags.length is read without a check, so a prize whose tags array is null cannot
            // be bound.
            String[] tags = prize.tags;
            // The title shows the first tag, or the name when there are no tags. The second tag, when
            // present and non-empty, becomes the sub line.
            String subLine = tags.length > 0 ? tags[0] : prize.name;
            String itemType = !JniBridge.jle(tags.length, 1, -578844775, 97771924, 758502608) ? prize.tags[1] : null;
            title.setText(subLine);
            title.setTextColor(prizeColor(prize.level));
            if (JniBridge.jo(icon, 11247011, -1653482432, 1749283646) != null) {
                icon.setImageResource(getPrizeIcon(prize.level));
                icon.setVisibility(VISIBLE);
            }
            if (JniBridge.jo(itemType, 1404236591, 1341650358, -371411900) != null
                    && JniBridge.ji(itemType.isEmpty() ? 1 : 0, 72624188, -880706672, 978116977) == 0) {
                sub.setVisibility(VISIBLE);
                sub.setText(itemType);
            } else {
                sub.setVisibility(ConstEncrypt.a(-1058960138, 897072675));
            }
            // Alphas are reset here because an earlier placeholder pass may have dimmed the title.
            title.setAlpha(1.0F);
            sub.setAlpha(1.0F);
        }
        // The highlight is repainted after binding, so the active or stop cell stays marked.
        refreshCellStates();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // bail out on a non-zero native state
        int state = JniBridge.x1(996254067);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        // Text sizes depend on cellSize from the last onMeasure, so they are updated before the
        // cells are placed. super.onLayout is not called, so GridLayout's own placement does not
        // apply and padding is not taken into account.
        updateTextSizes();
        for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(1032359055, -938394021), -1519057424, 725185127, 2077607242); i++) {
            // For slot 5 this gives row 1, column 2; slot 4, the GO button, lands at row 1, column
            // 1, the centre.
            int row = i / COLUMNS;
            int col = i % COLUMNS;
            int left = JniBridge.h(col, cellSize + cellGap);
            int top = JniBridge.h(row, cellSize + cellGap);
            View cell = cellViews[i];
            if (JniBridge.jo(cell, -1709727752, 1512543323, 900315518) != null) {
                cell.layout(left, top, JniBridge.f(left, cellSize), cellSize + top);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Depending on the width mode check, a fixed dp width can replace the given size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (JniBridge.ji(MeasureSpec.getMode(widthMeasureSpec), -1582137969, -670161544, -1943672278) == 0) {
            width = dpToPx(ConstEncrypt.a(-109446059, 216027044));
        }
        // cellSize and height are both derived from width, cellGap and COLUMNS through JniBridge
        // helpers.
        cellSize = JniBridge.j(JniBridge.g(width, JniBridge.h(cellGap, 2)), COLUMNS);
        int height = JniBridge.f(JniBridge.h(cellSize, COLUMNS), JniBridge.h(cellGap, 2));
        // Every non-null cell, the GO button included, is measured with this one spec in both
        // directions.
        int childSpec = MeasureSpec.makeMeasureSpec(cellSize, ConstEncrypt.a(1922655703, -956246262));
        for (int i = 0; !JniBridge.jge(i, cellViews.length, 1982898991, -1734318219, 453604999); i++) {
            View cell = cellViews[i];
            if (JniBridge.jo(cell, -1083083686, -271932037, -1524472836) != null) cell.measure(childSpec, childSpec);
        }
        // super.onMeasure is not called, so GridLayout's own measurement never runs for these
        // children.
        setMeasuredDimension(width, height);
    }

    /**
     * For example, 8 dp at density 2.75 is 22 px, and 3 dp gives 8.25, which rounds to 8.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void updateTextSizes() {
        // Before the first measure, cellSize is 0 and the text keeps its inflated sizes.
        if (cellSize <= 0) return;
        // Working in dp keeps text in proportion to the cell on any density. A 270 px cell at
        // density 3 is 90 dp, and both sizes scale with that value before being clamped to their
        // limits.
        float cellDp = cellSize / getResources().getDisplayMetrics().density;
        float titleSp = RangesKt.coerceIn(ConstEncrypt.c(-1650887245, 1443863367) * cellDp, ConstEncrypt.c(1967796757, -1048346424),
                ConstEncrypt.c(-998396053, 1885609398));
        float subSp = RangesKt.coerceIn(cellDp * ConstEncrypt.c(-1874447171, 1480507854), ConstEncrypt.c(132562668, -1286140879),
                ConstEncrypt.c(658911586, -1818786881));
        for (int i = 0; !JniBridge.jge(i, titleViews.length, -1738032323, 1934600645, 514957349); i++) {
            TextView tv = titleViews[i];
            if (JniBridge.jo(tv, 1086145989, -1264096627, 25402773) != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSp);
        }
        for (int i = 0; !JniBridge.jge(i, subViews.length, 1169629878, -1802981205, 614867136); i++) {
            TextView tv = subViews[i];
            if (JniBridge.jo(tv, -928831933, -1705412666, -1486625960) != null) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, subSp);
        }
    }

    public final int prizeColor(int level) {
        // bail out on a non-zero native state
        int state = JniBridge.x(-1013334198);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return 0;
        }
        // The level is checked against 3 to choose between mine2_gold and mine2_ink. On the early
        // return the color is 0, which setTextColor treats as fully transparent.
        return ContextCompat.getColor(getContext(),
                !JniBridge.jlt(level, 3, 1558223171, -1291688003, 444288035) ? R.color.mine2_gold : R.color.mine2_ink);
    }

    public static int getPrizeIcon(int level) {
        // bail out on a non-zero native state
        int state = JniBridge.x1(-1261326837);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return 0;
        }
        // Non-positive levels get the clover. The check against 3 matches the one in prizeColor,
        // so trophy icons go with gold titles and all other levels get the coin.
        if (level <= 0) return R.drawable.lot2_ic_clover;
        if (!JniBridge.jlt(level, 3, -1905370713, -761817475, -1453294329)) return R.drawable.lot2_ic_trophy;
        return R.drawable.ic_integral2_coin;
    }

    public final void pulseCell(int cellIndex) {
        // bail out on a non-zero native state
        int state = JniBridge.x2(-1138271601);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        // Out-of-range ring positions are ignored, including -1 when there is no stop cell.
        if (cellIndex < 0
                || !JniBridge.jlt(cellIndex, ConstEncrypt.a(-1848343868, 1682780177), 1339608240, 607902601, -1636129308)) return;
        View cell = cellRoots[cellIndex];
        if (JniBridge.jo(cell, -29449888, 1752942210, 1675416895) == null) return;
        // Any running animation is cancelled and the start scale and elevation are set at once, so
        // each pulse starts from the same state.
        cell.animate().cancel();
        cell.setScaleX(ConstEncrypt.c(-159407432, 1013038705));
        cell.setScaleY(ConstEncrypt.c(1440173602, -1614195989));
        cell.setTranslationZ(dpToPx(ConstEncrypt.a(-410701088, 303857723)));
        // The second stage is chained through withEndAction, which runs only when the first stage
        // ends normally; cancelling it, as setCellActive does, skips the second stage.
        cell.animate()
                .scaleX(ConstEncrypt.c(-1265072893, 2123775459))
                .scaleY(ConstEncrypt.c(1925313313, -1194374207))
                .setDuration(ConstEncrypt.b(-1902082151549786023L, -9077737767519512016L))
                .setInterpolator(new OvershootInterpolator(ConstEncrypt.c(-189747281, 1097407858)))
                .withEndAction(() -> cell.animate()
                        .scaleX(ConstEncrypt.c(90725641, -814333504))
                        .scaleY(ConstEncrypt.c(-1458456267, 1661969916))
                        .setDuration(ConstEncrypt.b(-897346722399532748L, -7776330974272783543L))
                        .setInterpolator(new DecelerateInterpolator())
                        .start())
                .start();
    }

    /**
     * The view does not call startSpin itself; the listener gets the tap and decides what to do.
     */
    public final void onGoClicked(View v) {
        if (JniBridge.ji(goEnabled ? 1 : 0, -1230823750, -1214160232, -191115521) != 0
                && JniBridge.ji(spinning ? 1 : 0, 892688685, 1752037479, -1463741545) == 0
                && JniBridge.jo(goClickListener, 382733173, -842471268, 780226868) != null) {
            goClickListener.onGoClick();
        }
    }

    public final void updateGoButton() {
        // bail out on a non-zero native state
        int state = JniBridge.x2(617372329);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        // Returns when the button was never created because initViews returned early.
        if (JniBridge.jo(goButton, -1258493531, -1224115303, -160685855) == null) return;
        // Text, size, alpha and the enabled state are each chosen from spinning first and
        // goEnabled second, so an idle but disabled button is dimmed differently from a spinning
        // one.
        goButton.setText(JniBridge.ji(spinning ? 1 : 0, 1141286554, -700552926, 1738636645) != 0
                ? StringEncrypt.r(new int[] { 53806, 27469, 41075 }, 467455430)
                : StringEncrypt.r(new int[] { 53792, 27468 }, 467455430));
        goButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                JniBridge.ji(spinning ? 1 : 0, -378169224, 1027117580, 567589033) != 0
                        ? ConstEncrypt.c(66706076, -1210030015) : ConstEncrypt.c(-323663281, 1485633682));
        goButton.setAlpha(JniBridge.ji(spinning ? 1 : 0, 490091317, 286630365, -105242571) != 0
                ? ConstEncrypt.c(-725133632, 503807367)
                : (JniBridge.ji(goEnabled ? 1 : 0, 446682688, 1715166358, -1992476661) != 0
                        ? 1.0F : ConstEncrypt.c(1184235169, -1915009471)));
        goButton.setEnabled(JniBridge.ji(spinning ? 1 : 0, -388182129, 1894654916, 1839947414) == 0
                && JniBridge.ji(goEnabled ? 1 : 0, 1487373575, -1932744131, 569548263) != 0);
    }

    public final void refreshCellStates() {
        // bail out on a non-zero native state
        int state = JniBridge.x2(-1369139222);
        if (state != 0) {
            switch (state) {
                case 1: bj8.qx(); break;
                case 2: zq7.qx(); break;
                case 3: aj8.qx(); break;
                default: yq7.qx(); break;
            }
            return;
        }
        for (int i = 0; !JniBridge.jge(i, ConstEncrypt.a(1539640566, -1369653725), 1754807063, 1591865165, -1008703865); i++) {
            View root = cellRoots[i];
            if (JniBridge.jo(root, 2041099954, 1078888243, -864058532) != null) {
                // During a spin a cell is compared with activeIndex, and when idle with stopIndex.
                // Because startSpin resets stopIndex to -1, the old stop cell does not show during
                // the next spin.
                setCellActive(root, JniBridge.ji(spinning ? 1 : 0, 1669675333, -1372234625, 942266343) != 0
                        && JniBridge.jeq(i, activeIndex, -599797103, -1236956299, -1612453063)
                        || JniBridge.ji(spinning ? 1 : 0, -36777213, -1732316423, -1863740633) == 0
                        && JniBridge.jeq(i, stopIndex, 2035736265, -1239738928, 987003332));
            }
        }
    }

    public final void setCellActive(View cellRoot, boolean active) {
        cellRoot.setBackgroundResource(JniBridge.ji(active ? 1 : 0, 897969127, 1510347773, -1709552953) != 0
                ? R.drawable.lot2_bg_cell_active : R.drawable.lot2_bg_cell);
        // Any animation is cancelled first so that a running pulse cannot overwrite the scale set
        // here.
        cellRoot.animate().cancel();
        float targetScale = JniBridge.ji(active ? 1 : 0, 600335873, -1971288691, 1557221713) != 0
                ? ConstEncrypt.c(-1054420337, 188272198) : 1.0F;
        cellRoot.setScaleX(targetScale);
        cellRoot.setScaleY(targetScale);
        // Active cells are raised by 4 dp, and the unclipped parent set up in initViews lets that
        // shadow show.
        cellRoot.setTranslationZ(JniBridge.ji(active ? 1 : 0, -867299524, -510143427, -666867236) != 0 ? dpToPx(4) : 0.0F);
    }

    public final void vibrate(int durationMs) {
        if (JniBridge.jo(vibrator, -1484013450, 1740359689, 900315810) == null
                || JniBridge.ji(vibrator.hasVibrator() ? 1 : 0, -271929086, 608740205, 1041998002) == 0) return;
        // Newer SDK levels use VibrationEffect with an amplitude derived from the duration.
        // createOneShot rejects an amplitude of 0, which the lower clamp bound of 1 rules out.
        // Older levels use the deprecated vibrate(long).
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(82213414, -243283743), 58879996, 366776750, -473478001)) {
            int amplitude = RangesKt.coerceIn(JniBridge.h(durationMs, ConstEncrypt.a(1797107378, -1635509145)), 1,
                    ConstEncrypt.a(1643336766, -1804933604));
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, amplitude));
        } else {
            vibrator.vibrate(durationMs);
        }
    }

    // delay before the next step, growing as the spin nears its end
    public final long stepDelay(int step, int totalSteps) {
        // delta is derived from totalSteps and step and falls into one of five bands. The first
        // band uses a fixed delay, the next two add a base to a term computed from delta, and the
        // last two use fixed delays.
        int delta = JniBridge.g(totalSteps, step);
        long delay;
        if (!JniBridge.jgt(delta, 1, 2114573155, -1597694192, 727023278)) {
            delay = ConstEncrypt.b(2347734963947284049L, 5119400107880355232L);
        } else if (!JniBridge.jgt(delta, 3, -129410423, -1412217814, -1509708674)) {
            delay = JniBridge.u(ConstEncrypt.b(8960362378383036950L, 2001443073796743285L),
                    JniBridge.w(JniBridge.g(3, delta), ConstEncrypt.b(-1672662760818507899L, -8118136556663157393L)));
        } else if (!JniBridge.jgt(delta, ConstEncrypt.a(-268782483, 442697398), 1757945176, -1533058791, 969854620)) {
            delay = JniBridge.u(ConstEncrypt.b(-2227778917808351956L, -8752111301616703585L),
                    JniBridge.w(ConstEncrypt.a(1394024583, -1500605860) - delta,
                            ConstEncrypt.b(-1553546402906119736L, -8219168259268127949L)));
        } else if (!JniBridge.jgt(delta, ConstEncrypt.a(-652151948, 750338469), 753428385, -920515894, 273932214)) {
            delay = ConstEncrypt.b(-182763159854095859L, -7284108286607503210L);
        } else {
            delay = ConstEncrypt.b(-1674612313408064088L, -8116186652092102817L);
        }
        return delay;
    }
}
