package com.meituan.android.ripperweaver.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Mutable box for one value. getValue returns null until setValue is called, and access is not
 * synchronized.
 */
public class ValueHolder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private T value;

    public T getValue() {
        return this.value;
    }

    /** The same as setData, so that every write goes through the method ChangeTrackingModel overrides. */
    public void setValue(T value) {
        setData(value);
    }

    /** The same value as getValue, under the name the data models read it by. */
    public T getData() {
        return getValue();
    }

    /** Holds the value; ChangeTrackingModel also records the change. */
    public void setData(T data) {
        this.value = data;
    }

    /** The same as setValue, under the name WeaverBlock binds a view's model by. */
    public void bind(T value) {
        setValue(value);
    }

    /** The same value as getValue, for the models that hold a view state. */
    public T getState() {
        return getValue();
    }

    public ValueHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "536bf809489a8183cf9357fa31b18c7e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "536bf809489a8183cf9357fa31b18c7e", new Class[0], Void.TYPE);
        }
    }
}
