/*
 * Drives a task-center screen: it runs sign-in, profile, task-submit and reward-unlock requests
 * through ApiClient and passes results to a ResponseView. Each response path parses the body with
 * parseJson, and when that yields null it shows extractMessage's text or a StringEncrypt.r label
 * instead. View calls are skipped once the JniBridge.ji check on isActive gives 0. The fetching,
 * submitting and pending flags are each set when a request of their kind starts, checked through
 * JniBridge.ji before the next one starts, and cleared in its callbacks. Static helpers credit
 * points to the shared user record, save sign-in state to preferences, and pick category labels
 * and milestone values.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Iterator;

import org.json.JSONObject;

public final class RequestController {

    /**
     * Every call on this view, here and in RequestCallback, is made only after the isActive check
     * gives a nonzero result. applyConfig receives (null, null) when no sign-in data could be
     * read.
     */
    public interface ResponseView {
        boolean isActive();
        void showLoading();
        void hideLoading();
        void showMessage(String message);
        void showError(String message);
        void showPlaylist(TaskBean task);
        void showDetail(TaskCenterData.TaskReward result);
        void showProfile(TaskCenterData profile);
        void applyConfig(SignInData signInStatus, String rawResponse);
    }

    /**
     * Shared by every parseJson call to turn the response's payload into the requested class.
     */
    public final Gson gson = new Gson();
    public final ResponseView view;
    /**
     * Set by requestPermissions. It is cleared by handlePermission when the ad was not completed,
     * or by RequestCallback when the record request returns.
     */
    public boolean pending;
    /**
     * Set while fetchConfig's request is in flight. Both callbacks clear it before checking the
     * view, so a closed screen never leaves it stuck.
     */
    public boolean fetching;
    /**
     * Plays the same role for submitRequest as fetching plays for fetchConfig.
     */
    public boolean submitting;

    public RequestController(ResponseView view) {
        this.view = view;
    }

    /**
     * Requests sign-in status unless the fetching flag, passed to JniBridge.ji, stops it. On every
     * path that reaches the view, the result ends in applyConfig.
     */
    public void fetchConfig() {
        if (JniBridge.ji(fetching ? 1 : 0, -1269841496, 1836935755, 749410622) != 0) return;
        fetching = true;
        new ApiClient().fetchIpAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String responseBody, String deviceIp) {
                fetching = false;
                if (JniBridge.ji(view.isActive() ? 1 : 0, 1225458438, -1254202797, 162321288) == 0) return;
                // Null here covers an empty body, a rejected status, a missing payload and any
                // parse exception.
                SignInData signInStatus = (SignInData) parseJson(responseBody, SignInData.class);
                if (JniBridge.jo(signInStatus, 1870188765, 642005931, -1130014293) == null) {
                    view.showMessage(extractMessage(responseBody,
                            StringEncrypt.r(new int[]{31062, 59772, 10570, 43609}, -1738097330)));
                    view.applyConfig(null, null);
                    return;
                }
                // Only a positive amount is both reported and added to the cached user total. Zero
                // or less shows the plain sign-in label.
                if (signInStatus.integralAddedThisCall > 0) {
                    view.showMessage(StringEncrypt.r(new int[]{31062, 59772, 4715, 30179, 6419, 60352, 6978, 25953,
                            51797, 44314}, -1738097330) + signInStatus.integralAddedThisCall
                            + StringEncrypt.r(new int[]{520, 59203, 60932, 31101}, -1738097330));
                    addPoints(signInStatus.integralAddedThisCall);
                } else {
                    view.showMessage(StringEncrypt.r(new int[]{31062, 59772, 4715, 30179}, -1738097330));
                }
                // The raw body is passed along only on this path, where parsing succeeded.
                view.applyConfig(signInStatus, responseBody);
            }

            @Override
            public void fail(int code, String message) {
                fetching = false;
                if (JniBridge.ji(view.isActive() ? 1 : 0, -1230341425, 1283435555, 256664625) == 0) return;
                // An empty or null message falls back to the same label the parse-failure path
                // uses.
                view.showMessage(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 2145166174, 1857358996, -454025961) != 0
                        ? StringEncrypt.r(new int[]{31062, 59772, 10570, 43609}, -1738097330) : message);
                view.applyConfig(null, null);
            }
        });
    }

    /**
     * Unlike fetchConfig, this keeps no in-flight flag, so each call's result reaches the view on
     * its own.
     */
    public void fetchUserProfile() {
        new ApiClient().fetchSessionAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String responseBody, String statusMessage) {
                if (JniBridge.ji(view.isActive() ? 1 : 0, -1700971829, -1823215932, -61380910) == 0) return;
                // Loading is hidden before parsing, so the view leaves its loading state on both
                // the error and the profile path.
                view.hideLoading();
                TaskCenterData profile = (TaskCenterData) parseJson(responseBody, TaskCenterData.class);
                if (JniBridge.jo(profile, 421135622, -1033403429, 786707456) == null) {
                    view.showError(StringEncrypt.r(new int[]{38628, 62045, 61222, 27701}, 2048468430));
                    return;
                }
                view.showProfile(profile);
            }

            @Override
            public void fail(int statusCode, String message) {
                if (JniBridge.ji(view.isActive() ? 1 : 0, -1381380058, -990085415, -1664345054) == 0) return;
                view.hideLoading();
                view.showError(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -1005815795, -474937645, -769340413) != 0
                        ? StringEncrypt.r(new int[]{38628, 62045, 61222, 27701}, 2048468430) : message);
            }
        });
    }

    public boolean isFetching() {
        return fetching;
    }

    /**
     * Submits the task's taskKey together with value, which may be null and is passed on
     * unchanged. A null task returns before the submitting flag is touched.
     */
    public void submitRequest(TaskBean task, Integer value) {
        if (JniBridge.ji(submitting ? 1 : 0, 1827000708, 450089560, -2085637887) != 0
                || JniBridge.jo(task, -242373773, -1605142435, -1538825741) == null) return;
        // Set only after both guards pass. Both callbacks clear it before the isActive check.
        submitting = true;
        new ApiClient().submitWithIdAsync(task.taskKey, value, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String responseBody, String statusMessage) {
                submitting = false;
                if (JniBridge.ji(view.isActive() ? 1 : 0, -61281416, 1171932841, 1276845836) == 0) return;
                TaskCenterData.TaskReward result =
                        (TaskCenterData.TaskReward) parseJson(responseBody, TaskCenterData.TaskReward.class);
                if (JniBridge.jo(result, 2009366222, -262576253, 1912908688) == null) {
                    view.showMessage(extractMessage(responseBody,
                            StringEncrypt.r(new int[]{29800, 1628, 51084, 17567}, 38310846)));
                    view.hideLoading();
                    return;
                }

                // Example: with baseReward 5 and hasDetails false, the text is the first label
                // plus the headline, then the second label and 5. With hasDetails true, the detail
                // label, the detail text and extraReward are appended between further labels.
                StringBuilder message = new StringBuilder(StringEncrypt.r(new int[]{29800, 1628, 64685, 39717, 2297,
                        9787, 15577, 61106}, 38310846)).append(result.headline);
                if (result.baseReward > 0) {
                    message.append(StringEncrypt.r(new int[]{60622, 2437, 194, 38843, 2290}, 38310846))
                            .append(result.baseReward);
                }
                if (JniBridge.ji(result.hasDetails ? 1 : 0, -1771130033, 1360134178, 853868976) != 0) {
                    message.append(StringEncrypt.r(new int[]{5090, 13799, 52001, 39677, 30334, 22740, 42521, 61135},
                                    38310846)).append(result.detailLabel)
                            .append(StringEncrypt.r(new int[]{60622}, 38310846))
                            .append(JniBridge.jo(result.detailText, -1714802065, -455808313, -2004391307) == null
                                    ? StringEncrypt.r(new int[0], 38310846) : result.detailText)
                            .append(StringEncrypt.r(new int[]{5090, 3292, 52236}, 38310846)).append(result.extraReward)
                            .append(StringEncrypt.r(new int[]{45281, 52213, 49340}, 38310846));
                }
                view.showMessage(message.toString());
                // The result of JniBridge.f on both rewards goes to addPoints, which ignores
                // values at or below zero.
                addPoints(JniBridge.f(result.baseReward, result.extraReward));
                // The updated task and then the reward detail are shown after the message, in that
                // order.
                view.showPlaylist(result.task);
                view.showDetail(result);
            }

            @Override
            public void fail(int code, String message) {
                submitting = false;
                if (JniBridge.ji(view.isActive() ? 1 : 0, 1933174712, -435136436, 1622150441) == 0) return;
                view.showMessage(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -832722525, -1636531808, -1515152674) != 0
                        ? StringEncrypt.r(new int[]{29800, 1628, 51084, 17567}, 38310846) : message);
                // Loading is hidden only after the message, and only while the view is active.
                view.hideLoading();
            }
        });
    }

    /**
     * Starts the reward-unlock path. The rewarded ad's callback leads to postPermissionResult,
     * then handlePermission on the UI thread, and finally RequestCallback.
     */
    public void requestPermissions(Activity activity) {
        // A nonzero JniBridge.x1 result runs the action class for 1, 2 or 3, or
        // IntegrityFallbackAction for any other value, and returns without starting the ad. Only 0
        // continues. The same dispatch opens postPermissionResult, extractMessage, addPoints and
        // savePreferences; the last two helpers use x2 instead.
        int integrityCode = JniBridge.x1(-2050817985);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return;
                    }
                    IntegrityCodeThreeAction.run();
                    return;
                }
                IntegrityCodeTwoAction.run();
                return;
            }
            IntegrityCodeOneAction.run();
            return;
        }
        // A null activity returns before pending is set, so nothing is left locked.
        if (JniBridge.ji(pending ? 1 : 0, 1735318586, -2044697055, 349636806) != 0
                || JniBridge.jo(activity, 688680498, 1497228560, -2052572673) == null) return;
        pending = true;
        // The same activity and the ad's completion flag and amount are handed to
        // postPermissionResult.
        AdHelper.showAdWithCallback(activity, AdPlacements.rewardUnlock, (completed, rewardAmount) ->
                postPermissionResult(activity, completed, rewardAmount));
    }

    /**
     * When the dispatch below returns early, handlePermission never runs, so pending stays set.
     */
    public final void postPermissionResult(Activity activity, boolean completed, double rewardAmount) {
        int integrityCode = JniBridge.x1(965204361);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return;
                    }
                    IntegrityCodeThreeAction.run();
                    return;
                }
                IntegrityCodeTwoAction.run();
                return;
            }
            IntegrityCodeOneAction.run();
            return;
        }
        // runOnUiThread moves view work to the main thread, running it at once if the call is
        // already there. Only the completion flag is passed on.
        activity.runOnUiThread(() -> handlePermission(completed));
    }

    /**
     * The completion flag, passed to JniBridge.ji, chooses the path. The not-completed path ends
     * here; the completed path asks the server for the record.
     */
    public final void handlePermission(boolean completed) {
        if (JniBridge.ji(completed ? 1 : 0, -1966700140, -1428850117, -712359566) == 0) {
            // Cleared here because no record request follows on this path.
            pending = false;
            if (JniBridge.ji(view.isActive() ? 1 : 0, 1741512325, 1638935375, -203110633) != 0) {
                view.showMessage(StringEncrypt.r(new int[]{16742, 1739, 58310, 24789, 54175, 63305, 5074, 16646},
                        1672453072));
            }
            return;
        }

        // pending stays set until RequestCallback, built with this controller, clears it in either
        // of its callbacks.
        new ApiClient().fetchRecordByTypeAsync(
                StringEncrypt.r(new int[]{51414, 29093, 47744, 60817, 11489, 31962, 33344, 51890, 157}, 1672453072),
                new RequestCallback(this)
        );

    }

    /**
     * Returns null for an empty body, a rejected status, a missing or JSON-null payload, or any
     * exception from JSONObject or Gson. Every caller treats null as failure.
     */
    public final Object parseJson(String responseBody, Class<?> clazz) {
        if (JniBridge.ji(TextUtils.isEmpty(responseBody) ? 1 : 0, 2132271766, -1375106394, 612883181) != 0) return null;
        try {
            JSONObject root = new JSONObject(responseBody);
            // A response that has the status key and fails the JniBridge.jeq test against a
            // ConstEncrypt.a value is rejected. This is a check of the same shape extractMessage
            // uses to decide it has a message. A body without the key skips the test.
            if (JniBridge.ji(root.has(StringEncrypt.r(new int[]{51399, 29103, 47763, 60821}, 1672453072)) ? 1 : 0,
                    1798298911, 352845044, -1951296714) != 0
                    && !JniBridge.jeq(root.optInt(StringEncrypt.r(new int[]{51399, 29103, 47763, 60821}, 1672453072),
                    ConstEncrypt.a(-769560612, 666426825)), ConstEncrypt.a(-215675297, 113032266), 1407571525,
                    -1003152219, 1648982077)) {
                return null;
            }
            Object data = root.opt(StringEncrypt.r(new int[]{51392, 29089, 47747, 60817}, 1672453072));
            // opt gives null for an absent key and JSONObject.NULL for an explicit null, and both
            // count as no payload.
            if (JniBridge.jo(data, 1416783370, 999315827, -1703178844) == null
                    || JniBridge.ji(JSONObject.NULL.equals(data) ? 1 : 0, 2112738912, -1092654862, 917179471) != 0) {
                return null;
            }
            // The payload is written back out with toString and parsed by Gson into clazz.
            return gson.fromJson(data.toString(), clazz);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns the body's own message when the status test finds one; otherwise it returns
     * fallback.
     */
    public static String extractMessage(String body, String fallback) {
        int integrityCode = JniBridge.x1(2046164776);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                    } else {
                        IntegrityCodeThreeAction.run();
                    }
                } else {
                    IntegrityCodeTwoAction.run();
                }
            } else {
                IntegrityCodeOneAction.run();
            }
            // On this path the result is null, not fallback.
            return null;
        }
        // An empty or null body gives fallback without parsing.
        if (JniBridge.ji(TextUtils.isEmpty(body) ? 1 : 0, -1541890388, -691671143, -2025536536) != 0) return fallback;
        try {
            JSONObject root = new JSONObject(body);
            // Only a response that carries a non-success code has a message worth showing
            if (JniBridge.ji(root.has(StringEncrypt.r(new int[]{51399, 29103, 47763, 60821}, 1672453072)) ? 1 : 0,
                    1037445482, -158687540, 1053099387) != 0
                    && !JniBridge.jeq(root.optInt(StringEncrypt.r(new int[]{51399, 29103, 47763, 60821}, 1672453072),
                    ConstEncrypt.a(-1473086404, 1571540521)), ConstEncrypt.a(-925353249, 1027705034),
                    882861057, 419089439, -637789501)) {
                // optString yields the StringEncrypt.r default when the key is absent. An empty
                // message is passed over in favor of fallback.
                String message = root.optString(StringEncrypt.r(new int[]{51401, 29107, 47760}, 1672453072),
                        StringEncrypt.r(new int[0], 1672453072));
                if (JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 119026420, -1646600314, 1868259247) == 0) {
                    return message;
                }
            }
            return fallback;
        } catch (Exception ignored) {
            // Malformed JSON gives fallback rather than throwing.
            return fallback;
        }
    }

    /**
     * Adds a positive delta to the integral total of the shared user record.
     */
    public static void addPoints(int delta) {
        int integrityCode = JniBridge.x1(194723276);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return;
                    }
                    IntegrityCodeThreeAction.run();
                    return;
                }
                IntegrityCodeTwoAction.run();
                return;
            }
            IntegrityCodeOneAction.run();
            return;
        }
        // Zero and negative deltas change nothing.
        if (delta <= 0) return;
        // The shared record is read from AppSettings.logLevel. When it is null, nothing is
        // credited.
        UserInfoSource.UserInfo user = AppSettings.logLevel;
        if (JniBridge.jo(user, -1408546982, 277492696, 1226360415) != null) {
            // The clamp matters only for a negative total or int overflow. For example,
            // Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE, and max turns that into 0.
            user.setIntegral(Math.max(0, user.getIntegral() + delta));
        }
    }

    /**
     * Updates the shared user record and then writes the same state to preferences.
     */
    public static void savePreferences(
            Context context,
            boolean isSignedInToday,
            int remainingSubmits,
            int estimatedPlaylistCount) {
        int integrityCode = JniBridge.x1(-1277349835);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return;
                    }
                    IntegrityCodeThreeAction.run();
                    return;
                }
                IntegrityCodeTwoAction.run();
                return;
            }
            IntegrityCodeOneAction.run();
            return;
        }
        UserInfoSource.UserInfo user = AppSettings.logLevel;
        if (JniBridge.jo(user, -194751424, -924987839, -920639268) != null) {
            // remainingSubmits goes into the sign streak and estimatedPlaylistCount into the
            // sign-in total, each unchanged.
            user.setSigned(isSignedInToday);
            user.setSignStreak(remainingSubmits);
            user.setSignInTotal(estimatedPlaylistCount);
        }
        // The user record is updated before this write. Any exception while editing preferences is
        // swallowed, so the caller never sees a failure.
        try {
            SharedPreferences.Editor editor = PrefsHelper
                    .editPrefs(context, AppSettings.spName);
            // DailyPrefs.formattedToday() is stored alongside the flag and the count.
            editor.putString(StringEncrypt.r(new int[]{51415, 29097, 47760, 60830, 11468, 31946, 33392, 51895, 152,
                    26564, 41247, 60278, 23855, 8093, 52505}, 1672453072), DailyPrefs.formattedToday());
            editor.putBoolean(StringEncrypt.r(new int[]{51415, 29097, 47760, 60830, 11468, 31946, 33392, 51895, 152,
                    26564, 41247, 60257, 23847, 8078, 52498, 37387, 22650}, 1672453072), isSignedInToday);
            // Only the stored count is clamped. For example, -3 is saved as 0, while
            // setSignInTotal received -3.
            editor.putInt(StringEncrypt.r(new int[]{51415, 29097, 47760, 60830, 11468, 31959, 33393, 51852, 141, 26578,
                    41268, 60275, 23842}, 1672453072), Math.max(0, estimatedPlaylistCount));
            // apply commits in memory and writes to disk in the background, so disk errors are not
            // caught by this try.
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a category key to its display label, with a default label for anything else. A nonzero
     * JniBridge.x2 dispatch returns null.
     */
    public static String mapCategoryLabel(String categoryKey) {
        int integrityCode = JniBridge.x2(611773055);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return null;
                    }
                    IntegrityCodeThreeAction.run();
                    return null;
                }
                IntegrityCodeTwoAction.run();
                return null;
            }
            IntegrityCodeOneAction.run();
            return null;
        }
        // A null key is replaced with a StringEncrypt.r result, so hashCode below cannot throw.
        if (JniBridge.jo(categoryKey, 1150737142, 149713919, -1176298540) == null) {
            categoryKey = StringEncrypt.r(new int[0], 1672453072);
        }
        // Each case matches by hashCode first and then confirms with equals, so a different key
        // with a colliding hash breaks out to the default label.
        switch (categoryKey.hashCode()) {
            case -2118974508:
                if (JniBridge.ji(categoryKey.equals(StringEncrypt.r(new int[]{51410, 29103, 47763, 60847, 11489, 31967,
                        33387, 51894}, 1672453072)) ? 1 : 0, 1971827367, -137752988, 2010385950) != 0) {
                    return StringEncrypt.r(new int[]{17235, 9960, 58758, 40887, 18494, 6528, 6762, 16663, 35651, 13447,
                            61306, 46179, 12041, 37933, 40826}, 1672453072);
                }
                break;
            case -1107435254:
                if (JniBridge.ji(categoryKey.equals(StringEncrypt.r(new int[]{51399, 29103, 47770, 60829, 11510, 31952,
                        33387, 51852, 139, 26584, 41264, 60286, 23863}, 1672453072)) ? 1 : 0, -1492199437, 557243377,
                        1939979999) != 0) {
                    return StringEncrypt.r(new int[]{17235, 9960, 58758, 40887, 18494, 6528, 6762, 16663, 35651, 13447,
                            63390, 45599, 54922, 37971}, 1672453072);
                }
                break;
            case -876419440:
                if (JniBridge.ji(categoryKey.equals(StringEncrypt.r(new int[]{51410, 29103, 47763, 60847, 11509, 31967,
                        33385, 51900, 139, 26580, 41268, 60279}, 1672453072)) ? 1 : 0, 127045802, -1643529076,
                        1812111099) != 0) {
                    return StringEncrypt.r(new int[]{17235, 9960, 58758, 40887, 18494, 6528, 6762, 45029, 34102, 14540,
                            54023}, 1672453072);
                }
                break;
            case 795385207:
                if (JniBridge.ji(categoryKey.equals(StringEncrypt.r(new int[]{51399, 29103, 47770, 60829, 11510, 31952,
                        33387, 51852, 149, 26580, 41259, 60279}, 1672453072)) ? 1 : 0, 1990635664, 724619258,
                        -1475359305) != 0) {
                    return StringEncrypt.r(new int[]{17235, 9960, 58758, 40887, 18494, 6528, 6762, 16663, 35651, 13447,
                            61306, 24790, 55028, 28496, 16418}, 1672453072);
                }
                break;
            case 795510400:
                if (JniBridge.ji(categoryKey.equals(StringEncrypt.r(new int[]{51399, 29103, 47770, 60829, 11510, 31952,
                        33387, 51852, 137, 26578, 41267, 60262}, 1672453072)) ? 1 : 0, -863775363, -492355164,
                        -608360956) != 0) {
                    return StringEncrypt.r(new int[]{17235, 9960, 58758, 40887, 18494, 6528, 6762, 16663, 35651, 13447,
                            62097, 25466, 54922, 37971}, 1672453072);
                }
                break;
            default:
                break;
        }
        // Any unmatched key, including a replaced null, gets this label.
        return StringEncrypt.r(new int[]{17235, 9101, 58743, 29798, 46310, 60599, 57590, 38306, 29374, 15409, 50000,
                42473, 4079}, 1672453072);
    }

    // Value of the first option that is enabled and not yet consumed
    public static Integer findAvailableOptionValue(TaskBean task) {
        // The same dispatch runs on JniBridge.x2. Any nonzero result returns null, which callers
        // cannot tell apart from finding no option.
        int integrityCode = JniBridge.x2(-550227446);
        if (integrityCode != 0) {
            if (integrityCode != 1) {
                if (integrityCode != 2) {
                    if (integrityCode != 3) {
                        IntegrityFallbackAction.run();
                        return null;
                    }
                    IntegrityCodeThreeAction.run();
                    return null;
                }
                IntegrityCodeTwoAction.run();
                return null;
            }
            IntegrityCodeOneAction.run();
            return null;
        }
        // A null task or milestone list returns null. Milestones are checked in iteration order
        // and null entries are skipped.
        if (JniBridge.jo(task, -92893076, 195050728, 72293977) != null
                && JniBridge.jo(task.milestones, 658626395, -1687894856, 1237098814) != null) {
            Iterator<TaskBean.Milestone> iterator = task.milestones.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1852063869, 1544187360, 940073150) != 0) {
                TaskBean.Milestone option = iterator.next();
                if (JniBridge.jo(option, -1801351994, 236589191, 1864511132) != null
                        && JniBridge.ji(option.reached ? 1 : 0, -340693495, -1717579250, -2018046246) != 0
                        && JniBridge.ji(option.claimed ? 1 : 0, 1062304845, -1670292533, 1455002971) == 0) {
                    return option.value;
                }
            }
        }
        return null;
    }

    /**
     * These static accessors give RequestCallback, in the same package, access to the view, the
     * flags and the parser.
     */
    public static ResponseView getView(RequestController controller) {
        return controller.view;
    }

    public static void setPending(RequestController controller, boolean pending) {
        controller.pending = pending;
    }

    public static void setFetching(RequestController controller, boolean fetching) {
        controller.fetching = fetching;
    }

    public static void setSubmitting(RequestController controller, boolean submitting) {
        controller.submitting = submitting;
    }

    /**
     * Delegates to the instance parseJson, so the same null rules apply.
     */
    public static Object parseJsonFor(RequestController controller, String responseBody, Class<?> clazz) {
        return controller.parseJson(responseBody, clazz);
    }

}
