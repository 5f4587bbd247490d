/*
 * Renders a topic card row in a list and turns taps on it into page signals. createView makes a
 * full-width ListTopicView and caches it under "item". bindView looks it up, attaches a click
 * listener holding the bound topic, loads the topic image through the shared Picasso instance and
 * reports a banner view. The click listener sends a "click/topic_view_item" TaskSignal carrying
 * the topic to the PageModel given at construction.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.mvp.ItemContext;
import com.meituan.android.hplus.ripper2.mvp.ViewCache;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.trip.list.poilist.bean.ListTopicBean;
import com.meituan.android.travel.trip.list.poilist.widget.ListTopicView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * 卡片渲染latout
 */
public final class ListTopicBlock implements BlockRenderer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the click signals sent by TopicClickListener through its block reference.
     */
    PageModel dispatcher;
    private Picasso picasso;

    public ListTopicBlock(PageModel pageModel) {
        if (PatchProxy.isSupport(new Object[]{pageModel}, this, changeQuickRedirect, false, "3dc83611113f4cb70a6c2d57e1a96713", 6917529027641081856L, new Class[]{PageModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel}, this, changeQuickRedirect, false, "3dc83611113f4cb70a6c2d57e1a96713", new Class[]{PageModel.class}, Void.TYPE);
            return;
        }
        this.dispatcher = pageModel;
        this.picasso = PicassoHolder.getInstance();
    }

    @Override
    public final View createView(ViewGroup viewGroup, ViewCache viewCache, ItemContext itemContext) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "8ca52a84d20d2cb00d3da299f80fb179", 4611686018427387904L, new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, viewCache, itemContext}, this, changeQuickRedirect, false, "8ca52a84d20d2cb00d3da299f80fb179", new Class[]{ViewGroup.class, ViewCache.class, ItemContext.class}, View.class);
        }
        ListTopicView listTopicView = new ListTopicView(viewGroup.getContext());
        // Full width and wrap-content height.
        listTopicView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The key "item" must match the lookup in bindView.
        viewCache.putView(listTopicView, new String[]{"item"});
        return listTopicView;
    }

    @Override
    public final void bindView(ViewCache viewCache, ItemContext itemContext, Object obj) {
        // The cast comes before the guard, so obj must be a ListPoiBean.ListTopic.
        ListTopicBean.ListTopic topic = (ListTopicBean.ListTopic) obj;
        if (PatchProxy.isSupport(new Object[]{viewCache, itemContext, topic}, this, changeQuickRedirect, false, "ca36111925138b23cddd45467cb080b3", 4611686018427387904L, new Class[]{ViewCache.class, ItemContext.class, ListTopicBean.ListTopic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewCache, itemContext, topic}, this, changeQuickRedirect, false, "ca36111925138b23cddd45467cb080b3", new Class[]{ViewCache.class, ItemContext.class, ListTopicBean.ListTopic.class}, Void.TYPE);
            return;
        }
        View view = viewCache.getView(View.class, new String[]{"item"});
        if (view instanceof ListTopicView) {
            // A new listener is set on each bind and replaces the one from the row's previous
            // item, so a tap reports the topic that was bound last.
            view.setOnClickListener(new TopicClickListener(this, topic));
            ListTopicView listTopicView = (ListTopicView) view;
            Picasso topicPicasso = this.picasso;
            // 加载专题图片
            if (PatchProxy.isSupport(new Object[]{topicPicasso, topic}, listTopicView, ListTopicView.changeQuickRedirect, false, "00dbdc9387db1d1404ac0def82181876", 4611686018427387904L, new Class[]{Picasso.class, ListTopicBean.ListTopic.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{topicPicasso, topic}, listTopicView, ListTopicView.changeQuickRedirect, false, "00dbdc9387db1d1404ac0def82181876", new Class[]{Picasso.class, ListTopicBean.ListTopic.class}, Void.TYPE);
            } else {
                // The URL is requested at 700×320 while the target is 350×160 dp, which keeps the
                // same 35:16 proportions at twice the numbers. The image goes into the view's
                // topicImage.
                ImageUrlUtils.loadImage(listTopicView.getContext(), topicPicasso, ImageUrlUtils.getSizedUrl(topic.showImg, "/700.320/"), 0, listTopicView.topicImage, BaseConfig.dp2px(350), BaseConfig.dp2px(160), true);
            }
            // Runs on every bind of a topic row, not only the first, and only when the cached view
            // is a ListTopicView.
            TravelReport.reportMidBannerView(topic);
        }
    }

    /**
     * Holds the block and the topic captured at bind time. Because the class is static, its only
     * link to the outer block is the explicit block field.
     */
    public static final class TopicClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ListTopicBlock block;
        public final ListTopicBean.ListTopic topic;

        public TopicClickListener(ListTopicBlock block, ListTopicBean.ListTopic topic) {
            this.block = block;
            this.topic = topic;
        }

        @Override
        public final void onClick(View view2) {
            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "01a9064175a8773111ffdbae9b11a2f6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "01a9064175a8773111ffdbae9b11a2f6", new Class[]{View.class}, Void.TYPE);
            } else {
                // The payload is the topic itself, with no row position, unlike the Bundles that
                // the POI and scene cells send.
                block.dispatcher.sendSignal(new TaskSignal("click/topic_view_item", topic));
            }
        }
    }
}
