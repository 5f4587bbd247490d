package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.b;

public final class NavigationDataModel extends BaseLoadModel<NavigationDataBean> {


    public static ChangeQuickRedirect $robustUpdateFlag;
    public long cityId;


    public NavigationDataModel(String key, RipperBlock ripperBlock) {
        super(key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }


    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, $robustUpdateFlag, false, "", new Class[0], Void.TYPE);
            return;
        }
        if (cityId == 0) {
            applyData(null);
            return;
        }
        long requestCityId = cityId;
        // a hotfix patch of the client's request method takes over when installed
        rx.d<NavigationDataBean> navigationDataBeanObservable = (PatchProxy.isSupport(new Object[]{new Long(requestCityId)}, null, TripHomepageClient.$robustUpdateFlag, true, "", 4611686018427387904L, new Class[]{Long.TYPE}, rx.d.class)
                ? (rx.d<NavigationDataBean>) PatchProxy.accessDispatch(new Object[]{new Long(requestCityId)}, null, TripHomepageClient.$robustUpdateFlag, true, "", new Class[]{Long.TYPE}, rx.d.class)
                : TripHomepageClient.getVolgaService().getNavigationData(requestCityId))
                .b(rx.schedulers.a.e()).a(rx.android.schedulers.a.a());
        if (fragment != null) {
            navigationDataBeanObservable.a(fragment.avoidStateLoss());
        }
        navigationDataBeanObservable.a(new b<NavigationDataBean>() {

            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(final NavigationDataBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{NavigationDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{NavigationDataBean.class}, Void.TYPE);
                    return;
                }
                applyData(data);
                postLoadState(data == null, null);
            }
        }, new b<Throwable>() {

            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, $robustUpdateFlag, false, "", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                applyData(null);
                postLoadState(true, e);
            }
        });
        refresh();
    }
}
