/*
 * Hosts an editor for JavaScript rule code in one of three modes, picked from the incoming rule's
 * type or two boolean intent extras: isApiMode (rule type 2), isLiveMode (rule type 3), or the
 * default mode (rule type 1). initView builds the editor and its listeners, and initData loads the
 * starting code and records it in initialCode, which the back paths compare against before
 * offering to discard changes. Each edit feeds two debounced tasks on a main-thread handler: one
 * re-marks error lines and one redraws syntax color spans, and the second is held off while the
 * surrounding ScrollView is moving. Saving goes through returnResult, which checks the code for
 * the current mode and returns a DataBean plus the original position through setResult before
 * finishing.
 */
package com.video.activity;

import android.aj8;
import android.app.Activity;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.bj8;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import kotlin.ranges.RangesKt;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.NoCopySpan;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.ThemeManager;
import android.GradientBackground;
import android.JsHttpBridge;
import android.JsSyntaxChecker;
import android.RuleRepository;
import android.ScriptHelper;
import android.yq7;
import android.zq7;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.RuleBean;
import com.video.editor.JsSyntaxEditor;
import com.video.live.Activity_LiveSourceDebug;
import com.video.view.MaterialConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Activity whose layout, editor setup and submission flow all depend on the mode answers from
 * isApiMode and isLiveMode, so a rule's type decides its checks, its default code and its help
 * page.
 */
public class RuleAddApiActivity extends BaseActivity {

    /**
     * Assigned in initView and read by almost every other method; initData dereferences it without
     * a null check, so initView must run first.
     */
    public JsSyntaxEditor editor;
    /**
     * Rule passed in by launch, or null when creating a new rule; returnResult mutates and returns
     * this same object in isApiMode and isLiveMode.
     */
    public RuleBean.DataBeanX.DataBean rule;
    /**
     * Index of the edited rule in the caller's list, echoed back unchanged in the result intent;
     * -1 means launch got no index.
     */
    public int position = -1;
    /**
     * Baseline text for change detection, replaced in initData with the editor text once the
     * starting code is loaded.
     */
    public String initialCode = StringEncrypt.r(new int[0], 163228429);

    /**
     * The seven color fields start with the values used in night mode; applyThemeColors overwrites
     * all of them for day mode before any span is built.
     */
    public int baseColor = ConstEncrypt.a(1198015295, 1291848558);
    public int accentColor = ConstEncrypt.a(-1070479725, -901909252);
    public int operatorColor = ConstEncrypt.a(969607313, 864130403);
    public int keywordColor = ConstEncrypt.a(-1808482488, -1629240283);
    public int builtinColor = ConstEncrypt.a(513633630, 347688058);
    public int numberColor = ConstEncrypt.a(1326632267, 1164645347);
    public int constantColor = ConstEncrypt.a(752231168, 639182623);
    /**
     * Current editor text size in pixels, set in setupEditor from a density-scaled constant and
     * compounded by each pinch in enableZoom.
     */
    public float textSize;
    /**
     * True from the first scroll event until scrollIdleTask runs; while set, scheduleHighlight and
     * runPendingRefresh skip the span rebuild.
     */
    public boolean scrolling;

