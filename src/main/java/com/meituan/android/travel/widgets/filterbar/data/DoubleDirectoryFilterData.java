/*
 * Holds a two-level filter: a list of left-side groups, each with its own right-side items, plus
 * the confirmed selection and the index of the left group being shown. The selection may be a left
 * item itself or a right item inside one; each lookup finds its left group either by reference
 * equality or through the left item's contains. reset brings the shown group and the title back in
 * line with that selection.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class DoubleDirectoryFilterData extends FilterData {

    public String key;

    public String icon;

    public List<DoubleDirectoryFilterLeftItemData> dataList; // 左侧数据

    public FilterItemData selectedData;
    /**
     * Index of the left group being shown; reset sets it to -1 when nothing is selected or no
     * group holds the selection.
     */
    public int curIndex; // 默认为0


    public DoubleDirectoryFilterData() {
        super();
    }

    public DoubleDirectoryFilterLeftItemData getCurItemData() {
        return getItemData(curIndex);
    }

    public DoubleDirectoryFilterLeftItemData getItemData(int position) {
        // Gives null for a null list or an out-of-range position, so a curIndex of -1 yields null.
        return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public void reset(boolean restore) {
        // Shows the group that holds the confirmed selection again. With restore and a selection,
        // the title becomes that item's title (title, else desc); otherwise the base reset runs,
        // and it does nothing.
        curIndex = getSelectedParentIndex();
        if (restore && selectedData != null) {
            title = selectedData.getTitle();
        } else {
            super.reset(restore);
        }
    }

    public int getSelectedParentIndex() {
        int idx = -1;
        if (selectedData != null) {
            // When the list is null the size is 0, so the loop is skipped and -1 is returned.
            int dataSize = dataList != null ? dataList.size() : 0;
            for (int i = 0; i < dataSize; i++) {
                DoubleDirectoryFilterLeftItemData leftItemData = dataList.get(i);
                // The == check matches a selected left item, and contains matches a selected right
                // item inside that group; the first match wins.
                if (leftItemData == selectedData || leftItemData.contains(selectedData)) {
                    idx = i;
                    break;
                }
            }
        }
        return idx;
    }

    public DoubleDirectoryFilterLeftItemData getSelectedItem() {
        DoubleDirectoryFilterLeftItemData result = null;
        // Unlike getSelectedParentIndex, this has no null guard on selectedData, so a null
        // selection is passed to each left item's contains.
        int dataSize = dataList != null ? dataList.size() : 0;
        for (int i = 0; i < dataSize; i++) {
            DoubleDirectoryFilterLeftItemData leftItemData = dataList.get(i);
            if (leftItemData == selectedData || leftItemData.contains(selectedData)) {
                result = leftItemData;
                break;
            }
        }
        return result;
    }

    public DoubleDirectoryFilterRightItemData getSelectedChildItem() {
        DoubleDirectoryFilterRightItemData result = null;
        // Only a right item counts, so a selected left item or no selection gives null.
        if (selectedData instanceof DoubleDirectoryFilterRightItemData) {
            result = (DoubleDirectoryFilterRightItemData) selectedData;
        }
        return result;
    }

    @Override
    public boolean contains(FilterItemData filterItemData) {
        int dataSize = dataList != null ? dataList.size() : 0;
        for (int i = 0; i < dataSize; i++) {
            DoubleDirectoryFilterLeftItemData leftItemData = dataList.get(i);
            // Matches the argument either as a left item itself or as a right item inside any left
            // group.
            if (leftItemData == filterItemData || leftItemData.contains(filterItemData)) {
                return true;
            }
        }
        // Falls back to FilterData.contains, which returns false.
        return super.contains(filterItemData);
    }
}
