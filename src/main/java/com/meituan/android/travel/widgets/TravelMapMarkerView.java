/*
 * Map marker view that stacks an icon above a short title and can render itself into a Bitmap. The
 * constructor inflates the layout and looks up the two child views; the setters then change their
 * size, colour, visibility or content. setData loads the icon from a URL and ellipsizes the title,
 * or hides the whole marker for null data, while setImage sets the icon from a bitmap directly.
 * getViewBitmap captures the view as it stands at that moment, so a setter called afterwards is
 * not reflected in that bitmap.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelMapMarkerView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MarkerData data;
    private ImageView iconView;
    private TextView titleView;

    /**
     * Source for setData: an image URL and a title, either of which may be null or empty.
     */
    public interface MarkerData {
        String getImageUrl();

        String getTitle();
    }

    public TravelMapMarkerView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9caba633f0e2f04f071e72e83125ffbb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9caba633f0e2f04f071e72e83125ffbb", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c573ab999fcf92ee14bd43e61e7904b2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c573ab999fcf92ee14bd43e61e7904b2", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Children are stacked vertically and centred.
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            inflate(context, R.layout.trip_travel__map_marker_view, this);
            // These lookups have to follow the inflation, because the children exist only once the
            // layout has been inflated into this view.
            this.iconView = (ImageView) findViewById(R.id.icon);
            this.titleView = (TextView) findViewById(R.id.title);
        }
    }

    public final void setIconSize(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "1ab21e323a14333e359ff9433007fb3c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "1ab21e323a14333e359ff9433007fb3c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Changes the icon's existing params object in place, so the icon must already have layout
        // params from the inflated layout. Width and height are in pixels, and requestLayout is
        // what makes the new size take effect.
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        requestLayout();
    }

    public void setTitleColor(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e630534fda0e5824bce10776c22d0636", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e630534fda0e5824bce10776c22d0636", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.titleView.setTextColor(i);
        }
    }

    public void setTitleVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "368da05cec8f93c8091987006a63d8dc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "368da05cec8f93c8091987006a63d8dc", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE frees the title's space, leaving only the icon in the vertical stack.
            this.titleView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    public void setData(MarkerData markerData) {
        if (PatchProxy.isSupport(new Object[]{markerData}, this, changeQuickRedirect, false, "4ee4e8f21303df609b73e42db2c3fc56", 4611686018427387904L, new Class[]{MarkerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{markerData}, this, changeQuickRedirect, false, "4ee4e8f21303df609b73e42db2c3fc56", new Class[]{MarkerData.class}, Void.TYPE);
            return;
        }
        this.data = markerData;
        if (markerData != null) {
            String imageUrl = markerData.getImageUrl();
            // A null or empty URL skips loading and leaves whatever image the icon already shows.
            if (!TextUtils.isEmpty(imageUrl)) {
                CollectionUtils2.loadImage(getContext(), imageUrl, this.iconView);
            }
            String title = markerData.getTitle();
            // The width limit is DisplayUtils.dpToPx of 100, measured with the title view's own
            // paint, so a title too wide for it is cut at the end with an ellipsis. A null or
            // empty title gives null, which clears the text.
            CharSequence ellipsizedTitle = !TextUtils.isEmpty(title)
                    ? TextUtils.ellipsize(title, this.titleView.getPaint(), DisplayUtils.dpToPx(getContext(), 100.0f), TextUtils.TruncateAt.END)
                    : null;
            this.titleView.setText(ellipsizedTitle);
            // Any non-null data shows the marker, even if both its URL and its title are empty.
            setVisibility(View.VISIBLE);
            return;
        }
        setVisibility(View.GONE);
    }

    public void setImage(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "34b35732de1427f29f881d2ce89dddf7", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "34b35732de1427f29f881d2ce89dddf7", new Class[]{Bitmap.class}, Void.TYPE);
        } else {
            // Sets the icon directly with no URL load. A later setData with a non-empty URL starts
            // a load into the same icon view.
            this.iconView.setImageBitmap(bitmap);
        }
    }

    public Bitmap getViewBitmap() {
        // Returns whatever TravelCompatUtils.captureBitmap produces for this view, or the patch's
        // result when a patch is registered.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8217903006f5ea3c3ed95e8531785123", 4611686018427387904L, new Class[0], Bitmap.class) ? (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8217903006f5ea3c3ed95e8531785123", new Class[0], Bitmap.class) : TravelCompatUtils.captureBitmap(this);
    }
}
