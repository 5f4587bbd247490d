/*
 * Renders the visitor section of a travel order form inside a host container. createModel pairs a
 * VisitorBlockViewModel with a RecommendViewModel, and createView inflates the layout, hides the
 * host and wires the recommendation grid to the presenter. onViewReady then reads the model's
 * contacts and form state and acts only when contacts are enabled. On such a pass it shows or
 * hides the host, refreshes the count tip, feeds recommended visitors to the grid adapter,
 * reconciles the visitor rows with the form snapshot list and may show a toast. Every method first
 * asks PatchProxy whether a replacement is registered and, if so, dispatches to it instead of
 * running its own body.
 */
package com.meituan.android.travel.buy.common.block.visitor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.adapter.VisitorRecommendAdapter;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorCountTipsModel;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorToastModel;
import com.meituan.android.travel.buy.common.block.visitor.listener.VisitorItemClickListener;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.view.TravelContactsFormView;
import com.meituan.android.travel.contacts.view.TravelContactsInfoView;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.TravelCollectionUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.EmbedGridView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class VisitorBlockView extends BaseRipperView {
    /**
     * Checked at the start of every method here: when PatchProxy.isSupport reports a redirect,
     * accessDispatch runs in place of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host group passed into createView; onViewReady toggles its visibility, not the inflated
     * layout's, to show or hide the whole block.
     */
    private ViewGroup parentContainer;
    private View recommendContainer;
    /**
     * Holds one row per contacts form snapshot, all form views or all info views depending on the
     * layout mode; rows are reused across passes rather than rebuilt.
     */
    private LinearLayout visitorTableContainer;
    private View recommendTitleLayout;
    private EmbedGridView recommendGrid;
    /**
     * Created on the first visible pass and reused afterwards, with only its snapshot list swapped
     * through setSnapshots.
     */
    private VisitorRecommendAdapter visitorAdapter;

    public VisitorBlockView(Context context) {
        super(context);
        // Only the patch check runs here; all view setup happens later in createView.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c867f25b3af6ed9cd704fb413a705b60", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c867f25b3af6ed9cd704fb413a705b60", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Wraps a RecommendViewModel built from the current context; the other methods cast
        // getModel() to VisitorBlockViewModel and read the contacts and form state through its
        // getValue().
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c5bf30687c2e510a7d07141a645b734", 4611686018427387904L, new Class[0], VisitorBlockViewModel.class) ? (VisitorBlockViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c5bf30687c2e510a7d07141a645b734", new Class[0], VisitorBlockViewModel.class) : new VisitorBlockViewModel(new RecommendViewModel(getContext()));
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "e574079a76c45e24011e1f1f45444f95", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "e574079a76c45e24011e1f1f45444f95", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Kept so onViewReady can hide or show the host itself.
        this.parentContainer = viewGroup;
        // Inflated with a null root, so the layout params in the root element are not applied here
        // and whoever adds the returned view decides them.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_ticket_buy_order_visitor_block, null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f846fb5970829e5240beec8d153e68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f846fb5970829e5240beec8d153e68", new Class[0], Void.TYPE);
        } else {
            // The block starts hidden so nothing shows before the first updateView
            // decides visibility.
            this.parentContainer.setVisibility(View.GONE);
            this.recommendContainer = this.container.findViewById(R.id.recommend_container);
            this.visitorTableContainer = (LinearLayout) this.container.findViewById(R.id.visitor_table_container);
            // Looked up inside the recommendation container, so it depends on recommendContainer
            // having been found first.
            this.recommendTitleLayout = this.recommendContainer.findViewById(R.id.recommend_title_layout);
            View view = this.recommendTitleLayout;
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "769ac6a51fec24873eb1a7bca25d1fce", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "769ac6a51fec24873eb1a7bca25d1fce", new Class[]{View.class}, Void.TYPE);
            } else if (view != null) {
                // Fills the count tip once at creation; onViewReady fills it again on every
                // visible pass.
                updateTitleTips();
            }
            View view2 = this.recommendContainer;
            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f3865c8ac70b6b0b7fe16376335af031", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f3865c8ac70b6b0b7fe16376335af031", new Class[]{View.class}, Void.TYPE);
            } else if (view2 != null) {
                this.recommendGrid = (EmbedGridView) view2.findViewById(R.id.recommend_visitor_grid);
                // Taps on recommended visitors reach the presenter through this listener; the grid
                // only gets its adapter later, in onViewReady.
                this.recommendGrid.setOnItemClickListener(new VisitorItemClickListener(getPresenter()));
            }
        }
        // Tags the block root for IcebergTracker as visitor, in the same way info rows are tagged
        // contact_info further down.
        IcebergTracker.bindTag(this.container, "visitor");
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "42cc29c62a779723eeaf60a7c0e2e11a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "42cc29c62a779723eeaf60a7c0e2e11a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((VisitorBlockViewModel) getModel()).getValue().contactsState.contactsEnabled) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcd9f9b5c5c9058acb7aa0993d0ac022", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcd9f9b5c5c9058acb7aa0993d0ac022", new Class[0], Void.TYPE);
            } else if (!LoginUtils.isLoggedIn(getContext()) || !((VisitorBlockViewModel) getModel()).visible) {
                this.parentContainer.setVisibility(View.GONE);
            } else {
                this.parentContainer.setVisibility(View.VISIBLE);
                updateTitleTips();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c8b571b955b1f729dbfa6175d53912a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c8b571b955b1f729dbfa6175d53912a", new Class[0], Void.TYPE);
                } else {
                    // The same list object goes to the adapter on each pass, either at
                    // construction or through setSnapshots.
                    ArrayList<TravelVisitorRecommendSnapshot> arrayList = ((VisitorBlockViewModel) getModel()).getValue().formState.recommendSnapshots;
                    if (this.visitorAdapter == null) {
                        this.visitorAdapter = new VisitorRecommendAdapter(getContext(), arrayList);
                        this.recommendGrid.setAdapter(this.visitorAdapter);
                    } else {
                        this.visitorAdapter.setSnapshots(arrayList);
                    }
                    // An empty list hides the grid; notifyDataSetChanged runs only when there is
                    // something to show, after the adapter already holds the new list.
                    if (TravelCollectionUtils.isCollectionEmpty(arrayList)) {
                        this.recommendGrid.setVisibility(View.GONE);
                    } else {
                        this.recommendGrid.setVisibility(View.VISIBLE);
                        if (this.visitorAdapter != null) {
                            this.visitorAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37704a1a8b60f9acaf134f91a9584f21", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37704a1a8b60f9acaf134f91a9584f21", new Class[0], Void.TYPE);
                } else {
                    RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) getModel()).getValue();
                    if (recommendViewModel != null) {
                        List<TravelContactsFormSnapshot> list = recommendViewModel.formState.contactsFormList;
                        int childCount = this.visitorTableContainer.getChildCount();
                        // A null form list counts as zero rows, so either branch below removes
                        // every existing child and refreshes none.
                        int size = list != null ? list.size() : 0;
                        // Layout mode 1 shows editable form views, any other mode shows info views.
                        if (recommendViewModel.contactsState.layoutMode != 1) {
                            updateContactViews(list, childCount, size);
                        } else if (PatchProxy.isSupport(new Object[]{list, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "fbadce16e3e1cc5a9c1d6431c77e95cb", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "fbadce16e3e1cc5a9c1d6431c77e95cb", new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        } else {
                            // Adds only the missing rows, indices childCount up to size minus one,
                            // each bound to its snapshot and the presenter with a 6dp bottom
                            // margin; rows that already exist are kept and refreshed below.
                            if (size > childCount) {
                                for (int i = childCount; i < size; i++) {
                                    TravelContactsFormView travelContactsFormView = new TravelContactsFormView(getContext());
                                    TravelContactsFormSnapshot travelContactsFormSnapshot = list.get(i);
                                    travelContactsFormView.bindSnapshot(getPresenter(), travelContactsFormSnapshot, false);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(getContext(), 6.0f));
                                    this.visitorTableContainer.addView(travelContactsFormView, layoutParams);
                                }
                            } else if (size < childCount) {
                                // Extra rows are removed from the last index downward so the
                                // indices still to be removed stay valid; with three rows and one
                                // snapshot, index 2 goes first, then index 1.
                                for (int i2 = childCount - 1; i2 >= size; i2--) {
                                    this.visitorTableContainer.removeViewAt(i2);
                                }
                            }
                            // Every remaining row is refreshed with its snapshot, the total count
                            // and its 1-based position, so the second of three gets (snapshot, 3,
                            // 2); the cast relies on every row having been added by this form
                            // branch.
                            for (int i3 = 0; i3 < size; i3++) {
                                TravelContactsFormSnapshot travelContactsFormSnapshot2 = list.get(i3);
                                ((TravelContactsFormView) this.visitorTableContainer.getChildAt(i3)).refreshCells(travelContactsFormSnapshot2, size, i3 + 1);
                            }
                        }
                    }
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf26d2a3e6d0b3d921c0f09f0c77548e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf26d2a3e6d0b3d921c0f09f0c77548e", new Class[0], Void.TYPE);
                    return;
                }
                RecommendViewModel recommendViewModel2 = ((VisitorBlockViewModel) getModel()).getValue();
                // A toast is considered only when contacts are enabled and the toast model's
                // display flag is set.
                if (recommendViewModel2.contactsState.contactsEnabled && recommendViewModel2.formState.toastModel.display) {
                    TravelVisitorToastModel travelVisitorToastModel = recommendViewModel2.formState.toastModel;
                    if (!TextUtils.isEmpty(travelVisitorToastModel.message)) {
                        // The cast requires getContext() to be an Activity; an empty message shows
                        // nothing.
                        TravelCompatUtils.showToast((Activity) getContext(), travelVisitorToastModel.message, false);
                    }
                    // Reset runs whenever display was set, even when the message was empty and no
                    // toast appeared.
                    travelVisitorToastModel.reset();
                }
            }
        }
    }

    /**
     * Writes the count tips text into the title_tips view of the recommendation title. It does
     * nothing when contacts are disabled, the view is missing or the tips model is null. It reads
     * recommendTitleLayout directly, so it needs createView to have set that field first.
     */
    private void updateTitleTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec2e9d59dd373b7a823cd1bad617161f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec2e9d59dd373b7a823cd1bad617161f", new Class[0], Void.TYPE);
            return;
        }
        RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) getModel()).getValue();
        if (recommendViewModel.contactsState.contactsEnabled) {
            TravelVisitorCountTipsModel travelVisitorCountTipsModel = recommendViewModel.formState.countTipsModel;
            TextView textView = (TextView) this.recommendTitleLayout.findViewById(R.id.title_tips);
            if (textView != null && travelVisitorCountTipsModel != null) {
                textView.setText(travelVisitorCountTipsModel.tips);
            }
        }
    }

    /**
     * Info-view counterpart of the form reconciliation in onViewReady, where i is the current
     * child count and i2 the snapshot count. Missing rows are appended as TravelContactsInfoView
     * with the presenter set, surplus rows are removed from the end, and then every row is
     * refreshed.
     */
    private void updateContactViews(List<TravelContactsFormSnapshot> list, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "55815e35ce0a4ba71e8039234bf0bc01", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "55815e35ce0a4ba71e8039234bf0bc01", new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i2 > i) {
            // i serves as the loop index and ends equal to i2; nothing after this loop reads it
            // again.
            while (i < i2) {
                TravelContactsInfoView travelContactsInfoView = new TravelContactsInfoView(getContext());
                IcebergTracker.bindTag(travelContactsInfoView, "contact_info");
                TravelContactsFormSnapshot travelContactsFormSnapshot = list.get(i);
                BasePresenter presenter = getPresenter();
                TravelContactsFormSnapshot travelContactsFormSnapshot2 = travelContactsFormSnapshot;
                if (PatchProxy.isSupport(new Object[]{presenter, travelContactsFormSnapshot2}, travelContactsInfoView, TravelContactsInfoView.changeQuickRedirect, false, "1de2f4f4832e98e8b48389ec281eb77b", 4611686018427387904L, new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{presenter, travelContactsFormSnapshot2}, travelContactsInfoView, TravelContactsInfoView.changeQuickRedirect, false, "1de2f4f4832e98e8b48389ec281eb77b", new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class}, Void.TYPE);
                } else {
                    // When the info view has no redirect of its own, the presenter is assigned
                    // straight to its field rather than through a method.
                    travelContactsInfoView.presenter = presenter;
                    if (travelContactsFormSnapshot2 != null && travelContactsFormSnapshot2.contacts != null && travelContactsFormSnapshot2.contacts.keyConfig == null) {
                    }
                }
                // Info rows are added with the container's default layout params and no margin,
                // unlike form rows.
                this.visitorTableContainer.addView(travelContactsInfoView);
                i++;
            }
        } else if (i2 < i) {
            // Same end-first removal as the form branch: with four rows and two snapshots, index 3
            // is removed, then index 2.
            for (int i3 = i - 1; i3 >= i2; i3--) {
                this.visitorTableContainer.removeViewAt(i3);
            }
        }
        // Each row at index i4 gets its snapshot, the total i2 and position i4 + 1; with two
        // snapshots the rows receive (s0, 2, 1) and (s1, 2, 2).
        for (int i4 = 0; i4 < i2; i4++) {
            TravelContactsFormSnapshot travelContactsFormSnapshot3 = list.get(i4);
            ((TravelContactsInfoView) this.visitorTableContainer.getChildAt(i4)).updateVisitorInfo(travelContactsFormSnapshot3, i2, i4 + 1);
        }
    }
}
