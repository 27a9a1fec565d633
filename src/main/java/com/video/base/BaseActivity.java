package com.video.base;

import android.ThemeManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of the app's screens: the configured context (font scale, night mode) and the skin theme are
 * applied before the layout, then the screen inflates getLayoutId and runs initView and initData.
 * Lists and scroll views keep their last rows clear of the navigation bar with applyBottomInset.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ThemeManager.createConfiguredContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.applySkinTheme(this);
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initView();
        initData();
    }

    /**
     * Pads the view's bottom by the navigation-bar (or keyboard) inset plus extraPx, on top of its own
     * bottom padding, and lets its content scroll under that padding.
     */
    public void applyBottomInset(View view, int extraPx) {
        if (view == null) {
            return;
        }
        final int baseBottom = view.getPaddingBottom();
        if (view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view).setClipToPadding(false);
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() | WindowInsetsCompat.Type.ime());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), baseBottom + bars.bottom + extraPx);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    public void applyInsetsToViews(View... views) {
        for (View view : views) {
            applyBottomInset(view, 0);
        }
    }
}
