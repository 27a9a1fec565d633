/*
 * Handles the friend-list reply for Activity_InviteFriends. After a native state check, it parses
 * the JSON on the UI thread and shows either the friends or an empty-state message through the
 * activity's binding. It sets the activity's listLoaded flag only after a list has been shown.
 */
package com.video.activity;

import android.aj8;
import android.bj8;
import android.AppApi;
import android.text.TextUtils;
import android.UserProfile;
import android.yq7;
import android.zq7;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FriendListCallback implements AppApi.Callback {

    /**
     * Used to post work to the UI thread and, through its static helpers, to reach the binding and
     * listLoaded.
     */
    public final Activity_InviteFriends activity;

    public FriendListCallback(Activity_InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        // Native state check: only state 0 goes on to parse the list
        int state = JniBridge.x(938079671);
        // Any nonzero state calls one handler and discards the reply, so the list keeps whatever
        // it showed before.
        if (state != 0) {
            switch (state) {
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return;
        }
        activity.runOnUiThread(() -> parseFriendList(data));
    }

    @Override
    public void fail(int code, String message) {
        // A failed request shows the server's message, or a fixed text when that message is empty.
        activity.runOnUiThread(() -> showError(message));
    }

    private void showError(String message) {
        Activity_InviteFriends.getBinding(activity)
                .showEmptyState(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -113578799, -643360567, -721140027) != 0
                ? StringEncrypt.r(new int[]{29892, 4221, 3334, 36373}, -749425360) : message);
    }

    private void parseFriendList(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int code = object.optInt(StringEncrypt.r(new int[]{9735, 40815, 21587, 853}, -749425360), 0);
            // A reply code that does not match shows the reply's message field, with a fixed
            // fallback, and leaves listLoaded unchanged.
            if (!JniBridge.jeq(code, ConstEncrypt.a(551838491, -713174770), 766919597, -452008321, 1025578767)) {
                Activity_InviteFriends.getBinding(activity)
                        .showEmptyState(object.optString(StringEncrypt.r(new int[]{9737, 40819, 21584}, -749425360),
                        StringEncrypt.r(new int[]{29892, 4221, 3334, 36373}, -749425360)));
                return;
            }
            Object dataArray = object.opt(StringEncrypt.r(new int[]{9728, 40801, 21571, 849}, -749425360));
            List<UserProfile> friendList = null;
            // A missing data field, or one Gson cannot read, leaves friendList null. The next step
            // then shows an empty list rather than an error.
            if (JniBridge.jo(dataArray, -894780242, -819303156, -266771585) != null) {
                try {
                    friendList = new Gson().fromJson(dataArray.toString(),
                            new FriendListType(this).getType());
                } catch (Exception ignored) {
                }
            }
            Activity_InviteFriends.getBinding(activity)
                    .bindInviteList(JniBridge.jo(friendList, 25768752, 2062293133, -1896048288) == null ? new ArrayList<>()
                    : friendList);
            // Set only after a list is shown. refreshViews gates binding.updateDetailTitle on this flag.
            Activity_InviteFriends.setListLoaded(activity, true);
        } catch (Exception e) {
            // Malformed JSON shows the fixed error text, and listLoaded keeps its earlier value.
            Activity_InviteFriends.getBinding(activity)
                    .showEmptyState(StringEncrypt.r(new int[]{29892, 4221, 3334, 36373}, -749425360));
        }
    }
}
