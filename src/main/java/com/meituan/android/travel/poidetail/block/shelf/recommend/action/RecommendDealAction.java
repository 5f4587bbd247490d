/*
 * Carries the tapped recommended deal's id, name and position in a public DealResource.
 */
package com.meituan.android.travel.poidetail.block.shelf.recommend.action;

import com.meituan.android.ripperweaver.action.Action;

/**
 * A tap on a recommended deal of the shelf.
 */
public class RecommendDealAction extends Action<RecommendDealAction.DealResource> {
    public DealResource data;

    public RecommendDealAction(DealResource data) {
        this.data = data;
    }

    public static class DealResource {
        /**
         * The id is kept as text, not a number.
         */
        public String id;
        public String name;
        public int position;
    }
}
