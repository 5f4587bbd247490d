/*
 * Response model fetched by SpuPresenter and shown by SpuDetailPresenter: a list of SpuItem
 * entries, each a siftName and siftValue string pair.
 */
package com.meituan.android.travel.buy.ticket.block.spu;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SpuInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SpuItem> spuSiftVOList;

    @Keep
    public static class SpuItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String siftName;
        public String siftValue;
    }
}
