package com.zj.ada.model;

/** The outcome of a bidding slot: the winning price, or why it lost. */
public class BidResult {
    public String winPrice;
    public String lossReason;

    public void setWinPrice(String winPrice) {
        this.winPrice = winPrice;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }
}
