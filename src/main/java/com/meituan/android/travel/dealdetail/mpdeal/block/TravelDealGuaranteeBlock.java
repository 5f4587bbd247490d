/*
 * Shows a deal's guarantee banner as one full-width image that can open a detail page.
 * Constructors build the image through initView unless a patch proxy takes the call over, and the
 * block stays hidden until onDeal receives a deal. onDeal stores the deal, loads a sized image URL
 * with Picasso, and makes this block its own click listener only when the guarantee info has a
 * jump URL. onClick reads the stored deal, so it can only fire after an onDeal that supplied a
 * jump URL.
 */
package com.meituan.android.travel.dealdetail.mpdeal.block;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.mpdeal.DealListener;
import com.meituan.android.travel.dealdetail.mpdeal.bean.MpDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class TravelDealGuaranteeBlock extends LinearLayout implements View.OnClickListener, DealListener {
    // Robust hot-fix hook; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for onClick, which reads guaranteeInfo.jumpUrl from it; set to null when onDeal
     * receives null.
     */
    private MpDeal deal;
    /**
     * Only child view, created in initView and the target of every Picasso load.
     */
    private ImageView guaranteeImage;

    public TravelDealGuaranteeBlock(Context context) {
        super(context);
        // If a patch handles the call, initView is skipped and guaranteeImage stays unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "33d7d64dca5ca2ae277cf34093defb25", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "33d7d64dca5ca2ae277cf34093defb25", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public TravelDealGuaranteeBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c6f0823cb7b6a630234aeaf81282410d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c6f0823cb7b6a630234aeaf81282410d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public TravelDealGuaranteeBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "c66e66aeec75e665263a33c8e0890cd9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "c66e66aeec75e665263a33c8e0890cd9", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f6ee776dfef84cd88b9ba954cd6b205", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f6ee776dfef84cd88b9ba954cd6b205", new Class[0], Void.TYPE);
            return;
        }
        // Vertical container with one image of MATCH_PARENT width and WRAP_CONTENT
        // height. It is hidden until a deal arrives.
        setOrientation(VERTICAL);
        this.guaranteeImage = new ImageView(getContext());
        this.guaranteeImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(this.guaranteeImage);
        setVisibility(View.GONE);
    }

    @Override // com.meituan.android.travel.dealdetail.mpdeal.DealListener
    public final void onDeal(MpDeal mpDeal) {
        if (PatchProxy.isSupport(new Object[]{mpDeal}, this, changeQuickRedirect, false, "ff06c502d24b4a3a4c1261369b079965", 4611686018427387904L, new Class[]{MpDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mpDeal}, this, changeQuickRedirect, false, "ff06c502d24b4a3a4c1261369b079965", new Class[]{MpDeal.class}, Void.TYPE);
        } else if (mpDeal == null) {
            // A null deal clears the stored reference and hides the whole block.
            this.deal = null;
            setVisibility(View.GONE);
        } else {
            this.deal = mpDeal;
            setVisibility(View.VISIBLE);
            // guaranteeInfo is dereferenced without a check, so any non-null deal passed here must
            // carry guarantee info.
            String str = mpDeal.guaranteeInfo.imageUrl;
            Picasso picasso = Picasso.with(getContext());
            ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(str);
            // The requested size is the width from getScreenWidthDp by 154 dp, both converted to
            // pixels so the fetched image suits the full-width view; if dp2px scales by display
            // density, 154 dp at density 2 becomes 308 px.
            imageUrlBuilder.width = DisplayUtils.dp2px(getContext(), CollectionUtils2.getScreenWidthDp());
            imageUrlBuilder.height = DisplayUtils.dp2px(getContext(), 154.0f);
            picasso.load(imageUrlBuilder.buildUrl()).into(this.guaranteeImage);
            // Passing null removes a listener set for an earlier deal, so a banner without a jump
            // URL cannot be tapped.
            if (TextUtils.isEmpty(mpDeal.guaranteeInfo.jumpUrl)) {
                setOnClickListener(null);
            } else {
                setOnClickListener(this);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "353dd6f63dac5c19939c514146a993de", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "353dd6f63dac5c19939c514146a993de", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Opens the travel/weakguarantee URI with the guarantee title resource and the stored jump
        // URL as its title and url parameters.
        getContext().startActivity(new UriUtils.Builder("travel/weakguarantee").add("title", getContext().getString(R.string.trip_travel__guarantee_title)).add("url", this.deal.guaranteeInfo.jumpUrl).toIntent());
        // The cast requires this view's context to be an Activity; the popup show animation is the
        // enter animation and -1 is passed for the exit.
        Transformer.activity_overridePendingTransition((Activity) getContext(), R.anim.trip_travel__popupwindows_show, -1);
    }
}
