/*
 * Hosts the destination search screen, a fragment that hands its view tree and lifecycle to a
 * DestinationSearchRipper and drives a DestinationSearchModel through the ripper's whiteboard. The
 * city and located ids travel from newInstance through the argument bundle into onCreate, which
 * also fetches the passport account. onCreateView builds the ripper, and onViewCreated creates the
 * model, seeds it with those ids and the passport token, registers it, and subscribes to
 * CityHolder events. Each CityHolder replaces the model's keyword and asks the whiteboard to load
 * search box data again. The static nested classes reach the fragment's private state through the
 * two static getters.
 */
package com.meituan.android.travel.destinationsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.meituan.android.hplus.ripper.block.RipperBlock;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.android.travel.destinationsearch.event.CityHolder;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import rx.Observable;
import rx.functions.Action1;

public class DestinationSearchFragment extends TravelBaseRxDetailFragment {
    /**
     * Redirect hook shared by every method of the fragment; when PatchProxy reports a redirect,
     * accessDispatch runs and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreateView; onViewCreated and every lifecycle forward below dereference it, so
     * they rely on the view having been created first.
     */
    private DestinationSearchRipper presenter;
    /**
     * Both ids are read from the arguments in onCreate and stay null when the fragment was created
     * without arguments.
     */
    private String cityId;
    private String locatedId;
    /**
     * Created in onViewCreated; afterwards CitySearchAction changes only its keyword.
     */
    private DestinationSearchModel searchModel;
    /**
     * Fetched in onCreate and read in onViewCreated for its token, an order the fragment lifecycle
     * keeps, since onCreate always precedes onViewCreated.
     */
    public PassportAccount passport;

    /**
     * These static accessors let the static nested classes read private fields through the
     * fragment reference they hold.
     */
    public static DestinationSearchModel getSearchModel(DestinationSearchFragment fragment) {
        return fragment.searchModel;
    }

