/*
 * Bottom-sheet fragment for choosing a cast target. onViewCreated binds the views and wires the
 * adapter and buttons. onStart calls updateDeviceState after a JniBridge.jo test on listener;
 * updateDeviceState picks a no-Wi-Fi or searching layout and registers a
 * CastController.CastListener. That listener's callbacks post adapter and status changes through
 * mainHandler. refreshDevices empties the list, makes the same layout choice and asks the
 * controller to clear its devices through AsyncTaskRunner. Both scan paths arm the single timeout
 * held in pendingTimeout, which onStop cancels before it may call detachListener.
 */
package com.fennovo.video.player.cast;

import android.aj8;
import android.app.Dialog;
import android.AsyncTaskRunner;
import android.CastController;
import android.EmptyStateHelper;
import android.bj8;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.EmptyStateHelper;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.MaterialConfirmDialog;

import java.util.Collections;

/**
 * Bottom sheet that lists cast devices reported through listener, with a status line, a progress
 * bar and a no-Wi-Fi icon. Tapping a row hands the device to listener.onDeviceSelected and then closes the
 * sheet.
 */
public class CastDeviceDialog extends BottomSheetDialogFragment implements DeviceAdapter.OnDeviceClickListener {

    /**
     * One status line shared by the searching, no-Wi-Fi, found, state-change and timeout messages;
     * each write replaces the previous text.
     */
    public TextView statusText;
    public ProgressBar progressBar;
    public RecyclerView deviceList;
    /**
     * Created in onViewCreated; refreshDevices, both listener callbacks and onScanTimeout all use
     * it, so they expect the view setup to have reached that point.
     */
    public DeviceAdapter adapter;
    /**
     * Controller that delivers device callbacks and receives the chosen device; set through
     * setListener.
     */
    public CastController listener;
    public View noWifiIcon;
    /**
     * Bound to the main looper, so whatever thread the CastListener callbacks arrive on, view
     * updates and the timeout run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the one outstanding timeout Runnable so that cancelTimeout can remove exactly that
     * callback; it is null when nothing is scheduled.
     */
    public Runnable pendingTimeout;

    /**
     * Needs to be set before onStart, since onStart only calls updateDeviceState when its test on
     * listener passes; a later call has no effect until refreshDevices or the next onStart.
     */
    public void setListener(CastController listener) {
        this.listener = listener;
    }
    
