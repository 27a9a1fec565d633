/*
 * Stores the app's appearance settings (skin, corner size, font scale, night mode and a set of
 * small int and boolean flags) in SharedPreferences and applies them to activities, themes and
 * contexts. init loads the skin and corner indices into static fields and registers two callbacks,
 * which track created activities through weak references and remember the last resumed one. Most
 * setters write their value together with a companion boolean set to true in the same editor.
 * syncFromConfig checks those companion booleans and copies values from a UiStyleConfig only for
 * settings that lack one, and only while synced is false. Night mode goes from the stored setting
 * through resolveNightMode into AppCompatDelegate, the cached nightMode field and, on newer SDK
 * levels, UiModeManager; skin and font-scale changes call recreateActivities so live tracked
 * activities rebuild against the new state.
 */
package android;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Everything here is static, and the class is abstract, so there are no instances. Static state is
 * shared across threads through volatile fields and a copy-on-write list.
 */
public abstract class ThemeManager {
    /**
     * Registered on the Application in init. It reacts only to configuration changes while the
     * stored night setting follows the system.
     */
    public static final ComponentCallbacks configCallbacks;
    /**
     * Registered in init. It keeps openActivities and currentActivityRef up to date as activities
     * are created, resumed and destroyed.
     */
    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Null until init runs. configCallbacks reads it through getApplication, so init must assign
     * it before registering the callbacks.
     */
    public static volatile Application application;
    /**
     * Starts as a WeakReference to null rather than null itself, so getCurrentActivity can call
     * get() without a null check. It is replaced with a new reference on each resume.
     */
    public static WeakReference<Activity> currentActivityRef;
    /**
     * Corner size in steps, loaded in init and syncFromConfig through clampCornerIndex. It serves
     * two uses: applyCornerStyle uses it to index cornerStyles, and resolveDimension multiplies it
     * by screen density.
     */
    public static volatile int cornerIndex;
    /**
     * Cache of the last mode handed to AppCompatDelegate.setDefaultNightMode. configCallbacks
     * compares it with a freshly resolved mode to detect a system theme flip.
     */
    public static volatile int nightMode;
    /**
     * One weak reference per created activity, so holding the list never keeps a destroyed
     * activity alive.
     */
    public static final List<WeakReference<Activity>> openActivities;
    /**
     * While false, syncFromConfig applies config values. Only setSynced assigns it in this class.
     */
    public static volatile boolean synced;
    /**
     * Shared index into appSkinStyles, bottomSheetStyles and materialInputStyles. It always passes
     * through validateSkinIndex before being stored, so those lookups stay in bounds.
     */
    public static volatile int skinIndex;
    public static final String[] skinNames;
    /**
     * Activity theme per skin, read by applySkinTheme at skinIndex.
     */
    public static final int[] appSkinStyles;
    /**
     * Style per skin returned by getSkinThemeRes. wrapWithSkinTheme uses that style to build a
     * themed context.
     */
    public static final int[] bottomSheetStyles;
    /**
     * Style per skin returned by getMaterialStyle at skinIndex.
     */
    public static final int[] materialInputStyles;
    /**
     * Selectable font scale factors. getFontScaleValue clamps its index into this array, and
     * findNearestFontScale searches it.
     */
    public static final float[] fontScales;
    /**
     * Display labels for the font sizes. getFontSizeName falls back to slot 1 when given an
     * out-of-range index.
     */
    public static final String[] fontSizeNames;
    /**
     * Corner overlay styles that applyCornerStyle applies on top of a theme with force set to
     * true.
     */
    public static final int[] cornerStyles;
    public static final int[] themeValues;

