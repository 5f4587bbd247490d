/*
 * Shows a scenic-spot information card on a travel detail page. createModel supplies a
 * ScenicSpotBlockModel holding a ScenicSpotInfoBean, createView builds the ScenicSpotInfoView kept
 * in scenicSpotView, and onViewReady fills that view from the model. onViewReady draws only while
 * the model's needsRender flag is set, and clears the flag before drawing. The card is a title, a
 * divider, one row per description entry with dividers between rows, and an optional footer row;
 * the footer-click listener, when called, logs a click and hands its string to the presenter as a
 * ScenicSpotAction. Each method first asks PatchProxy.isSupport and, when it reports true, runs
 * PatchProxy.accessDispatch instead of its own body.
 */
package com.meituan.android.travel.poidetail.block.scenicspot;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.retrofit.bean.ScenicSpotInfoBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class ScenicSpotBlock extends BaseRipperView implements Gate {
    /**
     * Null unless assigned from outside; every method passes it to PatchProxy.isSupport to decide
     * whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in createView and read by onViewCreated, onViewReady and isReady; while it is
     * null, isReady returns false.
     */
    public ScenicSpotInfoView scenicSpotView;

    /**
     * Only passes the context to BaseRipperView; this class adds no state of its own here.
     */
    public ScenicSpotBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8a48f3b8a569f98a2e365e42511de2f8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8a48f3b8a569f98a2e365e42511de2f8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // A new model starts with needsRender false, so onViewReady draws nothing until that flag
        // is set to true.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb8b46a84c47c57cd612f25649b10ac3", 4611686018427387904L, new Class[0], ScenicSpotBlockModel.class) ? (ScenicSpotBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb8b46a84c47c57cd612f25649b10ac3", new Class[0], ScenicSpotBlockModel.class) : new ScenicSpotBlockModel();
    }

    @Override
    public final View createView(final Bundle bundle, final ViewGroup viewGroup) {
        // The created view is kept in scenicSpotView, and onViewCreated, onViewReady and isReady
        // all read that field, so createView must run before them.
        return PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3db45b8a0df54ab7aebe5bdafac540ed", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "3db45b8a0df54ab7aebe5bdafac540ed", new Class[]{Bundle.class, ViewGroup.class}, View.class) : (this.scenicSpotView = new ScenicSpotInfoView(getContext2()));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1e01d04d1fff52194417fbcc590131ef", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1e01d04d1fff52194417fbcc590131ef", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            // The base class is given the stored scenicSpotView rather than the view parameter, so
            // it sees the same instance that onViewReady fills later.
            super.onViewCreated(this.scenicSpotView, bundle, viewGroup);
        }
    }

    @Override
    public final void onViewReady(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8f1b18a4b104bf429ef613d725c089d5", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "8f1b18a4b104bf429ef613d725c089d5", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base handling runs before the render check, so it happens on every call, even when
        // nothing is redrawn.
        super.onViewReady(view, bundle, viewGroup);
        if (!((ScenicSpotBlockModel) getModel()).needsRender) {
            return;
        }
        ((ScenicSpotBlockModel) getModel()).needsRender = false;
        // With no bean the card is hidden, which also makes isReady return false.
        if (((ScenicSpotBlockModel) getModel()).getValue() == null) {
            this.scenicSpotView.setVisibility(View.GONE);
            return;
        }
        // The view event and the poiId read from the presenter's white board are both attached to
        // the card view itself.
        IcebergTracker.viewEvent(this.scenicSpotView).bid("c_1wl91yc_1226_m").channel("travel");
        IcebergTracker.extras(this.scenicSpotView).setPoiId(((ScenicSpotPresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class));
        // The listener reads poiId from the white board again at click time rather than reusing
        // the value read above.
        this.scenicSpotView.setOnFooterViewClickListener(new ScenicSpotInfoView.OnFooterViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterClick(View view2, String str) {
                if (PatchProxy.isSupport(new Object[]{view2, str}, this, changeQuickRedirect, false, "f25321d0fc5f05f88e0d16e1ee67af25", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2, str}, this, changeQuickRedirect, false, "f25321d0fc5f05f88e0d16e1ee67af25", new Class[]{View.class, String.class}, Void.TYPE);
                } else {
                    IcebergTracker.clickEvent(view2).bid("c_1wl91yc_1226_n").channel("travel");
                    IcebergTracker.extras(view2).setPoiId(((ScenicSpotPresenter) getPresenter()).resolveWhiteBoard().getValue("poiId", Long.class));
                    ((ScenicSpotPresenter) getPresenter()).onEvent(new ScenicSpotAction(str));
                }
            }
        });
        // From here the card is filled step by step; each step has its own PatchProxy check keyed
        // on ScenicSpotInfoView.changeQuickRedirect, and a redirect of the first one skips all of
        // them.
        ScenicSpotInfoView scenicSpotInfoView = this.scenicSpotView;
        ScenicSpotInfoBean value = ((ScenicSpotBlockModel) getModel()).getValue();
        if (PatchProxy.isSupport(new Object[]{value}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "67c6d6bbb0373d33c9157992a4969cfc", 4611686018427387904L, new Class[]{ScenicSpotInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "67c6d6bbb0373d33c9157992a4969cfc", new Class[]{ScenicSpotInfoBean.class}, Void.TYPE);
            return;
        }
        if (value == null) {
            scenicSpotInfoView.setVisibility(View.GONE);
            return;
        }
        // Old children are removed first so a second render does not stack another title and more
        // rows under the first set.
        scenicSpotInfoView.removeAllViews();
        ScenicSpotInfoBean.MoreDescInfoBean moreDescInfoBean = value.getMoreDescInfo();
        List<ScenicSpotInfoBean.DescInfosBean> descInfos = value.getDescInfos();
        // Without description entries there is no card: it is hidden even when a title or footer
        // uri exists.
        if (CollectionUtils2.isEmpty(descInfos)) {
            scenicSpotInfoView.setVisibility(View.GONE);
            return;
        }
        if (moreDescInfoBean != null) {
            // The uri is stored even when it is empty, while the footer row further down is added
            // only for a non-empty uri.
            scenicSpotInfoView.footerLink = moreDescInfoBean.getUri();
        }
        scenicSpotInfoView.setVisibility(View.VISIBLE);
        String title = value.getTitle();
        // The title is one bold 17sp line in a fixed 46dp-tall box; turning off font padding and
        // using CENTER_VERTICAL keeps the text centred in that height, and long titles end with an
        // ellipsis.
        if (!PatchProxy.isSupport(new Object[]{title}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "a8e6bc7b7df6325db742b11710ad4993", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            TextView textView = new TextView(scenicSpotInfoView.getContext());
            textView.getPaint().setFakeBoldText(true);
            textView.setIncludeFontPadding(false);
            textView.setTextSize(17.0f);
            textView.setTextColor(-14671067);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TravelCompatUtils.convertDpToPx(46)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(title);
            scenicSpotInfoView.addView(textView);
        } else {
            PatchProxy.accessDispatch(new Object[]{title}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "a8e6bc7b7df6325db742b11710ad4993", new Class[]{String.class}, Void.TYPE);
        }
        // This divider separates the title from the first description row.
        scenicSpotInfoView.addDivider(scenicSpotInfoView.getContext());
        int size = descInfos.size();
        // Each entry becomes one row, and a divider follows every index but the last. With 3
        // entries, i runs 0 to 2 and dividers follow i = 0 and i = 1, giving row, divider, row,
        // divider, row. A null entry adds no row, but its divider is still added when it is not
        // last.
        for (int i = 0; i < size; i++) {
            ScenicSpotInfoBean.DescInfosBean descInfosBean = descInfos.get(i);
            if (PatchProxy.isSupport(new Object[]{descInfosBean}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "a785ce0d5e0676799228751a9cceb877", 4611686018427387904L, new Class[]{ScenicSpotInfoBean.DescInfosBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{descInfosBean}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "a785ce0d5e0676799228751a9cceb877", new Class[]{ScenicSpotInfoBean.DescInfosBean.class}, Void.TYPE);
            } else if (descInfosBean != null) {
                LinearLayout linearLayout = new LinearLayout(scenicSpotInfoView.getContext());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // The vertical padding comes from the view's topSpacing and bottomSpacing fields,
                // so every row shares the same spacing.
                linearLayout.setPadding(0, scenicSpotInfoView.topSpacing, 0, scenicSpotInfoView.bottomSpacing);
                TextView textView2 = new TextView(scenicSpotInfoView.getContext());
                // The label column is imageSize wide, the same value used as the row divider's
                // left margin, so those dividers start where the content column begins.
                textView2.setLayoutParams(new LinearLayout.LayoutParams(scenicSpotInfoView.imageSize, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView2.setTextSize(14.0f);
                textView2.setTextColor(-8815748);
                textView2.setIncludeFontPadding(false);
                textView2.setText(descInfosBean.getTitle());
                textView2.setMaxLines(1);
                textView2.setEllipsize(TextUtils.TruncateAt.END);
                linearLayout.addView(textView2);
                TextView textView3 = new TextView(scenicSpotInfoView.getContext());
                textView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView3.setTextSize(14.0f);
                textView3.setTextColor(-14671067);
                textView3.setIncludeFontPadding(false);
                // The content allows up to two lines with 3dp of extra line spacing, then ends
                // with an ellipsis.
                textView3.setLineSpacing(DisplayUtils.dp2px(scenicSpotInfoView.getContext(), 3.0f), 1.0f);
                textView3.setMaxLines(2);
                textView3.setEllipsize(TextUtils.TruncateAt.END);
                textView3.setText(descInfosBean.getContent());
                linearLayout.addView(textView3);
                // The icon is requested only when its url is non-empty; otherwise the row shows
                // plain text.
                if (!TextUtils.isEmpty(descInfosBean.getIcon())) {
                    String icon = descInfosBean.getIcon();
                    String content = descInfosBean.getContent();
                    if (!PatchProxy.isSupport(new Object[]{icon, textView3, content}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "4825cf46a53a11571c8b4e3c914abb6f", 4611686018427387904L, new Class[]{String.class, TextView.class, String.class}, Void.TYPE)) {
                        // shows the loaded icon together with the content text
                        Target target = new ScenicSpotInfoView.TitleIconTarget(scenicSpotInfoView, content, textView3);
                        // One Picasso instance is created on first need and reused for every later
                        // row and render.
                        if (scenicSpotInfoView.picasso == null) {
                            scenicSpotInfoView.picasso = Picasso.with(scenicSpotInfoView.getContext());
                        }
                        // Picasso loads the image asynchronously, so the target receives its
                        // result after this method has returned.
                        scenicSpotInfoView.picasso.load(icon).into(target);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{icon, textView3, content}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "4825cf46a53a11571c8b4e3c914abb6f", new Class[]{String.class, TextView.class, String.class}, Void.TYPE);
                    }
                }
                // The whole row, not just its text, is clickable and goes to handleFooterClick.
                linearLayout.setOnClickListener(v -> ScenicSpotInfoView.handleFooterClick(scenicSpotInfoView, v));
                scenicSpotInfoView.addView(linearLayout);
            }
            // The check uses the list size, not the number of rows actually added, so null entries
            // do not change where dividers go.
            if (i < size - 1) {
                if (PatchProxy.isSupport(new Object[0], scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "1841c16c35b4f06442bd01818c80546f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "1841c16c35b4f06442bd01818c80546f", new Class[0], Void.TYPE);
                } else {
                    View view2 = new View(scenicSpotInfoView.getContext());
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scenicSpotInfoView.dividerHeight);
                    // Indenting by imageSize leaves the label column without a line under it.
                    marginLayoutParams.leftMargin = scenicSpotInfoView.imageSize;
                    view2.setLayoutParams(marginLayoutParams);
                    view2.setBackgroundColor(-2104603);
                    scenicSpotInfoView.addView(view2);
                }
            }
        }
        if (PatchProxy.isSupport(new Object[]{moreDescInfoBean}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "029d019c00060ec05ce9682fd3cca748", 4611686018427387904L, new Class[]{ScenicSpotInfoBean.MoreDescInfoBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moreDescInfoBean}, scenicSpotInfoView, ScenicSpotInfoView.changeQuickRedirect, false, "029d019c00060ec05ce9682fd3cca748", new Class[]{ScenicSpotInfoBean.MoreDescInfoBean.class}, Void.TYPE);
        } else if (moreDescInfoBean != null && !TextUtils.isEmpty(moreDescInfoBean.getUri())) {
            scenicSpotInfoView.addDivider(scenicSpotInfoView.getContext());
            RelativeLayout relativeLayout = new RelativeLayout(scenicSpotInfoView.getContext());
            // The footer row has a fixed height of minHeight.
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scenicSpotInfoView.minHeight));
            TextView textView4 = new TextView(scenicSpotInfoView.getContext());
            textView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView4.setIncludeFontPadding(false);
            textView4.setGravity(Gravity.CENTER);
            textView4.setTextSize(12.0f);
            textView4.setTextColor(-7368302);
            Drawable drawable = scenicSpotInfoView.getResources().getDrawable(R.drawable.trip_travel__grey_right_arrow);
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set here
            // to 6dp by 10dp; without them the arrow would not get this size.
            drawable.setBounds(0, 0, DisplayUtils.dp2px(scenicSpotInfoView.getContext(), 6.0f), DisplayUtils.dp2px(scenicSpotInfoView.getContext(), 10.0f));
            textView4.setCompoundDrawables(null, null, drawable, null);
            textView4.setCompoundDrawablePadding(DisplayUtils.dp2px(scenicSpotInfoView.getContext(), 3.0f));
            textView4.setText("查看全部景点信息");
            relativeLayout.addView(textView4);
            // Centring the RelativeLayout's content puts the label and arrow in the middle of the
            // footer row.
            relativeLayout.setGravity(Gravity.CENTER);
            // Footer row clicks go to handleFooterTap, separate from the handleFooterClick used by
            // the description rows.
            relativeLayout.setOnClickListener(v -> ScenicSpotInfoView.handleFooterTap(scenicSpotInfoView, v));
            scenicSpotInfoView.addView(relativeLayout);
        }
    }

    @Override
    public final boolean isReady() {
        // Ready means the view exists and is visible, so the null-bean and empty-list cases that
        // hide the card report not ready.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28adb414a3e778e1c6d9e34f7bac48d1", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28adb414a3e778e1c6d9e34f7bac48d1", new Class[0], Boolean.TYPE)).booleanValue() : this.scenicSpotView != null && this.scenicSpotView.getVisibility() == View.VISIBLE;
    }
}
