/*
 * Drives a custom action bar that cross-fades from a transparent to an opaque background and turns
 * its taps into hub signals. The constructor subscribes to "titleConfig" for the title and city
 * texts and inflates a custom view whose back, city and search controls each send a route path
 * through sendSignal. It then sets up the translucent status bar, loads the layered icons, calls
 * updateAlpha(-1) to start transparent and publishes a minimum header height on the dispatcher.
 * Later updateAlpha calls move every drawable, the text colour and the status bar tint together.
 */
package com.meituan.android.travel.trip.newdeallist.block;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import rx.functions.Action1;

public final class TopBarBlock {

    public static ChangeQuickRedirect changeQuickRedirect;
    private TendonListHub tendonHub;
    private Context context;
    private ActionBar actionBar;
    private ImageView backView, searchView, cityArrowView;
    TextView titleView, cityView;
    /**
     * whiteDrawable is the bar background, and each LayerDrawable holds two layers that
     * updateAlpha fades against each other. All four are loaded once in the constructor and reused
     * by every call.
     */
    private Drawable whiteDrawable;
    private LayerDrawable backDrawable, searchDrawable, cityArrowDrawable;
    /**
     * Created only on KitKat or later when the context is an Activity; otherwise it stays null and
     * the status bar is never tinted.
     */
    private SystemBarTintManager tintManager;

