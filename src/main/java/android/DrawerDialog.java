/*
 * Drawer dialog that chooses its style from the requested display mode. On creation it clears the
 * decor view padding and applies the helper's layout for that mode, and it closes when touched
 * outside. show() always routes to showInMode with the mode stored at construction.
 */
package android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.view.DrawerDialogLayoutHelper;

import java.util.Objects;

public class DrawerDialog extends com.video.view.DrawerDialog {
    public final DrawerDialogLayoutHelper.DisplayMode displayMode;

    public DrawerDialog(Context context, DrawerDialogLayoutHelper.DisplayMode displayMode) {
        // The theme is fixed in the super call, before any field is set, so it can only be derived
        // from the constructor argument and not from the displayMode field.
        super(context, JniBridge.jac(displayMode, DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, -1349958941, -1619517156, -982986462) ? com.video.R.style.RightDrawerDialog : com.video.R.style.CustomDialog);
        this.displayMode = displayMode;
    }

    private void setupWindow() {
        // Fails fast with NullPointerException if the dialog has no window yet.
        Objects.requireNonNull(getWindow());
        DrawerDialogLayoutHelper.applyLayout(getWindow(), getContext(), this.displayMode, ConstEncrypt.c(1234389820, -2098421881));
        setCanceledOnTouchOutside(true);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull(getWindow());
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        setupWindow();
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override // com.video.view.DrawerDialog
    public void show() {
        showInMode(this.displayMode);
    }
}
