package com.fennovo.video.player;

import android.Comment;
import android.CommentReply;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.video.adapter.CommentReplyAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One comment with all its replies, opened from a comment's reply preview in CommentPanel. Removing
 * a reply here tells the panel, through the delete listener, which comment to refresh.
 */
public class CommentDetailDialog extends BottomSheetDialogFragment {

    public interface OnDeleteListener {
        void onDelete(int commentId);
    }

    public Comment comment;
    public OnDeleteListener deleteListener;
    public CommentReplyAdapter adapter;

    public static CommentDetailDialog newInstance(Comment comment) {
        CommentDetailDialog dialog = new CommentDetailDialog();
        dialog.comment = comment;
        return dialog;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_comment_detail, container, false);
        if (comment == null) {
            dismissAllowingStateLoss();
            return root;
        }
        ((TextView) root.findViewById(R.id.tv_detail_nickname)).setText(comment.getNickname());
        ((TextView) root.findViewById(R.id.tv_detail_content)).setText(comment.getContent());
        ((TextView) root.findViewById(R.id.tv_detail_date)).setText(comment.getDate());
        List<CommentReply> replies = new ArrayList<>();
        if (comment.getReplies() != null) {
            for (Object reply : comment.getReplies()) {
                if (reply instanceof CommentReply) replies.add((CommentReply) reply);
            }
        }
        TextView count = root.findViewById(R.id.tv_detail_reply_count);
        count.setText(getString(R.string.player_reply_count, replies.size()));
        RecyclerView list = root.findViewById(R.id.rv_detail_replies);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new CommentReplyAdapter();
        adapter.submitList(replies);
        adapter.addOnItemChildClickListener(R.id.iv_reply_delete, (a, view, position) -> removeReply(position));
        list.setAdapter(adapter);
        root.findViewById(R.id.tv_detail_close).setOnClickListener(v -> dismiss());
        return root;
    }

    public final void removeReply(int position) {
        if (adapter == null || position < 0 || position >= adapter.getItems().size()) return;
        adapter.removeAt(position);
        if (comment.getReplies() != null && position < comment.getReplies().size()) {
            comment.getReplies().remove(position);
        }
        if (deleteListener != null) deleteListener.onDelete(comment.getCommentId());
    }
}
