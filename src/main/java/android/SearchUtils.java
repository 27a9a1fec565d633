/*
 * Converts search results and starts paged searches. toSearchItems first asks JniBridge for a
 * state. Only state 0 builds a list of fresh DataBean copies holding title, original data and
 * text. Every other state runs one handler and returns null. startSearch hands its arguments
 * unchanged to ScriptHelper.fetchPage, which reports back through the given PageCallback.
 */
package android;

import android.content.Context;

import com.video.app.utils.JniBridge;
import com.video.base.SearchContentBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SearchUtils {

    public static List<SearchContentBean.DataBean> toSearchItems(List<SearchContentBean.DataBean> dataList) {
        // The native bridge returns a state code: 0 runs the conversion, any other code goes to its handler.
        int state = JniBridge.x1(312364836);
        // States 1, 2 and 3 each have their own handler and any other non-zero value goes to the
        // fallback; in every one of these cases the caller gets null, not an empty list.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        FallbackStateHandler.handle();
                        return null;
                    }
                    StateThreeHandler.handle();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            StateOneHandler.handle();
            return null;
        }
        // Result order follows dataList's iteration order.
        List<SearchContentBean.DataBean> result = new ArrayList<>();
        Iterator<SearchContentBean.DataBean> iterator = dataList.iterator();
        // The loop runs while JniBridge.ji returns non-zero for the current hasNext flag, so the
        // bridge decides when copying stops.
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1761796940, 1070887611, -1555094742) != 0) {
            SearchContentBean.DataBean data = iterator.next();
            // Elements for which JniBridge.jo returns null are left out of the result.
            if (JniBridge.jo(data, -1594803769, 2069922187, 772278929) == null) continue;
            // Only title, original data and text are copied into the new bean; its other fields
            // keep their defaults.
            SearchContentBean.DataBean item = new SearchContentBean.DataBean();
            item.setTitle(data.getTitle());
            item.setDataOriginal(data.getDataOriginal());
            item.setText(data.getText());
            result.add(item);
        }
        return result;
    }

    public static void startSearch(Context context,
                                   String keyword,
                                   ChannelConfig channel,
                                   int page,
                                   int pageLimit,
                                   String sortField,
                                   String sortOrder,
                                   String timeValue,
                                   String labelFilter,
                                   ScriptHelper.PageCallback callback) {
        // Pure delegation with no checks of its own.
        ScriptHelper.fetchPage(context, keyword, channel, page, pageLimit, sortField, sortOrder, timeValue, labelFilter, callback);
    }
}
