/*
 * Resizes the visitor contact forms when a new visitor count arrives. call stores the selected
 * count and converts it to a target form count: the count is rounded up to whole groups of
 * visitorViewModel.type, then multiplied by visitorViewModel.count. contactForms is then grown or
 * shrunk toward that target. Shrinking first drops forms flagged by
 * VisitorContactsHelper.needsEdit from the end, then forms from the front; growing inserts blank
 * snapshots at the front. A refresh event follows every non-null count, while the model is posted
 * only when changed ends true.
 */
package com.meituan.android.travel.buy.common.block.newvisitor;

import com.meituan.android.travel.buy.common.block.newvisitor.utils.VisitorContactsHelper;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class VisitorCountListener implements Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the view model that is read and modified on each call.
     */
    public final NewVisitorPresenter presenter;

    public VisitorCountListener(NewVisitorPresenter visitorPresenter) {
        this.presenter = visitorPresenter;
    }

    @Override
    public final void call(Integer num) {
        // Ends true only when the form list was resized, or when a redirected check says so; this
        // decides the post at the end.
        boolean changed = false;
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "336b28077a92744f4a333341535a047c", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "336b28077a92744f4a333341535a047c", new Class[]{Integer.class}, Void.TYPE);
        } else if (num != null) {
            NewVisitorViewModel value = ((VisitorAttachedModel) this.presenter.getView().getModel()).getValue();
            int intValue = num.intValue();
            // When changeQuickRedirect handles the whole count update, its result alone decides
            // whether the model is posted.
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(intValue)}, value, NewVisitorViewModel.changeQuickRedirect, false, "f41c1cb12adf771a4ec1de939745622d", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                changed = ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(intValue)}, value, NewVisitorViewModel.changeQuickRedirect, false, "f41c1cb12adf771a4ec1de939745622d", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
            } else {
                // Stored before the conversion; in the resize path it is overwritten below with
                // the target form count.
                value.visitorCountViewModel.selectedCount = intValue;
                // count forms are needed for each group of type visitors.
                int unitSize = value.visitorViewModel.count;
                int groupSize = value.visitorViewModel.type;
                int formCount = value.viewModelData.contactForms.size();
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(intValue), Integer.valueOf(groupSize)}, null, VisitorContactsHelper.changeQuickRedirect, true, "498e9b7afa5a84ed255d8ea138966853", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
                    intValue = ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(intValue), Integer.valueOf(groupSize)}, null, VisitorContactsHelper.changeQuickRedirect, true, "498e9b7afa5a84ed255d8ea138966853", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
                } else if (groupSize < 0) {
                    intValue = 0;
                } else if (groupSize == 0) {
                    intValue = 1;
                } else {
                    // number of groups, rounded up
                    int remainder = intValue % groupSize;
                    // For example, 5 visitors in groups of 2 give remainder 1 and quotient 2,
                    // which is bumped to 3 groups.
                    intValue /= groupSize;
                    if (remainder != 0) {
                        intValue++;
                    }
                }
                // Target form count; with 3 groups and count 1 this gives 3 forms.
                intValue *= unitSize;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(intValue)}, value, NewVisitorViewModel.changeQuickRedirect, false, "665b546c9a789e327ba8f67985018d56", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
                    changed = ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(intValue)}, value, NewVisitorViewModel.changeQuickRedirect, false, "665b546c9a789e327ba8f67985018d56", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
                } else {
                    // Here changed marks the cases that need no resizing: contacts disabled, type
                    // 0, a target of zero or less, or a target equal to the current form count.
                    if (!value.visitorViewModel.contactsEnabled || value.visitorViewModel.type == 0) {
                        changed = true;
                    }
                    if (intValue <= 0) {
                        changed = true;
                    }
                    if (intValue == formCount) {
                        changed = true;
                    }
                }
                // The no-resize path only refreshes tips, then resets the flag so nothing is
                // posted below.
                if (changed) {
                    value.updateTips();
                    changed = false;
                } else {
                    // Shrinking: forms flagged by VisitorContactsHelper.needsEdit are collected
                    // from the end until formCount minus target of them are found, so 4 forms and
                    // a target of 2 remove at most the last two flagged forms.
                    if (intValue < formCount) {
                        List arrayList = new ArrayList();
                        for (int i = value.viewModelData.contactForms.size() - 1; i >= 0; i--) {
                            if (VisitorContactsHelper.needsEdit(value.viewModelData.contactForms.get(i))) {
                                arrayList.add(value.viewModelData.contactForms.get(i));
                            }
                            if (arrayList.size() >= formCount - intValue) {
                                break;
                            }
                        }
                        if (CollectionUtils2.isEmpty(arrayList)) {
                            changed = false;
                        } else {
                            value.viewModelData.contactForms.removeAll(arrayList);
                            changed = true;
                        }
                        // If too many forms remain, the ones at the front are removed; with [A, B,
                        // C, D] and a target of 2 this collects A and B and leaves [C, D]. The
                        // loop stops before the last form, so this pass never removes it.
                        if (value.viewModelData.contactForms.size() > intValue) {
                            arrayList = new ArrayList();
                            for (int i = 0; i < value.viewModelData.contactForms.size() - 1; i++) {
                                arrayList.add(value.viewModelData.contactForms.get(i));
                                if (arrayList.size() + intValue == value.viewModelData.contactForms.size()) {
                                    break;
                                }
                            }
                            if (!CollectionUtils2.isEmpty(arrayList)) {
                                value.viewModelData.contactForms.removeAll(arrayList);
                                changed = true;
                            }
                        }
                    } else {
                        // Growing: target minus formCount blank snapshots, built from
                        // keyRequiredData and contactsAttrs, are inserted at the front, so
                        // existing forms keep their place at the end.
                        for (int i = 0; i < intValue - formCount; i++) {
                            value.viewModelData.contactForms.add(0, new TravelContactsFormSnapshot(TravelContactsBuilder.buildContacts(value.visitorViewModel.keyRequiredData, value.visitorViewModel.contactsAttrs)));
                            changed = true;
                        }
                    }
                    // From here on selectedCount holds the form count just applied.
                    value.visitorCountViewModel.selectedCount = intValue;
                    // Highlight and visitor state are recomputed only after an actual change.
                    if (changed) {
                        value.updateHighLight();
                        value.updateVisitorState();
                    }
                    value.updateTips();
                }
            }
            // updateTips runs again here, after the resize and before the model is posted.
            if (changed) {
                value.updateTips();
                this.presenter.postModel(value);
            }
            // Sent for every non-null count, whether or not the model was posted.
            this.presenter.sendRefreshEvent();
        }
    }
}
