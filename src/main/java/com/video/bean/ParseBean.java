/*
 * Holds one parse entry, filled by Gson from the JSON keys named in @SerializedName, with a getter
 * and setter per field. Many accessors first ask JniBridge for a state code, passing a fixed int.
 * Only state 0 lets the field be read or written; any other code calls one of four handler
 * classes, then the method returns null, false or nothing. getRequestMethod and toString also use
 * fixed strings from StringEncrypt, and toString adds separator characters from ConstEncrypt.
 */
package com.video.bean;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.List;

/**
 * Description 解析类对象
 */

public class ParseBean implements Serializable {

    public static final String TYPE_SNIFFER = "sniffer";
    public static final String TYPE_JSON = "json";
    public static final String TYPE_DIRECT = "direct";

    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private long id;
    @SerializedName("method")
    private String method = StringEncrypt.decrypt(new int[]{41854, 6663, 53559, 34367, 18268, 6002, 59844}, -1136646501);
    @SerializedName("header")
    private String header;
    @SerializedName("check")
    private boolean check;
    @SerializedName("domains")
    private List<String> domains;
    /**
     * Transient, so Java serialization skips it, and so does Gson's default settings. It is false
     * after deserialization until setDynamic is called.
     */
    private transient boolean dynamic; //是否是动态设置的解析
    @SerializedName("whiteList")
    private String whiteList;
    @SerializedName("blackList")
    private String blackList;
    @SerializedName("jsonPlayUrl")
    private String jsonPlayUrl;
    @SerializedName("requestMethod")
    private String requestMethod;
    @SerializedName("requestBody")
    private String requestBody;
    @SerializedName("playHeaders")
    private String playHeaders;
    @SerializedName("playPageLoadJs")
    private String playPageLoadJs;

    public String getBlackList() {
        return blackList;
    }