    @Override
    public int getTheme() {
        // The dialog is built with the theme resource from ThemeManager.getSkinThemeRes instead of
        // the default bottom-sheet theme.
        return ThemeManager.getSkinThemeRes();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, 
                           @Nullable ViewGroup container, 
                           @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(com.video.R.layout.dialog_cast_device, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusText = view.findViewById(com.video.R.id.tv_dialog_cast_status);
        progressBar = view.findViewById(com.video.R.id.pb_dialog_cast);
        deviceList = view.findViewById(com.video.R.id.rv_dialog_devices);
        noWifiIcon = view.findViewById(com.video.R.id.iv_dialog_cast_no_wifi);
        // The empty-state drawable and its two texts are bound to noWifiIcon only when
        // JniBridge.jo returns non-null for it.
        if (JniBridge.jo(noWifiIcon, -994231328, 1162652989, 1952982016) != null) {
            EmptyStateHelper.bind(noWifiIcon, com.video.R.drawable.deer_face_panic,
                    StringEncrypt.r(new int[]{24646, 14939, 64196, 17684, 26636, 23460, 42354, 60800, 10117, 16622}, -426197082),
                    StringEncrypt.r(new int[]{36107, 2741, 2765, 17227, 27106, 15550, 61865, 39132, 44549, 53081, 58847, 38948, 13428, 30457, 60006, 46339, 32589, 14162, 45406}, -426197082),
                    null, null);
        }
        ImageView refreshButton = view.findViewById(com.video.R.id.iv_dialog_cast_refresh);
        ImageView helpButton = view.findViewById(com.video.R.id.iv_dialog_cast_help);
        ImageView backButton = view.findViewById(com.video.R.id.iv_dialog_cast_back);
        
        Context context = getContext();
        // If this test returns null, setup stops here, and the adapter, layout manager and button
        // listeners are never set.
        if (JniBridge.jo(context, 153820003, 1631547256, -1651652922) == null) return;
        
        // The fragment passes itself as the click listener, so row taps arrive in onDeviceClick.
        adapter = new DeviceAdapter(this);
        deviceList.setLayoutManager(new LinearLayoutManager(context));
        deviceList.setAdapter(adapter);
        
        refreshButton.setOnClickListener(v -> onRefreshClicked(v));
        helpButton.setOnClickListener(v -> onHelpClicked(v));
        // The back button gets its click handler only when its own JniBridge.jo test returns
        // non-null.
        if (JniBridge.jo(backButton, -912753047, 1060995848, 54284220) != null) {
            backButton.setOnClickListener(v -> onBackClicked(v));
        }
    }
    
    private void onRefreshClicked(View v) {
        refreshDevices();
    }
    
    private void onHelpClicked(View v) {
        showHelpDialog();
    }
    
    private void onBackClicked(View v) {
        // Native state check; any non-zero state aborts the call
        int state = JniBridge.x1(1256025961);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // dismissAllowingStateLoss lets the sheet close even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
    
    public final void showHelpDialog() {
        // Returns without showing anything when the activity test fails. Any exception from
        // building or showing the help dialog is swallowed, and the sheet stays as it is.
        if (JniBridge.jo(getActivity(), -1868274324, -451731870, -2144417325) == null) return;
        
        try {
            MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{36107, 2741, 65226, 39325}, -426197082))
                .setMessage(StringEncrypt.r(new int[]{61359, 22228, 40429, 45732, 17524, 14799, 49695, 47461, 21238, 51521, 2468, 44941, 11896, 30419, 42092, 46339, 32589, 14162, 45406, 2654, 16923, 60183, 43243, 32506, 50262, 4066, 15260, 65072, 28429, 29369, 2347, 4453, 40011, 39121, 1436, 62038, 21079, 5361, 55964, 35228, 18750, 28599, 46771, 10387, 872, 24138, 47745, 351, 57685, 41638, 22093, 30359, 45458, 61540, 29684, 48148, 33470, 30545, 59857, 57309, 58455, 4764, 22400, 45291, 65178, 2753, 19799, 45973, 59693, 21224, 4151, 53960, 37893, 56725, 16646, 10265, 2750, 48850, 31681, 61051, 23954, 19983, 21049, 52295, 28527, 57610, 1953, 47652, 37244, 36127, 13609, 65425}, -426197082))
                .setPositiveText(StringEncrypt.r(new int[]{36239, 8479, 3486, 33868}, -426197082))
                .setCallback(() -> {})
                .show3(getParentFragmentManager());
        } catch (Exception ignore) {}
    }

    
    @Override
    public void onDeviceClick(DLNADevice device) {
        if (JniBridge.jo(listener, 1966310117, -248209466, 1906225150) != null) {
            listener.onDeviceSelected(device);
        }
        // The sheet closes even when the listener test fails, so a row tap always dismisses it.
        dismissAllowingStateLoss();
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The theme is applied to the dialog's own context before anything is shown.
        ThemeManager.applyThemeFromContext(dialog.getContext());

        // Sizing waits for the show event, when the design_bottom_sheet container can be found and
        // the host activity's views have been laid out.
        dialog.setOnShowListener(this::applySheetLayout);

        return dialog;
    }

    private void applySheetLayout(DialogInterface d) {
        BottomSheetDialog dialog = (BottomSheetDialog) d;
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Without the container, nothing is changed and the sheet keeps its default behaviour.
        if (JniBridge.jo(sheet, 1810197820, -1038044728, 1549561385) == null) return;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // One height is used as the max, peek and layout height. With collapse skipped and
        // dragging off, the sheet opens fully expanded at that fixed size and can't be dragged to
        // resize or dismiss.
        int height = computeSheetHeight();
        behavior.setMaxHeight(height);
        behavior.setPeekHeight(height);
        behavior.setSkipCollapsed(true);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Setting the layout height as well makes the sheet fill that height even when the list is
        // short.
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        lp.height = height;
        sheet.setLayoutParams(lp);
    }

