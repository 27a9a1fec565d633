/*
 * Shows a bottom-sheet dialog offering an app update, then drives the download and install through
 * ApkUpdater. showUpdate stores the URL and hands a trimmed version string to showDialog.
 * showDialog inflates the layout, may lock the sheet, wires the buttons through bindButtons, shows
 * the dialog and adds a blurred backdrop. The update button's text and click listener are swapped
 * as the state changes: download or install at first, a percentage while downloading, install on
 * success, and a fallback that opens UrlCenter.termsUrl on failure or when there is no URL. The
 * downloading flag is shared with the listener callbacks, which post their view changes to the UI
 * thread.
 */
package android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AppBottomSheetDialog;

public class UpdateDialog {
   public final Activity activity;
   /**
    * Created anew on each showDialog call; onCancelClick and addBlurBackground act on the latest
    * instance.
    */
   public BottomSheetDialog dialog;
   /**
    * Its text, enabled state and click listener are rewritten at each stage of the download flow.
    */
   public TextView updateButton;
   public TextView webUpdateButton;
   public ImageView cancelButton;
   public ProgressBar progressBar;
   /**
    * Performs the download, cancel and install steps; hasDownloadedFile decides which first action
    * bindButtons offers.
    */
   public final ApkUpdater apkUpdater;
   /**
    * Set by showUpdate and read by startDownload, which checks it, including its trimmed
    * emptiness, before any download starts.
    */
   public String downloadUrl;
   /**
    * Set true when a download starts and false on completion, failure or cancel; startDownload and
    * onCancelClick consult it.
    */
   public boolean downloading = false;

   public UpdateDialog(Activity activity) {
      this.activity = activity;
      this.apkUpdater = ApkUpdater.getInstance(activity);
   }

   /**
    * This must run before any download, because it records downloadUrl; force is passed through
    * JniBridge.ji, and showDialog receives true as cancelable only when that result is 0.
    */
   public void showUpdate(String newVersion, String downloadUrl, String updateLog, boolean force) {
      this.downloadUrl = downloadUrl;
      String displayVersion = newVersion;
      if (JniBridge.jo(newVersion, 358963536, 296154793, -245752540) != null) {
         // replaceAll treats its first argument as a regular expression, so every match is removed
         // before trimming; this runs only when the JniBridge.jo result for the version is
         // non-null.
         displayVersion = newVersion.replaceAll(StringEncrypt.r(new int[]{32547}, -784049826), StringEncrypt.r(new int[0], -784049826)).trim();
      }

      this.showDialog(JniBridge.ji(force ? 1 : 0, 502089912, -666399740, 808679009) == 0, displayVersion, updateLog);
   }

   /**
    * The views looked up here are kept in fields because the click handlers and download callbacks
    * update them later.
    */
   public final void showDialog(boolean cancelable, String version, String updateLog) {
      this.dialog = new AppBottomSheetDialog(this.activity);
      // Inflated with attachToRoot false, so the parent only supplies layout parameters and the
      // view is attached by setContentView below.
      View view = LayoutInflater.from(this.activity).inflate(com.video.R.layout.update_dialog_layout, (ViewGroup)this.dialog.findViewById(ConstEncrypt.a(1921916563, -2045399988)), false);
      TextView tvTitle = view.findViewById(com.video.R.id.tv_title);
      TextView tvLog = view.findViewById(com.video.R.id.tv_updatelog);
      this.webUpdateButton = view.findViewById(com.video.R.id.tv_web_update);
      this.updateButton = view.findViewById(com.video.R.id.tv_update);
      this.cancelButton = view.findViewById(com.video.R.id.tv_cancel);
      this.progressBar = view.findViewById(com.video.R.id.progress_bar);
      // The title gets a prefixed version only when both JniBridge conditions, on the version and
      // on its emptiness, pass; otherwise the layout's own title stays.
      if (JniBridge.jo(version, 1736497421, 1354074337, -1028857039) != null && JniBridge.ji(version.isEmpty() ? 1 : 0, -496950738, 2073472836, 1819164599) == 0) {
         tvTitle.setText(StringEncrypt.r(new int[]{8230, 37980, 20692, 15656, 65266, 47399, 21218, 32034}, -784049826) + version);
      }

      tvLog.setText(updateLog);
      this.dialog.setContentView(view);
      // Outside touches and the back key cannot dismiss the sheet, but it remains hideable by
      // dragging unless the branch below turns that off.
      this.dialog.setCanceledOnTouchOutside(false);
      this.dialog.setCancelable(false);
      this.dialog.getBehavior().setHideable(true);
      // When the JniBridge result for cancelable is 0, the cancel button's visibility is set from
      // ConstEncrypt.a and dragging and hiding are disabled.
      if (JniBridge.ji(cancelable ? 1 : 0, 2097383559, -838893317, 1164294817) == 0) {
         this.cancelButton.setVisibility(ConstEncrypt.a(1452064012, -1558900775));
         this.dialog.getBehavior().setDraggable(false);
         this.dialog.getBehavior().setHideable(false);
      }

      // Listeners are bound before show so that every button is wired by the time the user can tap
      // it.
      this.bindButtons();
      this.dialog.show();
      this.addBlurBackground();
   }

