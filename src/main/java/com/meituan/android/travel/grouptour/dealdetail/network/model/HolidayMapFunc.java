/*
 * Applies GroupTourDealDetailModel.isNotNull to a HolidayBean.Holiday and returns that call's
 * result, packaged as a reusable Func1. Nothing is stored per call. The static initializer creates
 * one instance, and getInstance returns it to every caller. Before running its own code, each of
 * the static initializer, call and getInstance asks PatchProxy whether a patch exists, and defers
 * to it if so.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class HolidayMapFunc implements Func1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared object, assigned during the class initialization step that the JVM runs only
     * once.
     */
    private static HolidayMapFunc INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "75c804b248aff10800bc8c0278b7a0dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "75c804b248aff10800bc8c0278b7a0dc", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new HolidayMapFunc();
        }
    }

    @Override
    public Object call(final Object holiday) {
        if (PatchProxy.isSupport(new Object[]{holiday}, this, changeQuickRedirect, false, "26ded8a80726155ebe08ff59c47e8f19", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{holiday}, this, changeQuickRedirect, false, "26ded8a80726155ebe08ff59c47e8f19", new Class[]{Object.class}, Object.class);
        }
        // Only a HolidayBean.Holiday or null passes this cast. Null is forwarded, leaving
        // isNotNull to decide how to treat it.
        return GroupTourDealDetailModel.isNotNull((HolidayBean.Holiday) holiday);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dbfa1cb8f75137f29d723c7df2ec3cf6", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dbfa1cb8f75137f29d723c7df2ec3cf6", new Class[0], Func1.class);
        }
        return INSTANCE;
    }

}
