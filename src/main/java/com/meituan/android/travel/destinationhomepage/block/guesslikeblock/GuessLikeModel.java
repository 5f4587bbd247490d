/*
 * Seeds the model with an empty GuessLikeState so presenter subscribers can write into getData()
 * before any list data arrives.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;

public class GuessLikeModel extends ChangeTrackingModel<GuessLikeState> {
    public boolean hasLoaded = false;

    public GuessLikeModel() {
        setData(new GuessLikeState());
    }
}
