/*
 * Builds and refreshes the visitor section of an order form. createView inflates the layout, keeps
 * references to the recommendation grid and the visitor table container, and hides the parent
 * container. Later, onViewCreated reads the VisitorAttachedModel and, when contacts are enabled,
 * the user is logged in and the model is enabled, it shows the container, refreshes the count
 * tips, feeds the grid, reconciles the table rows with the model's contact forms and shows a
 * pending toast. The fields set in createView are read by onViewCreated and updateTitleTips, so
 * createView must run first. Rows are reused across calls: only the surplus is added or removed,
 * then every row is refreshed.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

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
import com.meituan.android.travel.buy.common.block.newvisitor.adapter.VisitorRecommendAdapter;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorCountTipsModel;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorToastModel;
import com.meituan.android.travel.buy.common.block.visitor.listener.VisitorItemClickListener;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.viewnew.TravelContactsFormView;
import com.meituan.android.travel.contacts.viewnew.TravelContactsInfoView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LoginUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.EmbedGridView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

// 门票订单页的出游人 block
public class VisitorBlock extends BaseRipperView {
    /**
     * Visitor block. Its parent container stays hidden until onViewCreated sees the block
     * visible, the user logged in and the model enabled. Then it fills the recommendation grid,
     * the contact views and a one-shot toast.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The parent ViewGroup passed to createView, not the inflated view; visibility is switched on
     * this container, so hiding it hides the whole block.
     */
    private ViewGroup blockContainer;
    private View recommendContainer;
    private EmbedGridView recommendGrid;
    private LinearLayout visitorTableContainer;
    /**
     * Created lazily on the first visible refresh and reused afterwards, so later refreshes only
     * swap its snapshot list.
     */
    private VisitorRecommendAdapter visitorAdapter;
    private View recommendTitleLayout;
    /**
     * Passed in at construction and later written into the adapter as a string tag.
     */
    private long sourceId;

    public VisitorBlock(Context context, long sourceId) {
        super(context);
        // When PatchProxy.isSupport returns true, accessDispatch handles the call and the local
        // branch is skipped, so sourceId keeps its default of 0; every method below follows this
        // same two-way pattern.
        if (PatchProxy.isSupport(new Object[]{context, new Long(sourceId)}, this, changeQuickRedirect, false, "8fa071afb35845bab0a10f5aa8edb712", 6917529027641081856L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(sourceId)}, this, changeQuickRedirect, false, "8fa071afb35845bab0a10f5aa8edb712", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else {
            this.sourceId = sourceId;
        }
    }

    /**
     * The model is a VisitorAttachedModel wrapping a NewVisitorViewModel; the casts of getModel()
     * throughout the class depend on this type.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "499c83de5ba5996e0f07a5af4e198ed1", 4611686018427387904L, new Class[0], VisitorAttachedModel.class) ? (VisitorAttachedModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "499c83de5ba5996e0f07a5af4e198ed1", new Class[0], VisitorAttachedModel.class) : new VisitorAttachedModel(new NewVisitorViewModel(getContext2()));
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        View view = null;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1b85d0b9f4bc8a7cebe0c17e7abe3df1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "1b85d0b9f4bc8a7cebe0c17e7abe3df1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            this.blockContainer = viewGroup;
            // Inflating with a null root means the layout's own root layout_ attributes are not
            // applied against viewGroup; the view is returned for the framework to attach.
            view = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__view_ticket_buy_order_visitor_block_new, null);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d54c97278bdad00ee48e6c24a00dca38", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d54c97278bdad00ee48e6c24a00dca38", new Class[0], Void.TYPE);
            } else {
                // The parent container starts as View.GONE. Only onViewCreated sets it to
                // View.VISIBLE.
                this.blockContainer.setVisibility(View.GONE);
                this.recommendContainer = view.findViewById(R.id.recommend_container);
                this.visitorTableContainer = (LinearLayout) view.findViewById(R.id.visitor_table_container);
                // The title layout is looked up inside recommendContainer, so updateTitleTips can
                // only work after this lookup succeeded.
                this.recommendTitleLayout = this.recommendContainer.findViewById(R.id.recommend_title_layout);
                View titleLayout = this.recommendTitleLayout;
                if (PatchProxy.isSupport(new Object[]{titleLayout}, this, changeQuickRedirect, false, "dfc7ac09b3708f29a3e008f65a6bca46", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{titleLayout}, this, changeQuickRedirect, false, "dfc7ac09b3708f29a3e008f65a6bca46", new Class[]{View.class}, Void.TYPE);
                } else if (titleLayout != null) {
                    updateTitleTips();
                }
                View container = this.recommendContainer;
                if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "508ba46aac41ccd7d0cca32c34dd73bb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "508ba46aac41ccd7d0cca32c34dd73bb", new Class[]{View.class}, Void.TYPE);
                } else if (container != null) {
                    this.recommendGrid = (EmbedGridView) container.findViewById(R.id.recommend_visitor_grid);
                    // Taps on recommended visitors are routed to the presenter through
                    // VisitorItemClickListener rather than handled in this block.
                    this.recommendGrid.setOnItemClickListener(new VisitorItemClickListener(getPresenter()));
                }
            }
            // Tags the inflated root with "visitor" for IcebergTracker.
            IcebergTracker.bindTag(view, "visitor");
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b5e5fe37f26b033c424af7996e46e0ce", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "b5e5fe37f26b033c424af7996e46e0ce", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((VisitorAttachedModel) getModel()).getValue().visitorViewModel.contactsEnabled) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d10d2fef523300f8d07b6f94fd153571", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d10d2fef523300f8d07b6f94fd153571", new Class[0], Void.TYPE);
            } else if (LoginUtils.isLoggedIn(getContext2()) && ((VisitorAttachedModel) getModel()).enabled) {
                this.blockContainer.setVisibility(View.VISIBLE);
                // Called unconditionally here, so it relies on recommendTitleLayout having been
                // found in createView.
                updateTitleTips();
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70272b42d46b002501d96470d36bd439", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70272b42d46b002501d96470d36bd439", new Class[0], Void.TYPE);
                } else {
                    ArrayList<TravelVisitorRecommendSnapshot> recommendSnapshots = ((VisitorAttachedModel) getModel()).getValue().viewModelData.recommendList;
                    if (this.visitorAdapter == null) {
                        // These two insets are subtracted from the screen width before dividing it
                        // among the grid columns.
                        int insetStart = TravelCompatUtils.convertDpToPx(59);
                        int insetEnd = TravelCompatUtils.convertDpToPx(82);
                        // 推荐出游人每行三列
                        this.visitorAdapter = new VisitorRecommendAdapter(getContext2(), (getContext2() == null || getContext2().getResources() == null || getContext2().getResources().getDisplayMetrics() == null) ? TravelCompatUtils.convertDpToPx(78) : ((getContext2().getResources().getDisplayMetrics().widthPixels - insetStart) - insetEnd) / 3, TravelCompatUtils.convertDpToPx(43), recommendSnapshots);
                        // Example: a sourceId of 12345 becomes the tag "12345".
                        this.visitorAdapter.buriedTag = String.valueOf(this.sourceId);
                        this.recommendGrid.setAdapter(this.visitorAdapter);
                    } else {
                        this.visitorAdapter.setSnapshots(recommendSnapshots);
                    }
                    // An empty or missing recommendation list hides only the grid, not the
                    // surrounding recommendation container; a non-empty one shows the grid and
                    // forces the adapter to redraw with the new snapshots.
                    if (CollectionUtils2.isEmpty(recommendSnapshots)) {
                        this.recommendGrid.setVisibility(View.GONE);
                    } else {
                        this.recommendGrid.setVisibility(View.VISIBLE);
                        if (this.visitorAdapter != null) {
                            this.visitorAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f1a78005471f5a61345722cdaec5c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f1a78005471f5a61345722cdaec5c5", new Class[0], Void.TYPE);
                } else {
                    NewVisitorViewModel newVisitorViewModel = ((VisitorAttachedModel) getModel()).getValue();
                    if (newVisitorViewModel != null) {
                        List contactSnapshots = newVisitorViewModel.viewModelData.contactForms;
                        // childCount is how many row views already exist from earlier calls and
                        // size is how many the model wants; a null form list counts as 0, which
                        // removes every row.
                        int childCount = this.visitorTableContainer.getChildCount();
                        int size = contactSnapshots != null ? contactSnapshots.size() : 0;
                        // layoutMode 1 builds editable TravelContactsFormView rows; any other
                        // value delegates to updateContactViews, which uses TravelContactsInfoView
                        // rows.
                        if (newVisitorViewModel.visitorViewModel.layoutMode == 1) {
                            if (PatchProxy.isSupport(new Object[]{contactSnapshots, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "9daeeb59931e5756bb16f40fafab8619", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{contactSnapshots, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "9daeeb59931e5756bb16f40fafab8619", new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                            } else {
                                int i;
                                // Example: with 2 existing rows and 4 forms, views are created for
                                // indexes 2 and 3, each bound to its own snapshot and given a 6 dp
                                // bottom margin.
                                if (size > childCount) {
                                    for (i = childCount; i < size; i++) {
                                        TravelContactsFormView travelContactsFormView = new TravelContactsFormView(getContext2());
                                        TravelContactsFormSnapshot travelContactsFormSnapshot = (TravelContactsFormSnapshot) contactSnapshots.get(i);
                                        travelContactsFormView.bindForm(getPresenter(), travelContactsFormSnapshot, false, true);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(getContext2(), 6.0f));
                                        this.visitorTableContainer.addView(travelContactsFormView, layoutParams);
                                    }
                                } else if (size < childCount) {
                                    // Removal runs from the last index down so the indexes still
                                    // to be removed stay valid; with 3 rows and 1 form, index 2
                                    // then index 1 are removed.
                                    for (i = childCount - 1; i >= size; i--) {
                                        this.visitorTableContainer.removeViewAt(i);
                                    }
                                }
                                // Every kept or new row is refreshed with its snapshot, the total
                                // count and its 1-based position; the cast of each child assumes
                                // the container holds only form views in this mode.
                                for (int i2 = 0; i2 < size; i2++) {
                                    TravelContactsFormSnapshot travelContactsFormSnapshot2 = (TravelContactsFormSnapshot) contactSnapshots.get(i2);
                                    ((TravelContactsFormView) this.visitorTableContainer.getChildAt(i2)).updateCells(travelContactsFormSnapshot2, size, i2 + 1);
                                }
                            }
                        } else {
                            updateContactViews(contactSnapshots, childCount, size);
                        }
                    }
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5994b135f5183cdd82a484b3dbaa919", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5994b135f5183cdd82a484b3dbaa919", new Class[0], Void.TYPE);
                } else {
                    NewVisitorViewModel newVisitorViewModel2 = ((VisitorAttachedModel) getModel()).getValue();
                    // Runs only when the toast model's display flag is set, and the contacts check
                    // is repeated here before any toast is shown.
                    if (newVisitorViewModel2.visitorViewModel.contactsEnabled && newVisitorViewModel2.viewModelData.toastModel.display) {
                        TravelVisitorToastModel visitorToastModel = newVisitorViewModel2.viewModelData.toastModel;
                        if (!TextUtils.isEmpty(visitorToastModel.message)) {
                            // getContext2 is cast to Activity for the toast call, so this path
                            // assumes the block lives in an Activity context.
                            TravelCompatUtils.showToast((Activity) getContext2(), visitorToastModel.message, false);
                        }
                        // Reset runs whenever display was true, even if the message was empty and
                        // no toast appeared.
                        visitorToastModel.reset();
                    }
                }
            } else {
                this.blockContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the count tips text into the title_tips view of the recommendation title; when
     * contacts are disabled, the tips model is null or the view is missing, the existing text is
     * left as it was.
     */
    private void updateTitleTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb33d01367dac181f30f9573bde4a399", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb33d01367dac181f30f9573bde4a399", new Class[0], Void.TYPE);
            return;
        }
        NewVisitorViewModel newVisitorViewModel = ((VisitorAttachedModel) getModel()).getValue();
        if (newVisitorViewModel.visitorViewModel.contactsEnabled) {
            TravelVisitorCountTipsModel visitorCountTipsModel = newVisitorViewModel.viewModelData.countTips;
            TextView textView = (TextView) this.recommendTitleLayout.findViewById(R.id.title_tips);
            if (textView != null && visitorCountTipsModel != null) {
                textView.setText(visitorCountTipsModel.tips);
            }
        }
    }

    /**
     * Reconciles the table rows with the form list using TravelContactsInfoView rows: adds views
     * for the surplus indexes, removes extra ones from the end, then refreshes each row with its
     * snapshot, the total count and its 1-based position.
     */
    private void updateContactViews(List<TravelContactsFormSnapshot> list, int childCount, int size) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "c70c1c5720bf0728b58692f47088bf4c", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(childCount), new Integer(size)}, this, changeQuickRedirect, false, "c70c1c5720bf0728b58692f47088bf4c", new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int i3;
        TravelContactsInfoView travelContactsInfoView;
        TravelContactsFormSnapshot travelContactsFormSnapshot;
        if (size > childCount) {
            // New info views are tagged "contact_info" for IcebergTracker and get the presenter
            // assigned directly before being added with default layout params, unlike the form
            // rows, which get a bottom margin.
            for (i3 = childCount; i3 < size; i3++) {
                travelContactsInfoView = new TravelContactsInfoView(getContext2());
                IcebergTracker.bindTag(travelContactsInfoView, "contact_info");
                travelContactsFormSnapshot = list.get(i3);
                BasePresenter presenter = getPresenter();
                if (PatchProxy.isSupport(new Object[]{presenter, travelContactsFormSnapshot}, travelContactsInfoView, TravelContactsInfoView.changeQuickRedirect, false, "347bf7d1cb202ff32a50cd81966a8f2f", 4611686018427387904L, new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{presenter, travelContactsFormSnapshot}, travelContactsInfoView, TravelContactsInfoView.changeQuickRedirect, false, "347bf7d1cb202ff32a50cd81966a8f2f", new Class[]{BasePresenter.class, TravelContactsFormSnapshot.class}, Void.TYPE);
                } else {
                    travelContactsInfoView.presenter = presenter;
                    if (travelContactsFormSnapshot != null && travelContactsFormSnapshot.contacts != null && travelContactsFormSnapshot.contacts.keyConfig == null) {
                    }
                }
                this.visitorTableContainer.addView(travelContactsInfoView);
            }
        } else if (size < childCount) {
            // As in the form mode, removal walks backwards so earlier indexes are not shifted
            // while deleting.
            for (i3 = childCount - 1; i3 >= size; i3--) {
                this.visitorTableContainer.removeViewAt(i3);
            }
        }
        // The cast assumes every child here is a TravelContactsInfoView, so the container must not
        // still hold form rows from the other layout mode.
        for (i3 = 0; i3 < size; i3++) {
            travelContactsFormSnapshot = list.get(i3);
            ((TravelContactsInfoView) this.visitorTableContainer.getChildAt(i3)).refreshVisitors(travelContactsFormSnapshot, size, i3 + 1);
        }
    }
}
