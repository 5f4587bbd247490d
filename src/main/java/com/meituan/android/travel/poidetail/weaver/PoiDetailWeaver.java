/*
 * Assembles the poi detail page out of blocks: getViewGroups picks the containers, getBlocks
 * builds each container's ordered block list, and every block is bound to the one whiteboard that
 * getBlockHelper creates lazily. Two layouts exist: once sectionFourLayout has been handed in,
 * blocks fill the four passed-in layouts; otherwise they fill containers looked up by id under
 * rootView. The whiteboard treats a fixed set of refresh and header keys as asynchronous and
 * counts the page complete only when all have arrived, notifying the weaver. isExcluded and
 * getState feed block monitoring.
 */
package com.meituan.android.travel.poidetail.weaver;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.TravelBaseRipper;
import com.meituan.android.travel.base.ripper.TravelWhiteBoard;
import com.meituan.android.travel.monitor.BlockMonitor;
import com.meituan.android.travel.monitor.Filter2;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.errortype.CoreErrorType;
import com.meituan.android.travel.monitor.errortype.ResponseErrorType;
import com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeBlock;
import com.meituan.android.travel.poidetail.block.bee.PoiDetailBeePresenter;
import com.meituan.android.travel.poidetail.block.banner.BannerPresenter;
import com.meituan.android.travel.poidetail.block.banner.BannerView;
import com.meituan.android.travel.poidetail.block.baseinfomation.BaseInfoPresenter;
import com.meituan.android.travel.poidetail.block.baseinfomation.BaseInfomationBlock;
import com.meituan.android.travel.poidetail.block.newshelf.NewShelfBlock;
import com.meituan.android.travel.poidetail.block.newshelf.NewShelfPresenter;
import com.meituan.android.travel.poidetail.block.newshelf.bean.NewShelflViewModelBean;
import com.meituan.android.travel.poidetail.block.recommend.PoiDetailRecommendBlock;
import com.meituan.android.travel.poidetail.block.recommend.RecommendPresenter;
import com.meituan.android.travel.poidetail.block.scenicspot.ScenicSpotBlock;
import com.meituan.android.travel.poidetail.block.scenicspot.ScenicSpotPresenter;
import com.meituan.android.travel.poidetail.blocks.consult.ConsultPresenter;
import com.meituan.android.travel.poidetail.blocks.consult.ConsultView;
import com.meituan.android.travel.poidetail.blocks.expand.ExpandBlock;
import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImageBlock;
import com.meituan.android.travel.poidetail.blocks.headerimage.HeaderImagePresenter;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendPresenter;
import com.meituan.android.travel.poidetail.blocks.hotelrecommend.PoiDetailHotelRecommendView;
import com.meituan.android.travel.poidetail.blocks.lineup.LineupPresenter;
import com.meituan.android.travel.poidetail.blocks.lineup.LineupView;
import com.meituan.android.travel.poidetail.blocks.nearby.NearbyPresenter;
import com.meituan.android.travel.poidetail.blocks.nearby.ScenicNearbyView;
import com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock;
import com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoPresenter;
import com.meituan.android.travel.poidetail.blocks.qafeed.QaFeedBlock;
import com.meituan.android.travel.poidetail.blocks.voucherAd.AdvertiseVoucherBlock;
import com.meituan.android.travel.poidetail.blocks.voucherAd.VoucherPresenter;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.poidetail.retrofit.bean.HeaderImageBean;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteePresenter;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteeView;
import com.meituan.android.travel.nearby.ripper.brief.TravelPoiDetailRecommendBriefPresenter;
import com.meituan.android.travel.nearby.ripper.brief.TravelPoiDetailRecommendBriefView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PoiDetailWeaver extends TravelBaseRipper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Simple class names of view layers that isExcluded matches; set once in the static block to
     * an unmodifiable list of six names.
     */
    private static List<String> VIEW_LAYER_NAMES;
    /**
     * Replaced with a new NewShelfBlock each time getBlocks weaves the content container; no other
     * branch assigns it.
     */
    public NewShelfBlock newShelfHelper;
    /**
     * Assigned only when getBlocks weaves the header container, which getViewGroups does not
     * return on the section-layout path, so there it stays null.
     */
    @Nullable
    public HeaderImageBlock headerImageBlock;
    private Context context;
    /**
     * Event keys of the two header beans; the whiteboard needs both, along with every refresh key,
     * before it reports the key set complete.
     */
    private List<String> headerKeys;
    private List<String> refreshKeys;
    /**
     * Passed unchanged as the last argument of NewShelfBlock; the one-argument constructor uses 0.
     */
    private int shelfIndex;
    /**
     * Handed to NewShelfPresenter; null when built through the one-argument constructor.
     */
    private Fragment fragment;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc51bf6a26db7f4492c76dc34ba80fc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc51bf6a26db7f4492c76dc34ba80fc2", new Class[0], Void.TYPE);
        } else {
            // Built in the static initializer after the hook check, so the list exists before any
            // instance calls isExcluded.
            VIEW_LAYER_NAMES = Collections.unmodifiableList(Arrays.asList("HeaderImageViewLayer", "BaseInfoViewLayer", "NewBaseInfoViewLayer", "PoiDetailRecommendViewLayer", "PoiDetailNewShelfViewLayer", "TravelPoiDetailQAFeedViewLayer"));
        }
    }

    /**
     * The sections of the new detail page, handed over by TravelPoiDetailNewFragment before
     * onCreate; getViewGroups gives those that hold blocks.
     */
    public LinearLayout sectionOneLayout;
    public LinearLayout sectionTwoLayout;
    public LinearLayout sectionThreeLayout;
    public LinearLayout sectionFourLayout;
    public LinearLayout beeLayout;
    public LinearLayout shelfLayout;
    public LinearLayout headerLayout;
    /**
     * Matched by reference in getBlocks and given only the top banner block.
     */
    public LinearLayout promoLayout;
    /**
     * Unlike the other handed-over layouts, getBlocks recognises this one by the id
     * R.id.consult_layout rather than by reference, so it gets the consult block only if it
     * carries that id.
     */
    public LinearLayout consultLayout;

    /** The weaver of the new detail page: the shelf goes first, and no fragment hosts the shelf. */
    public PoiDetailWeaver(Context context) {
        this(context, 0, null);
    }

    public PoiDetailWeaver(Context context, int shelfIndex, Fragment fragment) {
        super(context);
        // When the hook accepts, the constructor returns before any field is set, leaving context
        // null so getBlocks then hands back an empty list.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(shelfIndex), fragment}, this, changeQuickRedirect, false, "20e22622f845bcc625cbca75f3d3c00d", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(shelfIndex), fragment}, this, changeQuickRedirect, false, "20e22622f845bcc625cbca75f3d3c00d", new Class[]{Context.class, Integer.TYPE, Fragment.class}, Void.TYPE);
            return;
        }
        // Six keys: two derived from bean classes through Event.getKey and four fixed strings; the
        // whiteboard's isAsyncKey and isKeySetComplete read this list together with headerKeys.
        this.refreshKeys = Collections.unmodifiableList(Arrays.asList(Event.getKey(RecommendDealBean.class), Event.getKey(NewShelflViewModelBean.class), "poi_detail_expand_refresh_key", "poi_detail_qa_refresh_key", "poi_detail_feed_refresh_key", "poi_detail_consult_refresh_key"));
        this.headerKeys = Collections.unmodifiableList(Arrays.asList(Event.getKey(HeaderImageBean.class), Event.getKey(BaseInfoBean.class)));
        this.context = context;
        this.shelfIndex = shelfIndex;
        this.fragment = fragment;
    }

    @Override
    public final RipperModel getBlockHelper() {
        // Lazily creates the single whiteboard shared by every block and returns that same
        // instance on every later call, so all blocks publish and read events on one model.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3855073bbeb750d09919e28a6a2a8a13", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3855073bbeb750d09919e28a6a2a8a13", new Class[0], RipperModel.class);
        } else if (this.blockHelper != null) {
            return this.blockHelper;
        } else {
            synchronized (this) {
                // Checked again under the lock so that two callers racing past the first check
                // still create only one whiteboard.
                if (this.blockHelper == null) {
                    TravelWhiteBoard whiteBoard = new TravelWhiteBoard() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final boolean isAsyncKey(String eventName) {
                            // A key is asynchronous exactly when it is one of the six refresh keys
                            // or the two header keys; any other event name gives false.
                            return (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, "73e7cea547d5e204aac939cb22667586", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, "73e7cea547d5e204aac939cb22667586", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : PoiDetailWeaver.this.refreshKeys.contains(eventName) || PoiDetailWeaver.this.headerKeys.contains(eventName);
                        }

                        @Override
                        public final boolean isKeySetComplete(Collection<String> collection) {
                            // Complete only when the collection contains all eight keys; for
                            // example both header keys plus five of the six refresh keys still
                            // gives false, while extra unrelated keys do not matter.
                            return (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "b9ea25a6d84478d912b383e03a8a7b11", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "b9ea25a6d84478d912b383e03a8a7b11", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue() : collection.containsAll(PoiDetailWeaver.this.refreshKeys) && collection.containsAll(PoiDetailWeaver.this.headerKeys);
                        }
                    };
                    // The weaver itself is registered to hear when the whiteboard becomes ready.
                    whiteBoard.readyListener = this;
                    this.blockHelper = whiteBoard;
                }
            }
            return this.blockHelper;
        }
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "570fbc69180120b9d3c72cd2ea813dec", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "570fbc69180120b9d3c72cd2ea813dec", new Class[0], List.class);
        }
        // Null until rootView is set, because the id lookups below need it; the section-layout
        // branch is skipped as well in that case.
        if (this.rootView == null) {
            return null;
        }
        LinkedList linkedList = new LinkedList();
        if (this.sectionFourLayout != null) {
            // The new detail page lays out its sections itself (TravelPoiDetailNewFragment
            // onPoiDetailLoaded); the blocks fill the sections it handed over.
            linkedList.add(this.promoLayout);
            linkedList.add(this.beeLayout);
            linkedList.add(this.sectionFourLayout);
            linkedList.add(this.consultLayout);
            return linkedList;
        }
        // Fallback layout: header container, content container and consult layout, each found by
        // id under rootView; getBlocks matches all three by id.
        linkedList.add((ViewGroup) this.rootView.findViewById(R.id.parallax_header_container));
        linkedList.add((ViewGroup) this.rootView.findViewById(R.id.poi_detail_content_container));
        linkedList.add(this.rootView.findViewById(R.id.consult_layout));
        return linkedList;
    }

    @Override
    public final List<RipperBlock2> getBlocks(ViewGroup view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8870a24744923a0047b28f7d08476b03", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8870a24744923a0047b28f7d08476b03", new Class[]{ViewGroup.class}, List.class);
        }
        LinkedList linkedList = new LinkedList();
        // Occurs when the constructor hook skipped field setup; callers get an empty list rather
        // than blocks without a context.
        if (this.context == null) {
            return linkedList;
        }
        // Fetched before any block is built so every block in the list is bound to the same
        // whiteboard.
        RipperModel blockHelper = getBlockHelper();
        int id = view.getId();
        if (id == R.id.parallax_header_container) {
            // Stored in the public field as well; each weave of the header container replaces it.
            this.headerImageBlock = new HeaderImageBlock(this.context);
            linkedList.add(new WeaverBlock(new HeaderImagePresenter(this.context, this.headerImageBlock), blockHelper));
        } else if (id == R.id.poi_detail_content_container) {
            // A separate hook that replaces only the two base info blocks; whether or not it takes
            // over, the blocks from lineup onward are still added.
            if (PatchProxy.isSupport(new Object[]{linkedList, blockHelper}, this, changeQuickRedirect, false, "b01397b7b9142250c9089e9e4943dc00", 4611686018427387904L, new Class[]{List.class, RipperModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{linkedList, blockHelper}, this, changeQuickRedirect, false, "b01397b7b9142250c9089e9e4943dc00", new Class[]{List.class, RipperModel.class}, Void.TYPE);
            } else {
                linkedList.add(new WeaverBlock(new NewBaseInfoPresenter(this.context, new NewBaseInfoBlock(this.context)), blockHelper));
                linkedList.add(new WeaverBlock(new BaseInfoPresenter(this.context, new BaseInfomationBlock(this.context)), blockHelper));
            }
            linkedList.add(new WeaverBlock(new LineupPresenter(this.context, new LineupView(this.context)), blockHelper));
            linkedList.add(new WeaverBlock(new PoiDetailBeePresenter(this.context, new PoiDetailBeeBlock(this.context)), blockHelper));
            linkedList.add(new WeaverBlock(new VoucherPresenter(this.context, new AdvertiseVoucherBlock(this.context)), blockHelper));
            // The same BannerPresenter type appears twice, told apart by its event key: the top
            // banner here and the bottom banner near the end.
            linkedList.add(new WeaverBlock(new BannerPresenter(this.context, new BannerView(this.context), "topBannerEventKey"), blockHelper));
            linkedList.add(new WeaverBlock(new RecommendPresenter(this.context, new PoiDetailRecommendBlock(this.context)), blockHelper));
            // NewShelfBlock receives rootView, the scroll view and the position just after the
            // scroll view among rootView's children: if the scroll view is child 2 the position is
            // 3, and if it is not a direct child indexOfChild gives -1 so the position is 0.
            View findViewById = this.rootView.findViewById(R.id.scrollview);
            this.newShelfHelper = new NewShelfBlock(this.context, this.rootView, (ViewGroup) this.rootView.findViewById(R.id.scrollview), this.rootView.indexOfChild(findViewById) + 1, this.shelfIndex);
            linkedList.add(new WeaverBlock(new NewShelfPresenter(this.context, this.newShelfHelper, this.fragment), blockHelper));
            linkedList.add(new WeaverBlock(new ScenicSpotPresenter(this.context, new ScenicSpotBlock(this.context)), blockHelper));
            // ExpandBlock and QaFeedBlock take the whiteboard directly instead of being wrapped in
            // a WeaverBlock; the false passed to QaFeedBlock is the same on both layouts.
            linkedList.add(new ExpandBlock(this.context, blockHelper));
            linkedList.add(new QaFeedBlock(this.context, blockHelper, false));
            linkedList.add(new WeaverBlock(new NearbyPresenter(this.context, new ScenicNearbyView(this.context)), blockHelper));
            linkedList.add(new WeaverBlock(new BannerPresenter(this.context, new BannerView(this.context), "bottomBannerEventKey"), blockHelper));
            // getBlockHelper has already run above, so the this.blockHelper used inside is the same
            // instance as blockHelper.
            linkedList.add(createNearbyBriefBlock());
            linkedList.add(new WeaverBlock(new PoiDetailHotelRecommendPresenter(this.context, new PoiDetailHotelRecommendView(this.context)), blockHelper));
            linkedList.add(new WeaverBlock(new GuaranteePresenter(this.context, new GuaranteeView(this.context), false), blockHelper));
        } else if (view == this.promoLayout) {
            linkedList.add(new WeaverBlock(new BannerPresenter(this.context, new BannerView(this.context), "topBannerEventKey"), blockHelper));
        } else if (view == this.beeLayout) {
            linkedList.add(new WeaverBlock(new PoiDetailBeePresenter(this.context, new PoiDetailBeeBlock(this.context)), blockHelper));
        } else if (view == this.sectionFourLayout) {
            // Section four gets the same expand and QA feed pair as the content container, without
            // the shelf or the other content blocks.
            linkedList.add(new ExpandBlock(this.context, blockHelper));
            linkedList.add(new QaFeedBlock(this.context, blockHelper, false));
        } else if (id == R.id.consult_layout) {
            linkedList.add(new WeaverBlock(new ConsultPresenter(this.context, new ConsultView(this.context), true), blockHelper));
        }
        return linkedList;
    }

    /**
     * Binds to this.blockHelper directly rather than calling getBlockHelper. It relies on the
     * whiteboard already existing when called.
     */
    public RipperBlock2 createNearbyBriefBlock() {
        // Each call builds a fresh presenter and view, so calling it twice yields two independent
        // blocks.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93ab111fe25bff8a8dbdbad8745d0498", 4611686018427387904L, new Class[0], RipperBlock2.class) ? (RipperBlock2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93ab111fe25bff8a8dbdbad8745d0498", new Class[0], RipperBlock2.class) : new WeaverBlock(new TravelPoiDetailRecommendBriefPresenter(this.context, new TravelPoiDetailRecommendBriefView(this.context)), this.blockHelper);
    }

    @Override
    public final boolean isExcluded(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1fec1e381db2bf981c0bc07658a8e4bd", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1fec1e381db2bf981c0bc07658a8e4bd", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // A null block or null view layer is not excluded; otherwise only the simple class name is
        // compared, so a view layer class in any package with one of the six names matches, and
        // anonymous classes, whose simple name is empty, never do.
        if (block != null && block.getViewLayer() != null && block.getViewLayer().getClass() != null) {
            return VIEW_LAYER_NAMES.contains(block.getViewLayer().getClass().getSimpleName());
        }
        return false;
    }

    @Override
    public final BlockMonitor.MonitorState getState() {
        // Builds a new MonitorState on every call that tags this page as PoiDetail and maps status
        // codes to filters through the shared error-type singletons.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f89bc7863143b532620e0e7c17186d17", 4611686018427387904L, new Class[0], BlockMonitor.MonitorState.class) ? (BlockMonitor.MonitorState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f89bc7863143b532620e0e7c17186d17", new Class[0], BlockMonitor.MonitorState.class) : new BlockMonitor.MonitorState() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MonitorPage getSession() {
                // Unlike the other three methods, this one has no hook and always returns
                // PoiDetail.
                return MonitorPage.PoiDetail;
            }

            @Override
            public final long getDuration() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "179ad41895ae5cdee764fd93ad18e647", 4611686018427387904L, new Class[0], Long.TYPE)) {
                    return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "179ad41895ae5cdee764fd93ad18e647", new Class[0], Long.TYPE)).longValue();
                }
                // Read from the context each time it is asked, not cached when the state is
                // created.
                return CollectionUtils2.getMonitorDuration(PoiDetailWeaver.this.context);
            }

            @Override
            public final Filter2 getCoreFilter(int statusCode) {
                // Core status codes are converted by CoreErrorType and response codes, below, by
                // ResponseErrorType; the code is passed through unchanged.
                return PatchProxy.isSupport(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "0114124011757d5a8c0dd13418066957", 4611686018427387904L, new Class[]{Integer.TYPE}, Filter2.class) ? (Filter2) PatchProxy.accessDispatch(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "0114124011757d5a8c0dd13418066957", new Class[]{Integer.TYPE}, Filter2.class) : CoreErrorType.INSTANCE.toFilter(statusCode);
            }

            @Override
            public final Filter2 getResponseFilter(int statusCode) {
                return PatchProxy.isSupport(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "904d064bee3ec4b33f89f85910006957", 4611686018427387904L, new Class[]{Integer.TYPE}, Filter2.class) ? (Filter2) PatchProxy.accessDispatch(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "904d064bee3ec4b33f89f85910006957", new Class[]{Integer.TYPE}, Filter2.class) : ResponseErrorType.INSTANCE.toFilter(statusCode);
            }
        };
    }
}
