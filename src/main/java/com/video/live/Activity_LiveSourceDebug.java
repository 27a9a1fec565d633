/*
 * Runs one load of a source URL handed in through the launching intent and shows what comes back
 * as a scrolling list of section headers, key/value rows, error lines, expandable items and
 * channel cards, while writing the same rows as plain text into outputBuilder for copying.
 * initView wires the views and initData reads the URL. A run clears both outputs, disables the run
 * button and hands loadSourceAsync to a single background thread. That worker posts its outcome
 * back through mainHandler to showResult, which parses channels and builds the cards. Many methods
 * first read a state value from JniBridge and, when it is non-zero, call one of four handlers and
 * return without doing their own work.
 */
package com.video.live;

import android.aj8;
import android.ToastUtils;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.DeviceInfo;
import android.JsHttpBridge;
import android.ReportInfo;
import android.os.Handler;
import android.os.Looper;
import android.ClipboardUtils;
import android.GradientBackground;
import android.text.TextUtils;
import android.ThemeColors2;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.live.bean.LiveChannelBean;
import com.video.view.BoldTextView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Every row-adding method writes to two places: a view in outputLayout and a line in
 * outputBuilder. Keep the two in step when adding a new kind of row.
 */
public class Activity_LiveSourceDebug extends BaseActivity {
    /**
     * Bound to the main looper. loadSourceAsync uses it to return its result to the UI thread, and
     * it is also passed to the reporter that receives the row callbacks during a load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single thread, so loads execute one after another rather than in parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Plain-text copy of the visible output. startDebugRun empties it, the add methods append to
     * it and copyOutput reads it. The loading line is the one row left out of it.
     */
    public final StringBuilder outputBuilder = new StringBuilder();

    public TextView runButton;
    public ScrollView scrollView;
    public LinearLayout outputLayout;
    /**
     * Read from the intent in initData. When it is empty, the run button is disabled and
     * startDebugRun returns early.
     */
    public String sourceUrl;

    /**
     * These colours and the corner radius are set once by initColors, inside initView. Every row
     * builder reads them, so no row can be built before initColors has run.
     */
    public int primaryColor;
    public int linkColor;
    public int errorColor;
    public float cornerRadius;
    public int inkColor;
    public int subColor;
    public int codeBgColor;

    /**
     * The URL is stored under the same extra-key expression that initData reads back. When
     * JniBridge.jo returns null for the context, no activity is started.
     */
    public static void start(Context packageContext, String sourceUrl) {
        if (JniBridge.jo(packageContext, -1405653565, -960466850, -1620136128) == null) {
            return;
        }
        Intent intent = new Intent(packageContext, Activity_LiveSourceDebug.class);
        intent.putExtra(StringEncrypt.r(new int[]{23568, 58733, 11894, 31053, 47138, 59396, 5796}, 2083472278), sourceUrl);
        packageContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_source_debug;
    }

