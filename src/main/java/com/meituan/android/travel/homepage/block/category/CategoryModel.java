/*
 * Change-tracking holder for the TripHomeCateInfo that CategoryPresenter sets and CategoryBlock
 * reads.
 */
package com.meituan.android.travel.homepage.block.category;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;

public class CategoryModel extends ChangeTrackingModel<TripHomeCateInfo> {
}
