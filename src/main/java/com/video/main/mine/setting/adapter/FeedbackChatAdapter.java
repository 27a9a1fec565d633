/*
 * Renders a feedback conversation as chat rows, each holding both a staff side and a user side of
 * which only one is shown. An item counts as staff when its sender matches 1. onBindViewHolder
 * hides a row's timestamp when it falls in the same minute as the previous item, as judged by
 * isSameMinute. bindBubble then fills the quote, text and picture using the ids of the chosen
 * side. A tap on a picture reaches the PictureClickListener through onPictureClicked; the staff
 * avatar is a fixed face drawable and the user avatar is loaded from AppSettings.
 */
package com.video.main.mine.setting.adapter;

import android.AppSettings;
import android.AppContext;
import android.DeerFaceUtils;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.main.mine.setting.bean.FeedbackRecordBean;
import com.video.main.mine.setting.bean.FeedbackUtils;
import com.video.utils.ImageLoader;

import java.util.ArrayList;

public class FeedbackChatAdapter extends BaseQuickAdapter<FeedbackRecordBean.DataBean, QuickViewHolder> {

    /**
     * Receives the URL of the tapped picture, exactly as stored in the item.
     */
    public interface PictureClickListener {
        void onPictureClick(String imageUrl);
    }

    /**
     * Set through setListener and may stay null; onPictureClicked checks it before each call.
     */
    public FeedbackChatAdapter.PictureClickListener listener;

    /**
     * Starts with an empty list that is filled later through the base adapter.
     */
    public FeedbackChatAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Native state check: any value other than 0 is handled and aborts.
        switch (JniBridge.x2(-1110242528)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.handle();
                return null;
            default:
                NonInstantiable.handle();
                return null;
        }
        // Every row inflates the same layout, which contains both sides, so viewType is not used.
        return new QuickViewHolder(R.layout.item_feedback_chat, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FeedbackRecordBean.DataBean item) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever it
        // last showed.
        if (JniBridge.jo(item, 1413579529, 1260815453, -352406135) == null) {
            return;
        }
        // The sender is compared with 1 through JniBridge.jeq; every other sender value is treated
        // as the user.
        boolean isStaff = JniBridge.jeq(
                item.getSender(),
                1,
                286002041,
                -969207009,
                581872315);
        // The staff and user containers get opposite visibilities from the same flag, so exactly
        // one side is shown.
        holder.getView(R.id.ll_staff).setVisibility(
                JniBridge.ji(isStaff ? 1 : 0, -1256041753, 1087154082, 7817112)
                        != 0 ? View.VISIBLE
                        : ConstEncrypt.a(684429909, -581820288));
        holder.getView(R.id.ll_user).setVisibility(
                JniBridge.ji(isStaff ? 1 : 0, 882003783, 1405300894, -1832334076)
                        != 0 ? ConstEncrypt.a(1646807714, -1749944201)
                        : View.VISIBLE);

        String time = item.getTime();
        View timeView = holder.getView(R.id.tv_time);
        if (JniBridge.ji(TextUtils.isEmpty(time) ? 1 : 0, 108848687, 677880500, -612174266)
                == 0) {
            // One character of the raw time is replaced by another before display; isSameMinute
            // applies the same replacement, so both work on the same form of the text.
            holder.setText(
                    R.id.tv_time,
                    time.replace(
                            (char) ConstEncrypt.a(-485725867, 378919900),
                            (char) ConstEncrypt.a(237444077, -71390960)));
            boolean sameMinute = false;
            // The first row has no previous item, so sameMinute stays false for it.
            if (position > 0) {
                FeedbackRecordBean.DataBean previous = getItem(
                        JniBridge.g(position, 1));
                // The previous item's time is passed as null when the check on that item fails,
                // and isSameMinute then returns false.
                sameMinute = isSameMinute(
                        time,
                        JniBridge.jo(previous, 1212410323, -1200772685, 95941309)
                                == null ? null : previous.getTime());
            }
            timeView.setVisibility(
                    JniBridge.ji(sameMinute ? 1 : 0, 1293959642, 1319137171, -166093676)
                            != 0 ? ConstEncrypt.a(-988736730, 814260723)
                            : View.VISIBLE);
        } else {
            // An empty time clears the text and hides the view through a ConstEncrypt visibility,
            // so the row shows no stale timestamp.
            holder.setText(R.id.tv_time, StringEncrypt.r(new int[0], 1977123253));
            timeView.setVisibility(ConstEncrypt.a(-313226458, 416102899));
        }