    /**
     * Computes the bottom-sheet height: the space below the player view, or a share
     * of the visible frame when the cast input panel is shown, or a fixed fallback.
     */
    private int computeSheetHeight() {
        FragmentActivity activity = getActivity();
        // Without an activity the result is 0, which then becomes the max, peek and layout height.
        if (JniBridge.jo(activity, 1578661305, 1065641508, -1811570368) == null) return 0;

        // Density converts the dp constants from ConstEncrypt.c to pixels.
        float density = activity.getResources().getDisplayMetrics().density;

        View playerView = activity.findViewById(com.video.R.id.player_view);
        if (JniBridge.jo(playerView, 1764674942, -1901056737, 302469820) != null) {
            int[] loc = new int[2];
            playerView.getLocationOnScreen(loc);
            // This is the screen y of the player view's bottom edge. For example, a view at y 200
            // with height 600 gives 800; with a visible-frame bottom of 2000, the sheet gets 1200
            // px unless the minimum is larger.
            int buttonBottomY = loc[1] + playerView.getHeight();

            Rect r = new Rect();
            // getWindowVisibleDisplayFrame reports the window area not covered by system bars in
            // screen coordinates, so r.bottom and loc[1] share one coordinate space.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Space below the player view, but never less than the minimum height
            return Math.max(r.bottom - buttonBottomY,
                (int)(ConstEncrypt.c(-1485803706, 295820699) * density));
        }

        // This branch is reached only when the player view fails its test.
        View controlBar = activity.findViewById(com.video.R.id.panel_cast_input);
        if (JniBridge.jo(controlBar, -1687410430, 1357286384, 1041436719) != null) {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Share of the visible frame height
            int bottomY = (int)(r.height() * ConstEncrypt.c(-733689340, 517059604));
            // The share of the height is cast to int, which truncates toward zero, and the dp
            // minimum from ConstEncrypt.c sets a floor on the result.
            return Math.max(bottomY, (int)(ConstEncrypt.c(-1632256512, 680266973) * density));
        }

        // Used when neither player_view nor panel_cast_input passes its JniBridge.jo test.
        return (int)(ConstEncrypt.c(1140426112, -173525155) * density); // fallback
    }
    
    @Override
    public void onStart() {
        // A non-zero JniBridge.x1 value returns before super.onStart, so the dialog isn't started
        // and no scan begins. onBackClicked, onStop, refreshDevices, onDeviceAdded and
        // onScanTimeout use the same four-way branch.
        int state = JniBridge.x1(-862637026);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // super.onStart shows the dialog before updateDeviceState fills in its status and starts
        // listening.
        super.onStart();
        if (JniBridge.jo(listener, -1713735615, -20493003, -1836808279) != null) {
            updateDeviceState();
        }
    }
    
