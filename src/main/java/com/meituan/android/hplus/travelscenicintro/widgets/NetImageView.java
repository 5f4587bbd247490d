/*
 * ImageView that shows a network image: setImageUrl hands the URL, the context and this view to
 * ImageLoader.loadImage, which is left to fill the view. When the view is built from XML, the
 * constructors read an optional placeholder drawable attribute and show it at once, so the view is
 * not blank before a URL is set. Only the code-only constructor forces center-crop scaling; the
 * XML constructors keep whatever scale type the attributes give.
 */
package com.meituan.android.hplus.travelscenicintro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.hplus.travelscenicintro.ImageLoader;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resource id of the placeholder drawable from XML. 0 means none was given, because
     * getResourceId returns its default of 0 when the attribute is missing.
     */
    private int placeholderResId;

    public NetImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "06fd38a5492314241cb72f0f056a27e9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "06fd38a5492314241cb72f0f056a27e9", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.placeholderResId = 0;
        // Only this constructor sets CENTER_CROP. Views inflated from XML go through
        // readAttributes instead and never reach this line.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b8d7f683b21a20773e098ecbaecd5c1c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "b8d7f683b21a20773e098ecbaecd5c1c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.placeholderResId = 0;
        readAttributes(context, attrs, 0);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9047ac36c46e9979f619daa7c1091269", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9047ac36c46e9979f619daa7c1091269", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.placeholderResId = 0;
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "352733e962fc07ddd0ad9e9cb0f80ac2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "352733e962fc07ddd0ad9e9cb0f80ac2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // defStyleAttr is passed through so a theme's default style can supply the placeholder.
        // The final 0 means there is no fallback style resource.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TripHPlusNetImageView, defStyleAttr, 0);
        this.placeholderResId = obtainStyledAttributes.getResourceId(R.styleable.TripHPlusNetImageView_placeHolderDrawableResID, 0);
        // The id was copied into the field before recycle, so recycling here loses nothing. The
        // TypedArray must not be read after this call.
        obtainStyledAttributes.recycle();
        // With no placeholder attribute, the view keeps whatever drawable the ImageView
        // constructor already set from XML, if any.
        if (this.placeholderResId != 0) {
            setImageDrawable(getResources().getDrawable(this.placeholderResId));
        }
    }

    /**
     * The placeholder is not reapplied here. The loader receives the URL exactly as given,
     * including null or empty, with this view as the target.
     */
    public void setImageUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c82e633facdab39ebf769de227f3c757", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c82e633facdab39ebf769de227f3c757", new Class[]{String.class}, Void.TYPE);
        } else {
            ImageLoader.loadImage(getContext(), str, this);
        }
    }
}
