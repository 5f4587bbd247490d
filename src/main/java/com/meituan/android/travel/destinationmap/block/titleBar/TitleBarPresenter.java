/*
 * Drives the destination map's title bar. Search data arriving after setBlock is copied into the
 * view model's TitleBarState through SearchDataHandler, and view actions become navigation. A
 * reload action logs a click event tagged with the destination city, then opens the search screen
 * for that city. A refresh action closes the map activity. Both navigation paths do nothing unless
 * the context is a TravelDestinationMapActivity.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.TravelDestinationMapActivity;
import com.meituan.android.travel.destinationmap.action.RefreshAction;
import com.meituan.android.travel.destinationmap.action.ReloadAction;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;

public class TitleBarPresenter extends BasePresenter<TitleBarView> {
    /**
     * Sent as the destination_city field of the search-click event; it is set once in the
     * constructor.
     */
    private String destinationCity;
    public TitleBarPresenter(Context context, TitleBarView view,String destinationCity3) {
        super(context, view);
        destinationCity=destinationCity3;
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        subscribeType(TravelDestinationMapSearchData.class, SearchDataHandler.create(this));
    }

    /**
     * A null payload blanks icon, title and uri to empty strings rather than keeping earlier
     * values; the changed state is then set back on the model.
     */
    public static void applySearchData(TitleBarPresenter  presenter, TravelDestinationMapSearchData mapSearchData) {
        TitleBarState s = ((TitleBarModel) presenter.getView().getModel()).getValue();
        s.iconUrl = mapSearchData == null ? "" : mapSearchData.getSearchIconUrl();
        s.title = mapSearchData == null ? "" : mapSearchData.getTitle();
        s.uri = mapSearchData == null ? "" : mapSearchData.getUri();
        ((TitleBarModel) presenter.getView().getModel()).setValue(s);
    }

    @Override
    public final void onEvent(Object event) {
        // Null events are dropped before the type dispatch, and types other than the two actions
        // fall through unhandled.
        if (event == null) {
            return;
        }
        if (event instanceof ReloadAction) {
            onReloadAction((ReloadAction) event);
        } else if (event instanceof RefreshAction) {
            onRefreshAction((RefreshAction) event);
        }
    }

    private void onReloadAction(ReloadAction action) {
        MgeEventBuilder b = new MgeEventBuilder();
        b.valBid = "b_gFX2V";
        b.elementId = "map_detail";
        b.valAct = "map_search";
        b.eventType = "click";
        b.addCustom("destination_city", destinationCity)
                .send();
        if( getContext() instanceof TravelDestinationMapActivity){
            TravelDestinationMapActivity activity = (TravelDestinationMapActivity) getContext();
            // The activity's city id is turned into a long by CollectionUtils2.toLong for the
            // search intent; request code 1 identifies the result when the search screen returns.
            long searchCityId = CollectionUtils2.toLong(activity.destinationCityId);
            activity.startActivityForResult(TravelSearchActivity.SearchUriBuilder.create().setCityId(searchCityId)
                    .setFrom("Destination").setSearchFrom(10).toIntent(), 1);

        }

    }

    private void onRefreshAction(RefreshAction action) {
        if(getContext() instanceof TravelDestinationMapActivity){
            ((TravelDestinationMapActivity) getContext()).finish();
        }

    }
}