    /**
     * Besides wiring listeners, this assigns runButton, scrollView and outputLayout. initData and
     * every row builder depend on those fields.
     */
    @Override
    public void initView() {
        // Native state gate: any non-zero state runs its handler and aborts.
        int state = JniBridge.x(-839696985);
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
        // Must come before any row is created, because the builders use primaryColor, codeBgColor,
        // cornerRadius and the other colour fields.
        initColors();
        View topWash = findViewById(R.id.v_dev2_top_wash);
        GradientBackground.applyGradientBackground(topWash);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title)).setText(StringEncrypt.r(new int[]{10894, 33203, 16569, 62765, 13208}, 2083472278));
        TextView tvCopy = findViewById(R.id.tv_right);
        tvCopy.setText(StringEncrypt.r(new int[]{1399, 46888}, 2083472278));
        tvCopy.setOnClickListener(this::onCopyClick);

        runButton = findViewById(R.id.tv_run);
        scrollView = findViewById(R.id.scroll_view);
        outputLayout = findViewById(R.id.ll_output);
        runButton.setOnClickListener(this::onRunClick);
    }

    /**
     * Relies on runButton and outputLayout from initView, because the empty-URL branch both adds
     * an error row and disables the button.
     */
    @Override
    public void initData() {
        int state = JniBridge.x(-1486676338);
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
        sourceUrl = getIntent().getStringExtra(StringEncrypt.r(new int[]{23568, 58733, 11894, 31053, 47138, 59396, 5796}, 2083472278));
        // The empty check on sourceUrl is passed as 1 or 0. A non-zero result shows an error row
        // and turns off the run button, so this screen cannot start a load.
        if (JniBridge.ji(TextUtils.isEmpty(sourceUrl) ? 1 : 0, -1690382583, -1548761342, -855065898) != 0) {
            addErrorLine(StringEncrypt.r(new int[]{15184, 43582, 32588, 61674, 59988, 42627, 28352}, 2083472278));
            runButton.setEnabled(false);
        }
    }

    /**
     * When the state value is zero, the executor is shut down before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        int state = JniBridge.x2(1145985379);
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
        // shutdownNow interrupts a load that is still running and discards a queued one, so no new
        // background work starts after the screen is gone.
        executor.shutdownNow();
        super.onDestroy();
    }

    /**
     * dark is 1 in night mode and 0 otherwise. Both linkColor and errorColor pick one of two
     * constants depending on what JniBridge.ji returns for that flag.
     */
    private void initColors() {
        int dark = ThemeManager.isNightModeOn(this) ? 1 : 0;
        primaryColor = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        cornerRadius = ThemeManager.resolveDimension(this, R.dimen.corner_radius_default);
        inkColor = ContextCompat.getColor(this, R.color.mine2_ink);
        subColor = ContextCompat.getColor(this, R.color.mine2_sub);
        codeBgColor = ContextCompat.getColor(this, R.color.dev2_code_bg);
        linkColor = JniBridge.ji(dark, -353541402, -1721650486, -2045418767) != 0
                ? ConstEncrypt.a(-1941690903, -2040770384)
                : ConstEncrypt.a(-475214451, -384105886);
        errorColor = JniBridge.ji(dark, -184974455, -418239942, -428729490) != 0
                ? ConstEncrypt.a(1290176377, 1183868660)
                : ConstEncrypt.a(-840914279, -945146005);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onCopyClick(View view) {
        copyOutput();
    }

    private void onRunClick(View view) {
        startDebugRun();
    }

    /**
     * Runs on the main thread from the run button. It resets the output, shows a header and a
     * loading line, then queues the network work on the single-thread executor.
     */
    public final void startDebugRun() {
        int state = JniBridge.x1(1615053041);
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
        // Repeats the empty-URL check from initData, so a call made without a URL does nothing at
        // all.
        if (JniBridge.ji(TextUtils.isEmpty(sourceUrl) ? 1 : 0, -742317938, -220657796, -729705169) != 0) {
            return;
        }
        // Clearing the views and the text together means a later copy holds only this run's
        // output.
        outputLayout.removeAllViews();
        outputBuilder.setLength(0);
        // The button stays disabled until showResult, so a second run cannot clear the output
        // while this one is still adding rows to it.
        runButton.setEnabled(false);
        addSectionHeader(StringEncrypt.r(new int[]{15901, 27986, 11785, 31042, 47140, 59414, 5796, 24129, 37966, 62224, 13802, 32740, 51699, 35651, 23002, 1689}, 2083472278));
        // The returned view is handed to the worker and back to showResult, which removes it once
        // the load ends.
        TextView loading = addLoadingLine();
        executor.execute(() -> loadSourceAsync(loading));
    }

    /**
     * Passes save as false, so the temporary loading text never reaches outputBuilder or the
     * clipboard.
     */
    public final TextView addLoadingLine() {
        return addOutputLine(StringEncrypt.r(new int[]{14105, 45622, 19534, 61794, 47203, 59470, 5871}, 2083472278), linkColor, false);
    }

    /**
     * Runs on the executor thread and touches no views directly. Rows arrive through the reporter
     * callbacks, and the final outcome arrives through mainHandler. Exactly one of result or error
     * ends up non-null, unless executeRaw itself returns null.
     */
    public final void loadSourceAsync(TextView loadingView) {
        String result = null;
        String error;
        try {
            // The reporter is built from mainHandler and four of this activity's row methods. The
            // load uses it to add headers, key/value rows, more-notices and expandable items while
            // it runs.
            JsHttpBridge.ClientKey key = new JsHttpBridge.ClientKey(
                    DeviceInfo.createReporter(
                            mainHandler,
                            (Consumer<String>) this::addSectionHeader,
                            (BiConsumer<String, String>) this::addKeyValueRow,
                            (Consumer<String>) this::addMoreNotice,
                            (BiConsumer<String, String>) this::addExpandableItem
                    ),
                    null
            );
            // Uses the application context, the source URL, a fixed string and request params
            // built around an empty ReportInfo. Its String return becomes the raw text that
            // showResult parses.
            result = JsHttpBridge.executeRaw(
                    getApplicationContext(),
                    sourceUrl,
                    StringEncrypt.r(new int[]{23574, 58743, 11871, 31051, 47105, 59401, 5810, 24185}, 2083472278),
                    JsHttpBridge.RequestParams.newBuilder().setRequest(ReportInfo.newBuilder().build()).build(),
                    key
            );
            error = null;
        } catch (Exception exception) {
            // Uses the exception message when JniBridge.jo returns non-null for it. Otherwise it
            // falls back to exception.toString(), so the error row still says something when the
            // message is missing.
            error = JniBridge.jo(exception.getMessage(), -632577622, -762648826, -44501903) != null
                    ? exception.getMessage() : exception.toString();
        }
        // Copied into effectively final locals so the posted lambda can capture them.
        String finalResult = result;
        String finalError = error;
        // Posting keeps every view change on the main thread, because this method runs on the
        // executor thread.
        mainHandler.post(() -> applyResult(loadingView, finalError, finalResult));
    }

    /**
     * Target of the posted lambda. It only forwards to showResult.
     */
    public final void applyResult(TextView loadingView, String error, String result) {
        showResult(loadingView, error, result);
    }

    /**
     * Main-thread end of a run. It restores the button, drops the loading line, then shows either
     * the error or the parsed channels.
     */
    public final void showResult(TextView loadingView, String error, String result) {
        int state = JniBridge.x2(19030329);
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
        // Re-enabled before the error return below, so a failed load still allows another run.
        runButton.setEnabled(true);
        // The parent check uses JniBridge.i against LinearLayout. The cast below happens only when
        // the combined check returns non-zero.
        ViewParent parent = loadingView.getParent();
        // The loading line is removed only if it still sits in a LinearLayout.
        if (JniBridge.ji(JniBridge.i(parent, LinearLayout.class) ? 1 : 0, 892208586, 550561281, -530099946) != 0) {
            ((LinearLayout) parent).removeView(loadingView);
        }
        // An error ends the run here, with a single error row and no parsing.
        if (JniBridge.jo(error, -1498095832, -1679230116, -926574935) != null) {
            addErrorLine(error);
            return;
        }
        // The count row below is written even when the list is empty; only the channel header and
        // the cards need at least one channel.
        List<LiveChannelBean> channels = LiveChannelBean.parseList(result);
        addKeyValueRow(StringEncrypt.r(new int[]{50411, 30029, 19289}, 2083472278), String.valueOf(channels.size()));
        if (JniBridge.ji(channels.isEmpty() ? 1 : 0, 1729009831, -1023438738, 1349040660) != 0) {
            return;
        }
        addSectionHeader(StringEncrypt.r(new int[]{50411, 30029, 31806, 61766, 8393, 25000}, 2083472278));
        // visibleCount caps how many cards are built. The more-notice then reports the rest as
        // channels.size() minus visibleCount.
        int visibleCount = Math.min(channels.size(), ConstEncrypt.a(-1125218690, 1232549053));
        for (int i = 0; !JniBridge.jge(i, visibleCount, -1669923742, 1863586331, 117136548); i++) {
            addChannelView(i, channels.get(i));
        }
        // The notice goes through addMoreNotice, so it is also saved into outputBuilder.
        if (!JniBridge.jle(channels.size(), visibleCount, -768291776, 1736077850, 1087835271)) {
            addMoreNotice(StringEncrypt.r(new int[]{23636, 58672, 11783, 30990, 59707, 42809, 5857}, 2083472278) + (channels.size() - visibleCount) + StringEncrypt.r(new int[]{23642, 43828, 29659, 3631, 52520}, 2083472278));
        }
        // Posting the scroll lets the newly added rows be laid out first, so the view scrolls to
        // the real new bottom.
        scrollView.post(this::scrollToBottom);
    }

    /**
     * Builds one card inside outputLayout for a channel, then writes the same channel as text. On
     * screen the URL list is capped, but the text keeps every URL.
     */
    public final void addChannelView(int i, LiveChannelBean item) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(createRoundedBackground(codeBgColor));
        card.setPadding(toPx(ConstEncrypt.a(-1440648680, 1605943503)), toPx(ConstEncrypt.a(749887041, -651432812)), toPx(ConstEncrypt.a(-1767301617, 1664134360)), toPx(ConstEncrypt.a(1273695742, -1099776213)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConstEncrypt.a(259471598, 85030349));
        params.topMargin = toPx(ConstEncrypt.a(-717396038, 547673455));
        card.setLayoutParams(params);

        // A fixed placeholder replaces a missing name. The same name value goes to
        // appendChannelLog, so the card and the copied text agree.
        String name = JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, 654994746, -1844294365, 1082233540) != 0
                ? StringEncrypt.r(new int[]{23634, 33332, 31316, 11555, 47204}, 2083472278) : item.getName();
        View nameView = createBoldLabel(StringEncrypt.r(new int[]{23641}, 2083472278) + JniBridge.f(i, 1) + StringEncrypt.r(new int[]{23642}, 2083472278) + name, ConstEncrypt.a(-41659099, 136177653), inkColor);
        nameView.setPadding(0, 0, 0, 0);
        card.addView(nameView);
        // The group and icon lines are added only when JniBridge.ji returns zero for their empty
        // checks. Only the icon line is forced to one line, through the true flag.
        if (JniBridge.ji(TextUtils.isEmpty(item.getGroup()) ? 1 : 0, 1462789121, -1133459752, 517541892) == 0) {
            card.addView(createInfoView(StringEncrypt.r(new int[]{3708, 39898, 53555}, 2083472278) + item.getGroup(), false));
        }
        if (JniBridge.ji(TextUtils.isEmpty(item.getIcon()) ? 1 : 0, 1218881898, -1775146993, 722367416) == 0) {
            card.addView(createInfoView(StringEncrypt.r(new int[]{2692, 36121, 53555}, 2083472278) + item.getIcon(), true));
        }

        List<String> urls = item.getUrls();
        // urlCount falls back to 0 when JniBridge.jo returns null for urls, which keeps
        // urls.size() from being called in that case. The count line is always added, even when
        // the count is zero.
        int urlCount = JniBridge.jo(urls, -1945393657, -1178336036, -1068101626) != null ? urls.size() : 0;
        card.addView(createInfoView(StringEncrypt.r(new int[]{8901, 26865, 11785}, 2083472278) + urlCount + StringEncrypt.r(new int[]{23642, 33407}, 2083472278), false));

        if (JniBridge.jo(urls, 1220645452, 1258024748, -140259395) != null) {
            // At most 5 URL lines are shown. For example, 8 URLs give 5 lines plus an extra line
            // reporting 8 - 5 = 3 more.
            int visibleUrlCount = Math.min(urlCount, 5);
            for (int j = 0; !JniBridge.jge(j, visibleUrlCount, 1332769776, 1945585284, -920746071); j++) {
                // Each URL line is single-line, ellipsized at the end and monospaced, so a long
                // URL cannot stretch the card.
                TextView urlLine = createTextView(StringEncrypt.r(new int[]{23642, 58686}, 2083472278) + item.urlLabelAt(j) + StringEncrypt.r(new int[]{41824}, 2083472278) + urls.get(j), ConstEncrypt.a(-1728885447, 1835728879), inkColor);
                urlLine.setPadding(0, 0, 0, 0);
                urlLine.setMaxLines(1);
                urlLine.setEllipsize(TextUtils.TruncateAt.END);
                urlLine.setTypeface(Typeface.MONOSPACE);
                card.addView(urlLine);
            }
            if (!JniBridge.jle(urlCount, visibleUrlCount, 905892013, 461731933, -605939155)) {
                card.addView(createInfoView(StringEncrypt.r(new int[]{23642, 58686, 11783, 30976, 47203, 59456, 18359, 4436, 37895}, 2083472278) + (urlCount - visibleUrlCount) + StringEncrypt.r(new int[]{23642, 33407}, 2083472278), false));
            }
        }

        outputLayout.addView(card);
        // Written after the card is added. Unlike the card, the text lists every URL, with no cap
        // of 5.
        appendChannelLog(i, name, item, urls, urlCount);
    }

    /**
     * Small text in subColor with no padding. When the single-line flag passes, long text is cut
     * to one line with an end ellipsis.
     */
    public final TextView createInfoView(String text, boolean singleLine) {
        TextView view = createTextView(text, ConstEncrypt.a(805051978, -630870884), subColor);
        view.setPadding(0, 0, 0, 0);
        if (JniBridge.ji(singleLine ? 1 : 0, 207161085, -1736232791, 1631814793) != 0) {
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }

    /**
     * Text form of a channel card: index as i + 1, name, optional group and icon, URL count, then
     * every URL with its label from urlLabelAt.
     */
    public final void appendChannelLog(int i, String name, LiveChannelBean item, List<String> urls, int urlCount) {
        outputBuilder.append(StringEncrypt.r(new int[]{23641}, 2083472278)).append(i + 1).append(StringEncrypt.r(new int[]{23642}, 2083472278)).append(name).append(StringEncrypt.r(new int[]{23664}, 2083472278));
        if (JniBridge.ji(TextUtils.isEmpty(item.getGroup()) ? 1 : 0, -1871765674, 186985438, 1859356245) == 0) {
            outputBuilder.append(StringEncrypt.r(new int[]{23642, 58686, 31791, 2026, 18263}, 2083472278)).append(item.getGroup()).append(StringEncrypt.r(new int[]{23664}, 2083472278));
        }
        if (JniBridge.ji(TextUtils.isEmpty(item.getIcon()) ? 1 : 0, -1096030282, 956461724, 1915758583) == 0) {
            outputBuilder.append(StringEncrypt.r(new int[]{23642, 58686, 30935, 4393, 18263}, 2083472278)).append(item.getIcon()).append(StringEncrypt.r(new int[]{23664}, 2083472278));
        }
        outputBuilder.append(StringEncrypt.r(new int[]{23642, 58686, 20630, 62657, 47213}, 2083472278)).append(urlCount).append(StringEncrypt.r(new int[]{23642, 33407, 11811}, 2083472278));
        if (JniBridge.jo(urls, -719943764, -75544394, -604996153) != null) {
            for (int j = 0; !JniBridge.jge(j, urls.size(), -1847056861, -2121316016, -436281938); j++) {
                outputBuilder.append(StringEncrypt.r(new int[]{23642, 58686, 11785, 30990}, 2083472278)).append(item.urlLabelAt(j)).append(StringEncrypt.r(new int[]{41824}, 2083472278)).append(urls.get(j)).append(StringEncrypt.r(new int[]{23664}, 2083472278));
            }
        }
    }

    /**
     * Adds a selectable error block on the code background. Tapping it copies only that error, and
     * the same text is appended to outputBuilder.
     */
    private void addErrorLine(String error) {
        int state = JniBridge.x1(1597884273);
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
        BoldTextView view = createBoldLabel(StringEncrypt.r(new int[]{23585, 28679, 42438, 31091, 47213}, 2083472278) + error, ConstEncrypt.a(-1138376664, 1237086969), errorColor);
        view.setPadding(toPx(ConstEncrypt.a(239846320, -70094491)), toPx(ConstEncrypt.a(-646700392, 753766477)), toPx(ConstEncrypt.a(1804564734, -1642673621)), toPx(ConstEncrypt.a(1740605302, -1842989661)));
        view.setBackground(createRoundedBackground(codeBgColor));
        view.setTextIsSelectable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConstEncrypt.a(-656057196, -763162185));
        params.topMargin = toPx(ConstEncrypt.a(-700994841, 598612016));
        view.setLayoutParams(params);
        view.setOnClickListener(v -> copyText(error, v));
        outputLayout.addView(view);
        outputBuilder.append(StringEncrypt.r(new int[]{23585, 28679, 42438, 31091, 47213}, 2083472278)).append(error).append(StringEncrypt.r(new int[]{23664}, 2083472278));
    }

    /**
     * Draws the key in bold with a trailing separator, and the value in a view with width 0 and
     * weight 1, so the value fills the rest of the row. A null value is replaced with a fixed
     * placeholder first, for both the view and the text.
     */
    private void addKeyValueRow(String label, String value) {
        int state = JniBridge.x2(-1638352156);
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
        if (JniBridge.jo(value, -1381260741, 92159535, 1565273801) == null) {
            value = StringEncrypt.r(new int[]{23634, 58736, 11868, 31042, 47137, 59465}, 2083472278);
        }
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(toPx(4), 0, toPx(4), 0);
        TextView keyView = createBoldLabel(label + StringEncrypt.r(new int[]{41824}, 2083472278), ConstEncrypt.a(2003504859, -2098021366), subColor);
        keyView.setPadding(0, 0, 0, 0);
        row.addView(keyView);
        TextView valueView = createTextView(value, ConstEncrypt.a(-1734835796, 1828795261), inkColor);
        valueView.setPadding(0, 0, 0, 0);
        valueView.setLayoutParams(new LinearLayout.LayoutParams(0, ConstEncrypt.a(2083428078, 1984486349), 1));
        row.addView(valueView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1977910619, 2139277432));
        params.bottomMargin = toPx(2);
        row.setLayoutParams(params);
        outputLayout.addView(row);
        outputBuilder.append(label).append(StringEncrypt.r(new int[]{41824}, 2083472278)).append(value).append(StringEncrypt.r(new int[]{23664}, 2083472278));
    }

    /**
     * The header sits on a primaryColor rounded background. In the copied text, the title is
     * wrapped in fixed strings before and after it.
     */
    private void addSectionHeader(String title) {
        BoldTextView header = createBoldLabel(title, ConstEncrypt.a(1926031038, -2024450961), ContextCompat.getColor(this, R.color.player2_on_primary));
        header.setBackground(createRoundedBackground(primaryColor));
        header.setPadding(toPx(ConstEncrypt.a(1545066722, -1450284491)), toPx(4), toPx(ConstEncrypt.a(-1023216859, 916144626)), toPx(4));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConstEncrypt.a(356300105, 526055530), ConstEncrypt.a(456877982, 291318461));
        params.topMargin = toPx(ConstEncrypt.a(-2133030147, 1967470634));
        params.bottomMargin = toPx(ConstEncrypt.a(1268295319, -1107225536));
        header.setLayoutParams(params);
        outputLayout.addView(header);
        outputBuilder.append(StringEncrypt.r(new int[]{23664, 54542}, 2083472278)).append(title).append(StringEncrypt.r(new int[]{27755, 58644}, 2083472278));
    }

    /**
     * Adds a clickable bold title and a monospaced content block whose visibility the title
     * toggles. A null value is replaced first, so charCount measures the placeholder in that case.
     */
    private void addExpandableItem(String label, String value) {
        if (JniBridge.jo(value, 982611207, 739764836, -484495938) == null) {
            value = StringEncrypt.r(new int[]{23634, 40804, 11776}, 2083472278);
        }
        int charCount = value.length();
        BoldTextView title = createBoldLabel(StringEncrypt.r(new int[]{31180, 58686}, 2083472278) + label + StringEncrypt.r(new int[]{41842}, 2083472278) + charCount + StringEncrypt.r(new int[]{23642, 48713, 21775, 34338, 51444, 47515, 19092, 269, 27438}, 2083472278), ConstEncrypt.a(-968492553, 870075174), primaryColor);
        TextView content = createTextView(value, ConstEncrypt.a(-82268470, 243342364), inkColor);
        content.setTypeface(Typeface.MONOSPACE);
        content.setPadding(toPx(ConstEncrypt.a(1822805939, -1724088986)), 0, toPx(ConstEncrypt.a(-1869724638, 1696069367)), toPx(ConstEncrypt.a(1865727695, -1699935206)));
        content.setBackground(createRoundedBackground(codeBgColor));
        content.setTextIsSelectable(true);
        // The starting visibility comes from a constant. The click handler only checks for
        // View.VISIBLE, so any other value counts as collapsed.
        content.setVisibility(ConstEncrypt.a(-327504987, 434313584));
        title.setOnClickListener(v -> {
            // Expanded is 1 while the content is showing and the click hides it. Otherwise the
            // click makes it visible.
            int visibility = JniBridge.ji(content.getVisibility(), 619722094, -608987657, 182063684);
            int expanded = visibility == View.VISIBLE ? 1 : 0;
            content.setVisibility(JniBridge.ji(expanded, -1375729228, -1013421105, -1744711514) != 0
                    ? ConstEncrypt.a(604484127, -778174262) : View.VISIBLE);
            title.setText((JniBridge.ji(expanded, -1209056541, -559091932, -1663426790) != 0
                    ? StringEncrypt.r(new int[]{31180, 58686}, 2083472278)
                    : StringEncrypt.r(new int[]{31174, 58686}, 2083472278)
            ) + label + StringEncrypt.r(new int[]{41842}, 2083472278) + charCount + (JniBridge.ji(expanded, 1488279124, 2038650198, -726683169) != 0
                    ? StringEncrypt.r(new int[]{23642, 48713, 21775, 34338, 51444, 47515, 19092, 269, 27438}, 2083472278)
                    : StringEncrypt.r(new int[]{23642, 48713, 21775, 34338, 51444, 47515, 29687, 54138, 27438}, 2083472278)));
        });
        outputLayout.addView(title);
        outputLayout.addView(content);
        // The full value is written to outputBuilder whether or not the content is expanded on
        // screen.
        outputBuilder.append(label).append(StringEncrypt.r(new int[]{41842}, 2083472278)).append(charCount).append(StringEncrypt.r(new int[]{23642, 48713, 21775, 34343, 18263, 59498}, 2083472278)).append(value).append(StringEncrypt.r(new int[]{23664}, 2083472278));
    }

    /**
     * Unlike the loading line, notices are saved into outputBuilder, because addOutputLine gets
     * true here.
     */
    private void addMoreNotice(String text) {
        int state = JniBridge.x1(1510520976);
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
        addOutputLine(text, linkColor, true);
    }

    /**
     * Returns the view so a caller can remove it later, as showResult does with the loading line.
     * Text is appended only when JniBridge.ji returns non-zero for the save flag.
     */
    public final TextView addOutputLine(String text, int color, boolean save) {
        TextView view = createTextView(text, ConstEncrypt.a(-1309325918, 1147991923), color);
        outputLayout.addView(view);
        if (JniBridge.ji(save ? 1 : 0, 1938100064, 48903351, -2064217846) != 0) {
            outputBuilder.append(text).append(StringEncrypt.r(new int[]{23664}, 2083472278));
        }
        return view;
    }

    /**
     * Gives 4 dp of horizontal padding by default. Several callers reset it to zero when the
     * parent row already supplies padding.
     */
    public final TextView createTextView(String text, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(toPx(4), 0, toPx(4), 0);
        return view;
    }

    /**
     * Same setup as createTextView, but builds a BoldTextView and also sets its bold stroke width.
     * On a non-zero state value it returns null instead of a view.
     */
    public final BoldTextView createBoldLabel(String text, int sp, int color) {
        int state = JniBridge.x1(-250584668);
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
        BoldTextView view = new BoldTextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setPadding(toPx(4), 0, toPx(4), 0);
        view.setBoldStrokeWidth(ConstEncrypt.c(2113525067, -1209226405));
        return view;
    }

    /**
     * Copies everything gathered in outputBuilder. When JniBridge.ji returns non-zero for the
     * empty check, it only shows a short toast and leaves the clipboard alone.
     */
    public final void copyOutput() {
        int state = JniBridge.x1(418889907);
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
        String text = outputBuilder.toString();
        if (JniBridge.ji(text.isEmpty() ? 1 : 0, -1436432707, -1154771567, -455876111) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{15096, 33022, 32684, 8855}, 2083472278));
            return;
        }
        ClipboardUtils.copyText(this, text);
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{392, 48147, 31775}, 2083472278));
    }

    /**
     * Used by error rows to copy one message, followed by a short toast.
     */
    private void copyText(String text, View anchorView) {
        ClipboardUtils.copyText(this, text);
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{51555, 28401, 25032, 6465, 58815, 45421, 17655}, 2083472278));
    }

    /**
     * Called through scrollView.post from showResult after the rows are added.
     */
    public final void scrollToBottom() {
        int state = JniBridge.x2(956505528);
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
        scrollView.fullScroll(ConstEncrypt.a(383284214, -482229847));
    }

    /**
     * Multiplies dp by the display density, adds a constant from ConstEncrypt.c, then truncates
     * through the int cast. For example, 4 dp at density 2.75 is 11.0 before that constant is
     * added.
     */
    private int toPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + ConstEncrypt.c(117383914, -865693641));
    }

    /**
     * Reads cornerRadius, so it gives the expected rounding only after initColors has set that
     * field.
     */
    private GradientDrawable createRoundedBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
