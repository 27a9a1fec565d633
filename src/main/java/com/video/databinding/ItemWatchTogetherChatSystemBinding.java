/*
 * Gives out the system chat item's FrameLayout root through two code checks. getRoot tests the int
 * from JniBridge.x2, then getChatSystemRoot tests the int from JniBridge.x before reading
 * chatSystemRoot. getRoot is declared to return View, so callers that need the FrameLayout type
 * call getChatSystemRoot, which applies only the second check.
 */
package com.video.databinding;

import android.RuntimeThrower;
import android.StateTwoHandler;
import android.NonInstantiable;
import android.UnsupportedHelper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.video.app.utils.JniBridge;

public final class ItemWatchTogetherChatSystemBinding implements ViewBinding {

    public FrameLayout getChatSystemRoot() {
        // A 0 returns the field, which is still null if unassigned; codes 1, 2, 3 and all others
        // call a helper, then return null if it returns.
        int i = JniBridge.x(-1575939935);
        if (i != 0) {
            if (i == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            } else if (i == 2) {
                StateTwoHandler.handle();
                return null;
            } else if (i != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            } else {
                UnsupportedHelper.fail();
                return null;
            }
        } else {
            return this.chatSystemRoot;
        }
    }

    public FrameLayout chatSystemRoot;

    @Override
    public View getRoot() {
        // Any nonzero result, for example 2, stops here with StateTwoHandler.handle() before
        // getChatSystemRoot is ever reached.
        int i = JniBridge.x2(-504266915);
        if (i != 0) {
            if (i == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            } else if (i == 2) {
                StateTwoHandler.handle();
                return null;
            } else if (i != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            } else {
                UnsupportedHelper.fail();
                return null;
            }
        } else {
            return getChatSystemRoot();
        }
    }
}
