/*
 * Draws the travel deal buy bar: a tips line, a discount tag, an emphasized price and an order
 * button. createView inflates the layout and caches the four text views. onViewReady draws from
 * the model's held deal only while the model's selected flag is false. It hides the host container
 * when there is no deal or the deal failed. The order button's listener calls onBuyClicked, which
 * records a tracking click with the page ids and sends an EmptyAction to the presenter.
 * createModel builds the model that the presenter's subscription fills.
 */
package com.meituan.android.travel.dealdetail.spu.block.buybar;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.EmptyAction;
import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarViewModel;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyBarView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the container passed to createView. Visibility is switched on it rather than on the
     * inflated bar, so hiding removes the host and not only the bar.
     */
    private ViewGroup parentView;
    private TextView discountView;
    private TextView orderButton;
    private TextView priceView;
    private TextView tipsView;

    public BuyBarView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b1351917f6e0c4c44cf8b8d9121fc795", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b1351917f6e0c4c44cf8b8d9121fc795", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "90c0d7e825cd4837afab733e74402e26", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "90c0d7e825cd4837afab733e74402e26", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.parentView = viewGroup;
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied. The result is kept in the base class's container field.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_ticket_spu_filter_buy_bar, null);
        ViewGroup root = this.container;
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "23f5715627159781e50e9d192f9e77ad", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "23f5715627159781e50e9d192f9e77ad", new Class[]{ViewGroup.class}, Void.TYPE);
        } else {
            // onViewReady dereferences these cached views, so createView must run before any
            // drawing.
            this.tipsView = (TextView) root.findViewById(R.id.spu_buy_tips);
            this.priceView = (TextView) root.findViewById(R.id.spu_buy_price);
            this.discountView = (TextView) root.findViewById(R.id.spu_buy_discount);
            this.orderButton = (TextView) root.findViewById(R.id.spu_buy_order_button);
        }
        IcebergTracker.bindTag(this.container, "ticket_spu_buy_bar");
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "49c95d6f0152d4f3dfa1d0dc09356567", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "49c95d6f0152d4f3dfa1d0dc09356567", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (getContext2() != null && view != null) {
            // Drawing needs both a context and the view. If either is missing, the method does
            // nothing and leaves the selected flag unchanged.
            com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter buyBarModel = (com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getModel();
            // Redraws only while selected is false. Every drawing path ends in markSelected, and
            // the presenter clears the flag again when a new successful deal arrives.
            if (!(PatchProxy.isSupport(new Object[0], buyBarModel, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "21e39a4aaa98c30e456d93d0198f61fc", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], buyBarModel, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "21e39a4aaa98c30e456d93d0198f61fc", new Class[0], Boolean.TYPE)).booleanValue() : buyBarModel.getValue().selection.selected)) {
                com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter dealModel = (com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getModel();
                // hasDeal is false when the model value, its dealHolder or the held deal is null,
                // and any of these cases hides the bar.
                boolean hasDeal;
                if (PatchProxy.isSupport(new Object[0], dealModel, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "954e0a07d44961aa8bcf8af609354b8a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    hasDeal = ((Boolean) PatchProxy.accessDispatch(new Object[0], dealModel, com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.changeQuickRedirect, false, "954e0a07d44961aa8bcf8af609354b8a", new Class[0], Boolean.TYPE)).booleanValue();
                } else {
                    BuyBarViewModel viewModel = dealModel.getValue();
                    hasDeal = viewModel != null && viewModel.dealHolder != null && viewModel.dealHolder.deal != null;
                }
                if (!hasDeal) {
                    // The hidden bar takes no layout space.
                    this.parentView.setVisibility(View.GONE);
                    ((com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getModel()).markSelected();
                } else {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "37c67d86ff66640c5e5cfac304e8e6a8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "37c67d86ff66640c5e5cfac304e8e6a8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The held deal is known to be non-null from the hasDeal check above. Its
                        // data is read only after isSuccess passes.
                        SPUFilterDealBean sPUFilterDealBean = ((com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getModel()).getValue().dealHolder.deal;
                        // A failed deal hides the host but still reaches markSelected below, so
                        // the bar stays hidden until a successful bean clears the flag.
                        if (!sPUFilterDealBean.isSuccess()) {
                            this.parentView.setVisibility(View.GONE);
                        } else {
                            this.parentView.setVisibility(View.VISIBLE);
                            SPUFilterDealBean.ResponseData responseData = sPUFilterDealBean.data;
                            // Tips and discount each show only when their text is non-empty.
                            // Otherwise they are set to GONE, so text from an earlier deal is not
                            // left showing.
                            if (!TextUtils.isEmpty(responseData.bookNotes)) {
                                this.tipsView.setText(responseData.bookNotes);
                                this.tipsView.setVisibility(View.VISIBLE);
                            } else {
                                this.tipsView.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(responseData.campaigntag)) {
                                this.discountView.setText(responseData.campaigntag);
                                this.discountView.setVisibility(View.VISIBLE);
                            } else {
                                this.discountView.setVisibility(View.GONE);
                            }
                            // Formats the price with PriceUtils inside a resource string; the span
                            // offsets below depend on that string's punctuation.
                            String string = getContext2().getResources().getString(R.string.trip_travel__format_price_unit, PriceUtils.formatPrice(responseData.price));
                            // emphasize the amount between ": " and "/"
                            int i = string.indexOf(":") + 2;
                            // For a string such as "Price: 25/night", ":" is at 5, so the start is
                            // 7, and "/" is at 9, so the spans cover "25". The string must contain
                            // "/" after ": ", or setSpan throws on the range.
                            int indexOf2 = string.indexOf("/");
                            SpannableString spannableString = new SpannableString(string);
                            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The size is 18 in dip because the
                            // second argument is true, and StyleSpan(1) is Typeface.BOLD.
                            spannableString.setSpan(new AbsoluteSizeSpan(18, true), i, indexOf2, 33);
                            spannableString.setSpan(new StyleSpan(1), i, indexOf2, 33);
                            this.priceView.setText(spannableString);
                            // Without hotButton content the button keeps its current text, which
                            // is either the layout's text or the previous deal's.
                            if (!(responseData.hotButton == null || TextUtils.isEmpty(responseData.hotButton.content))) {
                                this.orderButton.setText(responseData.hotButton.content);
                            }
                            // Each successful render sets a fresh listener that captures this
                            // deal's response data and the SpuArgs now on the whiteboard.
                            // onBuyClicked reads ids from that SpuArgs, so the whiteboard must
                            // hold one before the button is clicked.
                            this.orderButton.setOnClickListener(BuyBarClickListener.create(this, getPresenter().resolveWhiteBoard().getValue(Event.getKey(SpuArgs.class), SpuArgs.class), responseData));
                        }
                    }
                    ((com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) getModel()).markSelected();
                }
            }
        }
    }

    /**
     * Records the order-button click with its bid and the travel channel, attaches the poi, deal,
     * spu and vspu ids, and then sends an EmptyAction to the presenter. The presenter's onEvent
     * publishes the selected deal under BuyRefreshEvent. The tracked deal id comes from the
     * response data captured at render time, while the published deal is read from the model at
     * click time.
     */
    public static void onBuyClicked(BuyBarView buyBarView, SpuArgs spuArgs, SPUFilterDealBean.ResponseData responseData, View view) {
        if (PatchProxy.isSupport(new Object[]{buyBarView, spuArgs, responseData, view}, null, changeQuickRedirect, true, "c897223e847ada26638d4d8871197540", 4611686018427387904L, new Class[]{BuyBarView.class, SpuArgs.class, SPUFilterDealBean.ResponseData.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyBarView, spuArgs, responseData, view}, null, changeQuickRedirect, true, "c897223e847ada26638d4d8871197540", new Class[]{BuyBarView.class, SpuArgs.class, SPUFilterDealBean.ResponseData.class, View.class}, Void.TYPE);
            return;
        }
        IcebergTracker.clickEvent(buyBarView.orderButton).bid("c_v3rp26oy_0105_s").channel("travel");
        // Each id passes through String.valueOf, so an id left at its default of zero is sent as
        // "0" rather than being omitted.
        IcebergTracker.extras(buyBarView.orderButton).put("poi_id", String.valueOf(spuArgs.poiId)).put("deal_id", String.valueOf(responseData.id)).put("spu_id", String.valueOf(spuArgs.spuId)).put("vspu_id", String.valueOf(spuArgs.vSpuId));
        buyBarView.getPresenter().onEvent(new EmptyAction());
    }

    @Override
    public final ValueHolder createModel() {
        // The model is the viewmodel BuyBarPresenter wrapping a new BuyBarViewModel. Both
        // onViewReady and the presenter cast getModel() to that type, so the two must keep the
        // same type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7e22b405ce80362644e20303c48532e", 4611686018427387904L, new Class[0], com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.class) ? (com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7e22b405ce80362644e20303c48532e", new Class[0], com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter.class) : new com.meituan.android.travel.dealdetail.spu.block.buybar.viewmodel.BuyBarPresenter(new BuyBarViewModel(getContext2()));
    }
}
