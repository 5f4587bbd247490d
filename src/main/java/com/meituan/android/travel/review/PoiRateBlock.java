/*
 * A LinearLayout that shows a POI's name, image and star grade above a rating bar, with a text
 * that describes the current rating. setPoiInfo fills the header. setScoreTip builds the list of
 * rating texts, sizes the description view to the longest one and installs a bar listener that
 * swaps the text and forwards each change to rateChangeListener. setContent and getContent write
 * and read the rating as whole numbers. Most methods first ask PatchProxy whether a redirect is
 * installed in changeQuickRedirect; if one is, the call goes to accessDispatch and the method's
 * own body is skipped or its result is replaced.
 */
package com.meituan.android.travel.review;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonHolder;
import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.review.common.DisplayUtils;
import com.sankuai.meituan.review.widget.CustomRatingBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class PoiRateBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer listener; the listener that setScoreTip installs on the bar forwards every rating
     * change to this one.
     */
    private CustomRatingBar.OnRateChangeListener rateChangeListener;
    private TextView rateDescView;
    private View rootView;
    /**
     * Index 0 holds the prompt shown for a zero rating, and index n holds the tip for a rating of
     * n. Each setScoreTip call rebuilds the list from scratch.
     */
    private List<String> scoreTexts;
    /**
     * Null until setStashKey is called.
     */
    private String stashKey;
    protected Picasso picasso;
    private TextView titleView;
    private TextView starView;
    private CustomRatingBar ratingBar;
    private ImageView poiImage;

    /**
     * Creates only the tip list here. rootView, picasso and the child views are set up only in the
     * two-argument constructor, so the setters that use them depend on that constructor having
     * run.
     */
    public PoiRateBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "75274abd09b1f407cf1a8c29e7168e5b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "75274abd09b1f407cf1a8c29e7168e5b", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.scoreTexts = new ArrayList();
        }
    }

    public PoiRateBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "8fff3b49673d82104523472720581962", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "8fff3b49673d82104523472720581962", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.scoreTexts = new ArrayList();
        this.picasso = PicassoProvider.getInstance();
        // The context is cast to Activity, so this constructor needs an Activity. The layout is
        // inflated without a parent and then added below with explicit layout params.
        this.rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.trip_travel__view_review_poi_rate, null, false);
        // The block fills the width at a fixed height of 110dp.
        addView(this.rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseConfig.dp2px(110)));
        this.titleView = (TextView) this.rootView.findViewById(R.id.poi_title);
        this.starView = (TextView) this.rootView.findViewById(R.id.poi_star);
        this.rateDescView = (TextView) this.rootView.findViewById(R.id.poi_rate_des);
        this.ratingBar = (CustomRatingBar) this.rootView.findViewById(R.id.rating_face_bar);
        this.poiImage = (ImageView) this.rootView.findViewById(R.id.poi_image);
    }

    public CustomRatingBar.OnRateChangeListener getRateChangeListener() {
        return this.rateChangeListener;
    }

    /**
     * Also attaches the listener directly to the bar, which replaces the forwarding listener from
     * setScoreTip. Call this before setScoreTip so the description text keeps updating;
     * setScoreTip then wraps whatever listener is stored here.
     */
    public void setRateChangeListener(CustomRatingBar.OnRateChangeListener rateChangeListener) {
        if (PatchProxy.isSupport(new Object[]{rateChangeListener}, this, changeQuickRedirect, false, "217912ec52277b7539d2ff329dcbe12b", 4611686018427387904L, new Class[]{CustomRatingBar.OnRateChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rateChangeListener}, this, changeQuickRedirect, false, "217912ec52277b7539d2ff329dcbe12b", new Class[]{CustomRatingBar.OnRateChangeListener.class}, Void.TYPE);
            return;
        }
        this.rateChangeListener = rateChangeListener;
        this.ratingBar.setOnRateChangeListener(rateChangeListener);
    }

    public void setPoiInfo(Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "77f003ffa70e3a0b54df5abdb884b352", 4611686018427387904L, new Class[]{Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "77f003ffa70e3a0b54df5abdb884b352", new Class[]{Poi.class}, Void.TYPE);
            return;
        }
        // poi must be non-null, since its getters are called directly.
        this.titleView.setText(poi.getName());
        ImageLoadHelper.loadImage(getContext(), this.picasso, ImageLoadHelper.formatImageUrl(poi.getImageUrl()), R.drawable.bg_loading_poi_list, this.poiImage);
        ReviewPoiTour reviewPoiTour = null;
        // Tour JSON is optional. When it is empty, or when it has no placeStar, the star view is
        // not touched and keeps any earlier text.
        if (!TextUtils.isEmpty(poi.getTourJson())) {
            reviewPoiTour = GsonHolder.gson.fromJson(poi.getTourJson(), ReviewPoiTour.class);
        }
        if (reviewPoiTour != null && !TextUtils.isEmpty(reviewPoiTour.placeStar)) {
            // Appends the grade suffix, so a placeStar of "5" shows as "5级".
            this.starView.setText(String.format("%s级", reviewPoiTour.placeStar));
        }
    }

    /**
     * Expects tips in rating order, with tips[0] shown for a rating of 1. For example, five tips
     * give a six-entry list, and ratings 0 to 5 each map to a text.
     */
    public void setScoreTip(String[] tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "7b7a8a8706ee227d9d6ccee188054a87", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "7b7a8a8706ee227d9d6ccee188054a87", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        this.scoreTexts.clear();
        // The prompt sits at index 0 so that the rating value itself is the index.
        this.scoreTexts.add("请评分");
        for (String str : tips) {
            this.scoreTexts.add(str);
        }
        // Find the longest tip so the description view can be sized to fit any of them
        List<String> texts = this.scoreTexts;
        String longestTip;
        if (PatchProxy.isSupport(new Object[]{texts}, this, changeQuickRedirect, false, "4b38bdd8a20bd5598d336ac7f0875d28", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            longestTip = (String) PatchProxy.accessDispatch(new Object[]{texts}, this, changeQuickRedirect, false, "4b38bdd8a20bd5598d336ac7f0875d28", new Class[]{List.class}, String.class);
        } else {
            longestTip = "";
            // A non-empty tip replaces the current one only when it is strictly longer, so the
            // first of equally long tips wins. Because the prompt is in the list, the result is
            // never shorter than the prompt.
            int i = 0;
            for (String tip : texts) {
                if (!TextUtils.isEmpty(tip) && tip.length() > i) {
                    i = tip.length();
                    longestTip = tip;
                }
            }
        }
        // If the longest tip has 6 or more characters, the smaller 11dp size is used; otherwise
        // 14dp. For example, an 8-character tip gives 11, while the 3-character prompt alone gives
        // 14.
        float f = (PatchProxy.isSupport(new Object[]{longestTip}, this, changeQuickRedirect, false, "d949b83e67f27e053202d8291de4692a", 4611686018427387904L, new Class[]{String.class}, Float.TYPE)) ? ((Float) PatchProxy.accessDispatch(new Object[]{longestTip}, this, changeQuickRedirect, false, "d949b83e67f27e053202d8291de4692a", new Class[]{String.class}, Float.TYPE)).floatValue() : (TextUtils.isEmpty(longestTip) || longestTip.length() < 6) ? 14.0f : 11.0f;
        int textWidth;
        if (PatchProxy.isSupport(new Object[]{longestTip, new Float(f)}, this, changeQuickRedirect, false, "d2d78631a15cad13f10e34c7967814a9", 4611686018427387904L, new Class[]{String.class, Float.TYPE}, Integer.TYPE)) {
            textWidth = ((Integer) PatchProxy.accessDispatch(new Object[]{longestTip, new Float(f)}, this, changeQuickRedirect, false, "d2d78631a15cad13f10e34c7967814a9", new Class[]{String.class, Float.TYPE}, Integer.TYPE)).intValue();
        } else {
            Paint paint = new Paint();
            // Converts the chosen dp size to pixels. Both sizes are whole numbers, so the int cast
            // loses nothing.
            paint.setTextSize(DisplayUtils.dp2px(getContext(), (int) f));
            // Width is the measured pixel width rounded up plus 1. Every tip then shares the width
            // needed by the longest one, so the view keeps its size as the rating changes.
            textWidth = (int) (Math.ceil(paint.measureText(longestTip)) + 1.0d);
        }
        ((RelativeLayout.LayoutParams) this.rateDescView.getLayoutParams()).width = textWidth;
        // Shows the text for the bar's current rating. That rating must lie between 0 and
        // tips.length, or get throws IndexOutOfBoundsException.
        this.rateDescView.setText(this.scoreTexts.get(getContent().intValue()));
        // Replaces any listener that setRateChangeListener put on the bar, but still reaches the
        // stored outer listener through the field.
        this.ratingBar.setOnRateChangeListener(new CustomRatingBar.OnRateChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRateChanged(CustomRatingBar customRatingBar, float f, boolean fromUser) {
                if (PatchProxy.isSupport(new Object[]{customRatingBar, new Float(f), new Byte(fromUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1f3906b3ab12302f4389a324bf4d8101", 4611686018427387904L, new Class[]{CustomRatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{customRatingBar, new Float(f), new Byte(fromUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1f3906b3ab12302f4389a324bf4d8101", new Class[]{CustomRatingBar.class, Float.TYPE, Boolean.TYPE}, Void.TYPE);
                } else {
                    // A fractional rating is truncated, so 2.5 shows scoreTexts[2]. The text is
                    // updated before the outer listener is told.
                    PoiRateBlock.this.rateDescView.setText(PoiRateBlock.this.scoreTexts.get((int) f));
                    if (PoiRateBlock.this.rateChangeListener != null) {
                        PoiRateBlock.this.rateChangeListener.onRateChanged(customRatingBar, f, fromUser);
                    }
                }
            }
        });
    }

    public void setContent(Integer num) {
        if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "4367ac06e3110d47697c7402649155d0", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "4367ac06e3110d47697c7402649155d0", new Class[]{Integer.class}, Void.TYPE);
        } else {
            // num must be non-null because it is unboxed here.
            this.ratingBar.setRating((float) num.intValue());
        }
    }

    public Integer getContent() {
        // The bar's float rating is truncated, so 3.9 reads back as 3. setScoreTip uses this value
        // to choose the initial text.
        return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5ff8c6317a258c92e75f67aaed4cc78", 4611686018427387904L, new Class[0], Integer.class)) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5ff8c6317a258c92e75f67aaed4cc78", new Class[0], Integer.class) : Integer.valueOf((int) this.ratingBar.getRating());
    }

    public void setStashKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "82051de6cde1d27a73fc38e92ac61004", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "82051de6cde1d27a73fc38e92ac61004", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // For example, "1234" becomes "1234_poi_rating". A null argument gives "null_poi_rating"
        // through string concatenation.
        this.stashKey = str + "_poi_rating";
    }

    public String getStashKey() {
        return this.stashKey;
    }
}
