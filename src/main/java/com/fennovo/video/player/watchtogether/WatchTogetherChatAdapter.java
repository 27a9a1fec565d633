package com.fennovo.video.player.watchtogether;

import android.Participant;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.video.player.watchtogether.model.ChatMessage;
import com.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Room chat rows. A member's line shows the sender's current name (looked up in the room, else
 * the name the line carries) and its text; a notice shows its text alone. A control request or a
 * video switch offer that still carries its payload gets accept and decline buttons, which hand
 * the line and the member it concerns to the send handler.
 */
public class WatchTogetherChatAdapter extends RecyclerView.Adapter<WatchTogetherChatAdapter.MessageViewHolder> {

    /** DARK sits over the video (light text), LIGHT in the panel under it (dark text). */
    public enum Theme {
        DARK,
        LIGHT
    }

    public interface SendHandler {
        void onChoice(ChatMessage message, String userId, boolean accepted);
    }

    public final Theme theme;
    public final List<ChatMessage> messages = new ArrayList<>();
    public Function<String, Participant> memberLookup;
    public SendHandler sendHandler;

    public WatchTogetherChatAdapter(Theme theme) {
        this.theme = theme;
    }

    public void setMemberLookup(Function<String, Participant> lookup) {
        this.memberLookup = lookup;
    }

    public void setSendHandler(SendHandler handler) {
        this.sendHandler = handler;
    }

    public void setMessages(List<ChatMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    /** Replaces the line with that id; an unknown id changes nothing. */
    public void updateMessage(String id, ChatMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getId(), id)) {
                messages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_together_chat, parent, false);
        return new MessageViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        boolean dark = theme == Theme.DARK;
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), dark ? R.color.white : R.color.textcolor_black_b1);
        holder.textView.setTextColor(textColor);
        holder.textView.setText(message.getText());
        boolean notice = message.getType() == ChatMessage.Type.SYSTEM;
        holder.textView.setGravity(notice ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        holder.textView.setAlpha(notice ? 0.7f : 1f);
        String name = senderName(message);
        holder.nameView.setVisibility(notice || TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        holder.nameView.setText(name);
        holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                dark ? R.color.wt_chat_name_dark : R.color.wt_chat_name_light));
        boolean pending = (message.getType() == ChatMessage.Type.CONTROL_REQUEST
                || message.getType() == ChatMessage.Type.VIDEO_SWITCH_REQUEST)
                && !TextUtils.isEmpty(message.getPayload());
        holder.actions.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.acceptButton.setOnClickListener(v -> answer(message, true));
        holder.declineButton.setOnClickListener(v -> answer(message, false));
    }

    public final String senderName(ChatMessage message) {
        Participant member = memberLookup == null || message.getSenderId() == null
                ? null : memberLookup.apply(message.getSenderId());
        return member != null ? member.getDisplayName() : message.getSenderName();
    }

    public final void answer(ChatMessage message, boolean accepted) {
        if (sendHandler != null) {
            sendHandler.onChoice(message, message.getSenderId(), accepted);
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView textView;
        public final View actions;
        public final TextView acceptButton;
        public final TextView declineButton;

        public MessageViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_wt_chat_name);
            textView = itemView.findViewById(R.id.tv_wt_chat_text);
            actions = itemView.findViewById(R.id.ll_wt_chat_actions);
            acceptButton = itemView.findViewById(R.id.tv_wt_chat_accept);
            declineButton = itemView.findViewById(R.id.tv_wt_chat_decline);
        }
    }
}
