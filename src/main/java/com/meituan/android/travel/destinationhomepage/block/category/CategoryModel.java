/*
 * Holds the category grid data in a ChangeTrackingModel; the presenter sets it and the view reads
 * it through consumeChanged.
 */
package com.meituan.android.travel.destinationhomepage.block.category;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;
import com.meituan.android.travel.triphomepage.block.TripCategoryView;

public class CategoryModel extends ChangeTrackingModel<TripCategoryView.CategoryData> {
}
