/*
 * Builds a grid of avatar-frame tiles inside the given LinearLayout, then restyles those tiles
 * from the caller's current frame and level frame. The constructor fills frameIds with two fixed
 * entries followed by AvatarFrameUtils.FRAMES and inflates one tile per id into horizontal rows.
 * It adds each tile to tileViews in the same order, so index i of tileViews belongs to index i of
 * frameIds. refreshTileStates depends on that pairing and uses isUnlocked and stateText for each
 * tile. A tile click passes that tile's own id straight to the listener.
 */
package com.video.activity;

import android.aj8;
import android.AppContext;
import android.bj8;
import android.content.Context;
import android.AvatarFrameUtils;
import android.graphics.drawable.GradientDrawable;
import android.ThemeColors2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

/**
 * 頭像框選擇器，每列 4 格。
 */
public final class AvatarFramePicker {

    /**
     * Receives the id of the tapped tile, including the fixed ids -1 and 0; the click handler does
     * not check isUnlocked first, so taps on dimmed, locked tiles are delivered too.
     */
    public interface OnFrameClickListener {
        void onFrameSelected(int frameId);
    }

    public final Context context;
    /**
     * The level and the two entitlement flags are fixed at construction and read by isUnlocked and
     * countUnlocked, so a change in either one needs a new picker.
     */
    public final int userLevel;
    public final boolean vipUnlocked;
    public final boolean premiumUnlocked;
    /**
     * Ids in display order; refreshTileStates reads this list by index alongside tileViews.
     */
    public final List<Integer> frameIds = new ArrayList<>();
    public final List<View> tileViews = new ArrayList<>();

    public AvatarFramePicker(LinearLayout grid, String avatarUrl, int userLevel,
                             boolean vipUnlocked, boolean premiumUnlocked,
                             OnFrameClickListener listener) {
        this.context = grid.getContext();
        this.userLevel = userLevel;
        this.vipUnlocked = vipUnlocked;
        this.premiumUnlocked = premiumUnlocked;

        // The two fixed entries, -1 and 0, always come before the frames from AvatarFrameUtils.FRAMES. The list is
        // therefore never empty, and at least one row is always built.
        frameIds.add(-1);
        frameIds.add(0);
        int[] frames = AvatarFrameUtils.FRAMES;
        int length = frames.length;
        // Copies the ids of FRAMES in array order; duplicate ids in FRAMES would produce duplicate
        // tiles.
        for (int i = 0; !JniBridge.jge(i, length, -1832361914, -1501559470, -1043212343); i++) frameIds.add(frames[i]);

        // Clearing the grid first lets the same layout be rebuilt without old rows stacking up.
        grid.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout row = null;
        for (int i = 0; !JniBridge.jge(i, frameIds.size(), -51498317, 520300840, 376744262); i++) {
            // A new horizontal row is started whenever this check on i and 4 yields 0; it must do
            // so at i = 0, because row is still null until then and is used by addView below.
            if (JniBridge.ji(JniBridge.k(i, 4), -1712702229, 1327942775, 592790081) == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ConstEncrypt.a(112092589, 214444174)));
            }
            int frameId = frameIds.get(i);
            // Inflated with attachToRoot false so the tile can be added below with its own
            // weighted LayoutParams.
            View tile = inflater.inflate(R.layout.item_avatar_frame_tile, row, false);
            // Width 0 with weight 1 splits each row's width equally among the views in that row.
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(0, ConstEncrypt.a(-853352357, -951800456), 1f);
            // The margin is scaled by screen density and rounded to whole pixels, e.g. 4 × density
            // 2.0 gives 8 px on every side.
            int m = Math.round(ConstEncrypt.c(186006070, -1093695253) * context.getResources().getDisplayMetrics().density);
            tlp.setMargins(m, m, m, m);
            row.addView(tile, tlp);

