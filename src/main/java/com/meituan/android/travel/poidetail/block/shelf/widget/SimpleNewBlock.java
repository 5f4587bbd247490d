/*
 * Handles clicks for a shelf block backed by a whole product model. A block click whose view
 * carries a product FootMore tag is reported to the event listener with the footer uri and the
 * model's productType. The base handling then runs in every case. An item click looks up the deal
 * at that adapter position and notifies both listeners. Each method defers to a PatchProxy
 * redirect when one is installed.
 */
package com.meituan.android.travel.poidetail.block.shelf.widget;

import android.content.Context;
import android.view.View;

import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;
import com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleNewBlock extends BasicSimpleBlock {
    // Set by the Robust hotfix framework when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;
    private long poiId;
    private FullPoiDetail.DataBean.ProductModelsBean productModel;

    public SimpleNewBlock(Context context, long poiId, FullPoiDetail.DataBean.ProductModelsBean productModelsBean) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Long(poiId), productModelsBean}, this, changeQuickRedirect, false, "d5d61b25058a9acf63f0eeb86885243c", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, FullPoiDetail.DataBean.ProductModelsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), productModelsBean}, this, changeQuickRedirect, false, "d5d61b25058a9acf63f0eeb86885243c", new Class[]{Context.class, Long.TYPE, FullPoiDetail.DataBean.ProductModelsBean.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.productModel = productModelsBean;
    }

    @Override
    public final void onBlockClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "61078fa16055b69ba6ece08a62ccc87d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "61078fa16055b69ba6ece08a62ccc87d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Unlike the ticket block, this block never checks whether the uri is empty, so an empty
        // or null footMore.uri is still reported to the listener.
        if (view.getTag() != null && (view.getTag() instanceof FullPoiDetail.DataBean.ProductModelsBean.FootMore)) {
            FullPoiDetail.DataBean.ProductModelsBean.FootMore footMore = (FullPoiDetail.DataBean.ProductModelsBean.FootMore) view.getTag();
            // productType is read from the model stored at construction, so that model must be
            // non-null whenever a FootMore-tagged view is clicked.
            String productType = this.productModel.productType;
            if (blockEventListener != null) {
                blockEventListener.onFooterClick(view, footMore.uri, productType);
            }
        }
        // Runs even after the footer was reported, so a footer click triggers both the listener
        // and the default behaviour.
        super.onBlockClick(view);
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "1b131ff3396ac6eb9325f8a78d586684", 4611686018427387904L, new Class[]{Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), view}, this, changeQuickRedirect, false, "1b131ff3396ac6eb9325f8a78d586684", new Class[]{Integer.TYPE, View.class}, Void.TYPE);
            return;
        }
        super.onItemClick(i, view);
        PoiTravelDeal poiTravelDeal = (PoiTravelDeal) getAdapter().getItemAt(i);
        if (blockEventListener != null) {
            // Deal ids are sent as decimal strings; for example, id 1024 becomes "1024".
            blockEventListener.onDealItemClick(view, i, poiTravelDeal.getStid(), String.valueOf(poiTravelDeal.getId()));
        }
        if (dealClickListener != null) {
            dealClickListener.onDealClick(poiTravelDeal);
        }
    }
}
