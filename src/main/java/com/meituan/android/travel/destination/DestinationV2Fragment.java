/*
 * Shows a destination header with the city name, weather, temperature, description and a banner
 * image taken from a DestInfo passed in the fragment arguments. onCreate reads the arguments,
 * onCreateView inflates the header layout, and onViewCreated binds the fields. A missing DestInfo
 * or image switches the header to a fallback image with the text views hidden. Each method first
 * offers the call to an installed patch and skips its own body when one handles it.
 */
package com.meituan.android.travel.destination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.DestInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.squareup.picasso.Picasso;

public class DestinationV2Fragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DestInfo destInfo;
    private Picasso picasso;
    private long travelCityId;

    public DestinationV2Fragment() {
        // When a patch handles the constructor, the early return skips the Picasso lookup, and
        // picasso stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b5197e31a254abdb1730ddbfc287bce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b5197e31a254abdb1730ddbfc287bce", new Class[0], Void.TYPE);
            return;
        }
        this.picasso = PicassoProvider.getInstance();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "361693b6e4202b54c2ee43fc66ff4c2c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "361693b6e4202b54c2ee43fc66ff4c2c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // getArguments() must return a Bundle here. The DestInfo may still be absent, which
        // onViewCreated handles. A missing city id reads as 0.
        this.destInfo = (DestInfo) getArguments().getSerializable("destInfo");
        this.travelCityId = getArguments().getLong("travel_city_id");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "9b25fad02544cf090c64c24871a529a7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "9b25fad02544cf090c64c24871a529a7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.trip_travel__fragment_destination_header_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "8257b02cc0279e8964873cfbc86389e8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "8257b02cc0279e8964873cfbc86389e8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        TextView temp = (TextView) view.findViewById(R.id.temp);
        TextView weather = (TextView) view.findViewById(R.id.weather);
        TextView desc = (TextView) view.findViewById(R.id.description);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView name = (TextView) view.findViewById(R.id.city_name);
        image.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1d37e1753789658eff98b8eac7417bba", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1d37e1753789658eff98b8eac7417bba", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Tapping the image only logs an analytics event built from the destination
                // category and click-action string resources. It does not navigate.
                AnalyseUtils.mge(AnalyseUtils.getStrings(DestinationV2Fragment.this.getActivity(), new int[]{R.string.trip_travel__dest_cid_dest, R.string.trip_travel__dest_act_click_destination_image}));
            }
        });
        // Substitutes an empty DestInfo whose image is "", so the rest of the method binds without
        // null checks and takes the no-image branch below.
        if (this.destInfo == null) {
            this.destInfo = new DestInfo();
            this.destInfo.image = "";
        }
        // The temperature is formatted through the weather string resource only when present.
        // Otherwise the view keeps its layout text and is hidden later if there is no image.
        if (!TextUtils.isEmpty(this.destInfo.temperature)) {
            temp.setText(getString(R.string.trip_travel__weather, new Object[]{this.destInfo.temperature}));
        }
        name.setText(this.destInfo.cityName);
        weather.setText(this.destInfo.weather);
        desc.setText(this.destInfo.info);
        // Loads the image at full screen width and 175 dp high, showing the loading placeholder
        // until it arrives.
        ImageLoadHelper.loadImage(getActivity().getApplicationContext(), this.picasso, this.destInfo.image, R.drawable.trip_travel__img_destination_header_loading_default, image, BaseConfig.width, BaseConfig.dp2px(175), true);
        // This runs after the load call so that the static default image and the hidden weather,
        // temperature and description views replace that call's result when the image URL is
        // empty.
        if (TextUtils.isEmpty(this.destInfo.image)) {
            temp.setVisibility(View.GONE);
            weather.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
            image.setImageResource(R.drawable.trip_travel__destination_header_img_default);
        }
    }
}
