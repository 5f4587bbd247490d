/*
 * Shows a travel package deal page inside a zoomable sticky scroll view, with a floating booking
 * button and a chat area. Arguments from newInstance are read in onCreate. onActivityCreated then
 * builds a DealWeaver whose white board is the shared store: setupModels registers one model per
 * response key, loadData requests each key, and subscriptions react to the results by updating the
 * host's title bar, showing a price alert or re-anchoring the scroll. Scroll events flow through
 * scrollListener, which tracks the current section from sectionOffsets, publishes it to the white
 * board and shows or hides the booking button. The weaver and the top image block follow the
 * fragment's lifecycle calls.
 */
package com.meituan.android.travel.hoteltrip.dealdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.dealdetail.bean.TravelDealDetailChatBean;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.Ranking;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealBaseInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealDetailInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.block.buy.action.BuyPairAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.action.CountAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.detailbar.event.DetailBarEvent;
import com.meituan.android.travel.hoteltrip.dealdetail.block.feed.action.PairFeedAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.note.action.DealNoteAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.shopinfo.action.ShopInfoPairAction;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.TopImagePresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.block.topimage.TopImageView;
import com.meituan.android.travel.hoteltrip.dealdetail.model.DealBaseModel;
import com.meituan.android.travel.hoteltrip.dealdetail.model.DealChatModel;
import com.meituan.android.travel.hoteltrip.dealdetail.model.DealInfoModel;
import com.meituan.android.travel.hoteltrip.dealdetail.model.RankingModel;
import com.meituan.android.travel.hoteltrip.dealdetail.model.DealListModel;
import com.meituan.android.travel.hoteltrip.dealdetail.titlebar.DealInfo;
import com.meituan.android.travel.hoteltrip.dealdetail.weaver.DealWeaver;
import com.meituan.android.travel.hoteltrip.list.bean.JJListResponse;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PackageDetailResponseData;
import com.meituan.android.travel.hoteltrip.packagedetail.retrofit.bean.PrimaryZipResponseData;
import com.meituan.android.travel.hoteltrip.travelhpxhistory.TravelDealHistoryManager;
import com.meituan.android.travel.qa.deal.DealIdEvent;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.utils.AlertUtils;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.android.travel.widgets.zoomview.TravelZoomStickyScrollView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hplatform.fpsanalyser.FpsAnalyser;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.common.utils.NumberFormatUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class TripPackageDealDetailFragment extends Fragment {
  /**
   * Deal id from the arguments. A value of zero or less stops onActivityCreated from building the
   * weaver, so weaver stays null and every null-guarded use of it below does nothing.
   */
  private long dealId;
  private int titleBarHeight;
  /**
   * Last offset passed to scrollListener; a repeated value is dropped before any work is done.
   */
  private int scrollY = 0;
  private BlockWeaver weaver;

  /**
   * Block that draws the top image. Its view becomes the zoom header of stickyScrollView, and in
   * every lifecycle method it is called right after the weaver.
   */
  private WeaverBlock topBlock;

  protected TravelZoomStickyScrollView stickyScrollView;
  private LinearLayout scrollContent;
  private FrameLayout chatContainer;

  private String orderChannel;
  private String defaultDate;

  /**
   * Assigned from outside this class through package access, and read when base info arrives on
   * the white board.
   */
  DealDetailCallback bottomHolder;

  /**
   * Maps a section index to the scroll offset where that section begins. updateCurrentSection
   * reads consecutive keys from 0 as ranges, and scrollToCurrentSection jumps to one of them.
   */
  @SuppressLint("UseSparseArrays_JDK7")
  private Map<Integer, Integer> sectionOffsets = new HashMap<>();

  /**
   * Index of the section the scroll position falls in, starting at 0. Only changes to it are
   * published to the white board under the DetailBarEvent key.
   */
  private int currentSection;
  //预订按钮
  private FloatingViewAnimator bookBar;

  /**
   * first is the offset the booking button scrolls back to, and second is the offset at or past
   * which the button is shown. With the initial (0, 0), the positive check in updateBookButton
   * fails, so the button stays hidden.
   */
  private Pair<Integer, Integer> sectionPair = new Pair<>(0, 0);

  private View rootView;

  /**
   * Packs the arguments into a Bundle. The keys, including the lower-case "orderchannel", must
   * match the ones onCreate reads back.
   */
  public static TripPackageDealDetailFragment newInstance(long dealId, int titleBarHeight, String orderChannel, String defaultDate) {
    Bundle args = new Bundle();
    args.putLong("dealId", dealId);
    args.putInt("titleBarHeight", titleBarHeight);
    args.putString("orderchannel", orderChannel);
    args.putString("defaultDate", defaultDate);
    TripPackageDealDetailFragment fragment =
        new TripPackageDealDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments every field keeps its default, dealId stays 0, and no weaver is built
    // later. A missing defaultDate becomes an empty string, while a missing orderchannel stays
    // null.
    if (getArguments() != null) {
      dealId = getArguments().getLong("dealId");
      titleBarHeight = getArguments().getInt("titleBarHeight");
      orderChannel = getArguments().getString("orderchannel");
      defaultDate = getArguments().getString("defaultDate", "");
      // The deal is recorded in the travel deal history each time onCreate runs with arguments.
      new TravelDealHistoryManager(getContext()).syncDeal(dealId);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.trip_travel__base_fragment_hoteltrip_deal_detail, container, false);
    chatContainer = (FrameLayout) rootView.findViewById(R.id.chat);
    // Tags the chat container for view and click tracking with fixed event ids.
    IcebergTracker.bindTag(chatContainer, "chat");
    IcebergTracker.viewEvent(chatContainer).bid("b_rjmmf9vj");
    IcebergTracker.clickEvent(chatContainer).bid("b_ev8cicey");
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    stickyScrollView = (TravelZoomStickyScrollView) rootView.findViewById(R.id.pull_to_zoom);
    // Attached before any content exists; this listener drives section tracking and the booking
    // button.
    stickyScrollView.setOnScrollListener(scrollListener);

    scrollContent = new LinearLayout(getContext());
    scrollContent.setOrientation(LinearLayout.VERTICAL);
    scrollContent.setBackgroundColor(getContext().getResources().getColor(R.color.trip_travel__grey24));
    stickyScrollView.setScrollContentView(scrollContent);

    // Zoom header height: 186 dp converted to pixels.
    stickyScrollView.setHeaderHeight(BaseConfig.dp2px(186));

    // Reports scroll start on press and move, and scroll stop on any other action such as release
    // or cancel. Returning false leaves the touch for the scroll view to handle.
    stickyScrollView.getScrollView().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            FpsAnalyser.getInstance().onScrollStart();
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            FpsAnalyser.getInstance().onScrollStart();
            break;
          }
          default: {
            FpsAnalyser.getInstance().onScrollStop();
            break;
          }
        }
        return false;
      }
    });
    FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.content_container);
    initBottomReserveView(frameLayout);
  }


  /**
   * Builds the floating booking button over contentContainer with a fixed size, margin and
   * bottom-centre gravity. Only updateBookButton decides when it appears.
   */
  private void initBottomReserveView( FrameLayout contentContainer ) {
    bookBar = new FloatingViewAnimator(contentContainer);
    bookBar.slideOffset = 0;
    bookBar.bottomMargin = 25;
    bookBar.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    bookBar.width = 138;
    bookBar.height = 36;
    View topView = LayoutInflater.from(getContext())
        .inflate(R.layout.trip_travel__hoteltrip_deal_gotobook, contentContainer, false);
    IcebergTracker.clickEvent(topView).bid("b_Isk1v");
    IcebergTracker.bindTag(topView, "hotel_deal_go_to_book");
    topView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (sectionPair == null) {
          return;
        }
        int currOffset = stickyScrollView.getScrollView().getScrollY();
        // The first tap while above the booking offset only scrolls to it. A tap at or below that
        // offset scrolls back to the start of the booking section.
        if (currOffset < sectionPair.second) {
          stickyScrollView.getScrollView().smoothScrollTo(0, sectionPair.second);
        }else{
          stickyScrollView.getScrollView().smoothScrollTo(0, sectionPair.first);
        }
      }
    });
    bookBar.setTopView(topView);
  }


  /**
   * Created as a field initializer, so it already exists when onViewCreated attaches it.
   */
  private TravelZoomStickyScrollView.ScrollCallback scrollListener = new TravelZoomStickyScrollView.ScrollCallback() {
    @Override
    public void onScroll(int scrollY) {
      // The same offset as last time needs no work, which also keeps the section from being
      // recomputed and the button from being toggled again.
      if (TripPackageDealDetailFragment.this.scrollY == scrollY) {
        return;
      }
      TripPackageDealDetailFragment.this.scrollY = scrollY;

      // The host activity receives every new offset if it implements the same callback.
      if (getActivity() instanceof TravelZoomStickyScrollView.ScrollCallback) {
        ((TravelZoomStickyScrollView.ScrollCallback) getActivity()).onScroll(scrollY);
      }

      updateCurrentSection(scrollY);
      updateBookButton(scrollY);
    }
  };

  /**
   * Copies the title, id, description and share URL into the title bar data. Only the first head
   * image is used: a non-empty URL goes through ImageUrlUtils.format, an empty or null one is kept
   * as is, and with no images imageUrl is left unset.
   */
  private DealInfo buildShareData(TripPackageDealBaseInfo info) {
    if (info == null) {
      return null;
    }
    DealInfo shareData = new DealInfo();
    shareData.title = info.title;
    shareData.dealId = info.dealId;
    shareData.subtitle = info.desc;
    if (!CollectionUtils.isEmpty(info.headImgs)) {
      String imageUrl = info.headImgs.get(0);
      shareData.imageUrl = !TextUtils.isEmpty(imageUrl) ? ImageUrlUtils.format(imageUrl) : imageUrl;
    }
    shareData.shareUrl = info.shareUrl;
    return shareData;
  }

  /**
   * Wraps the deal's detail tags in the nested shape PrimaryZipResponseData, then
   * PackageDetailResponseData, then Data, leaving every other field at its default. Null info
   * gives null.
   */
  private PrimaryZipResponseData buildPrimaryZipData(TripPackageDealBaseInfo info) {
    if (info == null) {
      return null;
    }
    PackageDetailResponseData.Data detailData = new PackageDetailResponseData.Data();
    detailData.detailTags = info.detailTags;
    PackageDetailResponseData detailResponse = new PackageDetailResponseData();
    detailResponse.data = detailData;
    PrimaryZipResponseData zipData = new PrimaryZipResponseData();
    zipData.packageDetailResponseData = detailResponse;
    return zipData;
  }

  /**
   * Finds the section whose range holds scrollY. Section i runs from its offset up to and
   * including the next section's offset, and the last section runs up to Integer.MAX_VALUE. With
   * offsets {0: 0, 1: 500, 2: 1200} and scrollY 700, i = 0 fails (700 > 500) and i = 1 matches,
   * giving 1. At exactly 500, section 0 wins because the loop stops at the first match. An empty
   * map, or an offset before every section, gives 0.
   */
  private void updateCurrentSection(int scrollY) {
    int currentSection = 0;
    for (int i = 0; i < sectionOffsets.size(); i++) {
      if (sectionOffsets.containsKey(i)) {
        float from = sectionOffsets.get(i);
        float to = sectionOffsets.containsKey(i + 1) ? sectionOffsets.get(i + 1) : Integer.MAX_VALUE;
        if (from <= scrollY && scrollY <= to) {
          currentSection = i;
          break;
        }
      }
    }
    // Publishing only on change keeps the detail bar from being told the same section on every
    // scroll step.
    if (this.currentSection != currentSection) {
      this.currentSection = currentSection;
      weaver.getWhiteBoard().putValue(Event.getKey(DetailBarEvent.class), this.currentSection);
    }
  }

  /**
   * The button shows once the offset reaches sectionPair.second, provided that value is positive,
   * and hides otherwise. With second = 800, scrollY 799 hides it and 800 shows it.
   */
  private void updateBookButton(int scrollY) {
    if (sectionPair != null && sectionPair.second != null && sectionPair.second > 0 && scrollY >= sectionPair.second) {
      bookBar.show();
    } else {
      bookBar.hide();
    }
  }

  /**
   * Jumps without animation to the start of the current section. A missing entry, or an offset of
   * 0 or less, leaves the scroll position unchanged, so a section starting at offset 0 never
   * causes a jump.
   */
  private void scrollToCurrentSection() {
    if (stickyScrollView != null
        && stickyScrollView.getScrollView() != null//再检查一下有没有
        && sectionOffsets.get(currentSection) != null//检查位置map中有没有
        && sectionOffsets.get(currentSection) > 0) {//检查位置大小是否>0
      stickyScrollView.getScrollView().scrollTo(0, sectionOffsets.get(currentSection));//滚动到这个位置
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (weaver != null) {//走weaver
      weaver.onStart();
    }
    if (topBlock != null) {
      topBlock.onStart();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (weaver != null) {
      weaver.onResume();
    }
    if (topBlock != null) {
      topBlock.onResume();
    }
  }

  @Override
  public void onPause() {
    // Pause, stop and destroy call the weaver and the block before super. Start and resume call
    // super first.
    if (weaver != null) {
      weaver.onPause();
    }
    if (topBlock != null) {
      topBlock.onPause();
    }
    super.onPause();
  }

  @Override
  public void onStop() {
    if (weaver != null) {
      weaver.onStop();
    }
    if (topBlock != null) {
      topBlock.onStop();
    }
    super.onStop();
  }

  @Override
  public void onDestroy() {
    if (weaver != null) {
      weaver.onDestroy();
    }
    if (topBlock != null) {
      topBlock.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With no valid deal, no weaver, models or subscriptions are set up, and loadData does
    // nothing.
    if (dealId <= 0) {
      return;
    }
    weaver = new DealWeaver(getActivity(), getChildFragmentManager(), dealId, orderChannel, defaultDate);
    // weaver.onCreate receives scrollContent, which onViewCreated builds, so the view must already
    // exist at this point.
    weaver.onCreate(scrollContent, savedInstanceState);
    // Models go on the white board before loadData, which requests data by the same keys.
    setupModels();

    weaver.getWhiteBoard().getObservable(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, null).subscribe(new Action1<TripPackageDealBaseInfo>() {//基础信息响应事件
      @Override
      public void call(TripPackageDealBaseInfo travelDealBaseInfo) {
        // bottomHolder must already be set when base info arrives. Null info yields null share
        // data, which the host shows as the error view.
        bottomHolder.onTitleBarUpdate(buildShareData(travelDealBaseInfo));
      }
    });

    weaver.getWhiteBoard().getObservable(Event.getKey(TravelDealDetailChatBean.class), TravelDealDetailChatBean.class, null)
        .subscribe(new Action1<TravelDealDetailChatBean>() {
          @Override
          public void call(TravelDealDetailChatBean dealDetailChatBean) {
            // A failed chat request (null) or an empty price message shows no alert.
            if (dealDetailChatBean == null || TextUtils.isEmpty(dealDetailChatBean.chatPriceMessage)) {
              return;
            }
            showPriceToast(dealDetailChatBean.chatPriceMessage);
          }
        });

    // This handler and the four that follow re-anchor the scroll to the start of the current
    // section through scrollToCurrentSection. They ignore the contents of the action they receive.
    weaver.getWhiteBoard().getObservable(Event.getKey(DealNoteAction.class), DealNoteAction.class, null)
        .subscribe(new Action1<DealNoteAction>() {
          @Override
          public void call(DealNoteAction dealNoteAction) {
            scrollToCurrentSection();
          }
        });
    weaver.getWhiteBoard().getObservable(Event.getKey(ShopInfoPairAction.class), ShopInfoPairAction.class, null)
        .subscribe(new Action1<ShopInfoPairAction>() {
          @Override
          public void call(ShopInfoPairAction shopInfoPairAction) {
            scrollToCurrentSection();
          }
        });


    weaver.getWhiteBoard().getObservable(Event.getKey(PairFeedAction.class), PairFeedAction.class, null)
        .subscribe(new Action1<PairFeedAction>() {
          @Override
          public void call(PairFeedAction pairFeedAction) {
            scrollToCurrentSection();
          }
        });

    weaver.getWhiteBoard().getObservable(Event.getKey(CountAction.class), CountAction.class, null)
        .subscribe(new Action1<CountAction>() {
          @Override
          public void call(CountAction countAction) {
            scrollToCurrentSection();
          }
        });

    weaver.getWhiteBoard().getObservable(Event.getKey(BuyPairAction.class), BuyPairAction.class, null)
        .subscribe(new Action1<BuyPairAction>() {
          @Override
          public void call(final BuyPairAction buyPairAction) {
            scrollToCurrentSection();
          }
        });

    // The top image block shares the weaver's white board, so it sees the same base info the
    // handlers here receive.
    topBlock = new WeaverBlock(new TopImagePresenter(getContext(), new TopImageView(getContext())), weaver.getWhiteBoard());
    // The zoom header is in no block layout the store refreshes: after each base info, the top
    // image's presenter (subscribed just above) redraws it on "update_view".
    weaver.getWhiteBoard().getObservable(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class, null)
        .subscribe(info -> weaver.getWhiteBoard().putValue("update_view", info));
    // Only an FpsMonitorScrollView reports scroll start and end. Its offset callback is left empty
    // because scrollListener handles offsets.
    if (stickyScrollView.getScrollView() instanceof FpsMonitorScrollView) {
      ((FpsMonitorScrollView) stickyScrollView.getScrollView())
              .setSrcollStateListener(new FpsMonitorScrollView.ScrollStateListener() {
                @Override
                public void onScrollStart() {
                  FpsAnalyser.getInstance().onScrollStart();
                }

                @Override
                public void onScrollEnd() {
                  FpsAnalyser.getInstance().onScrollStop();
                }

                @Override
                public void onScrolled(int l, int t, int oldl, int oldt) {
                }
              });
    }

    // The top block's view is created with the root container as parent and set as the zoom
    // header. loadData comes last, after every subscription is in place.
    stickyScrollView.setZoomView(topBlock.currentView().createView(null, stickyScrollView.getmRootContainer()));
    loadData();
  }

  // Registers the data models of the page on the weaver's white board.
  private void setupModels() {
    // Each model is registered under the key of the response class it serves, and loadData
    // requests those same keys, so a key changed here must change there too. All models except the
    // ranking model get the source "mt", and the list model takes the id as a string.
    DealBaseModel baseInfoModel = new DealBaseModel(getContext(), Event.getKey(TripPackageDealBaseInfo.class), null);
    baseInfoModel.dealId = dealId;
    baseInfoModel.source = "mt";
    DealInfoModel detailInfoModel = new DealInfoModel(getContext(), Event.getKey(TripPackageDealDetailInfo.class), null);
    detailInfoModel.dealId = dealId;
    detailInfoModel.source = "mt";
    DealListModel listModel = new DealListModel(getContext(), Event.getKey(JJListResponse.class), null);
    listModel.dealId = String.valueOf(dealId);
    listModel.source = "mt";
    DealChatModel chatModel = new DealChatModel(getContext(), Event.getKey(TravelDealDetailChatBean.class), null);
    chatModel.dealId = dealId;
    chatModel.source = "mt";
    RankingModel rankingModel = new RankingModel(getContext(), Event.getKey(Ranking.class), null);
    rankingModel.dealId = dealId;
    weaver.getWhiteBoard().putModel(baseInfoModel);
    weaver.getWhiteBoard().putModel(detailInfoModel);
    weaver.getWhiteBoard().putModel(listModel);
    weaver.getWhiteBoard().putModel(chatModel);
    weaver.getWhiteBoard().putModel(rankingModel);
  }

  /**
   * Requests all five data sets and then posts a DealIdEvent carrying dealId. Before the weaver
   * exists, or when dealId was not valid, it does nothing.
   */
  public final void loadData(){
    if(weaver != null) {
      weaver.getWhiteBoard().requestData(Event.getKey(TripPackageDealBaseInfo.class));
      weaver.getWhiteBoard().requestData(Event.getKey(TripPackageDealDetailInfo.class));
      weaver.getWhiteBoard().requestData(Event.getKey(JJListResponse.class));
      weaver.getWhiteBoard().requestData(Event.getKey(TravelDealDetailChatBean.class));
      weaver.getWhiteBoard().requestData(Event.getKey(Ranking.class));
      weaver.getWhiteBoard().putValue(Event.getKey(DealIdEvent.class), new DealIdEvent(dealId));
    }
  }


  private void showPriceToast(String leftTimeMessage) {
    // This reads the base info already stored on the white board. When no base info is stored yet,
    // no alert is shown.
    TripPackageDealBaseInfo baseInfo = weaver.getWhiteBoard().getValue(Event.getKey(TripPackageDealBaseInfo.class), TripPackageDealBaseInfo.class);
    if (baseInfo == null) {
      return;
    }
    // The stored price goes through centsToYuan and NumberFormatUtils.format before it is placed
    // in the price string resource.
    String price = NumberFormatUtils.format(PriceFormatUtils.centsToYuan(baseInfo.price));
    String text = getContext().getString(R.string.trip_travel__price_with_begain, price);
    AlertUtils.multiLineAlert(getContext(), leftTimeMessage, text);
    // The deal id is attached to the chat container's tracking extras after the alert is shown.
    IcebergTracker.extras(chatContainer).setDealId(dealId);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 is handled. The DealIdEvent is posted again so its subscribers receive
    // dealId after that screen returns.
    if (requestCode == 1 && weaver != null && weaver.getWhiteBoard() != null) {
      weaver.getWhiteBoard().putValue(Event.getKey(DealIdEvent.class), new DealIdEvent(dealId));
    }
  }


}
