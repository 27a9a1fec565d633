/*
 * Shows, loads and edits the comment list for one piece of content, keyed by text that a
 * SourceProvider supplies. attachActivity, bindViews, bindInput and setupList must run first,
 * because later calls need the activity, the views and the adapter. loadComments fetches comments
 * through ApiClient, switches to the UI thread, and parses the JSON into Comment objects. Those
 * objects fill two lists: comments, which the adapter shows, and allComments, an unsorted copy
 * that refreshSortedList rebuilds from. Like, delete, reply and submit actions each send their own
 * request and post the result back to the UI thread. After a successful submit, loaded, targetId
 * and targetName let the next load find, highlight and scroll to the new comment.
 */
package com.fennovo.video.player;

import android.UnsupportedHelper;
import android.app.Activity;
import android.RuntimeThrower;
import android.TextInputValidator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.ItemAnimations;
import android.ApiClient;
import android.EmptyStateHelper;
import android.AppSettings;
import android.Logger2;
import android.CommentReply;
import android.LinkTextUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.Comment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.ConfigHelper;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.fennovo.video.adapter.CommentAdapter;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentPanel {

    /**
     * Supplies the raw text that becomes the comment key after trimming and a regex replacement.
     * It is read again on each load, submit and lazy key lookup, so a changed value takes effect
     * on the next call without re-registering.
     */
    public interface SourceProvider {
        String getSourceText();
    }

    /**
     * Used for the layout manager, display density, toasts, system services and for posting
     * network results back to the UI thread; listener callbacks drop their result when the check
     * on it yields null.
     */
    public Activity activity;
    public EditText inputEditText;
    public TextView sendButton;
    public View emptyView;
    public ProgressBar loadingBar;
    public TextView commentTab;
    public PullDownRefreshLayout refreshLayout;
    /**
     * Created in setupList; stays null if setupList returned early, which is why most callers
     * check it before submitting lists or notifying changes.
     */
    public CommentAdapter adapter;
    public RecyclerView commentRecycler;
    public SourceProvider sourceProvider;
    /**
     * Cached comment key; written by loadComments for each non-empty key and lazily by
     * getTrimmedSource, and not cleared by resetComments, so an older key can outlive an empty
     * provider.
     */
    public String trimmedSource;
    public Runnable refreshCallback;
    /**
     * Blocks a second submitComment while one request is in flight; both the failure and the
     * response handler set it back to false before anything else.
     */
    public boolean submitting = false;
    /**
     * The list the adapter currently shows; adapter positions from clicks and deletes index into
     * it. It is replaced wholesale by the load parser, refreshSortedList, resetComments and
     * deleteAt rather than edited in place.
     */
    public List comments;
    /**
     * Copy of the parsed comments in server order, taken before any sorting; refreshSortedList
     * rebuilds comments from it, and resetComments sets it to null so that refreshSortedList does
     * nothing until the next load.
     */
    public List allComments;
    /**
     * Confirmation overlay found in the activity layout, not under the bound root; shown by
     * showDeleteConfirm and hidden again by clearPendingDelete.
     */
    public View deleteConfirmView;
    /**
     * The single row view currently tinted by highlightPosition, held so clearHighlight can reset
     * its background.
     */
    public View highlightedView;
    /**
     * Holds the comment id awaiting delete confirmation, with -1 meaning nothing is pending.
     */
    public int pendingRow = -1;
    /**
     * Adapter position paired with pendingRow; both are cleared together and checked together
     * before deleteReply runs.
     */
    public int pendingPosition = -1;
    /**
     * Starts at the same value setSortMode picks for any input it does not match, so a fresh panel
     * behaves as if an unmatched mode had been set.
     */
    public String sortMode = StringEncrypt.r(new int[]{51723, 29538, 47168, 61270, 11811, 32265}, 764378523);
    /**
     * Receives the activity, the bound views and each non-empty comment key, and is told to hide
     * whenever the key is empty.
     */
    public final VodRatingController inputHelper = new VodRatingController();
    /**
     * Set after a successful submit; while true, each load tries to locate targetId or targetName
     * in the new list, and it is reset only once that target is found.
     */
    public boolean loaded = false;
    public Integer targetId = null;
    public String targetName = null;

    /**
     * Must precede setupList, bindDialogButtons and every network action, since they read the
     * activity; the rating helper gets the same activity.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        this.inputHelper.setActivity(activity);
    }

    /**
     * The provider is stored only when the native check returns 0; on any other result one of the
     * raise helpers runs and the previous provider stays in place.
     */
    public void setSourceProvider(SourceProvider sourceProvider) {
        // Native state check: any non-zero result takes one of the abort paths.
        int x1 = JniBridge.x1(-1993274418);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        this.sourceProvider = sourceProvider;
    }

    public void setRefreshCallback(Runnable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * The input is trimmed when the check on it yields non-null, otherwise the empty string is
     * compared instead. A case-insensitive match against one fixed value selects that value. Any
     * other input selects the default that the field starts with, so there are exactly two
     * possible modes.
     */
    public void setSortMode(String mode) {
        if (JniBridge.ji(StringEncrypt.r(new int[]{51727, 29548, 47168}, 764378523)
                .equalsIgnoreCase(JniBridge.jo(mode, -1092689024, 898522416, 2127105133) != null ? mode.trim()
                : StringEncrypt.r(new int[0], 764378523)) ? 1 : 0, -1865447490, 717903253, 1335648502) != 0) {
            sortMode = StringEncrypt.r(new int[]{51727, 29548, 47168}, 764378523);
        } else {
            sortMode = StringEncrypt.r(new int[]{51723, 29538, 47168, 61270, 11811, 32265}, 764378523);
        }
    }

    /**
     * Returns sortMode on a zero status; after a raise helper that returns normally, the caller
     * gets null instead of a mode.
     */
    public String getCurrentSortMode() {
        int x2 = JniBridge.x2(808350839);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.raise();
                }
            } else {
                RuntimeThrower.raise();
            }
            return null;
        }
        return sortMode;
    }

    /**
     * Each lookup can yield null when the layout lacks that id; the later methods guard each view
     * separately instead of failing here. The empty state gets its drawable and two texts before
     * the other views are read, and the rating helper binds to the same root.
     */
    public void bindViews(View root) {
        commentRecycler = (RecyclerView) root.findViewById(R.id.rv_comment_list);
        emptyView = root.findViewById(R.id.tv_no_comment);
        if (JniBridge.jo(emptyView, -789124399, -754536045, -160831073) != null) {
            EmptyStateHelper.setEmptyState(emptyView, R.drawable.deer_face_wink,
                    StringEncrypt.r(new int[]{17855, 8098, 57149, 25847, 42474}, 764378523),
                    StringEncrypt.r(new int[]{44290, 4513, 63006, 33706, 32129, 10842}, 764378523), null, null);
        }
        loadingBar = (ProgressBar) root.findViewById(R.id.pb_comment_loading);
        commentTab = (TextView) root.findViewById(R.id.tv_tab_comment);
        refreshLayout = (PullDownRefreshLayout) root.findViewById(R.id.smart_refresh_comment);
        inputHelper.bindViews(root);
    }

    /**
     * Both fields are stored even when a check fails; the activated-state link between input and
     * button is made only when both views pass.
     */
    public void bindInput(EditText inputEditText, TextView sendButton) {
        this.inputEditText = inputEditText;
        this.sendButton = sendButton;
        if (JniBridge.jo(inputEditText, 1285661314, -179138252, 1282048363) != null
                && JniBridge.jo(sendButton, 196795820, -568408999, 540912424) != null) {
            LinkTextUtils.bindActivatedState(inputEditText, sendButton);
        }
    }

    /**
     * Needs commentRecycler from bindViews and the activity from attachActivity. When the recycler
     * is missing it returns before creating the adapter, leaving adapter and comments null for
     * every later guard to handle.
     */
    public void setupList() {
        if (JniBridge.jo(commentRecycler, -729736969, -330094247, -850689165) == null) {
            return;
        }
        adapter = new CommentAdapter(R.layout.item_comment);
        comments = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.setAdapter(adapter);
        // The constant is multiplied by display density so the gap scales with the screen; at
        // density 2.5 a constant of 10 gives 25 pixels, and the int cast drops any fraction.
        int bottomPadding = (int) (ConstEncrypt.c(-688703839, 1629127804)
                * activity.getResources().getDisplayMetrics().density);
        commentRecycler.setPadding(0, 0, 0, bottomPadding);
        // With clipping off, rows scroll into the bottom padding instead of being cut off at its
        // edge.
        commentRecycler.setClipToPadding(false);
        // Clicks on child views of a row arrive with that row's adapter position, which
        // onItemChildClick uses as an index into comments.
        adapter.setOnChildClickListener((baseAdapter, view, i) -> {
            onItemChildClick(baseAdapter, view, i);
        });
        if (JniBridge.jo(refreshLayout, -1038605896, 1781119436, 1571302057) != null) {
            // Pull-to-refresh goes through onRefresh, which loads with isRefresh set so the sort
            // mode is reset and the refresh callback runs.
            refreshLayout.setOnRefreshListener(layout -> {
                onRefresh(layout);
            });
        }
        // Wires the delete overlay buttons here, which is why the activity must be attached before
        // setupList.
        bindDialogButtons();
    }

    /**
     * A plain reload: the sort mode is kept and the refresh callback does not run, unlike a
     * pull-to-refresh.
     */
    public void reloadComments() {
        loadComments(false);
    }

    /**
     * Derives the key, hides or loads the rating, shows the progress bar, then fetches page 1
     * asynchronously. The response is handled on the UI thread by the listener's
     * handleLoadResponse, and failures fall back to resetComments.
     */
    public void loadComments(boolean isRefresh) {
        int x2 = JniBridge.x2(1143534925);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Reads the provider on each load, so a provider that now returns nothing empties the list
        // instead of reloading the old key.
        String sourceText = JniBridge.jo(sourceProvider, -1189030359, 749658510, 1612154234) != null
                ? sourceProvider.getSourceText() : null;
        // With no source text, no request is sent: the rating is hidden, the list and count are
        // cleared, and the refresh indicator is stopped.
        if (JniBridge.ji(TextUtils.isEmpty(sourceText) ? 1 : 0, 1253718874, -720332193, 1781732312) != 0) {
            inputHelper.hideRating();
            resetComments();
            finishRefresh();
            return;
        }
        // The regex replacement can strip the text to nothing, so the emptiness test is repeated
        // on the result before it is used as a key.
        String source = sourceText.trim()
                .replaceAll(StringEncrypt.r(new int[]{60012}, 764378523), StringEncrypt.r(new int[0], 764378523));
        if (JniBridge.ji(TextUtils.isEmpty(source) ? 1 : 0, -1738782808, 544795998, 1304238123) != 0) {
            inputHelper.hideRating();
            resetComments();
            finishRefresh();
            return;
        }
        // Cached only after both emptiness tests pass, so getTrimmedSource and openReplyDialog see
        // the key of the last real load.
        trimmedSource = source;
        inputHelper.loadRating(source);
        if (JniBridge.jo(loadingBar, -1057884370, 232928968, 948597563) != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        // The device model is sent only for a logged-in user with a non-empty model; otherwise
        // null is passed.
        String deviceModel = JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1507292389, 1763824158, 982576088) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -531941628, 2084097217,
                1776961816) == 0 ? AppSettings.deviceModel : null;
        // Requests page 1 with a size or mode taken from ConstEncrypt; the listener below receives
        // the raw JSON string.
        new ApiClient().fetchVideoDetailAsync(source, deviceModel, 1, ConstEncrypt.a(-1819981485, 1713175450),
                new ApiClient.ResultListener() {
            @Override
            public void fail(int rc, String msg) {
                if (JniBridge.jo(getActivity(CommentPanel.this), -1311450445, 1149236951, 3317433) != null) {
                    getActivity(CommentPanel.this).runOnUiThread(() -> {
                        hideLoadingState();
                    });
                }
            }

            @Override
            public void onSuccess(String raw, String ok) {
                int x21 = JniBridge.x2(1444703389);
                if (x21 != 0) {
                    if (x21 != 1) {
                        if (x21 != 2) {
                            if (x21 != 3) {
                                NonInstantiable.raise();
                                return;
                            }
                            UnsupportedHelper.raise();
                            return;
                        }
                        StateTwoHandler.raise();
                        return;
                    }
                    RuntimeThrower.raise();
                    return;
                }
                if (JniBridge.jo(getActivity(CommentPanel.this), 1519590859, 944482704, -1757346170) == null) {
                    return;
                }
                getActivity(CommentPanel.this).runOnUiThread(() -> {
                    handleLoadResponse(raw, isRefresh);
                });
            }

            // Runs on the UI thread. A success code rebuilds comments from the data array and
            // keeps an unsorted copy. It may reset or apply the sort, locates a submit target and
            // starts reply-preview loading. It then submits the list and updates the empty view
            // and count. Any other code, or any exception, clears the list; in every case the
            // progress bar is hidden and the refresh indicator stopped.
            public final void handleLoadResponse(String raw, boolean isRefresh) {
                try {
                    JSONObject response = new JSONObject(raw);
                    // The code field defaults to a ConstEncrypt value when missing, and is
                    // compared with another ConstEncrypt value that marks success.
                    if (JniBridge.jeq(response.optInt(StringEncrypt.r(new int[]{14948, 33548, 18480, 7990}, 352576479),
                            ConstEncrypt.a(-1334119992, 1172521697)), ConstEncrypt.a(610416708, -772044207),
                            -2132363998, 841816619, 1196563924)) {
                        JSONArray dataArray = response.optJSONArray(StringEncrypt.r(new int[]{14947, 33538, 18464,
                                7986}, 352576479));
                        // A fresh list is installed before parsing, so an exception partway
                        // through cannot leave old and new comments mixed; the catch then clears
                        // it.
                        setComments(CommentPanel.this, new ArrayList());
                        if (JniBridge.jo(dataArray, 1066980817, 241800431, -999754781) != null
                                && dataArray.length() > 0) {
                            String deviceModel;
                            // The login state is read again here rather than reused from the
                            // request, so the owner flag reflects the state at response time.
                            if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -543776424, 644836802, 207650375) != 0
                                    && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -2062155918,
                                    374823617, 1725634414) == 0) {
                                deviceModel = AppSettings.deviceModel;
                            } else {
                                deviceModel = null;
                            }
                            for (int i = 0; !JniBridge.jge(i, dataArray.length(), 2093188507, 1027915382,
                                    -1273067216); i++) {
                                // getJSONObject throws when an entry is not an object, and that
                                // aborts the whole response into the catch, which clears the list.
                                JSONObject item = dataArray.getJSONObject(i);
                                Comment comment = new Comment();
                                // Each field is read with an opt call and a default, so a missing
                                // key yields 0, empty text, false or a fixed fallback instead of
                                // an error; user level falls back to 1.
                                comment.setCommentId(item.optInt(StringEncrypt.r(new int[]{14958, 33543}, 352576479),
                                        0));
                                comment.setAvatar(item.optString(StringEncrypt.r(new int[]{14950, 33557, 18485, 7975,
                                        56913, 36463}, 352576479), StringEncrypt.r(new int[0], 352576479)));
                                comment.setNickname(item.optString(StringEncrypt.r(new int[]{14953, 33546, 18487, 7992,
                                        56926, 36476, 28881, 14357}, 352576479),
                                        StringEncrypt.r(new int[]{26936, 55150, 15740, 32100}, 352576479)));
                                comment.setContent(item.optString(StringEncrypt.r(new int[]{14948, 33548, 18490, 7975,
                                        56917, 36467, 28872}, 352576479), StringEncrypt.r(new int[0], 352576479)));
                                comment.setDate(item.optString(StringEncrypt.r(new int[]{14947, 33538, 18464, 7990},
                                        352576479), StringEncrypt.r(new int[0], 352576479)));
                                comment.setLikeCount(item.optInt(StringEncrypt.r(new int[]{14955, 33546, 18495, 7990,
                                        56947, 36466, 28873, 14366, 61998}, 352576479), 0));
                                comment.setLiked(item.optBoolean(StringEncrypt.r(new int[]{14958, 33552, 18456, 7994,
                                        56923, 36472, 28888}, 352576479), false));
                                comment.setUid(item.optString(StringEncrypt.r(new int[]{14962, 33546, 18480},
                                        352576479), StringEncrypt.r(new int[0], 352576479)));
                                comment.setVipExpireDate(item.optString(StringEncrypt.r(new int[]{14961, 33546, 18468,
                                        7958, 56904, 36461, 28885, 14338, 62015, 38234, 21378, 6597, 44936}, 352576479),
                                        StringEncrypt.r(new int[0], 352576479)));
                                comment.setUserLevel(item.optInt(StringEncrypt.r(new int[]{14962, 33552, 18481, 7969,
                                        56943, 36465, 28889, 14342, 62015, 38258}, 352576479), 1));
                                comment.setLevelName(item.optString(StringEncrypt.r(new int[]{14955, 33542, 18466,
                                        7990, 56924, 36418, 28882, 14353, 62007, 38267}, 352576479),
                                        StringEncrypt.r(new int[0], 352576479)));
                                comment.setVipPermanent(item.optInt(StringEncrypt.r(new int[]{14961, 33546, 18468,
                                        7948, 56896, 36472, 28878, 14365, 62011, 38256, 21382, 6623, 44953}, 352576479),
                                        0));
                                comment.setAvatarFrameEffective(item.optInt(StringEncrypt.r(new int[]{14950, 33557,
                                        18485, 7975, 56913, 36463, 28899, 14358, 61992, 38271, 21390, 6612, 44978,
                                        60719, 16313, 24747, 43736, 58094, 25818, 41215, 59688, 16097}, 352576479), 0));
                                // A comment is marked as the viewer's own when the device model
                                // equals its uid string; with no logged-in model nothing is
                                // marked, which also blocks the text-based target search.
                                comment.setIsOwner(JniBridge.jo(deviceModel, -1251620750, 1580628437, 516555642) != null
                                        && JniBridge.ji(deviceModel.equals(comment.getUid()) ? 1 : 0, 1248476495,
                                        -1406631934, 333123472) != 0);
                                comment.setSelectedIndex(item.optInt(StringEncrypt.r(new int[]{14965, 33542, 18468,
                                        7999, 56905, 36446, 28883, 14341, 62004, 38250}, 352576479), 0));
                                getComments(CommentPanel.this).add(comment);
                            }
                        }
                        // Copied before any sorting so that allComments keeps server order for
                        // refreshSortedList.
                        setAllComments(CommentPanel.this, new ArrayList(getComments(CommentPanel.this)));
                        // Only a pull-to-refresh resets the sort mode, through setSortMode with a
                        // fixed value, and runs the refresh callback so the caller can react.
                        if (JniBridge.ji(isRefresh ? 1 : 0, 634544655, -2078462130, 1414987676) != 0) {
                            CommentPanel.this.setSortMode(StringEncrypt.r(new int[]{14955, 33538, 18464, 7990, 56899,
                                    36457}, 352576479));
                            if (JniBridge.jo(getRefreshCallback(CommentPanel.this), 1381395467, 2132058133,
                                    -656703805) != null) {
                                getRefreshCallback(CommentPanel.this).run();
                            }
                        }
                        // Sorting in place happens only when the mode equals one fixed value and
                        // the list passes the size check against 1; sortComments itself does
                        // nothing below two entries.
                        if (JniBridge.ji(StringEncrypt.r(new int[]{14959, 33548, 18464}, 352576479)
                                .equals(getSortMode(CommentPanel.this)) ? 1 : 0, -1189856520, 1781728085, 650021744) != 0
                                && JniBridge.jo(getComments(CommentPanel.this), -1667823944, -1191219786, -772679213)
                                != null
                                && !JniBridge.jle(getComments(CommentPanel.this).size(), 1, 1477375355, -1000142566,
                                1777618620)) {
                            sortCommentList(CommentPanel.this, getComments(CommentPanel.this));
                        }
                        int targetIndex;
                        // The target search runs only after a submit set loaded and the new list
                        // is non-empty; otherwise targetIndex stays -1 and nothing scrolls.
                        if (JniBridge.ji(isLoaded(CommentPanel.this) ? 1 : 0, -1349829516, -1575740325, -133786894)
                                != 0
                                && JniBridge.jo(getComments(CommentPanel.this), -1185157733, -1680166604, -686231950)
                                != null
                                && JniBridge.ji(getComments(CommentPanel.this).isEmpty() ? 1 : 0, -347400992,
                                -438664980, -83351855) == 0) {
                            targetIndex = findTargetIndex(CommentPanel.this);
                            // The highlight position is set before submitList, so the target row
                            // is already highlighted when it is bound.
                            if (targetIndex >= 0 && JniBridge.jo(getAdapter(CommentPanel.this), -1362430933,
                                    -1064484120, -1679948770) != null) {
                                getAdapter(CommentPanel.this).setHighlightPosition(targetIndex);
                            }
                        } else {
                            targetIndex = -1;
                        }
                        // Fires a separate reply-preview request now; its response arrives later
                        // and patches rows in whatever list is current then.
                        refreshReplyPreviews(CommentPanel.this);
                        if (JniBridge.jo(getAdapter(CommentPanel.this), -2009649128, 926345250, 1251502823) != null) {
                            getAdapter(CommentPanel.this).submitList(getComments(CommentPanel.this));
                        }
                        CommentPanel.this.updateEmptyView();
                        // The count is read from the longer field name, falling back to the
                        // shorter one and then to 0; a count of 0 shows the plain tab text.
                        int commentCount = response.optInt(StringEncrypt.r(new int[]{14963, 33548, 18464, 7986, 56924,
                                36426, 28885, 14340, 62002, 38220, 21382, 6593, 44929, 60707, 16314, 24766}, 352576479),
                                response.optInt(StringEncrypt.r(new int[]{14963, 33548, 18464, 7986, 56924}, 352576479),
                                0));
                        CommentPanel.this.updateCommentCount(commentCount);
                        // The target state is cleared only once the target is found. If it is
                        // missing, loaded stays set and the next load searches again.
                        if (targetIndex >= 0) {
                            setLoaded(CommentPanel.this, false);
                            setTargetId(CommentPanel.this, null);
                            setTargetName(CommentPanel.this, null);
                            int scrollTarget = targetIndex;
                            // The scroll is posted to the recycler so it runs after the submitted
                            // list has been laid out and the target row can exist.
                            getRecyclerView(CommentPanel.this).post(() -> {
                                scrollToPosition(scrollTarget);
                            });
                        }
                    } else {
                        triggerReset(CommentPanel.this);
                    }
                    if (JniBridge.jo(getLoadingBar(CommentPanel.this), -536524133, -1044582688, -736094554) != null) {
                        // The visibility value comes from ConstEncrypt; the same call appears on
                        // the success, error and failure paths.
                        getLoadingBar(CommentPanel.this).setVisibility(ConstEncrypt.a(195271518, -29742709));
                    }
                    stopRefreshing(CommentPanel.this);
                } catch (Exception e) {
                    // Logs the exception message with a fixed prefix, then clears the list as for
                    // a non-success code.
                    Logger2.log(StringEncrypt.r(new int[]{26791, 3102, 50064, 38121, 34561, 824, 28806, 14416},
                            352576479) + e.getMessage());
                    triggerReset(CommentPanel.this);
                    if (JniBridge.jo(getLoadingBar(CommentPanel.this), -1521456426, 1069296835, 1870001352) != null) {
                        getLoadingBar(CommentPanel.this).setVisibility(ConstEncrypt.a(-27014604, 200964321));
                    }
                    stopRefreshing(CommentPanel.this);
                }
            }

            // Shared clean-up for a failed request: empty list and zero count, progress bar
            // hidden, refresh indicator stopped.
            private void hideLoadingState() {
                triggerReset(CommentPanel.this);
                if (JniBridge.jo(getLoadingBar(CommentPanel.this), -266116023, -118020014, -45220154) != null) {
                    getLoadingBar(CommentPanel.this).setVisibility(ConstEncrypt.a(1920338729, -2014332420));
                }
                stopRefreshing(CommentPanel.this);
            }

            // Animates the target row, then resets the adapter highlight to -1, so the new comment
            // is marked only until this animation starts.
            private void scrollToPosition(int position) {
                ItemAnimations.scaleInPosition(getRecyclerView(CommentPanel.this), position);
                if (JniBridge.jo(getAdapter(CommentPanel.this), 978812225, -333584709, 601041191) != null) {
                    getAdapter(CommentPanel.this).setHighlightPosition(-1);
                }
            }
        });
    }

    /**
     * Installs a new empty list and drops allComments, so refreshSortedList has nothing to rebuild
     * from until the next successful load; the tab falls back to the text for a zero count.
     */
    public final void resetComments() {
        comments = new ArrayList();
        allComments = null;
        if (JniBridge.jo(adapter, -1684992513, -260785613, -1636039407) != null) {
            adapter.submitList(comments);
        }
        updateEmptyView();
        updateCommentCount(0);
    }

    /**
     * The empty view becomes visible when comments is null or empty; otherwise it gets a
     * visibility value from ConstEncrypt.
     */
    public void updateEmptyView() {
        if (JniBridge.jo(emptyView, 1174024783, 575175808, -1842611182) == null) {
            return;
        }
        if (JniBridge.jo(comments, -492593715, -1966772477, -1644216301) != null
                && JniBridge.ji(comments.isEmpty() ? 1 : 0, 203573443, -72075428, 34590018) == 0) {
            emptyView.setVisibility(ConstEncrypt.a(1270665470, -1104846293));
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A positive count appends a formatted number to a fixed prefix, for example 12 becomes the
     * prefix plus the formatted 12. Zero or a negative count shows the base text alone.
     */
    public void updateCommentCount(int count) {
        if (JniBridge.jo(commentTab, 186121508, -298351918, 280612139) == null) {
            return;
        }
        String base = StringEncrypt.r(new int[]{16803, 63673}, 764378523);
        String text = count > 0
                ? StringEncrypt.r(new int[]{16803, 63673, 47124}, 764378523)
                + String.format(StringEncrypt.r(new int[]{51778, 29491, 47110, 61271}, 764378523), Integer.valueOf(count))
                : base;
        commentTab.setText(text);
    }

    /**
     * The position is checked against the current comments size first. The view id then picks the
     * action; the like icon and the like count both trigger a like.
     */
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (JniBridge.jo(comments, 1412295857, 1336190596, -300877592) != null
                && JniBridge.jlt(position, comments.size(), 983494729, -1535467549, 1803410807)) {
            Comment comment = (Comment) comments.get(position);
            int id = view.getId();
            if (JniBridge.jeq(id, R.id.iv_comment_like, 363823071, 1477917242, -1205733576)
                    || JniBridge.jeq(id, R.id.tv_comment_like_count, 2072526480, -1623759214, 287763167)) {
                likeComment(comment.getCommentId(), position);
            }
            if (JniBridge.jeq(id, R.id.iv_comment_delete, -1538317921, -249224047, -1594640429)) {
                showDeleteConfirm(comment.getCommentId(), position);
            }
            if (JniBridge.jeq(id, R.id.tv_comment_reply, 199744832, 1788302755, -1796654530)) {
                // Replying needs a logged-in user with a non-empty device model; otherwise a toast
                // is shown and no dialog opens.
                if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -344496494, 844412044, 750411971) == 0
                        || JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 974907895, -126652924,
                        938554670) != 0) {
                    Toast.makeText(activity, StringEncrypt.r(new int[]{16784, 8779, 52815, 45158}, 764378523), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                openReplyDialog(comment);
            }
            if (JniBridge.jeq(id, R.id.ll_reply_preview, 711041932, 796616700, -259819859)) {
                // Tapping the reply preview opens the same dialog as the reply button, with the
                // same login requirement.
                if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -2110477487, -1027086400, -1251279284) != 0
                        && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 1157481312, -1580986738,
                        278953779) == 0) {
                    openReplyDialog(comment);
                    return;
                }
                Toast.makeText(activity, StringEncrypt.r(new int[]{16784, 8779, 52815, 45158}, 764378523), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * After a zero status, reloads with isRefresh set, which resets the sort mode and runs the
     * refresh callback when the response is parsed.
     */
    public final void onRefresh(PullDownRefreshLayout refreshLayout) {
        int x = JniBridge.x(-1188359396);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        loadComments(true);
    }

    /**
     * Tapping the overlay background cancels the pending delete just like the cancel button.
     */
    public final void onDeleteDismissClick(View view) {
        clearPendingDelete();
    }

    /**
     * The id and position are copied before clearPendingDelete resets them to -1; a negative value
     * in either means nothing was pending and no request is sent.
     */
    public final void onDeleteConfirmClick(View view) {
        int commentId = this.pendingRow;
        int position = this.pendingPosition;
        clearPendingDelete();
        if (commentId >= 0 && position >= 0) {
            deleteReply(commentId, position);
        }
    }

    public final void onDeleteCancelClick(View view) {
        clearPendingDelete();
    }

    /**
     * The overlay and its buttons are looked up in the whole activity layout. Without an attached
     * activity no listeners are set and the overlay cannot be dismissed by taps.
     */
    public final void bindDialogButtons() {
        if (JniBridge.jo(activity, 1810408587, 2089745601, -486544745) != null) {
            deleteConfirmView = activity.findViewById(R.id.ll_comment_delete_confirm);
            if (JniBridge.jo(deleteConfirmView, 2039921617, 580193192, -1365638492) != null) {
                deleteConfirmView.setOnClickListener(clicked -> {
                    onDeleteDismissClick(clicked);
                });
            }
            View cancelView = activity.findViewById(R.id.tv_delete_cancel);
            View confirmView = activity.findViewById(R.id.tv_delete_confirm);
            if (JniBridge.jo(cancelView, -1480002903, 1961081178, 649263406) != null) {
                cancelView.setOnClickListener(clicked -> {
                    onDeleteCancelClick(clicked);
                });
            }
            if (JniBridge.jo(confirmView, 89477510, -1847333609, 1630473804) != null) {
                confirmView.setOnClickListener(clicked -> {
                    onDeleteConfirmClick(clicked);
                });
            }
        }
    }

    /**
     * Opens the reply dialog only when several checks all pass: the activity is attached and not
     * finishing, and the comment id passes its check. The comment key must also be non-empty, and
     * the activity must pass the FragmentActivity check that the cast needs. Otherwise it does
     * nothing.
     */
    public final void openReplyDialog(Comment comment) {
        int x = JniBridge.x(250234518);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.jo(activity, 895918280, 2107473997, -1117613480) != null
                && JniBridge.ji(activity.isFinishing() ? 1 : 0, -700234923, -318648060, -824500084) == 0
                && JniBridge.ji(comment.getCommentId(), -754965482, -815443944, -369309997) != 0
                && JniBridge.ji(TextUtils.isEmpty(getTrimmedSource()) ? 1 : 0, -125189764, -77396513, -160205186) == 0
                && JniBridge.ji(JniBridge.i(activity, FragmentActivity.class) ? 1 : 0, 1500752497, 1316077343,
                -493115469) != 0) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            CommentDetailDialog dialog = CommentDetailDialog.newInstance(comment);
            // A delete from inside the dialog reports the affected comment id to onCommentDeleted.
            dialog.setOnDeleteListener(deleteCommentId -> {
                onCommentDeleted(deleteCommentId);
            });
            // Shown through the support fragment manager under a fixed tag string.
            dialog.show(fragmentActivity.getSupportFragmentManager(),
                    StringEncrypt.r(new int[]{51716, 29548, 47193, 61278, 11829, 32275, 32936, 51279, 606, 25883, 41975,
                    59824, 24548, 7494}, 764378523));
        }
    }

    /**
     * Starts a single-id request through requestDeleteComment and a full reload at the same time;
     * the two responses can arrive in either order.
     */
    public final void onCommentDeleted(int deleteCommentId) {
        requestDeleteComment(deleteCommentId);
        reloadComments();
    }

    /**
     * Sends the action with the device model and comment id after checking position against
     * comments. On a success code the row is animated out, and deleteAt then removes it in the
     * animation's completion callback.
     */
    public final void deleteReply(int commentId, int position) {
        if (JniBridge.jo(comments, -957575913, -113698927, -900978597) != null
                && JniBridge.jlt(position, comments.size(), -1353797807, -525668761, -1166150677)) {
            new ApiClient().submitActionAsync(AppSettings.deviceModel, commentId, new ApiClient.ResultListener() {
                @Override
                public void onSuccess(String raw, String ok) {
                    if (JniBridge.jo(getActivity(CommentPanel.this), -805028976, 1395213919, 1991560978) == null) {
                        return;
                    }
                    getActivity(CommentPanel.this).runOnUiThread(() -> {
                        handleDeleteResponse(raw, position);
                    });
                }

                @Override
                public void fail(int rc, String msg) {
                    int x1 = JniBridge.x1(2020476837);
                    if (x1 != 0) {
                        if (x1 != 1) {
                            if (x1 != 2) {
                                if (x1 != 3) {
                                    NonInstantiable.raise();
                                    return;
                                }
                                UnsupportedHelper.raise();
                                return;
                            }
                            StateTwoHandler.raise();
                            return;
                        }
                        RuntimeThrower.raise();
                        return;
                    }
                    if (JniBridge.jo(getActivity(CommentPanel.this), -422560003, -2073059274, -1759106026) != null) {
                        getActivity(CommentPanel.this).runOnUiThread(() -> {
                            showDeleteFailed();
                        });
                    }
                }

                // Reads code and message with defaults; a non-success code shows the server
                // message, or the default text when it is missing, and keeps the row.
                public final void handleDeleteResponse(String raw, int position) {
                    try {
                        JSONObject response = new JSONObject(raw);
                        int code = response.optInt(StringEncrypt.r(new int[]{32794, 14706, 62030, 42312}, 886083305),
                                ConstEncrypt.a(-1898868530, 2068325351));
                        String message = response.optString(StringEncrypt.r(new int[]{32788, 14702, 62029}, 886083305),
                                StringEncrypt.r(new int[]{53849, 44921, 43803, 10248}, 886083305));
                        if (JniBridge.jeq(code, ConstEncrypt.a(-1974995899, 2145273424), -745489051, 1868250480,
                                1230123720)) {
                            // The comment is read at the position recorded when the action
                            // started, so it is the object passed on for the allComments cleanup.
                            Comment removed = (Comment) getComments(CommentPanel.this).get(position);
                            // The removal runs in the completion callback, after the row
                            // animation; the last argument is passed as null.
                            ItemAnimations.animatePosition(getActivity(CommentPanel.this),
                                    getRecyclerView(CommentPanel.this), position, () -> {
                                        restoreDeleteItem(position, removed);
                                    }, null);
                            return;
                        }
                        Toast.makeText(getActivity(CommentPanel.this), message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Logger2.log(StringEncrypt.r(new int[]{53849, 44921, 31214, 11927, 15743, 47430, 51960, 33326},
                                886083305) + e.getMessage());
                        Toast.makeText(getActivity(CommentPanel.this),
                                StringEncrypt.r(new int[]{53849, 44921, 43803, 10248, 39746, 49044, 23311, 2523},
                                886083305), Toast.LENGTH_SHORT).show();
                    }
                }

                // After the status check, removes the row through removeCommentAt, which calls
                // deleteAt.
                public final void restoreDeleteItem(int position, Comment removed) {
                    int x2 = JniBridge.x2(2124174812);
                    if (x2 != 0) {
                        if (x2 != 1) {
                            if (x2 != 2) {
                                if (x2 != 3) {
                                    NonInstantiable.raise();
                                    return;
                                }
                                UnsupportedHelper.raise();
                                return;
                            }
                            StateTwoHandler.raise();
                            return;
                        }
                        RuntimeThrower.raise();
                        return;
                    }
                    removeCommentAt(CommentPanel.this, position, removed);
                }

                private void showDeleteFailed() {
                    int x1 = JniBridge.x1(1425562076);
                    if (x1 != 0) {
                        if (x1 != 1) {
                            if (x1 != 2) {
                                if (x1 != 3) {
                                    NonInstantiable.raise();
                                    return;
                                }
                                UnsupportedHelper.raise();
                                return;
                            }
                            StateTwoHandler.raise();
                            return;
                        }
                        RuntimeThrower.raise();
                        return;
                    }
                    Toast.makeText(getActivity(CommentPanel.this),
                            StringEncrypt.r(new int[]{2958, 21855, 43803, 10248}, 886083305), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests data for this one comment id; on a success code the data object goes to
     * applyReplyPreviews, and failures or parse errors only log.
     */
    public final void requestDeleteComment(int deleteCommentId) {
        if (JniBridge.jo(comments, 1017441673, -273727826, 647127546) != null
                && JniBridge.jo(activity, -713129622, 1673177457, 1130207942) != null) {
            new ApiClient().fetchByCodeAsync(String.valueOf(deleteCommentId), new ApiClient.ResultListener() {
                @Override
                public void onSuccess(String raw, String ok) {
                    if (JniBridge.jo(getActivity(CommentPanel.this), -584437796, -1544515499, -1958539948) == null) {
                        return;
                    }
                    getActivity(CommentPanel.this).runOnUiThread(() -> {
                        handleDeleteRequest(raw);
                    });
                }

                @Override
                public void fail(int rc, String msg) {
                }

                private void handleDeleteRequest(String raw) {
                    int x1 = JniBridge.x1(837795427);
                    if (x1 != 0) {
                        if (x1 != 1) {
                            if (x1 != 2) {
                                if (x1 != 3) {
                                    NonInstantiable.raise();
                                    return;
                                }
                                UnsupportedHelper.raise();
                                return;
                            }
                            StateTwoHandler.raise();
                            return;
                        }
                        RuntimeThrower.raise();
                        return;
                    }
                    try {
                        JSONObject response = new JSONObject(raw);
                        // Success is decided by a code compared with a ConstEncrypt value, the
                        // same pattern as the other handlers.
                        if (JniBridge.jeq(response.optInt(StringEncrypt.r(new int[]{40249, 9297, 61293, 47211},
                                498565303), ConstEncrypt.a(902762429, -1068057452)),
                                ConstEncrypt.a(825895005, -995911096), 138307171, 1457988895, -1421807199)) {
                            JSONObject data = response.optJSONObject(StringEncrypt.r(new int[]{40254, 9311, 61309,
                                    47215}, 498565303));
                            if (JniBridge.jo(data, 954538074, -263148350, 1026295365) != null) {
                                applyReplyJson(CommentPanel.this, data);
                            }
                        }
                    } catch (Exception e) {
                        Logger2.log(StringEncrypt.r(new int[]{53101, 16782, 47575, 57603, 7197, 18990, 36560, 4616,
                                21821, 12899}, 498565303) + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Collects the id of every comment whose id passes the check, joined by a one-character
     * separator. For ids 5, 0 and 9 with 0 skipped, the string is 5, the separator, then 9. No
     * request is made when nothing was collected.
     */
    public final void loadReplyPreviews() {
        if (JniBridge.jo(comments, -697637335, 394344545, 879914133) != null
                && JniBridge.jo(activity, -503604540, 725161449, 1062944240) != null) {
            StringBuilder ids = new StringBuilder();
            Iterator iterator = comments.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2035834916, 1419033936, -665489495) != 0) {
                Comment comment = (Comment) iterator.next();
                if (JniBridge.ji(comment.getCommentId(), -357570951, 1396189041, 1276015573) != 0) {
                    if (ids.length() > 0) {
                        ids.append(StringEncrypt.r(new int[]{51787}, 764378523));
                    }
                    ids.append(comment.getCommentId());
                }
            }
            if (JniBridge.ji(ids.length(), 1246557500, -251359978, 1322371831) != 0) {
                new ApiClient().fetchByCodeAsync(ids.toString(), new ApiClient.ResultListener() {
                    // After a zero status, parses the response; a success code passes its data
                    // object to applyReplyPreviews, and errors are only logged, leaving rows as
                    // they were.
                    private void handlePreviewResponse(String raw) {
                        int x = JniBridge.x(1336258833);
                        if (x != 0) {
                            if (x != 1) {
                                if (x != 2) {
                                    if (x != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        try {
                            JSONObject response = new JSONObject(raw);
                            if (JniBridge.jeq(response.optInt(StringEncrypt.r(new int[]{37557, 11229, 57569, 47079},
                                    1688273116), ConstEncrypt.a(846902258, -941424421)),
                                    ConstEncrypt.a(431179565, -332729032), -571873215, -223518774, -623049386)) {
                                JSONObject data = response.optJSONObject(StringEncrypt.r(new int[]{37554, 11219, 57585,
                                        47075}, 1688273116));
                                if (JniBridge.jo(data, 324013484, -1332063046, 1448340427) != null) {
                                    applyReplyJson(CommentPanel.this, data);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{61615, 47741, 25394, 58452, 8255, 32705, 48413, 62415,
                                    954, 45290, 64264, 45376}, 1688273116) + e.getMessage());
                        }
                    }

                    // Failures are ignored, so rows just keep their previous reply previews.
                    @Override
                    public void fail(int rc, String msg) {
                    }

                    @Override
                    public void onSuccess(String raw, String ok) {
                        int x = JniBridge.x(-1172414810);
                        if (x != 0) {
                            if (x != 1) {
                                if (x != 2) {
                                    if (x != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        if (JniBridge.jo(getActivity(CommentPanel.this), 1000813456, 1356766592, -1629479731) == null) {
                            return;
                        }
                        getActivity(CommentPanel.this).runOnUiThread(() -> {
                            handlePreviewResponse(raw);
                        });
                    }
                });
            }
        }
    }

    /**
     * Needs a logged-in user with a device model, and a position that passes the check against
     * comments. The Comment is captured at tap time, so the response updates that object even if
     * the list is replaced meanwhile.
     */
    public void likeComment(int commentId, int position) {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1657111802, 75338732, 1826511415) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 111779646, 9797601, -207269374)
                == 0) {
            if (JniBridge.jo(comments, -315987745, 1050554680, 640543546) != null
                    && JniBridge.jlt(position, comments.size(), -498668884, 1955143432, 1666598777)) {
                Comment comment = (Comment) comments.get(position);
                new ApiClient().uploadIndexedAsync(AppSettings.deviceModel, commentId, new ApiClient.ResultListener() {
                    @Override
                    public void onSuccess(String raw, String ok) {
                        if (JniBridge.jo(getActivity(CommentPanel.this), 526969787, -518688769, 199505561) == null) {
                            return;
                        }
                        getActivity(CommentPanel.this).runOnUiThread(() -> {
                            handleLikeResponse(raw, comment, position);
                        });
                    }

                    @Override
                    public void fail(int rc, String msg) {
                        int x = JniBridge.x(-1331359824);
                        if (x != 0) {
                            if (x != 1) {
                                if (x != 2) {
                                    if (x != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        if (JniBridge.jo(getActivity(CommentPanel.this), -227525432, -2093567447, -2065744836) != null) {
                            getActivity(CommentPanel.this).runOnUiThread(() -> {
                                showLikeFailed();
                            });
                        }
                    }

                    // A success code sets the liked flag and count on the captured comment and
                    // rebinds its row with the flag as payload. When the comment ends up liked,
                    // the raw response is passed to ConfigHelper. Other codes toast the server
                    // message.
                    public final void handleLikeResponse(String raw, Comment comment, int position) {
                        int x1 = JniBridge.x1(331920253);
                        if (x1 != 0) {
                            if (x1 != 1) {
                                if (x1 != 2) {
                                    if (x1 != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        try {
                            JSONObject response = new JSONObject(raw);
                            int code = response.optInt(StringEncrypt.r(new int[]{16527, 63975, 13019, 26077},
                                    2079847902), ConstEncrypt.a(-738527757, 644040410));
                            String message = response.optString(StringEncrypt.r(new int[]{16513, 63995, 13016},
                                    2079847902), StringEncrypt.r(new int[]{9249, 46804, 27534, 59549}, 2079847902));
                            if (JniBridge.jeq(code, ConstEncrypt.a(-123607877, 221796014), -1540156454, -1572619576,
                                    -202826801)) {
                                // Without the field in the response the like state is toggled.
                                boolean liked = response.optBoolean(StringEncrypt.r(new int[]{16517, 63995, 13043,
                                        26065, 42160, 62611, 2611}, 2079847902),
                                        JniBridge.ji(comment.isLiked() ? 1 : 0, 1253999194, 764202454, -1834222255)
                                        == 0);
                                // A missing count keeps the current count, so the number shown
                                // only changes when the server sends one.
                                int likeCount = response.optInt(StringEncrypt.r(new int[]{16512, 63969, 13012, 26077,
                                        42152}, 2079847902), comment.getLikeCount());
                                comment.setLiked(liked);
                                comment.setLikeCount(likeCount);
                                // Uses the position from tap time; if the list changed since, a
                                // different row may be rebound.
                                getAdapter(CommentPanel.this).notifyItemChanged(position, Boolean.valueOf(liked));
                                if (JniBridge.ji(liked ? 1 : 0, 1060939654, -1883456939, 1159311118) != 0) {
                                    ConfigHelper.applyConfig(getActivity(CommentPanel.this), raw);
                                }
                                return;
                            }
                            Toast.makeText(getActivity(CommentPanel.this), message, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{12373, 29910, 22130, 10980, 65002, 31187, 2669, 17083},
                                    2079847902) + e.getMessage());
                            Toast.makeText(getActivity(CommentPanel.this),
                                    StringEncrypt.r(new int[]{9249, 46804, 27534, 59549, 23511, 32513, 39834, 51534},
                                    2079847902), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // After the status check, shows a fixed toast for a failed like request; the
                    // comment is not changed.
                    private void showLikeFailed() {
                        int x2 = JniBridge.x2(-585198556);
                        if (x2 != 0) {
                            if (x2 != 1) {
                                if (x2 != 2) {
                                    if (x2 != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        Toast.makeText(getActivity(CommentPanel.this),
                                StringEncrypt.r(new int[]{51995, 38346, 27534, 59549}, 2079847902), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Returns after a valid or invalid position alike; the toast below is only for users
            // who are not logged in.
            return;
        }
        Toast.makeText(activity, StringEncrypt.r(new int[]{16784, 8779, 52815, 45158}, 764378523), Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the id and position, shows the overlay and tints the row; an out-of-range position
     * leaves everything untouched.
     */
    public void showDeleteConfirm(int commentId, int position) {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 966505743, 278387719, -594158635) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -948597408, -449479459, -673627296)
                == 0) {
            if (JniBridge.jo(comments, -1903809923, 1497654678, 576453942) != null
                    && JniBridge.jlt(position, comments.size(), -1087600982, -631799441, -1864190696)) {
                pendingRow = commentId;
                pendingPosition = position;
                if (JniBridge.jo(deleteConfirmView, 1195789206, 1768034743, -608311044) != null) {
                    deleteConfirmView.setVisibility(View.VISIBLE);
                }
                highlightPosition(position);
            }
            return;
        }
        Toast.makeText(activity, StringEncrypt.r(new int[]{16784, 8779, 52815, 45158}, 764378523), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets both pending values to -1, hides the overlay with a ConstEncrypt visibility value and
     * removes the row tint.
     */
    public void clearPendingDelete() {
        pendingRow = -1;
        pendingPosition = -1;
        if (JniBridge.jo(deleteConfirmView, 166137166, -923707452, 881846359) != null) {
            deleteConfirmView.setVisibility(ConstEncrypt.a(1215384969, -1108803748));
        }
        clearHighlight();
    }

    /**
     * Clears the previous tint first, so at most one row is tinted. A row that is not currently
     * laid out has no view holder and is not tinted.
     */
    public final void highlightPosition(int position) {
        clearHighlight();
        if (JniBridge.jo(commentRecycler, 1928256, 2017499400, -1916516459) != null) {
            RecyclerView.ViewHolder holder = commentRecycler.findViewHolderForAdapterPosition(position);
            if (JniBridge.jo(holder, -39118440, -1525281958, -1390108641) != null) {
                highlightedView = holder.itemView;
                // The color comes from ConstEncrypt.
                highlightedView.setBackgroundColor(ConstEncrypt.a(2070469854, -1811011001));
            }
        }
    }

    public final void clearHighlight() {
        if (JniBridge.jo(highlightedView, 415898224, 1311757048, -1552123307) != null) {
            // The background is not restored to whatever the row had before.
            highlightedView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            highlightedView = null;
        }
    }

    /**
     * Runs only with an input field, a send button, an activity and no submit in flight. It then
     * checks, in order, non-empty text, login, the text filter and the source key, showing a toast
     * and returning on the first that fails. The key is normalized as in loadComments.
     */
    public void submitComment() {
        if (JniBridge.jo(inputEditText, 1627091656, -1771343526, 50966863) != null
                && JniBridge.jo(sendButton, 618953635, -2141806476, 1361799434) != null
                && JniBridge.jo(activity, -1371200863, 1578902255, 96514707) != null
                && JniBridge.ji(submitting ? 1 : 0, -2126257863, -1660330499, -372044263) == 0) {
            Editable content = inputEditText.getText();
            // Throws when the field returns no Editable, instead of sending an empty comment.
            Objects.requireNonNull(content);
            String commentText = content.toString().trim();
            if (JniBridge.ji(commentText.isEmpty() ? 1 : 0, 1981892430, -1271879130, 931684277) != 0) {
                Toast.makeText(activity,
                        StringEncrypt.r(new int[]{16784, 64656, 59729, 25847, 42474, 12280, 56165}, 764378523), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 398135657, -187594406, 385034990) != 0
                    && JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -2102919554, 170975063,
                    2098107380) == 0) {
                if (JniBridge.ji(TextInputValidator.isBlocked(commentText) ? 1 : 0, -271515797, 1782444907, 1886699229)
                        != 0) {
                    Toast.makeText(activity,
                            StringEncrypt.r(new int[]{46054, 6241, 60389, 32562, 41941, 60035, 58233}, 764378523), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String sourceText = JniBridge.jo(sourceProvider, 1401862639, -125953677, 1583944257) != null
                        ? sourceProvider.getSourceText() : null;
                if (JniBridge.ji(TextUtils.isEmpty(sourceText) ? 1 : 0, -105507746, -1006873427, -808193490) != 0) {
                    Toast.makeText(activity,
                            StringEncrypt.r(new int[]{17313, 60306, 63445, 36700, 47945, 62866}, 764378523), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Set before the request, together with the disabled button, so repeated taps are
                // ignored until a handler resets it.
                submitting = true;
                sendButton.setText(StringEncrypt.r(new int[]{51758, 29517, 47219}, 764378523));
                sendButton.setEnabled(false);
                String replaceAll = sourceText.trim()
                        .replaceAll(StringEncrypt.r(new int[]{60012}, 764378523),
                        StringEncrypt.r(new int[0], 764378523));
                // The device model is read once here and sent with the key and the trimmed text.
                String deviceModel = AppSettings.deviceModel;
                new ApiClient().submitFourFieldsAsync(deviceModel, replaceAll, commentText,
                        new ApiClient.ResultListener() {
                    // Re-enables the button with its normal label and clears the flag, so the user
                    // can retry, then shows a fixed toast.
                    private void showSubmitFailed() {
                        setSubmitting(CommentPanel.this, false);
                        if (JniBridge.jo(getSendButton(CommentPanel.this), 729516812, -1345921927, 1898243496) != null) {
                            getSendButton(CommentPanel.this).setText(StringEncrypt.r(new int[]{46923, 52735},
                                    -331823812));
                            getSendButton(CommentPanel.this).setEnabled(true);
                        }
                        Toast.makeText(getActivity(CommentPanel.this),
                                StringEncrypt.r(new int[]{28525, 12732, 53240, 19691}, -331823812), Toast.LENGTH_SHORT).show();
                    }

                    // Resets the flag and button before parsing, so they recover on every outcome,
                    // including a parse error. A success code clears the input, hides the
                    // keyboard, records the target and reloads.
                    private void handleSubmitResponse(String raw, String normalized) {
                        int x = JniBridge.x(1711825200);
                        if (x != 0) {
                            if (x != 1) {
                                if (x != 2) {
                                    if (x != 3) {
                                        NonInstantiable.raise();
                                        return;
                                    }
                                    UnsupportedHelper.raise();
                                    return;
                                }
                                StateTwoHandler.raise();
                                return;
                            }
                            RuntimeThrower.raise();
                            return;
                        }
                        setSubmitting(CommentPanel.this, false);
                        if (JniBridge.jo(getSendButton(CommentPanel.this), 1638057575, -1468907670, 1011436496)
                                != null) {
                            getSendButton(CommentPanel.this).setText(StringEncrypt.r(new int[]{46923, 52735},
                                    -331823812));
                            getSendButton(CommentPanel.this).setEnabled(true);
                        }
                        try {
                            JSONObject response = new JSONObject(raw);
                            int code = response.optInt(StringEncrypt.r(new int[]{58617, 23953, 38573, 49579},
                                    -331823812), ConstEncrypt.a(762942001, -656400104));
                            String defaultMsg = response.optString(StringEncrypt.r(new int[]{58615, 23949, 38574},
                                    -331823812), StringEncrypt.r(new int[]{46923, 52735, 53240, 19691}, -331823812));
                            boolean isSuccess = JniBridge.jeq(code, ConstEncrypt.a(2091250926, -1992538373),
                                    -748791099, -197939844, -755743388);
                            if (!isSuccess) {
                                Toast.makeText(getActivity(CommentPanel.this), defaultMsg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (JniBridge.jo(getInputEditText(CommentPanel.this), -145434832, 551205391, 571989986)
                                    != null) {
                                getInputEditText(CommentPanel.this).setText(StringEncrypt.r(new int[0], -331823812));
                                triggerDismissInput(CommentPanel.this);
                            }
                            // Marks that the next load should search for the new comment.
                            setLoaded(CommentPanel.this, true);
                            // Remember the new comment by id if returned, else by its text, to find it after reload.
                            try {
                                JSONObject data = response.optJSONObject(StringEncrypt.r(new int[]{58622, 23967, 38589,
                                        49583}, -331823812));
                                if (JniBridge.jo(data, 1325259117, 1724397689, -575908919) != null
                                        && JniBridge.ji(data.has(StringEncrypt.r(new int[]{58611, 23962}, -331823812))
                                        ? 1 : 0, -1922700258, -1562870499, -635165730) != 0) {
                                    // An id of 0 is stored as-is and later treated as no id, so
                                    // indexOfTarget moves on to the text match, which is off here
                                    // because targetName is null.
                                    setTargetId(CommentPanel.this,
                                            data.optInt(StringEncrypt.r(new int[]{58611, 23962}, -331823812), 0));
                                    setTargetName(CommentPanel.this, null);
                                } else {
                                    setTargetId(CommentPanel.this, null);
                                    // Falls back to the trimmed text that was sent, matched later
                                    // against comment content.
                                    setTargetName(CommentPanel.this, normalized);
                                }
                            } catch (Exception e) {
                                setTargetId(CommentPanel.this, null);
                                setTargetName(CommentPanel.this, normalized);
                            }
                            // Uses a plain reload, so the current sort mode is kept while the
                            // target is searched for.
                            CommentPanel.this.reloadComments();
                            // Passes the full raw response to ConfigHelper after the reload has
                            // started.
                            ConfigHelper.applyConfig(getActivity(CommentPanel.this), raw);
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{46923, 52735, 7437, 19060, 22940, 56741, 44571, 59085},
                                    -331823812) + e.getMessage());
                            Toast.makeText(getActivity(CommentPanel.this),
                                    StringEncrypt.r(new int[]{28525, 12732, 53240, 19691}, -331823812), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(int rc, String msg) {
                        if (JniBridge.jo(getActivity(CommentPanel.this), 396585214, 2044203124, -1679635881) == null) {
                            return;
                        }
                        getActivity(CommentPanel.this).runOnUiThread(() -> {
                            showSubmitFailed();
                        });
                    }

                    @Override
                    public void onSuccess(String raw, String ok) {
                        if (JniBridge.jo(getActivity(CommentPanel.this), 1404962687, -299299417, 1208924165) == null) {
                            return;
                        }
                        getActivity(CommentPanel.this).runOnUiThread(() -> {
                            handleSubmitResponse(raw, commentText);
                        });
                    }
                });
                return;
            }
            // Reached when the user is not logged in or has no device model.
            Toast.makeText(activity, StringEncrypt.r(new int[]{16784, 8779, 52815, 45158}, 764378523), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the cached key when non-empty; otherwise it derives the key from the provider with
     * the same trim and replacement. It may return null or an empty string, which openReplyDialog
     * rejects.
     */
    public final String getTrimmedSource() {
        if (JniBridge.ji(TextUtils.isEmpty(trimmedSource) ? 1 : 0, 160941910, -353247893, 385853664) == 0) {
            return trimmedSource;
        }
        String sourceText = JniBridge.jo(sourceProvider, -1909417308, -746517898, -1473764849) != null
                ? sourceProvider.getSourceText() : null;
        if (JniBridge.ji(TextUtils.isEmpty(sourceText) ? 1 : 0, 639800669, -1528164620, 2001807732) == 0) {
            trimmedSource = sourceText.trim()
                    .replaceAll(StringEncrypt.r(new int[]{60012}, 764378523), StringEncrypt.r(new int[0], 764378523));
        }
        return trimmedSource;
    }

    public RecyclerView getCommentRecyclerView() {
        return commentRecycler;
    }

    /**
     * Triggers the refresh layout's feedback call; it is used on every path that ends a load,
     * including the early returns for an empty key.
     */
    public final void finishRefresh() {
        if (JniBridge.jo(refreshLayout, 751080146, 798901054, -154967247) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }

    /**
     * Hides the keyboard for the comment input; does nothing before bindInput.
     */
    public final void dismissInput() {
        if (JniBridge.jo(inputEditText, -486680246, -511907688, -166165745) == null) {
            return;
        }
        hideKeyboard(inputEditText);
    }

    /**
     * The service name comes from a fixed string. The keyboard is hidden only when the view has a
     * window token, but focus is cleared either way.
     */
    public final void hideKeyboard(View view) {
        if (JniBridge.jo(view, 1249186904, 784486887, -1859192990) != null
                && JniBridge.jo(activity, -575194138, -553798172, -153928481) != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringEncrypt.r(new int[]{51726,
                    29549, 47172, 61254, 11812, 32290, 32945, 51317, 590, 25878, 41964, 59829}, 764378523));
            if (JniBridge.jo(imm, -2133439687, 1149744763, 835211167) != null
                    && JniBridge.jo(view.getWindowToken(), -1853073118, 1657935939, 113767356) != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            view.clearFocus();
        }
    }

    /**
     * Rebuilds the displayed list from allComments after the status check, sorting a copy when the
     * mode equals one fixed value. Otherwise comments becomes the same list object as allComments.
     * Nothing happens when allComments is null or empty, for example after resetComments.
     */
    public void refreshSortedList() {
        int x1 = JniBridge.x1(1858345492);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.jo(allComments, -1508034369, -2124763317, -757193431) != null
                && JniBridge.ji(allComments.isEmpty() ? 1 : 0, -1508499964, -11954016, -1396296583) == 0) {
            if (JniBridge.ji(StringEncrypt.r(new int[]{51727, 29548, 47168}, 764378523).equals(sortMode) ? 1 : 0,
                    233356290, 1390861267, -1432890100) != 0) {
                List commentGroups = new ArrayList(allComments);
                sortComments(commentGroups);
                comments = commentGroups;
            } else {
                comments = allComments;
            }
            if (JniBridge.jo(adapter, 941940782, -1241690327, 2017467866) != null) {
                adapter.submitList(comments);
            }
        }
    }

    /**
     * Sorts in place after the status check and leaves lists under two entries alone. List.sort is
     * stable, so ties keep their order, and entries without an id keep their original order at the
     * front. Example by selectedIndex and likes: A(3,1), B(3,7), C(5,0) become C, B, A.
     */
    public final void sortComments(List list) {
        int x = JniBridge.x(1440507460);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.jo(list, -1691606058, -1347520240, -1055135717) != null
                && JniBridge.jge(list.size(), 2, 1997666585, -203132564, 1902918312)) {
            // Entries without an id stay first; the rest is ordered by reply count, then like count.
            List commentGroups = new ArrayList();
            List repliedGroups = new ArrayList();
            Iterator outerIt = list.iterator();
            while (JniBridge.ji(outerIt.hasNext() ? 1 : 0, 482222100, -720596623, 1009451960) != 0) {
                Comment comment = (Comment) outerIt.next();
                if (JniBridge.ji(comment.getCommentId(), -1064009516, -1300709658, -2022339345) == 0) {
                    commentGroups.add(comment);
                    continue;
                }
                repliedGroups.add(comment);
            }
            repliedGroups.sort((Comparator<Comment>) (first, second) -> {
                int cmp = Integer.compare(second.getSelectedIndex(), first.getSelectedIndex());
                if (JniBridge.ji(cmp, 1325176524, -1810909954, 795513071) != 0) {
                    return cmp;
                }
                return Integer.compare(second.getLikeCount(), first.getLikeCount());
            });
            list.clear();
            list.addAll(commentGroups);
            list.addAll(repliedGroups);
        }
    }

    /**
     * Returns 0 for a null or empty list and skips comments whose id fails the check. For each
     * other comment it adds the JniBridge value built from 1 and selectedIndex, with negative
     * indices clamped to 0 first. deleteAt uses the sum for the tab count.
     */
    public final int countReplies(List comments) {
        if (JniBridge.jo(comments, -592578895, 1736239382, 1313385850) != null
                && JniBridge.ji(comments.isEmpty() ? 1 : 0, -826349436, 1207982229, 1931936460) == 0) {
            Iterator it = comments.iterator();
            int count = 0;
            while (JniBridge.ji(it.hasNext() ? 1 : 0, -1087586452, 850943752, 2014139065) != 0) {
                Comment comment = (Comment) it.next();
                if (JniBridge.ji(comment.getCommentId(), 720357502, -692344726, 164483785) == 0) {
                    continue;
                }
                count += JniBridge.f(1, Math.max(0, comment.getSelectedIndex()));
            }
            return count;
        }
        return 0;
    }

    /**
     * Keys of the data object are comment ids as text; each value must be an array of at least two
     * entries, an int and an array of reply objects. A non-numeric key throws
     * NumberFormatException and is skipped along with any other bad entry. The parsed entries are
     * then matched to comments by id.
     */
    public final void applyReplyPreviews(JSONObject data) {
        if (JniBridge.jo(comments, 39570175, 945094642, -812218416) != null
                && JniBridge.jo(data, 412285717, 47551569, -270606951) != null) {
            Map selectedIndexes = new HashMap();
            Map selectedReplies = new HashMap();
            Iterator<String> iterator = data.keys();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -960211775, 2073778278, 1220984442) != 0) {
                String key = iterator.next();
                try {
                    int commentId = Integer.parseInt(key);
                    JSONArray entry = data.optJSONArray(key);
                    if (JniBridge.jo(entry, 139573880, 416538926, -451155573) != null
                            && !JniBridge.jlt(entry.length(), 2, -169065099, -1723450434, -1724658666)) {
                        // A missing first entry reads as 0, and a missing or non-array second
                        // entry leaves the reply list empty.
                        int selectedIndex = entry.optInt(0, 0);
                        JSONArray replyData = entry.optJSONArray(1);
                        List replyList = new ArrayList();
                        if (JniBridge.jo(replyData, 1735440870, -1332491031, 578471890) != null) {
                            for (int i = 0; !JniBridge.jge(i, replyData.length(), -974530481, -622379535, -359180445);
                                    i++) {
                                JSONObject replyItem = replyData.getJSONObject(i);
                                CommentReply comment = new CommentReply();
                                comment.setNickname(replyItem.optString(StringEncrypt.r(new int[]{51721, 29546, 47191,
                                        61272, 11838, 32284, 32945, 51317}, 764378523),
                                        StringEncrypt.r(new int[]{39256, 9998, 52508, 36100}, 764378523)));
                                comment.setContent(replyItem.optString(StringEncrypt.r(new int[]{51716, 29548, 47194,
                                        61255, 11829, 32275, 32936}, 764378523), StringEncrypt.r(new int[0], 764378523)));
                                comment.setReplyToNickname(replyItem.optString(StringEncrypt.r(new int[]{51733, 29542,
                                        47172, 61279, 11817, 32297, 32947, 51294, 595, 25885, 41960, 59839, 24556, 7495,
                                        53210}, 764378523), StringEncrypt.r(new int[0], 764378523)));
                                replyList.add(comment);
                            }
                        }
                        // A later duplicate key for the same id replaces the earlier entry.
                        selectedIndexes.put(commentId, selectedIndex);
                        selectedReplies.put(commentId, replyList);
                    }
                } catch (Exception ex) {
                    // entries that cannot be parsed are skipped
                }
            }
            for (int i = 0; !JniBridge.jge(i, comments.size(), -1942040620, -973837855, -1135405848); i++) {
                Comment comment = (Comment) comments.get(i);
                if (JniBridge.ji(selectedIndexes.containsKey(Integer.valueOf(comment.getCommentId())) ? 1 : 0,
                        -1447995173, 1986295100, 709664570) != 0) {
                    int selectedIndex = (Integer) selectedIndexes.get(comment.getCommentId());
                    List replyList = (List) selectedReplies.get(comment.getCommentId());
                    // Refresh the row when the count changed or replies appear where none were shown.
                    int changed = JniBridge.jeq(selectedIndex, comment.getSelectedIndex(), -1033126723, -1467062707,
                            -1619236819)
                            && (JniBridge.jo(replyList, 962826228, -584609913, 299741870) == null
                            || JniBridge.ji(replyList.isEmpty() ? 1 : 0, -782524198, 775172582, 183903201) != 0
                            || JniBridge.jo(comment.getReplies(), -1743752442, 1162859246, 684069685) != null
                            && JniBridge.ji(comment.getReplies().isEmpty() ? 1 : 0, -444590931, -1922153763,
                            -1653087059) == 0) ? 0 : 1;
                    // Both values are replaced even when no rebind follows. For example, index 2
                    // with replies already shown, updated to index 2 with new replies, changes the
                    // data but does not refresh the row.
                    comment.setSelectedIndex(selectedIndex);
                    comment.setReplies(replyList);
                    if (JniBridge.ji(changed, -112969664, -1370924518, -1567305593) != 0
                            && JniBridge.jo(adapter, -548225990, -2093132511, -1443472442) != null) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Edits the adapter's own item list directly, then makes that list the current comments. The
     * item animator is detached while the change is announced, because the row was already
     * animated out. The range notification rebinds the following rows so their positions stay
     * correct.
     */
    public final void deleteAt(int position, Comment removed) {
        if (JniBridge.jo(adapter, 1860204565, -60879842, 1730594518) != null
                && JniBridge.jo(commentRecycler, 243036326, 948106578, -1016645847) != null) {
            List snapshot = adapter.getItems();
            // An out-of-range position, for example after a reload shortened the list, leaves
            // everything unchanged.
            if (position >= 0 && JniBridge.jlt(position, snapshot.size(), 1128198858, -1087192799, 160792886)) {
                RecyclerView.ItemAnimator animator = commentRecycler.getItemAnimator();
                commentRecycler.setItemAnimator(null);
                snapshot.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, snapshot.size());
                commentRecycler.setItemAnimator(animator);
                comments = snapshot;
                if (JniBridge.jo(removed, -1927213811, 208512375, 1960123047) != null
                        && JniBridge.jo(allComments, -689267298, 29310866, 583798993) != null) {
                    // Removes only the first allComments entry with the same id, so a later
                    // refreshSortedList does not bring the row back.
                    for (int found = 0; !JniBridge.jge(found, allComments.size(), -933630529, 451672738, 657171904);
                            found++) {
                        if (JniBridge.jeq(((Comment) allComments.get(found)).getCommentId(), removed.getCommentId(),
                                1211381194, -1308654110, 206701301)) {
                            allComments.remove(found);
                            break;
                        }
                    }
                }
                updateEmptyView();
                // The tab count is recomputed locally with countReplies instead of taken from the
                // server.
                updateCommentCount(countReplies(snapshot));
            }
        }
    }

    public final int indexOfTarget() {
        if (JniBridge.jo(comments, -1550299728, -448633817, -1287414966) == null) {
            return -1;
        }
        Object target = JniBridge.jo(targetId, -1550882835, -142812458, -1586884634);
        int index = 0;
        // The id match is tried first, and an id of 0 is treated as no id. After that, the text
        // match looks only at comments owned by the current user. The method returns -1 when
        // neither match is found.
        if (target != null && JniBridge.ji(targetId.intValue(), 876999262, 172895613, -879596034) != 0) {
            for (int i = 0; !JniBridge.jge(i, comments.size(), 422075139, 1245776535, -1494162615); i++) {
                if (JniBridge.jeq(((Comment) comments.get(i)).getCommentId(), targetId, 1288492244, -181265691,
                        1281850604)) {
                    return i;
                }
            }
        }
        // The text comparison is exact and case-sensitive against content from the server, so a
        // server-side change to the text leaves the target unfound and loaded still set.
        if (JniBridge.ji(TextUtils.isEmpty(targetName) ? 1 : 0, 107518261, -1783316215, 1715858145) == 0) {
            for (; !JniBridge.jge(index, comments.size(), -1228005568, -904666357, -1992012138); index++) {
                Comment comment = (Comment) comments.get(index);
                if (JniBridge.ji(comment.isOwner() ? 1 : 0, 1669653720, -842153135, 1540396372) != 0
                        && JniBridge.ji(targetName.equals(comment.getContent()) ? 1 : 0, 1761677059, 1875576075,
                        -212617003) != 0) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Static accessors taking the panel as an argument; the anonymous listeners call them instead
     * of touching the fields directly.
     */
    public static String getSortMode(CommentPanel p) {
        return p.sortMode;
    }

    public static boolean isLoaded(CommentPanel p) {
        return p.loaded;
    }

    public static int findTargetIndex(CommentPanel p) {
        return p.indexOfTarget();
    }

    public static void setComments(CommentPanel p, List v) {
        p.comments = v;
    }

    public static RecyclerView getRecyclerView(CommentPanel p) {
        return p.commentRecycler;
    }

    public static Runnable getRefreshCallback(CommentPanel p) {
        return p.refreshCallback;
    }

    public static List getComments(CommentPanel p) {
        return p.comments;
    }

    /**
     * Used by the delete listener's completion callback; forwards to deleteAt with the comment
     * captured before the animation.
     */
    public static void removeCommentAt(CommentPanel p, int position, Comment removed) {
        p.deleteAt(position, removed);
    }

    public static void setAllComments(CommentPanel p, List v) {
        p.allComments = v;
    }

    public static TextView getSendButton(CommentPanel p) {
        return p.sendButton;
    }

    public static void setSubmitting(CommentPanel p, boolean v) {
        p.submitting = v;
    }

    public static void setTargetName(CommentPanel p, String v) {
        p.targetName = v;
    }

    public static void stopRefreshing(CommentPanel p) {
        p.finishRefresh();
    }

    public static void triggerDismissInput(CommentPanel p) {
        p.dismissInput();
    }

    public static void sortCommentList(CommentPanel p, List list) {
        p.sortComments(list);
    }

    public static void applyReplyJson(CommentPanel p, JSONObject j) {
        p.applyReplyPreviews(j);
    }

    public static void refreshReplyPreviews(CommentPanel p) {
        p.loadReplyPreviews();
    }

    public static ProgressBar getLoadingBar(CommentPanel p) {
        return p.loadingBar;
    }

    public static Activity getActivity(CommentPanel p) {
        return p.activity;
    }

    /**
     * Used by the load listener on failure, error and non-success paths to clear both lists and
     * the count.
     */
    public static void triggerReset(CommentPanel p) {
        p.resetComments();
    }

    public static CommentAdapter getAdapter(CommentPanel p) {
        return p.adapter;
    }

    public static void setLoaded(CommentPanel p, boolean v) {
        p.loaded = v;
    }

    public static EditText getInputEditText(CommentPanel p) {
        return p.inputEditText;
    }

    public static void setTargetId(CommentPanel p, Integer v) {
        p.targetId = v;
    }
}
