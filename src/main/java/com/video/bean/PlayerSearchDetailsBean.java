/*
 * Wraps a list that Gson reads from the data key; each element is a DataBean filled from the JSON
 * keys named on its fields. setData, DataBean.getAddress and DataBean.getRoute first ask JniBridge
 * for a state code and go ahead only on 0. Any other code calls a handler; setData then leaves
 * data unchanged and the getters return null. DataBean.toString builds a labelled string from
 * StringEncrypt labels and ConstEncrypt separator characters, with no state check.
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

public class PlayerSearchDetailsBean implements Serializable {


    @SerializedName("data")
    private List<DataBean> data;


    /**
     * Unlike setData, this read has no state check, so it always returns the current list, which
     * may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        // integrity check; any non-zero state triggers the matching handler
        int state = JniBridge.checkStateAlt(518029331);
        // Same mapping as the other guarded methods: 1 goes to RuntimeThrower, 2 to
        // StateTwoHandler, 3 to UnsupportedHelper, and any other non-zero code to NonInstantiable.
        // Each branch returns, leaving data as it was.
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
        // Gson fills fields by reflection, not through setters. So this check covers only code
        // that calls setData directly.
        this.data = data;
    }


    /**
     * Static nested and Serializable, so it can be built and serialized without an outer instance.
     * actirList, director, year, region and updatedate have no accessors here; toString is the
     * only code shown that reads them.
     */
    public static class DataBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("actirList")
        private String actirList;
        @SerializedName("address")
        private List<String> address;

        @SerializedName("description")
        private String description;
        @SerializedName("updatedate")
        private String updatedate;
        @SerializedName("director")
        private String director;
        @SerializedName("year")
        private String year;
        @SerializedName("status")
        private String status;

        @SerializedName("type")
        private String type;
        @SerializedName("vdetail")
        private String vdetail;
        @SerializedName("region")
        private String region;
        @SerializedName("route")
        private String route;

        public List<String> getAddress() {
            // Guarded with checkStateAlt; any non-zero code makes the caller see null, the same as
            // when the JSON had no address list.
            int state = JniBridge.checkStateAlt(-1942140901);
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
            return address;
        }

        public String getDescription() {
            return description;
        }

        public String getRoute() {
            // Guarded with checkState; on failure the caller gets null, the same as a missing
            // route.
            int state = JniBridge.checkState(-531507680);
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
            return route;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVdetail() {
            return vdetail;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVdetail(String vdetail) {
            this.vdetail = vdetail;
        }

        @Override
        public String toString() {
            // Uses every field, including those without getters, in the order title, type, region,
            // year, status, director, actirList, updatedate, description, route, address. All
            // labels share the key -2022659393. The address list is added through string
            // concatenation of the List, and null fields appear as the text null.
            return StringEncrypt.decrypt(new int[]{25800, 56713, 5803, 16825, 33017, 53491, 11862, 26261, 44202, 52193, 3329, 18254, 61706, 45988, 24937, 15969}, -2022659393) +
                    title +
                    (char) ConstEncrypt.decode(1744333596, -1839080986) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5803, 16801, 32971, 53491, 11786, 26332}, -2022659393) +
                    type +
                    (char) ConstEncrypt.decode(-1022232973, 914900105) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5805, 16829, 32988, 53503, 11864, 26261, 44268, 52146}, -2022659393) +
                    region +
                    (char) ConstEncrypt.decode(-557240318, 726696696) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5798, 16829, 32986, 53476, 11786, 26332}, -2022659393) +
                    year +
                    (char) ConstEncrypt.decode(-99645627, 261502399) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5804, 16812, 32986, 53474, 11842, 26248, 44268, 52146}, -2022659393) +
                    status +
                    (char) ConstEncrypt.decode(-1842021857, 1739409637) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5819, 16817, 32969, 53491, 11860, 26255, 44222, 52199, 3413, 18205}, -2022659393) +
                    director +
                    (char) ConstEncrypt.decode(110178778, -217545952) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5822, 16827, 32975, 53503, 11845, 26295, 44216, 52198, 3356, 18183, 61761}, -2022659393) +
                    actirList +
                    (char) ConstEncrypt.decode(-1210404546, 1111688132) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5802, 16808, 32991, 53495, 11843, 26270, 44213, 52212, 3356, 18271, 61787, 46054}, -2022659393) +
                    updatedate +
                    (char) ConstEncrypt.decode(-1794716982, 1621063728) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5819, 16829, 32968, 53493, 11845, 26258, 44193, 52193, 3329, 18261, 61704, 46076, 24947}, -2022659393) +
                    description +
                    (char) ConstEncrypt.decode(-2016856253, 1917879737) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5805, 16823, 32974, 53474, 11858, 26310, 44278}, -2022659393) +
                    route +
                    (char) ConstEncrypt.decode(1802902893, -1628459113) +
                    StringEncrypt.decrypt(new int[]{25760, 56776, 5822, 16828, 32991, 53476, 11858, 26248, 44194, 52136}, -2022659393) +
                    address +
                    (char) ConstEncrypt.decode(-705020176, 543394896);
        }

    }
}
