/*
 * Holds a deal's Ranking with three false-by-default flags RankingBlockView reads to choose which
 * of its parts appear.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.ranking;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;

public class RankingBlockModel extends ValueHolder<Ranking> {
    public boolean showRanking = false;
    public boolean showActivityTag = false;
    public boolean showBanner = false;

}
