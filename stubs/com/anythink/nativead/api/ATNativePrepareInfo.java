/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Which views of a self-rendered ad are which, for binding and clicks. */
public class ATNativePrepareInfo {
    private View parentView;
    private View ctaView;
    private final List<View> clickViewList = new ArrayList<>();

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> views) {
        clickViewList.clear();
        clickViewList.addAll(views);
    }
}
