/*
 * Shows the outcome of a group-tour payment for one order and lets the user either repay it or
 * open its detail page. newInstance stores the order id and source as arguments, and onCreate
 * reads them back. onActivityCreated calls refresh, which restarts loader 0, and onLoadFinished
 * then spreads the result over the status, brief and summary views that onViewCreated bound. The
 * action button's Boolean tag carries the repay decision from onLoadFinished to onClick. Repaying
 * runs RepayOrderInfoTask, which shows and hides the fragment's progress dialog and may replace
 * orderId, so the next refresh loads that order.
 */
package com.meituan.android.travel.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.PriceUtils;
import com.meituan.android.singleton.FingerprintManagerSingleton;
import com.meituan.android.singleton.UserCenterSingleton;
import com.meituan.android.singleton.UuidProviderSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.OrderInfoRequest;
import com.meituan.android.travel.model.request.GroupTourOrderInfoResponseData;
import com.meituan.android.travel.model.request.GroupTourPayResultRequestData;
import com.meituan.android.travel.model.request.GroupTourPayResultRequestFactory;
import com.meituan.android.travel.model.request.TravelGroupTourGetOrderRequest;
import com.meituan.android.travel.order.MtpGtyOrderDetailActivity;
import com.meituan.android.travel.travel.RequestTask;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseDetailFragment;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;

import java.util.List;

/**
 * Acts as its own loader callback for the pay-result data and as the click listener for the action
 * button. Every method here first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect; if one is, that replacement runs and the method's own body is skipped.
 */
public class GroupTourPayResultFragment extends BaseDetailFragment implements LoaderManager.LoaderCallbacks<GroupTourPayResultRequestData>, View.OnClickListener {

    /**
     * Static hook passed to each PatchProxy.isSupport and accessDispatch call in this class,
     * including the nested task's calls through its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Service singletons taken in the constructor; onClick uses them to fill the user id, uuid and
     * fingerprint of the repay lookup.
     */
    private UserCenter passportService;
    private com.meituan.android.base.common.util.net.UuidProvider uuidProvider;
    private com.meituan.android.common.fingerprint.FingerprintManager fingerprintManager;
    /**
     * Created in onCreate rather than the constructor because the factory needs a Context; it
     * supplies the city id of the repay lookup.
     */
    private GeoLocator geoLocator;

    /**
     * Id of the order on screen, read from arguments in onCreate and used by onCreateLoader and
     * both button actions; RepayOrderInfoTask may overwrite it with the id returned by its lookup.
     */
    private long orderId;
    private String source;

    /**
     * View fields stay null until onViewCreated binds them, and onLoadFinished writes to them, so
     * results must arrive after the view exists.
     */
    private TextView statusText;
    private TextView noteText;
    private ImageView statusIcon;
    private Button actionButton;

    private TextView briefTitle;
    private TextView briefTips;
    private TextView promiseView1;
    private TextView promiseView2;
    private TextView promiseView3;

    private TextView totalPriceText;
    private TextView adultCountText;
    private TextView childCountText;
    /**
     * Container row for the child count, hidden as a whole when there are no children.
     */
    private View childCountItem;
    private TextView roomCountText;
    private TextView travelDateText;
    private TextView providerText;

