package com.zj.ada.model;

/** The outcome of a bid the media app reports back: the price paid, or why the bid lost. */
public class BiddingInfo {
    public String price;
    public String lossReason;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }
}
