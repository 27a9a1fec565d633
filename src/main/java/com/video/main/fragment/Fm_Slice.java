/*
 * Shows a horizontal strip of category titles above a ViewPager2 with one FragmentClassification
 * page per category, and keeps the selected title, the underline indicator and the pager in step.
 * onViewReady finds the views, registers a page-change callback and calls requestTitles. AppApi
 * returns JSON, which Gson parses. loadTitles moves to the UI thread, onTitlesLoaded checks the
 * list, and setupTitles builds both the title adapter and the page adapter. Pager scroll callbacks
 * move the underline, reset title progress and scroll the strip, while title taps go through
 * selectItem and then move the pager. Many methods first call a JniBridge gate and return early
 * when it reports a non-zero state.
 */
package com.video.main.fragment;

import android.RecyclerViewHelpers;
import android.aj8;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.bj8;
import android.ScrollStateHelper;
import android.content.Context;
import android.AppApi;
import android.CarouselUtils;
import android.Logger2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.ThemeManager;
import android.yq7;
import android.SliceCategoryResponse;
import android.zq7;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.AhailoveTitleAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.fragment.FragmentClassification;
import com.video.main.adapter.MyFragmentStateAdapter;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类标题切片 Fragment。
 */
public class Fm_Slice extends BaseFragment {
    /**
     * Container of the title strip. In compact mode its top margin is set to zero, and it is
     * passed to CarouselUtils.animateItem as the reference view for the underline.
     */
    public View tabStrip;
    public RecyclerView titleRecycler;
    public View tabUnderline;
    public ViewPager2 viewPager;
    /**
     * Null until setupTitles runs, so every caller checks it through JniBridge.jo before use. Each
     * call to setupTitles replaces it with a new adapter.
     */
    public AhailoveTitleAdapter titleAdapter;
    /**
     * Read from the fragment arguments in onAttachState. It zeroes the strip's top margin and
     * stops onResume from styling the system bars.
     */
    public boolean compactMode;
    /**
     * Last position handed to selectItem. getCurrentIndex and onTitleClick fall back to it when
     * the adapter or the pager is not available.
     */
    public int selectedPosition = 0;
    /**
     * Title positions touched by the previous onPageScrolled frame, or -1 when there are none. The
     * next frame resets their progress through updateItemAlpha before it stores the new pair.
     */
    public int lastPosition = -1;
    public int nextPosition = -1;
    /**
     * Null until the first onResume outside compact mode. The system bars are styled again only
     * when this value is null or differs from the current night-mode result.
     */
    public Boolean lastDarkMode;
    /**
     * Set from the pager's scroll state on every state change. selectItem reads it to choose
     * between selecting only and selecting plus scrolling the strip.
     */
    public boolean userScrolling;

    /**
     * Receives the pager's scroll state. It also supplies the strip's scroll listener and the
     * smooth-scroll step used while the pager is dragged.
     */
    public final ScrollStateHelper scrollHelper = new ScrollStateHelper();

    /**
     * Bound to the main looper so that the delayed retry in setupTitles runs on the UI thread.
     */
    public final Handler handler =
            new Handler(Looper.getMainLooper());

