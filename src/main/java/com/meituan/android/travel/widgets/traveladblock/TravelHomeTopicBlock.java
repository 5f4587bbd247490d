/*
 * Builds a horizontal-or-vertical LinearLayout block of topic cards. createTopicView inflates one
 * card per NormalTopic and fills its image and two text lines from the topic's image and title
 * configs. Card clicks go to a single TravelHomeTopicListener, and so do clicks handled by the two
 * nested classes for "more" and "hot". Image loading is also handed to that listener and is
 * skipped while it is null, so setBlockInterfaces must come before createTopicView for images to
 * load. The click handlers look the listener up at click time, so a listener set later still
 * receives clicks.
 */
package com.meituan.android.travel.widgets.traveladblock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：旅游版首页圈子模块
 **/
public class TravelHomeTopicBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<View> childViews;
    public List<NormalTopic> normalTopics;
    /**
     * May be null. Each use in this class checks for null first, so with no listener no image
     * loads and clicks do nothing.
     */
    public TravelHomeTopicListener blockInterfaces;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Static accessor used by the nested click listeners. It returns the listener as it is at call
     * time, which may be null.
     */
    public static TravelHomeTopicListener getBlockInterfaces(TravelHomeTopicBlock block) {
        return block.blockInterfaces;
    }

    /**
     * Unless a patch takes over, this forwards the tapped topic to onTopicClick. Nothing happens
     * when no listener is set.
     */
    public static void notifyTopicClick(TravelHomeTopicBlock block, NormalTopic topic) {
        if (PatchProxy.isSupport(new Object[]{topic}, block, changeQuickRedirect, false, "4fde2baba0101e3fb83ef2c64cdb0d26", 4611686018427387904L, new Class[]{NormalTopic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{topic}, block, changeQuickRedirect, false, "4fde2baba0101e3fb83ef2c64cdb0d26", new Class[]{NormalTopic.class}, Void.TYPE);
        } else if (block.blockInterfaces != null) {
            block.blockInterfaces.onTopicClick(topic);
        }
    }

    public TravelHomeTopicBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When a patch applies, the constructor returns before any setup. childViews then stays
        // null and no observer listeners are added.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "45c91dd10a54d83fec280fd8e8f43ccf", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "45c91dd10a54d83fec280fd8e8f43ccf", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        childViews = new ArrayList<>();
        // Both observer callbacks run only a patched body when one applies. Otherwise they return
        // without doing anything.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGlobalLayout() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a84240fb594c5aa48f778b44443b562d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a84240fb594c5aa48f778b44443b562d", new Class[0], Void.TYPE);
                    return;
                }
            }
        };
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4d7d154f87788371ae1a3b81de8a243", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4d7d154f87788371ae1a3b81de8a243", new Class[0], Void.TYPE);
                    return;
                }
            }
        };
        // Both listeners are added once per block, on the observer that is current when the
        // constructor runs.
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public View createTopicView(final NormalTopic normalTopic) {
        if (PatchProxy.isSupport(new Object[]{normalTopic}, this, changeQuickRedirect, false, "dd2db0db66fd6f7f1d8e09a6d3a490c8", 4611686018427387904L, new Class[]{NormalTopic.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{normalTopic}, this, changeQuickRedirect, false, "dd2db0db66fd6f7f1d8e09a6d3a490c8", new Class[]{NormalTopic.class}, View.class);
        }
        // Inflating with a null root returns a detached card whose root layout attributes from XML
        // are not applied. The caller must add the view to a parent itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__travelblock_layout_travel_home_topic_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.topicImg);
        String imageUrl = "";
        String preferredImageUrl = "";
        // A null image config list throws NullPointerException here. The loop keeps the last
        // type-2 URL and the last type-1 URL and ignores other types. Example: [type 2 "a", type 1
        // "b"] leaves imageUrl "a" and preferredImageUrl "b", so "b" is loaded. With only [type 2
        // "a"], "a" is loaded.
        for (ImageConfig imageConfig : normalTopic.getImageConfig()) {
            if (imageConfig.getImageType() == 2) {
                imageUrl = imageConfig.getImageUrl();
            } else {
                preferredImageUrl = (imageConfig.getImageType() == 1) ? imageConfig.getImageUrl() : preferredImageUrl;
            }
        }
        // an image of type 1 wins over one of type 2
        if (!TextUtils.isEmpty(preferredImageUrl)) {
            imageUrl = preferredImageUrl;
        }
        if (blockInterfaces != null) {
            // When no config has type 1 or 2, the empty string is what gets passed.
            blockInterfaces.loadImage(imageUrl, 0, imageView);
        }
        String title = "";
        String subTitle = "";
        // Type 0 sets the subtitle and type 1 sets the title. The last entry of each type wins,
        // and other types are skipped. Example: [type 1 "A", type 0 "B", type 1 "C"] gives title
        // "C" and subtitle "B". A missing type leaves that line empty, and a null list throws.
        for (TitleConfig titleConfig : normalTopic.getTitleConfig()) {
            if (titleConfig.getTitleType() == 0) {
                subTitle = titleConfig.getTitleContent();
            } else {
                title = (titleConfig.getTitleType() == 1) ? titleConfig.getTitleContent() : title;
            }
        }
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.subTitle)).setText(subTitle);
        // The click handler reads the topic back from the clicked view's tag. If the tag is later
        // replaced by something that is not a NormalTopic, clicks on the card are ignored.
        view.setTag(normalTopic);
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cdb42b05e24857162b797caa87262c02", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cdb42b05e24857162b797caa87262c02", new Class[]{View.class}, Void.TYPE);
                } else {
                    Object tag = view.getTag();
                    if (tag instanceof NormalTopic) {
                        TravelHomeTopicBlock.notifyTopicClick(TravelHomeTopicBlock.this, (NormalTopic) tag);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Cards that already exist keep whatever image loaded when they were created. Clicks on them,
     * however, reach the new listener.
     */
    public void setBlockInterfaces(TravelHomeTopicListener travelHomeTopicListener) {
        blockInterfaces = travelHomeTopicListener;
    }

    /**
     * Forwards a click to onMoreTopicsClick of the block's listener, read through the block at click time.
     */
    public static final class MoreTopicsClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the block rather than its listener, so the listener is never copied at
         * construction time.
         */
        public final TravelHomeTopicBlock block;

        public MoreTopicsClickListener(TravelHomeTopicBlock travelHomeTopicBlock) {
            block = travelHomeTopicBlock;
        }

        @Override
        public final void onClick(View view) {
            // When a patch applies, only the patched body runs. Otherwise the clicked view is not
            // used, and with no listener set the click has no effect.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3eac0cd56469345e401718be3a0932b3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3eac0cd56469345e401718be3a0932b3", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (TravelHomeTopicBlock.getBlockInterfaces(block) != null) {
                TravelHomeTopicBlock.getBlockInterfaces(block).onMoreTopicsClick();
            }
        }
    }

    /**
     * Forwards a click to onHotTopicsClick of the block's listener, read through the block at click time.
     */
    public static final class HotTopicsClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TravelHomeTopicBlock block;

        public HotTopicsClickListener(TravelHomeTopicBlock travelHomeTopicBlock) {
            block = travelHomeTopicBlock;
        }

        @Override
        public final void onClick(View view) {
            // Same flow as the more-topics click: a patch replaces the body, and a null listener
            // makes the click a no-op.
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fec00201bcbc7310a4696376660faba7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fec00201bcbc7310a4696376660faba7", new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (TravelHomeTopicBlock.getBlockInterfaces(block) != null) {
                TravelHomeTopicBlock.getBlockInterfaces(block).onHotTopicsClick();
            }
        }
    }
}
