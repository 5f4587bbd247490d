/*
 * Loads everything a group-tour deal detail page shows in one pass. loadData starts six requests
 * (deal detail, package aggregation, schedule, holidays, Q&A and ranking), zips their first
 * results into a DealDetailState and hands it to setData on the main thread. Each source has its
 * own onErrorReturn fallback that returns null, so one failed source leaves a null field instead
 * of failing the whole load. dealId and cityId must be set before loadData runs, and destroy
 * cancels the subscription that loadData keeps. Most methods first ask PatchProxy for a redirect
 * and run the dispatched replacement instead of their own body when one exists.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import android.os.Bundle;

import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.android.travel.buy.lion.calendar.HolidayFetcher;
import com.meituan.android.travel.dealdetail.rx.DealDetailRetrofit;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourAggregationBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourDealDetailBean;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.grouptour.dealdetail.network.DealDetailErrorFunc;
import com.meituan.android.travel.grouptour.dealdetail.network.DealDetailParseFunc;
import com.meituan.android.travel.grouptour.dealdetail.network.GroupDealDetailServiceFactory;
import com.meituan.android.travel.grouptour.dealdetail.network.ScheduleErrorFunc;
import com.meituan.android.travel.grouptour.dealdetail.network.ScheduleParseFunc;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.android.travel.qa.DetailQaApi;
import com.meituan.android.travel.qa.DetailQaResponse;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The data type is DealDetailState, so setData here receives either a filled state from
 * onLoadSuccess or an error state from onLoadError.
 */
