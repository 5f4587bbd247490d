/*
 * State shared between CountPresenter, which writes the bounds, the stock and the two flags, and
 * CountView, which applies and clears them.
 */
package com.meituan.android.travel.buy.hotelx.block.count;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class CountModel extends ValueHolder {
    public int count;
    public boolean dataChanged = false;
    public int defaultCount;
    public int maximum;
    public int minimum;
    public int stock = -1;
    public boolean stockChanged = false;
}
