/*
 * Runs the app's main screen: a four-page ViewPager2 that is steered either by an
 * AnimatedBottomBar or by a Compose LiquidNavBar, depending on the layout option ThemeManager
 * reports. Views are found lazily. Pages are built once in setupViewPager, and its page-change
 * callback keeps bar selection, Compose tab state, status-bar font and the settings page's
 * visibility in step. Fm_Home is found by fragment tag, while the other home and settings
 * fragments arrive through weak references set by the fragments. onCreate wires insets, bottom bar
 * and pager in that order, then posts the update check and preference setup for after the first
 * frame; a separate routine waits for the home page to load before launching a route.
 */
package com.video.main

import android.ActivityLauncher
import android.AdHelper
import android.AppPromptHelper
import android.AppSettings
import android.AppUpdateHelper
import android.BottomBarBinder
import android.ThemeManager
import android.DefaultStateHandler
import android.PositionCalculator
import android.PosterDialog
import android.PrefsHelper
import android.ScreenInsets
import android.StateOneHandler
import android.StateThreeHandler
import android.StateTwoHandler
import android.SystemBarsHelper
import android.UserSession
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.video.R
import com.video.app.YcApp
import com.video.app.utils.ConstEncrypt
import com.video.app.utils.JniBridge
import com.video.app.utils.StringEncrypt
import com.video.fragment.HomeFragment
import com.video.main.fragment.Fm_Home
import com.video.main.fragment.Fm_Library
import com.video.main.fragment.Fm_Page_Setting
import com.video.main.fragment.Fm_TaskCenter
import com.video.main.view.AnimatedBottomBar
import com.video.main.view.LiquidNavBar
import com.video.main.view.LiquidNavComposeView
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * State falls into three groups. View handles are resolved on first access. Caches such as
 * barStyle, lastLayoutMode and composeContentSet stop repeated work. Nav-strip color state is
 * shared by refreshNavStrip, applyNavStripColor and applyFrameStyle. Many entry points first
 * switch on a JniBridge result, and for any value other than 0 they hand off to a state handler
 * instead of doing their work.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Baseline for onResume, which compares it with AppCompatDelegate's current default night mode
     * to decide whether to reapply day/night. onCreate overwrites the starting value before any
     * resume.
     */
    private var nightMode = ConstEncrypt.a(1642962681, 343157796)
    /**
     * While ThemeManager.getNightModeOption matches this value, updateLayoutMode only refreshes
     * the nav strip and leaves bar visibility, style and insets alone.
     */
    private var lastLayoutMode = ConstEncrypt.a(-2072007149, -236577586)

    /**
     * Filled by bindMultiSelectViews from onCreate. findViewById may give null, so every reader
     * treats these as optional.
     */
    private var multiSelectTools: FrameLayout? = null
    private var selectAllButton: TextView? = null
    private var unselectAllButton: TextView? = null
    private var deleteButton: TextView? = null
    private var cancelButton: TextView? = null

    /**
     * Set by onHomeFragmentShown and cleared by onHomeFragmentHidden; exposed through
     * isFragmentActive.
     */
    private var fragmentActive = false
    /**
     * Caches the status-bar font style last applied: 1 for dark font, 0 for light. -1 matches
     * neither, so writing -1 makes the next applyStatusBarFont call reapply the bars even if the
     * font choice has not changed.
     */
    private var barStyle = -1

    private var vibrator: Vibrator? = null
    /**
     * Each lazy view is resolved on its first access, which must happen after setContentView in
     * onCreate. The result is stored for the life of the activity, including a null from
     * findViewPager or findNavStrip.
     */
    private val bottomBarLazy = lazy { findBottomBar() }
    private val viewPagerLazy = lazy { findViewPager() }
    private val navComposeLazy = lazy { findNavCompose() }
    /**
     * Compose state that LiquidNavBar reads through a lambda. Both selectTab and the pager
     * callback write it, so the Compose bar recomposes whenever the page changes.
     */
    private val selectedTabState = mutableIntStateOf(0)
    private val navStripLazy = lazy { findNavStrip() }

    /**
     * Holds the four page instances in a fixed order: home, library, task center, settings. The
     * adapter hands out these same objects, and index 0 (home) and index 3 (settings) get special
     * handling in several methods.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Last color given to applyNavStripColor, reused by refreshNavStrip. null is passed on to
     * BottomBarBinder unchanged.
     */
    private var statusBarColor: Int? = null
    private var bottomBarHidden = false

    /**
     * Makes setupNavCompose install its Compose content at most once.
     */
    private var composeContentSet = false

    /**
     * Weak references so this activity does not keep the fragments alive. Readers check both the
     * reference and its get() result before calling in.
     */
    private var homeFragmentRef: WeakReference<HomeFragment>? = null
    private var pageSettingRef: WeakReference<Fm_Page_Setting>? = null

    val bottomBar: AnimatedBottomBar
        get() = bottomBarLazy.value

    /**
     * The non-null cast requires findViewPager to have returned a view on the first access.
     */
    val viewPager: ViewPager2
        get() = viewPagerLazy.value as ViewPager2

    val navCompose: LiquidNavComposeView
        get() = navComposeLazy.value

    val navStrip: FrameLayout
        get() = navStripLazy.value as FrameLayout

    /**
     * The !! throws if the layout has no view with this id.
     */
    private fun findBottomBar(): AnimatedBottomBar = findViewById<AnimatedBottomBar>(R.id.tl_tabs)!!

    private fun findNavCompose(): LiquidNavComposeView = findViewById<LiquidNavComposeView>(R.id.liquid_nav_compose)!!

    /**
     * Returns the pager only when JniBridge.x gives 0. Any other result runs a state handler and
     * returns null, and the lazy wrapper keeps that first result.
     */
    private fun findViewPager(): ViewPager2? {
        when (JniBridge.x(-31746813)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return null }
            2 -> { StateTwoHandler.handle(); return null }
            3 -> { StateThreeHandler.handle(); return null }
            else -> { DefaultStateHandler.handle(); return null }
        }
        return findViewById(R.id.vp_pager)
    }

    /**
     * Follows the same rule as findViewPager, using JniBridge.x1 and the nav-strip container.
     */
    private fun findNavStrip(): FrameLayout? {
        when (JniBridge.x1(188679647)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return null }
            2 -> { StateTwoHandler.handle(); return null }
            3 -> { StateThreeHandler.handle(); return null }
            else -> { DefaultStateHandler.handle(); return null }
        }
        return findViewById(R.id.fl_nav_strip)
    }

    /**
     * Keeps a weak reference only when JniBridge.jo gives non-null for the passed fragment.
     * Otherwise it clears the field, so later show/hide calls do nothing.
     */
    fun setHomeFragment(fragment: HomeFragment?) {
        homeFragmentRef = if (JniBridge.jo(fragment, 1851238559, -1074191729, 607598797) != null) {
            WeakReference(fragment)
        } else {
            null
        }
    }

    /**
     * Returns true only when JniBridge.ji maps the current page index to 0. Any exception thrown
     * while reading the pager, including from the lazy getter, results in false.
     */
    fun isOnHomeTab(): Boolean {
        when (JniBridge.x2(-873540128)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return false }
            2 -> { StateTwoHandler.handle(); return false }
            3 -> { StateThreeHandler.handle(); return false }
            else -> { DefaultStateHandler.handle(); return false }
        }
        try {
            if (JniBridge.ji(viewPager.currentItem, 587339946, 1254413302, -1671464575) == 0) {
                return true
            }
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * Records the active flag first, then forwards to the registered home fragment if it is still
     * reachable.
     */
    fun onHomeFragmentShown() {
        fragmentActive = true
        val ref = homeFragmentRef
        if (JniBridge.jo(ref, -1920671839, 991507211, 1124359799) != null) {
            val fragment = ref!!.get()
            if (JniBridge.jo(fragment, -707398399, -1874926737, -1334664013) != null) {
                fragment!!.onHiddenChanged(true)
            }
        }
    }

    /**
     * Mirrors onHomeFragmentShown: it clears the flag and forwards the opposite value to
     * onHiddenChanged.
     */
    fun onHomeFragmentHidden() {
        fragmentActive = false
        val ref = homeFragmentRef
        if (JniBridge.jo(ref, 1659545987, 279534248, -2015739402) != null) {
            val fragment = ref!!.get()
            if (JniBridge.jo(fragment, -1103208996, 997403534, 1892992143) != null) {
                fragment!!.onHiddenChanged(false)
            }
        }
    }

    fun isFragmentActive() = fragmentActive

    /**
     * Until the settings fragment registers here, setPageSettingSelected and the login-state check
     * posted for page 3 do nothing.
     */
    fun setPageSettingFragment(fragment: Fm_Page_Setting) {
        pageSettingRef = WeakReference(fragment)
    }

    /**
     * The context from ThemeManager is attached before anything else, so the activity's resources
     * and configuration come from it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ThemeManager.createConfiguredContext(newBase))
    }

    /**
     * The order here matters. The skin theme is applied before super.onCreate and inflation, and
     * setContentView runs before any lazy view is touched. setupBottomBar runs before
     * setupViewPager so the pager callback finds the bar already configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeManager.applySkinTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bindMultiSelectViews()
        applyStatusBarFont(false)
        initVibrator()
        setupInsets()
        setupBottomBar()
        setupViewPager()
        scheduleDeferredInit()
        // Runs after the first layout pass. It moves the bar highlight to whatever page
        // setupViewPager chose, which may be a restored index rather than 0.
        viewPager.post {
            when (JniBridge.x2(-753218930)) {
                0 -> {}
                1 -> { StateOneHandler.handle(); return@post }
                2 -> { StateTwoHandler.handle(); return@post }
                3 -> { StateThreeHandler.handle(); return@post }
                else -> { DefaultStateHandler.handle(); return@post }
            }
            bottomBar.setSelectedIndex(viewPager.currentItem)
        }
        nightMode = AppCompatDelegate.getDefaultNightMode()
        // The update check and initPreferences wait until after the first frame and are skipped if
        // the activity is already finishing.
        window.decorView.post {
            when (JniBridge.x1(230173960)) {
                0 -> {}
                1 -> { StateOneHandler.handle(); return@post }
                2 -> { StateTwoHandler.handle(); return@post }
                3 -> { StateThreeHandler.handle(); return@post }
                else -> { DefaultStateHandler.handle(); return@post }
            }
            if (JniBridge.ji(if (isFinishing) 1 else 0, -601562146, -136409647, -563880750) != 0) return@post
            AppUpdateHelper.checkForUpdate(this)
            initPreferences()
        }
    }

    /**
     * The home resume timer is cancelled and the poster dialog state captured before
     * super.onPause.
     */
    override fun onPause() {
        val home = findHomeFragment()
        if (JniBridge.jo(home, 1802471417, 2053762480, -459286380) != null) {
            home!!.cancelResumeTimer()
        }
        PosterDialog.captureCurrent()
        super.onPause()
    }

    /**
     * Replaces the stored intent so onResume reads the tab extra from the new intent, not the one
     * the activity was started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    fun bindMultiSelectViews() {
        multiSelectTools = findViewById(R.id.ll_multi_select_tools)
        selectAllButton = findViewById(R.id.tv_select_all)
        unselectAllButton = findViewById(R.id.tv_unselect_all)
        deleteButton = findViewById(R.id.tv_delete)
        cancelButton = findViewById(R.id.tv_cancel)
    }

    /**
     * Each start reloads the home fragment's resume cache and schedules the poster snapshot check.
     */
    override fun onStart() {
        super.onStart()
        val home = findHomeFragment()
        if (JniBridge.jo(home, 766660905, 1489980580, -2132496560) != null) {
            home!!.loadResumeCache()
        }
        PosterDialog.scheduleSnapshotCheck()
    }

    /**
     * Title rotation on home is stopped only when JniBridge.jgt gives false for YcApp's active
     * count against 1.
     */
    override fun onStop() {
        if (!JniBridge.jgt(YcApp.getActiveCountValue(), 1, 321705903, -1026399519, 610731923)) {
            val home = findHomeFragment()
            if (JniBridge.jo(home, -1667330012, -236043608, -1729535919) != null) {
                home!!.stopTitleRotation()
            }
        }
        super.onStop()
    }

    /**
     * Reapplies day/night only when the night mode has moved, honours a one-time tab request from
     * the intent, and may recreate the activity before the status bar is touched.
     */
    override fun onResume() {
        super.onResume()
        ThemeManager.resetNightModeIfNeeded(this)
        val newNightMode = AppCompatDelegate.getDefaultNightMode()
        // Stored as 0 or 1 because it is tested twice: once to apply day/night here, and once to
        // update the status bar if the activity is not recreated.
        val nightChanged = if (!JniBridge.jeq(nightMode, newNightMode, -236673072, 943117721, 1011597460)) 1 else 0
        if (JniBridge.ji(nightChanged, 727300032, 529129991, -1052121318) != 0) {
            nightMode = newNightMode
            delegate.applyDayNight()
        }
        // Runs on every resume so a layout option changed elsewhere takes effect when the user
        // returns.
        updateLayoutMode()
        // -1 is the default when the extra is missing. For example, an intent carrying 2 calls
        // selectPage(2), which animates to the task-center page. The extra is then removed so
        // later resumes do not jump again.
        val targetTab = intent.getIntExtra(
            StringEncrypt.r(intArrayOf(61379, 22200, 40339, 51854, 3056, 23488, 42343, 60842), 372520284), -1
        )
        if (!JniBridge.jeq(targetTab, -1, 1644020324, -203741026, 1740593191)) {
            selectPage(targetTab)
            intent.removeExtra(
                StringEncrypt.r(intArrayOf(61379, 22200, 40339, 51854, 3056, 23488, 42343, 60842), 372520284)
            )
        }
        // The current page index is handed to ThemeManager. If this returns true the activity is
        // recreated and the rest of onResume is skipped. setupViewPager reads
        // ThemeManager.consumeSavedScale to choose its start page.
        val skinChanged = if (ThemeManager.storePendingScale(this, viewPager.currentItem)) 1 else 0
        if (JniBridge.ji(skinChanged, 969762660, -338306581, 662768722) != 0) {
            recreate()
            return
        }
        if (JniBridge.ji(nightChanged, 1420389754, 903575436, -1796495317) != 0) {
            updateStatusBarStyle()
        }
        AppPromptHelper.showPrompt(this)
    }

    /**
     * Reapplies the bar highlight and status-bar style after a configuration change the activity
     * handles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomBar.applySelection(viewPager.currentItem)
        updateStatusBarStyle()
    }

    /**
     * When JniBridge.jeq says the mode equals 4, the Compose bar is shown and the classic bar gets
     * a ConstEncrypt visibility. For any other mode the classic bar is shown. The bar style is
     * parsed from the same mode, and insets are requested again because the visible bar affects
     * layout.
     */
    fun updateLayoutMode() {
        val mode = ThemeManager.getNightModeOption(this)
        if (JniBridge.jeq(mode, lastLayoutMode, -1499241491, -349335610, -1206427914)) {
            refreshNavStrip()
            return
        }
        lastLayoutMode = mode
        val isComposeMode = if (JniBridge.jeq(mode, 4, 278275298, 482216266, -105799819)) 1 else 0
        navCompose.visibility = when (JniBridge.ji(isComposeMode, -985949949, -33374320, -828337074) != 0) {
            true -> { View.VISIBLE }
            else -> { ConstEncrypt.a(-91099768, 252206941) }
        }
        val fabVisibility = when (JniBridge.ji(isComposeMode, -809275655, 428718668, 601319016) != 0) {
            true -> { ConstEncrypt.a(733254150, -567467821) }
            else -> { View.VISIBLE }
        }
        bottomBar.visibility = fabVisibility
        val style = ScreenInsets.INSTANCE.parseBarStyle(mode)
        bottomBar.setStyle(style)
        val coordinator = findViewById<CoordinatorLayout>(R.id.main_content_coordinator)
        if (JniBridge.jo(coordinator, 494738306, -1996185955, 1642084290) != null) {
            ViewCompat.requestApplyInsets(coordinator!!)
        }
        refreshNavStrip()
    }

    /**
     * updateLayoutMode runs first so style and visibility are set before items are added. A bar
     * tap only moves the pager, and the pager's page-change callback then syncs the bar, the
     * Compose state and the status bar.
     */
    fun setupBottomBar() {
        updateLayoutMode()
        bottomBar.setItems(ScreenInsets.INSTANCE.buildNavItems())
        bottomBar.setOnItemSelectedListener { index, _ ->
            selectTabFromBar(index)
        }
        setupNavCompose()
    }

    /**
     * Called from setupBottomBar. If the JniBridge check is non-zero or the content is already
     * set, it returns without calling setContent.
     */
    fun setupNavCompose() {
        when (JniBridge.x(-2031468281)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return }
            2 -> { StateTwoHandler.handle(); return }
            3 -> { StateThreeHandler.handle(); return }
            else -> { DefaultStateHandler.handle(); return }
        }
        if (JniBridge.ji(if (composeContentSet) 1 else 0, 1432576867, -996542284, 1684220170) != 0) return
        composeContentSet = true
        navCompose.compose.setContent {
            composeNavBar()
        }
    }

    /**
     * selectedTabState is passed as a lambda so LiquidNavBar reads it during composition and
     * recomposes when it changes. selectTab is the tap callback.
     */
    @Composable
    private fun composeNavBar() {
        LiquidNavBar(
            { selectedTabState.intValue },
            ::selectTab,
            navCompose.getPagerViewSupplier()
        )
    }

    /**
     * The state is written before the pager moves, so the Compose bar highlights the new tab at
     * once. The pager callback later writes the same value again.
     */
    private fun selectTab(index: Int) {
        selectedTabState.intValue = index
        viewPager.setCurrentItem(index)
    }

    private fun selectTabFromBar(index: Int) {
        viewPager.currentItem = index
    }

    /**
     * The listener is installed only when both the coordinator and the nav container are found,
     * and density is read once. Each inset pass is laid out by ScreenInsets, then the strip color
     * is refreshed, and the same insets object is returned. The final request triggers the first
     * pass.
     */
    fun setupInsets() {
        val rootView = findViewById<CoordinatorLayout>(R.id.main_content_coordinator)
        if (JniBridge.jo(rootView, -1337897126, -1044027558, -2078434595) != null) {
            val navContainer = findViewById<FrameLayout>(R.id.fl_nav_container)
            if (JniBridge.jo(navContainer, -1832973070, 616564360, 1139194023) != null) {
                val density = resources.displayMetrics.density
                ViewCompat.setOnApplyWindowInsetsListener(rootView!!) { _, insets ->
                    when (JniBridge.x2(1101490410)) {
                        0 -> {}
                        1 -> { StateOneHandler.handle(); return@setOnApplyWindowInsetsListener null!! }
                        2 -> { StateTwoHandler.handle(); return@setOnApplyWindowInsetsListener null!! }
                        3 -> { StateThreeHandler.handle(); return@setOnApplyWindowInsetsListener null!! }
                        else -> { DefaultStateHandler.handle(); return@setOnApplyWindowInsetsListener null!! }
                    }
                    ScreenInsets.INSTANCE.applyInsetsLayout(this, density, navContainer, navStrip, bottomBar, multiSelectTools, insets)
                    refreshNavStrip()
                    insets
                }
                ViewCompat.requestApplyInsets(rootView)
            }
        }
    }

    /**
     * Must run only once per activity, because each call appends four more fragments. Swiping is
     * disabled, so pages change only through the bars or selectPage. The offscreen limit equals
     * the page count, so ViewPager2 keeps every page around once it is created.
     */
    fun setupViewPager() {
        when (JniBridge.x(-1058589898)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return }
            2 -> { StateTwoHandler.handle(); return }
            3 -> { StateThreeHandler.handle(); return }
            else -> { DefaultStateHandler.handle(); return }
        }
        fragments.add(Fm_Home())
        fragments.add(Fm_Library.newInstance(false))
        fragments.add(Fm_TaskCenter.newInstance(false))
        fragments.add(Fm_Page_Setting())
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment {
                when (JniBridge.x2(-1301968947)) {
                    0 -> {}
                    1 -> { StateOneHandler.handle(); return null!! }
                    2 -> { StateTwoHandler.handle(); return null!! }
                    3 -> { StateThreeHandler.handle(); return null!! }
                    else -> { DefaultStateHandler.handle(); return null!! }
                }
                return fragments[position]
            }
        }
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = fragments.size
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every page change. It syncs the classic bar, the Compose state and a redraw,
            // tells the settings page whether it is current, and then adjusts the nav strip and
            // status bar for the page.
            override fun onPageSelected(position: Int) {
                when (JniBridge.x(491302559)) {
                    0 -> {}
                    1 -> { StateOneHandler.handle(); return }
                    2 -> { StateTwoHandler.handle(); return }
                    3 -> { StateThreeHandler.handle(); return }
                    else -> { DefaultStateHandler.handle(); return }
                }
                bottomBar.setSelectedIndex(position)
                selectedTabState.intValue = position
                navCompose.requestRedraw()
                setPageSettingSelected(JniBridge.jeq(position, 3, 2000525668, 533878371, -1653178918))
                // When JniBridge.ji gives non-zero for the position, the nav-strip color is
                // cleared to null. Otherwise the home fragment's layout flags are refreshed on a
                // later frame.
                if (JniBridge.ji(position, -1183923553, 1892259620, 1010755430) != 0) {
                    applyNavStripColor(null)
                } else {
                    viewPager.post {
                        val home = findHomeFragment()
                        if (JniBridge.jo(home, -1673543001, 2079432914, 307744936) != null) {
                            home!!.refreshLayoutFlags()
                        }
                    }
                }
                // For page 0, barStyle is reset and the home fragment sets colors itself; the
                // light-font fallback is used only when the home fragment is not found. Pages 1–3
                // use dark font when JniBridge.ji gives 0 for the system night flag. Page 3 also
                // hides bar item 3 and, after a post, asks the registered settings fragment to
                // check login state.
                when (position) {
                    0 -> {
                        barStyle = -1
                        val home = findHomeFragment()
                        if (JniBridge.jo(home, 1575748447, 1968601302, -584857260) != null) {
                            home!!.updateMainActivityColor()
                            return
                        }
                        applyStatusBarFont(false)
                    }
                    1, 2 -> {
                        val nightFlag = JniBridge.ji(
                            if (ThemeManager.isSystemNightMode(this@MainActivity)) 1 else 0,
                            1234950752, 792680026, -1824702745
                        )
                        applyStatusBarFont(nightFlag == 0)
                    }
                    3 -> {
                        val nightFlag = JniBridge.ji(
                            if (ThemeManager.isSystemNightMode(this@MainActivity)) 1 else 0,
                            1882239684, 321086573, -1769315212
                        )
                        applyStatusBarFont(nightFlag == 0)
                        setBottomBarTabVisible(false)
                        viewPager.post {
                            when (JniBridge.x(-504621845)) {
                                0 -> {}
                                1 -> { StateOneHandler.handle(); return@post }
                                2 -> { StateTwoHandler.handle(); return@post }
                                3 -> { StateThreeHandler.handle(); return@post }
                                else -> { DefaultStateHandler.handle(); return@post }
                            }
                            val ref = pageSettingRef
                            if (JniBridge.jo(ref, 984428764, -1909740890, 1092561063) != null) {
                                val setting = ref!!.get()
                                if (JniBridge.jo(setting, 2025961152, 1897342472, -61922795) != null) {
                                    setting!!.checkLoginState()
                                }
                            }
                        }
                    }
                }
            }
        })
        // setCurrentItem(savedScale, false) runs, without animation, only when neither JniBridge
        // check flags the value against 0 or fragments.size. Otherwise the pager stays on its
        // default page.
        val savedScale = ThemeManager.consumeSavedScale(this)
        val outOfRange = JniBridge.jgt(0, savedScale, -1538355888, 297317246, 1081052403) ||
            JniBridge.jge(savedScale, fragments.size, 427005024, 1682430349, -2001862864)
        if (JniBridge.ji(if (outOfRange) 0 else 1, -353374971, 904564967, 714919743) != 0) {
            viewPager.setCurrentItem(savedScale, false)
        }
        // Posted so the settings page learns its visibility after the pager has applied the start
        // page.
        viewPager.post {
            syncPageSettingSelection()
        }
    }

    private fun syncPageSettingSelection() {
        when (JniBridge.x2(-1440639756)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return }
            2 -> { StateTwoHandler.handle(); return }
            3 -> { StateThreeHandler.handle(); return }
            else -> { DefaultStateHandler.handle(); return }
        }
        setPageSettingSelected(JniBridge.jeq(viewPager.currentItem, 3, -576348289, -1294878521, -1695705755))
    }

    /**
     * Does nothing when no settings fragment has registered or it has been collected.
     */
    fun setPageSettingSelected(selected: Boolean) {
        val ref = pageSettingRef
        if (JniBridge.jo(ref, -1455823220, 859208668, 1872113549) != null) {
            val setting = ref!!.get()
            if (JniBridge.jo(setting, 296708929, 827637784, -714991228) != null) {
                setting!!.setVisibleToUser(selected)
            }
        }
    }

    fun setBottomBarTabVisible(visible: Boolean) {
        bottomBar.setItemVisible(3, visible)
    }

    /**
     * Page 0 defers to the home fragment's restore hook, with a light-font fallback when home is
     * missing. Every other page uses the system night flag, in the same way as the page-change
     * callback.
     */
    fun updateStatusBarStyle() {
        when (JniBridge.ji(viewPager.currentItem, -310608642, 677137806, 817464237)) {
            0 -> {
                val home = findHomeFragment()
                if (JniBridge.jo(home, -1109879384, -1029653730, -1964925845) != null) home!!.onFragmentRestored()
                else applyStatusBarFont(false)
            }
            else -> {
                val nightFlag = JniBridge.ji(
                    if (ThemeManager.isSystemNightMode(this)) 1 else 0,
                    526706756, 2141320082, -1789089525
                )
                applyStatusBarFont(nightFlag == 0)
            }
        }
    }

    /**
     * Finds the home page by its fragment-manager tag, not through homeFragmentRef. It returns
     * null when the tag is missing or the fragment is not an Fm_Home.
     */
    fun findHomeFragment(): Fm_Home? {
        when (JniBridge.x2(-1891781472)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return null }
            2 -> { StateTwoHandler.handle(); return null }
            3 -> { StateThreeHandler.handle(); return null }
            else -> { DefaultStateHandler.handle(); return null }
        }
        val fragment = supportFragmentManager.findFragmentByTag(
            StringEncrypt.r(intArrayOf(61397, 22247), 372520284)
        )
        if (JniBridge.ji(
                if (JniBridge.i(fragment, Fm_Home::class.java)) 1 else 0,
                -1895685362, -1895429298, -174220643
            ) != 0
        ) {
            return fragment as Fm_Home
        }
        return null
    }

    /**
     * Acts only while JniBridge.ji maps the current page to 0. Dark font is chosen when the night
     * flag maps to 0 and scrollBlend01 is at or above the ConstEncrypt.c threshold.
     */
    fun onPageScrolled(scrollBlend01: Float) {
        if (JniBridge.ji(viewPager.currentItem, 1516142056, 914573599, -1723562454) != 0) return
        val nightFlag = JniBridge.ji(
            if (ThemeManager.isSystemNightMode(this)) 1 else 0,
            301360794, 1989867790, -1829425847
        )
        applyStatusBarFont(nightFlag == 0 && scrollBlend01 >= ConstEncrypt.c(-2143783556, 1259533458))
    }

    fun selectPage(position: Int) {
        viewPager.setCurrentItem(position, true)
    }

    /**
     * The bar helper runs only when the requested style differs from barStyle. For example, two
     * calls with true in a row apply the bars once. After refreshBarForTab resets barStyle to -1,
     * the next call applies them again.
     */
    fun applyStatusBarFont(isDarkFont: Boolean) {
        when (JniBridge.x2(-1597669815)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return }
            2 -> { StateTwoHandler.handle(); return }
            3 -> { StateThreeHandler.handle(); return }
            else -> { DefaultStateHandler.handle(); return }
        }
        val style = if (JniBridge.ji(if (isDarkFont) 1 else 0, -1396540093, -2115273624, -659508234) != 0) 1 else 0
        if (JniBridge.jeq(style, barStyle, -413495058, -1400749619, -1103010818)) return
        barStyle = style
        SystemBarsHelper.forActivity(this)
            .resetStatusBarColor()
            .setLightStatusBars(isDarkFont)
            .setNavigationBarColor(ConstEncrypt.a(-30054973, 178968339))
            .autoLightNavBars(true)
            .setSoftInputAdjust(true)
            .apply()
    }

    /**
     * Forces a reapply: on home the fragment chooses the colors, and on other pages the night flag
     * decides the font.
     */
    fun refreshBarForTab() {
        barStyle = -1
        if (JniBridge.ji(viewPager.currentItem, -373495339, 697586160, 900795128) == 0) {
            val home = findHomeFragment()
            if (JniBridge.jo(home, -260531414, -135452356, -234094389) != null) {
                home!!.updateMainActivityColor()
            }
            return
        }
        val nightFlag = JniBridge.ji(
            if (ThemeManager.isSystemNightMode(this)) 1 else 0,
            -449624448, -984429787, -705151112
        )
        applyStatusBarFont(nightFlag == 0)
    }

    /**
     * The first run, detected by a stored boolean, only records isFirst and writes the flag before
     * returning, so token saving and the app-open ad wait for a later run. Later runs save a token
     * and show the ad once.
     */
    fun initPreferences() {
        UserSession.promptRenewal(this)
        val appContext = applicationContext
        val spName = AppSettings.spName
        val sp = PrefsHelper.getPrefs(appContext, spName)
        val hasSaved = sp.getBoolean(
            StringEncrypt.r(
                intArrayOf(
                    61403, 22198, 40324, 51896, 3042, 23488, 42362, 60855, 10138,
                    16629, 34340, 52320, 31274, 14477, 59906, 46358, 32615
                ), 372520284
            ), false
        )
        if (JniBridge.ji(if (hasSaved) 1 else 0, -1523894648, -316931551, -1112635788) == 0) {
            AppSettings.isFirst = true
            val editor = PrefsHelper.editPrefs(appContext, spName)
            editor.putBoolean(
                StringEncrypt.r(
                    intArrayOf(
                        61403, 22198, 40324, 51896, 3042, 23488, 42362, 60855, 10138,
                        16629, 34340, 52320, 31274, 14477, 59906, 46358, 32615
                    ), 372520284
                ), true
            )
            editor.apply()
            return
        }
        AppSettings.isFirst = false
        when {
            // The configured endpoint URL is passed only when it is non-empty. Otherwise a
            // different StringEncrypt value is passed.
            JniBridge.ji(if (TextUtils.isEmpty(AppSettings.endpointUrl)) 1 else 0, -1961779049, 1961540548, 174238094) == 0 -> {
                UserSession.saveToken(AppSettings.endpointUrl, this)
            }
            else -> {
                UserSession.saveToken(StringEncrypt.r(intArrayOf(), 372520284), this)
            }
        }
        // promoShown lives in the companion object, so the ad survives activity recreation and
        // shows at most once until resetPromoShown clears it.
        if (JniBridge.ji(if (promoShown) 1 else 0, -348432214, -1354345466, -1310409103) == 0) {
            promoShown = true
            AdHelper.showAppOpenAd(this)
        }
    }

    /**
     * launchWhenHomeReady is deferred until YcApp reports the app launched, subject to the
     * JniBridge check.
     */
    fun scheduleDeferredInit() {
        YcApp.runWhenLaunched {
            when (JniBridge.x(1996544558)) {
                0 -> {}
                1 -> { StateOneHandler.handle(); return@runWhenLaunched }
                2 -> { StateTwoHandler.handle(); return@runWhenLaunched }
                3 -> { StateThreeHandler.handle(); return@runWhenLaunched }
                else -> { DefaultStateHandler.handle(); return@runWhenLaunched }
            }
            launchWhenHomeReady()
        }
    }

    // Waits until the home page is laid out (retrying a bounded number of times) before launching.
    fun launchWhenHomeReady() {
        // Nothing is scheduled if the activity is already finishing or destroyed, and each retry
        // checks both again.
        if (JniBridge.ji(if (isFinishing) 1 else 0, -1361889572, 1895212854, 733750071) == 0 &&
            JniBridge.ji(if (isDestroyed) 1 else 0, 1509571010, -2039903756, 705299179) == 0
        ) {
            // attempts is captured by the Runnable below and shared by both retry paths, so the
            // limit covers the two kinds of retry combined.
            var attempts = 0
            val maxAttempts = ConstEncrypt.a(-890506802, 1064452931)
            val check = object : Runnable {
                override fun run() {
                    if (JniBridge.ji(if (isFinishing) 1 else 0, -479511944, -1111857154, -1421283493) == 0 &&
                        JniBridge.ji(if (isDestroyed) 1 else 0, 1443589269, 1393831490, -259592182) == 0
                    ) {
                        val home = findHomeFragment()
                        val view: View? = if (JniBridge.jo(home, 1903088932, -1317385093, 898444162) != null) {
                            home!!.view
                        } else {
                            null
                        }
                        // Ready means home exists and its view has a positive width and height.
                        // The inner page must also report loaded items. Until then the check is
                        // reposted on the view's queue with no delay.
                        if (JniBridge.jo(home, 189837845, 1033554868, -1017918596) != null &&
                            JniBridge.jo(view, -884414153, 385493185, 673936171) != null &&
                            view!!.width > 0 && view.height > 0
                        ) {
                            // A missing inner fragment counts as not loaded. Once the attempt
                            // limit is hit, the route is launched anyway.
                            if (home!!.getFragment(home.viewPager.currentItem)?.hasLoadedItems() != true) {
                                attempts = JniBridge.f(attempts, 1)
                                if (!JniBridge.jge(attempts, maxAttempts, 470874750, -1683738671, 1915578226)) {
                                    view.post(this)
                                    return
                                }
                                ActivityLauncher.launchRoute(this@MainActivity, YcApp.getLaunchKey())
                                return
                            }
                            ActivityLauncher.launchRoute(this@MainActivity, YcApp.getLaunchKey())
                            return
                        }
                        // If the layout is not ready, the check is retried after a ConstEncrypt.b
                        // delay. Reaching the limit launches the route, so every path ends in a
                        // launch unless the activity goes away.
                        val reachedLimit = JniBridge.jge(++attempts, maxAttempts, 1934767264, 1647311359, -454787198)
                        if (!reachedLimit) {
                            viewPager.postDelayed(this, ConstEncrypt.b(-2540082594241716923L, -4962747358081683528L))
                            return
                        }
                        ActivityLauncher.launchRoute(this@MainActivity, YcApp.getLaunchKey())
                    }
                }
            }
            window.decorView.post(check)
        }
    }

    /**
     * When JniBridge.jlt gives false for SDK_INT against the ConstEncrypt threshold, the vibrator
     * comes from VibratorManager. Otherwise the service result is cast straight to Vibrator.
     */
    fun initVibrator() {
        vibrator = if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-381561088, 483943874), 2050442952, -830024702, 1093148695)) {
            val systemService = getSystemService(
                StringEncrypt.r(
                    intArrayOf(
                        61381, 22206, 40322, 51861, 3045, 23517, 42343, 60854, 10161, 16583,
                        34358, 52331, 31288, 14489, 59918, 46347
                    ), 372520284
                )
            )
            (systemService as VibratorManager).defaultVibrator
        } else {
            val systemService = getSystemService(
                StringEncrypt.r(intArrayOf(61381, 22206, 40322, 51861, 3045, 23517, 42343, 60854), 372520284)
            )
            systemService as Vibrator
        }
    }

    fun refreshNavStrip() {
        // While the bottom bar is reported hidden through applyFrameStyle, color refreshes are
        // skipped. applyNavStripColor clears that flag.
        if (JniBridge.ji(if (bottomBarHidden) 1 else 0, -475793618, 546488758, 917013573) != 0) return
        // The color from the last applyNavStripColor call, which may be null.
        val color = statusBarColor
        BottomBarBinder.setupSelection(navStrip, bottomBar, this, color)
    }

    /**
     * Clears the hidden flag first so later refreshNavStrip calls work again, then stores and
     * applies the color.
     */
    fun applyNavStripColor(colorArgb: Int?) {
        bottomBarHidden = false
        statusBarColor = colorArgb
        BottomBarBinder.setupSelection(navStrip, bottomBar, this, colorArgb)
    }

    /**
     * BottomBarBinder reports the hidden state through the callback. The cast requires it to pass
     * a Boolean.
     */
    fun applyFrameStyle(frame: PositionCalculator.NavLayoutState) {
        BottomBarBinder.bindNavigation(navStrip, bottomBar, frame)
        { hidden ->
            bottomBarHidden = hidden as Boolean
        }
    }

    /** The multi-select tools cover the bottom bar while a list page selects; the home is not interactive then. */
    fun isOverlayShown(): Boolean = multiSelectTools?.visibility == View.VISIBLE

    /**
     * Does nothing when the tools view was not found.
     */
    fun showMultiSelectTools() {
        val tools: View? = multiSelectTools
        if (JniBridge.jo(tools, 428455316, 1315619858, -1569012901) != null) {
            tools!!.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the ConstEncrypt visibility after the JniBridge check, and only when the tools view
     * exists.
     */
    fun hideMultiSelectTools() {
        when (JniBridge.x(-1499788574)) {
            0 -> {}
            1 -> { StateOneHandler.handle(); return }
            2 -> { StateTwoHandler.handle(); return }
            3 -> { StateThreeHandler.handle(); return }
            else -> { DefaultStateHandler.handle(); return }
        }
        val tools: View? = multiSelectTools
        if (JniBridge.jo(tools, -1144302986, -1426984967, -459075758) != null) {
            tools!!.visibility = ConstEncrypt.a(-1493243302, 1399281807)
        }
    }

    companion object {
        @JvmField
        val REQUEST_CODE = ConstEncrypt.a(1625529063, -1787156430)

        /**
         * Shared by every MainActivity instance for as long as the class stays loaded.
         */
        private var promoShown = false

        /**
         * Callable from Java as a static method. It lets initPreferences show the app-open ad
         * again.
         */
        @JvmStatic
        fun resetPromoShown() {
            when (JniBridge.x(1890421984)) {
                0 -> {}
                1 -> { StateOneHandler.handle(); return }
                2 -> { StateTwoHandler.handle(); return }
                3 -> { StateThreeHandler.handle(); return }
                else -> { DefaultStateHandler.handle(); return }
            }
            updatePromoShown(false)
        }

        /**
         * Each of the two steps has its own JniBridge check, so the flag may be left unchanged.
         */
        private fun updatePromoShown(shown: Boolean) {
            when (JniBridge.x2(1562862349)) {
                0 -> {}
                1 -> { StateOneHandler.handle(); return }
                2 -> { StateTwoHandler.handle(); return }
                3 -> { StateThreeHandler.handle(); return }
                else -> { DefaultStateHandler.handle(); return }
            }
            promoShown = shown
        }
    }
}
