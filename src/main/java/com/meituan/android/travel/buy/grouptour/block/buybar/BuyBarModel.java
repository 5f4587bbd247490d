/*
 * Holds the buy bar's BuyBarInfo value plus the flags BuyBarBlock reads for visibility, refreshing
 * and the details arrow.
 */
package com.meituan.android.travel.buy.grouptour.block.buybar;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class BuyBarModel extends ValueHolder<BuyBarInfo> {
    public long startTime;
    public long endTime;
    public int count;
    public boolean needsRefresh = false;
    public boolean enabled = true;
    public boolean visible = false;
    public boolean hasDetails = false;
}
