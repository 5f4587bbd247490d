/*
 * Builds one row of the scenic search result list from a ShowPoi. The constructor inflates a fixed
 * layout into this FrameLayout and caches its child views, sizes and colours. bindPoi then fills
 * those views from a poi, so one cell can be rebound many times. It sets the image, name, star
 * text, extend tag, rating, sales, price block, corner tag and distance text, then hands the
 * father-son description, detail tag rows and small labels to three private helpers.
 * setPoiRecommendBoothVO must run before setScenicPoiTags and setLabels, because both read the
 * visibility it leaves on fatherSonDescView. Each method first offers its call to PatchProxy and
 * skips its own body when a redirect is dispatched.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.poideallist.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicPoiTag;
import com.meituan.android.travel.travelscenicintro.utils.ScenicTextUtils;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.DimenUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.android.travel.widgets.ObliqueTagView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

/**
 * Extends FrameLayout so the inflated row layout is attached straight to this view; callers create
 * one cell and call bindPoi for each poi it shows.
 */
public class PoiCellView extends FrameLayout {

    /**
     * Static redirect handle passed to PatchProxy.isSupport at the top of each method; when
     * isSupport returns false the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    // 内容部分 和底部分隔线
    private View contentView, dividerView;

    // 左侧图片 ,无法预约标签，名称, tour_star , 标签，评分,数量,右边的价格
    private ImageView imageView;
    private ObliqueTagView noAppointmentView;
    private TextView nameView, tourStarView, extendView;
    private LabelLinearLayout labelsLayout;
    private LinearLayout recommendReasonContainer;
    private TextView ratingCountView, soldCountView, priceTitleView, priceQiView, fatherSonDescView;
    private View pricePreView, ratingDivider;
    private TextView priceView;
    private TextView distanceView;

    /**
     * One LayoutParams instance, wrap-content wide and 14dp high, shared by every label that
     * setLabels adds.
     */
    private LinearLayout.LayoutParams labelLayoutParams;
    /**
     * Pool of label TextViews taken out of labelsLayout by setLabels and handed back by poll on a
     * later bind; it is never cleared, so views carry over between binds.
     */
    private LinkedList recycledTagViews;

    private int blueTextColor, blackTextColor;
    /**
     * Image request size in pixels, 102dp by 98dp, written into the URL builder in bindPoi.
     */
    private int imageWidth, imageHeight;
    /**
     * Placeholder Picasso shows while a poi image loads; built once here and reused on every bind.
     */
    private Drawable placeholderDrawable;

    public PoiCellView(Context context) {
        super(context);
        // When a redirect is dispatched here, the constructor returns before recycledTagViews,
        // labelLayoutParams and any view field are set.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.recycledTagViews = new LinkedList();
        this.labelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
        // Second check, without arguments; when it dispatches, the pool and label params exist but
        // no layout is inflated.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.context = getContext();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.setBackgroundResource(R.drawable.listitem_background_new);
        // Passing this as root attaches the layout to the cell, so inflate returns this view and
        // later lookups search the whole row.
        contentView = inflater.inflate(R.layout.trip_travel__scenic_search_result_listitem_poi_new, this);
        imageView = (ImageView) contentView.findViewById(R.id.image);
        noAppointmentView = (ObliqueTagView) contentView.findViewById(R.id.no_appointment);
        nameView = (TextView) contentView.findViewById(R.id.name);
        tourStarView = (TextView) contentView.findViewById(R.id.tour_star);
        labelsLayout = (LabelLinearLayout) contentView.findViewById(R.id.labels);
        ratingCountView = (TextView) contentView.findViewById(R.id.rating_count);
        ratingDivider = contentView.findViewById(R.id.rating_divider);
        soldCountView = (TextView) contentView.findViewById(R.id.sold_count);
        priceTitleView = (TextView) contentView.findViewById(R.id.price_title);
        pricePreView = contentView.findViewById(R.id.price_pre);
        priceView = (TextView) contentView.findViewById(R.id.price);
        priceQiView = (TextView) contentView.findViewById(R.id.price_qi);
        distanceView = (TextView) contentView.findViewById(R.id.distance);
        dividerView = contentView.findViewById(R.id.divider);
        // Looked up on this view rather than contentView, which is the same object after the
        // attach above.
        extendView = (TextView) findViewById(R.id.extend);
        fatherSonDescView = (TextView) contentView.findViewById(R.id.father_son_desc);
        recommendReasonContainer = (LinearLayout) contentView.findViewById(R.id.recommend_reason_container);
        this.imageWidth = BaseConfig.dp2px(102);
        this.imageHeight = BaseConfig.dp2px(98);
        this.blueTextColor = this.context.getResources().getColor(R.color.trip_travel__poicell_text_blue);
        this.blackTextColor = this.context.getResources().getColor(R.color.trip_travel__poicell_text_black);
        this.placeholderDrawable = new ColorDrawable(ScenicTextUtils.parseColor(""));
    }