    // 读取当前选中位置
    private int getCurrentIndex() {
        // 原生层返回非 0 时交给对应处理器并退出
        int state = JniBridge.x(-526365819);
        // When the gate reports a non-zero state, the value selects one of four handlers and the
        // method returns 0 in place of a real index.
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
            return 0;
        }
        // Before the title adapter exists, this falls back to the stored selectedPosition.
        if (JniBridge.jo(titleAdapter, -353810977, 1180225402, 1495808120) == null) {
            return selectedPosition;
        }
        return titleAdapter.getSelectedPosition();
    }

    // 选中
    private void selectItem(int position, boolean isSmooth) {

        // Does nothing until setupTitles has created the adapter and onViewReady has found the
        // recycler.
        if (JniBridge.jo(titleAdapter, -1989440111, -266817352, -1930784780) == null
                || JniBridge.jo(titleRecycler, -1271016100, -1604365369, -503630778) == null) return;
        // Positions below zero, or positions that fail the JniBridge.jlt check against the
        // adapter's item count, are ignored, and selectedPosition is left unchanged.
        if (position < 0
                || !JniBridge.jlt(position, titleAdapter.getItemCount(), 1790014293, -2060471845, 436695123)) {
            return;
        }

        // During a user drag of the pager, only the selection mark changes, because onPageScrolled
        // already scrolls the strip. Otherwise the strip scrolls to the item, and syncIndicator is
        // posted so the underline is measured after that layout pass.
        if (JniBridge.ji(userScrolling ? 1 : 0, 308961057, -180851301, 315326567) != 0) {

            titleAdapter.selectPosition(position);

        } else {

            titleAdapter.selectAndScroll(titleRecycler, position);

            titleRecycler.post(this::syncIndicator);
        }

        // Stored in both branches, so the fallback in getCurrentIndex matches what the adapter
        // shows.
        selectedPosition = position;

        // isSmooth is the farJump flag from onTitleClick. It adds oriented spacing for the chosen
        // item, which a selection coming from the pager never does.
        if (JniBridge.ji(isSmooth ? 1 : 0, -1931911442, 361357774, 1825115645) != 0) {

            RecyclerViewHelpers.applyOrientedSpacing(
                    titleRecycler,
                    position,
                    true
            );
        }
    }

    /**
     * Path taken by onPageSelected. It always passes false, so no spacing is applied.
     */
    private void selectPosition(int position) {
        selectItem(position, false);
    }

    /**
     * Resets a title left over from an earlier scroll frame. Positions equal to the current from
     * or to page are skipped, since updateIndicator and the adapter scroll handle those.
     */
    private void updateItemAlpha(int position, int from, int to) {
        if (JniBridge.jo(titleAdapter, 2016646226, 1742276042, -361553083) == null
                || JniBridge.jo(titleRecycler, -1100751903, -1529325200, -282972084) == null) return;
        if (position < 0
                || JniBridge.jeq(position, from, -1580070898, -21001648, -1426837373)
                || JniBridge.jeq(position, to, -211270205, -302769092, -351933662)
                || !JniBridge.jlt(position, titleAdapter.getItemCount(), -1651721865, 23972137, 1769521795)) {
            return;
        }
        // A stale title gets progress 1 if it is still the adapter's selected item, otherwise 0.
        // For example, after moving from pages 2→3 to 3→4, title 2 gets 0 unless it is still
        // selected.
        float progress = JniBridge.jeq(position, titleAdapter.getSelectedPosition(), -933304241, 7666152,
                1035182970) ? 1f : 0f;
        titleAdapter.updateItemProgress(titleRecycler, position, progress);
    }

    public final void onTitleClick(BaseQuickAdapter adapter, View view, int position) {

        // Same gate as in getCurrentIndex. A non-zero state runs one handler and ignores the tap.
        int state = JniBridge.x(-195954953);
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

        int farJumpThreshold = 1;

        // The pager's own page is used where possible, because it can differ from the adapter's
        // selection while a page change is in flight.
        int currentViewPagerIndex =
                (JniBridge.jo(viewPager, -1304887960, -1449842306, -298555701) != null)
                        ? viewPager.getCurrentItem()
                        : selectedPosition;

        // A tap on the title that is both selected and showing in the pager changes nothing.
        if (JniBridge.jeq(position, getCurrentIndex(), 94277352, 1211447681, -1204681292)
                && JniBridge.jeq(position, currentViewPagerIndex, 1302029901, 1124934422, -82839674)) {
            return;
        }

        // The distance from the pager's current page is compared with farJumpThreshold. For
        // example, tapping 5 while on page 2 gives 3 (a far jump), and tapping 3 gives 1.
        boolean farJump =
                !JniBridge.jle(Math.abs(position - currentViewPagerIndex), farJumpThreshold, 462347141,
                        1066176801, -778307463);

        // Selection and strip scroll happen before the pager moves. onPageSelected then calls
        // selectPosition again for the same index.
        selectItem(position, farJump);

        if (JniBridge.jo(viewPager, -484514334, 1746087847, 2123659416) != null) {
            // A far jump centers the title strip with a smooth scroll but switches the pager's
            // animation off, so the pager jumps straight to the page; a near tap animates the pager.
            viewPager.setCurrentItem(position,
                    JniBridge.ji(farJump ? 1 : 0, 1995950828, 217418449, -1885605152) == 0);
        }
    }

    /**
     * Runs on the UI thread, posted from loadTitles. Only a non-null, non-empty list reaches
     * setupTitles, and an empty or null list is only logged.
     */
    public final void onTitlesLoaded(List<SliceCategoryResponse.Category> titles) {

        if (JniBridge.jo(titles, -252292372, 1906878407, 1959217142) != null
                && JniBridge.ji(titles.isEmpty() ? 1 : 0, -946687486, 751788342, 516186601) == 0) {

            Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6560, 59159, 45002, 26052, 697, 50252,
                    36369, 14439, 31461, 43135, 63303, 15634, 30007, 62209, 14200, 32445, 43370, 36806, 24561, 51234,
                    943, 30968, 7406, 63972, 12322, 19318, 33425, 57258, 21929, 7202, 53874, 4211, 22223, 39060, 52096,
                    2875, 23823, 42358, 58144, 9181}, 2065574621));

            setupTitles(titles);

        } else {

            Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6560, 59159, 45002, 26052, 697, 50252,
                    36369, 14439, 31461, 43135, 63303, 15634, 30007, 62209, 14200, 32445, 43370, 36806, 24561, 51221,
                    14319}, 2065574621));
        }
    }

    /**
     * Called from the network callback. The list is read before the thread hop, and if the
     * fragment has no activity the titles are dropped after a log line.
     */
    public final void loadTitles(SliceCategoryResponse response) {

        List<SliceCategoryResponse.Category> titles = response.getData();

        if (JniBridge.jo(getActivity(), -2035967069, -1418628857, -666019719) != null) {

            Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6560, 59159, 45002, 26052, 697, 50252,
                    36369, 14439, 31461, 43135, 63303, 15634, 30007, 62209, 14200, 32445, 43370, 47984, 26008, 53511,
                    19904, 715, 40285, 56559, 10211, 32597, 41568, 59852, 13973}, 2065574621));

            getActivity().runOnUiThread(() -> onTitlesLoaded(titles));

        } else {

            Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6560, 59159, 45002, 26052, 697, 50252,
                    36369, 14439, 31461, 43135, 63303, 15634, 30007, 62209, 14200, 32445, 43370, 60151, 15612, 34395,
                    19964, 756, 58251, 42640, 27024, 22353, 41248, 29616, 12315, 28818, 46127, 26928, 13276, 64406},
                    2065574621));
        }
    }

    /**
     * Builds a new AppApi for each call. The result reaches the UI only through loadTitles, and
     * only when parsing succeeds with data present.
     */
    public final void requestTitles() {

        Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244, 36382,
                14413, 31424, 43120, 63341, 15707, 30058, 62272, 14197, 32432, 64155, 26561, 17358, 63731, 50786, 28352},
                2065574621));

        AppApi apiClient = new AppApi();

        apiClient.fetchSliceCategories(
                new AppApi.Callback() {

                    @Override
                    public void onSuccess(String jsonResult, String method) {

                        Logger2.d(StringEncrypt.r(new int[]{23504, 50086, 50097, 39841, 52608, 58076, 7664, 40983, 36232,
                                58526, 4844, 2587, 48221}, -1004221977) + jsonResult);

                        try {

                            // Parse errors thrown here are caught below and only logged, so
                            // malformed JSON leaves the strip empty.
                            Gson gson = new Gson();

                            SliceCategoryResponse response =
                                    gson.fromJson(
                                            jsonResult,
                                            SliceCategoryResponse.class
                                    );

                            // Continues only when the response and its data list exist and the
                            // list is not empty. Any other response is dropped without a log line.
                            if (JniBridge.jo(response, 1943739901, 1553284307, -623406093) != null
                                    && JniBridge.ji(
                                    (JniBridge.jo(response.getData(), -1865746627, -911306073, -1392650425) != null ? 1 : 0)
                                            & (JniBridge.ji(response.getData().isEmpty() ? 1 : 0, 1376713226, 737407963,
                                            -1939555572) == 0 ? 1 : 0),
                                    -217400019, -642607766, -551445862) != 0) {

                                loadTitles(response);
                            }

                        } catch (Exception e) {

                            Logger2.d(StringEncrypt.r(new int[]{23504, 50086, 50097, 39841, 52608, 63741, 66, 41475, 34394,
                                    55692, 7755, 2587, 48221}, -1004221977) + e.getMessage());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {

                        Logger2.d(StringEncrypt.r(new int[]{23504, 50086, 50097, 39841, 52608, 58076, 7664, 40983, 36232,
                                57279, 52566, 2587, 48221}, -1004221977) + msg);

                        ToastUtils.showShortToastNoContext(
                                StringEncrypt.r(new int[]{20122, 49746, 3500, 34612, 41442, 50364, 60937, 11212, 27197,
                                        5955, 52134}, -1004221977)
                        );
                    }
                }
        );
    }

    /**
     * Builds one bean per title, keeping the order. Each id comes from getId() and each name from
     * getName(). The check flag depends only on the index. An empty list gives an empty result.
     */
    public static List<AhailoveBean.ListBean> toBeanList(
            List<SliceCategoryResponse.Category> titles
    ) {

        List<AhailoveBean.ListBean> result =
                new ArrayList<>();

        for (int i = 0; !JniBridge.jge(i, titles.size(), 1710893014, 207197521, -1673920422); i++) {

            AhailoveBean.ListBean bean =
                    new AhailoveBean.ListBean();

            // The id is copied as it is, so it may be null. setupTitles later turns a null id into
            // 0 when it creates the page fragment.
            bean.setId(
                    titles.get(i).getId()
            );

            bean.setType_name(
                    titles.get(i).getName()
            );

            bean.setCheck(JniBridge.ji(i, -2142556307, -861088823, -1182904711) == 0);

            result.add(bean);
        }

        return result;
    }

    /**
     * Places the underline on the pager's current page with zero offset. It is posted after layout
     * changes so that item positions are already measured.
     */
    public final void syncIndicator() {

        int state = JniBridge.x(1636250874);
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

        // Before onViewReady has found the pager there is no page to align to.
        if (JniBridge.jo(viewPager, 1929424891, -1556920102, 631920124) == null) return;

        updateIndicator(
                viewPager.getCurrentItem(),
                0f
        );
    }

    /**
     * Draws the underline for a pager position plus a fractional offset toward the next page. With
     * position 2 and offset 0.5 it sits halfway between titles 2 and 3.
     */
    public final void updateIndicator(int position, float offset) {

        int state = JniBridge.x(336918260);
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

        // Every view, the adapter and a context must be present. A missing one skips the frame
        // without an error.
        if (JniBridge.jo(tabUnderline, -1539417742, 1733270761, 921204550) == null
                || JniBridge.jo(tabStrip, 629232417, -1543651557, 1944411879) == null
                || JniBridge.jo(titleRecycler, -1188956787, 70072394, 1217756954) == null
                || JniBridge.jo(titleAdapter, -305151659, 1732124046, 2137550342) == null
                || JniBridge.jo(getContext(), 1416656385, -2110488925, 601733759) == null) {

            return;
        }

        int itemCount =
                titleAdapter.getItemCount();

        // An empty adapter has no item to place the underline under.
        if (itemCount <= 0) return;

        // Computed again for every frame from the current context with factor 1f, and passed as
        // the last argument to animateItem.
        int alpha =
                CarouselUtils.blendBackgroundColor(
                        getContext(),
                        1f
                );

        CarouselUtils.animateItem(
                tabUnderline,
                tabStrip,
                titleRecycler,
                position,
                offset,
                itemCount,
                alpha
        );
    }

    /**
     * Called through scrollHelper's listener whenever the strip scrolls, so the underline follows
     * the strip's own scrolling and not only pager moves. It uses the x2 form of the gate.
     */
    public final void onRecyclerScrolled() {

        int state = JniBridge.x2(1055143810);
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

        if (JniBridge.jo(viewPager, 828167331, -1627295136, 1539576862) != null) {

            updateIndicator(
                    viewPager.getCurrentItem(),
                    0f
            );
        }
    }

    /**
     * Needs titleRecycler, tabUnderline and viewPager from onViewReady. It builds the title
     * adapter, scroll hooks, click handling and the page adapter, in that order.
     */
    public final void setupTitles(List<SliceCategoryResponse.Category> titles) {

    int state = JniBridge.x(-1155667163);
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

    // If the fragment is not yet attached, one retry is scheduled on the main handler.
    // setupTitlesIfAdded checks again and drops the titles if the fragment is still detached.
    if (JniBridge.ji(isAdded() ? 1 : 0, -868551162, -2094411085, -1165322648) == 0) {

        Logger2.d(
                StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244,
                        36382, 14413, 31424, 43120, 63341, 15649, 30005, 62272, 14197, 32432, 43276, 60100, 15614,
                        34376, 19960, 743, 58252, 42640, 13811, 32321, 19742, 56860, 1995, 7174, 53874, 4222, 22213,
                        39054, 52108, 2877, 23840, 23059, 48563, 44149, 8757, 1566}, 2065574621)
        );

        handler.postDelayed(
                () -> setupTitlesIfAdded(titles),
                ConstEncrypt.b(-1037458915611237985L, -7636658731795115410L)
        );

        return;
    }

    Logger2.d(
            StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244, 36382,
                    14413, 31424, 43120, 63341, 15649, 30005, 62272, 14197, 32432, 63050, 45949, 28290, 57316, 7811,
                    720, 58247, 42631, 27024, 6408, 56118, 36057, 21897, 7185, 53880, 4207, 22235, 26612, 44693, 26663,
                    14904, 49263, 58239, 9098}, 2065574621) +
                    titles.size()
    );

    List<AhailoveBean.ListBean> beans =
            toBeanList(titles);

    // A new adapter is created on every call, so earlier selection and progress state is
    // discarded.
    titleAdapter =
            new AhailoveTitleAdapter(
                    R.layout.item_ahailove_title_layout
            );

    titleAdapter.setSlideOffset(1.0F);

    titleRecycler.setAdapter(titleAdapter);

    RecyclerViewHelpers.setupHorizontalList(
            getActivity(),
            titleRecycler,
            titleAdapter
    );

    // Clipping is turned off on the recycler and on a ViewGroup parent, so items and effects drawn
    // past the recycler's bounds stay visible.
    titleRecycler.setClipChildren(false);
    titleRecycler.setClipToPadding(false);

    ViewParent parent = titleRecycler.getParent();

    if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, 353699856, -246216692, 299872961) != 0) {
        ((ViewGroup) parent).setClipChildren(false);
    }

    titleAdapter.submitList(beans);

    // Starts on the first title, matching the setCurrentItem(0) on the pager below.
    titleAdapter.selectAndScroll(titleRecycler, 0);

    Logger2.d(StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244, 36382,
            14413, 31424, 43120, 63341, 15649, 30005, 62272, 14197, 32432, 43288, 60115, 15612, 34390, 19958, 750,
            58247, 42646, 27071, 6402, 56127, 36043, 50681, 36106, 33913, 39860, 10690, 50036, 43509}, 2065574621));

    // The listener forwards strip scrolls to onRecyclerScrolled through scrollHelper.
    titleRecycler.addOnScrollListener(
            scrollHelper.createScrollListener(
                    this::onRecyclerScrolled
            )
    );

    // Only the rubber-band recycler type gets this wiring. While its rubber band is active, it can
    // switch pager swiping on or off, and it shares an overlay sync with the indicator methods.
    if (JniBridge.ji(JniBridge.i(titleRecycler, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -890529544,
            -2009614519, -1220174484) != 0) {

        RubberBandHorizontalRecyclerView rubberRecycler =
                (RubberBandHorizontalRecyclerView) titleRecycler;

        TouchScrollHelper.bindRubberBand(
                rubberRecycler,
                viewPager::setUserInputEnabled
        );

        rubberRecycler.setOverlaySyncRunnable(
                scrollHelper.bindRunnable(
                        this::syncIndicator,
                        this::updateIndicator
                )
        );
    }

    // The listener only forwards to onTitleClick.
    titleAdapter.setOnItemClickListener(
            (adapter, view, position) ->
                    onTitleClick(adapter, view, position)
    );

    List<Fragment> fragments =
            new ArrayList<>();

    // Builds one page per bean in title order, so page index and title index match. A null id
    // becomes 0.
    for (int i = 0; !JniBridge.jge(i, beans.size(), -1930363330, 1574592957, 615722334); i++) {

        Integer id =
                beans.get(i).getId();

        Fragment fragment =
                FragmentClassification.newInstance(
                        JniBridge.jo(id, -463386223, -1985403055, -1739465699) != null ? id.intValue() : 0
                );

        fragments.add(fragment);
    }

    // Checked again because getChildFragmentManager needs the fragment attached. Without it the
    // titles stay but the pager gets no adapter, and the only trace is a log line.
    if (JniBridge.ji(isAdded() ? 1 : 0, 1350806391, -2036717050, 595604396) != 0) {

        MyFragmentStateAdapter fragmentAdapter =
                new MyFragmentStateAdapter(
                        getChildFragmentManager(),
                        getLifecycle(),
                        fragments
                );

        viewPager.setAdapter(fragmentAdapter);

        viewPager.setCurrentItem(0);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        Logger2.d(
                StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244,
                        36382, 14413, 31424, 43120, 63341, 15649, 30005, 62272, 14197, 32432, 43292, 60127, 15610,
                        34392, 19909, 739, 58245, 42625, 27035, 35177, 18967, 56020, 56901, 25385, 35229, 29210, 43424,
                        141, 23687, 28217, 23907, 42303}, 2065574621)
                        + fragments.size()
        );

        // Aligns the underline once the new adapters have laid out.
        titleRecycler.post(this::syncIndicator);
    } else {

        Logger2.d(
                StringEncrypt.r(new int[]{57230, 18424, 18415, 8191, 18910, 6586, 59164, 45015, 26080, 640, 50244,
                        36382, 14413, 31424, 43120, 63341, 15649, 30005, 62272, 14197, 32432, 43309, 60115, 15595,
                        34412, 19965, 747, 58254, 42624, 27055, 6425, 56123, 36059, 21910, 7202, 53887, 4222, 22241,
                        39065, 52107, 2856, 23870, 42362, 58167, 9090, 16507, 390, 40552, 64107, 46217, 28038, 13478,
                        37337, 45633, 12799, 65026, 48071, 27374, 9277, 65089, 50276, 25982, 55197, 62319, 4142, 20177,
                        12771, 7889, 45354, 4323, 20995, 37071, 54795, 40882, 23218, 3509, 51026, 40786}, 2065574621)
        );
    }
}

    /**
     * Stores compactMode in the arguments under the same key that onAttachState reads.
     */
    public static Fm_Slice newInstance(boolean compactMode) {
        Fm_Slice fragment = new Fm_Slice();
        Bundle args = new Bundle();
        args.putBoolean(StringEncrypt.r(new int[]{44454, 5312, 57331, 35049, 18849, 6567, 59165, 45006, 26059, 697,
                50243, 36364, 14406, 31472}, 2065574621), compactMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-zero state runs one handler and skips super.onCreate.
        int state = JniBridge.x1(-2123649749);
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
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A non-zero state returns null, so the fragment gets no view and onViewReady never runs.
        int state = JniBridge.x1(-851513040);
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
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // System bars are styled only outside compact mode.
        if (JniBridge.ji(compactMode ? 1 : 0, -467191887, 1734704260, 1994127848) == 0) {
            Context ctx = getContext();
            if (JniBridge.jo(ctx, -1567279567, 1760290949, 1072131177) == null) {
                return;
            }
            // darkMode is true when the JniBridge.ji check on the night-mode flag returns 0, and
            // is passed directly to setLightStatusBars.
            boolean darkMode = JniBridge.ji(ThemeManager.isNightModeOn(ctx) ? 1 : 0, -641254464, 486300620, 815977169) == 0;
            // Bars are restyled only on the first resume or when that result has changed since the
            // last styling.
            if (JniBridge.jo(lastDarkMode, 1201501134, -530008101, 1382840008) == null
                    || !JniBridge.jeq(lastDarkMode ? 1 : 0, darkMode ? 1 : 0, -700402130, -444769019, -962307594)) {
                SystemBarsHelper.forFragment(this)
                        .resetStatusBarColor()
                        .setLightStatusBars(darkMode)
                        .setNavigationBarColor(ConstEncrypt.a(488233508, -377067276))
                        .autoLightNavBars(true)
                        .setSoftInputAdjust(true)
                        .apply();
                lastDarkMode = darkMode;
            }
        }
        // Re-aligns the underline after each resume, once the strip exists.
        if (JniBridge.jo(titleRecycler, -897468437, -1956247282, -1266807752) != null) {
            titleRecycler.post(this::syncIndicator);
        }
    }

    @Override
    public void onAttachState() {
        int state = JniBridge.x1(56962759);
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
        Bundle args = getArguments();
        // Missing arguments, or a missing key, give false.
        compactMode = JniBridge.jo(args, -976419044, 1868211256, 1594757625) != null
                && JniBridge.ji(args.getBoolean(StringEncrypt.r(new int[]{44454, 5312, 57331, 35049, 18849, 6567,
                59165, 45006, 26059, 697, 50243, 36364, 14406, 31472}, 2065574621), false) ? 1 : 0, -13761623,
                -71440267, -250980095) != 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_slice_layout;
    }

    @Override
    public void onViewReady(View root) {
        // A non-zero state runs one handler and leaves every view field null, so later callbacks
        // return early on their checks.
        int state = JniBridge.x1(1858536753);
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
        tabStrip = root.findViewById(R.id.fl_slice_tab_strip);
        // The cast assumes the strip's layout params are MarginLayoutParams.
        if (JniBridge.ji(compactMode ? 1 : 0, 507062285, -1418614729, 1087451879) != 0
                && JniBridge.jo(tabStrip, 641048293, 209075190, -539355186) != null) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) tabStrip.getLayoutParams();
            params.topMargin = 0;
            tabStrip.setLayoutParams(params);
        }
        viewPager = root.findViewById(R.id.viewPager);

        if (viewPager.getChildCount() > 0) {
            View child = viewPager.getChildAt(0);
            // 去除 ViewPager2 内部 RecyclerView 的边缘阴影/发光效果。
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Registered before titleRecycler is assigned. Each callback checks the adapter and
        // recycler, because pages and titles arrive later.
        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // userScrolling follows the result of the JniBridge.ji check on the new
                        // scroll state. selectItem reads it on the next page selection.
                        userScrolling = JniBridge.ji(state, 597534099, -961199039, 280056591) != 0;

                        scrollHelper.setState(state);

                        // On the state that passes this check, the adapter is bound to the
                        // recycler again, provided both exist.
                        if (JniBridge.ji(state, -373502575, -1113463073, -1585145453) == 0
                                && JniBridge.jo(titleAdapter, -470278238, 2011137427, 1639852268) != null
                                && JniBridge.jo(titleRecycler, -1779255457, -1140476308, -596724754) != null) {
                            titleAdapter.bindRecyclerView(titleRecycler);
                        }
                    }

                    @Override
                    public void onPageScrolled(
                            int position,
                            float offset,
                            int offsetPx
                    ) {

                        if (JniBridge.jo(titleAdapter, -86108080, 1699709347, 1778920238) == null
                                || JniBridge.jo(titleRecycler, -167227699, 1908826456, 1918344520) == null) {
                            return;
                        }

                        int itemCount =
                                titleAdapter.getItemCount();

                        // Positions outside the title range are ignored, for example while the
                        // page count and title count differ.
                        if (position < 0
                                || !JniBridge.jlt(position, itemCount, -880449105, -446685213, -612580207)) {
                            return;
                        }

                        // A local that shadows the field. The field keeps the previous frame's
                        // value until it is overwritten below.
                        int nextPosition = -1;

                        // A next title exists only while the page is moving forward and the
                        // JniBridge.jge check of position + 1 against the count fails. With 5
                        // titles, position 2 and offset 0.3, it comes from JniBridge.f(2, 1).
                        if (offset > 0f
                                && !JniBridge.jge(position + 1, itemCount, -1551099189, 1902010880, 659278358)) {

                            nextPosition = JniBridge.f(position, 1);
                        }

                        // Resets both titles from the previous frame unless they are still part of
                        // this frame's pair.
                        updateItemAlpha(
                                lastPosition,
                                position,
                                nextPosition
                        );

                        updateItemAlpha(
                                Fm_Slice.this.nextPosition,
                                position,
                                nextPosition
                        );

                        lastPosition = position;
                        Fm_Slice.this.nextPosition = nextPosition;

                        updateIndicator(position, offset);

                        // The adapter and scrollHelper both move the strip with the same position,
                        // offset and count, so the strip tracks the drag.
                        titleAdapter.scrollToPositionWithOffset(
                                titleRecycler,
                                position,
                                offset,
                                itemCount

                        );

                        scrollHelper.smoothScrollToPosition(
                                titleRecycler,
                                position,
                                offset,
                                itemCount

                        );
                    }

                    @Override
                    public void onPageSelected(int position) {

                        // Pages may report selection before the titles are set up, so these are
                        // ignored.
                        if (JniBridge.jo(titleAdapter, -1873874123, 2013921135, 501137031) == null) return;

                        selectPosition(position);
                    }
                }
        );

        // Looked up after the callback registration but before requestTitles, so setupTitles
        // always finds it.
        titleRecycler = root.findViewById(R.id.recycler_view_title);
        tabUnderline = root.findViewById(R.id.view_slice_tab_underline);
        requestTitles();
    }

    /**
     * Target of the delayed retry in setupTitles. It drops the titles when the fragment is still
     * not added.
     */
    public final void setupTitlesIfAdded(List<SliceCategoryResponse.Category> titles) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 1427418855, 224267069, -1378674937) == 0) return;
        setupTitles(titles);
    }
}
