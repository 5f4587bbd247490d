/*
 * Renders one point-of-interest row in a travel list. The constructors inflate a fixed layout into
 * this FrameLayout and cache its child views. bindPoi then fills those views from a ShowPoi each
 * time the row is reused: the thumbnail through the caller's Picasso, then name, star, rating,
 * sales, price, corner tag and distance text. It calls setPoiRecommendBoothVO before setLabels
 * because setLabels reads the visibility that the first call leaves on the recommendation line.
 * Tag chips are rebuilt on every bind from a per-view pool of earlier TextViews, and each method
 * first offers its call to PatchProxy, running its own body only when PatchProxy.isSupport returns
 * false.
 */
package com.meituan.android.travel.trip.list.poilist.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

/**
 * Each instance keeps its own child references, tag pool, shared tag layout params and resolved
 * colours, so a row's state stays with that row across rebinds; only the static
 * changeQuickRedirect is common to all instances.
 */
public class PoiListCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    private View contentView;

    private ImageView imageView;

    private ObliqueTagView noAppointmentTag;
    private TextView nameView;
    private TextView tourStarView;
    private LabelLinearLayout labelsLayout;
    private TextView ratingCountView;
    private View ratingDividerView;
    private TextView soldCountView;
    private TextView priceTitleView;
    private View pricePreView;
    private TextView priceView;
    private TextView priceQiView;
    private TextView distanceView;
    private View dividerView;
    private TextView extendView;
    private TextView fatherSonDescView;

    /**
     * Thumbnail slot size in pixels, converted from 102 × 98 dp, handed to ImageUrlBuilder
     * together with the image URL on each bind.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Rating text colours resolved once from resources: blue when the POI has a rate, black for
     * the "no rating" placeholder string.
     */
    private int blueTextColor;
    private int blackTextColor;

    /**
     * Placeholder that Picasso shows in imageView while a thumbnail is loading.
     */
    private Drawable loadingDrawable;
    /**
     * Pool of chip TextViews taken off labelsLayout at the start of each setLabels call. It
     * outlives a single bind, so a later bind can re-add a pooled chip whose stored tag already
     * equals the new title without restyling it.
     */
    private LinkedList recycledTags;//每个view自己带一个暂存的标签对象池

    /**
     * One LayoutParams instance, wrap-content wide and 14 dp high, passed with every chip added to
     * labelsLayout.
     */
    private LinearLayout.LayoutParams tagLayoutParams;

    public PoiListCellView(Context context) {
        super(context);

        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and none of the
        // fields below are initialised here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eeb8ea766b9ecf79fb4ef217db920494", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eeb8ea766b9ecf79fb4ef217db920494", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The pool and the chip params must exist before any bind, since setLabels uses both
            // without null checks.
            recycledTags = new LinkedList();
            tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
            initViews();
        }
    }

    public PoiListCellView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Same setup as the one-argument constructor; attrs only reaches the FrameLayout
        // superclass.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "56241948726cfa8a54b4c54a152890bb", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "56241948726cfa8a54b4c54a152890bb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            recycledTags = new LinkedList();
            tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08bd384913538338c680e4e0eb819adf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08bd384913538338c680e4e0eb819adf", new Class[0], Void.TYPE);
        } else {
            // Cached context used later for resource lookups, tag chip creation and the distance
            // text.
            context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            setBackgroundResource(R.drawable.listitem_background_new);
            // inflate with this as root attaches the layout to this view and returns this view, so
            // contentView and this are the same object and every findViewById below searches the
            // same children.
            contentView = inflater.inflate(R.layout.trip_travel__listitem_poi_new, this);


            imageView = (ImageView) contentView.findViewById(R.id.image);

            noAppointmentTag = (ObliqueTagView) contentView.findViewById(R.id.no_appointment);

            nameView = (TextView) contentView.findViewById(R.id.name);

            tourStarView = (TextView) contentView.findViewById(R.id.tour_star);

            labelsLayout = (LabelLinearLayout) contentView.findViewById(R.id.labels);

            ratingCountView = (TextView) contentView.findViewById(R.id.rating_count);
            ratingDividerView = contentView.findViewById(R.id.rating_divider);

            soldCountView = (TextView) contentView.findViewById(R.id.sold_count);

            priceTitleView = (TextView) contentView.findViewById(R.id.price_title);
            pricePreView = contentView.findViewById(R.id.price_pre);
            priceView = (TextView) contentView.findViewById(R.id.price);
            priceQiView = (TextView) contentView.findViewById(R.id.price_qi);

            distanceView = (TextView) contentView.findViewById(R.id.distance);

            dividerView = contentView.findViewById(R.id.divider);

            extendView = (TextView) findViewById(R.id.extend);

            fatherSonDescView = (TextView) contentView.findViewById(R.id.father_son_desc);

            imageWidth = BaseConfig.dp2px(102);
            imageHeight = BaseConfig.dp2px(98);

            blueTextColor = context.getResources().getColor(
                    R.color.trip_travel__poicell_text_blue);

            blackTextColor = context.getResources().getColor(
                    R.color.trip_travel__poicell_text_black);

            loadingDrawable = context.getResources().getDrawable(R.drawable.bg_loading_poi_list);
        }
    }

    /**
     * Does nothing when poi is null, so the row keeps whatever the previous bind showed.
     * currentCityId and poiCityId are used only to build the distance text when the POI has no
     * recommendReason.
     */
    public final void bindPoi(Picasso picasso, ShowPoi poi, long currentCityId, long poiCityId) {
        if (PatchProxy.isSupport(new Object[]{picasso, poi, Long.valueOf(currentCityId), Long.valueOf(poiCityId)}, this, changeQuickRedirect, false, "b2a57bb5469c27467bbaa88732cea72d", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, poi, Long.valueOf(currentCityId), Long.valueOf(poiCityId)}, this, changeQuickRedirect, false, "b2a57bb5469c27467bbaa88732cea72d", new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE}, Void.TYPE);
        } else if (poi != null) {
            if (!TextUtils.isEmpty(poi.imageUrl)) {
                // Requests the image sized to the slot at quality 50; the loading drawable covers
                // the slot until Picasso delivers into imageView.
                ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(poi.imageUrl);
                builder.width = imageWidth;
                builder.height = imageHeight;
                builder.quality = 50;
                picasso.load(builder.buildUrl()).placeholder(loadingDrawable).into(imageView);
            } else {
                // Cancelling first stops a load still pending from an earlier bind of this
                // recycled row from replacing the default image afterwards.
                picasso.cancelRequest(imageView);
                imageView.setImageResource(R.drawable.bg_default_poi_list);
            }

            nameView.setText(poi.name);

            // 展示景区星级
            String star = "";
            // A star value v is shown as "(v)"; an empty value removes the star view from the
            // layout with GONE.
            if (!TextUtils.isEmpty(poi.tourPlaceStar)) {
                star = "(" + poi.tourPlaceStar + ")";
            }

            if (!TextUtils.isEmpty(star)) {
                tourStarView.setVisibility(VISIBLE);
                tourStarView.setText(star);
            } else {
                tourStarView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(poi.artificialTag)) {
                extendView.setText(poi.artificialTag);
                extendView.setVisibility(VISIBLE);
            } else {
                extendView.setVisibility(GONE);
            }

            // With a rate the count is drawn in blue; without one a placeholder string is shown in
            // black with its padding cleared.
            if (!TextUtils.isEmpty(poi.rate)) {
                ratingCountView.setVisibility(VISIBLE);
                ratingCountView.setTextColor(blueTextColor);
                ratingCountView.setText(poi.rate);
            } else {
                ratingCountView.setText(R.string.trip_travel__poi_list_rating_no_available);
                ratingCountView.setPadding(0, 0, 0, 0);
                ratingCountView.setTextColor(blackTextColor);
            }

            // The divider before the sold count appears only when consumers has text, while
            // soldCountView receives consumers either way.
            if (TextUtils.isEmpty(poi.consumers)) {
                ratingDividerView.setVisibility(View.GONE);
            } else {
                ratingDividerView.setVisibility(View.VISIBLE);
            }
            soldCountView.setText(poi.consumers);

            // Must run before setLabels, which chooses INVISIBLE or GONE for an empty label row
            // from the visibility set here.
            setPoiRecommendBoothVO(poi);

            String currentPrice = poi.lowestPrice;
            String priceTitle = poi.poiPriceTitle;

            // Three cases: any lowestPrice other than the string "0" shows the prefix view, the
            // price and the suffix 起; "0" with a poiPriceTitle keeps the price's space (INVISIBLE)
            // and shows the title in the suffix view; "0" with no title hides the whole price
            // area. Example: "88" shows 88 followed by 起. priceTitleView ends up GONE in all three
            // cases.
            if (!"0".equals(currentPrice)) {
                pricePreView.setVisibility(VISIBLE);
                priceView.setText(currentPrice);
                priceView.setVisibility(VISIBLE);
                priceQiView.setVisibility(VISIBLE);
                priceQiView.setText("起");
                priceTitleView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(priceTitle)) {
                pricePreView.setVisibility(View.GONE);
                priceView.setText("");
                priceView.setVisibility(View.INVISIBLE);
                priceQiView.setVisibility(View.VISIBLE);
                priceTitleView.setVisibility(View.GONE);
                priceQiView.setText(priceTitle);
            } else {
                pricePreView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                priceQiView.setVisibility(View.GONE);
                priceTitleView.setVisibility(View.GONE);
            }

            NewPoiTag tag = poi.iconTag;
            // The corner tag needs a title. Colour strings are trimmed, null becomes an empty
            // string, and black text on white is passed to parseColor as the fallback pair; the
            // background is written straight into the view's backgroundColor field.
            if (tag != null && !TextUtils.isEmpty(tag.title)) {
                noAppointmentTag.setVisibility(VISIBLE);
                noAppointmentTag.setText(tag.title);
                noAppointmentTag.setTextColor(ColorStringUtils.parseColor(tag.textColor == null ? "" : tag.textColor.trim(), Color.BLACK));
                noAppointmentTag.backgroundColor = ColorStringUtils.parseColor(tag.backGroundColor == null ? "" : tag.backGroundColor.trim(), Color.WHITE);
            } else {
                noAppointmentTag.setVisibility(GONE);
            }

            // A recommendation reason takes the distance slot instead of the computed location
            // text.
            if (!TextUtils.isEmpty(poi.recommendReason)) {
                distanceView.setText(poi.recommendReason);
            } else {
                String distance = TravelUtils.getPoiLocationText(context, poi, currentCityId, poiCityId, getContext().getResources().getString(R.string.trip_travel__poi_list_distance_me));
                distanceView.setText(distance);
            }


            setLabels(poi);

        }
    }

    /**
     * 回收并重建标签控件；没有标签时，推荐描述隐藏则占位，否则隐藏标签栏
     */
    private void setLabels(ShowPoi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "0220f136c12bf5845dc8c2e8130dc3de", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "0220f136c12bf5845dc8c2e8130dc3de", new Class[]{ShowPoi.class}, Void.TYPE);
        } else {
            //回收标签控件
            for (int i = 0; i < labelsLayout.getChildCount(); i++) {
                if (recycledTags.size() <= 10) {
                    recycledTags.offer(labelsLayout.getChildAt(i));
                } else {
                    break;
                }
            }
            labelsLayout.removeAllViews();
            labelsLayout.setMarginLeft(BaseConfig.dp2px(4));
            List<NewPoiTag> tags = poi.newPoiTags;
            if (!CollectionUtils2.isEmpty(tags)) {
                NewPoiTag labelTag;
                TextView tagView;
                for (int i = 0; i < tags.size(); i++) {
                    labelTag = tags.get(i);
                    // Tags with empty titles are skipped, so fewer chips than tags.size() can be
                    // added.
                    if (!TextUtils.isEmpty(labelTag.title)) {
                        // poll hands back the oldest pooled chip. Chips built below carry their
                        // title as tag, so when it equals the new title the chip is re-added with
                        // its text, colours and background unchanged.
                        tagView = (TextView) recycledTags.poll();
                        if (tagView != null && tagView.getTag().equals(labelTag.title)) {
                            labelsLayout.addView(tagView, tagLayoutParams);
                        } else {
                            // A new chip is built only when the pool is empty, on the application
                            // context with 10sp text, 3 dp side padding and 1 dp bottom padding;
                            // otherwise the polled chip is restyled.
                            if (tagView == null) {
                                tagView = new TextView(context.getApplicationContext());
                                tagView.setTextSize(10.0F);
                                int paddingH = BaseConfig.dp2px(3);
                                tagView.setPadding(paddingH, 0, paddingH, BaseConfig.dp2px(1));
                                tagView.setGravity(Gravity.CENTER);
                            }
                            tagView.setText(labelTag.title);
                            tagView.setTextColor(ColorStringUtils.parseColor(labelTag.textColor == null ? "" : labelTag.textColor.trim(), Color.BLACK));
                            GradientDrawable shape;
                            // Reuses the chip's existing GradientDrawable when it has one instead
                            // of allocating a new shape on every bind.
                            if (tagView.getBackground() instanceof GradientDrawable) {
                                shape = (GradientDrawable) tagView.getBackground();
                            } else {
                                shape = new GradientDrawable();
                            }
                            shape.setColor(ColorStringUtils.parseColor(labelTag.backGroundColor == null ? "" : labelTag.backGroundColor.trim(), Color.WHITE));
                            shape.setCornerRadius(BaseConfig.dp2px(1));
                            // Border width is 1 pixel, not dp; the border colour falls back to
                            // black when absent.
                            shape.setStroke(1, ColorStringUtils.parseColor(labelTag.borderColor == null ? "" : labelTag.borderColor.trim(), Color.BLACK));
                            tagView.setBackground(shape);
                            // Stores the title as the view tag so the next bind can recognise this
                            // chip in the pool.
                            tagView.setTag(labelTag.title);
                            labelsLayout.addView(tagView, tagLayoutParams);
                        }
                    }
                }
            }
            // Any chip makes the row VISIBLE. With no chips and the recommendation line GONE, the
            // row becomes INVISIBLE and keeps its height; with no chips and the recommendation
            // line shown, it becomes GONE.
            labelsLayout.setVisibility(labelsLayout.getChildCount() > 0 ? View.VISIBLE : fatherSonDescView.getVisibility() == View.GONE ? View.INVISIBLE : View.GONE);

        }
    }

    /**
     * 设置景点在景点列表的推荐vo
     */
    private void setPoiRecommendBoothVO(ShowPoi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "c771e78db34ed3f4cd3d770cb157c76e", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "c771e78db34ed3f4cd3d770cb157c76e", new Class[]{ShowPoi.class}, Void.TYPE);
        } else {
            // 景点在景点列表的推荐vo不为空，则优先展示景点在景点列表推荐vo
            PoiRecommendBoothVO fatherSonDescVO = poi.poiRecommendBoothVO;
            // The VO with text wins over the plain recommandBooth string. Its colours are applied
            // only when the VO supplies them, otherwise the view keeps the colours it already had.
            if (fatherSonDescVO != null && !TextUtils.isEmpty(fatherSonDescVO.text)) {
                fatherSonDescView.setVisibility(View.VISIBLE);
                fatherSonDescView.setText(fatherSonDescVO.text);
                if (!TextUtils.isEmpty(fatherSonDescVO.textColor)) {
                    fatherSonDescView.setTextColor(ColorStringUtils.parseColor(fatherSonDescVO.textColor, context.getResources().getColor(R.color.trip_travel__black5)));
                }
                if (!TextUtils.isEmpty(fatherSonDescVO.backGroundColor)) {
                    fatherSonDescView.setBackgroundColor(ColorStringUtils.parseColor(fatherSonDescVO.backGroundColor, context.getResources().getColor(android.R.color.white)));
                }
            } else if (!TextUtils.isEmpty(poi.recommandBooth)) {
                fatherSonDescView.setVisibility(View.VISIBLE);
                fatherSonDescView.setText(poi.recommandBooth);
            } else {
                fatherSonDescView.setVisibility(View.GONE);
            }
        }
    }

    public final void setDividerMargin(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(0), new Integer(0), new Integer(0)}, this, changeQuickRedirect, false, "3736da0cd6367b587e3e52e469ee0d3c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(left), new Integer(0), new Integer(0), new Integer(0)}, this, changeQuickRedirect, false, "3736da0cd6367b587e3e52e469ee0d3c", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (dividerView != null && dividerView.getLayoutParams() != null && dividerView.getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) dividerView.getLayoutParams();
            lp.leftMargin = left;
            lp.topMargin = 0;
            lp.rightMargin = 0;
            lp.bottomMargin = 0;
            dividerView.setLayoutParams(lp);
        }
    }

}
