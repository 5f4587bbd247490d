/*
 * Shows the first image of a deal's picture list as a tappable cover, with a picture count over
 * it, as the view half of a block driven by TopImagePresenter. createModel supplies an empty
 * ValueHolder that the presenter later fills with image URLs. createView inflates the layout and
 * keeps the image and count views, which onViewReady then reads to load the cover and set the
 * count. A tap becomes a TopImageClickEvent handed back to the presenter, so clicks flow from view
 * to presenter while data flows from presenter to model to view.
 */
package com.meituan.android.travel.mpplus.topimage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.mpplus.MpplusConstants;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TopImageBlockView extends BaseRipperView<ValueHolder<List<String>>, TopImagePresenter> implements View.OnClickListener {

    /**
     * Hook checked by each PatchProxy.isSupport call in this class; when a check succeeds,
     * PatchProxy.accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both view fields are assigned only in createView, so onViewReady and click handling assume
     * createView has already run.
     */
    private ImageView image;
    private TextView count;

    public TopImageBlockView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "943ca7d3506d284d0d3efb5cb49d82bf", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "943ca7d3506d284d0d3efb5cb49d82bf", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<List<String>> createModel() {
        // The holder starts empty; its value stays null until the presenter binds a deal, and
        // onViewReady treats null like an empty list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e79732e0e862a16b45eacc8ae0d956", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e79732e0e862a16b45eacc8ae0d956", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "29b0b18ef5a84eb01454fd750e8427b6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "29b0b18ef5a84eb01454fd750e8427b6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated with attachToRoot false, so the caller must add the returned view to
            // viewGroup itself.
            View view = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_topimage_block, viewGroup, false);
            image = (ImageView) view.findViewById(R.id.image);
            count = (TextView) view.findViewById(R.id.count);
            return view;
        }
    }

    @Override
    public final int getLayoutId() {
        return 8;
    }

    @Override
    public final void onViewReady(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "57804df0499c3f8ba6ae657166e0b94d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "57804df0499c3f8ba6ae657166e0b94d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            List<String> model = getModel().getValue();
            // A null or empty list takes the else branch; with three URLs, for example, only the
            // first is loaded as the cover and the count reads "3".
            if (model != null && model.size() > 0) {
                ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(model.get(0));
                // The view's current width and height, with quality 50, go into the URL builder to
                // request an image sized for the view.
                builder.width = image.getWidth();
                builder.height = image.getHeight();
                builder.quality = 50;
                String url = builder.buildUrl();
                Context context = getContext2();
                ImageView i = image;
                // The load is first offered to the MpplusConstants hook; otherwise
                // CollectionUtils2 loads the URL, with the default deal image as placeholder.
                if (PatchProxy.isSupport(new Object[]{context, url, i}, null, MpplusConstants.changeQuickRedirect, true, "8305b0f66ce2fe6d38d49275f2d63a33", 4611686018427387904L, new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, url, i}, null, MpplusConstants.changeQuickRedirect, true, "8305b0f66ce2fe6d38d49275f2d63a33", new Class[]{Context.class, String.class, ImageView.class}, Void.TYPE);
                } else {
                    CollectionUtils2.loadImage(context, url, R.drawable.dealdetail_default_image, i);
                }
                // The listener is attached only when there is an image to show, so taps on an
                // empty cover send no event.
                image.setOnClickListener(this);
                count.setVisibility(View.VISIBLE);
                count.setText(String.valueOf(model.size()));
            } else {
                image.setOnClickListener(null);
                // INVISIBLE rather than GONE keeps the count's space in the layout.
                count.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d2605ffca3359787fe4f4d7e0545c19c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d2605ffca3359787fe4f4d7e0545c19c", new Class[]{View.class}, Void.TYPE);
        } else {
            // The presenter opens the album only when it holds a deal that has images.
            this.getPresenter().onEvent(new TopImageClickEvent());
        }
    }
}