    static {
        // The array length comes from ConstEncrypt.decodeInt, and slots past 5 are addressed by
        // decoded indices too. A length shorter than any decoded index would throw during class
        // initialization, failing every later use of ThemeManager.
        String[] names = new String[ConstEncrypt.decodeInt(-801266924, 631509469)];
        names[0] = StringEncrypt.decrypt(new int[]{44461, 15230, 9708}, 215109014);
        names[1] = StringEncrypt.decrypt(new int[]{40435, 13943, 13923}, 215109014);
        names[2] = StringEncrypt.decrypt(new int[]{43419, 3473, 57294}, 215109014);
        names[3] = StringEncrypt.decrypt(new int[]{20564, 59575, 57235}, 215109014);
        names[4] = StringEncrypt.decrypt(new int[]{36723, 13173, 56760}, 215109014);
        names[5] = StringEncrypt.decrypt(new int[]{46154, 1017, 56346}, 215109014);
        names[ConstEncrypt.decodeInt(675980630, -573368435)] = StringEncrypt.decrypt(new int[]{48729, 14493, 52072}, 215109014);
        names[ConstEncrypt.decodeInt(993875557, -828054337)] = StringEncrypt.decrypt(new int[]{45922, 13811, 51684}, 215109014);
        names[ConstEncrypt.decodeInt(145718524, -46739927)] = StringEncrypt.decrypt(new int[]{41161, 7798, 57235}, 215109014);
        names[ConstEncrypt.decodeInt(434650190, -328102246)] = StringEncrypt.decrypt(new int[]{17465, 64852, 9708}, 215109014);
        names[ConstEncrypt.decodeInt(808539037, -978788022)] = StringEncrypt.decrypt(new int[]{46461, 13082, 13923}, 215109014);
        names[ConstEncrypt.decodeInt(1888919582, -2062609720)] = StringEncrypt.decrypt(new int[]{41128, 7772, 52073}, 215109014);
        names[ConstEncrypt.decodeInt(703933475, -596861198)] = StringEncrypt.decrypt(new int[]{46108, 3529, 57294}, 215109014);
        names[ConstEncrypt.decodeInt(1731254086, -1834392170)] = StringEncrypt.decrypt(new int[]{42823, 6598, 12512}, 215109014);
        names[ConstEncrypt.decodeInt(-503431832, 342331323)] = StringEncrypt.decrypt(new int[]{35403, 4223, 9708}, 215109014);
        names[ConstEncrypt.decodeInt(322091527, -424998699)] = StringEncrypt.decrypt(new int[]{48787, 64340, 57235}, 215109014);
        names[ConstEncrypt.decodeInt(-498954401, 400244114)] = StringEncrypt.decrypt(new int[]{17521, 1805, 56346}, 215109014);
        names[ConstEncrypt.decodeInt(-744392807, 641254741)] = StringEncrypt.decrypt(new int[]{46540, 15183, 52072}, 215109014);
        names[ConstEncrypt.decodeInt(1286338954, -1187886267)] = StringEncrypt.decrypt(new int[]{22226, 57957, 8824}, 215109014);
        names[ConstEncrypt.decodeInt(-1305676363, 1203062651)] = StringEncrypt.decrypt(new int[]{48787, 1905, 55702}, 215109014);
        skinNames = names;
        int[] values = new int[ConstEncrypt.decodeInt(33651582, -140981833)];
        values[0] = ConstEncrypt.decodeInt(-1967995701, -2146752806);
        values[1] = ConstEncrypt.decodeInt(137310604, 50077130);
        values[2] = ConstEncrypt.decodeInt(-1340348620, -1161586572);
        values[3] = ConstEncrypt.decodeInt(1510572452, 1346993189);
        values[4] = ConstEncrypt.decodeInt(809932294, 976574578);
        values[5] = ConstEncrypt.decodeInt(-380251066, -474527196);
        values[ConstEncrypt.decodeInt(-69014086, 242966369)] = ConstEncrypt.decodeInt(1340665344, 1167908587);
        values[ConstEncrypt.decodeInt(-814984387, 989192679)] = ConstEncrypt.decodeInt(514873816, 341031741);
        values[ConstEncrypt.decodeInt(-974562781, 812706038)] = ConstEncrypt.decodeInt(1532638602, 1359060748);
        values[ConstEncrypt.decodeInt(1284930472, -1190147716)] = ConstEncrypt.decodeInt(-1761892424, -1674751104);
        values[ConstEncrypt.decodeInt(578213579, -672177124)] = ConstEncrypt.decodeInt(-50996091, -161034814);
        values[ConstEncrypt.decodeInt(1370676070, -1540658768)] = ConstEncrypt.decodeInt(-177536300, -15868056);
        values[ConstEncrypt.decodeInt(-1827788028, 1721211349)] = ConstEncrypt.decodeInt(-2020765930, -1928183588);
        values[ConstEncrypt.decodeInt(1102713224, -1272732840)] = ConstEncrypt.decodeInt(1965433542, 2137450269);
        values[ConstEncrypt.decodeInt(-348166783, 514250578)] = ConstEncrypt.decodeInt(1121534100, 1214151340);
        values[ConstEncrypt.decodeInt(1384410187, -1491214695)] = ConstEncrypt.decodeInt(1832290748, 1730221146);
        values[ConstEncrypt.decodeInt(-145098009, 46155818)] = ConstEncrypt.decodeInt(1710464237, 1873414371);
        values[ConstEncrypt.decodeInt(-345174635, 519356249)] = ConstEncrypt.decodeInt(-878951937, -1040538624);
        values[ConstEncrypt.decodeInt(855611185, -949606914)] = ConstEncrypt.decodeInt(-55716590, -158077899);
        values[ConstEncrypt.decodeInt(-1591650313, 1421403449)] = ConstEncrypt.decodeInt(1080319312, 1258139902);
        themeValues = values;
        int[] skins = new int[ConstEncrypt.decodeInt(-1800766070, 1630785347)];
        // The three style arrays are filled slot for slot in the same order, because a single
        // skinIndex selects from all of them. Reordering one without the others would pair an
        // activity theme with another skin's dialog styles.
        skins[0] = com.video.R.style.AppSkin_Blue;
        skins[1] = com.video.R.style.AppSkin_Cyan;
        skins[2] = com.video.R.style.AppSkin_Green;
        skins[3] = com.video.R.style.AppSkin_Red;
        skins[4] = com.video.R.style.AppSkin_Pink;
        skins[5] = com.video.R.style.AppSkin_Purple;
        skins[ConstEncrypt.decodeInt(-1571177114, 1472204733)] = com.video.R.style.AppSkin_Orange;
        skins[ConstEncrypt.decodeInt(-1270983189, 1101522737)] = com.video.R.style.AppSkin_Grey;
        skins[ConstEncrypt.decodeInt(-273535780, 439066121)] = com.video.R.style.AppSkin_Amber;
        skins[ConstEncrypt.decodeInt(-1240653015, 1133810173)] = com.video.R.style.AppSkin_Indigo;
        skins[ConstEncrypt.decodeInt(-2115327999, 1953700566)] = com.video.R.style.AppSkin_Black;
        skins[ConstEncrypt.decodeInt(-65396359, 159617967)] = com.video.R.style.AppSkin_Coral;
        skins[ConstEncrypt.decodeInt(1574749932, -1471843267)] = com.video.R.style.AppSkin_Mint;
        skins[ConstEncrypt.decodeInt(-815603727, 989556001)] = com.video.R.style.AppSkin_Ice;
        skins[ConstEncrypt.decodeInt(1299755939, -1193213584)] = com.video.R.style.AppSkin_Rosegold;
        skins[ConstEncrypt.decodeInt(465374999, -299582011)] = com.video.R.style.AppSkin_Wine;
        skins[ConstEncrypt.decodeInt(-1494256130, 1400293171)] = com.video.R.style.AppSkin_Graphite;
        skins[ConstEncrypt.decodeInt(1509267887, -1402197149)] = com.video.R.style.AppSkin_Sunset;
        skins[ConstEncrypt.decodeInt(-642322377, 741294840)] = com.video.R.style.AppSkin_Lavender;
        skins[ConstEncrypt.decodeInt(-256445197, 86984253)] = com.video.R.style.AppSkin_Ocean;
        appSkinStyles = skins;
        int[] sheets = new int[ConstEncrypt.decodeInt(1249358692, -1074921043)];
        // Same slot order as appSkinStyles, since getSkinThemeRes indexes this array with the
        // shared skinIndex.
        sheets[0] = com.video.R.style.BottomSheetDialogStyle_Blue;
        sheets[1] = com.video.R.style.BottomSheetDialogStyle_Cyan;
        sheets[2] = com.video.R.style.BottomSheetDialogStyle_Green;
        sheets[3] = com.video.R.style.BottomSheetDialogStyle_Red;
        sheets[4] = com.video.R.style.BottomSheetDialogStyle_Pink;
        sheets[5] = com.video.R.style.BottomSheetDialogStyle_Purple;
        sheets[ConstEncrypt.decodeInt(59793016, -167121757)] = com.video.R.style.BottomSheetDialogStyle_Orange;
        sheets[ConstEncrypt.decodeInt(-2054055291, 1879582815)] = com.video.R.style.BottomSheetDialogStyle_Grey;
        sheets[ConstEncrypt.decodeInt(-880155197, 1041258262)] = com.video.R.style.BottomSheetDialogStyle_Amber;
        sheets[ConstEncrypt.decodeInt(1545282282, -1451061186)] = com.video.R.style.BottomSheetDialogStyle_Indigo;
        sheets[ConstEncrypt.decodeInt(1694954496, -1868609833)] = com.video.R.style.BottomSheetDialogStyle_Black;
        sheets[ConstEncrypt.decodeInt(-792831205, 623372749)] = com.video.R.style.BottomSheetDialogStyle_Coral;
        sheets[ConstEncrypt.decodeInt(-657035270, 760208683)] = com.video.R.style.BottomSheetDialogStyle_Mint;
        sheets[ConstEncrypt.decodeInt(1081621211, -1243510773)] = com.video.R.style.BottomSheetDialogStyle_Ice;
        sheets[ConstEncrypt.decodeInt(-141613800, 35035083)] = com.video.R.style.BottomSheetDialogStyle_Rosegold;
        sheets[ConstEncrypt.decodeInt(1608788039, -1434609003)] = com.video.R.style.BottomSheetDialogStyle_Wine;
        sheets[ConstEncrypt.decodeInt(-1650177001, 1748893402)] = com.video.R.style.BottomSheetDialogStyle_Graphite;
        sheets[ConstEncrypt.decodeInt(964986967, -870499685)] = com.video.R.style.BottomSheetDialogStyle_Sunset;
        sheets[ConstEncrypt.decodeInt(479103232, -384353329)] = com.video.R.style.BottomSheetDialogStyle_Lavender;
        sheets[ConstEncrypt.decodeInt(391420566, -489871272)] = com.video.R.style.BottomSheetDialogStyle_Ocean;
        bottomSheetStyles = sheets;
        int[] inputs = new int[ConstEncrypt.decodeInt(1321822787, -1152329590)];
        // Same slot order again, because getMaterialStyle reads this array at skinIndex.
        inputs[0] = com.video.R.style.MaterialInputDialogStyle_Blue;
        inputs[1] = com.video.R.style.MaterialInputDialogStyle_Cyan;
        inputs[2] = com.video.R.style.MaterialInputDialogStyle_Green;
        inputs[3] = com.video.R.style.MaterialInputDialogStyle_Red;
        inputs[4] = com.video.R.style.MaterialInputDialogStyle_Pink;
        inputs[5] = com.video.R.style.MaterialInputDialogStyle_Purple;
        inputs[ConstEncrypt.decodeInt(1187443146, -1285602543)] = com.video.R.style.MaterialInputDialogStyle_Orange;
        inputs[ConstEncrypt.decodeInt(471405608, -377444622)] = com.video.R.style.MaterialInputDialogStyle_Grey;
        inputs[ConstEncrypt.decodeInt(113191672, -215574483)] = com.video.R.style.MaterialInputDialogStyle_Amber;
        inputs[ConstEncrypt.decodeInt(1983311566, -2085659622)] = com.video.R.style.MaterialInputDialogStyle_Indigo;
        inputs[ConstEncrypt.decodeInt(1839431143, -1740976336)] = com.video.R.style.MaterialInputDialogStyle_Black;
        inputs[ConstEncrypt.decodeInt(749725419, -650750915)] = com.video.R.style.MaterialInputDialogStyle_Coral;
        inputs[ConstEncrypt.decodeInt(-1408212077, 1502204226)] = com.video.R.style.MaterialInputDialogStyle_Mint;
        inputs[ConstEncrypt.decodeInt(196745191, -31218377)] = com.video.R.style.MaterialInputDialogStyle_Ice;
        inputs[ConstEncrypt.decodeInt(-121469529, 224081780)] = com.video.R.style.MaterialInputDialogStyle_Rosegold;
        inputs[ConstEncrypt.decodeInt(458271142, -288810124)] = com.video.R.style.MaterialInputDialogStyle_Wine;
        inputs[ConstEncrypt.decodeInt(1407395606, -1501915685)] = com.video.R.style.MaterialInputDialogStyle_Graphite;
        inputs[ConstEncrypt.decodeInt(495462864, -401499364)] = com.video.R.style.MaterialInputDialogStyle_Sunset;
        inputs[ConstEncrypt.decodeInt(274036368, -439565217)] = com.video.R.style.MaterialInputDialogStyle_Lavender;
        inputs[ConstEncrypt.decodeInt(1967878667, -2133671739)] = com.video.R.style.MaterialInputDialogStyle_Ocean;
        materialInputStyles = inputs;
        // Slot 1 is the literal 1.0f, which matches the 1.0f default that getFontScale and
        // createConfiguredContext use when nothing is stored.
        fontScales = new float[]{ConstEncrypt.decodeFloat(1803021585, -1581791658), 1.0f, ConstEncrypt.decodeFloat(-959445106, 214140962), ConstEncrypt.decodeFloat(2056001298, -1333506486), ConstEncrypt.decodeFloat(-955740265, 218670288)};
        // Five labels that pair by position with the five fontScales entries. getFontSizeName
        // returns slot 1 as its fallback.
        fontSizeNames = new String[]{StringEncrypt.decrypt(new int[]{36717, 14833}, 215109014), StringEncrypt.decrypt(new int[]{47973, 15296}, 215109014), StringEncrypt.decrypt(new int[]{35397, 14833}, 215109014), StringEncrypt.decrypt(new int[]{41243, 13089}, 215109014), StringEncrypt.decrypt(new int[]{24295, 13089}, 215109014)};
        // Defaults before init overwrites them from preferences. The 5 for cornerIndex matches the
        // default that init and syncFromConfig pass to getInt.
        skinIndex = 0;
        cornerIndex = 5;
        nightMode = ConstEncrypt.decodeInt(-39267054, -2010028081);
        // A copy-on-write list lets recreateActivities and onActivityDestroyed iterate over a
        // snapshot while onActivityCreated appends, without ConcurrentModificationException.
        openActivities = new CopyOnWriteArrayList<>();
        // A non-null empty reference, so callers of getCurrentActivityRef().get() get null instead
        // of a NullPointerException before the first resume.
        currentActivityRef = new WeakReference<>(null);
        // Corner overlays in ascending order. applyCornerStyle picks one from the clamped
        // cornerIndex, so the order here decides which overlay each step selects.
        int[] corners = new int[ConstEncrypt.decodeInt(-1950765769, 2116034534)];
        corners[0] = com.video.R.style.CornerScale_1;
        corners[1] = com.video.R.style.CornerScale_2;
        corners[2] = com.video.R.style.CornerScale_3;
        corners[3] = com.video.R.style.CornerScale_4;
        corners[4] = com.video.R.style.CornerScale_5;
        corners[5] = com.video.R.style.CornerScale_6;
        corners[ConstEncrypt.decodeInt(765581393, -667391350)] = com.video.R.style.CornerScale_7;
        corners[ConstEncrypt.decodeInt(-1929180059, 2023407295)] = com.video.R.style.CornerScale_8;
        corners[ConstEncrypt.decodeInt(-389442675, 491790680)] = com.video.R.style.CornerScale_9;
        corners[ConstEncrypt.decodeInt(-2023041858, 1928554090)] = com.video.R.style.CornerScale_10;
        corners[ConstEncrypt.decodeInt(-368875408, 530242215)] = com.video.R.style.CornerScale_11;
        corners[ConstEncrypt.decodeInt(213253339, -114536947)] = com.video.R.style.CornerScale_12;
        cornerStyles = corners;
        // Watches configuration changes such as the system switching between light and dark.
        configCallbacks = new ComponentCallbacks() {
            @Override // android.content.ComponentCallbacks
            public void onConfigurationChanged(Configuration newConfig) {
                Application application = ThemeManager.getApplication();
                // Three checks gate the update: the application is present (jo result non-null),
                // the jeq check of the stored night setting against -1 holds, and the jeq check of
                // mapNightMode(-1) against the cached nightMode fails. Example: stored setting -1,
                // cached 1, system turns dark, so mapNightMode(-1) yields 2, the last check fails
                // and both steps below run.
                if (JniBridge.jo(application, 486277539, -225490993, 468382897) != null && JniBridge.jeq(ThemeManager.getNightModeSetting(application), -1, -669644507, -1884554288, -1574682584) && !JniBridge.jeq(ThemeManager.mapNightMode(-1), ThemeManager.getResolvedNightMode(), -283955230, -1954535005, -1861569380)) {
                    // Re-resolving -1 updates nightMode so the next configuration change with the
                    // same system state does not trigger again.
                    ThemeManager.applyNightModeSetting(application, -1);
                    // Passing null excludes no activity, so every live tracked activity is rebuilt
                    // with the new mode.
                    ThemeManager.recreateActivities(null);
                }
            }

            @Override // android.content.ComponentCallbacks
            public void onLowMemory() {
            }
        };
        // Maintains the activity registry that recreateActivities walks and the current-activity
        // reference that getCurrentActivity exposes.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A new reference is appended on every creation, including re-creations. Stale
                // entries are pruned only in onActivityDestroyed.
                ThemeManager.getOpenActivities().add(new WeakReference<>(activity));
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityResumed(Activity activity) {
                // Only case 0 of the JniBridge.x2 selector records the activity. The other cases
                // call RuntimeThrower, StateTwoHandler, UnsupportedHelper or NonInstantiable and
                // return without touching state. The same switch shape guards many methods below,
                // and there only case 0 computes the real result; the other cases fall back to 0,
                // 0.0f, false or null.
                switch (JniBridge.x2(2012278963)) {
                    case 0:
                        // A fresh reference is stored rather than mutating the old one, because
                        // WeakReference cannot be retargeted.
                        ThemeManager.setCurrentActivityRef(new WeakReference<>(activity));
                        return;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityPaused(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStopped(Activity activity) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the jac check of the current activity against
                // the destroyed one holds. When another activity resumes before this one is
                // destroyed, the newer reference survives.
                if (JniBridge.jac(ThemeManager.getCurrentActivityRef().get(), activity, 1565960552, -603728660, 1959579481)) {
                    ThemeManager.setCurrentActivityRef(new WeakReference<>(null));
                }
                // Dead entries are gathered first and removed afterwards, because
                // CopyOnWriteArrayList iterators do not support remove and would throw
                // UnsupportedOperationException.
                List<WeakReference<Activity>> dead = new ArrayList<>();
                Iterator<WeakReference<Activity>> iterator = ThemeManager.getOpenActivities().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 742123259, 423978241, -1058590425) != 0) {
                    WeakReference<Activity> ref = iterator.next();
                    Activity existing = ref.get();
                    // Drop references that were cleared or point to the destroyed activity
                    if (JniBridge.jo(existing, 327514953, -254262850, 381978666) == null || JniBridge.jac(existing, activity, -935201638, 937166060, 168051371)) {
                        dead.add(ref);
                    }
                }
                // WeakReference does not override equals, so removeAll drops exactly the reference
                // objects collected above. Other references to the same activity are left alone.
                ThemeManager.getOpenActivities().removeAll(dead);
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public void onActivityStarted(Activity activity) {
            }
        };
    }

