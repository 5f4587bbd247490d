/*
 * Holds grouped label filters. Users toggle each label's isSelected flag freely, while
 * selectedIdSet keeps the ids that have been confirmed. confirmCurSelected copies the current
 * flags into the set, reset copies the set back onto the flags so that unconfirmed toggles are
 * dropped, and resetSelected clears every flag but leaves the set alone. getKeyValueData and
 * isSelected read only the confirmed set.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.CollectionUtils2;

import java.util.List;
import java.util.Set;

/**
 * 多标签分组的筛选条数据
 */
@Keep
public class GroupFilterData extends FilterData {

    public String key;
    public List<SelectLabelListData> dataList;

    // 记录勾选某标签后，维护的数据
    public Set<String/*label id*/> selectedIdSet;

    public GroupFilterData() {
        super();
    }

    @Override
    public void reset(boolean restore) {
        // 按已确认的selectedIdSet恢复各标签的选中状态
        if (CollectionUtils2.isEmpty(dataList)) return;
        for (SelectLabelListData selectLabelListData : dataList) {
            if (CollectionUtils2.isEmpty(selectLabelListData.dataList)) continue;
            for (SelectLabelData selectLabelData : selectLabelListData.dataList) {
                // A label whose id was not confirmed is cleared, which undoes any toggles made
                // since the last confirm.
                selectLabelData.isSelected = selectedIdSet.contains(selectLabelData.id);
            }
        }
    }

    public void confirmCurSelected() {
        // Clearing first makes labels that were deselected since the last confirm drop out of the
        // set; selectedIdSet must already be non-null.
        selectedIdSet.clear();
        if (CollectionUtils2.isEmpty(dataList)) return;
        for (SelectLabelListData selectLabelListData : dataList) {
            if (CollectionUtils2.isEmpty(selectLabelListData.dataList)) continue;
            for (SelectLabelData selectLabelData : selectLabelListData.dataList) {
                if (selectLabelData.isSelected) {
                    selectedIdSet.add(selectLabelData.id);
                }
            }
        }
    }

    public void resetSelected() {
        if (CollectionUtils2.isEmpty(dataList)) return;
        for (SelectLabelListData selectLabelListData : dataList) {
            if (CollectionUtils2.isEmpty(selectLabelListData.dataList)) continue;
            for (SelectLabelData selectLabelData : selectLabelListData.dataList) {
                // Only the flags are cleared; the confirmed set stays as it is until
                // confirmCurSelected runs.
                selectLabelData.isSelected = false;
            }
        }
    }

    public KeyValueData<String, String> getKeyValueData() {
        KeyValueData<String, String> keyValueData = null;

        // Joins the confirmed ids with commas in the set's iteration order under this filter's
        // key, e.g. ids "3" and "7" give "3,7" or "7,3"; with no confirmed ids the result is null.
        if (!CollectionUtils2.isEmpty(selectedIdSet)) {
            StringBuilder valueSb = new StringBuilder();
            boolean first = true;
            for (String idStr : selectedIdSet) {
                if (first) {
                    first = false;
                } else {
                    valueSb.append(",");
                }
                valueSb.append(idStr);
            }

            // Guards against an empty joined string, in which case null is still returned.
            if (!TextUtils.isEmpty(valueSb.toString())) {
                keyValueData = new KeyValueData<>(key, valueSb.toString());
            }
        }

        return keyValueData;
    }

    @Override
    public boolean isSelected() {
        // Only confirmed ids count, so unconfirmed toggles do not mark the filter as selected.
        if (!CollectionUtils2.isEmpty(selectedIdSet)) {
            return true;
        }
        return false;
    }
}