        // The staff branch binds the staff-side ids, sets a fixed face and returns, so the user
        // avatar code below never runs for staff rows.
        if (JniBridge.ji(isStaff ? 1 : 0, -1835542841, -1540353238, -1019316432)
                != 0) {
            bindBubble(
                    holder,
                    R.id.ll_staff_bubble,
                    R.id.tv_staff_quote,
                    R.id.tv_staff_text,
                    R.id.card_staff_image,
                    R.id.iv_staff_image,
                    item);
            DeerFaceUtils.setFace(
                    (ImageView) holder.getView(R.id.iv_staff_avatar),
                    R.drawable.deer_face_sparkly);
            return;
        }

        bindBubble(
                holder,
                R.id.ll_user_bubble,
                R.id.tv_user_quote,
                R.id.tv_user_text,
                R.id.card_user_image,
                R.id.iv_user_image,
                item);
        ImageView userAvatar = (ImageView) holder.getView(R.id.iv_user_avatar);
        // The user avatar URL comes from AppSettings.logLevel's getAvatarUrl when that passes the
        // check, and from AppSettings.channelName otherwise; the default avatar resource is used
        // as the placeholder.
        String avatarUrl = JniBridge.jo(AppSettings.logLevel, 1552870952, 1444097776, -16485883)
                != null
                ? AppSettings.logLevel.getAvatarUrl()
                : AppSettings.channelName;
        ImageLoader.loadWithPlaceholder(
                getContext(),
                avatarUrl,
                AppContext.getDefaultAvatarRes(getContext()),
                userAvatar);
    }

    /**
     * Shared by both sides: the caller passes that side's view ids. The item text is split by
     * parseTitleBody into a title, shown as the quote, and a body. Each part is shown only when
     * non-empty, and the whole bubble is hidden when both are empty. The picture card is shown
     * only when a picture URL exists.
     */
    public final void bindBubble(
            QuickViewHolder holder,
            int bubbleId,
            int quoteId,
            int textId,
            int cardId,
            int imageId,
            FeedbackRecordBean.DataBean item) {
        switch (JniBridge.x(-557290815)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.handle();
                return;
            default:
                NonInstantiable.handle();
                return;
        }
        FeedbackUtils.TitleBody titleBody = FeedbackUtils.parseTitleBody(item.getText());
        boolean showQuote = JniBridge.ji(TextUtils.isEmpty(titleBody.title) ? 1 : 0, 1761701099, -614310099, 1207599387)
                == 0;
        boolean showText = JniBridge.ji(TextUtils.isEmpty(titleBody.body) ? 1 : 0, -2054670068, -816846934, -1084330885)
                == 0;

        holder.getView(quoteId).setVisibility(
                JniBridge.ji(showQuote ? 1 : 0, 1461254909, -666689869, 2059556499)
                        != 0 ? View.VISIBLE
                        : ConstEncrypt.a(-23216474, 184814707));
        if (JniBridge.ji(showQuote ? 1 : 0, -467294945, -1645588095, -1940502973)
                != 0) {
            holder.setText(quoteId, titleBody.title);
        }

        holder.getView(textId).setVisibility(
                JniBridge.ji(showText ? 1 : 0, -1462544153, 606492694, 2037166636)
                        != 0 ? View.VISIBLE
                        : ConstEncrypt.a(-643653450, 742068835));
        if (JniBridge.ji(showText ? 1 : 0, -338854948, 1081187149, 1579504204)
                != 0) {
            holder.setText(textId, titleBody.body);
        }

        // Hiding the bubble when neither part has text keeps a picture-only message from showing
        // an empty bubble above its image.
        holder.getView(bubbleId).setVisibility(
                JniBridge.ji(showQuote ? 1 : 0, -1375261567, 1546480044, 129234928)
                        == 0
                        && JniBridge.ji(showText ? 1 : 0, -448000750, 1138050781, 1392572690)
                        == 0
                        ? ConstEncrypt.a(-1228111369, 1129657122)
                        : View.VISIBLE);

        String picture = item.getPicture();
        boolean hasPicture = JniBridge.ji(TextUtils.isEmpty(picture) ? 1 : 0, -1775999495, 483771788, 2137526952)
                == 0;
        holder.getView(cardId).setVisibility(
                JniBridge.ji(hasPicture ? 1 : 0, 1069909045, 419741178, -749171950)
                        != 0 ? View.VISIBLE
                        : ConstEncrypt.a(1430845448, -1596896547));

        ImageView imageView = (ImageView) holder.getView(imageId);
        if (JniBridge.ji(hasPicture ? 1 : 0, 960632013, 917304628, -92843228)
                != 0) {
            ImageLoader.loadWithPlaceholder(
                    getContext(),
                    picture,
                    R.drawable.bg_glide_thumb_placeholder,
                    imageView);
            // The lambda captures this bind's URL, so a tap opens the picture of the item
            // currently shown.
            imageView.setOnClickListener(v -> onPictureClicked(picture, v));
        } else {
            // The listener is cleared because holders are recycled; without this, a row with no
            // picture could still open the picture of an earlier item.
            imageView.setOnClickListener(null);
        }
    }

    public final void onPictureClicked(String picture, View view) {
        if (JniBridge.jo(listener, 210498816, -1035680022, 995524919) != null) {
            listener.onPictureClick(picture);
        }
    }

    public void setListener(FeedbackChatAdapter.PictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when either time is empty, or when either normalized string is shorter than a
     * ConstEncrypt length. Otherwise it compares both strings up to a fixed prefix length after
     * the same character replacement used for display, and returns true only when the prefixes are
     * equal.
     */
    public static boolean isSameMinute(@Nullable String first, @Nullable String second) {
        switch (JniBridge.x2(-1008506310)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                UnsupportedHelper.handle();
                return false;
            default:
                NonInstantiable.handle();
                return false;
        }
        if (JniBridge.ji(TextUtils.isEmpty(first) ? 1 : 0, 1492577800, 93192593, -1461625532)
                == 0
                && JniBridge.ji(TextUtils.isEmpty(second) ? 1 : 0, -1860419708, -721825599, -1334026856)
                == 0) {
            String currentTime = first.replace(
                    (char) ConstEncrypt.a(129869656, -232516143),
                    (char) ConstEncrypt.a(-1267039390, 1105408415));
            String previousTime = second.replace(
                    (char) ConstEncrypt.a(-1602363296, 1441026793),
                    (char) ConstEncrypt.a(-280179049, 450198634));
            if (!JniBridge.jlt(currentTime.length(), ConstEncrypt.a(-1533180391, 1359230164), -367672024, 793585037, 817975928)
                    && !JniBridge.jlt(previousTime.length(), ConstEncrypt.a(1491010199, -1387876262), -142544323, -135167996,
                    -169295644)
                    && JniBridge.ji(currentTime.substring(
                                    0,
                                    ConstEncrypt.a(901117827, -1070840498))
                            .equals(previousTime.substring(
                                    0,
                                    ConstEncrypt.a(1096357356, -1262442719))) ? 1 : 0, -1018662997, -2002375596, -1099435742)
                    != 0) {
                return true;
            }
        }
        return false;
    }
}