   /**
    * On its normal path this installs the already-downloaded file or starts a download, depending
    * on the ji result for hasDownloadedFile; the web and cancel buttons are wired the same either
    * way.
    */
   public final void bindButtons() {
      switch (JniBridge.x2(-750630717)) {
         case 0:
            if (JniBridge.ji(this.apkUpdater.hasDownloadedFile() ? 1 : 0, 1760606359, 70034601, -1723486493) != 0) {
               this.updateButton.setText(StringEncrypt.r(new int[]{1470, 38242, 22191, 53988}, -784049826));
               this.updateButton.setOnClickListener(v -> this.onInstallExistingClick(v));
            } else {
               this.updateButton.setText(StringEncrypt.r(new int[]{1470, 38242, 27602, 16273}, -784049826));
               this.updateButton.setOnClickListener(v -> this.onDownloadClick(v));
            }

            this.webUpdateButton.setOnClickListener(v -> this.onWebClick(v));
            this.cancelButton.setOnClickListener(v -> this.onCancelClick(v));
            return;
         case 1:
            FirstCaseFault.raise();
            return;
         case 2:
            SecondCaseFault.raise();
            return;
         case 3:
            IllegalStates.throwIllegalState();
            return;
         default:
            DefaultCaseFault.raise();
            return;
      }
   }

   /**
    * Click handler set by showRetryUi; on its normal path it opens the fallback page rather than
    * retrying the download.
    */
   public final void onFallbackClick(View v) {
      switch (JniBridge.x1(1716171191)) {
         case 0:
            this.openWebUpdate();
            return;
         case 1:
            FirstCaseFault.raise();
            return;
         case 2:
            SecondCaseFault.raise();
            return;
         case 3:
            IllegalStates.throwIllegalState();
            return;
         default:
            DefaultCaseFault.raise();
            return;
      }
   }

   public final void onDownloadClick(View v) {
      this.startDownload();
   }

