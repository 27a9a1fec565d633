/*
 * Binds search suggestion rows: a poster thumbnail loaded with Glide, a title with keyword matches
 * coloured, and a meta line built from a heat or hot label, subtitle, description and query.
 * Highlight keywords come from the item first, otherwise from the adapter-wide list that
 * setKeyword fills. highlightMatches colours them as an in-order sequence, or, when that fails,
 * colours every occurrence and merges them into runs. The theme colour and the Glide request
 * options are resolved on first use and then kept in fields for all later rows. setKeyword does
 * not refresh the list, so rows bound before it keep their old highlighting until bound again.
 */
package com.video.adapter;

import android.ThemeColors2;
import android.SuggestItem;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Locale;

/** 搜索建议列表：多关键字高亮、封面缩略图与副标题。 */
public class SearchSuggestAdapter extends BaseQuickAdapter<SuggestItem, QuickViewHolder> {

    /**
     * Heat label colours for the two highest heat tiers in buildMeta; lower positive heat falls
     * back to the theme colour.
     */
    public static final int highlightRed = Color.parseColor("#C43E3E");
    public static final int highlightOrange = Color.parseColor("#D4763A");
    /**
     * Shared zero-length array meaning no adapter keywords; the code tests keywords.length rather
     * than null, so this value keeps the field non-null.
     */
    public static final String[] emptyKeywords = new String[0];

    public final int layoutRes;
    /**
     * Adapter-wide keywords from setKeyword. Titles use them when an item has no keywords of its
     * own, and the query segment of buildMeta always uses them.
     */
    public String[] keywords = emptyKeywords;
    /**
     * Built on first use by getRequestOptions and reused for every poster load.
     */
    public RequestOptions requestOptions;
    /**
     * themeColorCache holds the colour and themeColorResolved records that resolution has
     * happened, so a resolved value of 0 still counts as cached, which a zero test on the cache
     * alone could not express.
     */
    public int themeColorCache;
    public boolean themeColorResolved;

    public SearchSuggestAdapter(int layoutRes) {
        super(new ArrayList<>());
        this.layoutRes = layoutRes;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutRes, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, SuggestItem item) {
        TextView tvSuggest = holder.getView(R.id.tv_suggest);
        TextView tvMeta = holder.getView(R.id.tv_meta);
        ImageView iv = holder.getView(R.id.iv_suggest_poster);
        // Fallback branch decided by JniBridge results for the item and for whether its title is
        // empty. Both text views get fixed strings, and any pending Glide load on the poster is
        // cancelled before the default image is set so a late result cannot overwrite it; binding
        // then stops.
        if (JniBridge.jo(item, -881959031, -1373812210, -1863669926) == null
                || JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, 1813425959, -1447531504, 808940010) != 0) {
            tvSuggest.setText(StringEncrypt.r(new int[0], -1675241682));
            tvMeta.setText(StringEncrypt.r(new int[]{55169, 28039, 42528, 63289}, -1675241682));
            Glide.with(iv).clear(iv);
            iv.setImageResource(R.mipmap.ic_load_default);
            return;
        }

