package android;

/**
 * One rule source as the app uses it (search, hot search, short-drama channels): a copy of a rule
 * of RuleBean made by RuleRepository.toRuleItem.
 */
public class ChannelConfig {
    public int id;
    public String url;
    public String header;
    public String playHeader;
    public String jsCode;
    public String ruleId;
    public int ruleType;
    public String name;
    public String params;
    public int enabled = 1;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getPlayHeader() { return playHeader; }
    public void setPlayHeader(String playHeader) { this.playHeader = playHeader; }
    public String getJsCode() { return jsCode; }
    public void setJsCode(String jsCode) { this.jsCode = jsCode; }
    public String getRuleId() { return ruleId; }
    public void setRuleId(String ruleId) { this.ruleId = ruleId; }
    public int getRuleType() { return ruleType; }
    public void setRuleType(int ruleType) { this.ruleType = ruleType; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParams() { return params; }
    public int isEnabled() { return enabled; }

    /** The platform a result of this rule is shown under: the rule's name. */
    public String getPlatform() { return name; }

    /** The rule id results of this rule carry for the player. */
    public String getApiRuleId() { return ruleId; }

    /** The key the rule's script is run under (ScriptHelper.fetchPage) . */
    public String getSearchUrl() { return jsCode; }

    /** The rule's script key, whose cached rule lists the channel's categories. */
    public String getKey() { return jsCode; }
}
