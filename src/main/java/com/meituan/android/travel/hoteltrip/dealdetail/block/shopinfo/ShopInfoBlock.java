/*
 * Renders the deal page's shop information block as a vertical list with one row per shop detail.
 * Each row shows a title, an optional tag, a link arrow, and either a first image or a short
 * description, plus a "more" control. createModel supplies an empty ShopInfoModel, createView
 * inflates a hidden container and watches its layout, and onViewReady shows or hides the block and
 * rebuilds the rows when the model's needsRebuild flag is set. Two kinds of events go to the
 * DealShopInfoPresenter: a pair action with the block's new top whenever it moves, and a string
 * action posted through the shared title click listener. Each method first asks PatchProxy whether
 * a redirect is installed and, if so, hands the call over and skips its own body.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageShopDetail;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoPairAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoStringAction;
import com.sankuai.common.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopInfoBlock extends BaseRipperView {
    /**
     * Static hook passed to every PatchProxy check in this class; the anonymous layout listener
     * below has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout contentLayout;
    /**
     * Last top reported to the presenter. It starts at 0, so a first visible layout at top 0 sends
     * no event, while one at top 480 sends (1, 480) and stores 480.
     */
    private int lastTop;
    private View rootView;
    /**
     * One listener instance, created in the constructor and shared by every row built in
     * onViewReady.
     */
    private DealShopInfoView.OnTitleClickListener titleClickListener;

    public ShopInfoBlock(Context context) {
        super(context);
        // With a redirect installed, the constructor returns before lastTop and titleClickListener
        // are assigned, which leaves the listener null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cfddb2cdee046531dfe74d1320994192", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cfddb2cdee046531dfe74d1320994192", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.lastTop = 0;
        this.titleClickListener = ShopInfoListener.createListener(this);
    }

    /**
     * Static helper used by ShopInfoListener. It wraps the text in a ShopInfoStringAction and
     * sends it to this block's presenter, which must be a DealShopInfoPresenter or the cast
     * throws.
     */
    public static void postTextAction(ShopInfoBlock shopInfoBlock, String text) {
        if (PatchProxy.isSupport(new Object[]{shopInfoBlock, text}, null, changeQuickRedirect, true, "d83bb7fa1b7d6a7d4c25934412bd6323", 4611686018427387904L, new Class[]{ShopInfoBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopInfoBlock, text}, null, changeQuickRedirect, true, "d83bb7fa1b7d6a7d4c25934412bd6323", new Class[]{ShopInfoBlock.class, String.class}, Void.TYPE);
            return;
        }
        ((DealShopInfoPresenter) shopInfoBlock.getPresenter()).onEvent(new ShopInfoStringAction(text));
    }

    @Override
    public final ValueHolder createModel() {
        // Starts from an empty ShopInfoData, so until data arrives onViewReady finds no shop
        // details and keeps the block hidden.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d6e7be996c5ab1876569536157cf242", 4611686018427387904L, new Class[0], ShopInfoModel.class) ? (ShopInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d6e7be996c5ab1876569536157cf242", new Class[0], ShopInfoModel.class) : new ShopInfoModel(new ShopInfoData());
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "07e044124a4f3628bf6af99ce45f7b44", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "07e044124a4f3628bf6af99ce45f7b44", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false so the caller adds the returned view itself; the root
        // stays GONE until onViewReady finds data.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_deal_shop_info, container, false);
        this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.shopinfo_content);
        this.rootView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin of one divider height separates this block from the next.
        lp.setMargins(0, 0, 0, getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_deal_divider_height));
        this.rootView.setLayoutParams(lp);
        // Report the block's new top position to the presenter whenever it moves while visible.
        this.rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "545d19f97dd6b5a6eb1741236b11f6f5", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "545d19f97dd6b5a6eb1741236b11f6f5", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (ShopInfoBlock.this.rootView.getVisibility() == View.VISIBLE && ShopInfoBlock.this.lastTop != top) {
                    ShopInfoBlock.this.lastTop = top;
                    ((DealShopInfoPresenter) ShopInfoBlock.this.getPresenter()).onEvent(new ShopInfoPairAction(new Pair(1, Integer.valueOf(ShopInfoBlock.this.lastTop))));
                }
            }
        });
        return this.rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b956ca4b9dd4f18f4c428aae4e52071a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "b956ca4b9dd4f18f4c428aae4e52071a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // onViewReady may run more than once. Visibility is recomputed on each call, but rows
            // are rebuilt only when the model asks for it.
            ShopInfoModel model = (ShopInfoModel) getModel();
            // Hidden when there is no data, no shop details, or the data is flagged hidden.
            if (PatchProxy.isSupport(new Object[0], model, ShopInfoModel.changeQuickRedirect, false, "ac464073a930b1bd1e22f2f56953580c", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, ShopInfoModel.changeQuickRedirect, false, "ac464073a930b1bd1e22f2f56953580c", new Class[0], Boolean.TYPE)).booleanValue()
                    : model.getValue() == null || ListUtils.isEmpty(model.getValue().shopDetails) || model.getValue().hidden) {
                this.rootView.setVisibility(View.GONE);
            } else {
                this.rootView.setVisibility(View.VISIBLE);
                // The flag is cleared before building, so later calls keep the existing rows until
                // it is set true again.
                if (((ShopInfoModel) getModel()).needsRebuild) {
                    ((ShopInfoModel) getModel()).needsRebuild = false;
                    // Old rows are dropped first so a rebuild never shows a shop twice.
                    this.contentLayout.removeAllViews();
                    for (TripPackageShopDetail shopDetail : ((ShopInfoModel) getModel()).getValue().shopDetails) {
                        // Null entries are skipped and get no row.
                        if (shopDetail != null) {
                            DealShopInfoView shopInfoView = new DealShopInfoView(getContext2());
                            shopInfoView.setTitleClickListener(this.titleClickListener);
                            if (PatchProxy.isSupport(new Object[]{shopDetail}, shopInfoView, DealShopInfoView.changeQuickRedirect, false, "6792463636d0f22c881abe3f315e62e3", 4611686018427387904L, new Class[]{TripPackageShopDetail.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{shopDetail}, shopInfoView, DealShopInfoView.changeQuickRedirect, false, "6792463636d0f22c881abe3f315e62e3", new Class[]{TripPackageShopDetail.class}, Void.TYPE);
                            } else {
                                // Binds the row inline, writing its fields directly instead of
                                // going through a setter.
                                shopInfoView.shopDetail = shopDetail;
                                if (shopInfoView.shopDetail == null) {
                                    shopInfoView.setVisibility(View.GONE);
                                } else {
                                    shopInfoView.setVisibility(View.VISIBLE);
                                    // The title is always set; the tag line is shown only when the
                                    // tag is non-empty.
                                    shopInfoView.titleView.setText(shopDetail.title);
                                    if (TextUtils.isEmpty(shopDetail.tag)) {
                                        shopInfoView.subtitleView.setVisibility(View.GONE);
                                    } else {
                                        shopInfoView.subtitleView.setText(shopDetail.tag);
                                        shopInfoView.subtitleView.setVisibility(View.VISIBLE);
                                    }
                                    // The arrow and a click handler tied to poiDetailUrl appear
                                    // only when that URL is set; otherwise any earlier handler is
                                    // removed.
                                    if (!TextUtils.isEmpty(shopDetail.poiDetailUrl)) {
                                        shopInfoView.arrowView.setVisibility(View.VISIBLE);
                                        String str = shopDetail.poiDetailUrl;
                                        shopInfoView.titleLayout.setOnClickListener(ShopTitleClickListener.create(shopInfoView, str));
                                    } else {
                                        shopInfoView.arrowView.setVisibility(View.GONE);
                                        shopInfoView.titleLayout.setOnClickListener(null);
                                    }
                                    // Each bind clears old description views and resets the more
                                    // control to hidden, with its default text and down arrow,
                                    // before deciding what to show.
                                    shopInfoView.descLayout.removeAllViews();
                                    shopInfoView.moreView.setVisibility(View.GONE);
                                    shopInfoView.moreView.setText(shopInfoView.getContext().getString(R.string.trip_travel__data_more));
                                    shopInfoView.moreView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__ic_arrow_down_blue, 0);
                                    // Only the first description entry is drawn. More is shown
                                    // when there is more than one entry or when the first entry
                                    // has more than one image. Example: one entry with images [a,
                                    // b] adds a and shows more with no text; one entry with [a]
                                    // adds a plus the text; one entry with no images shows only
                                    // the text.
                                    if (!ListUtils.isEmpty(shopDetail.imageListInfoList)) {
                                        boolean showMoreButton = shopDetail.imageListInfoList.size() > 1;
                                        TripPackageShopDetail.ShopDescription topDesc = shopDetail.imageListInfoList.get(0);
                                        if (topDesc != null) {
                                            boolean showDescription = false;
                                            if (!ListUtils.isEmpty(topDesc.imageInfos)) {
                                                TripPackageShopDetail.ImageInfo imageInfo = topDesc.imageInfos.get(0);
                                                shopInfoView.addImageItem(shopInfoView.descLayout, imageInfo);
                                                if (topDesc.imageInfos.size() > 1) {
                                                    showMoreButton = true;
                                                } else {
                                                    showDescription = true;
                                                }
                                            } else {
                                                showDescription = true;
                                            }
                                            if (showDescription && !TextUtils.isEmpty(topDesc.description)) {
                                                // Text is capped at two lines, and a layout listener
                                                // is given the row and this text view on each layout
                                                // pass.
                                                TextView tv = shopInfoView.addDescriptionText(shopInfoView.descLayout, topDesc.description, 2);
                                                tv.getViewTreeObserver().addOnGlobalLayoutListener(new DealShopInfoView.TitleEllipsisLayoutListener(shopInfoView, tv));
                                            }
                                        }
                                        // This is reached even when topDesc is null, so a list of
                                        // two entries whose first is null still shows more.
                                        if (showMoreButton) {
                                            shopInfoView.moreView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                            // Rows are added in list order, including rows with no image or
                            // description.
                            this.contentLayout.addView(shopInfoView);
                        }
                    }
                }
            }
        }
    }
}
