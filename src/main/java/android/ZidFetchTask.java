package android;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.umzid.ZIDManager;

public class ZidFetchTask implements Runnable {

    public Context context;
    public ZIDManager zidFetcher;
    public ResultCallback4 callback;

    @Override
    public void run() {
        String zid = zidFetcher.a(context);
        // A null or empty zid reports code "1002"; a null callback drops the result.
        if (TextUtils.isEmpty(zid)) {
            if (callback != null) callback.onError("1002", "获取zid失败");
        } else {
            if (callback != null) callback.onSuccess(zid);
        }
    }
}
