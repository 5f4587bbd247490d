/*
 * Shows a full-screen list of service guarantee entries, each a title and a subtitle, passed in
 * through the launching Intent. Callers go through start(), which packs the list under
 * EXTRA_KEY_SERVICE_GUARANTEE and plays a bottom-entry animation. onCreate() reads the same key
 * back and inflates one row per entry. A tap on the space, back or close view ends the screen, and
 * the overridden finish() sets the matching exit animation on every close. Each method first asks
 * PatchProxy whether a redirect is registered and, if so, hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.TravelBaseActivity;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.viewmodel.ServiceGuaranteeModel;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class HotelXServiceGuaranteeActivity extends TravelBaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key shared by start(), which writes the list, and onCreate(), which reads it
     * back; both sides must use this same value.
     */
    private static final String EXTRA_KEY_SERVICE_GUARANTEE = "extra_key_service_guarantee";

    private View spaceView;
    private View backView;
    private View closeView;
    private ScrollView scrollView;
    private LinearLayout itemsContainer;

    public HotelXServiceGuaranteeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0be9127172d3b58dca3695c865633c53", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0be9127172d3b58dca3695c865633c53", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8213dffdd0c57ceb6aca2bf9d586676d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8213dffdd0c57ceb6aca2bf9d586676d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        ArrayList<ServiceGuaranteeModel.GuaranteeItem> gurantees =
                getIntent().getParcelableArrayListExtra(EXTRA_KEY_SERVICE_GUARANTEE);
        // A missing extra means there is no list to show, so the screen closes at once, before any
        // layout is set, and finish() still sets its exit animation. An empty list is not caught
        // here and gives a screen with no rows.
        if (gurantees == null) {
            finish();
            return;
        }
        setContentView(R.layout.trip_travel__activity_hotelx_service_guarantee);
        spaceView = findViewById(R.id.space);
        backView = findViewById(R.id.service_guarantee_back);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        itemsContainer = (LinearLayout) findViewById(R.id.service_guarantee_items_container);
        closeView = findViewById(R.id.service_guarantee_close);
        // All three views share this activity as their click listener, and onClick() closes the
        // screen whichever one was tapped.
        spaceView.setOnClickListener(this);
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        //埋点
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "228a169990afb494bb2f3d2e92c4307c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            IcebergTracker.bindTag(spaceView, "hotelX_service_guarantee_space");
            IcebergTracker.bindTag(backView, "hotelX_service_guarantee_back");
            IcebergTracker.bindTag(closeView, "hotelX_service_guarantee_close");
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "228a169990afb494bb2f3d2e92c4307c", new Class[0], Void.TYPE);
        }
        // The back view is shown and the close view hidden, so only space and back stay visible as
        // ways out. The scroll view's bottom margin is set to zero pixels while still in
        // onCreate(), before the first layout pass.
        backView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams scrollViewLayoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        scrollViewLayoutParams.bottomMargin = BaseConfig.dp2px(0);
        closeView.setVisibility(View.GONE);
        RelativeLayout root;
        for (ServiceGuaranteeModel.GuaranteeItem gi : gurantees) {
            // Each entry gets its own row, and rows are appended in list order. The row is
            // inflated without a parent, so its root's layout_ attributes are not applied and
            // addView gives it the LinearLayout's default params.
            root = (RelativeLayout) getLayoutInflater().inflate(R.layout
                    .trip_travel__layout_hotelx_service_guarantee, null);
            TextView titleTv = (TextView) root.findViewById(R.id.title);
            TextView contentTv = (TextView) root.findViewById(R.id.content);
            titleTv.setText(gi.title);
            contentTv.setText(gi.subtitle);
            itemsContainer.addView(root);
        }

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c594f5fdb893a9126944a478e0b51583", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c594f5fdb893a9126944a478e0b51583", new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }


    public static void start(Context context, ArrayList<ServiceGuaranteeModel.GuaranteeItem> gurantees) {
        if (PatchProxy.isSupport(new Object[]{context, gurantees}, null, changeQuickRedirect, true, "4fad45fa11af04f4d5a51e419eafdac9", 4611686018427387904L, new Class[]{Context.class, ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, gurantees}, null, changeQuickRedirect, true, "4fad45fa11af04f4d5a51e419eafdac9", new Class[]{Context.class, ArrayList.class}, Void.TYPE);
            return;
        }
        // Packs the list under the shared key. A null list is stored as is and makes onCreate()
        // finish the screen straight away.
        Intent intent = new Intent(context, HotelXServiceGuaranteeActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_SERVICE_GUARANTEE, gurantees);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a non-Activity context gets no
        // custom transition. The entry animation is passed as the enter argument and -1 as the
        // exit argument.
        if (context instanceof Activity) {
            Transformer.activity_overridePendingTransition((Activity) context, R.anim.trip_travel__popup_window_bottom_horizontal_in, -1);
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ec8aefbea0e47179b2fdcbfa2aa2669", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ec8aefbea0e47179b2fdcbfa2aa2669", new Class[0], Void.TYPE);
            return;
        }
        // super.finish() runs first, then the exit animation is set as the closing transition,
        // with -1 as the enter argument. Both onCreate()'s early exit and onClick() go through
        // here, so each close path gets it.
        super.finish();
        Transformer.activity_overridePendingTransition(this, -1, R.anim.trip_travel__popup_window_bottom_horizontal_out);
    }
}
