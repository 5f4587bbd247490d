package com.meituan.android.travel.data;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class VoucherListData implements Serializable {

    /**
     * A public no-argument constructor and setters let the object be filled field by field.
     */
    public VoucherListData() {
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setMagicCardInfos(final List<Voucher> magicCardInfos) {
        this.magicCardInfos = magicCardInfos;
    }

    public int getCount() {
        return count;
    }

    public List<Voucher> getMagicCardInfos() {
        return magicCardInfos;
    }

    private int count;

    /**
     * Java serialization of this object also writes the list, so the list's runtime class and its
     * elements must be Serializable too, or writing fails.
     */
    private List<Voucher> magicCardInfos;
}
