package android;

import java.util.List;

/**
 * The client for the app's start-up and account calls (launch key, config addresses, ad config,
 * invites...). It sends each call through ApiClient's transport under the call's own name and hands
 * the outcome to a cy callback.
 */
public class ja3 {

    /** Receives one call's body and source, or a failure code and message. */
    public interface cy {
        void qx(String data, String extra);

        void fail(int code, String msg);
    }

    public final ApiClient transport = new ApiClient();

    public static ApiClient.ResultListener adapt(cy callback) {
        return callback == null ? null : new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String source) {
                callback.qx(content, source);
            }

            @Override
            public void fail(int code, String message) {
                callback.fail(code, message);
            }
        };
    }

    public void au(List<Integer> a0) {
        transport.post("au", null, a0);
    }

    public void bh(String a0, String a1, String a2, String a3, int a4, cy callback) {
        transport.post("bh", adapt(callback), a0, a1, a2, a3, a4);
    }

    public void br(cy callback) {
        transport.post("br", adapt(callback));
    }

    public void gi(cy callback) {
        transport.post("gi", adapt(callback));
    }

    public void hy(String a0, String a1, cy callback) {
        transport.post("hy", adapt(callback), a0, a1);
    }

    public void jo(cy callback) {
        transport.post("jo", adapt(callback));
    }

    public void lo(cy callback) {
        transport.post("lo", adapt(callback));
    }

    public void lq(cy callback) {
        transport.post("lq", adapt(callback));
    }

    public void ls(cy callback) {
        transport.post("ls", adapt(callback));
    }

    public void nv(cy callback) {
        transport.post("nv", adapt(callback));
    }

    public void pe(cy callback) {
        transport.post("pe", adapt(callback));
    }

    public void ri(cy callback) {
        transport.post("ri", adapt(callback));
    }

    public void rz(cy callback) {
        transport.post("rz", adapt(callback));
    }

    public void tu(cy callback) {
        transport.post("tu", adapt(callback));
    }

    public void vn(cy callback) {
        transport.post("vn", adapt(callback));
    }

    public void wo(String a0, cy callback) {
        transport.post("wo", adapt(callback), a0);
    }

    public void xt(cy callback) {
        transport.post("xt", adapt(callback));
    }

    public void zu(cy callback) {
        transport.post("zu", adapt(callback));
    }

    public void rc(int a0, int a1, int a2, cy callback) {
        transport.post("rc", adapt(callback), a0, a1, a2);
    }
}