    public List<String> getDomains() {
        // integrity check; any non-zero state triggers the matching handler
        int state = JniBridge.checkState(559540932);
        // The nested tests pick the handler by code. For example, state 2 passes the != 0 and != 1
        // tests, fails != 2 and reaches StateTwoHandler. State 1 reaches RuntimeThrower, state 3
        // reaches UnsupportedHelper, and any other non-zero code reaches NonInstantiable.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            // This line runs only if the handler returns. A caller then cannot tell a failed check
            // from a list that was never set.
            return null;
        }
        return domains;
    }

    public String getHeader() {
        return header;
    }

    public long getId() {
        return id;
    }

    public String getJsonPlayUrl() {
        // Uses the checkStateExtra variant, with the same code-to-handler mapping as getDomains.
        int state = JniBridge.checkStateExtra(-455826812);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            // On a non-zero state the caller gets null, the same as an unset jsonPlayUrl.
            return null;
        }
        return jsonPlayUrl;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getPlayHeaders() {
        // Uses the checkStateAlt variant; any non-zero code yields null instead of the stored
        // headers.
        int state = JniBridge.checkStateAlt(1178426999);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            return null;
        }
        return playHeaders;
    }

    public String getPlayPageLoadJs() {
        return playPageLoadJs;
    }

    public String getRequestBody() {
        // Same guard as getDomains. toString does not call this getter; it checks requestBody
        // itself through verifyValue.
        int state = JniBridge.checkState(-135771636);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            return null;
        }
        return requestBody;
    }

    public String getRequestMethod() {
        // Returns the stored value only when verifyValue, given the field and three fixed ints, is
        // non-null. Otherwise it returns a fixed string from StringEncrypt, whatever the field
        // holds.
        if (JniBridge.verifyValue(requestMethod, 269482048, -1139232434, 1502542803) != null){
            return requestMethod;
        } else {
            return StringEncrypt.decrypt(new int[]{41802, 6700, 53514}, -1136646501);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getWhiteList() {
        // Guarded read: a non-zero code makes the caller see null, the same as when no white list
        // was set.
        int state = JniBridge.checkState(1520974139);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            return null;
        }
        return whiteList;
    }

    public boolean isCheck() {
        // For a boolean the failure value is false, so a failed check looks exactly like check
        // being false.
        int state = JniBridge.checkStateAlt(-1973495854);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            return false;
        }
        return check;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setBlackList(String blackList) {
        // Setters use early returns instead of else branches. On any non-zero code the field keeps
        // its previous value and the caller gets no signal.
        int state = JniBridge.checkStateAlt(1953176776);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.blackList = blackList;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJsonPlayUrl(String jsonPlayUrl) {
        this.jsonPlayUrl = jsonPlayUrl;
    }

    public void setMethod(String method) {
        // On failure, method keeps the initializer's StringEncrypt value or whatever an earlier
        // call set.
        int state = JniBridge.checkStateExtra(492893376);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.method = method;
    }

    public void setName(String name) {
        // Guarded with checkStateAlt; on a non-zero code name is left unchanged.
        int state = JniBridge.checkStateAlt(-1790330580);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.name = name;
    }

    public void setPlayHeaders(String playHeaders) {
        this.playHeaders = playHeaders;
    }

    public void setPlayPageLoadJs(String playPageLoadJs) {
        // Guarded with checkState; on a non-zero code playPageLoadJs is left unchanged.
        int state = JniBridge.checkState(505133565);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.playPageLoadJs = playPageLoadJs;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public String toString() {
        // Returns null, not a string, when the state is non-zero. Code that prints or concatenates
        // this object must cope with that.
        int state = JniBridge.checkState(-1322625006);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return null;
                    }
                    UnsupportedHelper.trigger();
                    return null;
                }
                StateTwoHandler.trigger();
                return null;
            }
            RuntimeThrower.trigger();
            return null;
        }
        // Joins labels and values in a fixed order. Every label uses the same key, -1136646501,
        // and single separator characters come from ConstEncrypt.decode. requestBody's content is
        // never added: one of two fixed strings is chosen by whether verifyValue is non-null.
        // dynamic, playHeaders and playPageLoadJs do not appear.
        return StringEncrypt.decrypt(new int[]{41821, 6664, 53548, 34346, 18271, 5973, 59859, 41243, 27454, 3183, 51840, 32991, 14042}, -1136646501) + id +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53552, 34360, 18263, 6002, 59787, 41309}, -1136646501) + name + (char) ConstEncrypt.decode(1310388386, -1149025704) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53547, 34347, 18262, 5930, 59793}, -1136646501) + url + (char) ConstEncrypt.decode(-1211250811, 1112831359) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53555, 34364, 18254, 6015, 59865, 41246, 27501, 3123}, -1136646501) + method + (char) ConstEncrypt.decode(-1624982309, 1790774817) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53558, 34364, 18267, 6003, 59859, 41224, 27501, 3123}, -1136646501) + header + (char) ConstEncrypt.decode(-305328647, 408207107) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53565, 34353, 18271, 6004, 59869, 41287}, -1136646501) + check +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53562, 34358, 18263, 6006, 59871, 41236, 27427, 3113}, -1136646501) + domains +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53545, 34353, 18259, 5987, 59859, 41270, 27449, 3175, 51869, 32902, 14016}, -1136646501) + whiteList + (char) ConstEncrypt.decode(1137762635, -1236708431) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53564, 34357, 18267, 6004, 59869, 41270, 27449, 3175, 51869, 32902, 14016}, -1136646501) + blackList + (char) ConstEncrypt.decode(-1713154460, 1819993246) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53556, 34346, 18261, 6009, 59878, 41238, 27441, 3181, 51900, 32969, 13963, 29821, 42738}, -1136646501) + jsonPlayUrl + (char) ConstEncrypt.decode(1688911924, -1858899250) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53548, 34364, 18251, 5986, 59859, 41225, 27428, 3161, 51852, 32975, 13967, 29743, 42673, 63994, 13200}, -1136646501) + requestMethod + (char) ConstEncrypt.decode(-611872802, 773733668) +
                StringEncrypt.decrypt(new int[]{41761, 6729, 53548, 34364, 18251, 5986, 59859, 41225, 27428, 3158, 51846, 32991, 13982, 29821}, -1136646501) + (JniBridge.verifyValue(requestBody, -1825601543, -922216744, -1346493444) != null ? StringEncrypt.decrypt(new int[]{41765, 6682, 53563, 34349, 18195}, -1136646501) : StringEncrypt.decrypt(new int[]{41827, 6684, 53554, 34357}, -1136646501)) +
                (char) ConstEncrypt.decode(-334112541, 428632643);
    }


}
