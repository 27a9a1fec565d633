package com.video.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.video.R;

/**
 * Non-cancelable progress dialog in the Material dialog style: a spinner and a message that can
 * change while it is showing (Activity_UserProfile while an avatar uploads).
 */
public class MaterialProgressDialog extends MaterialBaseDialog<MaterialProgressDialog> {
    private static final String TAG = "MaterialProgressDialog";

    public String message;
    public TextView messageView;

    public static MaterialProgressDialog create() {
        return new MaterialProgressDialog().withCancelable(false);
    }

    public MaterialProgressDialog setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            setTextOrHide(messageView, message);
        }
        return this;
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
            return;
        }
        show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_material_progress, container, false);
        messageView = root.findViewById(R.id.tv_message);
        setTextOrHide(messageView, message);
        return root;
    }
}
