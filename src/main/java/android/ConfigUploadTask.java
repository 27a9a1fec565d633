/*
 * Calls ap.a with url and payload, parses the reply bytes as JSON and wraps it with sourceId under
 * "sourceIucc" and "config". The result is then handed to com.umeng.ccg.c.a with code 102.
 */
package android;

import com.umeng.analytics.pro.ap;
import com.umeng.ccg.d;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.json.JSONObject;

/**
 * 请求配置并把结果交给 umeng ccg 处理；请求失败时传入 null。
 */
public class ConfigUploadTask implements Runnable {
    public String url;
    public String payload;
    public String sourceId;

    /**
     * The payload is turned into a string here, so run never sees later changes to p.
     */
    public ConfigUploadTask(String u, JSONObject p, String t) {
        url = u;
        payload = p.toString();
        sourceId = t;
    }

    @Override
    public void run() {
        JSONObject out = null;
        try {
            byte[] bytes = ap.a(url, payload);
            if (bytes != null) {
                JSONObject r = new JSONObject(new String(bytes));
                out = new JSONObject();
                // A failure while adding the keys is caught here. out is still passed on, possibly
                // missing keys, instead of being reset to null.
                try {
                    out.put("sourceIucc", sourceId);
                    out.put("config", r);
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable ignore) {
        }
        // Sits after both try blocks, so it runs once per run whatever happened above.
        com.umeng.ccg.c.a(UMGlobalContext.getAppContext(), 102, d.a(), out);
    }
}
