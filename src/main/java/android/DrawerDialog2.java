package android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.view.DrawerDialogLayoutHelper;

import java.util.Objects;

public class DrawerDialog2 extends com.video.view.DrawerDialog {
    public final DrawerDialogLayoutHelper.DisplayMode displayMode;

    public DrawerDialog2(Context context, DrawerDialogLayoutHelper.DisplayMode displayMode) {
        // The theme is fixed here from displayMode: RightDrawerDialog when jac returns true,
        // addDownloadDialog otherwise. Changing displayMode later cannot change it.
        super(context, JniBridge.jac(displayMode, DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, -633113392, -169229093, -634191146) ? com.video.R.style.RightDrawerDialog : com.video.R.style.addDownloadDialog);
        this.displayMode = displayMode;
    }

    public final void applyDrawerLayout() {
        Window window = getWindow();
        // Throws NullPointerException when the dialog has no window.
        Objects.requireNonNull(window);
        DrawerDialogLayoutHelper.applyLayout(window, getContext(), this.displayMode, ConstEncrypt.c(448874604, -776037161));
        setCanceledOnTouchOutside(true);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // Clears the decor's default padding before the layout is applied, so the drawer is not
        // inset by it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        applyDrawerLayout();
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void show() {
        // Always shows in the mode given at construction.
        showInMode(this.displayMode);
    }
}