            ImageView tileAvatar = tile.findViewById(R.id.iv_aft_avatar);
            // Every tile shows the same avatarUrl, with the app's default avatar as placeholder,
            // so tiles differ only in their frame overlay and text.
            com.video.utils.ImageLoader.loadWithPlaceholder(context, avatarUrl, AppContext.getDefaultAvatarRes(context), tileAvatar);
            // Tile -1 previews the frame that AvatarFrameUtils.getDefaultFrame derives from userLevel rather than passing -1
            // itself.
            int previewFrame = JniBridge.jeq(frameId, -1, -1681073617, 1645428027, 205936073)
                    ? AvatarFrameUtils.getDefaultFrame(userLevel) : frameId;
            AvatarFrameUtils.applyFrame((ImageView) tile.findViewById(R.id.iv_aft_frame), null, previewFrame);
            ((TextView) tile.findViewById(R.id.tv_aft_name)).setText(frameLabel(frameId));
            // Locked tiles get the reduced alpha from ConstEncrypt.c, and unlocked tiles stay
            // fully opaque at 1f.
            tile.setAlpha(JniBridge.ji(isUnlocked(frameId) ? 1 : 0, 2068479664, -1637689477, 280042262) == 0 ? ConstEncrypt.c(1038545154, -143421678) : 1f);
            // The lambda captures this iteration's frameId, so each tile reports its own id.
            tile.setOnClickListener(v -> listener.onFrameSelected(frameId));
            tileViews.add(tile);
        }
        // 最後一列不足 4 格時補空白佔位
        int rem = JniBridge.k(frameIds.size(), 4);
        // Filler views with weight 1 keep the tiles in a short last row the same width as in full
        // rows; when rem is 0 the rem > 0 test skips the loop, so no filler is added.
        for (int i = 0; rem > 0 && !JniBridge.jge(i, JniBridge.g(4, rem), -875902202, 917626478, 149071797); i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        }
    }

    /**
     * Ids -1 and 0 get fixed labels. Every other id uses the AvatarFrameUtils.getFrameName text with one substring
     * replaced.
     */
    public static String frameLabel(int frameId) {
        // The fixed labels are returned before AvatarFrameUtils is consulted, so getFrameName is
        // never called for -1 or 0.
        if (JniBridge.jeq(frameId, -1, 1048921784, -958304087, 234718412))
            return StringEncrypt.r(new int[]{22645, 64065, 56496, 36441}, 1213406893);
        if (JniBridge.ji(frameId, -1385092202, 1565764202, 96154401) == 0)
            return StringEncrypt.r(new int[]{39847, 9127, 50637}, 1213406893);
        return AvatarFrameUtils.getFrameName(frameId)
                .replace(StringEncrypt.r(new int[]{35998, 15361, 53183}, 1213406893),
                        StringEncrypt.r(new int[]{}, 1213406893));
    }

    /** 依目前選取的框與等級框更新所有圖塊（選取底色、勾選標記、狀態文字）。 */
    public void refreshTileStates(int currentFrame, int levelFrame) {
        // When JniBridge.x1 returns anything other than 0, one of four handlers runs and the
        // method returns without restyling any tile.
        int guard = JniBridge.x1(-679128006);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // R.color.mine2_ink is passed as the fallback colour for when the theme's colorPrimary
        // cannot be resolved.
        int accent = ThemeColors2.resolveThemeColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, R.color.mine2_ink));
        float radius = ThemeManager.resolveDimension(context, R.dimen.corner_radius_default);
        float density = context.getResources().getDisplayMetrics().density;
        // Indexes tileViews and frameIds together, which relies on the constructor having filled
        // both lists in the same order.
        for (int i = 0; !JniBridge.jge(i, tileViews.size(), 1739401743, -832509440, 1549038290); i++) {
            View tile = tileViews.get(i);
            int frameId = frameIds.get(i);
            // active marks the tile whose id equals levelFrame; it controls the state text, its
            // colour and whether the badge shows.
            boolean active = JniBridge.jeq(frameId, levelFrame, -797295110, 1924286049, 1464977734);
            GradientDrawable selBg = null;
            // Only the tile matching currentFrame gets a background; every other tile is set to
            // null, which clears a highlight left by an earlier refresh.
            if (JniBridge.jeq(frameId, currentFrame, 1150571182, 1059352082, -1909879199)) {
                selBg = new GradientDrawable();
                selBg.setCornerRadius(radius);
                selBg.setColor(ColorUtils.setAlphaComponent(accent, ConstEncrypt.a(-1962158165, 2123523433)));
                // The stroke width is scaled by density but kept at 1 px or more, so it never
                // rounds down to zero on low-density screens.
                selBg.setStroke(Math.max(1, Math.round(ConstEncrypt.c(1189540904, -1931026577) * density)), accent);
            }
            tile.setBackground(selBg);
            TextView state = tile.findViewById(R.id.tv_aft_state);
            state.setText(stateText(frameId, active));
            state.setTextColor(JniBridge.ji(active ? 1 : 0, 1752050491, -2048522146, 403804600) != 0 ? accent : ContextCompat.getColor(context, R.color.mine2_sub));
            tile.findViewById(R.id.iv_aft_badge).setVisibility(JniBridge.ji(active ? 1 : 0, 1043711750, 2078401071, -1337092108) != 0 ? View.VISIBLE : ConstEncrypt.a(-826884560, 992939237));
        }
    }

    /** 0 與 -1 永遠可用，其餘依等級與權益判斷。 */
    public boolean isUnlocked(int frameId) {
        // Every id of 0 or below counts as unlocked, not just -1 and 0. Only positive ids reach
        // AvatarFrameUtils.isUnlocked.
        return frameId <= 0
                || JniBridge.ji(AvatarFrameUtils.isUnlocked(frameId, userLevel, vipUnlocked, premiumUnlocked) ? 1 : 0, -1284775485, -1888252072, -914236346) != 0;
    }

    /**
     * Counts the ids from 1 up to the ConstEncrypt.a bound that AvatarFrameUtils.isUnlocked
     * accepts with the stored level and flags; frameIds is not used, and a nonzero JniBridge.x
     * guard returns 0 without counting.
     */
    public int countUnlocked() {
        int guard = JniBridge.x(1389151347);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return 0;
        }
        int count = 0;
        for (int level = 1; !JniBridge.jgt(level, ConstEncrypt.a(-159530188, 65303032), 138650170, -339776407, 375749774); level++) {
            if (JniBridge.ji(AvatarFrameUtils.isUnlocked(level, userLevel, vipUnlocked, premiumUnlocked) ? 1 : 0, 410634719, 1781310360, -2016618342) != 0) count++;
        }
        return count;
    }

    /**
     * The checks run in order and the first match wins: active beats everything, then ids -1 and
     * 0, then unlocked, then two specific ids, and last a text built from the id, so an active
     * frame always shows the active text.
     */
    public final String stateText(int frameId, boolean active) {
        if (JniBridge.ji(active ? 1 : 0, -1933549101, -1670241459, -450105277) != 0) return StringEncrypt.r(new int[]{39619, 3834, 59860}, 1213406893);
        if (JniBridge.jeq(frameId, -1, -1844130861, 1058128483, 1486666605)) return StringEncrypt.r(new int[]{21568, 15974, 62654, 36441}, 1213406893);
        if (JniBridge.ji(frameId, 778090636, -509455459, 979065292) == 0) return StringEncrypt.r(new int[]{34357, 1273, 65229, 41009}, 1213406893);
        if (JniBridge.ji(isUnlocked(frameId) ? 1 : 0, -676919171, 509450420, 1013129748) != 0) return StringEncrypt.r(new int[]{34904, 61305, 63598}, 1213406893);
        if (JniBridge.jeq(frameId, ConstEncrypt.a(1837021066, -1729690297), -360572322, 1617934523, 2138312760)) return StringEncrypt.r(new int[]{47506, 8843, 59619, 42150}, 1213406893);
        if (JniBridge.jeq(frameId, ConstEncrypt.a(1022163066, -915060042), -1915060933, -1192506802, -1062730328)) return StringEncrypt.r(new int[]{39600, 14486, 59882, 44192}, 1213406893);
        // The fallback puts the numeric frame id between two fixed strings.
        return StringEncrypt.r(new int[]{54758, 27800}, 1213406893) + frameId + StringEncrypt.r(new int[]{54666, 58669, 13048}, 1213406893);
    }
}
