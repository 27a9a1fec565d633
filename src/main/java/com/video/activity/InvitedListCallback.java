/*
 * Receives the result of the invited-friends request and applies it to Activity_InvitedList on the
 * UI thread. onSuccess passes the body to handleResponse, which checks a status field, parses a
 * list field into UserProfile objects with Gson, and fills the list. fail and any parse error show
 * a failure message through the activity's static helpers instead.
 */
package com.video.activity;

import android.ApiClient;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UserProfile;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvitedListCallback implements ApiClient.ResultListener {

    public final Activity_InvitedList activity;

    public InvitedListCallback(Activity_InvitedList activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body, String url) {
        // Work is posted with runOnUiThread so views are touched on the main thread, whichever
        // thread delivers the result.
        activity.runOnUiThread(() -> handleResponse(body));
    }

    @Override
    public void fail(int code, String message) {
        // 由 native 层选择执行分支
        switch (JniBridge.x(191902941)) {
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
        // Only case 0 forwards the failure to the screen.
        activity.runOnUiThread(() -> showFailure(message));
    }

    private void showFailure(String message) {
        // An empty message falls back to a fixed text, and the toast always shows that fixed text.
        String ui = JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 273633450, 993741450, -554850051) != 0
                ? StringEncrypt.r(new int[]{12871, 22270, 19333, 51350}, 655111702) : message;
        Activity_InvitedList.showStateFor(activity, ui);
        ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{12871, 22270, 19333, 51350}, 655111702));
    }

    private void handleResponse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            // Status defaults to 0 when the field is missing. Any value that fails the comparison
            // shows the response's message field, or the fixed text when that field is absent.
            int status = json.optInt(StringEncrypt.r(new int[]{24708, 55788, 4816, 17878}, 655111702), 0);

            if (!JniBridge.jeq(status, ConstEncrypt.a(166821602, -60240649), 69055272, -1620604213, 1860406078)) {
                Activity_InvitedList.showStateFor(activity,
                        json.optString(StringEncrypt.r(new int[]{24714, 55792, 4819}, 655111702), StringEncrypt.r(new int[]{12871, 22270, 19333, 51350}, 655111702)));
                return;
            }

            // 解析失败或结果为空时使用空列表
            Object listData = json.opt(StringEncrypt.r(new int[]{24707, 55778, 4800, 17874}, 655111702));
            List<UserProfile> friends = new ArrayList<>();
            // A missing list field leaves the empty list. A Gson exception is swallowed, keeping
            // whatever list friends held, and a null result is replaced by a new empty list.
            if (JniBridge.jo(listData, 889721839, -1683844144, 1530082018) != null) {
                try {
                    friends = new Gson().fromJson(listData.toString(), new ListTypeToken().getType());
                    if (JniBridge.jo(friends, -299370319, 320560145, 145036925) == null) {
                        friends = new ArrayList<>();
                    }
                } catch (Exception ignored) {
                }
            }
            Activity_InvitedList.populateList(activity, friends);
            // The empty view is shown for an empty list and otherwise gets a constant visibility
            // value.
            Activity_InvitedList.getEmptyView(activity).setVisibility(
                    JniBridge.ji(friends.isEmpty() ? 1 : 0, 1514099842, 309536786, -1110061491) == 0
                            ? ConstEncrypt.a(1752837796, -1646027663) : View.VISIBLE);
        } catch (Exception ignored) {
            Activity_InvitedList.showStateFor(activity, StringEncrypt.r(new int[]{12871, 22270, 19333, 51350}, 655111702));
        }
    }
}
