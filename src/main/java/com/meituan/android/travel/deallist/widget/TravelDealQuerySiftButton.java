/*
 * A framed check button for one sift tag: a CheckBox that shows the tag's text and an optional
 * remote icon, plus a tag image that marks the checked state. The constructor inflates the layout
 * and wires the CheckBox click handler; the setters then supply the id, text, icon and listener,
 * and any of them may be called later. A user click and setChecked both swap the frame background
 * and the tag image's visibility, and getChecked reads that visibility back. Only a user click
 * notifies the listener, with the stored id, the stored text and the new state.
 */
package com.meituan.android.travel.deallist.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TravelDealQuerySiftButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up after inflation; its view tag holds the URL of the most recent icon request.
     */
    private CheckBox checkBox;
    /**
     * Marker image shown only while the button is checked.
     */
    private ImageView checkTagView;
    /**
     * Passed unchanged to the listener; null until setSiftId is called.
     */
    private String siftId;
    /**
     * Copy of the checkbox label, updated only by setText, so a label put on the checkbox any
     * other way is not what the listener receives.
     */
    private String text;
    private OnCheckChangedListener checkChangedListener;

    public TravelDealQuerySiftButton(@NonNull Context context) {
        super(context);
        // When a patch is registered for the constructor, the rest of this body is skipped,
        // including the inflation and field lookups.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "695bd8cb2f3dd8dbbea4f3c503987d56", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "695bd8cb2f3dd8dbbea4f3c503987d56", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a8bd7785d99b35264dfc08ac8918283", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a8bd7785d99b35264dfc08ac8918283", new Class[]{Context.class}, Void.TYPE);
        } else {
            setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
            // Attaches the layout's children to this frame, so the findViewById calls below search
            // them.
            inflate(context, R.layout.trip_travel__view_query_sift_tag_button, this);
            this.checkBox = (CheckBox) findViewById(R.id.sift_button_checkbox);
            this.checkTagView = (ImageView) findViewById(R.id.sift_button_check_tag);
            // As a click listener this runs for user taps only; setChecked updates the box without
            // entering here.
            this.checkBox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d79f7ebcc1f284d0920b61b8e052fc7d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d79f7ebcc1f284d0920b61b8e052fc7d", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (view instanceof CheckBox) {
                        // By the time onClick runs the CheckBox has already toggled itself, so
                        // isChecked is the new state.
                        boolean checked = ((CheckBox) view).isChecked();
                        // The listener is told before the frame and tag image change, so a
                        // getChecked call made from inside onCheckChanged still returns the
                        // previous state.
                        if (TravelDealQuerySiftButton.accessCheckChangedListener(TravelDealQuerySiftButton.this) != null) {
                            TravelDealQuerySiftButton.accessCheckChangedListener(TravelDealQuerySiftButton.this).onCheckChanged(TravelDealQuerySiftButton.accessSiftId(TravelDealQuerySiftButton.this), TravelDealQuerySiftButton.accessText(TravelDealQuerySiftButton.this), checked);
                        }
                        if (checked) {
                            TravelDealQuerySiftButton.this.setBackgroundResource(R.drawable.trip_travel__jj_query_bg_checked);
                            // This visibility is what
                            // getChecked reads back.
                            TravelDealQuerySiftButton.accessCheckTagView(TravelDealQuerySiftButton.this).setVisibility(View.VISIBLE);
                        } else {
                            TravelDealQuerySiftButton.this.setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
                            TravelDealQuerySiftButton.accessCheckTagView(TravelDealQuerySiftButton.this).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    // Static accessors to the private state, used by the listener classes.
    public static OnCheckChangedListener accessCheckChangedListener(TravelDealQuerySiftButton travelDealQuerySiftButton) {
        return travelDealQuerySiftButton.checkChangedListener;
    }

    public static String accessSiftId(TravelDealQuerySiftButton travelDealQuerySiftButton) {
        return travelDealQuerySiftButton.siftId;
    }

    public static String accessText(TravelDealQuerySiftButton travelDealQuerySiftButton) {
        return travelDealQuerySiftButton.text;
    }

    public static ImageView accessCheckTagView(TravelDealQuerySiftButton travelDealQuerySiftButton) {
        return travelDealQuerySiftButton.checkTagView;
    }

    /**
     * Updates the box, frame and tag image the same way a click does, but notifies no listener.
     */
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6ba4e9e3a0af037c5789ec9433d1c0e2", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6ba4e9e3a0af037c5789ec9433d1c0e2", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.checkBox.setChecked(checked);
        if (checked) {
            setBackgroundResource(R.drawable.trip_travel__jj_query_bg_checked);
            this.checkTagView.setVisibility(View.VISIBLE);
        } else {
            setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
            this.checkTagView.setVisibility(View.GONE);
        }
    }

    /**
     * Derived from the tag image, not the CheckBox; the two agree as long as only clicks and
     * setChecked change them.
     */
    public boolean getChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a214332239bedf55d6439b233b2102f2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a214332239bedf55d6439b233b2102f2", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.checkTagView.getVisibility() == View.VISIBLE;
    }

    /**
     * If the checkbox is null nothing happens, and the stored text is also left unchanged.
     */
    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "86847ead7729362ff7d3dd697ac5b1ba", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "86847ead7729362ff7d3dd697ac5b1ba", new Class[]{String.class}, Void.TYPE);
        } else if (this.checkBox != null) {
            this.checkBox.setText(text);
            this.text = text;
        }
    }

    /**
     * A null or empty URL returns early and keeps the current icon and tag, so a load started by
     * an earlier call can still land.
     */
    public void setIcon(String iconUrl) {
        if (PatchProxy.isSupport(new Object[]{iconUrl}, this, changeQuickRedirect, false, "644c2b57c00ee42144f9d974711b831d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconUrl}, this, changeQuickRedirect, false, "644c2b57c00ee42144f9d974711b831d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        // The built URL becomes the checkbox tag before loading; for example, after setIcon(a)
        // then setIcon(b), a late bitmap for a finds tag b and is discarded, while b's bitmap is
        // drawn.
        final String url = new ImageUrlUtils2.ImageUrlBuilder(iconUrl).buildUrl();
        this.checkBox.setTag(url);
        Picasso.with(getContext()).load(url).into(new Target() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // No placeholder or failure image is set, so the checkbox keeps whatever icon it had
            // until a matching bitmap arrives.
            @Override
            public final void onPrepareLoad(Drawable drawable) {
            }

            @Override
            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                if (!PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "5099cf24509a964311fd6a275c5f2315", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                    // Only apply the bitmap if the checkbox still expects this icon
                    if (url.equals(TravelDealQuerySiftButton.accessCheckBox(TravelDealQuerySiftButton.this).getTag())) {
                        // Placed as the left compound drawable at the bitmap's own size, replacing
                        // any earlier icon.
                        TravelDealQuerySiftButton.accessCheckBox(TravelDealQuerySiftButton.this).setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(TravelDealQuerySiftButton.this.getResources(), bitmap), (Drawable) null, (Drawable) null, (Drawable) null);
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "5099cf24509a964311fd6a275c5f2315", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                }
            }

            @Override
            public final void onBitmapFailed(Drawable drawable) {
            }
        });
    }

    public static CheckBox accessCheckBox(TravelDealQuerySiftButton travelDealQuerySiftButton) {
        return travelDealQuerySiftButton.checkBox;
    }

    public void setSiftId(String siftId) {
        this.siftId = siftId;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.checkChangedListener = listener;
    }

    /**
     * Receives the id set by setSiftId, the label set by setText, and the state after a user
     * click.
     */
    public interface OnCheckChangedListener {
        void onCheckChanged(String siftId, String name, boolean checked);
    }
}
