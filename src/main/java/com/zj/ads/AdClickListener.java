package com.zj.ads;

import android.view.View;

public interface AdClickListener {
    void onAdClicked(View view, int from);
}
