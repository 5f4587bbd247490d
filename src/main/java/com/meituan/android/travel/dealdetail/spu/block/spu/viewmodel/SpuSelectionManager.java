/*
 * Tracks which tag is selected in each named group of SPU sift tags and works out which SPU ids
 * those selections still allow. updateTagMap installs its own copy of the groups. selectTag,
 * restoreSelection, refreshTagStatus and getSpuIdsForTag change selectStatus values, where 1 is
 * treated as selected throughout and 2 marks a tag sharing no SPU with other groups' selections.
 * computeCommonSpuIds and then updateSelectedSpuId turn the selections into one selectedSpuId.
 * Methods such as selectTag, refreshTagStatus and computeCommonSpuIds read tagMap directly, so
 * updateTagMap has to run before them.
 */
package com.meituan.android.travel.dealdetail.spu.block.spu.viewmodel;

import android.text.TextUtils;

import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.android.travel.dealdetail.spu.utils.SpuTagMapUtils;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ListUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpuSelectionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared to false whenever updateTagMap installs a new map; nothing in this class sets it to
     * true.
     */
    public boolean changed;
    /**
     * Toggled from SpuBlockPresenter; no method in this class reads it.
     */
    public boolean hasSelection;
    /**
     * Stays 0 until updateSelectedSpuId copies the first id of selectedSpuIds into it.
     */
    public long selectedSpuId;
    /**
     * Result of computeCommonSpuIds: the SPU ids shared by the first selected tag of each group.
     */
    private List<Long> selectedSpuIds;
    /**
     * Maps each group name to its tags in insertion order. updateTagMap replaces it wholesale, and
     * its copied tags are the ones the status methods mutate.
     */
    public LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> tagMap;

    public SpuSelectionManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd04e39b5a29c2003e58d2d9c0705eb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd04e39b5a29c2003e58d2d9c0705eb8", new Class[0], Void.TYPE);
            return;
        }
        this.hasSelection = false;
        this.changed = false;
    }

    /**
     * Builds one SpuLabel per group that has tags, from the group name and the id of the group's
     * first status-1 tag. For {"color": [tag 5 selected, tag 6], "size": [tag 7]}, color gets
     * index 5 and size keeps whatever new SpuLabel("size", 0) set. An empty map returns null, and
     * groups with an empty tag list are skipped.
     */
    public final ArrayList<SpuLabel> getSelectedSpus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "931a94854ed7d49b02ccedb88b0ea857", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "931a94854ed7d49b02ccedb88b0ea857", new Class[0], ArrayList.class);
        } else if (TravelCompatUtils.isMapEmpty(this.tagMap)) {
            return null;
        } else {
            ArrayList<SpuLabel> arrayList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : this.tagMap.entrySet()) {
                String key = entry.getKey();
                ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
                if (!TravelCompatUtils.isCollectionEmpty(value)) {
                    SpuLabel spuLabel = new SpuLabel(key, 0);
                    Iterator<SPUTagSiftBean.SPUSiftTag> it = value.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        SPUTagSiftBean.SPUSiftTag next = it.next();
                        if (next.selectStatus == 1) {
                            spuLabel.index = next.tagId;
                            break;
                        }
                    }
                    arrayList.add(spuLabel);
                }
            }
            return arrayList;
        }
    }

    /**
     * True only when every group with tags has at least one status-1 tag, so one unselected group
     * makes it false. An empty map gives false. A map whose groups all have empty tag lists gives
     * true, because the loop never finds a failing group.
     */
    public final boolean hasSelectedTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c64192be515a93eeefad76e3c36ce090", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c64192be515a93eeefad76e3c36ce090", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (TravelCompatUtils.isMapEmpty(this.tagMap)) {
            return false;
        } else {
            for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : this.tagMap.entrySet()) {
                ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
                if (!TravelCompatUtils.isCollectionEmpty(value)) {
                    boolean z = false;
                    Iterator<SPUTagSiftBean.SPUSiftTag> it = value.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (it.next().selectStatus == 1) {
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Needs a selection in every non-empty group and a non-empty selectedSpuIds from
     * computeCommonSpuIds, so that method should run first. With selectedSpuId 0 and
     * selectedSpuIds [42, 43], it stores 42 and returns true, and a second call returns false.
     * When either check fails, the old id is kept and false is returned.
     */
    public final boolean updateSelectedSpuId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779837f2d1e543f3b19eabad67809ba7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779837f2d1e543f3b19eabad67809ba7", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!hasSelectedTag() || TravelCompatUtils.isCollectionEmpty(this.selectedSpuIds)) {
            return false;
        } else {
            long j = this.selectedSpuId;
            this.selectedSpuId = this.selectedSpuIds.get(0).longValue();
            return j != this.selectedSpuId;
        }
    }

    /**
     * Returns false and leaves all state untouched when SpuTagMapUtils.equalsTagMaps reports the
     * maps equal. Otherwise it installs a rebuilt map and returns true.
     */
    public boolean updateTagMap(LinkedHashMap<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> linkedHashMap) {
        if (PatchProxy.isSupport(new Object[]{linkedHashMap}, this, changeQuickRedirect, false, "43996f87603d79ab7285b95329cbb512", 4611686018427387904L, new Class[]{LinkedHashMap.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{linkedHashMap}, this, changeQuickRedirect, false, "43996f87603d79ab7285b95329cbb512", new Class[]{LinkedHashMap.class}, Boolean.TYPE)).booleanValue();
        } else if (SpuTagMapUtils.equalsTagMaps(this.tagMap, linkedHashMap)) {
            return false;
        } else {
            // Uses a fresh map, fresh lists and a new SPUSiftTag per entry. Status writes made by
            // this class therefore land on these objects, never on the caller's tags, and later
            // edits to the caller's map do not reach tagMap. Group order is kept because both maps
            // are LinkedHashMaps.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : linkedHashMap.entrySet()) {
                ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
                ArrayList arrayList = new ArrayList();
                Iterator<SPUTagSiftBean.SPUSiftTag> it = value.iterator();
                while (it.hasNext()) {
                    arrayList.add(new SPUTagSiftBean.SPUSiftTag(it.next()));
                }
                linkedHashMap2.put(entry.getKey(), arrayList);
            }
            this.tagMap = linkedHashMap2;
            this.changed = false;
            return true;
        }
    }

    /**
     * Walks the groups in map order, takes only the first status-1 tag in each, and intersects
     * their spuIds into selectedSpuIds. With selected tags [1,2,3] in the first group and [2,3,4]
     * in the second, the result is [2,3]. Groups without a selected tag do not narrow the list,
     * and if no group has one, selectedSpuIds becomes null.
     */
    public void computeCommonSpuIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cbc9da3730ce60988fb459da8ef8e15", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cbc9da3730ce60988fb459da8ef8e15", new Class[0], Void.TYPE);
            return;
        }
        List<Long> list = null;
        Iterator<Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>>> it = this.tagMap.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ArrayList<SPUTagSiftBean.SPUSiftTag> value = it.next().getValue();
            if (!TravelCompatUtils.isCollectionEmpty(value)) {
                boolean z = false;
                Iterator<SPUTagSiftBean.SPUSiftTag> it2 = value.iterator();
                // Only the first selected tag of each group takes part in the intersection.
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    SPUTagSiftBean.SPUSiftTag next = it2.next();
                    if (next.selectStatus == 1) {
                        // The first selected tag seeds the running list, so intersecting it with
                        // its own spuIds leaves that tag's ids.
                        if (TravelCompatUtils.isCollectionEmpty(list)) {
                            list = next.spuIds;
                        }
                        list = ListUtils.intersect(list, next.spuIds);
                        // Once the shared set is empty, later groups cannot widen it, so the walk
                        // stops and selectedSpuIds keeps that result.
                        if (TravelCompatUtils.isCollectionEmpty(list)) {
                            z = true;
                        }
                        break;
                    }
                }
                if (z) {
                    break;
                }
            }
        }
        this.selectedSpuIds = list;
    }

    /**
     * Recomputes statuses group by group against the ids that the other groups' selections allow.
     * If that set is [2,3], a tag with spuIds [4] becomes 2 even if it was selected, and a tag
     * with [3] becomes 0 unless it is already 1. When the other groups select nothing or conflict,
     * every tag not at 1 goes back to 0, which clears earlier 2 marks.
     */
    public void refreshTagStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b86dc065c050c29387eb788a17a437a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b86dc065c050c29387eb788a17a437a", new Class[0], Void.TYPE);
            return;
        }
        for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : this.tagMap.entrySet()) {
            ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
            if (!TravelCompatUtils.isCollectionEmpty(value)) {
                // Fetched per group before its tags change. A selected tag turned to 2 in an
                // earlier group no longer counts as status 1 here, so the walk order affects later
                // groups.
                List<Long> spuIdsExcluding = getSpuIdsExcluding(entry.getKey());
                Iterator<SPUTagSiftBean.SPUSiftTag> it = value.iterator();
                while (it.hasNext()) {
                    SPUTagSiftBean.SPUSiftTag next = it.next();
                    if (!TravelCompatUtils.isCollectionEmpty(spuIdsExcluding)) {
                        // A tag sharing no SPU with the other groups' selections is marked with status 2.
                        if (CollectionUtils2.isEmpty(ListUtils.intersect(spuIdsExcluding, next.spuIds))) {
                            next.selectStatus = 2;
                        } else if (next.selectStatus != 1) {
                            next.selectStatus = 0;
                        }
                    } else if (next.selectStatus != 1) {
                        next.selectStatus = 0;
                    }
                }
            }
        }
    }

    /**
     * For each group with tags, clears every status to 0 and then selects the last tag whose id
     * appears in spuArgs.tagIds. With tag ids 5, 6 and 7 and tagIds holding 6 and 7, tag 7 is
     * selected. A group with no match keeps i at 0, which selectTag ignores, so that group ends
     * with nothing selected. Earlier 2 marks are wiped as well.
     */
    public void restoreSelection(SpuArgs spuArgs) {
        if (PatchProxy.isSupport(new Object[]{spuArgs}, this, changeQuickRedirect, false, "5f390e5bc34336483279b9ed7e33550f", 4611686018427387904L, new Class[]{SpuArgs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuArgs}, this, changeQuickRedirect, false, "5f390e5bc34336483279b9ed7e33550f", new Class[]{SpuArgs.class}, Void.TYPE);
            return;
        }
        for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : this.tagMap.entrySet()) {
            ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
            if (!TravelCompatUtils.isCollectionEmpty(value)) {
                int i = 0;
                for (SPUTagSiftBean.SPUSiftTag sPUSiftTag : value) {
                    sPUSiftTag.selectStatus = 0;
                    i = spuArgs.tagIds.contains(Integer.valueOf(sPUSiftTag.tagId)) ? sPUSiftTag.tagId : i;
                }
                selectTag(entry.getKey(), i);
            }
        }
    }

    /**
     * Does nothing for an empty group name, an unknown group, or an id of 0 or below. Otherwise
     * every tag in the group with that id becomes 1 and any other tag in it that was 1 becomes 0,
     * so the group's selected tags all share one id. Tags marked 2 and all other groups are left
     * as they are.
     */
    public void selectTag(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "487a1ba44cf683f7a76acc291067c514", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "487a1ba44cf683f7a76acc291067c514", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str) && this.tagMap.containsKey(str) && i > 0) {
            ArrayList<SPUTagSiftBean.SPUSiftTag> arrayList = this.tagMap.get(str);
            if (!TravelCompatUtils.isCollectionEmpty(arrayList)) {
                Iterator<SPUTagSiftBean.SPUSiftTag> it = arrayList.iterator();
                while (it.hasNext()) {
                    SPUTagSiftBean.SPUSiftTag next = it.next();
                    if (next.tagId == i) {
                        next.selectStatus = 1;
                    }
                    if (next.selectStatus == 1 && next.tagId != i) {
                        next.selectStatus = 0;
                    }
                }
            }
        }
    }

    /**
     * Returns the SPU ids left when tag i of group str is combined with the other groups'
     * selections, and adjusts statuses along the way. Returns null when str is empty or is not a
     * group. The chosen tag's own status is never changed here.
     */
    public List<Long> getSpuIdsForTag(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "dd8baf23f3912744f93183549219de06", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, "dd8baf23f3912744f93183549219de06", new Class[]{String.class, Integer.TYPE}, List.class);
        } else if (TextUtils.isEmpty(str) || !this.tagMap.containsKey(str)) {
            return null;
        } else {
            Set<Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>>> entrySet = this.tagMap.entrySet();
            SPUTagSiftBean.SPUSiftTag sPUSiftTag = null;
            // Keeps the last tag of the group whose id matches.
            for (SPUTagSiftBean.SPUSiftTag sPUSiftTag2 : this.tagMap.get(str)) {
                if (sPUSiftTag2.tagId != i) {
                    sPUSiftTag2 = sPUSiftTag;
                }
                sPUSiftTag = sPUSiftTag2;
            }
            // The running list starts from the chosen tag's ids. Each other group then contributes
            // only its first status-1 tag whose id differs from the chosen one.
            List<Long> list = sPUSiftTag.spuIds;
            Iterator<Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>>> it = entrySet.iterator();
            List<Long> list2 = list;
            boolean z = true;
            while (it.hasNext()) {
                Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> next = it.next();
                if (!str.equals(next.getKey())) {
                    ArrayList<SPUTagSiftBean.SPUSiftTag> value = next.getValue();
                    if (!TravelCompatUtils.isCollectionEmpty(value)) {
                        for (SPUTagSiftBean.SPUSiftTag next2 : value) {
                            if (next2.tagId != sPUSiftTag.tagId && next2.selectStatus == 1) {
                                // A selection that leaves no shared ids is dropped to 0, and the
                                // running list stays as it was. One that leaves ids narrows the
                                // list and clears z. Example: chosen [1,2,3] with group B
                                // selecting [2,3,9] gives [2,3]; group C selecting [7] then leaves
                                // nothing, so C's tag is deselected and [2,3] is returned. If the
                                // chosen tag has no ids, each other group's selected tag is
                                // dropped.
                                List<Long> intersect = !TravelCompatUtils.isCollectionEmpty(list2) ? ListUtils.intersect(list2, next2.spuIds) : null;
                                if (TravelCompatUtils.isCollectionEmpty(intersect)) {
                                    next2.selectStatus = 0;
                                    break;
                                }
                                list2 = intersect;
                                z = false;
                                break;
                            }
                        }
                    }
                }
            }
            // Runs after the first pass, so getSpuIdsExcluding sees the deselections just made.
            for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : entrySet) {
                ArrayList<SPUTagSiftBean.SPUSiftTag> value2 = entry.getValue();
                if (!TravelCompatUtils.isCollectionEmpty(value2)) {
                    // z is still true only when no other group's selection survived. In that case
                    // the chosen group's other tags are all reset to 0, including any marked 2.
                    if (entry.getKey().equals(str) && z) {
                        for (SPUTagSiftBean.SPUSiftTag sPUSiftTag2 : value2) {
                            if (sPUSiftTag2.tagId != sPUSiftTag.tagId) {
                                sPUSiftTag2.selectStatus = 0;
                            }
                        }
                    } else {
                        // This branch also covers the chosen group when z is false. Unlike
                        // refreshTagStatus, an empty exclusion set does not lead to a reset here:
                        // the intersection is skipped and its null goes to the same emptiness test
                        // that sets 2. Tags carrying the chosen id are skipped in every group.
                        List<Long> spuIdsExcluding = getSpuIdsExcluding(entry.getKey());
                        Iterator<SPUTagSiftBean.SPUSiftTag> it3 = value2.iterator();
                        while (it3.hasNext()) {
                            SPUTagSiftBean.SPUSiftTag next3 = it3.next();
                            if (next3.tagId != sPUSiftTag.tagId) {
                                if (TravelCompatUtils.isCollectionEmpty(!TravelCompatUtils.isCollectionEmpty(spuIdsExcluding) ? ListUtils.intersect(spuIdsExcluding, next3.spuIds) : null)) {
                                    next3.selectStatus = 2;
                                } else if (next3.selectStatus != 1) {
                                    next3.selectStatus = 0;
                                }
                            }
                        }
                    }
                }
            }
            return list2;
        }
    }

    /**
     * Intersects the spuIds of every status-1 tag outside group str, not only the first one per
     * group as computeCommonSpuIds does. Returns null for an empty name, when no other group has a
     * selected tag, or as soon as the running intersection becomes empty, so callers treat these
     * cases alike.
     */
    private List<Long> getSpuIdsExcluding(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a2ef449c9132447475a89eafed34720d", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a2ef449c9132447475a89eafed34720d", new Class[]{String.class}, List.class);
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            List<Long> list = null;
            for (Map.Entry<String, ArrayList<SPUTagSiftBean.SPUSiftTag>> entry : this.tagMap.entrySet()) {
                if (!str.equals(entry.getKey())) {
                    ArrayList<SPUTagSiftBean.SPUSiftTag> value = entry.getValue();
                    if (!TravelCompatUtils.isCollectionEmpty(value)) {
                        Iterator<SPUTagSiftBean.SPUSiftTag> it = value.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            SPUTagSiftBean.SPUSiftTag next = it.next();
                            if (next.selectStatus == 1) {
                                if (CollectionUtils2.isEmpty(list)) {
                                    list = next.spuIds;
                                }
                                list = ListUtils.intersect(list, next.spuIds);
                                if (TravelCompatUtils.isCollectionEmpty(list)) {
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
            return list;
        }
    }
}