    /**
     * Compiled once when the class loads, so a pattern that fails to compile would stop the class
     * from initializing. applySyntaxSpans applies these arrays and single patterns in declaration
     * order.
     */
    public static final Pattern[] operatorPatterns = {Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25525, 13564, 62860, 42426, 23318, 5069, 55802, 48824, 30788, 12804, 33874, 50914, 5220, 19320, 33048, 51489, 20243, 35619, 49908, 5410, 22239, 33003, 14940, 61934, 48887, 24448, 6807, 54683, 42270, 26419, 12487, 59797, 40998, 28266, 44136, 60103, 9356, 30599, 46898, 57656, 6519, 24368, 40913, 64546, 12861, 29912, 18030, 2206, 53649, 34985, 20391, 3708, 36345, 16915, 1998, 55024, 38972, 16960, 30827, 48688, 64959, 7611, 21312, 38730, 57683, 10522, 29222, 44243, 60934, 11473, 27160, 9098, 59066, 45473, 31577, 9033, 56533, 40299, 23730, 15324, 61446, 47547, 142, 19222, 36005, 52678, 3417, 29542, 52053, 503, 22028, 37110, 55911, 64681, 48699, 31930, 9026, 55624, 37232, 26189, 9141, 60008, 44429, 28380, 12263, 37523, 10663, 26232, 47043, 62432, 15731, 23683, 40893, 55501, 517, 30866, 46709, 1173, 49705, 36164, 20301, 3957, 51457, 45346, 2197, 51032, 38010, 23103, 7370, 49048, 61661, 14717, 24803, 38896, 54915, 9603, 27264, 44976, 61048, 8376, 27227, 21359, 59083, 42346, 30062, 15115, 65302, 40476, 20868, 6824, 50277, 46620, 30116, 17147, 35818, 52802, 2309, 16392, 35772, 62624, 17910, 33961, 53847, 6323, 16819, 30826, 13292, 64257, 42260, 21805, 11050, 58080, 43122, 28309, 10330, 57958, 54445, 5593, 42229, 64434, 12550, 31010, 40662, 56282, 4830, 17815, 34477, 63306, 51866, 33104, 20120, 3862, 52030, 34111, 29901, 14097, 32837, 23269, 4149, 56911, 65437, 15624, 29975, 42883, 59175, 4177, 27074, 41114, 61377, 11363, 28095, 42088, 6125, 55318, 25010, 14650, 65490, 48847, 24037, 4649, 54319, 34533, 18463, 12892, 35690, 53012, 3389, 19956, 33622, 51059, 14076, 30831, 49699, 7240, 24216, 40202, 15096, 62244, 46768, 25054, 10460, 54261, 44279, 27992, 11282, 60096, 41208, 27054, 20827, 39726, 9042, 32231, 48491, 64635, 6660, 20588, 34313, 49223, 3061, 35876, 19923, 4061, 54087, 35557, 16886, 13959, 62350, 47734, 7187, 56866, 40947, 8855, 31066, 45390, 59235, 9152, 28044, 44188, 60986, 10326, 29285, 43053, 59088, 55101, 38179, 24019, 65405, 49136, 30855, 434, 55470, 38540, 17646, 1303, 52432, 53245, 3872, 18784, 37237, 50985, 1689, 29885, 47654, 64567, 24152, 36890, 55592, 58306, 46857, 30194, 9495, 60040, 45030, 28295, 8287}, 163228429)), Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25577, 13539, 62857, 42417, 23337, 5083, 55739, 48872, 30731, 12836, 33879, 50857, 5164, 19245}, 163228429))};
    public static final Pattern keywordPattern = Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25525, 13520, 62890, 42395, 23355, 5061, 55774, 48822, 30814, 12816, 33880, 50892, 5236, 19310, 33041, 51495, 20243, 35619, 49878, 5439, 22211, 33017, 14929, 61934, 48854, 24465, 6801, 54663, 42242, 26426, 12487, 59826, 41013, 28283, 44143, 60110, 9357, 30622, 46860, 57649, 6519, 24366, 40904, 64564, 12859, 29901, 18001, 2178, 53632, 34991, 20391, 3692, 36342, 16948, 2005, 55019, 38951, 16977, 30827, 48641, 64955, 7598, 21321, 38739, 57682, 10524, 29247, 44287, 60940, 11485, 27143, 9142, 59057, 45473, 31564, 9072, 56517, 40303, 23717, 15333, 61461, 47538, 142, 19234, 36001, 52691, 3409, 29533, 52044, 485, 22041, 37066, 55907, 64674, 48658, 31931, 9038, 55616, 37212, 26206, 9134, 60026, 44429, 28407, 12272, 37526, 10676, 26211, 47057, 62408, 15717, 23701, 40868, 55548, 526, 30864, 46719, 1160, 49715, 36202, 20293, 3957, 51477, 45363, 2225, 51012, 37995, 23093, 7383, 49026, 61682, 14704, 24831, 38897, 54919, 9607, 27299, 44963, 61030, 8356, 27212, 21359, 59120, 42317, 30027, 15138, 65304, 40475, 20869, 6846, 50300, 46655, 30139, 17140, 35811, 52835, 2315, 16411, 35744, 62635, 17892, 33944, 53838, 6324, 16801, 30841, 13280, 64283, 42251, 21803, 11011, 58099, 43123, 28297, 10324, 57983, 54437, 5580, 42210, 64431, 12551, 31000, 40644, 56263, 4815, 17815, 34467, 63306, 51869, 33097, 20155, 3842, 52001, 34097, 29899, 14105, 32848, 23282, 4126, 56904, 65458, 15617, 29970, 42884, 59165, 4190, 27102, 41116, 61400, 11386, 28090, 42084, 6118, 55321, 25017, 14626, 65476, 48879, 24007, 4613, 54305, 34557, 18446, 12887, 35692, 52995, 3364, 19909, 33633, 51030, 14053, 30846, 49704, 7255, 24193, 40193, 15092, 62229, 46750, 25072, 10490, 54254, 44262, 27995, 11288, 60122, 41185, 27059, 20827, 39731, 9026, 32235, 48491, 64616, 6661, 20583, 34345, 49272, 3008, 35854, 19922, 4036, 54098, 35576, 16894, 13955, 62339, 47719, 7187, 56878, 40941, 8836, 31063, 45403, 59243, 9177, 28055, 44166, 60972, 10329, 29302, 43053, 59075, 55091, 38206, 24021, 65388, 49123, 30869, 444, 55461, 38542, 17632, 1282, 52425, 53220, 3878, 18803, 37238, 50977, 1679, 29883, 47654, 64518, 24149, 36875, 55613, 58328, 46878, 30186, 9474, 60056, 44970, 28335, 8308, 60042, 46018, 26142, 9663, 37584, 56091, 24724, 47503, 61458, 15289, 17616, 38486, 54278, 626, 18677, 45354, 2538, 49948, 35730, 21804, 1469, 50240, 45663, 30839, 57003, 39086, 21339, 25731, 42442, 63204, 11155, 25274, 43274, 61124, 10478, 25197, 46589, 63166, 10183, 39692, 20887, 6511, 49030, 31535, 12882, 50263, 34414, 20606, 2776, 49577, 36442, 3905, 19749, 34255, 54437, 6081, 16511, 47597, 61673, 16266, 40163, 56726, 5319, 42834, 26512, 12629, 59970, 45000, 28262, 11389, 57865, 42033, 30416, 14482, 57776, 56178, 7949, 23860, 64963, 13000, 30558, 34322, 51463, 4799, 19398, 36600, 52653, 52565, 33708, 18651, 4423, 55549, 33391, 31805, 15887, 64535, 23313, 4963, 55691, 57686, 11132, 29509, 44285, 60911, 11425, 27159, 40999, 59791, 12474, 31726, 23700, 7601, 56926, 33780, 14949, 61854, 34325, 16417, 2607, 52724, 36379, 20311, 29577, 35108, 49530, 6002, 21517, 39448, 64660, 15911, 32577, 41706, 6547, 22225, 26485, 9401, 60776, 44257, 28418, 10390, 53805, 43207, 26586, 13532, 62771, 48428, 8165, 24334, 39249, 49808, 30736, 46642, 50331, 2632, 19550, 36821, 49534, 2344, 45917, 18307, 1552, 54680, 39462, 24484, 16071, 61914, 47866, 25560, 54864, 38189, 9675, 27422, 45242, 59814, 8246, 27214, 38126, 58996, 9597, 29494, 47968, 57617, 55632, 37104, 23336, 1194, 46387, 29790, 1005, 51448, 37249, 18595, 869, 51983, 62755, 1763, 23427, 37538, 55379, 15976, 30930, 45691, 58775, 9490, 38722, 11133, 57634, 43500, 28190, 11387, 58098, 37986, 22243, 10135, 64168, 45447, 32380, 24568, 39963, 54729, 1271, 18393, 61523, 2687, 16442, 36767, 53145, 3342, 17704, 30567, 14108, 49402, 39673, 20571, 7916, 64552, 48556, 29829, 10115, 59758, 20872, 27335, 44806, 61096, 11725, 25341, 42111, 54921, 6402, 25259, 48074, 65349, 15644, 40256, 21481, 6198, 50891, 34917, 12934, 52231, 36538, 19863, 2879, 49985, 35237, 12691, 30824, 33678, 56559, 7699, 23702, 48044, 61475, 14790, 24616, 43853, 4910, 44452, 28367, 11277, 60093, 40960, 22198, 4136, 56185, 48476, 32009, 16195, 33790, 55997, 4434, 18072, 33812, 51721, 19888, 36550, 53117, 4862, 18694, 32929, 14326, 62595, 48586, 23657, 7844, 55339, 41659, 30913, 14149, 59251, 42360, 27954, 45047, 61331, 10404, 29266, 43065, 58942, 5331, 21982, 40032, 65504, 12790, 31144, 17115, 6087, 54953, 33873, 19080, 62420, 36419, 16891, 2389, 54017, 34677, 17669, 30172, 47718, 49318, 7754, 20545, 39529, 58360, 14074, 30193, 41784, 60380, 20636, 27067, 8420, 60313, 46204, 25981, 9412, 54141, 39131, 24890, 14649, 62301, 47844, 1305, 22106, 38050, 49707, 2130, 36391, 51390, 822, 21935, 38195, 51113, 64497, 45709, 31200, 7788, 57262, 37450, 26034, 9817, 63417, 43839, 24870, 10422, 61415, 11302, 25097, 46316, 63001, 8253, 22987, 37155, 57135, 16262, 32068, 46504, 1230, 51134, 36898, 19056, 141, 53099, 19673, 3334, 50339, 38865, 22239, 389, 47818, 65403, 15922, 23767, 37397, 56194, 9938, 26987, 45314, 60384, 12158, 28061, 11301, 57976, 43041, 30299, 14832, 57895, 39844, 24169, 7453, 64763, 46070, 30864, 16819, 34924, 53852, 3086, 19960}, 163228429));
    public static final Pattern[] builtinPatterns = {Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25517, 13505, 62849, 42380, 23336, 5090, 55715, 48890, 30739, 12825, 33801, 50917, 5207, 19241, 33074, 51481, 20300, 35587, 49909}, 163228429)), Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25517, 13505, 62875, 42390, 23336, 5090, 55715, 48870, 30839, 12883, 33912, 50913}, 163228429)), Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25517, 13505, 62870, 42395, 23336, 4998, 55752, 48871, 30727, 12879, 33913, 50856, 5194, 19302}, 163228429)), Pattern.compile(StringEncrypt.r(new int[]{4498, 43208, 25537, 13566, 62930, 42376, 23387, 4998, 55759, 48819, 30720, 12880, 33919, 50918, 5203, 19289, 33071, 51567, 20298, 35586, 49832, 5393, 22229, 32947, 14849, 61869, 48857, 24455}, 163228429))};
    public static final Pattern numberPattern = Pattern.compile(StringEncrypt.r(new int[]{4577, 43138, 25506, 13479, 62929, 42475, 23375, 5090, 55757, 48888, 30838, 12836, 33912, 50925, 5195, 19320, 33064, 51480, 20297, 35702, 49853, 5490, 22169, 32935, 14866, 61902, 48857, 24473, 6840, 54724, 42311, 26466, 12519, 59815, 40988, 28235, 44115, 60047, 9347, 30655, 46951, 57719, 6448, 24445, 40844, 64526, 12927, 29854, 18014, 2184, 53680, 35044, 20448, 3647, 36272, 16959, 2041, 54955, 38915, 17012, 30795, 48701, 64899, 7604, 21369, 38762, 57631, 10561, 29288, 44189, 60982, 11466, 27154, 9096, 59047, 45472, 31561, 9082, 56458}, 163228429));
    public static final Pattern constantPattern = Pattern.compile(StringEncrypt.r(new int[]{4595, 43156, 25569, 13479, 62916, 42473, 23305, 5016, 55726, 48874, 30806, 12869, 33817, 50943, 5175, 19257, 33032, 51576, 20314, 35619, 49833, 5488, 22221, 32964, 14871, 61902, 48826, 24473, 6847, 54737, 42288, 26483, 12487, 59866, 41062, 28266, 44113, 60119, 9379, 30622}, 163228429));

    /**
     * Registered in initView; showDiscardDialog turns it off while the dialog is open and
     * enableBackCallback turns it back on when the dialog goes away.
     */
    public OnBackPressedCallback backCallback;
    /**
     * Handle of the delayed error-line task, kept so a newer edit can cancel the older one before
     * it runs.
     */
    public Runnable pendingHighlight;
    /**
     * Handle of the delayed syntax-span task; scroll events and onPause cancel it through this
     * reference.
     */
    public Runnable pendingRefresh;
    /**
     * All debounce tasks post to this one main-looper handler, so they run on the UI thread in
     * post order and each removeCallbacks can find them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single stored instance, so removeCallbacks in onEditorScrolled, onPause and onDestroy
     * matches the copy posted earlier.
     */
    public final Runnable scrollIdleTask = this::onScrollIdle;

    /**
     * Only a zero result from JniBridge.x2 returns the layout; results 1, 2 and 3 pick matching
     * calls, any other value picks a fourth, and all of them return 0 in place of a layout id.
     */
    @Override
    public int getLayoutId() {
        int check = JniBridge.x2(-334492418);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0;
        }
        return R.layout.dialog_rule_add_api_layout;
    }

    /**
     * Reads the rule and position extras, picks the starting code, paints it, then snapshots the
     * editor text as initialCode. Like getLayoutId, it continues only on a zero check result.
     */
    @Override
    public void initData() {
        int check = JniBridge.x1(-1941147221);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        Intent intent = getIntent();
        // A missing intent leaves rule null and position -1, which behaves like creating a new
        // default-mode rule.
        if (intent != null) {
            if (intent.hasExtra(StringEncrypt.r(new int[]{4523, 43218, 25577, 13544, 62872, 42379, 23313, 5080, 55783, 48822, 30837, 12826, 33857, 50914, 5240}, 163228429))) {
                // From the SDK level given by ConstEncrypt.a it uses the class-typed
                // getSerializableExtra overload; below it, the untyped call plus a cast.
                if (Build.VERSION.SDK_INT >= ConstEncrypt.a(1401870611, -1508414481)) {
                    rule = intent.getSerializableExtra(StringEncrypt.r(new int[]{4523, 43218, 25577, 13544, 62872, 42379, 23313, 5080, 55783, 48822, 30837, 12826, 33857, 50914, 5240}, 163228429), RuleBean.DataBeanX.DataBean.class);
                } else {
                    rule = (RuleBean.DataBeanX.DataBean) intent.getSerializableExtra(StringEncrypt.r(new int[]{4523, 43218, 25577, 13544, 62872, 42379, 23313, 5080, 55783, 48822, 30837, 12826, 33857, 50914, 5240}, 163228429));
                }
            }
            // The same key that launch writes only when its index is at least 0, so the -1
            // fallback covers the "no index" case.
            position = intent.getIntExtra(StringEncrypt.r(new int[]{4523, 43214, 25588, 13550, 62886, 42404, 23322, 5066, 55802, 48803, 30787, 12823, 33866}, 163228429), -1);
        }
        // The debug button is shown in the default and isLiveMode modes only; onClick then opens
        // the debug screen that matches the mode.
        TextView debug = findViewById(R.id.tv_debug);
        if ((debug != null) && !isApiMode()) { debug.setVisibility(View.VISIBLE); debug.setOnClickListener(this::onClick); }
        // Starting code is the rule's own code when it is non-empty. Otherwise, a brand-new rule
        // in the default mode gets a built-in template, and the other cases start with code left
        // null.
        String code = null;
        if ((rule != null) && !TextUtils.isEmpty(rule.getJsCode())) {
            code = rule.getJsCode();
        } else if (rule == null && !isApiMode() && !isLiveMode()) {
            code = StringEncrypt.r(new int[]{4577, 43141, 25533, 17443, 37204, 42484, 23326, 5072, 55805, 48819, 30743, 12814, 33867, 50919, 60173, 19303, 33024, 51516, 20297, 35633, 49906, 5433, 22175, 33023, 14925, 61926, 48810, 24469, 6796, 54685, 42264, 26493, 43200, 59868, 40993, 28257, 44140, 60098, 9355, 35065, 46916, 57658, 6525, 24356, 40900, 64571, 12848, 29923, 18039, 2199, 53640, 35045, 20403, 3594, 36266, 16964, 1994, 55009, 38955, 16969, 30765, 48755, 64933, 7618, 21253, 38678, 57617, 10568, 29226, 44246, 61015, 11405, 27228, 9096, 59053, 45450, 31554, 9042, 56524, 40299, 23697, 15297, 61456, 47589, 222, 19327, 36068, 52626, 3354, 29486, 52039, 496, 22024, 37117, 55868, 64741, 48752, 7890, 21946, 20728, 49921, 26136, 9206, 59925, 44497, 28306, 12194, 37572, 10681, 26224, 47070, 62457, 15689, 23703, 40877, 55427, 604, 30917, 46712, 1166, 49723, 36168, 20311, 3873, 51549, 45433, 2188, 51022, 37985, 23156, 7366, 49041, 61644, 14638, 24765, 38799, 54982, 9695, 27334, 45041, 61055, 8354, 27216, 21367, 59039, 42303, 29989, 15121, 65285, 40461, 20941, 6880, 50186, 46682, 30189, 17077, 35759, 52822, 2328, 16411, 35771, 62640, 17915, 33955, 53851, 6323, 16816, 30830, 13260, 64283, 42277, 21807, 11055, 58095, 43090, 28291, 10311, 57969, 54454, 5573, 42154, 64508, 12566, 31011, 40671, 56278, 4767, 17901, 34530, 63256, 51918, 33036, 20110, 3846, 52001, 34082, 29899, 14113, 32843, 23264, 4157, 56904, 65455, 15640, 29978, 42885, 59192, 4191, 27018, 41173, 61386, 11390, 28074, 42098, 6125, 55408, 25078, 14694, 65500, 48790, 23967, 4716, 54397, 34552, 18456, 12877, 35693, 52996, 3425, 19939, 33622, 51070, 14059, 30840, 49710, 7196, 24205, 40209, 15081, 62313, 46828, 25026, 10419, 54177, 44203, 27915, 11351, 60102, 41185, 27049, 20826, 39741, 9032, 32174, 48467, 64602, 6746, 20488, 34396, 49162, 3060, 35937, 19895, 3977, 54018, 35571, 16885, 13970, 62348, 47738, 7171, 56857, 40955, 8854, 31043, 45390, 59261, 9169, 28106, 44171, 60989, 10322, 29244, 43116, 59080, 55132, 38242, 23956, 65336, 49068, 30853, 421, 55475, 38543, 17661, 1293, 52373, 53242, 3952, 18791, 37224, 50993, 1734, 29950, 47665, 64550, 24132, 36936, 55605, 58322, 46879, 30207, 9552, 60041, 44974, 28328, 8280, 60081, 46020, 26135, 9709, 37517, 56154, 24799, 47580, 61468, 15290, 17603, 38494, 54289, 521, 18619, 45415, 2468, 50003, 35714, 21814, 1442, 50252, 45655, 30839, 56991, 39054, 21339, 25774, 42449, 63212, 11153, 25251, 43269, 61133, 10492, 25195, 46512, 63148, 10182, 39697, 20938, 6514, 49059, 31592, 12823, 50202, 34402, 20591, 2757, 49582, 36443, 3939, 19821, 34190, 54511, 6115, 16454, 47578, 61615, 16324, 40189, 56776, 5281, 42803, 26590, 12609, 59907, 44963, 28210, 11316, 57863, 42028, 30447, 14478, 57778, 56127, 7948, 23853, 64966, 13020, 30546, 34315, 51530, 4753, 19419, 36579, 52726, 52506, 33699, 18608, 4372, 55478, 33331, 31821, 15887, 64541, 23304, 4991, 55690, 57693, 11040, 29528, 44216, 60927, 11431, 27148, 41016, 59806, 12476, 31728, 23699, 7607, 56925, 33791, 14883, 61919, 34398, 16483, 2673, 52640, 36373, 20315, 29587, 35134, 49529, 5992, 21573, 39509, 64691, 15882, 32531, 41720, 6597, 22187, 26401, 9445, 60785, 44194, 28523, 10435, 53856, 43218, 26581, 13530, 62780, 48446, 8190, 24339, 39183, 49887, 30780, 46611, 50431, 2644, 19457, 36743, 49427}, 163228429);
        }
        // setTextHighlighted is skipped for empty code, but the span pass and error check below
        // still run on whatever the editor holds.
        if (!TextUtils.isEmpty(code)) { editor.setTextHighlighted(code); }
        // The first color pass runs right away, not through scheduleHighlight, so the loaded code
        // appears colored without waiting for the debounce delay.
        Editable editText = editor.getEditableText();
        if (editText != null) { applySyntaxSpans(editText); }
        // Error marking is skipped when no code was chosen, so a new isApiMode or isLiveMode rule
        // opens with no error check.
        if (code != null) { highlightErrorLines(editor, code); }
        // Taken from the editor after loading, not from code, so an untouched editor compares
        // equal and closes without the discard prompt.
        initialCode = getEditorText();
    }

    /**
     * Sets up system bars, the back handler, the editor and the click and scroll listeners; its
     * zero-check guard works like the one in getLayoutId.
     */
    @Override
    public void initView() {
        int check = JniBridge.x2(1464505380);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        updateStatusBar();
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));
        // The callback is created enabled, so it handles the back action until showDiscardDialog
        // turns it off.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Compares the live text with the snapshot taken in initData; any difference, even
                // a single space, brings up the discard dialog in place of finishing.
                if (!Objects.equals(getCode(RuleAddApiActivity.this), initialCode)) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // The editor must be assigned before setupEditor and the listener below, and before
        // initData dereferences it.
        editor = findViewById(R.id.et_js_code);
        setupEditor(editor);
        editor.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Each change restarts both debounces: error-line marking through onTextEdited and
            // syntax coloring through requestHighlight.
            @Override
            public void afterTextChanged(Editable s) {
                int check = JniBridge.x(-1762194799);
                if (check != 0) {
                    if (check == 1) {
                        bj8.qx();
                    } else if (check == 2) {
                        zq7.qx();
                    } else if (check == 3) {
                        aj8.qx();
                    } else {
                        yq7.qx();
                    }
                    return;
                }
                // A null Editable is skipped, so neither debounce is restarted for that event.
                if (s != null) {
                    onTextEdited(RuleAddApiActivity.this, getEditor(RuleAddApiActivity.this), s.toString());
                    requestHighlight(RuleAddApiActivity.this);
                }
            }
        });
        ScrollView scrollView = findViewById(R.id.scrollView);
        if (scrollView != null) {
            // Routes every scroll change to onEditorScrolled, which starts the scroll-idle logic
            // that holds back span rebuilds.
            scrollView.setOnScrollChangeListener((view, scrollX, scrollY, oldX, oldY) -> onEditorScrolled(view, scrollX, scrollY, oldX, oldY));
            // Passes 0 as the extra value to applyBottomInset from BaseActivity for the scroll
            // view.
            applyBottomInset(scrollView, 0);
        }
        // The right-side text opens the options popup built by showOptionsMenu.
        TextView tv_right = findViewById(R.id.tv_right);
        if (tv_right != null) { tv_right.setOnClickListener(this::onClick); }
        ImageView iv_back = findViewById(R.id.iv_back);
        if (iv_back != null) { iv_back.setOnClickListener(this::onClick); }
    }

    /**
     * Single click handler shared by the back icon, the debug button and the options button, told
     * apart by view id.
     */
    private void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Same change check as the back callback, so the back icon and the system back action
            // behave alike.
            if (!Objects.equals(getEditorText(), initialCode)) {
                showDiscardDialog();
            } else {
                finish();
            }
        } else if (v.getId() == R.id.tv_debug) {
            // The live-source debugger is used in isLiveMode; otherwise the JS rule debugger gets
            // the current text. The button is hidden in isApiMode.
            if (isLiveMode()) {
                Activity_LiveSourceDebug.start(this, getEditorText());
            } else {
                Activity_JsRuleDebug.start(this, getEditorText());
            }
        } else if (v.getId() == R.id.tv_right) {
            showOptionsMenu(v);
        }
    }

    /**
     * Never returns null: a missing editor or null text gives the same fallback string used for
     * initialCode's first value.
     */
    public final String getEditorText() {
        if (editor == null) {
            return StringEncrypt.r(new int[0], 163228429);
        }
        CharSequence text = editor.getText();
        return (text == null) ? StringEncrypt.r(new int[0], 163228429) : text.toString();
    }

    /**
     * Called for each scroll step; the idle task is removed and posted again each time, so it
     * fires only after scrolling has paused for the ConstEncrypt.b delay.
     */
    public final void onEditorScrolled(View view, int l, int t, int oldl, int oldt) {
        if (editor != null) {
            // Repaints the editor on each scroll step even though span rebuilding is paused.
            editor.invalidate();
        }
        scrolling = true;
        // A span rebuild queued before the scroll is cancelled; pendingRefresh keeps its stale
        // reference until the next scheduleHighlight replaces it.
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }
        handler.removeCallbacks(scrollIdleTask);
        handler.postDelayed(scrollIdleTask, ConstEncrypt.b(4181049488235386924L, 6744428099754060425L));
    }

    /**
     * Ends the scroll state and queues a span rebuild through the normal debounce. The rebuild is
     * queued only when the editor has editable text.
     */
    private void onScrollIdle() {
        int check = JniBridge.x(899665491);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Must be cleared before scheduleHighlight, which returns early while scrolling is true.
        scrolling = false;
        Editable el = (editor == null) ? null : editor.getEditableText();
        if (el != null) {
            scheduleHighlight();
        }
    }

    /**
     * Asks whether to keep the edits. The positive button saves through submitCode, the negative
     * button finishes without saving, and dismissal re-enables the back callback.
     */
    public final void showDiscardDialog() {
        if (backCallback != null) {
            // While the callback is off, back presses are not routed to it, so the dialog can be
            // closed without a second prompt being stacked.
            backCallback.setEnabled(false);
        }
        MaterialConfirmDialog.newInstance().setTitle(StringEncrypt.r(new int[]{29214, 53648}, 163228429)).setMessage(StringEncrypt.r(new int[]{30689, 64652, 11328, 28610, 43690, 63385, 9315, 39976, 44823, 61266, 9107, 52583}, 163228429)).setPositiveText(StringEncrypt.r(new int[]{24083, 62450}, 163228429)).setNegativeText(StringEncrypt.r(new int[]{16920, 50466}, 163228429)).setDismissCallback(this::enableBackCallback).setCallback(new MaterialConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                submitCode();
            }

            // Leaves without saving; no result is set here, so the caller gets whatever result was
            // already set, if any.
            @Override
            public void onCancel() {
                int check = JniBridge.x(-1444570446);
                if (check != 0) {
                    if (check == 1) {
                        bj8.qx();
                    } else if (check == 2) {
                        zq7.qx();
                    } else if (check == 3) {
                        aj8.qx();
                    } else {
                        yq7.qx();
                    }
                    return;
                }
                finish();
            }
        }).show3(getSupportFragmentManager());
    }

    /**
     * Dismiss callback for the discard dialog; it puts the back callback back so later back
     * presses compare the text again.
     */
    public final void enableBackCallback() {
        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    /**
     * isLiveMode is true for rule type 3, or, when there is no such rule, when the boolean extra
     * is set. A rule of another type still counts as live if the extra is true.
     */
    public final boolean isLiveMode() {
        if ((rule != null) && (rule.getRuleType() == 3)) {
            return true;
        }
        return (getIntent() != null) && getIntent().getBooleanExtra(StringEncrypt.r(new int[]{4515, 43205, 25593, 13567, 62886, 42424, 23324, 5071, 55798}, 163228429), false);
    }

    /**
     * Same shape as isLiveMode for rule type 2 and its own extra. If both modes answer true,
     * returnResult and onOptionSelected check isApiMode first.
     */
    public final boolean isApiMode() {
        if ((rule != null) && (rule.getRuleType() == 2)) {
            return true;
        }
        return (getIntent() != null) && getIntent().getBooleanExtra(StringEncrypt.r(new int[]{4515, 43205, 25593, 13567, 62886, 42425, 23366, 5068, 55723}, 163228429), false);
    }

    /**
     * Submission is posted to the editor's queue, so it runs after edits already queued for the
     * editor and reads the text they leave.
     */
    private void submitCode() {
        if (editor == null) {
            returnResult(StringEncrypt.r(new int[0], 163228429));
        } else {
            editor.post(this::submitPendingCode);
        }
    }

    /**
     * Posted by submitCode; reads the text at run time, not at post time.
     */
    public final void submitPendingCode() {
        returnResult(getEditorText());
    }

    /**
     * Builds a five-item popup whose item ids 1 to 5 are dispatched in onOptionSelected; the
     * titles come from StringEncrypt.
     */
    public final void showOptionsMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenu().add(0, 1, 0, StringEncrypt.r(new int[]{24083, 62450}, 163228429));
        popupMenu.getMenu().add(0, 2, 0, StringEncrypt.r(new int[]{18994, 63824}, 163228429));
        popupMenu.getMenu().add(0, 3, 0, StringEncrypt.r(new int[]{18994, 63951}, 163228429));
        popupMenu.getMenu().add(0, 4, 0, StringEncrypt.r(new int[]{31218, 63397, 12427}, 163228429));
        popupMenu.getMenu().add(0, 5, 0, StringEncrypt.r(new int[]{38922, 64179, 59497, 21140}, 163228429));
        // Returning true from onOptionSelected marks each click as handled.
        popupMenu.setOnMenuItemClickListener(this::onOptionSelected);
        popupMenu.show();
    }

    /**
     * Id 1 saves, 2 copies, 3 pastes, 4 reformats and 5 opens a help page chosen by mode; unknown
     * ids do nothing but still return true.
     */
    public final boolean onOptionSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            submitCode();
        } else if (item.getItemId() == 2) {
            copyRuleToClipboard();
        } else if (item.getItemId() == 3) {
            pasteRuleFromClipboard();
        } else if (item.getItemId() == 4) {
            formatEditorCode();
        } else if (item.getItemId() == 5) {
            // The doc page goes by mode: isApiMode opens openSecondaryRuleDoc, isLiveMode opens
            // openApiRuleDoc, and the default mode opens openDefaultRuleDoc.
            if (isApiMode()) {
                Activity_ApiRuleDoc.openSecondaryRuleDoc(this);
            } else if (isLiveMode()) {
                Activity_ApiRuleDoc.openApiRuleDoc(this);
            } else {
                Activity_ApiRuleDoc.openDefaultRuleDoc(this);
            }
        }
        return true;
    }

    /**
     * Copies the rule as JSON with a name, the code and a numeric type, so pasteRuleFromClipboard
     * can later check the type against the current mode.
     */
    public final void copyRuleToClipboard() {
        try {
            String code = getEditorText();
            JSONObject jsonObject = new JSONObject();
            // isApiMode and isLiveMode use fixed names; the default mode derives one with
            // makeRuleName, which falls back to a fixed name when ScriptHelper.getUrl finds
            // nothing.
            String jsName = isApiMode() ? StringEncrypt.r(new int[]{25481, 64511, 60506, 23166}, 163228429) : (isLiveMode() ? StringEncrypt.r(new int[]{26426, 52231, 12682, 48370}, 163228429) : makeRuleName(code));
            // Type numbers match the modes: 2 for isApiMode, 3 for isLiveMode, 1 for the default
            // mode, the same values returnResult stores.
            int ruleType = isApiMode() ? 2 : (isLiveMode() ? 3 : 1);
            String clipLabel = isApiMode() ? StringEncrypt.r(new int[]{25481, 64511, 60506, 23166, 31805, 63437}, 163228429) : (isLiveMode() ? StringEncrypt.r(new int[]{26426, 52231, 12682, 48370, 31805, 63437}, 163228429) : StringEncrypt.r(new int[]{4484, 43257, 59993, 26243}, 163228429));
            jsonObject.put(StringEncrypt.r(new int[]{4512, 43211, 25584, 13567}, 163228429), jsName);
            jsonObject.put(StringEncrypt.r(new int[]{4516, 43225, 25566, 13557, 62877, 42417}, 163228429), code);
            jsonObject.put(StringEncrypt.r(new int[]{4540, 43231, 25585, 13567, 62893, 42413, 23301, 5084}, 163228429), ruleType);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringEncrypt.r(new int[]{4525, 43206, 25588, 13546, 62875, 42427, 23316, 5067, 55799}, 163228429));
            // With no clipboard service the JSON is dropped, yet the success toast below is still
            // shown.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(clipLabel, jsonObject.toString()));
            }
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{19516, 62294, 12903, 26282, 42899, 10464, 15370}, 163228429));
        } catch (Exception e) {
            // A JSONException from put or any other failure ends up here with a failure toast and
            // no clipboard change.
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{18994, 63824, 15020, 47551}, 163228429));
        }
    }

    /**
     * Replaces the editor text with the code from a JSON clip after checking its type against the
     * current mode; empty, non-JSON or mismatched clips leave the editor as it was.
     */
    public final void pasteRuleFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringEncrypt.r(new int[]{4525, 43206, 25588, 13546, 62875, 42427, 23316, 5067, 55799}, 163228429));
        if ((clipboard != null) && clipboard.hasPrimaryClip() && (clipboard.getPrimaryClip().getItemCount() != 0)) {
            CharSequence clipContent = clipboard.getPrimaryClip().getItemAt(0).getText();
            String clipText = (clipContent == null) ? null : clipContent.toString();
            // Null or empty text takes the same toast as having no clip at all.
            if (TextUtils.isEmpty(clipText)) {
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{17316, 9630, 1250, 31392, 36739}, 163228429));
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(clipText);
                // A missing type reads as 1, but the checks below reject only when the key is
                // present. For example, in isApiMode a clip with no type key passes even though
                // ruleType is 1.
                int ruleType = jsonObject.optInt(StringEncrypt.r(new int[]{4540, 43231, 25585, 13567, 62893, 42413, 23301, 5084}, 163228429), 1);
                if (isApiMode()) {
                    if ((ruleType != 2) && jsonObject.has(StringEncrypt.r(new int[]{4540, 43231, 25585, 13567, 62893, 42413, 23301, 5084}, 163228429))) {
                        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{39481, 62294, 13048, 18141, 42668, 10771, 13713, 39549, 35722}, 163228429));
                        return;
                    }
                } else if (isLiveMode()) {
                    if ((ruleType != 3) && jsonObject.has(StringEncrypt.r(new int[]{4540, 43231, 25585, 13567, 62893, 42413, 23301, 5084}, 163228429))) {
                        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{39481, 62294, 13048, 17006, 37204, 63427, 54045, 39549, 35722}, 163228429));
                        return;
                    }
                } else if (jsonObject.has(StringEncrypt.r(new int[]{4540, 43231, 25585, 13567, 62893, 42413, 23301, 5084}, 163228429)) && (ruleType != 1)) {
                    // In the default mode only an explicit type other than 1 is refused, with a
                    // message of its own.
                    ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{16932, 10327, 14433, 26111, 62937, 42398, 23334, 5017, 20567, 60622}, 163228429));
                    return;
                }
                // Without a code key nothing is replaced, yet the success toast below is still
                // shown.
                if (jsonObject.has(StringEncrypt.r(new int[]{4516, 43225, 25566, 13557, 62877, 42417}, 163228429)) && (editor != null)) {
                    // optString falls back to the StringEncrypt default when the value is absent;
                    // the key check above means that happens only for a JSON null value.
                    String code = jsonObject.optString(StringEncrypt.r(new int[]{4516, 43225, 25566, 13557, 62877, 42417}, 163228429), StringEncrypt.r(new int[0], 163228429));
                    editor.setTextHighlighted(code);
                    highlightErrorLines(editor, code);
                }
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{18994, 63951, 397, 26117}, 163228429));
            } catch (Exception e) {
                // Text that is not a JSON object makes the JSONObject constructor throw, and this
                // toast replaces the edit.
                ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{18994, 63951, 15020, 47551}, 163228429));
            }
        } else {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{17316, 9630, 1250, 31392, 36739}, 163228429));
        }
    }

    /**
     * Reindents the whole text with JsSyntaxChecker.reindent, reloads it and re-checks errors; the
     * toast appears only when an editor exists.
     */
    public final void formatEditorCode() {
        // The reindent runs even with no editor, on the fallback text from getEditorText.
        String formattedCode = JsSyntaxChecker.reindent(getEditorText());
        if (editor != null) {
            editor.setTextHighlighted(formattedCode);
            highlightErrorLines(editor, formattedCode);
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{19516, 49302, 15506, 26508}, 163228429));
        }
    }

    /**
     * Checks the code by mode and, when it passes, sets RESULT_OK with the rule and position and
     * finishes; a failed check shows a toast and leaves the editor open.
     */
    public final void returnResult(String code) {
        // Stops a second submission once finish has been called, for example when both the dialog
        // and the menu queued submitCode.
        if (isFinishing()) {
            return;
        }
        // isApiMode branch: blank code skips both checks and is saved as it is.
        if (isApiMode()) {
            // trim is called on code directly, so this path expects a non-null string, which
            // getEditorText provides.
            if (!TextUtils.isEmpty(code.trim())) {
                JsSyntaxChecker.SyntaxCheckResult compileResult = JsSyntaxChecker.compileAndCheck(code);
                // A non-null result from JsSyntaxChecker.compileAndCheck stops the save. The message shows ir() + 1 and
                // mg() from that result.
                if (compileResult != null) {
                    ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{27362}, 163228429) + (compileResult.getLine() + 1) + StringEncrypt.r(new int[]{39298, 43152, 25533}, 163228429) + compileResult.getMessage());
                    return;
                } else if (JsHttpBridge.fetchTagGroups(getApplicationContext(), code).isEmpty()) {
                    // Code that compiles must also yield at least one tag group from
                    // JsHttpBridge.fetchTagGroups, which runs on this thread; an empty list stops
                    // the save.
                    ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{30436, 51924, 12717, 13498, 62868, 42471, 23296, 4993, 55765, 48830, 30790, 12812, 33857, 50929, 5221, 19236, 58372, 46976}, 163228429));
                    return;
                }
            }
            // An existing rule is changed in place and returned, so its other fields carry over;
            // only a new rule gets setCheck(true).
            RuleBean.DataBeanX.DataBean apiRule = rule != null ? rule : new RuleBean.DataBeanX.DataBean();
            apiRule.setName(StringEncrypt.r(new int[]{25481, 64511, 60506, 23166}, 163228429));
            apiRule.setRuleType(2);
            apiRule.setJsCode(code);
            if (rule == null) {
                apiRule.setCheck(true);
            }
            Intent resultIntent = new Intent();
            // The result uses the same two extra names every mode uses, so the caller reads all
            // three modes the same way.
            resultIntent.putExtra(StringEncrypt.r(new int[]{4540, 43215, 25582, 13551, 62869, 42400, 23338, 5085, 55794, 48803, 30795, 12839, 33862, 50918, 5239, 19306}, 163228429), apiRule);
            resultIntent.putExtra(StringEncrypt.r(new int[]{4523, 43214, 25588, 13550, 62886, 42404, 23322, 5066, 55802, 48803, 30787, 12823, 33866}, 163228429), position);
            // RESULT_OK is set before finish, so the caller receives the result when this activity
            // closes.
            setResult(RESULT_OK, resultIntent);
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{24083, 62450, 397, 26117}, 163228429));
            finish();
            return;
        }
        // isLiveMode branch: same compile check as isApiMode without the tag-group step, and a new
        // rule starts with setCheck(false).
        if (isLiveMode()) {
            if (!TextUtils.isEmpty(code.trim())) {
                JsSyntaxChecker.SyntaxCheckResult compileResult = JsSyntaxChecker.compileAndCheck(code);
                if (compileResult != null) {
                    ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{27362}, 163228429) + (compileResult.getLine() + 1) + StringEncrypt.r(new int[]{39298, 43152, 25533}, 163228429) + compileResult.getMessage());
                    return;
                }
            }
            // Reuses the passed rule so its untouched fields survive; the name and type are always
            // overwritten for this mode.
            RuleBean.DataBeanX.DataBean jsonRule = this.rule != null ? this.rule : new RuleBean.DataBeanX.DataBean();
            jsonRule.setName(StringEncrypt.r(new int[]{26426, 52231, 12682, 48370}, 163228429));
            jsonRule.setRuleType(3);
            jsonRule.setJsCode(code);
            if (this.rule == null) {
                jsonRule.setCheck(false);
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra(StringEncrypt.r(new int[]{4540, 43215, 25582, 13551, 62869, 42400, 23338, 5085, 55794, 48803, 30795, 12839, 33862, 50918, 5239, 19306}, 163228429), jsonRule);
            resultIntent.putExtra(StringEncrypt.r(new int[]{4523, 43214, 25588, 13550, 62886, 42404, 23322, 5066, 55802, 48803, 30787, 12823, 33866}, 163228429), position);
            setResult(RESULT_OK, resultIntent);
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{24083, 62450, 397, 26117}, 163228429));
            finish();
            return;
        }
        // Unlike the other two modes, the default mode runs JsSyntaxChecker.compileAndCheck even on blank code.
        JsSyntaxChecker.SyntaxCheckResult compileResult = JsSyntaxChecker.compileAndCheck(code);
        if (compileResult != null) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{27362}, 163228429) + (compileResult.getLine() + 1) + StringEncrypt.r(new int[]{39298, 43152, 25533}, 163228429) + compileResult.getMessage());
            return;
        }
        // The id comes from ScriptHelper.getName(code); a null, empty or all-whitespace id stops
        // the save with an explanatory toast.
        String ruleId = ScriptHelper.getName(code);
        if (TextUtils.isEmpty(ruleId) || TextUtils.isEmpty(ruleId.trim())) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{39481, 61530, 1427, 13498, 62859, 42401, 23321, 5084, 55770, 48819, 34598, 32243, 56742, 50851, 5237, 19307, 33050, 51511, 20243, 35711, 49893, 5432, 22237, 33021, 14945, 61942, 48805, 24536, 6851, 54729, 42241, 26404, 12516, 59790, 41013, 28282, 44136, 60148, 9366, 30598, 46953, 57701}, 163228429));
            return;
        }
        // Ids of all stored type-1 rules. The edited rule's own id is dropped when the code still
        // names it, so saving without renaming does not count as a duplicate.
        Set<String> existingIds = collectRuleIds();
        // Example: editing rule "a" whose code still names "a" removes "a" and saves; changing the
        // name to "b" while another rule has "b" is rejected.
        if ((this.rule != null) && ruleId.equals(this.rule.getRuleId())) {
            existingIds.remove(ruleId);
        }
        if (existingIds.contains(ruleId)) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{38922, 64179, 25533, 13523, 62909, 42484, 1671, 18657, 36539, 16859, 62429, 21644, 59206, 37517, 17819, 1241, 55852}, 163228429));
            return;
        }
        // The display name comes from makeRuleName(code), not from the id above.
        String ruleName = makeRuleName(code);
        // Unlike the other modes, a fresh DataBean is built here, so fields of the passed rule not
        // set below are not carried into the result.
        RuleBean.DataBeanX.DataBean finalRule = new RuleBean.DataBeanX.DataBean();
        finalRule.setId(0);
        finalRule.setName(ruleName);
        finalRule.setJsCode(code);
        finalRule.setRuleType(1);
        // A new rule starts checked; an edited rule keeps its current isCheck value.
        finalRule.setCheck(this.rule == null || this.rule.isCheck());
        finalRule.setRuleId(ruleId);
        // Both headers are cleared, so saving from this screen drops any header values the rule
        // had.
        finalRule.setHeader(null);
        finalRule.setPlayHeader(null);
        Intent resultIntent = new Intent();
        resultIntent.putExtra(StringEncrypt.r(new int[]{4540, 43215, 25582, 13551, 62869, 42400, 23338, 5085, 55794, 48803, 30795, 12839, 33862, 50918, 5239, 19306}, 163228429), finalRule);
        resultIntent.putExtra(StringEncrypt.r(new int[]{4523, 43214, 25588, 13550, 62886, 42404, 23322, 5066, 55802, 48803, 30787, 12823, 33866}, 163228429), position);
        setResult(RESULT_OK, resultIntent);
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{24083, 62450, 397, 26117}, 163228429));
        finish();
    }

    /**
     * Gathers non-empty ruleIds of type-1 rules from every group loaded by
     * RuleRepository.loadRuleBean; null groups or lists are skipped.
     */
    public final Set<String> collectRuleIds() {
        Set<String> ruleIds = new HashSet<>();
        // Any exception ends the scan and returns the ids gathered so far, possibly none, so a
        // load failure can let a duplicate id through.
        try {
            RuleBean ruleBean = RuleRepository.loadRuleBean();
            if ((ruleBean != null) && (ruleBean.getData() != null)) {
                for (RuleBean.DataBeanX groupX : ruleBean.getData()) {
                    if (groupX.getData() != null) {
                        for (RuleBean.DataBeanX.DataBean dataBean : groupX.getData()) {
                            // Only the default-mode type is collected, so ids from type-2 or
                            // type-3 rules do not block a save.
                            if (dataBean.getRuleType() == 1) {
                                String ruleId = dataBean.getRuleId();
                                if (!TextUtils.isEmpty(ruleId)) {
                                    ruleIds.add(ruleId);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
        return ruleIds;
    }

    /**
     * Configures editing behavior, colors, auto-indent, bracket pairing and the text size, then
     * adds pinch zoom; its zero-check guard works like the one in getLayoutId.
     */
    public final void setupEditor(JsSyntaxEditor editorView) {
        int check = JniBridge.x1(-1729225338);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Lines wrap and the editor's own vertical scroll is off, so the enclosing ScrollView,
        // whose listener drives onEditorScrolled, does the scrolling.
        editorView.setHorizontallyScrolling(false);
        editorView.setVerticalScrollBarEnabled(false);
        editorView.setNestedScrollingEnabled(false);
        boolean isNightMode = ThemeManager.isNightModeOn(this);
        // Must run before any span is built, because applySyntaxSpans reads the color fields this
        // sets.
        applyThemeColors(isNightMode);
        editorView.setBackground(null);
        editorView.setTextColor(ContextCompat.getColor(this, R.color.dev2_code_ink));
        editorView.setHighlightColor(ConstEncrypt.a(1892091471, -803986342));
        // Each character of the StringEncrypt string becomes an indentation start; the end set
        // below is built the same way, and duplicates collapse in the sets.
        Set<Character> startSet = new HashSet<>();
        for (char ch : StringEncrypt.r(new int[]{4533, 43249, 25525}, 163228429).toCharArray()) {
            startSet.add(ch);
        }
        Set<Character> endSet = new HashSet<>();
        for (char ch : StringEncrypt.r(new int[]{4531, 43255, 25524}, 163228429).toCharArray()) {
            endSet.add(ch);
        }
        editorView.setIndentationStarts(startSet);
        editorView.setIndentationEnds(endSet);
        // Auto-indentation steps by this tab length of 2.
        editorView.setTabLength(2);
        editorView.setEnableAutoIndentation(true);
        editorView.setEnableLineNumber(true);
        editorView.setLineNumberTextColor(ContextCompat.getColor(this, R.color.dev2_code_gutter));
        editorView.setEnableHighlightCurrentLine(true);
        // The current-line color has separate night and day values, picked with the same night
        // check as the span colors.
        editorView.setHighlightCurrentLineColor(isNightMode ? ConstEncrypt.a(-977309364, 282672238) : ConstEncrypt.a(648217895, -600131590));
        editorView.setEnableBracketHighlight(true);
        editorView.setEnablePairComplete(true);
        // Three typing pairs for auto-completion, each a char cast of a ConstEncrypt value; a
        // repeated key would keep only the last pair.
        Map<Character, Character> pairMap = new HashMap<>();
        pairMap.put(Character.valueOf((char) ConstEncrypt.a(-1477705360, 1383445462)), Character.valueOf((char) ConstEncrypt.a(1010947949, -908565043)));
        pairMap.put(Character.valueOf((char) ConstEncrypt.a(1039042860, -931710038)), Character.valueOf((char) ConstEncrypt.a(2139018049, -1964547647)));
        pairMap.put(Character.valueOf((char) ConstEncrypt.a(608069934, -777528357)), Character.valueOf((char) ConstEncrypt.a(-1894052443, 2055389009)));
        editorView.setPairCompleteMap(pairMap);
        float density = editorView.getResources().getDisplayMetrics().density;
        // The base size is a constant multiplied by the display density, so it is in pixels and
        // must be set with COMPLEX_UNIT_PX.
        textSize = ConstEncrypt.c(-1627763644, 707002009) * density;
        editorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The line-number gutter tracks the text size at a fixed ratio; enableZoom applies a ratio
        // the same way on each pinch.
        editorView.setLineNumberTextSize(textSize * ConstEncrypt.c(-1510174496, 1862485083));
        // Called after textSize is set, because each zoom step multiplies the current value.
        enableZoom(editorView);
    }

    /**
     * Adds pinch-to-zoom that scales textSize within density-scaled bounds and resizes both the
     * code text and the line numbers.
     */
    public final void enableZoom(JsSyntaxEditor editorView) {
        float density = editorView.getResources().getDisplayMetrics().density;
        // Both limits are constants multiplied by density, so they are in the same pixel unit as
        // textSize.
        float minSize = ConstEncrypt.c(-1836227283, 640997360) * density;
        float maxSize = ConstEncrypt.c(1671012646, -673180677) * density;
        // Scaling multiplies the current size, so a factor of 1.1 on 22 px gives 24.2 px before
        // RangesKt.coerceIn is applied with minSize and maxSize.
        ScaleGestureDetector detector = new ScaleGestureDetector(editorView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                int check = JniBridge.x(-1414373963);
                if (check != 0) {
                    if (check == 1) {
                        bj8.qx();
                    } else if (check == 2) {
                        zq7.qx();
                    } else if (check == 3) {
                        aj8.qx();
                    } else {
                        yq7.qx();
                    }
                    return false;
                }
                // Returning true below makes ScaleGestureDetector measure the next factor from
                // this event, so the factors compound across one pinch.
                textSize *= detector.getScaleFactor();
                textSize = RangesKt.coerceIn(textSize, minSize, maxSize);
                editorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The gutter ratio here comes from its own ConstEncrypt.c call, separate from the
                // one in setupEditor.
                editorView.setLineNumberTextSize(textSize * ConstEncrypt.c(-1229613790, 2085241241));
                return true;
            }
        });
        // Every touch is fed to the detector, but false is returned so the editor still handles
        // taps, cursor moves and selection.
        editorView.setOnTouchListener((view, event) -> {
            detector.onTouchEvent(event);
            return false;
        });
    }

    /**
     * Cancels both debounce tasks and the idle task so none runs while paused; the scrolling flag
     * is kept so onResume can finish the idle step.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pendingHighlight != null) {
            handler.removeCallbacks(pendingHighlight);
            pendingHighlight = null;
        }
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
            pendingRefresh = null;
        }
        // If a scroll was in progress, scrolling stays true with no idle task queued; onResume
        // posts it again.
        handler.removeCallbacks(scrollIdleTask);
    }

    /**
     * Reapplies the status bar for the current theme and, if a scroll was cut off by onPause, runs
     * the idle step right away so highlighting resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateStatusBar();
        if (scrolling) {
            handler.post(scrollIdleTask);
        }
    }

    /**
     * Light status-bar icons are used only when night mode is off.
     */
    public final void updateStatusBar() {
        boolean lightStatusBar = !ThemeManager.isNightModeOn(this);
        SystemBarsHelper.forActivity(this).resetStatusBarColor().setLightStatusBars(lightStatusBar).setNavigationBarColor(R.color.nav_bar_bg).setSoftInputAdjust(true).apply();
    }

    /**
     * Removes the queued handler tasks before super.onDestroy so none of them runs on a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        int check = JniBridge.x(-1732299339);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (pendingHighlight != null) {
            handler.removeCallbacks(pendingHighlight);
        }
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }
        handler.removeCallbacks(scrollIdleTask);
        super.onDestroy();
    }

    /**
     * Static accessors taking the activity as a parameter; initView's listeners reach the editor
     * text, the editor and the debounces through getCode, getEditor, onTextEdited and
     * requestHighlight.
     */
    public static float getZoomTextSize(RuleAddApiActivity activity) {
        return activity.textSize;
    }

    /**
     * Setting the size here does not resize the editor; the next pinch multiplies from this value
     * and clamps it.
     */
    public static void setZoomTextSize(RuleAddApiActivity activity, float size) {
        activity.textSize = size;
    }

    public static void confirmExit(RuleAddApiActivity activity) {
        activity.showDiscardDialog();
    }

    public static String getCode(RuleAddApiActivity activity) {
        return activity.getEditorText();
    }

    public static String getInitialCode(RuleAddApiActivity activity) {
        return activity.initialCode;
    }

    /**
     * Restarts the delayed error-line check for the given editor with a snapshot of the text.
     */
    public static void onTextEdited(RuleAddApiActivity activity, JsSyntaxEditor editor, String code) {
        activity.scheduleDelayedHighlight(editor, code);
    }

    public static void requestHighlight(RuleAddApiActivity activity) {
        activity.scheduleHighlight();
    }

    public static void confirmSubmit(RuleAddApiActivity activity) {
        activity.submitCode();
    }

    public static JsSyntaxEditor getEditor(RuleAddApiActivity activity) {
        return activity.editor;
    }

    /**
     * Debounce for error marking: each call cancels the previous task, so with quick typing only
     * the last snapshot is checked, one ConstEncrypt.b delay after the final keystroke.
     */
    public final void scheduleDelayedHighlight(JsSyntaxEditor view, String code) {
        if (pendingHighlight != null) {
            handler.removeCallbacks(pendingHighlight);
        }
        // The lambda captures the text given at call time, so the check may run on text older than
        // the editor's.
        pendingHighlight = () -> applyHighlight(view, code);
        handler.postDelayed(pendingHighlight, ConstEncrypt.b(6728531259667636423L, 4251288427737142106L));
    }

    /**
     * Clears pendingHighlight first, so a later scheduleDelayedHighlight does not try to remove a
     * task that has already run.
     */
    public final void applyHighlight(JsSyntaxEditor editorView, String origin) {
        pendingHighlight = null;
        if (editorView != null) {
            highlightErrorLines(editorView, origin);
        }
    }

    /**
     * Debounce for syntax coloring: returns at once while scrolling, since onScrollIdle calls it
     * again when scrolling stops.
     */
    public final void scheduleHighlight() {
        if (scrolling) {
            return;
        }
        if (pendingRefresh != null) {
            handler.removeCallbacks(pendingRefresh);
        }
        // Each call replaces the previous task, so a burst of edits leads to one
        // runPendingRefresh.
        pendingRefresh = () -> runPendingRefresh();
        handler.postDelayed(pendingRefresh, ConstEncrypt.b(-7736235963360501521L, -919779247569890682L));
    }

    /**
     * Runs the queued span rebuild unless a scroll started after it was posted.
     */
    public final void runPendingRefresh() {
        pendingRefresh = null;
        if (!scrolling && (editor != null)) {
            Editable etext = editor.getEditableText();
            if (etext != null) {
                applySyntaxSpans(etext);
            }
        }
    }

    /**
     * Rebuilds all syntax colors: removes earlier JsHighlightSpan objects, colors pattern matches
     * outside the ranges from scanCodeRanges, then colors those ranges.
     */
    public final void applySyntaxSpans(Editable editable) {
        if (editable != null) {
            // Only JsHighlightSpan objects are removed, so the JsErrorLineSpan marks from
            // highlightErrorLines stay.
            JsHighlightSpan[] spans = editable.getSpans(0, editable.length(), JsHighlightSpan.class);
            for (int i = 0; i < spans.length; i++) {
                editable.removeSpan(spans[i]);
            }
            String text = editable.toString();
            // Empty text only loses its old spans.
            if (text.length() != 0) {
                // Ranges are found once and shared by every pattern pass, so no pattern colors
                // text inside a range that scanCodeRanges reports.
                List<int[]> ranges = collectRanges(text);
                // Passes run in this order and may overlap each other; each match adds its own
                // span without removing earlier ones.
                for (Pattern pattern : operatorPatterns) {
                    highlightMatches(editable, text, pattern, operatorColor, ranges);
                }
                highlightMatches(editable, text, keywordPattern, keywordColor, ranges);
                for (Pattern pattern : builtinPatterns) {
                    highlightMatches(editable, text, pattern, builtinColor, ranges);
                }
                highlightMatches(editable, text, numberPattern, numberColor, ranges);
                highlightMatches(editable, text, constantPattern, constantColor, ranges);
                // Range spans are added last, after all the pattern passes.
                highlightRanges(editable);
            }
        }
    }

    /**
     * Adds one span per non-empty match that stays clear of every range. Zero-length matches are
     * skipped, since a span must cover at least one character.
     */
    public static void highlightMatches(Editable editable, String text, Pattern pattern, int color, List<int[]> ranges) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            // Example: a match [3, 7) beside a range [7, 10) is colored, while a match [3, 8)
            // overlaps it and is skipped entirely, not trimmed.
            if (!(s >= e) && !overlapsAnyRange(s, e, ranges)) {
                editable.setSpan(new JsHighlightSpan(color), s, e, ConstEncrypt.a(128358106, -230743002));
            }
        }
    }

    // True when [s, e) overlaps one of the given ranges.
    public static boolean overlapsAnyRange(int s, int e, List<int[]> ranges) {
        Iterator<int[]> it = ranges.iterator();
        while (it.hasNext()) {
            int[] r = it.next();
            // Half-open test: [s, e) and [r0, r1) overlap when s < r1 and e > r0. For example, [2,
            // 5) and [5, 9) share no index and do not overlap.
            if (!(s >= r[1]) && !(e <= r[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints each range from scanCodeRanges with accentColor or baseColor according to its doc
     * flag. It runs only on a zero result from JniBridge.x2.
     */
    public final void highlightRanges(Editable editable) {
        int check = JniBridge.x2(1971223670);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (editable != null) {
            // A second scan of the same text; the ranges match collectRanges, but this pass keeps
            // the doc flag that collectRanges drops.
            scanCodeRanges(editable.toString(), (start, end, doc) -> addHighlightSpan(editable, start, end, doc));
        }
    }

    /**
     * doc true takes accentColor and false takes baseColor; both are set by applyThemeColors for
     * day mode.
     */
    public final void addHighlightSpan(Editable editable, int start, int end, boolean doc) {
        editable.setSpan(new JsHighlightSpan(doc ? accentColor : baseColor), start, end, ConstEncrypt.a(-1770642957, 1676645135));
    }

    /**
     * Collects the reported ranges as {start, end} pairs with end exclusive, in the order the scan
     * finds them, which is left to right without overlap.
     */
    public static List<int[]> collectRanges(String code) {
        List<int[]> ranges = new ArrayList<>();
        scanCodeRanges(code, (s, e, d) -> ranges.add(new int[]{s, e}));
        return ranges;
    }

    // Reports the ranges that pattern highlighting must skip; some tokens are only stepped over.
    public static void scanCodeRanges(String code, RangeCallback callback) {
        // Walks the text once from left to right. Each recognized opening reports a range and
        // jumps past it, and other characters advance by one.
        int length = code.length();
        int i = 0;
        while (i < length) {
            char current = code.charAt(i);
            int end;
            // First kind of range: starts at either of two characters and ends after the next copy
            // of the same character, with the third character stepping over the one that follows
            // it.
            if ((current == ConstEncrypt.a(2044173190, -1941034631)) || (current == ConstEncrypt.a(-935213231, 1037596075))) {
                end = i + 1;
                while (end < length) {
                    if (code.charAt(end) == ConstEncrypt.a(-568375689, 730264822)) {
                        // Steps over the character after the escape; min keeps end at most length.
                        // For example, with length 10 and an escape at 9, end becomes 10.
                        end = Math.min(end + 2, length);
                    } else if (code.charAt(end) == current) {
                        // The closing character is included, so the range is [i, end) with end
                        // just past it.
                        end++;
                        break;
                    } else {
                        end++;
                    }
                }
                // A range with no closing character runs to the end of the text.
                if (callback != null) {
                    callback.onRange(i, end, false);
                }
            } else if (current == ConstEncrypt.a(456202366, -290936125)) {
                // Second kind of range: like the first, but with one fixed closing character, and
                // it can hold embedded blocks that are skipped as a whole.
                end = i + 1;
                while (end < length) {
                    if (code.charAt(end) == ConstEncrypt.a(-1745736071, 1651219704)) {
                        end = Math.min(end + 2, length);
                    } else if (code.charAt(end) == ConstEncrypt.a(1347895642, -1513163801)) {
                        end++;
                        break;
                    } else if ((code.charAt(end) == ConstEncrypt.a(1298947016, -1191843535)) && (end + 1 < length) && (code.charAt(end + 1) == ConstEncrypt.a(-2007464056, 2109814062))) {
                        // Skip an embedded block up to its matching close, counting nested opens
                        end += 2;
                        // Depth starts at 1 for the opening already passed. For example, opens and
                        // closes in the order open, close, close end the loop just past the second
                        // close.
                        int depth = 1;
                        // If the block never closes, end reaches length and the outer loop ends,
                        // so the range runs to the end of the text.
                        for (; (end < length) && (depth > 0); end++) {
                            char inner = code.charAt(end);
                            if (inner == ConstEncrypt.a(2136749111, -1966766447)) {
                                depth++;
                            } else if (inner == ConstEncrypt.a(-1085747516, 1255242852)) {
                                depth--;
                            }
                        }
                    } else {
                        end++;
                    }
                }
                // Reported with doc false, like the first kind, so highlightRanges gives it
                // baseColor.
                if (callback != null) {
                    callback.onRange(i, end, false);
                }
            } else if ((current == ConstEncrypt.a(1461513694, -1568317652)) && !(i + 1 >= length) && (code.charAt(i + 1) == ConstEncrypt.a(1096905540, -1258765898))) {
                end = i + 2;
                while (!(end >= length) && !(code.charAt(end) == ConstEncrypt.a(-462659859, 301329466))) {
                    end++;
                }
                if (callback != null) {
                    // Reported with doc true, so highlightRanges gives it accentColor, not
                    // baseColor.
                    callback.onRange(i, end, true);
                }
            } else if ((current == ConstEncrypt.a(81603195, -247162743)) && !(i + 1 >= length) && (code.charAt(i + 1) == ConstEncrypt.a(-1021110928, 918202247))) {
                end = i + 2;
                // Searching stops at length - 1, because the closing pair needs two characters.
                while (!(end >= (length - 1)) && !((code.charAt(end) == ConstEncrypt.a(44505884, -146888213)) && (code.charAt(end + 1) == ConstEncrypt.a(-5388894, 171210576)))) {
                    end++;
                }
                // When the closing pair was found, end is moved past both of its characters.
                if (end < (length - 1)) {
                    end += 2;
                }
                if (callback != null) {
                    callback.onRange(i, end, true);
                }
            } else if ((current != ConstEncrypt.a(-445572909, 283683361)) || ((end = JsSyntaxChecker.findTokenEnd(code, i)) <= 0)) {
                i++;
                continue;
            }
            // Every reporting branch and the token jump continue from end, so the next range
            // starts after the previous one.
            i = end;
        }
    }

    /**
     * Clears the editor's error marks now, then after a ConstEncrypt.b delay paints a background
     * span over every line that JsSyntaxChecker.collectErrorPositions lists.
     */
    public final void highlightErrorLines(JsSyntaxEditor editorView, String originText) {
        // Marks are cleared before the delay, so old marks disappear at once even if the posted
        // task returns early.
        editorView.clearErrorMarks();
        int errorColor = ConstEncrypt.a(-1469890301, -148251407);
        // Posted on the editor, so it runs on the UI thread after pending layout work; by then the
        // text may differ from originText.
        editorView.postDelayed(() -> {
            String code = originText;
            Editable editable = editorView.getEditableText();
            if (editable == null) {
                return;
            }
            // A null originText falls back to the editor's current text.
            if (code == null) {
                code = editable.toString();
            }
            // Only JsErrorLineSpan objects are removed, so the syntax colors stay.
            JsErrorLineSpan[] oldSpans = editable.getSpans(0, editable.length(), JsErrorLineSpan.class);
            for (int i = 0; i < oldSpans.length; i++) {
                editable.removeSpan(oldSpans[i]);
            }
            // Returns zero-based line indexes; null or empty skips the loop, but the editor is
            // still invalidated so the cleared marks disappear.
            int[] errorLines = JsSyntaxChecker.collectErrorPositions(code);
            if ((errorLines != null) && (errorLines.length != 0)) {
                // Split with limit -1 keeps trailing empty parts, so the line count matches the
                // text, including an empty final line.
                String[] lines = code.split(StringEncrypt.r(new int[]{4548}, 163228429), -1);
                int start = 0;
                int textLength = editable.length();
                // start holds the offset where line i begins in code, built by adding up the
                // earlier line lengths.
                for (int i = 0; i < lines.length; i++) {
                    // Adds 1 for the separator split removed on every line but the last. Example:
                    // lines of length 3, 0 and 5 give lengths 4, 1, 5 and starts 0, 4, 5, so error
                    // index 1 colors [4, 5).
                    int lineLength = lines[i].length() + ((i < (lines.length - 1)) ? 1 : 0);
                    // Indices from JsSyntaxChecker.collectErrorPositions are compared with the 0-based i. The break means a line
                    // listed twice still gets only one span.
                    for (int errorLine : errorLines) {
                        if ((i == errorLine) && (lineLength > 0)) {
                            // Both ends are passed through RangesKt.coerceIn with bounds 0 and the current
                            // length. A result that is empty or inverted adds no span.
                            int safeStart = RangesKt.coerceIn(start, 0, textLength);
                            int safeEnd = RangesKt.coerceIn(start + lineLength, 0, textLength);
                            if (safeStart < safeEnd) {
                                editable.setSpan(new JsErrorLineSpan(errorColor), safeStart, safeEnd, ConstEncrypt.a(-1734875787, 1829656457));
                            }
                            break;
                        }
                    }
                    // Advances even for lines without errors, so later offsets stay right.
                    start += lineLength;
                }
                // Invalidation makes the new background spans show without waiting for another
                // text change.
                editorView.invalidate();
                return;
            }
            editorView.invalidate();
        }, ConstEncrypt.b(8703387682501060381L, 2258470795013903858L));
    }

    /**
     * Night mode keeps the field initializer colors; day mode overwrites all seven color fields.
     */
    public final void applyThemeColors(boolean isNightMode) {
        if (isNightMode) {
            return;
        }
        baseColor = ConstEncrypt.a(-1842687871, -1732698781);
        accentColor = ConstEncrypt.a(-965439198, -865619098);
        operatorColor = ConstEncrypt.a(638336421, 743937827);
        keywordColor = ConstEncrypt.a(-1893340793, -2051221291);
        builtinColor = ConstEncrypt.a(-482625372, -372422472);
        numberColor = ConstEncrypt.a(484068064, 379304744);
        constantColor = ConstEncrypt.a(913774926, 1023135315);
    }

    /**
     * The display name comes from ScriptHelper.getUrl(code); a null or empty result falls back to
     * a fixed name.
     */
    public static String makeRuleName(String code) {
        String scriptName = ScriptHelper.getUrl(code);
        return TextUtils.isEmpty(scriptName) ? StringEncrypt.r(new int[]{30436, 64727, 14224}, 163228429) : scriptName;
    }

    /**
     * Starts the editor for a result. The rule extra is added only when source is non-null and the
     * position only when index is at least 0, matching the defaults read in initData.
     */
    public static void launch(Activity activity, RuleBean.DataBeanX.DataBean source, int index, int requestCode) {
        Intent intent = new Intent(activity, RuleAddApiActivity.class);
        if (source != null) {
            intent.putExtra(StringEncrypt.r(new int[]{4523, 43218, 25577, 13544, 62872, 42379, 23313, 5080, 55783, 48822, 30837, 12826, 33857, 50914, 5240}, 163228429), source);
        }
        if (index >= 0) {
            intent.putExtra(StringEncrypt.r(new int[]{4523, 43214, 25588, 13550, 62886, 42404, 23322, 5066, 55802, 48803, 30787, 12823, 33866}, 163228429), index);
        }
        // The caller gets the saved rule and the same position back in its result callback for
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives each range from scanCodeRanges as start inclusive, end exclusive, with doc true for
     * the two two-character kinds.
     */
    public interface RangeCallback {
        void onRange(int start, int end, boolean doc);
    }

    /**
     * Own subclass so applySyntaxSpans can find and remove only its syntax colors by class; as a
     * NoCopySpan it is not carried into copies of the text.
     */
    public static final class JsHighlightSpan extends ForegroundColorSpan implements NoCopySpan {
        public JsHighlightSpan(int color) {
            super(color);
        }
    }

    /**
     * Own subclass so highlightErrorLines removes only earlier error marks, leaving the syntax
     * colors in place.
     */
    public static final class JsErrorLineSpan extends BackgroundColorSpan implements NoCopySpan {
        public JsErrorLineSpan(int color) {
            super(color);
        }
    }
}
