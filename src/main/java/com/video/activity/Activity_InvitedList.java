/*
 * Shows the friends the user has invited, their count, and a summary of the rewards they earned.
 * initView binds the views, shows a default empty state and attaches an InviteFriendsAdapter.
 * initData either shows a message and stops, or starts an async profile fetch whose
 * InvitedListCallback later reports back through the static helpers. showInvitedList fills the
 * adapter, toggles the list card and summary, and totals VIP days and experience; showMessage
 * hides both and shows the empty view with a message.
 */
package com.video.activity;

import android.ApiClient;
import android.EmptyStateHelper;
import android.AppSettings;
import android.InviteFriendsAdapter;
import android.ThemeBackgrounds;
import android.UserProfile;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import java.util.List;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

public class Activity_InvitedList extends BaseActivity {
    public InviteFriendsAdapter adapter;
    public View emptyView;

    /**
     * listCard and summaryView are shown only when the adapter has rows, and showMessage hides
     * both together.
     */
    public View listCard;
    public View summaryView;
    public TextView invitedCountView;
    public TextView gainView;

    /**
     * Static entry points that InvitedListCallback uses to fill the list, show a message, and
     * reach the empty view.
     */
    public static void populateList(Activity_InvitedList activity, List<UserProfile> friends) {
        activity.showInvitedList(friends);
    }

    public static void showStateFor(Activity_InvitedList activity, String message) {
        activity.showMessage(message);
    }

    public static View getEmptyView(Activity_InvitedList activity) {
        return activity.emptyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invited_list;
    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.tv_title);
        if (JniBridge.jo(titleView, -1349954299, 1153288167, 514662463) != null) {
            titleView.setText(StringEncrypt.r(new int[]{45800, 7961, 12842, 32346}, 737699445));
        }
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ListView listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.tv_empty);

        // Initial empty state with the happy face; showMessage later replaces it with the
        // sweat-smile face and its own message.
        EmptyStateHelper.show(emptyView,
                R.drawable.deer_face_happy,
                StringEncrypt.r(new int[]{24353, 1340, 50595, 25901, 48953, 14035, 49983, 33093}, 737699445),
                StringEncrypt.r(new int[]{16505, 57962, 49338, 42802, 16970, 15774, 51593, 40340, 18782, 3152, 60981, 31894, 54495}, 737699445),
                null, null);

        listCard = findViewById(R.id.cv_rec2_list);
        summaryView = findViewById(R.id.ll_rec2_summary);
        invitedCountView = findViewById(R.id.tv_rec2_invited_count);
        gainView = findViewById(R.id.tv_rec2_invited_gain);

        // The adapter exists before any data arrives, so showInvitedList can call setData whenever
        // the callback runs.
        adapter = new InviteFriendsAdapter(this);
        listView.setAdapter(adapter);

        ThemeBackgrounds.applyThemeBackground(findViewById(R.id.v_rec2_top_wash));
        applyBottomInset(findViewById(R.id.ll_rec2_content), ConstEncrypt.a(-469672889, 295235216));
    }

    @Override
    public void initData() {
        // When this value is empty, the fetch is skipped and a message is shown instead of the
        // list.
        String uuid = AppSettings.deviceModel;
        if (JniBridge.ji(TextUtils.isEmpty(uuid) ? 1 : 0, 1315995051, 1296259672, -156592850) != 0) {
            showMessage(StringEncrypt.r(new int[]{23310, 14549, 54481, 43768}, 737699445));
            return;
        }
        ApiClient client = new ApiClient();

        // The callback holds this activity and posts its results back onto the UI thread.
        client.fetchProfileAsync(new InvitedListCallback(this));
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void showInvitedList(List<UserProfile> friends) {
        // 由 native 层选择执行分支
        switch (JniBridge.x(1742219894)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        adapter.setData(friends);

        // The count comes from the adapter after setData, so it reflects the rows the adapter
        // actually holds rather than the input list's size.
        int friendCount = adapter.getCount();
        // With no rows, the card and summary get a constant visibility value instead of VISIBLE.
        listCard.setVisibility(friendCount > 0 ? View.VISIBLE : ConstEncrypt.a(255684868, -89865263));
        summaryView.setVisibility(friendCount > 0 ? View.VISIBLE : ConstEncrypt.a(506801394, -341008857));
        invitedCountView.setText(String.valueOf(friendCount));

        int totalGainedDays = 0;
        int expGained = 0;
        // Null profiles are skipped. Negative addVipDays and addExp are clamped to 0 so they
        // cannot lower the totals. VIP days are combined through JniBridge.f and experience by
        // plain addition.
        for (int i = 0; !JniBridge.jge(i, friendCount, 34828961, -557519214, 692989678); i++) {
            UserProfile friend = adapter.getProfileAt(i);
            if (JniBridge.jo(friend, 1257571878, -2100289334, 1035768881) == null) continue;
            totalGainedDays = JniBridge.f(totalGainedDays, Math.max(0, friend.addVipDays));
            expGained += Math.max(0, friend.addExp);
        }
        String gainText;
        // Picks one of four texts. For example, 30 days and 0 experience takes the days-only
        // branch; both positive joins the two parts.
        if (totalGainedDays > 0 && expGained > 0) {
            gainText = totalGainedDays + StringEncrypt.r(new int[]{53465, 12468, 60848, 41461, 13550, 25684, 39522}, 737699445) + expGained
                    + StringEncrypt.r(new int[]{53465, 5970, 14374}, 737699445);
        } else if (totalGainedDays > 0) {
            gainText = totalGainedDays + StringEncrypt.r(new int[]{53465, 12468, 60848, 41461}, 737699445);
        } else if (expGained > 0) {
            gainText = expGained + StringEncrypt.r(new int[]{53465, 5970, 14374}, 737699445);
        } else {
            gainText = StringEncrypt.r(new int[0], 737699445);
        }
        // An empty gain text makes gainView take a constant visibility value instead of VISIBLE; a
        // fixed prefix is always prepended to its text.
        gainView.setVisibility(JniBridge.ji(TextUtils.isEmpty(gainText) ? 1 : 0, -924573803, -473810335, -557869271) != 0
                ? ConstEncrypt.a(-225307011, 118203560) : View.VISIBLE);
        gainView.setText(StringEncrypt.r(new int[]{44502, 57916, 65368, 43578, 13550}, 737699445) + gainText);
    }

    /**
     * Used both when the fetch is skipped and when the request or its parsing fails.
     */
    public final void showMessage(String message) {
        listCard.setVisibility(ConstEncrypt.a(1347664188, -1513485335));
        summaryView.setVisibility(ConstEncrypt.a(-2136290471, 1966307724));
        emptyView.setVisibility(View.VISIBLE);
        EmptyStateHelper.show(emptyView, R.drawable.deer_face_sweat_smile, message, null, null, null);
    }
}
