/*
 * Wraps a list of FullPoiDetail product groups as an action and exposes that list to the receiving
 * handler through the public data field.
 */
package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.poidetail.block.shelf.bean.FullPoiDetail;

import java.util.List;

/**
 * New product groups for the shelf; empty data clears it.
 */
public class ShelfDataAction extends Action<List<FullPoiDetail.DataBean.ProductModelsBean>> {
    public List<FullPoiDetail.DataBean.ProductModelsBean> data;

    public ShelfDataAction(List<FullPoiDetail.DataBean.ProductModelsBean> data) {
        this.data = data;
    }
}
