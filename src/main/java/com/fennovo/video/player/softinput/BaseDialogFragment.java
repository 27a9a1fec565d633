package com.fennovo.video.player.softinput;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Dialog fragment built from a layout: the subclass names the layout, binds its views once the
 * layout is inflated, and sets how much the screen behind is dimmed.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    public abstract int getLayoutId();

    public abstract void bindContentView(View rootView);

    public float getDimAmount() {
        return 0.5f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        bindContentView(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setDimAmount(getDimAmount());
        }
    }
}
