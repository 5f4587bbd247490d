/*
 * Pairs the father-son data object with the id of the poi it was loaded for.
 */
package com.meituan.android.travel.poidetail.block.fatherson.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class FatherSonViewModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FatherSonResponse.FatherSonBean fatherSonBean;
    public long poiId;
}
