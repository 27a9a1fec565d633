/*
 * Preloads home-screen poster images. Each entry point takes a raw JSON response and parses it on
 * a background thread into poster URLs. Most paths tag each URL with a layout slot; banners
 * produce a plain URL array. The URLs are then handed to Glide on the main thread so the images
 * are in its cache before they are shown. A shared generation counter is read when a job is queued
 * and compared again before parsing and while preloading, so bumpGeneration makes earlier jobs
 * stop at their next check. Several steps first read JniBridge state values and route nonzero ones
 * to trigger handlers instead of continuing.
 */
package com.video.utils;

import android.AsyncTaskRunner;
import android.HeaderLayoutHelper;
import android.ItemDescriber;
import android.EmbedUtils;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.BannerBean;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * home 数据包海报预加载：后台解析各接口 JSON，收集海报地址后交给 Glide 预加载。
 * <p>
 * 版本号自增作废在途任务。
 * <p>
 * 列表解析异常一律返回 null：预热只是优化。
 */
public abstract class PosterUtils {

    /**
     * Single Gson instance shared by every parser; Gson is thread-safe, so concurrent background
     * parses can use it without locking.
     */
    public static final Gson gson = new Gson();

    // 自增后，旧任务校验不等即放弃。
    public static final AtomicInteger generation = new AtomicInteger();

    /** 版本号 +1，作废所有在途预热任务。 */
    public static void bumpGeneration() {
        generation.incrementAndGet();
    }

    // ==================== home 各接口后台预热 ====================

