package com.meituan.android.travel.utils;

import android.content.res.Resources;

import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.TravelDealItem;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.datarequest.Query;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Turns the deals of a list into the items the deal lists show.
 */
public final class DealConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DealConverter() {
    }

    /**
     * The item of the deal, as TravelUtils.toTravelDealItem builds it, with the deal's own date
     * tips, mark, tags and departure city; null for no deal.
     */
    public static TravelDealItem convert(TravelListDeal deal, Resources resources, Query.Sort sort) {
        TravelDealBean bean = TravelUtils.toTravelDealItem(deal, resources, sort);
        if (bean == null) {
            return null;
        }
        TravelDealItem item = copy(bean, new TravelDealItem());
        item.dateTips = deal.datetips;
        item.newMark = deal.newMark;
        item.productTags = deal.productTags;
        item.departCityName = deal.departcityname;
        return item;
    }

    /**
     * Copies the public fields of the bean into the target.
     */
    static <T extends TravelDealBean> T copy(TravelDealBean bean, T target) {
        for (Field field : TravelDealBean.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.set(target, field.get(bean));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return target;
    }
}
