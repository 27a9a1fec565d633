/*
 * Exposes a RecyclerView field both as itself and as the binding root, with each read gated by a
 * native status code. getRoot asks JniBridge.x and, on 0, delegates to getRecyclerView. That
 * method then asks JniBridge.x2 and, on 0, returns the field. So the root comes back only when
 * both codes are 0.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class LayoutRecyclerViewBinding implements ViewBinding {
    public RecyclerView getRecyclerView() {
        int x2 = JniBridge.x2(-229523755);
        // Codes 1, 2 and 3 each call a distinct helper, and any other code calls a fourth. If the
        // helper returns, the method ends with null.
        switch (x2) {
            case 0:
                return recyclerView;
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
                break;
        }
        return null;
    }

    @Override
    public View getRoot() {
        int x = JniBridge.x(1799461132);
        // On 0 this defers to getRecyclerView, so its own check runs too. A null here can come
        // from either switch.
        switch (x) {
            case 0:
                return getRecyclerView();
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
                break;
        }
        return null;
    }

    public RecyclerView recyclerView;

}
