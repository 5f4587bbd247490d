package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.grouptour.event.SelectionEvent;
import com.meituan.android.travel.buy.grouptour.network.model.TourPromotionModel;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Requests promotion data for a selection the user made, but only for a logged-in user.
 */
public final class GroupTourOrderFragment$6 implements Action1<SelectionEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$6(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(SelectionEvent selectionEvent) {
        if (PatchProxy.isSupport(new Object[]{selectionEvent}, this, changeQuickRedirect, false, "643b41af8160156dafc0e8f40af6cc97", 4611686018427387904L, new Class[]{SelectionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectionEvent}, this, changeQuickRedirect, false, "643b41af8160156dafc0e8f40af6cc97", new Class[]{SelectionEvent.class}, Void.TYPE);
        } else if (GroupTourOrderFragment.getPassportService(this.this$0).isLogin(this.this$0.getContext())) {
            String key = Event.getKey(TravelGroupTourBuyOrderPromotionResponseData.class);
            String token = GroupTourOrderFragment.getPassportService(this.this$0).getToken(this.this$0.getContext());
            String userId = GroupTourOrderFragment.getPassportService(this.this$0).getUserId(this.this$0.getContext());
            // Built under the response class key, and the same key is passed to loadData below.
            TourPromotionModel tourPromotionModel = new TourPromotionModel(key, null, userId, token);
            int position = selectionEvent.position;
            int type = selectionEvent.type;
            String text = selectionEvent.text;
            // Written before the model is registered, so the store already holds this selection's
            // position and type when loadData runs.
            String joinParams = TravelGroupTourBuyOrderPromotionResponseData.joinParams(position, type, false);
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putValue("lastPromotionKey", joinParams);
            long dealId = GroupTourOrderFragment.getDealId(this.this$0);
            String fingerprint = GroupTourOrderFragment.getFingerprintManager(this.this$0).fingerprint();
            String promotionSource = GroupTourOrderFragment.getPromotionSource(this.this$0);
            // With this redirect present, the model fields below are not assigned here.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId), new Integer(position), new Integer(type), text, fingerprint, promotionSource}, tourPromotionModel, TourPromotionModel.changeQuickRedirect, false, "86daa90cd91060d70c16564c52bbb20c", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId), new Integer(position), new Integer(type), text, fingerprint, promotionSource}, tourPromotionModel, TourPromotionModel.changeQuickRedirect, false, "86daa90cd91060d70c16564c52bbb20c", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            } else {
                tourPromotionModel.dealId = dealId;
                tourPromotionModel.adultCount = position;
                tourPromotionModel.childCount = type;
                tourPromotionModel.travelDate = text;
                tourPromotionModel.fingerprint = fingerprint;
                tourPromotionModel.promotionSource = promotionSource;
            }
            // Registration comes before loadData(key), so the load finds this model under the key
            // it was built with.
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().putModel(tourPromotionModel);
            GroupTourOrderFragment.getBlockManager(this.this$0).getBlockHelper().requestData(key);
        }
    }
}
