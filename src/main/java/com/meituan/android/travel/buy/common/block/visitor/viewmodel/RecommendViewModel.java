/*
 * Keeps the state behind a travel order's visitor block in three sub-models, contacts, visitor
 * forms and buy limit, and moves data between them. refreshVisitors rebuilds all three from
 * booking parameters. updateRecommendations then picks up to three recommended contacts, puts the
 * first into the first form and pads the forms with blank contacts. changeSelectedCount grows or
 * shrinks the form list to match a new count. The other methods keep the forms, recommendation
 * highlights, visitor state and title tips in line with contact edits. The Context is held weakly,
 * so the tips text is only rebuilt while it is alive.
 */
package com.meituan.android.travel.buy.common.block.visitor.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.visitor.bean.TravelVisitorRecommendSnapshot;
import com.meituan.android.travel.buy.common.block.visitor.utils.VisitorUtils;
import com.meituan.android.travel.contacts.bean.TravelContacts;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.android.travel.contacts.utils.TravelContactsBuilder;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecommendViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this model does not keep the Context alive; updateTitleTips does nothing once
     * it has been cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * All three sub-models are replaced together by initSubModels, so a reference to one taken
     * before refreshVisitors no longer reflects this model afterwards.
     */
    public ContactsBlockViewModel contactsState;
    public VisitorFormViewModel formState;
    public VisitorBuyLimitState limitState;

    /**
     * Sub-models are built here too, so every method can be called before the first refresh
     * without hitting null fields.
     */
    public RecommendViewModel(Context context) {
        // Each method in this class starts with this guard: when PatchProxy reports support for
        // the method, the call is forwarded to accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8278c54f774b3903c65e5d73a91f62bd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8278c54f774b3903c65e5d73a91f62bd", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        initSubModels();
    }

    /**
     * Throws away all earlier forms, snapshots and counts, then forwards the parameters to
     * contactsState with the second flag fixed at false. Finally it seeds limitState from the
     * resulting totalCount and from i2 and i3.
     */
    public final void refreshVisitors(long j, boolean z, int i, int i2, int i3, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2, int i4, int i5) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), list, list2, new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, "fc2f7cd1997ac27f33987e64b1a62852", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), list, list2, new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, "fc2f7cd1997ac27f33987e64b1a62852", new Class[]{Long.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        initSubModels();
        this.contactsState.setBookingParams(j, false, z, i, i2, i3, list, list2, i4, i5);
        // Reads totalCount only after setBookingParams has run on this fresh contactsState;
        // limitCount is clamped from i2 and i3 by VisitorUtils.clampPageIndex with 1 as its last
        // argument.
        this.limitState.updateLimit(this.contactsState.totalCount, i2, i3);
    }

    /**
     * Same as refreshVisitors, with the eighth argument fixed at 1 and this method's last argument
     * passed through as the ninth.
     */
    public final void refreshVisitorsDefault(long j, boolean z, int i, int i2, int i3, List<TravelContactsData.KeyRequiredData> list, List<TravelContactsData.TravelContactsAttr> list2, int i4) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), list, list2, new Integer(i4)}, this, changeQuickRedirect, false, "d57582c4b8e4fc3e739329f744e823ba", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), list, list2, new Integer(i4)}, this, changeQuickRedirect, false, "d57582c4b8e4fc3e739329f744e823ba", new Class[]{Long.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, List.class, Integer.TYPE}, Void.TYPE);
        } else {
            refreshVisitors(j, z, i, i2, i3, list, list2, 1, i4);
        }
    }

    /**
     * Does nothing unless contacts are enabled. It builds the contacts list from the response,
     * keeps up to three valid ones as recommendation snapshots and seeds the first visitor form
     * with the first of them when it has a name. It then pads the forms to totalCount and
     * refreshes visitor state and title tips.
     */
    public final void updateRecommendations(List<TravelContactsData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d5ef5bde216dfd5579144e66f6d7a926", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d5ef5bde216dfd5579144e66f6d7a926", new Class[]{List.class}, Void.TYPE);
        } else if (this.contactsState.contactsEnabled) {
            // buildContacts fills contactsState.contactsList, which is read back on the next line.
            this.contactsState.buildContacts(list);
            ArrayList<TravelContacts> arrayList = this.contactsState.contactsList;
            if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "4b981350cc3120dc0c7e254a1feedf78", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "4b981350cc3120dc0c7e254a1feedf78", new Class[]{ArrayList.class}, Void.TYPE);
            } else {
                // Stays null when the contacts list is empty or no valid contact is found, and
                // then no form is seeded from a recommendation.
                TravelVisitorRecommendSnapshot travelVisitorRecommendSnapshot = null;
                if (!CollectionUtils2.isEmpty((List) arrayList)) {
                    // at most three recommended contacts, followed by an empty entry
                    int i = 0;
                    // Invalid contacts are skipped without counting toward the three; with five
                    // contacts where only the second is invalid, the first, third and fourth are
                    // kept.
                    for (TravelContacts travelContacts : arrayList) {
                        if (i >= 3) {
                            break;
                        } else if (VisitorUtils.isValidContact(travelContacts)) {
                            this.formState.recommendSnapshots.add(new TravelVisitorRecommendSnapshot(travelContacts));
                            i++;
                        }
                    }
                    if (this.formState.recommendSnapshots.size() != 0) {
                        TravelVisitorRecommendSnapshot travelVisitorRecommendSnapshot2 = this.formState.recommendSnapshots.get(0);
                        TravelContacts travelContacts2 = travelVisitorRecommendSnapshot2.contactsInfo;
                        // The first snapshot is highlighted and used to seed a form only if its
                        // contact is non-null with a non-empty name; otherwise the local becomes
                        // null and the forms are left as they are.
                        if (!(PatchProxy.isSupport(new Object[]{travelContacts2}, null, VisitorUtils.changeQuickRedirect, true, "a2015b54628e1e5c07e1a23c4f9760cf", 4611686018427387904L, new Class[]{TravelContacts.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{travelContacts2}, null, VisitorUtils.changeQuickRedirect, true, "a2015b54628e1e5c07e1a23c4f9760cf", new Class[]{TravelContacts.class}, Boolean.TYPE)).booleanValue() : travelContacts2 != null && !TextUtils.isEmpty(travelContacts2.name))) {
                            travelVisitorRecommendSnapshot2 = null;
                        } else {
                            travelVisitorRecommendSnapshot2.highLight = true;
                        }
                        travelVisitorRecommendSnapshot = travelVisitorRecommendSnapshot2;
                        // The blank entry is appended whether or not the first pick qualified, so
                        // the snapshot list ends with at most three contacts plus one empty item.
                        this.formState.recommendSnapshots.add(new TravelVisitorRecommendSnapshot());
                    } else {
                        travelVisitorRecommendSnapshot = null;
                    }
                }
                if (PatchProxy.isSupport(new Object[]{travelVisitorRecommendSnapshot}, this, changeQuickRedirect, false, "42140b35b8657dbc701231e040c70ac8", 4611686018427387904L, new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelVisitorRecommendSnapshot}, this, changeQuickRedirect, false, "42140b35b8657dbc701231e040c70ac8", new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE);
                } else {
                    // A usable first recommendation clears any existing forms and becomes the form
                    // at index 0, built from copyWithConfig of its contact.
                    if (travelVisitorRecommendSnapshot != null && travelVisitorRecommendSnapshot.contactsInfo != null) {
                        if (this.formState.contactsFormList != null) {
                            this.formState.contactsFormList.clear();
                        }
                        this.formState.contactsFormList.add(0, new TravelContactsFormSnapshot(travelVisitorRecommendSnapshot.contactsInfo.copyWithConfig()));
                    }
                    // fill the remaining visitor forms with blank contacts
                    if (this.contactsState.totalCount > this.formState.contactsFormList.size()) {
                        // Worked example: totalCount 3 with one seeded form gives size 1 and size2
                        // 2, so blank forms are added at indices 1 and 2. When totalCount is not
                        // above the size, nothing is added, and forms are never trimmed here.
                        int size = this.formState.contactsFormList.size();
                        int size2 = this.contactsState.totalCount - size;
                        for (int i2 = 0; i2 < size2; i2++) {
                            this.formState.contactsFormList.add(i2 + size, new TravelContactsFormSnapshot(TravelContactsBuilder.buildContacts(this.contactsState.keyRequiredData, this.contactsState.contactsAttrs)));
                        }
                    }
                    // Visitor state depends on each form's edit state, so it is recomputed after
                    // the form list changes.
                    updateBuyLimitState();
                }
                // Runs after the form step even when that step was forwarded through PatchProxy,
                // so the count in the tips follows the current form list.
                updateTitleTips();
            }
        }
    }

    /**
     * Rebuilds the recommendation snapshots from the given contacts, keeping the first three valid
     * ones and highlighting those whose id is in the set. Unlike updateRecommendations it leaves
     * the visitor forms alone. The trailing blank entry is added only when at least one contact
     * was kept.
     */
    public final void setRecommendations(@NonNull List<TravelContacts> list, @NonNull Set<Long> set) {
        if (PatchProxy.isSupport(new Object[]{list, set}, this, changeQuickRedirect, false, "89b66abf198dbb1c47e0a3ef8fd9667b", 4611686018427387904L, new Class[]{List.class, Set.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, set}, this, changeQuickRedirect, false, "89b66abf198dbb1c47e0a3ef8fd9667b", new Class[]{List.class, Set.class}, Void.TYPE);
            return;
        }
        this.formState.recommendSnapshots.clear();
        if (!CollectionUtils2.isEmpty((List) list)) {
            int i = 0;
            for (TravelContacts travelContacts : list) {
                if (i >= 3) {
                    break;
                } else if (VisitorUtils.isValidContact(travelContacts)) {
                    TravelVisitorRecommendSnapshot travelVisitorRecommendSnapshot = new TravelVisitorRecommendSnapshot(travelContacts);
                    if (set.contains(travelContacts.id)) {
                        travelVisitorRecommendSnapshot.highLight = true;
                    }
                    this.formState.recommendSnapshots.add(travelVisitorRecommendSnapshot);
                    i++;
                }
            }
            if (this.formState.recommendSnapshots.size() != 0) {
                this.formState.recommendSnapshots.add(new TravelVisitorRecommendSnapshot());
            }
        }
    }

    /**
     * Builds the count tip from the number of visitor forms and stores it on
     * formState.countTipsModel, with the count drawn in red.
     */
    public final void updateTitleTips() {
        String string;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e384c15c8f4bc8a5c7ba1c12cd59c208", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e384c15c8f4bc8a5c7ba1c12cd59c208", new Class[0], Void.TYPE);
            return;
        }
        Context context = this.contextRef.get();
        if (context != null) {
            int size = this.formState.contactsFormList.size();
            String valueOf = String.valueOf(size);
            // Example: limitCount 5 with 3 forms picks tips4 formatted with "3"; limitCount 3 with
            // 3 forms picks tips5.
            if (this.limitState.limitCount > size) {
                string = context.getString(R.string.trip_travel__buy_order_visitor_title_tips4, valueOf);
            } else {
                string = context.getString(R.string.trip_travel__buy_order_visitor_title_tips5, valueOf);
            }
            // The span starts at the first place the count's digits occur in the formatted text;
            // the flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int indexOf = string.indexOf(valueOf);
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_travel__red4)), indexOf, indexOf + valueOf.length() + 1, 33);
            this.formState.countTipsModel.tips = spannableString;
        }
    }

    /**
     * Stores i as the new limit and derives the target form count from it. It resizes the form
     * list toward that target and returns true only when forms were added or removed. The title
     * tips are refreshed on every path.
     */
    public final boolean changeSelectedCount(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d21c41b7fe18fb11f06262cc95da8352", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d21c41b7fe18fb11f06262cc95da8352", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        this.limitState.limitCount = i;
        boolean z = false;
        // Target form count: contactsState.count times the page count VisitorUtils derives from i
        // and the contacts type; e.g. count 2 and a page count of 3 give 6.
        int pageCount = this.contactsState.count * VisitorUtils.getPageCount(i, this.contactsState.type);
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, false, "cdd6194f5a97e20c2c076c8a3ba83746", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(pageCount)}, this, changeQuickRedirect, false, "cdd6194f5a97e20c2c076c8a3ba83746", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            // No resize when contacts are disabled, the type is 0, the target is not positive or
            // it equals the current selectedCount. In that case only the tips are refreshed, false
            // is returned and selectedCount keeps its old value.
            if (!this.contactsState.contactsEnabled || this.contactsState.type == 0) {
                z = true;
            }
            if (pageCount <= 0) {
                z = true;
            }
            if (pageCount == this.limitState.selectedCount) {
                z = true;
            }
        }
        if (z) {
            updateTitleTips();
            return false;
        }
        if (pageCount < this.limitState.selectedCount) {
            z = false;
            // drop editable forms from the end first
            ArrayList arrayList = new ArrayList();
            // Walks from the last form backward and collects editable forms until selectedCount
            // minus the target have been found. For example, going from 4 to 2 collects up to two
            // editable forms from the tail.
            for (int size = this.formState.contactsFormList.size() - 1; size >= 0; size--) {
                if (VisitorUtils.isEditable(this.formState.contactsFormList.get(size))) {
                    arrayList.add(this.formState.contactsFormList.get(size));
                }
                if (arrayList.size() >= this.limitState.selectedCount - pageCount) {
                    break;
                }
            }
            if (!CollectionUtils2.isEmpty((List) arrayList)) {
                this.formState.contactsFormList.removeAll(arrayList);
                z = true;
            }
            // still too many: drop forms from the front
            if (this.formState.contactsFormList.size() > pageCount) {
                // Collects forms from index 0 until the forms left would equal the target; e.g. 5
                // forms with a target of 2 collects indices 0 to 2. The loop bound stops before
                // the last form, so that one is never collected here.
                ArrayList arrayList2 = new ArrayList();
                int i2 = 0;
                while (i2 < this.formState.contactsFormList.size() - 1) {
                    arrayList2.add(this.formState.contactsFormList.get(i2));
                    if (arrayList2.size() + pageCount == this.formState.contactsFormList.size()) {
                        break;
                    }
                    i2++;
                }
                if (!CollectionUtils2.isEmpty((List) arrayList2)) {
                    this.formState.contactsFormList.removeAll(arrayList2);
                    z = true;
                }
            }
        } else {
            z = false;
            // Growing inserts one blank form at the front for each step from selectedCount up to
            // the target; e.g. 2 to 5 inserts three.
            for (int i3 = 0; i3 < pageCount - this.limitState.selectedCount; i3++) {
                this.formState.contactsFormList.add(0, new TravelContactsFormSnapshot(TravelContactsBuilder.buildContacts(this.contactsState.keyRequiredData, this.contactsState.contactsAttrs)));
                z = true;
            }
        }
        // Saved whether or not forms changed, so the next call compares against this target.
        this.limitState.selectedCount = pageCount;
        // Highlights and visitor state are recomputed only when the form list changed; the tips
        // are refreshed either way.
        if (z) {
            updateHighlights();
            updateBuyLimitState();
        }
        updateTitleTips();
        return z;
    }

    /**
     * Finds the first form holding the same contact as the snapshot, compared by
     * TravelContactsUtils.isSameContact, and replaces it with a blank contact. Visitor state and
     * highlights are then refreshed. Later matching forms are left as they are, and a null
     * snapshot does nothing.
     */
    public void resetMatchingVisitor(TravelVisitorRecommendSnapshot travelVisitorRecommendSnapshot) {
        if (PatchProxy.isSupport(new Object[]{travelVisitorRecommendSnapshot}, this, changeQuickRedirect, false, "3bda207688a9c3b640e3d961896b7b8b", 4611686018427387904L, new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelVisitorRecommendSnapshot}, this, changeQuickRedirect, false, "3bda207688a9c3b640e3d961896b7b8b", new Class[]{TravelVisitorRecommendSnapshot.class}, Void.TYPE);
        } else if (travelVisitorRecommendSnapshot != null) {
            int i = 0;
            while (true) {
                if (i >= this.formState.contactsFormList.size()) {
                    break;
                }
                TravelContactsFormSnapshot travelContactsFormSnapshot = this.formState.contactsFormList.get(i);
                if (travelContactsFormSnapshot == null || !TravelContactsUtils.isSameContact(travelContactsFormSnapshot.contacts, travelVisitorRecommendSnapshot.contactsInfo)) {
                    i++;
                } else {
                    setVisitorAt(i, TravelContactsBuilder.buildContacts(this.contactsState.keyRequiredData, this.contactsState.contactsAttrs));
                    updateBuyLimitState();
                    updateHighlights();
                    return;
                }
            }
        }
    }

    /**
     * Replaces each recommendation snapshot whose contact id matches an incoming contact with a
     * new snapshot built from that contact. The old snapshot object, including its highlight flag,
     * is discarded. Contacts with no matching snapshot are ignored, and a null list is treated as
     * empty.
     */
    public void updateRecommendContacts(List<TravelContacts> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "68a4a46b9512d396103d58a133f241de", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "68a4a46b9512d396103d58a133f241de", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (list == null) {
            list = Collections.emptyList();
        }
        List<TravelVisitorRecommendSnapshot> recommendSnapshots = this.formState.recommendSnapshots;
        Map<Long, TravelVisitorRecommendSnapshot> mapContacts2Snapshots;
        if (PatchProxy.isSupport(new Object[]{recommendSnapshots}, null, VisitorUtils.changeQuickRedirect, true, "8360390f56f49e5f69c8600288545baa", 4611686018427387904L, new Class[]{List.class}, Map.class)) {
            mapContacts2Snapshots = (Map<Long, TravelVisitorRecommendSnapshot>) PatchProxy.accessDispatch(new Object[]{recommendSnapshots}, null, VisitorUtils.changeQuickRedirect, true, "8360390f56f49e5f69c8600288545baa", new Class[]{List.class}, Map.class);
        } else if (CollectionUtils2.isEmpty((List) recommendSnapshots)) {
            mapContacts2Snapshots = null;
        } else {
            // contact id -> recommend snapshot
            mapContacts2Snapshots = new HashMap<>();
            for (TravelVisitorRecommendSnapshot snapshot : recommendSnapshots) {
                if (snapshot != null && snapshot.contactsInfo != null) {
                    mapContacts2Snapshots.put(snapshot.contactsInfo.id, snapshot);
                }
            }
        }
        if (mapContacts2Snapshots != null) {
            for (TravelContacts travelContacts : list) {
                if (travelContacts != null && mapContacts2Snapshots.containsKey(travelContacts.id)) {
                    // The snapshot is found again by indexOf on the list, and a negative result
                    // skips the replacement.
                    int indexOf = this.formState.recommendSnapshots.indexOf(mapContacts2Snapshots.get(travelContacts.id));
                    if (indexOf >= 0) {
                        this.formState.recommendSnapshots.set(indexOf, new TravelVisitorRecommendSnapshot(travelContacts));
                    }
                }
            }
        }
    }

    /**
     * Gives each form the contact in the list with the same id, or a blank contact when there is
     * none. It removes matched contacts from the list, so the caller's list is consumed and must
     * be mutable. Contacts still left each replace one editable form. The form count does not
     * change.
     */
    public void syncVisitorsWithContacts(List<TravelContacts> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "84f5fa0d46a00b25f75d49b45fa56c1a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "84f5fa0d46a00b25f75d49b45fa56c1a", new Class[]{List.class}, Void.TYPE);
            return;
        }
        LinkedList<TravelContactsFormSnapshot> linkedList = this.formState.contactsFormList;
        for (int i = 0; i < linkedList.size(); i++) {
            int i2 = -1;
            int i3 = 0;
            while (true) {
                if (i3 < list.size()) {
                    if (list.get(i3).id == linkedList.get(i).contacts.id) {
                        i2 = i3;
                        break;
                    }
                    i3++;
                } else {
                    break;
                }
            }
            // Removing the matched contact means each contact fills at most one form, and only
            // unmatched ones reach the second loop.
            setVisitorAt(i, i2 >= 0 ? list.remove(i2) : TravelContactsBuilder.buildContacts(this.contactsState.keyRequiredData, this.contactsState.contactsAttrs));
        }
        // each remaining contact replaces one editable form and goes to the front
        for (TravelContacts travelContacts : list) {
            // Takes the first editable form found from the front; if none is editable, the
            // leftover contact is dropped.
            for (int i4 = 0; i4 < linkedList.size(); i4++) {
                if (VisitorUtils.isEditable(linkedList.get(i4))) {
                    linkedList.remove(i4);
                    linkedList.addFirst(new TravelContactsFormSnapshot(travelContacts.copyWithConfig()));
                    break;
                }
            }
        }
    }

    /**
     * Replaces the form at index i with a form built from copyWithConfig of the contact; a null
     * contact or negative index leaves the list unchanged.
     */
    private void setVisitorAt(int i, TravelContacts travelContacts) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), travelContacts}, this, changeQuickRedirect, false, "586cb9847ab7bf6ab3630c63f24fd8aa", 4611686018427387904L, new Class[]{Integer.TYPE, TravelContacts.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), travelContacts}, this, changeQuickRedirect, false, "586cb9847ab7bf6ab3630c63f24fd8aa", new Class[]{Integer.TYPE, TravelContacts.class}, Void.TYPE);
        } else if (travelContacts != null && i >= 0 && i <= this.formState.contactsFormList.size()) {
            this.formState.contactsFormList.set(i, new TravelContactsFormSnapshot(travelContacts.copyWithConfig()));
        }
    }

    /**
     * Marks a recommendation snapshot as highlighted exactly when its contact id belongs to some
     * visitor form. When no form holds such an id, every highlight is cleared.
     */
    public void updateHighlights() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40dfb0109b8f53c934b086f69a47005c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40dfb0109b8f53c934b086f69a47005c", new Class[0], Void.TYPE);
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        for (TravelContactsFormSnapshot travelContactsFormSnapshot : this.formState.contactsFormList) {
            // Forms without a contact or with an id of 0 or less are not counted as holding a
            // contact.
            if (!(travelContactsFormSnapshot == null || travelContactsFormSnapshot.contacts == null || travelContactsFormSnapshot.contacts.id <= 0)) {
                linkedHashMap.put(travelContactsFormSnapshot.contacts.id, Integer.valueOf(i));
                i++;
            }
        }
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        Iterator<TravelVisitorRecommendSnapshot> it = this.formState.recommendSnapshots.iterator();
        if (CollectionUtils2.isEmpty((Map) linkedHashMap)) {
            while (it.hasNext()) {
                it.next().highLight = false;
            }
            return;
        }
        while (it.hasNext()) {
            TravelVisitorRecommendSnapshot next = it.next();
            Long valueOf = next != null ? next.contactsInfo != null ? Long.valueOf(next.contactsInfo.id) : null : null;
            if (linkedHashMap.containsKey(valueOf)) {
                next.highLight = true;
                hashMap.put(valueOf, next);
            } else {
                next.highLight = false;
                arrayList.add(next);
            }
        }
    }

    /**
     * Derives limitState.visitorState from the edit states of the forms. An empty list gives 3.
     * Otherwise any form in state 2 or 3 gives 2, failing that any form in state 1 gives 3, and
     * else the result is 1.
     */
    public void updateBuyLimitState() {
        VisitorBuyLimitState visitorBuyLimitState;
        int i;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cafe006f58cfc7ab58df8037feef9f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cafe006f58cfc7ab58df8037feef9f0", new Class[0], Void.TYPE);
            return;
        }
        VisitorBuyLimitState visitorBuyLimitState2 = this.limitState;
        LinkedList<TravelContactsFormSnapshot> linkedList = this.formState.contactsFormList;
        if (PatchProxy.isSupport(new Object[]{linkedList}, null, VisitorUtils.changeQuickRedirect, true, "e08e25f1ca3659093d84a3399455fe88", 4611686018427387904L, new Class[]{LinkedList.class}, Integer.TYPE)) {
            visitorBuyLimitState = visitorBuyLimitState2;
            i = ((Integer) PatchProxy.accessDispatch(new Object[]{linkedList}, null, VisitorUtils.changeQuickRedirect, true, "e08e25f1ca3659093d84a3399455fe88", new Class[]{LinkedList.class}, Integer.TYPE)).intValue();
        } else if (CollectionUtils2.isEmpty((List) linkedList)) {
            visitorBuyLimitState = visitorBuyLimitState2;
            i = 3;
        } else {
            visitorBuyLimitState = visitorBuyLimitState2;
            i = 1;
            for (TravelContactsFormSnapshot travelContactsFormSnapshot : linkedList) {
                if (travelContactsFormSnapshot != null) {
                    switch (travelContactsFormSnapshot.visitorEditState.state) {
                        case 0:
                        default:
                            continue;
                        case 1:
                            // Only moves 1 to 3, so a 2 set by an earlier form is not replaced by
                            // a later state-1 form.
                            i = i == 1 ? 3 : i;
                            continue;
                        case 2:
                        case 3:
                            i = 2;
                            // This break leaves the switch, not the loop, so the remaining forms
                            // are still examined.
                            break;
                    }
                }
            }
        }
        visitorBuyLimitState.visitorState = i;
    }

    /**
     * Replaces all three sub-models with new instances, dropping all previous forms, snapshots and
     * counts.
     */
    private void initSubModels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ddd32d44bb58ef9b073b7ae10b63e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ddd32d44bb58ef9b073b7ae10b63e6", new Class[0], Void.TYPE);
            return;
        }
        this.formState = new VisitorFormViewModel();
        this.limitState = new VisitorBuyLimitState();
        this.contactsState = new ContactsBlockViewModel();
    }
}
