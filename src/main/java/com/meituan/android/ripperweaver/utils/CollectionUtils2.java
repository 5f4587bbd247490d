/*
 * Offers a null-tolerant emptiness check for collections through a static helper, so callers need
 * not test for null before calling isEmpty.
 */
package com.meituan.android.ripperweaver.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public final class CollectionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CollectionUtils2() {
        // When PatchProxy.isSupport reports a redirect for this constructor, construction is
        // handed to PatchProxy.accessDispatch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e885846ddcbaef12b28985f57a816b00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e885846ddcbaef12b28985f57a816b00", new Class[0], Void.TYPE);
        }
    }

    /**
     * @param collection 需要判断的集合
     * @return 集合是否为空
     */
    public static boolean isCollectionEmpty(Collection collection) {
        // A null reference counts as empty because the || short-circuits before isEmpty() is
        // reached; for example null and an empty list both give true, and a one-element list gives
        // false. While a redirect is active, the dispatched Boolean is unboxed and returned
        // instead.
        return PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "c19c0d1afeda90cabe61634ecffd4b82", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "c19c0d1afeda90cabe61634ecffd4b82", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue() : collection == null || collection.isEmpty();
    }

}
