/*
 * Shows a titled grid of recommended deals and opens a deal's detail screen when one of them is
 * tapped. newInstance writes the deal list as JSON into the fragment arguments, and onCreate
 * parses it back together with the title. onCreateView then builds one grid cell per deal through
 * DealRecommendAdapter, or hides the whole view when there are no deals. onViewCreated reveals the
 * content only in the non-empty case. Each cell's DealClickListener passes the tap to onClick,
 * which launches a deal URI. The static initializer, the constructor and every method first ask
 * PatchProxy.isSupport, and they run their own body only when that check declines.
 */
package com.meituan.android.travel.review;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.base.GsonProvider;
import com.meituan.android.base.ui.widget.RecommendGridLayout;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.LocationSingleton;
import com.meituan.android.singleton.SharedPreferencesSingleton;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.Locator;
import com.sankuai.common.utils.FontSizeUtils;
import com.sankuai.common.utils.IntentUtils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.model.CollectionUtils;

import java.lang.reflect.Type;
import java.util.List;

public class TravelDealRecommendViewV4Fragment extends BaseFragment {

    /**
     * Passed to every PatchProxy.isSupport and PatchProxy.accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once from a TypeToken so that Gson can rebuild a List<Deal> from JSON. A plain
     * List.class would lose the element type to erasure.
     */
    protected static Type dealListType;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70ca0732fe635f112d63e5c34f4e6951", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70ca0732fe635f112d63e5c34f4e6951", new Class[0], Void.TYPE);
        } else {
            dealListType = new TypeToken<List<Deal>>() {
            }.getType();
        }
    }

    /**
     * Taken at construction. onCreateView passes its current location to the adapter.
     */
    protected Locator locator;
    protected List<Deal> deals;
    protected String title;
    /**
     * Preferences named "setting". Only the "font_size" entry is read, and it sizes the title.
     */
    private SharedPreferences settings;

    /**
     * Fills settings and locator when the fragment is constructed, because onCreateView reads both
     * of them.
     */
    public TravelDealRecommendViewV4Fragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "649f99502cc73e20c256c25a7df2fb28", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "649f99502cc73e20c256c25a7df2fb28", new Class[0], Void.TYPE);
        } else {
            this.settings = SharedPreferencesSingleton.getSharedPreferences("setting");
            this.locator = LocationSingleton.getLocator();
        }
    }

    /**
     * Stores the deals as a JSON string and the title in the arguments Bundle. Android keeps that
     * Bundle when it recreates the fragment, so onCreate can rebuild the same state. An empty list
     * yields a fragment whose view is hidden.
     */
    public static TravelDealRecommendViewV4Fragment newInstance(List<Deal> deals, String titile) {
        if (PatchProxy.isSupport(new Object[]{deals, titile}, null, changeQuickRedirect, true, "027908520dbba9ac430854755515e95f", 4611686018427387904L, new Class[]{List.class, String.class}, TravelDealRecommendViewV4Fragment.class)) {
            return (TravelDealRecommendViewV4Fragment) PatchProxy.accessDispatch(new Object[]{deals, titile}, null, changeQuickRedirect, true, "027908520dbba9ac430854755515e95f", new Class[]{List.class, String.class}, TravelDealRecommendViewV4Fragment.class);
        }
        TravelDealRecommendViewV4Fragment fragment = new TravelDealRecommendViewV4Fragment();
        Bundle b = new Bundle();
        b.putString("title", titile);
        b.putString("deals", GsonProvider.gson.toJson(deals));
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Restores deals and title from the arguments. Without arguments both stay null, and
     * onCreateView then hides the view. The title is null when its key is absent, and the layout's
     * own title text is then left as it is.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "28edbb37892769b857c19f61812d6885", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "28edbb37892769b857c19f61812d6885", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Uses dealListType so that the elements come back as Deal objects rather than generic
            // maps.
            this.deals = (List) GsonProvider.gson.fromJson(args.getString("deals"), dealListType);
            this.title = args.containsKey("title") ? args.getString("title") : null;
        }
    }

    /**
     * Inflates the recommendation layout without attaching it to the container. For a non-empty
     * list it then sizes and sets the title and fills the recommend_layout frame with a grid of
     * deal cells.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e5005a690a97b0d2c57d3614072e7903", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "e5005a690a97b0d2c57d3614072e7903", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View v = inflater.inflate(R.layout.fragment_deal_viewv4_recommend, container, false);
        // With no deals the whole view is hidden, and onViewCreated then never
        // calls setContentShown.
        if (CollectionUtils.isEmpty(this.deals)) {
            v.setVisibility(View.GONE);
        } else {
            TextView titleTextView = (TextView) v.findViewById(R.id.recommend_title);
            // The font size comes from the saved "font_size" preference, or from
            // FontSizeUtils.FontSize.DEFAULT.size when none was saved.
            if (PatchProxy.isSupport(new Object[]{titleTextView}, this, changeQuickRedirect, false, "365bfdea51e1f30d42f16584a3bb057e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{titleTextView}, this, changeQuickRedirect, false, "365bfdea51e1f30d42f16584a3bb057e", new Class[]{View.class}, Void.TYPE);
            } else {
                FontSizeUtils.setFontSize(titleTextView, this.settings.getInt("font_size", FontSizeUtils.FontSize.DEFAULT.size));
            }
            // An empty or null title keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(this.title)) {
                titleTextView.setText(this.title);
            }
            FrameLayout frame = (FrameLayout) v.findViewById(R.id.recommend_layout);
            ViewGroup dealView;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66f0710ebedc2826fc5ac30bb34ef287", 4611686018427387904L, new Class[0], ViewGroup.class)) {
                dealView = (ViewGroup) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66f0710ebedc2826fc5ac30bb34ef287", new Class[0], ViewGroup.class);
            } else {
                // Builds one cell per adapter position. Each view is made fresh, with no recycled
                // view and no parent, and gets a listener bound to the deal at that same index. A
                // tap on the third cell therefore opens the third deal.
                RecommendGridLayout layout = new RecommendGridLayout(getActivity());
                DealRecommendAdapter adapter = new DealRecommendAdapter(getActivity(), this.deals, this.locator.getLocation());
                for (int index = 0; index < adapter.getCount(); index++) {
                    Deal deal = (Deal) adapter.getItem(index);
                    View item = adapter.getView(index, null, null);
                    layout.addView(item);
                    item.setOnClickListener(new DealClickListener(this, deal));
                }
                dealView = layout;
            }
            frame.addView(dealView);
        }
        return v;
    }

    /**
     * Builds a "deal" URI that carries the deal id as "did", so id 42 gives did=42, and resolves
     * it to an Intent. It then attaches the whole deal as JSON under "deal" next to the id and
     * starts the activity.
     */
    public void onClick(Deal deal) {
        if (PatchProxy.isSupport(new Object[]{deal}, this, changeQuickRedirect, false, "466ddefc7f42683ffcacc479d54b0365", 4611686018427387904L, new Class[]{Deal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deal}, this, changeQuickRedirect, false, "466ddefc7f42683ffcacc479d54b0365", new Class[]{Deal.class}, Void.TYPE);
            return;
        }
        Uri dealUri = UriUtils.uriBuilder().appendPath("deal").appendQueryParameter("did", String.valueOf(deal.getId())).build();
        Intent intent = IntentUtils.createIntent(dealUri);
        intent.putExtra("deal", GsonProvider.gson.toJson(deal));
        startActivity(intent);
    }

    /**
     * Marks the content as shown only when there are deals, using the same emptiness test on the
     * same list as onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "667015b4cba3540490a63c921254db1d", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "667015b4cba3540490a63c921254db1d", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (!CollectionUtils.isEmpty(this.deals)) {
            setContentShown(true);
        }
    }

    /**
     * Ties one grid cell to its deal. this$0 is the fragment whose onClick receives the deal, and
     * val$b is that deal. The clicked view itself is not used.
     */
    public static final class DealClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelDealRecommendViewV4Fragment this$0;
        public final Deal val$b;

        public DealClickListener(TravelDealRecommendViewV4Fragment travelDealRecommendViewV4Fragment, Deal deal) {
            this.this$0 = travelDealRecommendViewV4Fragment;
            this.val$b = deal;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a0b1b2a6eeb6a46fa1c290aaba00c1ec", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a0b1b2a6eeb6a46fa1c290aaba00c1ec", new Class[]{View.class}, Void.TYPE);
            } else {
                this.this$0.onClick(this.val$b);
            }
        }
    }
}
