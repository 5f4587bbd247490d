package com.meituan.android.travel.deallist.data;

import java.util.Map;

/**
 * The sort menu of the deal list: its name (the current sort's label), the key it is sent under,
 * and its options, sort key to label, in the order the server gives them. selectedData is the
 * option picked in the menu.
 */
public class TravelDealListFilter {
    private String name;
    private String selectkey;
    private String showtype;
    private String type;
    private Map<String, String> values;
    private TravelDealListQuickQueryBean.TravelSortData selectedData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectkey() {
        return selectkey;
    }

    public void setSelectkey(String selectkey) {
        this.selectkey = selectkey;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getValues() {
        return values;
    }

    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    public TravelDealListQuickQueryBean.TravelSortData getSelectedData() {
        return selectedData;
    }

    public void setSelectedData(TravelDealListQuickQueryBean.TravelSortData selectedData) {
        this.selectedData = selectedData;
    }
}
