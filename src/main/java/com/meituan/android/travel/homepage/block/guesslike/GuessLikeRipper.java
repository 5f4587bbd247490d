/*
 * Wraps GuessLikeState in a ChangeTrackingModel and seeds it with a fresh empty state when
 * constructed.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import com.meituan.android.travel.base.ripper.ChangeTrackingModel;

public class GuessLikeRipper extends ChangeTrackingModel<GuessLikeState> {

    public GuessLikeRipper() {
        super();
        setData(new GuessLikeState());
    }
}
