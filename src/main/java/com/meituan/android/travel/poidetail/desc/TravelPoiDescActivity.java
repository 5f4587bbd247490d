/*
 * Hosts the scenic description screen. onCreate reads the id and tabId parameters from the
 * launching intent, builds the view, model and presenter, wires them together and starts the first
 * load. The callback, link listener and retry listener each hold this activity. They drive it from
 * outside, through showState for the progress, list, empty and error views and through
 * getPresenter for reloads.
 */
package com.meituan.android.travel.poidetail.desc;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.hplus.travelscenicintro.ImageLoader;
import com.meituan.android.hplus.travelscenicintro.IntroPresenter;
import com.meituan.android.hplus.travelscenicintro.IntroView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelImageLoader;
import com.meituan.android.travel.compat.activity.TravelCompatActivity;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPoiDescActivity extends TravelCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Frame from the layout that holds the state views and receives the intro view; showState
     * looks up its children here.
     */
    protected FrameLayout rootLayout;
    private IntroView descView;
    private TravelPoiDescModel model;
    private IntroPresenter presenter;

    public TravelPoiDescActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bc5b112c4b100791c089327c3f41a98", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bc5b112c4b100791c089327c3f41a98", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor used by RetryClickListener; it returns null until onCreate has built the
     * presenter.
     */
    public static IntroPresenter getPresenter(TravelPoiDescActivity travelPoiDescActivity) {
        return travelPoiDescActivity.presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7fbdcaf5dffee8d3442f7a274fc36f32", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7fbdcaf5dffee8d3442f7a274fc36f32", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        ImageLoader.init(new TravelImageLoader());
        setContentView(R.layout.trip_travel__activity_poi_desc_notice);
        this.rootLayout = (FrameLayout) findViewById(R.id.rootView);
        // A separate hook guards the whole wiring block; if it takes the call, none of the fields
        // below are set and the retry listener is not attached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "318fa15ee0d722936de1e011ce050fdf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "318fa15ee0d722936de1e011ce050fdf", new Class[0], Void.TYPE);
        } else {
            UriUtils.Parser parser = new UriUtils.Parser(getIntent());
            // id chooses what the model loads; tabId only drives the scroll after loading.
            String param = parser.getParam("id");
            String param2 = parser.getParam("tabId");
            DescViewCallback callback = new DescViewCallback(this);
            this.descView = new DescView(this, this, callback, param2);
            View findViewById = this.descView.findViewById(R.id.list_view);
            if (findViewById != null) {
                IcebergTracker.bindTag(findViewById, "travel_poi_desc_list_view");
            }
            this.rootLayout.addView(this.descView);
            this.model = new TravelPoiDescModel(this, param);
            // The presenter takes the view, the model and a link listener, and is then handed back
            // to the view, so each refers to the other.
            this.presenter = new DescPresenter(this, this.descView, this.model, new DescLinkListener(this));
            this.descView.setPresenter(this.presenter);
            // load() is called only after setPresenter, so any view callback during loading
            // already has a presenter.
            this.presenter.load();
            // Same id as the error view that showState toggles.
            findViewById(R.id.error).setOnClickListener(new RetryClickListener(this));
        }
    }

    /**
     * Shows only the view that belongs to the given state:
     * 0 progress, 1 list, 2 empty, 3 error; any other value hides all of them.
     */
    public final void showState(int state) {
        // Starts unassigned; every branch of the switch sets it, and only code 2 leaves it true.
        boolean showEmpty;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "d96f043294861c2838788c994e9b0997", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "d96f043294861c2838788c994e9b0997", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showProgress = false;
        boolean showError = false;
        boolean showList = false;
        // Example: showState(3) sets only showError, so progress, empty and the list become GONE
        // and the error view shows; showState(5) hides all four.
        switch (state) {
            case 0:
                showProgress = true;
                showEmpty = false;
                break;
            case 1:
                showList = true;
                showEmpty = false;
                break;
            case 2:
                showEmpty = true;
                break;
            case 3:
                showError = true;
                showEmpty = false;
                break;
            default:
                showEmpty = false;
                break;
        }
        // Hidden views are GONE, so they take no space.
        this.rootLayout.findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        this.rootLayout.findViewById(R.id.error).setVisibility(showError ? View.VISIBLE : View.GONE);
        this.rootLayout.findViewById(R.id.empty).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        // descView is null until onCreate's wiring block runs, and stays null if the hook skipped
        // it; the check lets showState still update the other three views.
        if (this.descView != null) {
            this.descView.setVisibility(showList ? View.VISIBLE : View.GONE);
        }
    }
}
