/*
 * Holds the Q&A data shown by the entry view, along with the view's side padding and a dataUpdated
 * flag that applies to one render. The presenter sets the value and the flag. The entry view reads
 * getUri for clicks and isDisplayable for visibility, and clears the flag after each render.
 */
package com.meituan.android.travel.qa.deal;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.contacts.utils.CollectionUtils2;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DetailQaState extends ValueHolder<DetailQaResponse.DetailQaData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Converted from dp to pixels when the class loads; the presenter picks one of the two
     * according to the scene.
     */
    static final int paddingLarge = BaseConfig.dp2px(15);
    static final int paddingSmall = BaseConfig.dp2px(12);
    /**
     * Set true with each new value and cleared by onViewReady, so each value is rendered once.
     */
    public boolean dataUpdated;
    /**
     * Left and right padding of qaView in pixels; it stays 0 until the presenter sets it.
     */
    int padding;

    static {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3d39559ae0d0672fb8bc8ba40e876958", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3d39559ae0d0672fb8bc8ba40e876958", new Class[0], Void.TYPE);
        }
    }

    public DetailQaState() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d0ec6361708470122e44c4cb77979763", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0ec6361708470122e44c4cb77979763", new Class[0], Void.TYPE);
            return;
        }
        this.dataUpdated = false;
    }

    /**
     * Returns an empty string rather than null when no data has arrived; with data present, the
     * uri field is returned as is and may be null, which the TextUtils.isEmpty checks in its
     * callers accept.
     */
    public final String getUri() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e50118899d2abba2544bb296cf650592", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e50118899d2abba2544bb296cf650592", new Class[0], String.class);
        } else if (getValue() == null) {
            return "";
        } else {
            return (getValue()).uri;
        }
    }

    public final boolean isDisplayable() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15d0d0d116c1a11167b995f3393f9200", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d0d0d116c1a11167b995f3393f9200", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getValue() != null && !CollectionUtils2.isEmpty(getValue().content) && getValue().isDisplay != 0) {
            return true;
        } else {
            return false;
        }
    }
}
