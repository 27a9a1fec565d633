/*
 * Loads, shows and submits a score for the item behind a URL. bindViews must run first to find the
 * rating bar, the text views and the stars view, and setActivity must run before any user rating
 * can be sent. loadRating records currentUrl and fetches the rating data asynchronously, and
 * parseRatingJson turns the response into a VodTaskInfo that renderRating draws. A user's change
 * on the stars goes through onRatingChanged to onUserRated, which posts the rounded score and then
 * re-renders from the response. The callbacks share currentUrl, score and submitting, and they use
 * currentUrl to drop responses for an item that is no longer current.
 */
package com.fennovo.video.player;

import android.UnsupportedHelper;
import android.app.Activity;
import android.ToastUtils;
import android.RuntimeThrower;
import android.VodTaskInfo;
import android.ApiClient;
import android.AppSettings;
import android.ConfigHelper;
import android.UserSession;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 点播详情页评分控制器，负责评分的展示、加载与提交。
 */
public class VodRatingController {

    /**
     * While this is null, onUserRated ignores every rating, because toasts and applyConfig need
     * it.
     */
    public Activity activity;

    public View ratingBarView;

    public TextView averageText;

    public TextView countText;

    public VodRatingStarsView starsView;

    /**
     * Holds the URL from the latest loadRating call. Each async callback compares its own url with
     * this and drops results that belong to an earlier item.
     */
    public String currentUrl;

    /**
     * Holds the user's own last confirmed score after roundScore. It restores the stars when a
     * submit is refused or fails, and it stops an unchanged value from being sent again.
     */
    public float score = 0f;

    /**
     * Stays true while a submit is in flight, so further star changes are ignored until a callback
     * clears it.
     */
    public boolean submitting = false;

    public final Gson gson = new Gson();

    public void bindViews(View rootView) {
        // The native bridge picks the branch; only state 0 goes on to bind the views.
        int flowState = JniBridge.x2(-1232678244);
        switch (flowState) {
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
        // Each lookup stops at the first bridged null check that returns null, so fields not yet
        // reached keep their previous values.
        if (JniBridge.jo(rootView, -67307532, -1654515880, -1828236687) == null) {
            return;
        }
        ratingBarView = rootView.findViewById(R.id.ll_vod_rating_bar);
        if (JniBridge.jo(ratingBarView, -1207805026, 1506704406, 341153109) == null) {
            return;
        }
        averageText = ratingBarView.findViewById(R.id.tv_vod_rating_avg);
        countText = ratingBarView.findViewById(R.id.tv_vod_rating_count);
        starsView = ratingBarView.findViewById(R.id.ll_vod_rating_stars);
        if (JniBridge.jo(starsView, 645799442, 738806437, -1120662) != null) {
            // Star changes now go to onRatingChanged. Only user-initiated changes can lead to a
            // submit.
            starsView.setListener(this::onRatingChanged);
        }
    }

    public final void onRatingChanged(float score, boolean fromUser) {
        // Only changes flagged fromUser reach onUserRated.
        if (JniBridge.ji(fromUser ? 1 : 0, -729212471, 744928882, 225844582) != 0) {
            onUserRated(score);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void loadRating(String url) {
        if (JniBridge.jo(ratingBarView, -31146242, -1847331450, -1705051739) == null) {
            return;
        }
        // An empty url still replaces currentUrl, so a pending response for the old URL fails the
        // equality check and is dropped. The bar is then hidden.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1458364628, -1958673995, 674517948) != 0) {
            currentUrl = url;
            hideRating();
            return;
        }
        currentUrl = url;
        ApiClient client = new ApiClient();
        // Example: load A, then load B. If A's success arrives late, it is ignored because
        // currentUrl is now B, and the same holds for its failure.
        client.fetchByKeyAsync(url, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String rawKey) {
                VodTaskInfo task = parseRatingJson(body);
                if (JniBridge.jo(task, 1497757364, 1307608964, -517159955) != null
                        && JniBridge.ji(TextUtils.equals(url, currentUrl) ? 1 : 0, 1097251545, -1215789521, 58166827) != 0) {
                    renderRating(task);
                }
            }

            @Override
            public void fail(int code, String showMessage) {
                if (JniBridge.ji(TextUtils.equals(url, currentUrl) ? 1 : 0, 903972596, -359376720, 720137369) != 0) {
                    hideRating();
                }
            }
        });
    }

    public void hideRating() {
        if (JniBridge.jo(ratingBarView, -1456951670, -2125351523, -572479030) != null) {
            ratingBarView.setVisibility(ConstEncrypt.a(1562422492, -1464263159));
        }
    }

    public final void renderRating(VodTaskInfo task) {
        if (JniBridge.jo(ratingBarView, 1091956165, 1126173925, -139701251) == null) {
            return;
        }
        ratingBarView.setVisibility(View.VISIBLE);
        // The score field follows the user's own score (myScore), not the average. It is the
        // baseline that onUserRated compares a new tap against.
        score = VodRatingStarsView.roundScore(task.myScore);
        if (JniBridge.jo(averageText, 213708619, -26638919, 122476591) != null) {
            // With no ratings, a fixed string replaces the formatted average, and the count text
            // below also falls back to a separate fixed string.
            averageText.setText(task.ratingCount > 0
                    ? String.format(Locale.CHINA, StringEncrypt.r(new int[]{3368, 46151, 32623, 10303, 47932}, 526668854), task.averageScore)
                    : StringEncrypt.r(new int[]{27535, 53641, 62618, 31327}, 526668854));
        }
        if (JniBridge.jo(countText, -1238238130, -69591062, -1200467591) != null) {
            countText.setText(task.ratingCount > 0
                    ? StringEncrypt.r(new int[]{3365}, 526668854) + task.ratingCount
                    + StringEncrypt.r(new int[]{17335, 16301, 11608, 10352}, 526668854)
                    : StringEncrypt.r(new int[0], 526668854));
        }
        if (JniBridge.jo(starsView, 1758520795, 26077848, -1664828002) != null) {
            starsView.setScore(score);
        }
    }

