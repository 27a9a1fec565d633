package com.video.main.mine.setting.activity;

import android.ApiClient;
import android.AppSettings;
import android.ToastUtils;
import android.UserSession;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.UrlCenter;
import com.video.base.BaseActivity;
import com.video.main.mine.setting.adapter.FeedbackChatAdapter;
import com.video.main.mine.setting.bean.FeedbackRecordBean;
import com.video.main.mine.setting.bean.FeedbackUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Feedback, opened from the Mine tab: the conversation with staff (the feedback-record request the
 * Mine tab also reads), a greeting first, then the records oldest first; the user picks a type and
 * writes a message, sent as "type + text" (FeedbackUtils.joinText).
 */
public class Activity_PbFeedback extends BaseActivity {
    public RecyclerView recyclerView;
    public FeedbackChatAdapter adapter;
    public EditText input;
    public LinearLayout typeChips;
    public String selectedType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pb_feedback_layout;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.account_feedback_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new FeedbackChatAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        input = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_send).setOnClickListener(this::onSendClick);
        typeChips = findViewById(R.id.ll_feedback_types);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String type : getResources().getStringArray(R.array.account_feedback_types)) {
            TextView chip = (TextView) inflater.inflate(R.layout.item_feedback_type_chip, typeChips, false);
            chip.setText(type);
            chip.setOnClickListener(this::onTypeClick);
            typeChips.addView(chip);
        }
        onTypeClick(typeChips.getChildAt(0));
    }

    @Override
    public void initData() {
        showRecords(new ArrayList<>());
        if (!UserSession.isLoggedIn()) {
            return;
        }
        new ApiClient().fetchTagsDefault(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String body, String url) {
                runOnUiThread(() -> onRecordsLoaded(body));
            }

            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> ToastUtils.showToastDefault(Activity_PbFeedback.this, message));
            }
        });
    }

    public final void onRecordsLoaded(String body) {
        List<FeedbackRecordBean.DataBean> records = null;
        try {
            FeedbackRecordBean bean = new Gson().fromJson(body, FeedbackRecordBean.class);
            if (bean != null) {
                records = bean.getData();
            }
        } catch (Exception ignored) {
        }
        showRecords(FeedbackUtils.sortRecords(records));
    }

    /** The greeting always leads; the records follow in time order. */
    public final void showRecords(List<FeedbackRecordBean.DataBean> records) {
        List<FeedbackRecordBean.DataBean> rows = new ArrayList<>();
        rows.add(FeedbackUtils.createDefaultRecord());
        rows.addAll(records);
        adapter.submitList(rows);
        recyclerView.scrollToPosition(rows.size() - 1);
    }

    private void onTypeClick(View chip) {
        for (int i = 0; i < typeChips.getChildCount(); i++) {
            typeChips.getChildAt(i).setSelected(typeChips.getChildAt(i) == chip);
        }
        selectedType = ((TextView) chip).getText().toString();
    }

    private void onSendClick(View view) {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToastDefault(this, getString(R.string.account_feedback_empty));
            return;
        }
        if (!UserSession.isLoggedIn()) {
            ToastUtils.showToastDefault(this, getString(R.string.account_feedback_login));
            return;
        }
        FeedbackRecordBean.DataBean record = new FeedbackRecordBean.DataBean();
        record.setText(FeedbackUtils.joinText(selectedType, text));
        record.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        submitFeedback(record);
    }

    /**
     * Posts the message to the feedback address of the app's config (UrlCenter.feedbackUrl); on
     * success the conversation is loaded again, otherwise the text stays in the input.
     */
    public final void submitFeedback(FeedbackRecordBean.DataBean record) {
        Request request;
        try {
            request = new Request.Builder().url(UrlCenter.feedbackUrl)
                    .post(new FormBody.Builder()
                            .add("token", String.valueOf(AppSettings.deviceModel))
                            .add("text", record.getText())
                            .add("time", record.getTime())
                            .build())
                    .build();
        } catch (RuntimeException e) {
            ToastUtils.showToastDefault(this, getString(R.string.account_load_failed));
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.showToastDefault(Activity_PbFeedback.this, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(() -> {
                    if (ok) {
                        input.setText("");
                        initData();
                    } else {
                        ToastUtils.showToastDefault(Activity_PbFeedback.this, getString(R.string.account_load_failed));
                    }
                });
            }
        });
    }
}
