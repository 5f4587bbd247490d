/*
 * Empty ValueHolder that ListBlockView.createModel returns as the block's model.
 */
package com.meituan.android.travel.homepage.block.listblock;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class ListBlockModel extends ValueHolder<Object> {
}
