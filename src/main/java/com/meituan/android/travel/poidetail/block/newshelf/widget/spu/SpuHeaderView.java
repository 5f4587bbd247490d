/*
 * Inflates the header row of an SPU section, keeps references to its inflated child views, and
 * switches the promotion and divider between two states. collapse hides both outright. expand
 * brings them back only as far as the promotionVisible and dividerVisible flags allow, so those
 * flags must be set before expand is called to have any effect. Both methods can also rotate the
 * arrow through a RotationAnimator built on the arrow view.
 */
package com.meituan.android.travel.poidetail.block.newshelf.widget.spu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.newshelf.widget.RotationAnimator;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpuHeaderView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView priceView;
    public TextView soldView;
    public TextView titleView;
    public TextView priceValueView;
    public ImageView arrowView;
    public ImageView promotionView;
    public TextView descView;
    public View dividerView;
    /**
     * Never assigned in this class, so it stays false until a caller sets it, and until then
     * expand hides the divider.
     */
    public boolean dividerVisible;
    /**
     * Created around the arrow view in the constructor; the null checks in collapse and expand
     * cover a header whose setup body did not run.
     */
    public RotationAnimator arrowAnimator;
    /**
     * Also false until a caller sets it, so until then expand never shows the promotion.
     */
    public boolean promotionVisible;
    private View titleLayout;

    public SpuHeaderView(Context context) {
        // Both shorter constructors pass a null attribute set to the three-argument constructor,
        // which does all the setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2ff4f0cf39ad532591ca2d32fea8266d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2ff4f0cf39ad532591ca2d32fea8266d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SpuHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "0e10ffd722be733511cac5c8515e60db", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "0e10ffd722be733511cac5c8515e60db", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SpuHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "42558fe581008056e9587c1ae9462efc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "42558fe581008056e9587c1ae9462efc", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d94e48056d128d4b11ffb42bfde82237", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d94e48056d128d4b11ffb42bfde82237", new Class[0], Void.TYPE);
        } else {
            // Only the left edge gets 15 dp of padding; dp2px converts it to pixels for the
            // current display.
            setPadding(DisplayUtils.dp2px(getContext(), 15.0f), 0, 0, 0);
            setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
            // Inflating into this frame attaches the layout as a child, so the findViewById calls
            // below must come after it.
            inflate(getContext(), R.layout.trip_travel__poi_detail_shelf_spu_header, this);
            this.titleView = (TextView) findViewById(R.id.shelf_spu_header_title);
            this.titleLayout = findViewById(R.id.shelf_spu_header_title_layout);
            this.descView = (TextView) findViewById(R.id.shelf_spu_header_desc);
            this.priceView = (TextView) findViewById(R.id.shelf_spu_header_price);
            this.soldView = (TextView) findViewById(R.id.shelf_spu_header_price_sold);
            this.priceValueView = (TextView) findViewById(R.id.shelf_spu_header_price_value);
            this.arrowView = (ImageView) findViewById(R.id.shelf_spu_header_arrow);
            this.promotionView = (ImageView) findViewById(R.id.shelf_spu_header_promotion);
            this.dividerView = findViewById(R.id.shelf_spu_header_divider);
            // The animator is built around the arrow view, so the arrow must be found first.
            this.arrowAnimator = new RotationAnimator(this.arrowView);
            // Applies 16.5 dp above and below the title layout; on a display with density 2 this
            // comes to about 33 px on each side.
            int verticalPadding = DisplayUtils.dp2px(getContext(), 16.5f);
            this.titleLayout.setPadding(0, verticalPadding, 0, verticalPadding);
        }
    }

    public void collapse(boolean isAnimated) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAnimated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39b77687fe963cdd035e33b9699d6813", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAnimated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "39b77687fe963cdd035e33b9699d6813", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The promotion is hidden unconditionally, so only its flag remembers
        // whether it should return.
        this.promotionView.setVisibility(View.GONE);
        // With isAnimated false the arrow is left as it is, though the promotion and divider still
        // change.
        if (isAnimated && this.arrowAnimator != null) {
            this.arrowAnimator.rotate();
        }
        // The divider is hidden regardless of dividerVisible; that flag applies only in expand.
        this.dividerView.setVisibility(View.GONE);
    }

    public void expand(boolean isAnimated) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isAnimated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d4f4b5cfd51deea184c3fd7973449fd9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isAnimated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d4f4b5cfd51deea184c3fd7973449fd9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.promotionVisible) {
            // When the flag is false, the promotion's current visibility is
            // left untouched rather than hidden.
            this.promotionView.setVisibility(View.VISIBLE);
        }
        if (isAnimated && this.arrowAnimator != null) {
            this.arrowAnimator.rotate();
        }
        // Unlike the promotion, the divider is always set here, shown or hidden by its flag.
        this.dividerView.setVisibility(this.dividerVisible ? View.VISIBLE : View.GONE);
    }
}
