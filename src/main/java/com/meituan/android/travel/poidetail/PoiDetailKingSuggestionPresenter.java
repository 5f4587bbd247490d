/*
 * Presenter for the suggestion block whose onEvent ignores every event, so the block only shows
 * the view handed out by its ripper view.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;

/**
 * Presenter for the suggestion block; every event sent to it is dropped.
 */
public final class PoiDetailKingSuggestionPresenter extends BasePresenter {
    public final PoiDetailKingSuggestionWeaver outer;

    public PoiDetailKingSuggestionPresenter(PoiDetailKingSuggestionWeaver suggestionWeaver, Context context, BaseRipperView baseRipperView) {
        super(context, baseRipperView);
        this.outer = suggestionWeaver;
    }

    /**
     * Events reach no handler here and change no state.
     */
    @Override
    public final void onEvent(Object obj) {
    }
}
