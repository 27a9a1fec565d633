/*
 * Hosts the library screen by putting Fm_Library into the shared fragment-container layout. launch
 * starts the activity only when the jo check on the context passes. initView adds the fragment
 * only when the container holds none. initData only runs the dispatch.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.base.BaseActivity;
import com.video.main.fragment.Fm_Library;

public class Activity_Library extends BaseActivity {
    public static void launch(Context context) {
        if (JniBridge.jo(context, -526326520, 2610176, 354321365) == null) return;
        Intent intent = new Intent(context, Activity_Library.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initData() {
        // 由 native 层选择执行分支
        switch (JniBridge.x1(-497637759)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                break;
            case 2:
                StateTwoHandler.trigger();
                break;
            case 3:
                UnsupportedHelper.trigger();
                break;
            default:
                NonInstantiable.trigger();
                break;
        }
    }

    @Override
    public void initView() {
        Fragment currentFragment = getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // After recreation the fragment manager restores the previous fragment, so a new one is
        // added only when the container is empty; otherwise the restored fragment and its state
        // would be replaced.
        if (JniBridge.jo(currentFragment, -132866237, 1695441157, 1753435291) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, Fm_Library.newInstance(true));
            // Commits synchronously, so the fragment is attached before initView returns, and does
            // not throw if the state was already saved.
            transaction.commitNowAllowingStateLoss();
        }
    }
}