    public static DestinationSearchRipper getPresenter(DestinationSearchFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stores both ids under the keys "cityId" and "locatedId"; onCreate reads the same keys, so
     * renaming one side alone breaks the hand-off.
     */
    public static DestinationSearchFragment newInstance(String cityId, String locatedId) {
        if (PatchProxy.isSupport(new Object[]{cityId, locatedId}, null, changeQuickRedirect, true, "fae7c8832f9ef79f7d45361fd232e616", 4611686018427387904L, new Class[]{String.class, String.class}, DestinationSearchFragment.class)) {
            return (DestinationSearchFragment) PatchProxy.accessDispatch(new Object[]{cityId, locatedId}, null, changeQuickRedirect, true, "fae7c8832f9ef79f7d45361fd232e616", new Class[]{String.class, String.class}, DestinationSearchFragment.class);
        } else {
            Bundle args = new Bundle();
            args.putString("cityId", cityId);
            args.putString("locatedId", locatedId);
            DestinationSearchFragment fragment = new DestinationSearchFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Android re-creates fragments through the public no-argument constructor, which is why the
     * ids travel in the argument bundle rather than constructor parameters.
     */
    public DestinationSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f233e4291cfa08bdfeb81ec87737e908", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f233e4291cfa08bdfeb81ec87737e908", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3da3e850e4c1920c1e1ed83432c9b1d7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3da3e850e4c1920c1e1ed83432c9b1d7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments is null for a fragment built with the plain constructor, and then both ids
        // keep their null default.
        if (getArguments() != null) {
            cityId = getArguments().getString("cityId");
            locatedId = getArguments().getString("locatedId");
        }
        passport = PassportManager.getAccount(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3dd6f25a8a5b0716f963336d0fb5e017", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "3dd6f25a8a5b0716f963336d0fb5e017", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // The search root container is looked up in the view the base class returns, so that
            // id must exist in it; the ripper holds the context only through a WeakReference.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            presenter = new DestinationSearchRipper(new WeakReference<>(getContext()));
            presenter.onCreate((ViewGroup) view.findViewById(R.id.scenic_map_search_root), savedInstanceState);
            return view;
        }
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8066316435d06de2d60f8f3e76a99fd", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8066316435d06de2d60f8f3e76a99fd", new Class[0], View.class);
        } else {
            // Inflated with a null root and attach set to false, so the XML root's layout
            // parameters are not applied by this call.
            return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__scenic_map_search_fragment, null, false);
        }
    }

    @Override
    public final void enableRefresh(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea1149aae179b1f10aa53772b8063515", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea1149aae179b1f10aa53772b8063515", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The argument is ignored: refresh is always disabled for this screen, whatever value
            // is passed.
            super.enableRefresh(false);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "6767df7e20585fd600dfa9e2d0643135", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "6767df7e20585fd600dfa9e2d0643135", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second redirect point covers the rest of the setup, so a replacement can swap only the
        // model wiring while super.onViewCreated has already run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c5af7882c8c56ae8d3b58c1ea744861", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c5af7882c8c56ae8d3b58c1ea744861", new Class[0], Void.TYPE);
            return;
        }
        // Despite its name, this local is the ripper's whiteboard, which stores models and hands
        // out event observables.
        RipperModel presenter = this.presenter.getWhiteBoard();
        // The model is keyed by the SearchBoxResponse event key; CitySearchAction later requests
        // data with that same key, which is how a city pick reaches this model.
        searchModel = new DestinationSearchModel(Event.getKey(SearchBoxResponse.class), new SearchModelWatcher(this));
        DestinationSearchModel model = searchModel;
        // The passport token is what gets stored as the model's userCity.
        String userCity = passport.getToken(getContext());
        // Seeds the four query fields through its own redirect point on DestinationSearchModel;
        // keyword starts empty until a CityHolder arrives.
        if (PatchProxy.isSupport(new Object[]{locatedId, cityId, "", userCity}, model, DestinationSearchModel.changeQuickRedirect, false, "b435e0f8b4dcfc97a6f2c608b6b3ea95", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{locatedId, cityId, "", userCity}, model, DestinationSearchModel.changeQuickRedirect, false, "b435e0f8b4dcfc97a6f2c608b6b3ea95", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            model.locatedId = locatedId;
            model.cityId = cityId;
            model.keyword = "";
            model.userCity = userCity;
        }
        // The model is registered before the subscription below, so a request triggered by the
        // first CityHolder already finds it on the whiteboard.
        presenter.putModel(searchModel);
        // Passing an error action keeps RxJava 1 from throwing OnErrorNotImplementedException;
        // after an error the stream terminates and later city picks are no longer received.
        presenter.getObservable(Event.getKey(CityHolder.class), CityHolder.class)
                .subscribe(new CitySearchAction(this), new CityErrorIgnorer(this));

    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b134ca49b4666636865f45d4fbe0433", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b134ca49b4666636865f45d4fbe0433", new Class[0], Void.TYPE);
        } else {
            // Each lifecycle callback calls super first and then forwards the same event to the
            // ripper, keeping its blocks in step with the fragment.
            super.onStart();
            this.presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7a5d34b424737c4c2670ac03ab223f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7a5d34b424737c4c2670ac03ab223f6", new Class[0], Void.TYPE);
        } else {
            super.onResume();
            this.presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50ee6cc2699a8eb6e61b75708178affa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50ee6cc2699a8eb6e61b75708178affa", new Class[0], Void.TYPE);
        } else {
            super.onPause();
            this.presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c20323bab294b8d2b981a730b561976b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c20323bab294b8d2b981a730b561976b", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            this.presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af920a7891ac9061d162b9ec513c38f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af920a7891ac9061d162b9ec513c38f8", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            this.presenter.onDestroy();
        }
    }

    /**
     * Given to the model as its watcher; it only lends the fragment's avoidStateLoss transformer
     * so the model's streams can be composed with it.
     */
    public static final class SearchModelWatcher implements RipperBlock {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationSearchFragment fragment;

        public SearchModelWatcher(DestinationSearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final <T> Observable.Transformer<T, T> avoidStateLoss() {
            return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "314235bffe17d4e5b9041dc2642a10c3", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? this.fragment.avoidStateLoss() : (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "314235bffe17d4e5b9041dc2642a10c3", new Class[0], Observable.Transformer.class);
        }
    }

    /**
     * Runs for each CityHolder: it overwrites only the keyword, then reloads the SearchBoxResponse
     * model; a holder with cityId "10" makes the next query (locatedId, cityId, "10", token).
     */
    public static final class CitySearchAction implements Action1<CityHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DestinationSearchFragment fragment;

        public CitySearchAction(DestinationSearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void call(CityHolder cityHolder) {
            if (PatchProxy.isSupport(new Object[]{cityHolder}, this, changeQuickRedirect, false, "c1ef1b16a6f05e0b5c7b75c90a6c400f", 4611686018427387904L, new Class[]{CityHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cityHolder}, this, changeQuickRedirect, false, "c1ef1b16a6f05e0b5c7b75c90a6c400f", new Class[]{CityHolder.class}, Void.TYPE);
                return;
            }
            DestinationSearchFragment.getSearchModel(this.fragment).keyword = cityHolder.cityId;
            DestinationSearchFragment.getPresenter(this.fragment).getWhiteBoard().requestData(Event.getKey(SearchBoxResponse.class));
        }
    }

    /**
     * Swallows every error without logging; its fragment field is never read.
     */
    public static final class CityErrorIgnorer implements Action1<Throwable> {

        public final DestinationSearchFragment fragment;

        public CityErrorIgnorer(DestinationSearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void call(Throwable throwable) {
        }
    }
}
