/*
 * Drives a recommendation panel made of a title, a grid list, an actions row and a tappable
 * refresh header. bindViews looks the views up, builds the grid through setupRecycler and wires
 * the clicks. setKeyword normalizes a keyword and calls loadRecommendData, which fetches through
 * ApiClient, parses the reply with Gson into SearchRankBean and submits its items on the
 * activity's UI thread. A stored preference read by readHiddenPreference, and savedKeyword set by
 * the hide button, lead to hideAll instead of content. release detaches listeners and drops every
 * view, adapter and activity reference.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.SearchRankBean;
import com.video.helper.SearchHelper;
import com.video.view.GridVerticalSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendController {
    /**
     * Read by applyHeaderVisibility, setVisible and showContent to choose the visibility of the
     * header views and the actions row.
     */
    public boolean visible;
    public RecyclerView recyclerView;
    /**
     * Normalized keyword sent to ApiClient.fetchDetailAsync; loadRecommendData passes it through
     * the empty check before any request.
     */
    public String keyword;
    public View titleLayout;
    public TextView refreshHeaderText;
    public TextView refreshButton;
    public TextView hideButton;
    public View actionsLayout;
    public View headerTitle;
    public Activity activity;
    /**
     * Keyword the user chose to hide through saveKeyword; setKeyword skips a normalized keyword
     * matching it and clears it only when a different keyword replaces the current one.
     */
    public String savedKeyword;
    public View refreshHeader;
    public View refreshIcon;
    /**
     * Replaced by a new instance on every setupRecycler call and set to null by release.
     */
    public BaseQuickAdapter adapter;
    /**
     * 2 when setupRecycler picks the vertical cell layout with three spans, otherwise 1 with two
     * spans; compared with the poster layout of each response.
     */
    public int layoutStyle = 1;
    /**
     * Held as one instance so release removes the same listener bindViews added; a second method
     * reference expression would create a different object.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = this::onLayoutChange;

    /**
     * After the state check, returns a StringEncrypt-produced value when the JniBridge.jo check on
     * s gives null; otherwise trims s and replaces one StringEncrypt-produced substring with
     * another.
     */
    public static String normalizeKeyword(String s) {
        // Native state check; any non-zero state is handed to its handler.
        int state = JniBridge.x(1770447564);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateOtherHandler.handle();
                        return null;
                    }
                    StateThreeHandler.handle();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            StateOneHandler.handle();
            return null;
        }
        if (JniBridge.jo(s, 131144268, -1565376410, 1358620919) == null) {
            return StringEncrypt.r(new int[0], 1408101137);
        }
        return s.trim().replace(StringEncrypt.r(new int[]{5047}, 1408101137), StringEncrypt.r(new int[0], 1408101137));
    }

    // Vertically centers the view on the visible glyphs of the text view.
    public static void centerAlignWithText(View view, TextView textView) {
        // Needs both views measured with heights above zero and a text layout; otherwise nothing
        // moves, which is why onLayoutChange calls this again after each layout pass.
        if (view.getHeight() > 0 && textView.getHeight() > 0
                && JniBridge.jo(textView.getLayout(), 9567934, 816476629, -979223114) != null) {
            CharSequence text = textView.getText();
            if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1027878735, -1796338349, -1546883265) == 0) {
                Rect bounds = new Rect();
                textView.getPaint().getTextBounds(text.toString(), 0, text.length(), bounds);
                if (JniBridge.ji(bounds.isEmpty() ? 1 : 0, 1184044654, -1464798129, 465195260) == 0) {
                    // Text bounds are measured relative to the baseline, so the baseline plus the
                    // midpoint of top and bottom is the glyph centre inside textView; e.g.
                    // baseline 40 with bounds top -30 and bottom 0 gives 40 + (-30 + 0) / 2 = 25.
                    float textCenter = textView.getBaseline() + (bounds.top + bounds.bottom) / 2.0F;
                    // Both centres are moved into parent coordinates with getTop; e.g. text view
                    // top 10, glyph centre 25, view top 20 and height 10 give 10 + 25 - (20 + 5) =
                    // 10, shifting the view down by 10.
                    view.setTranslationY(textView.getTop() + textCenter - (view.getTop() + view.getHeight() / 2.0F));
                }
            }
        }
    }

    /**
     * bindViews reads activity to build the GridLayoutManager and wire clicks, so this is set
     * before bindViews.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A visible flag maps to View.VISIBLE. Otherwise an encoded visibility constant is
     * used. Missing views are skipped.
     */
    public final void applyHeaderVisibility() {
        int visibility;
        if (JniBridge.ji(visible ? 1 : 0, 661856085, 1045687698, -323403750) != 0) {
            visibility = View.VISIBLE;
        } else {
            visibility = ConstEncrypt.a(1960158701, -2125719752);
        }
        if (JniBridge.jo(headerTitle, -1153066942, 1866212594, 568331885) != null) {
            headerTitle.setVisibility(visibility);
        }
        if (JniBridge.jo(refreshHeader, 1399020786, -1369745152, 144815919) != null) {
            refreshHeader.setVisibility(visibility);
        }
    }

    /**
     * Spins the icon first, then reloads; loadRecommendData can still stop early on an empty
     * keyword or a missing adapter.
     */
    public final void onRefreshHeaderClick(View view) {
        rotateRefreshIcon();
        loadRecommendData();
    }

    public final void removeGridDecorations() {
        // Native state check; any non-zero state is handed to its handler.
        int state = JniBridge.x2(1443686276);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateOtherHandler.handle();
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
        if (JniBridge.jo(recyclerView, 381555012, -676877274, 880807871) != null) {
            // Walks downward from the start index given by JniBridge.g, so removing an entry does
            // not shift the indices still to be visited.
            for (int index = JniBridge.g(recyclerView.getItemDecorationCount(), 1); index >= 0; index--) {
                // An entry is removed only when the JniBridge.i check against
                // GridVerticalSpacingDecoration passes; other decorations stay in place.
                if (JniBridge.ji(JniBridge.i(recyclerView.getItemDecorationAt(index), GridVerticalSpacingDecoration.class) ? 1 : 0,
                        547559379, 1960166880, -1578147602) != 0) {
                    recyclerView.removeItemDecorationAt(index);
                }
            }
        }
    }

    /**
     * Builds a new layout manager, spacing and empty adapter for the given style; items from the
     * old adapter are not carried over, so a caller must submit a list afterwards, as
     * handleSuccess does.
     */
    public final void setupRecycler(int style) {
        if (JniBridge.jo(recyclerView, -2067815979, -443874159, -1800595559) != null
                && JniBridge.jo(activity, -780292358, 1149933223, 1617857152) != null) {
            // Two spans by default, raised to three when the vertical style is chosen.
            int spanCount = 2;
            // vertical comes from JniBridge.jeq comparing style with 2; e.g. a style of 2 takes
            // the branch that sets layoutStyle to 2, three spans and the vertical cell layout.
            int vertical = JniBridge.jeq(style, 2, 64743176, -1119637148, 1258415281) ? 1 : 0;
            layoutStyle = JniBridge.ji(vertical, -920111614, 441327738, 654288037) != 0 ? 2 : 1;
            if (JniBridge.ji(vertical, 312277095, 1391919399, -1242412131) != 0) {
                spanCount = 3;
            }
            int layoutId = JniBridge.ji(vertical, -175171093, -2127405967, -2128283833) != 0
                    ? com.video.R.layout.item_recent_hot_vertical_cell : com.video.R.layout.item_search_rank_layout;
            // The anonymous adapter captures vertical and layoutId, so a style change needs a new
            // adapter rather than a change to a field.
            adapter = new BaseQuickAdapter(new ArrayList()) {
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
                    // Native state check; any non-zero state is handed to its handler.
                    int state = JniBridge.x(1242391802);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    StateOtherHandler.handle();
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
                    // Items are cast to SearchRankBean.SearchRankItem, so only lists of that type
                    // may be submitted to this adapter.
                    bindItem((QuickViewHolder) holder, position, (SearchRankBean.SearchRankItem) item);
                }

                @Override
                public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                    return new QuickViewHolder(layoutId, parent);
                }

                // The vertical style binds through CellBinder.bindFilmItem; the other style uses
                // bindGridItem with the controller's layoutStyle as read at bind time.
                public void bindItem(QuickViewHolder holder, int position, SearchRankBean.SearchRankItem item) {
                    if (JniBridge.jo(item, 1102896546, -2106471408, 911516527) == null) {
                        return;
                    }
                    if (JniBridge.ji(vertical, -1502402572, 368969141, 1175752860) != 0) {
                        CellBinder.bindFilmItem(holder, item, false);
                        return;
                    }
                    CellBinder.bindGridItem(holder, item, false, RecommendController.this.layoutStyle);
                }
            };
            adapter.setOnItemClickListener(this::onItemClick);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
            // Clears GridVerticalSpacingDecoration entries from earlier setups before
            // GridSpacing.apply runs for the new span count.
            removeGridDecorations();
            GridSpacing.apply(recyclerView, spanCount, ConstEncrypt.c(1988939591, -1011516006));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    public final void onHideClick(View view) {
        saveKeyword();
    }

    /**
     * Returns false when the state check diverts or the activity check fails; otherwise reads a
     * boolean from the AppSettings.spName preferences, defaulting to true, and returns whether its
     * JniBridge.ji result equals zero.
     */
    public final boolean readHiddenPreference() {
        // Native state check; any non-zero state is handed to its handler.
        int state = JniBridge.x1(469098067);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateOtherHandler.handle();
                        return false;
                    }
                    StateThreeHandler.handle();
                    return false;
                }
                StateTwoHandler.handle();
                return false;
            }
            StateOneHandler.handle();
            return false;
        }
        if (JniBridge.jo(activity, -316888355, -491376477, -97310557) == null) {
            return false;
        }
        return JniBridge.ji(activity.getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{13262, 35517, 16780, 5767, 55270, 34763, 31074, 12709, 64389,
                40186, 23083, 4194, 42553, 58502}, 1408101137), true) ? 1 : 0, 1760218998, -2047421261, 411412760) == 0;
    }

    public void bindViews(View view) {
        titleLayout = view.findViewById(com.video.R.id.ll_recommend_title);
        recyclerView = (RecyclerView) view.findViewById(com.video.R.id.rv_recommend);
        actionsLayout = view.findViewById(com.video.R.id.ll_recommend_actions);
        refreshButton = (TextView) view.findViewById(com.video.R.id.btn_recommend_refresh);
        hideButton = (TextView) view.findViewById(com.video.R.id.btn_recommend_hide);
        headerTitle = view.findViewById(com.video.R.id.tv_recommend_header_title);
        refreshHeader = view.findViewById(com.video.R.id.ll_recommend_refresh_header);
        refreshIcon = view.findViewById(com.video.R.id.iv_recommend_refresh_header);
        refreshHeaderText = (TextView) view.findViewById(com.video.R.id.tv_recommend_refresh_header);
        // The layout listener is added only when both the icon and its text view exist, because it
        // aligns one against the other.
        if (JniBridge.jo(refreshIcon, -574280120, -132256776, -801015955) != null
                && JniBridge.jo(refreshHeaderText, 672585668, 975042280, -409824271) != null) {
            refreshHeaderText.addOnLayoutChangeListener(layoutChangeListener);
        }
        // Grid setup and click wiring depend on the check on activity, so without setActivity this
        // whole block, including applyHeaderVisibility, is skipped.
        if (JniBridge.jo(recyclerView, 1977087963, -1142872747, 1001349203) != null
                && JniBridge.jo(activity, 19849140, -610915971, 790709268) != null) {
            setupRecycler(layoutStyle);
            if (JniBridge.jo(refreshButton, 1138095351, 668288776, -1852243678) != null) {
                refreshButton.setOnClickListener(this::onRetryClick);
            }
            if (JniBridge.jo(hideButton, 417393557, -2002530933, 1708823747) != null) {
                hideButton.setOnClickListener(this::onHideClick);
            }
            if (JniBridge.jo(refreshHeader, -297939054, 44729224, 420413127) != null) {
                refreshHeader.setOnClickListener(this::onRefreshHeaderClick);
            }
            applyHeaderVisibility();
        }
    }

    /**
     * Requires a keyword, an adapter and an activity to pass their checks; when
     * readHiddenPreference's check passes, hideAll is posted to the UI thread instead of fetching.
     */
    public final void loadRecommendData() {
        if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, 1258239932, 577637904, -1660384399) == 0
                && JniBridge.jo(adapter, -746945785, -217583680, -706421222) != null
                && JniBridge.jo(activity, 1648430560, 1512243166, -839237405) != null) {
            if (JniBridge.ji(readHiddenPreference() ? 1 : 0, 620733047, 1630365236, -1337231714) != 0) {
                if (JniBridge.jo(activity, 1255869117, 1298440214, -232384394) != null) {
                    activity.runOnUiThread(this::hideAll);
                    return;
                }
            } else {
                // Disables and dims the refresh controls for the request; the success path turns
                // them back on in its finally block and the failure path at its start.
                setLoading(true);
                // Both callbacks read activity when they run rather than capturing it, and post
                // their handling through runOnUiThread, so views are only touched on the UI
                // thread.
                new ApiClient().fetchDetailAsync(keyword, new ApiClient.ResultListener() {

                    // Re-reads the hidden preference because it can change while the request is
                    // running; if it is not in force, the actions row gets a ConstEncrypt-derived
                    // visibility.
                    private void handleFailure() {
                        RecommendController.this.setLoading(false);
                        int hidden = JniBridge.ji(RecommendController.this.readHiddenPreference() ? 1 : 0, 738930722,
                                1302891526, -1808134407);
                        if (hidden != 0) {
                            RecommendController.this.hideAll();
                            return;
                        }
                        if (JniBridge.jo(RecommendController.this.actionsLayout, 875053836, -2038675785, 1204664166) != null) {
                            RecommendController.this.actionsLayout.setVisibility(ConstEncrypt.a(-1239377483, 1136208736));
                        }
                    }

                    // Any exception while parsing or applying the reply is logged and falls back
                    // to the actions-row visibility, and finally re-enables the refresh controls
                    // on every path through this method.
                    private void handleSuccess(String response) {
                        try {
                            if (JniBridge.ji(RecommendController.this.readHiddenPreference() ? 1 : 0, -1691238569,
                                    -236493673, -1622185699) != 0) {
                                RecommendController.this.hideAll();
                            } else {
                                SearchRankBean bean = new Gson().fromJson(response, SearchRankBean.class);
                                if (JniBridge.jo(bean, -441275761, 388742329, 117482731) != null
                                        && JniBridge.jo(bean.getData(), 393259748, 1293765982, -1342941849) != null
                                        && JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, 1086504836, -939322327,
                                        2102925680) == 0) {
                                    // The poster layout from the reply, passed through
                                    // EmbedUtils.orDefault with 1, rebuilds the grid only when it
                                    // differs from layoutStyle; e.g. a reply asking for 2 while
                                    // style 1 is shown switches to three columns.
                                    int style = EmbedUtils.orDefault(1, bean.getPoster_layout());
                                    if (!JniBridge.jeq(style, RecommendController.this.layoutStyle, -627961071, 970994284, 384537504)) {
                                        RecommendController.this.setupRecycler(style);
                                    }
                                    if (JniBridge.jo(RecommendController.this.adapter, -250748532, 10557157, 70600116) != null) {
                                        // Submitted after any rebuild, so the list reaches the
                                        // adapter that is currently attached.
                                        RecommendController.this.adapter.submitList(bean.getData());
                                    }
                                    RecommendController.this.showContent();
                                } else if (JniBridge.jo(RecommendController.this.actionsLayout, 550205087, -388134789,
                                        1032801337) != null) {
                                    RecommendController.this.actionsLayout.setVisibility(ConstEncrypt.a(-1439415503, 1605235172));
                                }
                            }
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{16198, 26705, 45582, 49794, 12602, 33263, 42287, 14839,
                                    32450, 6556}, -369747474) + e.getMessage());
                            if (JniBridge.jo(RecommendController.this.actionsLayout, -546990602, 582390303, 139113780) != null) {
                                RecommendController.this.actionsLayout.setVisibility(ConstEncrypt.a(223548915, -120936666));
                            }
                        } finally {
                            RecommendController.this.setLoading(false);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Native state check; any non-zero state is handed to its handler.
                        int state = JniBridge.x2(-1435953197);
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        StateOtherHandler.handle();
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
                        Logger2.log(StringEncrypt.r(new int[]{13586, 23575, 45582, 49794, 12602, 33263, 42287, 14839, 32450,
                                6556}, -369747474) + message);
                        Activity current = RecommendController.this.activity;
                        if (JniBridge.jo(current, -927833556, 1227404251, 1946379050) == null) {
                            return;
                        }
                        current.runOnUiThread(() -> handleFailure());
                    }

                    @Override
                    public void onSuccess(String response, String extra) {
                        Activity current = RecommendController.this.activity;
                        if (JniBridge.jo(current, -2144969781, 439793707, 1871270205) == null) {
                            return;
                        }
                        current.runOnUiThread(() -> handleSuccess(response));
                    }
                });
            }
        }
    }

    /**
     * Hides the title, list and actions row through ConstEncrypt-derived visibilities and
     * re-enables the refresh controls, so a load that ends in hiding does not leave them disabled.
     */
    public void hideAll() {
        if (JniBridge.jo(titleLayout, -932855959, -1258171178, -1996629662) != null) {
            titleLayout.setVisibility(ConstEncrypt.a(-2049702445, 1884141318));
        }
        if (JniBridge.jo(recyclerView, -1180864884, -1694713832, -688364471) != null) {
            recyclerView.setVisibility(ConstEncrypt.a(522552614, -356763661));
        }
        if (JniBridge.jo(actionsLayout, 334473016, -31938040, 409911277) != null) {
            actionsLayout.setVisibility(ConstEncrypt.a(-2050241354, 1884454499));
        }
        setLoading(false);
    }

    /**
     * Cancels a running spin and reduces the current angle by a ConstEncrypt-derived modulus
     * before animating a further ConstEncrypt-derived turn, so repeated taps start from a bounded
     * angle instead of piling up rotation.
     */
    public final void rotateRefreshIcon() {
        if (JniBridge.jo(refreshIcon, -284391409, -1549412076, -1187978298) == null) {
            return;
        }
        refreshIcon.animate().cancel();
        float rotation = refreshIcon.getRotation() % ConstEncrypt.c(-1464814840, 513606101);
        refreshIcon.setRotation(rotation);
        refreshIcon.animate().rotation(rotation + ConstEncrypt.c(600962185, -1787017644))
                .setDuration(ConstEncrypt.b(2936390651004349714L, 5719343351245692583L))
                .setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    /**
     * Stores the flag and reapplies the header visibility; the actions row is updated only when
     * the list exists, the check on its current visibility passes and the row exists.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        applyHeaderVisibility();
        if (JniBridge.jo(recyclerView, -1172912563, 51321982, 1283483886) != null
                && JniBridge.ji(recyclerView.getVisibility(), -1334101953, -353318648, -1357757462) == 0
                && JniBridge.jo(actionsLayout, -616551585, 685839161, 104368827) != null) {
            actionsLayout.setVisibility(JniBridge.ji(visible ? 1 : 0, 1505760534, -1615925574, 871844209) != 0
                    ? ConstEncrypt.a(-38604882, 137059707) : View.VISIBLE);
        }
    }

    /**
     * Does nothing until both the adapter and the activity pass their checks; when the hidden
     * preference's check passes, the panel is hidden instead of loading.
     */
    public void setKeyword(String s) {
        if (JniBridge.jo(adapter, -1010009001, 1131650908, 1965445590) != null
                && JniBridge.jo(activity, -405538541, -608669495, -906872057) != null) {
            if (JniBridge.ji(readHiddenPreference() ? 1 : 0, 1186550174, 1985707518, -981754179) != 0) {
                hideAll();
                return;
            }
            String normalized = normalizeKeyword(s);
            // A keyword that normalizes to empty or equals savedKeyword is dropped, so a keyword
            // the user hid does not reload the panel.
            if (JniBridge.ji(TextUtils.isEmpty(normalized) ? 1 : 0, -802164821, -2000801376, -1391956778) == 0
                    && JniBridge.ji(TextUtils.equals(normalized, savedKeyword) ? 1 : 0, -164152877, 1368781163, 1379629669) == 0) {
                // savedKeyword is cleared only when the keyword actually changes, so sending the
                // current keyword again keeps an earlier hide in force.
                if (JniBridge.ji(TextUtils.equals(normalized, keyword) ? 1 : 0, -670282084, 1582499865, 1942418520) == 0) {
                    savedKeyword = null;
                }
                keyword = normalized;
                loadRecommendData();
            }
        }
    }

    public final void onRetryClick(View view) {
        loadRecommendData();
    }

    /**
     * Once this has run, later calls such as setKeyword or loadRecommendData stop at their
     * reference checks; setActivity and bindViews are needed before the controller works again.
     */
    public void release() {
        if (JniBridge.jo(refreshButton, 792151095, 928170054, -302238036) != null) {
            refreshButton.setOnClickListener(null);
        }
        if (JniBridge.jo(hideButton, -193669577, -1202805470, -1180450360) != null) {
            hideButton.setOnClickListener(null);
        }
        if (JniBridge.jo(refreshHeader, 1757300226, -1440880088, 926555895) != null) {
            refreshHeader.setOnClickListener(null);
        }
        if (JniBridge.jo(refreshIcon, -758381921, 74971006, 589449020) != null) {
            refreshIcon.animate().cancel();
        }
        if (refreshHeaderText != null) {
            refreshHeaderText.removeOnLayoutChangeListener(layoutChangeListener);
        }
        if (JniBridge.jo(adapter, 830027739, -1592219046, 1710763868) != null) {
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
        activity = null;
        titleLayout = null;
        recyclerView = null;
        actionsLayout = null;
        refreshButton = null;
        hideButton = null;
        headerTitle = null;
        refreshHeader = null;
        refreshIcon = null;
        refreshHeaderText = null;
    }

    public final void showContent() {
        // Native state check; any non-zero state is handed to its handler.
        int state = JniBridge.x(1873695767);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateOtherHandler.handle();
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
        if (JniBridge.jo(titleLayout, -684792276, 1351844732, 1915017101) != null) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(recyclerView, 1898004765, -1300932655, 919446545) != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (JniBridge.jo(actionsLayout, 1112493342, 689688706, -1630720191) != null) {
            // Takes the opposite branch from applyHeaderVisibility: the flag state that gives the
            // header views View.VISIBLE gives the actions row a ConstEncrypt-derived visibility,
            // and the other state shows the row.
            actionsLayout.setVisibility(JniBridge.ji(visible ? 1 : 0, 231419692, -792049577, 681104806) != 0
                    ? ConstEncrypt.a(481592117, -382914080) : View.VISIBLE);
        }
    }

    /**
     * Runs on each layout pass of refreshHeaderText, when a fresh height, baseline and text layout
     * are available for centring the icon.
     */
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        centerAlignWithText(refreshIcon, refreshHeaderText);
    }

    public final void openItem(int position) {
        // The JniBridge.i check against PlayerActivity guards the cast at the PlayerSearchManager
        // call below.
        if (JniBridge.jo(activity, 1789845786, 625468500, -1167018093) != null
                && JniBridge.jo(adapter, -1778923013, -1952528588, -336544750) != null
                && JniBridge.ji(JniBridge.i(activity, PlayerActivity.class) ? 1 : 0, 1518648134, 1740227057, -928724886) != 0) {
            List items = adapter.getItems();
            // Positions outside the adapter's current items are ignored, which covers clicks that
            // arrive after a new list was submitted.
            if (position >= 0 && JniBridge.jlt(position, items.size(), -338448233, -1972291721, -1808059075)) {
                SearchRankBean.SearchRankItem item = (SearchRankBean.SearchRankItem) items.get(position);
                String description = ItemDescriber.describe(item, layoutStyle);
                // When the check on SearchHelper.openDetail's result passes, the current activity
                // finishes; otherwise the PlayerSearchManager singleton is prepared with the
                // item's name, its sheet is opened and the search is retried.
                if (JniBridge.ji(SearchHelper.openDetail(activity, item.getRuleId(), item.getVodId(), item.getVodName(),
                        description, item.getVodRemarks()) ? 1 : 0, 383092525, 1193753528, -1536487864) != 0) {
                    activity.finish();
                    return;
                }
                PlayerSearchManager manager = PlayerSearchManager.getInstance();
                manager.prepare((PlayerActivity) activity, item.getVodName());
                manager.openSheet();
                manager.retrySearch();
            }
        }
    }

    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openItem(position);
    }

    /**
     * An empty keyword leaves savedKeyword unchanged, but the panel is hidden in both cases.
     */
    public final void saveKeyword() {
        if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, -1690135405, 2000207387, 434346069) == 0) {
            savedKeyword = keyword;
        }
        hideAll();
    }

    /**
     * While loading, both refresh controls are disabled and dimmed to a ConstEncrypt-derived
     * alpha; otherwise they are enabled at full alpha 1.0. A diverting state check returns before
     * either control changes.
     */
    public final void setLoading(boolean loading) {
        // Native state check; any non-zero state is handed to its handler.
        int state = JniBridge.x1(1227396732);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateOtherHandler.handle();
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
        if (JniBridge.jo(refreshButton, -417449755, 1418028419, 1174597563) != null) {
            refreshButton.setEnabled(JniBridge.ji(loading ? 1 : 0, -1731605987, 1879678115, 492430435) == 0);
            refreshButton.setAlpha(JniBridge.ji(loading ? 1 : 0, 1132532277, -331470226, 1512475270) != 0
                    ? ConstEncrypt.c(-1150983501, 1880798728) : 1.0F);
        }
        if (JniBridge.jo(refreshHeader, -1426685399, 659909021, 2017089897) != null) {
            refreshHeader.setEnabled(JniBridge.ji(loading ? 1 : 0, -1769479980, 1312350564, 757511021) == 0);
            refreshHeader.setAlpha(JniBridge.ji(loading ? 1 : 0, -1517973374, -713432897, -2056928544) != 0
                    ? ConstEncrypt.c(-892657243, 28636446) : 1.0F);
        }
    }
}
