package com.video.activity;

import android.ActionCallbacks;
import android.ApiClient;
import android.AsyncTaskRunner;
import android.AppContext;
import android.GradientBackground;
import android.ImageFileCache;
import android.Logger2;
import android.RecyclerViewHelpers;
import android.RuleRepository;
import android.RuleUpdater;
import android.ToastUtils;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.AliRuleAdapter;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.RuleBean;
import com.video.utils.aes.AesNative;
import com.video.view.InputDialogHelper;
import com.video.view.RuleAddTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Rule sources (the groups of RuleBean): pick the source in use, open a source's rules in
 * Activity_Regular_Add, add a source from its URL and update the sources from theirs.
 */
public class Activity_Regular extends BaseActivity {

    public static final int REQUEST_EDIT_GROUP = 1;

    public AliRuleAdapter adapter;
    public RecyclerView recyclerView;
    /** The sources shown; a copy of the stored RuleBean, written back through saveAsync. */
    public RuleBean rules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regular_layout;
    }

    @Override
    public void initView() {
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.rule_sources_title);
        TextView add = findViewById(R.id.tv_right);
        add.setText(R.string.rule_sources_add);
        add.setOnClickListener(v -> showAddTypeDialog());
        findViewById(R.id.tv_update).setOnClickListener(v -> updateSources());
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new AliRuleAdapter(R.layout.item_ali_rule_layout);
        RecyclerViewHelpers.setupVerticalList(this, recyclerView, adapter);
        adapter.setOnItemClickListener(this::onSourceClick);
        adapter.setChildClickListener(this::onEditClick);
        applyInsetsToViews(recyclerView);
    }

    @Override
    public void initData() {
        loadSources();
    }

    public final void loadSources() {
        RuleBean bean = RuleRepository.cloneRuleBean();
        if (bean == null) {
            bean = new RuleBean();
        }
        if (bean.getData() == null) {
            bean.setData(new ArrayList<>());
        }
        // The app's own source holds the rules added on this device; it is there even before any
        // source was imported.
        boolean hasLocal = false;
        for (RuleBean.DataBeanX group : bean.getData()) {
            if (AppContext.isAppNamed(this, group.getName())) {
                hasLocal = true;
                break;
            }
        }
        if (!hasLocal) {
            RuleBean.DataBeanX local = new RuleBean.DataBeanX();
            local.setName(getString(R.string.app_name));
            local.setData(new ArrayList<>());
            local.setParsers(new ArrayList<>());
            local.setCheck(bean.getData().isEmpty());
            bean.getData().add(local);
        }
        rules = bean;
        adapter.submitList(new ArrayList<>(bean.getData()));
    }

    /** A tap makes that source the one in use. */
    private void onSourceClick(BaseQuickAdapter<?, ?> a, View view, int position) {
        List<RuleBean.DataBeanX> groups = rules.getData();
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setCheck(i == position);
        }
        adapter.notifyDataSetChanged();
        saveAsync(new RegularCallback(this));
    }

    private void onEditClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, Activity_Regular_Add.class);
        intent.putExtra(StringEncrypt.decrypt(new int[]{ 64637, 17670, 36397, 55600, 6222, 18558, 46809, 65044 }, 369569596), position);
        startActivityForResult(intent, REQUEST_EDIT_GROUP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_EDIT_GROUP || resultCode != RESULT_OK || data == null) {
            return;
        }
        int index = data.getIntExtra(StringEncrypt.decrypt(new int[]{ 64637, 17670, 36397, 55600, 6222, 18558, 46809, 65044 }, 369569596), -1);
        RuleBean.DataBeanX group = Activity_Regular_Add.takePendingRule(index);
        if (group == null || index < 0 || index >= rules.getData().size()) {
            return;
        }
        rules.getData().set(index, group);
        adapter.set(index, group);
        saveAsync(new RegularCallback(this));
    }

    /** Writes the sources to the rule file off the main thread, then reports to the listener. */
    public final void saveAsync(ActionCallbacks.Listener listener) {
        String json = new Gson().toJson(rules);
        AsyncTaskRunner.executeBackground(() -> {
            try {
                ImageFileCache.writeToCurrentFile(json);
            } catch (Throwable e) {
                // The repository already holds the new rules (writeEncryptedFile loads them before
                // it encrypts); only the file copy is missing when the encryption library fails.
                Logger2.log("rule file not written: " + e);
            }
            listener.onDone();
        });
    }

    public final void showAddTypeDialog() {
        RuleAddTypeDialog dialog = new RuleAddTypeDialog(this);
        dialog.setListener(type -> {
            if (type == 0) {
                new InputDialogHelper(this, null, this::importFromUrl).showInputDialog();
            }
        });
        dialog.show();
    }

    /** A source added from its URL goes first and becomes the one in use. */
    public final void importFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        new ApiClient().pingAsync(url.trim(), new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String responseJson, String msg) {
                try {
                    RuleBean.DataBeanX group = RuleUpdater.getGson().fromJson(
                            AesNative.decrypt(responseJson), RuleBean.DataBeanX.class);
                    RuleUpdater.saveRule(-1, url, group, true);
                } catch (Throwable e) {
                    Logger2.log("rule source not imported: " + e);
                }
                runOnUiThread(() -> onActionFinished(Activity_Regular.this));
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtils.showShortToast(Activity_Regular.this, msg);
            }
        });
    }

    public final void updateSources() {
        RuleUpdater.update(this);
        new RegularCallback(this).onDoneAsync();
    }

    /** Called on the UI thread when an action is over: the list shows the stored sources again. */
    public static void onActionFinished(Activity_Regular activity) {
        if (!activity.isFinishing()) {
            activity.loadSources();
        }
    }
}
