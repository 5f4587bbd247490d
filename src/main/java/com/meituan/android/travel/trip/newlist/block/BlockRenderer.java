package com.meituan.android.travel.trip.newlist.block;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;

/**
 * Creates the view of a block and binds data to it.
 *
 * @param <T> type of the bound data
 */
public interface BlockRenderer<T> {

  /**
   * Create a view in the container.
   * @param container parent of the view
   * @return a view
   */
    View createView(ViewGroup container, ViewCache presenter, ItemContext model);

  /**
   * Bind data.
   * @param data data of the model
   */
    void bindView(ViewCache presenter, ItemContext model, T data);
}
