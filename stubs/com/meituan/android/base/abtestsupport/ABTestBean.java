// Stand-in for the larger app's A/B test: its key, description and strategies.
package com.meituan.android.base.abtestsupport;

public class ABTestBean {

    public final String key;
    public final String description;
    public final String[] strategies;

    public ABTestBean(String key, String description, String[] strategies) {
        this.key = key;
        this.description = description;
        this.strategies = strategies;
    }
}
