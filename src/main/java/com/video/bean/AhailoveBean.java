/*
 * Holds a list response parsed by Gson: a top-level code, msg and list of ListBean entries, each
 * of which may carry a nested TypeExtendBean, with JSON keys bound to fields through
 * @SerializedName. Many accessors first ask JniBridge.x, x1 or x2 for a state. A state of 0 lets
 * the read or write happen. A state of 1, 2, 3 or any other value runs the trigger of
 * RuntimeThrower, StateTwoHandler, NonInstantiable or UnsupportedHelper, and then the method
 * returns a default (null or false) or skips the write. Unguarded accessors touch their field
 * directly, and both toString methods assemble text from StringEncrypt and ConstEncrypt results
 * around the raw field values.
 */
package com.video.bean;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response object. It implements Serializable, and so do its nested ListBean and
 * TypeExtendBean types, so the whole tree can go through Java serialization as long as the List
 * instance it holds is serializable as well.
 */
public class AhailoveBean implements Serializable {

    /**
     * Primitive int, so when the JSON lacks "code" it stays 0 rather than null, unlike the boxed
     * Integer fields in ListBean.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * Gson fills this with ListBean objects and leaves it null when the key is absent. getList can
     * also return null on a non-zero native state, so callers must null-check before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    /**
     * Only a state of 0 from JniBridge.x stores the value. For any other state the matching
     * trigger runs and the method returns with code unchanged; for example, x = 2 calls
     * StateTwoHandler.trigger and keeps the old code.
     */
    public void setCode(int code) {
        int x = JniBridge.x(-1371298005);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        // This is the catch-all branch: any state outside 0 to 3, negatives
                        // included, lands here.
                        UnsupportedHelper.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        int x = JniBridge.x(2129029174);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        UnsupportedHelper.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        this.msg = msg;
    }

