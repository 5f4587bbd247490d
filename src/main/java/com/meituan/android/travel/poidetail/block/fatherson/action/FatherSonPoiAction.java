/*
 * An action that carries one poi from the father-son list, wrapped in a payload object together
 * with the index that locates it in that list.
 */
package com.meituan.android.travel.poidetail.block.fatherson.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.poidetail.block.fatherson.bean.FatherSonResponse;

public class FatherSonPoiAction extends BaseAction<FatherSonPoiAction.ActionPayload> {
    public ActionPayload payload;

    public static class ActionPayload {
        public int index;
        public FatherSonResponse.FatherSonPoiListBean poiBean;
    }
}
