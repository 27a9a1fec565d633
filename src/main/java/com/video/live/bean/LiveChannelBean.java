/*
 * A Gson-mapped channel entry with a group, icon, name and two parallel lists of URLs and URL
 * labels, plus static helpers that turn a JSON array into a list of entries and back. parseList
 * returns an empty list instead of null in several cases: empty input, input without the expected
 * prefix, a null parse, or any exception. It also drops null elements and gives each kept entry a
 * non-null urls list. toJson writes with the same LIST_TYPE, so the two round-trip. Several
 * accessors first query JniBridge and, when the state is nonzero, return null or skip the
 * assignment. getIcon, getName, setIcon, setUrlNames and setUrls read or write directly.
 * urlLabelAt picks a display label for a URL index and falls back to a built one.
 */
package com.video.live.bean;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveChannelBean implements Serializable {
    /**
     * A single Gson instance serves all parsing and writing; Gson is thread-safe for this use.
     */
    private static final Gson GSON = new Gson();
    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * LiveChannelBean objects instead of plain maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<LiveChannelBean>>() {
    }.getType();
    @SerializedName("group")
    private String group;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    /**
     * Labels pair with urls by index; urlLabelAt reads this list at the same position as a URL.
     */
    @SerializedName("urlNames")
    private List<String> urlNames;
    @SerializedName("urls")
    private List<String> urls;

    public static List<LiveChannelBean> parseList(String json) {
        // Native integrity check: any state other than 0 aborts
        int state = JniBridge.x2(1125324416);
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
        // TextUtils.isEmpty covers both null and empty input, and either yields a new empty list.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -1902565978, -1344637379, -723852986) != 0) {
            return new ArrayList<>();
        }
        try {
            String trimmed = json.trim();
            // The trimmed text must start with a one-character computed prefix. Anything else
            // returns an empty list without calling Gson.
            if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[]{20783}, -2032279563)) ? 1 : 0, -180318390, -1824375162, -1818557679) == 0) {
                return new ArrayList<>();
            }
            // Gson returns null for a literal null document. Syntax errors throw instead and land
            // in the catch below.
            List<LiveChannelBean> list = (List) GSON.fromJson(trimmed, LIST_TYPE);
            if (JniBridge.jo(list, 1175449210, -406536461, 1414718036) == null) {
                return new ArrayList<>();
            }
            // Parsed entries are copied into a new list sized to the parsed one, so null elements
            // can be dropped without touching Gson's list.
            List<LiveChannelBean> arrayList = new ArrayList<>(list.size());
            Iterator<LiveChannelBean> iterator = list.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1061146230, -1171502480, -1888106201) != 0) {
                LiveChannelBean liveChannelBean = iterator.next();
                // Null array entries are skipped, so the result may be shorter than the JSON
                // array.
                if (JniBridge.jo(liveChannelBean, -331205785, 1929614317, 1792545367) == null) {
                    continue;
                }
                // Entries with no urls get an empty list, so every kept entry has a non-null urls
                // field. urlNames is left as parsed and may stay null.
                if (JniBridge.jo(liveChannelBean.getUrls(), -558174426, -1409626271, -2133224806) == null) {
                    liveChannelBean.setUrls(new ArrayList<>());
                }
                arrayList.add(liveChannelBean);
            }
            return arrayList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static String toJson(List<LiveChannelBean> list) {
        int state = JniBridge.x2(2106906512);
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
        // A null list is written as a fixed two-character computed string rather than through
        // Gson; otherwise Gson serializes with LIST_TYPE.
        return JniBridge.jo(list, 249914300, -546507002, 605038183) == null ? StringEncrypt.r(new int[]{20783, 59469}, -2032279563) : GSON.toJson(list, LIST_TYPE);
    }

    public String getGroup() {
        int state = JniBridge.x2(234724585);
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
            // Every nonzero state ends with null after its trigger call, so callers can get null
            // even when group is set.
            return null;
        }
        return this.group;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public List<String> getUrlNames() {
        int state = JniBridge.x2(598204147);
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
        return this.urlNames;
    }

    public List<String> getUrls() {
        int state = JniBridge.x(1662011511);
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
        return this.urls;
    }

    public void setGroup(String group) {
        int state = JniBridge.x(160285274);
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
        this.group = group;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        int state = JniBridge.x1(1139359788);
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

    public void setUrlNames(List<String> list) {
        this.urlNames = list;
    }

    public void setUrls(List<String> list) {
        this.urls = list;
    }

    public String urlLabelAt(int i) {
        // The stored label is used only when urlNames is non-null, i is non-negative and passes
        // the jge check against the list size, and the entry is non-empty. A negative i, for
        // example -1, skips the list entirely.
        if (JniBridge.jo(this.urlNames, -1188438582, 499946957, 1367145178) != null && i >= 0 && !JniBridge.jge(i, this.urlNames.size(), 603337534, -6314716, 703603911)) {
            String label = this.urlNames.get(i);
            if (JniBridge.ji(TextUtils.isEmpty(label) ? 1 : 0, 1079168564, -169777128, 1076499697) == 0) {
                return label;
            }
        }
        // Otherwise the label is a computed prefix joined with the result of JniBridge.f(i, 1), so
        // a missing or empty label still yields a string.
        return StringEncrypt.r(new int[]{12235, 26111}, -2032279563) + JniBridge.f(i, 1);
    }
}
