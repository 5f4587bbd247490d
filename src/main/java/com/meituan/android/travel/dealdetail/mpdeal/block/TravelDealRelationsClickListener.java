/*
 * Builds a click handler for one TravelDealRelationsBlock.Relation. Tapping its view calls the
 * static Relation.onRelationClick with that relation, the captured Context and the view. create
 * and onClick each ask PatchProxy first, via changeQuickRedirect, and route through
 * PatchProxy.accessDispatch when a redirect is reported.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelDealRelationsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TravelDealRelationsBlock.Relation item;
    /**
     * The Context given to create. It is held as long as the listener is, and a listener attached
     * to a view lives as long as that view keeps it.
     */
    private final Context context;

    public TravelDealRelationsClickListener(final TravelDealRelationsBlock.Relation relation, final Context context) {
        this.item = relation;
        this.context = context;
    }

    public static View.OnClickListener create(final TravelDealRelationsBlock.Relation relation, final Context context) {
        if (PatchProxy.isSupport(new Object[]{relation, context}, null,
                changeQuickRedirect, true,
                "",
                4611686018427387904L, new Class[]{TravelDealRelationsBlock.Relation.class, Context.class},
                View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{relation, context}, null, changeQuickRedirect, true, "",
                    new Class[]{TravelDealRelationsBlock.Relation.class, Context.class},
                    View.OnClickListener.class);
        }
        return new TravelDealRelationsClickListener(relation, context);
    }

    @Override
    public final void onClick(final View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "",
                4611686018427387906L,
                new Class[]{View.class},
                Void.TYPE)) {
            // onRelationClick is static on the nested Relation type, so the bound relation is
            // passed as its first argument.
            TravelDealRelationsBlock.Relation.onRelationClick(this.item, this.context, view);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class},
                    Void.TYPE);
        }
    }
}
