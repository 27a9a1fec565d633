package android;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;

/**
 * Prepares the player's intent for a result of a rule source (SearchHelper.openResult,
 * PlaybackSession.openDetail, the watch-together hand-off): the result takes its script and headers
 * from its rule, and the intent carries the rule's page address and headers under the keys
 * VideoPlayerHelper reads them.
 */
public final class PlayerLauncher {

    private PlayerLauncher() {
    }

    public static void prepareIntent(Context context, SearchContentBean.DataBean bean, Intent intent) {
        if (bean == null || intent == null) return;
        ChannelConfig rule = RuleRepository.findRuleById(bean.getApiRuleId());
        if (rule == null) return;
        if (TextUtils.isEmpty(bean.getJsCode())) bean.setJsCode(rule.getJsCode());
        if (TextUtils.isEmpty(bean.getHeader())) bean.setHeader(rule.getHeader());
        if (TextUtils.isEmpty(bean.getPlayHeader())) bean.setPlayHeader(rule.getPlayHeader());
        intent.putExtra(StringEncrypt.r(new int[]{7115, 41646, 27016, 16026, 65521, 45017, 20811, 6570, 54167, 46279, 29246, 14460, 36406, 52374, 7720, 16648, 35696, 50001, 17774, 33105, 51346}, -1542322301), rule.getUrl());
        intent.putExtra(StringEncrypt.r(new int[]{7115, 41646, 27016, 16026, 65521, 45017, 20811, 6570, 54167, 46279, 29246, 14460, 36406, 52374, 7720, 16653, 35696, 49988, 17762, 33115, 51332, 8031}, -1542322301), rule.getHeader());
        intent.putExtra(StringEncrypt.r(new int[]{7135, 41639, 27037, 16002, 65479, 45021, 20849, 6585, 54166, 46291, 29241}, -1542322301), rule.getPlayHeader());
    }

    /** The watch-together hand-off's name for prepareIntent. */
    public static void launch(Context context, SearchContentBean.DataBean bean, Intent intent) {
        prepareIntent(context, bean, intent);
    }
}
