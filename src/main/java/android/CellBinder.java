/*
 * Binds a SearchRankBean rank item into one of four cell layouts held by a QuickViewHolder: list
 * rows, grid cells, strip cells and film cells. Each binder gets the poster URL from ItemDescriber
 * and loads it with a HomePosterSize slot that suits the layout. It then sets the title and other
 * text and applies the three overlays through OverlayBinder. A long click opens an image preview
 * when the view's context is an Activity. mergeTokens and addTokens build the list row's area and
 * class line without duplicates.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.SearchRankBean;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 将排行条目绑定到各种单元格布局，海报统一按 {@link HomePosterSize} 的槽位加载。
 */
public abstract class CellBinder {

    /**
     * List row: loads the poster in the LIST_VERTICAL slot and always enables long-click preview.
     * It fills in the name, class line and blurb, and an empty name or blurb falls back to the
     * same StringEncrypt value. Holders are recycled, so both branches below set the class view's
     * visibility and not just its text.
     */
    public static void bindRankItem(
            QuickViewHolder holder,
            SearchRankBean.SearchRankItem item) {
        ImageView imageView = (ImageView) holder.getView(com.video.R.id.image_view);
        String imageUrl = ItemDescriber.posterUrl(item);
        ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.LIST_VERTICAL);
        bindLongClickPreview(holder, imageView, imageUrl, true);
        holder.setText(com.video.R.id.tv_name, JniBridge.ji(TextUtils.isEmpty(item.getVodName()) ? 1 : 0, 794463597, 791430424, -168854872) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodName());

        TextView tvClass = (TextView) holder.getView(com.video.R.id.tv_class);
        String classLine = mergeTokens(item.getVodArea(), item.getVodClass());
        // An empty merged line sets the class view to a ConstEncrypt visibility value instead of
        // VISIBLE. This keeps the previous row's text from showing.
        if (JniBridge.ji(TextUtils.isEmpty(classLine) ? 1 : 0, -1029249567, 896802849, 38500125) != 0) {
            tvClass.setVisibility(ConstEncrypt.a(635375638, -800677181));
        } else {
            tvClass.setVisibility(View.VISIBLE);
            tvClass.setText(classLine);
        }

        holder.setText(com.video.R.id.tv_explain, JniBridge.ji(TextUtils.isEmpty(item.getVodBlurb()) ? 1 : 0, 1479884173, 1306283830, -529481626) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodBlurb());
        OverlayBinder.bindOverlays(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
    }

