/*
 * Renders a row of up to three tappable cards for a deal's provider, safety and sharing details,
 * taken from the ExtendExplain held in this view's model. onViewReady reads the model and hides
 * the root when no section is present; otherwise it sizes the cards and adds one per non-null
 * section through addCard. The root registers this block as its attach listener, so a visibility
 * tracker is built on each attach and released on detach. When the tracker reports the row shown,
 * one exposure event is written per present section. A card tap sends a LevelSpec to the presenter
 * and writes a click event; both kinds of event carry the deal id read from the presenter's
 * whiteboard.
 */
package com.meituan.android.travel.dealdetail.weak.block.providersafeinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class ProviderSafeInfoBlock extends BaseRipperView<ValueHolder<WeakDealV2.ExtendExplain>, BasePresenter> implements View.OnAttachStateChangeListener {
    /**
     * Patch hook checked by the PatchProxy.isSupport test at the top of each method. When that
     * test passes, the call is dispatched through the proxy and the local body after it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    /**
     * Row inside the inflated layout. addCard appends cards to it, and the visibility tracker
     * watches it.
     */
    private LinearLayout container20;
    /**
     * Model value stored by onViewReady. The tracker's listener reads it later, so no exposure is
     * reported while it is still null.
     */
    private WeakDealV2.ExtendExplain extendExplain;
    /**
     * Built anew on every attach of rootView and released on its detach.
     */
    private VisibilityTracker visibilityTracker;

    public ProviderSafeInfoBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c8f01e104de383e28d141978042bbf95", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c8f01e104de383e28d141978042bbf95", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<WeakDealV2.ExtendExplain> createModel() {
        // Starts as an empty holder whose value onViewReady reads later; a null value there hides
        // the whole block.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2920e94f755a7e85eb27c1e780291d58", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2920e94f755a7e85eb27c1e780291d58", new Class[0], ValueHolder.class) : new ValueHolder();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1d97f3c39d7e91d8081722f250c21689", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1d97f3c39d7e91d8081722f250c21689", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated against viewGroup with attachToRoot false, so the view is returned unattached.
        // rootView must exist before onViewReady, getLayoutId and the attach callbacks use it.
        this.rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__weak_deal_detail_provider_safe_view, viewGroup, false);
        this.container20 = (LinearLayout) this.rootView.findViewById(R.id.layout);
        // Ties the tracker's lifetime to the window attachment of the root; see
        // onViewAttachedToWindow and onViewDetachedFromWindow.
        this.rootView.addOnAttachStateChangeListener(this);
        return this.rootView;
    }

    @Override
    public final int getLayoutId() {
        // Returns the root's visibility flag rather than a layout resource. Before createView has
        // run it returns 8 (View.GONE); afterwards it returns whatever onViewReady set, either
        // GONE or VISIBLE.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c335428a361df2116aca520aa0bda604", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c335428a361df2116aca520aa0bda604", new Class[0], Integer.TYPE)).intValue() : this.rootView == null ? 8 : this.rootView.getVisibility();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4553758cb75ae158118d0cd24e5f892c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4553758cb75ae158118d0cd24e5f892c", new Class[]{View.class}, Void.TYPE);
        } else if (view == this.rootView) {
            this.visibilityTracker = new VisibilityTracker(this.container20, new VisibilityTracker.VisibilityListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
                public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                    if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "6b1f51f4d0fe2f392a8911c6ffec4146", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "6b1f51f4d0fe2f392a8911c6ffec4146", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                    } else if (visibilityState == VisibilityTracker.VisibilityState.Show && ProviderSafeInfoBlock.this.extendExplain != null) {
                        if (ProviderSafeInfoBlock.this.extendExplain.provider != null) {
                            ProviderSafeInfoBlock.this.reportView("b_yahzulqp");
                        }
                        if (ProviderSafeInfoBlock.this.extendExplain.safeInfo != null) {
                            ProviderSafeInfoBlock.this.reportView("b_k6fa68nm");
                        }
                        if (ProviderSafeInfoBlock.this.extendExplain.shareInfo != null) {
                            ProviderSafeInfoBlock.this.reportView("b_syiap4mw");
                        }
                    }
                }
            }, 0.1f, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4ab2e192e99ca3ec4f8859731cba9b1b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4ab2e192e99ca3ec4f8859731cba9b1b", new Class[]{View.class}, Void.TYPE);
        } else if (view == this.rootView && this.visibilityTracker != null) {
            this.visibilityTracker.release();
        }
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c3d56d34596a856b92f5b65b4e49cf17", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c3d56d34596a856b92f5b65b4e49cf17", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The model must already hold its value when this runs; a null value hides the block and
        // adds no cards.
        this.extendExplain = getModel().getValue();
        if (this.extendExplain == null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        // Counts the sections that are present. For example, provider and shareInfo set with
        // safeInfo null gives a count of 2, and no sections gives 0, which hides the root.
        int count = 0;
        if (this.extendExplain.provider != null) {
            count = 1;
        }
        if (this.extendExplain.safeInfo != null) {
            count++;
        }
        if (this.extendExplain.shareInfo != null) {
            count++;
        }
        if (count == 0) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        // The full card layout is used only when all three sections are present; one or two
        // sections use the part layout.
        int layoutId = R.layout.trip_travel__provider_safe_item_card;
        if (count < 3) {
            layoutId = R.layout.trip_travel__provider_safe_part_item_card;
        }
        // the available width is shared evenly by the cards
        int columnWidth = (CollectionUtils2.getScreenWidth() - CollectionUtils2.dp2px(30)) / count;
        // Worked example with a count of 2 on a 1080 px screen, if dp2px(30) returns 90 and
        // dp2px(10) returns 30: columnWidth is (1080 - 90) / 2 = 495, so each card is 465 px wide.
        // Integer division drops any remainder.
        int cardWidth = columnWidth - CollectionUtils2.dp2px(10);
        LayoutInflater inflater = LayoutInflater.from(getContext2());
        // Cards go in the fixed order provider, safeInfo, shareInfo, with types 1, 2 and 3 that a
        // tap later sends to the presenter. The provider card uses title and icon, while the other
        // two use text and imageUrl.
        if (this.extendExplain.provider != null) {
            addCard(inflater, layoutId, cardWidth, this.extendExplain.provider.title, this.extendExplain.provider.icon, 1, "b_zgur9kqc");
        }
        if (this.extendExplain.safeInfo != null) {
            addCard(inflater, layoutId, cardWidth, this.extendExplain.safeInfo.text, this.extendExplain.safeInfo.imageUrl, 2, "b_z8sm9b1u");
        }
        if (this.extendExplain.shareInfo != null) {
            addCard(inflater, layoutId, cardWidth, this.extendExplain.shareInfo.text, this.extendExplain.shareInfo.imageUrl, 3, "b_802oxg8o");
        }
        // Made visible only after at least one card has been added.
        this.rootView.setVisibility(View.VISIBLE);
    }

    private void addCard(LayoutInflater layoutInflater, int layoutId, int width, String text, String imageUrl, final int type, final String bid) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, new Integer(layoutId), new Integer(width), text, imageUrl, new Integer(type), bid}, this, changeQuickRedirect, false, "6a3a3ba0bc77cf4b77c345d0289eab71", 4611686018427387904L, new Class[]{LayoutInflater.class, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutInflater, new Integer(layoutId), new Integer(width), text, imageUrl, new Integer(type), bid}, this, changeQuickRedirect, false, "6a3a3ba0bc77cf4b77c345d0289eab71", new Class[]{LayoutInflater.class, Integer.TYPE, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Passing container20 as the parent with attachToRoot false gives the card layout params
        // from that container, so getLayoutParams below is not null. The card joins the row only
        // at the addView at the end.
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(layoutId, this.container20, false);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = width;
        linearLayout.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.card_icon);
        ((TextView) linearLayout.findViewById(R.id.card_text)).setText(text);
        // The icon is requested at 27 dp square with quality 80 through the URL builder, and
        // Picasso loads the built URL into card_icon.
        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(imageUrl);
        imageUrlBuilder.width = CollectionUtils2.dp2px(27);
        imageUrlBuilder.height = CollectionUtils2.dp2px(27);
        imageUrlBuilder.quality = 80;
        Picasso.with(getContext2()).load(imageUrlBuilder.buildUrl()).into(imageView);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "da3f867aed8e96fbe83eaade52ad963f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "da3f867aed8e96fbe83eaade52ad963f", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // type tells the presenter which section was tapped; bid tags the click event
                // written right after.
                ProviderSafeInfoBlock.this.getPresenter().onEvent(new LevelSpec(type));
                ProviderSafeInfoBlock.this.reportClick(bid);
            }
        });
        this.container20.addView(linearLayout);
    }

    /**
     * Writes an exposure event for the given bid to the travel channel, under a fixed cid. The
     * deal_id label is the whiteboard's dealId value read as a Long.
     */
    public void reportView(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "79cc77f0c6bb59b901b07b1d94bc254d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "79cc77f0c6bb59b901b07b1d94bc254d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str;
        eventInfo.val_cid = "dealpover_travel_ticket";
        eventInfo.nm = EventName.MODEL_VIEW;
        eventInfo.val_lab = new HashMap();
        eventInfo.val_lab.put("deal_id", getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }

    /**
     * Writes the same fields as reportView, but under the CLICK event name; each card's tap
     * listener calls it.
     */
    public void reportClick(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "8f93213768dc9548a344074eac0e5825", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "8f93213768dc9548a344074eac0e5825", new Class[]{String.class}, Void.TYPE);
            return;
        }
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_bid = str;
        eventInfo.val_cid = "dealpover_travel_ticket";
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_lab = new HashMap();
        eventInfo.val_lab.put("deal_id", getPresenter().resolveWhiteBoard().getValue("dealId", Long.class));
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }
}
