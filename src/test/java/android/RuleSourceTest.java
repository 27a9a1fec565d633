package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.video.base.SearchContentBean;
import com.video.bean.ParseBean;
import com.video.bean.RuleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/** A rule source as the rule file and the rule list hold it, and the search results a rule stamps. */
@RunWith(RobolectricTestRunner.class)
public class RuleSourceTest {

    static String resource(String name) {
        InputStream in = RuleSourceTest.class.getResourceAsStream(name);
        return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
    }

    @Test
    public void ruleJsonRoundTripKeepsEveryRuleAndListsThemAsChannels() {
        RuleBean bean = RuleUpdater.getGson().fromJson(resource("/rules/rule_source.json"), RuleBean.class);
        // what saveRule writes is read back as the same rules (the rule file's round trip)
        RuleBean again = RuleRepository.gson.fromJson(RuleUpdater.getGson().toJson(bean), RuleBean.class);
        assertEquals(2, again.getData().size());
        RuleBean.DataBeanX group = again.getData().get(0);
        assertEquals("Local rules", group.getName());
        assertEquals("http://127.0.0.1/rules.json", group.getRuleUpdateUrl());
        assertEquals(20261216L, group.getVersionCode());
        assertTrue(group.isCheck());
        assertFalse(again.getData().get(1).isCheck());

        List<RuleBean.DataBeanX.DataBean> rules = group.getData();
        ChannelConfig api = RuleRepository.toRuleItem(rules.get(0));
        assertEquals(1, api.getId());
        assertEquals("Api source", api.getName());
        assertEquals("http://127.0.0.1/api", api.getUrl());
        assertEquals("{\"Referer\":\"http://127.0.0.1/\"}", api.getHeader());
        assertEquals("{\"User-Agent\":\"rules-test\"}", api.getPlayHeader());
        assertEquals("api-1", api.getRuleId());
        ChannelConfig js = RuleRepository.toRuleItem(rules.get(1));
        assertEquals(3, js.getRuleType());
        assertEquals("function search(key) { return []; }", js.getJsCode());
        assertFalse("an unnamed rule is listed under the default name", js.getName().isEmpty());
        // a rule list copy holds no null entries
        List copies = RuleRepository.copyRuleItems(java.util.Arrays.asList(api, null));
        assertEquals("http://127.0.0.1/api", ((ChannelConfig) copies.get(0)).getUrl());
        assertNull(((ChannelConfig) copies.get(1)).getUrl());

        // parser copies handed out of the cache share no domain list with it
        List<ParseBean> parsers = group.getParsers();
        List copied = RuleRepository.copyParseBeans(parsers);
        ParseBean parser = (ParseBean) copied.get(0);
        assertEquals("http://127.0.0.1/parse?url=", parser.getUrl());
        assertEquals(parsers.get(0).getDomains(), parser.getDomains());
        assertNotSame(parsers.get(0).getDomains(), parser.getDomains());
    }

    @Test
    public void searchResultsOfARuleCarryItsHeadersAndScript() {
        RuleBean bean = RuleUpdater.getGson().fromJson(resource("/rules/rule_source.json"), RuleBean.class);
        ChannelConfig rule = RuleRepository.toRuleItem(bean.getData().get(0).getData().get(0));
        // the script's raw answer: two hits and an entry that is no object
        List items = SearchResultParser.parseDataBeans("[{\"n\":1},{\"n\":2},7]");
        assertEquals(2, items.size());
        String json = SearchResultParser.serializeResults(items, rule, VideoRule.empty(), "js-source");
        SearchContentBean result = RuleUpdater.getGson().fromJson(json, SearchContentBean.class);
        assertEquals(2, result.getData().size());
        for (SearchContentBean.DataBean hit : result.getData()) {
            assertEquals(rule.getHeader(), hit.getHeader());
            assertEquals(rule.getPlayHeader(), hit.getPlayHeader());
            assertEquals("js-source", hit.getJsCode());
        }
        assertTrue(SearchResultParser.parseDataBeans("[{\"n\":1}").isEmpty());
    }
}
