/*
 * Builds and shows a bottom-sheet dialog holding a poster image, a blurred copy of that poster, a
 * title and a QR code, and saves or shares a PNG drawn from the poster card. getInstance hands out
 * one shared manager, and setActivity stores the activity it works against through a weak
 * reference. showSharePoster moves to the UI thread, tears down any earlier dialog and calls
 * showShareDialog, which has inflateShareDialog build and wire the views before showing them. The
 * poster's Glide callback passes the loaded bitmap to scaleAndShowBitmap for downscaling and
 * blurring. The save and share buttons pass the card to captureCardBitmap and write the result to
 * the gallery or to the cache directory. Most entry points first run a JniBridge check and return
 * early with no other work when it is non-zero.
 */
package android;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.renderscript.Toolkit;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;
import com.video.view.AppBottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class PosterShareManager {

    /**
     * Declared volatile so that a manager written inside the synchronized block in getInstance is
     * seen fully built by threads that read it without the lock.
     */
    public static volatile PosterShareManager instance;

    /**
     * Held weakly, so the static singleton does not keep a finished activity alive. The raw type
     * is why getActivity has to cast the result of get().
     */
    public WeakReference activityRef;
    /**
     * The only dialog this manager tracks. inflateShareDialog sets it, and showSharePoster,
     * dismissShareDialog and the inflate failure path set it back to null.
     */
    public BottomSheetDialog shareDialog;
    /**
     * Filled lazily by getRequestOptions and shared by every Glide load made here, with no locking
     * around it.
     */
    public static RequestOptions defaultRequestOptions;

    /**
     * Callers must handle a null return, which comes from the early-exit path before any manager
     * is created.
     */
    public static PosterShareManager getInstance() {
        // A non-zero guard result is passed to its handler and aborts the call.
        int guard = JniBridge.x2(-400956959);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        // The same test on instance runs again inside the class lock, so two threads that both
        // pass the outer test before either assigns still end up creating a single manager.
        if (JniBridge.jo(instance, 353514723, -1278311689, 1397032137) == null) {
            synchronized (PosterShareManager.class) {
                if (JniBridge.jo(instance, -492992516, 541818368, 927943457) == null) {
                    instance = new PosterShareManager();
                }
            }
        }
        return instance;
    }

    /**
     * Until this runs, activityRef is null and showSharePoster finds no activity to show the
     * dialog on.
     */
    public void setActivity(PlayerActivity activity) {
        int guard = JniBridge.x2(148448560);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return;
        }
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns null when no activity has been set or the referenced activity has already been
     * collected.
     */
    private PlayerActivity getActivity() {
        int guard = JniBridge.x(-1660614299);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        return JniBridge.jo(activityRef, -2036492114, -191587300, -2020559249) != null
                ? (PlayerActivity) activityRef.get() : null;
    }

    /**
     * Each call replaces the current dialog instead of stacking a second one, so repeated taps
     * leave at most one tracked sheet.
     */
    public void showSharePoster(String posterUrl, String title) {
        int guard = JniBridge.x2(1011805081);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return;
        }
        try {
            PlayerActivity activity = getActivity();
            // With no usable activity there is no thread or window to show anything on, so the
            // request is dropped without notice.
            if (JniBridge.jo(activity, -160373632, 689560780, 720407185) == null) {
                return;
            }
            // Releasing the previous dialog and creating the new one must run on the UI thread,
            // and this method may be called from any thread.
            activity.runOnUiThread(() -> {
                // Images are released before dismissal, in the same order dismissShareDialog uses,
                // so Glide and the bitmaps let go of the old views.
                if (JniBridge.jo(shareDialog, 1001301776, -793681794, 512128435) != null) {
                    releaseDialogImages(shareDialog);
                    if (JniBridge.ji(shareDialog.isShowing() ? 1 : 0, 1224475937, -614484685, 1715077839) != 0) {
                        shareDialog.dismiss();
                    }
                    shareDialog = null;
                }
                showShareDialog(activity, posterUrl, title);
            });
        } catch (Exception e) {
            // Failures are only logged, with the exception message appended to a fixed prefix; the
            // user sees nothing.
            Logger2.error(StringEncrypt.r(new int[]{47524, 219, 52203, 40180, 24000, 3486, 62212, 48065, 29176, 5803, 53347, 39438, 11342, 28398, 48234, 58223, 30319, 16229, 59204, 9062}, -2095045783) + e.getMessage());
        }
    }

    /**
     * Runs on the UI thread because showSharePoster posts it there.
     */
    public final void showShareDialog(PlayerActivity activity, String posterUrl, String title) {
        try {
            // Showing a dialog on a finishing or destroyed activity fails with a window error, so
            // those states are skipped before anything is inflated.
            if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -601219918, 1510311149, 1941318274) != 0
                    || JniBridge.ji(activity.isDestroyed() ? 1 : 0, -277327365, -190054959, -297132297) != 0) {
                return;
            }
            inflateShareDialog(activity, posterUrl, title);
            // inflateShareDialog leaves shareDialog null when it fails, so this test keeps a
            // half-built sheet from being shown.
            if (JniBridge.jo(shareDialog, 1882237647, -1619803861, 450550073) != null) {
                shareDialog.show();
            }
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{57321, 31113, 39298, 53800, 12439, 28520, 44117, 49463, 11912, 18678, 53257, 39489}, -2095045783) + e.getMessage());
        }
    }

    /**
     * Builds the dialog and stores it in shareDialog but does not show it; showShareDialog does
     * that afterwards.
     */
    public final void inflateShareDialog(PlayerActivity activity, String posterUrl, String title) {
        int guard = JniBridge.x1(-1609748728);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return;
        }
        try {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_share_poster, null);
            AppBottomSheetDialog dialog = new AppBottomSheetDialog(activity);
            // Assigned before any listener is wired so that the cancel handler, through
            // dismissShareDialog, finds this dialog in the field.
            shareDialog = dialog;
            dialog.setContentView(dialogView);
            ((ImageView) dialogView.findViewById(R.id.tv_cancel)).setOnClickListener(this::onCancelClick);
            CardView cardPoster = (CardView) dialogView.findViewById(R.id.card_poster);
            ImageView cardBlur = (ImageView) dialogView.findViewById(R.id.iv_card_blur);
            ImageView poster = (ImageView) dialogView.findViewById(R.id.iv_poster);
            ImageView qrcode = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_poster_title);
            // An empty or null title keeps whatever text the layout defines instead of clearing
            // it.
            if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 307656153, -2118276777, 1718775379) == 0) {
                tvTitle.setText(title);
            }
            // Both buttons capture cardPoster, the view that is later drawn into the saved or
            // shared bitmap, so the output matches what the card shows on screen.
            dialogView.findViewById(R.id.btn_save).setOnClickListener(v -> onSaveClick(activity, cardPoster, v));
            dialogView.findViewById(R.id.btn_share).setOnClickListener(v -> onShareClick(activity, cardPoster, v));
            // The poster loads asynchronously through Glide, while the QR code is encoded right
            // away on this thread.
            loadPosterImage(activity, posterUrl, poster, cardBlur);
            loadQrCode(activity, qrcode);
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{60364, 24137, 39298, 53800, 12439, 28520, 44117, 49463, 11912, 18678, 53257, 39489}, -2095045783) + e.getMessage());
            // Clearing the field keeps showShareDialog from showing a dialog whose setup threw
            // partway through.
            shareDialog = null;
        }
    }

    /**
     * A blank URL clears any pending Glide request on the poster view and shows the default image;
     * the blur view is left untouched in that case.
     */
    public final void loadPosterImage(PlayerActivity activity, String posterUrl, ImageView poster, ImageView cardBlur) {
        if (JniBridge.ji(ImageLoader.isBlank(posterUrl) ? 1 : 0, 1726346703, -1217230590, 604950032) != 0) {
            Glide.with(poster).clear(poster);
            poster.setImageResource(R.mipmap.ic_load_default);
            return;
        }
        // The custom target lets the default behaviour set the bitmap on the poster view, then
        // also feeds the same bitmap to the blur step. A null or already recycled bitmap is
        // skipped, because scaling it would throw.
        Glide.with(poster).asBitmap().load(posterUrl).apply(getRequestOptions()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new BitmapImageViewTarget(poster) {
            @Override
            public void setResource(Bitmap resource) {
                super.setResource(resource);
                if (JniBridge.jo(resource, -1852715067, 1705993900, 27728820) != null
                        && JniBridge.ji(resource.isRecycled() ? 1 : 0, 193906385, 932263857, -913947715) == 0) {
                    PosterShareManager.applyScaledBitmap(PosterShareManager.this, activity, resource, cardBlur);
                }
            }
        });
    }

    /**
     * A static forwarder that lets the anonymous target call the instance method through an
     * explicit manager argument.
     */
    public static void applyScaledBitmap(PosterShareManager manager, PlayerActivity activity, Bitmap resource, ImageView cardBlur) {
        manager.scaleAndShowBitmap(activity, resource, cardBlur);
    }

    /**
     * The source bitmap belongs to Glide and stays on the poster view, so this method never
     * recycles it; it only frees copies it makes itself.
     */
    public final void scaleAndShowBitmap(PlayerActivity activity, Bitmap bitmap, ImageView view) {
        AsyncTaskRunner.executeBackground(() -> {
            Bitmap scaledBitmap = null;
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int maxSide = Math.max(width, height);
                // When the test on maxSide passes, the size stays as it is. Otherwise the scale is
                // a fixed target divided by the longer side, so that side becomes the target. For
                // example, with a target of 512, a 2048x1024 poster gets scale 0.25 and becomes
                // 512x256.
                float scale = JniBridge.jle(maxSide, ConstEncrypt.a(-626856472, 792419893), 1433277817, 1211565471, -390028741) ? 1.0f : ConstEncrypt.c(-720393082, 1662393947) / maxSide;
                // Math.max keeps each side at least 1 pixel. With that same example target, a
                // 10000x1 strip scales its height to round(0.05), which is 0, so it is raised to
                // 1.
                int scaledWidth = Math.max(1, Math.round(width * scale));
                int scaledHeight = Math.max(1, Math.round(height * scale));
                // When neither side changes, the source is reused rather than copied; otherwise
                // createScaledBitmap makes a filtered copy.
                Bitmap scaled = JniBridge.jeq(scaledWidth, width, 136264775, 802925275, -765647807)
                        && JniBridge.jeq(scaledHeight, height, -1524671908, -391832641, -1205603522)
                        ? bitmap : Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                scaledBitmap = scaled;
                // The blur runs on the smaller copy, which reduces its cost; the radius comes from
                // ConstEncrypt.
                Bitmap blured = Toolkit.INSTANCE.blur(scaledBitmap, ConstEncrypt.a(1301442870, -1207188494));
                // The scaled copy is recycled once the blur exists, but only if it is a separate
                // copy: recycling the source would break the poster view that still displays it,
                // and recycling the blur output would break the result.
                if (!JniBridge.jac(scaledBitmap, bitmap, 696488430, 1290739628, -1862976353)
                        && !JniBridge.jac(scaledBitmap, blured, 1955298578, -1778627837, 351175884)
                        && JniBridge.ji(scaledBitmap.isRecycled() ? 1 : 0, 2096333797, 295966993, -1731319767) == 0) {
                    scaledBitmap.recycle();
                }
                // The blurred bitmap is applied through postToMain, and the UI state is checked
                // again there because the activity or view may have gone away during the work.
                AsyncTaskRunner.postToMain(() -> {
                    if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -400543164, -624862805, -948381390) != 0
                            || JniBridge.ji(activity.isDestroyed() ? 1 : 0, -942055832, -582697548, -284929791) != 0
                            || JniBridge.ji(view.isAttachedToWindow() ? 1 : 0, -1050579277, 2013045216, 1124367758) == 0) {
                        // If nothing will display the blur, it is recycled here, since no view
                        // will hold it.
                        if (JniBridge.ji(blured.isRecycled() ? 1 : 0, 558728840, 840794992, -422987995) == 0) {
                            blured.recycle();
                        }
                        return;
                    }
                    view.setImageBitmap(blured);
                });
            } catch (Exception e) {
                // On failure only the intermediate copy is freed, and only when it exists and
                // differs from the source. The exception is dropped, so the blur view stays as it
                // was.
                if (JniBridge.jo(scaledBitmap, -1669346260, -559226996, -1219714691) != null
                        && !JniBridge.jac(scaledBitmap, bitmap, 1787204083, 1572579579, -1029403691)
                        && JniBridge.ji(scaledBitmap.isRecycled() ? 1 : 0, 523582830, -775523003, 996866806) == 0) {
                    scaledBitmap.recycle();
                }
            }
        });
    }

    /**
     * The first call builds options that cache all data on disk and use the default image as both
     * placeholder and error drawable; later calls reuse that object.
     */
    public static RequestOptions getRequestOptions() {
        if (JniBridge.jo(defaultRequestOptions, -911696918, -1462740886, -1797164707) == null) {
            defaultRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_load_default).error(R.mipmap.ic_load_default);
        }
        return defaultRequestOptions;
    }

    /**
     * Detaches images from the dialog's views without dismissing it; callers dismiss afterwards.
     */
    public final void releaseDialogImages(BottomSheetDialog dialog) {
        if (JniBridge.jo(dialog, -2049053458, 805086931, 1605957856) == null) {
            return;
        }
        ImageView poster = dialog.findViewById(R.id.iv_poster);
        if (JniBridge.jo(poster, 1416321826, 1674694155, -1037883404) != null) {
            try {
                // The application context is used because Glide.with on a destroyed activity
                // throws. If clearing still throws, the drawable is simply removed.
                Glide.with(poster.getContext().getApplicationContext()).clear(poster);
            } catch (RuntimeException e) {
                poster.setImageDrawable(null);
            }
        }
        // The blur and QR bitmaps are only detached from their views here, not recycled.
        ImageView blur = dialog.findViewById(R.id.iv_card_blur);
        if (JniBridge.jo(blur, 2125673992, -727137999, 1602373092) != null) {
            blur.setImageDrawable(null);
        }
        ImageView qr = dialog.findViewById(R.id.iv_qrcode);
        if (JniBridge.jo(qr, 1749520213, -3135475, 1645090181) != null) {
            qr.setImageDrawable(null);
        }
    }

    /**
     * Encodes the share URL into a QR bitmap synchronously. When the URL is empty, or encoding
     * throws, the QR view stays blank and nothing is reported.
     */
    public final void loadQrCode(PlayerActivity activity, ImageView qrcode) {
        int guard = JniBridge.x(-1283532959);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return;
        }
        try {
            if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1973323541, -378141349, 1769025683) != 0
                    || JniBridge.ji(activity.isDestroyed() ? 1 : 0, -459487587, -1185891324, -1470773180) != 0) {
                return;
            }
            String shareUrl = ShareUrlProvider.getShareUrl();
            if (JniBridge.ji(TextUtils.isEmpty(shareUrl) ? 1 : 0, 74842507, -2085979624, 1917176142) == 0) {
                // The size passed to the encoder comes from ConstEncrypt.
                Bitmap qrBitmap = QrCodeEncoder.encode(shareUrl, ConstEncrypt.a(887662350, -1049552941));
                qrcode.setImageBitmap(qrBitmap);
            }
        } catch (Exception e) {
        }
    }

    public final void onCancelClick(View v) {
        dismissShareDialog();
    }

    /**
     * After the first call the field is null, so further calls do nothing until a new dialog is
     * built.
     */
    public void dismissShareDialog() {
        if (JniBridge.jo(shareDialog, 2062201710, -1746308354, 412775245) != null) {
            releaseDialogImages(shareDialog);
            if (JniBridge.ji(shareDialog.isShowing() ? 1 : 0, -249255435, 835480249, 896627089) != 0) {
                shareDialog.dismiss();
            }
            shareDialog = null;
        }
    }

    public final void onSaveClick(PlayerActivity activity, CardView cardView, View v) {
        int guard = JniBridge.x1(1735664628);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return;
        }
        // Saving goes through the same card capture as sharing, so both produce the same image.
        savePosterToGallery(activity, cardView);
    }

    public final void onShareClick(PlayerActivity activity, CardView cardView, View v) {
        shareCardImage(activity, cardView);
    }

    /**
     * Must run on the UI thread, since it changes and draws a live view. The card must already be
     * laid out: a zero width or height makes createBitmap throw, and the callers' catch blocks
     * turn that into an error toast.
     */
    public final Bitmap captureCardBitmap(CardView cardView) {
        int guard = JniBridge.x(-534160321);
        if (guard != 0) {
            if (guard == 1) {
                GuardResponseOne.trigger();
            } else if (guard == 2) {
                GuardResponseTwo.trigger();
            } else if (guard == 3) {
                GuardResponseThree.trigger();
            } else {
                GuardResponseDefault.trigger();
            }
            return null;
        }
        float oldElevation = cardView.getCardElevation();
        float oldRadius = cardView.getRadius();
        // Elevation and corner radius are removed for the capture so the bitmap has square corners
        // and no shadow, then both are put back right after drawing.
        cardView.setCardElevation(0.0f);
        cardView.setRadius(0.0f);
        Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        cardView.draw(canvas);
        cardView.setRadius(oldRadius);
        cardView.setCardElevation(oldElevation);
        return bitmap;
    }

    /**
     * Writes the captured card as a PNG. One branch inserts it through MediaStore; the other
     * writes a file into a folder under the public Pictures directory. Which branch runs depends
     * on comparing SDK_INT with a value from ConstEncrypt.
     */
    public final void savePosterToGallery(PlayerActivity activity, CardView cardView) {
        try {
            Bitmap bitmap = captureCardBitmap(cardView);
            // The name is a fixed prefix, the current time in milliseconds and a fixed suffix. Two
            // saves within the same millisecond would get the same name.
            String fileName = StringEncrypt.r(new int[]{47527, 220, 52215, 40183, 23941, 3519, 62259}, -2095045783) + System.currentTimeMillis() + StringEncrypt.r(new int[]{47609, 195, 52202, 40164}, -2095045783);
            if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(-606125148, 776401252), 1942141503, -1767842905, 284939077)) {
                // The insert carries three values: the file name and two further entries built
                // from fixed strings, one of which appends a subfolder to DIRECTORY_PICTURES.
                ContentValues values = new ContentValues();
                values.put(StringEncrypt.r(new int[]{47496, 215, 52205, 40176, 23952, 3489, 62221, 48089, 29141, 5792, 53330, 39436, 11352}, -2095045783), fileName);
                values.put(StringEncrypt.r(new int[]{47546, 218, 52201, 40166, 23999, 3513, 62229, 48080, 29167}, -2095045783), StringEncrypt.r(new int[]{47550, 222, 52197, 40164, 23941, 3554, 62236, 48078, 29165}, -2095045783));
                values.put(StringEncrypt.r(new int[]{47525, 214, 52200, 40162, 23956, 3492, 62234, 48069, 29141, 5822, 53330, 39445, 11349}, -2095045783), Environment.DIRECTORY_PICTURES + StringEncrypt.r(new int[]{47608, 224, 52204, 40162, 23954, 3496, 62268, 48079, 29177, 5818, 53334, 39443}, -2095045783));
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // When the insert returns null, nothing is written and no toast is shown.
                if (JniBridge.jo(uri, -834415490, 1718947347, 1571776688) != null) {
                    try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
                        if (JniBridge.jo(stream, -943895940, 728445174, 424659031) != null) {
                            // The stream is closed by try-with-resources before the success toast
                            // appears.
                            bitmap.compress(Bitmap.CompressFormat.PNG, ConstEncrypt.a(769738137, -663161056), stream);
                            stream.flush();
                        }
                    }
                    Toast.makeText(activity, StringEncrypt.r(new int[]{58405, 20334, 37084, 52915, 11032, 23617}, -2095045783), Toast.LENGTH_SHORT).show();
                }
            } else {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), StringEncrypt.r(new int[]{47492, 219, 52197, 40177, 23941, 3485, 62211, 48083, 29182, 5803, 53313}, -2095045783));
                // The folder is created only when it is missing; if creation also fails, the
                // bitmap is freed and a failure toast ends the save.
                if (JniBridge.ji(dir.exists() ? 1 : 0, 1285140840, -9589728, 1181593493) == 0
                        && JniBridge.ji(dir.mkdirs() ? 1 : 0, -870870425, 1456087102, 1866727556) == 0) {
                    bitmap.recycle();
                    Toast.makeText(activity, StringEncrypt.r(new int[]{62986, 23531, 37557, 4518, 24026, 3565, 38540, 55157, 9105, 18484, 42717, 50484}, -2095045783), Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(dir, fileName);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, ConstEncrypt.a(-1577030699, 1469700460), fos);
                    fos.flush();
                }
                // The broadcast carries the new file's Uri so that other apps can be told about
                // the image written directly to disk.
                activity.sendBroadcast(new Intent(StringEncrypt.r(new int[]{47542, 221, 52192, 40177, 23951, 3492, 62216, 48014, 29155, 5792, 53319, 39428, 11347, 28398, 48161, 58236, 10510, 24873, 59159, 9001, 27360, 48506, 65253, 10436, 37493, 22978, 5853, 63395, 45737, 32180, 3380, 53002, 39148, 16800, 2059, 50768, 1095, 17137, 36007, 57269, 7944, 18689, 45384, 63255, 14321}, -2095045783), Uri.fromFile(file)));
                Toast.makeText(activity, StringEncrypt.r(new int[]{58405, 20334, 37084, 52915, 11032, 23617}, -2095045783), Toast.LENGTH_SHORT).show();
            }
            // Frees the captured bitmap once either branch has finished writing it.
            bitmap.recycle();
        } catch (Exception e) {
            // Any failure shows a toast made of a fixed prefix and the exception message.
            Toast.makeText(activity, StringEncrypt.r(new int[]{62986, 23531, 37557, 4518, 24026, 3565}, -2095045783) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the captured card as a PNG into a subfolder of the app cache directory, then offers
     * it to other apps through a content Uri and a chooser.
     */
    public final void shareCardImage(PlayerActivity activity, CardView cardView) {
        try {
            Bitmap bitmap = captureCardBitmap(cardView);
            File cacheDir = new File(activity.getCacheDir(), StringEncrypt.r(new int[]{47524, 219, 52197, 40177, 23941, 3474, 62236, 48079, 29177, 5818, 53334, 39443, 11342}, -2095045783));
            // As in the gallery path, a missing folder that cannot be created ends the share with
            // a toast after freeing the bitmap.
            if (JniBridge.ji(cacheDir.exists() ? 1 : 0, -2015566504, -477238474, -1849115469) == 0
                    && JniBridge.ji(cacheDir.mkdirs() ? 1 : 0, 326266767, 173350735, -323042787) == 0) {
                bitmap.recycle();
                Toast.makeText(activity, StringEncrypt.r(new int[]{60369, 19992, 37557, 4518, 24026, 3565, 38540, 55157, 9105, 18484, 44832, 49465, 23251, 12751}, -2095045783), Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(cacheDir, StringEncrypt.r(new int[]{47524, 219, 52197, 40177, 23941, 3474, 62236, 48079, 29177, 5818, 53334, 39443, 11362}, -2095045783) + System.currentTimeMillis() + StringEncrypt.r(new int[]{47609, 195, 52202, 40164}, -2095045783));
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, ConstEncrypt.a(-1793941674, 1619733999), fos);
                fos.flush();
            }
            // The bitmap can be freed here because the receiving app reads the file, not the
            // bitmap.
            bitmap.recycle();
            // The authority is the package name plus a fixed suffix. It must match a FileProvider
            // declared for this app, or getUriForFile throws and the catch shows the failure
            // toast.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + StringEncrypt.r(new int[]{47609, 195, 52214, 40172, 23958, 3492, 62216, 48069, 29176}, -2095045783), file);
            Intent intent = new Intent(StringEncrypt.r(new int[]{47542, 221, 52192, 40177, 23951, 3492, 62216, 48014, 29155, 5792, 53319, 39428, 11347, 28398, 48161, 58236, 10510, 24873, 59159, 9001, 27360, 48506, 65275, 10436, 37503, 22991}, -2095045783));
            intent.setType(StringEncrypt.r(new int[]{47550, 222, 52197, 40164, 23941, 3554, 62236, 48078, 29165}, -2095045783));
            intent.putExtra(StringEncrypt.r(new int[]{47542, 221, 52192, 40177, 23951, 3492, 62216, 48014, 29155, 5792, 53319, 39428, 11347, 28398, 48161, 58232, 10517, 24873, 59148, 8999, 27296, 48391, 65276, 10451, 37492, 22986, 5841}, -2095045783), uri);
            // Without this flag the receiving app cannot open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the receiving app; the title comes from a fixed
            // string.
            activity.startActivity(Intent.createChooser(intent, StringEncrypt.r(new int[]{60369, 19992, 42739, 65062}, -2095045783)));
        } catch (Exception e) {
            // Failures in any step, from capture to launch, end in a toast with the exception
            // message.
            Toast.makeText(activity, StringEncrypt.r(new int[]{60369, 19992, 37557, 4518, 24026, 3565}, -2095045783) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
