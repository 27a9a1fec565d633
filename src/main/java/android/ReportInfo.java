package android;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request a rule script receives (JsHttpBridge.RequestParams.request): the fields a caller set,
 * copied into the script's request object by their names. Fields left unset are not written.
 */
public final class ReportInfo {
    public final Integer level;
    public final Integer code;
    public final String body;
    public final String title;
    public final String locale;
    public final String source;
    public final String origin;
    public final String device;
    public final String platform;
    public final String region;
    public final String token;
    public final String account;
    public final String version;

    ReportInfo(Builder b) {
        level = b.level;
        code = b.code;
        body = b.body;
        title = b.title;
        locale = b.locale;
        source = b.source;
        origin = b.origin;
        device = b.device;
        platform = b.platform;
        region = b.region;
        token = b.token;
        account = b.account;
        version = b.version;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("level", level);
            json.putOpt("code", code);
            json.putOpt("body", body);
            json.putOpt("title", title);
            json.putOpt("locale", locale);
            json.putOpt("source", source);
            json.putOpt("origin", origin);
            json.putOpt("device", device);
            json.putOpt("platform", platform);
            json.putOpt("region", region);
            json.putOpt("token", token);
            json.putOpt("account", account);
            json.putOpt("version", version);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class Builder {
        Integer level;
        Integer code;
        String body;
        String title;
        String locale;
        String source;
        String origin;
        String device;
        String platform;
        String region;
        String token;
        String account;
        String version;

        public Builder setLevel(int v) { level = v; return this; }

        public Builder setCode(int v) { code = v; return this; }

        public Builder setBody(String v) { body = v; return this; }

        public Builder setTitle(String v) { title = v; return this; }

        public Builder setLocale(String v) { locale = v; return this; }

        public Builder setSource(String v) { source = v; return this; }

        public Builder setOrigin(String v) { origin = v; return this; }

        public Builder setDevice(String v) { device = v; return this; }

        public Builder setPlatform(String v) { platform = v; return this; }

        public Builder setRegion(String v) { region = v; return this; }

        public Builder setToken(String v) { token = v; return this; }

        public Builder setAccount(String v) { account = v; return this; }

        public Builder setVersion(String v) { version = v; return this; }

        public ReportInfo build() { return new ReportInfo(this); }
    }
}
