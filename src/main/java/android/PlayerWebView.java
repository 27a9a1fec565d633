/*
 * Keeps the list of parse rules that apply to the current player page, chooses one of them, and
 * shows the choice in a title view, an entry button, a bottom-sheet picker and a detail dialog.
 * The list is rebuilt by loadParses or filterParses, either from the repository for sourceUrl or
 * from the checked rule group. Cached category groups are then put at the front.
 * refreshEntryButton and selectParse turn the list into one selected bean and redraw the title.
 * Manual picks (selectedIndex) and automatic failover (failedIndexes, tryNextParse) both work on
 * positions in parseList, so they depend on its current order.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.adapter.ParseListAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;
import com.video.bean.RuleBean;
import com.video.utils.LogListManager;
import com.video.view.AppBottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Expected order of use: construct with the player activity, call bindViews to attach the widgets
 * and do the first load, then feed address and category changes through setSourceUrl, setKeyword,
 * setCategory and setGroups; release drops the references when the page goes away.
 */
public class PlayerWebView {
    /**
     * 解析源地址。
     */
    public String sourceUrl;
    /**
     * 当前解析列表。
     */
    public final List<ParseBean> parseList = new ArrayList<>();
    /**
     * 解析入口是否可用。
     */
    public boolean enabled = true;
    /**
     * 当前手动索引。
     */
    public int selectedIndex = -1;

    /**
     * 失败索引集合。
     */
    public final Set<Integer> failedIndexes = new HashSet<>();
    /**
     * Same object as context, kept as a PlayerActivity so the click and select handlers can reach
     * autoPlayEnabled3 and playerManager; it is final and release does not clear it.
     */
    public final PlayerActivity playerActivity;
    public Context context;
    /**
     * Reset whenever the source, the normalized page address or the selected parse changes, and
     * given the script that loadUserAgent looks up.
     */
    public PageSniffer listener;
    public TextView titleView;
    public TextView emptyHintView;
    public LinearLayout entryLayout;
    /**
     * Created only once the sheet's recycler view exists, so code that runs before the first
     * showSheet sees null here and skips the adapter refresh.
     */
    public ParseListAdapter listAdapter;
    /**
     * Built lazily on the first showSheet and reused afterwards; release sets it to null so the
     * next showSheet builds a fresh one.
     */
    public BottomSheetDialog bottomSheet;
    public ImageView cancelButton;
    /**
     * The bean shown in the title; indexOfSelected finds its current position, so it stays
     * meaningful even after parseList is rebuilt.
     */
    public ParseBean selectedParse;
    /**
     * Only stored and returned by the accessors here; loadUserAgent does not write it.
     */
    public String userAgent;
    /**
     * 分组结果缓存。
     */
    public final Map<String, List<ParseBean>> cachedGroups = new LinkedHashMap<>();
    /**
     * 当前分类 ID。
     */
    public int categoryId = -1;
    /**
     * 当前分类名称。
     */
    public String categoryName;
    /**
     * 当前页面地址。
     */
    public String searchKeyword;

    /**
     * The cast throws ClassCastException unless the context is a PlayerActivity, so this class can
     * only be built inside that activity.
     */
    public PlayerWebView(Context context) {
        this.context = context;
        this.playerActivity = (PlayerActivity) context;
    }

