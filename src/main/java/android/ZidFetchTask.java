package android;

import android.content.Context;
import android.text.TextUtils;

public class ZidFetchTask implements Runnable {

    public Context context;
    public ZidFetcher zidFetcher;
    public ResultCallback4 callback;

    @Override
    public void run() {
        String zid = ZidFetcher.fetchZid(zidFetcher, context);
        // A null or empty zid reports code "1002"; a null callback drops the result.
        if (TextUtils.isEmpty(zid)) {
            if (callback != null) callback.onError("1002", "获取zid失败");
        } else {
            if (callback != null) callback.onSuccess(zid);
        }
    }
}
