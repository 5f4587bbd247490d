/*
 * Renders the recommendation-reasons block as a header image and one row per reason tag.
 * createView inflates the layout and hides it. onViewReady redraws only when ReasonsPresenter has
 * raised the model's hasReasons flag, and it lowers the flag first. Without reasons the root stays
 * hidden; otherwise the header image loads and the row container is rebuilt from the reason list,
 * each row showing a leading icon and a single-line title.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reasons;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.DetailTagsBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

/**
 * Description: 推荐理由的View
 */
public class ReasonsView extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept from createView; the rows built in onViewReady get a fresh LayoutInflater instead.
     */
    private LayoutInflater inflater;

    /**
     * Root of the block; its visibility shows or hides the whole block.
     */
    private View rootView;

    private ImageView titlePic;

    private LinearLayout reasonsContainer;

    /**
     * Shared Picasso instance from PicassoHolder, used for the header and row icons.
     */
    private Picasso picasso;


    @Override
    public final ValueHolder createModel() {
        // Starts with an empty RecommendReasons rather than null, so getValue() is non-null unless
        // the value is later set to null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "014ce12dfd9d1a403358bb168cbb0dd3", 4611686018427387904L, new Class[0], ReasonsModel.class) ? (ReasonsModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "014ce12dfd9d1a403358bb168cbb0dd3", new Class[0], ReasonsModel.class) : new ReasonsModel(new RecommendReasons());
    }

    public ReasonsView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "60795c55262c1bdee8c5704904f54423", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "60795c55262c1bdee8c5704904f54423", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "ff7e32ad1ff4cfa2428c48c26fdb973c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "ff7e32ad1ff4cfa2428c48c26fdb973c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        inflater = LayoutInflater.from(getContext2());
        // 截入inflater
        Transformer.collectInflater("com.meituan.android.travel.hoteltrip.dealdetail.block.reasons.DealRecommendReasonsViewLayer", inflater);
        picasso = PicassoHolder.getInstance();
        // attachToRoot is false; the root is returned for the caller to place.
        rootView = inflater.inflate(R.layout.trip_travel__hoteltrip_recommend_reason_block, container, false);
        titlePic = (ImageView) rootView.findViewById(R.id.recommed_title_pic);
        reasonsContainer = (LinearLayout) rootView.findViewById(R.id.layout_reasons);
        // Hidden until onViewReady sees data with reasons.
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onViewReady(View rootView, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "6560a4a736000ba15a3153f1448ecc28", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, savedInstanceState, container}, this, changeQuickRedirect, false, "6560a4a736000ba15a3153f1448ecc28", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(rootView, savedInstanceState, container);
        // Redraws only on fresh data. Because the flag is lowered before drawing, a later call
        // with no new event leaves the current rows as they are.
        if (((ReasonsModel) getModel()).hasReasons) {
            ((ReasonsModel) getModel()).hasReasons = false;
            // reasons数据在最后时的显示控制
            if (((ReasonsModel) getModel()).getValue() == null || ListUtils.isEmpty(((ReasonsModel) getModel()).getValue().reasons)) {
                // Re-checks the same condition through PatchProxy. A registered patch answers
                // whether reasons exist and its answer is negated; without a patch, the plain
                // null/empty test decides. A true result stops here.
                ReasonsModel model = (ReasonsModel) getModel();
                // hide the block when there is no value or no reasons
                if (PatchProxy.isSupport(new Object[0], model, ReasonsModel.changeQuickRedirect, false, "48d31f18d0593201c3d04da2e691ee05", 4611686018427387904L, new Class[0], Boolean.TYPE)
                        ? !((Boolean) PatchProxy.accessDispatch(new Object[0], model, ReasonsModel.changeQuickRedirect, false, "48d31f18d0593201c3d04da2e691ee05", new Class[0], Boolean.TYPE)).booleanValue()
                        : model.getValue() == null || ListUtils.isEmpty(model.getValue().reasons)) {
                    this.rootView.setVisibility(View.GONE);
                    return;
                }
            }
            // 恢复默认
            this.rootView.setVisibility(View.VISIBLE);
            // Reached when reasons exist or a patch reported them; the header image is made
            // visible again.
            titlePic.setVisibility(View.VISIBLE);
            //设置头部图片
            String picUrl = new ImageUrlUtils2.ImageUrlBuilder(((ReasonsModel) getModel()).getValue().picUrl).buildUrl();
            // Loads the built URL into the header and passes the reason-title drawable to
            // loadImage as the default image.
            ImageUrlUtils.loadImage(getContext2(), picasso, picUrl, R.drawable.trip_travel__hoteltrip_detail_reason_title, titlePic);
            // 刷新数据
            reasonsContainer.removeAllViews();
            // Guards the patch path, where the earlier check can pass with an empty list.
            if (!ListUtils.isEmpty(((ReasonsModel) getModel()).getValue().reasons)) {
                for (DetailTagsBean item : ((ReasonsModel) getModel()).getValue().reasons) {
                    // Null entries are skipped, so the row count can be smaller than the list
                    // size.
                    if (item != null) {
                        // Inflated against the container for its layout params but not attached;
                        // addView at the end of the loop attaches it.
                        View reasonItem = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__hoteltrip_layout_recommend_reason, reasonsContainer, false);
                        ImageView preTag = (ImageView) reasonItem.findViewById(R.id.pre_tag);
                        // An empty or null prePicUrl shows the small round drawable directly;
                        // otherwise that drawable goes to loadImage as the default image.
                        if (!TextUtils.isEmpty(item.prePicUrl)) {
                            ImageUrlUtils.loadImage(getContext2(), picasso, item.prePicUrl,R.drawable.trip_travel__hoteltrip_little_solid_round, preTag);
                        } else {
                            preTag.setImageResource(R.drawable.trip_travel__hoteltrip_little_solid_round);
                        }
                        TextView reasonTxt = (TextView) reasonItem.findViewById(R.id.reason_txt);
                        // Long titles stay on one line and are cut with an ellipsis at the end.
                        reasonTxt.setText(item.title);
                        reasonTxt.setSingleLine();
                        reasonTxt.setEllipsize(TextUtils.TruncateAt.END);
                        reasonsContainer.addView(reasonItem);
                    }
                }
            }
        }
    }
}
