/*
 * One group of labels inside GroupFilterData, with its own key, title, label text and multi-select
 * flag.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SelectLabelListData {

    public String key;
    public String title;
    public List<SelectLabelData> dataList;

    public String label;
    public boolean isMulti; // 是否多选

}
