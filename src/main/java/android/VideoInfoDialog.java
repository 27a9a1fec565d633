/*
 * Bottom sheet that shows a video's poster, title, type, source, source count and description. The
 * constructor creates the sheet and runs initViews at once. initViews inflates the layout, sizes
 * the sheet from computePeekHeight and caches the child views, so bindVideoInfo works any time
 * after construction. bindVideoInfo fills each found view and puts fallback text in place of empty
 * values, and show and hide toggle the sheet according to its showing state.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;
import com.video.view.AppBottomSheetDialog;

/**
 * 视频信息底部弹窗（BottomSheetDialog，高度按播放器位置计算）
 */
public class VideoInfoDialog {
    /**
     * Used for resources, inflation and colors; computePeekHeight also casts it to Activity to
     * find the player view.
     */
    public final Context context;
    public final BottomSheetDialog dialog;
    /**
     * Filled by initViews, and each may be null if the layout lacks that id; bindVideoInfo touches
     * each view only when JniBridge.jo returns non-null for it.
     */
    public ImageView posterView;
    public TextView titleView;
    public TextView vodTypeView;
    public TextView sourceView;
    public TextView sourceCountView;
    public TextView descriptionView;

    public VideoInfoDialog(Context context) {
        this.context = context;
        dialog = new AppBottomSheetDialog(context);
        initViews();
    }


    // 计算弹窗高度
    public final int computePeekHeight() {
        // The base heights below are multiplied by this density to give pixels, so at density 3.0
        // each base value is tripled.
        float density = context.getResources().getDisplayMetrics().density;
        // When the JniBridge.ji result for this check is 0, a fixed density-scaled height is
        // returned without looking at the layout.
        if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 39503949, -32165236, 165038108) == 0) {
            return (int) (ConstEncrypt.c(-1503714504, 269390309) * density);
        }

        Activity activity = (Activity) context;
        View playerView = activity.findViewById(R.id.player_view);

        // If the JniBridge.jo result for the player view is null, a different fixed height is
        // used.
        if (JniBridge.jo(playerView, 1490571275, -1338346889, 494637217) == null) {
            return (int) (ConstEncrypt.c(-1358463769, 425119290) * density);
        }

        // 播放器在屏幕上的坐标
        int[] loc = new int[2];
        // loc[1] receives the player's top edge in screen pixels.
        playerView.getLocationOnScreen(loc);

        android.graphics.Rect usable = new android.graphics.Rect();
        // The frame's bottom is the lowest visible screen row; for example, a bottom of 2000 with
        // the player top at 200 leaves 1800 px below the player's top.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(usable);

        // 由播放器顶部到可见区域底部的距离及播放器高度得出
        int transArea = JniBridge.g(usable.bottom - loc[1], playerView.getHeight());

        // 最小兜底高度
        int minSheet = (int) (ConstEncrypt.c(-2131352793, 908562938) * density);

        // The larger value wins, so the sheet is never shorter than the minimum even when little
        // room is left below the player.
        return Math.max(transArea, minSheet);
    }

    public void hide() {
        // dismiss is called only when the jo result is non-null and the ji result for isShowing is
        // non-zero.
        if (JniBridge.jo(dialog, -1374873780, 1696795151, 1052225438) != null
                && JniBridge.ji(dialog.isShowing() ? 1 : 0, 74125849, -917115995, 950487905) != 0) dialog.dismiss();
    }

    public final void onCancelClicked(View v) {
        hide();
    }

    /**
     * TextUtils.isEmpty is true for null and for empty strings, and in either case a
     * StringEncrypt.r result is shown in place of the value; non-empty values are shown, some with
     * a prefix.
     */
    public void bindVideoInfo(String title, String vodType, String source, int sourceCount, String description, String posterUrl) {
        if (JniBridge.jo(titleView, -369198555, -998117132, -656001012) != null)
            titleView.setText(JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -348676692, -1044576897, -552392178) != 0
                    ? StringEncrypt.r(new int[]{17006, 60357, 2150, 29271}, -632728414) : title);
        if (JniBridge.jo(vodTypeView, 837660473, 179585680, -826253452) != null) {
            if (JniBridge.ji(TextUtils.isEmpty(vodType) ? 1 : 0, -994979924, -1473078592, -1726289999) != 0)
                vodTypeView.setVisibility(ConstEncrypt.a(1665425438, -1763847477));
            else {
                vodTypeView.setVisibility(View.VISIBLE);
                vodTypeView.setText(StringEncrypt.r(new int[]{22847, 52139, 43021}, -632728414) + vodType);
            }
        }
        if (JniBridge.jo(sourceView, -2013397588, -402947437, -1784689182) != null) {
            sourceView.setText(JniBridge.ji(TextUtils.isEmpty(source) ? 1 : 0, -1991097491, 609609542, 1486755574) != 0
                    ? StringEncrypt.r(new int[]{17006, 60357, 12402, 28288}, -632728414)
                    : StringEncrypt.r(new int[]{16929, 62128, 43021}, -632728414) + source);
        }
        if (JniBridge.jo(sourceCountView, -876680183, -1291340489, -1927222301) != null)
            sourceCountView.setText(StringEncrypt.r(new int[]{29749}, -632728414) + sourceCount
                    + StringEncrypt.r(new int[]{27502, 63629, 12841, 28288}, -632728414));
        if (JniBridge.jo(descriptionView, -1542651, 1045967448, 875165312) != null) {
            // The text color is set in both branches, so a later bind with a real description
            // replaces the secondary color used for the fallback.
            if (JniBridge.ji(TextUtils.isEmpty(description) ? 1 : 0, -269125688, -771750516, -932396903) != 0) {
                descriptionView.setText(StringEncrypt.r(new int[]{17350, 63936, 11415, 20187}, -632728414));
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary));
            } else {
                descriptionView.setText(description);
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        }
        if (JniBridge.jo(posterView, 1794201231, -2105730014, 487979120) != null)
            ImageLoader.loadImage(posterView, posterUrl, R.mipmap.ic_load_default);
    }

    public final void initViews() {
        // Inflating with a null root means the root's layout parameters from the XML are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_video_info, null);
        dialog.setContentView(view);

        // 配置底部弹窗的高度与状态
        int peek = computePeekHeight();
        dialog.getBehavior().setPeekHeight(peek);
        // Equal peek and max heights stop the sheet from growing past the computed value.
        // skipCollapsed sends a downward drag straight to hidden, and state 3 is STATE_EXPANDED,
        // so the sheet opens fully.
        dialog.getBehavior().setMaxHeight(peek);
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(3);

        ImageView cancel = view.findViewById(R.id.tv_cancel);
        if (JniBridge.jo(cancel, 1536712633, -265494335, 1580010917) != null)
            cancel.setOnClickListener(v -> onCancelClicked(v));
        posterView = view.findViewById(R.id.iv_poster);
        titleView = view.findViewById(R.id.tv_video_title);
        vodTypeView = view.findViewById(R.id.tv_vod_type);
        sourceView = view.findViewById(R.id.tv_source);
        sourceCountView = view.findViewById(R.id.tv_source_count);
        descriptionView = view.findViewById(R.id.tv_description);
    }

    public void show() {
        // Only case 0 may show the sheet, and then only when the jo result is non-null and the ji
        // result for isShowing is 0; other states run their helper instead.
        int state = JniBridge.x(-7758074);
        switch (state) {
            case 0:
                if (JniBridge.jo(dialog, 169496211, -766500185, 768859881) != null
                        && JniBridge.ji(dialog.isShowing() ? 1 : 0, 1121635302, -1329654265, 133984060) == 0)
                    dialog.show();
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }
}
