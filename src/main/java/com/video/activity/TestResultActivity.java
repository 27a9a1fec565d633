/*
 * Shows a list of strings passed in the launching Intent under an optional title, and lets the
 * user copy all of them at once. initView creates the views and the adapter, and initData then
 * fills them from the Intent, so titleView and adapter must exist before loadIntentData runs.
 * shareList holds the rows for both the adapter and the copy action.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.ToastUtils;
import android.RuntimeThrower;
import android.content.Intent;
import android.ClipboardUtils;
import android.GradientBackground;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.adapter.TestResultAdapter;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestResultActivity extends BaseActivity implements View.OnClickListener {
    public TestResultAdapter adapter;
    public TextView titleView;
    /**
     * The same list instance is given to the adapter and read by the copy handler. It is cleared
     * and refilled, never replaced.
     */
    public final List<String> shareList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.tv_title);
        TextView copyButton = findViewById(R.id.tv_copy_all);
        ImageView backButton = findViewById(R.id.iv_back);
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));

        copyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestResultAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only state 0 loads the Intent data. Any other state calls a trigger handler and leaves
        // the screen empty.
        int state = JniBridge.x2(1975594444);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        loadIntentData();
    }

    /**
     * A missing title leaves the layout's default title. A missing or empty results list leaves
     * the rows as they were, while a non-empty one replaces all earlier rows.
     */
    public final void loadIntentData() {
        Intent intent = getIntent();
        if (JniBridge.jo(intent, 1983517006, -1428781873, 695543644) == null) {
            return;
        }

        String title = intent.getStringExtra(StringEncrypt.r(new int[]{25064, 55441, 5034, 17579, 34267, 54728, 11074, 25491, 43428, 52984, 2060}, 1076999974));
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 762662693, 1539292910, -2091695338) == 0) {
            titleView.setText(title);
        }

        ArrayList<String> results = intent.getStringArrayListExtra(StringEncrypt.r(new int[]{25064, 55441, 5034, 17579, 34267, 54728, 11090, 25499, 43428, 52981, 2102, 16983, 62478, 46771, 25633}, 1076999974));
        if (JniBridge.jo(results, 790594358, 1196398010, -1647729583) != null && JniBridge.ji(results.isEmpty() ? 1 : 0, 1116978204, -421264452, 1374555517) == 0) {
            shareList.clear();
            shareList.addAll(results);
            adapter.submitList(shareList);
        }
    }

    @Override
    public void onClick(View view) {
        // Only state 0 handles the click. Any other state calls a trigger handler and ignores it.
        int state = JniBridge.x(-1590025071);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        int id = view.getId();
        if (JniBridge.jeq(id, R.id.iv_back, 1928715584, -2082166059, 76072264)) {
            finish();
        } else if (JniBridge.jeq(id, R.id.tv_copy_all, 1482229826, 1710290800, -936358417)) {
            // With no rows, copying does nothing and shows no toast.
            if (JniBridge.jo(shareList, -742433336, 1106018935, 1741319522) != null && JniBridge.ji(shareList.isEmpty() ? 1 : 0, 715239848, 1576534391, -2101345790) == 0) {
                StringBuilder all = new StringBuilder();
                Iterator<String> iterator = shareList.iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1617426998, 1916513722, -406461103) != 0) {
                    // Each row is followed by the same separator, the last row included.
                    all.append(iterator.next()).append(StringEncrypt.r(new int[]{24967}, 1076999974));
                }
                ClipboardUtils.copyText(this, all.toString());
                // A toast with a fixed message confirms the copy.
                ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{15487, 33252, 16872, 5553, 5458, 33810, 28815, 12746, 64442, 17312, 28438}, 1076999974));
            }
        }
    }
}
