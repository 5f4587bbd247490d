/*
 * Draws a list-page top bar with back, city, title and search areas, and fades its icons and text
 * colors with one value between 0 and 1. The constructor inflates the bar, puts three layer-list
 * drawables on the icons, and wires each clickable area to forward to a listener field that the
 * setters fill. setTitleAlpha clamps the value, stores it and calls updateDrawablesAlpha. That
 * method sets the second layer of each icon drawable to the matching opacity and blends the title
 * and city text color from white and a fixed color.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleBar extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backIcon;
    private ImageView cityImage;
    private TextView cityText;
    private TextView titleText;
    private ImageView searchIcon;
    private LayerDrawable backDrawable;
    private LayerDrawable arrowDrawable;
    private LayerDrawable searchDrawable;
    /**
     * The last value from setTitleAlpha, always kept within 0 to 1. It drives both the layer
     * opacity and the text color blend.
     */
    private float titleAlpha;
    /**
     * Read when the back area is clicked; while it is null the click is ignored. The search and
     * place fields below work the same way.
     */
    private View.OnClickListener backClickListener;
    private View.OnClickListener searchClickListener;
    private View.OnClickListener placeClickListener;

    /**
     * Both shorter constructors chain into the three-argument one, where all setup happens. Their
     * own redirect checks run after that chain returns.
     */
    public TitleBar(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "628918a56c44adeff504e63d17e0046c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "628918a56c44adeff504e63d17e0046c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc86ba8a866c20d2a0adeb7a34ea6873", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fc86ba8a866c20d2a0adeb7a34ea6873", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c0a34fcececb8b648450151c6254f761", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "c0a34fcececb8b648450151c6254f761", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7c7bfa69af438a0fe2ae3bf1169a7bb4", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7c7bfa69af438a0fe2ae3bf1169a7bb4", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        inflate(context, R.layout.trip_travel__jj_list_action_bar, this);
        this.backIcon = (ImageView) findViewById(R.id.back_icon);
        this.titleText = (TextView) findViewById(R.id.title);
        this.cityText = (TextView) findViewById(R.id.city_text);
        this.cityImage = (ImageView) findViewById(R.id.city_image);
        this.searchIcon = (ImageView) findViewById(R.id.search_icon);
        // Each of these resources must be a layer-list with at least two layers, because of the
        // LayerDrawable cast here and the getDrawable(1) call in updateDrawablesAlpha.
        this.backDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__jj_title_bar_back_shape);
        this.arrowDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__jj_title_bar_down_arrow_shape);
        this.searchDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.trip_travel__jj_title_bar_search_shape);
        // The same LayerDrawable objects are kept in fields so that later alpha changes act on the
        // drawables the icons display.
        this.backIcon.setImageDrawable(this.backDrawable);
        this.cityImage.setImageDrawable(this.arrowDrawable);
        this.searchIcon.setImageDrawable(this.searchDrawable);
        FrameLayout backLayout = (FrameLayout) findViewById(R.id.back);
        // The listener is set on the wrapping FrameLayout, not on the icon, so the whole back area
        // is the tap target. The listener field is looked up at click time, so
        // setOnBackClickListener takes effect whenever it is called.
        backLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "05be934f0239337e593910844cdaaaff", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "05be934f0239337e593910844cdaaaff", new Class[]{View.class}, Void.TYPE);
                } else if (backClickListener != null) {
                    backClickListener.onClick(v);
                }
            }
        });
        LinearLayout placeLayout = (LinearLayout) findViewById(R.id.city_linear);
        // Same forwarding for the city area: clicks anywhere in city_linear go to
        // placeClickListener if one is set.
        placeLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1246c56cd0d9504ff76b9d43094e81ee", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1246c56cd0d9504ff76b9d43094e81ee", new Class[]{View.class}, Void.TYPE);
                } else if (placeClickListener != null) {
                    placeClickListener.onClick(v);
                }
            }
        });
        FrameLayout searchLayout = (FrameLayout) findViewById(R.id.search);
        // Same forwarding for the search area to searchClickListener.
        searchLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "51f972489177e2a9c34e6d6d367fe957", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "51f972489177e2a9c34e6d6d367fe957", new Class[]{View.class}, Void.TYPE);
                } else if (searchClickListener != null) {
                    searchClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null switches off back-click handling.
     */
    public void setOnBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setOnSearchClickListener(View.OnClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setOnPlaceClickListener(View.OnClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    public void setPlaceName(String placeName) {
        if (PatchProxy.isSupport(new Object[]{placeName}, this, changeQuickRedirect, false, "fb5499b922bf237c39c703c34397dcf7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{placeName}, this, changeQuickRedirect, false, "fb5499b922bf237c39c703c34397dcf7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.cityText.setText(placeName);
        // Fake bold is set on the TextView's paint, which draws the city name bold without needing
        // a bold typeface.
        this.cityText.getPaint().setFakeBoldText(true);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "6b83935ca0cb03dce83b211046b86cc9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "6b83935ca0cb03dce83b211046b86cc9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty title falls back to the fixed text "酒+景", so the bar never shows a blank
        // title.
        this.titleText.setText(TextUtils.isEmpty(title) ? "酒+景" : title);
        this.titleText.getPaint().setFakeBoldText(true);
    }

    public void setTitleAlpha(float alpha) {
        if (PatchProxy.isSupport(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "1861d6340bb6ffd7a74174e10c9cb6ef", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, "1861d6340bb6ffd7a74174e10c9cb6ef", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Values outside 0–1 are clamped, so 1.4 becomes 1 and -0.3 becomes 0. This keeps the byte
        // alpha below within 0–255.
        if (alpha < 0f) {
            alpha = 0f;
        } else if (alpha > 1f) {
            alpha = 1f;
        }
        this.titleAlpha = alpha;
        updateDrawablesAlpha();
    }

    private void updateDrawablesAlpha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b55c55650445b74f6e1e546f3e3ed594", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b55c55650445b74f6e1e546f3e3ed594", new Class[0], Void.TYPE);
            return;
        }
        // 255 times the fraction, truncated: 0.5 gives 127, 1 gives 255 and 0 gives 0.
        int alpha = (int) (255L * this.titleAlpha);
        // mutate() gives this layer its own state, so its alpha change does not alter other
        // drawables loaded from the same resource. Layer 0 keeps its opacity.
        this.backDrawable.getDrawable(1).mutate().setAlpha(alpha);
        this.arrowDrawable.getDrawable(1).mutate().setAlpha(alpha);
        this.searchDrawable.getDrawable(1).mutate().setAlpha(alpha);
        this.backIcon.setImageDrawable(this.backDrawable);
        this.cityImage.setImageDrawable(this.arrowDrawable);
        this.searchIcon.setImageDrawable(this.searchDrawable);
        // TravelCompatUtils.blendColor receives white, a fixed ARGB color and the clamped
        // fraction. Its result colors both the title and the city text.
        int color = TravelCompatUtils.blendColor(Color.WHITE, 0xFF0B0D0F, this.titleAlpha);
        this.titleText.setTextColor(color);
        this.cityText.setTextColor(color);
    }
}
