/*
 * Shows a promotional block with a slogan text and a logo image drawn above it. Below it comes one
 * row per item, with a title, an info text and an optional star icon to the left of the title. The
 * constructor inflates the layout into this view and prepares the logo Target. bindData then sets
 * the slogan, starts the Picasso image loads and rebuilds the item rows, so it can be called again
 * with new data. Images arrive asynchronously through Picasso Targets, whose callbacks attach each
 * loaded bitmap as a compound drawable on the matching TextView. Each method first checks
 * PatchProxy.isSupport and, when that returns true, passes the call to PatchProxy.accessDispatch
 * and skips its own body.
 */
package com.meituan.android.travel.widgets.travel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.ztc.ZtcBean;
import com.meituan.android.travel.model.request.ztc.ZtcDetailBean;
import com.meituan.android.travel.model.request.ztc.ZtcItemBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

/**
 * 直通车推广模块，展示标语、Logo图和条目列表。
 */
public class ZtcBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the slogan text and the logo above it; the logo callback checks it for null because
     * the inflate step can be skipped by a redirect.
     */
    private TextView sloganView;
    /**
     * Container for the item rows; bindData clears and refills it.
     */
    private LinearLayout slogansLayout;
    private Context context;
    /**
     * Because the layout is inflated with attachToRoot true, inflate returns this ZtcBlock itself,
     * not the layout's top view.
     */
    private View rootView;

    public ZtcBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2bbecaf2a86a6bbc3cdd98684d4eb1ac", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2bbecaf2a86a6bbc3cdd98684d4eb1ac", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // 加载Logo图后显示在标语上方
        this.imageTarget = new Target() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPrepareLoad(Drawable drawable) {
            }

            @Override
            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "ee2b18eb44a74408c14e22899074b329", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "ee2b18eb44a74408c14e22899074b329", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                    return;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(ZtcBlock.this.getResources(), bitmap);
                // setCompoundDrawables draws at the drawable's bounds rather than its intrinsic
                // size, so the logo is drawn at 134 by 83 dp whatever the bitmap's own size.
                bitmapDrawable.setBounds(0, 0, DisplayUtils.dp2px(ZtcBlock.this.getContext(), 134.0f), DisplayUtils.dp2px(ZtcBlock.this.getContext(), 83.0f));
                if (ZtcBlock.this.sloganView != null) {
                    ZtcBlock.this.sloganView.setCompoundDrawables(null, bitmapDrawable, null, null);
                }
            }

            @Override
            public final void onBitmapFailed(Drawable drawable) {
            }
        };
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4cb91258d58d3d24d3a4a50ea4036e4d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4cb91258d58d3d24d3a4a50ea4036e4d", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            // attachToRoot true puts the inflated views directly into this LinearLayout, so the
            // block needs no separate addView.
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__view_ztc_custom_in_pop_view, this, true);
            this.slogansLayout = (LinearLayout) this.rootView.findViewById(R.id.slogans);
            this.sloganView = (TextView) this.rootView.findViewById(R.id.slogan);
        }
    }

    /**
     * 绑定数据
     */
    public final void bindData(ZtcBean ztcBean) {
        if (PatchProxy.isSupport(new Object[]{ztcBean}, this, changeQuickRedirect, false, "3fac22c8174f5e9a0f361a2519840669", 4611686018427387904L, new Class[]{ZtcBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ztcBean}, this, changeQuickRedirect, false, "3fac22c8174f5e9a0f361a2519840669", new Class[]{ZtcBean.class}, Void.TYPE);
        } else {
            // Without detail data nothing is touched, and the views keep whatever an earlier
            // bindData set.
            if (ztcBean == null || ztcBean.detailBean == null) {
                return;
            }
            // 没有内部Logo图时使用外层的Logo图
            if (ztcBean.detailBean.innerLogoImgUrl == null) {
                // This writes into the caller's bean, so the fallback persists. Only null triggers
                // it: an empty string stays empty and then skips the logo load below.
                ztcBean.detailBean.innerLogoImgUrl = ztcBean.logoImgUrl;
            }
            ZtcDetailBean ztcDetailBean = ztcBean.detailBean;
            if (PatchProxy.isSupport(new Object[]{ztcDetailBean}, this, changeQuickRedirect, false, "a9a3b3846244b457775b6586188d7094", 4611686018427387904L, new Class[]{ZtcDetailBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ztcDetailBean}, this, changeQuickRedirect, false, "a9a3b3846244b457775b6586188d7094", new Class[]{ZtcDetailBean.class}, Void.TYPE);
            } else {
                // The slogan is set even when it is null, which shows empty text.
                this.sloganView.setText(ztcDetailBean.slogan);
                String innerLogoImgUrl = ztcDetailBean.innerLogoImgUrl;
                // With a null or empty URL no request is made, and any logo drawable set earlier
                // stays on the view.
                if (!TextUtils.isEmpty(innerLogoImgUrl)) {
                    Picasso.with(getContext()).load(ImageUrlUtils.processImageUrl(innerLogoImgUrl)).into(this.imageTarget);
                }
            }
            if (PatchProxy.isSupport(new Object[]{ztcDetailBean}, this, changeQuickRedirect, false, "a2852dc138b3d61330a25a1f1b01674b", 4611686018427387904L, new Class[]{ZtcDetailBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ztcDetailBean}, this, changeQuickRedirect, false, "a2852dc138b3d61330a25a1f1b01674b", new Class[]{ZtcDetailBean.class}, Void.TYPE);
                return;
            }
            ArrayList<ZtcItemBean> items = ztcDetailBean.items;
            // A null list leaves the existing rows in place, while an empty list clears them and
            // adds none.
            if (items != null) {
                // Clearing first keeps repeated calls from stacking rows: binding 3 items and then
                // 2 leaves exactly 2 rows.
                this.slogansLayout.removeAllViews();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Inflated against this with attachToRoot false, so the row gets LinearLayout
                    // params without being attached here; it is added to slogansLayout at the end
                    // of the loop.
                    View itemView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__view_ztc_custom_sloan_item_in_pop_view, this, false);
                    final TextView titleView = (TextView) itemView.findViewById(R.id.ztc_item_title);
                    TextView infoView = (TextView) itemView.findViewById(R.id.ztc_item_info);
                    // The same star URL is requested once per row, and each request gets its own
                    // Target tied to that row's title view.
                    String starImageUrl = ztcDetailBean.starImagUrl;
                    if (!TextUtils.isEmpty(starImageUrl)) {
                        Target target;
                        if (PatchProxy.isSupport(new Object[]{titleView}, this, changeQuickRedirect, false, "9ee42e4b475de4c69d242e1f21ace077", 4611686018427387904L, new Class[]{TextView.class}, Target.class)) {
                            target = (Target) PatchProxy.accessDispatch(new Object[]{titleView}, this, changeQuickRedirect, false, "9ee42e4b475de4c69d242e1f21ace077", new Class[]{TextView.class}, Target.class);
                        } else {
                            // 加载星标图后显示在条目标题左侧
                            target = new Target() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                    if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "f5e1c0894a098a00260214daba52f15b", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "f5e1c0894a098a00260214daba52f15b", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                                        return;
                                    }
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(ZtcBlock.this.getResources(), bitmap);
                                    bitmapDrawable.setBounds(0, 0, DisplayUtils.dp2px(ZtcBlock.this.getContext(), 14.0f), DisplayUtils.dp2px(ZtcBlock.this.getContext(), 14.0f));
                                    if (titleView != null) {
                                        titleView.setCompoundDrawables(bitmapDrawable, null, null, null);
                                    }
                                }

                                @Override
                                public final void onPrepareLoad(Drawable drawable) {
                                }

                                @Override
                                public final void onBitmapFailed(Drawable drawable) {
                                }
                            };
                        }
                        Picasso.with(getContext()).load(ImageUrlUtils.processImageUrl(starImageUrl)).into(target);
                        // The tag gives the Target a strong reference that lasts as long as the
                        // row, since Picasso holds it only weakly and could otherwise drop it
                        // before the star loads.
                        titleView.setTag(target);
                    }
                    // Text is set at once, before any star bitmap arrives, so a row shows its
                    // title and info even when the image load fails.
                    titleView.setText(items.get(i).title);
                    infoView.setText(items.get(i).info);
                    this.slogansLayout.addView(itemView);
                }
            }
        }
    }

    /**
     * Strong reference to the logo Target, assigned only in the constructor and passed to Picasso
     * by bindData. It stays null when the constructor's first redirect returns early.
     */
    private Target imageTarget;
}
