/*
 * Builds the title bar widget and routes its clicks to the presenter as actions: a click carrying
 * data sends ReloadAction, and a back click sends RefreshAction. After creation the view shows the
 * model's TitleBarState in the widget, or hides itself if that state is null. createModel supplies
 * the TitleBarModel whose value the presenter fills.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.destinationmap.action.RefreshAction;
import com.meituan.android.travel.destinationmap.action.ReloadAction;
import com.meituan.android.travel.widgets.TravelNormalTitleBar2;

public class TitleBarView extends BaseRipperView {
    @Override
    public final ValueHolder createModel() {
        return new TitleBarModel();
    }

    private TravelNormalTitleBar2 titleBar;
    public TitleBarView(Context context) {
        super(context);
    }

    @Override
    public final View createView(Bundle bundle, final ViewGroup container) {
        // The widget is kept in a field because onViewCreated later pushes state into it, so
        // createView must run first.
        titleBar = new TravelNormalTitleBar2(getContext2());
        titleBar.setOnTitleBar2ClickListener(new TravelNormalTitleBar2.TitleBarClickListener() {
            @Override
            public void onClickWithData(View view, TravelNormalTitleBar2.TitleBarData titleBarData) {
                ReloadAction reloadAction = new ReloadAction();
                getSearchPresenter().onEvent(reloadAction);
            }

            @Override
            public void onBackClick(View view) {
                RefreshAction refreshAction = new RefreshAction();
                getBackPresenter().onEvent(refreshAction);
            }
        });
        return titleBar;

    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        TravelNormalTitleBar2.TitleBarData state = ((TitleBarModel) getModel()).getValue();

        if (state == null) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        titleBar.setData(state);
    }
    /**
     * Both accessors return the same presenter, which dispatches each action to its own handler by
     * type.
     */
    BasePresenter getBackPresenter() {
        return getPresenter();
    }

    BasePresenter getSearchPresenter() {
        return getPresenter();
    }
}
