/*
 * Empty subclass of CountModel that gives the adult counter block its own model type.
 */
package com.meituan.android.travel.buy.grouptour.block.count.adultcount;

import com.meituan.android.travel.buy.grouptour.block.count.CountModel;

public class AdultCountModel extends CountModel {
}
