/*
 * Carries the identifiers and positions that describe one deal on a shelf: poiId, deal id and
 * index, SPU, tab, product and globalId, plus isMore and status. Callers fill the public fields
 * directly. clone() returns a fresh object built by copyBuriedData, so a caller can change one
 * copy's fields without changing the original.
 */
package com.meituan.android.travel.poidetail.block.newshelf.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DealBuriedData implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String poiId;
    public boolean isMore;
    public int dealIndex;
    public long dealId;
    public String spuName;
    public int status;

    public int spuId;

    public String spuIndex;

    public int isVirtualSpu;
    public int tabId;
    public String tabName;

    public String productName;
    public String productId;
    public String productIndex;

    public String globalId;

    public DealBuriedData() {
        // When PatchProxy reports a patch for this constructor, the call is dispatched to the
        // patch. The unpatched constructor leaves every field at its Java default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb207c565dad8ba1277534cfa40a09ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb207c565dad8ba1277534cfa40a09ec", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copyBuriedData instead of Object.clone, so the copy is made through the
        // public constructor.
        return copyBuriedData();
    }

    public final DealBuriedData copyBuriedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50f06df08564172714b77884a35a4532", 4611686018427387904L, new Class[0], DealBuriedData.class)) {
            return (DealBuriedData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50f06df08564172714b77884a35a4532", new Class[0], DealBuriedData.class);
        }
        // Copies each of the fifteen fields by hand. A field added to the class needs a line here,
        // or copies will hold that field's default.
        DealBuriedData dealData = new DealBuriedData();

        dealData.poiId = this.poiId;
        dealData.dealId = this.dealId;
        dealData.dealIndex = this.dealIndex;
        dealData.isVirtualSpu = this.isVirtualSpu;
        dealData.spuId = this.spuId;
        dealData.spuName = this.spuName;
        dealData.tabId = this.tabId;
        dealData.tabName = this.tabName;
        dealData.productId = this.productId;
        dealData.productName = this.productName;
        dealData.productIndex = this.productIndex;
        dealData.spuIndex = this.spuIndex;
        dealData.isMore = this.isMore;
        dealData.status = this.status;
        dealData.globalId = this.globalId;

        return dealData;

    }


}
