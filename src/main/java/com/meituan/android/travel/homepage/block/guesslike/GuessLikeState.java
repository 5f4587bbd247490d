/*
 * Plain mutable holder for a guess-like entry and its anchor item list; both fields start null
 * until assigned.
 */
package com.meituan.android.travel.homepage.block.guesslike;

import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.widget.anchorlistview.data.AnchorItem;

import java.util.List;

public final class GuessLikeState {
    public GuessLikeData.GuessLike guessLike;
    public List<AnchorItem> anchorItems;
}
