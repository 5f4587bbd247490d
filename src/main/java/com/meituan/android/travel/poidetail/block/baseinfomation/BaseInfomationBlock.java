/*
 * Builds the POI base-info view, wires its taps to the presenter and fills it from BaseInfoModel.
 * createView creates BaseInfomationView and attaches review, address, introduction and rank-item
 * listeners, each forwarding its own action type with the tapped BaseInfoBean to
 * BaseInfoPresenter. It also starts a VisibilityTracker whose Show state posts a ShelfToggleEvent.
 * onViewReady rebinds the view from the model's bean only after the model reports a change, and
 * hides the whole view unless the bean's strategy is "b". isReady, from Gate, reports whether that
 * view exists and is visible, and every method first lets PatchProxy take the call when it reports
 * support.
 */
package com.meituan.android.travel.poidetail.block.baseinfomation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoIndexedAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoSecondaryAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoTertiaryAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfToggleEvent;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;
import java.util.Collection;

public class BaseInfomationBlock extends BaseRipperView implements Gate {
    /**
     * Checked by PatchProxy at the start of each method of this class; each anonymous listener
     * below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in createView and read by onViewCreated, onViewReady and isReady; it stays null
     * until createView runs, and isReady treats that as not ready.
     */
    BaseInfomationView infomationView;

    /**
     * Rank list child taken from infomationView; when it is null, rank-item taps get no listener
     * at all.
     */
    private RankListInfoView rankListInfoView;

    /**
     * Holds the tracker built in createView for infomationView; its state changes reach
     * onVisibilityStateChanged through BaseInfomationStateListener.
     */
    VisibilityTracker visibilityTracker;

    /**
     * These four helpers each return the same getPresenter() result; the anonymous listeners in
     * createView call them and then cast the result to BaseInfoPresenter.
     */
    public static BasePresenter presenterForAddress(BaseInfomationBlock baseInfomationBlock) {
        return baseInfomationBlock.getPresenter();
    }

    public static BasePresenter presenterForIntroduction(BaseInfomationBlock baseInfomationBlock) {
        return baseInfomationBlock.getPresenter();
    }

    public static BasePresenter presenterForRankItem(BaseInfomationBlock baseInfomationBlock) {
        return baseInfomationBlock.getPresenter();
    }

    public static BasePresenter presenterForReview(BaseInfomationBlock baseInfomationBlock) {
        return baseInfomationBlock.getPresenter();
    }

    @Override
    public final ValueHolder createModel() {
        // Returns a fresh BaseInfoModel, whose change flag onViewReady reads, unless PatchProxy
        // dispatches the call.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c78ab5319a7372386dcc2d86d5c06986", 4611686018427387904L, new Class[0], BaseInfoModel.class) ? (BaseInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c78ab5319a7372386dcc2d86d5c06986", new Class[0], BaseInfoModel.class) : new BaseInfoModel();
    }

