/*
 * Feeds search result data into a CityHeadBlock's model and refreshes that view when the fragment
 * is destroyed. setBlock attaches the block and then subscribes under the key for
 * TravelTripSearchResultData.City. Each TravelTripSearchResultData delivered there is stored in
 * the view's SearchResultModel and sets hasResult. onEvent ignores generic events, so the
 * subscription is the only way this presenter fills the model. The subscription exists only after
 * setBlock has run.
 */
package com.meituan.android.travel.search.newsearchresult.block;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.search.newsearchresult.TravelTripSearchResultData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

/**
 * 搜索结果Presenter
 */
public final class SearchResultPresenter extends BasePresenter<CityHeadBlock> {

    /**
     * Given to PatchProxy.isSupport in the constructor, setBlock and onLifecycleEvent.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * constructor.
     *
     * @param context   android context.
     * @param cityHeadBlock v.
     */
    public SearchResultPresenter(final android.content.Context context, final CityHeadBlock cityHeadBlock) {
        super(context, cityHeadBlock);
        if (PatchProxy.isSupport(
                new Object[]{context, cityHeadBlock}, this, changeQuickRedirect, false,
                "07e931ab58cbb20368e554810b29ceb2", 6917529027641081856L,
                new Class[]{android.content.Context.class, CityHeadBlock.class}, void.class)) {
            PatchProxy.accessDispatch(
                    new Object[]{context, cityHeadBlock}, this, changeQuickRedirect,
                    false, "07e931ab58cbb20368e554810b29ceb2",
                    new Class[]{android.content.Context.class, CityHeadBlock.class}, void.class);
        }
    }

    @Override
    public final void setBlock(final RipperBlock2 block) {
        if (PatchProxy.isSupport(
                new Object[]{block}, this, changeQuickRedirect, false,
                "05d95c59d5927197557cc70a3f021f2b", 4611686018427387904L,
                new Class[]{RipperBlock2.class}, void.class)) {

            PatchProxy.accessDispatch(
                    new Object[]{block}, this, changeQuickRedirect, false,
                    "05d95c59d5927197557cc70a3f021f2b", new Class[]{RipperBlock2.class},
                    void.class);
            // When patched, neither super.setBlock nor the subscription runs, so this presenter
            // never fills the model.
            return;
        }
        // The base attachment comes first, and subscribeKey runs only after it.
        super.setBlock(block);
        // The key comes from the City class, while the delivered payload type is given as
        // TravelTripSearchResultData.
        subscribeKey(Event.getKey(TravelTripSearchResultData.City.class),
                TravelTripSearchResultData.class, new rx.functions.Action1<TravelTripSearchResultData>() {
                    // The callback's own patch field, separate from the presenter's.
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public final void call(final TravelTripSearchResultData t) {
                        if (PatchProxy.isSupport(
                                new Object[]{t}, this, changeQuickRedirect, false,
                                "7f020ac03991950f2de1a36b6e1b11ab", 4611686018427387904L,
                                new Class[]{TravelTripSearchResultData.class}, void.class)) {
                            PatchProxy.accessDispatch(
                                    new Object[]{t}, this, changeQuickRedirect, false,
                                    "7f020ac03991950f2de1a36b6e1b11ab",
                                    new Class[]{TravelTripSearchResultData.class}, void.class);
                            return;
                        }
                        // getModel() is cast to SearchResultModel. A CityHeadBlock with any other
                        // model type throws ClassCastException here.
                        SearchResultModel model = (SearchResultModel) getView().getModel();
                        model.setValue(t);
                        // hasResult is set after the value and is never reset to false in this
                        // presenter. A later event only overwrites the value.
                        model.hasResult = true;
                    }
                });
    }

    /**
     * Empty, so generic events have no effect. Search data arrives only through the subscribeKey
     * callback.
     */
    @Override
    public final void onEvent(final Object e) {

    }

    @Override
    public final void onLifecycleEvent(final FragmentEvent event) {
        if (PatchProxy.isSupport(
                new Object[]{event}, this, changeQuickRedirect, false,
                "a3d4149059debdec522e69d157975464", 4611686018427387904L,
                new Class[]{FragmentEvent.class}, void.class)) {

            PatchProxy.accessDispatch(
                    new Object[]{event}, this, changeQuickRedirect, false,
                    "a3d4149059debdec522e69d157975464", new Class[]{FragmentEvent.class}, void.class);
            // A patched handler skips both the base lifecycle handling and the refresh.
            return;
        }
        // Base lifecycle handling always runs first. Only FragmentEvent.DESTROY additionally refreshes the view.
        super.onLifecycleEvent(event);
        if (event == FragmentEvent.DESTROY) {
            // view is read once, so the patch check and the refresh act on the same CityHeadBlock
            // instance.
            CityHeadBlock view = getView();
            // 刷新视图，可被Robust补丁替换
            if (PatchProxy.isSupport(
                    new Object[0], view, CityHeadBlock.changeQuickRedirect, false,
                    "d39b7dcf353bd2468a99ab0cc185df2e", 4611686018427387904L,
                    new Class[0], void.class)) {
                PatchProxy.accessDispatch(
                        new Object[0], view, CityHeadBlock.changeQuickRedirect, false,
                        "d39b7dcf353bd2468a99ab0cc185df2e", new Class[0], void.class);
            } else {
                // The patch dispatch above replaces only this call, not the DESTROY check.
                view.refresh();
            }
        }
    }
}