    public TopBarBlock(TendonListHub gtyListHub, Context context, ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{gtyListHub, context, actionBar}, this, changeQuickRedirect, false, "5ba0451c5fc2d58777310ca7bce60f77", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gtyListHub, context, actionBar}, this, changeQuickRedirect, false, "5ba0451c5fc2d58777310ca7bce60f77", new Class[]{TendonListHub.class, Context.class, ActionBar.class}, Void.TYPE);
            return;
        }
        // The three blocks below each have their own PatchProxy check, so one step can be replaced
        // while the others still run.
        this.tendonHub = gtyListHub;
        this.context = context;
        this.actionBar = actionBar;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba7c27e0b081d95ac9b88bf3b0930825", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba7c27e0b081d95ac9b88bf3b0930825", new Class[0], Void.TYPE);
        } else {
            this.tendonHub.getDataHub().getObservable("titleConfig", TabListState.class).subscribe(new Action1<TabListState>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TabListState titleConfig) {
                    if (PatchProxy.isSupport(new Object[]{titleConfig}, this, changeQuickRedirect, false, "986398514b97729fba5cb287723969a0", 4611686018427387904L, new Class[]{TabListState.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{titleConfig}, this, changeQuickRedirect, false, "986398514b97729fba5cb287723969a0", new Class[]{TabListState.class}, Void.TYPE);
                    } else if (titleConfig != null) {
                        // The title text comes from defaultTabId and the city text from
                        // defaultTabName. Each is set only when non-empty, so a missing value
                        // keeps what is already shown.
                        if (!TextUtils.isEmpty(titleConfig.defaultTabId)) {
                            TopBarBlock.this.titleView.setText(titleConfig.defaultTabId);
                        }
                        if (!TextUtils.isEmpty(titleConfig.defaultTabName)) {
                            String defaultTabName = titleConfig.defaultTabName;
                            // Names longer than four chars keep their first four plus an ellipsis,
                            // so "ABCDEFG" becomes "ABCD...". Names of four or fewer show in full,
                            // and length counts UTF-16 units.
                            if (defaultTabName.length() > 4) {
                                defaultTabName = defaultTabName.substring(0, 4) + "...";
                            }
                            TopBarBlock.this.cityView.setText(defaultTabName);
                        }
                    }
                }
            });
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00b8e425253de9373df137010d9100df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00b8e425253de9373df137010d9100df", new Class[0], Void.TYPE);
        } else {
            // Inflated with a null parent, so its size comes from the LayoutParams given to
            // setCustomView below.
            View customView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__actionbar_gty_deal_list, null);
            this.backView = (ImageView) customView.findViewById(R.id.back);
            this.titleView = (TextView) customView.findViewById(R.id.bar_title);
            LinearLayout cityLayout = (LinearLayout) customView.findViewById(R.id.city_select);
            this.cityView = (TextView) customView.findViewById(R.id.city_from);
            this.cityArrowView = (ImageView) customView.findViewById(R.id.city_arrow);
            this.searchView = (ImageView) customView.findViewById(R.id.search);
            // The click handlers do no navigation themselves. Each only sends its route path
            // through sendSignal, and whatever listens on the hub's dispatcher decides what
            // happens.
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e3da58fd020de6f2d220ce25b0c33707", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e3da58fd020de6f2d220ce25b0c33707", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TopBarBlock.sendSignal(TopBarBlock.this, "/action_bar/back_click");
                    }
                }
            });
            cityLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "081656116ee88867476dd4a8a7d98653", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "081656116ee88867476dd4a8a7d98653", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TopBarBlock.sendSignal(TopBarBlock.this, "/action_bar/city_click");
                    }
                }
            });
            this.searchView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a54d97fc29bcfec9ddc949e5ce361793", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a54d97fc29bcfec9ddc949e5ce361793", new Class[]{View.class}, Void.TYPE);
                    } else {
                        TopBarBlock.sendSignal(TopBarBlock.this, "/action_bar/search_click");
                    }
                }
            });
            // Title, home and up are all switched off so the custom view is the bar's only
            // content.
            this.actionBar.setDisplayShowTitleEnabled(false);
            this.actionBar.setDisplayShowCustomEnabled(true);
            this.actionBar.setDisplayHomeAsUpEnabled(false);
            this.actionBar.setDisplayShowHomeEnabled(false);
            // The custom view fills the whole bar.
            this.actionBar.setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d90cfe85738b9c3d9453746f600a8e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d90cfe85738b9c3d9453746f600a8e6", new Class[0], Void.TYPE);
        } else {
            // Below KitKat the status bar gets no translucent flag and adds no height. From KitKat
            // on, content lays out beneath it, so its height joins the minimum.
            int statusbarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? TravelCompatUtils.getStatusBarHeight(this.context) : 0;
            float actionbarHeight = CollectionUtils2.getActionBarHeight(this.context);
            // For example, a 72px status bar and a 168.0px action bar give (int) 240.0 = 240; the
            // float sum is truncated only once.
            int minHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? (int) (statusbarHeight + actionbarHeight) : (int) actionbarHeight;
            // Must come before updateAlpha(-1): it creates tintManager, which updateAlpha then
            // sets to alpha 0.
            setupStatusBar(0);
            // The three icon shapes are cast to LayerDrawable, and updateAlpha reads layers 0 and
            // 1, so each resource must be a layer list with at least two layers.
            this.whiteDrawable = this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_white_shape);
            this.backDrawable = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape_new);
            this.searchDrawable = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.trip_travel__action_bar_search_shape);
            this.cityArrowDrawable = (LayerDrawable) this.context.getResources().getDrawable(R.drawable.trip_travel__action_bar_city_arrow_shape);
            // -1 gives a small negative ratio that truncates or clamps to alpha 0. The bar
            // therefore starts with a transparent background, layer 0 of each icon fully shown and
            // layer 1 hidden.
            updateAlpha(-1);
            // The published value is minHeight plus 44dp in pixels, sent under "updateMinHeight";
            // for example, 240 + 132 = 372 when dp2px gives 132.
            this.tendonHub.getDispatcher().setData("updateMinHeight", minHeight + DisplayUtils.dp2px(this.context, 44.0f));
        }
    }

    /**
     * Wraps the path, passed as title, in a TaskSignal with no data and sends it through the hub's
     * dispatcher. The block is passed in explicitly because the method is static.
     */
    public static void sendSignal(TopBarBlock topBarBlock, String title) {
        if (PatchProxy.isSupport(new Object[]{title}, topBarBlock, changeQuickRedirect, false, "5a7fa8889c67865dfba664d74992e534", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, topBarBlock, changeQuickRedirect, false, "5a7fa8889c67865dfba664d74992e534", new Class[]{String.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal(title);
        topBarBlock.tendonHub.getDispatcher().sendSignal(taskSignal);
    }

    /**
     * Maps dy to an alpha from 0 to 255 and cross-fades the whole bar with it. At 0 the background
     * is transparent and layer 0 of each icon shows; at 255 the background is opaque and layer 1
     * shows. Nothing happens when actionBar is null.
     */
    public final void updateAlpha(final int dy) {
        int alpha = 0;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dy)}, this, changeQuickRedirect, false, "f9b3c66d96cc4ce5c49c45168c559a35", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dy)}, this, changeQuickRedirect, false, "f9b3c66d96cc4ce5c49c45168c559a35", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.actionBar != null) {
            // The alpha is dy divided by (70dp in pixels minus the bar height), times 255, then
            // clamped to 0..255. For example, 70dp = 210px and a 168px bar give a 42px range, so
            // dy 21 yields 127 and dy 42 or more yields 255.
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dy)}, this, changeQuickRedirect, false, "88dcd19c9a0b4ad333d8c888b6cbc246", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                alpha = ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dy)}, this, changeQuickRedirect, false, "88dcd19c9a0b4ad333d8c888b6cbc246", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            } else if (this.actionBar != null) {
                // alpha grows with the scroll offset over 70dp minus the action bar height
                alpha = CollectionUtils2.clamp((int) ((float) dy / (BaseConfig.dp2px(70) - this.actionBar.getHeight()) * 255.0f), 0, 255);
            }
            // Re-setting the drawables on each call keeps the views bound to the instances whose
            // alpha changes below.
            this.backView.setImageDrawable(this.backDrawable);
            this.searchView.setImageDrawable(this.searchDrawable);
            this.actionBar.setBackgroundDrawable(this.whiteDrawable);
            this.cityArrowView.setImageDrawable(this.cityArrowDrawable);
            // Any exception here is swallowed. Drawables changed before it keep their new alpha,
            // and the rest stay as they were.
            try {
                this.whiteDrawable.setAlpha(alpha);
                // mutate() gives each layer its own state, so the alpha change does not spread to
                // other drawables from the same resource. The two layers' alphas always sum to
                // 255.
                this.backDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                this.backDrawable.getDrawable(1).mutate().setAlpha(alpha);
                this.searchDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                this.searchDrawable.getDrawable(1).mutate().setAlpha(alpha);
                this.cityArrowDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                this.cityArrowDrawable.getDrawable(1).mutate().setAlpha(alpha);
                // The title and city text colour is derived from -1 (0xFFFFFFFF) and -16052977
                // (0xFF0B0D0F) with ratio alpha/255, so the text changes colour in step with the
                // background.
                int color = TravelCompatUtils.blendColor(-1, -16052977, ((float) alpha) / 255.0f);
                this.titleView.setTextColor(color);
                this.cityView.setTextColor(color);
                // The status bar tint follows the same ratio; for example, alpha 127 gives about
                // 0.498.
                if (this.tintManager != null) {
                    this.tintManager.setStatusBarAlpha(((float) alpha) / 255.0f);
                }
            } catch (Exception e) {
            }
        }
    }

    @TargetApi(19)
    private void setupStatusBar(int dy) {
        if (PatchProxy.isSupport(new Object[]{0}, this, changeQuickRedirect, false, "8df4d639221ad684f1e1f478d9de6bd3", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{0}, this, changeQuickRedirect, false, "8df4d639221ad684f1e1f478d9de6bd3", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The null check makes the translucent flag and the tint manager one-time
                    // setup; a repeated call only resets the tint colour and alpha.
                    if (this.tintManager == null) {
                        // translucent status bar
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        this.tintManager = new SystemBarTintManager(activity);
                        this.tintManager.setStatusBarTintEnabled(true);
                    }
                    this.tintManager.setStatusBarTintColor(activity.getResources().getColor(R.color.trip_travel__homepage_statusbar));
                    // The tint starts hidden, and updateAlpha later raises it to alpha/255.
                    this.tintManager.setStatusBarAlpha(0.0f);
                }
            } catch (Exception e) {
            }
        }
    }

}
