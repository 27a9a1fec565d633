/*
 * Loads a RuleBean from the file path reported by ImageFileCache, keeps it in static fields, and
 * builds several cached views from it: the filtered and other-source rule lists, the main-search
 * rules, the JS code of the first checked type-2 rule, a MatcherGroup for that code, and per-key
 * ParseBean pairs. loadRuleBean is the hub. When no rule is held or the file path has changed, it
 * clears currentRule and calls resetAllCaches, so each derived cache is rebuilt from the new file
 * on its next request. The public getters return lists made by copyRuleItems or copyParseBeans
 * rather than the cached lists. Many methods first call a JniBridge check; a non-zero code
 * triggers a handler and returns null or false, or throws, before any work is done.
 */
package android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;
import com.video.bean.RuleBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * 规则仓库 - 加载、缓存规则，并只向外提供副本
 * <p>
 * JniBridge.x / x1 / x2 为原生校验：结果非 0 时交由对应的处理器或抛出异常。
 */
public abstract class RuleRepository {
    /**
     * Set by loadRules once filteredRules is built and cleared by resetAllCaches, so the list is
     * built at most once per loaded rule set.
     */
    public static boolean ruleListLoaded;
    /**
     * Guards loadJsFlag so hasJsRule runs once per rule set; jsRuleFlag keeps its old value until
     * a reset clears this flag and it is recomputed.
     */
    public static boolean flagLoaded;
    /**
     * Either parsed from the file at currentPath or set directly by updateRules; loadRuleBean
     * reuses it only while the file path still equals currentPath.
     */
    public static RuleBean currentRule;
    public static boolean otherSourceRulesLoaded;
    /**
     * The file path that currentRule belongs to, compared with ImageFileCache.getCurrentFilePath
     * on each loadRuleBean call.
     */
    public static String currentPath;
    public static boolean jsCodeLoaded;
    /**
     * The JS code text that currentSite was built from; getCurrentSource reuses currentSite while
     * getJsCode returns the same text.
     */
    public static String lastSource;
    /**
     * Result of hasJsRule, valid only while flagLoaded is set.
     */
    public static boolean jsRuleFlag;
    /**
     * Set on every exit path of getMainSearchRules that builds a list, including empty results, so
     * an empty list is also cached until the next reset.
     */
    public static boolean mainSearchRulesLoaded;
    /**
     * Shared by the file parse, the updateRules parse and the serialize-then-parse round trip in
     * cloneRuleBean.
     */
    public static final Gson gson = new Gson();
    /**
     * Result of getJsCode, valid only while jsCodeLoaded is set.
     */
    public static String cachedJsCode = StringEncrypt.r(new int[0], -104353224);
    /**
     * MatcherGroup for lastSource; reset to EMPTY together with lastSource by resetAllCaches.
     */
    public static MatcherGroup currentSite = MatcherGroup.EMPTY;
    /**
     * Cached main-search rules, stored unmodifiable; callers get copies through
     * getMainSearchRules.
     */
    public static List mainSearchRules;
    /**
     * Built by loadRules with ScriptHelper::isAvailable as the JS filter.
     */
    public static List filteredRules;
    public static List otherSourceRules;
    /**
     * Maps a getParseBeans key to a Pair of an unmodifiable or empty ParseBean list and a Boolean.
     * It is a concurrent map because getParseBeans is not synchronized.
     */
    public static final ConcurrentHashMap pairCache;

    static {
        // All three lists start as the shared immutable empty list, the same state resetAllCaches
        // leaves them in.
        List list = Collections.EMPTY_LIST;
        mainSearchRules = list;
        filteredRules = list;
        otherSourceRules = list;
        pairCache = new ConcurrentHashMap<>();
    }

