/*
 * Shows a paged list of slice items for one category id, fetched page by page through ApiClient
 * and displayed by a SliceAdapter wrapped in a QuickAdapterHelper with an auto-loading trailing
 * row. newInstance stores the id in the arguments, and onViewReady reads it, builds the views,
 * adapter chain and listeners, then calls loadHeader. Fetches start from onResume,
 * setMenuVisibility, pull-down refresh, and the trailing row's load and retry callbacks. Responses
 * hop to the UI thread: page 1 replaces the list, later pages append, and page advances only after
 * a size check passes. When nothing could be shown, loadHeader parses an embedded JSON string into
 * the list, and most entry points run a native check first that diverts to trap calls.
 */
package com.video.fragment;

import android.UnsupportedHelper;
import android.ToastUtils;
import android.RuntimeThrower;
import android.ImageRequestFactory;
import android.content.Context;
import android.content.Intent;
import android.ApiClient;
import android.EmptyStateHelper;
import android.RecyclerViewHelpers;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_Slice;
import com.video.adapter.AutoTrailingLoadStateAdapter;
import com.video.adapter.SliceAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.SliceBean;
import com.video.view.PullDownRefreshLayout;

import java.util.List;

/**
 * Holds the view references, paging state and flags that the lifecycle callbacks, listeners and
 * network callback share. Every field is public and also reachable through the static accessors
 * below, which the anonymous listener classes use to reach back into the fragment.
 */
public class FragmentClassification extends BaseFragment {
    /**
     * Built in onViewReady around sliceAdapter and the trailing load-state adapter, so it is null
     * until that method gets past its Context check. The fetch callbacks set trailing states
     * through it.
     */
    public QuickAdapterHelper helper;
    public ImageView goTopView;
    public PullDownRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Receives page 1 and the fallback list through submitList, which replaces the whole list, and
     * later pages through addAll, which appends.
     */
    public SliceAdapter sliceAdapter;
    /**
     * Sent with every page request. It is read from the arguments only when the guarded branch in
     * onViewReady runs; otherwise it keeps its default of 0.
     */
    public int sliceId;
    public LinearLayout emptyView;
    /**
     * One-based number of the next page to request. onRefresh resets it to 1, and handleSuccess
     * raises it by one only when a non-empty page passes its size check. For example, a full first
     * page makes it 2, so the next auto load-more asks for page 2 and its items are appended.
     */
    public int page = 1;
    // true while the list still has to be (re)loaded
    public boolean hasMore = true;
    /**
     * Last value passed to setMenuVisibility, kept so onResume can decide whether to fetch.
     */
    public boolean menuVisible = false;
    /**
     * Only ever set to true, in onResume. setMenuVisibility includes it in its fetch condition, so
     * a page made visible before its first resume leaves the fetch to onResume.
     */
    public boolean resumed = false;
    // set once the built-in fallback list has been shown
    public boolean dataLoaded = false;

