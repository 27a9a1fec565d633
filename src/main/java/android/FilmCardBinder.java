/*
 * Binds film items into list row views and opens a search screen when a card is clicked.
 * bindMixedRow takes up to three items from a row list through getItemAt. Index 0 goes to the
 * vertical slot and indices 1 and 2 go to the two horizontal slots. bindVerticalSlot and
 * bindHorizontalSlot show or hide each slot view and then hand off to bindMixedVertical or
 * bindPosterSlot. Those load the poster, fill the name and blurb text, bind three overlays, and
 * attach a long-click image preview and a click that calls openSearch.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.activity.Activity_Video_Search;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.FilmBean;
import com.video.helper.SearchHelper;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;

import java.util.List;

/**
 * Shared helpers for binding mixed-list cards and slot-based list views.
 */
public abstract class FilmCardBinder {

    /**
     * Returns without doing anything when the JniBridge gates fire for the context, the data or an
     * empty vod_name. Otherwise the name is used both in the SearchHelper call and as the Intent
     * extra.
     */
    public static void openSearch(Context context, FilmBean.DataBean data, boolean fromSlot) {
        if (JniBridge.jo(context, -588060881, 545928474, 165765352) == null
                || JniBridge.jo(data, -349795788, -93163239, -456308240) == null) {
            return;
        }
        String name = data.getVod_name();
        if (JniBridge.ji(TextUtils.isEmpty(name) ? 1 : 0, 1269800219, -262008553, 1314143953) != 0) {
            return;
        }
        // Only an Activity context tries SearchHelper.bb with the rule id, vod id, name, the
        // describeSearch place string and the remarks. When that result passes its gate the method
        // returns early and no search screen is started here.
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, -1402841867, 863946171, 1787110291) != 0) {
            Activity activity = (Activity) context;
            String place = ItemDescriber.describeSearch(data, fromSlot);
            if (JniBridge.ji(SearchHelper.bb(activity, data.getRule_id(),
                    data.getVod_id(), name,
                    place, data.getVod_remarks()) ? 1 : 0, -1185463518, 189730299, 1199700996) != 0) {
                return;
            }
        }
        // This is the fallback path, also taken for any non-Activity context. It opens
        // Activity_Video_Search directly, with the name stored under the key that StringEncrypt.r
        // builds.
        Intent intent = new Intent(context, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{59453, 20822, 39533, 52578}, 295428824), name);
        context.startActivity(intent);
    }

    public static void bindVerticalSlot(Context context, View itemView, FilmBean.DataBean data) {
        // A non-zero native check result triggers its failure handler and skips binding
        int check = JniBridge.x(-969204409);
        if (check != 0) {
            switch (check) {
                case 1:
                    CheckFailureFirst.trigger();
                    break;
                case 2:
                    CheckFailureSecond.trigger();
                    break;
                case 3:
                    CheckFailureThird.trigger();
                    break;
                default:
                    CheckFailureOther.trigger();
                    break;
            }
            return;
        }
        // For a gated-out item, the slot's image_view gets the default image and the view takes
        // the visibility value from ConstEncrypt.a instead of binding any text or listeners.
        if (JniBridge.jo(data, -838266363, -806983741, -193542373) == null) {
            ImageLoader.loadDefault((ImageView) itemView.findViewById(com.video.R.id.image_view), null);
            itemView.setVisibility(ConstEncrypt.a(2059105685, -1893546176));
            return;
        }
        // The view is set back to VISIBLE before binding, because an earlier call with no item may
        // have changed the visibility of this same view.
        itemView.setVisibility(View.VISIBLE);
        bindMixedVertical(context, itemView, data);
    }

    /**
     * Returns null instead of throwing for a negative index, or when the JniBridge gates on the
     * list or on the index against list.size() reject the lookup. bindMixedRow depends on that
     * null to send a slot down its empty path.
     */
    public static FilmBean.DataBean getItemAt(List<FilmBean.DataBean> list, int index) {
        return (JniBridge.jo(list, 588755567, -1306439860, 1689210878) != null && index >= 0
                && !JniBridge.jge(index, list.size(), -517449811, 2086476323, 1760362323)) ? list.get(index) : null;
    }

    /**
     * Reads data with no gate of its own, so callers must pass a non-null item; bindHorizontalSlot
     * checks this first.
     */
    public static void bindPosterSlot(Context context, View itemView,
                                      FilmBean.DataBean data) {
        // A non-zero native check result triggers its failure handler and skips binding
        int check = JniBridge.x(-826674118);
        if (check != 0) {
            switch (check) {
                case 1:
                    CheckFailureFirst.trigger();
                    break;
                case 2:
                    CheckFailureSecond.trigger();
                    break;
                case 3:
                    CheckFailureThird.trigger();
                    break;
                default:
                    CheckFailureOther.trigger();
                    break;
            }
            return;
        }
        ImageView imageView = (ImageView) itemView.findViewById(com.video.R.id.image_view);
        // The same imageUrl drives both the poster load and the long-click preview, so both show
        // one picture.
        String imageUrl = ItemDescriber.describePoster(data);
        ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.MIXED_HORIZONTAL);
        // The long click always returns true, consuming the event even when the context is not an
        // Activity and no preview opens.
        itemView.setOnLongClickListener(v -> {
            Context c = v.getContext();
            if (JniBridge.ji(JniBridge.i(c, Activity.class) ? 1 : 0, 1495424995, 224999476, -1580018422) != 0) {
                ImagePreviewOverlay.openImage((Activity) c, imageView, imageUrl);
            }
            return true;
        });

        TextView tvName = (TextView) itemView.findViewById(com.video.R.id.tv_name);
        TextView tvExplain = (TextView) itemView.findViewById(com.video.R.id.tv_explain);
        // Each text view is skipped when gated out. An empty name or blurb is replaced with the
        // StringEncrypt.r result rather than leaving the view's earlier text.
        if (JniBridge.jo(tvName, -1615134084, 1620866823, 180275110) != null) {
            tvName.setText(JniBridge.ji(TextUtils.isEmpty(data.getVod_name()) ? 1 : 0, 1277074636, 1833154500,
                    -725313067) != 0 ? StringEncrypt.r(new int[0], 295428824) : data.getVod_name());
        }
        if (JniBridge.jo(tvExplain, -756032143, -193481187, -754853455) != null) {
            tvExplain.setText(JniBridge.ji(TextUtils.isEmpty(data.getVod_blurb()) ? 1 : 0, 1569663103, -1945546167,
                    606062827) != 0 ? StringEncrypt.r(new int[0], 295428824) : data.getVod_blurb());
        }
        // layoutOverlays runs after bindOverlays, so it lays out the overlays just bound for this
        // item.
        OverlayBinder.bindOverlays(itemView, data.getOverlay1(), data.getOverlay2(), data.getOverlay3());
        OverlayBinder.layoutOverlays(itemView);
        itemView.setOnClickListener(v -> openSearch(context, data, true));
    }

    /**
     * Uses the same show-or-hide guard as bindVerticalSlot but makes no JniBridge.x call itself;
     * bindPosterSlot makes that call after the view is already VISIBLE.
     */
    public static void bindHorizontalSlot(Context context, View itemView,
                                          FilmBean.DataBean data) {
        if (JniBridge.jo(data, -315993260, 1128307271, 1542683598) == null) {
            ImageLoader.loadDefault((ImageView) itemView.findViewById(com.video.R.id.image_view), null);
            itemView.setVisibility(ConstEncrypt.a(-1635012553, 1796342498));
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        bindPosterSlot(context, itemView, data);
    }

    /**
     * Returns early if the context, the row or any of the three slot views is gated out. A layout
     * missing one slot id therefore binds none of the three.
     */
    public static void bindMixedRow(Context context, View rowView,
                                    List<FilmBean.DataBean> rowData) {
        if (JniBridge.jo(context, 1685532055, -853253603, 1556806999) == null
                || JniBridge.jo(rowView, -312044006, -1989215722, -1852711215) == null) {
            return;
        }
        View verticalSlot = rowView.findViewById(com.video.R.id.mixed_vertical_slot);
        View h0 = rowView.findViewById(com.video.R.id.mixed_h0);
        View h1 = rowView.findViewById(com.video.R.id.mixed_h1);
        if (JniBridge.jo(verticalSlot, 865763755, -2049247216, 1138346854) == null
                || JniBridge.jo(h0, 1349432626, -1184653256, 479504343) == null
                || JniBridge.jo(h1, -1431045418, 591469313, 2087408394) == null) {
            return;
        }
        // Clears padding only on the inner edges: the vertical slot's right and both horizontal
        // slots' left. Example: h0 with left 8 and right 8 ends up with left 0 and right 8.
        verticalSlot.setPadding(verticalSlot.getPaddingLeft(), verticalSlot.getPaddingTop(),
                0, verticalSlot.getPaddingBottom());
        h0.setPadding(0, h0.getPaddingTop(), h0.getPaddingRight(), h0.getPaddingBottom());
        h1.setPadding(0, h1.getPaddingTop(), h1.getPaddingRight(), h1.getPaddingBottom());
        // The fixed index order ties row position to slot. A null from getItemAt sends that slot
        // down its empty path.
        bindVerticalSlot(context, verticalSlot, getItemAt(rowData, 0));
        bindHorizontalSlot(context, h0, getItemAt(rowData, 1));
        bindHorizontalSlot(context, h1, getItemAt(rowData, 2));
    }

    /**
     * Unlike bindPosterSlot, this calls setVisibility and setText on mixed_vertical_name and
     * mixed_vertical_explain with no gate. The view must contain both ids, and data must be
     * non-null, which bindVerticalSlot checks.
     */
    public static void bindMixedVertical(Context context, View itemView,
                                          FilmBean.DataBean data) {
        ImageView imageView = (ImageView) itemView.findViewById(com.video.R.id.image_view);
        String imageUrl = ItemDescriber.describeVertical(data);
        ImageLoader.loadPoster(imageView, imageUrl, HomePosterSize.Slot.MIXED_VERTICAL);
        // This check runs at long-click time rather than bind time. Returning false leaves the
        // event unconsumed, so other long-click handling can still run.
        itemView.setOnLongClickListener(v -> {
            // A non-zero native check result triggers its failure handler and ignores the long click
            int check = JniBridge.x2(-2028153277);
            if (check != 0) {
                switch (check) {
                    case 1:
                        CheckFailureFirst.trigger();
                        break;
                    case 2:
                        CheckFailureSecond.trigger();
                        break;
                    case 3:
                        CheckFailureThird.trigger();
                        break;
                    default:
                        CheckFailureOther.trigger();
                        break;
                }
                return false;
            }
            Context c = v.getContext();
            if (JniBridge.ji(JniBridge.i(c, Activity.class) ? 1 : 0, -717986112, 1759338361, 1215335268) != 0) {
                ImagePreviewOverlay.openImage((Activity) c, imageView, imageUrl);
            }
            return true;
        });

        TextView tvName = (TextView) itemView.findViewById(com.video.R.id.mixed_vertical_name);
        TextView tvExplain = (TextView) itemView.findViewById(com.video.R.id.mixed_vertical_explain);
        // Both text views are forced VISIBLE on every bind, undoing any earlier hiding of them.
        tvName.setVisibility(View.VISIBLE);
        tvExplain.setVisibility(View.VISIBLE);
        tvName.setText(JniBridge.ji(TextUtils.isEmpty(data.getVod_name()) ? 1 : 0, 490531951, -373471469, 18356641) != 0
                ? StringEncrypt.r(new int[0], 295428824) : data.getVod_name());
        tvExplain.setText(JniBridge.ji(TextUtils.isEmpty(data.getVod_blurb()) ? 1 : 0, -1949125090, -1160772210, -996474547)
                != 0 ? StringEncrypt.r(new int[0], 295428824) : data.getVod_blurb());
        OverlayBinder.bindOverlays(itemView, data.getOverlay1(), data.getOverlay2(), data.getOverlay3());
        OverlayBinder.layoutOverlays(itemView);
        itemView.setOnClickListener(v -> openSearch(context, data, false));
    }
}