    @Override
    public void onStop() {
        int state = JniBridge.x1(748470012);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // The timeout is cancelled first so that onScanTimeout can't fire on a stopped sheet.
        cancelTimeout();
        // listener.detachListener runs only when both listener.isCasting() and
        // listener.isPlaying() are false.
        if (JniBridge.jo(listener, -384036767, 1866969190, 1942098650) != null
                && JniBridge.ji(listener.isCasting() ? 1 : 0, 714403085, -1169123906, 1700645486) == 0
                && JniBridge.ji(listener.isPlaying() ? 1 : 0, -938266574, -757827599, -278989538) == 0) {
            listener.detachListener();
        }
        super.onStop();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    public final void refreshDevices() {
        int state = JniBridge.x(-1452531615);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // The list is emptied before the Wi-Fi check, so a refresh without Wi-Fi also drops
        // devices found earlier.
        adapter.setDevices(Collections.emptyList());

        // Without Wi-Fi, the progress bar and list take the visibility from ConstEncrypt.a, the
        // no-Wi-Fi icon is shown and any pending timeout is cancelled, since no scan is started
        // that could time out.
        if (JniBridge.ji(isWifiUnavailable() ? 1 : 0, 665599003, -1721236584, 1264422238) != 0) {
            statusText.setText(StringEncrypt.r(new int[]{25705, 55588, 65128, 51869, 3008, 23490, 42316, 47591, 30286, 52050}, -426197082));
            progressBar.setVisibility(ConstEncrypt.a(-1040949236, 879612633));
            if (JniBridge.jo(deviceList, 1253138292, 451724363, -1513870878) != null) deviceList.setVisibility(ConstEncrypt.a(-1731444650, 1834349187));
            if (JniBridge.jo(noWifiIcon, -48550441, -633657784, -759580350) != null) noWifiIcon.setVisibility(View.VISIBLE);
            cancelTimeout();
            return;
        }
        // With Wi-Fi, the layout switches back to the searching state, then the controller is
        // asked to clear its devices and the timeout is armed again.
        if (JniBridge.jo(deviceList, 1276423929, -675527443, 1848727753) != null) deviceList.setVisibility(View.VISIBLE);
        if (JniBridge.jo(noWifiIcon, 1179018328, -497103876, 1367416185) != null) noWifiIcon.setVisibility(ConstEncrypt.a(273029330, -438326777));
        statusText.setText(StringEncrypt.r(new int[]{34045, 466, 63953, 47080, 32791, 643, 42251, 60871, 10221}, -426197082));
        progressBar.setVisibility(View.VISIBLE);

        if (JniBridge.jo(listener, 1190745964, 1019544720, -1884954335) != null) {
            // notifyListener is handed to AsyncTaskRunner instead of being called directly.
            AsyncTaskRunner.executeBackground(this::notifyListener);
        }
        // scheduleTimeout cancels any earlier timeout, so repeated refreshes leave only one
        // pending.
        scheduleTimeout();
    }
    
    public final void notifyListener() {
        // Reached through AsyncTaskRunner from refreshDevices and does no listener test of its
        // own, so it relies on the test its caller made first.
        listener.clearDevices();
    }

    /** True when there is no Wi-Fi connection or the network state can't be read. */
    public final boolean isWifiUnavailable() {
        // Each step whose JniBridge.jo test returns null counts as unavailable: the context, the
        // ConnectivityManager, the active network and its capabilities.
        Context ctx = getContext();
        if (JniBridge.jo(ctx, -2112037346, 1034356613, 1243769670) == null) return true;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(StringEncrypt.r(new int[]{61437, 22165, 40355, 51876, 3020, 23527, 42321, 60800, 10165, 16622, 34318, 52305}, -426197082));
        if (JniBridge.jo(cm, -1910614820, -1656329062, -423523685) == null) return true;
        Network net = cm.getActiveNetwork();
        if (JniBridge.jo(net, 347045386, 1351763444, -1314617053) == null) return true;
        NetworkCapabilities nc = cm.getNetworkCapabilities(net);
        // Only the active network is examined, so Wi-Fi that is connected while another transport,
        // such as cellular, is the default network reports as unavailable.
        return JniBridge.jo(nc, -149302139, -1692393174, -1717549198) == null
                || JniBridge.ji(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? 1 : 0, -253923113, 497565435, 418184433) == 0;
    }

    /**
     * Unlike refreshDevices, this keeps the adapter's current rows and doesn't ask the controller
     * to clear its devices. Without Wi-Fi it returns without cancelling a pending timeout.
     */
    public final void updateDeviceState() {
        if (JniBridge.ji(isWifiUnavailable() ? 1 : 0, -1300115313, -1744139577, -552408939) != 0) {
            statusText.setText(StringEncrypt.r(new int[]{25705, 55588, 65128, 51869, 3008, 23490, 42316, 47591, 30286, 52050}, -426197082));
            progressBar.setVisibility(ConstEncrypt.a(500130829, -396962088));
            if (JniBridge.jo(deviceList, 359221946, -1209994587, 1460669122) != null) deviceList.setVisibility(ConstEncrypt.a(1893084494, -2058379365));
            if (JniBridge.jo(noWifiIcon, -1142244355, -684666880, -1723606752) != null) noWifiIcon.setVisibility(View.VISIBLE);
            return;
        }
        if (JniBridge.jo(deviceList, -1393157728, -1501944234, -15364821) != null) deviceList.setVisibility(View.VISIBLE);
        if (JniBridge.jo(noWifiIcon, 1349007609, 487255594, -1191484402) != null) noWifiIcon.setVisibility(ConstEncrypt.a(-1108758104, 1215300477));
        statusText.setText(StringEncrypt.r(new int[]{34045, 466, 63953, 47080, 32791, 643, 42251, 60871, 10221}, -426197082));
        progressBar.setVisibility(View.VISIBLE);

        // Each callback tests isAdded on the calling thread and again inside the posted runnable,
        // because the fragment may be detached between the post and the run.
        listener.setListener(new CastController.CastListener() {
            @Override
            public void onDeviceFound(DLNADevice device) {
                if (JniBridge.ji(isAdded() ? 1 : 0, -239057417, 1943993243, 2005339313) == 0) return;
                mainHandler.post(() -> onDeviceAdded(device));
            }

            private void onDeviceAdded(DLNADevice device) {
                int state = JniBridge.x(1161810959);
                if (state != 0) {
                    if (state == 1) {
                        bj8.qx();
                    } else if (state == 2) {
                        zq7.qx();
                    } else if (state == 3) {
                        aj8.qx();
                    } else {
                        yq7.qx();
                    }
                    return;
                }
                if (JniBridge.ji(isAdded() ? 1 : 0, -912711832, 1605457047, 1672608034) == 0) return;
                // A found device is appended, the status shows a fixed prefix followed by its
                // friendly name, and the progress bar takes the visibility from ConstEncrypt.a.
                adapter.addDevice(device);
                statusText.setText(StringEncrypt.r(new int[]{28524, 63081, 50512, 16622, 55472, 34951}, 240009407) + device.getFriendlyName());
                progressBar.setVisibility(ConstEncrypt.a(-1634574206, 1795936855));
            }

            @Override
            public void onStateChanged(String uuid, String msg) {
                if (JniBridge.ji(isAdded() ? 1 : 0, 234268129, -1319003986, 1225691026) == 0) return;
                mainHandler.post(() -> updateDeviceName(uuid, msg));
            }

            private void updateDeviceName(String uuid, String msg) {
                if (JniBridge.ji(isAdded() ? 1 : 0, 1584644500, 2024785468, -750406283) == 0) return;
                // A state change removes the row with that uuid and shows msg after a fixed
                // prefix, so a device that reports a change drops out of the list.
                adapter.removeDevice(uuid);
                statusText.setText(StringEncrypt.r(new int[]{46851, 56542, 14165, 26454, 55472, 34951}, 240009407) + msg);
            }
        });
        // The timeout is armed after the listener is registered, so a scan that finds nothing ends
        // with the timeout message.
        scheduleTimeout();
    }

    /**
     * Schedules the timeout that updates the UI when no device is found.
     */
    public final void scheduleTimeout() {
        // Cancelling first keeps at most one timeout queued on mainHandler.
        cancelTimeout();
        pendingTimeout = () -> onScanTimeout();
        // postDelayed takes the delay in milliseconds; here it comes from ConstEncrypt.b.
        mainHandler.postDelayed(pendingTimeout, ConstEncrypt.b(-7336818822748807439L, -166222089841158476L));
    }

    public final void cancelTimeout() {
        // Nulling the field marks that nothing is pending, so calling this repeatedly removes
        // nothing further.
        if (JniBridge.jo(pendingTimeout, -1424959569, -1022165223, -1650746773) != null) {
            mainHandler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
    }

    /**
     * Shows the timeout message and hides the spinner when no device has been found.
     */
    public final void onScanTimeout() {
        int state = JniBridge.x2(205676534);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Nothing changes when the isAdded test fails or when the JniBridge.ji test on
        // adapter.getItemCount() is non-zero, so a scan that already shows devices keeps its
        // status.
        if (JniBridge.ji(isAdded() ? 1 : 0, -1404768420, -243498579, -1465787348) == 0
                || JniBridge.ji(adapter.getItemCount(), 105277101, 605394077, -674610963) != 0) return;
        statusText.setText(StringEncrypt.r(new int[]{34996, 1323, 61053, 16756, 21166, 42120, 11986, 38279, 26654, 3721, 62287, 17902, 11612, 27871, 42054, 46339, 32589, 14162, 45406}, -426197082));
        progressBar.setVisibility(ConstEncrypt.a(-1674829617, 1773507098));
    }
}
