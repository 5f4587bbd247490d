package com.meituan.android.ripperweaver.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Func1;

public final class TravelBaseRxDetailFragment$1$2$1 implements Func1<FragmentEvent, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelBaseRxDetailFragment$1$2 outer;

    public TravelBaseRxDetailFragment$1$2$1(TravelBaseRxDetailFragment$1$2 outer) {
        this.outer = outer;
    }

    /**
     * Matches only FragmentEvent.START, the event onStart emits, so a held item resumes at the next onStart.
     * Events from onResume or onPause never match.
     */
    public final Boolean call(FragmentEvent event) {
        return (Boolean) (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a0c0c394ef1f896cc24493dbc38d9e57", 4611686018427387904L,
                new Class[]{FragmentEvent.class}, Boolean.class) ? PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false,
                "a0c0c394ef1f896cc24493dbc38d9e57", new Class[]{FragmentEvent.class}, Boolean.class) :
                Boolean.valueOf(event == FragmentEvent.START));
    }
}
