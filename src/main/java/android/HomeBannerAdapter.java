package android;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.video.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hero overlay laid over the home banner in the compact layout: the current banner's
 * description, faded across page swipes, and the two shortcuts (featured slices, the catalogue).
 */
public class HomeBannerAdapter {
    public interface OnEntryClickListener {
        void onFeaturedClick();

        void onLibraryClick();
    }

    public final View root;
    public final TextView description;
    public final List<BannerBean.DataBean> items = new ArrayList<>();
    public int current;

    public HomeBannerAdapter(View root, OnEntryClickListener listener) {
        this.root = root;
        this.description = root.findViewById(com.video.R.id.tv_home_hero_desc);
        View featured = root.findViewById(com.video.R.id.tv_home_hero_featured);
        View library = root.findViewById(com.video.R.id.tv_home_hero_library);
        if (featured != null && listener != null) featured.setOnClickListener(v -> listener.onFeaturedClick());
        if (library != null && listener != null) library.setOnClickListener(v -> listener.onLibraryClick());
    }

    /** The overlay bound to the view, or null when the layout has none. */
    public static HomeBannerAdapter attach(View overlay, OnEntryClickListener listener) {
        if (overlay == null) return null;
        overlay.setVisibility(View.VISIBLE);
        return new HomeBannerAdapter(overlay, listener);
    }

    public void updateData(List list, int position) {
        items.clear();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof BannerBean.DataBean) items.add((BannerBean.DataBean) o);
            }
        }
        onPageSelected(position);
    }

    public void clear() {
        items.clear();
        current = 0;
        refresh();
    }

    public void refresh() {
        if (description == null) return;
        BannerBean.DataBean item = current >= 0 && current < items.size() ? items.get(current) : null;
        String text = item == null ? null : item.getPoster_description();
        description.setText(text);
        description.setAlpha(1F);
        description.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public void onPageSelected(int position) {
        current = items.isEmpty() ? 0 : Math.floorMod(position, items.size());
        refresh();
    }

    /** Halfway through a swipe the text is clear; it shows fully at either page. */
    public void onPageScrolled(int position, float positionOffset) {
        if (description == null) return;
        description.setAlpha(Math.abs(1F - 2F * positionOffset));
    }

    /** Moves with the banner card while the page is pulled down. */
    public void onPull(int pull, float scale) {
        root.setTranslationY(pull <= 0 ? 0F : pull * (scale - 1F));
    }
}
