/*
 * Hosts Fm_TaskCenter in a fragment container layout. getLayoutId returns the host layout unless
 * JniBridge.x1 yields nonzero, in which case one of the four qx handlers runs and 0 is returned.
 * initView commits the fragment at once, only when the container holds none yet, and initData does
 * nothing.
 */
package com.video.activity;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.base.BaseActivity;
import com.video.main.fragment.Fm_TaskCenter;

public class Activity_TaskCenter extends BaseActivity {

    @Override
    public int getLayoutId() {
        int check = JniBridge.x1(-1117057862);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0;
        }
        return R.layout.activity_fragment_host;
    }

    @Override
    public void initView() {
        if (JniBridge.jo(getSupportFragmentManager().findFragmentById(R.id.fragment_container), -1264139979, 1836030125,
                743500613) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, Fm_TaskCenter.newInstance(true))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }
}