public class GroupTourDealDetailModel extends com.meituan.android.hplus.ripper.model.BaseModel<GroupTourDealDetailModel.DealDetailState> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Sent as cityId to the detail and schedule requests; unlike dealId, zero is not rejected.
    */
   public long cityId;
   /**
    * Must be nonzero for loadData to start anything; it also keys the aggregation, Q&A and ranking
    * requests.
    */
   public long dealId;
   /**
    * Handle to the zipped load started in loadData, kept so destroy can cancel it; each loadData
    * call replaces it.
    */
   private rx.Subscription subscription;
   public String token;

   public GroupTourDealDetailModel(String key, com.meituan.android.hplus.ripper.block.RipperBlock block) {
      super(key, block);
      if (PatchProxy.isSupport(new Object[]{key, block}, this, changeQuickRedirect, false, "2f6f77eb92ae27120826e8163ab96093", 6917529027641081856L, new Class[]{String.class, com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{key, block}, this, changeQuickRedirect, false, "2f6f77eb92ae27120826e8163ab96093", new Class[]{String.class, com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
      }

   }

   /**
    * Returns without loading when dealId is 0 or host is null. host supplies the avoidStateLoss
    * transformer applied before subscribing, so the check also keeps that call from dereferencing
    * null.
    */
   @Override
   public final void loadData() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c20931a75a36c81fce85d1959ed1e51", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c20931a75a36c81fce85d1959ed1e51", new Class[0], Void.TYPE);
      } else if(this.dealId != 0L && this.host != null) {
         // Detail and schedule each read their own copy of dealId and cityId at the start of the
         // call, so later changes to the fields do not affect a load already started.
         long detailDealId = this.dealId;
         long detailCityId = this.cityId;
         // patchable deal detail request of the service factory
         rx.Observable dealDetailObservable = PatchProxy.isSupport(new Object[]{new Long(detailDealId), new Long(detailCityId)}, (Object)null, GroupDealDetailServiceFactory.changeQuickRedirect, true, "2fa4fb62a6f970b3f5fed94e1c63504d", 4611686018427387904L, new Class[]{long.class, long.class}, rx.Observable.class)?(rx.Observable)PatchProxy.accessDispatch(new Object[]{new Long(detailDealId), new Long(detailCityId)}, (Object)null, GroupDealDetailServiceFactory.changeQuickRedirect, true, "2fa4fb62a6f970b3f5fed94e1c63504d", new Class[]{long.class, long.class}, rx.Observable.class):GroupDealDetailServiceFactory.getService().getGroupTourDealDetail(detailDealId, detailCityId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new DealDetailParseFunc()).onErrorReturn(new DealDetailErrorFunc());
         // Aggregation needs only dealId; a failure becomes a null aggregation through
         // onAggregationError, and the zip continues.
         rx.Observable aggregationObservable = DealDetailRetrofit.getPackageTourAggregation(this.dealId).onErrorReturn(throwable -> onAggregationError(throwable));
         // The schedule stream below is parsed by ScheduleParseFunc; ScheduleErrorFunc and then
         // onScheduleError both map errors to null, so a failure at either stage yields a null
         // schedule.
         long scheduleDealId = this.dealId;
         long scheduleCityId = this.cityId;
         // patchable schedule request of the service factory
         rx.Observable scheduleObservable = (PatchProxy.isSupport(new Object[]{new Long(scheduleDealId), new Long(scheduleCityId)}, (Object)null, GroupDealDetailServiceFactory.changeQuickRedirect, true, "d296b82ec7fe90e91b10dd4286c92a4d", 4611686018427387904L, new Class[]{long.class, long.class}, rx.Observable.class)?(rx.Observable)PatchProxy.accessDispatch(new Object[]{new Long(scheduleDealId), new Long(scheduleCityId)}, (Object)null, GroupDealDetailServiceFactory.changeQuickRedirect, true, "d296b82ec7fe90e91b10dd4286c92a4d", new Class[]{long.class, long.class}, rx.Observable.class):GroupDealDetailServiceFactory.getService().getGroupTourSchedule(scheduleDealId, scheduleCityId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new ScheduleParseFunc()).onErrorReturn(new ScheduleErrorFunc())).onErrorReturn(throwable -> onScheduleError((Throwable)throwable));
         // holidays of this year and the next, keyed by date
         rx.Observable holidayObservable = rx.Observable.just(Long.valueOf(com.meituan.android.time.ServerTime.currentTimeMillis())).map(time -> getYear(time)).flatMap(year -> loadHolidays(year)).observeOn(rx.schedulers.Schedulers.computation()).flatMap(holidays -> rx.Observable.from((Iterable<HolidayBean.Holiday>)holidays)).filter(holiday -> isNotNull((HolidayBean.Holiday)holiday)).reduce(new HashMap(), (map, holiday) -> putHoliday((HashMap)map, (HolidayBean.Holiday)holiday)).onErrorReturn(throwable -> onHolidayError((Throwable)throwable));
         // The holiday stream above turns server time into a year, fetches years Y and Y+1,
         // flattens them on the computation scheduler, drops nulls and reduces them into a HashMap
         // keyed by date. An empty fetch gives the empty seed map; an error gives null. The seed
         // map is created when loadData builds the chain, so each load starts with a fresh one.
         // zip needs one item from each of the six sources, in argument order, to build a
         // DealDetailState. If any source completes without emitting, zip completes without a
         // state and setData is not called.
         this.subscription = rx.Observable.zip(dealDetailObservable, aggregationObservable, scheduleObservable, holidayObservable, DetailQaApi.getQaData(101, this.dealId).onErrorReturn(throwable -> onQaError(throwable)), TripPackageDealDetailFetcher.fetchRanking(this.dealId).onErrorReturn(throwable -> onRankingError(throwable)), (dealDetail, aggregation, schedule, holidays, qaData, ranking) -> new DealDetailState((GroupTourDealDetailBean)dealDetail, (GroupTourAggregationBean)aggregation, (GroupTourScheduleBean)schedule, (HashMap<String, HolidayBean.Holiday>)holidays, qaData, ranking)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(state -> onLoadSuccess(this, (DealDetailState)state), throwable -> onLoadError(this, (Throwable)throwable));
      }

   }

   /**
    * Fallback for the aggregation request: ignores the throwable and returns null, so the state's
    * aggregation field is null after a failure.
    */
   public static GroupTourAggregationBean onAggregationError(Throwable throwable) {
      Object result;
      if (PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "9f569de260c0035b3360e76173b8a4ad", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourAggregationBean.class)) {
         result = (GroupTourAggregationBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "9f569de260c0035b3360e76173b8a4ad", new Class[]{Throwable.class}, GroupTourAggregationBean.class);
      } else {
         result = null;
      }

      return (GroupTourAggregationBean)result;
   }

   /**
    * Second fallback on the schedule stream, after ScheduleErrorFunc; it also returns null, so the
    * schedule field is null whichever stage fails.
    */
   public static GroupTourScheduleBean onScheduleError(Throwable throwable) {
      Object result;
      if (PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "1b04608a5f26957ba7d165e5e9dd1539", 4611686018427387904L, new Class[]{Throwable.class}, GroupTourScheduleBean.class)) {
         result = (GroupTourScheduleBean)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "1b04608a5f26957ba7d165e5e9dd1539", new Class[]{Throwable.class}, GroupTourScheduleBean.class);
      } else {
         result = null;
      }

      return (GroupTourScheduleBean)result;
   }

   /**
    * Converts epoch millis to a calendar year in DateUtils.chinaTimeZone, not the device zone. The
    * time zone decides the year near the turn of the year.
    */
   public static Integer getYear(Long time) {
      Integer year;
      if (PatchProxy.isSupport(new Object[]{time}, (Object)null, changeQuickRedirect, true, "63c843058cd1878e4d3eb8957d07e14f", 4611686018427387904L, new Class[]{Long.class}, Integer.class)) {
         year = (Integer)PatchProxy.accessDispatch(new Object[]{time}, (Object)null, changeQuickRedirect, true, "63c843058cd1878e4d3eb8957d07e14f", new Class[]{Long.class}, Integer.class);
      } else {
         Calendar calendar = Calendar.getInstance(DateUtils.chinaTimeZone);
         calendar.setTimeInMillis(time);
         year = calendar.get(Calendar.YEAR);
      }

      return year;
   }

   /**
    * Requests holidays for the given year and the following one, passing 3 as the first argument
    * to HolidayFetcher.fetchHolidays; year Y sends the list [Y, Y+1]. year must not be null,
    * because intValue is called on it.
    */
   public static rx.Observable loadHolidays(Integer year) {
      return PatchProxy.isSupport(new Object[]{year}, (Object)null, changeQuickRedirect, true, "1721fdb6070ef7c566a6a6de0cb97d98", 4611686018427387904L, new Class[]{Integer.class}, rx.Observable.class)?(rx.Observable)PatchProxy.accessDispatch(new Object[]{year}, (Object)null, changeQuickRedirect, true, "1721fdb6070ef7c566a6a6de0cb97d98", new Class[]{Integer.class}, rx.Observable.class):HolidayFetcher.fetchHolidays(3, Arrays.asList(new Integer[]{year, Integer.valueOf(year.intValue() + 1)}));
   }

   /**
    * Filter predicate that keeps only non-null holidays, so putHoliday can read holiday.date
    * without a null check.
    */
   public static Boolean isNotNull(HolidayBean.Holiday holiday) {
      return PatchProxy.isSupport(new Object[]{holiday}, (Object)null, changeQuickRedirect, true, "27ca52f2a8a7adf40a0bc22329dc2d7a", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class)?(Boolean)PatchProxy.accessDispatch(new Object[]{holiday}, (Object)null, changeQuickRedirect, true, "27ca52f2a8a7adf40a0bc22329dc2d7a", new Class[]{HolidayBean.Holiday.class}, Boolean.class):Boolean.valueOf(holiday != null);
   }

   /**
    * Reduce step that puts the holiday under its date and returns the same map it was given, so
    * one accumulator is mutated across the whole stream. A later holiday with the same date
    * replaces the earlier one.
    */
   public static HashMap putHoliday(HashMap map, HolidayBean.Holiday holiday) {
      HashMap result;
      if (PatchProxy.isSupport(new Object[]{map, holiday}, (Object)null, changeQuickRedirect, true, "e7c02b4f1dd830689fc06fd7690370d7", 4611686018427387904L, new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class)) {
         result = (HashMap)PatchProxy.accessDispatch(new Object[]{map, holiday}, (Object)null, changeQuickRedirect, true, "e7c02b4f1dd830689fc06fd7690370d7", new Class[]{HashMap.class, HolidayBean.Holiday.class}, HashMap.class);
      } else {
         map.put(holiday.date, holiday);
         result = map;
      }

      return result;
   }

   /**
    * Fallback for the whole holiday chain: a failure anywhere from fetching to reducing yields a
    * null map, not an empty one.
    */
   public static HashMap onHolidayError(Throwable throwable) {
      return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "c9e3c021d78388f92584d1bfe1ceb2da", 4611686018427387904L, new Class[]{Throwable.class}, HashMap.class)?(HashMap)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "c9e3c021d78388f92584d1bfe1ceb2da", new Class[]{Throwable.class}, HashMap.class):null;
   }

   /**
    * Returns null for a failed Q&A request, which leaves qaData null in the state.
    */
   public static DetailQaResponse.DetailQaData onQaError(Throwable throwable) {
      return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "2a73085c55d8ed143b85a40cc687d8a5", 4611686018427387904L, new Class[]{Throwable.class}, DetailQaResponse.DetailQaData.class)?(DetailQaResponse.DetailQaData)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "2a73085c55d8ed143b85a40cc687d8a5", new Class[]{Throwable.class}, DetailQaResponse.DetailQaData.class):null;
   }

   /**
    * Returns null for a failed ranking request, which leaves ranking null in the state.
    */
   public static Ranking onRankingError(Throwable throwable) {
      return PatchProxy.isSupport(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "f6962bed0a44d9950f46bcba44702df5", 4611686018427387904L, new Class[]{Throwable.class}, Ranking.class)?(Ranking)PatchProxy.accessDispatch(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, "f6962bed0a44d9950f46bcba44702df5", new Class[]{Throwable.class}, Ranking.class):null;
   }

   /**
    * Static, so it takes the model as a parameter; the subscribe lambda in loadData passes this
    * together with the zipped state.
    */
   public static void onLoadSuccess(GroupTourDealDetailModel model, DealDetailState state) {
      if (PatchProxy.isSupport(new Object[]{model, state}, (Object)null, changeQuickRedirect, true, "2e35f2fcf4b45e6cf78f94c2849b54cc", 4611686018427387904L, new Class[]{GroupTourDealDetailModel.class, DealDetailState.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{model, state}, (Object)null, changeQuickRedirect, true, "2e35f2fcf4b45e6cf78f94c2849b54cc", new Class[]{GroupTourDealDetailModel.class, DealDetailState.class}, Void.TYPE);
      } else {
         model.setData(state);
      }
   }

   /**
    * Logs the throwable's message at debug level under the class's simple name, then publishes
    * DealDetailState(true), which has error set and every data field null.
    */
   public static void onLoadError(GroupTourDealDetailModel model, Throwable throwable) {
      if (PatchProxy.isSupport(new Object[]{model, throwable}, (Object)null, changeQuickRedirect, true, "aafc98040f3de60cf512f91052ad31de", 4611686018427387904L, new Class[]{GroupTourDealDetailModel.class, Throwable.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{model, throwable}, (Object)null, changeQuickRedirect, true, "aafc98040f3de60cf512f91052ad31de", new Class[]{GroupTourDealDetailModel.class, Throwable.class}, Void.TYPE);
      } else {
         LogUtil.d(GroupTourDealDetailModel.class.getSimpleName(), throwable.getMessage());
         model.setData(new DealDetailState(true));
      }
   }

   /**
    * Reads nothing from the bundle and reports false.
    */
   @Override
   public final boolean restoreState(Bundle bundle) {
      return false;
   }

   /**
    * Calls super.destroy first, then unsubscribes the load if it is still active and clears the
    * reference, so this subscription delivers no later result to setData.
    */
   @Override
   public final void destroy() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6a6b240167e3b66e48e3bd2a911bff2", 4611686018427387904L, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6a6b240167e3b66e48e3bd2a911bff2", new Class[0], Void.TYPE);
      } else {
         super.destroy();
         if(this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
         }

      }
   }

   /**
    * Snapshot of one load. It holds either the six zipped results with error false, or an error
    * marker with error true and all data fields null. On success, any data field may still be null
    * where its source fell back.
    */
   public static class DealDetailState {
      public static ChangeQuickRedirect changeQuickRedirect;
      public GroupTourAggregationBean aggregation;
      public GroupTourDealDetailBean dealDetail;
      public boolean error;
      public HashMap<String, HolidayBean.Holiday> holidays;
      public DetailQaResponse.DetailQaData qaData;
      public Ranking ranking;
      public GroupTourScheduleBean schedule;

      public DealDetailState(GroupTourDealDetailBean dealDetail, GroupTourAggregationBean aggregation, GroupTourScheduleBean schedule, HashMap<String, HolidayBean.Holiday> holidays, DetailQaResponse.DetailQaData qaData, Ranking ranking) {
         // Assigned before the PatchProxy check, so error is false on both the dispatched path and
         // the normal path.
         this.error = false;
         if(PatchProxy.isSupport(new Object[]{dealDetail, aggregation, schedule, holidays, qaData, ranking}, this, changeQuickRedirect, false, "f4fd3618e75e56333386fa7651eb357e", 6917529027641081856L, new Class[]{GroupTourDealDetailBean.class, GroupTourAggregationBean.class, GroupTourScheduleBean.class, HashMap.class, DetailQaResponse.DetailQaData.class, Ranking.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealDetail, aggregation, schedule, holidays, qaData, ranking}, this, changeQuickRedirect, false, "f4fd3618e75e56333386fa7651eb357e", new Class[]{GroupTourDealDetailBean.class, GroupTourAggregationBean.class, GroupTourScheduleBean.class, HashMap.class, DetailQaResponse.DetailQaData.class, Ranking.class}, Void.TYPE);
         } else {
            this.dealDetail = dealDetail;
            this.aggregation = aggregation;
            this.schedule = schedule;
            this.holidays = holidays;
            this.qaData = qaData;
            this.ranking = ranking;
         }

      }

      /**
       * Builds the error state: on the normal path error ends up true and every data field stays
       * null.
       */
      public DealDetailState(boolean error) {
         this.error = false;
         if(PatchProxy.isSupport(new Object[]{new Byte((byte)1)}, this, changeQuickRedirect, false, "1ff3df5b834a30df9a565a27126df2c0", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte)1)}, this, changeQuickRedirect, false, "1ff3df5b834a30df9a565a27126df2c0", new Class[]{Boolean.TYPE}, Void.TYPE);
         } else {
            this.error = true;
         }

      }
   }
}
