/*
 * Keeps the play-banner timing and width settings in mutable static fields that every caller
 * shares, each seeded from a ConstEncrypt.a constant when the class loads. applyConfig overwrites
 * them from a server AdSettings object, applying a fallback rule per field; saveSettings writes
 * them to a private SharedPreferences file and loadSettings reads them back from the same
 * StringEncrypt.r file name and key arrays. The pick and get helpers turn these fields into random
 * delays, a display time and a scaled width. Several methods first switch on a JniBridge value and
 * go on only when it is 0; any other value calls that branch's handler and returns early or yields
 * 0.
 */
package com.video.ad;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.SharedPreferences;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Random;

public abstract class AdPreferences {

    /**
     * Bounds of the first delay; pickFirstDelay sorts them through pickRandomInRange, so a
     * reversed pair still works.
     */
    public static int playBannerFirstDelayMin = ConstEncrypt.a(2060606486, -1890849057);
    public static int playBannerFirstDelayMax = ConstEncrypt.a(-1588231658, 1422667989);
    /**
     * Feeds getTimeWindowMillis and is the only setting that applyConfig and loadSettings accept
     * as zero without substituting a default.
     */
    public static int playBannerCooldownMinutes = ConstEncrypt.a(1046702165, -872752510);
    /**
     * Bounds for pickPlayBannerCooldown, kept with max at least min by applyConfig and
     * loadSettings.
     */
    public static int playBannerAfterCooldownMin = ConstEncrypt.a(-1188617535, 1287557122);
    public static int playBannerAfterCooldownMax = ConstEncrypt.a(1026431701, -927487948);
    public static int playBannerDisplaySeconds = ConstEncrypt.a(-1812475409, 1718510397);
    public static int playBannerWidthDp = ConstEncrypt.a(1265619802, -1091149653);

    /**
     * Derives its result by passing the cooldown and a ConstEncrypt.b constant to JniBridge.w, so
     * it follows any later change to playBannerCooldownMinutes.
     */
    public static long getTimeWindowMillis() {
        return JniBridge.w(playBannerCooldownMinutes, ConstEncrypt.b(-6642989367219417583L, -4300854522870678288L));
    }

    /**
     * Widens playBannerDisplaySeconds to long only on branch 0; branches 1, 2, 3 and every other
     * value call their handler and return 0, so callers get 0 rather than the setting.
     */
    public static long getBannerDisplaySeconds() {
        switch (JniBridge.x1(1601121370)) {
            case 0:
                return playBannerDisplaySeconds;
            case 1:
                bj8.qx();
                return 0L;
            case 2:
                zq7.qx();
                return 0L;
            case 3:
                aj8.qx();
                return 0L;
            default:
                yq7.qx();
                return 0L;
        }
    }

    public static int pickFirstDelay() { return pickRandomInRange(playBannerFirstDelayMin, playBannerFirstDelayMax); }

    public static int pickPlayBannerCooldown() { return pickRandomInRange(playBannerAfterCooldownMin, playBannerAfterCooldownMax); }

    public static int getBannerWidth() { return playBannerWidthDp; }

    /**
     * Multiplies the width by one constant, then passes the product and a second constant to
     * JniBridge.j; Math.max floors the result at 1, so a zero or negative outcome still gives a
     * width of 1.
     */
    public static int getScaledBannerWidth() {
        return Math.max(1, JniBridge.j(playBannerWidthDp * ConstEncrypt.a(1849804898, -1680311667), ConstEncrypt.a(1515495617, -1345514660)));
    }

