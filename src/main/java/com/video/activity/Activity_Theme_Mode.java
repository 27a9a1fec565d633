/*
 * Shows a settings screen where the user picks light, dark or follow-system night mode and a skin
 * from a grid of colour swatches. initView binds the cards and the back handling, builds the
 * swatch grid and tints the top wash, while initData reads the stored night-mode setting into
 * followSystem and isLight and paints the cards. A card click runs setMode, which updates both
 * flags, repaints the three cards through refreshCards and updateCard, then hands a mode to
 * ThemeManager; a swatch click passes its theme number to ThemeManager.setSkin. Several methods
 * first read a JniBridge value and, when it is nonzero, call one of four handlers chosen by that
 * value and return before doing any of their work.
 */
package com.video.activity;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.ThemeColors2;
import android.ThemeManager;
import android.UnsupportedHelper;
import android.StateTwoHandler;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

/**
 * 个性化-主题模式：主题模式（浅色/深色卡片 + 跟随系统）+ 主题色网格。
 */
public class Activity_Theme_Mode extends BaseActivity {

    // 网格中依次展示的主题色序号
    public static final int[] swatchIds;

    static {
        // Each entry is a theme number, not a grid slot. It indexes both ThemeManager.themeValues
        // and ThemeManager.skinNames, so every value must be a valid index into both arrays. The
        // array order is the order of the cells in the grid.
        int[] ids = new int[ConstEncrypt.decryptInt(170339611, -4284462)];
        ids[0] = 0;
        ids[1] = ConstEncrypt.decryptInt(-1091501357, 1265152004);
        ids[2] = ConstEncrypt.decryptInt(770772284, -664223763);
        ids[3] = ConstEncrypt.decryptInt(475177346, -372567220);
        ids[4] = ConstEncrypt.decryptInt(-162116110, 63962914);
        ids[5] = 3;
        ids[ConstEncrypt.decryptInt(-1515121814, 1344840113)] = 4;
        ids[ConstEncrypt.decryptInt(-1651117595, 1745634111)] = 1;
        ids[ConstEncrypt.decryptInt(-254429543, 88867916)] = ConstEncrypt.decryptInt(681587685, -583433935);
        ids[ConstEncrypt.decryptInt(2088176401, -1980843579)] = 2;
        ids[ConstEncrypt.decryptInt(-1335039039, 1173707030)] = ConstEncrypt.decryptInt(-1170385343, 1336206476);
        ids[ConstEncrypt.decryptInt(-2038983379, 1944987643)] = ConstEncrypt.decryptInt(-1871431501, 1710066278);
        ids[ConstEncrypt.decryptInt(983258660, -821893899)] = ConstEncrypt.decryptInt(361491821, -535666753);
        ids[ConstEncrypt.decryptInt(83537731, -245162605)] = 5;
        ids[ConstEncrypt.decryptInt(-272714696, 438765291)] = ConstEncrypt.decryptInt(1726626540, -1821145034);
        ids[ConstEncrypt.decryptInt(-164953452, 62042182)] = ConstEncrypt.decryptInt(1282589251, -1175752564);
        ids[ConstEncrypt.decryptInt(557801341, -727257680)] = ConstEncrypt.decryptInt(1696354358, -1870273811);
        ids[ConstEncrypt.decryptInt(10302871, -184252581)] = ConstEncrypt.decryptInt(1220000477, -1121056754);
        ids[ConstEncrypt.decryptInt(-2106189232, 2012194975)] = ConstEncrypt.decryptInt(-1572063680, 1473610892);
        ids[ConstEncrypt.decryptInt(-19517640, 189767158)] = ConstEncrypt.decryptInt(81734035, -247030971);
        // The array is public and its entries can be changed; buildSwatches reads it on every
        // build, so any change shows in the grid the next time the grid is built.
        swatchIds = ids;
    }

    /**
     * Set from the stored setting in initData and from each card click; selectSystem keeps isLight
     * unchanged, so the last light or dark choice survives while this is true.
     */
    public boolean followSystem;
    /**
     * Starts true, so until initData reads the stored setting, or when initData returns early, the
     * screen state counts as light.
     */
    public boolean isLight = true;