   /**
    * Installs an existing file; any exception is caught and reported only with a short toast.
    */
   public final void onInstallExistingClick(View v) {
      try {
         this.apkUpdater.install(this.activity);
      } catch (Exception e) {
         StringEncrypt.r(new int[]{32544, 50785, 3394, 23104, 39734, 51978, 13699, 32099, 46918, 53261, 5878, 23718, 60141}, -784049826);
         StringEncrypt.r(new int[]{9468, 20180, 21527, 55044, 39800, 52047}, -784049826);
         e.getMessage();
         Toast.makeText(this.activity, StringEncrypt.r(new int[]{9468, 20180, 21527, 55044, 25678, 16536, 41987, 63191}, -784049826), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Bound by onWebFallbackClick, so the next tap after visiting the page restarts the download.
    */
   private void onRetryClick(View v) {
      this.startDownload();
   }

   /**
    * Bound once a download completes; an install failure becomes a short toast rather than a
    * crash.
    */
   private void onInstallClick(View v) {
      switch (JniBridge.x2(536684871)) {
         case 0:
            try {
               this.apkUpdater.install(this.activity);
               return;
            } catch (Exception e) {
               Toast.makeText(this.activity, StringEncrypt.r(new int[]{60748, 34660, 40359, 7860, 44542, 35112, 28083, 16231}, -1114245021), Toast.LENGTH_SHORT).show();
               return;
            }
         case 1:
            FirstCaseFault.raise();
            return;
         case 2:
            SecondCaseFault.raise();
            return;
         case 3:
            IllegalStates.throwIllegalState();
            return;
         default:
            DefaultCaseFault.raise();
            return;
      }
   }

   /**
    * Opens the page, then relabels the button and rebinds it to onRetryClick, so the next tap
    * tries the download again.
    */
   private void onWebFallbackClick(View v) {
      this.openWebUpdate();
      this.updateButton.setText(StringEncrypt.r(new int[]{9992, 33908}, -1114245021));
      this.updateButton.setOnClickListener(onRetryClick -> this.onRetryClick(onRetryClick));
   }

   public final void onWebClick(View v) {
      this.openWebUpdate();
   }

   /**
    * Guarded by the downloading flag through JniBridge.ji; a URL check then chooses between the
    * retry UI and a real download.
    */
   public final void startDownload() {
      if (JniBridge.ji(this.downloading ? 1 : 0, -810390011, 617029715, 518847627) == 0) {
         if (JniBridge.jo(this.downloadUrl, 226887519, -158972917, 244969865) == null || JniBridge.ji(this.downloadUrl.trim().isEmpty() ? 1 : 0, 1558521344, -1770761403, 1057539992) != 0) {
            // With no usable URL, the retry UI switches the button to onFallbackClick; the button
            // was never disabled on this path.
            this.activity.runOnUiThread(() -> this.showRetryUi());
         } else {
            // The flag is set and the button disabled before the request, so the button cannot
            // fire again until completion or failure re-enables it.
            this.downloading = true;
            this.updateButton.setEnabled(false);
            this.activity.runOnUiThread(() -> this.showStartUi());
            // Each callback posts its view changes through runOnUiThread rather than touching
            // views directly.
            this.apkUpdater.download(this.downloadUrl, this.activity, new ApkUpdater.UpdateListener() {
               @Override
               public void onStart() {
                  UpdateDialog.this.activity.runOnUiThread(() -> this.resetProgress());
               }

               @Override
               public void onProgress(int percent, long downloaded, long total) {
                  switch (JniBridge.x1(-1739296430)) {
                     case 0:
                        UpdateDialog.this.activity.runOnUiThread(() -> this.updateProgress(percent));
                        return;
                     case 1:
                        FirstCaseFault.raise();
                        return;
                     case 2:
                        SecondCaseFault.raise();
                        return;
                     case 3:
                        IllegalStates.throwIllegalState();
                        return;
                     default:
                        DefaultCaseFault.raise();
                        return;
                  }
               }

               @Override
               public void onComplete(String filePath) {
                  UpdateDialog.this.activity.runOnUiThread(() -> this.showCompletedState());
               }

               @Override
               public void onFailed(String msg) {
                  switch (JniBridge.x(-2003876404)) {
                     case 0:
                        UpdateDialog.this.activity.runOnUiThread(() -> this.showFailedState());
                        return;
                     case 1:
                        FirstCaseFault.raise();
                        return;
                     case 2:
                        SecondCaseFault.raise();
                        return;
                     case 3:
                        IllegalStates.throwIllegalState();
                        return;
                     default:
                        DefaultCaseFault.raise();
                        return;
                  }
               }

               private void resetProgress() {
                  UpdateDialog.this.progressBar.setProgress(0);
               }

               // The bar takes percent directly, so with ProgressBar's default maximum of 100, a
               // value of 42 fills 42 percent of it.
               private void updateProgress(int percent) {
                  switch (JniBridge.x(2046181189)) {
                     case 0:
                        UpdateDialog.this.progressBar.setProgress(percent);
                        UpdateDialog.this.updateButton.setText(percent + StringEncrypt.r(new int[]{46816}, -1114245021));
                        return;
                     case 1:
                        FirstCaseFault.raise();
                        return;
                     case 2:
                        SecondCaseFault.raise();
                        return;
                     case 3:
                        IllegalStates.throwIllegalState();
                        return;
                     default:
                        DefaultCaseFault.raise();
                        return;
                  }
               }

               // Success clears the flag, re-enables the button and points it at onInstallClick.
               private void showCompletedState() {
                  UpdateDialog.this.downloading = false;
                  UpdateDialog.this.updateButton.setText(StringEncrypt.r(new int[]{52238, 23762, 40735, 6996}, -1114245021));
                  UpdateDialog.this.updateButton.setEnabled(true);
                  UpdateDialog.this.updateButton.setOnClickListener(clickedView -> UpdateDialog.this.onInstallClick(clickedView));
               }

               // Failure clears the flag and re-enables the button, but rebinds it to
               // onWebFallbackClick, followed by a long toast.
               private void showFailedState() {
                  UpdateDialog.this.downloading = false;
                  UpdateDialog.this.updateButton.setText(StringEncrypt.r(new int[]{56202, 34409, 37630, 51224, 55863}, -1114245021));
                  UpdateDialog.this.updateButton.setEnabled(true);
                  UpdateDialog.this.updateButton.setOnClickListener(clickedView -> UpdateDialog.this.onWebFallbackClick(clickedView));
                  Toast.makeText(UpdateDialog.this.activity, StringEncrypt.r(new int[]{63694, 32988, 40359, 7860, 8779, 21284, 41059, 16231, 5079, 36884, 35145, 52986, 44010}, -1114245021), Toast.LENGTH_LONG).show();
               }
            });
         }
      }
   }

   /**
    * Resets the bar before any progress arrives; onStart resets it again once the updater starts.
    */
   public final void showStartUi() {
      this.updateButton.setText(StringEncrypt.r(new int[]{11955, 40726, 17197, 54620}, -784049826));
      this.progressBar.setProgress(0);
   }

   /**
    * Shown when there is no usable URL: the button is enabled, rebound to onFallbackClick, and a
    * long toast appears.
    */
   public final void showRetryUi() {
      this.updateButton.setText(StringEncrypt.r(new int[]{4666, 20441, 23374, 424, 4999}, -784049826));
      this.updateButton.setEnabled(true);
      this.updateButton.setOnClickListener(retryClick -> this.onFallbackClick(retryClick));
      Toast.makeText(
         this.activity,
         StringEncrypt.r(
            new int[]{
               12670, 18796, 23062, 3425, 65186, 44583, 51906, 63221, 10034, 24491, 31710, 54539, 48375, 62385, 62056
            },
            -784049826
         ),
         Toast.LENGTH_LONG
      ).show();
   }

   /**
    * Starts an Intent whose action comes from StringEncrypt.r, with the trimmed UrlCenter.termsUrl
    * as its data; any failure to start it, such as no matching activity, becomes a short toast.
    */
   public final void openWebUpdate() {
      String url = UrlCenter.termsUrl.trim();

      try {
         Intent i = new Intent(StringEncrypt.r(new int[]{
            32532, 50815, 3394, 23123, 39725, 51974, 13738, 32044, 46913, 53250, 5861, 23718, 60145, 43084, 31363, 9694, 61356, 42891, 8629, 58763, 44098, 31704, 14428, 61034, 21718, 40830
         }, -784049826), Uri.parse(url));
         this.activity.startActivity(i);
      } catch (Exception e) {
         Toast.makeText(this.activity, StringEncrypt.r(new int[]{6805, 43716, 28533, 1313, 62989, 17063, 25510}, -784049826), Toast.LENGTH_SHORT).show();
      }
   }

   /**
    * Cancels an in-flight download and clears the flag so that a later startDownload is not
    * blocked; the dialog is dismissed either way on this path.
    */
   public final void onCancelClick(View v) {
      switch (JniBridge.x2(-574327172)) {
         case 0:
            if (JniBridge.ji(this.downloading ? 1 : 0, -779645111, 1131429028, 1735262512) != 0) {
               this.apkUpdater.cancelDownload();
               this.downloading = false;
            }

            this.dialog.dismiss();
            return;
         case 1:
            FirstCaseFault.raise();
            return;
         case 2:
            SecondCaseFault.raise();
            return;
         case 3:
            IllegalStates.throwIllegalState();
            return;
         default:
            DefaultCaseFault.raise();
            return;
      }
   }

   /**
    * Runs only when the JniBridge checks on the dialog and its window pass; it sets the dim amount
    * and inserts a blur layout into the activity's decor view.
    */
   public final void addBlurBackground() {
      if (JniBridge.jo(this.dialog, 1993468211, -1465352959, 736110319) != null && JniBridge.jo(this.dialog.getWindow(), -1255888839, 1100006090, 19781678) != null) {
         this.dialog.getWindow().setDimAmount(ConstEncrypt.c(-1744130912, 1384810471));

         try {
            ViewGroup decorView = (ViewGroup)this.activity.getWindow().getDecorView();
            View blurView = LayoutInflater.from(this.activity).inflate(com.video.R.layout.blur_background, decorView, false);
            decorView.addView(blurView);
            // The blur view sits on the activity window rather than the dialog, so it is removed
            // on dismiss; without this it would stay after the dialog closes.
            this.dialog.setOnDismissListener(dialog1 -> DialogViews.removeViewSafely(decorView, blurView));
         } catch (Exception e) {
            StringEncrypt.r(new int[]{
               32544, 50785, 3394, 23104, 39734, 51978, 13699, 32099, 46918, 53261, 5878, 23718, 60141
            }, -784049826);
            StringEncrypt.r(
               new int[]{
                  32563,
                  50800,
                  3407,
                  23117,
                  39719,
                  51979,
                  13806,
                  32118,
                  46919,
                  53324,
                  5858,
                  23718,
                  60139,
                  43032,
                  31439,
                  9683,
                  61370,
                  42893,
                  8700,
                  58758,
                  44109,
                  31637,
                  14433,
                  60996,
                  21729,
                  40774,
                  53323,
                  12592,
                  29756,
                  47983,
                  52215
               },
               -784049826
            );
            e.getMessage();
         }
      }
   }
}
