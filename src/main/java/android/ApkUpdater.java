/*
 * Downloads an installer package over HTTP with OkHttp, streams it into a timestamped file in the
 * app storage directory, and then installs it through a FileProvider content URI after a delay. A
 * single shared ApkUpdater keeps the state across calls: the in-flight call, the target path and
 * two flags. download() sets filePath and the flags, hasDownloadedFile() reads them, and install()
 * needs filePath to name an existing file. Results from the OkHttp background thread reach the
 * listener only through the main-looper handler, and a successful download leads on to install().
 * When no handler resolves or the start is refused, the user is sent to a per-package settings
 * screen and shown a toast.
 */
package android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 安装包下载器
 * - 下载安装包到存储目录
 * - 按系统版本决定是否检查安装权限，未授权时引导到设置页
 * - 下载完成后延迟触发安装，无法安装时给出提示
 */
public class ApkUpdater {
    /**
     * Volatile, so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object once another thread has assigned it.
     */
    public static volatile ApkUpdater instance;

    /**
     * The application context rather than the caller's, so the long-lived singleton never holds an
     * Activity. It is used for the package manager, for FileProvider and as the fallback for
     * startActivity.
     */
    public final Context context;

    /**
     * Built once in the constructor by createClient; every download() goes through this client.
     */
    public final OkHttpClient client;

    /**
     * Bound to the main looper, so each listener callback raised from the network thread runs on
     * the UI thread, in the order it was posted.
     */
    public final Handler handler;

    /**
     * Replaced by each download() that gets as far as sending a request; cancelDownload acts only
     * on the latest one.
     */
    public Call call;

    /**
     * Set to the absolute target path before the request is sent, so the file may be absent or
     * partial while downloaded is still false.
     */
    public String filePath;

    /**
     * Set when a download starts and cleared on every failure path, on success and by
     * cancelDownload; while it is set, a second download() is refused.
     */
    public boolean downloading = false;

    /**
     * Only set on a fully written stream. Together with a non-empty filePath and an existing file,
     * it lets download() reuse the file instead of fetching it again.
     */
    public boolean downloaded = false;

    /**
     * Assigned only once download() passes its early checks; the early returns report to the
     * caller's listener without storing it.
     */
    public UpdateListener listener;

    /**
     * Weak, so a finished activity can be collected during a long download. It is null when
     * download() got no anchor.
     */
    public WeakReference<Activity> activityRef;

    /**
     * onStart comes once the body starts streaming, onProgress is throttled during writing, and
     * onComplete gets the file path. onFailed gets a message text from every failure path except
     * the directory, request-building and non-zero bridge branches.
     */
    public interface UpdateListener {
        void onProgress(int percent, long downloaded, long total);

        void onStart();

        void onFailed(String error);

        void onComplete(String path);
    }

    /**
     * Normalises to the application context first, so passing an Activity here does not leak it
     * through the singleton.
     */
    public ApkUpdater(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.client = createClient();
    }

