/*
 * Shows the outcome of paying for a group-tour order. It reads an order id from its arguments and
 * fetches the pay result for the logged-in user over the network. It then fills a scrolling page
 * with a status line, an action button, an order title row and detail rows. The fetch runs on an
 * IO thread and delivers on the main thread, where static bind helpers write into view fields that
 * onViewCreated must already have looked up, then switch the base fragment's state. Taps on the
 * title row and the action button open the URL stored in each view's tag, and the pending request
 * is cancelled in onDestroy. When PatchProxy.isSupport reports a redirect for a call,
 * PatchProxy.accessDispatch handles it and the local body is skipped.
 */
package com.meituan.android.travel.pay;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.grouptour.network.GroupTourOrderApi;
import com.meituan.android.travel.model.request.GroupTourPayResultRequestDataV2;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseDetailFragment;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GroupTourNewPayResultFragment extends BaseDetailFragment implements View.OnClickListener {
    /**
     * Static hook passed to the PatchProxy checks of this class's own methods; the anonymous
     * callbacks in loadData each have a separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handle of the pay-result request, kept so onDestroy can cancel it; each run of loadData that
     * reaches the subscribe call replaces it.
     */
    private Subscription subscription;
    /**
     * Order id read from the arguments in onCreate and sent with the pay-result request.
     */
    private long orderId;
    private TextView statusText;
    private TextView noteText;
    private TextView actionButton;
    private TextView titleText;
    private RelativeLayout orderTitleLayout;
    private TextView totalPriceText;
    private TextView travelDateText;
    private TextView personCountText;
    private TextView roomCountText;
    private TextView contactNameText;
    private TextView contactPhoneText;
    private TextView refundRuleText;
    private LinearLayout totalPriceLayout;
    private LinearLayout travelDateLayout;
    private LinearLayout personCountLayout;
    private LinearLayout roomLayout;
    private LinearLayout contactLayout;
    private LinearLayout contactPhoneLayout;
    private LinearLayout ruleLayout;
    private View dividerView;
    /**
     * Login source; loadData reads the user's id and token from it and skips the request when no
     * user is logged in.
     */
    private UserCenter userCenter;

    public GroupTourNewPayResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6fff2ee2eb47a332dfa6af1f33ffbda", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6fff2ee2eb47a332dfa6af1f33ffbda", new Class[0], Void.TYPE);
        } else {
            // On the local path the user center is looked up at construction, so it is set before
            // any lifecycle callback reaches loadData.
            this.userCenter = UserCenterProvider.getInstance();
        }
    }

    /**
     * Packs the order id and source into the argument bundle under the keys "orderId" and
     * "source". onCreate reads "orderId" back, so the fragment should be created through this
     * method.
     */
    public static GroupTourNewPayResultFragment newInstance(long orderId, String source) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId), source}, null, changeQuickRedirect, true, "1a0288947076c04ef6130aebe0fb163f", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, GroupTourNewPayResultFragment.class)) {
            return (GroupTourNewPayResultFragment) PatchProxy.accessDispatch(new Object[]{new Long(orderId), source}, null, changeQuickRedirect, true, "1a0288947076c04ef6130aebe0fb163f", new Class[]{Long.TYPE, String.class}, GroupTourNewPayResultFragment.class);
        }
        GroupTourNewPayResultFragment fragment = new GroupTourNewPayResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "707f889f6b598152e4ef9f9e6c9fe053", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "707f889f6b598152e4ef9f9e6c9fe053", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so a fragment created without arguments fails
        // here; a bundle without the key yields 0.
        this.orderId = getArguments().getLong("orderId");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e6b581359f8c34b1a55861cb103c9f37", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e6b581359f8c34b1a55861cb103c9f37", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Loading starts here rather than in onCreate because the bind helpers write into the
        // views found in onViewCreated, which the fragment lifecycle runs before this callback.
        loadData();
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2656683264bdf6c92b708abedfddf6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2656683264bdf6c92b708abedfddf6f", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        // A second PatchProxy check covers the request part on its own, so it can be redirected
        // apart from the base call above.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a47ff9f2c682a42e609242ef43a4bb37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a47ff9f2c682a42e609242ef43a4bb37", new Class[0], Void.TYPE);
        } else if (this.userCenter.isLogin()) {
            // Only a logged-in user gets a request; for anyone else the method does nothing after
            // the base call.
            long userId = this.userCenter.getUser().id;
            String token = this.userCenter.getUser().token;
            long orderId = this.orderId;
            Observable observable;
            // The service call is guarded by GroupTourOrderApi's own PatchProxy hook, so a
            // redirect there supplies the Observable in place of the real request.
            if (PatchProxy.isSupport(new Object[]{new Long(userId), token, new Long(orderId)}, null, GroupTourOrderApi.changeQuickRedirect, true, "197744181a23c9064d5c324abb33ad30", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{new Long(userId), token, new Long(orderId)}, null, GroupTourOrderApi.changeQuickRedirect, true, "197744181a23c9064d5c324abb33ad30", new Class[]{Long.TYPE, String.class, Long.TYPE}, Observable.class);
            } else {
                // Headers are built by HeaderMapUtils from the HTTP method and a path. They are
                // sent to the service together with the user id, token and order id.
                Map<String, String> headers = HeaderMapUtils.fetchHeaders("GET", "/meilv/" + String.format("trade/order/pay/result/v2", Long.valueOf(orderId)));
                observable = GroupTourOrderApi.getService().getGroupTourPayResult(userId, token, orderId, headers);
            }
            // The request is subscribed on the IO scheduler and observed on the Android main
            // thread. The network call stays off the UI thread, while both callbacks below may
            // touch views.
            this.subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<GroupTourPayResultRequestDataV2>() {
                // Hook for this callback alone, separate from the fragment's own field.
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(GroupTourPayResultRequestDataV2 result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "6e8c8589bc77e53adb92772fae1ddda6", 4611686018427387904L, new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "6e8c8589bc77e53adb92772fae1ddda6", new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE);
                    } else if (result != null) {
                        // A non-null result fills the status, the title and the details before
                        // state 1 is set, so the page is complete once it is shown.
                        GroupTourNewPayResultFragment.bindStatus(GroupTourNewPayResultFragment.this, result.result, result.title, result.desc, result.orderDetailUrl);
                        GroupTourNewPayResultFragment.bindOrderTitle(GroupTourNewPayResultFragment.this, result);
                        GroupTourNewPayResultFragment.bindDetails(GroupTourNewPayResultFragment.this, result);
                        GroupTourNewPayResultFragment.showContentState(GroupTourNewPayResultFragment.this, 1);
                    } else {
                        // A null body sets state 2 and binds nothing, so the views keep whatever
                        // text they had before.
                        GroupTourNewPayResultFragment.showEmptyState(GroupTourNewPayResultFragment.this, 2);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "af70756defbb5e1bb93bf6e550f5e32c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "af70756defbb5e1bb93bf6e550f5e32c", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (throwable != null) {
                        // A delivered error sets state 3; no view is bound.
                        GroupTourNewPayResultFragment.showErrorState(GroupTourNewPayResultFragment.this, 3);
                    }
                }
            });
        }
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9d38d833b80983b179af17f012406f6", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9d38d833b80983b179af17f012406f6", new Class[0], View.class);
        }
        // The inflated layout is wrapped in a ScrollView so the page can scroll when its rows are
        // taller than the screen.
        ScrollView contentWrapper = new ScrollView(getActivity());
        // The layout is inflated with no root, so
        // these params are the ones applied.
        contentWrapper.addView(LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__fragment_group_tour_pay_result_new, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return contentWrapper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "418a0c73bb061e68e5866b145484629f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "418a0c73bb061e68e5866b145484629f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Every view field used by the bind helpers is looked up here. The fields are null until
        // this runs, so binding must come after it.
        this.statusText = (TextView) view.findViewById(R.id.status);
        this.noteText = (TextView) view.findViewById(R.id.note);
        this.actionButton = (TextView) view.findViewById(R.id.actionClick);
        this.titleText = (TextView) view.findViewById(R.id.title);
        this.orderTitleLayout = (RelativeLayout) view.findViewById(R.id.layout_order_title);
        this.totalPriceText = (TextView) view.findViewById(R.id.total_price);
        this.travelDateText = (TextView) view.findViewById(R.id.travel_date);
        this.personCountText = (TextView) view.findViewById(R.id.person_count);
        this.roomCountText = (TextView) view.findViewById(R.id.room_count);
        this.contactNameText = (TextView) view.findViewById(R.id.travel_contact);
        this.contactPhoneText = (TextView) view.findViewById(R.id.travel_phone);
        this.refundRuleText = (TextView) view.findViewById(R.id.rule);
        this.totalPriceLayout = (LinearLayout) view.findViewById(R.id.layout_total_price);
        this.travelDateLayout = (LinearLayout) view.findViewById(R.id.layout_travel_date);
        this.personCountLayout = (LinearLayout) view.findViewById(R.id.layout_person_count);
        this.roomLayout = (LinearLayout) view.findViewById(R.id.layout_room);
        this.contactLayout = (LinearLayout) view.findViewById(R.id.layout_travel_contact);
        this.contactPhoneLayout = (LinearLayout) view.findViewById(R.id.layout_travel_phone);
        this.ruleLayout = (LinearLayout) view.findViewById(R.id.layout_rule);
        this.dividerView = view.findViewById(R.id.divider);
        // Both clickable views share this fragment as listener; onClick tells them apart by view
        // id.
        this.orderTitleLayout.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1db79efe82796c1d309c1925a4aaf735", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "1db79efe82796c1d309c1925a4aaf735", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled. A result of -1 (Activity.RESULT_OK) refetches the pay
        // result; any other result or request code is ignored.
        switch (requestCode) {
            case 11:
                if (-1 == resultCode) {
                    loadData();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Maps a row's text to a visibility. Null or empty gives 8 (View.GONE) and anything else gives
     * 0 (View.VISIBLE). For example, "" hides the row while "2 adults" shows it.
     */
    private int visibilityOf(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "3bd7e16c67fb514ba8b13b5230fbcc92", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "3bd7e16c67fb514ba8b13b5230fbcc92", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        return TextUtils.isEmpty(text) ? 8 : 0;
    }

    /**
     * Static helper that takes the fragment explicitly and is called from the success callback in
     * loadData. It sets the status and note text, records the redirect URL on the host activity
     * and styles the action button from the status code.
     */
    public static void bindStatus(GroupTourNewPayResultFragment groupTourNewPayResultFragment, int status, String statusDesc, String actionDesc, String redirectUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), statusDesc, actionDesc, redirectUrl}, groupTourNewPayResultFragment, changeQuickRedirect, false, "5be20511e6eb65f5420ebbfb095bbf05", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), statusDesc, actionDesc, redirectUrl}, groupTourNewPayResultFragment, changeQuickRedirect, false, "5be20511e6eb65f5420ebbfb095bbf05", new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        groupTourNewPayResultFragment.statusText.setText(statusDesc);
        groupTourNewPayResultFragment.noteText.setText(actionDesc);
        // The host must be a GroupTourNewPayResultActivity, or the cast fails; the null check only
        // skips the write once the fragment is detached.
        if (groupTourNewPayResultFragment.getActivity() != null) {
            ((GroupTourNewPayResultActivity) groupTourNewPayResultFragment.getActivity()).redirectUrl = redirectUrl;
        }
        // Statuses 0, 3 and 4 offer checking the order; any other status offers buying again.
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, groupTourNewPayResultFragment, changeQuickRedirect, false, "a0e3cb7c8c77b194baa66fe1024ebf1b", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, groupTourNewPayResultFragment, changeQuickRedirect, false, "a0e3cb7c8c77b194baa66fe1024ebf1b", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                : status == 0 || status == 3 || status == 4) {
            // Check-order style also stores redirectUrl in the button's tag, which onClick opens.
            // For example, status 3 shows check order, and a tap views redirectUrl.
            groupTourNewPayResultFragment.actionButton.setText(R.string.trip_travel__new_check_order);
            groupTourNewPayResultFragment.actionButton.setBackgroundResource(R.drawable.trip_travel__group_tour_pay_result_submit_shape);
            groupTourNewPayResultFragment.actionButton.setTag(redirectUrl);
            groupTourNewPayResultFragment.actionButton.setTextColor(Color.WHITE);
            return;
        }
        // Buy-again style leaves the tag untouched. On a first bind the tag is still null, so for
        // status 1 a tap makes onClick go back instead of opening a URL.
        groupTourNewPayResultFragment.actionButton.setText(R.string.trip_travel__rebuy_order);
        groupTourNewPayResultFragment.actionButton.setTextColor(Color.parseColor("#494000"));
        groupTourNewPayResultFragment.actionButton.setBackgroundResource(R.drawable.trip_travel__bg_gourp_tour_pay_result_cornered_orange);
    }

    /**
     * Shows the order title row and its divider only when orderTitle is non-empty; both views are
     * set to the same visibility in either branch.
     */
    public static void bindOrderTitle(GroupTourNewPayResultFragment groupTourNewPayResultFragment, GroupTourPayResultRequestDataV2 data) {
        if (PatchProxy.isSupport(new Object[]{data}, groupTourNewPayResultFragment, changeQuickRedirect, false, "0b26b28e40d5df27312f57dec105f83d", 4611686018427387904L, new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, groupTourNewPayResultFragment, changeQuickRedirect, false, "0b26b28e40d5df27312f57dec105f83d", new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(data.orderTitle)) {
            groupTourNewPayResultFragment.orderTitleLayout.setVisibility(View.GONE);
            groupTourNewPayResultFragment.dividerView.setVisibility(View.GONE);
        } else {
            groupTourNewPayResultFragment.titleText.setText(data.orderTitle);
            // dealUrl becomes the row's tag for onClick, which opens it only when it is non-empty.
            groupTourNewPayResultFragment.orderTitleLayout.setTag(data.dealUrl);
            groupTourNewPayResultFragment.orderTitleLayout.setVisibility(View.VISIBLE);
            groupTourNewPayResultFragment.dividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each detail row gets its text and then a visibility from visibilityOf on the same value, so
     * a row with null or empty text is hidden. For example, a null roomDesc gives empty text and a
     * GONE roomLayout.
     */
    public static void bindDetails(GroupTourNewPayResultFragment groupTourNewPayResultFragment, GroupTourPayResultRequestDataV2 data) {
        if (PatchProxy.isSupport(new Object[]{data}, groupTourNewPayResultFragment, changeQuickRedirect, false, "c6e02d63973ba074b9cf0ac466bc241a", 4611686018427387904L, new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, groupTourNewPayResultFragment, changeQuickRedirect, false, "c6e02d63973ba074b9cf0ac466bc241a", new Class[]{GroupTourPayResultRequestDataV2.class}, Void.TYPE);
            return;
        }
        groupTourNewPayResultFragment.totalPriceText.setText(data.totalPrice);
        groupTourNewPayResultFragment.totalPriceLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.totalPrice));
        groupTourNewPayResultFragment.travelDateText.setText(data.travelDate);
        groupTourNewPayResultFragment.travelDateLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.travelDate));
        groupTourNewPayResultFragment.personCountText.setText(data.quantityDes);
        groupTourNewPayResultFragment.personCountLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.quantityDes));
        groupTourNewPayResultFragment.roomCountText.setText(data.roomDesc);
        groupTourNewPayResultFragment.roomLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.roomDesc));
        groupTourNewPayResultFragment.contactNameText.setText(data.contactName);
        groupTourNewPayResultFragment.contactLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.contactName));
        groupTourNewPayResultFragment.contactPhoneText.setText(data.contactTel);
        groupTourNewPayResultFragment.contactPhoneLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.contactTel));
        groupTourNewPayResultFragment.refundRuleText.setText(data.refundRuleDesc);
        groupTourNewPayResultFragment.ruleLayout.setVisibility(groupTourNewPayResultFragment.visibilityOf(data.refundRuleDesc));
    }

    /**
     * Sets the base fragment's state to 2, the value loadData uses when the response body is null.
     */
    public static void showEmptyState(GroupTourNewPayResultFragment groupTourNewPayResultFragment, int id) {
        groupTourNewPayResultFragment.setState(2);
    }

    /**
     * Sets state 1, used by loadData after all bind helpers have run.
     */
    public static void showContentState(GroupTourNewPayResultFragment groupTourNewPayResultFragment, int id) {
        groupTourNewPayResultFragment.setState(1);
    }

    /**
     * Sets state 3, used by the error callback in loadData.
     */
    public static void showErrorState(GroupTourNewPayResultFragment groupTourNewPayResultFragment, int id) {
        groupTourNewPayResultFragment.setState(3);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d77e337e20c9536844521bd0ae85f770", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d77e337e20c9536844521bd0ae85f770", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both handled views carry their target URL as a String tag, set by bindStatus and
        // bindOrderTitle.
        String url = (String) view.getTag();
        Uri uri;
        if (view.getId() == R.id.actionClick) {
            Intent intent;
            // An empty or null tag on the action button means no URL was bound, so the button acts
            // as back.
            if (TextUtils.isEmpty(url)) {
                getActivity().onBackPressed();
                return;
            }
            // The URL is parsed and rebuilt unchanged, then opened with an ACTION_VIEW intent, so
            // whichever activity handles that URI takes over.
            uri = Uri.parse(url).buildUpon().build();
            intent = new Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        } else if (view.getId() == R.id.layout_order_title && !TextUtils.isEmpty(url)) {
            // The title row opens its deal URL the same way, but a tap does nothing when the tag
            // is empty.
            uri = Uri.parse(url).buildUpon().build();
            Intent orderDetailIntent = new Intent("android.intent.action.VIEW", uri);
            startActivity(orderDetailIntent);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ab978115557e4e1154f8dfd8453fa83", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ab978115557e4e1154f8dfd8453fa83", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Cancelling the request here keeps a late response from binding into the views of a
        // destroyed fragment; the field is then cleared, so a second call finds null.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
