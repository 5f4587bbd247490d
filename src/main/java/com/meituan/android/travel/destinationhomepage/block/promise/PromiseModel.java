/*
 * Change-tracking model around one PromiseInfo, set by the presenter and read by PromiseView.
 */
package com.meituan.android.travel.destinationhomepage.block.promise;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;

public class PromiseModel extends ChangeTrackingModel<PromiseInfo> {
}
