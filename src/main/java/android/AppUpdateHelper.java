/*
 * Checks for a newer app release: it fetches data through ApiClient, parses the JSON into
 * ApiResponse4 on the UI thread, and compares the first item's version with the running app's
 * version code. checkForUpdate only logs or starts a download. checkForUpdateWithView also writes
 * status text into a TextView, and it offers the download only when the host is
 * Activity_Setting_More, which also shows a toast on failure. Both methods hand the download to
 * openDownload, which calls startDownloadIntent to build and launch a DownloadLauncher request.
 * The parsing, label changes and download start all run inside runOnUiThread, whatever thread
 * delivers the callback.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.video.app.YcApp;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.mine.setting.activity.Activity_Setting_More;

/**
 * Holds only static methods, so no instance is ever needed.
 */
public abstract class AppUpdateHelper {
    /**
     * 检查更新
     */
    public static void checkForUpdate(Activity activity) {
        // Each call builds a new ApiClient and listener, and the listener keeps the passed
        // activity so it can post work to that activity's UI thread.
        new ApiClient().fetchCategoriesAsync(new ApiClient.ResultListener(){

            @Override
            public void onSuccess(String jsonString, String msg) {
                // Only result 0 from JniBridge.x2 goes on to parse the response. Results 1, 2 and
                // 3, and any other value, each call a different handler class and skip the update
                // check entirely.
                switch (JniBridge.x2(167092701)) {
                    case 0: {
                        // The parse and download run inside this lambda, so exceptions there are
                        // caught by the lambda's own try and not by onSuccess.
                        activity.runOnUiThread(() -> {
                            try {
                                ApiResponse4 response = new Gson().fromJson(jsonString, ApiResponse4.class);
                                // The early return covers a null response, null data and an empty
                                // list, each tested through JniBridge calls; the get(0) below
                                // depends on it.
                                if (JniBridge.jo(response, -1094153235, 1389845655, 428238247) == null || JniBridge.jo(response.getData(), 1460897814, 693642820, -1949164401) == null || JniBridge.ji(response.getData().isEmpty() ? 1 : 0, -1733108818, 66005381, 1858355446) != 0) {
                                    // Picks one of two log messages, depending on whether the
                                    // response itself or only its data failed.
                                    if (JniBridge.jo(response, -1218203376, 536184841, 1561299908) == null) {
                                        Logger2.log(StringEncrypt.r(new int[]{56376, 20720, 40718, 4533, 2524, 27231, 37600, 12449, 5368, 23062, 53951, 39158, 11955, 27668}, -1946942756));
                                    } else {
                                        Logger2.log(StringEncrypt.r(new int[]{56376, 20720, 40718, 63819, 53462, 23025, 38535, 56330, 1516, 26212, 46589, 55138, 20144}, -1946942756));
                                    }
                                    return;
                                }
                                // Only the first item is used; any later items in the list are
                                // ignored.
                                ApiResponse4.ApiItem quickload = response.getData().get(0);
                                String url = quickload.getUrl();
                                String version = quickload.getVersion();
                                int state = quickload.getState();
                                String text = quickload.getText();
                                // The running build's version code from the YcApp singleton is the
                                // number the fetched version is compared with.
                                int currentVersionCode = YcApp.getInstance().getVersionCode();
                                // version must pass AppUtils.isDigitsOnly before parseInt below. A
                                // digits-only value too long for an int still throws
                                // NumberFormatException, which the catch at the end only logs.
                                if (JniBridge.ji(AppUtils.isDigitsOnly(version) ? 1 : 0, 625518514, -2095857947, 1405266826) == 0) {
                                    Logger2.log(StringEncrypt.r(new int[]{56376, 20720, 40718, 60457, 14382, 23768, 39346, 58957, 58993, 40899, 54001, 39086, 12031, 64294, 56217, 33935, 11189, 25503}, -1946942756) + version);
                                    return;
                                }
                                // Work continues only when the JniBridge.jle comparison of the
                                // parsed version against currentVersionCode comes out false;
                                // otherwise nothing is logged or opened.
                                if (JniBridge.ji(JniBridge.jle(Integer.parseInt(version), currentVersionCode, -702686764, 1094231403, 1656540770) ? 0 : 1, -1158143921, 33826077, 1298511759) != 0) {
                                    // State picks the outcome. The else branch opens the download;
                                    // it is taken when this condition fails, for instance when the
                                    // jeq test against 2 holds. A jeq match against 1 only logs
                                    // and returns, and any other state does nothing.
                                    if (JniBridge.ji(state, -343951192, 870615189, 755139296) != 0 && !JniBridge.jeq(state, 2, -1665992733, 1966149701, 471487867)) {
                                        if (JniBridge.jeq(state, 1, 1107549828, -1463511229, 526318362)) {
                                            Logger2.log(StringEncrypt.r(new int[]{56380, 26593, 47918, 63821, 40974, 16489, 39351, 55852, 5221, 18061, 33977, 2510, 20913, 27659, 48793, 57758, 11259, 25562, 58785, 8597, 38752, 61883, 39540, 21337, 63015, 16089, 19271, 36745}, -1946942756));
                                            return;
                                        }
                                    } else {
                                        // Arguments map onto openDownload as fileName=version,
                                        // downloadUrl=url, throttleKey=state joined as text with a
                                        // StringEncrypt.r result, and description=text.
                                        AppUpdateHelper.openDownload(activity, version, url, state + StringEncrypt.r(new int[0], -1946942756), text);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure in parsing, the getters or parseInt is only logged
                                // with its message; nothing is rethrown or reported further.
                                Logger2.log(StringEncrypt.r(new int[]{51581, 25981, 41382, 63876, 0, 20759, 61876, 47458}, -1946942756) + e.getMessage());
                            }
                        });
                        break;
                    }
                    case 1: {
                        IntegrityFailureHandler.handle();
                        break;
                    }
                    case 2: {
                        IntegrityAbortHandler.handle();
                        break;
                    }
                    case 3: {
                        IntegrityHaltHandler.handle();
                        break;
                    }
                    default: {
                        IntegrityFallbackHandler.handle();
                        break;
                    }
                }
            }

            @Override
            public void fail(int code, String message) {
                // Request failures are only logged with code and message, and no UI is touched,
                // unlike the view variant below.
                Logger2.log(StringEncrypt.r(new int[]{51581, 25981, 41382, 63876, 54517, 25453, 43199, 13415, 29522, 5132}, -1946942756) + code + StringEncrypt.r(new int[]{47897, 625}, -1946942756) + message);
            }
        });
    }


    /**
     * 检查更新，并更新TextView文本
     */
    public static void checkForUpdateWithView(Context context, TextView everyAppUpdate) {
        // Nothing runs, not even the request, unless context passes the JniBridge.i test against
        // Activity; the cast below relies on that test.
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 2128627656, -1119929791, 910610260) != 0) {
            Activity hostActivity = (Activity)context;
            new ApiClient().fetchCategoriesAsync(new ApiClient.ResultListener(){

                @Override
                public void onSuccess(String jsonString, String msg) {
                    hostActivity.runOnUiThread(() -> {
                        try {
                            // The raw JSON is logged before parsing, which checkForUpdate does not
                            // do.
                            Logger2.log(StringEncrypt.r(new int[]{6523, 38323, 23117, 54518, 52383, 47140, 21473, 13280, 54852, 11893}, -396824790) + jsonString);
                            ApiResponse4 response = new Gson().fromJson(jsonString, ApiResponse4.class);
                            if (JniBridge.jo(response, 117366783, 1269458990, -1194523380) == null || JniBridge.jo(response.getData(), 1412042086, -1024389729, 1665315364) == null || JniBridge.ji(response.getData().isEmpty() ? 1 : 0, 525506552, 1010807507, -688613386) != 0) {
                                // As in checkForUpdate, the message depends on whether the
                                // response or only its data failed. The label is then reset to the
                                // same text used on the other failure paths.
                                Logger2.log(JniBridge.jo(response, 1189322748, 975876732, -1991205027) == null ? StringEncrypt.r(new int[]{6523, 38323, 23117, 54518, 52383, 44828, 22435, 62946, 53691, 40789, 6140, 23989, 60400, 43351}, -396824790) : StringEncrypt.r(new int[]{6523, 38323, 23117, 15368, 5525, 40114, 21444, 6473, 49327, 41767, 28862, 4641, 35827}, -396824790));
                                if (JniBridge.jo(everyAppUpdate, -1740511163, 1205340146, 704666986) != null) {
                                    everyAppUpdate.setText(StringEncrypt.r(new int[0], -396824790));
                                }
                                return;
                            }
                            ApiResponse4.ApiItem quickload = response.getData().get(0);
                            String url = quickload.getUrl();
                            String version = quickload.getVersion();
                            int state = quickload.getState();
                            String text = quickload.getText();
                            int currentVersionCode = YcApp.getInstance().getVersionCode();
                            // A version that is not all digits resets the label and stops before
                            // parseInt is reached.
                            if (JniBridge.ji(AppUtils.isDigitsOnly(version) ? 1 : 0, -1433678409, -504352967, -1092464557) == 0) {
                                Logger2.log(StringEncrypt.r(new int[]{6523, 38323, 23117, 10602, 64877, 39323, 23793, 8974, 9010, 23168, 6066, 51870, 36584, 52299, 31636, 9372}, -396824790) + version);
                                if (JniBridge.jo(everyAppUpdate, 860432071, 1450544121, -1868226589) != null) {
                                    everyAppUpdate.setText(StringEncrypt.r(new int[0], -396824790));
                                }
                                return;
                            }
                            if (JniBridge.ji(JniBridge.jle(Integer.parseInt(version), currentVersionCode, -1277504371, 1071109965, 2039787805) ? 0 : 1, -351340226, 1297486266, 1405180505) != 0) {
                                // The download is offered only when the host passes JniBridge.i
                                // against Activity_Setting_More. From any other activity, a newer
                                // version neither changes the label nor starts a download.
                                if (JniBridge.ji(JniBridge.i(hostActivity, Activity_Setting_More.class) ? 1 : 0, -1913713753, 1533214260, 588531534) != 0) {
                                    // Same state rules as checkForUpdate, except that the download
                                    // branch also sets the label and returns.
                                    if (JniBridge.ji(state, -1601726929, -417789883, -1308152649) != 0 && !JniBridge.jeq(state, 2, -577069247, 2145768615, 1474754875)) {
                                        if (JniBridge.jeq(state, 1, 314382030, 1343981743, -1220596548)) {
                                            Logger2.log(StringEncrypt.r(new int[]{6527, 41634, 32365, 15374, 25933, 34090, 23796, 8047, 53542, 33742, 16890, 52365, 38130, 43336, 31706, 9437, 61112, 42649, 8418, 58582, 21027, 13560, 24375, 38426, 13156, 64410, 36356, 19146}, -396824790));
                                            return;
                                        }
                                    } else {
                                        AppUpdateHelper.openDownload(hostActivity, version, url, state + StringEncrypt.r(new int[0], -396824790), text);
                                        if (JniBridge.jo(everyAppUpdate, 1737483337, -1418390033, 962806651) != null) {
                                            everyAppUpdate.setText(StringEncrypt.r(new int[]{6527, 41634, 32365, 15374}, -396824790));
                                        }
                                        return;
                                    }
                                }
                            } else if (JniBridge.jo(everyAppUpdate, 1790155065, -336736228, 1959263224) != null) {
                                everyAppUpdate.setText(StringEncrypt.r(new int[]{9092, 41277, 27429, 16018, 59401, 44352}, -396824790));
                            }
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{3134, 41022, 25829, 15559, 50499, 37972, 13559, 31777}, -396824790) + e.getMessage());
                            // On an exception the label is reset first. It is then overwritten
                            // with a second text when the host is Activity_Setting_More, so that
                            // screen ends up showing the second text.
                            if (JniBridge.jo(everyAppUpdate, 189300742, -1356604793, 1374873692) != null) {
                                everyAppUpdate.setText(StringEncrypt.r(new int[0], -396824790));
                            }
                            if (JniBridge.ji(JniBridge.i(hostActivity, Activity_Setting_More.class) ? 1 : 0, -1485010126, -1036687769, -1865392248) != 0 && JniBridge.jo(everyAppUpdate, -1098090356, -1904374147, -983022548) != null) {
                                everyAppUpdate.setText(StringEncrypt.r(new int[]{6388, 41714, 27029, 10602, 64877}, -396824790));
                            }
                        }
                    });
                }

                @Override
                public void fail(int code, String errorMessage) {
                    // Failure handling is posted to the UI thread because it changes the label and
                    // may show a toast.
                    hostActivity.runOnUiThread(() -> {
                        Logger2.log(StringEncrypt.r(new int[]{3134, 41022, 25829, 15559, 4534, 42542, 28156, 61732, 46609, 53583}, -396824790) + code + StringEncrypt.r(new int[]{32346, 50994}, -396824790) + errorMessage);
                        if (JniBridge.jo(everyAppUpdate, 945049243, -1763878183, 1527817887) != null) {
                            everyAppUpdate.setText(StringEncrypt.r(new int[0], -396824790));
                        }
                        // Only Activity_Setting_More gets a toast, and the toast appends the error
                        // message to a fixed prefix.
                        if (JniBridge.ji(JniBridge.i(hostActivity, Activity_Setting_More.class) ? 1 : 0, 290178434, -356707961, 242181848) != 0) {
                            ToastUtils.showToastDefault(hostActivity, StringEncrypt.r(new int[]{5814, 41207, 27345, 16018, 50032, 18249, 13559, 31777}, -396824790) + errorMessage);
                        }
                    });
                }
            });
        }

    }

    /**
     * fileName is passed to createRequest twice, as its first and third arguments, so one value
     * fills both slots.
     */
    public static void startDownloadIntent(Activity context, String fileName, String downloadUrl,String throttleKey ,String description) {
        DownloadLauncher.start(context, DownloadLauncher.createRequest(fileName,downloadUrl,fileName,throttleKey,description));
    }

    /**
     * Forwards every argument unchanged; both check methods start downloads through this method.
     */
    public static void openDownload(Activity context, String fileName, String downloadUrl,String throttleKey ,String description) {
        startDownloadIntent(context, fileName, downloadUrl,throttleKey,description);
    }
}
