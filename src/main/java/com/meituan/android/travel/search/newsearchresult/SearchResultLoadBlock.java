/*
 * Loads travel search results for a city and keyword and passes the outcome to notifyData from
 * BaseLoadModel. loadData reads the package-level fields cityId, keyword and locateCityId, so they
 * must hold the wanted values before it is called. It builds an Observable in one of two ways:
 * from a patch dispatch, or from the FREE_TOUR Retrofit service composed with ThreadSwitchFunc
 * around the host's avoidStateLoss transformer. It then subscribes. The same notifyData call
 * receives either a Throwable or a TravelTripSearchResultData.
 */
package com.meituan.android.travel.search.newsearchresult;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.ThreadSwitchFunc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

/**
 * 加载搜索结果.
 *
 */
public final class SearchResultLoadBlock extends BaseLoadModel<Object> {

  /**
   * Given to PatchProxy.isSupport in the constructor and in loadData. When isSupport returns true,
   * the call goes to accessDispatch instead of the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Request parameters, read once at the start of loadData. Later changes do not affect a request
   * that has already been built.
   */
  String cityId;
  String keyword;
  String locateCityId;

  /**
   * tag and ripperBlock go straight to BaseLoadModel. The patch check afterwards has no local body
   * to skip.
   */
  public SearchResultLoadBlock(final String tag, final RipperBlock ripperBlock) {
    super(tag, ripperBlock);
    if (PatchProxy.isSupport(
            new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "86ec4f2e14b22fd671ebe1098e63f03b", 6917529027641081856L,
            new Class[]{String.class, RipperBlock.class}, void.class)) {
      PatchProxy.accessDispatch(
              new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "86ec4f2e14b22fd671ebe1098e63f03b", new Class[]{String.class, RipperBlock.class}, void.class);
    }
  }

  @Override
  public final void loadData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1ffc736634844eddde1b8e680d9e0b", 4611686018427387904L, new Class[]{}, void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1ffc736634844eddde1b8e680d9e0b", new Class[]{}, void.class);
      // A patched loadData replaces everything below, so no request is built or subscribed here.
      return;
    }
    // Copy the fields once so the patched path and the Retrofit path get the same cityId, keyword
    // and locateCityId.
    String cityId = this.cityId;
    // The two paths take these in different orders: the patch gets cityId, keyword, locateCityId,
    // while getTravelNewSearchResult gets cityId, locateCityId, keyword.
    String keyword = this.keyword;
    String locateCityId = this.locateCityId;
    // Both paths use this transformer: the patch receives it as an argument, and the Retrofit path
    // wraps it in ThreadSwitchFunc before composing.
    Observable.Transformer transformer = host.avoidStateLoss();
    // 构建搜索请求，可被Robust补丁替换
    Observable observable = PatchProxy.isSupport(new Object[]{cityId, keyword, locateCityId, transformer}, null,
            TravelTripSearchResultRetrofit.changeQuickRedirect, true, "779e8268d154376b074a5db4c71da0b2", 4611686018427387904L,
            new Class[]{String.class, String.class, String.class, Observable.Transformer.class}, Observable.class)
            ? (Observable) PatchProxy.accessDispatch(new Object[]{cityId, keyword, locateCityId, transformer}, null,
            TravelTripSearchResultRetrofit.changeQuickRedirect, true, "779e8268d154376b074a5db4c71da0b2",
            new Class[]{String.class, String.class, String.class, Observable.Transformer.class}, Observable.class)
            : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.FREE_TOUR)
            .create(TravelTripSearchResultRetrofit.ITravelNewSearchResultRetrofit.class)
            .getTravelNewSearchResult(cityId, locateCityId, keyword).compose(new ThreadSwitchFunc(transformer));
    // Both outcomes go through notifyData, as either the Throwable or the result. onCompleted adds
    // nothing, so a stream that ends without onNext delivers nothing.
    observable.subscribe(new Subscriber<TravelTripSearchResultData>() {
      // Separate from the outer class's field, so onError and onNext are patched independently of
      // loadData.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void onCompleted() {
      }

      @Override
      public final void onError(final Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "50de3fc5aa06374c767ede14aa0efbf8", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "50de3fc5aa06374c767ede14aa0efbf8", new Class[]{Throwable.class}, void.class);
          return;
        }
        // The Throwable is forwarded unchanged. The type of the notifyData argument is what
        // separates failure from success.
        SearchResultLoadBlock.this.notifyData(e);
      }

      @Override
      public final void onNext(final TravelTripSearchResultData t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "b031fd5e4fe172f796b22b56170152b8", 4611686018427387904L, new Class[]{TravelTripSearchResultData.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "b031fd5e4fe172f796b22b56170152b8", new Class[]{TravelTripSearchResultData.class}, void.class);
          return;
        }
        // SearchResultLoadBlock.this is needed because inside the anonymous Subscriber, this
        // refers to the Subscriber itself.
        SearchResultLoadBlock.this.notifyData(t);
      }
    });
  }
}
