/*
 * Builds a small banner from an inflated layout holding a background image, a title, a phone
 * number text and a tappable phone icon, and lets callers fill or restyle each part through
 * setters. The three-argument constructor does all the setup: it inflates the layout into this
 * FrameLayout, caches the child views in fields, and wires the icon tap to the listener stored by
 * setOnPhoneClickListener. Every method except setOnPhoneClickListener first asks PatchProxy
 * whether a replacement is registered through changeQuickRedirect and, if so, dispatches to it
 * instead of running its own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The setters assume the constructor has already filled the view fields, so none of them checks
 * for null.
 */
public class OfficialView extends FrameLayout {
    /**
     * Kept from construction so that setBgUri and setIconUri can pass it to TravelUtils.loadImage.
     */
    private Context context;
    public ImageView bgImage;
    public ImageView phoneImage;
    public TextView titleView;
    public TextView phoneView;
    /**
     * Holds at most one listener, and a later call to setOnPhoneClickListener replaces it; null is
     * allowed and makes icon taps do nothing.
     */
    private PhoneClickListener phoneClickListener;
    /**
     * Static and shared by all instances; each PatchProxy.isSupport call in this class reads it to
     * decide whether to run the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegates to the two-argument constructor, so the layout is already inflated before the
     * PatchProxy check here runs.
     */
    public OfficialView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a5cd34880e20357186786f82853bca0b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a5cd34880e20357186786f82853bca0b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Delegates with a style value of 0, which ends in the three-argument constructor where setup
     * happens.
     */
    public OfficialView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "8a05577129de8dc8382098b9ff57e824", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "8a05577129de8dc8382098b9ff57e824", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The style argument is not used, because the super call always receives 0.
     */
    public OfficialView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // When a replacement handles the constructor, it returns before the context is stored or
        // the layout is inflated.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "3d168561fbceb9efb5dd48686cdbbb1d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "3d168561fbceb9efb5dd48686cdbbb1d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stored before inflation because inflate below reads this.context rather than the
        // parameter.
        this.context = context;
        // A second patch point that guards only the inflation and wiring steps; if it dispatches,
        // the view fields stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86645cce8b1cec0c135377af22fa7ec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86645cce8b1cec0c135377af22fa7ec6", new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the findViewById calls below search them.
        inflate(this.context, R.layout.trip_travel__official_view, this);
        // These IDs must exist in trip_travel__official_view, or the casts and later setters get
        // null views.
        this.titleView = (TextView) findViewById(R.id.tv_official_title);
        this.phoneView = (TextView) findViewById(R.id.tv_official_phone);
        this.phoneImage = (ImageView) findViewById(R.id.image_phone);
        // Only the icon reacts to taps; the phone text and the background have no click handling
        // here.
        this.phoneImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "393fa2acd896eb547914446eedaa0ef2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "393fa2acd896eb547914446eedaa0ef2", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The number passed is the phone text as shown at tap time, so a later
                    // setPhone changes it. Taps before a listener is set through
                    // setOnPhoneClickListener are ignored.
                    if (OfficialView.this.phoneClickListener != null) {
                        OfficialView.this.phoneClickListener.onPhoneClick(OfficialView.this.phoneView.getText().toString());
                    }
                }
            }
        });
        // Looked up last, after the click wiring, and used only by setBgUri.
        this.bgImage = (ImageView) findViewById(R.id.image_bg);
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the whole banner, not
     * to one child.
     */
    public void setVisible(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6279dd10d7aaf78edd70d9d66a3f0b1f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6279dd10d7aaf78edd70d9d66a3f0b1f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setVisibility(i);
        }
    }

    /**
     * Replaces only the title text; visibility, max lines and ellipsizing are set through their
     * own setters.
     */
    public void setTitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "fb11a0dff3c06df28c983a3215803a16", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "fb11a0dff3c06df28c983a3215803a16", new Class[]{String.class}, Void.TYPE);
        } else {
            this.titleView.setText(str);
        }
    }

    /**
     * Besides updating what is displayed, this text is the value the tap handler passes to the
     * listener.
     */
    public void setPhone(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1679b6dad32192215835ba7e1374737b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1679b6dad32192215835ba7e1374737b", new Class[]{String.class}, Void.TYPE);
        } else {
            this.phoneView.setText(str);
        }
    }

    /**
     * Hides or shows the title alone, so the phone row and images keep their own visibility.
     */
    public void setTitleVisible(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e4144fe03df8c50bc41f2c573e2b239b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e4144fe03df8c50bc41f2c573e2b239b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setVisibility(i);
        }
    }

    public void setPhoneVisible(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d88f660aa91d0abecd34a31905604a9e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "d88f660aa91d0abecd34a31905604a9e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.phoneView.setVisibility(i);
        }
    }

    /**
     * Caps the title's height in lines; setTitleEllipsize decides how text beyond that cap is cut
     * off.
     */
    public void setTitleMaxLine(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "843a583c0740a8e06ba112440364e6d3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "843a583c0740a8e06ba112440364e6d3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setMaxLines(i);
        }
    }

    public void setPhoneMaxLine(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0d293794b023fcc0b54f32ade2e4f159", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0d293794b023fcc0b54f32ade2e4f159", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.phoneView.setMaxLines(i);
        }
    }

    /**
     * For example, TextUtils.TruncateAt.END with a max of one line shows the start of a long title
     * followed by an ellipsis.
     */
    public void setTitleEllipsize(TextUtils.TruncateAt truncateAt) {
        if (PatchProxy.isSupport(new Object[]{truncateAt}, this, changeQuickRedirect, false, "4bb20000243e4be8a09498e6383bcb06", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{truncateAt}, this, changeQuickRedirect, false, "4bb20000243e4be8a09498e6383bcb06", new Class[]{TextUtils.TruncateAt.class}, Void.TYPE);
        } else {
            this.titleView.setEllipsize(truncateAt);
        }
    }

    public void setPhoneEllipsize(TextUtils.TruncateAt truncateAt) {
        if (PatchProxy.isSupport(new Object[]{truncateAt}, this, changeQuickRedirect, false, "93c30ed8dfa6052b0f23e2b8c22a19f0", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{truncateAt}, this, changeQuickRedirect, false, "93c30ed8dfa6052b0f23e2b8c22a19f0", new Class[]{TextUtils.TruncateAt.class}, Void.TYPE);
        } else {
            this.phoneView.setEllipsize(truncateAt);
        }
    }

    /**
     * Hands the URI, the stored context and the background ImageView to TravelUtils.loadImage,
     * which does the loading.
     */
    public void setBgUri(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "12df0848e5ba4ee2d9024cf7875c0c3f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "12df0848e5ba4ee2d9024cf7875c0c3f", new Class[]{String.class}, Void.TYPE);
        } else {
            TravelUtils.loadImage(this.context, str, this.bgImage);
        }
    }

    /**
     * Loads into phoneImage, the same view that takes the phone taps, so the icon image and the
     * tap target are one view.
     */
    public void setIconUri(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "1b07bb436583c5c2096db9c1c6953c8b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "1b07bb436583c5c2096db9c1c6953c8b", new Class[]{String.class}, Void.TYPE);
        } else {
            TravelUtils.loadImage(this.context, str, this.phoneImage);
        }
    }

    /**
     * Has no PatchProxy check, unlike the other methods, and only stores the reference that the
     * tap handler reads.
     */
    public void setOnPhoneClickListener(PhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    /**
     * Receives the phone view's text as a String at tap time, which is empty if setPhone was never
     * called with text.
     */
    public interface PhoneClickListener {
        void onPhoneClick(String str);
    }
}