    /**
     * Opens a modal dialog describing one parse bean; called from a long press on a sheet row.
     */
    public final void showParseDetail(ParseBean bean) {
        if (bean == null || context == null) {
            return;
        }
        // A dialog cannot be attached to the window of an activity that is finishing or destroyed,
        // so the request is logged and dropped.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.logInfo(StringEncrypt.r(new int[]{11018, 39771, 23175, 4740, 61732, 28973, 27671, 45959, 34550, 57744, 10106, 27957, 56182, 39374, 19270, 5209, 33698, 864, 31618}, -34929713));
                return;
            }
        }
        try {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_parse_detail, null);
            AlertDialog dialog = buildDialog(dialogView);
            bindParseInfo(dialogView, bean);
            bindDomains(dialogView, bean);
            // The bean's method picks the lower section: one value shows the white and black
            // lists, every other value shows the JSON play address row.
            if (StringEncrypt.r(new int[]{20121, 63456, 15568, 27608, 43707, 64149, 1059}, -34929713).equals(bean.getMethod())) {
                bindHeaders(dialogView, bean);
            } else {
                bindJsonPlayUrl(dialogView, bean);
            }
            bindCloseButton(dialogView, dialog);
            dialog.show();
        } catch (Exception e) {
            // Inflation or binding failures are only logged, so a broken layout never crashes the
            // player.
            LogUtils.logInfo(StringEncrypt.r(new int[]{10452, 36532, 46426, 3118, 8507, 39477, 24488, 51008, 61169, 47298, 43563, 37446}, -34929713) + e.getMessage());
        }
    }

    /**
     * 绑定解析基础信息。
     */
    public final void bindParseInfo(View dialogView, ParseBean bean) {

        // Each view lookup is null-checked, so a layout without one of these rows just skips that
        // part.
        TextView tvParseName = dialogView.findViewById(R.id.tv_parse_name);
        if (tvParseName != null) {
            tvParseName.setText(bean.getName());
        }

        // 解析类型
        TextView tvParseType = dialogView.findViewById(R.id.tv_parse_type);
        if (tvParseType != null) {
            // The type label is a shared prefix plus one of three suffixes; the two method values
            // compared here are the same ones updateTitle and matchesDomain test.
            String typeText = StringEncrypt.r(new int[]{50953, 36894, 16578, 15413, 21959}, -34929713);
            if (StringEncrypt.r(new int[]{20096, 63485, 15574, 27600}, -34929713).equals(bean.getMethod())) {
                typeText += StringEncrypt.r(new int[]{20128, 63453, 15606, 27632, 9022, 40288}, -34929713);
            } else if (StringEncrypt.r(new int[]{20110, 63463, 15563, 27611, 43710, 64132}, -34929713).equals(bean.getMethod())) {
                typeText += StringEncrypt.r(new int[]{14366, 25456, 44214, 9374}, -34929713);
            } else {
                typeText += StringEncrypt.r(new int[]{6959, 37932}, -34929713);
            }
            tvParseType.setText(typeText);
        }

        // 用户代理
        TextView tvParseUa = dialogView.findViewById(R.id.tv_parse_ua);
        if (tvParseUa != null) {
            // An empty or null header shows a fixed placeholder instead of a blank line; play
            // headers below use the same placeholder.
            String ua = TextUtils.isEmpty(bean.getHeader()) ?
                    StringEncrypt.r(new int[]{10688, 31792, 17367}, -34929713) : bean.getHeader();
            tvParseUa.setText(ua);
        }

        // 播放头
        LinearLayout llPlayHeaders = dialogView.findViewById(R.id.ll_play_headers);
        TextView tvPlayHeaders = dialogView.findViewById(R.id.tv_play_headers);
        if (llPlayHeaders != null && tvPlayHeaders != null) {
            // The play-header row is made visible even when the text is only the placeholder.
            llPlayHeaders.setVisibility(View.VISIBLE);
            String headers = TextUtils.isEmpty(bean.getPlayHeaders()) ?
                    StringEncrypt.r(new int[]{10688, 31792, 17367}, -34929713) : bean.getPlayHeaders();
            tvPlayHeaders.setText(headers);
        }
    }

    /**
     * 绑定域名信息。
     */
    public final void bindDomains(View dialogView, ParseBean bean) {
        // Joins the non-empty domain entries with a separator, skipping null or empty ones; with
        // no usable entry the whole domains row is given the visibility value from ConstEncrypt.a.
        TextView tvDomains = dialogView.findViewById(R.id.tv_domains);
        LinearLayout llDomains = dialogView.findViewById(R.id.ll_domains);
        if (tvDomains == null || llDomains == null) {
            return;
        }
        StringBuilder domainsText = new StringBuilder();
        if (bean.getDomains() != null && !bean.getDomains().isEmpty()) {
            for (String domain : bean.getDomains()) {
                if (!TextUtils.isEmpty(domain)) {
                    // A separator goes only between entries, so entries "a", "", "b" give "a",
                    // separator, "b" with nothing doubled.
                    if (domainsText.length() > 0) {
                        domainsText.append(StringEncrypt.r(new int[]{20170, 63474, 15513}, -34929713));
                    }
                    domainsText.append(domain);
                }
            }
        }
        if (domainsText.length() > 0) {
            llDomains.setVisibility(View.VISIBLE);
            tvDomains.setText(domainsText.toString());
        } else {
            llDomains.setVisibility(ConstEncrypt.a(-1490737778, 1388091227));
        }
    }

    /**
     * 绑定白名单和黑名单信息，并隐藏 JSON 播放链接。
     */
    public final void bindHeaders(View dialogView, ParseBean bean) {
        // Each list row is shown only when its text is non-empty; the JSON row is then set to the
        // visibility value from ConstEncrypt.a, because it belongs to the other method.
        bindListRow(dialogView, R.id.ll_whitelist, R.id.tv_whitelist, bean.getWhiteList());
        bindListRow(dialogView, R.id.ll_blacklist, R.id.tv_blacklist, bean.getBlackList());
        View jsonRow = dialogView.findViewById(R.id.ll_json_play_url);
        if (jsonRow != null) {
            jsonRow.setVisibility(ConstEncrypt.a(-832645732, 1002923849));
        }
    }

    /**
     * 绑定 JSON 播放链接。
     */
    public final void bindJsonPlayUrl(View dialogView, ParseBean bean) {
        // The inverse of bindHeaders: the list rows are set aside and only the JSON play address
        // is considered.
        hideViews(dialogView, R.id.ll_whitelist, R.id.ll_blacklist);

        LinearLayout jsonRow = dialogView.findViewById(R.id.ll_json_play_url);
        TextView jsonText = dialogView.findViewById(R.id.tv_json_play_url);
        if (jsonRow != null && jsonText != null) {
            // An empty JSON address gets the same treatment as an empty list row, the visibility
            // value from ConstEncrypt.a, instead of an empty visible row.
            if (TextUtils.isEmpty(bean.getJsonPlayUrl())) {
                jsonRow.setVisibility(ConstEncrypt.a(1685017188, -1846091599));
                return;
            }
            jsonRow.setVisibility(View.VISIBLE);
            jsonText.setText(bean.getJsonPlayUrl());
        }
    }

    /**
     * 绑定单个列表行。
     */
    public final void bindListRow(View dialogView, int rowId, int textId, String text) {
        LinearLayout row = dialogView.findViewById(rowId);
        TextView textView = dialogView.findViewById(textId);
        if (row == null || textView == null) {
            return;
        }
        // Empty or null text returns before setText, so the row keeps whatever text the layout
        // had.
        if (TextUtils.isEmpty(text)) {
            row.setVisibility(ConstEncrypt.a(-283230274, 445091179));
            return;
        }
        row.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * 绑定关闭按钮逻辑。
     */
    public final void bindCloseButton(View dialogView, AlertDialog dialog) {
        TextView btnClose = dialogView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            return;
        }
        // The lambda keeps this one dialog, so each detail dialog closes only itself.
        btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 创建详情对话框。
     */
    public final AlertDialog buildDialog(View dialogView) {
        // A fresh builder and dialog are made on each call; the window background resource comes
        // from ConstEncrypt.a and is applied only when the window exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(ConstEncrypt.a(-181877244, 28800212));
        }
        return dialog;
    }

    /**
     * 隐藏指定行。
     */
    public final void hideViews(View dialogView, int... ids) {
        // Ids missing from the layout are skipped one by one, so a single absent row does not stop
        // the others.
        for (int id : ids) {
            View view = dialogView.findViewById(id);
            if (view != null) {
                view.setVisibility(ConstEncrypt.a(-160158590, 65904215));
            }
        }
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * 返回当前选中的解析。
     *
     * @return 最近一次选中的解析
     */
    public ParseBean getSelectedParse() {
        return selectedParse;
    }

    /**
     * 清空失败索引并刷新标题。
     */
    public void resetFailures() {
        // Positions marked failed by tryNextParse are forgotten, so a later failover can try every
        // parse again.
        failedIndexes.clear();
        updateTitle(selectedParse);
    }

    /**
     * 设置页面监听器。
     */
    public void setListener(PageSniffer listener) {
        this.listener = listener;
    }

    /**
     * 绑定视图并加载解析列表。
     *
     * @param titleView 标题控件
     * @param emptyHintView 状态提示控件
     * @param entryLayout 解析入口控件
     */
    public void bindViews(TextView titleView, TextView emptyHintView, LinearLayout entryLayout) {
        // The widgets must be stored before loadParses, because refreshEntryButton and updateTitle
        // read them and return early while they are null.
        this.titleView = titleView;
        this.entryLayout = entryLayout;
        this.emptyHintView = emptyHintView;
        if (this.entryLayout != null) {
            this.entryLayout.setOnClickListener(this::onEntryClick);
        }
        loadParses();
    }

    /**
     * 设置解析源地址。
     */
    public void setSourceUrl(String url) {
        // The listener is reset only when the address really changes; TextUtils.equals treats two
        // nulls as equal.
        if (!TextUtils.equals(this.sourceUrl, url) && listener != null) {
            listener.reset();
        }
        this.sourceUrl = url;
        // The list is reloaded only after bindViews has run; before that, bindViews itself does
        // the first load.
        if (entryLayout != null) {
            loadParses();
        }
        // Runs even when the address did not change, so the listener's script is set again on
        // every call.
        loadUserAgent();
    }

    /**
     * 设置当前分类信息。
     */
    public void setCategory(int categoryId, String categoryName) {
        // An unchanged id and name skip reloadParses, so repeated calls with the same category
        // cost nothing.
        if (this.categoryId == categoryId && TextUtils.equals(this.categoryName, categoryName)) {
            return;
        }
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        reloadParses();
    }

    /**
     * 设置当前页面地址。
     */
    public void setKeyword(String keyword) {
        onKeywordChanged(keyword);
    }

    /**
     * 页面地址变化后刷新解析列表。
     */
    public void onKeywordChanged(String keyword) {
        // An empty address gives the entry layout the visibility value from ConstEncrypt.a and
        // leaves searchKeyword and the list as they were.
        if (TextUtils.isEmpty(keyword)) {
            if (entryLayout != null) {
                entryLayout.setVisibility(ConstEncrypt.a(1127357631, -1230262678));
            }
            return;
        }
        // The comparison uses the address with its query removed, so two addresses that differ
        // only in their query count as the same page.
        String normalizedKeyword = PageSniffer.stripQuery(keyword);
        boolean changed = !TextUtils.equals(normalizedKeyword, searchKeyword);
        searchKeyword = normalizedKeyword;
        // A new page resets the listener and clears the log list, then falls through to refilter.
        if (changed) {
            if (listener != null) {
                listener.reset();
            }
            LogListManager.getInstance().clearAndRefresh();
        } else if (isCurrentMatching(keyword)) {
            if (hasManualSelection()) {
                selectParse(getCurrentIndex());
            } else {
                updateTitle(selectedParse);
            }
            return;
        }
        // Reached for a new page, or for the same page when the selected parse no longer matches
        // the raw address.
        filterParses(keyword);
        refreshEntryButton();
    }

    /**
     * 检查当前选中解析是否仍匹配页面地址。
     */
    public final boolean isCurrentMatching(String keyword) {
        // Matches against the raw address passed in, not the normalized searchKeyword, and returns
        // false when nothing is selected.
        int index = indexOfSelected();
        return index >= 0 && matchesDomain(parseList.get(index), keyword);
    }

    /**
     * 是否用户手动选择过解析。
     */
    public boolean hasManualSelection() {
        // selectedIndex is -1 until selectIndex records a sheet tap; tryNextParse and resetIndex
        // set it back to -1.
        return selectedIndex >= 0;
    }

    /**
     * 重置手动选择状态。
     */
    public void resetIndex() {
        selectedIndex = -1;
    }

    /**
     * 设置入口可用状态。
     */
    public void setEntryEnabled(boolean enabled) {
        this.enabled = enabled;
        if (entryLayout != null) {
            // Clickable is set to true in both states, so a tap still reaches onEntryClick, which
            // shows a toast instead of the sheet while disabled.
            entryLayout.setClickable(true);
            // Full opacity when enabled; otherwise the alpha value from ConstEncrypt.c.
            entryLayout.setAlpha(enabled ? 1f : ConstEncrypt.c(-590075207, 377400151));
        }
    }

    /**
     * 隐藏底部弹窗。
     */
    public void dismissSheet() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    /**
     * 释放弹窗和监听器。
     */
    public void release() {
        // Drops the dialog, listener, list, failure marks and widget references; after this every
        // method that reads context or entryLayout either returns early or is caught in a try
        // block.
        try {
            dismissSheet();
            bottomSheet = null;
            listener = null;
            parseList.clear();
            failedIndexes.clear();
            selectedParse = null;
            context = null;
            titleView = null;
            entryLayout = null;
            searchKeyword = null;
            listAdapter = null;
            LogUtils.logInfo(StringEncrypt.r(new int[]{20154, 63471, 15563, 27597, 43704, 64189, 1072, 19699, 34518, 57748, 10091, 27950, 34546, 49707, 6746, 34282, 47982, 62496, 30538, 22847, 62243}, -34929713));
        } catch (Exception e) {
            LogUtils.logInfo(StringEncrypt.r(new int[]{57120, 37552, 46426, 3118, 53628, 36598, 21049, 49625, 59431, 47298, 43563, 28006, 56096}, -34929713) + e.getMessage());
        }
    }

    /**
     * 加载解析列表数据。
     */
    public final void loadParses() {
        try {
            // A non-empty sourceUrl reads that source's beans from the repository; otherwise the
            // parsers of the checked rule group are used.
            if (!TextUtils.isEmpty(sourceUrl)) {
                Pair<List<ParseBean>, Boolean> result = RuleRepository.getParseBeans(context, sourceUrl);
                // The Boolean half of the pair only triggers a toast; the list is built the same
                // way either way.
                if (result.second) {
                    ToastUtils.showToastDefault(context, StringEncrypt.r(new int[]{50953, 36894, 27345, 12359, 62537, 43314, 24865, 11156, 3416}, -34929713));
                }
                List<ParseBean> parses = result.first;
                parseList.clear();
                // Only beans with the check flag set are kept; selectParse rewrites that flag on
                // every bean in parseList.
                for (ParseBean parseBean : parses) {
                    if (parseBean.isCheck()) {
                        parseList.add(parseBean);
                    }
                }
            } else {
                RuleBean.DataBeanX rule = loadRuleData();
                parseList.clear();
                if (rule != null && rule.getParsers() != null) {
                    for (ParseBean parseBean : rule.getParsers()) {
                        if (parseBean.isCheck()) {
                            parseList.add(parseBean);
                        }
                    }
                }
            }
            // Category groups go in after the base list is built, so they always come first in the
            // list.
            insertCategoryParses();
            refreshEntryButton();
            LogUtils.logInfo(StringEncrypt.r(new int[]{20122, 63471, 15563, 27597, 43704, 64188, 1080, 19694, 34499, 57806}, -34929713) + parseList.size());
        } catch (Exception e) {
            LogUtils.logInfo(StringEncrypt.r(new int[]{7242, 30963, 46426, 3118, 63690, 29336, 23904, 49592, 34445, 57811}, -34929713) + e.getMessage());
        }
    }

    /**
     * 刷新入口状态并选中当前解析。
     */
    public final void refreshEntryButton() {
        // An empty list clears the selection and title before updating the entry, so no stale bean
        // stays selected.
        if (parseList.isEmpty()) {
            selectedParse = null;
            updateTitle(null);
            updateEntryState();
            return;
        }
        updateEntryState();
        // Reselects either the manual index or the position of the current bean, falling back to
        // index 0.
        selectParse(getCurrentIndex());
    }

    /**
     * 按设置刷新入口的显示与可点击状态。
     */
    public final void updateEntryState() {
        if (entryLayout == null) {
            return;
        }
        // The entry shows only when a boolean preference (default false) is on and the list is not
        // empty; it is clickable only if it is shown and enabled.
        boolean shouldShow = context.getApplicationContext()
                .getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{20121, 63462, 15574, 27593, 43650, 64147, 1060, 19695, 34501, 57750, 10080, 27944, 56159, 39383, 19283, 5202, 56867, 38405}, -34929713), false)
                && !parseList.isEmpty();
        entryLayout.setVisibility(shouldShow ? View.VISIBLE : ConstEncrypt.a(778030433, -607748172));
        entryLayout.setClickable(shouldShow && enabled);
    }

    /**
     * 按设置刷新入口状态，并刷新标题。
     */
    public void updateEntryAndTitle() {
        if (entryLayout != null) {
            // Same visibility rule as updateEntryState, but it also redraws the title from the
            // current selection.
            boolean shouldShow = context.getApplicationContext()
                    .getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                    .getBoolean(StringEncrypt.r(new int[]{20121, 63462, 15574, 27593, 43650, 64147, 1060, 19695, 34501, 57750, 10080, 27944, 56159, 39383, 19283, 5202, 56867, 38405}, -34929713), false)
                    && !parseList.isEmpty();
            entryLayout.setVisibility(shouldShow ? View.VISIBLE : ConstEncrypt.a(775733354, -609914177));
            entryLayout.setClickable(shouldShow && enabled);
        }
        if (titleView != null) {
            updateTitle(selectedParse);
        }
    }

    /**
     * 过滤匹配当前地址的解析。
     */
    public final void filterParses(String url) {
        // An empty address empties the list and skips category insertion; callers call
        // refreshEntryButton afterwards.
        if (TextUtils.isEmpty(url)) {
            parseList.clear();
            return;
        }
        try {
            if (!TextUtils.isEmpty(sourceUrl)) {
                // Unlike loadParses this ignores the check flag and the repository's Boolean, and
                // keeps every bean whose domains match the address.
                List<ParseBean> allParses = (List<ParseBean>) RuleRepository.getParseBeans(context, sourceUrl).first;
                parseList.clear();
                for (ParseBean parseBean : allParses) {
                    if (matchesDomain(parseBean, url)) {
                        parseList.add(parseBean);
                    }
                }
            } else {
                RuleBean.DataBeanX rule = loadRuleData();
                // A missing rule group, or one without parsers, gives an empty list before the
                // category groups are added.
                if (rule != null && rule.getParsers() != null && !rule.getParsers().isEmpty()) {
                    parseList.clear();
                    for (ParseBean parseBean : rule.getParsers()) {
                        if (matchesDomain(parseBean, url)) {
                            parseList.add(parseBean);
                        }
                    }
                } else {
                    parseList.clear();
                }
            }
            insertCategoryParses();
        } catch (Exception e) {
            LogUtils.logInfo(StringEncrypt.r(new int[]{7242, 30963, 46426, 3118, 63690, 29336, 23904, 49592, 34445, 57811}, -34929713) + e.getMessage());
        }
    }

    /**
     * 匹配解析域名。
     */
    public final boolean matchesDomain(ParseBean parseBean, String url) {
        // A null bean or an empty address never matches.
        if (parseBean == null || TextUtils.isEmpty(url)) {
            return false;
        }
        List<String> domains = parseBean.getDomains();
        // A bean with no domains matches only when its method equals one fixed value; any other
        // method without domains never matches.
        if (domains == null || domains.isEmpty()) {
            return StringEncrypt.r(new int[]{20110, 63463, 15563, 27611, 43710, 64132}, -34929713).equals(parseBean.getMethod());
        }
        for (String domain : domains) {
            // This is a substring test, so a domain entry matches if it appears anywhere in the
            // address, including inside a longer host name or path.
            if (!TextUtils.isEmpty(domain) && url.contains(domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将当前分类对应的分组插入到列表开头。
     */
    public final void insertCategoryParses() {
        if (cachedGroups.isEmpty()) {
            return;
        }
        List<ParseBean> matched = null;
        // The id is looked up as its decimal string first; for example categoryId 5 looks up key
        // "5", and only a missing or empty group falls back to the category name.
        if (categoryId >= 0) {
            matched = cachedGroups.get(String.valueOf(categoryId));
        }
        if ((matched == null || matched.isEmpty()) && !TextUtils.isEmpty(categoryName)) {
            matched = cachedGroups.get(categoryName);
        }
        if (matched == null || matched.isEmpty()) {
            return;
        }
        // Group beans go in at positions 0, 1, 2… in group order, pushing the base list back; a
        // bean already in the list is not checked for, so it can appear twice.
        int insertIndex = 0;
        for (ParseBean parseBean : matched) {
            if (parseBean == null) {
                continue;
            }
            parseList.add(insertIndex++, parseBean);
        }
    }

    /**
     * 解析入口点击。
     */
    public final void onEntryClick(View view) {
        // While disabled a tap only shows a toast; the sheet never opens.
        if (enabled) {
            showSheet();
        } else if (context != null) {
            ToastUtils.showToastDefault(context, StringEncrypt.r(new int[]{50461, 42694, 44208, 2391, 15387, 40832}, -34929713));
        }
    }

    /**
     * 展示解析列表底部弹窗。
     */
    public final void showSheet() {
        // The sheet is built once and reused; each opening sends the current parseList to the
        // adapter so it shows the latest list.
        if (bottomSheet == null) {
            createSheet();
        }
        if (listAdapter != null) {
            listAdapter.submitList(parseList);
        }
        if (bottomSheet != null && !bottomSheet.isShowing()) {
            bottomSheet.show();
        }
    }

    /**
     * 创建底部列表容器。
     */
    public final void createSheet() {
        // A released instance (null context) builds nothing, so the show check that follows finds
        // no sheet and does nothing.
        if (context == null) {
            return;
        }
        View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_parse_list, null);
        // The cancel button must be looked up before bindCancel, which does nothing while it is
        // null.
        bottomSheet = new AppBottomSheetDialog(context);
        bottomSheet.setContentView(rootView);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        setSheetTitle(rootView);
        bindCancel();
        setupRecycler(rootView);
    }

    /**
     * 设置弹窗标题。
     */
    public final void setSheetTitle(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(StringEncrypt.r(new int[]{50953, 36894, 28334, 58326}, -34929713));
        }
    }

    /**
     * 绑定取消按钮点击事件。
     */
    public void bindCancel() {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::onCancelClick);
        }
    }

    /**
     * 初始化列表适配器。
     */
    public final void setupRecycler(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_parse);
        if (recyclerView == null) {
            return;
        }
        // Short taps select and close the sheet; long presses open the detail dialog.
        listAdapter = new ParseListAdapter(R.layout.item_parse_simple);
        recyclerView.setAdapter(listAdapter);
        RecyclerViewHelpers.setupVerticalList(context, recyclerView, listAdapter);
        listAdapter.setOnItemClickListener(this::onItemClick);
        listAdapter.setOnItemLongClickListener(this::onListItemClick);
    }

    /**
     * 解析项短按切换。
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps past the end of the list, for example after the list was rebuilt while the sheet
        // was open, are ignored.
        if (position >= parseList.size()) {
            return;
        }
        // Clears the activity's autoPlayEnabled3 flag before selecting, so a user pick is recorded
        // as manual.
        playerActivity.autoPlayEnabled3 = false;
        selectIndex(position);
        dismissSheet();
    }

    /**
     * 解析项长按查看详情。
     */
    public final boolean onListItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Returns true in every case, so the long press is consumed even when the position is out
        // of range.
        if (position >= parseList.size()) {
            return true;
        }
        showParseDetail(parseList.get(position));
        return true;
    }

    /**
     * 取消按钮点击事件。
     */
    public final void onCancelClick(View view) {
        dismissSheet();
    }

    /**
     * 按索引选择解析。
     */
    public final void selectIndex(int index) {
        // Out-of-range indexes are ignored, so selectedIndex never points outside the list at the
        // moment it is set.
        if (index < 0 || index >= parseList.size()) {
            return;
        }
        // Recording the index makes getCurrentIndex and onKeywordChanged keep this pick when the
        // list is refreshed.
        selectedIndex = index;
        selectParse(index);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        // The player manager is asked to retry parsing with the newly selected bean.
        if (playerActivity.playerManager != null) {
            playerActivity.playerManager.retryParse();
        }
    }

    /**
     * 选中指定位置的解析，越界时选中第一个。
     */
    public final void selectParse(int index) {
        if (parseList.isEmpty()) {
            selectedParse = null;
            updateTitle(null);
            return;
        }
        // Any out-of-range index becomes 0; for example index 7 on a list of 3 selects the first
        // bean.
        if (index < 0 || index >= parseList.size()) {
            index = 0;
        }
        // The log list is cleared only when the selection actually moves to another position.
        if (indexOfSelected() != index) {
            LogListManager.getInstance().clearAndRefresh();
        }
        // Exactly one bean in parseList ends up with the check flag set.
        for (ParseBean parseBean : parseList) {
            parseBean.setCheck(false);
        }
        ParseBean parseBean = parseList.get(index);
        parseBean.setCheck(true);
        selectedParse = parseBean;
        updateTitle(parseBean);
    }

    /**
     * 标记当前解析失败并切换到下一个可用解析。
     *
     * @return 是否成功切换到下一个可用解析
     */
    public boolean tryNextParse() {
        if (parseList.isEmpty() || selectedParse == null) {
            return false;
        }
        // Automatic switching cancels any manual pick, so getCurrentIndex follows the newly
        // selected bean from now on.
        selectedIndex = -1;
        if (listener != null) {
            listener.reset();
        }
        // This local shadows the field just reset, and holds the position of the failing bean.
        int selectedIndex = indexOfSelected();
        if (selectedIndex < 0) {
            return false;
        }
        failedIndexes.add(selectedIndex);
        // When every position has failed the search is skipped; for example a list of 3 with
        // failures {0, 1, 2} returns false at once.
        if (failedIndexes.size() >= parseList.size()) {
            return false;
        }
        ParseBean nextSelected = nextUnfailedParse(selectedIndex);
        if (nextSelected == null) {
            return false;
        }
        // nextUnfailedParse returns a bean, so its position is looked up again before selecting
        // it.
        int targetIndex = parseList.indexOf(nextSelected);
        if (targetIndex < 0) {
            return false;
        }
        selectParse(targetIndex);
        refreshList();
        return true;
    }

    /**
     * 获取当前选择索引。
     */
    public final int getCurrentIndex() {
        // A manual index wins while it is still inside the list; otherwise the current bean's
        // position is used, and 0 when no bean is found.
        if (selectedIndex >= 0 && selectedIndex < parseList.size()) {
            return selectedIndex;
        }
        return Math.max(indexOfSelected(), 0);
    }

    /**
     * 在当前索引之后找到第一个可用解析。
     */
    public final ParseBean nextUnfailedParse(int startIndex) {
        // A negative start or an empty list returns null before any index is worked out.
        if (startIndex < 0 || parseList.isEmpty()) {
            return null;
        }
        // The search begins at the value JniBridge.k gives for the position after the start and
        // the list size, and each step uses JniBridge.k the same way.
        int index = JniBridge.k(startIndex + 1, parseList.size());
        int start = index;
        do {
            // Returns the first position not marked failed; the do-while stops with null once the
            // index comes back to where the search began.
            if (!failedIndexes.contains(index)) {
                return parseList.get(index);
            }
            index = JniBridge.k(index + 1, parseList.size());
        } while (index != start);
        return null;
    }

    /**
     * 获取当前选中解析在列表中的位置。
     */
    public final int indexOfSelected() {
        if (selectedParse == null || parseList.isEmpty()) {
            return -1;
        }
        // indexOf uses equals; when that misses, for example after the list was rebuilt with
        // another object for the same parse, the id lookup finds it.
        int index = parseList.indexOf(selectedParse);
        if (index >= 0) {
            return index;
        }
        return indexOfId(selectedParse.getId());
    }

    /**
     * 根据解析 ID 查找当前索引。
     *
     * @param parseId 目标解析 ID
     * @return 匹配索引，找不到时返回 -1
     */
    public final int indexOfId(long parseId) {
        // Returns the first position whose id matches, so a duplicate id resolves to its earliest
        // position.
        for (int i = 0; i < parseList.size(); i++) {
            if (parseList.get(i).getId() == parseId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 刷新标题与列表选中状态。
     */
    public final void refreshList() {
        // The adapter is refreshed so the sheet rows show the new check flags.
        updateTitle(selectedParse);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置标题区域显示。
     */
    public final void updateTitle(ParseBean parseBean) {
        // Does nothing until bindViews has set titleView, so the count label and the entry state
        // are not touched either.
        if (titleView == null) {
            return;
        }
        // Every title redraw re-enables the entry.
        setEntryEnabled(true);
        if (context instanceof Activity) {
            TextView tvParseLabel = ((Activity) context).findViewById(R.id.tv_parse_label);
            if (tvParseLabel != null) {
                // The label shows the current list size between two fixed strings, so it changes
                // whenever the list is rebuilt.
                tvParseLabel.setText(StringEncrypt.r(new int[]{4537, 42435, 46426, 3118, 43765}, -34929713) + parseList.size() + StringEncrypt.r(new int[]{20163, 63406}, -34929713));
            }
        }
        if (parseBean == null) {
            // With no selection the text depends only on whether a page address has been recorded.
            titleView.setText(TextUtils.isEmpty(searchKeyword) ? StringEncrypt.r(new int[]{10688, 26503, 24144}, -34929713) : StringEncrypt.r(new int[]{11018, 42167, 44532, 57949, 52557}, -34929713));
            return;
        }
        // The suffix has a default and two replacements picked by the bean's method, the same
        // values bindParseInfo tests.
        String typeText = StringEncrypt.r(new int[]{20170, 63445, 15594, 27632, 43668, 64182, 1047, 19648}, -34929713);
        if (StringEncrypt.r(new int[]{20096, 63485, 15574, 27600}, -34929713).equals(parseBean.getMethod())) {
            typeText = StringEncrypt.r(new int[]{20170, 63445, 15603, 27629, 43666, 64190, 1036}, -34929713);
        } else if (StringEncrypt.r(new int[]{20110, 63463, 15563, 27611, 43710, 64132}, -34929713).equals(parseBean.getMethod())) {
            typeText = StringEncrypt.r(new int[]{20170, 63445, 15613, 27639, 43663, 64181, 1042, 19657, 34538}, -34929713);
        }
        titleView.setText(parseBean.getName() + StringEncrypt.r(new int[]{20170}, -34929713) + typeText);
    }

    /**
     * 空白页面时展示提示文案。
     */
    public void showNoParseHint() {
        if (emptyHintView != null) {
            // Only the hint view changes; the title and the selection stay as they were.
            emptyHintView.setText(StringEncrypt.r(new int[]{4537, 42435, 46463, 62255, 52848, 40910, 21931, 16173, 5038, 27164}, -34929713));
        }
    }

    /**
     * 展示解析出错文案。
     */
    public void showError() {
        if (titleView != null) {
            // The parsing flag on the parse manager is cleared only inside this titleView branch,
            // so before bindViews it stays set.
            titleView.setText(StringEncrypt.r(new int[]{4537, 42435, 46426, 3118, 62444, 30677}, -34929713));
            LogUtils.logInfo(StringEncrypt.r(new int[]{4537, 42435, 44208, 9619, 56409, 29459, 25537, 6901, 3924, 34403, 32319, 57465}, -34929713));
            // The cast of a null context after release gives null, which the next check handles.
            PlayerActivity activity = (PlayerActivity) context;
            if (activity != null && activity.playerManager != null) {
                activity.playerManager.parseManager.parsing = false;
            }
        }
        if (emptyHintView != null) {
            emptyHintView.setText(StringEncrypt.r(new int[]{50461, 43923, 46956, 64439, 51252, 43910, 19079, 50558, 57639}, -34929713));
        }
    }

    /**
     * 全部解析失败时展示失败文案。
     */
    public void showFailure() {
        if (titleView != null) {
            titleView.setText(StringEncrypt.r(new int[]{11434, 36999, 46426, 3118, 62444, 30677}, -34929713));
            // Logs how many positions were marked failed along with the failure text.
            LogUtils.logInfo(StringEncrypt.r(new int[]{11434, 36999, 46426, 3118, 64693, 27149, 36274, 11021, 57222, 27862, 55298, 15405, 34589, 4722, 1460}, -34929713) + failedIndexes.size() + StringEncrypt.r(new int[]{192, 32365, 23337, 15830}, -34929713));
            PlayerActivity activity = (PlayerActivity) context;
            if (activity != null && activity.playerManager != null) {
                activity.playerManager.parseManager.parsing = false;
            }
        }
        if (emptyHintView != null) {
            emptyHintView.setText(StringEncrypt.r(new int[]{8779, 36999, 28502, 7830, 9022, 40288, 21049}, -34929713));
        }
    }

    /**
     * 根据是否空白页面展示对应提示。
     *
     * @param blankPage 是否空白页面
     */
    public void onLoadFinished(boolean blankPage) {
        // A blank page only shows a hint, while any other unfinished load shows the error state
        // and a toast.
        if (blankPage) {
            showNoParseHint();
        } else {
            showError();
            ToastUtils.showToastDefault(context, StringEncrypt.r(new int[]{4537, 42435, 46426, 3118, 62444, 30677, 64349, 8050, 53663, 26640, 16542, 16203, 21352, 55178, 11718, 30530, 22451, 61936, 17963}, -34929713));
        }
    }

    /**
     * 当前 UA。
     */
    public String getUserAgent() {
        // A null or empty userAgent returns the fallback from StringEncrypt.r instead.
        return TextUtils.isEmpty(userAgent) ? StringEncrypt.r(new int[0], -34929713) : userAgent;
    }

    /**
     * 设置页面 UA。
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * 读取解析源对应的数据并交给监听器。
     */
    public final void loadUserAgent() {
        if (listener == null) {
            return;
        }
        // With no source the listener's script is cleared to null instead of keeping the previous
        // one.
        if (TextUtils.isEmpty(sourceUrl)) {
            listener.setScript(null);
            return;
        }
        String headers = ScriptHelper.lookupValue(context.getApplicationContext(), sourceUrl);
        // A value that is empty is passed as null, and any other value is trimmed first.
        listener.setScript(TextUtils.isEmpty(headers) ? null : headers.trim());
    }

    /**
     * 加载当前选中的规则数据。
     */
    public final RuleBean.DataBeanX loadRuleData() {
        // The checked rule group is looked up on every call; its name is logged when present.
        RuleBean.DataBeanX rule = RuleRepository.findCheckedGroup();
        if (rule != null) {
            LogUtils.logInfo(StringEncrypt.r(new int[]{20102, 63457, 15576, 27610, 43663, 64133, 1085, 19704, 34544, 57729, 10081, 27945, 56176, 39325, 19218}, -34929713) + (rule.getName() != null ? rule.getName() : StringEncrypt.r(new int[0], -34929713)));
        }
        return rule;
    }

    /**
     * 更新分组缓存并重新加载解析。
     */
    public void setGroups(Map<String, List<ParseBean>> groups) {
        // The cache is always cleared, so passing null or an empty map removes all category
        // groups.
        cachedGroups.clear();
        if (groups != null) {
            for (Map.Entry<String, List<ParseBean>> entry : groups.entrySet()) {
                String key = entry.getKey();
                List<ParseBean> value = entry.getValue();
                // Empty keys, null lists and empty lists are skipped, and so are groups whose
                // beans are all null.
                if (TextUtils.isEmpty(key) || value == null || value.isEmpty()) {
                    continue;
                }
                List<ParseBean> copied = new ArrayList<>(value.size());
                for (ParseBean bean : value) {
                    if (bean == null) {
                        continue;
                    }
                    // Each kept bean is marked dynamic, and this changes the caller's objects, not
                    // copies; only the list holding them is new.
                    bean.setDynamic(true);
                    copied.add(bean);
                }
                if (!copied.isEmpty()) {
                    // LinkedHashMap keeps groups in the order they arrived, though
                    // insertCategoryParses reads at most one group.
                    cachedGroups.put(key, copied);
                }
            }
        }
        reloadParses();
    }

    /**
     * 再次加载并刷新展示。
     */
    public final void reloadParses() {
        // With a recorded page address the list is rebuilt by filtering against it; otherwise a
        // full load runs, but only once the views are bound.
        if (!TextUtils.isEmpty(searchKeyword)) {
            filterParses(searchKeyword);
            refreshEntryButton();
            return;
        }
        if (entryLayout != null) {
            loadParses();
        }
    }

}
