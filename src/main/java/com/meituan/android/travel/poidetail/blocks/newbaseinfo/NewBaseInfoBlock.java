/*
 * Renders a base-information card as a ripper block and forwards the user's actions on it to the
 * presenter. createView builds a NewBaseInfoView, wires the review, address, introduction and
 * rank-item clicks to presenter actions, and attaches a VisibilityTracker whose listener calls
 * applyVisibility. onViewReady binds the model's BaseInfoBean into that view when the model
 * reports a change, and it shows the card only for strategy "a". createView, onViewReady and
 * isReady all use the infoView field, so createView must run first. isReady reports whether the
 * last bind left the card visible.
 */
package com.meituan.android.travel.poidetail.blocks.newbaseinfo;

import com.meituan.android.travel.utils.ImageUrlUtils2;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.block.baseinfomation.RankListInfoView;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoIndexedAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoSecondaryAction;
import com.meituan.android.travel.poidetail.block.baseinfomation.action.BaseInfoTertiaryAction;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfToggleEvent;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.retrofit.bean.BaseInfoBean;
import com.meituan.android.travel.utils.DimenUtils;
import com.meituan.android.travel.utils.ImageUrlHelper;
import com.meituan.android.travel.utils.TextMetrics;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.math.RoundingMode;

public class NewBaseInfoBlock extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in createView and read by onViewReady and isReady. It stays null until createView runs,
     * and isReady treats that as not ready.
     */
    NewBaseInfoView infoView;
    /**
     * Keeps the tracker created in createView referenced from the block. The tracker reports state
     * changes through BlockVisibilityListener to applyVisibility.
     */
    VisibilityTracker visibilityController;
    /**
     * Taken from the info view in createView. It may be null, and in that case no rank-item clicks
     * are forwarded.
     */
    private RankListInfoView rankListView;

    /**
     * All four accessors return the same getPresenter() result. The click listeners cast it to
     * NewBaseInfoPresenter, so the presenter bound to this block must be of that type, or a click
     * throws ClassCastException.
     */
    public static BasePresenter getReviewPresenter(NewBaseInfoBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getAddressPresenter(NewBaseInfoBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getIntroductionPresenter(NewBaseInfoBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getRankPresenter(NewBaseInfoBlock block) {
        return block.getPresenter();
    }

    public NewBaseInfoBlock(Context context) {
        super(context);
        // When a patch is registered in changeQuickRedirect, the call is dispatched to it; the same
        // check guards every method here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3365c78ceba573e819a356eca4853e0d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3365c78ceba573e819a356eca4853e0d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // Supplies a new BaseInfoModel on each call. onViewReady later casts getModel() to this
        // type, so the two must stay in step.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "428c1172358c7b83c4a2aacc1daae5f1", 4611686018427387904L, new Class[0], BaseInfoModel.class) ? (BaseInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "428c1172358c7b83c4a2aacc1daae5f1", new Class[0], BaseInfoModel.class) : new BaseInfoModel();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b4bcc9abc7c94c5e856c3c27a6c9b726", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "b4bcc9abc7c94c5e856c3c27a6c9b726", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The view goes into infoView before any listener is attached, so onViewReady and isReady
        // work on the same instance that createView returns.
        NewBaseInfoView newBaseInfoView = new NewBaseInfoView(getContext());
        this.infoView = newBaseInfoView;
        // The review, address and introduction listeners each record a click event on the clicked
        // view and put the bean's poi id into that view's extras. Each then sends its own action
        // type to the presenter: review clicks send BaseInfoTertiaryAction, address clicks
        // BaseInfoAction, and introduction clicks BaseInfoSecondaryAction.
        newBaseInfoView.setReviewClickListener(new NewBaseInfoView.ReviewClickListener() { // from class: com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoView.ReviewClickListener
            public final void onReviewClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "fe2e3d90d56c94d111a4ee502667a326", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "fe2e3d90d56c94d111a4ee502667a326", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                    return;
                }
                // Tracking runs before the presenter call. getPoiId is called on the bean here, so
                // the bean must be non-null for the action to be sent.
                IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_C").channel("travel");
                IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                ((NewBaseInfoPresenter) NewBaseInfoBlock.getReviewPresenter(NewBaseInfoBlock.this)).onEvent(new BaseInfoTertiaryAction(baseInfoBean));
            }
        });
        newBaseInfoView.setAddressClickListener(new NewBaseInfoView.AddressClickListener() { // from class: com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoView.AddressClickListener
            public final void onAddressClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "95f1d6f098d268dba473f45302fbb8d8", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "95f1d6f098d268dba473f45302fbb8d8", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                    return;
                }
                // Uses the same tracking sequence as the review click with its own bid string,
                // then sends a BaseInfoAction.
                IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_D").channel("travel");
                IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                ((NewBaseInfoPresenter) NewBaseInfoBlock.getAddressPresenter(NewBaseInfoBlock.this)).onEvent(new BaseInfoAction(baseInfoBean));
            }
        });
        newBaseInfoView.setIntroductionClickListener(new NewBaseInfoView.IntroductionClickListener() { // from class: com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoView.IntroductionClickListener
            public final void onIntroductionClick(View view, BaseInfoBean baseInfoBean) {
                if (PatchProxy.isSupport(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "aa8bd52b5cb07289787b1d8f69a9f4da", 4611686018427387904L, new Class[]{View.class, BaseInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, baseInfoBean}, this, changeQuickRedirect, false, "aa8bd52b5cb07289787b1d8f69a9f4da", new Class[]{View.class, BaseInfoBean.class}, Void.TYPE);
                    return;
                }
                // Uses the same tracking sequence with its own bid string, then sends a
                // BaseInfoSecondaryAction.
                IcebergTracker.clickEvent(view).bid("c_1wl91yc_1226_f").channel("travel");
                IcebergTracker.extras(view).put("poi_id", baseInfoBean.getPoiId());
                ((NewBaseInfoPresenter) NewBaseInfoBlock.getIntroductionPresenter(NewBaseInfoBlock.this)).onEvent(new BaseInfoSecondaryAction(baseInfoBean));
            }
        });
        this.rankListView = newBaseInfoView.getRankListInfoView();
        if (this.rankListView != null) {
            // A rank item passes its position i along with the bean, and BaseInfoIndexedAction
            // carries both. Unlike the other three listeners, this one records no tracking event.
            this.rankListView.setRankItemClickListener(new RankListInfoView.RankItemClickListener() { // from class: com.meituan.android.travel.poidetail.blocks.newbaseinfo.NewBaseInfoBlock.4
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.poidetail.block.baseinfomation.RankListInfoView.RankItemClickListener
                public final void onRankItemClick(BaseInfoBean baseInfoBean, int i, View view) {
                    if (PatchProxy.isSupport(new Object[]{baseInfoBean, new Integer(i), view}, this, changeQuickRedirect, false, "1bcaf8605badf54e9b1344fc66e123d4", 4611686018427387904L, new Class[]{BaseInfoBean.class, Integer.TYPE, View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseInfoBean, new Integer(i), view}, this, changeQuickRedirect, false, "1bcaf8605badf54e9b1344fc66e123d4", new Class[]{BaseInfoBean.class, Integer.TYPE, View.class}, Void.TYPE);
                    } else {
                        ((NewBaseInfoPresenter) NewBaseInfoBlock.getRankPresenter(NewBaseInfoBlock.this)).onEvent(new BaseInfoIndexedAction(baseInfoBean, i));
                    }
                }
            });
        }
        // The tracker watches the returned view and reports to a listener bound to this block, so
        // visibility changes end up in applyVisibility.
        this.visibilityController = new VisibilityTracker(newBaseInfoView, BlockVisibilityListener.create(this));
        return newBaseInfoView;
    }

    /**
     * Static so that BlockVisibilityListener can call it with its stored block. Only the Show
     * state does anything: it posts ShelfToggleEvent(true) under the key of that event class.
     * Every other state is ignored.
     */
    public static void applyVisibility(NewBaseInfoBlock block, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{block, visibilityState}, null, changeQuickRedirect, true, "b9b9be0c3f36d4ae2ddd5bc082e30931", 4611686018427387904L, new Class[]{NewBaseInfoBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, visibilityState}, null, changeQuickRedirect, true, "b9b9be0c3f36d4ae2ddd5bc082e30931", new Class[]{NewBaseInfoBlock.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            ((NewBaseInfoPresenter) block.getPresenter()).postKeyedEvent(Event.getKey(ShelfToggleEvent.class), new ShelfToggleEvent(true));
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        SpannableString spannableString;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1b5266e35b350247690ff3b9b598d93c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1b5266e35b350247690ff3b9b598d93c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        BaseInfoModel baseInfoModel = (BaseInfoModel) getModel();
        // The card is rebound only when consumeChanged returns true. Otherwise the view keeps
        // whatever the previous bind left on it.
        if (baseInfoModel.consumeChanged()) {
            NewBaseInfoView newBaseInfoView = this.infoView;
            BaseInfoBean data = ((BaseInfoModel) getModel()).getData();
            // This binding is guarded by NewBaseInfoView's own changeQuickRedirect rather than the
            // block's. A patch registered on the view therefore replaces the whole bind below.
            if (PatchProxy.isSupport(new Object[]{data}, newBaseInfoView, NewBaseInfoView.changeQuickRedirect, false, "4bdc5e081f10c6126bd452a5c567ca2d", 4611686018427387904L, new Class[]{BaseInfoBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, newBaseInfoView, NewBaseInfoView.changeQuickRedirect, false, "4bdc5e081f10c6126bd452a5c567ca2d", new Class[]{BaseInfoBean.class}, Void.TYPE);
            } else if (data == null) {
                // A null bean hides the whole card, and isReady then
                // returns false.
                newBaseInfoView.setVisibility(View.GONE);
            } else if ("a".equalsIgnoreCase(data.strategy)) {
                // Only strategy "a", matched without regard to case, binds the card. A null
                // strategy or any other value reaches the last else and hides the card, and
                // isReady then returns false.
                newBaseInfoView.setVisibility(View.VISIBLE);
                newBaseInfoView.baseInfo = data;
                // A notice of announcementType 11 goes to the important-notice area. Any other
                // non-null notice is handled by scenicNoticeView further down, so one notice never
                // appears in both places.
                if (data.scenicNotice == null || data.scenicNotice.announcementType != 11) {
                    newBaseInfoView.importantNoticeLayout.setVisibility(View.GONE);
                } else {
                    newBaseInfoView.importantNoticeLayout.setVisibility(View.VISIBLE);
                    // Fires on every bind that shows this area, not just the first one.
                    PoiDetailTracker.trackImportantNoticeShown();
                    if (TextUtils.isEmpty(data.scenicNotice.contentTitle)) {
                        newBaseInfoView.importantNoticeTitle.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.importantNoticeTitle.setVisibility(View.VISIBLE);
                        newBaseInfoView.importantNoticeTitle.setText(data.scenicNotice.contentTitle);
                    }
                    if (TextUtils.isEmpty(data.scenicNotice.title)) {
                        newBaseInfoView.importantNoticeContent.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.importantNoticeContent.setVisibility(View.VISIBLE);
                        // An image span later covers this marker text, so the arrow drawable is
                        // drawn in place of its characters. This happens both in the arrow text
                        // and after the ellipsis dots.
                        String arrowText = "[arrow]";
                        String str = "..." + arrowText;
                        if (arrowText.indexOf(91) != -1 && arrowText.indexOf(91) < arrowText.indexOf(93)) {
                            // The arrow is sized from the 13-size text height. With height13 at 40
                            // px, arrowSize is 28, and the bounds run from 0 to 19 wide (28 * 0.7
                            // = 19.6, truncated) and from dp2px(3) to 28 tall.
                            int arrowSize = (int) (TextMetrics.height13 * 0.7f);
                            Drawable drawable = newBaseInfoView.getResources().getDrawable(R.drawable.trip_travel__poidetail_baseinfo_important_notice_arrow);
                            drawable.setBounds(0, DimenUtils.dp2px(3), (int) (arrowSize * 0.7f), arrowSize);
                            ImageSpan imageSpan = new ImageSpan(drawable, 1);
                            spannableString = new SpannableString(arrowText);
                            // The span starts at the first char 91 and ends just after the first
                            // char 93, and both are located inside the marker string itself.
                            spannableString.setSpan(imageSpan, arrowText.indexOf(91), arrowText.indexOf(93) + 1, 33);
                            newBaseInfoView.importantNoticeContent.setArrowText(spannableString);
                            spannableString = new SpannableString(str);
                            // The ellipsis string is the marker with three dots in front, so its
                            // indexes are three higher. They are recomputed on str rather than
                            // reused from the marker.
                            spannableString.setSpan(imageSpan, str.indexOf(91), str.indexOf(93) + 1, 33);
                            newBaseInfoView.importantNoticeContent.setEllipsis(spannableString, 0);
                        }
                        // Clicks on the notice text go to a NoticeClickListener built with this
                        // view and this bean.
                        newBaseInfoView.importantNoticeContent.setText(data.scenicNotice.title);
                        newBaseInfoView.importantNoticeContent.setOnClickListener(new NewBaseInfoView.NoticeClickListener(newBaseInfoView, data));
                    }
                }
                newBaseInfoView.name.setText(data.name);
                newBaseInfoView.reviewCount = data.getReviewCount();
                if (newBaseInfoView.reviewCount > 0) {
                    String valueOf = String.valueOf(newBaseInfoView.reviewCount);
                    // Counts from 10000 up are shown in units of 10000 with the 万 suffix. The
                    // quotient keeps at most one decimal, rounded down, with grouping turned off.
                    // For example, 12345 gives 1.2345, which formats as 1.2, and 19999 gives 1.9.
                    if (newBaseInfoView.reviewCount >= 10000) {
                        // A + is added only when the count modulo 1000 is not zero. So 12345
                        // becomes 1.2万+, while 12000 becomes 1.2万.
                        int hasRemainder = newBaseInfoView.reviewCount % 1000 > 0 ? 1 : 0;
                        newBaseInfoView.decimalFormat.setMaximumFractionDigits(1);
                        newBaseInfoView.decimalFormat.setGroupingSize(0);
                        newBaseInfoView.decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                        valueOf = String.format(hasRemainder != 0 ? "%s万+" : "%s万", newBaseInfoView.decimalFormat.format(newBaseInfoView.reviewCount / 10000.0f));
                    }
                    // Counts below 10000 are printed unchanged, so 850 becomes 850评价. A count of
                    // zero or less shows the 暂无评价 placeholder instead.
                    newBaseInfoView.reviewInfo.setText(String.format("%s评价", valueOf));
                } else {
                    newBaseInfoView.reviewInfo.setText("暂无评价");
                }
                // A null scoreSummary hides the whole expression row. Otherwise the icon and the
                // text are each hidden on their own when empty.
                if (data.scoreSummary != null) {
                    newBaseInfoView.shopExpressionLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.scoreSummary.icon)) {
                        newBaseInfoView.shopExpressionIcon.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.shopExpressionIcon.setVisibility(View.VISIBLE);
                        // Icons are requested at 60 by 60 through the URL builder, and Picasso
                        // then loads them into the view.
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(data.scoreSummary.icon);
                        imageUrlBuilder.width = 60;
                        imageUrlBuilder.height = 60;
                        String buildUrl = imageUrlBuilder.buildUrl();
                        Picasso.with(newBaseInfoView.getContext()).load(buildUrl).into(newBaseInfoView.shopExpressionIcon);
                    }
                    if (TextUtils.isEmpty(data.scoreSummary.text)) {
                        newBaseInfoView.shopExpressionReview.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.shopExpressionReview.setVisibility(View.VISIBLE);
                        newBaseInfoView.shopExpressionReview.setText(data.scoreSummary.text);
                    }
                } else {
                    newBaseInfoView.shopExpressionLayout.setVisibility(View.GONE);
                }
                double avgScore = data.getAvgScore();
                // A positive average is shown through String.valueOf, so 4.5 becomes 4.5. Zero or
                // less switches to the 暂无评分 placeholder at text size 13 in a translucent colour.
                if (avgScore > 0.0d) {
                    newBaseInfoView.shopScore.setText(String.valueOf(avgScore));
                    newBaseInfoView.shopScoreUnit.setVisibility(View.VISIBLE);
                } else {
                    newBaseInfoView.shopScore.setText("暂无评分");
                    newBaseInfoView.shopScore.setTextSize(13.0f);
                    newBaseInfoView.shopScore.setTextColor(Color.parseColor("#99131415"));
                    newBaseInfoView.shopScoreUnit.setVisibility(View.GONE);
                    // These lines run after the scoreSummary branch. With no score, the review
                    // count and the expression row stay hidden whatever was set above.
                    newBaseInfoView.reviewInfo.setVisibility(View.GONE);
                    newBaseInfoView.shopExpressionLayout.setVisibility(View.GONE);
                    newBaseInfoView.shopExpressionIcon.setVisibility(View.GONE);
                }
                newBaseInfoView.address.setText(data.address);
                // Without an address icon, the icon is hidden and a rule is added to the address's
                // RelativeLayout params, which are then set back on the address view.
                if (TextUtils.isEmpty(data.addressIcon)) {
                    newBaseInfoView.addressIcon.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) newBaseInfoView.address.getLayoutParams();
                    layoutParams.addRule(9, -1);
                    newBaseInfoView.address.setLayoutParams(layoutParams);
                } else {
                    newBaseInfoView.addressIcon.setVisibility(View.VISIBLE);
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder2 = new ImageUrlUtils2.ImageUrlBuilder(data.addressIcon);
                    imageUrlBuilder2.width = 60;
                    imageUrlBuilder2.height = 60;
                    String buildUrl2 = imageUrlBuilder2.buildUrl();
                    Picasso.with(newBaseInfoView.getContext()).load(buildUrl2).into(newBaseInfoView.addressIcon);
                }
                // The intro section is hidden only when the introduction is empty, there are no
                // tags and descInfo is null. Any one of the three keeps it visible, and each part
                // is then handled on its own.
                if (TextUtils.isEmpty(data.introduction) && TravelCompatUtils.isCollectionEmpty(data.tags) && data.descInfo == null) {
                    newBaseInfoView.introLayout.setVisibility(View.GONE);
                } else {
                    newBaseInfoView.introLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(data.introduction)) {
                        newBaseInfoView.introduction.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.introduction.setText(data.introduction);
                        newBaseInfoView.introduction.setVisibility(View.VISIBLE);
                    }
                    // The rank list receives the whole bean whenever the intro section is shown.
                    newBaseInfoView.rankListInfoView.setData(data);
                    // These are the fallback colours passed to TravelCompatUtils.parseColor along
                    // with each tag's start and end colour. Both have the same value.
                    int startColor = TravelCompatUtils.getColor("#1a2a99f1");
                    int endColor = TravelCompatUtils.getColor("#1a2a99f1");
                    // These sizes are converted from dp on every bind, so they follow the screen
                    // density: 4 dp corners, 5 dp for the right and top margins and the horizontal
                    // padding, 3 dp vertical padding and a 2 dp bottom margin.
                    int cornerRadius = DisplayUtils.dp2px(newBaseInfoView.getContext(), 4.0f);
                    int tagRightMargin = DisplayUtils.dp2px(newBaseInfoView.getContext(), 5.0f);
                    int paddingHorizontal = DisplayUtils.dp2px(newBaseInfoView.getContext(), 5.0f);
                    int paddingVertical = DisplayUtils.dp2px(newBaseInfoView.getContext(), 3.0f);
                    int tagTopMargin = DisplayUtils.dp2px(newBaseInfoView.getContext(), 5.0f);
                    int tagBottomMargin = DisplayUtils.dp2px(newBaseInfoView.getContext(), 2.0f);
                    if (TravelCompatUtils.isCollectionEmpty(data.tags)) {
                        newBaseInfoView.tagLayout.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.tagLayout.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.rightMargin = tagRightMargin;
                        // The top and bottom margins apply only when the introduction is visible,
                        // which was decided just above, so the order of these blocks matters.
                        // Without an introduction the tag row has no vertical margins.
                        layoutParams2.topMargin = newBaseInfoView.introduction.getVisibility() == View.VISIBLE ? tagTopMargin : 0;
                        layoutParams2.bottomMargin = newBaseInfoView.introduction.getVisibility() == View.VISIBLE ? tagBottomMargin : 0;
                        newBaseInfoView.tagLayout.setLayoutParams(layoutParams2);
                        // Old tag views are removed first. Each changed bind adds one TextView per
                        // tag, so skipping this would pile up duplicates.
                        newBaseInfoView.tagLayout.removeAllViews();
                        int size = data.tags.size();
                        for (int index = 0; index < size; index++) {
                            BaseInfoBean.TagModel tagModel = data.tags.get(index);
                            TextView textView = new TextView(newBaseInfoView.getContext());
                            textView.setText(tagModel.title);
                            textView.setTextSize(10.0f);
                            textView.getPaint().setFakeBoldText(true);
                            textView.setTextColor(TravelCompatUtils.getColor(tagModel.textColor));
                            textView.setIncludeFontPadding(false);
                            // Font padding is off, and the bottom padding is one pixel less than
                            // the top.
                            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical - 1);
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            // The background runs left to right from the tag's start colour to its
                            // end colour.
                            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{TravelCompatUtils.parseColor(tagModel.backGroundColor, startColor), TravelCompatUtils.parseColor(tagModel.endGroundColor, endColor)});
                            // Adjacent tags share flat inner corners so they read as one segmented strip
                            if (size != 1) {
                                // Corners by tag count: one tag, or four or more, gets every
                                // corner rounded. With two tags, the first keeps its left corners
                                // and the second its right corners. With three, the middle tag is
                                // square. setCornerRadii takes x,y pairs for the top-left,
                                // top-right, bottom-right and bottom-left corners.
                                if (size == 2) {
                                    if (index == 0) {
                                        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
                                    } else {
                                        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f});
                                    }
                                } else if (size != 3) {
                                    gradientDrawable.setCornerRadius(cornerRadius);
                                } else if (index == 0) {
                                    gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius});
                                } else if (index == 1) {
                                    gradientDrawable.setCornerRadius(0.0f);
                                } else {
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f});
                                }
                            } else {
                                gradientDrawable.setCornerRadius(cornerRadius);
                            }
                            textView.setBackground(gradientDrawable);
                            newBaseInfoView.tagLayout.addView(textView);
                        }
                    }
                    // The description needs both a descInfo and non-empty text, and it is drawn in
                    // fake bold.
                    if (data.descInfo == null || TextUtils.isEmpty(data.descInfo.text)) {
                        newBaseInfoView.description.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.description.setVisibility(View.VISIBLE);
                        newBaseInfoView.description.getPaint().setFakeBoldText(true);
                        newBaseInfoView.description.setText(data.descInfo.text);
                    }
                    // A descInfo image makes the container clickable and loads the image into
                    // arrow at width 60. Without one, the container is not clickable and the arrow
                    // is hidden.
                    if (data.descInfo == null || TextUtils.isEmpty(data.descInfo.imageUrl)) {
                        newBaseInfoView.container.setClickable(false);
                        newBaseInfoView.arrow.setVisibility(View.GONE);
                    } else {
                        newBaseInfoView.container.setClickable(true);
                        newBaseInfoView.arrow.setVisibility(View.VISIBLE);
                        ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder3 = new ImageUrlUtils2.ImageUrlBuilder(data.descInfo.imageUrl);
                        imageUrlBuilder3.width = 60;
                        String buildUrl3 = imageUrlBuilder3.buildUrl();
                        Picasso.with(newBaseInfoView.getContext()).load(buildUrl3).into(newBaseInfoView.arrow);
                    }
                }
                // A null notice, or one of type 11, hides this lower notice and its divider. Other
                // types show the divider and pass the notice to setAnnouncement.
                if (data.scenicNotice == null || data.scenicNotice.announcementType == 11) {
                    newBaseInfoView.scenicNoticeDivider.setVisibility(View.GONE);
                    newBaseInfoView.scenicNoticeView.setVisibility(View.GONE);
                } else {
                    newBaseInfoView.scenicNoticeDivider.setVisibility(View.VISIBLE);
                    newBaseInfoView.scenicNoticeView.setAnnouncement(data.scenicNotice);
                }
            } else {
                // A non-matching strategy hides the entire card, and none of the fields above are
                // touched on this path.
                newBaseInfoView.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.meituan.android.travel.monitor.Gate
    public final boolean isReady() {
        // True only after createView has run and the last bind left the card visible. A null bean
        // or a strategy other than "a" makes it false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ea9ed0dc30b3d97de79c9a7e2d63453", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ea9ed0dc30b3d97de79c9a7e2d63453", new Class[0], Boolean.TYPE)).booleanValue() : this.infoView != null && this.infoView.getVisibility() == View.VISIBLE;
    }
}
