/*
 * Empty marker; RatingPresenter.onEvent opens the review list only for this type.
 */
package com.meituan.android.travel.mpplus.rating;

public final class RatingEvent {

}
