/*
 * Renders a deal's campaign discounts as rows inside one vertical LinearLayout, and reports
 * exposure and click statistics. createView builds the container, and createModel gives an empty
 * ValueHolder that CampaignPresenter.pushCampaign later fills. renderDiscounts turns the
 * CampaignViewState into item rows plus an optional more row. A click on the more row goes through
 * MoreClickListener to expandAll, which widens the state and renders again. A click on an item
 * with an info URL logs a click and passes a LevelSpec to the presenter, while attaching and
 * detaching the container start and release a VisibilityTracker whose Show state triggers
 * reportView.
 */
package com.meituan.android.travel.dealdetail.weak.block.campaignv2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DealDiscountUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class CampaignView extends BaseRipperView<ValueHolder<CampaignViewState>, CampaignPresenter> implements View.OnAttachStateChangeListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by createView and read by renderDiscounts, getLayoutId and the attach callbacks;
     * renderDiscounts relies on createView having run first.
     */
    private LinearLayout container;
    /**
     * Replaced on each attach of the container and released on detach.
     */
    private VisibilityTracker visibilityTracker;

    public CampaignView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cec24f01e359e157868322558913fb45", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cec24f01e359e157868322558913fb45", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<CampaignViewState> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "673f746a7f7cd21bbf87cf899d0179ff", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "673f746a7f7cd21bbf87cf899d0179ff", new Class[0], ValueHolder.class);
        }
        // The holder starts with no value, and renderDiscounts hides the container until
        // pushCampaign supplies a state.
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6db39f7044ec53f815c396f235144301", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6db39f7044ec53f815c396f235144301", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Built with the parent's context; renderDiscounts adds the rows to it later.
        this.container = new LinearLayout(viewGroup.getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp is converted to pixels for the current screen and applied to the top and bottom
        // only.
        int padding = DisplayUtils.dp2px(viewGroup.getContext(), 12.0f);
        this.container.setPadding(0, padding, 0, padding);
        // Registering here ties the visibility tracker's lifetime to the container's window
        // attachment.
        this.container.addOnAttachStateChangeListener(this);
        return this.container;
    }

    // Reports the container's visibility; GONE before the view is created
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c806a67fa142571d087d7667a2d8db52", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c806a67fa142571d087d7667a2d8db52", new Class[0], Integer.TYPE)).intValue();
        } else if (this.container == null) {
            return 8;
        } else {
            return this.container.getVisibility();
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c5ce071feeed1f15897ba296ae9a85ab", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c5ce071feeed1f15897ba296ae9a85ab", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // Rendering starts once the view is ready; with no state yet, this call only hides the
            // container.
            renderDiscounts();
        }
    }

    private void renderDiscounts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64537ff4a41b72fca51c33d290f86011", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64537ff4a41b72fca51c33d290f86011", new Class[0], Void.TYPE);
            return;
        }
        CampaignViewState value = getModel().getValue();
        // A null state or an empty discount list hides the whole block, and needsRender is left as
        // it was.
        if (value == null || CollectionUtils2.isCollectionEmpty(value.discounts)) {
            this.container.setVisibility(View.GONE);
        } else if (value.needsRender) {
            value.needsRender = false;
            this.container.setVisibility(View.VISIBLE);
            // Old rows are removed first, so rendering again after expandAll replaces the two-row
            // list instead of adding to it.
            this.container.removeAllViews();
            // The row count is capped by the list size. Example: five discounts with visibleCount
            // 2 give two rows; after expandAll, visibleCount is Integer.MAX_VALUE and min gives
            // all five.
            int min = Math.min(value.visibleCount, value.discounts.size());
            for (int i = 0; i < min; i++) {
                this.container.addView(inflateItem(value.discounts.get(i), this.container));
            }
            // The more row goes last, below the item rows.
            if (value.hasMore) {
                this.container.addView(inflateMore(this.container));
            }
        }
    }

    private View inflateMore(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "da06aefc3591441ab0504d6e236637fc", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "da06aefc3591441ab0504d6e236637fc", new Class[]{ViewGroup.class}, View.class);
        }
        // Inflated against the container so it gets the right layout params, but not attached;
        // renderDiscounts adds it.
        View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__weak_deal_detail_discount_more_v2, viewGroup, false);
        // The listener comes from MoreClickListener's own patch check when a redirect is
        // installed; otherwise it is a new MoreClickListener bound to this view.
        inflate.setOnClickListener(PatchProxy.isSupport(new Object[]{this}, null, MoreClickListener.changeQuickRedirect, true, "b8825a980727e23883bc564fa38d47c9", 4611686018427387904L, new Class[]{CampaignView.class}, View.OnClickListener.class)
                ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{this}, null, MoreClickListener.changeQuickRedirect, true, "b8825a980727e23883bc564fa38d47c9", new Class[]{CampaignView.class}, View.OnClickListener.class)
                : new MoreClickListener(this));
        return inflate;
    }

    private View inflateItem(DealDiscountUtils.DealDiscount dealDiscount, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{dealDiscount, viewGroup}, this, changeQuickRedirect, false, "6f6ecf987d32e309cf5b98e625f4953d", 4611686018427387904L, new Class[]{DealDiscountUtils.DealDiscount.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{dealDiscount, viewGroup}, this, changeQuickRedirect, false, "6f6ecf987d32e309cf5b98e625f4953d", new Class[]{DealDiscountUtils.DealDiscount.class, ViewGroup.class}, View.class);
        }
        View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__weak_deal_detail_discount_item_v2, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.title)).setText(dealDiscount.longTitle);
        View findViewById = inflate.findViewById(R.id.right_icon);
        // Only items with an info URL become clickable. The URL is stored as the row's tag, which
        // onClick reads back, and the right icon is shown as well.
        if (!TextUtils.isEmpty(dealDiscount.infoUrl)) {
            findViewById.setVisibility(View.VISIBLE);
            inflate.setTag(dealDiscount.infoUrl);
            inflate.setOnClickListener(this);
        } else {
            findViewById.setVisibility(View.GONE);
            inflate.setOnClickListener(null);
        }
        TextView textView = (TextView) inflate.findViewById(R.id.discount_tag);
        // A missing logo makes the tag INVISIBLE rather than GONE, so it still takes up its space
        // in the row layout.
        if (!TextUtils.isEmpty(dealDiscount.logo)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(dealDiscount.logo);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        return inflate;
    }

    /**
     * Called from MoreClickListener. The state is expected to be non-null here, because the more
     * row only exists after renderDiscounts has drawn a non-null state.
     */
    public static void expandAll(CampaignView campaignView, View view) {
        if (PatchProxy.isSupport(new Object[]{campaignView, view}, null, changeQuickRedirect, true, "acde6f2da453215e5f3c5e99853c2cca", 4611686018427387904L, new Class[]{CampaignView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignView, view}, null, changeQuickRedirect, true, "acde6f2da453215e5f3c5e99853c2cca", new Class[]{CampaignView.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], campaignView, changeQuickRedirect, false, "5e891386aa736a2d184a2cdfd2f67f1e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], campaignView, changeQuickRedirect, false, "5e891386aa736a2d184a2cdfd2f67f1e", new Class[0], Void.TYPE);
        } else {
            CampaignViewState value = campaignView.getModel().getValue();
            // needsRender forces a rebuild, and hasMore false drops the more row.
            // Integer.MAX_VALUE lets Math.min in renderDiscounts pick the list size, so every
            // discount is shown.
            value.needsRender = true;
            value.hasMore = false;
            value.visibleCount = Integer.MAX_VALUE;
            campaignView.renderDiscounts();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "494fbb812e805da690cc67b2b645f8c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "494fbb812e805da690cc67b2b645f8c5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only item rows with an info URL register this listener, so the tag is that URL; an
        // untagged view gives null, which the isEmpty check ignores.
        String tag = (String) view.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb00f54f419b9ab922aa29a229ebd993", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb00f54f419b9ab922aa29a229ebd993", new Class[0], Void.TYPE);
            } else {
                // The click event carries the deal id read from the presenter's whiteboard under
                // the key dealId.
                EventInfo eventInfo = new EventInfo();
                eventInfo.val_bid = "b_ohxrw1rn";
                eventInfo.val_cid = "dealpover_travel_ticket";
                eventInfo.nm = EventName.CLICK;
                eventInfo.val_lab = new HashMap();
                eventInfo.val_lab.put("deal_id", getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
                Statistics.getChannel("travel").writeEvent(eventInfo);
            }
            // The URL is wrapped in a LevelSpec and passed straight to the presenter, whose
            // onEvent posts a GuaranteeInfoItem.
            getPresenter().onEvent(new LevelSpec(tag));
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ad1f78536e4559469c11c4a5c94d73c4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ad1f78536e4559469c11c4a5c94d73c4", new Class[]{View.class}, Void.TYPE);
        } else if (view == this.container) {
            this.visibilityTracker = new VisibilityTracker(this.container, new VisibilityTracker.VisibilityListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "9f317b95f5a4d01ff3999654ada2b791", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "9f317b95f5a4d01ff3999654ada2b791", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                        CampaignView.reportView(CampaignView.this);
                    }
                }
            }, 0.1f, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "af8514e20fdcc9993cebac66079e0e35", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "af8514e20fdcc9993cebac66079e0e35", new Class[]{View.class}, Void.TYPE);
        } else if (view == this.container && this.visibilityTracker != null) {
            this.visibilityTracker.release();
        }
    }

    /**
     * Builds a MODEL_VIEW event on the travel channel, using the same deal id lookup as onClick;
     * it is called from the tracker's Show callback.
     */
    public static void reportView(CampaignView campaignView) {
        if (PatchProxy.isSupport(new Object[0], campaignView, changeQuickRedirect, false, "6ccc19c86e46625c33d487b4ea11b6c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], campaignView, changeQuickRedirect, false, "6ccc19c86e46625c33d487b4ea11b6c5", new Class[0], Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = "b_z7v4cr15";
        eventInfo.val_cid = "dealpover_travel_ticket";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap();
        eventInfo.val_lab.put("deal_id", campaignView.getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }
}
