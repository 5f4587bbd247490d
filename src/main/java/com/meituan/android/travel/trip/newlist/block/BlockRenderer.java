package com.meituan.android.travel.trip.newlist.block;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper2.mvp.Model;
import com.meituan.android.hplus.ripper2.mvp.Presenter;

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
    View createView(ViewGroup container, Presenter presenter, Model model);

  /**
   * Bind data.
   * @param data data of the model
   */
    void bindView(Presenter presenter, Model model, T data);
}
