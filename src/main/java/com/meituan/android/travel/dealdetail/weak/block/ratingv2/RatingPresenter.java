/*
 * Turns a deal's rating data into a RatingInfo for the rating view's model, and opens the rating
 * link when the view is tapped. setBlock subscribes to WeakDealV2 events, and each event goes
 * through RatingBindAction into bindRating. bindRating writes either a filled RatingInfo or null
 * into the view's model. onEvent reads that same model value back, so a tap does nothing until a
 * binding with a non-empty jumpUri has happened.
 */
package com.meituan.android.travel.dealdetail.weak.block.ratingv2;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RatingPresenter extends BasePresenter<WeakDealRatingView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RatingPresenter(Context context, WeakDealRatingView weakDealRatingView) {
        super(context, weakDealRatingView);
        if (PatchProxy.isSupport(new Object[]{context, weakDealRatingView}, this, changeQuickRedirect, false, "b7640ac81df45d3fbb3647516c070161", 6917529027641081856L, new Class[]{Context.class, WeakDealRatingView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, weakDealRatingView}, this, changeQuickRedirect, false, "b7640ac81df45d3fbb3647516c070161", new Class[]{Context.class, WeakDealRatingView.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "8b40ca6ab328c2f3da5b85721682b1b4", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "8b40ca6ab328c2f3da5b85721682b1b4", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The subscription is made only here, after the base class has taken the block, so no
        // rating is bound before setBlock runs.
        subscribeKey(Event.getKey(WeakDealV2.class), WeakDealV2.class, RatingBindAction.create(this));
    }

    public static void bindRating(RatingPresenter ratingPresenter, WeakDealV2 weakDealV2) {
        if (PatchProxy.isSupport(new Object[]{ratingPresenter, weakDealV2}, null, changeQuickRedirect, true, "054297752a6068c4c70e028e04af7335", 4611686018427387904L, new Class[]{RatingPresenter.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ratingPresenter, weakDealV2}, null, changeQuickRedirect, true, "054297752a6068c4c70e028e04af7335", new Class[]{RatingPresenter.class, WeakDealV2.class}, Void.TYPE);
        } else if (weakDealV2 != null && weakDealV2.ratingInfo != null) {
            // Binds when the rating is positive or the count text is non-empty. For example, a
            // rating of 0 with count text set still binds, with the grey color and hasComments
            // true.
            if ((weakDealV2.ratingInfo.rating > 0.0f) || !TextUtils.isEmpty(weakDealV2.ratingInfo.countDesc)) {
                RatingInfo ratingInfo = new RatingInfo();
                ratingInfo.dealId = weakDealV2.id;
                ratingInfo.rating = weakDealV2.ratingInfo.rating;
                // Ratings below 0.01 take black6 and all others take orange2. A rating of 0.005 is
                // therefore grey, as is 0 when only count text is present.
                ratingInfo.color = ContextCompat.getColor(ratingPresenter.getContext(), ratingInfo.rating < 0.01f ? R.color.trip_travel__black6 : R.color.trip_travel__orange2);
                ratingInfo.description = weakDealV2.ratingInfo.desc;
                // With no count text, the no-comments string is shown instead and hasComments is
                // false.
                if (!TextUtils.isEmpty(weakDealV2.ratingInfo.countDesc)) {
                    ratingInfo.countDescription = weakDealV2.ratingInfo.countDesc;
                    ratingInfo.hasComments = true;
                } else {
                    ratingInfo.countDescription = ratingPresenter.getContext().getString(R.string.trip_travel__feed_rating_no_comments);
                    ratingInfo.hasComments = false;
                }
                ratingInfo.jumpUri = weakDealV2.ratingInfo.uri;
                // The view reads this model value, and onEvent reads it again on a tap.
                ratingPresenter.getView().getModel().setValue(ratingInfo);
                return;
            }
            ratingPresenter.getView().getModel().setValue(null);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a77bce31d4a0cb6d71a3eae3faf78079", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a77bce31d4a0cb6d71a3eae3faf78079", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            RatingInfo value = getView().getModel().getValue();
            // Only a RatingClickEvent navigates, and only when the model holds a RatingInfo with a
            // non-empty jumpUri. Any other event, or a model that is null or unbound, is ignored.
            if ((obj instanceof RatingClickEvent) && value != null && !TextUtils.isEmpty(value.jumpUri)) {
                // The URI is wrapped by the helper's intent builder, and the resulting intent is
                // started from the presenter's context.
                MeituanUriHelper.UriIntentBuilder uriIntentBuilder = new MeituanUriHelper.UriIntentBuilder(Uri.parse(value.jumpUri));
                getContext().startActivity(uriIntentBuilder.buildIntent());
            }
        }
    }
}