    public GroupTourPayResultFragment() {
        // When a patch is registered, the whole constructor body is replaced, so the three service
        // fields below are not assigned here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc0b4d7ae9099698a73089ce705a0014", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc0b4d7ae9099698a73089ce705a0014", new Class[0], Void.TYPE);
            return;
        }
        this.passportService = UserCenterSingleton.getInstance();
        this.uuidProvider = UuidProviderSingleton.getInstance();
        this.fingerprintManager = FingerprintManagerSingleton.getInstance();
    }

    /**
     * Static accessors let RepayOrderInfoTask reach the fragment's private field and its
     * progress-dialog methods; setOrderId returns the id it stored.
     */
    public static long setOrderId(GroupTourPayResultFragment fragment, long orderId) {
        fragment.orderId = orderId;
        return orderId;
    }

    public static void hideProgress(GroupTourPayResultFragment fragment) {
        fragment.hideProgressDialog();
    }

    public static void showProgress(GroupTourPayResultFragment fragment, int messageRes) {
        fragment.showProgressDialog(messageRes);
    }

    /**
     * Fills all three screen sections from one response and then sets state 1; any failure sets
     * state 3 instead and leaves the views untouched. Each section is built in its own
     * PatchProxy-guarded block, so a patch can replace one section without the others.
     */
    public void onLoadFinished(Loader<GroupTourPayResultRequestData> loader, GroupTourPayResultRequestData data) {
        GroupTourPayResultRequestData groupTourPayResultRequestData = data;
        if (PatchProxy.isSupport(new Object[]{loader, groupTourPayResultRequestData}, this, changeQuickRedirect, false, "c3d4a628511f46cca96bea27545edfda", 4611686018427387904L, new Class[]{Loader.class, GroupTourPayResultRequestData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loader, groupTourPayResultRequestData}, this, changeQuickRedirect, false, "c3d4a628511f46cca96bea27545edfda", new Class[]{Loader.class, GroupTourPayResultRequestData.class}, Void.TYPE);
        } else if (!(loader instanceof RequestLoader)) {
            setState(3);
        } else if (((RequestLoader) loader).getException() == null && groupTourPayResultRequestData != null) {
            int result = groupTourPayResultRequestData.result;
            String note = groupTourPayResultRequestData.note;
            if (PatchProxy.isSupport(new Object[]{new Integer(result), note}, this, changeQuickRedirect, false, "22ad9ee74e2e3b6aa049abe33d9406bf", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(result), note}, this, changeQuickRedirect, false, "22ad9ee74e2e3b6aa049abe33d9406bf", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                TextView textView = this.statusText;
                String status;
                if (PatchProxy.isSupport(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "22f686c227ee6e5820d7f6dd2f311b35", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                    status = (String) PatchProxy.accessDispatch(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "22f686c227ee6e5820d7f6dd2f311b35", new Class[]{Integer.TYPE}, String.class);
                } else {
                    // Besides 0, only 3 and 4 have their own strings; 1, 2, 64 and any unlisted
                    // code share the failure text, so a result of 7 reads the same as a result of
                    // 1.
                    switch (result) {
                        case 0:
                            status = getString(R.string.trip_travel__group_tour_pay_suc);
                            break;
                        case 1:
                            status = getString(R.string.trip_travel__group_tour_pay_fail);
                            break;
                        case 2:
                            status = getString(R.string.trip_travel__group_tour_pay_fail);
                            break;
                        case 3:
                            status = getString(R.string.trip_travel__group_tour_paying);
                            break;
                        case 4:
                            status = getString(R.string.trip_travel__group_tour_to_confirmed);
                            break;
                        case 64:
                            status = getString(R.string.trip_travel__group_tour_pay_fail);
                            break;
                        default:
                            status = getString(R.string.trip_travel__group_tour_pay_fail);
                            break;
                    }
                }
                textView.setText(status);
                ImageView imageView = this.statusIcon;
                int iconRes;
                if (PatchProxy.isSupport(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "9e0eb29369b2af2a783a77cefaeffbe5", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                    iconRes = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(result)}, this, changeQuickRedirect, false, "9e0eb29369b2af2a783a77cefaeffbe5", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                } else {
                    // The success icon goes with 0, 3 and 4, the codes that get non-failure text
                    // above; every other code gets the fail icon.
                    iconRes = (result == 0 || result == 4 || result == 3) ? R.drawable.trip_travel__ic_ok : R.drawable.trip_travel__ic_fail;
                }
                imageView.setImageResource(iconRes);
                this.noteText.setText(note);
                // Repay is offered only for result 1. Results 2 and 64 show the failure text and
                // icon, but their button still opens the order detail.
                boolean repay = result == 1;
                if (repay) {
                    this.actionButton.setText(R.string.trip_travel__repay_order);
                    this.actionButton.setBackgroundResource(R.drawable.trip_travel__bg_cornered_orange);
                } else {
                    this.actionButton.setText(R.string.trip_travel__check_order);
                    this.actionButton.setBackgroundResource(R.drawable.trip_travel__bg_solid_cornered_green);
                }
                // onClick reads the tag to choose between repaying and opening the order detail
                this.actionButton.setTag(Boolean.valueOf(repay));
                this.actionButton.setOnClickListener(this);
            }
            // The brief section reuses note, so noteText and briefTips show the same text.
            String title = groupTourPayResultRequestData.title;
            String briefNote = groupTourPayResultRequestData.note;
            List<String> promises = groupTourPayResultRequestData.promises;
            if (PatchProxy.isSupport(new Object[]{title, briefNote, promises}, this, changeQuickRedirect, false, "8538b56e108c98d0ceaed43a22b82a94", 4611686018427387904L, new Class[]{String.class, String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, briefNote, promises}, this, changeQuickRedirect, false, "8538b56e108c98d0ceaed43a22b82a94", new Class[]{String.class, String.class, List.class}, Void.TYPE);
            } else {
                this.briefTitle.setText(title);
                this.briefTips.setText(briefNote);
                // All three are hidden first, so a reload with fewer promises clears stale ones.
                // GONE also frees their space.
                this.promiseView1.setVisibility(View.GONE);
                this.promiseView2.setVisibility(View.GONE);
                this.promiseView3.setVisibility(View.GONE);
                // Only the first three promises are shown. A list of five fills views 1 to 3 and
                // drops the last two, a list of two leaves promiseView3 hidden, and an empty list
                // leaves all three hidden.
                if (!CollectionUtils.isEmpty(promises)) {
                    if (promises.size() > 0) {
                        this.promiseView1.setText(promises.get(0));
                        this.promiseView1.setVisibility(View.VISIBLE);
                    }
                    if (promises.size() > 1) {
                        this.promiseView2.setText(promises.get(1));
                        this.promiseView2.setVisibility(View.VISIBLE);
                    }
                    if (promises.size() > 2) {
                        this.promiseView3.setText(promises.get(2));
                        this.promiseView3.setVisibility(View.VISIBLE);
                    }
                }
            }
            double totalPrice = groupTourPayResultRequestData.totalPrice;
            int adultQuantity = groupTourPayResultRequestData.adultQuantity;
            int childQuantity = groupTourPayResultRequestData.childQuantity;
            int roomCount = groupTourPayResultRequestData.roomCount;
            String travelDate = groupTourPayResultRequestData.travelDate;
            String supplier = groupTourPayResultRequestData.supplier;
            if (PatchProxy.isSupport(new Object[]{new Double(totalPrice), new Integer(adultQuantity), new Integer(childQuantity), new Integer(roomCount), travelDate, supplier}, this, changeQuickRedirect, false, "648ecfc5698991bb9cc7cb31dd7d7112", 4611686018427387904L, new Class[]{Double.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(totalPrice), new Integer(adultQuantity), new Integer(childQuantity), new Integer(roomCount), travelDate, supplier}, this, changeQuickRedirect, false, "648ecfc5698991bb9cc7cb31dd7d7112", new Class[]{Double.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE);
            } else {
                // The stored price is divided by 100 before formatting, so 12345 is shown as
                // 123.45 in the price format string.
                this.totalPriceText.setText(getString(R.string.trip_travel__price_format, new Object[]{PriceUtils.formatPrice(totalPrice / 100.0d)}));
                this.adultCountText.setText(getString(R.string.trip_travel__people_format, new Object[]{String.valueOf(adultQuantity)}));
                // A child count of zero or less hides the whole row rather than showing zero
                // people.
                if (childQuantity > 0) {
                    this.childCountText.setText(getString(R.string.trip_travel__people_format, new Object[]{String.valueOf(childQuantity)}));
                    this.childCountItem.setVisibility(View.VISIBLE);
                } else {
                    this.childCountItem.setVisibility(View.GONE);
                }
                this.roomCountText.setText(getString(R.string.trip_travel__room_type_format, new Object[]{String.valueOf(roomCount)}));
                this.travelDateText.setText(travelDate);
                this.providerText.setText(supplier);
            }
            // State 1 is set only after all three sections have been filled.
            setState(1);
        } else {
            setState(3);
        }
    }

    /**
     * Stores orderId and source under the keys onCreate reads back. onCreate reads the arguments
     * without a null check, so the fragment is meant to be created through this factory.
     */
    public static GroupTourPayResultFragment newInstance(long orderId, String source) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), source}, null, changeQuickRedirect, true, "1407cf5a04bbf11a6d269a45329d1478", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, GroupTourPayResultFragment.class)) {
            return (GroupTourPayResultFragment) PatchProxy.accessDispatch(new Object[]{new Long(orderId), source}, null, changeQuickRedirect, true, "1407cf5a04bbf11a6d269a45329d1478", new Class[]{Long.TYPE, String.class}, GroupTourPayResultFragment.class);
        }
        GroupTourPayResultFragment fragment = new GroupTourPayResultFragment();
        Bundle args = new Bundle();
        args.putLong("orderId", orderId);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "045f1ce127849364d8def1e63666751b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "045f1ce127849364d8def1e63666751b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.geoLocator = GeoLocatorFactory.create(getContext());
        // A missing orderId key reads as 0; a missing source falls back to an empty string.
        this.orderId = args.getLong("orderId");
        this.source = args.getString("source", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dae9b16a156ec2d6fb3478e7e0215259", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dae9b16a156ec2d6fb3478e7e0215259", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onViewCreated has bound the views that onLoadFinished writes
        // to.
        refresh();
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b02b5030be40c7e52f0a4f57657b778c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b02b5030be40c7e52f0a4f57657b778c", new Class[0], Void.TYPE);
            return;
        }
        super.refresh();
        // restartLoader discards any earlier loader with id 0, so each refresh sends a new request
        // instead of redelivering the last result.
        getLoaderManager().restartLoader(0, null, this);
    }

    public View createContentView() {
        View view;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6116d0c7f2badc31d67a3995ece087ce", 4611686018427387904L, new Class[0], View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6116d0c7f2badc31d67a3995ece087ce", new Class[0], View.class);
        } else {
            // The layout is inflated without a parent and wrapped in a ScrollView that fills the
            // space, so long content scrolls; the ScrollView becomes the content view.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_group_tour_pay_result, null);
            ScrollView scrollView = new ScrollView(getActivity());
            scrollView.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = scrollView;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b18dfa5dd95ed1200816c278782b2f00", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b18dfa5dd95ed1200816c278782b2f00", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Binds every view that onLoadFinished touches; an id missing from the layout would leave
        // its field null.
        this.statusText = (TextView) view.findViewById(R.id.status);
        this.noteText = (TextView) view.findViewById(R.id.note);
        this.statusIcon = (ImageView) view.findViewById(R.id.deal_status_icon);
        this.actionButton = (Button) view.findViewById(R.id.actionButton);
        this.briefTitle = (TextView) view.findViewById(R.id.brief_title);
        this.briefTips = (TextView) view.findViewById(R.id.brief_tips);
        this.promiseView1 = (TextView) view.findViewById(R.id.promise1);
        this.promiseView2 = (TextView) view.findViewById(R.id.promise2);
        this.promiseView3 = (TextView) view.findViewById(R.id.promise3);
        this.totalPriceText = (TextView) view.findViewById(R.id.total_price);
        this.adultCountText = (TextView) view.findViewById(R.id.adult_count);
        this.childCountText = (TextView) view.findViewById(R.id.child_count);
        this.childCountItem = view.findViewById(R.id.child_count_item);
        this.roomCountText = (TextView) view.findViewById(R.id.room_count);
        this.travelDateText = (TextView) view.findViewById(R.id.travel_date);
        this.providerText = (TextView) view.findViewById(R.id.provider);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "55a1d9a4255367fc8ed8bf17935196a1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "55a1d9a4255367fc8ed8bf17935196a1", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled, and only a result of -1 (Activity.RESULT_OK) reloads
        // the page; any other result leaves the screen as it was.
        if (11 != requestCode) {
            return;
        }
        if (-1 == resultCode) {
            refresh();
        }
    }

    /**
     * Nothing from the loader is kept apart from text already copied into the views, so there is
     * nothing to release.
     */
    public void onLoaderReset(Loader<GroupTourPayResultRequestData> loader) {
    }

    public Loader<GroupTourPayResultRequestData> onCreateLoader(int id, Bundle args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "97cd754032ed1091dd10fabbb92e46b2", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, "97cd754032ed1091dd10fabbb92e46b2", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        }
        // State 0 is set whenever a new loader is built, before any result arrives. The request
        // uses orderId as it is at this moment, so an id replaced by the repay task takes effect
        // on the next refresh.
        setState(0);
        return new RequestLoader(getActivity(), GroupTourPayResultRequestFactory.create(this.orderId), Request.Origin.NET);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "09f89640594f1cc8f4d938ec18b0ca56", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "09f89640594f1cc8f4d938ec18b0ca56", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.actionButton) {
            // The tag set in onLoadFinished decides the action: true starts the repay lookup,
            // false opens the order detail.
            if ((Boolean) v.getTag()) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ecf668d97d54535fef052c71f3db862", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ecf668d97d54535fef052c71f3db862", new Class[0], Void.TYPE);
                } else {
                    // Gathers the user, order, app version, device, city and fingerprint values
                    // that the order lookup request is built from.
                    TravelGroupTourGetOrderRequest.PostData postData = new TravelGroupTourGetOrderRequest.PostData();
                    postData.userid = this.passportService.getUser().id;
                    postData.orderId = this.orderId;
                    postData.version = BaseConfig.versionName;
                    postData.uuid = this.uuidProvider.getUuid();
                    postData.cityId = CollectionUtils2.getCityId(this.geoLocator);
                    postData.fingerprint = this.fingerprintManager.getFingerprint();
                    postData.stid = BaseConfig.stid;
                    OrderInfoRequest<GroupTourOrderInfoResponseData> request = TravelGroupTourGetOrderRequest.create(postData);
                    // The task runs asynchronously; its callbacks show and hide the progress
                    // dialog and may replace orderId.
                    new RepayOrderInfoTask(this, getActivity(), request).exe(new Void[0]);
                }
            } else {
                // The hosting activity is finished after the detail screen starts, so going back
                // from the detail does not return to this result page.
                MtpGtyOrderDetailActivity.start(getActivity(), this.orderId);
                getActivity().finish();
            }
        }
    }

    /**
     * Async order lookup for repaying. It shows a wait dialog before running and hides it
     * afterwards, and it stores the returned order id on the fragment; each callback does nothing
     * once the activity is no longer alive.
     */
    public static final class RepayOrderInfoTask extends RequestTask<GroupTourOrderInfoResponseData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Strong reference to the owning fragment, reached only through the fragment's static
         * accessors.
         */
        public final GroupTourPayResultFragment fragment;

        public RepayOrderInfoTask(GroupTourPayResultFragment groupTourPayResultFragment, Activity activity, OrderInfoRequest orderInfoRequest) {
            super(activity, orderInfoRequest);
            this.fragment = groupTourPayResultFragment;
        }

        @Override
        public final void onDataLoaded(GroupTourOrderInfoResponseData groupTourOrderInfoResponseData) {
            if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "eb4934921e7417263468272c6110ff5e", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "eb4934921e7417263468272c6110ff5e", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
            } else if (isActivityAlive()) {
                super.onDataLoaded(groupTourOrderInfoResponseData);
                if (groupTourOrderInfoResponseData != null) {
                    // A null response keeps the previous orderId; otherwise the fragment now
                    // points at the id returned by the lookup.
                    GroupTourPayResultFragment.setOrderId(this.fragment, groupTourOrderInfoResponseData.orderId);
                }
            }
        }

        @Override
        public final void onPostExecute(Object obj) {
            GroupTourOrderInfoResponseData groupTourOrderInfoResponseData = (GroupTourOrderInfoResponseData) obj;
            if (PatchProxy.isSupport(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "d1ca7f79d1e5f9673f06d028600c9bda", 4611686018427387904L, new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{groupTourOrderInfoResponseData}, this, changeQuickRedirect, false, "d1ca7f79d1e5f9673f06d028600c9bda", new Class[]{GroupTourOrderInfoResponseData.class}, Void.TYPE);
            } else if (isActivityAlive()) {
                // The dialog is hidden before the base class handles the result, so anything it
                // opens is not covered by the progress dialog.
                GroupTourPayResultFragment.hideProgress(this.fragment);
                super.onPostExecute(groupTourOrderInfoResponseData);
            }
        }

        @Override
        public final void onPreExecute() {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8f870e06783c2d647208d8b5302be59", 4611686018427387904L, new Class[0], Void.TYPE)) {
                // The progress dialog and the base pre-execute step both run only while the
                // activity is alive; otherwise both are skipped.
                if (isActivityAlive()) {
                    GroupTourPayResultFragment.showProgress(this.fragment, R.string.trip_travel__group_tour_buy_order_repay_wait);
                    super.onPreExecute();
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8f870e06783c2d647208d8b5302be59", new Class[0], Void.TYPE);
        }
    }
}
