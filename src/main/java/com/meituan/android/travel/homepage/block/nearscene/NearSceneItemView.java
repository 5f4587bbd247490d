/*
 * Renders one nearby-scene entry: a title, a row of text labels and an optional right-hand image.
 * setData fills it from a SceneListBean. The first two labels reuse the inflated tip views, and
 * each further label is a new TextView appended to the tip layout. The next call trims that layout
 * back to two children, so a reused view does not pile up old labels. Label padding uses a 7 dp
 * spacing computed once in the constructor.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.TravelCommonViewSwitcher;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
    附近景点页Item信息展示View
 */
public class NearSceneItemView extends RelativeLayout implements TravelCommonViewSwitcher.DataView {

    private Picasso picasso;
    /**
     * Horizontal gap in pixels placed around labels after the first, derived from 7 dp.
     */
    private int labelSpacing;

    public TextView titleView;
    public LabelLinearLayout tipLayout;
    public TextView tip1View;
    public TextView tip2View;
    public ImageView rightImage;


    public NearSceneItemView(Context context) {
        super(context);
        inflate(context,R.layout.trip_travel__travelblock_homepage_new_scene_item,this);
        titleView = (TextView) findViewById(R.id.near_scene_title);
        tipLayout = (LabelLinearLayout) findViewById(R.id.near_scene_tip_layout);
        tip1View = (TextView) findViewById(R.id.near_scene_tip1);
        tip2View = (TextView) findViewById(R.id.near_scene_tip2);
        rightImage = (ImageView) findViewById(R.id.near_scene_right_poiimage);
        //设置分割线
        tipLayout.setDividerDrawable(context.getResources().getDrawable(R.drawable.trip_travel__homepage_near_scene_divider));
        tipLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between children, so a single visible label shows none.
        tipLayout.setDividerPadding(DisplayUtils.dpToPx(context,4));
        labelSpacing = DisplayUtils.dpToPx(getContext(),7);
        picasso = PicassoHolder.getInstance();
    }

    @Override
    public void setData(Object data) {
        if(data instanceof NearSceneDataBean.SceneListBean){
            NearSceneDataBean.SceneListBean bean = (NearSceneDataBean.SceneListBean) data;
            titleView.setText(bean.getName());
            // A null label list hides both tip views and skips the extra-label handling entirely.
            if(bean.getLabelList() == null){
                tip1View.setVisibility(View.GONE);
                tip2View.setVisibility(View.GONE);
            }else {
                // One label shows only tip1, an empty list hides both, and two or more show both.
                if(bean.getLabelList().size() < 2){
                    tip1View.setVisibility(bean.getLabelList().isEmpty() ? View.GONE : View.VISIBLE);
                    tip2View.setVisibility(View.GONE);
                }else {
                    tip1View.setVisibility(View.VISIBLE);
                    tip2View.setVisibility(View.VISIBLE);
                }
                //防止标签数量过多的bug
                if(tipLayout.getChildCount() > 2){
                    int oldChild = tipLayout.getChildCount();
                    tipLayout.removeViews(2,oldChild - 2);
                    tip2View.setPadding(labelSpacing,0,0,0);
                }
                //将标签添加进去
                List<String > labelList = bean.getLabelList();
                //保证前两个标签与其他标签的左右padding
                if(labelList.size() > 2){
                    tip2View.setPadding(labelSpacing,0,labelSpacing,0);
                }
                for(int i = 0;i<labelList.size();i++){
                    if(i == 0){
                        tip1View.setText(labelList.get(i));
                    }else if(i == 1){
                        tip2View.setText(labelList.get(i));
                    }else {
                        //保证第三个以后的标签的右间距
                        int right = i == labelList.size() - 1 ? 0 : labelSpacing;
                        // Appended labels copy the tip styling in code: 12sp, single line,
                        // ellipsized at the end.
                        TextView tip = new TextView(getContext());
                        tip.setTextSize(12f);
                        tip.setTextColor(ContextCompat.getColor(getContext(),R.color.trip_travel__homepage_near_scene_divider));
                        tip.setMaxLines(1);
                        tip.setEllipsize(TextUtils.TruncateAt.END);
                        tip.setPadding(labelSpacing,0,right,0);
                        tip.setText(bean.getLabelList().get(i));
                        tipLayout.addView(tip);
                    }
                }
            }
            //展示图片
            if(!TextUtils.isEmpty(bean.getFrontImage()) && picasso != null){
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(bean.getFrontImage());
                // Requests an image sized to 67 by 38 dp, converted to pixels, matching the
                // right-hand slot.
                imageUrlBuilder.width = BaseConfig.dp2px(67);
                imageUrlBuilder.height = BaseConfig.dp2px(38);
                String url = imageUrlBuilder.buildUrl();
                picasso.load(url).into(rightImage);
                rightImage.setVisibility(View.VISIBLE);
            }else {
                rightImage.setVisibility(View.GONE);
            }

        }
    }





}