    public List<ListBean> getList() {
        // Native state check: any non-zero state runs its handler and skips the normal result
        int x1 = JniBridge.x1(-1684099921);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        UnsupportedHelper.trigger();
                    } else {
                        NonInstantiable.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                RuntimeThrower.trigger();
            }
            // Null here looks the same as an absent "list" key, so the caller cannot tell a failed
            // check from an empty response by the return value alone.
            return null;
        }
        return list;
    }

    /**
     * Unlike the other setters of this class it has no native check, so it always replaces the
     * list reference.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list: an id and position, a type name, a group of embed_* settings with
     * web_url and web_html strings, recent_hot_* display settings, enabled and show_carousel
     * values, and an optional nested type_extend block.
     */
    public static class ListBean implements Serializable {

        /**
         * Boxed Integer fields stay null when their key is missing. Unboxing one in a caller, for
         * example writing getEnabled() == 1, throws NullPointerException unless it is checked
         * first.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("position")
        private Integer position;
        @SerializedName("type_name")
        private String type_name;
        @SerializedName("embed_web")
        private Integer embedWeb;
        @SerializedName("web_url")
        private String webUrl;
        @SerializedName("web_html")
        private String webHtml;
        /**
         * Bound to the JSON key "check" while the Java name is isCheck. Its accessors are isCheck
         * and setCheck, and a missing key leaves it false.
         */
        @SerializedName("check")
        private boolean isCheck;
        @SerializedName("embed_chrome_custom")
        private Integer embedChromeCustom;
        @SerializedName("embed_chrome_color")
        private String embedChromeColor;
        @SerializedName("embed_bottom_nav_custom")
        private Integer embedBottomNavCustom;
        @SerializedName("embed_bottom_nav_color")
        private String embedBottomNavColor;
        @SerializedName("embed_content_mode")
        private Integer embedContentMode;
        @SerializedName("embed_block_pager_swipe")
        private Integer embedBlockPagerSwipe;
        @SerializedName("embed_preload")
        private Integer embedPreload;
        @SerializedName("embed_web_follow_dark_mode")
        private Integer embedWebFollowDarkMode;
        @SerializedName("embed_web_scroll_under_nav")
        private Integer embedWebScrollUnderNav;
        @SerializedName("show_recent_hot")
        private Integer showRecentHot;
        /**
         * In the recent_hot_* group only two accessors are guarded: the write of the layout and
         * the read of the chip mode.
         */
        @SerializedName("recent_hot_title")
        private String recentHotTitle;
        @SerializedName("recent_hot_layout")
        private Integer recentHotLayout;
        @SerializedName("recent_hot_count")
        private Integer recentHotCount;
        @SerializedName("recent_hot_chip_mode")
        private Integer recentHotChipMode;
        @SerializedName("recent_hot_chip_preset")
        private String recentHotChipPreset;
        @SerializedName("recent_hot_chip_svg")
        private String recentHotChipSvg;
        @SerializedName("recent_hot_chip_icon")
        private String recentHotChipIcon;
        @SerializedName("enabled")
        private Integer enabled;
        @SerializedName("show_carousel")
        private Integer showCarousel;

        /**
         * Nested object with no setter, so it is filled by deserialization and stays null when the
         * key is absent.
         */
        @SerializedName("type_extend")
        private TypeExtendBean type_extend;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        /**
         * Uses JniBridge.x2. On a non-zero state the matching trigger runs and null is returned
         * instead of type_name; for example, x2 = 3 calls NonInstantiable.trigger and then returns
         * null.
         */
        public String getType_name() {
            int x2 = JniBridge.x2(913620425);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public Integer getEmbedWeb() {
            return embedWeb;
        }

        public void setEmbedWeb(Integer embedWeb) {
            this.embedWeb = embedWeb;
        }

        /**
         * Guarded by JniBridge.x. A non-zero state yields null, the same value a response without
         * "web_url" gives.
         */
        public String getWebUrl() {
            int x = JniBridge.x(-1327718404);
            if (x != 0) {
                if (x != 1) {
                    if (x != 2) {
                        if (x != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getWebHtml() {
            return webHtml;
        }

        /**
         * The getter above is unguarded while this setter checks JniBridge.x1. A write can
         * therefore be dropped on a non-zero state, while reads always return the stored field.
         */
        public void setWebHtml(String webHtml) {
            int x1 = JniBridge.x1(-1475805094);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.webHtml = webHtml;
        }

        /**
         * Returns false for every non-zero state, the same as an unchecked entry, so callers
         * cannot tell the two apart by the result.
         */
        public boolean isCheck() {
            int x = JniBridge.x(1832609162);
            if (x != 0) {
                if (x != 1) {
                    if (x != 2) {
                        if (x != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return false;
            }
            return isCheck;
        }

        /**
         * Only state 0 from JniBridge.x2 updates isCheck. Otherwise the selected trigger runs and
         * the previous value stays.
         */
        public void setCheck(boolean check) {
            int x2 = JniBridge.x2(-2144746707);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            isCheck = check;
        }

        public Integer getEmbedChromeCustom() {
            return embedChromeCustom;
        }

        public void setEmbedChromeCustom(Integer embedChromeCustom) {
            this.embedChromeCustom = embedChromeCustom;
        }

        /**
         * The colour is kept as the raw string from JSON; nothing here parses or validates it.
         */
        public String getEmbedChromeColor() {
            return embedChromeColor;
        }

        public void setEmbedChromeColor(String embedChromeColor) {
            this.embedChromeColor = embedChromeColor;
        }

        public Integer getEmbedBottomNavCustom() {
            return embedBottomNavCustom;
        }

        /**
         * The write goes through JniBridge.x1 while getEmbedBottomNavCustom above reads without a
         * check, so this pair behaves differently on a non-zero state.
         */
        public void setEmbedBottomNavCustom(Integer embedBottomNavCustom) {
            int x1 = JniBridge.x1(-1803942182);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.embedBottomNavCustom = embedBottomNavCustom;
        }

        /**
         * Both the getter (JniBridge.x) and the setter (JniBridge.x1) are guarded, each with its
         * own argument, so either one may take the trigger path independently of the other.
         */
        public String getEmbedBottomNavColor() {
            int x = JniBridge.x(393573244);
            if (x != 0) {
                if (x != 1) {
                    if (x != 2) {
                        if (x != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return embedBottomNavColor;
        }

        public void setEmbedBottomNavColor(String embedBottomNavColor) {
            int x1 = JniBridge.x1(1803576273);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.embedBottomNavColor = embedBottomNavColor;
        }

        public Integer getEmbedContentMode() {
            return embedContentMode;
        }

        public void setEmbedContentMode(Integer embedContentMode) {
            this.embedContentMode = embedContentMode;
        }

        /**
         * Returns null on a non-zero state from JniBridge.x1. Because this is a boxed Integer, a
         * caller that unboxes it must handle null coming from either the guard or a missing key.
         */
        public Integer getEmbedBlockPagerSwipe() {
            int x1 = JniBridge.x1(-1207210457);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return embedBlockPagerSwipe;
        }

        public void setEmbedBlockPagerSwipe(Integer embedBlockPagerSwipe) {
            this.embedBlockPagerSwipe = embedBlockPagerSwipe;
        }

        /**
         * The getter and setter of embedPreload both consult JniBridge.x2, each with a different
         * argument.
         */
        public Integer getEmbedPreload() {
            int x2 = JniBridge.x2(111145191);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return embedPreload;
        }

        public void setEmbedPreload(Integer embedPreload) {
            int x2 = JniBridge.x2(-1682629315);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.embedPreload = embedPreload;
        }

        /**
         * The read goes through JniBridge.x and the write below through JniBridge.x2. On a
         * non-zero state the read yields null and the write leaves the field as it is.
         */
        public Integer getEmbedWebFollowDarkMode() {
            int x = JniBridge.x(2007943810);
            if (x != 0) {
                if (x != 1) {
                    if (x != 2) {
                        if (x != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return embedWebFollowDarkMode;
        }

        public void setEmbedWebFollowDarkMode(Integer embedWebFollowDarkMode) {
            int x2 = JniBridge.x2(1906680397);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.embedWebFollowDarkMode = embedWebFollowDarkMode;
        }

        public Integer getEmbedWebScrollUnderNav() {
            return embedWebScrollUnderNav;
        }

        public void setEmbedWebScrollUnderNav(Integer embedWebScrollUnderNav) {
            this.embedWebScrollUnderNav = embedWebScrollUnderNav;
        }

        /**
         * JniBridge.x guards this read; with state 1, RuntimeThrower.trigger runs and then null is
         * returned.
         */
        public Integer getShowRecentHot() {
            int x = JniBridge.x(-1922446888);
            if (x != 0) {
                if (x != 1) {
                    if (x != 2) {
                        if (x != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return showRecentHot;
        }

        public void setShowRecentHot(Integer showRecentHot) {
            this.showRecentHot = showRecentHot;
        }

        public String getRecentHotTitle() {
            return recentHotTitle;
        }

        public void setRecentHotTitle(String recentHotTitle) {
            this.recentHotTitle = recentHotTitle;
        }

        public Integer getRecentHotLayout() {
            return recentHotLayout;
        }

        /**
         * Guarded write via JniBridge.x2, while recentHotTitle and recentHotCount beside it have
         * plain accessors.
         */
        public void setRecentHotLayout(Integer recentHotLayout) {
            int x2 = JniBridge.x2(-1379493913);
            if (x2 != 0) {
                if (x2 != 1) {
                    if (x2 != 2) {
                        if (x2 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.recentHotLayout = recentHotLayout;
        }

        public Integer getRecentHotCount() {
            return recentHotCount;
        }

        public void setRecentHotCount(Integer recentHotCount) {
            this.recentHotCount = recentHotCount;
        }

        /**
         * Guarded read via JniBridge.x1 that returns null on a non-zero state. The preset, svg and
         * icon strings that follow are read directly.
         */
        public Integer getRecentHotChipMode() {
            int x1 = JniBridge.x1(792753151);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                        } else {
                            NonInstantiable.trigger();
                        }
                    } else {
                        StateTwoHandler.trigger();
                    }
                } else {
                    RuntimeThrower.trigger();
                }
                return null;
            }
            return recentHotChipMode;
        }

        public void setRecentHotChipMode(Integer recentHotChipMode) {
            this.recentHotChipMode = recentHotChipMode;
        }

        public String getRecentHotChipPreset() {
            return recentHotChipPreset;
        }

        public void setRecentHotChipPreset(String recentHotChipPreset) {
            this.recentHotChipPreset = recentHotChipPreset;
        }

        public String getRecentHotChipSvg() {
            return recentHotChipSvg;
        }

        public void setRecentHotChipSvg(String recentHotChipSvg) {
            this.recentHotChipSvg = recentHotChipSvg;
        }

        public String getRecentHotChipIcon() {
            return recentHotChipIcon;
        }

        /**
         * Only the write of the icon is guarded, through JniBridge.x1, and getRecentHotChipIcon
         * always returns the stored value.
         */
        public void setRecentHotChipIcon(String recentHotChipIcon) {
            int x1 = JniBridge.x1(-1755245013);
            if (x1 != 0) {
                if (x1 != 1) {
                    if (x1 != 2) {
                        if (x1 != 3) {
                            UnsupportedHelper.trigger();
                            return;
                        }
                        NonInstantiable.trigger();
                        return;
                    }
                    StateTwoHandler.trigger();
                    return;
                }
                RuntimeThrower.trigger();
                return;
            }
            this.recentHotChipIcon = recentHotChipIcon;
        }

        public Integer getEnabled() {
            return enabled;
        }

        public void setEnabled(Integer enabled) {
            this.enabled = enabled;
        }

        public Integer getShowCarousel() {
            return showCarousel;
        }

        public void setShowCarousel(Integer showCarousel) {
            this.showCarousel = showCarousel;
        }

        public TypeExtendBean getType_extend() {
            return type_extend;
        }

        /**
         * Builds a description by concatenating several pieces: StringEncrypt.decrypt results that
         * all share one key, single characters from ConstEncrypt.decrypt cast to char, and the
         * fields isCheck, type_name and type_extend. The fields are read directly, so the native
         * checks in isCheck and getType_name do not run here.
         */
        @Override
        public String toString() {
            // String concatenation appends a null type_name or type_extend as the text "null",
            // while a non-null type_extend contributes its own toString output.
            return StringEncrypt.decrypt(new int[]{16399, 63822, 12899, 25955, 42038, 62524, 2713, 16986, 34917, 61235, 10708,
                    25526, 54721, 38763, 17912, 6882, 53444}, -445033117) + isCheck + StringEncrypt.decrypt(new int[]{16495,
                    63751, 12900, 25966, 41988, 62524, 2727, 16986, 34943, 61239, 10690, 25544, 54670}, -445033117)
                    + type_name + (char) ConstEncrypt.decrypt(-1297415101, 1194505913) + StringEncrypt.decrypt(new int[]{16495,
                    63751, 12900, 25966, 41988, 62524, 2727, 16977, 34918, 61230, 10690, 25499, 54733, 38707},
                    -445033117) + type_extend + (char) ConstEncrypt.decrypt(761413433, -654602855);
        }

        /**
         * Extra details for an entry, held as eight strings; classValue carries the JSON key
         * "class", which cannot be a Java field name. Only lang, state and version have accessors.
         * The other five fields are set by deserialization and appear only in toString.
         */
        public static class TypeExtendBean implements Serializable{

            @SerializedName("class")
            private String classValue;
            @SerializedName("area")
            private String area;
            @SerializedName("lang")
            private String lang;
            @SerializedName("year")
            private String year;
            @SerializedName("star")
            private String star;
            @SerializedName("director")
            private String director;
            @SerializedName("state")
            private String state;
            @SerializedName("version")
            private String version;

            public String getLang() {
                return lang;
            }

            /**
             * The write is guarded by JniBridge.x2: a non-zero state runs the matching trigger and
             * leaves lang unchanged, while getLang above reads without a check.
             */
            public void setLang(String lang) {
                int x2 = JniBridge.x2(1937767143);
                if (x2 != 0) {
                    if (x2 != 1) {
                        if (x2 != 2) {
                            if (x2 != 3) {
                                UnsupportedHelper.trigger();
                                return;
                            }
                            NonInstantiable.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    RuntimeThrower.trigger();
                    return;
                }
                this.lang = lang;
            }

            /**
             * Both accessors of state are guarded. The read uses JniBridge.x2 and returns null,
             * and the write uses JniBridge.x1 and returns without storing.
             */
            public String getState() {
                int x2 = JniBridge.x2(369248779);
                if (x2 != 0) {
                    if (x2 != 1) {
                        if (x2 != 2) {
                            if (x2 != 3) {
                                UnsupportedHelper.trigger();
                            } else {
                                NonInstantiable.trigger();
                            }
                        } else {
                            StateTwoHandler.trigger();
                        }
                    } else {
                        RuntimeThrower.trigger();
                    }
                    return null;
                }
                return state;
            }

            public void setState(String state) {
                int x1 = JniBridge.x1(-2079829742);
                if (x1 != 0) {
                    if (x1 != 1) {
                        if (x1 != 2) {
                            if (x1 != 3) {
                                UnsupportedHelper.trigger();
                                return;
                            }
                            NonInstantiable.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    RuntimeThrower.trigger();
                    return;
                }
                this.state = state;
            }

            /**
             * Guarded read through JniBridge.x2 that returns null on a non-zero state; setVersion
             * below writes without a check.
             */
            public String getVersion() {
                int x2 = JniBridge.x2(722722038);
                if (x2 != 0) {
                    if (x2 != 1) {
                        if (x2 != 2) {
                            if (x2 != 3) {
                                UnsupportedHelper.trigger();
                            } else {
                                NonInstantiable.trigger();
                            }
                        } else {
                            StateTwoHandler.trigger();
                        }
                    } else {
                        RuntimeThrower.trigger();
                    }
                    return null;
                }
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Alternates StringEncrypt.decrypt segments, which share one key, with the eight
             * fields in declaration order, and places a ConstEncrypt.decrypt character after each
             * field plus one more at the end. The fields are read directly, so the checks in
             * getState and getVersion do not run, and null fields print as "null".
             */
            @Override
            public String toString() {
                return StringEncrypt.decrypt(new int[]{37678, 10855, 57689, 46667, 30472, 10008, 55733, 37224, 23369, 15367,
                        64220, 45225, 1777, 17497, 38617, 51667, 940, 19345, 52640, 2456, 16507, 38852, 54306},
                        154074517) + classValue + (char) ConstEncrypt.decrypt(675121832, -576440238)
                        + StringEncrypt.decrypt(new int[]{37718, 10814, 57672, 46684, 30504, 9985, 55804, 37162}, 154074517)
                        + area + (char) ConstEncrypt.decrypt(1116120869, -1222699553)
                        + StringEncrypt.decrypt(new int[]{37718, 10814, 57669, 46671, 30499, 9991, 55804, 37162}, 154074517)
                        + lang + (char) ConstEncrypt.decrypt(1323463983, -1149515819)
                        + StringEncrypt.decrypt(new int[]{37718, 10814, 57680, 46667, 30508, 10002, 55804, 37162}, 154074517)
                        + year + (char) ConstEncrypt.decrypt(-491757558, 388616944)
                        + StringEncrypt.decrypt(new int[]{37718, 10814, 57690, 46682, 30508, 10002, 55804, 37162}, 154074517)
                        + star + (char) ConstEncrypt.decrypt(734769944, -565050910) + StringEncrypt.decrypt(new int[]{37718, 10814,
                        57677, 46663, 30527, 9989, 55714, 37241, 23368, 15377, 64163, 45291}, 154074517) + director
                        + (char) ConstEncrypt.decrypt(1996368596, -2090362834) + StringEncrypt.decrypt(new int[]{37718, 10814,
                        57690, 46682, 30508, 10004, 55716, 37168, 23296}, 154074517) + state
                        + (char) ConstEncrypt.decrypt(-1835912198, 1728807168) + StringEncrypt.decrypt(new int[]{37718, 10814,
                        57695, 46667, 30527, 10003, 55720, 37218, 23369, 15454, 64185}, 154074517) + version
                        + (char) ConstEncrypt.decrypt(1406030352, -1504190230)
                        + (char) ConstEncrypt.decrypt(1857411897, -1691588199);
            }
        }
    }
}
