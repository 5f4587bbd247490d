/*
 * Shows a deal's promotion campaigns as rows inside a FrameLayout. Each constructor sets
 * visibleCount to 2 and calls initView, which builds a PromotionContainer and adds its inflated
 * LinearLayout as the frame's child. Callers set the public campaigns field, and rows are added to
 * that LinearLayout by code such as MoreClickListener, which reaches both through the static
 * accessors. For each campaign, createItemView fills a new PromotionItemHolder and makes the row
 * open a web page through TravelRouter when it has an info URL. Every method and constructor first
 * asks PatchProxy whether a patch is registered and forwards to it if so.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.PackageTourDeal;
import com.meituan.android.travel.utils.TravelRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelGroupDealSalePromotionBlock extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null in edit mode, because initView returns before creating it; getPromotionContainer
     * then returns null.
     */
    public PromotionContainer container;
    /**
     * Nothing in this class assigns it. MoreClickListener reads it through getCampaigns and checks
     * it with CollectionUtils.isEmpty before use.
     */
    public List<PackageTourDeal.CampaignsEntity> campaigns;
    /**
     * Each constructor sets this to 2 on its unpatched path. A patched constructor leaves it at
     * the default 0.
     */
    private int visibleCount;

    /**
     * Declared as an inner class so it can reach the outer block's context and openInfoUrl through
     * TravelGroupDealSalePromotionBlock.this.
     */
    public final class PromotionContainer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinearLayout container;
        public List<PackageTourDeal.CampaignsEntity> campaigns;

        @TargetApi(11)
        public PromotionContainer(Context context) {
            // Returning here leaves container null, so initView's null check skips adding it to
            // the frame.
            if (PatchProxy.isSupport(new Object[]{TravelGroupDealSalePromotionBlock.this, context}, this, changeQuickRedirect, false, "175be357d39380642ae802ce7b3784dd", 6917529027641081856L, new Class[]{TravelGroupDealSalePromotionBlock.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelGroupDealSalePromotionBlock.this, context}, this, changeQuickRedirect, false, "175be357d39380642ae802ce7b3784dd", new Class[]{TravelGroupDealSalePromotionBlock.class, Context.class}, Void.TYPE);
                return;
            }
            // The cast requires the layout's root to be a LinearLayout. Because it is inflated
            // with a null parent, the root's XML layout params are dropped, and initView supplies
            // MATCH_PARENT by WRAP_CONTENT when it adds the view.
            this.container = (LinearLayout) LayoutInflater.from(TravelGroupDealSalePromotionBlock.this.getContext()).inflate(R.layout.trip_travel__discount_holder, null);
            this.container.setBackgroundResource(R.color.white);
        }

        /**
         * Returns a new, unattached holder for each call, and the caller adds its itemView. If
         * entity is null, the holder's views are inflated but left unfilled.
         */
        public PromotionItemHolder createItemView(PackageTourDeal.CampaignsEntity entity) {
            if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "4dc096a788689ebebbe281a1c49ed064", 4611686018427387904L, new Class[]{PackageTourDeal.CampaignsEntity.class}, PromotionItemHolder.class)) {
                return (PromotionItemHolder) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "4dc096a788689ebebbe281a1c49ed064", new Class[]{PackageTourDeal.CampaignsEntity.class}, PromotionItemHolder.class);
            }
            PromotionItemHolder promotionItemHolder = new PromotionItemHolder();
            if (PatchProxy.isSupport(new Object[]{entity}, promotionItemHolder, PromotionItemHolder.changeQuickRedirect, false, "e20c5c69c543f9eb2dc257f52cbee783", 4611686018427387904L, new Class[]{PackageTourDeal.CampaignsEntity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{entity}, promotionItemHolder, PromotionItemHolder.changeQuickRedirect, false, "e20c5c69c543f9eb2dc257f52cbee783", new Class[]{PackageTourDeal.CampaignsEntity.class}, Void.TYPE);
            } else if (entity != null) {
                // An empty logo leaves the tag view showing whatever text the item layout gives
                // it.
                if (!TextUtils.isEmpty(entity.getLogo())) {
                    promotionItemHolder.tagView.setText(entity.getLogo());
                }
                // Width 0 with weight 1.0 lets the title take the width its siblings leave, when
                // its parent lays children out by weight.
                promotionItemHolder.titleView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                // Only rows with a non-empty info URL are clickable. Other rows get no listener
                // and a GONE arrow.
                if (!TextUtils.isEmpty(entity.getInfourl())) {
                    promotionItemHolder.itemView.setClickable(true);
                    // The listener captures entity and calls getInfourl again at click time,
                    // rather than keeping the string checked above.
                    promotionItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "40ddebca8470d0ea20e566821a01cbeb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "40ddebca8470d0ea20e566821a01cbeb", new Class[]{View.class}, Void.TYPE);
                            } else {
                                TravelGroupDealSalePromotionBlock.openInfoUrl(TravelGroupDealSalePromotionBlock.this, entity.getInfourl());
                            }
                        }
                    });
                    // setRotation needs API 11; -90 turns the icon a quarter turn
                    // counter-clockwise.
                    promotionItemHolder.arrowView.setVisibility(View.VISIBLE);
                    promotionItemHolder.arrowView.setRotation(-90.0f);
                    String longtitle = entity.getLongtitle();
                    // If the long title is null, Java string concatenation produces the text "null
                    // >>".
                    promotionItemHolder.titleView.setText(longtitle + " >>");
                } else {
                    // GONE rather than INVISIBLE, so the arrow takes no space and the weighted
                    // title can use its width.
                    promotionItemHolder.arrowView.setVisibility(View.GONE);
                    promotionItemHolder.titleView.setText(entity.getLongtitle());
                }
            }
            return promotionItemHolder;
        }
    }

    /**
     * Inner class, because it inflates its row from the outer block's context.
     */
    public class PromotionItemHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View itemView;
        public TextView tagView;
        public TextView titleView;
        public ImageView arrowView;

        public PromotionItemHolder() {
            if (PatchProxy.isSupport(new Object[]{TravelGroupDealSalePromotionBlock.this}, this, changeQuickRedirect, false, "2051f5971630b1d0ac1406c3fcdb368b", 6917529027641081856L, new Class[]{TravelGroupDealSalePromotionBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelGroupDealSalePromotionBlock.this}, this, changeQuickRedirect, false, "2051f5971630b1d0ac1406c3fcdb368b", new Class[]{TravelGroupDealSalePromotionBlock.class}, Void.TYPE);
                return;
            }
            // The row is inflated with no parent, so its size is set here: full width, a height of
            // dp2px(40), and dp2px(12) padding on the left and right.
            this.itemView = LayoutInflater.from(TravelGroupDealSalePromotionBlock.this.getContext()).inflate(R.layout.trip_travel__group_deal_detail_discount_item, (ViewGroup) null);
            this.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(40)));
            this.itemView.setPadding(BaseConfig.dp2px(12), 0, BaseConfig.dp2px(12), 0);
            // Each id must exist in the item layout with a matching view type. A missing id gives
            // null, and createItemView would then throw when it sets text or visibility.
            this.tagView = (TextView) this.itemView.findViewById(R.id.discount_tag);
            this.titleView = (TextView) this.itemView.findViewById(R.id.title);
            this.arrowView = (ImageView) this.itemView.findViewById(R.id.right_icon);
        }
    }

    /**
     * Used by MoreClickListener to read the campaign list on each click.
     */
    public static List getCampaigns(TravelGroupDealSalePromotionBlock travelGroupDealSalePromotionBlock) {
        return travelGroupDealSalePromotionBlock.campaigns;
    }

    /**
     * Opens the URL in a web page whose title comes from a string resource, using the block's
     * context.
     */
    public static void openInfoUrl(TravelGroupDealSalePromotionBlock travelGroupDealSalePromotionBlock, String str) {
        if (PatchProxy.isSupport(new Object[]{str}, travelGroupDealSalePromotionBlock, changeQuickRedirect, false, "fa36dd08eb91af6792becd2f4b0ee370", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, travelGroupDealSalePromotionBlock, changeQuickRedirect, false, "fa36dd08eb91af6792becd2f4b0ee370", new Class[]{String.class}, Void.TYPE);
        } else {
            TravelRouter.openWebPage(travelGroupDealSalePromotionBlock.getContext(), str, travelGroupDealSalePromotionBlock.getContext().getString(R.string.trip_travel__tour_detail_activity_detail));
        }
    }

    public static PromotionContainer getPromotionContainer(TravelGroupDealSalePromotionBlock travelGroupDealSalePromotionBlock) {
        return travelGroupDealSalePromotionBlock.container;
    }

    /**
     * All three constructors share the same body. A patched constructor skips initView, so no
     * container is created.
     */
    public TravelGroupDealSalePromotionBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ac48c9d98bc71d5033e42a5fac4b997a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ac48c9d98bc71d5033e42a5fac4b997a", new Class[]{Context.class}, Void.TYPE);
        } else {
            visibleCount = 2;
            initView();
        }
    }

    public TravelGroupDealSalePromotionBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7c59747c843490c3ad98467821daabf2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7c59747c843490c3ad98467821daabf2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            visibleCount = 2;
            initView();
        }
    }

    public TravelGroupDealSalePromotionBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8d718c5031128eda4c7fcd18babf1f19", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "8d718c5031128eda4c7fcd18babf1f19", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            visibleCount = 2;
            initView();
        }
    }

    /**
     * isInEditMode is true inside a layout preview tool, so the preview shows an empty frame
     * without inflating the promotion layouts.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95f199b14f0080013d423e98d0d87cec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95f199b14f0080013d423e98d0d87cec", new Class[0], Void.TYPE);
        } else if (!isInEditMode()) {
            this.container = new PromotionContainer(getContext());
            PromotionContainer promotionContainer = this.container;
            if (PatchProxy.isSupport(new Object[]{this}, promotionContainer, PromotionContainer.changeQuickRedirect, false, "eb930a22601a23dbc7db8800d671867a", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this}, promotionContainer, PromotionContainer.changeQuickRedirect, false, "eb930a22601a23dbc7db8800d671867a", new Class[]{ViewGroup.class}, Void.TYPE);
            } else if (this != null && promotionContainer.container != null) {
                // Rows added later by MoreClickListener go into this LinearLayout, so it wraps its
                // height to grow with them.
                addView(promotionContainer.container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
