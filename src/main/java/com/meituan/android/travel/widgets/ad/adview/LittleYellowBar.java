/*
 * Banner ad view that shows one line of text from the first title config, with an optional leading
 * icon, a settable background and a close image. The constructor inflates the layout into itself
 * and tags the text for click tracking. Callers then set the AdConfig and call bind to fill in the
 * text and booth resource id. Click and close listeners are attached through the BaseView hooks.
 */
package com.meituan.android.travel.widgets.ad.adview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.ad.bean.AdTitleConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;

public class LittleYellowBar extends BaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView closeImage;
    private float iconHeight;
    private float iconWidth;
    private LinearLayout yellowBarLayout;
    private TextView titleText;

    public LittleYellowBar(Context context) {
        super(context);
        // When a redirect is registered for this constructor, accessDispatch runs and the layout
        // is never inflated, leaving every view field null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d8467155c2997fe9fe33082e858383d7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d8467155c2997fe9fe33082e858383d7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.iconWidth = 15.0f;
        this.iconHeight = 15.0f;
        // A second redirect check covers the inflation; taking it leaves the icon sizes set but
        // contentView and the view fields null, and the setters below need those views.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36564d9ad55587c51f9ec8261d042f3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36564d9ad55587c51f9ec8261d042f3d", new Class[0], Void.TYPE);
            return;
        }
        // With this view as root and attachToRoot true, inflate returns this LittleYellowBar
        // itself, and BaseView.setOnAdClose finds the close view through it.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__aditem, this, true);
        this.titleText = (TextView) this.contentView.findViewById(R.id.yellow_bar_text);
        // The tag and click event register the text view with IcebergTracker, so clicks on it are
        // reported with this bid and the travel channel.
        IcebergTracker.bindTag(this.titleText, "trip_home_yellow_bar");
        IcebergTracker.clickEvent(this.titleText).bid("b_0183pl4f").channel("travel");
        this.yellowBarLayout = (LinearLayout) this.contentView.findViewById(R.id.ll_yellow_bar);
        this.closeImage = (ImageView) this.contentView.findViewById(R.id.close);
    }

    public void setBackGround(int resId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "55e8982deb206ca0e380c1556049a799", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "55e8982deb206ca0e380c1556049a799", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Relies on the constructor having inflated the layout, since yellowBarLayout comes
            // from it.
            this.yellowBarLayout.setBackgroundResource(resId);
        }
    }

    public void setCloseImage(int resId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "c51e3a0a204db4dc24968b1fce952ad1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resId)}, this, changeQuickRedirect, false, "c51e3a0a204db4dc24968b1fce952ad1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.closeImage.setImageResource(resId);
        }
    }

    public void setBroadIconVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "271411c2b67271af59024f0417e36190", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "271411c2b67271af59024f0417e36190", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (visible) {
            // setCompoundDrawables draws nothing without explicit bounds, unlike
            // setCompoundDrawablesWithIntrinsicBounds; here the icon is 15 dp square converted to
            // pixels.
            Drawable drawable = getResources().getDrawable(R.drawable.trip_travel__broad);
            drawable.setBounds(0, 0, DisplayUtils.dp2px(getContext(), 15.0f), DisplayUtils.dp2px(getContext(), 15.0f));
            this.titleText.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Passing nulls removes any icon set earlier.
            this.titleText.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override // com.meituan.android.travel.widgets.ad.adview.BaseView
    public void setOnAdClickListner(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "9877d1f055958afdf59bec436c2e81a3", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "9877d1f055958afdf59bec436c2e81a3", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The base call does nothing, and the listener goes on the text only, so taps on the text
        // count as ad clicks while the close image is handled by setOnAdClose.
        super.setOnAdClickListner(onClickListener);
        // A null listener leaves any earlier listener on the text in place.
        if (onClickListener != null && this.contentView != null) {
            this.titleText.setOnClickListener(onClickListener);
        }
    }

    @Override // com.meituan.android.travel.widgets.ad.adview.BaseView
    public final void bind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ba9bfc6d8be9fce2c0f1b4d6ad9a775", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ba9bfc6d8be9fce2c0f1b4d6ad9a775", new Class[0], Void.TYPE);
            return;
        }
        super.bind();
        // A missing config or an empty title list leaves the text as it was.
        if (this.adConfig == null || this.adConfig.getTitleConfigList() == null || this.adConfig.getTitleConfigList().isEmpty()) {
            return;
        }
        // Only the first title config is used; any further entries are ignored.
        AdTitleConfig adTitleConfig = this.adConfig.getTitleConfigList().get(0);
        if (adTitleConfig != null) {
            // Attaches the booth resource id to the text's tracking extras before the text
            // changes, so the tracked view carries which resource it shows.
            IcebergTracker.extras(this.titleText).setResourceId(this.adConfig.getBoothResourceId());
            this.titleText.setText(adTitleConfig.getTitleContent());
        }
    }
}
