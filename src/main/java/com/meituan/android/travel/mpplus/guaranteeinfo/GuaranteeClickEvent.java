package com.meituan.android.travel.mpplus.guaranteeinfo;

/**
 * GuaranteeInfoView -> GuaranteeInfoPresenter
 */
public final class GuaranteeClickEvent {

}
