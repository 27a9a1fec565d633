/*
 * Keeps a process-wide hot-search list and its matching detail beans, refreshed by fetchResults
 * from a randomly chosen channel source and keyword. Each fetch takes a new id from
 * requestCounter; the page callback and clearIfCurrent check that id against the counter so that
 * only the latest fetch replaces or clears the cached lists. A successful parse stores
 * unmodifiable views through setItems and setBeans, then runs the single stored callback; failures
 * go through clearIfCurrent, which also runs the callback. Several methods first read a native
 * state value and return early when it is nonzero.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 热搜缓存工具类
 * 说明：
 * - 按配置源随机抓取一次热搜并缓存结果。
 * - 提供只读数据给调用方使用。
 */
public abstract class HotSearchCache {
    /**
     * One shared Gson instance, reused by parseSearch for every page.
     */
    public static final Gson gson = new Gson();
    /**
     * Shared Random used for both source and keyword selection in fetchResults.
     */
    public static final Random random = new Random();
    /**
     * Incremented once per fetchResults call; a callback whose captured id no longer matches the
     * current value is stale and must not touch the cache.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger();

    // 热搜详情集合
    public static volatile List beans = items = Collections.EMPTY_LIST;
    // 热搜结果集合
    public static volatile List items;
    /**
     * Single callback slot: setCallback overwrites any earlier callback, and runCallback invokes
     * whichever one is stored at that moment.
     */
    public static java.lang.Runnable pendingCallback;

    /**
     * 暂存回调：用于保存外部提供的回调引用。
     */
    public static void setCallback(java.lang.Runnable callback) {
        pendingCallback = callback;
    }

    /**
     * 执行回调：存在外部回调时调用它。
     */
    public static void runCallback() {
        // Reading the field once keeps the checked reference and the invoked reference identical
        // even if setCallback replaces it meanwhile.
        java.lang.Runnable callback = pendingCallback;
        if (JniBridge.jo(callback, 1235490851, -2046193234, 976501584) != null) {
            callback.run();
        }
    }

    /**
     * 获取当前热搜结果列表。
     */
    public static List getItems() {
        return items;
    }

    /**
     * 设置当前热搜结果列表。
     */
    public static void setItems(List hotSearchItems) {
        // Swaps the reference only; fetchResults passes an unmodifiable view so readers cannot
        // change the cached list.
        items = hotSearchItems;
    }

    /**
     * 设置当前热搜详情列表。
     */
    public static void setBeans(List hotSearchBeans) {
        beans = hotSearchBeans;
    }

