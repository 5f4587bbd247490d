/*
 * Wraps an already built SuggestionView as a BaseRipperView, so PoiDetailKingSuggestionWeaver can
 * place it in a WeaverBlock.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.pt.mtsuggestion.view.SuggestionView;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;

public final class PoiDetailKingSuggestionRipperView extends BaseRipperView {
    public final PoiDetailKingSuggestionWeaver outer;
    public final SuggestionView suggestionView;

    public PoiDetailKingSuggestionRipperView(PoiDetailKingSuggestionWeaver suggestionWeaver, Context context, SuggestionView suggestionView) {
        super(context);
        this.outer = suggestionWeaver;
        this.suggestionView = suggestionView;
    }

    @Override
    public final ValueHolder createModel() {
        // No ValueHolder model is created for this view.
        return null;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        // Every call returns the same instance and ignores the bundle and parent, so the view can
        // sit in only one parent at a time.
        return this.suggestionView;
    }
}
