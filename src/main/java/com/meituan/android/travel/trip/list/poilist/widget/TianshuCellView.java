/*
 * Renders a scene card in a travel list. The constructor inflates a fixed layout into this
 * FrameLayout and caches its views, and bind copies a SceneCellData into them, loading the cover
 * through the caller's Picasso. SceneCellData flattens either a search-result SceneBean or a list
 * ListPoiScene; both constructors set default colours first and then overwrite them with whatever
 * the source provides, using buildRecommendText to join the recommendation texts. bind sets every
 * part's visibility from whether its string is empty, so calling it again on the same card
 * replaces the previous data. Each method hands the call to PatchProxy when PatchProxy.isSupport
 * returns true.
 */
package com.meituan.android.travel.trip.list.poilist.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.retrofit.PoiRecommendBoothVO;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData;
import com.meituan.android.travel.trip.list.poilist.bean.ListPoiScene;
import com.meituan.android.travel.trip.list.poilist.bean.NewPoiTag;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorStringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TianshuCellView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    //图片
    private ImageView cellImage;
    //poi数量布局
    private RelativeLayout poiCountContainer;
    private TextView poiCountView;
    private TextView sceneCountDesView;
    private TextView titleView;
    private TextView titleLabelView;
    private TextView buyCountView;
    private TextView recommendDescribeView;

    /**
     * Cover size in pixels from 110 × 88 dp, passed to the image URL builder; cornerRadius (2 dp)
     * rounds both the tag label and the recommendation background.
     */
    private int imageWidth;
    private int imageHeight;
    private int cornerRadius;

    public TianshuCellView(@NonNull Context context) {
        super(context);
        // Two nested PatchProxy checks: the outer one covers the constructor and the inner one the
        // layout setup. Views are inflated and cached only when both decline.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dccbc00f3b8e529f07a87f7271373184", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dccbc00f3b8e529f07a87f7271373184", new Class[]{Context.class}, Void.TYPE);
        } else {
            //填充布局
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f1df97be7645af4204e9263a334e0cb3", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f1df97be7645af4204e9263a334e0cb3", new Class[]{Context.class}, Void.TYPE);
            } else {
                // inflate with this as root attaches the layout to this view, so the findViewById
                // calls below search the new children.
                inflate(context, R.layout.trip_travel__view_tianshu_cell, this);
                //初始化View
                this.cellImage = (ImageView) findViewById(R.id.tianshu_cell_image);
                this.poiCountContainer = (RelativeLayout) findViewById(R.id.tianshu_cell_poi_count_container);
                this.poiCountView = (TextView) findViewById(R.id.tianshu_poi_count);
                this.sceneCountDesView = (TextView) findViewById(R.id.tianshu_scene_count_des);
                this.titleView = (TextView) findViewById(R.id.tianshu_cell_title);
                this.titleLabelView = (TextView) findViewById(R.id.tianshu_cell_title_label);
                this.buyCountView = (TextView) findViewById(R.id.tianshu_cell_buy_count);
                this.recommendDescribeView = (TextView) findViewById(R.id.tianshu_cell_recommend_describe);
                this.imageWidth = DisplayUtils.dipToPx(context, 110.0F);
                this.imageHeight = DisplayUtils.dipToPx(context, 88.0F);
                this.cornerRadius = DisplayUtils.dipToPx(getContext(), 2.0F);
            }
        }
    }

    /**
     * 绑定数据
     */
    public final void bind(SceneCellData sceneCellData, Picasso picasso) {
        // sceneCellData is dereferenced without a null check, so callers must pass a non-null
        // value.
        if (PatchProxy.isSupport(new Object[]{sceneCellData, picasso}, this, changeQuickRedirect, false, "c1f6b8d83863a8e610454acd6ccef475", 4611686018427387904L, new Class[]{SceneCellData.class, Picasso.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneCellData, picasso}, this, changeQuickRedirect, false, "c1f6b8d83863a8e610454acd6ccef475", new Class[]{SceneCellData.class, Picasso.class}, Void.TYPE);
        } else {
            //设置图片
            if (!TextUtils.isEmpty(sceneCellData.frontImage)) {
                ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(sceneCellData.frontImage);
                builder.width = imageWidth;
                builder.height = imageHeight;
                builder.quality = 50;
                picasso.load(builder.buildUrl()).placeholder(R.drawable.bg_loading_poi_list).into(cellImage);
            } else {
                cellImage.setImageResource(R.drawable.bg_default_poi_list);
            }

            //设置poi数量
            if (!TextUtils.isEmpty(sceneCellData.poiCount) && !TextUtils.isEmpty(sceneCellData.sceneDescription)) {
                poiCountContainer.setVisibility(VISIBLE);
                sceneCountDesView.setText(sceneCellData.sceneDescription);
                poiCountView.setText(sceneCellData.poiCount);
            } else {
                poiCountContainer.setVisibility(GONE);
            }

            //设置标题
            titleView.setText(sceneCellData.name);

            //设置购买人数
            buyCountView.setText(sceneCellData.consumers);

            //设置标签
            if (!TextUtils.isEmpty(sceneCellData.tagTitle)) {
                // A fresh left-to-right gradient from tagStartColor to tagEndColor is built per
                // bind. The literal fallbacks equal the default colour strings set in
                // SceneCellData.
                GradientDrawable gradientDrawable = new GradientDrawable();
                int[] colors = {ColorStringUtils.parseColor(sceneCellData.tagStartColor, 0xfff8513e), ColorStringUtils.parseColor(sceneCellData.tagEndColor, 0xffff4778)};
                gradientDrawable.setColors(colors);
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setCornerRadius(this.cornerRadius);
                titleLabelView.setBackground(gradientDrawable);
                titleLabelView.setText(sceneCellData.tagTitle);
                titleLabelView.setTextColor(ColorStringUtils.parseColor(sceneCellData.tagTextColor, 0xffffffff));
                titleLabelView.setVisibility(VISIBLE);
            } else {
                titleLabelView.setVisibility(GONE);
            }

            //设置推荐
            if (!TextUtils.isEmpty(sceneCellData.recommendText)) {
                // The fallback 0x1A2a99f1 is the same value as the default string "#1A2a99f1": the
                // text fallback's RGB with a low alpha.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(ColorStringUtils.parseColor(sceneCellData.recommendBackColor, 0x1A2a99f1));
                gradientDrawable.setCornerRadius(this.cornerRadius);
                recommendDescribeView.setBackground(gradientDrawable);
                recommendDescribeView.setText(sceneCellData.recommendText);
                recommendDescribeView.setTextColor(ColorStringUtils.parseColor(sceneCellData.recommendTextColor, 0xff2a99f1));
                recommendDescribeView.setVisibility(VISIBLE);
            } else {
                recommendDescribeView.setVisibility(GONE);
            }
        }
    }

    /**
     * 卡片的展示数据，可由两种场景数据构造
     */
    public static class SceneCellData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String frontImage;
        public String consumers;
        public String recommendText;
        public String sceneDescription;
        public String poiCount;
        public String recommendTextColor;
        public String recommendBackColor;

        public String tagTitle;
        public String tagTextColor;
        public String tagStartColor;
        public String tagEndColor;

        public String uri;

        /**
         * Defaults are set first so that buildRecommendText, called afterwards, can replace the
         * recommendation colours. The tag keeps its default colours, because only its title is
         * copied from getSceneTag.
         */
        public SceneCellData(TravelOptimizationSearchResultData.SceneBean sceneBean) {
            if (PatchProxy.isSupport(new Object[]{sceneBean}, this, changeQuickRedirect, false, "c8c8a3e5bf12828413e5587be145c028", 6917529027641081856L, new Class[]{TravelOptimizationSearchResultData.SceneBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sceneBean}, this, changeQuickRedirect, false, "c8c8a3e5bf12828413e5587be145c028", new Class[]{TravelOptimizationSearchResultData.SceneBean.class}, Void.TYPE);
            } else {
                this.recommendTextColor = "#2A99F1";
                this.recommendBackColor = "#1A2a99f1";
                this.tagTextColor = "#FFFFFF";
                this.tagStartColor = "#F8513E";
                this.tagEndColor = "#FF4778";
                this.name = sceneBean.getName();
                this.frontImage = sceneBean.getFrontImg();
                this.consumers = sceneBean.getConsumers();
                this.recommendText = buildRecommendText(sceneBean.getRecommandBoothVOs());
                // Both count fields stay null when there is no scene count, which hides the badge
                // in bind.
                if (sceneBean.getSceneCount() != null) {
                    this.sceneDescription = sceneBean.getSceneCount().getDescription();
                    this.poiCount = String.valueOf(sceneBean.getSceneCount().getPoiCount());
                }
                this.uri = sceneBean.getUri();
                if (sceneBean.getSceneTag() != null) {
                    this.tagTitle = sceneBean.getSceneTag().title;
                }
            }
        }

        /**
         * Only the first entry of newPoiTags supplies the label. It replaces the title and all
         * three tag colours with whatever that tag holds, possibly null, and bind then passes each
         * to parseColor with its literal fallback.
         */
        public SceneCellData(ListPoiScene listPoiScene) {
            if (PatchProxy.isSupport(new Object[]{listPoiScene}, this, changeQuickRedirect, false, "a37e47375616ef28e98239b0df68bb15", 6917529027641081856L, new Class[]{ListPoiScene.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listPoiScene}, this, changeQuickRedirect, false, "a37e47375616ef28e98239b0df68bb15", new Class[]{ListPoiScene.class}, Void.TYPE);
            } else {
                this.recommendTextColor = "#2A99F1";
                this.recommendBackColor = "#1A2a99f1";
                this.tagTextColor = "#FFFFFF";
                this.tagStartColor = "#F8513E";
                this.tagEndColor = "#FF4778";
                this.name = listPoiScene.name;
                this.frontImage = listPoiScene.frontImg;
                this.consumers = listPoiScene.consumers;
                this.recommendText = buildRecommendText(listPoiScene.recommandBoothVOs);
                if (listPoiScene.sceneCount != null) {
                    this.sceneDescription = listPoiScene.sceneCount.getDescription();
                    this.poiCount = String.valueOf(listPoiScene.sceneCount.getPoiCount());
                }
                this.uri = listPoiScene.uri;
                if (!TravelCollectionUtils.isEmpty(listPoiScene.newPoiTags)) {
                    NewPoiTag tag = listPoiScene.newPoiTags.get(0);
                    if (tag != null) {
                        this.tagTitle = tag.title;
                        this.tagStartColor = tag.startColor;
                        this.tagEndColor = tag.endColor;
                        this.tagTextColor = tag.textColor;
                    }
                }
            }
        }

        /**
         * 将推荐值拼接成一个string，并记下推荐的颜色
         */
        public final String buildRecommendText(List<PoiRecommendBoothVO> recommendVOs) {
            if (PatchProxy.isSupport(new Object[]{recommendVOs}, this, changeQuickRedirect, false, "a0dc4f91ee836e66d7bf7d3c6920367f", 4611686018427387904L, new Class[]{List.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{recommendVOs}, this, changeQuickRedirect, false, "a0dc4f91ee836e66d7bf7d3c6920367f", new Class[]{List.class}, String.class);
            } else if (TravelCollectionUtils.isEmpty(recommendVOs)) {
                return null;
            } else {
                StringBuilder builder = new StringBuilder();
                int length = recommendVOs.size();
                for (int i = 0; i < length; i++) {
                    PoiRecommendBoothVO recommendBoothVO = recommendVOs.get(i);
                    if (recommendBoothVO != null && !TextUtils.isEmpty(recommendBoothVO.text)) {
                        builder.append(recommendBoothVO.text);
                        this.recommendBackColor = recommendBoothVO.backGroundColor;
                        this.recommendTextColor = recommendBoothVO.textColor;
                        // The separator is appended after every kept entry except one at the last
                        // index.
                        if (i != length - 1) {
                            builder.append("、");
                        }
                    }
                }
                return builder.toString();
            }
        }
    }
}