    /**
     * Grid cell: the position chooses both the poster URL, through gridPosterUrl, and the slot.
     * The caller decides whether long-click preview is on.
     */
    public static void bindGridItem(
            QuickViewHolder holder,
            SearchRankBean.SearchRankItem item,
            boolean longClickPreview,
            int position) {
        ImageView imageView = (ImageView) holder.getView(com.video.R.id.image_view);
        String imageUrl = ItemDescriber.gridPosterUrl(item, position);

        // The position is first compared with 3 through JniBridge.jeq, and a match takes
        // STRIP_VERTICAL. Otherwise a position that EmbedUtils reports as multi-column takes
        // VERTICAL_GRID_3, and any other position takes HORIZONTAL_GRID_2. So position 3 gets the
        // strip slot before the column check runs.
        HomePosterSize.Slot slot = JniBridge.jeq(position, 3, -1252688511, 2112934794, 1027349718)
                ? HomePosterSize.Slot.STRIP_VERTICAL
                : JniBridge.ji(EmbedUtils.isMultiColumn(position) ? 1 : 0, 1123154300, 1394071796, -461401259) != 0
                    ? HomePosterSize.Slot.VERTICAL_GRID_3
                    : HomePosterSize.Slot.HORIZONTAL_GRID_2;

        ImageLoader.loadPoster(imageView, imageUrl, slot);
        bindLongClickPreview(holder, imageView, imageUrl, longClickPreview);

        holder.setText(com.video.R.id.tv_name, JniBridge.ji(TextUtils.isEmpty(item.getVodName()) ? 1 : 0, 2070911627, -116941774, 2012329060) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodName());
        holder.setText(com.video.R.id.tv_explain, JniBridge.ji(TextUtils.isEmpty(item.getVodBlurb()) ? 1 : 0, 562833718, -1759676365, 1124656088) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodBlurb());
        OverlayBinder.bindOverlays(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
    }

    /**
     * Strip cell: a nonzero mode from JniBridge.x2 passes control to one of four handlers and
     * returns with nothing bound. Only mode 0 carries on.
     */
    public static void bindStripItem(
            QuickViewHolder holder,
            SearchRankBean.SearchRankItem item,
            int position) {
        int mode = JniBridge.x2(-2035036551);
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        // Uses iv_poster with STRIP_VERTICAL. It sets its own long-click listener instead of
        // calling bindLongClickPreview, so preview is always on in this layout.
        ImageView imageView = (ImageView) holder.getView(com.video.R.id.iv_poster);
        String imageUrl = ItemDescriber.posterUrl(item);
        ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.STRIP_VERTICAL);

        holder.itemView.setOnLongClickListener(v -> {
            Context context = v.getContext();
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 555560080, -1187963410, 1840612259) != 0) {
                ImagePreviewOverlay.openImage((Activity) context, imageView, imageUrl);
            }
            return true;
        });

        holder.setText(com.video.R.id.tv_title, JniBridge.ji(TextUtils.isEmpty(item.getVodName()) ? 1 : 0, 1928919399, 1616079499, -416145103) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodName());
        OverlayBinder.bindOverlays(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
        // Only this binder calls layoutOverlays, and it does so after bindOverlays.
        OverlayBinder.layoutOverlays(holder.itemView);

        // A null remarks value or third overlay falls back to the StringEncrypt value. Non-null
        // values are trimmed, so the equality test below ignores surrounding spaces.
        String typeLabel = JniBridge.jo(item.getVodRemarks(), -332299133, -1506939210, -1081747224) == null ? StringEncrypt.r(new int[0], 803100866) : item.getVodRemarks().trim();
        String secondary = JniBridge.jo(item.getOverlay3(), -765123070, -2019964448, -1603969729) == null ? StringEncrypt.r(new int[0], 803100866) : item.getOverlay3().trim();
        // The subtitle shows the remarks only when they are non-empty and differ from the third
        // overlay. Example: remarks " HD " and overlay3 "HD" both trim to "HD", so the subtitle
        // gets the ConstEncrypt visibility value instead of VISIBLE.
        boolean showSecondary = JniBridge.ji(typeLabel.isEmpty() ? 1 : 0, 1630300678, 22452234, -1780268847) == 0
                && JniBridge.ji(typeLabel.equals(secondary) ? 1 : 0, -1405076278, -2101067819, -618810942) == 0;

        TextView tvSub = (TextView) holder.getView(com.video.R.id.tv_home2_sub);
        tvSub.setText(JniBridge.ji(showSecondary ? 1 : 0, -273221513, 940925578, 574236704) == 0 ? StringEncrypt.r(new int[0], 803100866) : typeLabel);
        tvSub.setVisibility(JniBridge.ji(showSecondary ? 1 : 0, 1648951478, 606745214, -1275428843) == 0 ? ConstEncrypt.a(1160488875, -1330506370) : View.VISIBLE);
        // The rank view in this layout gets the same ConstEncrypt visibility value on every bind.
        holder.getView(com.video.R.id.tv_home2_rank).setVisibility(ConstEncrypt.a(1202225368, -1305398771));
    }

    /**
     * Film cell: uses the VERTICAL_GRID_3 slot, puts the title in tv_drama_title and has optional
     * long-click preview. The ll_film_meta row gets a fixed ConstEncrypt visibility, and no text
     * is bound into it.
     */
    public static void bindFilmItem(
            QuickViewHolder holder,
            SearchRankBean.SearchRankItem item,
            boolean longClickPreview) {
        ImageView imageView = (ImageView) holder.getView(com.video.R.id.image_view);
        String imageUrl = ItemDescriber.posterUrl(item);
        ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.VERTICAL_GRID_3);
        bindLongClickPreview(holder, imageView, imageUrl, longClickPreview);

        holder.setText(com.video.R.id.tv_drama_title, JniBridge.ji(TextUtils.isEmpty(item.getVodName()) ? 1 : 0, -582455678, 150826024, 539799671) != 0 ? StringEncrypt.r(new int[0], 803100866) : item.getVodName());
        holder.getView(com.video.R.id.ll_film_meta).setVisibility(ConstEncrypt.a(359601198, -520706309));
        OverlayBinder.bindOverlays(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
    }

    /**
     * Sets or clears the item view's long-click listener. Clearing it when disabled matters,
     * because a recycled holder would otherwise keep the previous item's preview listener. As in
     * bindStripItem, a nonzero mode from JniBridge.x1 returns before either happens.
     */
    public static void bindLongClickPreview(
            QuickViewHolder holder,
            ImageView imageView,
            String imageUrl,
            boolean enabled) {
        int mode = JniBridge.x1(1726668384);
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        if (JniBridge.ji(enabled ? 1 : 0, 291309256, -2138814450, 1681980443) == 0) {
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        // The lambda captures this bind's imageView and imageUrl. It opens a preview only when the
        // context checks as an Activity, and it returns true in every case, so the long press is
        // always consumed.
        holder.itemView.setOnLongClickListener(v -> {
            Context context = v.getContext();
            if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 1018689080, 1327933464, -2046235395) != 0) {
                ImagePreviewOverlay.openImage((Activity) context, imageView, imageUrl);
            }
            return true;
        });
    }

    /**
     * Joins area and category tokens in first-seen order without repeats, because LinkedHashSet
     * keeps insertion order and drops duplicates. It returns null, not an empty string, when
     * neither value gives a token; bindRankItem treats that as empty.
     */
    public static String mergeTokens(String area, String category) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        addTokens(tokens, area);
        addTokens(tokens, category);
        if (JniBridge.ji(tokens.isEmpty() ? 1 : 0, -436355073, 625964740, 892042214) != 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<String> iterator = tokens.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -563856582, 1513746805, 1908701330) != 0) {
            String token = iterator.next();
            // The ConstEncrypt separator character goes only between tokens, never before the
            // first.
            if (builder.length() > 0) {
                builder.append((char) ConstEncrypt.a(-2040260166, 1946004296));
            }
            builder.append(token);
        }
        return builder.toString();
    }

    /**
     * Adds the trimmed, non-empty pieces of value to tokens; null or empty input adds nothing. Two
     * character replacements run before the split with the StringEncrypt pattern.
     */
    public static void addTokens(Set<String> tokens, String value) {
        if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, 1710237366, -390413320, 2027116435) != 0) {
            return;
        }
        String normalized = value.replace((char) ConstEncrypt.a(-100126304, 261192817), (char) ConstEncrypt.a(-1582107411, 1412122140))
                .replace((char) ConstEncrypt.a(-1183870787, 1291199055), (char) ConstEncrypt.a(1711174812, -1872247187));
        String[] parts = normalized.split(StringEncrypt.r(new int[]{64110}, 803100866));
        int length = parts.length;
        // Visits every part. The stop test compares i with the part count through JniBridge.jge.
        for (int i = 0; !JniBridge.jge(i, length, -2087993444, 362620716, 1670326893); i++) {
            String token = parts[i].trim();
            // Blank pieces, for example from neighbouring or trailing delimiters, are dropped
            // here, so they never reach the set.
            if (JniBridge.ji(token.isEmpty() ? 1 : 0, -730069434, 2126611588, 1596207135) == 0) {
                tokens.add(token);
            }
        }
    }
}