    public BaseInfomationBlock(Context context) {
        super(context);
        // Apart from super(context), the body does work only when PatchProxy reports support, and
        // then only the dispatched call runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "be5228a8ddf2a9a5087ccf22a1a411ae", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "be5228a8ddf2a9a5087ccf22a1a411ae", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        // When PatchProxy supports this method, its dispatched result is returned and none of the
        // listeners or the tracker below are set up.
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bfa289894176367473e08596708cb04c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "bfa289894176367473e08596708cb04c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.infomationView = new BaseInfomationView(getContext());
        // Review tap: logs a click with its own bid and the bean's POI id, then sends
        // BaseInfoTertiaryAction to the presenter.
        this.infomationView.setReviewClickListener(new BaseInfomationView.ReviewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "be017f0c3e611dc54caecc9fab8c0955", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "be017f0c3e611dc54caecc9fab8c0955", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                } else {
                    IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_C").channel("travel");
                    // baseInfoBean is dereferenced here, so the view must hand this callback a
                    // non-null bean.
                    IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                    ((BaseInfoPresenter) BaseInfomationBlock.presenterForReview(BaseInfomationBlock.this)).onEvent(new BaseInfoTertiaryAction(baseInfoBean));
                }
            }
        });
        // Address tap: the same tracking with a different bid, then BaseInfoAction.
        this.infomationView.setAddressClickListener(new BaseInfomationView.AddressClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "8154fd9e5aea423ee8841dd340f5b673", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "8154fd9e5aea423ee8841dd340f5b673", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                } else {
                    IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_D").channel("travel");
                    IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                    ((BaseInfoPresenter) BaseInfomationBlock.presenterForAddress(BaseInfomationBlock.this)).onEvent(new BaseInfoAction(baseInfoBean));
                }
            }
        });
        // Introduction tap: the same tracking with a different bid, then BaseInfoSecondaryAction.
        this.infomationView.setIntroductionClickListener(new BaseInfomationView.IntroductionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "84a7e583339fc9ee8a93d210faca15b6", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "84a7e583339fc9ee8a93d210faca15b6", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                } else {
                    IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_f").channel("travel");
                    IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                    ((BaseInfoPresenter) BaseInfomationBlock.presenterForIntroduction(BaseInfomationBlock.this)).onEvent(new BaseInfoSecondaryAction(baseInfoBean));
                }
            }
        });
        this.rankListInfoView = this.infomationView.getRankListInfoView();
        if (this.rankListInfoView != null) {
            // Rank-item taps skip click tracking and pass the tapped index i with the bean in
            // BaseInfoIndexedAction.
            this.rankListInfoView.setRankItemClickListener(new RankListInfoView.RankItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onRankItemClick(BaseInfoBean baseInfoBean, int i, View view) {
                    if (PatchProxy.isSupport(new Object[]{baseInfoBean, new Integer(i), view}, this, changeQuickRedirect, false, "1c2e9492b9125dc1ed9aebf6c16d1ded", 4611686018427387904L, new Class[]{BaseInfoBean.class, Integer.TYPE, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseInfoBean, new Integer(i), view}, this, changeQuickRedirect, false, "1c2e9492b9125dc1ed9aebf6c16d1ded", new Class[]{BaseInfoBean.class, Integer.TYPE, View.class}, Void.TYPE);
                    } else {
                        ((BaseInfoPresenter) BaseInfomationBlock.presenterForRankItem(BaseInfomationBlock.this)).onEvent(new BaseInfoIndexedAction(baseInfoBean, i));
                    }
                }
            });
        }
        // The tracker reports states of infomationView to BaseInfomationStateListener, which calls
        // the static onVisibilityStateChanged below with this block.
        this.visibilityTracker = new VisibilityTracker(this.infomationView, BaseInfomationStateListener.forBlock(this));
        return this.infomationView;
    }

    /**
     * Only the Show state has an effect: each time it is reported, a ShelfToggleEvent(true) is
     * posted under the key Event.getKey returns for that class, and every other state is ignored.
     */
    public static void onVisibilityStateChanged(BaseInfomationBlock baseInfomationBlock, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{baseInfomationBlock, visibilityState}, null, changeQuickRedirect, true, "82a1c08c4fa2a770b85b197e21808904", 4611686018427387904L, new Class[]{BaseInfomationBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseInfomationBlock, visibilityState}, null, changeQuickRedirect, true, "82a1c08c4fa2a770b85b197e21808904", new Class[]{BaseInfomationBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            ((BaseInfoPresenter) baseInfomationBlock.getPresenter()).postKeyedEvent(Event.getKey(ShelfToggleEvent.class), new ShelfToggleEvent(true));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ff041f199b6f0272c6b56f152ffada18", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ff041f199b6f0272c6b56f152ffada18", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Passes infomationView rather than the view argument, so the superclass always gets the
        // view built in createView.
        super.onViewCreated(this.infomationView, bundle, viewGroup);
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "164312dd09a1a749259e2c5e82ce8d93", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "164312dd09a1a749259e2c5e82ce8d93", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // super.onViewReady runs before the rebinding below.
        super.onViewReady(this.infomationView, bundle, viewGroup);
        // Binding runs only when consumeChanged() returns true; otherwise the view keeps whatever
        // an earlier pass set.
        if (((BaseInfoModel) getModel()).consumeChanged()) {
            BaseInfomationView infoView = this.infomationView;
            BaseInfoBean bean = ((BaseInfoModel) getModel()).getData();
            // The binding below fills BaseInfomationView from the bean. It checks that view's
            // changeQuickRedirect, not this block's.
            if (PatchProxy.isSupport(new Object[]{bean}, infoView, BaseInfomationView.changeQuickRedirect, false, "2773b60fd7ac3bdd2738fcffc8ce04e9", 4611686018427387904L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bean}, infoView, BaseInfomationView.changeQuickRedirect, false, "2773b60fd7ac3bdd2738fcffc8ce04e9", new Class[]{BaseInfoBean.class}, Void.TYPE);
            } else if (bean != null) {
                // Only strategy "b", in any letter case, shows the block; any other value, null
                // included, hides infoView, which also makes isReady return false.
                if ("b".equalsIgnoreCase(bean.strategy)) {
                    infoView.setVisibility(View.VISIBLE);
                    infoView.baseInfo = bean;
                    // Announcement type 11 is shown in the top notice bar, other types in the notice list below
                    if (bean.scenicNotice != null && bean.scenicNotice.announcementType == 11) {
                        infoView.importantNoticeLayout.setVisibility(View.VISIBLE);
                        // Sent on every rebind that shows the top notice bar.
                        PoiDetailTracker.sendBlockModelView();
                        // Title and content are toggled separately, so the visible bar can show
                        // either, both or neither.
                        if (!TextUtils.isEmpty(bean.scenicNotice.contentTitle)) {
                            infoView.importantNoticeTitle.setVisibility(View.VISIBLE);
                            infoView.importantNoticeTitle.setText(bean.scenicNotice.contentTitle);
                        } else {
                            infoView.importantNoticeTitle.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(bean.scenicNotice.title)) {
                            infoView.importantNoticeContent.setVisibility(View.VISIBLE);
                            // Builds "...[arrow]", so text that is cut short ends in the same
                            // arrow placeholder as the full text.
                            String ellipsis = new StringBuilder("...").append("[arrow]").toString();
                            // Replace the "[arrow]" placeholder with the arrow image
                            if ("[arrow]".indexOf(91) != -1 && "[arrow]".indexOf(91) < "[arrow]".indexOf(93)) {
                                // The arrow's height is 70% of the text size and its width 70% of
                                // that; for 40px text, arrowSize is 28 and the right bound is
                                // (int) 19.6 = 19.
                                int arrowSize = (int) (infoView.importantNoticeContent.getTextSize() * 0.7F);
                                Drawable drawable = infoView.getResources().getDrawable(R.drawable.trip_travel__poidetail_baseinfo_important_notice_arrow);
                                // The top bound starts 3dp down, so the drawn arrow is arrowSize
                                // minus 3dp tall.
                                drawable.setBounds(0, CollectionUtils2.dp2px(3), (int) (arrowSize * 0.7F), arrowSize);
                                // Alignment 1 is ImageSpan.ALIGN_BASELINE; this one span object is
                                // set on both strings below.
                                ImageSpan span = new ImageSpan(drawable, 1);
                                SpannableString arrowText = new SpannableString("[arrow]");
                                // The span runs from '[' (char 91) through ']' (char 93)
                                // inclusive, 0 to 7 here, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                arrowText.setSpan(span, "[arrow]".indexOf(91), "[arrow]".indexOf(93) + 1, 33);
                                infoView.importantNoticeContent.setArrowText(arrowText);
                                SpannableString ellipsisText = new SpannableString(ellipsis);
                                // In "...[arrow]" the brackets sit at 3 and 9, so the span covers
                                // 3 to 10 and the three dots stay as text.
                                ellipsisText.setSpan(span, ellipsis.indexOf(91), ellipsis.indexOf(93) + 1, 33);
                                infoView.importantNoticeContent.setEllipsis(ellipsisText, 0);
                            }
                            infoView.importantNoticeContent.setText(bean.scenicNotice.title);
                            // Tapping the content goes to NoticeClickListener, which gets both the
                            // view and the bean.
                            infoView.importantNoticeContent.setOnClickListener(new NoticeClickListener(infoView, bean));
                        } else {
                            infoView.importantNoticeContent.setVisibility(View.GONE);
                        }
                    } else {
                        infoView.importantNoticeLayout.setVisibility(View.GONE);
                    }
                    infoView.nameView.setText(bean.name);
                    // Stored on the view; the formatting below reads it from there.
                    infoView.reviewCount = bean.getReviewCount();
                    if (infoView.reviewCount > 0) {
                        String countText = String.valueOf(infoView.reviewCount);
                        // From 10000 up, the count is shown in units of ten thousand with one
                        // decimal, rounded down, plus "+" when the count is not a multiple of
                        // 1000: 12345 gives 1.2345, formatted "1.2" with "+" since 345 > 0, while
                        // 12000 gives "1.2" alone.
                        if (infoView.reviewCount >= 10000) {
                            int hasRemainder = infoView.reviewCount % 1000 > 0 ? 1 : 0;
                            // The view's shared decimalFormat is set up again on each pass before
                            // formatting.
                            infoView.decimalFormat.setMaximumFractionDigits(1);
                            infoView.decimalFormat.setGroupingSize(0);
                            infoView.decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                            countText = String.format(hasRemainder != 0 ? "%s\u4e07+" : "%s\u4e07", infoView.decimalFormat.format(infoView.reviewCount / 10000.0F));
                        }
                        infoView.reviewInfoView.setText(String.format("%s\u8bc4\u4ef7", countText));
                    } else {
                        // A count of zero or less shows a fixed message instead, turns off the
                        // fake bold and hides the review arrow.
                        infoView.reviewInfoView.setText("\u6682\u65e0\u8bc4\u4ef7");
                        infoView.reviewInfoView.getPaint().setFakeBoldText(false);
                        infoView.reviewArrowView.setVisibility(View.GONE);
                    }
                    double avgScore = bean.getAvgScore();
                    // A positive score also sets the rating bar and is shown through
                    // String.valueOf, so 4.5 appears as "4.5" and 4.0 as "4.0".
                    if (avgScore > 0.0) {
                        infoView.shopScoreView.setText(String.valueOf(avgScore));
                        infoView.shopScoreUnitView.setVisibility(View.VISIBLE);
                        infoView.ratingBar.setRating((float) avgScore);
                    } else {
                        // A score of zero or less shows a fixed message at 13sp in a color with
                        // alpha 0x99 and hides the unit, the rating bar and the review-count text
                        // too, whatever the count was.
                        infoView.shopScoreView.setText("\u6682\u65e0\u8bc4\u5206");
                        infoView.shopScoreView.getPaint().setFakeBoldText(false);
                        infoView.shopScoreView.setTextSize(13.0F);
                        infoView.shopScoreView.setTextColor(Color.parseColor("#99131415"));
                        infoView.shopScoreUnitView.setVisibility(View.GONE);
                        infoView.reviewInfoView.setVisibility(View.GONE);
                        infoView.ratingBar.setVisibility(View.GONE);
                    }
                    infoView.addressView.setText(bean.address);
                    infoView.mapView.setText("\u5730\u56fe");
                    // The icon URL is requested at 60 by 60 and Picasso loads it asynchronously
                    // into addressIconView.
                    if (!TextUtils.isEmpty(bean.addressIcon)) {
                        infoView.addressIconView.setVisibility(View.VISIBLE);
                        ImageUrlUtils2.ImageUrlBuilder builder = new ImageUrlUtils2.ImageUrlBuilder(bean.addressIcon);
                        builder.width = 60;
                        builder.height = 60;
                        String url = builder.buildUrl();
                        Picasso.with(infoView.getContext()).load(url).into(infoView.addressIconView);
                    } else {
                        infoView.addressIconView.setVisibility(View.GONE);
                        // Without the icon, rule 9 (ALIGN_PARENT_LEFT) set to -1 (TRUE) pins the
                        // address text to the parent's left edge; the cast requires addressView's
                        // layout params to be RelativeLayout's.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoView.addressView.getLayoutParams();
                        layoutParams.addRule(9, -1);
                        infoView.addressView.setLayoutParams(layoutParams);
                    }
                    // The intro section is hidden only when introduction is empty, tags is empty
                    // and descInfo is null; any one of them present shows it and calls
                    // bindBaseInfo.
                    if (TextUtils.isEmpty(bean.introduction) && CollectionUtils.isEmpty((Collection) bean.tags) && bean.descInfo == null) {
                        infoView.introLayout.setVisibility(View.GONE);
                    } else {
                        infoView.introLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.introduction)) {
                            infoView.introductionView.setText(bean.introduction);
                            infoView.introductionView.setVisibility(View.VISIBLE);
                        } else {
                            infoView.introductionView.setVisibility(View.GONE);
                        }
                        infoView.bindBaseInfo(bean);
                    }
                    // This complements the type-11 check above, so a notice appears in the top bar
                    // or in this list but never in both, and a null notice hides the divider and
                    // the list.
                    if (bean.scenicNotice != null && bean.scenicNotice.announcementType != 11) {
                        infoView.scenicNoticeDivider.setVisibility(View.VISIBLE);
                        infoView.scenicNoticeView.setAnnouncement(bean.scenicNotice);
                    } else {
                        infoView.scenicNoticeDivider.setVisibility(View.GONE);
                        infoView.scenicNoticeView.setVisibility(View.GONE);
                    }
                } else {
                    infoView.setVisibility(View.GONE);
                }
            } else {
                // A null bean hides the block just as a strategy other than "b" does.
                infoView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean isReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1e61ce02545d0212fbcd453e4ef09de", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1e61ce02545d0212fbcd453e4ef09de", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.infomationView != null) {
            return this.infomationView.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }
}