    /**
     * Fills the cached views from poi: picasso loads the image, the two city ids feed the distance
     * text, and isDrawDivider shows or hides the bottom divider. A null poi leaves the previous
     * contents in place.
     */
    public final void bindPoi(Picasso picasso, ShowPoi poi, long userLocateCityId, long scenicCityId, boolean isDrawDivider) {
        if (PatchProxy.isSupport(new Object[]{picasso, poi, new Long(userLocateCityId), new Long(scenicCityId), new Byte(isDrawDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{picasso, poi, new Long(userLocateCityId), new Long(scenicCityId), new Byte(isDrawDivider ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Picasso.class, ShowPoi.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (poi != null) {
            if (!TextUtils.isEmpty(poi.imageUrl)) {
                // The builder gets this cell's pixel width, height and quality 50 before buildUrl,
                // so the requested URL carries that size.
                ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(poi.imageUrl);
                urlBuilder.width = this.imageWidth;
                urlBuilder.height = this.imageHeight;
                urlBuilder.quality = 50;
                picasso.load(urlBuilder.buildUrl()).placeholder(placeholderDrawable).into(imageView);
            } else {
                // Cancelling first stops an earlier load still running for this ImageView from
                // replacing the default image when it finishes.
                picasso.cancelRequest(imageView);
                imageView.setImageResource(R.drawable.trip_travel__scenic_search_default_image);
            }
            TravelCompatUtils.setHtmlText(poi.name, nameView);
            String tourStarStr = "";
            if (!TextUtils.isEmpty(poi.tourPlaceStar)) {
                tourStarStr += poi.tourPlaceStar + "";
            }
            if (!TextUtils.isEmpty(tourStarStr)) {
                tourStarView.setVisibility(VISIBLE);
                tourStarView.setText(tourStarStr);
            } else {
                tourStarView.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(poi.artificialTag)) {
                extendView.setText(poi.artificialTag);
                extendView.setVisibility(VISIBLE);
            } else {
                extendView.setVisibility(GONE);
            }
            // With a rate the text is blue; without one a no-rating string is shown in black with
            // its padding cleared.
            if (!TextUtils.isEmpty(poi.rate)) {
                ratingCountView.setVisibility(VISIBLE);
                ratingCountView.setTextColor(blueTextColor);
                ratingCountView.setText(poi.rate);
            } else {
                ratingCountView.setText(R.string.trip_travel__poi_list_rating_no_available);
                ratingCountView.setPadding(0, 0, 0, 0);
                ratingCountView.setTextColor(blackTextColor);
            }
            // The divider between rating and sold count shows only when consumers text exists,
            // while soldCountView gets the consumers text either way.
            if (TextUtils.isEmpty(poi.consumers)) {
                ratingDivider.setVisibility(View.GONE);
            } else {
                ratingDivider.setVisibility(View.VISIBLE);
            }
            soldCountView.setText(poi.consumers);
            // Must run before setScenicPoiTags and setLabels below, which read the visibility it
            // sets on fatherSonDescView.
            setPoiRecommendBoothVO(poi);

            String cheapePrice = poi.lowestPrice;
            String poiPriceTitle = poi.poiPriceTitle;
            // Three price layouts. When lowestPrice is not the empty string, the prefix, price and
            // suffix show, with the suffix text cleared. With only a price title, that title goes
            // into the suffix view, and the price is INVISIBLE so it keeps its space. Otherwise
            // the whole price block is gone. priceTitleView is hidden in every case.
            if (!"".equals(cheapePrice)) {
                pricePreView.setVisibility(View.VISIBLE);
                priceView.setText(cheapePrice);
                priceView.setVisibility(View.VISIBLE);
                priceQiView.setVisibility(View.VISIBLE);
                priceQiView.setText("");
                priceTitleView.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(poiPriceTitle)) {
                pricePreView.setVisibility(View.GONE);
                priceView.setText("");
                priceView.setVisibility(View.INVISIBLE);
                priceQiView.setVisibility(View.VISIBLE);
                priceTitleView.setVisibility(View.GONE);
                priceQiView.setText(poiPriceTitle);
            } else {
                pricePreView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                priceQiView.setVisibility(View.GONE);
                priceTitleView.setVisibility(View.GONE);
            }
            NewPoiTag tag = poi.iconTag;
            // The corner tag shows only with a non-empty title. Null colour strings become an
            // empty string before parsing, with black text and a white background as fallbacks.
            if (tag == null || TextUtils.isEmpty(tag.title)) {
                noAppointmentView.setVisibility(GONE);
            } else {
                noAppointmentView.setVisibility(View.VISIBLE);
                noAppointmentView.setText(tag.title);
                noAppointmentView.setTextColor(ColorStringUtils.parseColor(tag.textColor == null ? "" : tag.textColor.trim(), Color.BLACK));
                noAppointmentView.backgroundColor = ColorStringUtils.parseColor(tag.backGroundColor == null ? "" : tag.backGroundColor.trim(), Color.WHITE);
            }
            // A recommend reason takes the distance slot. Otherwise TravelUtils builds a location
            // text from the poi, the user's city id and the scenic city id, using the
            // distance-from-me string.
            if (!TextUtils.isEmpty(poi.recommendReason)) {
                distanceView.setText(poi.recommendReason);
            } else {
                String distance = TravelUtils.getPoiLocationText(context, poi, userLocateCityId,
                        scenicCityId, getContext().getResources().getString(R.string.trip_travel__poi_list_distance_me));
                distanceView.setText(distance);
            }
            setScenicPoiTags(poi.poiDetailTags);
            setLabels(poi);
            if (isDrawDivider) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Rebuilds one row per ScenicPoiTag in the recommend-reason container: an optional coloured
     * badge followed by a one-line description that ends in an ellipsis. Old rows are removed
     * first, so a null list leaves the container empty.
     */
    private void setScenicPoiTags(List<ScenicPoiTag> poiDetailTags) {
        if (PatchProxy.isSupport(new Object[]{poiDetailTags}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiDetailTags}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
            return;
        }
        recommendReasonContainer.removeAllViews();

        if (poiDetailTags != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) recommendReasonContainer.getLayoutParams();
            // The container gets a 4dp top margin only when the father-son description is not
            // visible, and none when it is shown.
            if (fatherSonDescView.getVisibility() != VISIBLE) {
                lp.setMargins(0, DimenUtils.dp2px(4), 0, 0);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
            recommendReasonContainer.setLayoutParams(lp);
            for (ScenicPoiTag tag : poiDetailTags) {
                // Each row is a horizontal LinearLayout with a 7dp bottom margin, so three tags
                // stack with 7dp after each, including the last.
                LinearLayout itemLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams itemLayoutLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLayoutLP.setMargins(0, 0, 0, DimenUtils.dp2px(7));
                itemLayout.setLayoutParams(itemLayoutLP);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView bage = null;
                // A badge is added only when detailTag exists and has a non-empty title.
                boolean addBage = (tag.detailTag != null && !TextUtils.isEmpty(tag.detailTag.title));
                if (addBage) {
                    bage = new TextView(getContext());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.mutate();
                    gradientDrawable.setCornerRadius(DimenUtils.dp2px(1));
                    if (!TextUtils.isEmpty(tag.detailTag.backGroundColor)) {
                        gradientDrawable.setColor(ScenicTextUtils.parseColor(tag.detailTag.backGroundColor));
                    }
                    if (!TextUtils.isEmpty(tag.detailTag.borderColor)) {
                        gradientDrawable.setStroke(1, ScenicTextUtils.parseColor(tag.detailTag.borderColor));
                    }
                    // setColors after setColor replaces the solid fill with a left-to-right
                    // gradient, so when both start and end colours are set the background colour
                    // is not seen; the stroke stays.
                    if (!TextUtils.isEmpty(tag.detailTag.startColor) && !TextUtils.isEmpty(tag.detailTag.endColor)) {
                        gradientDrawable.setColors(new int[]{
                                ScenicTextUtils.parseColor(tag.detailTag.startColor),
                                ScenicTextUtils.parseColor(tag.detailTag.endColor)
                        });
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    }
                    bage.setBackground(gradientDrawable);
                    if (!TextUtils.isEmpty(tag.detailTag.textColor)) {
                        bage.setTextColor(ScenicTextUtils.parseColor(tag.detailTag.textColor));
                    }
                    bage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    bage.setText(tag.detailTag.title);
                    // The badge has 12sp text, 3dp side padding and the 1dp-rounded drawable as
                    // its background.
                    bage.setPadding(DimenUtils.dp2px(3), 0, DimenUtils.dp2px(3), 0);
                    itemLayout.addView(bage);
                }
                TextView descTextView = new TextView(getContext());
                LinearLayout.LayoutParams descLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 6dp left margin separates the description from the badge; without a badge
                // the text starts at the row's edge.
                if (bage != null) {
                    descLP.setMargins(DimenUtils.dp2px(6), 0, 0, 0);
                }
                descTextView.setLayoutParams(descLP);
                descTextView.setMaxLines(1);
                descTextView.setEllipsize(TextUtils.TruncateAt.END);
                descTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                TravelCompatUtils.setHtmlText(tag.content, descTextView);
                itemLayout.addView(descTextView);

                recommendReasonContainer.addView(itemLayout);
            }
        }
    }

    /**
     * Rebuilds the small label row from poi.newPoiTags, reusing earlier label views where it can,
     * and hides the row when no label is added.
     */
    private void setLabels(ShowPoi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "", new Class[]{ShowPoi.class}, Void.TYPE);
            return;
        }
        // 添加标签
        TextView tagView;
        // 回收旧的标签视图以便复用
        for (int i = 0; i < labelsLayout.getChildCount() && recycledTagViews.size() <= 10; i++) {
            recycledTagViews.offer(labelsLayout.getChildAt(i));
        }
        labelsLayout.removeAllViews();
        labelsLayout.setMarginLeft(BaseConfig.dp2px(4));

        List<NewPoiTag> tagList = poi.newPoiTags;
        if (!CollectionUtils.isEmpty(tagList)) {
            for (NewPoiTag tag : tagList) {
                if (!TextUtils.isEmpty(tag.title)) {
                    // Views come back in the order they were recycled. A view whose stored tag
                    // equals this title is added unchanged, skipping text and background setup.
                    tagView = (TextView) recycledTagViews.poll();
                    // A recycled view holding a different title is restyled in place. Only an
                    // empty pool creates a new TextView, built on the application context with
                    // text size 10, 3dp side padding and centred text.
                    if (tagView == null || !tagView.getTag().equals(tag.title)) {
                        if (tagView == null) {
                            tagView = new TextView(context.getApplicationContext());
                            tagView.setTextSize(10);
                            int pl = BaseConfig.dp2px(3);
                            tagView.setPadding(pl, 0, pl, BaseConfig.dp2px(1));
                            tagView.setGravity(Gravity.CENTER);
                        }
                        tagView.setText(tag.title);
                        tagView.setTextColor(ColorStringUtils.parseColor(tag.textColor == null ? "" : tag.textColor.trim(), Color.BLACK));

                        GradientDrawable bgDrawable;
                        // A recycled view keeps its GradientDrawable and has it recoloured; a new
                        // view gets a fresh one. Null colour strings become empty before parsing,
                        // with a white fill and a black border as fallbacks.
                        if (tagView.getBackground() instanceof GradientDrawable) {
                            bgDrawable = (GradientDrawable) tagView.getBackground();

                        } else {
                            bgDrawable = new GradientDrawable();
                        }
                        bgDrawable.setColor(ColorStringUtils.parseColor(tag.backGroundColor == null ? "" : tag.backGroundColor.trim(), Color.WHITE));
                        bgDrawable.setCornerRadius(BaseConfig.dp2px(1));
                        bgDrawable.setStroke(1, ColorStringUtils.parseColor(tag.borderColor == null ? "" : tag.borderColor.trim(), Color.BLACK));

                        tagView.setBackground(bgDrawable);

                        // The title stored as the tag is what the equality check above compares on
                        // later binds.
                        tagView.setTag(tag.title);
                    }
                    labelsLayout.addView(tagView, labelLayoutParams);
                }
            }
        }
        // With no labels the row is INVISIBLE, keeping its height, when the father-son description
        // is gone, and GONE when that description is shown.
        boolean isEmptyFatherSon = (fatherSonDescView.getVisibility() == GONE);
        labelsLayout.setVisibility(labelsLayout.getChildCount() <= 0 ? (isEmptyFatherSon ? INVISIBLE : GONE) : (VISIBLE));
    }

    /**
     * Shows the father-son description from poiRecommendBoothVO text when it is present. It falls
     * back to poi.recommandBooth and hides the view when neither has text.
     */
    private void setPoiRecommendBoothVO(ShowPoi poi) {

        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ShowPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "", new Class[]{ShowPoi.class}, Void.TYPE);
            return;
        }
        // 父子产品
        PoiRecommendBoothVO poiRecommendBoothVO = poi.poiRecommendBoothVO;
        if (poiRecommendBoothVO != null && !TextUtils.isEmpty(poiRecommendBoothVO.text)) {
            fatherSonDescView.setVisibility(View.VISIBLE);
            fatherSonDescView.setText(poiRecommendBoothVO.text);
            // Colours change only when their strings are non-empty, with the black5 and white
            // resources as parse fallbacks. Otherwise the view keeps the colours it already had
            // from the layout or an earlier bind.
            if (!TextUtils.isEmpty(poiRecommendBoothVO.textColor)) {
                fatherSonDescView.setTextColor(
                        ColorStringUtils.parseColor(poiRecommendBoothVO.textColor, getResources().getColor(R.color.trip_travel__black5)));
            }
            if (!TextUtils.isEmpty(poiRecommendBoothVO.backGroundColor)) {
                fatherSonDescView.setBackgroundColor(
                        ColorStringUtils.parseColor(poiRecommendBoothVO.backGroundColor, getResources().getColor(android.R.color.white)));
            }
        } else if (!TextUtils.isEmpty(poi.recommandBooth)) {
            fatherSonDescView.setVisibility(View.VISIBLE);
            fatherSonDescView.setText(poi.recommandBooth);
        } else {
            fatherSonDescView.setVisibility(View.GONE);
        }

    }
}
