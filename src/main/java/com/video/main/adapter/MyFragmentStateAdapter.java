/*
 * Feeds a ViewPager2 from a caller-supplied list of prebuilt fragments: the pager asks
 * getItemCount how many pages exist, then calls createFragment for each position, which returns
 * the list element at that index.
 */
package com.video.main.adapter;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.app.utils.JniBridge;

import java.util.List;

public class MyFragmentStateAdapter extends FragmentStateAdapter {
    /**
     * Stored as passed in, not copied, so later changes to the caller's list show up in both
     * overrides.
     */
    public final List fragments;

    public MyFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Every element must be a Fragment instance, or this cast throws ClassCastException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // Any non-zero route from the native bridge leaves through a trap call.
        int route = JniBridge.x1(-1156805682);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return 0;
        }
        return fragments.size();
    }
}
