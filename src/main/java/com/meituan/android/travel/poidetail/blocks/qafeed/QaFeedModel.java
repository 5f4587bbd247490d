/*
 * Empty ValueHolder subtype that QaFeedView.createModel hands out as this block's model.
 */
package com.meituan.android.travel.poidetail.blocks.qafeed;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class QaFeedModel extends ValueHolder {

}
