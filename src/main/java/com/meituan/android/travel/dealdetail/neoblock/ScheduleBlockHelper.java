package com.meituan.android.travel.dealdetail.neoblock;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the schedule rows of a package tour deal: the meeting points first, then one section per
 * day ("第1天" ...) with its itinerary lines and its activities.
 */
public final class ScheduleBlockHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every schedule view; the last listener set is kept for the schedule's events.
     */
    public static DealBlockListener blockInterface;

    private ScheduleBlockHelper() {
    }

    /**
     * Adds the rows to container. A null container or bean adds nothing. dealId is the deal the
     * schedule belongs to.
     */
    public static void addScheduleViews(LinearLayout container, PackageTourScheduleBean.DataBean dataBean, long dealId) {
        if (container == null || dataBean == null) {
            return;
        }
        if (dataBean.rendezvous != null) {
            for (PackageTourScheduleBean.DataBean.RendezvousBean rendezvous : dataBean.rendezvous) {
                List<String> lines = new ArrayList<>();
                if (rendezvous.contents != null) {
                    for (PackageTourScheduleBean.DataBean.RendezvousItemBean item : rendezvous.contents) {
                        lines.add(TextUtils.isEmpty(item.title) ? item.content : item.title + "：" + item.content);
                    }
                }
                ModuleViewBuilder.addTextOutline(container, rendezvous.title, lines);
            }
        }
        if (dataBean.schedule != null) {
            int day = 1;
            for (PackageTourScheduleBean.DataBean.ScheduleItemBean dayItem : dataBean.schedule) {
                List<String> lines = new ArrayList<>();
                if (dayItem.itinerary != null) {
                    for (PackageTourScheduleBean.DataBean.ScheduleItemBean.ItineraryBean itinerary : dayItem.itinerary) {
                        lines.add(TextUtils.isEmpty(itinerary.type) ? itinerary.content : itinerary.type + " " + itinerary.content);
                    }
                }
                if (dayItem.activities != null) {
                    for (PackageTourScheduleBean.DataBean.ScheduleItemBean.ActivitiesBean activity : dayItem.activities) {
                        if (!TextUtils.isEmpty(activity.title)) {
                            lines.add(activity.title);
                        }
                        if (activity.descriptionsWithTitle != null) {
                            for (PackageTourScheduleBean.DataBean.ScheduleItemBean.ActivitiesBean.DescriptionBean description : activity.descriptionsWithTitle) {
                                lines.add(TextUtils.isEmpty(description.title) ? description.content : description.title + "：" + description.content);
                            }
                        }
                    }
                }
                ModuleViewBuilder.addTextOutline(container, String.format("第%d天", day), lines);
                day++;
            }
        }
    }
}
