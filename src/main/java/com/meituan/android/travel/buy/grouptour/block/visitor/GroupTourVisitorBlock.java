/*
 * Keeps the group-tour visitor section's view model in step with events delivered to this block.
 * setBlock registers four subscriptions, so no handler runs before it is called. The first
 * subscription applies the order result to the shared RecommendViewModel a single time. Two more
 * track separate visitor counts whose sum sets the selected count, and the last refreshes
 * recommended contacts from a visitor response. Each path reads the RecommendViewModel from the
 * view, changes it and posts it back with postModel, while the two list getters read the stored
 * order result from the whiteboard instead of from fields.
 */
package com.meituan.android.travel.buy.grouptour.block.visitor;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockPresenter;
import com.meituan.android.travel.buy.common.block.visitor.VisitorBlockView;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.ContactsBlockViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.RecommendViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBlockViewModel;
import com.meituan.android.travel.buy.grouptour.event.GroupTourBaseEvent;
import com.meituan.android.travel.buy.grouptour.event.GroupTourRefreshEvent;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.model.GroupTourOrderModel;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * State shared with the anonymous subscribers below: they are inner classes, so they reach these
 * private fields through GroupTourVisitorBlock.this.
 */
public final class GroupTourVisitorBlock extends VisitorBlockPresenter {
    /**
     * Hook checked at the top of this class's methods: when PatchProxy.isSupport reports a patch
     * for a method, PatchProxy.accessDispatch runs instead and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Count last delivered by a GroupTourRefreshEvent. It is added to baseEventCount to form the
     * selected count and keeps its value until the next refresh event replaces it.
     */
    private int refreshEventCount;

    /**
     * Count last delivered by a GroupTourBaseEvent, the other half of that sum. Both start at 0,
     * so the first event of either kind sets the total alone.
     */
    private int baseEventCount;

    private int minCount;

    private int initialCount;

    /**
     * Per-info visitor number copied from the order bean and 0 until an order result is applied. A
     * value of 0 selects visitor type 1 and turns off the total-count recalculation in the visitor
     * response handler.
     */
    private int numberPerInfo;

    // Set once the order data has been applied to the view model.
    private boolean orderDataApplied;