    /**
     * The static accessors add no logic. They let the anonymous listener classes work on the
     * fragment instance passed in.
     */
    public static void setHasMore(FragmentClassification fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    public static LinearLayout getEmptyView(FragmentClassification fragment) {
        return fragment.emptyView;
    }

    public static void reloadHeader(FragmentClassification fragment) {
        fragment.loadHeader();
    }

    public static int getPage(FragmentClassification fragment) {
        return fragment.page;
    }

    public static ImageView getGoTopView(FragmentClassification fragment) {
        return fragment.goTopView;
    }

    public static void setPage(FragmentClassification fragment, int page) {
        fragment.page = page;
    }

    /**
     * Entry point the response handlers use to reach the private dismissRefresh.
     */
    public static void stopRefreshing(FragmentClassification fragment) {
        fragment.dismissRefresh();
    }

    /**
     * Entry point the trailing listener uses for both onLoad and onFailRetry. It requests whatever
     * page currently holds, so a retry asks for the same page again because page only moves
     * forward after a successful size check.
     */
    public static void loadNextPage(FragmentClassification fragment) {
        fragment.fetchSlices();
    }

    public static PullDownRefreshLayout getRefreshLayout(FragmentClassification fragment) {
        return fragment.refreshLayout;
    }

    public static QuickAdapterHelper getHelper(FragmentClassification fragment) {
        return fragment.helper;
    }

    public static SliceAdapter getSliceAdapter(FragmentClassification fragment) {
        return fragment.sliceAdapter;
    }

    /**
     * Stores sliceId in the argument Bundle. onViewReady reads it back with an identical
     * StringEncrypt.r call, so both key expressions must stay the same or getInt falls back to 0.
     */
    public static FragmentClassification newInstance(int sliceId) {
        FragmentClassification f = new FragmentClassification();
        Bundle args = new Bundle();
        args.putInt(StringEncrypt.r(new int[]{33343, 15190}, -223296794), sliceId);
        f.setArguments(args);
        return f;
    }

    /**
     * Opens Activity_Slice with the clicked DataBean as an Intent extra. The lookup uses
     * sliceAdapter's own item list, the adapter the click listener is registered on. The method
     * returns before building the Intent when the native check on the activity yields null, since
     * the Intent needs that activity as its Context.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SliceBean.DataBean item = sliceAdapter.getItems().get(position);
        FragmentActivity activity = getActivity();
        if (JniBridge.jo(activity, -1075919130, 312452787, 1490604680) == null) {
            return;
        }
        Intent intent = new Intent(activity, Activity_Slice.class);
        intent.putExtra(StringEncrypt.r(new int[]{33330, 15187, 61553, 42851, 26147, 13865, 51340, 32847}, -223296794), item);
        startActivity(intent);
    }

    /**
     * Starts over from page 1. The page-1 branch of handleSuccess replaces the adapter list
     * instead of appending to it, so old items are dropped once the response arrives. hasMore is
     * set back to true so the flags match a fresh load.
     */
    public final void onRefresh(PullDownRefreshLayout layout) {
        page = 1;
        hasMore = true;
        fetchSlices();
    }

    public final void onGoTopClick(View view) {
        // native integrity check; any non-zero result ends in a trap
        int check = JniBridge.x2(-1201331830);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.trap();
            } else if (check == 2) {
                StateTwoHandler.trap();
            } else if (check == 3) {
                UnsupportedHelper.trap();
            } else {
                NonInstantiable.trap();
            }
            return;
        }
        // After the check passes, the button's visibility is set from a constant before scrolling.
        // The onScrolled listener recomputes it on every scroll step, including the ones the
        // smooth scroll below produces.
        goTopView.setVisibility(ConstEncrypt.a(-1373214196, 1539299545));
        // The smooth scroll to the top item runs only when the native check on the recycler's
        // current visibility returns 0.
        if (JniBridge.ji(recyclerView.getVisibility(), -163007276, 177421138, 155336027) == 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void onViewReady(View rootView) {
        // Same native check as in onGoTopClick: a non-zero result calls one of four trap methods,
        // chosen by 1, 2, 3 or anything else, and skips the rest of the method.
        int check = JniBridge.x(84734328);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.trap();
            } else if (check == 2) {
                StateTwoHandler.trap();
            } else if (check == 3) {
                UnsupportedHelper.trap();
            } else {
                NonInstantiable.trap();
            }
            return;
        }
        // sliceId is read only when the native check on the arguments Bundle is non-null. The key
        // expression must match the one written by newInstance.
        if (JniBridge.jo(getArguments(), -705491741, -1821464137, -1291577463) != null) {
            sliceId = getArguments().getInt(StringEncrypt.r(new int[]{33343, 15190}, -223296794), 0);
        }

        int resEmpty = R.drawable.deer_face_goodnight;
        emptyView = rootView.findViewById(R.id.ll_no_content);
        EmptyStateHelper.setup(emptyView, resEmpty,
                StringEncrypt.r(new int[]{58580, 24274, 33346, 62551}, -223296794),
                StringEncrypt.r(new int[]{63579, 28476, 41352, 49255, 4458, 16711}, -223296794),
                null, null);