    public static void loadHomeCategories(String json) {
        // TextUtils.isEmpty covers both null and zero-length input, so no task is queued for
        // either.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1867454043, -1901417183, 343673255) != 0) {
            return;
        }
        // Snapshot taken on the caller's thread at queue time; every later check compares against
        // it, so a bump between queueing and running makes the task do nothing.
        final int generation0 = generation.get();
        // Same flow as loadAsync with parseHomeCategories as the fetcher: parse off the main
        // thread, then preload only a non-null, non-empty list.
        AsyncTaskRunner.executeBackground(() -> {
            if (JniBridge.jeq(generation0, generation.get(), 1056020307, -1535874921, 1864125721)) {
                List<PosterItem> items = parseHomeCategories(json);
                if (JniBridge.jo(items, 736389060, 1760669773, -1232313004) != null
                        && JniBridge.ji(items.isEmpty() ? 1 : 0, -1188211663, -258718927, -1138711075) == 0) {
                    // preloadImages checks the generation again on the main thread, since another
                    // bump can land between parsing and the post.
                    preloadImages(generation0, items);
                }
            }
        });
    }

    public static void loadFilmSchedule(String json) {
        // Goes through the shared loadAsync path; parseFilmSchedule picks one day and returns its
        // covers.
        loadAsync(json, PosterUtils::parseFilmSchedule);
    }

    public static void loadSearchRank(String json, int model) {
        // This lambda runs on the background thread inside loadAsync, so both the state check and
        // the parse happen off the main thread.
        loadAsync(json, j -> {
            // 完整性校验未通过时交由对应处理器
            int state = JniBridge.x(-2237534);
            // Any nonzero state calls one of four trigger handlers and returns null, which
            // loadAsync treats as nothing to preload.
            if (state != 0) {
                if (state == 1) {
                    RuntimeThrower.trigger();
                } else if (state == 2) {
                    UnsupportedHelper.trigger();
                } else if (state == 3) {
                    NonInstantiable.trigger();
                } else {
                    StateTwoHandler.trigger();
                }
                return null;
            }
            // model is captured by the lambda and decides both the slot and which poster URL
            // ItemDescriber returns for each row.
            return parseSearchRank(j, model);
        });
    }

    public static void preloadBanner(String json) {
        // Banners yield a plain URL array rather than PosterItems, so they take their own path
        // ending in preloadUrls, where one set of request options serves all images.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1405345318, -1803856286, 841038489) != 0) {
            return;
        }
        final int generation0 = generation.get();
        AsyncTaskRunner.executeBackground(() -> {
            if (JniBridge.jeq(generation0, generation.get(), 2105674298, 2102987932, -180177797)) {
                // Returns null instead of an empty array when nothing usable is found.
                String[] urls = parseBannerPosters(json);
                if (JniBridge.jo(urls, -282314282, -924855849, -764781860) != null
                        && JniBridge.ji(urls.length, -1932752515, -423457300, -1617447348) != 0) {
                    preloadUrls(generation0, urls);
                }
            }
        });
    }

    /**
     * Called on a background thread; a null or empty result means no preload.
     */
    public interface ListFetcher {
        List<PosterItem> fetch(String json);
    }

    /**
     * Shared queueing path: empty JSON returns at once, otherwise the generation is snapshotted
     * here and the fetcher runs on a background thread.
     */
    public static void loadAsync(final String json, final ListFetcher fetcher) {
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1208507794, 1092441620, -57886373) != 0) {
            return;
        }
        final int generation0 = generation.get();
        AsyncTaskRunner.executeBackground(() -> {
            // 后台任务内再次校验：入队后版本号已推进则放弃。
            if (JniBridge.jeq(generation0, generation.get(), -1417726448, -1481494914, -111891789)) {
                List<PosterItem> items = fetcher.fetch(json);
                if (JniBridge.jo(items, 549426831, 1210077715, -1660520895) != null
                        && JniBridge.ji(items.isEmpty() ? 1 : 0, -1048512476, 445847128, 780819617) == 0) {
                    preloadImages(generation0, items);
                }
            }
        });
    }

    // ==================== 后台 JSON 解析（异常→null，跳过预热） ====================

    public static List<PosterItem> parseHomeCategories(final String json) {
        try {
            // Malformed JSON makes Gson throw, and the catch below turns that into a null result.
            FilmHomeCategoriesBean bean = gson.fromJson(json, FilmHomeCategoriesBean.class);
            List<FilmHomeCategoriesBean.CategoryBean> categories;
            if (JniBridge.jo(bean, 1871727085, -1281531279, 697604417) != null) {
                categories = bean.getCategories();
            } else {
                categories = null;
            }
            if (JniBridge.jo(categories, 1726675944, 1016803645, -1343719416) != null
                    && JniBridge.ji(categories.isEmpty() ? 1 : 0, -188288500, -176977668, -198391763) == 0) {
                // The ConstEncrypt value only sets the initial capacity; it does not limit how
                // many items are added.
                List<PosterItem> items = new ArrayList<>(ConstEncrypt.decrypt(-724814072, 559252954));
                // seen is shared across all categories, so a movie that appears in two categories
                // is preloaded once, under the slot of its first appearance.
                final Set<String> seen = new LinkedHashSet<>();
                // remaining is a poster budget for the whole response; horizontal and vertical
                // categories spend one per URL actually added.
                int remaining = ConstEncrypt.decrypt(-1905885170, 2080322268);
                Iterator<FilmHomeCategoriesBean.CategoryBean> iterator = categories.iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1620507983, -236021633, 1692522477) != 0) {
                    FilmHomeCategoriesBean.CategoryBean category = iterator.next();
                    // The budget is tested only before each category and each movie, so a mixed
                    // block entered with 1 left still adds up to three posters and leaves
                    // remaining at -2, which stops the loop at the next category.
                    if (remaining <= 0) {
                        break;
                    }
                    if (JniBridge.jo(category, 2121000810, 701511960, -1574802257) == null) {
                        continue;
                    }
                    final List<FilmBean.DataBean> movies = category.getItems();
                    if (JniBridge.jo(movies, -1362773002, -1292647850, -374355075) == null
                            || JniBridge.ji(movies.isEmpty() ? 1 : 0, 731954900, -1042106193, 534492326) != 0) {
                        continue;
                    }
                    // Mixed is tested before horizontal, so a category flagged as both is laid out
                    // as mixed.
                    if (JniBridge.ji(category.isMixed() ? 1 : 0, -551146388, 365721830, 1064560215) != 0) {
                        // 混合栏目：一竖两横，固定占用三个名额。
                        if (!JniBridge.jge(movies.size(), 3, -530145341, -692734441, -1018520823)) {
                            // Mixed categories failing the size test against 3 are skipped whole
                            // and spend nothing from the budget.
                            continue;
                        }
                        addItem(items, seen, movies.get(0), HomePosterSize.Slot.MIXED_VERTICAL);
                        addItem(items, seen, movies.get(1), HomePosterSize.Slot.MIXED_HORIZONTAL);
                        addItem(items, seen, movies.get(2), HomePosterSize.Slot.MIXED_HORIZONTAL);
                        // Three are spent even when addItem rejected some as blank or already
                        // seen, unlike the per-movie decrement in the other layouts.
                        remaining -= 3;
                        continue;
                    }
                    if (JniBridge.ji(category.isHorizontal() ? 1 : 0, 87651199, -1398843985, 1547670541) != 0) {
                        Iterator<FilmBean.DataBean> movieIterator = movies.iterator();
                        while (JniBridge.ji(movieIterator.hasNext() ? 1 : 0, -183912001, 742169896, 749508170) != 0) {
                            FilmBean.DataBean movie = movieIterator.next();
                            if (remaining <= 0) {
                                break;
                            }
                            if (JniBridge.ji(addItem(items, seen, movie, HomePosterSize.Slot.HORIZONTAL_GRID_2) ? 1 : 0,
                                    -661669781, 701525068, 80111354) != 0) {
                                remaining--;
                            }
                        }
                        continue;
                    }
                    // Categories that are neither mixed nor horizontal fall through to the
                    // three-column vertical slot.
                    Iterator<FilmBean.DataBean> movieIterator = movies.iterator();
                    while (JniBridge.ji(movieIterator.hasNext() ? 1 : 0, -968951512, 1013745153, 265014772) != 0) {
                        FilmBean.DataBean movie = movieIterator.next();
                        if (remaining <= 0) {
                            break;
                        }
                        if (JniBridge.ji(addItem(items, seen, movie, HomePosterSize.Slot.VERTICAL_GRID_3) ? 1 : 0,
                                462246744, -220203842, 483071291) != 0) {
                            remaining--;
                        }
                    }
                }
                // If every cover was blank or duplicate, this returns null rather than an empty
                // list, matching the callers' skip rule.
                if (JniBridge.ji(items.isEmpty() ? 1 : 0, 245188060, 161430211, -224670270) != 0) {
                    return null;
                }
                return items;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<PosterItem> parseFilmSchedule(final String json) {
        try {
            // Schedule data uses the same bean type as home categories and is read through
            // getFilmSchedule.
            FilmHomeCategoriesBean bean = gson.fromJson(json, FilmHomeCategoriesBean.class);
            List<FilmHomeCategoriesBean.FilmScheduleDay> days;
            if (JniBridge.jo(bean, 2019348365, 1002031381, -1233341371) != null) {
                days = bean.getFilmSchedule();
            } else {
                days = null;
            }
            if (JniBridge.jo(days, -543945056, -1093158328, -1797650891) != null
                    && JniBridge.ji(days.isEmpty() ? 1 : 0, 468467143, -1006382786, 712400420) == 0) {
                // A null day can still come back here, because the last pass of pickScheduleDay
                // returns the first element even when that element is null.
                FilmHomeCategoriesBean.FilmScheduleDay day = pickScheduleDay(days);
                if (JniBridge.jo(day, -31236200, -724150355, -546522392) == null) {
                    return null;
                }
                final List<FilmHomeCategoriesBean.FilmScheduleItem> movies = day.getItems();
                if (JniBridge.jo(movies, -545195273, 1336638205, 1706177239) != null
                        && JniBridge.ji(movies.isEmpty() ? 1 : 0, 690893993, 1235206414, -1792522374) == 0) {
                    final List<PosterItem> items = new ArrayList<>(ConstEncrypt.decrypt(835943208, -1001731587));
                    final Set<String> seen = new LinkedHashSet<>();
                    Iterator<FilmHomeCategoriesBean.FilmScheduleItem> iterator = movies.iterator();
                    while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 239209209, -1218779101, 1283543047) != 0) {
                        FilmHomeCategoriesBean.FilmScheduleItem movie = iterator.next();
                        // The limit comes from ConstEncrypt and is checked before each movie, so
                        // the list stops growing once it reaches that size.
                        if (!JniBridge.jlt(items.size(), ConstEncrypt.decrypt(274001358, -439525605), -1278628134,
                                407521972, 1578784435)) {
                            break;
                        }
                        if (JniBridge.jo(movie, -1688010559, -693781609, -1201731189) == null) {
                            continue;
                        }
                        // Schedule items carry a single cover, so no horizontal or vertical choice
                        // is made and every entry gets the strip slot.
                        final String url = trimOrNull(movie.getCover());
                        if (JniBridge.jo(url, 1051882451, 790079895, -465803111) != null
                                && JniBridge.ji(seen.add(url) ? 1 : 0, 1912116531, -425984827, 1660607275) != 0) {
                            items.add(new PosterItem(url, HomePosterSize.Slot.STRIP_VERTICAL));
                        }
                    }
                    if (JniBridge.ji(items.isEmpty() ? 1 : 0, 1623398132, 1755598057, -33625920) != 0) {
                        return null;
                    }
                    return items;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static List<PosterItem> parseSearchRank(final String json, final int model) {
        try {
            SearchRankBean bean = gson.fromJson(json, SearchRankBean.class);
            List<SearchRankBean.SearchRankItem> rows;
            if (JniBridge.jo(bean, -219943887, -1821120475, -1811302711) != null) {
                rows = bean.getData();
            } else {
                rows = null;
            }
            if (JniBridge.jo(rows, 1698653089, 1978054231, -448764117) != null
                    && JniBridge.ji(rows.isEmpty() ? 1 : 0, -1645668658, 1518462518, 854671909) == 0) {
                // One slot covers the whole ranking, chosen once from the model.
                final HomePosterSize.Slot slot = slotFor(model);
                final List<PosterItem> items = new ArrayList<>(ConstEncrypt.decrypt(-136509191, 38058530));
                final Set<String> seen = new LinkedHashSet<>();
                // cap is the smaller of the ConstEncrypt limit and the row count. The loop ends
                // when rows run out or cap distinct URLs are collected; blank or duplicate URLs do
                // not count toward cap.
                final int cap = Math.min(ConstEncrypt.decrypt(1726725718, -1821242227), rows.size());
                for (int i = 0; !JniBridge.jge(i, rows.size(), -1914013604, -767502195, -1439493620)
                        && !JniBridge.jge(items.size(), cap, 2124208902, -885362199, 1077876786); i++) {
                    SearchRankBean.SearchRankItem row = rows.get(i);
                    if (JniBridge.jo(row, -275116695, -773919771, -874687407) != null) {
                        final String url = trimOrNull(ItemDescriber.gridPosterUrl(row, model));
                        if (JniBridge.jo(url, 453928863, 568473951, -814355427) != null
                                && JniBridge.ji(seen.add(url) ? 1 : 0, -509182430, -2056075874, -1857222303) != 0) {
                            items.add(new PosterItem(url, slot));
                        }
                    }
                }
                if (JniBridge.ji(items.isEmpty() ? 1 : 0, -255054787, -2068874005, -2114264565) != 0) {
                    return null;
                }
                return items;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String[] parseBannerPosters(final String json) {
        try {
            BannerBean bean = gson.fromJson(json, BannerBean.class);
            List<BannerBean.DataBean> data;
            if (JniBridge.jo(bean, -680937429, 1965537795, 1473753333) != null) {
                data = bean.getData();
            } else {
                data = null;
            }
            if (JniBridge.jo(data, 305210594, -1555847559, 1156264006) != null
                    && JniBridge.ji(data.isEmpty() ? 1 : 0, 243887119, -2122313586, 2056310364) == 0) {
                // Banners contribute at most two URLs: the first two usable poster images, in list
                // order. For example, posters ["a", " b ", "c"] yield ["a", "b"].
                return collectStrings(2, data.size(), i -> {
                    BannerBean.DataBean banner = data.get(i);
                    if (JniBridge.jo(banner, 84142098, 470475493, -326059990) != null) {
                        // A null banner entry yields null, which collectStrings skips without
                        // using up a place.
                        return banner.getPoster_image();
                    }
                    return null;
                });
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // 排期页固定竖条，其余按模型类型选竖版三列或横版两列。
    public static HomePosterSize.Slot slotFor(int model) {
        // Model 3 is tested first, so it always gets the strip slot whatever EmbedUtils.isMultiColumn says
        // about it.
        if (JniBridge.jeq(model, 3, -897530575, 263128825, 817262869)) {
            return HomePosterSize.Slot.STRIP_VERTICAL;
        }
        // For any other model, EmbedUtils.isMultiColumn chooses between the three-column vertical
        // slot and the two-column horizontal slot.
        if (JniBridge.ji(EmbedUtils.isMultiColumn(model) ? 1 : 0, -162165311, -609777379, -664029695) != 0) {
            return HomePosterSize.Slot.VERTICAL_GRID_3;
        }
        return HomePosterSize.Slot.HORIZONTAL_GRID_2;
    }

    // 优先今天，其次第一个有节目的日子，最后取第一天。
    public static FilmHomeCategoriesBean.FilmScheduleDay pickScheduleDay(
            List<FilmHomeCategoriesBean.FilmScheduleDay> days) {
        // Computed once per call and compared with each day's date by String.equals, so its format
        // must match the dates in the response exactly.
        String today = todayDate();
        Iterator<FilmHomeCategoriesBean.FilmScheduleDay> iterator = days.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -853708559, 1295624482, 1975347982) != 0) {
            FilmHomeCategoriesBean.FilmScheduleDay day = iterator.next();
            if (JniBridge.jo(day, -1662563670, 738242861, 1165904218) != null
                    && JniBridge.ji(today.equals(day.getDate()) ? 1 : 0, -441785873, 1133721313, 1403020755) != 0) {
                return day;
            }
        }
        // Second pass, used only when no day matches today: take the first day that has a
        // non-empty item list.
        Iterator<FilmHomeCategoriesBean.FilmScheduleDay> iterator1 = days.iterator();
        while (JniBridge.ji(iterator1.hasNext() ? 1 : 0, 381838919, -213784433, 270154773) != 0) {
            FilmHomeCategoriesBean.FilmScheduleDay day = iterator1.next();
            if (JniBridge.jo(day, 579918416, 311206242, -981087761) != null
                    && JniBridge.jo(day.getItems(), -1639064480, 1420159159, 1064404490) != null
                    && JniBridge.ji(day.getItems().isEmpty() ? 1 : 0, -1778037216, -1148554552, -669610443) == 0) {
                return day;
            }
        }
        // Last resort returns the first element as it is, even if it is null or has no items; null
        // is returned only for an empty list.
        Iterator<FilmHomeCategoriesBean.FilmScheduleDay> iterator2 = days.iterator();
        if (JniBridge.ji(iterator2.hasNext() ? 1 : 0, 1308899995, -1742911636, 595644202) != 0) {
            return iterator2.next();
        }
        return null;
    }

    public static String todayDate() {
        // Three format arguments, in order: the year, the month value produced by JniBridge.f, and
        // the day of month.
        Object[] args = new Object[3];
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device locale is, so the result stays
        // comparable with the response's dates.
        Locale locale = Locale.US;
        String format = StringEncrypt.decrypt(new int[]{35875, 13650, 65121, 43318, 26652, 14393, 50829, 36419,
                17471, 9010, 58823, 44928, 6622, 23343}, -1496133993);
        args[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), unlike YEAR and DAY_OF_MONTH.
        args[1] = JniBridge.f(calendar.get(Calendar.MONTH), 1);
        args[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format(locale, format, args);
    }

    // ==================== Glide 预加载 ====================

    public static Context getAppContext() {
        Context app = YcApp.appContext;
        // A missing static context is passed on as null, and both preload paths then return
        // without doing anything.
        if (JniBridge.jo(app, 276695851, -1355440116, 1255283194) != null) {
            // The application context keeps Glide's request manager at application scope rather
            // than tying it to an activity that may be gone by the time the post runs.
            return app.getApplicationContext();
        }
        return null;
    }

    public static void preloadImages(final int generation0, final List<PosterItem> items) {
        // This first check runs on the calling thread, which is the background task in the load
        // paths.
        int state = JniBridge.x(-452142413);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                UnsupportedHelper.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        // Glide requests are started on the main thread, and the list is read only there after the
        // post.
        AsyncTaskRunner.postToMain(() -> {
            int state2 = JniBridge.x2(981621025);
            if (state2 != 0) {
                if (state2 == 1) {
                    RuntimeThrower.trigger();
                } else if (state2 == 2) {
                    UnsupportedHelper.trigger();
                } else if (state2 == 3) {
                    NonInstantiable.trigger();
                } else {
                    StateTwoHandler.trigger();
                }
                return;
            }
            // The generation is compared again because bumps can happen while this runnable waits
            // in the main queue.
            Context context = getAppContext();
            if (JniBridge.jo(context, 1492126698, -1636493388, 857517699) == null
                    || !JniBridge.jeq(generation0, generation.get(), 1275578281, -1722605784, 550333020)) {
                return;
            }
            RequestManager manager = Glide.with(context);
            Iterator<PosterItem> iterator = items.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1031127317, -52173924, -873435222) != 0) {
                PosterItem item = iterator.next();
                // Checked again for each item, so a bump during the loop skips the remaining
                // items; requests already started are not cancelled here.
                if (!JniBridge.jeq(generation0, generation.get(), 42179260, -1030352139, 898382484)) {
                    return;
                }
                if (JniBridge.ji(ImageLoader.isBlank(item.url) ? 1 : 0, -81880653, 1372415162, 1598705620) != 0) {
                    continue;
                }
                try {
                    // Options come from HomePosterSize per slot, so horizontal and vertical
                    // posters are requested with the settings of their own layout.
                    RequestOptions options = HomePosterSize.requestOptionsFor(context, item.slot);
                    // preload() only fills Glide's caches; no view or target is involved.
                    manager.load(item.url).apply(options).preload();
                } catch (Exception ignored) {
                    // 单张失败忽略，不影响其余预加载。
                }
            }
        });
    }

    public static void preloadUrls(final int generation0, final String[] urls) {
        int state = JniBridge.x(1373427652);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                UnsupportedHelper.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        // The context and options are obtained on the calling thread before the post, and the
        // lambda captures both.
        Context context = getAppContext();
        if (JniBridge.jo(context, 1144336086, -1136722202, 227697389) == null) {
            return;
        }
        // One RequestOptions from HeaderLayoutHelper is used for every banner URL.
        final RequestOptions options = HeaderLayoutHelper.buildRequestOptions(context);
        AsyncTaskRunner.postToMain(() -> {
            int state1 = JniBridge.x1(-1397522194);
            if (state1 != 0) {
                if (state1 == 1) {
                    RuntimeThrower.trigger();
                } else if (state1 == 2) {
                    UnsupportedHelper.trigger();
                } else if (state1 == 3) {
                    NonInstantiable.trigger();
                } else {
                    StateTwoHandler.trigger();
                }
                return;
            }
            // preloadAll performs the generation check itself.
            preloadAll(generation0, context, urls, options);
        });
    }

    public static void preloadAll(final int generation0, final Context context, final String[] urls,
                                  final RequestOptions options) {
        // The generation is checked only once, before the loop, so unlike preloadImages a bump
        // during the loop does not stop it.
        if (!JniBridge.jeq(generation0, generation.get(), -1695358533, -605330196, -1266665590)) {
            return;
        }
        RequestManager manager = Glide.with(context);
        int length = urls.length;
        for (int i = 0; !JniBridge.jge(i, length, 1982896580, 651341489, -1518631512); i++) {
            String url = urls[i];
            // Blank entries are skipped without starting a request.
            if (JniBridge.ji(ImageLoader.isBlank(url) ? 1 : 0, -1098168035, -404096767, -1392835903) != 0) {
                continue;
            }
            try {
                manager.load(url).apply(options).preload();
            } catch (Exception ignored) {
                // 单张失败忽略，不影响其余预加载。
            }
        }
    }

    // ==================== 小工具 ====================

    public static String trimOrNull(String value) {
        // Callers treat null as the only "no URL" value, so blank strings never reach the lists or
        // Glide.
        if (JniBridge.ji(ImageLoader.isBlank(value) ? 1 : 0, -1814504039, -468609968, -2108622060) != 0) {
            return null;
        }
        return value.trim();
    }

    // 按槽位取横图或竖图，去重后加入列表；成功加入返回 true。
    public static boolean addItem(List<PosterItem> items, Set<String> seen, FilmBean.DataBean movie,
                                  HomePosterSize.Slot slot) {
        if (JniBridge.jo(movie, -77914428, -2008861115, -2038326692) == null) {
            return false;
        }
        String cover;
        // Horizontal slots take the movie's horizontal cover; all vertical slots take its vertical
        // cover.
        switch (slot) {
            case HORIZONTAL_GRID_2:
            case MIXED_HORIZONTAL:
                cover = ItemDescriber.horizontalCoverFor(movie);
                break;
            case VERTICAL_GRID_3:
            case STRIP_VERTICAL:
            case MIXED_VERTICAL:
            case LIST_VERTICAL:
                cover = ItemDescriber.verticalCoverFor(movie);
                break;
            default:
                // Any slot not listed throws; in parseHomeCategories the catch turns that into a
                // null result for the whole response.
                throw new RuntimeException(null, null);
        }
        final String url = trimOrNull(cover);
        // seen.add returns false for a URL already present, so a duplicate returns false and
        // leaves items unchanged.
        if (JniBridge.jo(url, -1636965313, -1268427546, -544144892) != null
                && JniBridge.ji(seen.add(url) ? 1 : 0, -1252606760, -793769094, -1870723713) != 0) {
            items.add(new PosterItem(url, slot));
            return true;
        }
        return false;
    }

    /**
     * Reads indices from 0 up to size-1 of source and copies up to capacity trimmed, non-blank
     * strings into an array, keeping their order.
     */
    public static String[] collectStrings(final int capacity, final int size, final UrlSource source) {
        // For example, capacity 2 with size 5 gives cap 2, so reading stops after two usable
        // values even though five are available.
        final int cap = Math.min(capacity, size);
        final String[] result = new String[cap];
        int count = 0;
        for (int i = 0; !JniBridge.jge(i, size, 1897961393, -1169395586, 1056265490)
                && !JniBridge.jge(count, cap, -639992336, -736367867, -128441304); i++) {
            final String value = trimOrNull(source.urlAt(i));
            if (JniBridge.jo(value, -1691519366, 1779811164, 77662203) != null) {
                result[count] = value;
                count++;
            }
        }
        // When no value was usable, null is returned instead of an empty array.
        if (JniBridge.ji(count, -2052940286, -2050527219, -168010542) == 0) {
            return null;
        }
        // A full array is returned as it is; a partly filled one is copied to its exact length
        // below.
        if (JniBridge.jeq(count, cap, 816903098, -851007750, 141551517)) {
            return result;
        }
        final String[] trimmed = new String[count];
        System.arraycopy(result, 0, trimmed, 0, count);
        return trimmed;
    }

    /**
     * Maps an index to a candidate string; a null or blank result is skipped.
     */
    public interface UrlSource {
        String urlAt(int i);
    }

    /**
     * Immutable pairing of a trimmed URL with the slot whose request options preloadImages applies
     * to it.
     */
    public static final class PosterItem {
        public final String url;
        public final HomePosterSize.Slot slot;

        public PosterItem(String url, HomePosterSize.Slot slot) {
            this.url = url;
            this.slot = slot;
        }
    }

}
