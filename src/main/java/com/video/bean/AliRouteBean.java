/*
 * Holds one route entry parsed by Gson, with a route string, a count and a checked flag bound to
 * JSON keys through @SerializedName. Only getCount consults JniBridge.x1. For a state of 1, 2, 3
 * or any other non-zero value it runs the trigger of RuntimeThrower, StateTwoHandler,
 * NonInstantiable or UnsupportedHelper and then returns 0.
 */
package com.video.bean;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.io.Serializable;

public class AliRouteBean implements Serializable {
    @SerializedName("route")
    private String route;
    @SerializedName("count")
    private int count;
    @SerializedName("isChecked")
    private boolean isChecked;// 是否选中
    /**
     * Gson uses this no-argument constructor when it is present; fields start as null, 0 and
     * false.
     */
    public AliRouteBean() {
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getCount() {
        // Native state check: any non-zero state runs its handler and skips the normal result
        int x1 = JniBridge.x1(357406264);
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
            // 0 matches the default for a missing "count" key, so the result alone does not show
            // whether the check failed.
            return 0;
        }
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
