/*
 * Event carrying a chosen Insurance and how many of it were picked, with the count raised to at
 * least one.
 */
package com.meituan.android.travel.buy.common.event;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsuranceSelectedEvent extends Event {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    public Insurance insurance;

    /**
     * On the PatchProxy redirect path neither field is set here, so count stays 0 and insurance
     * stays null.
     */
    public InsuranceSelectedEvent(Insurance insurance, int count)
    {
        if (!PatchProxy.isSupport(new Object[] {
                insurance, Integer.valueOf(count)
        }, this, changeQuickRedirect, false, "50aeed68b2b46a04303a33ba0c6516af", 6917529027641081856L, new Class[] {
                com.meituan.android.travel.insurance.bean.Insurance.class, Integer.TYPE
        }, Void.TYPE))
        {
            // Defaulting to 1 keeps a zero or negative count from reaching receivers: count 3
            // stays 3, while 0 or -2 becomes 1.
            this.count = 1;
            this.insurance = insurance;
            if (count > 0)
            {
                this.count = count;
            }
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                    insurance, Integer.valueOf(count)
            }, this, changeQuickRedirect, false, "50aeed68b2b46a04303a33ba0c6516af", new Class[] {
                    com.meituan.android.travel.insurance.bean.Insurance.class, Integer.TYPE
            }, Void.TYPE);
        }
    }
}