    /**
     * Loads the persisted skin and corner indices and hooks the callbacks into the Application.
     * Each call registers both callbacks again; with two registrations, every created activity
     * would be appended twice.
     */
    public static void init(Application app) {
        switch (JniBridge.x2(-82259100)) {
            case 0:
                // Assigned before registration so configCallbacks never sees a null application
                // once it can fire.
                application = app;
                SharedPreferences preferences = getPreferences(app);
                // A stored skin index outside the range validateSkinIndex accepts becomes 0, so a
                // stale value can't index past appSkinStyles. The key matches the one setSkin
                // writes.
                skinIndex = validateSkinIndex(preferences.getInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39354, 53626, 6995, 31764, 47860, 61579, 18145, 1099}, 215109014), 0));
                // Default 5 when absent. Stored values below 1 become 1, and higher ones are
                // capped by clampCornerIndex.
                cornerIndex = clampCornerIndex(preferences.getInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14134, 26391, 39339, 53627, 7002, 31753, 47833, 61606, 18153, 1099, 54995, 35293, 17323}, 215109014), 5));
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                app.registerComponentCallbacks(configCallbacks);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    public static void initActivityTheme(AppCompatActivity activity) {
        // Applies only the splash or splash-dark theme chosen by getSplashTheme. The skin theme
        // needs a separate applySkinTheme call.
        applyActivityTheme(activity);
    }

    public static void applyActivityTheme(Activity activity) {
        int theme = getSplashTheme(activity);
        // setTheme affects only views inflated afterwards, so this must run before the activity
        // sets its content view.
        activity.setTheme(theme);
    }

    public static boolean isNightModeOn(Context context) {
        // Reads the stored setting (default -1), resolves -1 against the system configuration, and
        // applies the jeq check of the result against 2. Example: stored 1 resolves to 1, so the
        // check is against 1 versus 2.
        return JniBridge.jeq(resolveNightMode(getNightModeSetting(context)), 2, 7622562, 767334794, -665754379);
    }

    public static int getResolvedNightMode() {
        // The value is whatever applyNightModeSetting last stored. Before that first call it is
        // the ConstEncrypt default assigned in the static block, so it may not reflect preferences
        // yet.
        return nightMode;
    }

    public static void applyThemeFromContext(Context context) {
        // Overlays only the corner style on the context's current theme. The skin is left
        // unchanged.
        applyCornerStyle(context.getTheme());
    }

    /**
     * Returns a size in pixels. The corner radius dimension is computed from cornerIndex instead
     * of being read from resources, so the setting takes effect without a resource change.
     */
    public static float resolveDimension(Context context, int resId) {
        switch (JniBridge.x2(1167418882)) {
            case 0:
                if (JniBridge.jeq(resId, com.video.R.dimen.corner_radius_default, -825734345, 432672759, 580646429)) {
                    // Example: cornerIndex 5 on a screen with density 2.0 gives 10.0 px;
                    // cornerIndex 1 at density 3.0 gives 3.0 px.
                    return cornerIndex * context.getResources().getDisplayMetrics().density;
                }
                // Any other resource id is read normally through Resources.getDimension, which
                // throws if the id is unknown.
                return context.getResources().getDimension(resId);
            case 1:
                RuntimeThrower.throwRuntime();
                return 0.0f;
            case 2:
                StateTwoHandler.handle();
                return 0.0f;
            case 3:
                UnsupportedHelper.fail();
                return 0.0f;
            default:
                NonInstantiable.throwUnsupported();
                return 0.0f;
        }
    }

    /**
     * Rebuilds the tracked activities so they pick up changed static theme state. It skips cleared
     * references, the excluded activity, and activities that are finishing or already destroyed,
     * as reported through the ji checks.
     */
    public static void recreateActivities(Activity exclude) {
        // Iterates a snapshot, so activities created during recreation are not visited in this
        // pass.
        Iterator<WeakReference<Activity>> iterator = openActivities.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1547331025, -419469012, 1331478048) != 0) {
            WeakReference<Activity> ref = iterator.next();
            Activity activity = ref.get();
            if (JniBridge.jo(activity, -1068126433, 1908622870, 1141857236) != null && !JniBridge.jac(activity, exclude, -1401539719, 454592158, 1123485498) && JniBridge.ji(activity.isFinishing() ? 1 : 0, 1358736712, 1434280646, -266830509) == 0 && JniBridge.ji(activity.isDestroyed() ? 1 : 0, -1239008547, 589064091, 1621356443) == 0) {
                try {
                    // Any Throwable from recreate is swallowed so one failing activity does not
                    // stop the rest from being rebuilt.
                    activity.recreate();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Reads a boolean from the separate global preferences file, defaulting to true when absent.
     */
    public static boolean isFeatureEnabled(Context context) {
        switch (JniBridge.x1(-2021013413)) {
            case 0:
                return getGlobalPreferences(context).getBoolean(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 55006, 35265, 17323, 2968, 36263, 18834, 66}, 215109014), true);
            case 1:
                RuntimeThrower.throwRuntime();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                UnsupportedHelper.fail();
                return false;
            default:
                NonInstantiable.throwUnsupported();
                return false;
        }
    }

    /**
     * Makes a night setting effective. -1 is resolved to 1 or 2, given to AppCompatDelegate and
     * cached in nightMode, and then, on newer SDK levels, reported to UiModeManager.
     */
    public static void applyNightModeSetting(Context context, int mode) {
        int dayNightMode = resolveNightMode(mode);
        // AppCompatDelegate.setDefaultNightMode updates AppCompat activities already running when
        // the effective mode changes, so this method triggers no recreation itself.
        AppCompatDelegate.setDefaultNightMode(dayNightMode);
        nightMode = dayNightMode;
        // Below the SDK level from ConstEncrypt.decodeInt, the method stops after the AppCompat
        // step and UiModeManager is never touched.
        if (JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.decodeInt(788896327, -627300219), 1355232943, -1430558459, 266726775)) {
            return;
        }
        // getSystemService can return null, which the jo check below guards against.
        UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
        if (JniBridge.jo(uiModeManager, -173080082, -1368649812, -1369785185) != null) {
            // The raw mode is mapped, not the resolved one, so a follow-system setting stays
            // automatic. -1 maps to 0 (UiModeManager.MODE_NIGHT_AUTO), 2 to 2 (MODE_NIGHT_YES),
            // and anything else, such as 1, to 1 (MODE_NIGHT_NO).
            int nightModeType = JniBridge.jeq(mode, -1, 457733415, 1329352844, -1578264714) ? 0 : JniBridge.jeq(mode, 2, 1934683610, 1396489314, -705305755) ? 2 : 1;
            uiModeManager.setApplicationNightMode(nightModeType);
        }
    }

    public static int getSplashTheme(Context context) {
        switch (JniBridge.x1(-1015257939)) {
            case 0:
                // The dark splash theme is chosen when isNightModeOn reports true, which covers
                // both an explicit dark setting and a follow-system setting while the system is
                // dark.
                return JniBridge.ji(isNightModeOn(context) ? 1 : 0, -1439452881, 1823665794, 857271664) != 0 ? com.video.R.style.SplashTheme_Dark : com.video.R.style.SplashTheme;
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.throwUnsupported();
                return 0;
        }
    }

    public static int getNightModeOption(Context context) {
        // Default 2 when nothing is stored. This key is also reset to 0 by saveNightModeOption,
        // resetNightModeIfNeeded, setStoredMode and setNightModeSetting in their own cases.
        int saved = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), 2);
        // Only 1 to 4 pass through; anything else becomes 0. Example: a stored 7 or -1 reads back
        // as 0.
        return JniBridge.jeq(saved, 1, -475300105, -1670077158, -1975097040) ? 1 : JniBridge.jeq(saved, 2, 142358708, 492147942, -525328753) ? 2 : JniBridge.jeq(saved, 3, 873836188, -1975469946, 1271702727) ? 3 : JniBridge.jeq(saved, 4, 1041470860, -659154677, 322715226) ? 4 : 0;
    }

    public static boolean isDarkOption(Context context) {
        int option = getNightModeOption(context);
        // Options 3 and 4 count as dark options. setStoredMode uses this to reset the option when
        // a nonzero stored mode is chosen.
        return JniBridge.jeq(option, 3, 964779775, 431722059, -710712727) || JniBridge.jeq(option, 4, -1593093554, -904624993, -1635359732);
    }

    /**
     * Saves the option chosen by the user and marks it user-set, so syncFromConfig leaves it
     * alone.
     */
    public static void saveNightModeOption(Context context, int option) {
        int mode = 0;
        // Values outside 1 to 4 keep mode 0, so an unknown option is saved as 0.
        switch (option) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            case 3:
                mode = 3;
                break;
            case 4:
                mode = 4;
                break;
        }
        // Option 3 is demoted to 0 unless shouldUseDarkTheme holds, meaning the context's
        // configuration is dark and the stored mode is zero.
        if (JniBridge.jeq(mode, 3, 839460826, 828245578, -154234035) && JniBridge.ji(shouldUseDarkTheme(context) ? 1 : 0, 577973406, 1310166470, -1711467643) == 0) {
            mode = 0;
        }
        // Option 4 is demoted to 0 when the stored mode's ji result is nonzero. This is the same
        // combination setStoredMode prevents from the other side.
        if (JniBridge.jeq(mode, 4, -1284108371, 1292519500, 199619900) && JniBridge.ji(getStoredMode(context), 589919608, 345692312, -1037426883) != 0) {
            mode = 0;
        }
        // The value and the companion boolean go in one editor, so the option and its user-set
        // flag are never saved apart.
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), mode).putBoolean(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838, 100, 55188, 37998, 16977, 63734}, 215109014), true).apply();
    }

    public static void refreshNightMode(Context context) {
        // Re-reads the stored setting and applies it. refreshAppearance does exactly the same.
        reapplyNightMode(context);
    }

    public static void refreshAppearance(Context context) {
        reapplyNightMode(context);
    }

    public static boolean isSystemInNightMode() {
        // Reads Resources.getSystem rather than the app's resources, so the result follows the
        // device setting and not a night mode that AppCompatDelegate forced on the app. The mask
        // and the compared value come from ConstEncrypt.decodeInt.
        int uiMode = Resources.getSystem().getConfiguration().uiMode & ConstEncrypt.decodeInt(-45735695, 148869660);
        return JniBridge.jeq(uiMode, ConstEncrypt.decodeInt(-64688636, 163405049), 75456086, -1523100790, 1423032065);
    }

    public static int getStoredMode(Context context) {
        // Default 2 when absent. Only 1 and 2 survive the jeq checks below; any other stored value
        // reads as 0.
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), 2);
        if (!JniBridge.jeq(v, 1, 1021384512, -881695283, 34259024) && !JniBridge.jeq(v, 2, 1555788045, -2124209272, 675405912)) {
            return 0;
        }
        return v;
    }

    /**
     * A separate preferences file from getPreferences. isFeatureEnabled and setFeatureEnabled keep
     * their value here, while the matching user-set flag lives in the main file.
     */
    public static SharedPreferences getGlobalPreferences(Context context) {
        switch (JniBridge.x2(1512707168)) {
            case 0:
                Context appCtx = context.getApplicationContext();
                // Falls back to the given context when the application context is unavailable (the
                // jo check is null), so early callers still get a preferences object.
                if (JniBridge.jo(appCtx, 164896941, 1271872712, -1216172360) == null) {
                    appCtx = context;
                }
                return appCtx.getSharedPreferences(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 54985, 35277, 17324, 2972, 36258, 18845, 92, 55186}, 215109014), Context.MODE_PRIVATE);
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
    }

    /**
     * The main preferences file behind nearly every setting in this class. It is opened through
     * the application context when one is available, falling back to the given context otherwise.
     */
    public static SharedPreferences getPreferences(Context context) {
        Context appCtx = context.getApplicationContext();
        if (JniBridge.jo(appCtx, -295545354, 1264716030, 1352265685) == null) {
            appCtx = context;
        }
        return appCtx.getSharedPreferences(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39337, 53607, 7002, 31773, 47861}, 215109014), Context.MODE_PRIVATE);
    }

    public static void reapplyNightMode(Context context) {
        // Default -1 from getNightModeSetting means follow the system when nothing has been
        // stored.
        int mode = getNightModeSetting(context);
        applyNightModeSetting(context, mode);
    }

    /**
     * Applies the same demotions as saveNightModeOption to the option already stored, without
     * touching the user-set flag. Nothing is written when no demotion applies.
     */
    public static void resetNightModeIfNeeded(Context context) {
        int option = getNightModeOption(context);
        // Option 3 is reset when shouldUseDarkTheme does not hold.
        if (JniBridge.jeq(option, 3, 464692614, 83898370, -349493415) && JniBridge.ji(shouldUseDarkTheme(context) ? 1 : 0, -361367311, -1408704505, -1276859861) == 0) {
            getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), 0).apply();
        } else if (JniBridge.jeq(option, 4, 1526876115, -140942151, 1493340599) && JniBridge.ji(getStoredMode(context), 2147238084, -1177144581, 867418338) != 0) {
            getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), 0).apply();
        }
    }

    public static boolean shouldUseDarkTheme(Context context) {
        // Requires both a dark configuration on this context and a stored mode whose ji result is
        // zero. Unlike isSystemInNightMode, the context's configuration can already include a
        // night mode forced by the app.
        return JniBridge.ji(isSystemNightMode(context) ? 1 : 0, 782148995, -425795136, 1033500318) != 0 && JniBridge.ji(getStoredMode(context), 304376640, -644190604, 1042790377) == 0;
    }

    public static boolean isTimeBasedEnabled(Context context) {
        // True only when the stored switch flag normalizes to 1.
        return JniBridge.jeq(getSwitchFlag(context), 1, 1643329972, -1200141114, 740149167);
    }

    public static boolean isSystemNightMode(Context context) {
        switch (JniBridge.x1(-1149541885)) {
            case 0:
                // Reads the uiMode of the given context, masked with a value from
                // ConstEncrypt.decodeInt and checked against another decoded value.
                return JniBridge.jeq(context.getResources().getConfiguration().uiMode & ConstEncrypt.decodeInt(2130477105, -1956302116), ConstEncrypt.decodeInt(808012067, -978256930), -255937440, -2061084043, -2147394360);
            case 1:
                RuntimeThrower.throwRuntime();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                UnsupportedHelper.fail();
                return false;
            default:
                NonInstantiable.throwUnsupported();
                return false;
        }
    }

    public static int getSwitchFlag(Context context) {
        // Default 0 when absent.
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26380, 39350, 53605, 7008, 31768, 47854, 61606, 18151, 1090, 55007, 35319, 17323, 2972, 36274, 18847, 94}, 215109014), 0);
        // Only a stored 1 yields 1; every other stored value reads as 0.
        return JniBridge.jeq(v, 1, 1754265492, 1269762104, -692499087) ? 1 : 0;
    }

    /**
     * Any value other than 1 is saved as 0. The companion boolean marks the flag as user-set for
     * syncFromConfig.
     */
    public static void setSwitchFlag(Context context, int value) {
        boolean enabled = JniBridge.jeq(value, 1, 1027462801, -1666288760, 1409947588);
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26380, 39350, 53605, 7008, 31768, 47854, 61606, 18151, 1090, 55007, 35319, 17323, 2972, 36274, 18847, 94}, 215109014), enabled ? 1 : 0).putBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26380, 39350, 53605, 7008, 31768, 47854, 61606, 18151, 1090, 55007, 35319, 17323, 2972, 36274, 18847, 94, 55230, 37992, 16967, 63713, 13132}, 215109014), true).apply();
    }

    public static int getFlagState(Context context) {
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53617, 7002, 31759, 47847, 61629, 18148, 1136, 54994, 35277, 17337, 2956, 36270, 18817, 100, 55186, 37993, 16973, 63720, 13147}, 215109014), 0);
        // Default 0. A stored value whose ji result is nonzero reads as 1, otherwise 0.
        return JniBridge.ji(v, -699165534, -537208395, -63897654) != 0 ? 1 : 0;
    }

    public static int getLegacyFlag(Context context) {
        // Default 1 when absent. Only a stored 1 yields 1.
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53603, 6998, 31775, 47843, 61627, 18135, 1101, 55003, 35290, 17287, 2968, 36263, 18834, 88, 55172, 38000, 16977, 63722, 13130}, 215109014), 1);
        return JniBridge.jeq(v, 1, 1845064053, -1507091516, 1045125228) ? 1 : 0;
    }

    /**
     * Saves the stored mode as 1, 2 or 0 and marks it user-set. When the new mode is nonzero and
     * the current option is dark (3 or 4), the option is reset to 0 in the same editor.
     */
    public static void setStoredMode(Context context, int value) {
        int normalized;
        if (JniBridge.jeq(value, 1, -2126830731, -370857803, -1656243939) || JniBridge.jeq(value, 2, 2096542132, -453093030, 1838242355)) {
            normalized = value;
        } else {
            normalized = 0;
        }
        SharedPreferences.Editor editor = getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), normalized).putBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341, 2999, 36286, 18816, 94, 55187}, 215109014), true);
        // This keeps the stored mode and a dark option from being saved together. The rule matches
        // the demotion in saveNightModeOption and resolveNightModeOption.
        if (JniBridge.ji(normalized, -423910334, 494581373, 240689378) != 0 && JniBridge.ji(isDarkOption(context) ? 1 : 0, 1139869980, 1544298633, -362505400) != 0) {
            editor.putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), 0);
        }
        // A single apply writes the mode, its user-set flag and any option reset together.
        editor.apply();
    }

    public static void setLegacyFlag(Context context, int value) {
        // Only 1 is saved as 1; every other value becomes 0. The companion boolean marks the flag
        // as user-set.
        boolean enabled = JniBridge.jeq(value, 1, -1044951103, 1780199572, 1580551560);
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53603, 6998, 31775, 47843, 61627, 18135, 1101, 55003, 35290, 17287, 2968, 36263, 18834, 88, 55172, 38000, 16977, 63722, 13130}, 215109014), enabled ? 1 : 0).putBoolean(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53603, 6998, 31775, 47843, 61627, 18135, 1101, 55003, 35290, 17287, 2968, 36263, 18834, 88, 55172, 38000, 16977, 63722, 13130, 31862, 40252, 55356, 5927, 26546}, 215109014), true).apply();
    }

    public static int getAutoFlagValue(Context context) {
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18154, 1091, 54991, 35290, 17287, 2951, 36285, 18838, 73, 55181, 38012, 16973}, 215109014), 0);
        return JniBridge.jeq(v, 1, 572926696, -472961203, 879802232) ? 1 : 0;
    }

    public static void setAutoFlagValue(Context context, int value) {
        // Same normalization as setLegacyFlag: 1 stays 1, everything else becomes 0. The marker
        // written alongside is what syncFromConfig checks before overriding.
        boolean enabled = JniBridge.jeq(value, 1, 1681334182, 2040794864, -401955957);
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18154, 1091, 54991, 35290, 17287, 2951, 36285, 18838, 73, 55181, 38012, 16973}, 215109014), enabled ? 1 : 0).putBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18154, 1091, 54991, 35290, 17287, 2951, 36285, 18838, 73, 55181, 38012, 16973, 63707, 13131, 31834, 40236, 55357}, 215109014), true).apply();
    }

    public static void setAlternateFlag(Context context, int value) {
        // Any value whose ji result is nonzero is saved as 1, otherwise 0. This mirrors how
        // getFlagState reads the key back.
        int normalized = JniBridge.ji(value, 585156116, 703507137, -23601656) != 0 ? 1 : 0;
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53617, 7002, 31759, 47847, 61629, 18148, 1136, 54994, 35277, 17337, 2956, 36270, 18817, 100, 55186, 37993, 16973, 63720, 13147}, 215109014), normalized).putBoolean(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53617, 7002, 31759, 47847, 61629, 18148, 1136, 54994, 35277, 17337, 2956, 36270, 18817, 100, 55186, 37993, 16973, 63720, 13147, 31862, 40252, 55356, 5927, 26546}, 215109014), true).apply();
    }

    public static void setFeatureEnabled(Context context, boolean enabled) {
        switch (JniBridge.x2(-710284402)) {
            case 0:
                // The value goes to the global file, which isFeatureEnabled reads.
                getGlobalPreferences(context).edit().putBoolean(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 55006, 35265, 17323, 2968, 36263, 18834, 66}, 215109014), enabled).apply();
                // The user-set flag goes to the main file, because that is where syncFromConfig
                // looks for it.
                getPreferences(context).edit().putBoolean(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 55006, 35265, 17323, 2968, 36263, 18834, 66, 55230, 37992, 16967, 63713, 13132}, 215109014), true).apply();
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    public static void saveDisplayOption(Context context, int value) {
        // Accepts only the two values from ConstEncrypt.decodeInt; anything else is saved as 0. No
        // user-set flag is written.
        int normalized = !JniBridge.jeq(value, ConstEncrypt.decodeInt(-243581447, 81956648), -161444277, 143636698, 192316492) && !JniBridge.jeq(value, ConstEncrypt.decodeInt(1039956419, -932852971), 497055897, 2004947338, -1615275058) ? 0 : value;
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54030, 27247, 41280, 63043, 14140, 26396, 39302, 53605, 6989, 31774, 47856, 61629, 18157, 1112, 55013, 35273, 17320, 2945}, 215109014), normalized).apply();
    }

    /**
     * Turns a stored setting into a concrete mode. Any value whose jeq check against -1 fails is
     * returned as is; -1 becomes 2 when the device is dark and 1 otherwise. Example: -1 with the
     * system dark returns 2, while 2 returns 2 no matter what the system shows.
     */
    public static int resolveNightMode(int mode) {
        if (!JniBridge.jeq(mode, -1, -1612380845, -1730178154, -224189416)) {
            return mode;
        }
        return JniBridge.ji(isSystemInNightMode() ? 1 : 0, -1343359509, 1761268795, 848204557) != 0 ? 2 : 1;
    }

    public static int mapNightMode(int mode) {
        // Same result as resolveNightMode. configCallbacks calls it to compute the mode it expects
        // now.
        return resolveNightMode(mode);
    }

    /**
     * Accepts only 1 and 2; every other value, such as 0 or 3, becomes -1, meaning follow the
     * system. syncFromConfig relies on this to sanitize config input.
     */
    public static int normalizeNightMode(int mode) {
        if (JniBridge.jeq(mode, 1, 123788981, -1753037884, 1702604716)) {
            return 1;
        }
        if (JniBridge.jeq(mode, 2, -2086413458, -937497615, -1104903614)) {
            return 2;
        }
        return -1;
    }

    /**
     * Computes the option syncFromConfig will store, from values passed in rather than read from
     * preferences. This lets it judge settings that are still pending in an unapplied editor.
     */
    public static int resolveNightModeOption(int nightSetting, int storedMode, int option) {
        // Out-of-range options become 0. Example: -2 or 9 turn into 0 before the rules below.
        if (option < 0 || !JniBridge.jle(option, 4, -659625221, 132413281, 718483271)) {
            option = 0;
        }
        // Option 3 survives only if the night setting resolves to 2 (dark) and the stored mode's
        // ji result is zero. Unlike saveNightModeOption, darkness comes from the resolved setting
        // rather than the context configuration.
        if (JniBridge.jeq(option, 3, -864739004, 1834443405, 1421603092) && (!JniBridge.jeq(resolveNightMode(nightSetting), 2, -210906421, 559108692, 665268802) || JniBridge.ji(storedMode, 1949107298, 1461659546, -693399259) != 0)) {
            return 0;
        }
        // Option 4 survives only when the stored mode's ji result is zero.
        if (JniBridge.jeq(option, 4, -2083830917, -208694945, -2049089287) && JniBridge.ji(storedMode, 431755940, 1949887217, -1742910840) != 0) {
            return 0;
        }
        return option;
    }

    public static int getNightModeSetting(Context context) {
        switch (JniBridge.x1(348765334)) {
            case 0:
                // Default -1, meaning follow the system, when nothing has been stored.
                return getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774}, 215109014), -1);
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.throwUnsupported();
                return 0;
        }
    }

    public static float getFontScale(Context context) {
        // Default 1.0f, matching the literal slot 1 of fontScales.
        return getPreferences(context).getFloat(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14131, 26391, 39351, 53601, 7008, 31752, 47845, 61621, 18148, 1098}, 215109014), 1.0f);
    }

    public static float getFontScaleValue(int index) {
        switch (JniBridge.x2(133350108)) {
            case 0:
                // Clamps rather than throwing. Example: -3 maps to 0, and 9 maps to min(9, 4) = 4
                // with five entries.
                if (index < 0) {
                    index = 0;
                } else {
                    index = Math.min(index, fontScales.length - 1);
                }
                return fontScales[index];
            case 1:
                RuntimeThrower.throwRuntime();
                return 0.0f;
            case 2:
                StateTwoHandler.handle();
                return 0.0f;
            case 3:
                UnsupportedHelper.fail();
                return 0.0f;
            default:
                NonInstantiable.throwUnsupported();
                return 0.0f;
        }
    }

    /**
     * Persists a new font scale and rebuilds the tracked activities so each one can read the new
     * value.
     */
    public static void setFontScale(Activity activity, float scale) {
        switch (JniBridge.x(-729432113)) {
            case 0:
                // Float.compare returning 0 means no change, so nothing is written or rebuilt.
                // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different.
                if (JniBridge.ji(Float.compare(getFontScale(activity), scale), -709707394, 287056398, 825698733) == 0) {
                    return;
                }
                // The pending-scale key is set to a value from ConstEncrypt.decodeInt in the same
                // editor as the scale, so both land together.
                getPreferences(activity).edit().putFloat(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14131, 26391, 39351, 53601, 7008, 31752, 47845, 61621, 18148, 1098}, 215109014), scale).putInt(StringEncrypt.decrypt(new int[]{54031, 27239, 41304, 63064, 14090, 26398, 39350, 53627, 6987, 31780, 47860, 61617, 18155, 1117, 55007, 35273, 17324, 2957, 36244, 18823, 90, 55171}, 215109014), ConstEncrypt.decodeInt(743858925, 640692174)).apply();
                recreateActivities(null);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    /**
     * Builds a context whose configuration carries the saved font scale and, when an application
     * context exists, the resolved night mode. The configuration is copied first, so the source
     * context's configuration is not modified.
     */
    public static Context createConfiguredContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = getPreferences(context).getFloat(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14131, 26391, 39351, 53601, 7008, 31752, 47845, 61621, 18148, 1098}, 215109014), 1.0f);
        // When getApplicationContext yields null (jo check), only the font scale is applied and
        // uiMode stays as copied.
        if (JniBridge.jo(context.getApplicationContext(), -10323175, -496489049, -392960925) != null) {
            int resolved = resolveNightMode(getNightModeSetting(context));
            // Bits outside the night portion are kept through a mask from ConstEncrypt.decodeInt,
            // so only the night bits are replaced.
            int otherBits = configuration.uiMode & ConstEncrypt.decodeInt(761391853, 654813183);
            // A resolved value whose jeq check against 2 holds selects the first constant; any
            // other value selects the second.
            configuration.uiMode = (JniBridge.jeq(resolved, 2, -2081789474, -320510680, -1701396949) ? ConstEncrypt.decodeInt(-742365950, 643422207) : ConstEncrypt.decodeInt(-144134798, 49356735)) | otherBits;
        }
        return context.createConfigurationContext(configuration);
    }

    /**
     * Saves an explicit night setting, marks it user-set, and applies it at once. Storing the
     * value already held is a no-op.
     */
    public static void setNightModeSetting(Activity activity, int value) {
        switch (JniBridge.x1(289261781)) {
            case 0:
                if (JniBridge.jeq(getNightModeSetting(activity), value, 297055464, 86874342, -520053037)) {
                    return;
                }
                SharedPreferences.Editor editor = getPreferences(activity).edit().putInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774}, 215109014), value).putBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774, 47833, 61601, 18171, 1098, 54984}, 215109014), true);
                // Choosing 1 while the option is 3 also resets the option to 0, since option 3
                // requires a dark setting (see resolveNightModeOption).
                if (JniBridge.jeq(value, 1, 1065270907, -1214446712, 2105151278) && JniBridge.jeq(getNightModeOption(activity), 3, -626376134, -186912978, -605544503)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), 0);
                }
                editor.apply();
                // Runs after apply has queued the write. applyNightModeSetting uses the value
                // passed in, not a preferences read, so the write's timing does not matter here.
                applyNightModeSetting(activity, value);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    /**
     * Switches the skin for the whole app and marks it user-set. An index equal to the current one
     * changes nothing and triggers no rebuild.
     */
    public static void setSkin(Activity activity, int value) {
        switch (JniBridge.x1(211184256)) {
            case 0:
                // Invalid values become 0, so setSkin(activity, -1) selects skin 0.
                int index = validateSkinIndex(value);
                if (JniBridge.jeq(index, skinIndex, -147151231, -536610400, -492769796)) {
                    return;
                }
                // The static field is updated before the rebuild so activities recreated below
                // read the new index.
                skinIndex = index;
                getPreferences(activity).edit().putInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39354, 53626, 6995, 31764, 47860, 61579, 18145, 1099}, 215109014), index).putBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39354, 53626, 6995, 31764, 47860, 61579, 18145, 1099, 55013, 35293, 17323, 2957, 36281}, 215109014), true).apply();
                // The calling activity is rebuilt too, because no activity is excluded.
                recreateActivities(null);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    public static void applySkinTheme(Activity activity) {
        // skinIndex is kept in range by validateSkinIndex, so this lookup cannot go out of bounds.
        int theme = appSkinStyles[skinIndex];
        activity.setTheme(theme);
        // The corner overlay is applied after the skin theme with force set to true, so corner
        // attributes override whatever the skin style sets.
        applyCornerStyle(activity.getTheme());
    }

    public static Context wrapWithSkinTheme(Context context) {
        // The wrapper uses the skinIndex entry of bottomSheetStyles from getSkinThemeRes, not the
        // activity skin style.
        Context themed = new ContextThemeWrapper(context, getSkinThemeRes());
        applyCornerStyle(themed.getTheme());
        return themed;
    }

    public static void applyCornerStyle(Resources.Theme theme) {
        switch (JniBridge.x1(-329472790)) {
            case 0:
                // cornerIndex is clamped first, then sent together with 1 through JniBridge.g; the
                // result indexes cornerStyles.
                int index = JniBridge.g(clampCornerIndex(cornerIndex), 1);
                // With force set to true, values in the corner style replace the theme's existing
                // values.
                theme.applyStyle(cornerStyles[index], true);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    public static int getSkinThemeRes() {
        switch (JniBridge.x1(-1576443924)) {
            case 0:
                return bottomSheetStyles[skinIndex];
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.throwUnsupported();
                return 0;
        }
    }

    public static int getMaterialStyle() {
        // No bounds check here; validateSkinIndex keeps skinIndex in range.
        return materialInputStyles[skinIndex];
    }

    public static int getSkinIndex() {
        return skinIndex;
    }

    public static int validateSkinIndex(int value) {
        // Accepts non-negative values that pass the jlt check against a bound from
        // ConstEncrypt.decodeInt; everything else becomes 0.
        if (value >= 0 && JniBridge.jlt(value, ConstEncrypt.decodeInt(461241783, -287027330), 541068478, -613049697, 246162684)) {
            return value;
        }
        return 0;
    }

    public static int clampCornerIndex(int value) {
        // Values failing the jge check against 1 become 1. Example: 0 or -5 both become 1.
        if (!JniBridge.jge(value, 1, 1692830310, -25650818, 1862771141)) {
            return 1;
        }
        // Otherwise the value is capped by Math.min at a maximum from ConstEncrypt.decodeInt.
        return Math.min(value, ConstEncrypt.decodeInt(-771179420, 663817909));
    }

    public static Application getApplication() {
        return application;
    }

    public static Activity getCurrentActivity() {
        // Null before the first resume, after the current activity is destroyed, or once the
        // garbage collector clears the reference.
        return currentActivityRef.get();
    }

    public static WeakReference<Activity> getCurrentActivityRef() {
        return currentActivityRef;
    }

    public static void setCurrentActivityRef(WeakReference<Activity> ref) {
        currentActivityRef = ref;
    }

    public static List<WeakReference<Activity>> getOpenActivities() {
        return openActivities;
    }

    public static void setSynced(boolean value) {
        // Once this is set to true, syncFromConfig does nothing until it is set back to false.
        synced = value;
    }

    // Applies values from the given config for every setting the user has not changed explicitly.
    public static void syncFromConfig(Context context, UiStyleConfig config) {
        // Runs only with a config (jo check non-null) and while synced is false. It never sets
        // synced itself, so repeated calls keep re-syncing.
        if (JniBridge.jo(config, 1987653154, 603780571, -1608750812) != null && JniBridge.ji(synced ? 1 : 0, -1984916260, -1922502290, -247343249) == 0) {
            SharedPreferences preferences = getPreferences(context);
            // Most writes are gathered in this one editor and applied together near the end.
            // Preference reads below therefore still see the old values.
            SharedPreferences.Editor editor = preferences.edit();
            // The skin is taken from the config only when setSkin has never marked it user-set.
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39354, 53626, 6995, 31764, 47860, 61579, 18145, 1099, 55013, 35293, 17323, 2957, 36281}, 215109014), false) ? 1 : 0, -409032013, -1997169008, -1695381762) == 0) {
                int skin = validateSkinIndex(config.getSkin());
                if (!JniBridge.jeq(skin, skinIndex, 310801651, 350264147, -201368195)) {
                    // The static field changes immediately, but no activity is rebuilt here; the
                    // new skin shows once activities apply their theme again.
                    skinIndex = skin;
                    editor.putInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39354, 53626, 6995, 31764, 47860, 61579, 18145, 1099}, 215109014), skin);
                }
            }
            // Computed unconditionally because it is also needed for nightSetting and the final
            // applyNightModeSetting call.
            int night = normalizeNightMode(config.getNightMode());
            // Written only when there is no user-set flag and the value differs from what is
            // stored (default -1).
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774, 47833, 61601, 18171, 1098, 54984}, 215109014), false) ? 1 : 0, 170716597, -1794291916, 1790449756) == 0 && !JniBridge.jeq(night, preferences.getInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774}, 215109014), -1), 1964994754, -359026631, 1780445734)) {
                editor.putInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774}, 215109014), night);
            }
            // Without a user-set flag this uses the config value directly, because the pending
            // editor write is not readable yet. Otherwise it uses the user's stored value.
            int nightSetting = JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774, 47833, 61601, 18171, 1098, 54984}, 215109014), false) ? 1 : 0, -2075644747, -661653686, -1453430494) == 0 ? night : preferences.getInt(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774}, 215109014), -1);
            // Same reasoning for the stored mode. With no user-set flag, the normalized config
            // value that is about to be written feeds the option rules below.
            int storedMode = JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341, 2999, 36286, 18816, 94, 55187}, 215109014), false) ? 1 : 0, 1818447854, 1355988432, -920108829) == 0 ? normalizeFlag(config.getHomeResumeStyle()) : getStoredMode(context);
            int configStoredMode = normalizeFlag(config.getHomeResumeStyle());
            // Written only when no user-set flag exists and the normalized config value differs
            // from what getStoredMode returns now.
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341, 2999, 36286, 18816, 94, 55187}, 215109014), false) ? 1 : 0, -1403156295, 1662664629, 987629009) == 0 && !JniBridge.jeq(configStoredMode, getStoredMode(context), -1920331980, 647730867, 1585982298)) {
                editor.putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), configStoredMode);
            }
            // The option is taken from the config only when saveNightModeOption has never marked
            // it user-set.
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838, 100, 55188, 37998, 16977, 63734}, 215109014), false) ? 1 : 0, -929061358, 749650789, 296277930) == 0) {
                // The bottom-bar style from the config is checked against the pending night
                // setting and stored mode. Example: option 3 with nightSetting 1 resolves to 1, so
                // the option becomes 0.
                int option = resolveNightModeOption(nightSetting, storedMode, config.getBottomBarStyle());
                if (!JniBridge.jeq(option, getNightModeOption(context), 1102712016, 535285901, -1413190016)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14135, 26391, 39341, 53601, 6992, 31766, 47833, 61622, 18153, 1117, 55013, 35291, 17324, 2961, 36263, 18838}, 215109014), option);
                }
            }
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26394, 39352, 53627, 6993, 31774, 47860, 61579, 18171, 1115, 54979, 35268, 17341, 2999, 36286, 18816, 94, 55187}, 215109014), false) ? 1 : 0, 2058999470, -1831589253, 502550024) == 0) {
                // Without a user-set flag, the config value is normalized with normalizeMode and
                // written only if it differs from the current normalized value.
                int layout = normalizeMode(config.getHomeBannerStyle());
                if (!JniBridge.jeq(layout, getNormalizedFlag(context), -849912870, 1813168391, 1423714304)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26394, 39352, 53627, 6993, 31774, 47860, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), layout);
                }
            }
            int autoFlagSet = JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18154, 1091, 54991, 35290, 17287, 2951, 36285, 18838, 73, 55181, 38012, 16973, 63707, 13131, 31834, 40236, 55357}, 215109014), false) ? 1 : 0, -1245271713, 173682561, 1241854979);
            // Starts at 1 and drops to 0 only in the flag-state block below.
            int alternate = 1;
            if (autoFlagSet == 0) {
                // Only a config value passing the jeq check against 1 counts as 1; anything else
                // counts as 0.
                int autoFlag = JniBridge.jeq(config.getHomeResumeBlurOverlay(), 1, 288115651, -809245627, 729161051) ? 1 : 0;
                if (!JniBridge.jeq(autoFlag, getAutoFlagValue(context), -516954255, -274546891, -82515303)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26378, 39356, 53606, 6986, 31766, 47843, 61579, 18154, 1091, 54991, 35290, 17287, 2951, 36285, 18838, 73, 55181, 38012, 16973}, 215109014), autoFlag);
                }
            }
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26380, 39350, 53605, 7008, 31768, 47854, 61606, 18151, 1090, 55007, 35319, 17323, 2972, 36274, 18847, 94, 55230, 37992, 16967, 63713, 13132}, 215109014), false) ? 1 : 0, 910223685, 2076357043, -1206130133) == 0) {
                // Same rule as above for the switch flag: only 1 maps to 1.
                int switchFlag = JniBridge.jeq(config.getHomeTopChromeStyle(), 1, -965673484, 2025153509, 1264331980) ? 1 : 0;
                if (!JniBridge.jeq(switchFlag, getSwitchFlag(context), -1043485410, -2100801654, -1231269815)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26380, 39350, 53605, 7008, 31768, 47854, 61606, 18151, 1090, 55007, 35319, 17323, 2972, 36274, 18847, 94}, 215109014), switchFlag);
                }
            }
            // The check reads the user-set flag from the main file and compares the config value
            // with the current global value.
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 55006, 35265, 17323, 2968, 36263, 18834, 66, 55230, 37992, 16967, 63713, 13132}, 215109014), false) ? 1 : 0, -1768607130, 1886240494, 325140053) == 0 && !JniBridge.jeq(config.getWatchHistoryExpanded() ? 1 : 0, isFeatureEnabled(context) ? 1 : 0, -553041776, 836919631, 460493570)) {
                // This write goes straight to the global file with its own apply, because the
                // shared editor belongs to the main file.
                getGlobalPreferences(context).edit().putBoolean(StringEncrypt.decrypt(new int[]{54037, 27239, 41285, 63061, 14141, 26407, 39345, 53628, 6988, 31759, 47849, 61606, 18161, 1136, 55006, 35265, 17323, 2968, 36263, 18834, 66}, 215109014), config.getWatchHistoryExpanded()).apply();
            }
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53603, 6998, 31775, 47843, 61627, 18135, 1101, 55003, 35290, 17287, 2968, 36263, 18834, 88, 55172, 38000, 16977, 63722, 13130, 31862, 40252, 55356, 5927, 26546}, 215109014), false) ? 1 : 0, -499660055, -951230578, -790419526) == 0) {
                // Only a config value passing the jeq check against 1 becomes 1, otherwise 0. This
                // is the same normalization setLegacyFlag applies.
                int legacy = JniBridge.jeq(config.getPlayerDetailHeaderStyle(), 1, 578858244, 33461744, -689468887) ? 1 : 0;
                if (!JniBridge.jeq(legacy, getLegacyFlag(context), 1033194530, -1138582449, 1949196976)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53603, 6998, 31775, 47843, 61627, 18135, 1101, 55003, 35290, 17287, 2968, 36263, 18834, 88, 55172, 38000, 16977, 63722, 13130}, 215109014), legacy);
                }
            }
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53617, 7002, 31759, 47847, 61629, 18148, 1136, 54994, 35277, 17337, 2956, 36270, 18817, 100, 55186, 37993, 16973, 63720, 13147, 31862, 40252, 55356, 5927, 26546}, 215109014), false) ? 1 : 0, 1363018867, 2011166088, -747093210) == 0) {
                // A placement whose ji result is zero sets the flag to 0; any other placement
                // leaves it at 1.
                if (JniBridge.ji(config.getPlayerVideoBarPlacement(), 1792980869, 844187429, -1391050115) == 0) {
                    alternate = 0;
                }
                if (!JniBridge.jeq(alternate, getFlagState(context), -1468306756, 1713975637, 1003219252)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54034, 27242, 41296, 63055, 14128, 26378, 39302, 53617, 7002, 31759, 47847, 61629, 18148, 1136, 54994, 35277, 17337, 2956, 36270, 18817, 100, 55186, 37993, 16973, 63720, 13147}, 215109014), alternate);
                }
            }
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14134, 26391, 39339, 53627, 7002, 31753, 47833, 61606, 18153, 1099, 54995, 35293, 17323, 2999, 36286, 18816, 94, 55187}, 215109014), false) ? 1 : 0, 1217860732, -1862323036, 770806277) == 0) {
                // The config's corner radius is clamped into the valid step range. Example: a
                // config value of 0 becomes 1.
                int corner = clampCornerIndex(config.getCornerRadius());
                // cornerIndex is updated even when the stored value already matches, so the static
                // field always follows the config here.
                cornerIndex = corner;
                if (!JniBridge.jeq(corner, preferences.getInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14134, 26391, 39339, 53627, 7002, 31753, 47833, 61606, 18153, 1099, 54995, 35293, 17323}, 215109014), 5), -2033812762, -1693359930, -397498115)) {
                    editor.putInt(StringEncrypt.decrypt(new int[]{54019, 27254, 41281, 63081, 14134, 26391, 39339, 53627, 7002, 31753, 47833, 61606, 18153, 1099, 54995, 35293, 17323}, 215109014), corner);
                }
            }
            // Queues every editor write at once. The global-file write above has already been
            // queued separately.
            editor.apply();
            if (JniBridge.ji(preferences.getBoolean(StringEncrypt.decrypt(new int[]{54038, 27246, 41300, 63067, 14128, 26407, 39348, 53626, 7003, 31774, 47833, 61601, 18171, 1098, 54984}, 215109014), false) ? 1 : 0, -2043366838, -496961327, -1848772538) == 0) {
                // The night mode is applied only when the user has not set one. It uses the config
                // value directly, so it does not depend on when apply finishes.
                applyNightModeSetting(context, night);
            }
        }
    }

    public static int getNormalizedFlag(Context context) {
        // Default 2 when absent, passed through normalizeMode.
        return normalizeMode(getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26394, 39352, 53627, 6993, 31774, 47860, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), 2));
    }

    public static void saveNormalizedFlag(Context context, int value) {
        // Normalized before saving and marked user-set, so syncFromConfig will not override it.
        int normalized = normalizeMode(value);
        getPreferences(context).edit().putInt(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26394, 39352, 53627, 6993, 31774, 47860, 61579, 18171, 1115, 54979, 35268, 17341}, 215109014), normalized).putBoolean(StringEncrypt.decrypt(new int[]{54026, 27241, 41308, 63059, 14090, 26394, 39352, 53627, 6993, 31774, 47860, 61579, 18171, 1115, 54979, 35268, 17341, 2999, 36286, 18816, 94, 55187}, 215109014), true).apply();
    }

    public static int normalizeFlag(int raw) {
        // A raw value whose ji result is zero passes through unchanged, as does 1; anything else
        // becomes 2.
        return JniBridge.ji(raw, 2054848466, 1009501286, -1278736023) != 0 && !JniBridge.jeq(raw, 1, 2040180964, 1690671124, -389637587) ? 2 : raw;
    }

    public static int normalizeMode(int raw) {
        // A raw value whose ji result is zero passes through unchanged, as does 2; anything else
        // becomes 1.
        return JniBridge.ji(raw, 1282716786, -528798416, 1503013791) != 0 && !JniBridge.jeq(raw, 2, -1035483519, -1694599588, -1390411264) ? 1 : raw;
    }

    public static int getSavedDisplayOption(Context context) {
        // Default 0 when absent.
        int v = getPreferences(context).getInt(StringEncrypt.decrypt(new int[]{54030, 27247, 41280, 63043, 14140, 26396, 39302, 53605, 6989, 31774, 47856, 61629, 18157, 1112, 55013, 35273, 17320, 2945}, 215109014), 0);
        // Only the two values from ConstEncrypt.decodeInt are returned as stored; anything else
        // reads as 0, matching what saveDisplayOption accepts.
        if (!JniBridge.jeq(v, ConstEncrypt.decodeInt(-269072460, 443544933), -103387625, 1121113021, 1318915959) && !JniBridge.jeq(v, ConstEncrypt.decodeInt(-193170012, 31836018), -167467004, 1067960709, 1010488156)) {
            return 0;
        }
        return v;
    }

    public static String getFontSizeName(int value) {
        // In range returns the matching label. Example: -1 or 7 returns fontSizeNames[1], the
        // label in the slot of the 1.0f scale.
        if (value >= 0 && JniBridge.jlt(value, fontSizeNames.length, -940097011, -377033937, -605545473)) {
            return fontSizeNames[value];
        }
        return fontSizeNames[1];
    }

    public static int findNearestFontScale(float targetScale) {
        // The starting difference comes from ConstEncrypt.decodeInt. A candidate counts only if
        // its difference is strictly smaller.
        float minDiff = ConstEncrypt.decodeFloat(467380295, -1858214555);
        int nearest = 0;
        for (int i = 0; !JniBridge.jge(i, fontScales.length, 2088604159, -1101090166, 934973864); i = i + 1) {
            float diff = Math.abs(targetScale - fontScales[i]);
            // The strict comparison keeps the earlier index on ties. A NaN target never beats
            // minDiff, so the method returns 0. Example: a target of exactly 1.0f reaches
            // difference 0 at index 1, and only an earlier entry also equal to 1.0f could win
            // instead.
            if (diff < minDiff) {
                minDiff = diff;
                nearest = i;
            }
        }
        return nearest;
    }

    public static boolean storePendingScale(Context context, int value) {
        SharedPreferences prefs = getPreferences(context);
        // Writes only when the jeq check of the current pending value against a constant from
        // ConstEncrypt.decodeInt holds. A missing key reads as -1 for this check.
        if (!JniBridge.jeq(prefs.getInt(StringEncrypt.decrypt(new int[]{54031, 27239, 41304, 63064, 14090, 26398, 39350, 53627, 6987, 31780, 47860, 61617, 18155, 1117, 55007, 35273, 17324, 2957, 36244, 18823, 90, 55171}, 215109014), -1), ConstEncrypt.decodeInt(-948631743, -854373790), -696482677, -410968571, -1000069037)) {
            return false;
        }
        prefs.edit().putInt(StringEncrypt.decrypt(new int[]{54031, 27239, 41304, 63064, 14090, 26398, 39350, 53627, 6987, 31780, 47860, 61617, 18155, 1117, 55007, 35273, 17324, 2957, 36244, 18823, 90, 55171}, 215109014), value).apply();
        // True reports that the value was written; false means the existing pending value was left
        // untouched.
        return true;
    }

    public static int consumeSavedScale(Context context) {
        switch (JniBridge.x2(160696817)) {
            case 0:
                SharedPreferences prefs = getPreferences(context);
                // -1 means nothing pending, both when the key is absent and after an earlier
                // consume.
                int scale = prefs.getInt(StringEncrypt.decrypt(new int[]{54031, 27239, 41304, 63064, 14090, 26398, 39350, 53627, 6987, 31780, 47860, 61617, 18155, 1117, 55007, 35273, 17324, 2957, 36244, 18823, 90, 55171}, 215109014), -1);
                // Only a scale that is at least 0 and fails the jgt check against 3 is consumed.
                // Resetting it to -1 makes a second call return -1. Example: a stored -1 fails the
                // first test, so -1 is returned and nothing is written.
                if (scale >= 0 && !JniBridge.jgt(scale, 3, 21345939, -1601196938, 1414768696)) {
                    prefs.edit().putInt(StringEncrypt.decrypt(new int[]{54031, 27239, 41304, 63064, 14090, 26398, 39350, 53627, 6987, 31780, 47860, 61617, 18155, 1117, 55007, 35273, 17324, 2957, 36244, 18823, 90, 55171}, 215109014), -1).apply();
                    return scale;
                }
                // An out-of-range value is left in place. Repeated calls keep returning -1 until
                // the value is overwritten.
                return -1;
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                NonInstantiable.throwUnsupported();
                return 0;
        }
    }
}
