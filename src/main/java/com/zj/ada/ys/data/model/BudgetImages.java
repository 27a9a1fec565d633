package com.zj.ada.ys.data.model;

import java.util.List;

public class BudgetImages {
    private String budgetKey;
    private List<String> imgUrlList;
    /** Images a budget keeps cached ahead of its ads, keyed by budgetKey. */

    public String getBudgetKey() {
        return budgetKey;
    }

    public void setBudgetKey(String budgetKey) {
        this.budgetKey = budgetKey;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
