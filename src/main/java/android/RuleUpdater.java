/*
 * Keeps a locally stored rule list up to date. update walks the current list and calls fetchRules
 * for each eligible rule that has an update URL. fetchRules requests that URL asynchronously,
 * decrypts the reply with AesNative, parses it with the shared Gson and hands it to saveRule.
 * saveRule edits a copy taken from RuleRepository.cloneRuleBean. It then replaces, adds or only
 * re-points a rule, and serializes the full list back through ImageFileCache.writeToCurrentFile.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.StringEncrypt;
import com.video.bean.RuleBean;
import com.video.utils.aes.AesNative;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>规则仓库更新工具类</p>
 */
public abstract class RuleUpdater {
    /**
     * saveRule uses this instance for writing and fetchRules uses it, through getGson, for
     * parsing; Gson instances are thread-safe, so the async callbacks can share it.
     */
    public static final Gson GSON = new Gson();

    /**
     * 从指定 URL 拉取规则内容并保存到文件中
     *
     * @param url   要拉取规则的地址
     * @param index 规则在列表中的索引
     */
    public static void fetchRules(String url, int index) {

        // The request is asynchronous. The index is the rule's position when update ran; at
        // callback time the rule is located again by its update URL in the current list.
        new ApiClient().pingAsync(url, new ApiClient.ResultListener() {
            /**
             * @param responseJson 接口返回的 JSON 字符串
             * @param msg          请求结果说明
             */
            @Override
            public void onSuccess(String responseJson, String msg) {
                // A reply that cannot be decrypted or parsed is only logged, and the stored list
                // is left as it was. If the rule's URL is gone from the list, findRuleIndex
                // returns -1, and an unforced saveRule then writes nothing. Because forceUpdate is
                // false, a rule is replaced only when its versionCode is higher.
                try {
                    // 解密处理：调用 AesNative 对获取的 JSON 数据进行解密
                    String decrypt = AesNative.decrypt(responseJson);

                    // 尝试解析解密后的 JSON 字符串为 DataBeanX 对象
                    RuleBean.DataBeanX newRule = getGson().fromJson(decrypt, RuleBean.DataBeanX.class);

                    // 校验解析出的规则对象及其数据列表的有效性
                    if (newRule != null && newRule.getData() != null && !newRule.getData().isEmpty()) {

                        // 检查是否需要更新该规则项
                        saveRule(findRuleIndex(url, index), url, newRule, false);
                    }
                } catch (Exception e) {
                    // 捕获解析或获取过程中发生的异常并记录日志
                    Logger2.log(StringEncrypt.r(new int[]{59235, 34266, 31232, 11843, 54164, 44731, 32045, 57845, 42688, 49566}, -1320339913) + e.getMessage());
                }
            }

            // A failed request leaves the stored rule and its URL untouched.
            @Override
            public void fail(int code, String msg) {
                // 请求失败时不做处理
            }
        });
    }

