/*
 * Shows the rules of one rule group as a list and hands the edited group back to the caller.
 * initData reads the group index from the launch Intent into groupIndex. loadRule then takes that
 * group from a RuleBean on a background thread, adds the type 2 and type 3 default rules through
 * ensureDefaultRules, and posts onRuleLoaded to the main thread to bind it. Taps toggle a row's
 * check flag, long presses open a rename/delete menu, and the edit icon and the add button start
 * RuleAddApiActivity, whose results onActivityResult merges into the adapter. The sort button
 * turns on editMode, where an ItemTouchHelper reorders rows by drag. On back, saveRules copies the
 * adapter list into rule, parks it in the static pendingRule/pendingIndex pair and finishes with
 * groupIndex as the result extra.
 */
package com.video.activity;

import android.RecyclerViewHelpers;
import android.aj8;
import android.ToastUtils;
import android.AsyncTaskRunner;
import android.bj8;
import android.ListRowRemoval;
import android.RuleRepository;
import android.Logger2;
import android.GradientBackground;
import android.ScriptHelper;
import android.yq7;
import android.zq7;
import android.os.Bundle;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.R;
import com.video.adapter.AliRulePortAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.RuleBean;
import com.video.view.RuleLongClickDialog;
import com.video.view.InputDialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 规则新增 Activity
 */
public class Activity_Regular_Add extends BaseActivity {


