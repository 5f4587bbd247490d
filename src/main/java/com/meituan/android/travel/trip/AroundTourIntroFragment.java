/*
 * Builds the entry's views in code and starts them hidden. Once the activity exists, it reads the
 * current city id and starts a loader that requests that city's intro with origin NET. When the
 * result arrives, the fragment either stays hidden or fills its texts and icon and shows itself.
 * The click listener reads the same stored city id at tap time. The city id has to be stored
 * before the loader starts, because the loader's request is built from it.
 */
package com.meituan.android.travel.trip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.ICityController;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.model.request.AroundTourIntroRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.model.Request;

/**
 * The around-tour entry of the search page: the current city's around-tour intro (icon, title,
 * sub-title, description). It stays hidden until the intro has a title; a tap opens the city's
 * trip list.
 */
public class AroundTourIntroFragment extends Fragment implements LoaderManager.LoaderCallbacks<AroundTourIntroRequest.Result> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout rootView;
    private ImageView iconView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView descriptionView;
    /**
     * The current city's id, set in onActivityCreated. It is -1 when no city controller is
     * available, and that -1 is then sent in both the request and the list link.
     */
    private long cityId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = new LinearLayout(getContext());
        this.rootView.setOrientation(LinearLayout.VERTICAL);
        this.iconView = new ImageView(getContext());
        this.titleView = new TextView(getContext());
        this.subTitleView = new TextView(getContext());
        this.descriptionView = new TextView(getContext());
        this.rootView.addView(this.iconView);
        this.rootView.addView(this.titleView);
        this.rootView.addView(this.subTitleView);
        this.rootView.addView(this.descriptionView);
        // Starts hidden so nothing shows before a result with a title arrives.
        this.rootView.setVisibility(View.GONE);
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new UriUtils.Builder("trip/list").appendParam("cityId", cityId).toIntent());
            }
        });
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ICityController cityController = CityControllerProvider.getInstance();
        this.cityId = cityController != null ? cityController.getCityId() : -1;
        // Uses loader id 0 with no arguments. onCreateLoader runs from here when no loader with
        // that id exists yet, so cityId must already be set above.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<AroundTourIntroRequest.Result> onCreateLoader(int id, Bundle args) {
        return new RequestLoader<>(getContext(), new AroundTourIntroRequest(this.cityId), Request.Origin.NET);
    }

    @Override
    public void onLoadFinished(Loader<AroundTourIntroRequest.Result> loader, AroundTourIntroRequest.Result result) {
        // A missing result or an empty title hides the whole entry again, also on a later reload;
        // the other fields are not read in that case.
        if (result == null || TextUtils.isEmpty(result.title)) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        this.titleView.setText(result.title);
        this.subTitleView.setText(result.subTitle);
        this.descriptionView.setText(result.description);
        // Without an icon URL no image is requested, and the icon view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(result.iconUrl)) {
            PicassoSingleton.getInstance().load(result.iconUrl).into(this.iconView);
        }
    }

    @Override
    public void onLoaderReset(Loader<AroundTourIntroRequest.Result> loader) {
    }
}
