package com.meituan.android.travel.dealdetail.grouptour.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.GroupTourAggregationBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourCombineData;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourDetailBean;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import rx.functions.Func1;
import rx.functions.Func4;

/**
 * The group-tour deal page's data: which deal to load and the context to load it with. The page
 * builds the combined request from it (see its nested DetailDataMapper,
 * ScheduleDataMapper and CombineDataZipper).
 */
public class DealModel extends BaseModel<PackageTourCombineData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Held weakly so the model does not keep the page alive; no context means no request. */
    public WeakReference<Context> contextRef;
    public long dealId;

    public DealModel(String key, Context context, RipperBlock block) {
        super(key, block);
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Takes the deal detail out of its response; a response without data gives null.
     */
    public static final class DetailDataMapper implements Func1<PackageTourDetailBean, PackageTourDetailBean.DataBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DealModel model;

        public DetailDataMapper(DealModel model) {
            this.model = model;
        }

        @Override
        public final PackageTourDetailBean.DataBean call(PackageTourDetailBean bean) {
            return bean != null ? bean.data : null;
        }
    }

    /**
     * Takes the schedule out of its response; a response without data gives null.
     */
    public static final class ScheduleDataMapper implements Func1<PackageTourScheduleBean, PackageTourScheduleBean.DataBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DealModel model;

        public ScheduleDataMapper(DealModel model) {
            this.model = model;
        }

        @Override
        public final PackageTourScheduleBean.DataBean call(PackageTourScheduleBean bean) {
            return bean != null ? bean.data : null;
        }
    }

    /**
     * Puts the detail, schedule, chat and aggregation answers together as one page result.
     */
    public static final class CombineDataZipper implements Func4<PackageTourDetailBean.DataBean, PackageTourScheduleBean.DataBean,
            TravelDealDetailChatBean, GroupTourAggregationBean, PackageTourCombineData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DealModel model;

        public CombineDataZipper(DealModel model) {
            this.model = model;
        }

        @Override
        public final PackageTourCombineData call(PackageTourDetailBean.DataBean detail, PackageTourScheduleBean.DataBean schedule,
                TravelDealDetailChatBean chat, GroupTourAggregationBean aggregation) {
            PackageTourCombineData data = new PackageTourCombineData();
            data.detail = detail;
            data.schedule = schedule;
            data.chatBean = chat;
            data.aggregationBean = aggregation;
            return data;
        }
    }
}
