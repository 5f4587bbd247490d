/*
 * Presenter shared by destination blocks. Of the events sent to onEvent it acts only on
 * CityNameAction, opening its value as a link in the presenter's context. Other events are dropped
 * without calling super, and a patch installed through PatchProxy can take over either method.
 */
package com.meituan.android.travel.destinationhomepage.block;

import android.content.Context;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationhomepage.action.CityNameAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:目的地页面Block Presenter
 */
public class DestinationBlockPresenter<V extends BaseRipperView> extends BasePresenter<V> {
    public static ChangeQuickRedirect changeQuickRedirect;


    public DestinationBlockPresenter(Context context, V view) {
        // Java requires the super call first, so the patch check runs only after the base
        // presenter is set up.
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "7a127516a748a809ffe937fbff3c4697", 6917529027641081856L,
                new Class[]{Context.class, BaseRipperView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "7a127516a748a809ffe937fbff3c4697", new Class[]{Context.class,
                    BaseRipperView.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onEvent(Object event) {
        // When a patch is installed it receives every event, and the CityNameAction branch below
        // does not run.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "8b569ecefe05202041096ba67a28e5d4", 4611686018427387904L,
                new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "8b569ecefe05202041096ba67a28e5d4", new Class[]{Object.class},
                    Void.TYPE);
            return;
        }
        // A subclass overriding onEvent must call super to keep title-bar links working.
        if (event instanceof CityNameAction) {
            CityNameAction cityNameAction = (CityNameAction) event;
            // The value comes from the title data's getClickUri, so it may be null; how null is
            // handled is left to CollectionUtils2.openUri.
            CollectionUtils2.openUri(getContext(), cityNameAction.value);
        }


    }
}
