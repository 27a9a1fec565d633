package com.video.activity;

import android.ApiClient;
import android.ApiResponse2;
import android.EmptyStateHelper;
import android.UserSession;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre, opened from the Mine tab: the account's notices from the message-list request
 * (the one whose unread count badges the Mine tab), in the order the server sends them. Tapping a
 * notice marks it read; the title bar action marks them all read.
 */
public class Activity_MessageCenter extends BaseActivity {
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView readAllView;
    public MessageCenterAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Activity_MessageCenter.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.account_message_center);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        readAllView = findViewById(R.id.tv_right);
        readAllView.setText(R.string.account_read_all);
        readAllView.setOnClickListener(this::onReadAllClick);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.ll_no_content);
        adapter = new MessageCenterAdapter();
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (!UserSession.isLoggedIn()) {
            showEmpty(getString(R.string.account_message_login));
            return;
        }
        new ApiClient().fetchBalanceAsync(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String url) {
                runOnUiThread(() -> showMessages(body));
            }

            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> showEmpty(TextUtils.isEmpty(message)
                        ? getString(R.string.account_load_failed) : message));
            }
        });
    }

    public final void showMessages(String body) {
        List<ApiResponse2.MessageItem> items = null;
        try {
            ApiResponse2 response = new Gson().fromJson(body, ApiResponse2.class);
            if (response != null && response.data != null) {
                items = response.data.list;
            }
        } catch (Exception ignored) {
        }
        if (items == null || items.isEmpty()) {
            showEmpty(getString(R.string.account_message_empty));
            return;
        }
        adapter.submitList(new ArrayList<>(items));
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        updateReadAll();
    }

    public final void showEmpty(String message) {
        adapter.submitList(new ArrayList<>());
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EmptyStateHelper.show(emptyView, R.drawable.deer_face_sleepy, message, null, null, null);
        updateReadAll();
    }

    public final void onItemClick(int position) {
        adapter.markRead(position);
        updateReadAll();
    }

    private void onReadAllClick(View view) {
        adapter.markAllRead();
        updateReadAll();
    }

    public final void updateReadAll() {
        readAllView.setVisibility(adapter.hasUnread() ? View.VISIBLE : View.GONE);
    }
}
