/*
 * Hosts the deal detail screen. It inflates a layout with a pull-to-refresh scroll view, reads
 * dealId from its arguments, and builds a BlockProvider ripper whose models fetch and share the
 * deal. Loading goes through a child RxLoaderFragment tagged "data": createDataSource registers an
 * RxDataSource with DealLoaderCallbacks, which installs a fresh PublishSubject as dealSubject.
 * DealFetcher and DealSubscriber push the deal or an error into that subject, and onDataLoaded
 * sets the pull state and notifies the OnDealLoadedListener. Lifecycle calls from onStart to
 * onDestroy reach the ripper after the superclass has run. Static accessors let the other classes
 * in this package read dealSubject and ripper.
 */
package com.meituan.android.travel.mpplus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.fragment.TravelBaseRxRefreshFragment;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.mpplus.net.CommentBlockModel;
import com.meituan.android.travel.mpplus.net.MpplusDealEvent;
import com.meituan.android.travel.mpplus.net.MpplusRecommendEvent;
import com.meituan.android.travel.widgets.TravelFpsPullToRefreshScrollView;
import com.meituan.hotel.android.compat.template.base.DataSource;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hotel.android.compat.template.rx.RxDataSource;
import com.meituan.hotel.android.compat.template.rx.RxLoaderCallbacks;
import com.meituan.hotel.android.compat.template.rx.RxLoaderFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class TravelMpplusDealDetailFragment extends TravelBaseRxRefreshFragment<MpplusDeal> implements RipperBlock, TripPullToRefreshScrollView.OnScrollListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null until createObservable runs, and replaced on each later call. DealSubscriber completes it
   * after one deal.
   */
  private rx.subjects.PublishSubject<MpplusDeal> dealSubject;
  /**
   * Stays 0 when there are no arguments or no "dealId" key.
   */
  protected long dealId;
  /**
   * Created in onViewCreated, where any previous instance is destroyed first. It is null before
   * the view exists.
   */
  private BaseRipper ripper;
  private RxLoaderFragment rxLoaderFragment;
  /**
   * Package-private and set from outside. When it is null, scroll events are dropped.
   */
  TripPullToRefreshScrollView.OnScrollChangedListener scrollListener;
  /**
   * Holds the last non-null deal. A later null result does not clear it.
   */
  protected MpplusDeal deal;
  /**
   * Held weakly, so the fragment does not keep the listener reachable. Each use checks both the
   * reference and get() for null.
   */
  WeakReference<TravelMpplusDealDetailFragment.OnDealLoadedListener> listener;

  public TravelMpplusDealDetailFragment() {
    // Android recreates fragments through the public no-argument constructor, so all input comes
    // from the arguments set in newInstance.
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2163b9c586550effc6cbb912620c05bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2163b9c586550effc6cbb912620c05bc", new Class[0], Void.TYPE);
    }
  }

  public final DataSource createDataSource() {
    DataSource dataSource;
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6552de7968f6a989096c97c178deae1d", 4611686018427387904L, new Class[0], DataSource.class)) {
      dataSource = (DataSource)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6552de7968f6a989096c97c178deae1d", new Class[0], DataSource.class);
    } else {
      if(this.rxLoaderFragment == null) {
        // After recreation, the FragmentManager may already hold the child under "data". Reusing
        // it keeps a single loader host.
        RxLoaderFragment restored = (RxLoaderFragment)this.getChildFragmentManager().findFragmentByTag("data");
        this.rxLoaderFragment = restored != null ? restored : new RxLoaderFragment();
      }

      // Adds the child only when none is registered under the tag, so repeated calls do not stack
      // duplicate "data" fragments.
      if(this.getChildFragmentManager().findFragmentByTag("data") == null) {
        this.getChildFragmentManager().beginTransaction().add(this.rxLoaderFragment, "data").commit();
      }

      RxDataSource transformer = new RxDataSource();
      dataSource = transformer;
      // Results come back through the loader callbacks into onDataLoaded.
      transformer.setTransformer(new DealLoaderCallbacks(this));
      transformer.setLoadType(1);
      // The loader is registered under the data source's own loader id.
      this.rxLoaderFragment.addLoader(transformer, transformer.getLoaderId());
    }

    return dataSource;
  }

  public static rx.subjects.PublishSubject getDealSubject(TravelMpplusDealDetailFragment fragment) {
    return fragment.dealSubject;
  }

  /**
   * Assigns the subject and returns it.
   */
  public static rx.subjects.PublishSubject setDealSubject(TravelMpplusDealDetailFragment fragment, rx.subjects.PublishSubject subject) {
    return fragment.dealSubject = subject;
  }

  public static BaseRipper getRipper(TravelMpplusDealDetailFragment fragment) {
    return fragment.ripper;
  }

  /**
   * The outcome depends on the result only. For example, if a first load delivers a deal and a
   * refresh then yields null, the pull state is set to 3 but deal keeps the first value, so
   * isDealMissing stays false.
   */
  public final void onDataLoaded(Object result,Throwable error){
    MpplusDeal curDeal = (MpplusDeal)result;
    if(PatchProxy.isSupport(new Object[]{curDeal, error}, this, changeQuickRedirect, false, "9fb5535f9c09897fbc3ad5ca6673a1b1", 4611686018427387904L, new Class[]{MpplusDeal.class, Throwable.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{curDeal, error}, this, changeQuickRedirect, false, "9fb5535f9c09897fbc3ad5ca6673a1b1", new Class[]{MpplusDeal.class, Throwable.class}, Void.TYPE);
    } else {
      if(curDeal == null) {
        this.setPullState(3);
      } else {
        this.setPullState(1);
        this.deal = curDeal;
        // The listener is notified only for non-null deals, after deal has been updated.
        if(this.listener != null && this.listener.get() != null) {
          this.listener.get().onDealLoaded(curDeal);
        }
      }
    }
  }

  public static TravelMpplusDealDetailFragment newInstance(long dealId) {
    TravelMpplusDealDetailFragment fragment;
    if(PatchProxy.isSupport(new Object[]{new Long(dealId)}, (Object)null, changeQuickRedirect, true, "3a35883f72a196837b77baddce77602d", 4611686018427387904L, new Class[]{Long.TYPE}, TravelMpplusDealDetailFragment.class)) {
      fragment = (TravelMpplusDealDetailFragment)PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, (Object)null, changeQuickRedirect, true, "3a35883f72a196837b77baddce77602d", new Class[]{Long.TYPE}, TravelMpplusDealDetailFragment.class);
    } else {
      Bundle bundle = new Bundle();
      // Stored under "dealId", the key onCreate reads. Arguments are kept when Android recreates
      // the fragment.
      bundle.putLong("dealId", dealId);
      fragment = new TravelMpplusDealDetailFragment();
      fragment.setArguments(bundle);
    }

    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if(PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5c22a50699140bb5693ad18406481031", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5c22a50699140bb5693ad18406481031", new Class[]{View.class, Bundle.class}, Void.TYPE);
    } else {
      if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6ec02c0dfa4357f9680e336ee6cc6d2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c6ec02c0dfa4357f9680e336ee6cc6d2", new Class[]{Bundle.class}, Void.TYPE);
      } else {
        // Both containers must exist in the inflated layout; their ids are the ones
        // BlockProvider.getBlocks matches.
        ViewGroup contentContainer = (ViewGroup)this.getView().findViewById(R.id.linear_content);
        ViewGroup buyBarContainer = (ViewGroup)this.getView().findViewById(R.id.buy_container);
        // When the view is recreated, the old ripper is destroyed before the new one replaces it,
        // so its blocks do not outlive the view.
        if(this.ripper != null) {
          this.ripper.onDestroy();
        }
        this.ripper = new BlockProvider(this, contentContainer, buyBarContainer);
        this.ripper.onCreate(null, savedInstanceState);
        // Registers the deal loader under the MpplusRecommendEvent key, with this fragment as its
        // block, on the new ripper's shared model.
        this.ripper.getBlockHelper().putModel(new DealFetcher(this, Event.getKey(MpplusRecommendEvent.class), this));
        Context context = this.getContext();
        RipperModel modelRegistry = this.ripper.getBlockHelper();
        // onCreate has already set dealId from the arguments, because it runs before
        // onViewCreated.
        long currentDealId = this.dealId;
        if(PatchProxy.isSupport(new Object[]{context, modelRegistry, this, new Long(currentDealId)}, (Object)null, MpplusConstants.changeQuickRedirect, true, "f82a707c682a40a787ea2dfd8e13e33d", 4611686018427387904L, new Class[]{Context.class, RipperModel.class, RipperBlock.class, Long.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{context, modelRegistry, this, new Long(currentDealId)}, (Object)null, MpplusConstants.changeQuickRedirect, true, "f82a707c682a40a787ea2dfd8e13e33d", new Class[]{Context.class, RipperModel.class, RipperBlock.class, Long.TYPE}, Void.TYPE);
        } else {
          // The comment model is registered under the MpplusDealEvent key with the same dealId.
          modelRegistry.putModel(new CommentBlockModel(context, Event.getKey(MpplusDealEvent.class), this, currentDealId));
        }
      }

      // Runs in both branches, after the ripper setup or its redirect.
      super.onViewCreated(view, savedInstanceState);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98946fc48a35f6eb6a5afd29e45ba8b9", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "98946fc48a35f6eb6a5afd29e45ba8b9", new Class[]{Bundle.class}, Void.TYPE);
    } else {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if(args != null) {
        // A missing key gives 0.
        this.dealId = args.getLong("dealId", 0L);
      }

      if(this.dealId <= 0L) {
        ;
      }

    }
  }

  @Override
  public final void fetchData(){
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78591570dc21e9bd9df758f2ac4fff79", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78591570dc21e9bd9df758f2ac4fff79", new Class[0], Void.TYPE);
    } else {
      if(this.listener != null && this.listener.get() != null) {
        this.listener.get();
      }

      super.fetchData();
    }
  }

  @Override
  public void onStart() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "746bd987fa0d3c227aeefb5171b75dc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "746bd987fa0d3c227aeefb5171b75dc5", new Class[0], Void.TYPE);
    } else {
      super.onStart();
      // The ripper is null until onViewCreated has run, so each lifecycle forward checks it.
      if(this.ripper != null) {
        this.ripper.onStart();
      }

    }
  }

  @Override
  public void onResume() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfea5fb58272d3a659bfa2e51db50d57", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfea5fb58272d3a659bfa2e51db50d57", new Class[0], Void.TYPE);
    } else {
      super.onResume();
      if(this.ripper != null) {
        this.ripper.onResume();
      }

    }
  }

  @Override
  public void onPause() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a26e4f1fc967de58d1a06f46842a987", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a26e4f1fc967de58d1a06f46842a987", new Class[0], Void.TYPE);
    } else {
      super.onPause();
      if(this.ripper != null) {
        this.ripper.onPause();
      }

    }
  }

  @Override
  public void onStop() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad6368306bb67cd731bde9898b652d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad6368306bb67cd731bde9898b652d5", new Class[0], Void.TYPE);
    } else {
      super.onStop();
      if(this.ripper != null) {
        this.ripper.onStop();
      }

    }
  }

  @Override
  public void onDestroy() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b0c505d6fc58e8fc36dd5a7607c2c3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b0c505d6fc58e8fc36dd5a7607c2c3d", new Class[0], Void.TYPE);
    } else {
      super.onDestroy();
      // Destroys the current ripper after the superclass. The ripper is null if no view was ever
      // created.
      if(this.ripper != null) {
        this.ripper.onDestroy();
      }

    }
  }

  @Override
  public final void onRefresh(){
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9879dc5e3a40cd94f060fc6acf88131", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9879dc5e3a40cd94f060fc6acf88131", new Class[0], Void.TYPE);
    } else {
      super.onRefresh();
      // With no deal loaded yet, the pull state is reset to 0 before the fetch. If a deal already
      // exists, the state is left as it is.
      if(this.isDealMissing()) {
        this.setPullState(0);
      }

      // Runs after super.onRefresh(), so every refresh starts a new fetch.
      this.fetchData();
    }
  }

  public final boolean isDealMissing(){
    return this.deal == null;
  }

  /**
   * Receives scroll callbacks from pullToRefreshView and relays the state value unchanged.
   */
  public final void onScroll(int scrollState){
    if(PatchProxy.isSupport(new Object[]{new Integer(scrollState)}, this, changeQuickRedirect, false, "cb52dfbf79ba4220a61744775734322e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(scrollState)}, this, changeQuickRedirect, false, "cb52dfbf79ba4220a61744775734322e", new Class[]{Integer.TYPE}, Void.TYPE);
    } else {
      if(this.scrollListener != null) {
        this.scrollListener.onScrollChanged(scrollState);
      }

    }
  }

  @Override
  public final View createHeaderView(){
    // Returning null means the screen has no header view.
    return null;
  }

  @Override
  public final View createContentView(){
    View view = null;
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bd4ee746ad3b8fd59835a16861d316c", 4611686018427387904L, new Class[0], View.class)) {
      view = (View)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bd4ee746ad3b8fd59835a16861d316c", new Class[0], View.class);
    } else {
      // pullToRefreshView is inherited. The fragment registers itself as its scroll
      // listener, and onScroll then relays to scrollListener.
      view = LayoutInflater.from(this.getContext()).inflate(R.layout.trip_travel__mpplus_fragment, (ViewGroup)null);
      pullToRefreshView = (TravelFpsPullToRefreshScrollView)view.findViewById(R.id.pull_to_refresh);
      pullToRefreshView.setOnScrollListener(this);
    }

    return view;
  }

  /**
   * Receives each non-null deal; see onDealLoaded in onDataLoaded.
   */
  public static interface OnDealLoadedListener {
    void onDealLoaded(MpplusDeal deal);
  }

    /**
     * Connects the RxDataSource to the fragment. It supplies a null default, a fresh
     * subject-backed observable per load, and a pass-through transform.
     */
    public static class DealLoaderCallbacks implements RxLoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelMpplusDealDetailFragment fragment;

        public DealLoaderCallbacks(TravelMpplusDealDetailFragment travelMpplusDealDetailFragment) {
            this.fragment = travelMpplusDealDetailFragment;
        }

        /**
         * Null is the default data, so the load starts with no deal.
         */
        public final Object getDefaultData() {
            return null;
        }

        /**
         * Each call stores a new value from rx.subjects.PublishSubject.create() as the fragment's deal subject, which
         * replaces the previous one.
         */
        public final rx.Observable<MpplusDeal> createObservable(Object bundle) {
            if (PatchProxy.isSupport(new Object[]{null}, this, changeQuickRedirect, false, "c1708a936c62b6770f88a909c484b766", 4611686018427387904L, new Class[]{Bundle.class}, rx.Observable.class)) {
                return (rx.Observable) PatchProxy.accessDispatch(new Object[]{null}, this, changeQuickRedirect, false, "c1708a936c62b6770f88a909c484b766", new Class[]{Bundle.class}, rx.Observable.class);
            }
            TravelMpplusDealDetailFragment.setDealSubject(this.fragment, rx.subjects.PublishSubject.create());
            // A PublishSubject delivers only to current subscribers. A deal pushed before this
            // observable is subscribed is not replayed; DealDetailCompleteAction.create(this) runs
            // when the subscription happens.
            return TravelMpplusDealDetailFragment.getDealSubject(this.fragment).asObservable().doOnSubscribe(DealDetailCompleteAction.create(this));
        }

        @Override
        public final void onObservableReady(rx.Observable observable) {
        }

        /**
         * Static helper that writes null under the MpplusRecommendEvent key in the ripper's shared
         * model. The ripper must already exist, that is, onViewCreated must have run.
         */
        public static void postDealEvent(DealLoaderCallbacks callback) {
            if (PatchProxy.isSupport(new Object[]{callback}, null, changeQuickRedirect, true, "4844ace81fbcc88f4f910ed265d78bda", 4611686018427387904L, new Class[]{DealLoaderCallbacks.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callback}, null, changeQuickRedirect, true, "4844ace81fbcc88f4f910ed265d78bda", new Class[]{DealLoaderCallbacks.class}, Void.TYPE);
            } else {
                TravelMpplusDealDetailFragment.getRipper(callback.fragment).getBlockHelper().putValue(Event.getKey(MpplusRecommendEvent.class), null);
            }
        }

        public final Object transform(Object value) {
            // Casts without conversion. Null passes through as null, and any other type throws
            // ClassCastException.
            return (MpplusDeal) value;
        }
    }
}