    public final void onUserRated(float ratingScore) {
        // Does nothing without an activity, without a current URL, or while an earlier submit is
        // still pending.
        if (JniBridge.jo(activity, 649916253, 655779270, -197969850) == null
                || JniBridge.ji(TextUtils.isEmpty(currentUrl) ? 1 : 0, -792415047, -149105185, -767437893) != 0
                || JniBridge.ji(submitting ? 1 : 0, 497148082, 290449465, -109594026) != 0) {
            return;
        }
        boolean loggedIn = JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -711623317, -1836314133, -1300177315) != 0;
        // When the session is not logged in or the device model setting is empty, a toast is shown
        // and the stars are put back to the stored score, so the tap does not stay on screen.
        if (!loggedIn || JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, 83672789, 1226805296, -1199924168) != 0) {
            ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{34554, 58657, 2341, 30476}, 526668854));
            if (JniBridge.jo(starsView, 1475043699, -767719194, 1884248904) != null) {
                starsView.setScore(score);
            }
            return;
        }
        float rounded = VodRatingStarsView.roundScore(ratingScore);
        // A tap that rounds to the stored score sends no request.
        if (JniBridge.ji(Float.compare(rounded, score), -200838606, 343292517, 367590026) == 0) {
            return;
        }
        // Set before the request so that repeated taps are dropped. It is cleared in fail and in
        // the state-0 path of onSuccess.
        submitting = true;
        if (JniBridge.jo(starsView, -1382594631, -849621069, -1789576489) != null) {
            // Shows the new value right away. The fail callback reverts it to score if the request
            // does not succeed.
            starsView.setScore(rounded);
        }
        // Captured so the response is matched against the item it was sent for, even if loadRating
        // changes currentUrl in the meantime.
        String url = currentUrl;
        ApiClient client = new ApiClient();
        client.submitScoreAsync(url, rounded, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String rawKey) {
                // The native bridge picks the branch; only state 0 handles the response.
                int flowState = JniBridge.x1(1470029403);
                switch (flowState) {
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
                submitting = false;
                VodTaskInfo task = parseRatingJson(body);
                if (JniBridge.jo(task, 2025158946, -195643059, 2038067890) != null) {
                    if (JniBridge.ji(TextUtils.equals(url, currentUrl) ? 1 : 0, 1201315866, 225978973, -1082443622) != 0) {
                        renderRating(task);
                    }
                } else {
                    // When the body yields no task, the rounded value becomes the new baseline, a
                    // toast is shown, and applyConfig is skipped.
                    ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{56622, 48520, 18089, 8481}, 607343982));
                    score = rounded;
                    return;
                }
                // A parsed response also passes the raw body to ConfigHelper.applyConfig, and a
                // false result shows a toast. This runs even when the task was not rendered
                // because the URL changed.
                if (JniBridge.ji(ConfigHelper.applyConfig(activity, body) ? 1 : 0, -2064057464, -72867948, -1966516543) == 0) {
                    ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{56622, 48520, 18089, 8481}, 607343982));
                }
            }

            @Override
            public void fail(int code, String showMessage) {
                submitting = false;
                // The stars fall back to the last stored score because the rounded value was never
                // confirmed.
                if (JniBridge.jo(starsView, 150042635, -770090323, 795971707) != null) {
                    starsView.setScore(score);
                }
                // Shows the server's message, or a fixed message when that message is empty.
                ToastUtils.showToastDefault(activity,
                        JniBridge.ji(TextUtils.isEmpty(showMessage) ? 1 : 0, -1927697295, -1119680570, -977069718) != 0
                                ? StringEncrypt.r(new int[]{56622, 48520, 32136, 65179}, 607343982)
                                : showMessage);
            }
        });
    }

    /**
     * Returns null for an empty body, for any parse or mapping exception, or when the data value
     * is missing or JSON null.
     */
    public final VodTaskInfo parseRatingJson(String body) {
        if (JniBridge.ji(TextUtils.isEmpty(body) ? 1 : 0, -1138154274, 1964802413, 1017911150) != 0) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(body);
            // The status key is optional: when it is present its int value must match a fixed
            // constant, and when it is absent the check is skipped.
            if (JniBridge.ji(root.has(StringEncrypt.r(new int[]{3438, 46086, 32570, 10300}, 526668854)) ? 1 : 0,
                    -2055477396, -1986199239, -109095800) != 0) {
                int code = root.optInt(StringEncrypt.r(new int[]{3438, 46086, 32570, 10300}, 526668854),
                        ConstEncrypt.a(1670073516, -1777140039));
                if (!JniBridge.jeq(code, ConstEncrypt.a(-1940911928, 2043263709), 425978659, -166588730, 451434296)) {
                    return null;
                }
            }
            Object data = root.opt(StringEncrypt.r(new int[]{3433, 46088, 32554, 10296}, 526668854));
            if (JniBridge.jo(data, -1201847774, -1561133807, -281670162) == null
                    || JniBridge.ji(JSONObject.NULL.equals(data) ? 1 : 0, 1765344008, -657387972, 1148305385) != 0) {
                return null;
            }
            // Serialises the data value back to text so that Gson can map its fields onto
            // VodTaskInfo.
            return gson.fromJson(data.toString(), VodTaskInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