    public FrameLayout lightCard;
    public FrameLayout darkCard;
    public FrameLayout systemCard;
    public ImageView lightCheck;
    public ImageView darkCheck;
    public ImageView systemCheck;
    public GridLayout colorGrid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_mode;
    }

    @Override
    public void initView() {
        // Registered as enabled, so the system back goes straight to closeWithResult and returns
        // RESULT_OK without the JniBridge check that onBackClicked runs first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeWithResult();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        ((TextView) findViewById(R.id.tv_title))
                .setText(StringEncrypt.decrypt(new int[]{55509, 46866, 28419, 52436}, -1948838791));

        // buildSwatches reads colorGrid and refreshCards reads the cards and check marks, so these
        // lookups must run before either of them.
        lightCard = findViewById(R.id.fl_card_light);
        darkCard = findViewById(R.id.fl_card_dark);
        systemCard = findViewById(R.id.fl_card_system);
        lightCheck = findViewById(R.id.iv_check_light);
        darkCheck = findViewById(R.id.iv_check_dark);
        systemCheck = findViewById(R.id.iv_check_system);
        colorGrid = findViewById(R.id.grid_theme_colors);

        // applyTopWash returns without changing anything when its own test on the view gives null.
        applyTopWash(findViewById(R.id.v_sty2_top_wash));
        View scrollContent = findViewById(R.id.theme_mode_scroll_content);
        // The bottom inset is applied only when this call gives a non-null result for the scroll
        // content.
        if (JniBridge.jo(scrollContent, -662411260, 1502854781, 1955488932) != null) {
            applyBottomInset(scrollContent, ConstEncrypt.decryptInt(386935621, -494298752));
        }

        lightCard.setOnClickListener(this::selectLight);
        darkCard.setOnClickListener(this::selectDark);
        systemCard.setOnClickListener(this::selectSystem);

        // Runs last in initView because it needs colorGrid, which is assigned above.
        buildSwatches();
    }

    @Override
    public void initData() {
        int check = JniBridge.x(-1281145380);
        // On a nonzero value the flags keep their defaults and the cards are not painted.
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        int mode = ThemeManager.getNightModeSetting(this);
        // followSystem takes the JniBridge.jeq result for the stored mode against
        // MODE_NIGHT_FOLLOW_SYSTEM, and isLight takes the negation of the result against
        // MODE_NIGHT_YES.
        followSystem = JniBridge.jeq(mode, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, 1479481832, -186645612,
                1498851489);
        isLight = !JniBridge.jeq(mode, AppCompatDelegate.MODE_NIGHT_YES, 1654509402, 79759060, -1815774381);
        // Only repaints the cards; applyThemeMode is not called, so opening the screen does not
        // write the night-mode setting back.
        refreshCards();
    }

    private void onBackClicked(View view) {
        int check = JniBridge.x2(387824021);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        closeWithResult();
    }

    public final void closeWithResult() {
        // setResult must come before finish so that the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void selectLight(View v) {
        // Unlike selectDark, this path has no JniBridge check and always reaches setMode.
        setMode(false, true);
    }

    private void selectDark(View v) {
        int check = JniBridge.x2(-893889623);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        setMode(false, false);
    }

    private void selectSystem(View v) {
        // isLight is passed through so that a later switch back from follow-system still knows the
        // last light or dark choice.
        setMode(true, isLight);
    }

    /**
     * The order matters: both flags are set first, because refreshCards and then applyThemeMode
     * read them and not their arguments.
     */
    public final void setMode(boolean nextFollowSystem, boolean nextIsLight) {
        followSystem = nextFollowSystem;
        isLight = nextIsLight;
        refreshCards();
        applyThemeMode();
    }

    public final void refreshCards() {
        // The system card reflects followSystem directly, while the light and dark cards are each
        // chosen from the two flags through JniBridge.ji: light needs the followSystem result to
        // be 0 and the isLight result to be nonzero, and dark needs both results to be 0.
        updateCard(systemCard, systemCheck, followSystem);
        updateCard(lightCard, lightCheck,
                JniBridge.ji(followSystem ? 1 : 0, 1686105672, 1443873342, -940990805) == 0
                        && JniBridge.ji(isLight ? 1 : 0, -1438167855, 420843847, 1187737419) != 0);
        updateCard(darkCard, darkCheck,
                JniBridge.ji(followSystem ? 1 : 0, 2044062925, -1015548278, 1329309850) == 0
                        && JniBridge.ji(isLight ? 1 : 0, -163679882, -1065163438, -1020975367) == 0);
    }

    /** 按卡片状态得出夜间模式并交给 ThemeManager 应用。 */
    public final void applyThemeMode() {
        int check = JniBridge.x(1705241300);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        // If the followSystem result is nonzero the mode is MODE_NIGHT_FOLLOW_SYSTEM; otherwise a
        // nonzero isLight result gives MODE_NIGHT_NO and zero gives MODE_NIGHT_YES. For example,
        // selectDark calls setMode(false, false), which reaches the MODE_NIGHT_YES branch when
        // both results are 0.
        int mode;
        if (JniBridge.ji(followSystem ? 1 : 0, -45914187, -1323326919, -1178241199) != 0) {
            mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        } else {
            mode = JniBridge.ji(isLight ? 1 : 0, 938341183, 1032946963, -1719055) != 0
                    ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES;
        }
        ThemeManager.setNightModeSetting(this, mode);
    }

    /**
     * Static, so it works only on the views passed in; on a nonzero check value the card and its
     * mark are left as they were.
     */
    private static void updateCard(FrameLayout card, ImageView check, boolean selected) {
        int state = JniBridge.x(-1653835720);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (state == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (state == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        // A nonzero result picks the selected background and shows the check mark; zero picks the
        // normal background and sets the visibility value taken from ConstEncrypt.
        card.setBackgroundResource(JniBridge.ji(selected ? 1 : 0, -1578275254, -1854062562, -989225847) != 0
                ? R.drawable.sty2_bg_option_selected : R.drawable.sty2_bg_option_normal);
        check.setVisibility(JniBridge.ji(selected ? 1 : 0, 1021383599, 1125374495, -1972667539) != 0
                ? View.VISIBLE : ConstEncrypt.decryptInt(1594282646, -1432395709));
    }

    /**
     * position is a theme number taken from swatchIds, not a grid slot. Nothing here rebuilds the
     * grid, so the ring, tick and label colours set in buildSwatches stay as built.
     */
    public final void applyThemeAt(int position) {
        int check = JniBridge.x(-386529416);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            return;
        }
        ThemeManager.setSkin(this, position);
    }

    public final void onSwatchClick(int position, View v) {
        applyThemeAt(position);
    }

    /**
     * 构建主题色网格：每个格子包含色块、选中描边、勾选标记和名称标签。
     */
    public final void buildSwatches() {
        // Returns with the grid unchanged when this test on colorGrid gives null.
        if (JniBridge.jo(colorGrid, -612761938, -688432957, -132705104) == null) {
            return;
        }
        // Clears the old cells first so that building the grid again does not add a second set.
        colorGrid.removeAllViews();
        // Sizes are given in dp and multiplied by density; for example, 48 dp at density 3 rounds
        // to 144 px.
        float density = getResources().getDisplayMetrics().density;
        int swatchPx = Math.round(ConstEncrypt.decryptFloat(-1003224023, 1938667252) * density);
        int cellPx = Math.round(ConstEncrypt.decryptFloat(187364489, -1125956012) * density);
        // ringPx comes from the gap between cell and swatch sizes and is added to the swatch
        // corner radius for the selection ring around the larger box.
        int ringPx = JniBridge.j(cellPx - swatchPx, 2);
        float corner = getCornerRadius();
        int labelPadding = Math.round(ConstEncrypt.decryptFloat(-1637628414, 729445599) * density);
        // GridLayout reports a non-positive count when no column count is set, and 4 columns are
        // used in that case.
        int columns = colorGrid.getColumnCount() > 0 ? colorGrid.getColumnCount() : 4;

        // Compared with each theme number, not with the loop index, so the selection follows the
        // theme wherever it sits in the grid.
        int current = ThemeManager.getSkinIndex();
        int ink = ContextCompat.getColor(this, R.color.mine2_ink);
        int sub = ContextCompat.getColor(this, R.color.mine2_sub);

        for (int i = 0; !JniBridge.jge(i, swatchIds.length, 1619600031, -1947944378, 519318020); i++) {
            final int position = swatchIds[i];
            LinearLayout cell = new LinearLayout(this);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(labelPadding, JniBridge.h(labelPadding, 2), labelPadding, labelPadding * 2);
            cell.setClickable(true);
            cell.setFocusable(true);
            // position is a final copy made on each pass, so every cell's listener keeps its own
            // theme number.
            cell.setOnClickListener(v -> onSwatchClick(position, v));

            int selected = JniBridge.jeq(position, current, -238761924, -72242971, -1256956) ? 1 : 0;
            // seed colours the fill, the ring stroke and the tick luminance test, so position must
            // be a valid index into themeValues and skinNames.
            int seed = ThemeManager.themeValues[position];

            FrameLayout box = new FrameLayout(this);
            box.setLayoutParams(new LinearLayout.LayoutParams(cellPx, cellPx));
            if (JniBridge.ji(selected, 1761286120, 1849247727, -212081958) != 0) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.RECTANGLE);
                ring.setCornerRadius(ringPx + corner);
                // The ring stroke is 2 dp in the swatch colour, for example 6 px at density 3.
                ring.setStroke(Math.round(2f * density), seed);
                box.setBackground(ring);
            }

            View swatch = new View(this);
            GradientDrawable fill = new GradientDrawable();
            fill.setShape(GradientDrawable.RECTANGLE);
            fill.setCornerRadius(corner);
            fill.setColor(seed);
            swatch.setBackground(fill);
            FrameLayout.LayoutParams swatchLp = new FrameLayout.LayoutParams(swatchPx, swatchPx);
            // The swatch is smaller than its box and is placed within it by the gravity value from
            // ConstEncrypt.
            swatchLp.gravity = ConstEncrypt.decryptInt(-646643499, 753709593);
            box.addView(swatch, swatchLp);

            if (JniBridge.ji(selected, 2141541076, -231133401, 2013646638) != 0) {
                ImageView tick = new ImageView(this);
                tick.setImageResource(R.drawable.sty2_ic_tick);
                // 按色块亮度选择勾选标记的颜色
                tick.setColorFilter(ColorUtils.calculateLuminance(seed)
                        > ConstEncrypt.decryptDouble(-7759398115683832820L, -3734275251488494110L)
                        ? ConstEncrypt.decryptInt(-61253903, -153106683) : 0xFFFFFFFF);
                int tickPx = Math.round(ConstEncrypt.decryptFloat(640898483, -1843730578) * density);
                FrameLayout.LayoutParams tickLp = new FrameLayout.LayoutParams(tickPx, tickPx);
                tickLp.gravity = ConstEncrypt.decryptInt(-1704990621, 1875270319);
                box.addView(tick, tickLp);
            }
            cell.addView(box);

            TextView label = new TextView(this);
            // The label uses the same theme number as the colour, so the name and the swatch
            // always come from the same theme.
            label.setText(ThemeManager.skinNames[position]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.decryptFloat(-1032513727, 1991026076));
            label.setGravity(ConstEncrypt.decryptInt(1727932832, -1821926548));
            label.setSingleLine(true);
            label.setIncludeFontPadding(false);
            // The selected cell's name uses the ink colour and every other name uses the sub
            // colour.
            label.setTextColor(JniBridge.ji(selected, -1479552391, 463430945, 1237910917) != 0 ? ink : sub);
            LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                    ConstEncrypt.decryptInt(-490659135, -391680030), ConstEncrypt.decryptInt(-1023025016, -916214357));
            labelLp.topMargin = Math.round(ConstEncrypt.decryptFloat(-164689004, 1131854153) * density);
            label.setLayoutParams(labelLp);
            cell.addView(label);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Width 0 with a column weight of 1 makes the columns share the grid width equally.
            // With 4 columns, for example, i = 5 goes to column 1 in row 1.
            lp.width = 0;
            lp.height = ConstEncrypt.decryptInt(935936626, 1034882897);
            lp.columnSpec = GridLayout.spec(i % columns, 1, 1f);
            lp.rowSpec = GridLayout.spec(i / columns);
            colorGrid.addView(cell, lp);
        }
    }

    // 从主题属性读取圆角半径；读不到时使用默认尺寸。
    public final float getCornerRadius() {
        int check = JniBridge.x1(1901709165);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.onCheckFailed();
            } else if (check == 2) {
                StateTwoHandler.onCheckFailed();
            } else if (check == 3) {
                NonInstantiable.onCheckFailed();
            } else {
                UnsupportedHelper.onCheckFailed();
            }
            // On a nonzero check value this returns 0, so the swatches get square corners and the
            // ring's radius is ringPx alone.
            return 0f;
        }
        TypedValue tv = new TypedValue();
        // With resolveRefs set to true, a reference to a dimension resource is followed, and
        // getDimension converts the value to pixels.
        if (JniBridge.ji(getTheme().resolveAttribute(R.attr.appCornerRadius, tv, true) ? 1 : 0, -1065715417,
                -950118054, -222457184) != 0) {
            return tv.getDimension(getResources().getDisplayMetrics());
        }
        // Used when the theme does not define appCornerRadius.
        return getResources().getDimension(R.dimen.corner_radius_default);
    }

    /**
     * 给顶部遮罩设置从主题浅色到页面背景色的竖向渐变；非夜间模式下起始色先向白色混合。
     *
     * @param wash 顶部遮罩视图
     */
    private void applyTopWash(View wash) {
        // Returns with the view untouched when this test on it gives null.
        if (JniBridge.jo(wash, -1120479747, 1002149706, 1930752106) == null) {
            return;
        }
        int background = ContextCompat.getColor(this, R.color.activity_background);
        // background is passed to resolveThemeColor as the third argument and is also the last
        // colour of the gradient.
        int primary = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        int start = JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -778123557, 1029436169, 425494287) != 0
                ? primary : ColorUtils.blendARGB(primary, 0xFFFFFFFF, ConstEncrypt.decryptFloat(1555720373, -1754327387));
        // mid is a blend between start and the page background, giving three stops from top to
        // bottom so that the wash ends in the page colour.
        int mid = ColorUtils.blendARGB(start, background, ConstEncrypt.decryptFloat(946627332, -218770983));
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{start, mid, background});
        wash.setBackground(gradient);
    }
}