    /**
     * Holds the live rows; its item list is the working copy that every handler mutates and that
     * saveRules copies back into rule.
     */
    public AliRulePortAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * While true, row taps, long presses and edit icon taps return early, and the back and right
     * buttons leave edit mode instead of saving or adding.
     */
    public boolean editMode = false; // 是否进入编辑模式
    public TextView sortButton, editButton, titleView;
    // 缓存当前规则数据
    public RuleBean.DataBeanX rule;
    /**
     * Selects which group loadRule takes, and is returned both as the result extra and as the
     * pendingIndex key.
     */
    public int groupIndex = 0; // 当前规则组索引
    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, so a launch without it edits the first group of
        // the data list.
        groupIndex = getIntent().getIntExtra(StringEncrypt.decrypt(new int[]{ 64637, 17670, 36397, 55600, 6222, 18558, 46809, 65044 }, 369569596), 0);
        Logger2.d(StringEncrypt.decrypt(new int[]{ 64637, 17670, 36397, 55600, 6222, 18558, 46809, 65044, 13421 }, 369569596)+groupIndex);
        editButton.setText(StringEncrypt.decrypt(new int[]{ 37366, 6089 }, 369569596));
        titleView.setText(StringEncrypt.decrypt(new int[]{ 30153, 6000, 56393, 20785 }, 369569596));
        bindAdapterListeners();   // 绑定监听
        // Returns at once; the list stays empty until onRuleLoaded runs on the main thread.
        loadRuleAsync();          // 加载规则
    }
    // 初始化视图
    @Override
    public void initView() {
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));
        // The back icon goes through onClick, which either leaves edit mode or saves and finishes.
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);                         // 返回按钮
        titleView = findViewById(R.id.tv_title);                                              // 标题
        titleView.setText(StringEncrypt.decrypt(new int[]{ 30153, 6000, 56393, 20785 }, 369569596));
        editButton = findViewById(R.id.tv_right);                                             // 右侧按钮
        editButton.setText(StringEncrypt.decrypt(new int[]{ 37366, 6089 }, 369569596));
        editButton.setOnClickListener(this::onClick);
        sortButton = findViewById(R.id.tv_sort);                                              // 排序按钮
        sortButton.setOnClickListener(this::onClick);
        recyclerView = findViewById(R.id.recycler_view);                                      // 列表控件
        // initData dereferences this adapter, editButton and titleView, so it relies on initView
        // having run first.
        adapter = new AliRulePortAdapter(R.layout.item_ali_rule_port_layout);                 // 初始化适配器
        RecyclerViewHelpers.setupVerticalList(this, recyclerView, adapter);
        recyclerView.setHasFixedSize(true);
        // With no animator, notifyItemChanged after a check toggle redraws the row without a
        // change animation.
        recyclerView.setItemAnimator(null);
        applyInsetsToViews(recyclerView);
    }

    @Override
    public int getLayoutId() {
        // A nonzero result from JniBridge.x hands off to one of the four qx handlers, chosen by
        // the value (1, 2, 3 or anything else), and returns 0 instead of the layout id.
        int check = JniBridge.x(-2100763938);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return 0;
        }
        return R.layout.activity_regular_add_layout; // 页面布局
    }
    // 启动新增规则界面
    public final void openAddRule() {
        // Unlike onEditClick, it passes no item and position -1.
        RuleAddApiActivity.launch(this, null, -1, ConstEncrypt.constInt(-1663937956, 1766581096));
    }

    /**
     * 绑定适配器事件
     * - 点击选择项
     * - 长按弹出菜单
     * - 点击编辑按钮
     */
    private void bindAdapterListeners() {
        // Each handler checks editMode itself, so these listeners stay attached while dragging.
        adapter.setOnItemClickListener(this::toggleItemCheck);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setItemChildClickListener(this::onEditClick);
    }


    /**
     * 异步加载规则数据
     */
    public final void loadRuleAsync() {
        // Copied into a local so the background task uses the index as it is now, even if the
        // field changes before the task runs.
        int index = groupIndex;
        AsyncTaskRunner.executeBackground(() -> loadRule(index));
    }

    /**
     * 加载规则数据
     */
    public final void loadRule(int groupIndex) {
        // The guard below takes the group only when the bean and its data list are present and
        // groupIndex is non-negative and passes the size check, so get is never reached with a
        // negative index.
        RuleBean ruleBean = RuleRepository.cloneRuleBean();
        RuleBean.DataBeanX macFilter = null;

        // 安全取出指定组规则
        if (JniBridge.jo(ruleBean, -1339055307, -261967005, -1244355957) != null
                && JniBridge.jo(ruleBean.getData(), -281226337, 166078577, 323176755) != null
                && groupIndex >= 0
                && !JniBridge.jge(groupIndex, ruleBean.getData().size(), 1085268936, 813830906, -2051783697)) {
            macFilter = ruleBean.getData().get(groupIndex);
        }

        // 初始化空对象，避免空指针
        if (JniBridge.jo(macFilter, -1586496855, 2073877723, 795514031) == null) {
            // When no group was taken, an empty group with empty data and parser lists stands in,
            // so the screen still opens with just the two default rules.
            macFilter = new RuleBean.DataBeanX();
            macFilter.setData(new ArrayList<>());
            macFilter.setParsers(new ArrayList<>());
        }

        // Runs on the background thread and may append rows to macFilter's own data list before it
        // is shown.
        ensureDefaultRules(macFilter);

        RuleBean.DataBeanX finalRule = macFilter;
        // Binding is posted to the main thread because it touches views and the adapter.
        AsyncTaskRunner.postToMain(() -> onRuleLoaded(finalRule));
    }

    /**
     * 规则加载完成，绑定 UI
     */
    public final void onRuleLoaded(RuleBean.DataBeanX rule) {
        // Same four-way hand-off as getLayoutId; here a nonzero value skips the bind.
        int check = JniBridge.x2(1088120220);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Gated on isFinishing(), so a load that completes while the activity is closing can stop
        // before bindRule.
        if (JniBridge.ji(isFinishing() ? 1 : 0, -811231102, -1621401216, -1519957025) != 0) return;
        bindRule(rule);
    }

    /**
     * 绑定规则到 UI
     */
    public final void bindRule(RuleBean.DataBeanX rule) {
        // Keeps the group object itself; saveRules later replaces its data list with the adapter's
        // order and edits.
        this.rule = rule;

        String name = rule.getName();
        if (JniBridge.jo(name, -485805775, -1201468719, -1359902403) == null) name = StringEncrypt.decrypt(new int[]{  }, 369569596);
        // An empty or absent name falls back to the same default title that initView sets.
        if (JniBridge.ji(TextUtils.isEmpty(name) ? 1 : 0, 1862947747, 1914864654, -391027344) != 0) name = StringEncrypt.decrypt(new int[]{ 30153, 6000, 56393, 20785 }, 369569596);
        titleView.setText(name);

        List<RuleBean.DataBeanX.DataBean> list = rule.getData();
        if (JniBridge.jo(list, 1213778155, 1792452087, -686301247) == null) list = new ArrayList<>();
        // The adapter gets its own copy of the list, so drags, adds and removals change that copy
        // and reach rule only through saveRules.
        adapter.submitList(new ArrayList<>(list));
    }

    /**
     * 补齐默认规则（类型 2、3）
     */
    public static void ensureDefaultRules(RuleBean.DataBeanX macFilter) {
        // Mutates macFilter in place: a missing data or parser list is replaced by an empty one
        // before the scan.
        List<RuleBean.DataBeanX.DataBean> list = macFilter.getData();
        if (JniBridge.jo(list, -141960556, 1457689421, 1425210116) == null) {
            list = new ArrayList<>();
            macFilter.setData(list);
        }

        if (JniBridge.jo(macFilter.getParsers(), -676718472, 1989232906, 1419961263) == null) {
            macFilter.setParsers(new ArrayList<>());
        }

        boolean hasType2Rule = false;
        boolean hasType3Rule = false;

        // A single pass records whether any row has type 2 or type 3; duplicates of either type
        // are left untouched.
        Iterator<RuleBean.DataBeanX.DataBean> iterator = list.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1481843510, 1714747926, -872518659) != 0) {
            RuleBean.DataBeanX.DataBean item = iterator.next();
            if (JniBridge.jeq(item.getRuleType(), 2, -871823042, -1497082571, -1621823786)) hasType2Rule = true;
            if (JniBridge.jeq(item.getRuleType(), 3, -1327021442, -1783689144, -791551765)) hasType3Rule = true;
        }

        // 补齐缺失的默认规则
        if (JniBridge.ji(hasType2Rule ? 1 : 0, -2006529801, 53308561, 2127697595) == 0) {
            RuleBean.DataBeanX.DataBean defaultRule = new RuleBean.DataBeanX.DataBean();
            defaultRule.setRuleType(2);
            defaultRule.setName(StringEncrypt.decrypt(new int[]{ 36426, 5692, 409, 47037 }, 369569596));
            defaultRule.setCheck(false);
            list.add(defaultRule);
        }
        if (JniBridge.ji(hasType3Rule ? 1 : 0, 1027742171, 851282823, -93970303) == 0) {
            RuleBean.DataBeanX.DataBean defaultRule = new RuleBean.DataBeanX.DataBean();
            defaultRule.setRuleType(3);
            defaultRule.setName(StringEncrypt.decrypt(new int[]{ 35577, 8644, 56393, 20785 }, 369569596));
            defaultRule.setCheck(false);
            list.add(defaultRule);
        }
    }

    /**
     * 点击 item 选择/取消选择
     */
    private void toggleItemCheck(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode taps leave the check flag alone.
        if (JniBridge.ji(editMode ? 1 : 0, 819505795, 876927055, -251281391) != 0) return;
        RuleBean.DataBeanX.DataBean bean = this.adapter.getItems().get(position);
        // Inverts the flag on the adapter's own bean, so the change is already in the list
        // saveRules copies.
        bean.setCheck(JniBridge.ji(bean.isCheck() ? 1 : 0, -458109928, 85263947, 339572878) == 0);
        this.adapter.notifyItemChanged(position);
    }

    /**
     * 长按弹出菜单（修改/删除）
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns false in edit mode, leaving the long press unconsumed.
        if (JniBridge.ji(editMode ? 1 : 0, -1399162099, -83907667, -1543740803) != 0) return false;
        RuleBean.DataBeanX.DataBean bean =
                this.adapter.getItems().get(position);

        // 类型 2、3 的规则不弹出菜单
        if (JniBridge.jeq(bean.getRuleType(), 2, 186570960, -806495949, 829076286)
                || JniBridge.jeq(bean.getRuleType(), 3, -1488890393, -779719552, -2090955846)) return true;

        // The dialog offers operations 2 and 5, the rename and delete cases handled in
        // onLongClickAction.
        RuleLongClickDialog longClickDialog =
                new RuleLongClickDialog(this, new int[]{2, 5},
                        ConstEncrypt.constString(-7498960997405082008L, -1121042879579386699L));
        longClickDialog.setListener(operation -> {
            onLongClickAction(bean,  position, operation);
        });
        longClickDialog.show();
        // Returning true consumes the long press, including for the type 2 and type 3 rows that
        // get no menu.
        return true;
    }

    /**
     * 点击编辑按钮 → 打开编辑界面
     */
    public final void onEditClick(BaseQuickAdapter adapter, View view, int position) {
        if (JniBridge.ji(editMode ? 1 : 0, -1408022340, -223424286, -1423693181) != 0) return;
        // Only the iv_edit child opens the editor, with the row's current position passed along
        // with the item.
        if (JniBridge.jeq(view.getId(), R.id.iv_edit, -1504378491, 435286575, 1245528439)) {
            RuleBean.DataBeanX.DataBean item = this.adapter.getItems().get(position);
            RuleAddApiActivity.launch(this, item, position, ConstEncrypt.constInt(-2097482627, 2002994506));
        }
    }

    /**
     * 长按菜单点击回调（修改名称/删除）
     */
    public final void onLongClickAction(RuleBean.DataBeanX.DataBean bean, int position, int operation) {
        switch (operation) {
            case 2:
                // The new name is applied in renameItem only after the input dialog returns it.
                new InputDialogHelper(this, bean.getName(), name -> renameItem(bean, position, name)).showInputDialog();
                break;
            case 5:
                // The position captured when the menu opened is rechecked here before removal.
                if (position >= 0 && !JniBridge.jge(position, adapter.getItems().size(), -390471872, 947270135, 626416746)) {
                    // ListRowRemoval.removeRows runs removeItem as its callback rather than
                    // removing directly.
                    ListRowRemoval.removeRows(this, recyclerView, null, () -> removeItem(position), null);
                }
                break;
        }
    }

    /**
     * 重命名
     */
    public final void renameItem(RuleBean.DataBeanX.DataBean bean, int position, String name) {
        // Renames the adapter's own bean, so saveRules picks up the new name without any copy.
        bean.setName(name);
        // Only type 1 rules also rewrite their jsCode, via ScriptHelper.replaceValue, with the new name.
        if (JniBridge.jeq(bean.getRuleType(), 1, 1851097631, 486296284, -2026866146)) {
            bean.setJsCode(ScriptHelper.replaceValue(bean.getJsCode(), name));
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * 删除规则
     */
    public final void removeItem(int position) {
        List<RuleBean.DataBeanX.DataBean> items = adapter.getItems();
        // Removes from the adapter's own list, then notifyItemRemoved plus a range change from
        // position onward refreshes the rows that shifted up.
        items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, JniBridge.g(items.size(), position));
    }


    // 点击事件处理
    public void onClick(View v) {
        // Back saves or leaves edit mode, the right button leaves edit mode or opens a new rule,
        // and sort enters edit mode.
        int id = v.getId();
        if (JniBridge.jeq(id, R.id.iv_back, 816673756, 1870184077, -1437827188)) {
            if (JniBridge.ji(editMode ? 1 : 0, -59232239, -1001861714, -844542110) != 0) {
                exitEditMode();
            } else {
                saveRules();
            }
        } else if (JniBridge.jeq(id, R.id.tv_right, -612552059, -705965866, -82882418)) {
            if (JniBridge.ji(editMode ? 1 : 0, -2011795377, 2139456298, 34226616) != 0) {
                exitEditMode();
            } else {
                openAddRule();
            }
        } else if (JniBridge.jeq(id, R.id.tv_sort, -1607433661, 1167299641, 272278695)) {
            enterEditMode();
        }
    }

    // 退出编辑模式
    public final void exitEditMode() {
        int check = JniBridge.x2(-367928477);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // Restores the sort button and the right button's label; attaching the helper to null
        // stops drag handling but keeps the helper for the next entry.
        if (JniBridge.ji(editMode ? 1 : 0, 939590780, 952579826, -178290605) != 0) {
            editMode = false;
            sortButton.setVisibility(View.VISIBLE);
            editButton.setText(StringEncrypt.decrypt(new int[]{ 37366, 6089 }, 369569596));
            if (JniBridge.jo(itemTouchHelper, 172943070, 1009805491, -1008255824) != null) itemTouchHelper.attachToRecyclerView(null);
        }
    }

    // 当前绑定的 ItemTouchHelper
    public ItemTouchHelper itemTouchHelper;

    // 进入编辑模式（开启拖拽）
    public final void enterEditMode() {
        int check = JniBridge.x(1745566676);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (JniBridge.ji(editMode ? 1 : 0, 1361076488, 1624434659, -999607242) == 0) {
            editMode = true;
            sortButton.setVisibility(ConstEncrypt.constInt(-297171714, 466630187));
            editButton.setText(StringEncrypt.decrypt(new int[]{ 42881, 10105 }, 369569596));
            // The helper is created on the first entry into edit mode and only reattached on later
            // entries.
            if (JniBridge.jo(itemTouchHelper, 801959950, 1948697128, -1368162053) == null) {
                // Only up and down drags are allowed; the swipe flags are 0, so swipes are
                // disabled and onSwiped does nothing.
                itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {
                        int check = JniBridge.x1(1724481413);
                        if (check != 0) {
                            if (check == 1) {
                                bj8.qx();
                            } else if (check == 2) {
                                zq7.qx();
                            } else if (check == 3) {
                                aj8.qx();
                            } else {
                                yq7.qx();
                            }
                            return false;
                        }
                        // Binding adapter positions are read at move time; either may be
                        // NO_POSITION (-1), which the checks below reject.
                        int fromPos = viewHolder.getBindingAdapterPosition();
                        int toPos = target.getBindingAdapterPosition();
                        if (JniBridge.jo(Activity_Regular_Add.this.adapter, 782350246, 1543661795, -2026213992) == null) return false;
                        List<RuleBean.DataBeanX.DataBean> items = Activity_Regular_Add.this.adapter.getItems();
                        if (fromPos < 0 || toPos < 0
                                || JniBridge.jge(fromPos, items.size(), 1426219901, 1444766081, -158945247)
                                || !JniBridge.jlt(toPos, items.size(), 225564322, 1456219970, -1373355203)) return false;
                        // The swap changes the adapter's list itself, so the dragged order is what
                        // saveRules copies.
                        Collections.swap(items, fromPos, toPos);
                        Activity_Regular_Add.this.adapter.notifyItemMoved(fromPos, toPos);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // 不处理滑动
                    }
                });
            }
            if (JniBridge.jo(recyclerView, 345221184, -309150283, 211330856) != null) itemTouchHelper.attachToRecyclerView(recyclerView);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results with data and an existing adapter are handled, and only for the
        // two request codes checked next.
        if (!JniBridge.jeq(resultCode, RESULT_OK, 1027257419, 1885175720, -1191282370)
                || JniBridge.jo(data, -1934892978, 1511488681, 589639226) == null) return;
        if (JniBridge.jo(adapter, 468546378, 902312661, -608373950) == null) return;

        if (!JniBridge.jeq(requestCode, ConstEncrypt.constInt(-357637383, 523719629), -794256344, 1989208777, 1403110460)
                && !JniBridge.jeq(requestCode, ConstEncrypt.constInt(-1401461422, 1508824165), 1900709980, 59146837, -2024425260)) {
            return;
        }

        Bundle bundle = data.getExtras();
        RuleBean.DataBeanX.DataBean rule = null;

        if (JniBridge.jo(bundle, 184081239, -1679797732, 1686190998) != null) {
            // The returned rule is read from the extras as a serializable DataBean; without it
            // nothing changes.
            rule = BundleCompat.getSerializable(bundle, StringEncrypt.decrypt(new int[]{ 64639, 17676, 36397, 55596, 6230, 18531, 46825, 65054, 13361, 21344, 38280, 57316, 27013, 11045, 63924, 42665 }, 369569596), RuleBean.DataBeanX.DataBean.class);
        }

        if (JniBridge.jo(rule, 1353010734, 288288060, -1273884209) == null) return;

        int type = rule.getRuleType();

        // 类型 2 / 3 规则处理
        if (JniBridge.jeq(type, 2, 659230102, -199781742, 650456537)
                || JniBridge.jeq(type, 3, 1650337235, -2125373940, 378980610)) {

            // The index extra defaults to -1, which fails the range check and sends the result to
            // the search by type.
            int index = data.getIntExtra(StringEncrypt.decrypt(new int[]{ 64616, 17677, 36407, 55597, 6245, 18535, 46809, 65033, 13369, 21344, 38272, 57300, 27017 }, 369569596), -1);

            // For this request code with an in-range index, the row is replaced in place and keeps
            // its old check flag, so editing does not change the selection.
            if (JniBridge.jeq(requestCode, ConstEncrypt.constInt(-546118319, 720065638), -916209898, 1183246727, 2055005260)
                    && index >= 0
                    && !JniBridge.jge(index, adapter.getItems().size(), 2046918532, 1892854079, -11901850)) {
                rule.setCheck(adapter.getItems().get(index).isCheck());
                adapter.set(index, rule);
                adapter.notifyItemChanged(index);
                return;
            }

            // 兜底查找
            int find = -1;
            // Otherwise the first row with the same type is replaced, again keeping its check
            // flag; e.g. a type 3 result over rows of types 1, 2, 3 replaces index 2, and with no
            // such row the rule is appended.
            for (int i = 0; !JniBridge.jge(i, adapter.getItems().size(), -1615526147, -1108788660, -674918804); i++) {
                if (JniBridge.jeq(adapter.getItems().get(i).getRuleType(), type, 1377847992, -1770118952, 835180733)) {
                    find = i;
                    break;
                }
            }

            if (find >= 0) {
                rule.setCheck(adapter.getItems().get(find).isCheck());
                adapter.set(find, rule);
                adapter.notifyItemChanged(find);
            } else {
                adapter.add(rule);
                adapter.notifyItemInserted(JniBridge.g(adapter.getItems().size(), 1));
            }
            return;
        }

        // 普通规则（新增）
        if (JniBridge.jeq(requestCode, ConstEncrypt.constInt(1835475738, -1728146898), 81183612, 1971144998, -2077083513)) {
            adapter.add(rule);
            adapter.notifyDataSetChanged();
            return;
        }

        // 普通规则（编辑）
        int index = data.getIntExtra(StringEncrypt.decrypt(new int[]{ 64616, 17677, 36407, 55597, 6245, 18535, 46809, 65033, 13369, 21344, 38272, 57300, 27017 }, 369569596), -1);

        // Any other accepted code is treated as an edit of a plain rule; an out-of-range index
        // drops the result with no change.
        if (index >= 0 && !JniBridge.jge(index, adapter.getItems().size(), 672276540, 265007416, -767548455)) {
            adapter.set(index, rule);
            adapter.notifyItemChanged(index);
        }
    }
    // 保存待处理的规则数据
    public static RuleBean.DataBeanX pendingRule = null;
    /**
     * The pair is static, so it outlives this activity and carries the whole group back from
     * saveRules; -1 means nothing is pending.
     */
    public static int pendingIndex = -1;

