/*
 * Builds the header of a detail page from a HeaderImageBean. It shows either a single placeholder
 * image or a looping image pager, with optional video and scenic-map tabs. createView makes the
 * HeaderImageView, and onViewReady later fills it whenever the model reports a change, taking
 * poiId from the presenter's white board. getLayoutId and isReady judge visibility and readiness
 * from the same bean. Image taps come back through ImageClickForwarder into dispatchImageClick,
 * which hands an ImageSwitchTask to the presenter. Most methods first offer the call to PatchProxy
 * and run their own body only when no redirect is installed.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.mtplayer.utils.PlayerUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.travelmediaplayer.newplayer.MeituanNewPlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A ripper block whose model holds the bean and whose view is the HeaderImageView; it also acts as
 * a Gate through isReady.
 */
public class HeaderImageBlock extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by createView and read by every later step, so it is null until the view has been
     * created.
     */
    public HeaderImageView headerImageView;
    public MeituanNewPlayerView.FullScreenListener playerStateListener;
    /**
     * Forwarded to the view on each bind that sees a change, so it must be assigned before that
     * bind to take effect; null means none is attached.
     */
    public HeaderImageView.ScreenChangeListener screenChangeListener;

    public HeaderImageBlock(Context context) {
        super(context);
        // When PatchProxy reports a redirect, the constructor body is dispatched to it after
        // super(context) has already run.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a38fd26febd764089d7b5e92bff7827a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a38fd26febd764089d7b5e92bff7827a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "493a4d2757971d77c6a1569c2873e6e5", 4611686018427387904L, new Class[0], HeaderImageModel.class)) {
            return (HeaderImageModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "493a4d2757971d77c6a1569c2873e6e5", new Class[0], HeaderImageModel.class);
        }
        // A fresh, empty model; its bean stays null until data is set, which makes getLayoutId
        // report GONE.
        return new HeaderImageModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5f0f7a352b46f47f955512c107dad75b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "5f0f7a352b46f47f955512c107dad75b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The reference is kept because onViewReady, isReady and getHeight all work on this same
        // instance.
        this.headerImageView = new HeaderImageView(getContext());
        return this.headerImageView;
    }

    // Returns the block's visibility: shown only when there are images or a playable video.
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f7d0b126b360c4cfca530430f9e2296", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f7d0b126b360c4cfca530430f9e2296", new Class[0], Integer.TYPE)).intValue();
        }
        HeaderImageModel model = (HeaderImageModel) getModel();
        // The three PatchProxy checks wrap the model's own tests; without redirects, this needs a
        // non-null bean and either a non-empty URL list in imgInfo or a video whose videoUrl is
        // not empty.
        boolean hasContent = PatchProxy.isSupport(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "9953d2aca51cacfe3427815e24291e33", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "9953d2aca51cacfe3427815e24291e33", new Class[0], Boolean.TYPE)).booleanValue() : model.getData() != null && ((PatchProxy.isSupport(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "52a60ae6d892893a84277684f4ad2add", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "52a60ae6d892893a84277684f4ad2add", new Class[0], Boolean.TYPE)).booleanValue() : model.getData().getImgInfo() != null && !CollectionUtils2.isEmpty(model.getData().getImgInfo().getUrls())) || (PatchProxy.isSupport(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "a3a75d0f499934e6d58c2359ef9293c7", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeaderImageModel.changeQuickRedirect, false, "a3a75d0f499934e6d58c2359ef9293c7", new Class[0], Boolean.TYPE)).booleanValue() : model.getData().getVideo() != null && !TextUtils.isEmpty(model.getData().getVideo().videoUrl)));
        // 0 and 8 are the Android values of View.VISIBLE and View.GONE.
        return hasContent ? 0 : 8;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e7572bea617412033c915e6ca1c2dc7a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e7572bea617412033c915e6ca1c2dc7a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Binding happens only when consumeChanged() returns true, so a call with an unchanged
        // model leaves the pager, video and timers as they are.
        if (((HeaderImageModel) getModel()).consumeChanged()) {
            // Taps on images go through ImageClickForwarder to dispatchImageClick on this block.
            this.headerImageView.setOnHeaderImageClickListener(ImageClickForwarder.create(this));
            if (this.screenChangeListener != null) {
                this.headerImageView.setOnChangeScreenListener(this.screenChangeListener);
            }
            HeaderImageView headerImageView = this.headerImageView;
            HeaderImageBean bean = ((HeaderImageModel) getModel()).getData();
            // The value is unboxed at once, so the white board must already hold a poiId of type
            // Long before this bind.
            long longValue = ((HeaderImagePresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class).longValue();
            if (PatchProxy.isSupport(new Object[]{bean, new Long(longValue)}, headerImageView, HeaderImageView.changeQuickRedirect, false, "3af2b62e51f647ea4e25482b321b3d2f", 4611686018427387904L, new Class[]{HeaderImageBean.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bean, new Long(longValue)}, headerImageView, HeaderImageView.changeQuickRedirect, false, "3af2b62e51f647ea4e25482b321b3d2f", new Class[]{HeaderImageBean.class, Long.TYPE}, Void.TYPE);
            } else {
                // The bean and poiId are stored on the view before any branch, so a null bean is
                // stored too.
                headerImageView.headerBean = bean;
                headerImageView.poiId = longValue;
                if (bean == null) {
                    // With no bean at all, the view shows only the default drawable as its
                    // background and every child is left untouched.
                    headerImageView.setBackgroundResource(R.drawable.trip_travel__poi_detail_topimg_default);
                } else {
                    headerImageView.setHeaderData(bean);
                    HeaderImageBean.ImgInfoBean imgInfo = bean.getImgInfo();
                    Picasso picasso = Picasso.with(headerImageView.getContext());
                    // Without image URLs, every gallery control and the video are hidden, even if
                    // the bean has a video, and only the single placeholder image stays visible.
                    if (imgInfo == null || CollectionUtils2.isEmpty(imgInfo.getUrls())) {
                        headerImageView.tabContainer.setVisibility(View.GONE);
                        headerImageView.countText.setVisibility(View.GONE);
                        headerImageView.videoButton.setVisibility(View.GONE);
                        headerImageView.imagePager.setVisibility(View.GONE);
                        headerImageView.videoContainer.setVisibility(View.GONE);
                        headerImageView.mapButton.setVisibility(View.GONE);
                        headerImageView.placeholderImage.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(bean.getFrontImage())) {
                            // Cancelling any pending Picasso load for this target stops an earlier
                            // request from later replacing the default drawable.
                            picasso.cancelRequest(headerImageView.placeholderImage);
                            headerImageView.placeholderImage.setImageDrawable(headerImageView.getResources().getDrawable(R.drawable.trip_travel__poi_detail_topimg_default));
                        } else {
                            // The front image is requested at screen width by 196dp, and the
                            // default drawable shows until it arrives.
                            picasso.load(CollectionUtils2.getImageUrl(headerImageView.getContext(), bean.getFrontImage(), BaseConfig.width, BaseConfig.dp2px(196))).placeholder(R.drawable.trip_travel__poi_detail_topimg_default).into(headerImageView.placeholderImage);
                        }
                    } else {
                        headerImageView.tabContainer.setVisibility(View.VISIBLE);
                        headerImageView.placeholderImage.setVisibility(View.GONE);
                        // Picks which tab starts selected from the first entry of orders: "video"
                        // selects the video button and marks playback as manually stopped, while
                        // "image", any other value, or a null or empty list selects the count
                        // text.
                        if (PatchProxy.isSupport(new Object[]{bean}, headerImageView, HeaderImageView.changeQuickRedirect, false, "7db4e918d00212e57ec519a5f019036a", 4611686018427387904L, new Class[]{HeaderImageBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{bean}, headerImageView, HeaderImageView.changeQuickRedirect, false, "7db4e918d00212e57ec519a5f019036a", new Class[]{HeaderImageBean.class}, Void.TYPE);
                        } else if (bean == null || bean.getOrders() == null || bean.getOrders().size() <= 0) {
                            headerImageView.countText.setSelected(true);
                        } else {
                            switch (bean.getOrders().get(0)) {
                                case "video":
                                    headerImageView.videoButton.setSelected(true);
                                    headerImageView.manuallyStopped = true;
                                    break;
                                case "image":
                                default:
                                    headerImageView.countText.setSelected(true);
                                    break;
                            }
                        }
                        // The map button appears only when hasScenicMap(bean) holds; the red point
                        // shows while redPointFile does not exist on disk.
                        if (headerImageView.hasScenicMap(bean)) {
                            headerImageView.mapButton.setVisibility(View.VISIBLE);
                            headerImageView.mapButton.setText("景区地图");
                            if (PatchProxy.isSupport(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "81c18df695c11f32942d670146217ae9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "81c18df695c11f32942d670146217ae9", new Class[0], Boolean.TYPE)).booleanValue() : !headerImageView.redPointFile.exists()) {
                                headerImageView.mapButton.setRedPoint(true);
                            } else {
                                headerImageView.mapButton.setRedPoint(false);
                            }
                            headerImageView.mapButton.setOnClickListener(HeaderClickListener.create(headerImageView, bean));
                        } else {
                            headerImageView.mapButton.setVisibility(View.GONE);
                        }
                        boolean hasVideo;
                        if (PatchProxy.isSupport(new Object[]{bean}, headerImageView, HeaderImageView.changeQuickRedirect, false, "d46488492aeb9f91808de3df80030516", 4611686018427387904L, new Class[]{HeaderImageBean.class}, Boolean.TYPE)) {
                            hasVideo = ((Boolean) PatchProxy.accessDispatch(new Object[]{bean}, headerImageView, HeaderImageView.changeQuickRedirect, false, "d46488492aeb9f91808de3df80030516", new Class[]{HeaderImageBean.class}, Boolean.TYPE)).booleanValue();
                        } else {
                            // The same video rule as in getLayoutId: a video object with a
                            // non-empty videoUrl.
                            hasVideo = bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().videoUrl);
                        }
                        if (hasVideo) {
                            headerImageView.videoButton.setVisibility(View.VISIBLE);
                            // Emptying the container first means a repeated bind does not add
                            // playerView a second time.
                            headerImageView.videoContainer.removeAllViews();
                            headerImageView.videoContainer.addView(headerImageView.playerView);
                            // imgInfo and its first URL are non-null and present here, because
                            // this branch runs only when the URL list is not empty; the first
                            // image doubles as the video cover.
                            picasso.load(CollectionUtils2.getImageUrl(headerImageView.getContext(), imgInfo.getUrls().get(0), BaseConfig.width, BaseConfig.dp2px(196))).placeholder(R.drawable.trip_travel__poi_detail_topimg_default).into(headerImageView.videoCover);
                            headerImageView.setVideoControllerState(0);
                            headerImageView.playerView.setQuiet(true);
                            headerImageView.videoButton.setOnClickListener(IdClickListener.create(headerImageView, longValue));
                            headerImageView.videoPlayIcon.setOnClickListener(HeaderImageItemClickListener.create(headerImageView, longValue));
                            headerImageView.indicatorResId = R.string.trip_travel__poi_detail_header_indicator;
                            if (PatchProxy.isSupport(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "be796e1d5af11a45436dcbbde0238f64", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], headerImageView, HeaderImageView.changeQuickRedirect, false, "be796e1d5af11a45436dcbbde0238f64", new Class[0], Void.TYPE);
                            } else {
                                // Both updates are posted to the views' message queues, so they
                                // run on the UI thread after the current bind finishes.
                                headerImageView.countText.post(HeaderImageRefreshRunnable.create(headerImageView));
                                headerImageView.videoButton.post(HeaderImageUpdateRunnable.create(headerImageView));
                            }
                        } else {
                            // Without a video, every video control is hidden, the cover is
                            // switched off, the click listener is dropped and the player is taken
                            // out of its container.
                            headerImageView.videoButton.setVisibility(View.GONE);
                            headerImageView.videoContainer.setVisibility(View.GONE);
                            headerImageView.showCover = false;
                            headerImageView.videoCover.setVisibility(View.GONE);
                            headerImageView.videoPlayIcon.setVisibility(View.GONE);
                            headerImageView.videoButton.setOnClickListener(null);
                            headerImageView.videoContainer.removeAllViews();
                            // When the count text is also the only tab (no video and no map), it
                            // moves to the end of the tab row, gets its own shape background and
                            // uses the images-only indicator string.
                            if (!headerImageView.hasScenicMap(bean)) {
                                headerImageView.tabContainer.setGravity(Gravity.END);
                                headerImageView.countText.setBackground(headerImageView.getShapeDrawable());
                                headerImageView.indicatorResId = R.string.trip_travel__poi_detail_header_indicator_only;
                            }
                        }
                        headerImageView.countText.setVisibility(View.VISIBLE);
                        headerImageView.countText.setOnClickListener(HeaderImageItemSecondaryClickListener.create(headerImageView, longValue));
                        headerImageView.imagePager.setBackground(null);
                        // imageCount keeps the real number of images, while pageUrls below may
                        // hold two extra padded entries.
                        headerImageView.referenceImageUrls = imgInfo.getUrls();
                        headerImageView.imageCount = headerImageView.referenceImageUrls.size();
                        if (headerImageView.pageUrls == null) {
                            headerImageView.pageUrls = new ArrayList<>();
                        }
                        // The list is reused across binds, so it is cleared before refilling;
                        // otherwise pages from a previous bean would pile up.
                        headerImageView.pageUrls.clear();
                        headerImageView.processImageUrls(headerImageView.referenceImageUrls);
                        // Pad with the last and the first image so the pager can loop.
                        if (headerImageView.referenceImageUrls.size() > 1) {
                            // With urls [A, B, C], pageUrls becomes [C, A, B, C, A]: five pages,
                            // with imageCount still 3. A single URL is copied as it is, with no
                            // padding.
                            headerImageView.pageUrls.add(headerImageView.referenceImageUrls.get(headerImageView.imageCount - 1));
                            headerImageView.pageUrls.addAll(headerImageView.referenceImageUrls);
                            headerImageView.pageUrls.add(headerImageView.referenceImageUrls.get(0));
                        } else {
                            headerImageView.pageUrls.addAll(headerImageView.referenceImageUrls);
                        }
                        HeaderImageView.HeaderImageAdapter headerImageAdapter = headerImageView.adapter;
                        List<String> list = headerImageView.pageUrls;
                        if (PatchProxy.isSupport(new Object[]{list}, headerImageAdapter, HeaderImageView.HeaderImageAdapter.changeQuickRedirect, false, "9b08ecbdbcd90fe745a7adbbae378214", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, headerImageAdapter, HeaderImageView.HeaderImageAdapter.changeQuickRedirect, false, "9b08ecbdbcd90fe745a7adbbae378214", new Class[]{List.class}, Void.TYPE);
                        } else {
                            // The adapter's list is replaced and notifyDataSetChanged is called
                            // before setCurrentItem, so the pager already knows the new page count
                            // when it moves.
                            headerImageAdapter.imageUrls.clear();
                            headerImageAdapter.imageUrls.addAll(list);
                            headerImageAdapter.notifyDataSetChanged();
                        }
                        // Page 1 is the first real image, because page 0 holds the padded copy of
                        // the last one; in the [C, A, B, C, A] example it shows A.
                        headerImageView.currentPage = 1;
                        headerImageView.imagePager.setCurrentItem(headerImageView.currentPage);
                        headerImageView.updateIndicatorText();
                        if (headerImageView.canAutoScroll()) {
                            // The tick stream fires first after 6000 ms and then every 6000 ms,
                            // delivered on the Android main thread; it is assigned before
                            // startAutoScroll() is called.
                            headerImageView.tickObservable = rx.Observable.interval(6000L, 6000L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                            headerImageView.startAutoScroll();
                        }
                        // Video mode needs both a playable video and "video" as the first entry of
                        // orders; every other case opens in image mode.
                        if (hasVideo && bean.getOrders() != null && bean.getOrders().size() > 0 && bean.getOrders().get(0).equals("video")) {
                            headerImageView.showVideoMode();
                            headerImageView.updateCountText();
                            // Playback starts by itself only when the video's autoPlay flag is set
                            // and PlayerUtils does not report autoplay as blocked for this
                            // context.
                            if (bean.getVideo().autoPlay && !PlayerUtils.isAutoPlayBlocked(headerImageView.getContext())) {
                                headerImageView.playVideo();
                            }
                        } else {
                            headerImageView.showImageMode();
                        }
                    }
                }
            }
        }
    }

    /**
     * Static entry point for ImageClickForwarder: wraps the tapped list and index in an
     * ImageSwitchTask and passes it to this block's presenter through onEvent.
     */
    public static void dispatchImageClick(HeaderImageBlock block, List list, int index) {
        if (PatchProxy.isSupport(new Object[]{block, list, new Integer(index)}, null, changeQuickRedirect, true, "aef8b9700973f9fe8fdaa1b611390c11", 4611686018427387904L, new Class[]{HeaderImageBlock.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, list, new Integer(index)}, null, changeQuickRedirect, true, "aef8b9700973f9fe8fdaa1b611390c11", new Class[]{HeaderImageBlock.class, List.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((HeaderImagePresenter) block.getPresenter()).onEvent(new ImageSwitchTask(list, index));
        }
    }

    @Override
    public final boolean isReady() {
        // True only when the view exists, the model holds a bean and the view is currently
        // VISIBLE; a missing view or bean gives false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36eb4cc4a6f32522f0933de628c26f95", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36eb4cc4a6f32522f0933de628c26f95", new Class[0], Boolean.TYPE)).booleanValue() : (this.headerImageView == null || ((HeaderImageModel) getModel()).getData() == null || this.headerImageView.getVisibility() != View.VISIBLE) ? false : true;
    }

    /** The height of the header image view, 0 before it exists. */
    public int getHeight() {
        return this.headerImageView == null ? 0 : this.headerImageView.getHeight();
    }
}
