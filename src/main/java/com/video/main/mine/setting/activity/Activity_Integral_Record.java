/*
 * Shows the user's points balance and a list of points records. initView finds the views, applies
 * the theme background and fills the summary from the UserInfo held in AppSettings.logLevel.
 * initData then creates the adapter and starts loadRecords, whose AppApi callback parses the reply
 * with Gson on the UI thread and submits the items or an empty list. showStatus then switches
 * between the list card and the empty view, binding either a given message or the default
 * empty-state texts.
 */
package com.video.main.mine.setting.activity;

import android.aj8;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.bj8;
import android.AppApi;
import android.EmptyStateHelper;
import android.AppSettings;
import android.RecyclerViewHelpers;
import android.Logger2;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.ThemeManager;
import android.UserInfoSource;
import android.yq7;
import android.RecordData;
import android.ThemeBackgrounds;
import android.zq7;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.mine.setting.adapter.GoldRecordAdapter;

import java.util.ArrayList;

public class Activity_Integral_Record extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public View emptyView;
    public View listCard;
    /**
     * Created in initData. Until then, showStatus returns without touching any view.
     */
    public GoldRecordAdapter adapter;

    @Override
    public void initData() {
        // Only status 0 sets up the list. Any other code returns before the adapter exists, so no
        // records are loaded.
        switch (JniBridge.x2(534370248)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The adapter must exist before loadRecords, because both network callbacks submit to it.
        // recyclerView comes from initView, so that method must have run first.
        adapter = new GoldRecordAdapter(R.layout.item_vip_record_layout);
        recyclerView.setAdapter(adapter);
        RecyclerViewHelpers.setupVerticalList(this, recyclerView, adapter);
        // Pads the content container at the bottom by the ConstEncrypt.a value.
        applyBottomInset(findViewById(R.id.ll_rec2_content), ConstEncrypt.a(1980307732, -2087670845));
        loadRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record_layout;
    }

    @Override
    public void initView() {
        SystemBarsHelper.forActivity(this).resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, 378870741, -96181880, 424200320) == 0)
                .apply();
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this::onClick);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(StringEncrypt.r(new int[]{30087, 3731, 1498, 34668, 37610}, 231190718));
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_empty);
        listCard = findViewById(R.id.cv_rec2_list);
        ThemeBackgrounds.applyThemeBackground(findViewById(R.id.v_rec2_top_wash));
        // The summary is filled during initView from cached user info, independently of the
        // records request.
        loadSummary();
    }

    public final void loadSummary() {
        // Only status 0 fills the summary. Other codes leave it as the layout set it.
        switch (JniBridge.x(517478230)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        View summary = findViewById(R.id.ll_rec2_summary);
        UserInfoSource.UserInfo status = AppSettings.logLevel;
        // Without user info, the summary gets the ConstEncrypt.a visibility and the balance text
        // is not set.
        if (JniBridge.jo(status, 2129022086, 337908256, -1621365637) == null) {
            summary.setVisibility(ConstEncrypt.a(1009001936, -910321915));
            return;
        }
        // The balance is clamped at zero. An integral of -5 shows as "0", and 120 shows as "120".
        summary.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_rec2_balance)).setText(String.valueOf(Math.max(0, status.getIntegral())));
    }

    public void onClick(View view) {
        // Only the back button's id finishes the activity. Clicks from other views do nothing.
        if (JniBridge.jeq(view.getId(), R.id.iv_back, 2073446988, 775040606, -1606560049)) {
            finish();
        }
    }

    public final void loadRecords() {
        switch (JniBridge.x1(758029170)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // A new AppApi is made per call. Both callbacks switch to the UI thread before touching
        // the adapter or views.
        new AppApi().fetchPointsRecord(new AppApi.Callback() {
            @Override
            public void onSuccess(String raw, String safePayload) {
                // Logs the raw reply after a decoded prefix. safePayload is not read.
                Logger2.d(StringEncrypt.r(new int[]{2964, 45813, 31191, 11973, 61434}, 573212850) + raw);
                runOnUiThread(() -> handleResponse(raw));
            }

            @Override
            public void fail(int code, String message) {
                // The list is cleared first, so showStatus sees it empty and shows the error
                // state. The status shows the server message, or the decoded fallback when the
                // message is null or empty. The toast shows the fallback text whatever the message
                // is.
                runOnUiThread(() -> {
                    adapter.submitList(new ArrayList<>());
                    showStatus(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 1571792305, 682470421, -2137277575) != 0 ? StringEncrypt.r(new int[]{34887, 57666, 61971, 29169, 46838, 13007}, 573212850) : message);
                    ToastUtils.showShortToast(Activity_Integral_Record.this, StringEncrypt.r(new int[]{34887, 57666, 61971, 29169, 46838, 13007}, 573212850));
                });
            }

            private void handleResponse(String raw) {
                // Only status 0 parses the reply. Other codes leave the list and status untouched.
                switch (JniBridge.x1(-1350322843)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
                try {
                    Gson gson = new Gson();
                    RecordData response = gson.fromJson(raw, RecordData.class);
                    // Items are submitted only when the parsed response and its item list are
                    // non-null and the list is non-empty. A reply with an empty item list submits
                    // a new empty list, and the default empty state follows.
                    if (JniBridge.jo(response, 1833929820, -273433254, 2003141595) != null
                            && JniBridge.jo(response.getItems(), 278341448, 1393189532, -1241188599) != null
                            && JniBridge.ji(response.getItems().isEmpty() ? 1 : 0, -1451472649, -137075614, -1422811576) == 0) {
                        adapter.submitList(response.getItems());
                    } else {
                        adapter.submitList(new ArrayList<>());
                    }
                    // A null message makes showStatus bind the default texts if the list turned
                    // out empty.
                    showStatus(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.submitList(new ArrayList<>());
                    showStatus(StringEncrypt.r(new int[]{28018, 55156, 9644, 45275, 45510, 13402, 7710}, 573212850));
                }
            }
        });
    }

    /**
     * Returns early while emptyView or the adapter is missing. For an empty list with message "x",
     * the list card gets the ConstEncrypt.a visibility, and emptyView turns visible and is bound
     * with the sweat image and "x". For a non-empty list, the card turns VISIBLE and emptyView
     * gets the ConstEncrypt.a visibility, with no binding.
     */
    public final void showStatus(String message) {
        if (JniBridge.jo(emptyView, 844073922, -1361554987, 1762552010) == null
                || JniBridge.jo(adapter, 1562695840, -847216791, 1698501908) == null) {
            return;
        }
        boolean empty = adapter.getItems().isEmpty();
        // The list card is optional. When it is missing, only the empty view changes.
        if (JniBridge.jo(listCard, 265231443, 984204120, -1057002026) != null) {
            listCard.setVisibility(JniBridge.ji(empty ? 1 : 0, -1811380868, 1357404705, 830041472) != 0
                    ? ConstEncrypt.a(28650302, -198403605) : View.VISIBLE);
        }
        if (JniBridge.ji(empty ? 1 : 0, -1095437710, 459180615, 1349765864) == 0) {
            emptyView.setVisibility(ConstEncrypt.a(2042437947, -1943759890));
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        // A non-null message uses the sweat image with the message as the title. A null message
        // falls through to the coin-eyes image with both decoded default texts.
        if (JniBridge.jo(message, -889698481, -1264975836, -1946421834) != null) {
            EmptyStateHelper.bind(
                    emptyView,
                    R.drawable.deer_face_sweat_smile,
                    message,
                    StringEncrypt.r(new int[]{41599, 63532, 15422, 29581, 45923, 51612, 62206, 20047, 33670, 55697, 11016, 37451}, 231190718),
                    null,
                    null
            );
            return;
        }
        EmptyStateHelper.bind(
                emptyView,
                R.drawable.deer_face_coin_eyes,
                StringEncrypt.r(new int[]{42576, 64589, 15570, 20691, 21440, 50067, 59523, 29866}, 231190718),
                StringEncrypt.r(new int[]{43583, 53115, 3927, 17315, 47255, 49565, 64844, 30206, 28968, 51595, 52188, 21867, 60234, 28956, 48540}, 231190718),
                null,
                null
        );
    }
}
