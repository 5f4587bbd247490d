/*
 * Shows a tappable bar with a slogan and an image for a deal, and opens a popup with the details
 * of the same ZtcBean when tapped. Deal updates arrive through onDealUpdate, which forwards the
 * deal's ztcDetail to bindZtcBean. That method stores the bean, toggles visibility and fills the
 * slogan and the image. The click listener reads the stored bean, so it always shows whatever was
 * bound last. It builds the ZtcBlock content and the BetterPopupWindow on the first tap and reuses
 * both afterwards.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.deal.DealUpdateListener;
import com.meituan.android.travel.deal.TravelDeal;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class TravelGroupDealZtcBarBlock extends LinearLayout implements DealUpdateListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the three-argument constructor and passed to ImageUtils.captureActivityBitmap when
     * the popup is first built; by then construction has finished, so it is no longer null.
     */
    private Context context;

    private ImageView barImage;
    private TextView sloganView;
    /**
     * Last bean given to bindZtcBean; while it is null the bar stays hidden and taps do nothing.
     */
    private ZtcBean ztcBean;
    /**
     * Created on the first tap that has a bean and reused afterwards, so its blur bitmap is
     * captured only once, at that first tap.
     */
    private com.meituan.android.travel.widgets.travel.BetterPopupWindow popupWindow;
    private com.meituan.android.travel.widgets.travel.ZtcBlock ztcDialog;
    private View.OnClickListener clickListener;

    public TravelGroupDealZtcBarBlock(Context context) {
        this(context, null);
        // The one- and two-argument constructors both delegate to the three-argument one, which
        // does all the setup; this dispatch check runs only after that setup has finished.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a1ce0b0fd87c4dcbaa9878184148ff6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a1ce0b0fd87c4dcbaa9878184148ff6", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelGroupDealZtcBarBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9df76cf11d35c35e8187cafe64f8f4f5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "9df76cf11d35c35e8187cafe64f8f4f5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelGroupDealZtcBarBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When PatchProxy reports a dispatch for this constructor, accessDispatch runs instead,
        // and the listener, child views and initial visibility below are never set.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1e06e2d9822df02d7deb685ea0eadcd6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1e06e2d9822df02d7deb685ea0eadcd6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "223b29c6ae9f1b16955e97e907eadbbe", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "223b29c6ae9f1b16955e97e907eadbbe", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A tap before any bean is bound, or after a null one, is ignored.
                if (ztcBean != null) {
                    if (ztcDialog == null) {
                        ztcDialog = new com.meituan.android.travel.widgets.travel.ZtcBlock(getContext());
                    }
                    // Rebinding on every tap keeps the reused dialog in step with the newest bean,
                    // even though the dialog was created for an earlier one.
                    ztcDialog.bindData(ztcBean);
                    if (popupWindow == null) {
                        com.meituan.android.travel.widgets.travel.BetterPopupWindow.Builder builder = new com.meituan.android.travel.widgets.travel.BetterPopupWindow.Builder();
                        builder.showExitButton = true;
                        // Runs only on the first tap, so the blurred background reflects the
                        // screen as it looked at that moment.
                        builder.blurBitmap = com.meituan.android.travel.utils.ImageUtils.captureActivityBitmap(TravelGroupDealZtcBarBlock.this.context, 4);
                        builder.contentView = ztcDialog;
                        popupWindow = builder.build(getContext());
                    }
                    // Keeps a tap on the bar while the popup is open from showing the same window
                    // a second time; the window is anchored to the tapped view.
                    if (!popupWindow.isShowing()) {
                        popupWindow.show(v);
                    }
                }
            }
        };
        this.context = context;
        // Inflating with this block as the root attaches the layout's children to it and returns
        // the block itself, so the lookups below search those new children.
        View view = inflate(context, R.layout.trip_travel__layout_group_deal_detail_block_ztc_bar, this);
        this.barImage = (ImageView) view.findViewById(R.id.ztc_group_bar_img);
        this.sloganView = (TextView) view.findViewById(R.id.ztc_group_bar_slogan);
        setOnClickListener(clickListener);
        // GONE until bindZtcBean receives a non-null bean.
        setVisibility(View.GONE);
    }

    @Override
    public final void onDealUpdate(TravelDeal travelDeal, FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{travelDeal, fragmentManager}, this, changeQuickRedirect, false, "14fde388504909b67fbd123ce13c6f55", 4611686018427387904L, new Class[]{TravelDeal.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDeal, fragmentManager}, this, changeQuickRedirect, false, "14fde388504909b67fbd123ce13c6f55", new Class[]{TravelDeal.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // ztcDetail may be null, in which case bindZtcBean hides the bar.
        bindZtcBean(travelDeal.ztcDetail);
    }

    public final void bindZtcBean(ZtcBean ztcBean) {
        if (PatchProxy.isSupport(new Object[]{ztcBean}, this, changeQuickRedirect, false, "aff1f16a19f021434684e7008e84669b", 4611686018427387904L, new Class[]{ZtcBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ztcBean}, this, changeQuickRedirect, false, "aff1f16a19f021434684e7008e84669b", new Class[]{ZtcBean.class}, Void.TYPE);
            return;
        }
        // Stored before the null check, so binding null also clears the bean the click listener
        // would use.
        this.ztcBean = ztcBean;
        if (ztcBean == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            sloganView.setText(ztcBean.barContent);
            String url = ztcBean.barImgUrl;
            // A null or empty URL leaves whatever image barImage already held; a non-empty one is
            // passed through ImageUrlUtils.processUrl before Picasso loads it into barImage.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(getContext()).load(com.meituan.android.base.util.ImageUrlUtils.processUrl(url)).into(this.barImage);
            }
        }
    }
}
