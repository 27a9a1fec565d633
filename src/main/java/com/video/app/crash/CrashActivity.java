package com.video.app.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shown after an uncaught exception (started by CrashHandler): the stack trace, scrollable.
 */
public class CrashActivity extends Activity {
    public static final String EXTRA_TRACE = "crash_trace";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String trace = intent == null ? null : intent.getStringExtra(EXTRA_TRACE);
        TextView text = new TextView(this);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextIsSelectable(true);
        text.setText(trace == null ? "" : trace);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