    /**
     * 根据条件检查并更新当前使用的规则内容
     *
     * @param index       要替换的规则索引，无效时视为新增
     * @param url         规则更新的地址（若非空则更新 URL）
     * @param ruleWrapper 最新的规则内容封装对象
     * @param forceUpdate 是否强制覆盖而不考虑版本号比较
     */
    public static boolean saveRule(int index, String url, RuleBean.DataBeanX ruleWrapper, boolean forceUpdate) {
        // Any exception below is logged and turns into a false return.
        try {
            // 获取当前使用的规则对象
            RuleBean currentRuleBean = RuleRepository.cloneRuleBean();

            // 校验新的规则包装对象和数据列表的有效性
            if (ruleWrapper == null || ruleWrapper.getData() == null || ruleWrapper.getData().isEmpty()) {
                // An empty or missing new rule is rejected before anything is written.
                return false;
            }

            // 如果当前规则为空或数据为空，则直接使用新规则并选中
            if (currentRuleBean == null || currentRuleBean.getData() == null || currentRuleBean.getData().isEmpty()) {
                // 如果提供了有效的 URL，则更新该规则的更新链接
                if (!TextUtils.isEmpty(url)) {
                    ruleWrapper.setRuleUpdateUrl(url.trim());
                }
                // 默认选中当前更新的规则
                ruleWrapper.setCheck(true);

                // 构建新的 RuleBean 并写入规则仓库文件
                RuleBean ruleBean = new RuleBean();
                // The new list holds only this rule, so a null or empty current list is replaced
                // outright rather than merged.
                List<RuleBean.DataBeanX> dataList = new ArrayList<>();
                dataList.add(ruleWrapper);
                ruleBean.setData(dataList);
                ImageFileCache.writeToCurrentFile(GSON.toJson(ruleBean));

                // 返回更新成功
                return true;
            } else { // 当前规则不为空，也有自己的数据，则判断当前更新的规则是否有更新的版本
                // 获取当前规则列表
                List<RuleBean.DataBeanX> dataBeanList = currentRuleBean.getData();

                // Only 0 to size-1 selects an existing rule. With 3 rules, index 2 replaces the
                // last one. Index 3 or -1 falls to the add branch, which acts only when forced.
                if (index >= 0 && !(index >= dataBeanList.size())) {
                    RuleBean.DataBeanX ruleBeanX = dataBeanList.get(index);
                    // 如果不是强制更新，则判断版本号
                    if (!forceUpdate && ruleWrapper.getVersionCode() <= ruleBeanX.getVersionCode()) {
                        // 版本不高于现有版本，则不更新规则内容，只更新url
                        if (!TextUtils.isEmpty(url)) {
                            // Even when the content is not newer (for example new versionCode 5
                            // against stored 5), a non-empty URL is saved on the existing rule.
                            // The method still returns false.
                            ruleBeanX.setRuleUpdateUrl(url.trim());

                            RuleBean currentRuleBean1 = new RuleBean();
                            currentRuleBean1.setData(dataBeanList);
                            ImageFileCache.writeToCurrentFile(GSON.toJson(currentRuleBean1));
                        }
                        // Without a URL, a not-newer rule changes nothing and nothing is written.
                        return false;
                    }


                    // 如果提供了有效的 URL，则更新该规则的更新链接
                    if (!TextUtils.isEmpty(url)) {
                        ruleWrapper.setRuleUpdateUrl(url.trim());
                    }
                    // 强制更新时选中新规则；否则沿用旧规则的选中状态
                    if (forceUpdate) {
                        // 先将列表中所有规则取消选中
                        for (RuleBean.DataBeanX rule : dataBeanList) {
                            // Null entries are skipped, so only one rule ends up checked after a
                            // forced save.
                            if (rule != null) {
                                rule.setCheck(false);
                            }
                        }
                        // ruleWrapper 是要保存的规则项
                        ruleWrapper.setCheck(true);
                    } else {
                        // 沿用旧规则的选中状态
                        ruleWrapper.setCheck(ruleBeanX.isCheck());
                    }

                    // 更新并重新写入本地配置文件
                    dataBeanList.set(index, ruleWrapper);
                    // Only the data list is set on the fresh RuleBean before it is serialized; the
                    // edited copy's list is written as a whole.
                    RuleBean currentRuleBean1 = new RuleBean();
                    currentRuleBean1.setData(dataBeanList);
                    ImageFileCache.writeToCurrentFile(GSON.toJson(currentRuleBean1));
                    return true;
                } else {
                    // 索引无效时，仅在强制更新时将新规则添加到列表头部
                    if (forceUpdate) {
                        // 如果提供了有效的 URL，则更新该规则的更新链接
                        if (!TextUtils.isEmpty(url)) {
                            // This branch is reached for -1 or an out-of-range index. Without
                            // forceUpdate nothing is written, and control falls through to return
                            // false.
                            ruleWrapper.setRuleUpdateUrl(url.trim());
                        }
                        // 先将列表中所有规则取消选中
                        for (RuleBean.DataBeanX rule : dataBeanList) {
                            // Inserting at the head shifts every existing rule up by one. Indexes
                            // captured earlier, such as those update passes to fetchRules, can
                            // stop matching; findRuleIndex's URL scan covers that.
                            if (rule != null) {
                                rule.setCheck(false);
                            }
                        }
                        // ruleWrapper 是要保存的规则项，默认选中该项
                        ruleWrapper.setCheck(true);
                        // 将新规则添加到列表中
                        dataBeanList.add(0, ruleWrapper);

                        // 更新并重新写入本地配置文件
                        RuleBean currentRuleBean1 = new RuleBean();
                        currentRuleBean1.setData(dataBeanList);
                        ImageFileCache.writeToCurrentFile(GSON.toJson(currentRuleBean1));
                        // 成功更新规则
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // 捕获过程中的异常
            Logger2.log(StringEncrypt.r(new int[]{26435, 1530, 52557, 39606, 21377, 55224}, 1007340613));
        }
        // 返回更新失败
        return false;
    }

    /**
     * Finds a rule's current position on a fresh copy of the list. The remembered index is kept if
     * that entry still has the same update URL. Otherwise the first entry with an equal URL is
     * used, and failing that -1. Example: a rule at 2 that moved to 3 fails the first check and is
     * found by the scan. TextUtils.equals treats two nulls as equal.
     */
    private static int findRuleIndex(String url, int index) {
        RuleBean bean = RuleRepository.cloneRuleBean();
        if (bean == null || bean.getData() == null) {
            // -1 makes an unforced saveRule return false without writing.
            return -1;
        }
        List<RuleBean.DataBeanX> list = bean.getData();
        if (index >= 0 && index < list.size() && list.get(index) != null
                && TextUtils.equals(url, list.get(index).getRuleUpdateUrl())) {
            return index;
        }
        // When several rules share a URL, the lowest index wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && TextUtils.equals(url, list.get(i).getRuleUpdateUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取 Gson 实例
     */
    public static Gson getGson() {
        return GSON; // 返回 GSON 实例
    }

    /**
     * 触发规则更新，跳过指定索引的规则项
     * @param index 需要跳过的规则索引，-1 表示不跳过
     */
    public static void update(Context context, int index) {
        // A null entry in the list makes getName throw. That ends the loop for all later rules and
        // is logged by the catch below.
        try {

            // 获取当前使用的规则对象
            RuleBean currentRuleBean = RuleRepository.cloneRuleBean();

            // With no stored rules, nothing is fetched.
            if (currentRuleBean != null) {
                // 获取当前规则列表
                List<RuleBean.DataBeanX> dataList = currentRuleBean.getData();
                // 校验当前规则列表的有效性
                if (dataList != null) {
                    Logger2.log(StringEncrypt.r(new int[]{35243, 211, 5392, 39370, 17745, 15090, 42012, 60566, 9896, 16881, 34574, 52497, 31551, 14783, 60211, 46120, 32382, 13922, 45120, 29808, 15799, 60003, 43434, 32692, 50432, 3775, 16809, 41182}, 1007340613));

                    // The loop skips the given index, rules whose name AppContext.isAppNamed matches, and
                    // rules with a null update URL. An empty URL string is still fetched.
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i == index) {
                            continue;
                        }

                        // 检查规则名称，命中时跳过该项
                        boolean isHasInstall = AppContext.isAppNamed(context, dataList.get(i).getName());
                        if (isHasInstall) {
                            continue;
                        }

                        // 判断当前规则项是否有设置更新链接
                        if (dataList.get(i).getRuleUpdateUrl() != null) {
                            // Requests are only started here. Each result arrives later and is
                            // saved on its own, so this method returns before any rule has
                            // changed.
                            Logger2.log(StringEncrypt.r(new int[]{25968, 15265, 64032, 44643, 31796, 3501, 62332, 60621}, 1007340613) + dataList.get(i).getRuleUpdateUrl());
                            // One request per rule. Passing i lets the result overwrite the same
                            // rule, found again by its URL.
                            fetchRules(dataList.get(i).getRuleUpdateUrl(), i); // 拉取该规则项的更新
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 捕获过程中的异常
            Logger2.log(StringEncrypt.r(new int[]{26435, 1530, 64032, 44643, 21377, 55224, 41990, 60624}, 1007340613) + e.getMessage());
        }
    }

    /**
     * 触发所有规则的更新
     */
    public static void update(Context context) {
        // -1 never equals a loop index, so every rule is a candidate.
        update(context, -1);
    }

}
