/*
 * An ImageView that can show a placeholder drawable named by a custom XML attribute, and loads a
 * remote picture through ImageLoader when setImageUrl is called. The two XML constructors read the
 * placeholder resource id once through applyAttributes and display it straight away. The code-only
 * constructor reads no attributes and sets CENTER_CROP scaling instead.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.hplus.travelscenicintro.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 means no placeholder. It is also the default that getResourceId returns when the attribute
     * is missing.
     */
    private int placeHolderResId = 0;

    /**
     * Only this constructor forces CENTER_CROP; views inflated from XML keep whatever scaleType
     * their attributes set.
     */
    public NetImageView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ca6837e12428a5ee1d6ce7d11565c4f8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ca6837e12428a5ee1d6ce7d11565c4f8", new Class[]{Context.class}, Void.TYPE);
        } else {
            placeHolderResId = 0;
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2e1332ce89ec3d2f50b32f6a75793fe7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2e1332ce89ec3d2f50b32f6a75793fe7", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            placeHolderResId = 0;
            applyAttributes(context, attrs, 0);
        }
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "9f6c0f0214b1bed75c400eb1f5353242", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "9f6c0f0214b1bed75c400eb1f5353242", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            placeHolderResId = 0;
            applyAttributes(context, attrs, defStyleAttr);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "5c7ca671b30cce136711ae7e7b5a0ab0", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "5c7ca671b30cce136711ae7e7b5a0ab0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the placeholder attribute is read. defStyleAttr supplies the default style, and a
        // defStyleRes of 0 adds no fallback style resource.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TripHPlusNetImageView, defStyleAttr, 0);
        this.placeHolderResId = array.getResourceId(R.styleable.TripHPlusNetImageView_placeHolderDrawableResID, 0);
        // The array is recycled right after its single read and must not be used after this call.
        array.recycle();

        // Only a non-zero id is resolved, because 0 is not a valid resource and getDrawable would
        // throw NotFoundException for it.
        if (this.placeHolderResId != 0) {
            this.setImageDrawable(this.getResources().getDrawable(this.placeHolderResId));
        }
    }

    /**
     * The url is passed on unchanged with this view as the target, so any handling of a null or
     * empty url is up to ImageLoader.
     */
    public void setImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "852e4cb4a257f7d382457950bc3e5645", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "852e4cb4a257f7d382457950bc3e5645", new Class[]{String.class}, Void.TYPE);
        } else {
            ImageLoader.loadImage(getContext(), url, this);
        }
    }
}
