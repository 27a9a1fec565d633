/*
 * Wraps a non-cancelable confirm dialog that warns the user before opening another app. The OK
 * button runs onConfirm and any other button runs onCancel. When the dialog is dismissed,
 * dismissDialog clears the dialog and both runnables, so each instance can be shown only once.
 */
package com.garlaren.dsp.internal.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 跳转其他应用确认弹框
 */
public class ExitDialog {

    public DialogInterface.OnClickListener clickListener;
    public AlertDialog dialog;

    public Runnable  onConfirm;
    public Runnable onCancel;

    public ExitDialog(Context context, Runnable onConfirm, Runnable cancelOnClickListener) {
        this.onConfirm=onConfirm;
        this.onCancel=cancelOnClickListener;

        // Every button that is not positive is treated as cancel, including the negative button.
        clickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (this.onConfirm != null) {
                    this.onConfirm.run();
                }
            } else {
                if (this.onCancel != null) {
                    this.onCancel.run();
                }
            }
        };
        dialog = new AlertDialog.Builder(context)
                .setMessage("即将跳转到其他应用")
                .setPositiveButton(android.R.string.ok, clickListener)
                .setNegativeButton(android.R.string.cancel, clickListener)
                .setCancelable(false)
                .setOnDismissListener(dialog1 -> {
                    dismissDialog();
                })
                .create();
    }


    /**
     * Safe to call twice; a second call finds dialog null and only clears fields that are already
     * null.
     */
    public void dismissDialog() {
        Dialog current = dialog;
        if (current != null) {
            try {
                // Only a dialog that is showing is dismissed; when this runs from the dismiss
                // listener the dialog is already closing.
                if (current.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Throwable t) {
            }
            dialog = null;
        }
        clickListener = null;
        onConfirm = null;
        onCancel = null;
    }

    /**
     * Does nothing after dismissDialog, because dialog is then null.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
