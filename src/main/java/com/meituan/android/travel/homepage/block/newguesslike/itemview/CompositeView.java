/*
 * Builds one guess-like item of fixed 152dp height. It inflates a layout into itself, keeps
 * references to the image, title, dislike, message and container views, and puts a
 * CompositeCardView row into the container. The class sets no text or images itself; its public
 * view fields are exposed for that. setCardDetailClickListener only forwards to the card row, and
 * setCover paints the cover view with a two-color gradient from the bean. MessageEllipsizer is a
 * Runnable: once the message view has a layout, it rewrites the message when the end ellipsis has
 * swallowed exactly the distance suffix.
 */
package com.meituan.android.travel.homepage.block.newguesslike.itemview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.NewGuessLikeDataHelper;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompositeView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card row placed into containerView, created once in the constructor.
     */
    public CompositeCardView cardView;
    private LinearLayout containerView;
    /**
     * Looked up by setCover on each call; null until the first call.
     */
    private View coverView;
    public Context context;
    public ImageView dislikeView;
    public ImageView imageView;
    public TextView messageView;
    private View rootView;
    public TextView titleView;

    /**
     * Static accessor used by MessageEllipsizer, which is a static nested class and holds the view
     * explicitly.
     */
    public static TextView getMessageView(CompositeView compositeView) {
        return compositeView.messageView;
    }

    public CompositeView(@NonNull Context context) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "863f326c7d72697abc1dd3ed77159ca0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "863f326c7d72697abc1dd3ed77159ca0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CompositeView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is not forwarded; construction continues with null and style 0.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "679b6de660d356dd0f8ab482a86b174e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "679b6de660d356dd0f8ab482a86b174e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CompositeView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        // If either patch check below dispatches, inflation is skipped and every view field stays
        // null.
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "187093e7cbcbe6118da6af2994690db8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "187093e7cbcbe6118da6af2994690db8", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbc5f9c4e0f7a0f0ec5a62cff0b7bc93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbc5f9c4e0f7a0f0ec5a62cff0b7bc93", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        // With this view passed as root, inflate attaches the layout to it and returns this same
        // view, so rootView is this.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__guesslike_item_composite, this);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.image);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.dislikeView = (ImageView) this.rootView.findViewById(R.id.dislike);
        this.messageView = (TextView) this.rootView.findViewById(R.id.message);
        this.containerView = (LinearLayout) this.rootView.findViewById(R.id.container);
        // Built with this view's context and added as the container's last child.
        this.cardView = new CompositeCardView(this.context);
        this.containerView.addView(this.cardView);
        // Fixed height of 152dp in pixels, then padding of 12dp on the sides and 15dp top and
        // bottom.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(this.context, 152.0f)));
        setPadding(DimenUtils.dp(this.context, 12.0f), DimenUtils.dp(this.context, 15.0f), DimenUtils.dp(this.context, 12.0f), DimenUtils.dp(this.context, 15.0f));
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Only forwards to cardView, which reads the listener at click time.
     */
    public void setCardDetailClickListener(CompositeCardView.CardDetailClickListener cardDetailClickListener) {
        if (PatchProxy.isSupport(new Object[]{cardDetailClickListener}, this, changeQuickRedirect, false, "0df7b20c18fdf002f62a6c01e67de361", 4611686018427387904L, new Class[]{CompositeCardView.CardDetailClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardDetailClickListener}, this, changeQuickRedirect, false, "0df7b20c18fdf002f62a6c01e67de361", new Class[]{CompositeCardView.CardDetailClickListener.class}, Void.TYPE);
        } else {
            this.cardView.setCardDetailClickListener(cardDetailClickListener);
        }
    }

    /**
     * Paints the cover view from the bean's start and end color strings, turned into ints by
     * ToastUtils.parseColor. The gradient runs bottom-left to top-right with 2dp corners, and each
     * call builds a new drawable.
     */
    public void setCover(NewGuessLikeDataHelper.PoiCardDataBean poiCardDataBean) {
        if (PatchProxy.isSupport(new Object[]{poiCardDataBean}, this, changeQuickRedirect, false, "8dfa02cf8a62afb1d23d64dd35b0867b", 4611686018427387904L, new Class[]{NewGuessLikeDataHelper.PoiCardDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiCardDataBean}, this, changeQuickRedirect, false, "8dfa02cf8a62afb1d23d64dd35b0867b", new Class[]{NewGuessLikeDataHelper.PoiCardDataBean.class}, Void.TYPE);
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{ToastUtils.parseColor(poiCardDataBean.startCardBgColor), ToastUtils.parseColor(poiCardDataBean.endCardBgColor)});
        this.coverView = this.rootView.findViewById(R.id.cover);
        gradientDrawable.setCornerRadius(DimenUtils.dp(this.context, 2.0f));
        this.coverView.setBackground(gradientDrawable);
    }

    /**
     * Holds the item view, the bean whose distanceStr is checked and the full text to cut. If the
     * message view has no layout yet, run does nothing.
     */
    public static final class MessageEllipsizer implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final NewGuessLikeDataHelper.PoiCardDataBean bean;
        public final CompositeView view;
        public final String text;

        public MessageEllipsizer(CompositeView compositeView, NewGuessLikeDataHelper.PoiCardDataBean poiCardDataBean, String text) {
            this.view = compositeView;
            this.bean = poiCardDataBean;
            this.text = text;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab4bbd71534f35fb23994860168a7348", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab4bbd71534f35fb23994860168a7348", new Class[0], Void.TYPE);
                return;
            }
            Layout layout = CompositeView.getMessageView(this.view).getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                // if only the distance suffix got ellipsized, cut the text itself instead
                if (layout.getEllipsisCount(lineCount - 1) == this.bean.distanceStr.length() + 1) {
                    // Turns the ellipsis start, which counts from the start of the last line, into
                    // an offset in the whole text. Example: the last line starts at 20 and the
                    // ellipsis at 8 within it, giving 28.
                    int ellipsisStart = layout.getLineStart(lineCount - 1) + layout.getEllipsisStart(lineCount - 1);
                    // Keeps text up to one character before that offset and appends "...". With
                    // 28, characters 0 to 26 are kept, so text must be at least 27 characters
                    // long.
                    CompositeView.getMessageView(this.view).setText(this.text.substring(0, ellipsisStart - 1).concat("..."));
                }
            }
        }
    }
}
