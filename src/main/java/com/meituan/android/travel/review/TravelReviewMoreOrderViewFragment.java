/*
 * Shows up to three of the user's orders as a prompt to review them, and starts the review flow
 * when one is tapped. newInstance packs the orders and title into the arguments, and onCreate
 * reads them back. onCreateView builds one row per order that is found in the local order store,
 * taking the row title from that stored order's deal JSON and the date from the consume time. Each
 * row gets an OrderClickListener: unused orders pass through a confirmation dialog whose confirm
 * button runs ReviewAfterUseConfirmListener, and used orders skip it. Both paths end in
 * startReview, which picks the travel dispatcher or the generic order review intent from the
 * deal's categories.
 */
package com.meituan.android.travel.review;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.GsonHolder;
import com.meituan.android.base.util.OrderUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.DaoSessionSingleton;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.singleton.SharedPreferencesSingleton;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.common.utils.DialogUtils;
import com.sankuai.common.utils.FontSizeUtils;
import com.sankuai.meituan.model.dao.DaoSession;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Order;
import com.sankuai.model.CollectionUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TravelReviewMoreOrderViewFragment extends BaseFragment {
    protected static final Type orderListType = new TypeToken<List<Order>>() {
    }.getType();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only from the arguments in onCreate. It stays null when the fragment has no arguments,
     * and onCreateView then treats it like an empty list.
     */
    protected List<Order> orders;
    private SharedPreferences settings;
    protected com.sankuai.android.spawn.locate.LocationCache locator;
    private DaoSession daoSession;
    /**
     * May be null or empty, in which case the layout's own title text is left unchanged.
     */
    protected String title;

    /**
     * The singletons are fetched at construction, so settings and daoSession are ready before any
     * lifecycle callback runs. When the patch hook takes over this call, the fields keep their
     * default null.
     */
    public TravelReviewMoreOrderViewFragment() {
        // When PatchProxy reports support for a call, the arguments go to accessDispatch and the
        // rest of the body is skipped. The same guard opens most methods in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0d63759fc8a695b278f7ad6f592b777", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0d63759fc8a695b278f7ad6f592b777", new Class[0], Void.TYPE);
            return;
        }
        this.settings = SharedPreferencesSingleton.getInstance("setting");
        this.locator = LocationSingleton.getInstance();
        this.daoSession = DaoSessionSingleton.getInstance();
    }

    /**
     * Static, so it takes the fragment explicitly. The fragment must be attached to an activity,
     * because both branches start their intent through getActivity().
     */
    public static void startReview(TravelReviewMoreOrderViewFragment travelReviewMoreOrderViewFragment, Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, travelReviewMoreOrderViewFragment, changeQuickRedirect, false, "00d7fb3c42fc12fbe76419fdca664862", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, travelReviewMoreOrderViewFragment, changeQuickRedirect, false, "00d7fb3c42fc12fbe76419fdca664862", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // The deal is taken from the order through OrderDealFetcher. Its deal type is mapped to an
        // OrderType, which only the travel branch sends on.
        Deal deal = new OrderDealFetcher(order).getDeal();
        OrderUtils.OrderType orderType = OrderUtils.getOrderType(deal.getDealType());
        // Deals in these categories go through the travel review dispatcher
        if (deal.getCategoryIds() == null || !(deal.getCategoryIds().contains("78") || deal.getCategoryIds().contains("195"))) {
            // A null category list, or one holding neither ID, lands here. Only the order ID is
            // sent, with the generic order review action.
            Intent intent = new Intent("com.meituan.android.intent.action.order_review");
            intent.putExtra("order_id", order.getId());
            travelReviewMoreOrderViewFragment.getActivity().startActivity(intent);
            return;
        }
        // The dispatcher gets the order ID, the deal ID and the mapped order type.
        Intent intent2 = new UriUtils.Builder("travel/order/review/dispatcher").toIntent();
        intent2.putExtra("order_id", order.getId());
        intent2.putExtra("order_deal_id", deal.getId());
        intent2.putExtra("order_type", orderType);
        travelReviewMoreOrderViewFragment.getActivity().startActivity(intent2);
    }

    /**
     * The list must not be null. It is copied into an ArrayList because putSerializable needs a
     * Serializable value and the List interface is not one, so later changes to the caller's list
     * do not reach the fragment. A null title is stored as is.
     */
    public static TravelReviewMoreOrderViewFragment newInstance(List<Order> list, String str) {
        if (PatchProxy.isSupport(new Object[]{list, str}, null, changeQuickRedirect, true, "bc65cd72b96feb39f30da3c1f55453fe", 4611686018427387904L, new Class[]{List.class, String.class}, TravelReviewMoreOrderViewFragment.class)) {
            return (TravelReviewMoreOrderViewFragment) PatchProxy.accessDispatch(new Object[]{list, str}, null, changeQuickRedirect, true, "bc65cd72b96feb39f30da3c1f55453fe", new Class[]{List.class, String.class}, TravelReviewMoreOrderViewFragment.class);
        }
        TravelReviewMoreOrderViewFragment travelReviewMoreOrderViewFragment = new TravelReviewMoreOrderViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putSerializable("orders", new ArrayList(list));
        travelReviewMoreOrderViewFragment.setArguments(bundle);
        return travelReviewMoreOrderViewFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6d1a8db6efd8707b2f9c93e656a05064", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6d1a8db6efd8707b2f9c93e656a05064", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The saved-state parameter is replaced by the arguments, so orders and title come only
        // from what newInstance stored, also after the fragment is recreated.
        bundle = getArguments();
        if (bundle != null) {
            this.orders = (List) bundle.getSerializable("orders");
            this.title = bundle.containsKey("title") ? bundle.getString("title") : null;
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c3aff23fd929f157866f4f6467c68c50", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "c3aff23fd929f157866f4f6467c68c50", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_review_more, viewGroup, false);
        // An empty list takes up no space in the parent.
        if (CollectionUtils.isEmpty(this.orders)) {
            // The root is still returned, so the fragment stays in place with no visible content.
            inflate.setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) inflate.findViewById(R.id.title);
            // Same patch guard, here around the title font step. If the call is dispatched, the
            // font size is not applied here.
            if (PatchProxy.isSupport(new Object[]{textView}, this, changeQuickRedirect, false, "fa9aa415a9a9338490fec4937d9a48da", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView}, this, changeQuickRedirect, false, "fa9aa415a9a9338490fec4937d9a48da", new Class[]{View.class}, Void.TYPE);
            } else {
                // The size comes from the "font_size" setting and falls back to the default size
                // when the setting is unset.
                FontSizeUtils.setFontSize(textView, this.settings.getInt("font_size", FontSizeUtils.FontSize.DEFAULT.size));
            }
            if (!TextUtils.isEmpty(this.title)) {
                textView.setText(this.title);
            }
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.order_layout);
            // Show at most three orders
            for (int i = 0; i < this.orders.size() && i < 3; i++) {
                Order order = this.orders.get(i);
                // Patch guard around building one row. If the call is dispatched, this order adds
                // no row here.
                if (PatchProxy.isSupport(new Object[]{layoutInflater, linearLayout, order}, this, changeQuickRedirect, false, "7b0c0239072dbd259d399fe485bf26b7", 4611686018427387904L, new Class[]{LayoutInflater.class, LinearLayout.class, Order.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{layoutInflater, linearLayout, order}, this, changeQuickRedirect, false, "7b0c0239072dbd259d399fe485bf26b7", new Class[]{LayoutInflater.class, LinearLayout.class, Order.class}, Void.TYPE);
                } else {
                    LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.listitem_review_more, linearLayout, false);
                    TextView textView2 = (TextView) view.findViewById(R.id.title);
                    TextView textView3 = (TextView) view.findViewById(R.id.date);
                    // A row is added only when the order is found in the local order store. For
                    // example, five orders passed, of which two among the first three are stored,
                    // give two rows.
                    if (this.daoSession != null && this.daoSession.getOrderDao() != null && this.daoSession.getOrderDao().load(order.getId()) != null) {
                        String dealJson = this.daoSession.getOrderDao().load(order.getId()).getDealJson();
                        // The title comes from the stored order's deal JSON, not from the order
                        // object that was passed in.
                        Deal deal = GsonHolder.gson.fromJson(dealJson, Deal.class);
                        textView2.setText(deal.getTitle());
                        // Consume time is in seconds while Date takes milliseconds, hence the
                        // factor of 1000 (1500000000 becomes 1500000000000 ms). The pattern
                        // renders a Chinese sentence built from year, month and day.
                        textView3.setText(new SimpleDateFormat("yyyy年MM月dd日您消费过").format(new Date(order.getConsumeTime().longValue() * 1000)));
                        // The listener keeps the order from the fragment's list, not the copy
                        // reloaded from the store.
                        view.setOnClickListener(new OrderClickListener(this, order));
                        linearLayout.addView(view);
                    }
                }
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "037a7c557d30bdcb80206327d095452b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "037a7c557d30bdcb80206327d095452b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // With no orders the root is already GONE, so setContentShown is not called.
        if (!CollectionUtils.isEmpty(this.orders)) {
            setContentShown(true);
        }
    }

    /**
     * Built once per row in onCreateView, it binds that row to its fragment and order.
     */
    public static final class OrderClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelReviewMoreOrderViewFragment fragment;
        public final Order order;

        public OrderClickListener(TravelReviewMoreOrderViewFragment travelReviewMoreOrderViewFragment, Order order) {
            this.fragment = travelReviewMoreOrderViewFragment;
            this.order = order;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dc65f1b221cdd4958a50ca7f1683100d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dc65f1b221cdd4958a50ca7f1683100d", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Unused orders first get a confirmation dialog. Only the button wired to ReviewAfterUseConfirmListener starts the
            // review. The other button has a null listener. Used orders go straight to review.
            if (this.order.isUnused()) {
                DialogUtils.showDialogCancelableWithButton(this.fragment.getActivity(), R.string.trip_travel__title_review_after_use, R.string.trip_travel__tip_review_after_use, 0, R.string.trip_travel__review_right_now, R.string.trip_travel__review_not_now, new ReviewAfterUseConfirmListener(this), null);
            } else {
                TravelReviewMoreOrderViewFragment.startReview(this.fragment, this.order);
            }
        }
    }

    /**
     * Confirm-button handler of the unused-order dialog. It reaches the fragment and the order
     * through the OrderClickListener that created it.
     */
    public static final class ReviewAfterUseConfirmListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OrderClickListener parent;

        public ReviewAfterUseConfirmListener(OrderClickListener orderClickListener) {
            this.parent = orderClickListener;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ae0360755dae476a6225c9093ebe974f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ae0360755dae476a6225c9093ebe974f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // The button index is not checked, because this listener is wired to the confirm
            // button only.
            TravelReviewMoreOrderViewFragment.startReview(this.parent.fragment, this.parent.order);
        }
    }
}
