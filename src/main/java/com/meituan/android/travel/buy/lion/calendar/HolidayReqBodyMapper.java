/*
 * Wraps the collected list of QueryParams into a HolidayReqBody tagged with a biz code. Unlike the
 * other step functions it carries state, the biz value fixed at construction. For that reason
 * create returns a fresh instance on each call rather than a shared one.
 */
package com.meituan.android.travel.buy.lion.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class HolidayReqBodyMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and copied into every body this mapper builds.
     */
    private final int biz;

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "3f9a2bc1d82d2704b18b1c99004e0f27", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "3f9a2bc1d82d2704b18b1c99004e0f27", new Class[]{Object.class}, Object.class);
        }
        int biz = this.biz;
        // The input must be a List, and its elements are not checked here. They are expected to be
        // the QueryParam objects produced by YearQueryMapper.
        List list = (List) obj;
        // A patch registered on HolidayFetcher can take over building the body, while this object
        // still supplies the biz value.
        if (PatchProxy.isSupport(new Object[]{new Integer(biz), list}, null, HolidayFetcher.changeQuickRedirect, true, "d12f6ce8344a708e34cadbfd5073b66d", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, HolidayReqBody.class)) {
            return (HolidayReqBody) PatchProxy.accessDispatch(new Object[]{new Integer(biz), list}, null, HolidayFetcher.changeQuickRedirect, true, "d12f6ce8344a708e34cadbfd5073b66d", new Class[]{Integer.TYPE, List.class}, HolidayReqBody.class);
        }
        HolidayReqBody body = new HolidayReqBody();
        body.setBiz(biz);
        // The list is stored as given, not copied, so the body shares the same list object that
        // toList emitted.
        body.setQuery(list);
        return body;
    }

    public HolidayReqBodyMapper(int i) {
        this.biz = i;
    }

    public static Func1 create(int i) {
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "dec0ad2a19076d8a5fb05a2d5866fdf1", 4611686018427387904L, new Class[]{Integer.TYPE}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "dec0ad2a19076d8a5fb05a2d5866fdf1", new Class[]{Integer.TYPE}, Func1.class) : new HolidayReqBodyMapper(i);
    }
}
