package com.video.activity;

import android.GradientBackground;
import android.ScriptHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.video.R;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Tests a JS rule from the editor: runs its search for a keyword through the script engine and
 * shows what it parsed in TestResultActivity.
 */
public class Activity_JsRuleDebug extends BaseActivity {

    public static final String EXTRA_CODE = "js_rule_code";

    public String code;
    public EditText keywordView;
    public TextView statusView;

    public static void start(Activity activity, String code) {
        Intent intent = new Intent(activity, Activity_JsRuleDebug.class);
        intent.putExtra(EXTRA_CODE, code);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_js_rule_debug;
    }

    @Override
    public void initView() {
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.js_rule_debug_title);
        keywordView = findViewById(R.id.et_keyword);
        statusView = findViewById(R.id.tv_status);
        findViewById(R.id.tv_run).setOnClickListener(v -> runSearch());
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra(EXTRA_CODE);
        if (TextUtils.isEmpty(code)) {
            statusView.setText(R.string.js_rule_debug_no_code);
            findViewById(R.id.tv_run).setEnabled(false);
        }
    }

    public final void runSearch() {
        String keyword = keywordView.getText().toString().trim();
        statusView.setText(R.string.js_rule_debug_running);
        ScriptHelper.searchAsync(this, code, null, keyword, null, new ScriptHelper.ResultCallback() {
            @Override
            public void onSuccess(boolean ok, String resultJson) {
                statusView.setText(null);
                showResults(Activity_JsRuleDebug.this, keyword, resultLines(resultJson));
            }

            @Override
            public void onFail(String errorMessage) {
                statusView.setText(errorMessage);
            }
        });
    }

    /** One line per item of the parsed result, or the result itself when it is not a list. */
    public static ArrayList<String> resultLines(String resultJson) {
        ArrayList<String> lines = new ArrayList<>();
        try {
            Object parsed = resultJson == null ? null : new org.json.JSONTokener(resultJson).nextValue();
            JSONArray items = parsed instanceof JSONArray ? (JSONArray) parsed : null;
            if (parsed instanceof JSONObject) {
                // The list is the object's first array-valued member.
                JSONObject object = (JSONObject) parsed;
                for (java.util.Iterator<String> keys = object.keys(); items == null && keys.hasNext(); ) {
                    items = object.optJSONArray(keys.next());
                }
            }
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    lines.add(items.opt(i).toString());
                }
                return lines;
            }
        } catch (Exception ignored) {
            // not JSON: shown as it is
        }
        lines.add(String.valueOf(resultJson));
        return lines;
    }

    /** TestResultActivity reads the title and the lines under these extra keys. */
    public static void showResults(Context context, String title, ArrayList<String> lines) {
        Intent intent = new Intent(context, TestResultActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{25064, 55441, 5034, 17579, 34267, 54728, 11074, 25491, 43428, 52984, 2060}, 1076999974), title);
        intent.putStringArrayListExtra(StringEncrypt.r(new int[]{25064, 55441, 5034, 17579, 34267, 54728, 11090, 25499, 43428, 52981, 2102, 16983, 62478, 46771, 25633}, 1076999974), lines);
        context.startActivity(intent);
    }
}
