/*
 * Shows one place entry as a LinearLayout row: a title, an icon loaded from a URI, a rating bar, a
 * score text and a trip price block. Each patchable setter passes its argument straight to one
 * public child view, so that view must be assigned before the setter runs. Before its own body,
 * every such setter asks PatchProxy.isSupport about changeQuickRedirect; when it answers yes,
 * accessDispatch handles the call and the local body is skipped. setUri and
 * setOnPoiItemClickListener only store their arguments.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PoiItemView extends LinearLayout {

    /**
     * Static, so all instances share it; it is passed to every PatchProxy.isSupport and
     * accessDispatch call here, and those calls decide whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String uri;

    /**
     * The public child views below are the targets of the setters; each setter dereferences its
     * view without a null check, so the view must be assigned before that setter is called.
     */
    public ImageView iconView;

    public TripPriceView tripPriceView;

    public RatingBar ratingBar;

    public TextView shopScoreView;

    public TextView titleView;

    /**
     * The image load in setPoiIconUri receives this field, not getContext().
     */
    private Context context;

    private PoiItemClickListener clickListener;

    protected PoiItemView() {
        super(null);
    }

    /**
     * visible is a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE, and
     * it affects the title alone.
     */
    public void setPoiTitleVisible(int visible) {
        // The int is boxed into an Object array with a matching Class[] signature so PatchProxy
        // can match the call; when it dispatches, the title is left untouched.
        if (PatchProxy.isSupport(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "bcb727dfb86b83c647515b5cb0c8c637", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "bcb727dfb86b83c647515b5cb0c8c637", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setVisibility(visible);
        }
    }

    public void setPoiTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "acc3a058c37044d57629e8db6f0ad9da", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "acc3a058c37044d57629e8db6f0ad9da", new Class[]{String.class}, Void.TYPE);
        } else {
            titleView.setText(title);
        }
    }

    /**
     * Works with setPoiTitleEllipsize to decide how overflow is cut; for example, 1 line with
     * TruncateAt.END ends a long title in an ellipsis.
     */
    public void setPoiTitleMaxLine(int line) {
        if (PatchProxy.isSupport(new Object[]{new Integer(line)}, this, changeQuickRedirect, false, "ac9a83bc44bbb480cad2eb7d4c34ab76", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(line)}, this, changeQuickRedirect, false, "ac9a83bc44bbb480cad2eb7d4c34ab76", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            titleView.setMaxLines(line);
        }
    }

    public void setPoiTitleEllipsize(TextUtils.TruncateAt at) {
        if (PatchProxy.isSupport(new Object[]{at}, this, changeQuickRedirect, false, "b6e215387163db746f48ba0c92fea3ef", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{at}, this, changeQuickRedirect, false, "b6e215387163db746f48ba0c92fea3ef", new Class[]{TextUtils.TruncateAt.class}, Void.TYPE);
        } else {
            titleView.setEllipsize(at);
        }
    }

    /**
     * Hands the stored context, this URI and iconView to CollectionUtils2.loadImage; the parameter
     * shadows the uri field, so the value kept by setUri is not changed.
     */
    public void setPoiIconUri(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "bb77c8eca03b2a622e3674524ee5959a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "bb77c8eca03b2a622e3674524ee5959a", new Class[]{String.class}, Void.TYPE);
        } else {
            CollectionUtils2.loadImage(context, uri, iconView);
        }
    }

    /**
     * value is on a tenfold scale: the cast to float comes before the division, so 45 gives a
     * rating of 4.5, where integer division would give 4.
     */
    public void setPoiRatingBar(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "6e4308bf69a02a06af730fafd0ca0ce6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "6e4308bf69a02a06af730fafd0ca0ce6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ratingBar.setRating((float) value / 10);
        }
    }

    /**
     * Hides or shows only the score text; the rating bar keeps its own visibility.
     */
    public void setShopScoreVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "d5874417bcd7c53d9b5e6c8712aa6655", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "d5874417bcd7c53d9b5e6c8712aa6655", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            shopScoreView.setVisibility(visible);
        }
    }

    public void setShopScoreMaxLine(int line) {
        if (PatchProxy.isSupport(new Object[]{new Integer(line)}, this, changeQuickRedirect, false, "17d8ce2ffc080ebc2e35ee35bd471937", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(line)}, this, changeQuickRedirect, false, "17d8ce2ffc080ebc2e35ee35bd471937", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            shopScoreView.setMaxLines(line);
        }
    }

    public void setShopScoreEllipsize(TextUtils.TruncateAt at) {
        if (PatchProxy.isSupport(new Object[]{at}, this, changeQuickRedirect, false, "ea56aec020e422b72bd39804307d2bd7", 4611686018427387904L, new Class[]{TextUtils.TruncateAt.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{at}, this, changeQuickRedirect, false, "ea56aec020e422b72bd39804307d2bd7", new Class[]{TextUtils.TruncateAt.class}, Void.TYPE);
        } else {
            shopScoreView.setEllipsize(at);
        }
    }

    public void setShopScore(String score) {
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, false, "f193afc61d1a7017e2de56bbde182759", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, false, "f193afc61d1a7017e2de56bbde182759", new Class[]{String.class}, Void.TYPE);
        } else {
            shopScoreView.setText(score);
        }
    }

    /**
     * Applies to the whole price block, including the suffix and origin price that the two boolean
     * setters below toggle inside it.
     */
    public void setTripVisible(int visible) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "fb9a6b62315f36cebfd56f3eda50e888", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visible)}, this, changeQuickRedirect, false, "fb9a6b62315f36cebfd56f3eda50e888", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            tripPriceView.setVisibility(visible);
        }
    }

    public void setTripPrice(String price) {
        if (PatchProxy.isSupport(new Object[]{price}, this, changeQuickRedirect, false, "a1337904ee15d8ebc2d1fc6728c37198", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price}, this, changeQuickRedirect, false, "a1337904ee15d8ebc2d1fc6728c37198", new Class[]{String.class}, Void.TYPE);
        } else {
            tripPriceView.setPrice(price);
        }
    }

    public void setTripPriceSuffixVisible(boolean visible) {
        // The boolean reaches PatchProxy as a Byte of 1 or 0, while the Class[] still declares
        // Boolean.TYPE as the parameter type.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "91d60e3a45c44a48125364116a50fd43", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "91d60e3a45c44a48125364116a50fd43", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            tripPriceView.setPriceSuffixVisible(visible);
        }
    }

    public void setOriginPriceVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9b0b162063515ea2b82d30da18f59725", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9b0b162063515ea2b82d30da18f59725", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            tripPriceView.setOriginPriceVisible(visible);
        }
    }

    /**
     * Only stores the value; it neither loads an image nor touches iconView, which setPoiIconUri
     * does.
     */
    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Replaces any listener stored before.
     */
    public void setOnPoiItemClickListener(PoiItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * The listener type stored by setOnPoiItemClickListener; it declares no methods.
     */
    public interface PoiItemClickListener {
    }
}
