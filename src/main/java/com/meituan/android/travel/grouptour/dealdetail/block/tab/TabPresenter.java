/*
 * Keeps the tab strip's model in step with the deal page: it takes the list of tab modules and
 * records where each module's view sits on screen. setBlock subscribes two handlers. The TabBean
 * handler filters out invalid modules, resets the selection to 0 and drops any recorded tab items.
 * The ViewItemAction handler matches a reported module type to its index in that list and stores a
 * TabItem with the reported start position. Positions are matched against the module list that the
 * TabBean handler installs, so reports that arrive before it record nothing. onEvent turns a
 * CountAction into an EventCode carrying its count.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.tab;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.base.event.EventCode;
import com.meituan.android.travel.grouptour.dealdetail.action.CountAction;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public final class TabPresenter extends BasePresenter<GroupDealTabBlock> {
    /**
     * Redirect hook for the PatchProxy check at the start of each method; each anonymous handler
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabPresenter(Context context, GroupDealTabBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "ab441fa20d7cf3bd85317da66c6685dd", 6917529027641081856L, new Class[]{Context.class, GroupDealTabBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "ab441fa20d7cf3bd85317da66c6685dd", new Class[]{Context.class, GroupDealTabBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "a6a38871bd0c8c6cebf24d6b552c335a", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "a6a38871bd0c8c6cebf24d6b552c335a", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }

        // A redirected call skips both this and the subscriptions below.
        super.setBlock(ripperBlock2);
        subscribeType(TabBean.class, new Action1<TabBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TabBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d5356c2a5fa72576c6ef71988847d46d", 4611686018427387904L, new Class[]{TabBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d5356c2a5fa72576c6ef71988847d46d", new Class[]{TabBean.class}, Void.TYPE);
                    return;
                }
                // A null bean leaves the model untouched.
                if (data == null) {
                    return;
                }
                TabModel viewModel = (TabModel)TabPresenter.this.getView().getModel();
                List<GroupTourDealDetailBean.TabModuleBean> tabModuleBeanList = data.tabModuleBeans;
                // After this check, the body does TabModel's list handling inline. A redirect
                // hands the list to that model method and skips everything below.
                if (PatchProxy.isSupport(new Object[]{tabModuleBeanList}, viewModel, TabModel.changeQuickRedirect, false, "18537a2ec0d75aad89e25a4291803e0b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tabModuleBeanList}, viewModel, TabModel.changeQuickRedirect, false, "18537a2ec0d75aad89e25a4291803e0b", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // The model value is created on first use, so the fields written below always
                // exist.
                if (viewModel.getValue() == null) {
                    viewModel.setValue(new TabBean());
                }
                // Filtering removes entries from the incoming bean's own list, so that TabBean
                // loses the dropped entries too, and the list must support Iterator.remove. An
                // entry with a name but an empty module type is removed, for example.
                if (!TravelCompatUtils.isCollectionEmpty(tabModuleBeanList)) {
                    final Iterator<GroupTourDealDetailBean.TabModuleBean> iterator = tabModuleBeanList.iterator();
                    while (iterator.hasNext()) {
                        final GroupTourDealDetailBean.TabModuleBean tabModuleBean = iterator.next();
                        if (tabModuleBean == null || TextUtils.isEmpty(tabModuleBean.getModuleName()) || TextUtils.isEmpty(tabModuleBean.getModuleType())) {
                            iterator.remove();
                        }
                    }
                }

                // The selection and the recorded items are reset together because each TabItem
                // stores an index into the previous module list. Kept items would point at the
                // wrong modules once the list is replaced.
                viewModel.getValue().selectedPosition = 0;
                if (viewModel.getValue().tabItemList != null) {
                    viewModel.getValue().tabItemList.clear();
                }
                // The model keeps a reference to the filtered list, not a copy.
                viewModel.getValue().tabModuleBeans = tabModuleBeanList;
            }
        });

        subscribeType(ViewItemAction.class, new Action1<ViewItemAction>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ViewItemAction data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b1a0271a21c5585b220dfa85beead0cd", 4611686018427387904L, new Class[]{ViewItemAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b1a0271a21c5585b220dfa85beead0cd", new Class[]{ViewItemAction.class}, Void.TYPE);
                    return;
                }
                // Missing data or a missing holder returns without writing needsUpdate. Every
                // other non-redirected path writes it below.
                if (data == null || data.holder == null) {
                    return;
                }
                TabModel viewModel = (TabModel)TabPresenter.this.getView().getModel();
                if (PatchProxy.isSupport(new Object[]{data.holder}, viewModel, TabModel.changeQuickRedirect, false, "880100796fc2f44a1bd2a17f09fcb31b", 4611686018427387904L, new Class[]{ViewItemAction.ViewItem.class}, Boolean.TYPE)) {
                    // On redirect, the model method's answer becomes needsUpdate directly and the
                    // inline body is skipped.
                    viewModel.needsUpdate = (Boolean) PatchProxy.accessDispatch(new Object[]{data.holder}, viewModel, TabModel.changeQuickRedirect, false, "880100796fc2f44a1bd2a17f09fcb31b", new Class[]{ViewItemAction.ViewItem.class}, Boolean.TYPE);
                    return;
                }
                boolean needsUpdate = false;
                ViewItemAction.ViewItem viewItem = data.holder;
                // needsUpdate stays false when the model has no value or no modules, as when a
                // ViewItemAction arrives before any TabBean.
                if (viewItem != null && viewModel.getValue() != null && !TravelCompatUtils.isCollectionEmpty(viewModel.getValue().tabModuleBeans)) {
                    int index = -1;
                    // The first module whose type equals the item's title is chosen.
                    // TextUtils.equals also treats two nulls as equal.
                    for (int i = 0; i < viewModel.getValue().tabModuleBeans.size(); i++) {
                        final GroupTourDealDetailBean.TabModuleBean tabModuleBean = viewModel.getValue().tabModuleBeans.get(i);
                        if (TextUtils.equals(viewItem.title, tabModuleBean.getModuleType())) {
                            index = i;
                            break;
                        }

                    }

                    // A title that matches no module changes no items, but needsUpdate is still
                    // written as false below.
                    if (index >= 0) {
                        // The item pairs the module's display name with the reported start and the
                        // module's index. For example, modules A, SCHEDULE, C and a SCHEDULE
                        // report starting at 480 give an item named after module 1, with start 480
                        // and position 1.
                        TabBean.TabItem item = new TabBean.TabItem(viewModel.getValue().tabModuleBeans.get(index).getModuleName(), viewItem.startIndex, index);
                        // The first item recorded into a new list always counts as an update.
                        if (viewModel.getValue().tabItemList == null) {
                            viewModel.getValue().tabItemList = new ArrayList<>();
                            viewModel.getValue().tabItemList.add(item);
                            needsUpdate = true;
                        } else {
                            // Only a tab item for a new module position counts as an update.
                            needsUpdate = true;
                            // At most one existing item per module position is replaced. A second
                            // SCHEDULE report starting at 520 removes the 480 item, adds the new
                            // one and leaves needsUpdate false.
                            final Iterator<TabBean.TabItem> iterator = viewModel.getValue().tabItemList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().modulePosition == index) {
                                    iterator.remove();
                                    needsUpdate = false;
                                    break;
                                }
                            }
                            viewModel.getValue().tabItemList.add(item);
                        }
                        // The list is sorted again after each insert, using TabItem's own
                        // ordering.
                        Collections.sort(viewModel.getValue().tabItemList);
                    }
                }
                // Written last, so each completed pass, including one with no match, leaves a
                // current answer on the model.
                viewModel.needsUpdate = needsUpdate;
            }
        });
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "dc991500e35be52cc359c8a252a802ea", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "dc991500e35be52cc359c8a252a802ea", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only CountAction is handled; any other event is dropped without calling the base
        // implementation.
        if (event instanceof CountAction) {
            CountAction countAction = (CountAction) event;
            // The count comes from CountAction's redirect when one is active, otherwise from its
            // count field, and is unboxed before building the EventCode.
            postEvent(new EventCode((PatchProxy.isSupport(new Object[0], countAction, CountAction.changeQuickRedirect, false, "ad594ad4fa238e0ef9de6ec0f4b126ad", 4611686018427387904L, new Class[0], Integer.class)
                    ? (Integer) PatchProxy.accessDispatch(new Object[0], countAction, CountAction.changeQuickRedirect, false, "ad594ad4fa238e0ef9de6ec0f4b126ad", new Class[0], Integer.class)
                    : Integer.valueOf(countAction.count)).intValue()));
        }
    }
}
