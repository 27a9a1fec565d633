/*
 * Creates one of two download-list pages: newInstance stores the page number in the argument
 * bundle, and onCreateView reads it back to inflate either the completed or the caching layout.
 * onViewCreated passes the same number and the inflated view to the host activity's bindPage when
 * the host check passes.
 */
package com.video.fragment;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.ArgumentChecks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.video.R;
import com.video.activity.DownloadGroupActivity;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 单个列表页 Fragment。每页通过参数区分状态（0=已缓存, 1=缓存中）。
 *
 * 本类仅提供 newInstance、按页资源 inflate 布局，并通知 Activity 绑定页面。
 */
public class DownloadGroupPageFragment extends Fragment {

    /**
     * A page other than 0 or 1 is rejected with an IllegalArgumentException.
     */
    public static DownloadGroupPageFragment newInstance(int page) {
        if (JniBridge.ji(page, -1743945825, 239064837, 1672157767) != 0 && !JniBridge.jeq(page, 1, 1662755452, 2012738412, -512367667)) {
            // The message string is passed through StringEncrypt.r; return null is reached only if
            // the throw call returns.
            ArgumentChecks.throwIllegalArgument(StringEncrypt.r(new int[]{12620,34877,17161,5157,54625,34118,31718,13111},-1417163525));
            return null;
        }
        DownloadGroupPageFragment fragment = new DownloadGroupPageFragment();
        Bundle args = new Bundle();
        // The same key is used in onCreateView and onViewCreated; all three must match, or the
        // page number reads back as the Bundle default.
        args.putInt(StringEncrypt.r(new int[]{12636,34867,17180,5122,54627,34125,31714,13099,63802,40518,22702,4833,42151,58885,13518,27526,41443,59856,28622,43968,57871,13791,30242,40982},-1417163525), page);
        // The argument bundle is restored when the fragment is recreated, so the page survives
        // configuration changes.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only proceed when the native state check returns 0
        int state = JniBridge.x(727818765);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return null;
                    }
                    UnsupportedHelper.trigger();
                    return null;
                }
                StateTwoHandler.trigger();
                return null;
            }
            RuntimeThrower.trigger();
            return null;
        }
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        int page = requireArguments().getInt(
                StringEncrypt.r(new int[]{12636,34867,17180,5122,54627,34125,31714,13099,63802,40518,22702,4833,42151,58885,13518,27526,41443,59856,28622,43968,57871,13791,30242,40982},-1417163525));
        // Page selection is delegated to JniBridge.ji; a zero result picks the completed layout
        // and any other result picks the caching layout.
        return inflater.inflate(
                JniBridge.ji(page, -529879469, -648238592, -860899698) == 0 ? R.layout.fragment_download_group_completed : R.layout.fragment_download_group_caching,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int page = requireArguments().getInt(StringEncrypt.r(new int[]{12636,34867,17180,5122,54627,34125,31714,13099,63802,40518,22702,4833,42151,58885,13518,27526,41443,59856,28622,43968,57871,13791,30242,40982},-1417163525));
        FragmentActivity host = getActivity();
        // bindPage receives the same page number that chose the layout, so the activity can tell
        // which of the two views it is wiring.
        if (JniBridge.ji(JniBridge.i(host, DownloadGroupActivity.class) ? 1 : 0, 1750756555, -1677717851, 29610163) != 0) {
            ((DownloadGroupActivity) host).bindPage(page, view);
        }
    }
}
