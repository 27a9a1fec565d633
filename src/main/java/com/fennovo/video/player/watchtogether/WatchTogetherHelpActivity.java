/*
 * Shows a static help screen for the watch-together feature. launch opens it from any Context, and
 * initView sets the title, wires the back icon and paints the top wash using
 * WatchTogetherJoinActivity.applyTopGradient. launch, onBackClicked and initView each first read
 * an int state from JniBridge; any nonzero value is passed to one of four handlers and the method
 * returns without doing its normal work.
 */
package com.fennovo.video.player.watchtogether;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

/**
 * 多人同屏帮助页
 */
public class WatchTogetherHelpActivity extends BaseActivity {

    public static void launch(Context context) {
        // 非零状态交由对应的状态处理器，不再继续
        int state = JniBridge.x2(-270166777);
        // Only state 0 lets the method continue; 1, 2 and 3 each have their own handler, and every
        // other nonzero value, negatives included, goes to DefaultStateHandler.
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // Reached only for state 0, so a nonzero state means the help screen never opens.
        context.startActivity(new Intent(context, WatchTogetherHelpActivity.class));
    }

    private void onBackClicked(View view) {
        int state = com.video.app.utils.JniBridge.x(854944520);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // finish closes only this screen, returning the user to whatever started it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_together_help;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        int state = JniBridge.x(862815664);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        // Views are looked up only after the state check passes, so for a nonzero state the title
        // and back listener are never set.
        ImageView backView = findViewById(R.id.iv_back);
        TextView titleView = findViewById(R.id.tv_title);
        if (com.video.app.utils.JniBridge.jo(titleView, 1810616165, -1678084901, 92801379) != null) {
            titleView.setText(com.video.app.utils.StringEncrypt.r(new int[]{61417, 38394, 42161, 3913, 9168}, -1180794056));
        }
        if (com.video.app.utils.JniBridge.jo(backView, -404542190, 458030515, 154559100) != null) {
            // The method reference routes each back tap through onBackClicked, so the state check
            // runs again before the screen finishes.
            backView.setOnClickListener(this::onBackClicked);
        }
        // Reuses the join screen's gradient builder, so both screens get the same top wash colors.
        WatchTogetherJoinActivity.applyTopGradient(findViewById(R.id.v_cmt2_help_top_wash));
    }
}