    /**
     * When a patch takes over construction, the constructor returns before the defaults below,
     * leaving every field at its Java default of 0 or false.
     */
    public GroupTourVisitorBlock(Context context, VisitorBlockView visitorBlockView) {
        super(context, visitorBlockView);
        if (PatchProxy.isSupport(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "d96f0756c679b5ff27533c7e0e8ed512", 6917529027641081856L, new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, visitorBlockView}, this, changeQuickRedirect, false, "d96f0756c679b5ff27533c7e0e8ed512", new Class[]{Context.class, VisitorBlockView.class}, Void.TYPE);
            return;
        }
        this.orderDataApplied = false;
        this.minCount = 1;
        this.initialCount = 1;
        this.numberPerInfo = 0;
    }

    /**
     * The superclass setup runs first, then the subscriptions are registered. Each is keyed by
     * Event.getKey of the class it listens for, and the second argument is the payload type
     * expected under that key.
     */
    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "02faa502ee7b141bdc7b49903ca4c2b5", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "02faa502ee7b141bdc7b49903ca4c2b5", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Order result handler: fills the view model from the order bean once. Later order results
        // are ignored because orderDataApplied stays true.
        subscribeKey(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class, new Action1<GroupTourOrderModel.OrderResult2>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GroupTourOrderModel.OrderResult2 orderResult2) {
                if (PatchProxy.isSupport(new Object[]{orderResult2}, this, changeQuickRedirect, false, "6332c098fc639010e9d9830e2e7c7d11", 4611686018427387904L, new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{orderResult2}, this, changeQuickRedirect, false, "6332c098fc639010e9d9830e2e7c7d11", new Class[]{GroupTourOrderModel.OrderResult2.class}, Void.TYPE);
                } else if (orderResult2 != null && orderResult2.orderBean != null && !GroupTourVisitorBlock.this.orderDataApplied) {
                    GroupTourOrderModelBean orderModelBean = orderResult2.orderBean;
                    RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) GroupTourVisitorBlock.this.getView().getModel()).getValue();
                    // Deal id read from the whiteboard, defaulting to 0 when none is stored.
                    long longValue = GroupTourVisitorBlock.this.resolveWhiteBoard().getValue("dealId", Long.class, 0L).longValue();
                    // Example: getNumberPerInfo() of 0 gives visitor type 1; any other value, such
                    // as 3, gives type 2.
                    int visitorType = orderModelBean.getNumberPerInfo() == 0 ? 1 : 2;
                    GroupTourVisitorBlock.this.numberPerInfo = orderModelBean.getNumberPerInfo();
                    recommendViewModel.refreshVisitorsDefault(longValue, orderModelBean.isVisitorRequired(), orderModelBean.getNumberPerInfo(), 1, 1, orderModelBean.getVisitor(), orderModelBean.getCommonAttr(), visitorType);
                    // Recommendations get null when the visitor part is missing or not successful;
                    // otherwise they get the visitors list from its data.
                    recommendViewModel.updateRecommendations(orderResult2.visitor == null || !orderResult2.visitor.isSuccess() ? null : orderResult2.visitor.data.visitors);
                    GroupTourVisitorBlock.this.postModel(recommendViewModel);
                    // Set only at the end of the successful path, after the model has been posted.
                    GroupTourVisitorBlock.this.orderDataApplied = true;
                }
            }
        });
        // Base count handler: stores the new count and recomputes the total with the last refresh
        // count. Null payloads are ignored.
        subscribeKey(Event.getKey(GroupTourBaseEvent.class), Integer.class, new Action1<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                Integer num2 = num;
                if (PatchProxy.isSupport(new Object[]{num2}, this, changeQuickRedirect, false, "e91f3652af380775b2734ea776a4db9e", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num2}, this, changeQuickRedirect, false, "e91f3652af380775b2734ea776a4db9e", new Class[]{Integer.class}, Void.TYPE);
                } else if (num2 != null) {
                    GroupTourVisitorBlock.this.baseEventCount = num2.intValue();
                    // Example: a base count of 2 with an earlier refresh count of 3 calls
                    // updateSelectedCount with 5.
                    GroupTourVisitorBlock.updateSelectedCount(GroupTourVisitorBlock.this, GroupTourVisitorBlock.this.baseEventCount + GroupTourVisitorBlock.this.refreshEventCount);
                }
            }
        });
        // Refresh count handler: mirrors the base handler but replaces only refreshEventCount
        // before recomputing the same sum.
        subscribeKey(Event.getKey(GroupTourRefreshEvent.class), Integer.class, new Action1<Integer>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                Integer num2 = num;
                if (PatchProxy.isSupport(new Object[]{num2}, this, changeQuickRedirect, false, "24ed5dd2d171eebb8e228adbb531cbd3", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num2}, this, changeQuickRedirect, false, "24ed5dd2d171eebb8e228adbb531cbd3", new Class[]{Integer.class}, Void.TYPE);
                } else if (num2 != null) {
                    GroupTourVisitorBlock.this.refreshEventCount = num2.intValue();
                    GroupTourVisitorBlock.updateSelectedCount(GroupTourVisitorBlock.this, GroupTourVisitorBlock.this.baseEventCount + GroupTourVisitorBlock.this.refreshEventCount);
                }
            }
        });
        // Visitor response handler: refreshes the recommendations and, for per-info orders, the
        // contacts total count, then posts the model.
        subscribeKey(Event.getKey(VisitorResponseData.class), VisitorResponseData.class, new Action1<VisitorResponseData>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(VisitorResponseData visitorResponseData) {
                VisitorResponseData visitorResponseData2 = visitorResponseData;
                if (PatchProxy.isSupport(new Object[]{visitorResponseData2}, this, changeQuickRedirect, false, "c411182c8860e2cfb154fc3825a26f02", 4611686018427387904L, new Class[]{VisitorResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{visitorResponseData2}, this, changeQuickRedirect, false, "c411182c8860e2cfb154fc3825a26f02", new Class[]{VisitorResponseData.class}, Void.TYPE);
                    return;
                }
                RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) GroupTourVisitorBlock.this.getView().getModel()).getValue();
                // When the view holds no RecommendViewModel, everything is skipped, including
                // postModel.
                if (recommendViewModel != null) {
                    // A null or unsuccessful response yields a null list, which is passed on to
                    // updateRecommendations just as in the order handler.
                    List<TravelContactsData> list = visitorResponseData2 != null ? visitorResponseData2.isSuccess() ? visitorResponseData2.data.visitors : null : null;
                    int pendingCount = GroupTourVisitorBlock.this.baseEventCount + GroupTourVisitorBlock.this.refreshEventCount;
                    // Both conditions must hold. Example: numberPerInfo 2 with counts 3 + 1 = 4
                    // sets totalCount to VisitorUtils.getPageCount(4, 2), while a total of 1 or a
                    // numberPerInfo of 0 leaves totalCount alone.
                    if (GroupTourVisitorBlock.this.numberPerInfo > 0 && pendingCount > 1) {
                        ContactsBlockViewModel contactsBlockViewModel = recommendViewModel.contactsState;
                        int groupCount = VisitorUtils.getPageCount(pendingCount, GroupTourVisitorBlock.this.numberPerInfo);
                        // If contactsState is null, the count is not stored, but the
                        // recommendations are still updated and posted.
                        if (contactsBlockViewModel != null) {
                            contactsBlockViewModel.totalCount = groupCount;
                        }
                    }
                    recommendViewModel.updateRecommendations(list);
                    GroupTourVisitorBlock.this.postModel(recommendViewModel);
                }
            }
        });
    }

    /**
     * Looks up the order result stored on the whiteboard under the OrderResult2 event key and
     * returns its order bean's visitor list. Returns null when no result or no order bean is
     * stored.
     */
    @Override
    @Nullable
    public final List<TravelContactsData.KeyRequiredData> getKeyRequiredDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1689343996126346b8bf3110486afe1", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1689343996126346b8bf3110486afe1", new Class[0], List.class);
        }
        GroupTourOrderModel.OrderResult2 orderResult2 = resolveWhiteBoard().getValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class);
        return orderResult2 != null && orderResult2.orderBean != null ? orderResult2.orderBean.getVisitor() : null;
    }

    /**
     * Same whiteboard lookup as getKeyRequiredDataList, returning the order bean's common
     * attributes, or null.
     */
    @Override
    @Nullable
    public final List<TravelContactsData.TravelContactsAttr> getTravelContactsAttrs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01092e1139f41792a06e09ea10589c40", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01092e1139f41792a06e09ea10589c40", new Class[0], List.class);
        }
        GroupTourOrderModel.OrderResult2 orderResult2 = resolveWhiteBoard().getValue(Event.getKey(GroupTourOrderModel.OrderResult2.class), GroupTourOrderModel.OrderResult2.class);
        return orderResult2 != null && orderResult2.orderBean != null ? orderResult2.orderBean.getCommonAttr() : null;
    }

    /**
     * Takes the block as a parameter: the subscribers pass GroupTourVisitorBlock.this, and the
     * patch check uses that argument as its receiver.
     */
    public static void updateSelectedCount(GroupTourVisitorBlock groupTourVisitorBlock, int selectedCount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(selectedCount)}, groupTourVisitorBlock, changeQuickRedirect, false, "1d3f807fc90168c04d569651762b568a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(selectedCount)}, groupTourVisitorBlock, changeQuickRedirect, false, "1d3f807fc90168c04d569651762b568a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        RecommendViewModel recommendViewModel = ((VisitorBlockViewModel) groupTourVisitorBlock.getView().getModel()).getValue();
        // Title tips are updated and the model posted only when changeSelectedCount returns true,
        // so a change it reports as false posts nothing.
        if (recommendViewModel.changeSelectedCount(selectedCount)) {
            recommendViewModel.updateTitleTips();
            groupTourVisitorBlock.postModel(recommendViewModel);
        }
    }
}
