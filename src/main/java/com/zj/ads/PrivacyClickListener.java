/*
 * On click, opens the privacy page from a reward activity. It logs, then starts LandingWebActivity
 * with the stored url and a title from the string resource named zjadc_s_elements_privacy, whose
 * id AdUtils2.getStringId resolves by name at click time.
 */
package com.zj.ads;

import android.content.Intent;
import android.view.View;

import com.zj.ada.open.activity.LandingWebActivity;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class PrivacyClickListener implements View.OnClickListener {

    public final RewardActivity activity;
    public final String url;

    public PrivacyClickListener(RewardActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AdUtils2.log(activity.logTag, "go to privacy page", new Object[0]);
        Intent intent = new Intent(activity, LandingWebActivity.class);
        intent.putExtra("title", activity.getString(AdUtils2.getStringId(activity, "zjadc_s_elements_privacy")));
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK is added, so the page launches as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
