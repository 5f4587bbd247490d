/*
 * Turns the tag configuration in a DealFilterConfig response into a CloudTagView, and hides the
 * block when there are no tags to show. setUpFilterView converts each DealFilterConfigCell into a
 * CloudTagView.TagItem. It then makes the block visible and gives cloudTagView an icon loader that
 * routes through loadTagImage with one shared Picasso instance, a collapsible single-select
 * config, a click listener, fold icons and finally the items. Each method first asks PatchProxy
 * whether the static changeQuickRedirect claims the call. If it does, the call is dispatched there
 * and the local body is skipped.
 */
package com.meituan.android.travel.poidetail.blocks;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.base.util.ImageLoadHelper;
import com.meituan.android.singleton.PicassoProvider;
import com.meituan.android.travel.model.DealFilterConfig;
import com.meituan.android.travel.model.DealFilterConfigCell;
import com.meituan.android.travel.utils.DealFilterUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.cloudtagview.CloudTagView;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 想去Tag相关
 */
@SuppressWarnings("WeakerAccess")
public class WantTagBlock extends LinearLayout {
    /**
     * Static redirect consulted by every PatchProxy check in this class, including the static
     * loadTagImage, so one value applies to all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag cloud filled by setUpFilterView; it receives the image loader, config, click listener,
     * fold icons and items, in that order.
     */
    private CloudTagView cloudTagView;
    private OnTagSelectListener onTagSelectListener;

    protected WantTagBlock() {
        super(null);
    }

