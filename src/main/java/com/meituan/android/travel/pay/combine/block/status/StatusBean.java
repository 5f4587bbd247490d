/*
 * Holds one pay result for the result screen. StatusPresenter fills a new instance from each
 * OrderPayResult it receives, and StatusView2 reads the fields to set the icon, title, note,
 * button and package rows.
 */
package com.meituan.android.travel.pay.combine.block.status;

import com.meituan.android.travel.pay.bean.OrderButton;
import com.meituan.android.travel.pay.bean.OrderPackageStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class StatusBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    long dealId;
    long orderId;
    /**
     * Only 0, 1 and 2 select an icon in StatusView2; any other value leaves the icon as it was.
     */
    int result;
    String resultText;
    String note;
    /**
     * Each non-null entry becomes one row in StatusView2, coloured by that package's own result.
     */
    List<OrderPackageStatus> packageList;
    List<OrderButton> buttons;

    public StatusBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fbbbe105807a062077db485c3f3c4a0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fbbbe105807a062077db485c3f3c4a0", new Class[0], Void.TYPE);
        }
    }
}
