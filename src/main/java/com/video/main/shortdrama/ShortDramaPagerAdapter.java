/*
 * Backs the category ViewPager2 with one ShortDramaCategoryFragment per key, each given its key,
 * the serialized channel string and the hasContent flag. The keys are copied into a new ArrayList
 * at construction, so later changes to the caller's list do not change the page count.
 */
package com.video.main.shortdrama;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

/**
 * ShortDrama 页面适配器：每个 tab 对应一个
 * {@link ShortDramaCategoryFragment}，通过 ViewPager2 切换实现分类浏览。
 */
public class ShortDramaPagerAdapter extends FragmentStateAdapter {

    public final String category;
    public final List<String> keys;
    public final boolean hasContent;

    public ShortDramaPagerAdapter(FragmentActivity fm, String category, List<String> keys, boolean hasContent) {
        super(fm);
        this.category = category;
        this.keys = new ArrayList<>(keys);
        this.hasContent = hasContent;
    }

    @Override
    public Fragment createFragment(int position) {
        // Negative positions, and positions failing the size comparison, get a fallback key
        // instead of an index lookup that could throw.
        String key = (position >= 0 && !JniBridge.jge(position, keys.size(), 1510913112, -1886912737, 537983386))
                ? keys.get(position) : StringEncrypt.r(new int[0], -800712559);
        return ShortDramaCategoryFragment.newInstance(key, category, hasContent);
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }
}
