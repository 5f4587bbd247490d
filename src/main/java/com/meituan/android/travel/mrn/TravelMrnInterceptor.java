/*
 * Implements MRNRequestInterceptor by handing back a list of retrofit2 Interceptor instances.
 * getInterceptors builds a new list of fresh instances on every call: common parameters, network
 * logging, forwarding rules and tag handling, in that order.
 */
package com.meituan.android.travel.mrn;

import com.meituan.android.iceberg.tag.net.IcebergTagInterceptors;
import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.meituan.android.travel.TravelAppHolder;
import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.mrn.interceptor.ForwardRuleInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class TravelMrnInterceptor implements MRNRequestInterceptor {

    /**
     * Hook checked by each PatchProxy.isSupport call in this class; when a check succeeds, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelMrnInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a886adae434e6050d9a8519ffb3a7a6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a886adae434e6050d9a8519ffb3a7a6", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final List<Interceptor> getInterceptors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eda4671069e675c8229f290b55b34d49", 4611686018427387904L, new Class[0], List.class)) {
            return (List<Interceptor>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eda4671069e675c8229f290b55b34d49", new Class[0], List.class);
        }
        // The list keeps insertion order, so moving an add changes where that interceptor sits
        // relative to the others.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParamsInterceptor());
        interceptors.add(new TravelNetLogInterceptor());
        // The application object is read from TravelAppHolder each time the list is built, not
        // cached by this class.
        interceptors.add(new ForwardRuleInterceptor(TravelAppHolder.application));
        interceptors.add(IcebergTagInterceptors.create());
        return interceptors;
    }
}