// 设置待处理的数据

    public static void setPendingRule(int index, RuleBean.DataBeanX rule) {
        // A nonzero result stores nothing, leaving any earlier pending pair in place.
        int check = JniBridge.x1(1786724113);
        if (check != 0) {
            if (check == 1) {
                bj8.qx();
            } else if (check == 2) {
                zq7.qx();
            } else if (check == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        // A later call overwrites an unclaimed rule, whichever group it was stored for.
        pendingIndex = index;
        pendingRule = rule;
    }

// 获取并清空待处理数据
    public static RuleBean.DataBeanX takePendingRule(int index) {
        // Hands the rule over only when asked for the index it was stored under, then clears both
        // fields so it can be taken once; any other index gets null and leaves it pending.
        if (JniBridge.jeq(pendingIndex, index, 1673608829, 2018284989, -300672739)
                && JniBridge.jo(pendingRule, 869534092, -568131936, 409945585) != null) {
            RuleBean.DataBeanX data = pendingRule;
            pendingRule = null;
            pendingIndex = -1;
            return data;
        }
        return null;
    }
    /**
     * 保存规则并返回（带数据）
     * 调用时机：
     * 1. 点击返回按钮且不在编辑模式
     * 2. 系统返回键/手势返回
     */
    public final void saveRules() {
        // With no group bound yet there is nothing to return, so the activity finishes without
        // setting a result.
        if (JniBridge.jo(rule, 626473396, -855256705, 499866134) == null) {
            finish();
            return;
        }

        // 获取当前列表（优先 adapter，其次原 data）
        List<RuleBean.DataBeanX.DataBean> dataList;
        if (JniBridge.jo(adapter, -1276148689, -1831201855, -726915789) != null) {
            // A copy of the adapter list is taken, so later changes to the adapter do not reach
            // the saved group.
            dataList = new ArrayList<>(adapter.getItems());
        } else if (JniBridge.jo(rule.getData(), 1647609466, -1385717733, 986354876) != null) {
            dataList = new ArrayList<>(rule.getData());
        } else {
            dataList = new ArrayList<>();
        }

        // 校验：至少有一个选中
        boolean hasChecked = false;
        Iterator<RuleBean.DataBeanX.DataBean> iterator = dataList.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -758997424, 1539227742, 2095443155) != 0) {
            if (JniBridge.ji(iterator.next().isCheck() ? 1 : 0, -845846099, 187237407, 858120047) != 0) {
                hasChecked = true;
                break;
            }
        }

        if (JniBridge.ji(hasChecked ? 1 : 0, -1664117631, -1024860781, -1413481521) == 0) {
            // The toast warns when no row is checked but does not stop the save that follows.
            ToastUtils.showShortToast(this, StringEncrypt.decrypt(new int[]{ 39719, 54624, 49267, 38818, 22383, 49619, 58543 }, 369569596));
        }

        // 赋值数据
        rule.setData(dataList);

        // 补齐 parsers（防空）
        if (JniBridge.jo(rule.getParsers(), 1303055141, 554965594, -1725520990) == null) {
            // Guarantees a non-null parser list in the group that is handed back.
            rule.setParsers(new ArrayList<>());
        }

        // ==============================
        // 核心：通过静态字段返回结果
        // ==============================
        setPendingRule(groupIndex, rule);

        // The result Intent carries only the group index; the group itself travels through
        // pendingRule, and a receiver gets it by calling takePendingRule with that same index.
        Intent result = new Intent();
        result.putExtra(StringEncrypt.decrypt(new int[]{ 64637, 17670, 36397, 55600, 6222, 18558, 46809, 65044 }, 369569596), groupIndex);
        setResult(RESULT_OK, result);

        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this activity as owner, so the system back gesture follows the same path
        // as the back icon: leave edit mode first, otherwise save and finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (JniBridge.ji(isEditMode(Activity_Regular_Add.this) ? 1 : 0, 1569635528, 1505215601, -241120668) != 0) {
                    cancelEditMode(Activity_Regular_Add.this);
                } else {
                    finishWithSave(Activity_Regular_Add.this);
                }
            }
        });
    }

    /**
     * Static wrappers around editMode, saveRules, exitEditMode and the adapter; the back callback
     * uses the first three.
     */
    public static boolean isEditMode(Activity_Regular_Add activity) {
        return activity.editMode;
    }

    public static void finishWithSave(Activity_Regular_Add activity) {
        activity.saveRules();
    }

    public static void cancelEditMode(Activity_Regular_Add activity) {
        activity.exitEditMode();
    }

    public static AliRulePortAdapter getAdapter(Activity_Regular_Add activity) {
        return activity.adapter;
    }

}
