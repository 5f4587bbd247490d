/*
 * Keeps the state of a visitor block: a list of contact forms, a short list of recommended
 * contacts with highlight flags, a buy-limit state and a count tip. updateVisitorList seeds
 * everything from fetched contacts. It fills the first form from the first usable recommendation
 * and pads the rest with blank contacts. replaceContact, removeContact, updateContactForm and
 * syncContacts then edit the forms, and most of them refresh updateVisitorState, updateHighLight
 * or updateTips. Every method works on the VisitorViewModelData, ContactsBlockViewModel and
 * VisitorBuyLimitState that initViewModels creates.
 */
package com.meituan.android.travel.buy.common.block.newvisitor.viewmodel;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.newvisitor.utils.VisitorContactsHelper;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.ContactsBlockViewModel;
import com.meituan.android.travel.buy.common.block.visitor.viewmodel.VisitorBuyLimitState;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewVisitorViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int tipsOffsetWithMore = 7;//tips 高亮长度的偏移
    private int tipsOffsetWithout = 6;//tips 高亮长度的偏移

    public ContactsBlockViewModel visitorViewModel;//表单配置
    public VisitorBuyLimitState visitorCountViewModel;//购买限制条件
    public VisitorViewModelData viewModelData; //表单和推荐的缓存数据
    /**
     * Held weakly so this model does not keep the Context alive; updateTips does nothing once it
     * has been cleared.
     */
    public WeakReference<Context> contextRef;

    public NewVisitorViewModel(Context context) {
        contextRef = new WeakReference<>(context);
        // Must run before any other method, since all of them dereference the three view models
        // without null checks.
        initViewModels();
    }

    //处理游客列表数据更新
    public final void updateVisitorList(List<TravelContactsData> visitorList) {
        // When contacts are disabled, nothing is rebuilt: forms, recommendations, state and tips
        // all keep their previous values.
        if (!visitorViewModel.contactsEnabled) return;
        //首先筛选有用的
        visitorViewModel.buildContacts(visitorList);
        // Read only after buildContacts, because that call is what fills contactsList from the raw
        // list.
        ArrayList<TravelContacts> all = visitorViewModel.contactsList;
        //表单显示默认的X张联系人
        TravelVisitorRecommendSnapshot targetRecommend = null;
        // Cleared up front so an empty or all-invalid contact list leaves no stale recommendations
        // behind.
        viewModelData.recommendList.clear();
        if (!CollectionUtils2.isEmpty(all)) {
            //更新推荐
            int count = 0;
            Iterator<TravelContacts> iterator = all.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    TravelContacts travelContacts = iterator.next();
                    //最多取 3 个
                    if (count >= 3) {
                        break;
                    }
                    if (VisitorContactsHelper.isValidContact(travelContacts)) {
                        viewModelData.recommendList.add(new TravelVisitorRecommendSnapshot(travelContacts));
                        count += 1;
                    }
                }
            }
            if (viewModelData.recommendList.size() != 0) {
                // Only the first entry is tried. If it has no name, no form is filled from any
                // recommendation, even if a later entry has a name.
                targetRecommend = viewModelData.recommendList.get(0);//直接选第一个
                TravelContacts contactsInfo = targetRecommend.contactsInfo;
                if (contactsInfo != null && !TextUtils.isEmpty(contactsInfo.name)) {
                    targetRecommend.highLight = true;
                } else {
                    //如果第一个也是没用的，那么就不拿来更新表单了
                    targetRecommend = null;
                }
                // A trailing snapshot with no contact is appended whenever at least one
                // recommendation exists; it has no contactsInfo, so the id-based lookups elsewhere
                // skip it.
                viewModelData.recommendList.add(new TravelVisitorRecommendSnapshot());
            }
        }
        //数据已经构建好了 更新一次游客选项显示
        updateContact(targetRecommend);
        updateVisitorState();
        updateTips();
    }

    //更数量 tips
    public final void updateTips() {
        Context context = contextRef.get();
        if (context != null) {
            // The number shown is the current form count, not the limit; the limit only picks
            // which of the two strings is used.
            int count = viewModelData.contactForms.size();
            String limitMaxText = String.valueOf(count);
            String text;
            int offset;
            if (visitorCountViewModel.limitCount > count) {
                text = context.getString(R.string.trip_travel__buy_order_visitor_title_tips4_new, limitMaxText);
                offset = tipsOffsetWithMore;
            } else {
                text = context.getString(R.string.trip_travel__buy_order_visitor_title_tips5_new, limitMaxText);
                offset = tipsOffsetWithout;
            }
            int color = context.getResources().getColor(R.color.trip_travel__red16);
            SpannableString spannableString = new SpannableString(text);
            // The red span starts at 0 and ends at the offset plus the digit count of the number.
            // For example, 12 forms with a higher limit gives 0 to 7 + 2 = 9.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, offset + limitMaxText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewModelData.countTips.tips = spannableString;
        }
    }

    //用推荐联系人填充表单
    private void updateContact(TravelVisitorRecommendSnapshot recommendSnapshot) {
        // With no usable recommendation, the existing forms are kept and are only padded below.
        if (recommendSnapshot != null && recommendSnapshot.contactsInfo != null) {
            if (viewModelData.contactForms != null) {
                viewModelData.contactForms.clear();
            }
            // Form 0 is filled with the copyWithConfig result rather than the recommendation's own
            // object.
            TravelContacts copy = recommendSnapshot.contactsInfo.copyWithConfig();
            TravelContactsFormSnapshot contactsFormSnapshot = new TravelContactsFormSnapshot(copy);
            viewModelData.contactForms.add(0, contactsFormSnapshot);//第一个
        }
        //不够配置数量时用空联系人补全
        if (visitorViewModel.totalCount > viewModelData.contactForms.size()) {
            int addIndex = viewModelData.contactForms.size();
            int appendCount = visitorViewModel.totalCount - addIndex;
            for (int i = 0; i < appendCount; i++) {
                TravelContacts travelContactsDefault = TravelContactsBuilder.buildContacts(visitorViewModel.keyRequiredData, visitorViewModel.contactsAttrs);
                TravelContactsFormSnapshot contactsFormSnapshot = new TravelContactsFormSnapshot(travelContactsDefault);
                viewModelData.contactForms.add(i + addIndex, contactsFormSnapshot);
            }
        }
    }

    //用联系人的副本替换表单内容 原先已选中的表单需要刷新推荐高亮
    public final void updateContactForm(TravelContactsFormSnapshot contactsForm, TravelContacts travelContacts) {
        if (visitorViewModel.contactsEnabled && contactsForm != null && travelContacts != null) {
            // Read before setContacts replaces the contact, so the highlight refresh depends on
            // the form's state before the replacement.
            boolean selected = contactsForm.isSaved();
            contactsForm.setContacts(travelContacts.copyWithConfig());
            contactsForm.validate();
            updateVisitorState();
            if (selected) {
                updateHighLight();
            }
        }
    }

    //替换游客表单 主要来自联系人选择后回填
    public final void replaceContact(List<TravelContacts> travelContacts, TravelContacts selectedContact) {
        //新联系人列表中的 id
        Set<Long> contactsSet = new HashSet<>();
        // Ids of the contact list the picker returned; a form whose contact id is absent from it
        // is treated as deleted.
        if (!CollectionUtils2.isEmpty(travelContacts)) {
            for (TravelContacts ele : travelContacts) {
                contactsSet.add(ele.id);
            }
        }
        //表单里仍然存在的联系人 id 与选中的 id, 按顺序保存
        Set<Long> targetIds = new LinkedHashSet<>();
        // The LinkedHashSet keeps form order for the ids that still exist, with the selected id
        // added last.
        long[] oldSelectedId = VisitorContactsHelper.getContactIds(viewModelData.contactForms);
        if (oldSelectedId != null) {
            for (long id : oldSelectedId) {
                if (contactsSet.contains(id)) {
                    targetIds.add(id);
                }
            }
        }
        targetIds.add(selectedContact.id);
        // Passing false means the contact list is not reordered; only the ids in targetIds are
        // highlighted.
        buildRecommendList(travelContacts, targetIds, false);
        //以表单为依据开始替换游客
        TravelContactsFormSnapshot selectedContactForm = null;
        List<TravelContactsFormSnapshot> contactsForms = viewModelData.contactForms;
        if (!CollectionUtils2.isEmpty(contactsForms)) {
            for (int i = 0; i < contactsForms.size(); i++) {
                TravelContactsFormSnapshot target = contactsForms.get(i);
                // Forms that still need editing are not reset even if their id is missing. Each
                // reset form is revalidated through updateContactForm, and the tip is refreshed
                // each time.
                if (!VisitorContactsHelper.needsEdit(target) && !contactsSet.contains(target.contacts.id)) {
                    //联系人已不存在 重置为空联系人
                    updateContactForm(target,
                            TravelContactsBuilder.buildContacts(visitorViewModel.keyRequiredData, visitorViewModel.contactsAttrs));
                    updateTips();
                } else if (TravelContactsUtils.isSameContact(target.contacts, selectedContact)) {
                    selectedContactForm = target;
                }
            }
        }
        // When no form already holds the selected contact, the form that was waiting for a pick
        // receives it instead.
        if (selectedContactForm == null) {
            selectedContactForm = viewModelData.pendingContact;
        }
        if (selectedContactForm != null) {
            //更新选中的
            if (visitorViewModel.contactsEnabled && selectedContact != null) {
                // Here the form takes selectedContact itself, not a copyWithConfig result as in
                // updateContactForm.
                selectedContactForm.contacts = selectedContact;
                selectedContactForm.validate();
                updateVisitorState();
            }
            // The pending slot and the verify message are cleared even when contacts are disabled
            // and the contact was not written.
            viewModelData.pendingContact = null;
            selectedContactForm.visitorEditState.clearVerifyMsg();
        }
    }

    /**
     * 显示有效联系人最多3个
     *
     * @param newContact 需要高亮的联系人 id
     */
    public void buildRecommendList(@NonNull List<TravelContacts> all, @NonNull Set<Long> newContact, boolean replace) {
        viewModelData.recommendList.clear();
        if (!CollectionUtils2.isEmpty(all)) {
            //如果有新的非空选中的联系人 放到第一个
            if (replace && !TravelCompatUtils.isCollectionEmpty(newContact) && newContact.size() == 1
                    && visitorViewModel.layoutMode == 1) {
                long id = newContact.iterator().next();
                TravelContacts selected = null;
                for (TravelContacts contact : all) {
                    if (contact != null && contact.id == id) {
                        // This mutates the caller's list; the loop breaks right after the removal,
                        // so iteration does not continue over the changed list.
                        all.remove(contact);
                        selected = contact;
                        break;
                    }
                }
                if (selected != null) {
                    //非空联系人提到第一位
                    all.add(0, selected);
                }
            }
            //all中包含的有选已中,保证高亮
            int count = 0;
            // Example: all [A, B, C, D], newContact {C}, with reordering gives [C, A, B, D], so
            // the recommendations become C (highlighted), A, B, then a blank entry. D is dropped
            // by the limit of 3.
            for (TravelContacts travelContact : all) {
                if (count >= 3) {
                    break;
                }
                if (VisitorContactsHelper.isValidContact(travelContact)) {
                    TravelVisitorRecommendSnapshot visitorRecommend = new TravelVisitorRecommendSnapshot(travelContact);
                    // Highlight is set only when the id is in newContact; a contact outside the
                    // set keeps whatever its snapshot starts with.
                    if (newContact.contains(travelContact.id)) {
                        visitorRecommend.highLight = true;
                    }
                    viewModelData.recommendList.add(visitorRecommend);
                    count += 1;
                }
            }
        }
        // The blank tail entry is added only when some recommendation exists, matching
        // updateVisitorList.
        if (viewModelData.recommendList.size() != 0) {
            //末尾追加一个空推荐项
            viewModelData.recommendList.add(new TravelVisitorRecommendSnapshot());
        }
    }

    //把与推荐联系人相同的表单重置为空联系人
    public void removeContact(TravelVisitorRecommendSnapshot recommendSnapshot) {
        if (recommendSnapshot == null) {
            return;
        }
        // Only the first form holding that contact is reset, because of the break below; the
        // recommendation list itself is left as is.
        for (int i = 0; i < viewModelData.contactForms.size(); i++) {
            TravelContactsFormSnapshot target = viewModelData.contactForms.get(i);
            if (target != null && TravelContactsUtils.isSameContact(target.contacts, recommendSnapshot.contactsInfo)) {
                TravelContacts travelContacts = TravelContactsBuilder.buildContacts(visitorViewModel.keyRequiredData, visitorViewModel.contactsAttrs);
                replaceContactAt(i, travelContacts);//不修改推荐
                updateVisitorState();
                // The highlights are recomputed from the forms, so the removed contact's
                // recommendation loses its highlight.
                updateHighLight();
                break;
            }
        }
    }

    //处理刷新后的联系人列表 与推荐列表对比
    public void refreshRecommend(List<TravelContacts> basic) {
        List<TravelContacts> dataNeedsUpdate = basic;
        // A null list is treated as empty, which changes nothing.
        if (dataNeedsUpdate == null) {
            dataNeedsUpdate = Collections.emptyList();
        }
        List<TravelVisitorRecommendSnapshot> previous = viewModelData.recommendList;
        //按联系人 id 索引推荐
        Map<Long, TravelVisitorRecommendSnapshot> snapshotOfPrevious;
        if (CollectionUtils2.isEmpty(previous)) {
            snapshotOfPrevious = null;
        } else {
            snapshotOfPrevious = new HashMap<>();
            // The index is by contact id; snapshots without contactsInfo, such as the blank tail
            // entry, are left out, and on duplicate ids the later snapshot wins.
            for (TravelVisitorRecommendSnapshot snapshot : previous) {
                if (snapshot != null && snapshot.contactsInfo != null) {
                    snapshotOfPrevious.put(snapshot.contactsInfo.id, snapshot);
                }
            }
        }
        if (snapshotOfPrevious != null) {//推荐有数据才处理
            for (TravelContacts contact : dataNeedsUpdate) {
                //全局ID一样
                if (contact != null && snapshotOfPrevious.containsKey(contact.id)) {
                    //用新数据替换推荐
                    Long id = contact.id;
                    TravelVisitorRecommendSnapshot target = snapshotOfPrevious.get(id);
                    // The index is found by identity of the stored snapshot, so each matching
                    // entry is replaced in place and the list keeps its length and order. The new
                    // snapshot is built fresh, so any highlight set on the old one is not carried
                    // over.
                    int index = viewModelData.recommendList.indexOf(target);
                    if (index >= 0) {
                        viewModelData.recommendList.set(index, new TravelVisitorRecommendSnapshot(contact));
                    }
                }
            }
        }
    }

    //处理联系人编辑带来的更新, 全更新一遍
    public void syncContacts(List<TravelContacts> updatedList) {
        LinkedList<TravelContactsFormSnapshot> contactForms = viewModelData.contactForms;

        // Each form is matched by id against updatedList, and the match is removed from that list,
        // so one updated contact fills at most one form. Forms with no match are reset to a blank
        // contact.
        for (int i = 0; i < contactForms.size(); i++) {
            //按 id 匹配
            int found = -1;
            for (int j = 0; j < updatedList.size(); j++) {
                if (updatedList.get(j).id == contactForms.get(i).contacts.id) {
                    found = j;
                    break;
                }
            }
            // This removes the entry from the caller's updatedList; only contacts that matched no
            // form are left for the second pass.
            TravelContacts replace = found >= 0 ? updatedList.remove(found) : TravelContactsBuilder.buildContacts(visitorViewModel.keyRequiredData, visitorViewModel.contactsAttrs);
            replaceContactAt(i, replace);
        }
        //剩余的联系人填入空表单
        for (TravelContacts newVisitor : updatedList) {
            for (int i = 0; i < contactForms.size(); i++) {
                if (VisitorContactsHelper.needsEdit(contactForms.get(i))) {
                    contactForms.remove(i);
                    TravelContacts travelContacts = newVisitor.copyWithConfig();
                    TravelContactsFormSnapshot updated = new TravelContactsFormSnapshot(travelContacts);
                    contactForms.addFirst(updated);
                    break;
                }
            }
        }
    }

    //替换第 index 个表单的联系人
    //index 0 begin
    private void replaceContactAt(int index, TravelContacts travelContacts) {
        // A null contact or a negative index is ignored.
        if (travelContacts == null || index < 0 || index > viewModelData.contactForms.size()) {
            return;
        }
        // Forms always get the copyWithConfig result, never the caller's object.
        travelContacts = travelContacts.copyWithConfig();
        TravelContactsFormSnapshot contactsFormSnapshot = new TravelContactsFormSnapshot(travelContacts);
        viewModelData.contactForms.set(index, contactsFormSnapshot);
    }

    //更新推荐列表高亮  遍历列表里有就高亮 没有就取消
    public void updateHighLight() {
        // Maps each selected contact id to its position among the forms that have a positive id;
        // forms with id 0 or less do not count as selected.
        LinkedHashMap<Long, Integer> selected = new LinkedHashMap<>();//保证选中的在前面
        int selectIndex = 0;
        for (TravelContactsFormSnapshot entry : viewModelData.contactForms) {
            if (entry != null && entry.contacts != null && entry.contacts.id > 0) {
                selected.put(entry.contacts.id, selectIndex);
                selectIndex += 1;
            }
        }
        Map<Long, TravelVisitorRecommendSnapshot> selectSnapshot = new HashMap<>();
        List<TravelVisitorRecommendSnapshot> recommendDesalination = new ArrayList<>();
        Iterator<TravelVisitorRecommendSnapshot> iterator = viewModelData.recommendList.iterator();
        if (!CollectionUtils2.isEmpty(selected)) {
            while (iterator.hasNext()) {
                TravelVisitorRecommendSnapshot recommendSnapshot = iterator.next();
                Long id = recommendSnapshot != null && recommendSnapshot.contactsInfo != null ?
                        recommendSnapshot.contactsInfo.id : null;
                // The blank tail entry gives a null id, which is never a key here, so it always
                // ends up unhighlighted.
                if (selected.containsKey(id)) {
                    //选中的高亮
                    recommendSnapshot.highLight = true;
                    selectSnapshot.put(id, recommendSnapshot);
                } else {
                    recommendSnapshot.highLight = false;
                    recommendDesalination.add(recommendSnapshot);
                }
            }
        } else {
            //都不高亮
            while (iterator.hasNext()) {
                iterator.next().highLight = false;
            }
        }
    }


    //根据各表单的编辑状态更新游客状态
    public void updateVisitorState() {
        VisitorBuyLimitState visitorBuyLimitState = visitorCountViewModel;
        LinkedList<TravelContactsFormSnapshot> contactForms = viewModelData.contactForms;
        int state;
        // Having no forms gives state 3, the same as when some form has edit state 1.
        if (CollectionUtils2.isEmpty(contactForms)) {
            state = 3;
        } else {
            state = 1;
            for (TravelContactsFormSnapshot snapshot : contactForms) {
                if (snapshot != null) {
                    // The state starts at 1. A form in edit state 2 or 3 sets it to 2 even after
                    // an earlier form set 3. A form in edit state 1 changes it to 3 only while it
                    // is still 1, so it never overrides a 2. For example, form states [1, 2] give
                    // 2, and [2, 1] also give 2.
                    switch (snapshot.visitorEditState.state) {
                        case 0:
                            break;
                        case 1:
                            if (state == 1) {
                                state = 3;
                            }
                            break;
                        case 2:
                        case 3:
                            state = 2;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // The result is written to the shared buy-limit state and not returned.
        visitorBuyLimitState.visitorState = state;
    }

    /**
     * Replaces all three holders with new instances, so calling it again drops all forms,
     * recommendations and limits.
     */
    public void initViewModels() {
        viewModelData = new VisitorViewModelData();
        visitorCountViewModel = new VisitorBuyLimitState();
        visitorViewModel = new ContactsBlockViewModel();
    }
}
