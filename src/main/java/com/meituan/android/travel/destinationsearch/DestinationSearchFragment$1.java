package com.meituan.android.travel.destinationsearch;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

/**
 * Watcher given to the search model. It hands out the fragment's avoidStateLoss transformer, so
 * the model's results pass through the fragment's own handling.
 */
public final class DestinationSearchFragment$1 implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationSearchFragment fragment;

    public DestinationSearchFragment$1(DestinationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final <T> Observable.Transformer<T, T> avoidStateLoss() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314235bffe17d4e5b9041dc2642a10c3", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? this.fragment.avoidStateLoss() : (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314235bffe17d4e5b9041dc2642a10c3", new Class[0], Observable.Transformer.class);
    }
}