    /**
     * 是否存在可用热搜结果。
     */
    public static boolean hasItems() {
        // 原生状态非 0 时走对应的处理分支
        int state = JniBridge.x(1842325910);
        // A nonzero native state routes to one of four handlers by value and reports no items,
        // whatever the cached list holds.
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return false;
        }
        return JniBridge.ji(items.isEmpty() ? 1 : 0, 1767800234, 347510301, -2005837462) == 0;
    }

    /**
     * 获取指定索引的热搜详情，索引越界时返回 null。
     */
    public static SearchContentBean.DataBean getBean(int index) {
        int state = JniBridge.x(-483969684);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return null;
        }
        // Reading beans once keeps the bounds check and the get on the same list even if another
        // thread swaps it in between.
        List currentBeans = beans;
        // Positions line up with items because parseSearch appends each item and its bean
        // together.
        return index >= 0 && JniBridge.jlt(index, currentBeans.size(), 1145268665, -174146793, 1145331827)
                ? (SearchContentBean.DataBean) currentBeans.get(index) : null;
    }

    /**
     * 清空热搜缓存
     */
    public static void clearCache() {
        int state = JniBridge.x1(544919373);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return;
        }
        // Both lists return to the shared empty list, matching their state when the class is
        // loaded.
        beans = items = Collections.EMPTY_LIST;
    }

    /**
     * 随机抓取一个源并缓存热搜结果
     */
    public static void fetchResults(Context context) {
        int state = JniBridge.x1(539979709);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return;
        }
        // Only the application context is captured for the callback, so no shorter-lived context
        // such as an Activity is kept alive by it.
        final Context appContext = context.getApplicationContext();
        // The id is taken before any early return, so even a fetch that fails at once makes older
        // in-flight fetches stale: starting fetch 3 makes fetch 2's later result stale.
        final int requestId = requestCounter.incrementAndGet();

        // 随机取一个源
        List sources = ChannelRegistry.getChannels();
        // With no configured sources the fetch ends here, clearing the cache if still current and
        // running the callback.
        if (JniBridge.ji(sources.isEmpty() ? 1 : 0, 1607706265, -1659378058, 928903730) != 0) {
            clearIfCurrent(requestId);
            return;
        }
        // Guarded by the empty check above, since nextInt requires a positive bound; each source
        // is equally likely.
        ChannelConfig config = (ChannelConfig) sources.get(random.nextInt(sources.size()));
        // 源地址为空时按失败处理
        if (JniBridge.ji(TextUtils.isEmpty(config.getSearchUrl()) ? 1 : 0, 1535765993, -1906105738, 544439618) != 0) {
            clearIfCurrent(requestId);
            return;
        }

        // 随机抽关键字
        List keywords = KeywordParser.parse(config.getSearchUrl());
        // Keywords come from the source's search URL; the empty-array StringEncrypt.r value is
        // used when there are none, so nextInt is reached only on the non-empty branch.
        String keyword = JniBridge.ji(keywords.isEmpty() ? 1 : 0, 1501658059, 987915450, -1761956436) != 0
                ? StringEncrypt.r(new int[0], -1030799847) : (String) keywords.get(random.nextInt(keywords.size()));
        // 获取抓取UA
        String userAgent = DeviceInfo.getUserAgent(appContext);
        // Results arrive through the PageCallback; the id checks inside it discard results from
        // fetches that are no longer the latest.
        SearchUtils.startSearch(appContext, config.getSearchUrl(), config, 1, ConstEncrypt.a(-524212793, 358127382), keyword,
                StringEncrypt.r(new int[0], -1030799847), null, userAgent, new ScriptHelper.PageCallback() {
            @Override
            public void onSuccess(boolean success, String pageHtml, String pageUrl) {
                // 判断返回是否属于当前请求。
                if (!JniBridge.jeq(requestId, getRequestCounter().get(), -475020690, 566046845, 931872974)) {
                    // A newer fetch owns the cache, so a stale result clears nothing and runs no
                    // callback.
                    return;
                }
                // 判断抓取是否成功。
                if (JniBridge.ji(success ? 1 : 0, 1943244481, 634027473, -1551875635) == 0) {
                    // A failed fetch, an empty page and an empty parse all go to retry, which
                    // clears and notifies rather than fetching again.
                    retry(requestId);
                    return;
                }

                // 判断页面内容是否为空。
                if (JniBridge.ji(TextUtils.isEmpty(pageHtml) ? 1 : 0, 1968317136, -73117655, 2070921252) != 0) {
                    retry(requestId);
                    return;
                }
                // 解析热搜结果并校验数据有效性。
                SearchResult parsed = parseResult(appContext, pageHtml);
                // 判断返回是否属于当前请求。
                if (!JniBridge.jeq(requestId, getRequestCounter().get(), -293325929, -782994268, -901122578)) {
                    // Checked again after parsing because a newer fetch may have started while
                    // this page was being parsed.
                    return;
                }
                // 判断当前解析是否为空。
                if (JniBridge.ji(SearchResult.getItems(parsed).isEmpty() ? 1 : 0, 394238858, -1605194403, 1119126538)
                        != 0) {
                    retry(requestId);
                    return;
                }
                // 更新热搜缓存并通知回调。
                setItems(Collections.unmodifiableList(SearchResult.getItems(parsed)));
                setBeans(Collections.unmodifiableList(SearchResult.getBeans(parsed)));
                invokeCallback();
            }

            @Override
            public void onFail(String errorText) {
                // Errors are handled like an empty result; errorText is not used.
                retry(requestId);
            }
        });
    }

    /**
     * 执行回调
     */
    public static void invokeCallback() {
        runCallback();
    }

    /**
     * 失败后按请求清理并回调
     */
    public static void retry(int requestId) {
        // No new request is made; this only clears the cache when requestId is current and then
        // runs the callback.
        clearIfCurrent(requestId);
    }

    /**
     * 当前请求仍然有效时清空缓存，随后执行回调。
     */
    public static void clearIfCurrent(int requestId) {
        int state = JniBridge.x1(-1429346833);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return;
        }
        // Only the latest request may clear, so a late failure from an old fetch cannot wipe
        // results stored by a newer one.
        if (JniBridge.jeq(requestId, requestCounter.get(), 2035387164, 709015493, -1500869116)) {
            clearCache();
        }
        // The callback runs whether or not the cache was cleared, so listeners are also notified
        // of stale failures.
        runCallback();
    }

    /**
     * 获取请求计数器。
     */
    public static AtomicInteger getRequestCounter() {
        return requestCounter;
    }

    /**
     * 根据排名取颜色并格式化为字符串
     */
    public static String formatRankLabel(Context context, int rank) {
        // Picks hot_search_rank_1, _2 or _3 through the three rank checks and dark_gray3
        // otherwise; parseSearch passes the count of items already added, so its first kept title
        // passes 0, the second 1.
        int state = JniBridge.x1(1841189988);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                OtherStateHandler.handle();
            }
            return null;
        }
        // 根据排名选择颜色
        int rankColor = JniBridge.ji(rank, -1839281953, 1260111327, 752664541) == 0
                ? ContextCompat.getColor(context, com.video.R.color.hot_search_rank_1)
                : JniBridge.jeq(rank, 1, -595221224, -745701668, -91133671)
                ? ContextCompat.getColor(context, com.video.R.color.hot_search_rank_2)
                : JniBridge.jeq(rank, 2, 1922788804, 1200115627, -1064660814)
                ? ContextCompat.getColor(context, com.video.R.color.hot_search_rank_3)
                : ContextCompat.getColor(context, com.video.R.color.dark_gray3);

        // The chosen color is passed through JniBridge.l with a ConstEncrypt.a value and the
        // result is formatted by a StringEncrypt.r template.
        String label = String.format(StringEncrypt.r(new int[]{9863, 40933, 21703, 966, 49867}, -1030799847),
                Integer.valueOf(JniBridge.l(ConstEncrypt.a(1978171439, -2138125043), rankColor)));

        return label;
    }

    /**
     * 解析页面内容并构建热搜结构。
     */
    public static SearchResult parseResult(Context context, String pageHtml) {
        return parseSearch(context, pageHtml);
    }

    /**
     * 解析当前页面内容并构建热搜结构。
     */
    public static SearchResult parseSearch(Context context, String pageHtml) {
        List parsedItems = new ArrayList();
        List parsedBeans = new ArrayList();
        try {
            // The page text is parsed as JSON into SearchContentBean; malformed text throws and
            // lands in the catch below.
            com.video.base.SearchContentBean searchBean = gson.fromJson(pageHtml, com.video.base.SearchContentBean.class);
            // 判断搜索结果对象及其数据是否为空。
            if (JniBridge.jo(searchBean, -2139412404, -1815347012, -433153491) == null
                    || JniBridge.jo(searchBean.getData(), -334630433, -387490447, -244113805) == null) {
                // A missing bean or data list yields an empty result, which the fetch callback
                // treats as a failure.
                return new SearchResult(parsedItems, parsedBeans);
            }
            Iterator<SearchContentBean.DataBean> iterator = searchBean.getData().iterator();
            // rank advances only for kept entries, so indexes stay consecutive: titles A, blank, B
            // get 1 and 2.
            int rank = 1;
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -2109454444, -104149938, -1911080697) != 0) {
                com.video.base.SearchContentBean.DataBean dataBean = iterator.next();
                // 判断热搜条目是否为空。
                if (JniBridge.jo(dataBean, -1435382929, -45420314, -1566406316) == null) {
                    continue;
                }
                String title = dataBean.getTitle();
                // 判断热搜标题是否为空。
                if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -1142290416, 31271393, 1336841004) != 0) {
                    continue;
                }
                ApiResponse3.Item item = new ApiResponse3.Item();
                item.setIndex(rank++);
                // The title is trimmed for display, while the bean is stored as received.
                item.setVideoName(title.trim());
                item.setColor(formatRankLabel(context, parsedItems.size()));
                parsedItems.add(item);
                // Item and bean are appended together so position i in both lists describes the
                // same entry, which getBean relies on.
                parsedBeans.add(dataBean);
                // 判断热搜结果数量已达到上限。
                if (!JniBridge.jlt(parsedItems.size(), ConstEncrypt.a(-750943831, 648295288), -641532086, 380383822,
                        989298649)) {
                    // Stops once the size check against the ConstEncrypt.a limit fails, capping
                    // how many entries get cached.
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception discards partial results so callers never receive a half-built list.
            parsedItems.clear();
            parsedBeans.clear();
        }
        return new SearchResult(parsedItems, parsedBeans);
    }

    /**
     * Pairs the display items with their source beans in matching order; equals and hashCode cover
     * both lists.
     */
    public static final class SearchResult extends BaseModel {
        public final List items;
        public final List beans;

        public SearchResult(List resultItems, List resultBeans) {
            this.items = resultItems;
            this.beans = resultBeans;
        }

        private boolean fieldsEqual(Object o) {
            if (o instanceof SearchResult) {
                SearchResult other = (SearchResult) o;
                if (Objects.equals(items, other.items) && Objects.equals(beans, other.beans)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] fieldValues() {
            return new Object[]{items, beans};
        }

        /**
         * Static accessors that the fetch callback uses to read a parsed result's lists.
         */
        public static List getItems(SearchResult result) {
            return result.items;
        }

        public static List getBeans(SearchResult result) {
            return result.beans;
        }

        @Override
        public final boolean equals(Object o) {
            return fieldsEqual(o);
        }

        @Override
        public final int hashCode() {
            // Hashes the same two lists that fieldsEqual compares.
            return TwoFieldHasher.hash(items, beans);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(fieldValues(), SearchResult.class, "du;mp");
        }
    }
}
