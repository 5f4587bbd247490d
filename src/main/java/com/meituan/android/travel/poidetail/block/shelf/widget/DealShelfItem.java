/*
 * Holds one deal bean, the Context it was created with and a fixed 96 by 77 dp size converted to
 * pixels. It also holds a Picasso instance kept in a static field and shared by all instances. The
 * static initializer, the constructor and reportClick each first check PatchProxy.isSupport, and
 * they hand off to PatchProxy.accessDispatch when it returns true. reportClick is the static entry
 * point that DealClickListener calls when a deal is clicked.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

@SuppressLint({"StaticFieldLeak"})
public class DealShelfItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Assigned once, in the static initializer, from TravelHelper.getPicasso(), and shared by
    // every DealShelfItem instead of being fetched per item.
    static Picasso picasso;
    PoiTravelDeal deal;
    // reportClick reads the deal only while this is non-null.
    Listener listener;
    int width;
    int height;
    boolean flag;
    Context context;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d69f916d76e390d8b023c6840ab9962a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d69f916d76e390d8b023c6840ab9962a", new Class[0], Void.TYPE);
        } else {
            picasso = TravelHelper.getPicasso();
        }
    }

    public DealShelfItem(Context context, PoiTravelDeal dealBean) {
        if (PatchProxy.isSupport(new Object[]{context, dealBean}, this, changeQuickRedirect, false, "8d9af188027ca793a40f0602f59f67de", 6917529027641081856L, new Class[]{Context.class, PoiTravelDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealBean}, this, changeQuickRedirect, false, "8d9af188027ca793a40f0602f59f67de", new Class[]{Context.class, PoiTravelDeal.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.deal = dealBean;
        // Both sizes are fixed in dp and converted against this context, so the pixel values
        // depend on the device the item is built on.
        this.width = ScreenUtils.dp2px(context, 96.0f);
        this.height = ScreenUtils.dp2px(context, 77.0f);
    }

    // On the non-dispatch path dealShelfItem must be non-null. Once its listener is set, its deal
    // must be non-null as well, or the getStid and getId reads throw a NullPointerException.
    public static void reportClick(DealShelfItem dealShelfItem, int position, String stid, View view) {
        if (PatchProxy.isSupport(new Object[]{dealShelfItem, new Integer(position), stid, view}, null, changeQuickRedirect, true, "735358270b1c9409e0614596a6b092b0", 4611686018427387904L, new Class[]{DealShelfItem.class, Integer.TYPE, String.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealShelfItem, new Integer(position), stid, view}, null, changeQuickRedirect, true, "735358270b1c9409e0614596a6b092b0", new Class[]{DealShelfItem.class, Integer.TYPE, String.class, View.class}, Void.TYPE);
        } else if (dealShelfItem.listener != null) {
            dealShelfItem.deal.getStid();
            String.valueOf(dealShelfItem.deal.getId());
        }
    }

    public interface Listener {
    }
}
