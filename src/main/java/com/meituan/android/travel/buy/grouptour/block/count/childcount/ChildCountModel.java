/*
 * Gives the child-count block its own model type, with no fields beyond CountModel.
 */
package com.meituan.android.travel.buy.grouptour.block.count.childcount;

import com.meituan.android.travel.buy.grouptour.block.count.CountModel;

public class ChildCountModel extends CountModel {
}