    /**
     * Copies each ParseBean through copyParseBean and drops copies that fail the null test, so a
     * source list [a, null, b] gives a two-element result. A null or empty source gives a new
     * empty ArrayList. The source list itself is not modified.
     */
    public static List copyParseBeans(List list) {
        // Codes 1, 2 and 3 each have their own response and any other non-zero code uses the
        // fallback; every failing path returns null.
        int check = JniBridge.x1(-510406992);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        FallbackTamperResponse.trigger();
                        return null;
                    }
                    TertiaryTamperResponse.trigger();
                    return null;
                }
                SecondaryTamperResponse.trigger();
                return null;
            }
            PrimaryTamperResponse.trigger();
            return null;
        }
        // Only a non-null, non-empty list is copied; otherwise a fresh mutable list is returned so
        // the caller can still add to it.
        if (JniBridge.jo(list, -447101642, -1333484265, -1606102276) != null
                && JniBridge.ji(list.isEmpty() ? 1 : 0, 1548096125, 335691359, -1109549313) == 0) {
            // Presized to the source size, which is an upper bound because null copies are
            // skipped.
            List copy = new ArrayList<>(list.size());
            Iterator iterator = list.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1838696929, -1231100141, 782179375) != 0) {
                ParseBean bean = copyParseBean((ParseBean) iterator.next());
                if (JniBridge.jo(bean, 909861098, 788094014, -312766967) != null) {
                    copy.add(bean);
                }
            }
            return copy;
        }
        return new ArrayList<>();
    }

    /**
     * Builds filteredRules once per rule set from the selected group's rules whose JS code passes
     * ScriptHelper.isAvailable. It is not synchronized itself; here it is reached through the
     * synchronized getFilteredRules and getSearchStatus.
     */
    public static void loadRules() {
        int check = JniBridge.x(-481929926);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        FallbackTamperResponse.trigger();
                        return;
                    }
                    TertiaryTamperResponse.trigger();
                    return;
                }
                SecondaryTamperResponse.trigger();
                return;
            }
            PrimaryTamperResponse.trigger();
            return;
        }
        // Returns early once the list has been built for the current rule set.
        if (JniBridge.ji(ruleListLoaded ? 1 : 0, 248450481, 469724777, -525741819) != 0) {
            return;
        }
        // collectRules may return the shared empty list; the loaded flag is still set, so an empty
        // result stays cached until resetAllCaches.
        filteredRules = collectRules((Predicate<String>) ScriptHelper::isAvailable);
        ruleListLoaded = true;
    }

    /**
     * Replaces the in-memory rule set from a JSON string without reading the rule file. Empty
     * input and JSON that parses to nothing are ignored and leave the previous rule in place.
     */
    public static synchronized void updateRules(String json) {
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1821793332, 374081039, -1891374874) != 0) {
            return;
        }
        try {
            RuleBean bean = gson.fromJson(json, RuleBean.class);
            if (JniBridge.jo(bean, -2018021893, -599673884, -1368429374) == null) {
                return;
            }
            // Storing the current file path with the bean makes loadRuleBean treat it as up to
            // date, so the file is not re-read over it until the path changes.
            currentRule = bean;
            currentPath = ImageFileCache.getCurrentFilePath();
            // Drops every view built from the previous bean; currentRule and currentPath are not
            // touched by the reset.
            resetAllCaches();
        } catch (Exception e) {
            // A parse failure is only logged, with the exception message or the fallback text when
            // there is none, and the previous state is kept.
            Logger2.error(new StringBuilder()
                    .append(StringEncrypt.r(new int[]{32167, 50404, 4042, 22724, 39297, 51584, 14112, 32740, 46529,
                    53899, 5187, 24102, 59518, 43740, 30792, 10061, 60769, 42252, 9017, 59152, 44783, 30999, 15081,
                    60619, 22134, 40397, 53996, 13227, 30388, 47536, 51473, 2836, 23791, 34218, 52273, 606, 49241,
                    34558, 18686, 7161}, -104353224))
                    .append(JniBridge.jo(e.getMessage(), -1400080440, -2025108252, -564229647) != null ? e.getMessage()
                    : StringEncrypt.r(new int[0], -104353224)).toString());
        }
    }

    /**
     * Returns the ParseBean list and flag that ScriptHelper.loadList produces for key, with one
     * cached entry per key in pairCache. An empty key gives an empty list with FALSE and is never
     * cached. Each call returns a fresh copy of the cached list, so callers cannot change the
     * cached beans.
     */
    public static Pair getParseBeans(Context context, String key) {
        int check = JniBridge.x1(-110369754);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        FallbackTamperResponse.trigger();
                        return null;
                    }
                    TertiaryTamperResponse.trigger();
                    return null;
                }
                SecondaryTamperResponse.trigger();
                return null;
            }
            PrimaryTamperResponse.trigger();
            return null;
        }
        // context is required even when the key turns out empty or already cached, although only a
        // cache miss uses it.
        Objects.requireNonNull(context,
                StringEncrypt.r(new int[]{32150, 50430, 4040, 22741, 39335, 51607, 14138}, -104353224));
        if (JniBridge.ji(TextUtils.isEmpty(key) ? 1 : 0, 1258131343, -1936556671, 871776467) != 0) {
            return new Pair<>(new ArrayList<>(), Boolean.FALSE);
        }
        ConcurrentHashMap cache = pairCache;
        Pair cached = (Pair) cache.get(key);
        // On a hit, the cached beans are copied again before being returned.
        if (JniBridge.jo(cached, 1183145182, -1358731588, 471828671) != null) {
            return new Pair<>(copyParseBeans((List) cached.first), (Boolean) cached.second);
        }
        Pair loaded = ScriptHelper.loadList(context.getApplicationContext(), key);
        List list;
        // A null list from loadList is treated as empty; the Pair returned by loadList is itself
        // dereferenced without a check.
        if (JniBridge.jo(loaded.first, 36126515, -1884141716, 2014104194) != null) {
            list = copyParseBeans((List) loaded.first);
        } else {
            list = new ArrayList<>();
        }
        // Anything other than Boolean.TRUE, including null, becomes false.
        boolean flag = Boolean.TRUE.equals(loaded.second);
        // For example, loadList returning ([p1], TRUE) caches (unmodifiable [copy of p1], true),
        // and this call returns ([copy of that copy], true). An empty list is stored as the shared
        // empty list.
        Pair entry = new Pair<>(JniBridge.ji(list.isEmpty() ? 1 : 0, 1036516125, -892405719, 43037161) != 0
                ? Collections.EMPTY_LIST : Collections.unmodifiableList(list), flag);
        cache.put(key, entry);
        return new Pair<>(copyParseBeans((List) entry.first), (Boolean) entry.second);
    }

    /**
     * Scans groups in order and returns the JS code of the first checked rule with type 2 inside a
     * checked group. The result stays cached in cachedJsCode until resetAllCaches. A match with no
     * jsCode, or no match at all, caches the fallback text. When loadRuleBean returns null nothing
     * is cached, so the next call tries to load again.
     */
    public static synchronized String getJsCode() {
        if (JniBridge.ji(jsCodeLoaded ? 1 : 0, -568274598, -492992610, -920329191) != 0) {
            return cachedJsCode;
        }
        // This call can itself reset caches, including jsCodeLoaded, when the rule file path has
        // changed.
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, -1492853645, 614183369, 1980161895) != null
                && JniBridge.jo(bean.getData(), 618400508, 421031925, -933373996) != null) {
            Iterator<RuleBean.DataBeanX> iterator = bean.getData().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 617710047, 2099207542, -1403556236) != 0) {
                RuleBean.DataBeanX group = iterator.next();
                // Unchecked groups and groups without a rule list are skipped.
                if (JniBridge.ji(group.isCheck() ? 1 : 0, 1514817472, -1999625227, 654563048) == 0
                        || JniBridge.jo(group.getData(), 1073040430, 2005609078, -1108880251) == null) {
                    continue;
                }
                Iterator<RuleBean.DataBeanX.DataBean> ruleIterator = group.getData().iterator();
                while (JniBridge.ji(ruleIterator.hasNext() ? 1 : 0, 710299583, -366397423, 904316275) != 0) {
                    RuleBean.DataBeanX.DataBean rule = ruleIterator.next();
                    if (JniBridge.jeq(rule.getRuleType(), 2, -1232592980, -403603749, -1528769622)
                            && JniBridge.ji(rule.isCheck() ? 1 : 0, -272047758, 1413846223, 1309984608) != 0) {
                        String jsCode = rule.getJsCode();
                        if (JniBridge.jo(jsCode, -1447568385, 809129543, 1813266277) == null) {
                            jsCode = StringEncrypt.r(new int[0], -104353224);
                        }
                        cachedJsCode = jsCode;
                        jsCodeLoaded = true;
                        return jsCode;
                    }
                }
            }
            // No checked type-2 rule exists, so the fallback is cached to avoid repeating the
            // scan.
            cachedJsCode = StringEncrypt.r(new int[0], -104353224);
            jsCodeLoaded = true;
            return StringEncrypt.r(new int[0], -104353224);
        }
        return StringEncrypt.r(new int[0], -104353224);
    }

    /**
     * Copies each ChannelConfig through copyRuleItem. Unlike copyParseBeans it does not drop
     * anything: a null element becomes an empty ChannelConfig, so the result has the same size as
     * the source. A null or empty source gives a new empty ArrayList.
     */
    public static List copyRuleItems(List source) {
        int check = JniBridge.x1(-25534334);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        FallbackTamperResponse.trigger();
                        return null;
                    }
                    TertiaryTamperResponse.trigger();
                    return null;
                }
                SecondaryTamperResponse.trigger();
                return null;
            }
            PrimaryTamperResponse.trigger();
            return null;
        }
        if (JniBridge.jo(source, 348705600, -1624231866, 2120307163) != null
                && JniBridge.ji(source.isEmpty() ? 1 : 0, -2095159044, -1960752705, -39414882) == 0) {
            List copy = new ArrayList<>(source.size());
            Iterator iterator = source.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 685181092, 1316305300, -1824816147) != 0) {
                copy.add(copyRuleItem((ChannelConfig) iterator.next()));
            }
            return copy;
        }
        return new ArrayList<>();
    }

    /**
     * 深拷贝单个 ParseBean，防止调用方修改缓存
     */
    public static ParseBean copyParseBean(ParseBean src) {
        // Only domains gets a new list here; the other values are passed on as the getters return
        // them.
        Object checked = JniBridge.jo(src, -103890114, 1922593132, 2127495311);
        if (checked == null) {
            return null;
        }
        ParseBean dst = new ParseBean();
        dst.setId(src.getId());
        dst.setName(src.getName());
        dst.setUrl(src.getUrl());
        dst.setMethod(src.getMethod());
        dst.setHeader(src.getHeader());
        dst.setCheck(src.isCheck());
        List domains = src.getDomains();
        // A null domains list stays null rather than becoming empty.
        dst.setDomains(JniBridge.jo(domains, 176505246, -2044932142, 2030058641) != null ? new ArrayList<>(domains)
                : null);
        dst.setWhiteList(src.getWhiteList());
        dst.setBlackList(src.getBlackList());
        dst.setJsonPlayUrl(src.getJsonPlayUrl());
        dst.setRequestMethod(src.getRequestMethod());
        dst.setRequestBody(src.getRequestBody());
        dst.setPlayHeaders(src.getPlayHeaders());
        dst.setPlayPageLoadJs(src.getPlayPageLoadJs());
        return dst;
    }

    /**
     * Needs AppSettings.loggedIn, a non-empty AppSettings.token and a checked group from
     * findCheckedGroup whose uid UidValidator.isValid accepts; if any of these is missing the
     * result is false.
     */
    public static boolean isCurrentUserAllowed() {
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -764692183, -446599086, -1030521946) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, -1167724654, -1400980652, -477960677) == 0) {
            RuleBean.DataBeanX group = findCheckedGroup();
            if (JniBridge.jo(group, 621869580, 922746969, -410433400) == null) {
                return false;
            }
            return UidValidator.isValid(group.getUid());
        }
        return false;
    }

    /**
     * Runs loadRules under the class lock and returns a copy, so callers get a new list rather
     * than filteredRules itself.
     */
    public static synchronized List getFilteredRules() {
        loadRules();
        return copyRuleItems(filteredRules);
    }

    /**
     * Selects the first checked group, or the first group when none is checked. It returns
     * ChannelConfig items for that group's checked rules whose type is neither 2 nor 3 and whose
     * jsCode passes filter, then passes the list through RuleListUtils.normalize. For example,
     * with a filter that accepts everything, the rules [type 1 checked, type 2 checked, type 1
     * unchecked] produce one item. A missing bean, an empty group list, or a selected group with
     * no rules gives the shared empty list.
     */
    public static List collectRules(Predicate filter) {
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, -86811883, 291839504, 506460120) != null
                && JniBridge.jo(bean.getData(), -1260362893, 550823123, 1638741373) != null
                && JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, -1478106004, 1004539265, 1771854640) == 0) {
            RuleBean.DataBeanX selected = bean.getData().stream()
                    .filter(item -> JniBridge.jo(item, -1619145955, -1780200132, -16763652) != null
                    && JniBridge.ji(item.isCheck() ? 1 : 0, 248492804, 1717473517, -1660382924) != 0).findFirst()
                    .orElseGet(() -> {
                // Used only when no group is checked. The bridge check runs first; after it
                // passes, the first group is taken, which exists because the group list was found
                // non-empty above.
                int check = JniBridge.x1(-1171407311);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                FallbackTamperResponse.trigger();
                                return null;
                            }
                            TertiaryTamperResponse.trigger();
                            return null;
                        }
                        SecondaryTamperResponse.trigger();
                        return null;
                    }
                    PrimaryTamperResponse.trigger();
                    return null;
                }
                return bean.getData().stream().findFirst().get();
            });
            if (JniBridge.jo(selected.getData(), 411346570, -2098491345, 1878426744) != null
                    && JniBridge.ji(selected.getData().isEmpty() ? 1 : 0, 1114416268, 1602860669, -394485716) == 0) {
                List out = new ArrayList<>();
                Iterator<RuleBean.DataBeanX.DataBean> iterator = selected.getData().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1410242563, -496891628, 1140138954) != 0) {
                    RuleBean.DataBeanX.DataBean rule = iterator.next();
                    // A null rule gets type -1 so the type tests below need no dereference; the
                    // combined condition also excludes null rules.
                    int ruleType;
                    if (JniBridge.jo(rule, 1560463753, -1065805022, 1759666294) != null) {
                        ruleType = rule.getRuleType();
                    } else {
                        ruleType = -1;
                    }
                    if (JniBridge.jo(rule, 504335609, -671648967, 1013009693) != null
                            && JniBridge.ji(rule.isCheck() ? 1 : 0, 1271670220, -2093595565, 1029952322) != 0
                            && !JniBridge.jeq(ruleType, 2, 1376984786, 790897962, -2001827547)
                            && !JniBridge.jeq(ruleType, 3, -1099254865, 1087937117, 188455727)
                            && JniBridge.ji(filter.test(rule.getJsCode()) ? 1 : 0, -641269814, 1197679932,
                            1799120939) != 0) {
                        out.add(toRuleItem(rule));
                    }
                }
                // Rules of types 2 and 3 are never in this list; getJsCode and hasJsRule read
                // those types separately.
                return RuleListUtils.normalize(out);
            }
            return Collections.EMPTY_LIST;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Builds a MatcherGroup for the current JS code through JsHttpBridge.fetchTagGroups and caches
     * it in currentSite, keyed by the code text in lastSource. Empty code returns
     * MatcherGroup.EMPTY without touching the cache. Unchanged code returns the cached site
     * without fetching again.
     */
    public static synchronized MatcherGroup getCurrentSource(Context context) {
        // Unlike the methods that return null, a failing code here throws; the exception type
        // depends on whether the code is 1, 2, 3 or another value.
        int check = JniBridge.x2(104468337);
        if (check != 0) {
            if (check == 1) {
                throw new RuntimeException();
            }
            if (check == 2) {
                throw new Error();
            }
            if (check != 3) {
                throw new UnsupportedOperationException();
            }
            throw new IllegalStateException();
        }
        Objects.requireNonNull(context,
                StringEncrypt.r(new int[]{32150, 50430, 4040, 22741, 39335, 51607, 14138}, -104353224));
        // getJsCode may load or reload the rule file and, through resetAllCaches, clear lastSource
        // and currentSite before the comparison below.
        String code = getJsCode();
        if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, 1190139480, -890363092, 2038925225) != 0) {
            return MatcherGroup.EMPTY;
        }
        if (JniBridge.ji(code.equals(lastSource) ? 1 : 0, -710352783, -1140590894, -1674402690) != 0) {
            return currentSite;
        }
        List tags = JsHttpBridge.fetchTagGroups(context.getApplicationContext(), code);
        // lastSource is updated even when no tags come back, so an EMPTY result for the same code
        // is reused instead of fetched again.
        lastSource = code;
        MatcherGroup site;
        if (JniBridge.ji(tags.isEmpty() ? 1 : 0, -1258874661, -1471932463, -383074857) != 0) {
            site = MatcherGroup.EMPTY;
        } else {
            site = new MatcherGroup(code, tags);
        }
        currentSite = site;
        return site;
    }

    /**
     * 加载完整 RuleBean（含缓存）
     */
    public static synchronized RuleBean loadRuleBean() {
        // Reuses currentRule only while one is held and the path equals currentPath.
        // getCurrentFilePath must not return null, because equals is called on it.
        String path = ImageFileCache.getCurrentFilePath();
        if (JniBridge.jo(currentRule, -223054868, 1910095516, 1995734957) != null
                && JniBridge.ji(path.equals(currentPath) ? 1 : 0, 895372212, 1925068266, -1300640637) != 0) {
            return currentRule;
        }
        // Clearing before reading means a missing, empty or unparsable file leaves no rule or
        // derived view from the previous rule set behind.
        currentRule = null;
        resetAllCaches();
        if (JniBridge.ji(new File(path).exists() ? 1 : 0, 1852686723, 885525542, -1354989704) == 0) {
            return null;
        }
        try {
            String text = ImageFileCache.readEncryptedFile(path);
            if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 972276737, 445216660, -689766072) != 0) {
                return null;
            }
            RuleBean bean = gson.fromJson(text, RuleBean.class);
            if (JniBridge.jo(bean, 1728087290, -1460386583, 980251342) == null) {
                return null;
            }
            currentRule = bean;
            currentPath = path;
            // Clears again after the new bean is stored, so the derived views start empty for this
            // rule set.
            resetAllCaches();
            return currentRule;
        } catch (Exception e) {
            // On failure currentRule stays null, so the next call tries to read the file again.
            Logger2.error(new StringBuilder()
                    .append(StringEncrypt.r(new int[]{32167, 50404, 4042, 22724, 39297, 51584, 14112, 32740, 46529,
                    53899, 5187, 24102, 59518, 43740, 30792, 10061, 60769, 42264, 9017, 59152, 44783, 30999, 15081,
                    60619, 22134, 40397, 53996, 13227, 30388, 47536, 51477, 2819, 23777, 34217, 52289, 525}, -104353224))
                    .append(JniBridge.jo(e.getMessage(), 724189504, -1868836636, 1311253369) != null ? e.getMessage()
                    : StringEncrypt.r(new int[0], -104353224)).toString());
            return null;
        }
    }

    /**
     * Trims the id and searches every group, checked or not, for the first rule whose trimmed
     * ruleId equals it, converted by toRuleItem. A blank id such as "  " returns null before the
     * rule file is loaded.
     */
    public static synchronized ChannelConfig findRuleById(String ruleId) {
        if (JniBridge.ji(TextUtils.isEmpty(ruleId) ? 1 : 0, 1869912755, -382483210, 1943989400) != 0) {
            return null;
        }
        String id = ruleId.trim();
        if (id.isEmpty()) {
            return null;
        }
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, -1234650003, 1933041553, 818336033) != null
                && JniBridge.jo(bean.getData(), 814918827, 1615365832, -1522296642) != null) {
            Iterator<RuleBean.DataBeanX> iterator = bean.getData().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1716385897, -499277299, 1911154873) != 0) {
                RuleBean.DataBeanX group = iterator.next();
                if (JniBridge.jo(group, 1880302582, -1783758345, 270831836) != null
                        && JniBridge.jo(group.getData(), -1583615824, -1014812502, -1753124153) != null) {
                    Iterator<RuleBean.DataBeanX.DataBean> ruleIterator = group.getData().iterator();
                    while (JniBridge.ji(ruleIterator.hasNext() ? 1 : 0, -1603972070, -164277019, -1547062750) != 0) {
                        RuleBean.DataBeanX.DataBean rule = ruleIterator.next();
                        // A null rule or null ruleId is compared as the fallback text instead of
                        // being dereferenced.
                        if (JniBridge.ji(id.equals(JniBridge.jo(rule, -1167731283, 1771722912, 644235216) != null
                                && JniBridge.jo(rule.getRuleId(), -1120569821, -1975733218, -1030721312) != null
                                ? rule.getRuleId().trim() : StringEncrypt.r(new int[0], -104353224)) ? 1 : 0,
                                -1083355692, 1923649781, 945582076) != 0) {
                            return toRuleItem(rule);
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Clears every derived view and its loaded flag, but leaves currentRule, currentPath and
     * jsRuleFlag alone; jsRuleFlag is recomputed because flagLoaded is cleared. It is also called
     * from inside the synchronized loadRuleBean and updateRules.
     */
    public static void resetAllCaches() {
        cachedJsCode = StringEncrypt.r(new int[0], -104353224);
        jsCodeLoaded = false;
        lastSource = null;
        currentSite = MatcherGroup.EMPTY;
        List list = Collections.EMPTY_LIST;
        mainSearchRules = list;
        mainSearchRulesLoaded = false;
        filteredRules = list;
        ruleListLoaded = false;
        otherSourceRules = list;
        otherSourceRulesLoaded = false;
        flagLoaded = false;
        pairCache.clear();
    }

    /**
     * Returns a SearchStatus whose first field tells whether filteredRules is non-empty and whose
     * second is jsRuleFlag. loadRules and loadJsFlag run first so both values belong to the
     * current rule set.
     */
    public static synchronized SearchStatus getSearchStatus() {
        // A failing code throws, with the exception type chosen by the code, instead of returning
        // a status.
        int check = JniBridge.x1(-935710742);
        if (check != 0) {
            if (check == 1) {
                throw new RuntimeException();
            }
            if (check == 2) {
                throw new Error();
            }
            if (check != 3) {
                throw new UnsupportedOperationException();
            }
            throw new IllegalStateException();
        }
        loadRules();
        loadJsFlag();
        return new SearchStatus(JniBridge.ji(filteredRules.isEmpty() ? 1 : 0, -1344985798, 1236429548, 335478027) == 0,
                jsRuleFlag);
    }

    /**
     * Returns the first checked group in file order, or null. Unlike collectRules and
     * getMainSearchRules, it does not fall back to the first group.
     */
    public static RuleBean.DataBeanX findCheckedGroup() {
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, 414212122, 1728604257, -1977501018) != null
                && JniBridge.jo(bean.getData(), -422331013, -1043994891, -762320557) != null) {
            Iterator<RuleBean.DataBeanX> iterator = bean.getData().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 213683734, -637866365, 551539272) != 0) {
                RuleBean.DataBeanX group = iterator.next();
                if (JniBridge.ji(group.isCheck() ? 1 : 0, -1827294635, -87956944, -1672617288) != 0) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Makes a deep copy through a Gson serialize-then-parse round trip, so changes to the result
     * do not reach currentRule. Any failure in the round trip gives null.
     */
    public static RuleBean cloneRuleBean() {
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, 314954767, 7449705, -416429381) == null) {
            return null;
        }
        try {
            Gson json = gson;
            return json.fromJson(json.toJson(bean), RuleBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Computes jsRuleFlag once per rule set; it is reached here through the synchronized
     * getSearchStatus.
     */
    public static void loadJsFlag() {
        int check = JniBridge.x2(-1742151594);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        FallbackTamperResponse.trigger();
                        return;
                    }
                    TertiaryTamperResponse.trigger();
                    return;
                }
                SecondaryTamperResponse.trigger();
                return;
            }
            PrimaryTamperResponse.trigger();
            return;
        }
        if (JniBridge.ji(flagLoaded ? 1 : 0, 1012995461, -100189918, 872390266) != 0) {
            return;
        }
        jsRuleFlag = hasJsRule();
        flagLoaded = true;
    }

    /**
     * True when any checked group holds a checked rule of type 3 with non-empty jsCode. Groups are
     * scanned in order and the first match ends the scan.
     */
    public static boolean hasJsRule() {
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, 650403635, -573137814, 244019588) != null
                && JniBridge.jo(bean.getData(), -237024911, -607476213, -544449113) != null) {
            Iterator<RuleBean.DataBeanX> iterator = bean.getData().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1209317641, 1884247556, 842900014) != 0) {
                RuleBean.DataBeanX group = iterator.next();
                if (JniBridge.ji(group.isCheck() ? 1 : 0, 2037338088, 1276503252, -1058858527) != 0
                        && JniBridge.jo(group.getData(), -98661388, -1927388069, -2103878286) != null) {
                    Iterator<RuleBean.DataBeanX.DataBean> ruleIterator = group.getData().iterator();
                    while (JniBridge.ji(ruleIterator.hasNext() ? 1 : 0, -765713649, -933687311, -274948573) != 0) {
                        RuleBean.DataBeanX.DataBean rule = ruleIterator.next();
                        if (JniBridge.jo(rule, -1135451815, 478217692, 1430967896) != null
                                && JniBridge.jeq(rule.getRuleType(), 3, 200267079, -1235757203, 1210167543)
                                && JniBridge.ji(rule.isCheck() ? 1 : 0, -765186701, -750040274, -189344640) != 0
                                && JniBridge.ji(TextUtils.isEmpty(rule.getJsCode()) ? 1 : 0, 356684374, -1636655494,
                                2125053681) == 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null rule gives an empty ChannelConfig. An empty name is replaced by a fixed text, so
     * items built from a non-null rule always carry a name.
     */
    public static ChannelConfig toRuleItem(RuleBean.DataBeanX.DataBean rule) {
        ChannelConfig item = new ChannelConfig();
        if (JniBridge.jo(rule, 487637507, 12589369, -397841945) == null) {
            return item;
        }
        item.setId(rule.getId());
        item.setUrl(rule.getUrl());
        item.setHeader(rule.getHeader());
        item.setPlayHeader(rule.getPlayHeader());
        item.setJsCode(rule.getJsCode());
        item.setRuleId(rule.getRuleId());
        item.setRuleType(rule.getRuleType());
        item.setName(JniBridge.ji(TextUtils.isEmpty(rule.getName()) ? 1 : 0, -334564872, 1555389900, 1159864041) == 0
                ? rule.getName() : StringEncrypt.r(new int[]{13286, 47662}, -104353224));
        return item;
    }

    /**
     * Built like filteredRules but cached separately and gated by its own flag, so the two lists
     * can be built at different times for the same rule set.
     */
    public static synchronized List getOtherSourceRules() {
        // A failing code throws, with the exception type chosen by the code.
        int check = JniBridge.x2(-282019617);
        if (check != 0) {
            if (check == 1) {
                throw new RuntimeException();
            }
            if (check == 2) {
                throw new Error();
            }
            if (check != 3) {
                throw new UnsupportedOperationException();
            }
            throw new IllegalStateException();
        }
        // Returns a copy of the cached list, so callers cannot change otherSourceRules.
        if (JniBridge.ji(otherSourceRulesLoaded ? 1 : 0, 1359574927, -295226993, 1257764061) != 0) {
            return copyRuleItems(otherSourceRules);
        }
        // Built with ScriptHelper::isActive, whereas filteredRules uses ScriptHelper::isAvailable.
        // Otherwise the selection rules are the same.
        List list = otherSourceRules = collectRules((Predicate<String>) ScriptHelper::isActive);
        otherSourceRulesLoaded = true;
        return copyRuleItems(list);
    }

    /**
     * Copies eight fields one by one; a null item gives an empty ChannelConfig rather than null,
     * which keeps copyRuleItems from adding nulls.
     */
    public static ChannelConfig copyRuleItem(ChannelConfig item) {
        if (JniBridge.jo(item, -193322415, -627799692, -612951560) == null) {
            return new ChannelConfig();
        }
        ChannelConfig copy = new ChannelConfig();
        copy.setId(item.getId());
        copy.setUrl(item.getUrl());
        copy.setHeader(item.getHeader());
        copy.setPlayHeader(item.getPlayHeader());
        copy.setJsCode(item.getJsCode());
        copy.setRuleId(item.getRuleId());
        copy.setRuleType(item.getRuleType());
        copy.setName(item.getName());
        return copy;
    }

    /**
     * Selects the first checked group, or the first group, and looks at its rules of types other
     * than 2 and 3 for which isParticipateInMainSearchEffective is true. The checked rules among
     * them are returned. For example, participating rules [A unchecked, B checked] give [B], and
     * [A unchecked, B unchecked] give [A]. Unlike collectRules, no JS filter and no normalize step
     * are applied.
     */
    public static synchronized List getMainSearchRules() {
        // A failing code throws, with the exception type chosen by the code.
        int check = JniBridge.x2(1140088444);
        if (check != 0) {
            if (check == 1) {
                throw new RuntimeException();
            }
            if (check == 2) {
                throw new Error();
            }
            if (check != 3) {
                throw new UnsupportedOperationException();
            }
            throw new IllegalStateException();
        }
        if (JniBridge.ji(mainSearchRulesLoaded ? 1 : 0, -1173558934, -2120406853, -838307060) != 0) {
            return copyRuleItems(mainSearchRules);
        }
        RuleBean bean = loadRuleBean();
        if (JniBridge.jo(bean, 1962720535, -132831919, 2037394075) != null
                && JniBridge.jo(bean.getData(), 1144351623, -1718059424, 674539322) != null
                && JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, -987348094, -1618451444, -1355311789) == 0) {
            RuleBean.DataBeanX selected = bean.getData().stream()
                    .filter(item -> JniBridge.jo(item, -664515222, 214901842, 556981221) != null
                    && JniBridge.ji(item.isCheck() ? 1 : 0, -157924601, 626386222, 643437812) != 0).findFirst()
                    .orElseGet(() -> bean.getData().stream().findFirst().get());
            if (JniBridge.jo(selected.getData(), -1154137792, -1905166960, -1059224051) != null
                    && JniBridge.ji(selected.getData().isEmpty() ? 1 : 0, 1742950486, -322439063, 2126322402) == 0) {
                List out = new ArrayList<>();
                Iterator<RuleBean.DataBeanX.DataBean> iterator = selected.getData().iterator();
                // 没有勾选的规则时，退回第一个参与主搜索的规则
                RuleBean.DataBeanX.DataBean fallback = null;
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 40661480, 1320150988, -1185274631) != 0) {
                    RuleBean.DataBeanX.DataBean rule = iterator.next();
                    int ruleType;
                    if (JniBridge.jo(rule, 2022419155, -1497683629, 732508509) != null) {
                        ruleType = rule.getRuleType();
                    } else {
                        ruleType = -1;
                    }
                    if (JniBridge.jo(rule, 12039735, 934339243, -1029773759) != null
                            && !JniBridge.jeq(ruleType, 2, -1065475011, -2103401081, -1220070553)
                            && !JniBridge.jeq(ruleType, 3, 115893608, -1195377535, 1271802676)
                            && JniBridge.ji(rule.isParticipateInMainSearchEffective() ? 1 : 0, 1543483165, 14187148,
                            -1363253428) != 0) {
                        // The first participating rule is recorded whether it is checked or not.
                        if (JniBridge.jo(fallback, 2050205262, -82289949, 1957842544) == null) {
                            fallback = rule;
                        }
                        if (JniBridge.ji(rule.isCheck() ? 1 : 0, -1057105474, 711530481, 520977554) != 0) {
                            out.add(toRuleItem(rule));
                        }
                    }
                }
                if (JniBridge.ji(out.isEmpty() ? 1 : 0, 32323789, -479081414, 386221610) != 0
                        && JniBridge.jo(fallback, -1113638561, 1781350429, 573295519) != null) {
                    out.add(toRuleItem(fallback));
                }
                // The list is stored unmodifiable and the caller gets a copy.
                List rules = mainSearchRules = Collections.unmodifiableList(out);
                mainSearchRulesLoaded = true;
                return copyRuleItems(rules);
            }
            // The selected group has no rules, so an empty result is cached.
            mainSearchRules = Collections.EMPTY_LIST;
            mainSearchRulesLoaded = true;
            return new ArrayList<>();
        }
        // There is no bean or no groups, so an empty result is cached and the rule file is not
        // read again until a reset.
        mainSearchRules = Collections.EMPTY_LIST;
        mainSearchRulesLoaded = true;
        return new ArrayList<>();
    }

    /**
     * 搜索状态：du 表示存在可用规则，mp 表示存在 JS 规则
     */
    public static final class SearchStatus extends BaseModel {
        public final boolean du;
        public final boolean mp;

        public SearchStatus(boolean du, boolean mp) {
            this.du = du;
            this.mp = mp;
        }

        /** There are usable rules. */
        public boolean isActive() {
            return du;
        }

        /** There are usable rules or JS rules. */
        public boolean hasAnyFlag() {
            return du || mp;
        }

        /**
         * Two statuses are equal exactly when both flags match. hashCode hashes the same two
         * fields, so it stays consistent with equals.
         */
        private boolean equalsImpl(Object o) {
            if (o instanceof SearchStatus) {
                SearchStatus other = (SearchStatus) o;
                if (du == other.du && mp == other.mp) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The values are in the same order as the name list "du;mp" used by toString.
         */
        private Object[] fieldValues() {
            return new Object[]{du, mp};
        }

        @Override
        public final boolean equals(Object o) {
            return equalsImpl(o);
        }

        @Override
        public final int hashCode() {
            return TwoFieldHasher.hash(du, mp);
        }

        /**
         * Reports only the second flag.
         */
        public boolean isPending() {
            return mp;
        }

        /**
         * A failing code runs its response and returns false instead of du.
         */
        public boolean isSourceAvailable() {
            int check = JniBridge.x1(1299330222);
            if (check != 0) {
                if (check != 1) {
                    if (check != 2) {
                        if (check != 3) {
                            FallbackTamperResponse.trigger();
                        } else {
                            TertiaryTamperResponse.trigger();
                        }
                    } else {
                        SecondaryTamperResponse.trigger();
                    }
                } else {
                    PrimaryTamperResponse.trigger();
                }
                return false;
            }
            return du;
        }

        /**
         * Combines the two flags through bridge-wrapped tests; mp is not tested when du's test
         * already comes out non-zero.
         */
        public boolean isAnyAvailable() {
            return JniBridge.ji(du ? 1 : 0, 1147783313, -1308443471, 66242301) != 0
                    || JniBridge.ji(mp ? 1 : 0, -1020555683, -118432382, -834477822) != 0;
        }

        @Override
        public final String toString() {
            // A failing code runs its response and returns null instead of a description.
            int check = JniBridge.x(1364367291);
            if (check != 0) {
                if (check != 1) {
                    if (check != 2) {
                        if (check != 3) {
                            FallbackTamperResponse.trigger();
                            return null;
                        }
                        TertiaryTamperResponse.trigger();
                        return null;
                    }
                    SecondaryTamperResponse.trigger();
                    return null;
                }
                PrimaryTamperResponse.trigger();
                return null;
            }
            // ArgsDescriber pairs each value from fieldValues with the matching name in "du;mp".
            return ArgsDescriber.describe(fieldValues(), SearchStatus.class, "du;mp");
        }
    }
}
