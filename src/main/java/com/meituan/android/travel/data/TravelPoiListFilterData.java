/*
 * Turns parsed filter-configuration entities into the filterbar's FilterData view models.
 * BaseFilterEntity carries the shared type, title, tag and key, and getConcreteClass maps the type
 * string to the matching subclass through TYPE_2_CLASS_MAP. Each subclass's getFilterData copies
 * its fields into a new FilterData, converts its child list and records which child matches the
 * selected id or ids. Null list elements are reported through CollectionUtils2 and skipped instead
 * of failing the conversion. TabsEntity and GroupEntity hold nested entities: tabs delegate to
 * each nested entity's own getFilterData, while groups expect SelectLabelsEntity children and
 * convert them directly.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.filterbar.data.CompositeFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterLeftItemData;
import com.meituan.android.travel.widgets.filterbar.data.DoubleDirectoryFilterRightItemData;
import com.meituan.android.travel.widgets.filterbar.data.FilterData;
import com.meituan.android.travel.widgets.filterbar.data.GroupFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelListData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SingleDirectoryFilterItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@Keep
public class TravelPoiListFilterData {
    @Keep
    public static class BaseFilterEntity {

        /**
         * Keyed by the exact, case-sensitive type string; a type that is not one of the six keys
         * makes getConcreteClass return null.
         */
        public static final HashMap<String, Class> TYPE_2_CLASS_MAP;

        static {
            // The anonymous HashMap subclass fills itself in its instance initializer, so the map
            // is complete as soon as BaseFilterEntity is loaded.
            TYPE_2_CLASS_MAP = new HashMap<String, Class>() {
                {
                    put("SingleDirectory", SingleDirectoryEntity.class);
                    put("DoubleDirectory", DoubleDirectoryEntity.class);
                    put("Tabs", TabsEntity.class);
                    put("Group", GroupEntity.class);
                    put("SingleSelectLabels", SingleSelectLabelsEntity.class);
                    put("MultiSelectLabels", MultiSelectLabelsEntity.class);
                }
            };
        }

        // 筛选器类型
        public String type;
        // 筛选器标题
        public String title;
        // 筛选器标签
        public String tag;
        /**
         * Copied onto the resulting filter data by the single-directory, double-directory and
         * group conversions; the tabs conversion leaves it out.
         */
        public String key;

        /**
         * Returns null unless a subclass overrides it; SelectLabelsEntity and its two subclasses
         * do not, so if one sits inside a TabsEntity it adds a null element to the tab list.
         */
        public FilterData getFilterData() {
            return null;
        }

        /**
         * Returns null for a null or unmapped type, so callers must handle a missing class.
         */
        public Class<? extends BaseFilterEntity> getConcreteClass() {
            return TYPE_2_CLASS_MAP.get(type);
        }

    }

    /**
     * SingleDirectory类型筛选器数据实体
     */
    @Keep
    public static class SingleDirectoryEntity extends BaseFilterEntity {
        /**
         * Compared with each item id using TextUtils.equals, which treats two nulls as equal, so a
         * null selectedId matches an item whose id is also null.
         */
        public String selectedId;
        public List<SingleDirectoryItemEntity> items;

        @Override
        public FilterData getFilterData() {
            SingleDirectoryFilterData filterData = new SingleDirectoryFilterData();
            filterData.key = key;
            filterData.tag = tag;
            filterData.title = title;
            // With a null or empty items list, dataList and selectedData on the result both stay
            // unset.
            if (!CollectionUtils2.isEmpty(items)) {
                List<SingleDirectoryFilterItemData> dataList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    SingleDirectoryItemEntity entity = items.get(i);
                    // A null element is reported and skipped, so dataList can be shorter than
                    // items; for example, items [A, null, B] become [A, B].
                    if (entity == null) {
                        CollectionUtils2.reportException(SingleDirectoryEntity.class, new NullPointerException("SingleDirectoryEntity.getFilterData() singleDirectoryItemEntity equeal null: items=" + CollectionUtils2.toDebugString(items)));
                        continue;
                    }
                    SingleDirectoryFilterItemData filterItemData = new SingleDirectoryFilterItemData();
                    filterItemData.title = entity.title;
                    filterItemData.desc = entity.desc;
                    filterItemData.id = entity.id;
                    filterItemData.icon = entity.icon;
                    dataList.add(filterItemData);
                    // The loop does not stop at the first match, so when ids repeat the last match
                    // wins; ids "1", "2", "1" with selectedId "1" select the third item.
                    if (TextUtils.equals(selectedId, filterItemData.id)) {
                        filterData.selectedData = filterItemData;
                    }
                }
                filterData.dataList = dataList;
            }
            return filterData;
        }
    }

    @Keep
    public static class SingleDirectoryItemEntity {
        public String title;
        public String desc;
        public String id;
        public String icon;
    }

    /**
     * DoubleDirectory类型筛选器数据实体
     */
    @Keep
    public static class DoubleDirectoryEntity extends BaseFilterEntity {
        /**
         * selectedParentId picks a left column item; selectedId then picks a child under that
         * parent.
         */
        public String selectedParentId;
        public String selectedId;
        public List<DoubleDirectoryItemEntity> items;

        @Override
        public FilterData getFilterData() {
            DoubleDirectoryFilterData filterData = new DoubleDirectoryFilterData();
            filterData.key = key;
            filterData.tag = tag;
            filterData.title = title;
            if (!CollectionUtils2.isEmpty(items)) {
                List<DoubleDirectoryFilterLeftItemData> dataList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    DoubleDirectoryItemEntity doubleDirectoryItemEntity = items.get(i);
                    if (doubleDirectoryItemEntity == null) {
                        CollectionUtils2.reportException(DoubleDirectoryEntity.class, new NullPointerException("DoubleDirectoryItemEntity.getFilterData() doubleDirectoryItemEntity equeal null: items=" + CollectionUtils2.toDebugString(items)));
                        continue;
                    }
                    DoubleDirectoryFilterLeftItemData leftItemData = new DoubleDirectoryFilterLeftItemData();
                    leftItemData.title = doubleDirectoryItemEntity.title;
                    leftItemData.desc = doubleDirectoryItemEntity.desc;
                    leftItemData.icon = doubleDirectoryItemEntity.icon;
                    leftItemData.id = doubleDirectoryItemEntity.id;
                    leftItemData.key = doubleDirectoryItemEntity.key;
                    // A parent with children can only be selected through one of its children,
                    // while a parent with no children is selected by selectedParentId alone.
                    if (!CollectionUtils2.isEmpty(doubleDirectoryItemEntity.items)) {
                        List<DoubleDirectoryFilterRightItemData> rightItemDataList = new ArrayList<>();
                        for (int ii = 0; ii < doubleDirectoryItemEntity.items.size(); ii++) {
                            DoubleDirectoryChildItemEntity doubleDirectoryChildItemEntity = doubleDirectoryItemEntity.items.get(ii);
                            if (doubleDirectoryChildItemEntity == null) {
                                CollectionUtils2.reportException(DoubleDirectoryEntity.class, new NullPointerException("DoubleDirectoryItemEntity.getFilterData() doubleDirectoryChildItemEntity equeal null: items=" + CollectionUtils2.toDebugString(doubleDirectoryItemEntity.items)));
                                continue;
                            }
                            DoubleDirectoryFilterRightItemData rightItemData = new DoubleDirectoryFilterRightItemData();
                            rightItemData.title = doubleDirectoryChildItemEntity.title;
                            rightItemData.desc = doubleDirectoryChildItemEntity.desc;
                            rightItemData.id = doubleDirectoryChildItemEntity.id;
                            rightItemData.icon = doubleDirectoryChildItemEntity.icon;
                            rightItemDataList.add(rightItemData);
                            // Both ids must match. For example, selectedParentId "10" and
                            // selectedId "3" select child "3" under parent "10", but not a child
                            // "3" under another parent. Later matches overwrite earlier ones.
                            if (TextUtils.equals(selectedParentId, leftItemData.id)
                                    && TextUtils.equals(selectedId, rightItemData.id)) {
                                filterData.selectedData = rightItemData;
                            }
                        }
                        leftItemData.dataList = rightItemDataList;
                    } else {
                        // A leaf parent is selected when its id matches, and selectedId is
                        // ignored. A parent whose child list holds only nulls takes the other
                        // branch, so it gets an empty list and cannot be selected.
                        if (TextUtils.equals(selectedParentId, leftItemData.id)) {
                            filterData.selectedData = leftItemData;
                        }
                    }
                    // The parent is added even when every child was skipped.
                    dataList.add(leftItemData);
                }
                filterData.dataList = dataList;
            }
            return filterData;
        }
    }

    @Keep
    public static class DoubleDirectoryItemEntity {
        public String title;
        public String desc;
        public String id;
        public String icon;
        public List<DoubleDirectoryChildItemEntity> items;
        public String key;
    }

    @Keep
    public static class DoubleDirectoryChildItemEntity {
        public String title;
        public String desc;
        public String id;
        public String icon;
    }

    /**
     * Tabs类型筛选器数据实体
     */
    @Keep
    public static class TabsEntity extends BaseFilterEntity {
        /**
         * Nested entities of any subtype; each one builds its own FilterData, so tabs can mix
         * single and double directories.
         */
        public List<BaseFilterEntity> items;

        @Override
        public FilterData getFilterData() {
            // Copies only title and tag; key is not set on the composite.
            CompositeFilterData filterData = new CompositeFilterData();
            filterData.title = title;
            filterData.tag = tag;
            if (!CollectionUtils2.isEmpty(items)) {
                List<FilterData> dataList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    BaseFilterEntity filterEntity = items.get(i);
                    if (filterEntity == null) {
                        CollectionUtils2.reportException(TabsEntity.class, new NullPointerException("TabsEntity.getFilterData() filterEntity equeal null: items=" + CollectionUtils2.toDebugString(items)));
                        continue;
                    }
                    // The result is added as it is. A null result still takes a slot, and because
                    // instanceof is false for null it adds no selection.
                    FilterData tempData = filterEntity.getFilterData();
                    dataList.add(tempData);
                    // Only single- and double-directory tabs pass a selection up, and
                    // setSelectedData is called once for each tab that has one, in item order.
                    if (tempData instanceof SingleDirectoryFilterData) {
                        SingleDirectoryFilterData singleDirectoryFilterData = (SingleDirectoryFilterData) tempData;
                        if (singleDirectoryFilterData.selectedData != null) {
                            filterData.setSelectedData(singleDirectoryFilterData.selectedData);
                        }
                    } else if (tempData instanceof DoubleDirectoryFilterData) {
                        DoubleDirectoryFilterData doubleDirectoryFilterData = (DoubleDirectoryFilterData) tempData;
                        if (doubleDirectoryFilterData.selectedData != null) {
                            filterData.setSelectedData(doubleDirectoryFilterData.selectedData);
                        }
                    }
                }
                filterData.dataList = dataList;
            }
            return filterData;
        }
    }

    @Keep
    public static class GroupEntity extends BaseFilterEntity {
        /**
         * Selection here is by id set rather than by a chosen child object.
         */
        public List<String> selectedIds;
        public List<BaseFilterEntity> items;

        @Override
        public FilterData getFilterData() {
            GroupFilterData filterData = new GroupFilterData();
            // The set is always created, so it is empty rather than null when selectedIds is null,
            // and duplicate ids collapse into one entry.
            filterData.selectedIdSet = new HashSet<>();
            if (selectedIds != null) {
                filterData.selectedIdSet.addAll(selectedIds);
            }
            filterData.title = title;
            filterData.tag = tag;
            filterData.key = key;
            if (!CollectionUtils2.isEmpty(items)) {
                List<SelectLabelListData> dataList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // Every non-null element must be a SelectLabelsEntity or a subclass of it. Any
                    // other subtype makes this cast throw ClassCastException, while a null passes
                    // the cast and is reported below.
                    SelectLabelsEntity selectLabelsEntity = (SelectLabelsEntity) items.get(i);
                    if (selectLabelsEntity == null) {
                        CollectionUtils2.reportException(GroupEntity.class, new NullPointerException("GroupEntity.getFilterData() selectLabelsEntity equeal null: items=" + CollectionUtils2.toDebugString(items)));
                        continue;
                    }
                    SelectLabelListData selectLabelListData = new SelectLabelListData();
                    selectLabelListData.title = selectLabelsEntity.title;
                    selectLabelListData.label = selectLabelsEntity.label;
                    selectLabelListData.key = selectLabelsEntity.key;
                    // True only for MultiSelectLabelsEntity; a SingleSelectLabelsEntity or a plain
                    // SelectLabelsEntity gives single select.
                    selectLabelListData.isMulti = selectLabelsEntity instanceof MultiSelectLabelsEntity;
                    if (!CollectionUtils2.isEmpty(selectLabelsEntity.items)) {
                        List<SelectLabelData> dataListItem = new ArrayList<>();
                        for (int ii = 0; ii < selectLabelsEntity.items.size(); ii++) {
                            SelectLabelEntity selectLabelEntity = selectLabelsEntity.items.get(ii);
                            if (selectLabelEntity == null) {
                                CollectionUtils2.reportException(new NullPointerException("GroupEntity.getFilterData() selectLabelEntity equeal null: items=" + CollectionUtils2.toDebugString(selectLabelsEntity.items)));
                                continue;
                            }
                            // Only desc and id are carried over; the label entity's title is not
                            // copied.
                            SelectLabelData selectLabelData = new SelectLabelData();
                            selectLabelData.desc = selectLabelEntity.desc;
                            selectLabelData.id = selectLabelEntity.id;
                            dataListItem.add(selectLabelData);
                        }
                        selectLabelListData.dataList = dataListItem;
                    }
                    dataList.add(selectLabelListData);
                }
                filterData.dataList = dataList;
            }

            return filterData;
        }
    }

    @Keep
    public static class SelectLabelsEntity extends BaseFilterEntity {
        // 单选或者多选的文案
        public String label;
        public List<SelectLabelEntity> items;
    }

    @Keep
    public static class SelectLabelEntity {
        public String title;
        public String desc;
        public String id;
    }

    /**
     * Has no members of its own; its class alone marks the list as single select.
     */
    @Keep
    public static class SingleSelectLabelsEntity extends SelectLabelsEntity {
    }

    /**
     * Has no members of its own; the instanceof check in GroupEntity.getFilterData turns this
     * class into isMulti = true.
     */
    @Keep
    public static class MultiSelectLabelsEntity extends SelectLabelsEntity {
    }

}
