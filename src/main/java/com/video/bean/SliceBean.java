/*
 * Holds a paged list of slice entries read by Gson: a response code, a success flag, a count, a
 * total page count and the DataBean list. Many accessors, including some setters, first call a
 * JniBridge gate. On a nonzero state they run one of four handlers and then return null, 0 or
 * false, or skip the assignment. Accessors without a gate read or write the field directly.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.io.Serializable;
import java.util.List;

public class SliceBean implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("count")
    private int count;
    /**
     * Read through isSuccess, which can override it with false; setSuccess writes it without a
     * gate.
     */
    @SerializedName("success")

    private boolean success;

    @SerializedName("totalPages")
    private int totalPages;

    /**
     * Ungated, so the code is always the value Gson or setCode stored.
     */
    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        // Native gate: any nonzero state runs its handler and skips the normal result
        int state = JniBridge.x1(-2067204360);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            // The same null an absent "data" key gives, so callers must null-check either way.
            return null;
        }
        return data;
    }

    public int getTotalPages() {
        int state = JniBridge.x1(-1269943677);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            // A gated call reports 0 pages, which callers cannot tell apart from a response with
            // no pages.
            return 0;
        }
        return totalPages;
    }

    public boolean isSuccess() {
        int state = JniBridge.x(261185608);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            // A gated call makes the response look failed even when success was stored as true.
            return false;
        }
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalPages(int totalPages) {
        // Gated with x1 like the getter; on a nonzero state the previous totalPages is kept.
        int state = JniBridge.x1(1430647739);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        this.totalPages = totalPages;
    }

    /**
     * One slice: an id, a list of image URLs plus a single sliceImg, name, source, text, time and
     * an optional video count.
     */
    public static class DataBean implements Serializable {
        @SerializedName("id")

        private int id;

        @SerializedName("imageUrls")
        private List<String> imageUrls;
        @SerializedName("sliceImg")

        private String sliceImg;

        @SerializedName("sliceName")
        private String sliceName;

        @SerializedName("sliceSource")
        private String sliceSource;
        @SerializedName("sliceText")
        private String sliceText;
        @SerializedName("sliceTime")
        private String sliceTime;

        /**
         * Boxed so an absent key stays null; getVideoCount also returns null when gated.
         */
        @SerializedName("videoCount")
        private Integer videoCount;

        public int getId() {
            int state = JniBridge.x2(-124527088);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                // 0 on a gated call, which is also the default for a missing "id".
                return 0;
            }
            return id;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getSliceImg() {
            return sliceImg;
        }

        public String getSliceName() {
            return sliceName;
        }

        public String getSliceSource() {
            return sliceSource;
        }

        public String getSliceText() {
            return sliceText;
        }

        public String getSliceTime() {
            return sliceTime;
        }

        public Integer getVideoCount() {
            int state = JniBridge.x2(1531626641);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return null;
            }
            return videoCount;
        }

        public void setId(int id) {
            // When gated the assignment is skipped, so the id keeps its prior value, 0 if it was
            // never set.
            int state = JniBridge.x(530350905);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.id = id;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setSliceImg(String sliceImg) {
            // Gated with x2; on a nonzero state the previous sliceImg stays.
            int state = JniBridge.x2(944492179);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.sliceImg = sliceImg;
        }

        public void setSliceName(String sliceName) {
            // Same gate pattern as setSliceImg; the old sliceName is kept when it fires.
            int state = JniBridge.x2(-1190742509);
            if (state != 0) {
                if (state == 1) {
                    bj8.qx();
                } else if (state == 2) {
                    zq7.qx();
                } else if (state == 3) {
                    aj8.qx();
                } else {
                    yq7.qx();
                }
                return;
            }
            this.sliceName = sliceName;
        }

        public void setSliceSource(String sliceSource) {
            // The remaining setters have no gate and always store the value.
            this.sliceSource = sliceSource;
        }

        public void setSliceText(String sliceText) {
            this.sliceText = sliceText;
        }

        public void setSliceTime(String sliceTime) {
            this.sliceTime = sliceTime;
        }

        public void setVideoCount(Integer videoCount) {
            this.videoCount = videoCount;
        }
    }
}
