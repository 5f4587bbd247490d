package com.meituan.android.travel.scenicmap.block.recyclerviewblock;

import com.meituan.android.ripperweaver.model.ValueHolder;

/**
 * Adds nothing to ValueHolder; RecyclerViewBlock bounds its view-model type by it.
 */
public class RecyclerViewModel<T> extends ValueHolder<T> {
}
