/*
 * Shows the signed-in user's VIP records with a summary card above the list. initView sets the
 * status bar style, binds the back button, title and views, and fills the summary from UserSession
 * and TimeUtils. initData installs a VipRecordAdapter and calls loadRecords, which fetches records
 * through ApiClient and hands each result to the adapter on the UI thread. After each result,
 * showEmptyState reads the adapter's items to choose between the list card and the empty view. The
 * views found in initView are read later by initData and showEmptyState, so they must be looked up
 * before data loading starts.
 */
package com.video.main.mine.setting.activity;

import android.ApiClient;
import android.EmptyStateHelper;
import android.Logger2;
import android.NonInstantiable;
import android.VipRecordBean;
import android.RecyclerViewHelpers;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.SystemBarsHelper;
import android.ThemeBackgrounds;
import android.ThemeManager;
import android.TimeUtils;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.UserSession;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.mine.setting.adapter.VipRecordAdapter;

import java.util.ArrayList;

public class Activity_Vip_Record extends BaseActivity {
    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Container of the list; showEmptyState makes it VISIBLE when the adapter has items and
     * otherwise gives it a visibility value taken from ConstEncrypt.
     */
    public View listCard;
    /**
     * Created only in initData, so it is null before then; showEmptyState guards it with a
     * JniBridge check before reading its items.
     */
    public VipRecordAdapter adapter;
    public ImageView backButton;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_record_layout;
    }

    @Override
    public void initView() {
        // The status bar color is reset and the light-icons flag comes from the night-mode flag,
        // passed through JniBridge.ji and compared with zero, all on one builder finished by
        // apply().
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(
                        JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -591404026, -1261658159, -1645557494)
                                == 0)
                .apply();

        backButton = findViewById(R.id.iv_back);
        // Routed to onClick, which reacts only to this button's id.
        backButton.setOnClickListener(this::onClick);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(StringEncrypt.r(
                new int[]{59101, 17659, 33940, 7305, 50752, 17032},
                -173476042));

        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_empty);
        listCard = findViewById(R.id.cv_rec2_list);

        ThemeBackgrounds.applyThemeBackground(findViewById(R.id.v_rec2_top_wash));
        // Within this class the summary is bound only here, so it reflects the session state when
        // the screen is built and is not refreshed after records load.
        bindSummary();
    }

    @Override
    public void initData() {
        // Native state check: any value other than 0 is handled and aborts.
        switch (JniBridge.x2(323812083)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.handle();
                return;
            default:
                NonInstantiable.handle();
                return;
        }
        // The adapter must exist before loadRecords, because every success, parse-failure and fail
        // path calls adapter.submitList.
        adapter = new VipRecordAdapter(R.layout.item_vip_record_layout);
        recyclerView.setAdapter(adapter);
        RecyclerViewHelpers.setupVerticalList(this, recyclerView, adapter);
        // The bottom inset amount for the content container is a ConstEncrypt value.
        applyBottomInset(findViewById(R.id.ll_rec2_content), ConstEncrypt.a(-1936405355, 2030927426));
        // Runs last, after the adapter is attached, so no callback can reach a missing adapter or
        // list.
        loadRecords();
    }

    public void onClick(View v) {
        // Ids are compared through JniBridge.jeq; a click on any view other than iv_back does
        // nothing.
        if (JniBridge.jeq(v.getId(), R.id.iv_back, -284712146, -2053693251, -1626787506)) {
            // The caller sees a normal result before the screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Depending on a JniBridge check of the login flag, either hides the card through a
     * ConstEncrypt visibility and returns, or shows it and fills the label and the date.
     */
    private void bindSummary() {
        View summaryCard = findViewById(R.id.ll_rec2_summary);
        if (JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1891843247, -405116527, 1652615139) == 0) {
            summaryCard.setVisibility(ConstEncrypt.a(1300596284, -1206110999));
            return;
        }
        summaryCard.setVisibility(View.VISIBLE);
        TextView labelView = findViewById(R.id.tv_rec2_summary_label);
        TextView dateView = findViewById(R.id.tv_rec2_summary_value);
        // The same dateText is shown unchanged in dateView and also feeds the prefix test that
        // picks the label.
        String dateText = TimeUtils.defaultValue();
        // The label is one of two encrypted strings, chosen by combining three inputs, each passed
        // through JniBridge.ji and compared with zero: the premium flag, the VIP flag, and whether
        // dateText starts with a short encrypted prefix.
        labelView.setText(JniBridge.ji(JniBridge.ji(UserSession.isPremium() ? 1 : 0, 1041969595, -2036384516, 1293795226) == 0
                        && JniBridge.ji(UserSession.isVipUser() ? 1 : 0, -504000970, -1913803213, -1719561512) != 0
                        && JniBridge.ji(dateText.startsWith(StringEncrypt.r(
                        new int[]{59149, 30022},
                        -173476042)) ? 1 : 0, -353468185, -370119557, -158900671)
                        == 0 ? 1 : 0, 1588847793, -1949932848, 552350908)
                        != 0
                        ? StringEncrypt.r(new int[]{59101, 17659, 48285, 59867, 10991, 39982}, -173476042)
                        : StringEncrypt.r(new int[]{59101, 17659, 43298, 60562}, -173476042));
        dateView.setText(dateText);
    }

    public final void loadRecords() {
        // Any value other than 0 from the native check runs its handler and returns before any
        // request is sent.
        switch (JniBridge.x(-1754048629)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.handle();
                return;
            default:
                NonInstantiable.handle();
                return;
        }
        new ApiClient().fetchLiveAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String rawResponse, String token) {
                // Logs the raw response after an encrypted tag, before any parsing.
                Logger2.log(StringEncrypt.r(
                        new int[]{57012, 26581, 44279, 64485, 15066},
                        432044596) + rawResponse);
                // Parsing and list updates are posted to the UI thread, because Android views and
                // the adapter may only be touched there.
                runOnUiThread(() -> parseResponse(rawResponse));
            }

            // Success path: a bean whose item list passes the null and non-empty checks is shown
            // as is; any other result submits an empty list, so the screen never keeps stale rows.
            private void parseResponse(String response) {
                try {
                    VipRecordBean recordListBean = new Gson().fromJson(response, VipRecordBean.class);
                    if (JniBridge.jo(recordListBean, 1473341406, 1237960035, -343863200) != null
                            && JniBridge.jo(recordListBean.getItems(), 620700864, -1483780363, 1995036904) != null
                            && JniBridge.ji(recordListBean.getItems().isEmpty() ? 1 : 0, 1051012698, 1849926167, -1518387568)
                            == 0) {
                        adapter.submitList(recordListBean.getItems());
                    } else {
                        adapter.submitList(new ArrayList<>());
                    }
                    // A null message tells showEmptyState to use its default crown-face text when
                    // the list is empty.
                    showEmptyState(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.submitList(new ArrayList<>());
                    showEmptyState(StringEncrypt.r(
                            new int[]{47186, 596, 62339, 27550, 45399, 13727},
                            432044596));
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                // Failure path: the list is cleared first, so showEmptyState sees no items and
                // shows the empty view.
                adapter.submitList(new ArrayList<>());
                // The server message is shown when it is non-empty; otherwise a fixed encrypted
                // fallback is used.
                showEmptyState(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 1702490485, -1333695410, 543240166)
                        != 0
                        ? StringEncrypt.r(
                        new int[]{23911, 13410, 10035, 42193, 25558, 59375},
                        432044596)
                        : message);
                // The toast always shows the fixed fallback text, never the server message, even
                // when one was given.
                ToastUtils.showToastDefault(
                        Activity_Vip_Record.this,
                        StringEncrypt.r(
                                new int[]{23911, 13410, 10035, 42193, 25558, 59375},
                                432044596));
            }
        });
    }

    /**
     * Returns early, without changing any visibility, if the guard on emptyView or adapter fails.
     * Otherwise the adapter's item count decides the layout: with items, the list card is shown
     * and the empty view is hidden. With no items, the empty view is shown with the sweat-smile
     * face and the given message, or with the crown face and two default strings when message is
     * null. Example: fail("timeout") clears the list, hides the card and shows "timeout" under the
     * sweat face.
     */
    private void showEmptyState(@Nullable String message) {
        if (JniBridge.jo(emptyView, 1789563945, 2060564321, -438136427) == null
                || JniBridge.jo(adapter, -1780394272, 1923763497, 315795732) == null) {
            return;
        }
        boolean emptyList = adapter.getItems().isEmpty();
        // listCard is guarded separately, so a missing card does not stop the empty view from
        // being updated.
        if (JniBridge.jo(listCard, -820902912, -1372194464, -1799467075) != null) {
            listCard.setVisibility(JniBridge.ji(emptyList ? 1 : 0, 442619435, 727611719, -995746383)
                    != 0
                    ? ConstEncrypt.a(-454419934, 292792567)
                    : View.VISIBLE);
        }
        if (JniBridge.ji(emptyList ? 1 : 0, -210726548, 1851395355, 1756573354)
                == 0) {
            emptyView.setVisibility(ConstEncrypt.a(-2078577487, 1904402020));
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        if (JniBridge.jo(message, 2068404396, 1348544470, -558772825) != null) {
            EmptyStateHelper.show(
                    emptyView,
                    R.drawable.deer_face_sweat_smile,
                    message,
                    StringEncrypt.r(
                            new int[]{8752, 30819, 48241, 62402, 13100, 18899, 29361, 52736, 969, 23006, 43847, 4612},
                            -173476042),
                    null,
                    null);
            return;
        }
        EmptyStateHelper.show(
                emptyView,
                R.drawable.deer_face_crown,
                StringEncrypt.r(
                        new int[]{9759, 31746, 48285, 54163, 56810, 38509, 48169},
                        -173476042),
                StringEncrypt.r(
                        new int[]{63175, 32953, 47490, 56770, 11922, 21191, 46884, 65470, 11904, 36206, 40822, 56665, 46068, 61254},
                        -173476042),
                null,
                null);
    }
}
