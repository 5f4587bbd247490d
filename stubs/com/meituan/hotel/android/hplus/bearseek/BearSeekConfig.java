// Stand-in for the hotel platform's "bear seek" settings: the business, the statistics bids and
// the package names of the other travel apps to look for, keyed by letter.
package com.meituan.hotel.android.hplus.bearseek;

import java.util.Map;

public class BearSeekConfig {

    private String business;
    private String bid;
    private String secondaryBid;
    private String tertiaryBid;
    private Map<String, String[]> appPackages;

    public BearSeekConfig setBusiness(String business) {
        this.business = business;
        return this;
    }

    public BearSeekConfig setBid(String bid) {
        this.bid = bid;
        return this;
    }

    public BearSeekConfig setSecondaryBid(String secondaryBid) {
        this.secondaryBid = secondaryBid;
        return this;
    }

    public BearSeekConfig setTertiaryBid(String tertiaryBid) {
        this.tertiaryBid = tertiaryBid;
        return this;
    }

    public BearSeekConfig setAppPackages(Map<String, String[]> appPackages) {
        this.appPackages = appPackages;
        return this;
    }

    public String getBusiness() {
        return business;
    }

    public String getBid() {
        return bid;
    }

    public String getSecondaryBid() {
        return secondaryBid;
    }

    public String getTertiaryBid() {
        return tertiaryBid;
    }

    public Map<String, String[]> getAppPackages() {
        return appPackages;
    }
}