    /**
     * Double-checked creation: the outer bridge check on instance skips the lock on later calls,
     * and the repeat check under the class lock stops two racing threads from each building one.
     * The context passed in only matters for the first call.
     */
    public static ApkUpdater getInstance(Context context) {
        if (JniBridge.jo(instance, 1229949280, 700532079, -1793622318) == null) {
            synchronized (ApkUpdater.class) {
                if (JniBridge.jo(instance, 893476907, 1635379017, -1583270465) == null) {
                    instance = new ApkUpdater(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only bridge case 0 builds a client; each other case calls a helper and returns null. The
     * connect, read and write timeouts are decoded constants, in seconds.
     */
    public final OkHttpClient createClient() {
        switch (JniBridge.x1(736555574)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
        return new OkHttpClient.Builder()
                .connectTimeout(ConstEncrypt.decryptLong(4808246513441651387L, 2676621962749053036L), TimeUnit.SECONDS)
                .readTimeout(ConstEncrypt.decryptLong(-5362756060329249679L, -3311062709107571034L), TimeUnit.SECONDS)
                .writeTimeout(ConstEncrypt.decryptLong(-7452877113190040561L, -68372012334936360L), TimeUnit.SECONDS)
                .build();
    }

    /**
     * Combines three tests: the downloaded flag, a non-empty filePath and the file's presence on
     * disk. download() repeats these same tests before reusing a finished file.
     */
    public boolean hasDownloadedFile() {
        switch (JniBridge.x1(1434734737)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                UnsupportedHelper.fail();
                return false;
            default:
                NonInstantiable.throwUnsupported();
                return false;
        }
        return JniBridge.ji(downloaded ? 1 : 0, -806964366, 1670210254, 1509057377) != 0
                && JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 488023419, -2122589031, 1777650495) == 0
                && JniBridge.ji(new File(filePath).exists() ? 1 : 0, 1854966861, -883664239, 1348297729) != 0;
    }

    /**
     * Does anything only when the SDK version comparison fails and the package manager says this
     * app cannot request installs. It then opens a settings screen whose data URI is a fixed
     * prefix joined to this package's name.
     */
    public final void openInstallPermissionSettings(Activity host) {
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.decryptInt(1271592718, -1101838903), -87678714, 630986482, 717456681)
                && JniBridge.ji(context.getPackageManager().canRequestPackageInstalls() ? 1 : 0, 623415923, -1753407992, 1204567718) == 0) {
            try {
                Intent settingsIntent = new Intent(
                        StringEncrypt.decrypt(new int[]{11021, 37478, 22875, 3658, 53044, 40735, 25011, 10549, 58178, 33808, 17148, 2222, 48879, 64591, 11987, 29141, 48120, 62379, 30084, 45491, 63604, 12200, 27734, 47717, 223, 52094, 33900, 25865, 8206, 61211, 40832, 23968, 2648, 54030, 39602, 21739, 38652, 53318, 7688, 19730, 36271, 56249, 9193}, 352221725),
                        Uri.parse(StringEncrypt.decrypt(new int[]{11036, 37481, 22876, 3667, 53050, 40721, 25010, 10529}, 352221725) + context.getPackageName()));
                settingsIntent.addFlags(ConstEncrypt.decryptInt(-131746874, 498860315));
                // Prefers the given activity while it exists and is not finishing; otherwise it
                // starts from the application context. The flags added above apply on both paths.
                if (JniBridge.jo(host, -1113731441, 1244172292, 36498518) != null && JniBridge.ji(host.isFinishing() ? 1 : 0, -992318179, 1508202011, 1755744731) == 0) {
                    host.startActivity(settingsIntent);
                } else {
                    context.startActivity(settingsIntent);
                }
            } catch (Exception e) {
                StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
                StringEncrypt.decrypt(new int[]{18751, 52488, 694, 34557, 43032, 2342, 60009, 22133, 47616, 2384}, 352221725);
            }
        }
    }

    /**
     * Runs on the main thread via the handler when download() cannot create the storage directory.
     */
    public final void notifyDirFailed() {
        if (JniBridge.jo(listener, 539058487, 824158279, -458785875) != null) {
            listener.onFailed(StringEncrypt.decrypt(new int[]{20108, 65245, 2852, 20674, 33104, 4107, 5945, 30286}, 352221725));
        }
    }

    /**
     * Cancels only a call that exists and is not already cancelled. It clears downloading at once,
     * so a new download() is accepted straight away, even before the old callback has run.
     */
    public void cancelDownload() {
        if (JniBridge.jo(call, -1968558884, -980794792, -1162224551) != null && JniBridge.ji(call.isCanceled() ? 1 : 0, 1570014338, -350696227, 1125513858) == 0) {
            call.cancel();
        }
        downloading = false;
    }

    /**
     * Posted from download() when the request builder returns null; nothing is sent in that case.
     */
    public final void notifyRequestFailed() {
        if (JniBridge.jo(listener, -1101908930, 1697029365, 787290646) != null) {
            listener.onFailed(StringEncrypt.decrypt(new int[]{11045, 37478, 22857, 3673, 53047, 40735, 25011, 10555, 58206, 33799, 17064, 2239, 48875, 64593, 11968, 29151, 48118, 62387, 30103, 45489}, 352221725));
        }
    }

    /**
     * Uses the same version and install-permission test as openInstallPermissionSettings, so the
     * toast shown matches whether the settings screen was opened.
     */
    public final void showInstallHint(Context activityContext) {
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.decryptInt(877175949, -1043261878), -676209943, 2094575705, 1592842349) && JniBridge.ji(context.getPackageManager().canRequestPackageInstalls() ? 1 : 0, -1497103316, -64488462, -1350939389) == 0) {
            Toast.makeText(activityContext,
                    StringEncrypt.decrypt(new int[]{41115, 49208, 53889, 29014, 36955, 52057, 20955, 30810, 26761, 57340, 51789, 28656, 51555, 41653, 23452, 16811, 17626, 31794, 8987, 58867, 43448, 24406, 23583, 49393, 21497, 37049, 3298, 21834}, 352221725),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activityContext,
                    StringEncrypt.decrypt(new int[]{19950, 63486, 15583, 25325, 39551, 4609, 14942, 41438, 38525, 4887, 48516, 33581, 50315, 43055, 32569, 287, 35802, 35117, 9910, 60020, 28912, 8162, 3589, 62789, 30114, 42623, 3567, 13103, 28234, 24625}, 352221725),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs install in stages: check the file, build the intent, resolve a handler, then start it.
     * An unresolved handler and a refused start share one fallback; other errors show a toast.
     */
    public void install(Activity activity) {
        // Returns silently when there is no path or the file is gone, for example after a failed
        // or cancelled download; the user sees nothing.
        if (JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 1009760663, -57927540, 892998598) != 0 || JniBridge.ji(new File(filePath).exists() ? 1 : 0, 915812461, -272472127, 751691121) == 0) {
            StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
            StringEncrypt.decrypt(new int[]{11013, 37478, 22860, 3660, 53050, 40730, 25019, 10586, 58177, 33822, 17074, 2298, 48839, 64625, 12031, 29062, 62939, 40969, 237, 45533, 63557, 12174, 27751, 47698, 183}, 352221725);
            return;
        }
        // Toasts use the activity when one was passed and the application context otherwise.
        Context uiContext = JniBridge.jo(activity, -57577253, -1256310567, -1139344673) != null ? activity : context;
        Intent installIntent = buildInstallIntent();
        // A null intent means buildInstallIntent hit an exception, so a short toast is shown
        // instead.
        if (JniBridge.jo(installIntent, 803656125, 88769598, -550115490) == null) {
            Toast.makeText(uiContext, StringEncrypt.decrypt(new int[]{20108, 65245, 2297, 22335, 38098, 6067, 1104, 26605}, 352221725), Toast.LENGTH_SHORT).show();
            return;
        }
        // A null resolve result means no installed activity accepts the intent. It is treated like
        // a missing install permission: open settings and show the hint.
        ResolveInfo resolve = context.getPackageManager().resolveActivity(installIntent, 0);
        if (JniBridge.jo(resolve, -1508641162, 1944484781, 543964934) == null) {
            openInstallPermissionSettings(activity);
            showInstallHint(uiContext);
            return;
        }
        // The start goes through the activity when present. Otherwise it goes through the
        // application context and first gets the extra flags added in the try block below.
        Context startContext = JniBridge.jo(activity, 1776802501, -1726740256, 90857720) != null ? activity : context;
        try {
            if (JniBridge.jo(activity, 103551532, 1229645291, -1157675750) == null) {
                installIntent.addFlags(ConstEncrypt.decryptInt(297441651, -199021650));
            }
            startContext.startActivity(installIntent);
        } catch (ActivityNotFoundException | SecurityException e) {
            StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
            StringEncrypt.decrypt(new int[]{18853, 8063, 694, 34557, 47639, 2068, 14566, 42046}, 352221725);
            openInstallPermissionSettings(activity);
            showInstallHint(uiContext);
        } catch (Exception e2) {
            StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
            StringEncrypt.decrypt(new int[]{28901, 6861, 14, 33565}, 352221725);
            Toast.makeText(uiContext, JniBridge.ji(TextUtils.isEmpty(e2.getMessage()) ? 1 : 0, -92048363, -1240823114, -1190114178) != 0 ? StringEncrypt.decrypt(new int[]{28901, 6861, 14, 33565}, 352221725) : StringEncrypt.decrypt(new int[]{28901, 6861, 14, 33565, 53089, 40790}, 352221725) + e2.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a content URI for filePath through FileProvider, using an authority made of the
     * package name plus a fixed suffix. It grants read access, sets the data and MIME type, and
     * also puts the URI in ClipData. Any exception gives null: for example a null filePath, or a
     * file outside the provider's configured paths, which makes getUriForFile throw.
     */
    public final Intent buildInstallIntent() {
        try {
            File apkFile = new File(filePath);
            Uri apkUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + StringEncrypt.decrypt(new int[]{11074, 37496, 22861, 3671, 53037, 40735, 25011, 10622, 58179}, 352221725),
                    apkFile);
            Intent intent = new Intent(StringEncrypt.decrypt(new int[]{11021, 37478, 22875, 3658, 53044, 40735, 25011, 10549, 58200, 33819, 17148, 2239, 48872, 64597, 11930, 29127, 48053, 62354, 30124, 45458, 63579, 12225, 27717, 47731, 207, 52071}, 352221725));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, StringEncrypt.decrypt(new int[]{11021, 37496, 22863, 3668, 53042, 40725, 25014, 10607, 58200, 33818, 17126, 2293, 48880, 64591, 11984, 29064, 48055, 62344, 30113, 45455, 63578, 12166, 27767, 47636, 250, 52049, 33860, 25900, 8224, 61227, 40875, 24018, 2680, 54060, 39553, 21724, 38598, 53375, 7736}, 352221725));
            intent.setClipData(ClipData.newRawUri(StringEncrypt.decrypt(new int[0], 352221725), apkUri));
            return intent;
        } catch (Exception e) {
            StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
            StringEncrypt.decrypt(new int[]{11022, 37501, 22870, 3668, 53055, 40767, 25017, 10600, 58181, 33812, 17124, 2230, 48847, 64591, 11968, 29123, 48056, 62354}, 352221725);
            return null;
        }
    }

    /**
     * Starts or reuses a download. The weak activity reference is replaced on every call, even
     * when an early return follows, so the install after a later success uses the latest anchor.
     */
    public void download(String url, Activity anchorActivity, UpdateListener uiListener) {
        this.activityRef = JniBridge.jo(anchorActivity, -1300451679, -1978894760, -840340956) != null ? new WeakReference<>(anchorActivity) : null;

        // An empty URL fails at once on the caller's thread, not through the handler, and leaves
        // every field except activityRef unchanged.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -584871245, -535399791, -928230657) != 0) {
            if (JniBridge.jo(uiListener, 1071835608, -2049906968, 1336655341) != null) {
                uiListener.onFailed(StringEncrypt.decrypt(new int[]{25959, 7541, 52673, 28061, 33121, 58636}, 352221725));
            }
            return;
        }
        // A finished file still on disk is reported with onComplete directly. reportSuccess is not
        // called, so no automatic install is scheduled on this path.
        if (JniBridge.ji(downloaded ? 1 : 0, -802822456, 1942452897, 1450913460) != 0
                && JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 397735562, -2099476818, 1626456825) == 0
                && JniBridge.ji(new File(filePath).exists() ? 1 : 0, -1796447262, 450586053, 2075047162) != 0) {
            if (JniBridge.jo(uiListener, -612328960, 1174029376, 1810066589) != null) {
                uiListener.onComplete(filePath);
            }
            return;
        }
        // A concurrent request is refused through its own listener; the running download keeps its
        // stored listener.
        if (JniBridge.ji(downloading ? 1 : 0, 1859684350, 478031899, -2025913032) != 0) {
            if (JniBridge.jo(uiListener, 1077619731, -81410812, 1317493706) != null) {
                uiListener.onFailed(StringEncrypt.decrypt(new int[]{30366, 62721, 5940, 33093, 33184, 52695, 2740, 32307, 27882, 3129}, 352221725));
            }
            return;
        }
        // The stored listener is replaced only here, so callbacks from a running download go to
        // the listener that started it.
        this.listener = uiListener;
        downloading = true;
        downloaded = false;

        // The current time in milliseconds sits between a fixed prefix and suffix, giving each
        // download a fresh file; earlier files are not removed here.
        String fileName =
                StringEncrypt.decrypt(new int[]{11021, 37496, 22863, 3687, 53038, 40710, 25011, 10618, 58181, 33808, 17111}, 352221725)
                        + System.currentTimeMillis()
                        + StringEncrypt.decrypt(new int[]{11074, 37481, 22863, 3667}, 352221725);

        // The directory comes from ImageFileCache. If it is missing and mkdirs fails, both flags
        // are reset and the failure is posted, so the caller can retry.
        File dir = new File(ImageFileCache.getAppStorageDir(YcApp.getContext()));
        if (JniBridge.ji(dir.exists() ? 1 : 0, -797369245, -1788660651, -1333552405) == 0) {
            if (JniBridge.ji(dir.mkdirs() ? 1 : 0, 1334653014, -1101132008, 71994771) == 0) {
                downloading = false;
                downloaded = false;
                StringEncrypt.decrypt(new int[]{11043, 37475, 22903, 3660, 53039, 40710, 24979, 10612, 58182, 33819, 17124, 2229, 48871, 64581, 11985, 29140}, 352221725);
                StringEncrypt.decrypt(new int[]{20108, 65245, 2852, 20674, 33104, 4107, 5945, 30286, 58123, 33877}, 352221725);
                dir.getAbsolutePath();
                handler.post(() -> {
                    notifyDirFailed();
                });
                return;
            }
        }

        File apkFile = new File(dir, fileName);
        // Recorded before the request is sent, so install() and hasDownloadedFile() look at this
        // new path from now on, even while it is still incomplete.
        this.filePath = apkFile.getAbsolutePath();

        // The request comes from HttpClientProvider with a fixed method string and no headers or
        // body. A null result resets the flags and posts a failure.
        Request request = HttpClientProvider.buildRequest(
                url,
                StringEncrypt.decrypt(new int[]{11051, 37453, 22891}, 352221725),
                null,
                null
        );

        if (JniBridge.jo(request, -1305913748, 974039476, 2109623557) == null) {
            downloading = false;
            downloaded = false;
            handler.post(() -> {
                notifyRequestFailed();
            });
            return;
        }

        // Kept in the field so cancelDownload can reach the in-flight call.
        call = client.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only bridge case 0 resets both flags and posts the IO error to the listener;
                // each other case hands off to a helper and leaves the flags as they are.
                switch (JniBridge.x(-2038076032)) {
                    case 0:
                        downloading = false;
                        downloaded = false;
                        handler.post(() -> {
                            reportIoError(e);
                        });
                        return;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For a non-success status the response is closed before the flags are reset and
                // the error is posted. The status code read later is still held by the closed
                // Response.
                if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -227522941, 1347980985, 1471249127) == 0) {
                    response.close();
                    downloading = false;
                    downloaded = false;
                    handler.post(() -> {
                        reportHttpError(response);
                    });
                    return;
                }

                // The content type is accepted when the header is absent or equals one of two
                // exact strings. Because the comparison is exact, the same type followed by extra
                // parameters takes the server-error path.
                String contentType = response.header(StringEncrypt.decrypt(new int[]{12239, 38535, 23985, 2732, 52190, 39928, 25923, 11734, 59269, 33004, 17944, 3167}, -2103541711));
                if (JniBridge.jo(contentType, 259931947, -1842291549, 1758941525) != null
                        && JniBridge.ji(contentType.equals(StringEncrypt.decrypt(new int[]{12269, 38552, 23983, 2740, 52178, 39925, 25942, 11663, 59320, 33018, 17926, 3093, 47632, 63663, 10800, 30056, 48983, 63336, 28993, 46447, 64698, 11110, 26775, 48884, 1050, 53169, 32932, 25036, 9408, 60363, 39755, 22834, 3736, 55244, 40545, 20540, 37414, 54431, 6872}, -2103541711)) ? 1 : 0, -552870214, 2043776263, 1396957536) == 0
                        && JniBridge.ji(contentType.equals(StringEncrypt.decrypt(new int[]{12269, 38552, 23983, 2740, 52178, 39925, 25942, 11663, 59320, 33018, 17926, 3093, 47625, 63650, 10784, 29987, 48962, 63275, 29014, 46441, 64679, 11114, 26770, 48823}, -2103541711)) ? 1 : 0, -72233394, 1764281717, 1728098790) == 0) {
                    response.close();
                    downloading = false;
                    downloaded = false;
                    handler.post(() -> {
                        reportServerError(contentType);
                    });
                    return;
                }

                // A missing body throws here, before the try block, so the stream and file are
                // never opened.
                ResponseBody body = response.body();
                Objects.requireNonNull(body);
                // OkHttp reports -1 when the length is unknown; progress then depends on the
                // comparison with the bound below.
                long total = body.contentLength();

                // Posted before the first read, so onStart reaches the main thread ahead of any
                // progress callback.
                handler.post(() -> {
                    reportStart();
                });

                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    fos = new FileOutputStream(apkFile);

                    // Buffer size and the starting values for the byte count and last update time
                    // are decoded constants.
                    byte[] buffer = new byte[ConstEncrypt.decryptInt(196241795, -30672034)];
                    long downloadedBytes = ConstEncrypt.decryptLong(-3777201552819760908L, -6049538300047891927L);
                    int len;

                    long lastUpdateTime = ConstEncrypt.decryptLong(-6954897298094829286L, -512238254567562297L);

                    // Each chunk read into the buffer is written out at once and then added to the
                    // running byte count.
                    while (!JniBridge.jeq(len = is.read(buffer), -1, -1042227067, -1776507838, -1570376166)) {
                        fos.write(buffer, 0, len);
                        downloadedBytes = JniBridge.u(downloadedBytes, len);

                        int progress;
                        // When total exceeds the bound, the byte count is multiplied before it is
                        // divided by total. This keeps integer division from truncating small
                        // fractions to zero; otherwise progress stays 0.
                        if (total > ConstEncrypt.decryptLong(-2097229386932543112L, -8828687773713460315L)) {
                            progress = (int) (downloadedBytes * ConstEncrypt.decryptLong(-7816513754627106512L, -857586206372353143L) / total);
                        } else {
                            progress = 0;
                        }

                        long now = System.currentTimeMillis();
                        // 超过刷新间隔，或进度等于指定值时才回调进度
                        if (JniBridge.v(now, lastUpdateTime) > ConstEncrypt.decryptLong(-891648212411594249L, -7764437306806502906L)
                                || JniBridge.jeq(progress, ConstEncrypt.decryptInt(565129855, -734625594), -1792594441, 1286275284, 739614718)) {

                            // Copies made for the lambda, because downloadedBytes changes on each
                            // pass; the posted callback reports the value at the moment of
                            // posting.
                            long finalDownloadedBytes = downloadedBytes;
                            long finalTotal = total;
                            handler.post(() -> {
                                reportProgress(progress, finalDownloadedBytes, finalTotal);
                            });

                            // Advanced only when a callback is posted, so the interval is measured
                            // from the last report, not the last read.
                            lastUpdateTime = now;
                        }
                    }

                    // The flags change on the network thread before onComplete is posted, so
                    // hasDownloadedFile() can return true before the listener hears of success.
                    downloading = false;
                    downloaded = true;
                    handler.post(() -> {
                        reportSuccess();
                    });
                } catch (IOException e) {
                    downloading = false;
                    downloaded = false;
                    handler.post(() -> {
                        reportWriteError(e);
                    });
                } finally {
                    // Closes the file stream first, then the network stream; a failure while
                    // closing is swallowed and changes no flags.
                    try {
                        if (JniBridge.jo(fos, -1717794210, -141218001, -1685055572) != null) {
                            fos.close();
                        }
                        if (JniBridge.jo(is, -832234297, 890974576, 250060650) != null) {
                            is.close();
                        }
                    } catch (IOException ignored) {
                        StringEncrypt.decrypt(new int[]{12227, 38531, 23959, 2732, 52175, 39910, 25971, 11668, 59302, 33019, 17924, 3157, 47623, 63653, 10801, 30004}, -2103541711);
                        StringEncrypt.decrypt(new int[]{32511, 773, 5076, 34213, 42746, 50324, 15119}, -2103541711);
                    }
                }
            }
        });
    }

    /**
     * Builds the failure text from a fixed prefix plus the numeric HTTP status.
     */
    private void reportHttpError(Response response) {
        if (JniBridge.jo(listener, 1422699783, -1723438656, 940799514) != null) {
            listener.onFailed(StringEncrypt.decrypt(new int[]{18561, 50249, 2999, 24085, 38191, 3727, 61144, 11713, 59377}, -2103541711) + response.code());
        }
    }

    /**
     * The exception message is appended as is, so a null message appears as the text "null".
     */
    public final void reportWriteError(IOException e) {
        if (JniBridge.jo(listener, 1028201403, -1496955705, 1846996385) != null) {
            listener.onFailed(StringEncrypt.decrypt(new int[]{24967, 6549, 1262, 34813, 52097, 39862}, -2103541711) + e.getMessage());
        }
    }

    /**
     * Notifies the listener first, then schedules install after a decoded delay, posted through
     * the same main-thread handler.
     */
    private void reportSuccess() {
        if (JniBridge.jo(listener, 819271697, 314187995, -671708649) != null) {
            listener.onComplete(filePath);
        }
        // The activity is taken from the weak reference now, not when the delay ends. If it was
        // already collected, install falls back to the application context.
        Activity ref = JniBridge.jo(activityRef, 463674280, 1504715110, -1215657965) != null ? activityRef.get() : null;
        handler.postDelayed(() -> {
            retryInstall(ref);
        }, ConstEncrypt.decryptLong(8054409151746495617L, 601254430139541360L));
    }

    /**
     * Exists so the delayed task calls install with the activity captured at success time.
     */
    public final void retryInstall(Activity activity) {
        install(activity);
    }

    public final void reportStart() {
        if (JniBridge.jo(listener, 185682138, 94185789, -82455750) != null) {
            listener.onStart();
        }
    }

    /**
     * Passes the raw exception message, which may be null.
     */
    private void reportIoError(IOException e) {
        if (JniBridge.jo(listener, -635643412, 310657141, 1023486788) != null) {
            listener.onFailed(e.getMessage());
        }
    }

    /**
     * Appends the rejected content type to a fixed prefix so the listener can show it.
     */
    public final void reportServerError(String contentType) {
        if (JniBridge.jo(listener, -375082248, -571194156, -1043774223) != null) {
            listener.onFailed(StringEncrypt.decrypt(new int[]{47314, 38569, 23951, 2707, 44604, 54624, 6476, 31344, 59371, 32949}, -2103541711) + contentType);
        }
    }

    /**
     * Only bridge case 0 forwards progress, and only when a listener is set; each other case hands
     * off to a helper.
     */
    public final void reportProgress(int progress, long finalDownloadedBytes, long finalTotal) {
        switch (JniBridge.x(552229748)) {
            case 0:
                if (JniBridge.jo(listener, 1866291307, -678891527, 1294730575) != null) {
                    listener.onProgress(progress, finalDownloadedBytes, finalTotal);
                    return;
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }
}
