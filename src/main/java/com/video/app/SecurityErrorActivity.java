package com.video.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.widget.TextView;

import com.video.R;

/**
 * The error host: a screen in its own process (":security_error" in the manifest) that tells the user
 * the app cannot run here. A failed integrity check in the main process (shell, signature,
 * bootstrap, manifest, config) calls failFromMainProcess, which opens this screen with the reason
 * and ends the main process.
 */
public class SecurityErrorActivity extends Activity {
    public static final String PROCESS_SUFFIX = ":security_error";
    public static final String EXTRA_REASON = "reason";

    /** The first reason reported in this process, kept for the log and the tests. */
    public static volatile String lastReason;
    public static volatile boolean reported;

    /** True inside the error host's own process, where no check runs. */
    public static boolean runsInErrorProcess() {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name != null && name.endsWith(PROCESS_SUFFIX);
    }

    /** Opens the error host with the reason (once per process) and ends this process. */
    public static void failFromMainProcess(Context context, String reason) {
        synchronized (SecurityErrorActivity.class) {
            if (reported) {
                return;
            }
            reported = true;
            lastReason = reason;
        }
        android.util.Log.e("SecurityError", "integrity check failed: " + reason);
        try {
            Intent intent = new Intent(context, SecurityErrorActivity.class)
                    .putExtra(EXTRA_REASON, reason)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        String reason = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_REASON);
        text.setText(getString(R.string.security_error_message) + (reason == null ? "" : "\n(" + reason + ")"));
        setContentView(text);
    }
}
