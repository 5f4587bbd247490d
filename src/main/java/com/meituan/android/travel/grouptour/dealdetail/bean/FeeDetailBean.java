/*
 * Groups what a deal's fee covers, what it excludes, and its refund terms. Each is a list of
 * FormItemBean rows, set through the constructor.
 */
package com.meituan.android.travel.grouptour.dealdetail.bean;

import com.meituan.android.travel.dealdetail.bean.FormItemBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FeeDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 费用包含
     */
    public List<FormItemBean> costInclude;
    /**
     * 费用不含
     */
    public List<FormItemBean> costNotInclude;
    /**
     * 退款信息
     */
    public List<FormItemBean> refundInfo;

    /**
     * 构造方法
     */
    public FeeDetailBean(List<FormItemBean> costInclude, List<FormItemBean> costNotInclude, List<FormItemBean> refundInfo) {
        // When PatchProxy redirects construction, the return skips all three assignments and every
        // list stays null. Otherwise the lists are stored by reference, so a null or empty
        // argument is kept exactly as passed.
        if (PatchProxy.isSupport(new Object[]{costInclude, costNotInclude, refundInfo}, this, changeQuickRedirect,
                false, "45f034d613cfacae042edeab7264041a", 6917529027641081856L,
                new Class[]{List.class, List.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{costInclude, costNotInclude, refundInfo}, this, changeQuickRedirect,
                    false, "45f034d613cfacae042edeab7264041a", new Class[]{List.class, List.class, List.class},
                    void.class);
            return;
        }
        this.costInclude = costInclude;
        this.costNotInclude = costNotInclude;
        this.refundInfo = refundInfo;
    }
}