        recyclerView = rootView.findViewById(R.id.recycler_view_pd);
        goTopView = rootView.findViewById(R.id.iv_go_top);
        refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);

        // The go-top button starts with a visibility taken from a constant, and the scroll
        // listener added further down changes it afterwards.
        goTopView.setOnClickListener(this::onGoTopClick);
        goTopView.setVisibility(ConstEncrypt.a(1285694591, -1187277142));
        applyInsetsPadding(recyclerView);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        Context context = getContext();
        // LinearLayoutManager and everything after it need a Context, so the setup stops here when
        // the native check on it yields null.
        if (JniBridge.jo(context, 954695227, 1151481317, -1982007037) == null) {
            return;
        }

        sliceAdapter = new SliceAdapter(R.layout.cat2_item_slice);

        // A vertical linear list. The prefetch count comes from a constant.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setInitialPrefetchItemCount(ConstEncrypt.a(-1146944492, 1312470735));
        recyclerView.setLayoutManager(layoutManager);

        // onFailRetry and onLoad both ask for the next page. Only onLoad runs the check first.
        // isAllowLoading decides whether a load-more may start at all.
        TrailingLoadStateAdapter.OnTrailingListener loadStateListener = new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onFailRetry() {
                loadNextPage(FragmentClassification.this);
            }

            @Override
            public void onLoad() {
                int check = JniBridge.x(1107985852);
                if (check != 0) {
                    if (check == 1) {
                        RuntimeThrower.trap();
                    } else if (check == 2) {
                        StateTwoHandler.trap();
                    } else if (check == 3) {
                        UnsupportedHelper.trap();
                    } else {
                        NonInstantiable.trap();
                    }
                    return;
                }
                loadNextPage(FragmentClassification.this);
            }

            // loading more is only allowed while no pull-down refresh is running
            @Override
            public boolean isAllowLoading() {
                // The first native call on the refresh layout yielding null also allows loading.
                // Otherwise the layout's isRefreshing state, passed through ji as 1 or 0, decides.
                return JniBridge.jo(getRefreshLayout(FragmentClassification.this), -686941502, 1543816958, 2123591393) == null
                        || JniBridge.ji(getRefreshLayout(FragmentClassification.this).isRefreshing() ? 1 : 0, 1713611931, -1168001678, 702260020) == 0;
            }
        };

        // The trailing adapter hides its end view. It starts onLoad by itself when the list is
        // scrolled within the preload size of its end, as long as the trailing state is
        // NotLoading(false) and isAllowLoading agrees.
        AutoTrailingLoadStateAdapter trailingAdapter = RecyclerViewHelpers.createTrailingAdapter(loadStateListener, ConstEncrypt.a(556970247, -726989860));
        trailingAdapter.setShowEndView(false);
        trailingAdapter.setAutoLoadMore(true);
        trailingAdapter.setPreloadSize(ConstEncrypt.a(-1091247036, 1265456799));
        // The helper wraps sliceAdapter together with the trailing adapter. Load states set on the
        // helper are the ones the trailing row displays.
        helper = new QuickAdapterHelper.Builder(sliceAdapter)
                .setTrailingLoadStateAdapter(trailingAdapter)
                .build();

        // The recycler gets helper.getAdapter(), not sliceAdapter, so item positions and load states go
        // through helper.
        recyclerView.setAdapter(helper.getAdapter());
        // The trailing state is NotLoading(false) whenever another page may follow, NotLoading(true) once the
        // list ended, came back empty, or only the fallback was shown.
        helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(false));

        // With no item animator, submitList replacements and addAll appends appear without change
        // animations. Nested scrolling is off, and the view-cache size comes from a constant.
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(ConstEncrypt.a(580356897, -686933528));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The listener is registered on sliceAdapter itself, which onItemClick then indexes with
        // the position it receives.
        sliceAdapter.setOnItemClickListener(this::onItemClick);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The go-top button uses the vertical scroll offset in pixels, measured against a
                // fixed threshold.
                boolean pastThreshold = !JniBridge.jle(rv.computeVerticalScrollOffset(), ConstEncrypt.a(1260217628, -1098589587), -827736361, 135537925, 858007823);
                // While pastThreshold is true the button is VISIBLE, otherwise it takes a constant
                // visibility. Because this runs on each scroll callback, the button follows the
                // offset both ways.
                getGoTopView(FragmentClassification.this).setVisibility(pastThreshold ? View.VISIBLE : ConstEncrypt.a(1221450582, -1118541437));
            }
        });

        // Tries to show the embedded fallback list as soon as the adapter exists. Its dataLoaded
        // gate keeps later calls from re-submitting it.
        loadHeader();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
        if (JniBridge.ji(menuVisible ? 1 : 0, 1448007955, -897043399, 1767858167) != 0 && JniBridge.ji(hasMore ? 1 : 0, 712233189, 240056225, -777742951) != 0 && JniBridge.ji(resumed ? 1 : 0, 799241777, 2137737461, -1521382375) != 0) {
            fetchSlices();
        }
    }

    @Override
    public void onResume() {
        // resumed is set before the condition and never cleared. From then on setMenuVisibility
        // can start fetches too. The check uses the menuVisible value saved by the last
        // setMenuVisibility call.
        super.onResume();
        resumed = true;
        if (JniBridge.ji(hasMore ? 1 : 0, -1807858512, 326315387, 1926552342) != 0 && JniBridge.ji(menuVisible ? 1 : 0, 1342751883, -1989148129, 752972873) != 0) {
            fetchSlices();
        }
    }

    // shows the bundled fallback list once when nothing could be loaded
    public final void loadHeader() {
        // Same native check as in onViewReady.
        int check = JniBridge.x(1745252465);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.trap();
            } else if (check == 2) {
                StateTwoHandler.trap();
            } else if (check == 3) {
                UnsupportedHelper.trap();
            } else {
                NonInstantiable.trap();
            }
            return;
        }
        // dataLoaded is set only by bindHeader after a non-empty list was submitted. A parse
        // failure leaves it false, so a later call tries again.
        if (JniBridge.ji(dataLoaded ? 1 : 0, -644650012, -241472194, -577653753) != 0) {
            return;
        }

        try {
            // The embedded JSON is decoded on each call that passes the gate and has the same
            // shape as a server response, so the same SliceBean parsing applies.
            String json = StringEncrypt.r(new int[]{33325, 15120, 61542, 42861, 26117, 13865, 51407, 32795,
                        18987, 11645, 60290, 41424, 6032, 21817, 34813, 55529, 4751, 23231, 56474, 6324, 20860, 34551,
                        50451, 4896, 43460, 25208, 11624, 52248, 35159, 18004, 13975, 62634, 41814, 31242, 13228, 64940,
                        16303, 30995, 46934, 58442, 9466, 29412, 35572, 52405, 3137, 28588, 41377, 59257, 54779, 39684,
                        16912, 6950, 56434, 40354, 7730, 53709, 37907, 17726, 2979, 53713, 60411, 11690, 28260, 36458,
                        49309, 1269, 29321, 47824, 57760, 16136, 32156, 48977, 63937, 45127, 30060, 8828, 59524, 45215,
                        20250, 3813, 53050, 43097, 25487, 10815, 37668, 55436, 7985, 24143, 40576, 57516, 22673, 37419,
                        50655, 812, 18878, 28543, 11708, 61239, 45263, 19143, 741, 62963, 45095, 31231, 15901, 64776,
                        48160, 348, 47713, 62891, 9241, 24612, 44710, 53006, 3125, 19272, 37255, 60191, 9665, 38671,
                        20912, 7810, 56454, 40099, 23240, 8940, 39744, 21646, 1955, 51633, 36689, 11279, 25434, 43764,
                        62298, 1138, 17675, 46613, 63773, 15404, 32174, 45929, 63878, 49321, 29964, 13989, 59062, 43231,
                        27856, 3458, 49694, 35133, 22523, 9607, 58881, 53604, 6266, 24027, 39619, 54219, 6263, 26467,
                        54818, 6014, 16787, 35688, 53813, 60414, 41084, 26762, 13973, 50819, 47276, 29045, 15338, 64860,
                        48004, 29115, 18198, 34327, 14122, 26728, 41690, 60139, 3344, 18439, 33035, 54877, 5496, 25853,
                        22795, 4760, 56645, 40150, 22701, 5866, 59214, 42137, 4995, 51491, 33768, 19843, 27720, 44741,
                        59073, 13340, 29871, 33734, 64075, 13064, 31866, 49126, 65075, 14332, 33842, 19416, 62062,
                        43772, 27675, 11534, 52781, 33270, 18358, 5485, 56218, 41423, 6398, 23723, 40636, 56944, 4319,
                        21669, 42299, 60323, 20988, 36750, 52570, 3805, 43307, 24747, 9528, 62024, 47938, 16508, 16218,
                        65246, 49032, 30990, 13094, 64101, 49813, 2293, 45202, 60982, 11954, 28652, 35221, 50163, 5511,
                        21463, 38978, 8122, 56912, 40003, 16601, 6506, 53802, 42308, 24661, 10665, 36806, 19953, 3114,
                        45407, 60044, 8896, 29946, 45140, 65049, 16149, 32133, 48091, 57824, 15281, 29961, 17652, 1786,
                        52750, 27810, 11320, 60239, 37498, 19254, 1295, 55158, 38556, 24392, 23628, 40122, 56038, 753,
                        21735, 38238, 59238, 10641, 28648, 52614, 978, 19168, 28685, 9425, 58922, 46790, 31057, 15477,
                        64798, 46040, 31056, 8206, 62915, 46638, 284, 18571, 62212, 10825, 25555, 43117, 55070, 1411,
                        18380, 37276, 56183, 8883, 39550, 20616, 6170, 50830, 38456, 22486, 8654, 60328, 19816, 2916,
                        49320, 63319, 13834, 25913, 47195, 61735, 15007, 32089, 47977, 61922, 9812, 25906, 46162, 2181,
                        49758, 35513, 11391, 59643, 41345, 22414, 5559, 50096, 39258, 21042, 7621, 40188, 57002, 5759,
                        18237, 33883, 54201, 10796, 25392, 44126, 3898, 20039, 34579, 13481, 62485, 41672, 31198, 15442,
                        65007, 49119, 29073, 14258, 58748, 43803, 29228, 18597, 36042, 52976, 28168, 41236, 58497, 5587,
                        23258, 33096, 55364, 7535, 24110, 24257, 4133, 56182, 33477, 19299, 4590, 61399, 44511, 28608,
                        51398, 32944, 19020, 29323, 47290, 57554, 16237, 32354, 48957, 63874, 13206, 31238, 41761,
                        59499, 53085, 36476, 19850, 4178, 43427, 25157, 5581, 54268, 39399, 24122, 7635, 56460, 57436,
                        6896, 21209, 34046, 51147, 2509, 28496, 44468, 60553, 12660, 35330, 50459, 62627, 46973, 32416,
                        16186, 64729, 47961, 16811, 15190, 62533, 42835, 26290, 11917, 35957, 52373, 2760, 20805, 60357,
                        9718, 22351, 39315, 57244, 7172, 21155, 39586, 8413, 54301, 38297, 17945, 2438, 52278, 44356,
                        25175, 10548, 61459, 17799, 1785, 46605, 63682, 9067, 31343, 45993, 63957, 1901, 30198, 46844,
                        57483, 10490, 29325, 19083, 830, 51395, 38756, 9958, 59288, 36916, 23333, 527, 56107, 37095,
                        22673, 26285, 38235, 51229, 288, 19415, 44480, 60251, 8622, 30279, 46795, 1183, 47281, 29412,
                        14848, 65003, 49037, 29009, 2018, 50534, 46108, 26887, 8750, 60924, 52344, 3971, 17920, 38689,
                        54301, 25519, 39338, 54268, 7242, 23655, 40606, 54953, 58623, 42143, 21330, 2406, 50173, 36196,
                        28566, 11844, 59243, 46184, 31432, 49747, 63759, 15569, 32120, 48679, 61734, 14265, 17744,
                        35541, 61794, 10355, 27874, 44740, 3735, 49203, 35753, 21815, 7165, 41238, 24536, 7524, 56937,
                        39163, 20633, 6776, 41595, 60390, 4123, 20346, 36237, 53017, 10246, 25486, 43606, 62381, 14467,
                        32969, 15986, 64790, 49112, 31085, 13277, 50558, 33727, 18649, 11976, 61066, 44234, 4214, 18725,
                        33489, 54555, 6090, 22990, 56954, 7424, 23716, 33080, 56007, 4971, 42089, 26392, 11847, 53218,
                        36156, 19336, 12584, 60241, 42125, 29884, 13985, 65254, 15406, 31810, 47968, 57761, 15292,
                        30142, 34638, 50777, 4060, 27737, 41587, 59940, 53576, 33918, 17697, 6029, 55628, 24585, 7563,
                        53806, 39595, 16596, 5305, 55006, 58977, 10747, 21298, 36294, 50112, 2540, 28775, 42363, 58932,
                        12483, 30732, 50006, 64096, 45863, 30801, 10129, 63150, 46939, 16636, 2842, 62084, 43702, 24802,
                        10607, 38548, 50637, 1873, 20967, 39838, 7637, 23346, 37069, 50793, 1785, 21618, 26674, 8517,
                        59917, 36287, 19578, 507, 63078, 46555, 25664, 14581, 62135, 47981, 31855, 49062, 61946, 10016,
                        26069, 45984, 51789, 730, 19687, 44063, 61137, 9760, 38729, 21526, 925, 55783, 37644, 23717,
                        57169, 40677, 22377, 1049, 50436, 37448, 10510, 27783, 44469, 53068, 389, 18445, 46364, 64149,
                        8894, 30834, 48352, 65094, 49150, 29116, 15325, 58765, 43563, 29182, 2154, 52660, 36573, 28491,
                        8319, 60191, 53763, 7136, 16778, 40936, 56888, 8039, 39027, 53380, 6801, 16915, 34989, 53736,
                        61362, 44494, 28548, 2478, 50045, 35483, 29911, 14426, 65274, 48751, 32087, 16422, 63827, 12971,
                        25892, 42230, 59755, 3708, 19733, 36067, 53499, 10931, 25404, 21718, 6048, 55736, 40941, 23958,
                        7144, 57911, 23196, 5164, 50336, 34654, 20045, 28439, 44529, 60170, 12889, 19353, 33867, 63341,
                        13949, 32487, 48158, 64998, 14940, 33163, 15318, 62933, 42888, 26932, 12290, 52227, 33463,
                        19016, 4295, 58486, 42324, 6033, 23037, 33651, 56579, 4768, 22899, 41011, 5770, 22023, 34656,
                        51408, 4908, 43765, 25473, 10702, 63346, 34421, 18289, 12371, 63627, 41511, 31361, 13273, 63986,
                        51079, 30091, 46861, 57451, 11141, 29232, 36039, 49370, 2429, 22057, 42493, 6271, 53639, 39456,
                        23891, 7195, 53585, 42496, 26225, 54516, 34936, 16918, 2946, 44431, 61403, 8689, 30557, 46351,
                        50214, 15002, 29352, 48285, 64603, 16217, 30356, 18186, 1329, 45949, 27163, 9028, 60530, 36686,
                        19976, 2379, 54491, 38257, 25578, 22936, 37872, 56716, 8058, 24313, 38962, 58595, 10984, 37517,
                        51471, 3113, 19838, 28662, 8472, 59473, 46371, 31342, 273, 63528, 49126, 32363, 16354, 61537,
                        48016, 1522, 19357, 61502, 12228, 28307, 44629, 51336, 155, 19181, 37472, 56193, 8480, 40833,
                        23923, 8057, 55328, 37704, 23228, 9375, 59528, 20812, 3777, 52551, 36851, 10705, 25187, 46375,
                        62704, 14477, 32291, 48785, 64734, 8991, 31176, 46056, 1359, 51184, 35182, 11849, 60672, 44285,
                        21181, 2751, 50058, 37956, 22488, 7806, 40778, 56437, 6912, 16975, 39895, 54410, 9332, 26358,
                        53505, 3142, 19940, 35825, 12621, 60337, 42331, 30470, 13985, 49284, 48382, 29336, 15038, 57656,
                        46213, 30175, 18343, 35158, 12371, 28022, 41608, 60124, 4142, 18259, 34412, 55149, 6599, 25555,
                        23855, 5080, 55546, 32905, 22231, 5770, 57550, 43217, 5062, 51815, 33559, 18879, 30677, 42602,
                        59245, 12296, 31722, 33395, 64911, 12309, 31039, 42562, 62937, 14305, 33080, 19071, 60804,
                        44234, 24816, 5812, 55015, 34029, 23336, 4480, 56190, 56803, 8165, 20789, 34373, 50475, 5138,
                        27482, 41637, 60175, 19460, 36666, 49570, 63305, 46229, 25413, 14983, 62201, 48288, 31964,
                        16058, 63837, 42875, 26106, 13066, 35220, 50050, 3141, 44778, 61134, 10352, 21518, 38294, 49693,
                        6436, 23587, 40282, 7789, 53682, 38947, 17808, 2754, 53959, 43126, 28437, 11883, 36629, 16795,
                        2836, 46586, 64385, 8362, 30933, 48798, 65049, 16228, 28903, 47992, 58759, 11146, 28724, 20249,
                        3723, 53109, 26772, 8325, 59947, 38252, 22576, 346, 57203, 40444, 24445, 22850, 37438, 56005,
                        1173, 18604, 44661, 60956, 11762, 29594, 51669, 1011, 46361, 29726, 14822, 65050, 48184, 31849,
                        843, 64007, 45830, 25601, 9989, 59787, 53193, 3150, 19280, 37631, 10940, 25797, 37935, 55229,
                        321, 24550, 40354, 56284, 57928, 39783, 21694, 1692, 50796, 37144, 27695, 11619, 59938, 45420,
                        2227, 50440, 63148, 14655, 24616, 48369, 62085, 15067, 16519, 46873, 62768, 10176, 27074, 46030,
                        3430, 49848, 34901, 20676, 58881, 42549, 22373, 6244, 50036, 40342, 21423, 6264, 42885, 54841,
                        5958, 16528, 35072, 53858, 11698, 24623, 43294, 63362, 17853, 34780, 12501, 64236, 41510, 31904,
                        12400, 63775, 34370, 30088, 11152, 57791, 43768, 3336, 19677, 33090, 54811, 6001, 42095, 56128,
                        4828, 23321, 40237, 57270, 7746, 42846, 25847, 5318, 51791, 33517, 19460, 11341, 61429, 43476,
                        30662, 13794, 33711, 14904, 29695, 48310, 65268, 15877, 31045, 33891, 50566, 12833, 27004,
                        40965, 60672, 52791, 36519, 18646, 5152, 56013, 25590, 6632, 57221, 40377, 24515, 4550, 55511,
                        58727, 10752, 20709, 34947, 53078, 3680, 28419, 41157, 60295, 12936, 31587, 49272, 65298, 48774,
                        32409, 14461, 61805, 47807, 17807, 3016, 61847, 44971, 28074, 11328, 35016, 49790, 2766, 21738,
                        38973, 8473, 24136, 40277, 50134, 6631, 21115, 25878, 9269, 59564, 36386, 20435, 3081, 62421,
                        43507, 25492, 13742, 63423, 18000, 32302, 48293, 64563, 8935, 31373, 45918, 50672, 1976, 28976,
                        44983, 60637, 11095, 37503, 19291, 1030, 54564, 38644, 8537, 56562, 40336, 23474, 265, 55321,
                        38199, 9730, 26326, 36953, 52425, 662, 19370, 45548, 59384, 9532, 30717, 47588}, -223296794);
            // A string that does not match SliceBean's shape makes Gson throw. The empty catch
            // below absorbs that, and the list stays as it was.
            SliceBean bean = new Gson().fromJson(json, SliceBean.class);
            // Activity.runOnUiThread runs the action at once when called on the UI thread, as it
            // is from onViewReady and the response handlers, so bindHeader runs before this method
            // returns. With no activity, nothing is bound.
            if (JniBridge.jo(getActivity(), 727827013, -1818327320, 1298593392) != null) {
                getActivity().runOnUiThread(() -> bindHeader(bean));
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Binds only when the bean, its data list and the list's isEmpty flag pass their native
     * checks. It sets emptyView's visibility from a constant, replaces the adapter list, and marks
     * dataLoaded. It does not change page, hasMore or the trailing state, which the calling
     * branches set.
     */
    public final void bindHeader(SliceBean sliceBean) {
        if (JniBridge.jo(sliceBean, -574586769, -764233565, -97809903) != null && JniBridge.jo(sliceBean.getData(), 469882279, -757747142, 994956608) != null && JniBridge.ji(sliceBean.getData().isEmpty() ? 1 : 0, -459044551, 1660398359, 1942851827) == 0) {
            emptyView.setVisibility(ConstEncrypt.a(629085940, -790191071));
            sliceAdapter.submitList(sliceBean.getData());
            dataLoaded = true;
        }
    }

    /**
     * Requests the current page for sliceId asynchronously, after a native check that uses x1
     * instead of x. Nothing prevents a second request while one is pending. Each response is
     * routed through onSuccess or fail, which move to the UI thread before touching views, the
     * adapter or the helper.
     */
    private void fetchSlices() {
        int check = JniBridge.x1(1701516527);
        if (check != 0) {
            if (check == 1) {
                RuntimeThrower.trap();
            } else if (check == 2) {
                StateTwoHandler.trap();
            } else if (check == 3) {
                UnsupportedHelper.trap();
            } else {
                NonInstantiable.trap();
            }
            return;
        }
        new ApiClient().fetchCountAsync(page, sliceId, new ApiClient.ResultListener() {
            // Runs on the UI thread. It ends the refresh and clears hasMore first, so even an
            // empty page counts as loaded. Only a parse or adapter exception sets hasMore back to
            // true.
            private void handleSuccess(String result) {
                stopRefreshing(FragmentClassification.this);
                hasMore = false;
                try {
                    SliceBean sliceBean = new Gson().fromJson(result, SliceBean.class);
                    // dataList stays null when the native check on the parsed bean fails, and then
                    // the branches below treat the page as empty.
                    List<SliceBean.DataBean> dataList = JniBridge.jo(sliceBean, 876574016, 2116907795, -1081363314) != null ? sliceBean.getData() : null;

                    // page is 1 both for the first load and after onRefresh, so this branch serves
                    // both cases and replaces the list instead of appending.
                    if (JniBridge.jeq(getPage(FragmentClassification.this), 1, -363920535, -124000455, -414361971)) {
                        boolean hasData = JniBridge.jo(dataList, 1323280117, -866342154, 1998241502) != null
                                && JniBridge.ji(dataList.isEmpty() ? 1 : 0, -1014114270, 389730078, 556705249) == 0;
                        if (hasData) {
                            // Switches the empty view's visibility using a constant before showing
                            // the new items.
                            emptyView.setVisibility(ConstEncrypt.a(1824395179, -1725448834));
                            sliceAdapter.submitList(dataList);

                            android.app.Activity act = getActivity();
                            if (JniBridge.jo(act, 1507744199, -1215728570, 466526044) != null) {
                                // preload the covers of the first items
                                for (int i = 0, count = Math.min(dataList.size(), ConstEncrypt.a(-70081906, 239800411)); !JniBridge.jge(i, count, 729265365, 412529301, -965167971); i++) {
                                    ImageRequestFactory.preloadImage(act, dataList.get(i).getSliceImg());
                                }
                            }

                            // When the size check passes, page becomes 2 and the trailing row is
                            // set to NotLoading(false), so auto load-more can ask for page 2.
                            // Otherwise NotLoading(true) ends paging after this single page.
                            boolean hasMoreData = JniBridge.jge(dataList.size(), ConstEncrypt.a(490939437, -388327686), -1800644413, 1025871205, 1544578939);
                            if (hasMoreData) {
                                setPage(FragmentClassification.this, getPage(FragmentClassification.this) + 1);
                                helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(false));
                            } else {
                                helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
                            }
                        } else {
                            // An empty or unparsed first page tries the fallback, depending on a
                            // native check of the adapter's current item count. Paging ends either
                            // way.
                            if (JniBridge.ji(sliceAdapter.getItemCount(), -1108938628, 485449208, 1418731353) == 0) {
                                loadHeader();
                            }
                            helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
                        }
                    } else {
                        boolean hasData = JniBridge.jo(dataList, -372418307, -1214098971, -1409893435) != null
                                && JniBridge.ji(dataList.isEmpty() ? 1 : 0, -778023321, 2000010708, 1393312110) == 0;
                        if (hasData) {
                            // Later pages are appended. They pass through a separate size check
                            // with its own constant before page moves on. For example, on page 2 a
                            // passing check sets page to 3 and keeps the trailing row ready to
                            // load.
                            sliceAdapter.addAll(dataList);
                            boolean hasMoreData = JniBridge.jeq(dataList.size(), ConstEncrypt.a(-1126700351, 1229871126), 1562824541, 1937975871, -616802369);
                            if (hasMoreData) {
                                setPage(FragmentClassification.this, getPage(FragmentClassification.this) + 1);
                                helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(false));
                            } else {
                                helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
                            }
                        } else {
                            // An empty later page ends paging and leaves the items already shown
                            // untouched.
                            helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
                        }
                    }
                } catch (Exception ignore) {
                    // A parse or adapter exception restores hasMore without advancing page, so the
                    // next onResume or visibility change requests the same page again. The
                    // trailing state is left as it was.
                    hasMore = true;
                    if (JniBridge.ji(sliceAdapter.getItemCount(), 608950528, -161486942, 663587967) == 0) {
                        loadHeader();
                    }
                }
            }

            private void handleFailure(String msg) {
                // Same native check as in onViewReady.
                int check = JniBridge.x(-1825831128);
                if (check != 0) {
                    if (check == 1) {
                        RuntimeThrower.trap();
                    } else if (check == 2) {
                        StateTwoHandler.trap();
                    } else if (check == 3) {
                        UnsupportedHelper.trap();
                    } else {
                        NonInstantiable.trap();
                    }
                    return;
                }
                // A load-more in flight switches the trailing row to its error state so a retry
                // is offered. The toast shows the server message as given.
                stopRefreshing(FragmentClassification.this);
                // A failure during a refresh or an initial load finds no Loading state, so the
                // trailing row keeps whatever state it had.
                if (helper.getTrailingLoadState() instanceof com.chad.library.adapter4.loadState.LoadState.Loading) {
                    helper.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.Error(new Exception(msg)));
                }
                ToastUtils.showToastDefault(getActivity(), msg);
                // When the native check on the item count returns 0, the fallback is tried, so a
                // failed first load can still show the embedded list.
                if (JniBridge.ji(sliceAdapter.getItemCount(), -851864055, 763740758, 354805378) == 0) {
                    loadHeader();
                }
            }

            @Override
            public void onSuccess(String json, String s) {
                int check = JniBridge.x(1781972450);
                if (check != 0) {
                    if (check == 1) {
                        RuntimeThrower.trap();
                    } else if (check == 2) {
                        StateTwoHandler.trap();
                    } else if (check == 3) {
                        UnsupportedHelper.trap();
                    } else {
                        NonInstantiable.trap();
                    }
                    return;
                }
                android.app.Activity act = getActivity();
                if (JniBridge.jo(act, 299815709, 2109379916, -1711410036) == null) {
                    return;
                }
                act.runOnUiThread(() -> handleSuccess(json));
            }

            @Override
            public void fail(int i, String msg) {
                // Set before the activity check, so even a failure dropped for a missing activity
                // leaves hasMore true. The next resume or visibility change then fetches again.
                hasMore = true;
                android.app.Activity act = getActivity();
                if (JniBridge.jo(act, 2021921701, 584675750, -1346055970) == null) {
                    return;
                }
                act.runOnUiThread(() -> handleFailure(msg));
            }
        });
    }

    /**
     * Both response handlers call this through stopRefreshing, on success and on failure. It calls
     * triggerRefreshFeedback only when the native check on refreshLayout is non-null.
     */
    private void dismissRefresh() {
        if (JniBridge.jo(refreshLayout, 1486391784, 704665730, -2029952073) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }
}