        // An empty image url gets the same clear-then-default treatment; any other url loads with
        // the shared cached options (fixed size, centre crop, default placeholder and error
        // image).
        String url = item.getImageUrl();
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -985131321, -1963025229, -1171310423) != 0) {
            Glide.with(iv).clear(iv);
            iv.setImageResource(R.mipmap.ic_load_default);
        } else {
            Glide.with(iv).load(url).apply(getRequestOptions()).into(iv);
        }

        String title = item.getTitle();
        int themeColor = getThemeColor();
        // The ink colour is reset on every bind; only spans carry the highlight colour.
        tvSuggest.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_ink));
        // Item keywords take precedence over adapter keywords; with neither, the plain title is
        // shown.
        String[] itemKeywords = item.getKeywords();
        if (JniBridge.jo(itemKeywords, -716389494, 1874391320, 1332576335) != null && itemKeywords.length > 0) {
            tvSuggest.setText(highlightMatches(title, itemKeywords, themeColor));
        } else if (keywords.length > 0) {
            tvSuggest.setText(highlightKeywords(title, themeColor));
        } else {
            tvSuggest.setText(title);
        }

        // An empty meta is replaced by a fixed string rather than leaving the previous row's text
        // in place.
        CharSequence meta = buildMeta(item, themeColor);
        tvMeta.setText(JniBridge.ji(TextUtils.isEmpty(meta) ? 1 : 0, 406396138, -22424303, 319388454) != 0
                ? StringEncrypt.r(new int[0], -1675241682)
                : meta);
    }

    /**
     * Only replaces the keywords field. A null or empty keyword resets it to the shared empty
     * array; anything else is split by SuggestItem.splitKeywords.
     */
    public void setKeyword(String keyword) {
        String raw = JniBridge.jo(keyword, 2145560900, 630446065, -1343697816) == null
                ? StringEncrypt.r(new int[0], -1675241682) : keyword;
        if (JniBridge.ji(raw.isEmpty() ? 1 : 0, 1834204350, 544960361, -1196334838) != 0) {
            keywords = emptyKeywords;
            return;
        }
        keywords = SuggestItem.splitKeywords(raw);
    }

    /**
     * 拼接热度或热门标记、副标题、描述与查询词，各段之间加分隔符。
     */
    public final CharSequence buildMeta(SuggestItem item, int themeColor) {
        // Segments are appended in a fixed order. The separator is added before a segment only
        // when the builder already has text, so the line never starts with a separator.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int heat = item.getHeat();
        // Positive heat wins over the hot flag, so at most one of the two labels is appended. Its
        // colour is picked by comparing heat against two constant thresholds: red for the first
        // tier, orange for the second, the theme colour otherwise.
        if (heat > 0) {
            String heatText = StringEncrypt.r(new int[]{16082, 28536, 46013, 61515}, -1675241682);
            SpannableString heatSpan = new SpannableString(heatText);
            int heatColor;
            if (!JniBridge.jlt(heat, ConstEncrypt.a(-1328557797, 1163289622), -1009736161, -1803872503, -1573780533)) {
                heatColor = highlightRed;
            } else if (!JniBridge.jlt(heat, ConstEncrypt.a(1065801888, -903909683), 741684993, 1853304518, -1210340582)) {
                heatColor = highlightOrange;
            } else {
                heatColor = getThemeColor();
            }
            heatSpan.setSpan(new ForegroundColorSpan(heatColor), 0, heatText.length(), ConstEncrypt.a(2041962428, -1943245504));
            builder.append(heatSpan);
        } else if (JniBridge.ji(item.isHot() ? 1 : 0, 850766869, -1252085518, 1920118330) != 0) {
            String hotText = StringEncrypt.r(new int[]{58092, 34970, 41891, 61515}, -1675241682);
            SpannableString hotSpan = new SpannableString(hotText);
            hotSpan.setSpan(new ForegroundColorSpan(themeColor), 0, hotText.length(), ConstEncrypt.a(-397220154, 499864634));
            builder.append(hotSpan);
        }

        if (JniBridge.ji(TextUtils.isEmpty(item.getSubtitle()) ? 1 : 0, -489779668, 1760490202, 2142883371) == 0) {
            if (JniBridge.ji(TextUtils.isEmpty(builder) ? 1 : 0, -1135046540, 532484522, 1450980099) == 0) {
                builder.append(StringEncrypt.r(new int[]{45347, 2075, 50032}, -1675241682));
            }
            builder.append(item.getSubtitle());
        }

        if (JniBridge.ji(TextUtils.isEmpty(item.getDesc()) ? 1 : 0, 2025162787, 907202311, -1153501703) == 0) {
            if (JniBridge.ji(TextUtils.isEmpty(builder) ? 1 : 0, -584289463, 77982452, 739257184) == 0) {
                builder.append(StringEncrypt.r(new int[]{45347, 2075, 50032}, -1675241682));
            }
            builder.append(item.getDesc());
        }

        if (JniBridge.ji(TextUtils.isEmpty(item.getQuery()) ? 1 : 0, -1191072961, 1000950893, 1999721871) == 0) {
            if (JniBridge.ji(TextUtils.isEmpty(builder) ? 1 : 0, 2043235360, 1801201023, -418587774) == 0) {
                builder.append(StringEncrypt.r(new int[]{45347, 2075, 50032}, -1675241682));
            }
            // The trimmed query is cut to a constant-length prefix plus a suffix when it exceeds a
            // constant limit. It is then highlighted with the adapter keywords, not the item's
            // own.
            String queryText = item.getQuery().trim();
            if (!JniBridge.jle(queryText.length(), ConstEncrypt.a(-765930401, 666986146), -1808344511, 65826299, 1648559463)) {
                queryText = queryText.substring(0, ConstEncrypt.a(-1963541750, 2137983479)) + StringEncrypt.r(new int[]{37157}, -1675241682);
            }
            if (keywords.length > 0) {
                builder.append(highlightKeywords(queryText, themeColor));
            } else {
                builder.append(queryText);
            }
            return builder;
        }

        return builder;
    }

    /**
     * Creates the options once, sized from constant values scaled by display density and rounded
     * to whole pixels. Because the result is cached, a later density change is not picked up.
     */
    public final RequestOptions getRequestOptions() {
        if (JniBridge.jo(requestOptions, -107921289, 472869849, 271030643) == null) {
            float density = getContext().getResources().getDisplayMetrics().density;
            int width = Math.round(ConstEncrypt.c(1591573386, -381367977) * density);
            int height = Math.round(ConstEncrypt.c(-1442815547, 497668888) * density);
            requestOptions = new RequestOptions()
                    .override(width, height)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_load_default)
                    .error(R.mipmap.ic_load_default);
        }
        return requestOptions;
    }

    /**
     * Resolves colorPrimary from the theme once through ThemeColors2 and caches it; titles, the
     * hot label and the heat fallback colour all use this value.
     */
    public final int getThemeColor() {
        if (JniBridge.ji(themeColorResolved ? 1 : 0, -1389803626, -1283339407, -349094342) == 0) {
            themeColorCache = ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary);
            themeColorResolved = true;
        }
        return themeColorCache;
    }

    /**
     * Highlights text with the adapter-wide keywords; used for titles without item keywords and
     * for the query segment.
     */
    public final CharSequence highlightKeywords(String text, int color) {
        return highlightMatches(text, keywords, color);
    }

    /**
     * Returns the text unchanged when it is empty or there is nothing to match; otherwise returns
     * a SpannableString of the original text with coloured spans.
     */
    public final CharSequence highlightMatches(String text, String[] matches, int color) {
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -612773769, -467182897, -892913563) != 0
                || JniBridge.ji(matches.length, 1618081971, -344547604, 2124338306) == 0) {
            return text;
        }
        // Matching runs on a lowered copy so that case in the text is ignored, while spans are set
        // on the original. Keywords are not lowered here, so only lower-case keywords can match
        // letters that are upper case in the text.
        String lower = text.toLowerCase(Locale.ROOT);
        if (lower.length() != text.length()) {
            // Per-character lowering keeps every index aligned with the original text.
            char[] chars = text.toCharArray();
            for (int c = 0; c < chars.length; c++) {
                chars[c] = Character.toLowerCase(chars[c]);
            }
            lower = new String(chars);
        }
        // starts and ends hold one range per keyword for the ordered pass; found counts how many
        // keywords matched in sequence.
        int count = matches.length;
        int[] starts = new int[count];
        int[] ends = new int[count];
        int found = 0;
        int searchFrom = 0;
        // 先尝试按顺序依次匹配全部关键字
        while (!JniBridge.jge(found, count, 1739229899, -211517009, 1633139129)) {
            // Each keyword is searched from where the previous one ended, so the keywords must
            // appear in their given order without overlapping. For "star wars" with "star" then
            // "war", the first search hits index 0 and the second, starting after it, hits index
            // 5. The first miss ends the pass.
            int idx = lower.indexOf(matches[found], searchFrom);
            if (idx < 0) break;
            starts[found] = idx;
            ends[found] = JniBridge.f(idx, matches[found].length());
            searchFrom = ends[found];
            found++;
        }

        // Spans go on the original text so its case is preserved.
        SpannableString span = new SpannableString(text);
        // When every keyword matched in order, exactly those ranges are coloured, so later repeats
        // of a keyword stay plain.
        if (JniBridge.jeq(found, count, -508202701, 1581718488, 1248581686)) {
            for (int i = 0; !JniBridge.jge(i, count, 892414625, -278349567, 801120637); i++) {
                span.setSpan(new ForegroundColorSpan(color), starts[i], ends[i],
                        ConstEncrypt.a(-204763700, 106053424));
            }
        } else {
            // 顺序匹配失败时，标记所有出现位置并合并相邻区间
            int len = lower.length();
            // covered marks each character inside any occurrence of any keyword, regardless of
            // order; the inner loop stops at the end of the text.
            boolean[] covered = new boolean[len];
            for (int k = 0; !JniBridge.jge(k, matches.length, 1997335691, -170437965, 2000817381); k++) {
                String key = matches[k];
                int pos = 0;
                while ((pos = lower.indexOf(key, pos)) >= 0) {
                    for (int j = 0; !JniBridge.jge(j, key.length(), -1617112052, -1869406548, -90802051)
                            && !JniBridge.jge(JniBridge.f(pos, j), len, -907042004, -719726186, -378550169); j++) {
                        covered[pos + j] = true;
                    }
                    pos = JniBridge.f(pos, key.length());
                }
            }
            // Walks covered and turns each run of consecutive marked characters into one span, so
            // overlapping or touching matches merge. With text "abab" and keyword "ab", positions
            // 0 to 3 are all marked and yield a single span from 0 to 4.
            int idx = 0;
            while (!JniBridge.jge(idx, len, 1053826310, -182576010, 1045935021)) {
                if (JniBridge.ji(covered[idx] ? 1 : 0, 724619995, 781629120, -264251706) == 0) {
                    idx++;
                    continue;
                }
                int end = idx;
                while (!JniBridge.jge(end, len, 741932259, -1274644536, 1839675894)
                        && JniBridge.ji(covered[end] ? 1 : 0, 254198306, -1125470524, 1180032571) != 0) {
                    end++;
                }
                span.setSpan(new ForegroundColorSpan(color), idx, end,
                        ConstEncrypt.a(-1425574943, 1587462429));
                idx = end;
            }
        }
        return span;
    }
}