    /**
     * Does nothing on a non-zero branch or when the context check yields null.
     */
    public static void loadSettings(Context context) {
        switch (JniBridge.x1(1044514644)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // A null from this context check ends the call before getSharedPreferences is reached,
        // leaving every field unchanged.
        if (JniBridge.jo(context, 853379852, 1641944015, -1499846114) == null) { return; }
        SharedPreferences preferences = context.getSharedPreferences(StringEncrypt.r(new int[]{1620, 48949, 29753, 8962, 57965, 45633, 19688, 1067, 52751, 43379, 28594, 9698, 37820, 53520, 904}, -1084700267), Context.MODE_PRIVATE);
        // Stored values are only read back once the first key exists.
        if (JniBridge.ji(preferences.contains(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28567, 9706, 37805, 53515, 921, 23739, 38634, 57043, 22781, 40157, 54561, 735, 16676}, -1084700267)) ? 1 : 0, 1331215447, -153212589, 1277110233) != 0) {
            // Once the guard passes, each key is read on its own, and any key that is missing
            // takes the constant default given with it.
            playBannerFirstDelayMin = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28567, 9706, 37805, 53515, 921, 23739, 38634, 57043, 22781, 40157, 54561, 735, 16676}, -1084700267), ConstEncrypt.a(987452910, -817699033));
            playBannerFirstDelayMax = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28567, 9706, 37805, 53515, 921, 23739, 38634, 57043, 22781, 40157, 54561, 727, 16690}, -1084700267), ConstEncrypt.a(932036946, -1038847087));
            playBannerCooldownMinutes = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28562, 9708, 37808, 53524, 905, 23696, 38648, 57041, 22737, 40141, 54530, 707, 16702, 38662, 11680}, -1084700267), ConstEncrypt.a(-1269601558, 1103812669));
            playBannerAfterCooldownMin = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28560, 9701, 37803, 53533, 927, 23740, 38624, 57040, 22768, 40128, 54531, 705, 16676, 38702, 11706, 58887}, -1084700267), ConstEncrypt.a(-542709915, 708793766));
            playBannerAfterCooldownMax = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28560, 9701, 37803, 53533, 927, 23740, 38624, 57040, 22768, 40128, 54531, 705, 16676, 38702, 11698, 58897}, -1084700267), ConstEncrypt.a(-855463457, 949689150));
            playBannerDisplaySeconds = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28565, 9706, 37804, 53512, 897, 23710, 38646, 57068, 22777, 40135, 54531, 728, 16686, 38672}, -1084700267), ConstEncrypt.a(626392624, -791917342));
            playBannerWidthDp = preferences.getInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28550, 9706, 37819, 53516, 901, 23739, 38655}, -1084700267), ConstEncrypt.a(1094224975, -1264500802));
            // Raises each max to its min so a stored range cannot be inverted; for example, a
            // stored min of 30 with a max of 10 leaves both at 30.
            playBannerFirstDelayMax = Math.max(playBannerFirstDelayMax, playBannerFirstDelayMin);
            playBannerAfterCooldownMax = Math.max(playBannerAfterCooldownMax, playBannerAfterCooldownMin);
        }
    }

    /**
     * Gated like loadSettings but through JniBridge.x; only branch 0 reaches the write.
     */
    public static void saveSettings(Context context) {
        switch (JniBridge.x(-1218151100)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (JniBridge.jo(context, 1955157788, 1284421702, -845259385) == null) { return; }
        // Uses the same file name and key arrays as loadSettings, so loadSettings can restore what
        // is saved here.
        SharedPreferences.Editor editor = context.getSharedPreferences(StringEncrypt.r(new int[]{1620, 48949, 29753, 8962, 57965, 45633, 19688, 1067, 52751, 43379, 28594, 9698, 37820, 53520, 904}, -1084700267), Context.MODE_PRIVATE).edit();
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28567, 9706, 37805, 53515, 921, 23739, 38634, 57043, 22781, 40157, 54561, 735, 16676}, -1084700267), playBannerFirstDelayMin);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28567, 9706, 37805, 53515, 921, 23739, 38634, 57043, 22781, 40157, 54561, 727, 16690}, -1084700267), playBannerFirstDelayMax);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28562, 9708, 37808, 53524, 905, 23696, 38648, 57041, 22737, 40141, 54530, 707, 16702, 38662, 11680}, -1084700267), playBannerCooldownMinutes);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28560, 9701, 37803, 53533, 927, 23740, 38624, 57040, 22768, 40128, 54531, 705, 16676, 38702, 11706, 58887}, -1084700267), playBannerAfterCooldownMin);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28560, 9701, 37803, 53533, 927, 23740, 38624, 57040, 22768, 40128, 54531, 705, 16676, 38702, 11698, 58897}, -1084700267), playBannerAfterCooldownMax);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28565, 9706, 37804, 53512, 897, 23710, 38646, 57068, 22777, 40135, 54531, 728, 16686, 38672}, -1084700267), playBannerDisplaySeconds);
        editor.putInt(StringEncrypt.r(new int[]{1605, 48957, 29703, 8984, 57920, 45646, 19680, 1068, 52749, 43358, 28550, 9706, 37819, 53516, 901, 23739, 38655}, -1084700267), playBannerWidthDp);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this call does not wait for the disk write.
        editor.apply();
    }

    /**
     * Not gated by a branch switch; only a null from the settings check skips it, leaving the
     * fields as they were.
     */
    public static void applyConfig(AdResponse.AdSettings settings) {
        if (JniBridge.jo(settings, 1153127004, 686381219, -1714702302) == null) { return; }
        // positiveOr swaps a zero or negative server value for the fallback, and on a non-zero
        // branch it returns 0 outright.
        playBannerFirstDelayMin = positiveOr(settings.getPlayBannerFirstDelayMin(), ConstEncrypt.a(1850429041, -1680671560));
        // Computed after min so it can be raised to the new min; for example, a min of 5 with a
        // max of 3 gives a max of 5.
        playBannerFirstDelayMax = Math.max(positiveOr(settings.getPlayBannerFirstDelayMax(), ConstEncrypt.a(-1392060882, 1486841069)), playBannerFirstDelayMin);
        // nonNegativeOr keeps a server 0 here, unlike the positiveOr fields, so a zero cooldown is
        // honoured.
        playBannerCooldownMinutes = nonNegativeOr(settings.getPlayBannerCooldownMinutes(), ConstEncrypt.a(80408328, -246194721));
        playBannerAfterCooldownMin = nonNegativeOr(settings.getPlayBannerAfterCooldownMin(), ConstEncrypt.a(1086179288, -1255901925));
        playBannerAfterCooldownMax = Math.max(nonNegativeOr(settings.getPlayBannerAfterCooldownMax(), ConstEncrypt.a(-1793032194, 1622789407)), playBannerAfterCooldownMin);
        playBannerDisplaySeconds = positiveOr(settings.getPlayBannerDisplaySeconds(), ConstEncrypt.a(-896469362, 1057571932));
        // A zero or negative width takes the last constant; any other width is clamped between the
        // two constant bounds.
        playBannerWidthDp = clampOrDefault(settings.getPlayBannerWidthDp(), ConstEncrypt.a(-677058665, 574444850), ConstEncrypt.a(151922996, -57173703), ConstEncrypt.a(1247472274, -1077716637));
    }

    /**
     * Accepts its bounds in either order and sorts them first; when JniBridge.jeq reports them
     * equal, min is returned and no Random is created.
     */
    public static int pickRandomInRange(int a, int b) {
        int min = Math.min(a, b);
        int max = Math.max(a, b);
        if (JniBridge.jeq(min, max, -1783283427, -545421966, -1085180238)) {
            return min;
        }
        // Random.nextInt throws unless its bound is positive; that bound comes from JniBridge.f
        // applied to the span and 1, and the draw is then combined with min through JniBridge.f.
        return JniBridge.f(min, new Random().nextInt(JniBridge.f(max - min, 1)));
    }

    /**
     * On branch 0 a value of 7 stays 7 while 0 or -3 becomes the fallback; every other branch
     * calls its handler and returns 0, ignoring both arguments.
     */
    public static int positiveOr(int value, int fallback) {
        switch (JniBridge.x1(1046325031)) {
            case 0:
                return value > 0 ? value : fallback;
            case 1:
                bj8.qx();
                break;
            case 2:
                zq7.qx();
                break;
            case 3:
                aj8.qx();
                break;
            default:
                yq7.qx();
                break;
        }
        return 0;
    }

    /**
     * Zero counts as valid here: 0 stays 0, and only a negative value such as -1 becomes the
     * fallback.
     */
    public static int nonNegativeOr(int value, int fallback) { return value >= 0 ? value : fallback; }

    /**
     * With bounds 50 and 300 as an example, 400 becomes 300, 20 becomes 50, and 0 or any negative
     * value returns the fallback, which is not clamped.
     */
    public static int clampOrDefault(int value, int lower, int upper, int fallback) {
        if (value <= 0) {
            return fallback;
        }
        return Math.max(lower, Math.min(upper, value));
    }
}
