package android;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.R;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of invited friends (avatar, nickname, join time and what the invite earned), for the list
 * on Activity_InvitedList and the detail rows of InviteFriendsView.
 */
public class InviteFriendsAdapter extends BaseAdapter {
    private final Context context;
    private final List<UserProfile> items = new ArrayList<>();

    public InviteFriendsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UserProfile> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<UserProfile> list) {
        setItems(list);
    }

    public UserProfile getProfileAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getProfileAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_invited_user, parent, false);
        UserProfile profile = items.get(position);
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.iv_invited_avatar), profile.avatarUrl,
                R.drawable.ic_user_default_avatar);
        ((TextView) view.findViewById(R.id.tv_invited_name))
                .setText(TextUtils.isEmpty(profile.nickname) ? profile.userId : profile.nickname);
        ((TextView) view.findViewById(R.id.tv_invited_time)).setText(profile.createTime);
        StringBuilder gain = new StringBuilder();
        if (profile.addVipDays > 0) {
            gain.append("VIP +").append(profile.addVipDays);
        }
        if (profile.addExp > 0) {
            gain.append(gain.length() > 0 ? "  " : "").append("EXP +").append(profile.addExp);
        }
        ((TextView) view.findViewById(R.id.tv_invited_gain)).setText(gain);
        return view;
    }
}