    /**
     * 基于返回结果的想去Icon初始化
     *
     * @param filterConfig 返回值
     */
    public void setUpFilterView(DealFilterConfig filterConfig) {
        // When the redirect claims this call, the whole setup happens there and none of the steps
        // below run.
        if (PatchProxy.isSupport(new Object[]{filterConfig}, this, changeQuickRedirect, false, "38b6aca6e7f97749004b63ab53535cc0", 4611686018427387904L, new Class[]{DealFilterConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterConfig}, this, changeQuickRedirect, false, "38b6aca6e7f97749004b63ab53535cc0", new Class[]{DealFilterConfig.class}, Void.TYPE);
            return;
        }
        // A null config returns with visibility and cloudTagView left untouched, whereas a config
        // whose tag list yields no items hides the block below.
        if (filterConfig == null) {
            return;
        }

        // 将接口返回的Tag配置转换为CloudTagView的Tag数据
        List<DealFilterConfigCell> dealSelectTagList = filterConfig.dealSelectTagList;
        final List<CloudTagView.TagItem> mList;
        // Conversion first consults DealFilterUtils' own redirect, which can supply the entire
        // TagItem list in place of the loop.
        if (PatchProxy.isSupport(new Object[]{dealSelectTagList}, null, DealFilterUtils.changeQuickRedirect, true, "c375820f34af8a875d9606edfa748bef", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            mList = (List<CloudTagView.TagItem>) PatchProxy.accessDispatch(new Object[]{dealSelectTagList}, null, DealFilterUtils.changeQuickRedirect, true, "c375820f34af8a875d9606edfa748bef", new Class[]{List.class}, List.class);
        } else if (!CollectionUtils2.isEmpty(dealSelectTagList)) {
            // One TagItem per cell, in input order; for example, three cells give a three-item
            // list.
            mList = new ArrayList<>();
            for (DealFilterConfigCell cell : dealSelectTagList) {
                CloudTagView.TagItem tagItem;
                // Each single cell can likewise be converted by a DealFilterUtils redirect instead
                // of the field copy.
                if (PatchProxy.isSupport(new Object[]{cell}, null, DealFilterUtils.changeQuickRedirect, true, "9011f1e4f3702c2acd156521d0177319", 4611686018427387904L, new Class[]{DealFilterConfigCell.class}, CloudTagView.TagItem.class)) {
                    tagItem = (CloudTagView.TagItem) PatchProxy.accessDispatch(new Object[]{cell}, null, DealFilterUtils.changeQuickRedirect, true, "9011f1e4f3702c2acd156521d0177319", new Class[]{DealFilterConfigCell.class}, CloudTagView.TagItem.class);
                } else {
                    // tagId becomes the item id and tagName its text. Both the plain and the
                    // client text and border colours are copied, so the view has both sets
                    // available.
                    tagItem = new CloudTagView.TagItem();
                    tagItem.icon = cell.icon;
                    tagItem.id = cell.tagId;
                    tagItem.text = cell.tagName;
                    tagItem.borderColor = cell.borderColor;
                    tagItem.backgroundColor = cell.backGroundColor;
                    tagItem.textColor = cell.textColor;
                    tagItem.clientTextColor = cell.clientTextColor;
                    tagItem.clientBorderColor = cell.clientBorderColor;
                }
                mList.add(tagItem);
            }
        } else {
            mList = null;
        }

        if (CollectionUtils2.isEmpty(mList)) {
            // GONE rather than INVISIBLE, so the block takes no layout space. The return leaves
            // cloudTagView's earlier items and settings as they were.
            setVisibility(GONE);
            return;
        }

        // Set explicitly because an earlier call on this block may have left it GONE.
        setVisibility(VISIBLE);
        // Fetched once and captured by the loader lambda, so every tag icon loads through the same
        // instance.
        final Picasso picasso = PicassoProvider.getInstance();

        // CloudTagView calls back with the ImageView, icon URL and position of each tag. The
        // lambda adds this block so that loading uses the block's context.
        cloudTagView.setOnLoadImgListener((imageView, iconUrl, position) -> loadTagImage(this, picasso, imageView, iconUrl, position));

        CloudTagView.ConfigBuilder builderConfig = new CloudTagView.ConfigBuilder();
        // Collapsible and not scrollable; selection is on but multi-select is off, so one tag at a
        // time can be selected.
        builderConfig.setCollapsible(true).setScrollable(false).setMultiSelectable(false).setSelectable(true);
        getContext();
        cloudTagView.setConfigBuilder(builderConfig);

        cloudTagView.setOnTagClickListener(new CloudTagView.OnTagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTagClick(Map<CloudTagView.TagItem, Integer> map) {
                if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d8b65df24846f2f55f9393d0eb2514fb", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d8b65df24846f2f55f9393d0eb2514fb", new Class[]{Map.class}, Void.TYPE);
                }
            }
        });

        // Fold icons come from the same response as the tags, up icon first, then down icon.
        cloudTagView.setFoldIcons(filterConfig.upIcon, filterConfig.downIcon);

        // Items are set last, so the loader, config, click listener and fold icons are already
        // registered when the list reaches the view.
        cloudTagView.setTagItems(mList, true);
    }

    /**
     * Static, with the block passed in explicitly by the lambda. It formats the URL through
     * ImageLoadHelper and loads it into the tag's ImageView using the block's context, the given
     * Picasso and the tag position.
     */
    public static void loadTagImage(WantTagBlock block, Picasso picasso, ImageView imageView, String iconUrl, int position) {
        if (PatchProxy.isSupport(new Object[]{block, picasso, imageView, iconUrl, Integer.valueOf(position)}, null, changeQuickRedirect, true, "e54acda2c145c58afbe23a2587989145", 4611686018427387904L, new Class[]{WantTagBlock.class, Picasso.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, picasso, imageView, iconUrl, Integer.valueOf(position)}, null, changeQuickRedirect, true, "e54acda2c145c58afbe23a2587989145", new Class[]{WantTagBlock.class, Picasso.class, ImageView.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            ImageLoadHelper.loadImage(block.getContext(), picasso, ImageLoadHelper.formatUrl(iconUrl), position, imageView, true);
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        // Replaces any earlier listener; passing null clears it.
        this.onTagSelectListener = onTagSelectListener;
    }

    public interface OnTagSelectListener {
    }
}
