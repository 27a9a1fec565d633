/*
 * Opens the shared video search screen with one boolean extra set to true. The extra goes on the
 * launching intent, or on a fresh intent set in its place when the check on getIntent() fails. It
 * is written before super.onCreate, so the parent class sees it during its own setup.
 */
package com.video.main.shortdrama;

import android.content.Intent;
import android.os.Bundle;

import com.video.activity.Activity_Video_Search;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 短剧专属搜索页，复用 {@link Activity_Video_Search} 的搜索能力，
 * 在 intent 中附加一个布尔标记后交给父类处理。
 */
public final class Activity_ShortDrama_Search extends Activity_Video_Search {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (JniBridge.jo(in, 139964524, 404245133, -438941636) == null) {
            setIntent(new Intent().putExtra(StringEncrypt.r(new int[]{6417, 41070, 27486, 15428, 64801, 44327, 21437, 7015, 53598, 46614, 28903, 14987, 36071, 52801, 7382, 17361, 35207, 49563, 18350, 33682, 51785, 7554, 24181}, 1753498657), true));
        } else {
            in.putExtra(StringEncrypt.r(new int[]{6417, 41070, 27486, 15428, 64801, 44327, 21437, 7015, 53598, 46614, 28903, 14987, 36071, 52801, 7382, 17361, 35207, 49563, 18350, 33682, 51785, 7554, 24181}, 1753498657), true);
        }
        super.onCreate(savedInstanceState);
    }
}
