/*
 * Builds the horizontal view used by the flash sale and operation floors. Each ad topic entry is
 * inflated by createItemView, which shows its images and shortened titles and attaches click and
 * exposure tracking. A per-view clickMode picks the tracking path: mode 1 uses IcebergTracker and
 * TravelReport, mode 2 uses the "travel" statistics channel through reportBoothClick, and any
 * other mode reports nothing. The click handlers here, including the two flash sale listener
 * classes, read clickMode, the listener and dataBean from the view through static accessors and
 * then notify the ShopClickListener. The countdown state is held in a CountDownController driven
 * by updateCountdownText, with LimitShopCountdown as its tick and finish callback.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.CountDownController;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 秒杀和运营楼层的通用view
 */
public class OperationView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback subtitle colours, chosen by entry index; the table has entries only for index 0 and
     * 1.
     */
    private static int[] subTitleColors;
    /**
     * Corner radius of 12dp converted to pixels once in the constructor.
     */
    int roundCornerPx;
    OperationDataBean dataBean;
    TextView countdownView;
    /**
     * Two end times in milliseconds, compared with ServerTime. The first that is still in the
     * future drives the countdown, and the matching text in firstEndText or secondEndText is
     * shown.
     */
    long firstEndTime;
    long secondEndTime;
    String firstEndText;
    String secondEndText;
    Context context;
    /**
     * 1 selects IcebergTracker and TravelReport tracking, and 2 selects the statistics channel.
     * Any other value sends no report, but clicks still reach the ShopClickListener.
     */
    int clickMode;
    private static Channel statisticsChannel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "160d970488037b75ee13600e0b6a161a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "160d970488037b75ee13600e0b6a161a", new Class[0], Void.TYPE);
        } else {
            // The static channel is shared by all instances and is used by reportBoothClick.
            statisticsChannel = Statistics.getChannel("travel");
            subTitleColors = new int[]{0xff7e5bf3, 0xff0092de};
        }
    }

    // Accessors used by the click listeners.
    public static int getClickMode(OperationView view) {
        return view.clickMode;
    }

    public static ShopClickListener getClickListener(OperationView view) {
        return view.clickListener;
    }

    public static OperationDataBean getDataBean(OperationView view) {
        return view.dataBean;
    }

    public OperationView(Context context, int clickMode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(clickMode)}, this, changeQuickRedirect, false, "0a9273d4bab84ffe874a6d57475bd916", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(clickMode)}, this, changeQuickRedirect, false, "0a9273d4bab84ffe874a6d57475bd916", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second PatchProxy check guards the rest of the initialisation, so either dispatch
        // skips all of the field setup below.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(clickMode)}, this, changeQuickRedirect, false, "c44abe558b45e2fbede872603496aee3", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(clickMode)}, this, changeQuickRedirect, false, "c44abe558b45e2fbede872603496aee3", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.clickMode = clickMode;
        setOrientation(HORIZONTAL);
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.travel.destinationhomepage.block.operation.OperationView", layoutInflater);
        // The inflater, Picasso and the countdown controller are created once per view and reused
        // by createItemView and the countdown methods.
        this.inflater = layoutInflater;
        this.picasso = Picasso.with(context);
        this.countDownTimer = new CountDownController();
        this.roundCornerPx = DensityUtils.dpToPx(this.context, 12.0f);
    }

    LayoutInflater inflater;
    private Picasso picasso;
    CountDownController countDownTimer;

    @NonNull
    View createItemView(final OperationDataBean bean, final int index, final int position, final String cid) {
        if (PatchProxy.isSupport(new Object[]{bean, new Integer(index), new Integer(position), cid}, this, changeQuickRedirect, false, "972d1f63f4b9e496b26657a59c2ad422", 4611686018427387904L, new Class[]{OperationDataBean.class, Integer.TYPE, Integer.TYPE, String.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bean, new Integer(index), new Integer(position), cid}, this, changeQuickRedirect, false, "972d1f63f4b9e496b26657a59c2ad422", new Class[]{OperationDataBean.class, Integer.TYPE, Integer.TYPE, String.class}, View.class);
        }
        // Inflated with this view as the parent for layout params but not attached; the caller has
        // to add the returned view.
        View inflate = this.inflater.inflate(R.layout.trip_travel__operation_common_view, this, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.common_shop_image);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.common_shop_sub_image);
        TextView textView = (TextView) inflate.findViewById(R.id.common_shop_deal_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.common_shop_deal_sub_title);
        // index must be a valid position in the adTopic list, or get throws.
        final OperationDataBean.AdTopicBean adTopicBean = bean.getAdTopic().get(index);
        CollectionUtils2.loadImage(this.context, adTopicBean.getImageUrl(), R.color.trip_travel__homepage_placeholder, imageView);
        CollectionUtils2.loadImage(this.context, adTopicBean.getSubImageUrl(), R.color.trip_travel__homepage_placeholder, imageView2);
        final OperationDataBean.TitleConfigBean titleConfig = adTopicBean.getTitleConfig();
        OperationDataBean.TitleConfigBean subTitleConfig = adTopicBean.getSubTitleConfig();
        // A missing config or empty content hides the title rather than leaving
        // an empty line.
        if (titleConfig == null || TextUtils.isEmpty(titleConfig.getContent())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(DensityUtils.parseColor(titleConfig.getColor(), Color.parseColor("#ffffff")));
            // Titles longer than 10 characters keep 9 characters plus "...". A 12-character title
            // becomes 9 characters plus "...". The shortened text is written back into the config,
            // so later renders and the click report use it. A second pass yields the same text.
            if (titleConfig.getContent().length() > 10) {
                titleConfig.setContent(titleConfig.getContent().substring(0, 9) + "...");
            }
            textView.setText(titleConfig.getContent());
        }
        if (subTitleConfig == null || TextUtils.isEmpty(subTitleConfig.getContent())) {
            textView2.setVisibility(View.GONE);
        } else {
            textView2.setVisibility(View.VISIBLE);
            // The server colour is used when it parses; otherwise the two-entry table by index
            // gives the default.
            textView2.setTextColor(DensityUtils.parseColor(subTitleConfig.getColor(), subTitleColors[index]));
            // Subtitles longer than 6 characters keep 6 characters plus "...". An 8-character
            // subtitle becomes 6 characters plus "...", and it is also written back into the
            // config.
            if (subTitleConfig.getContent().length() > 6) {
                subTitleConfig.setContent(subTitleConfig.getContent().substring(0, 6) + "...");
            }
            textView2.setText(subTitleConfig.getContent());
        }
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e0fd364beed5f9bf5570474c28d10b9c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e0fd364beed5f9bf5570474c28d10b9c", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Mode 1 reports the shortened title and index, while mode 2 reports position.
                // That way each path gets the slot it was built around.
                if (1 == OperationView.getClickMode(OperationView.this)) {
                    IcebergTracker.reportClick("b_ndpwxu1g");
                    TravelReport.reportChannelHomepageTitledPosition(String.valueOf(adTopicBean.getBoothResourceId()), String.valueOf(adTopicBean.getBoothId()), "richbutton", titleConfig != null ? titleConfig.getContent() : "", index);
                } else if (2 == OperationView.getClickMode(OperationView.this)) {
                    OperationView.this.reportBoothClick(String.valueOf(adTopicBean.getBoothResourceId()), String.valueOf(adTopicBean.getBoothId()), position);
                }
                // The listener receives the entry from the view's current dataBean, not the bean
                // passed to createItemView.
                if (OperationView.getClickListener(OperationView.this) != null) {
                    OperationView.getClickListener(OperationView.this).onAdTopicClick(OperationView.getDataBean(OperationView.this).getAdTopic().get(index));
                }
            }
        });
        // Exposure tracking is attached only in mode 1, with the same bid as the mode 1 click.
        if (1 == this.clickMode) {
            IcebergTracker.viewEvent(inflate).bid("b_ndpwxu1g");
            IcebergTracker.setCid(inflate, cid);
            IcebergTracker.extras(inflate).setTitle(titleConfig != null ? titleConfig.getContent() : "").setIndex(position).setBoothResourceId(String.valueOf(adTopicBean.getBoothResourceId()));
        }
        return inflate;
    }

    /**
     * Countdown callback for the limit shop. onTick2 writes zero-padded hours, minutes and seconds
     * into three views. When a run finishes, onFinish2 either restarts the timer for the time left
     * before the shop's end or marks it ended.
     */
    static final class LimitShopCountdown implements CountDownController.CountDownListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String activeText;
        public TextView hourView;
        public TextView minuteView;
        public TextView secondView;
        public TextView endView;
        public OperationDataBean dataBean;
        public CountDownController timer;

        public LimitShopCountdown(OperationDataBean dataBean, CountDownController timer, TextView hourView, TextView minuteView, TextView secondView, TextView endView, String activeText) {
            if (PatchProxy.isSupport(new Object[]{dataBean, timer, hourView, minuteView, secondView, endView, activeText}, this, changeQuickRedirect, false, "fbb327555eef775b3f100131f75233da", 6917529027641081856L, new Class[]{OperationDataBean.class, CountDownController.class, TextView.class, TextView.class, TextView.class, TextView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dataBean, timer, hourView, minuteView, secondView, endView, activeText}, this, changeQuickRedirect, false, "fbb327555eef775b3f100131f75233da", new Class[]{OperationDataBean.class, CountDownController.class, TextView.class, TextView.class, TextView.class, TextView.class, String.class}, Void.TYPE);
                return;
            }
            this.activeText = "";
            this.hourView = hourView;
            this.minuteView = minuteView;
            this.secondView = secondView;
            this.activeText = activeText;
            this.endView = endView;
            this.dataBean = dataBean;
            this.timer = timer;
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onTick2(long days, long hours, long minutes, long seconds) {
            String hourText;
            String minuteText;
            String secondText;
            if (PatchProxy.isSupport(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, "f1741680f8a49e6aa305d09e8cad040f", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(days), new Long(hours), new Long(minutes), new Long(seconds)}, this, changeQuickRedirect, false, "f1741680f8a49e6aa305d09e8cad040f", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
            } else if (this.hourView != null && this.minuteView != null && this.secondView != null) {
                if (hours >= 10) {
                    hourText = String.valueOf(hours);
                } else {
                    hourText = "0" + hours;
                }
                this.hourView.setText(hourText);
                if (minutes >= 10) {
                    minuteText = String.valueOf(minutes);
                } else {
                    minuteText = "0" + minutes;
                }
                this.minuteView.setText(minuteText);
                if (seconds >= 10) {
                    secondText = String.valueOf(seconds);
                } else {
                    secondText = "0" + seconds;
                }
                this.secondView.setText(secondText);
            }
        }

        @Override
        public final void onFinish2() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d462756a3da0a739997ef52faf04e3d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d462756a3da0a739997ef52faf04e3d8", new Class[0], Void.TYPE);
            } else if (this.dataBean != null && this.dataBean.getLimitShop() != null) {
                OperationDataBean.LimitShopBean limitShop = this.dataBean.getLimitShop();
                if (limitShop.getEnd() > ServerTime.currentTimeMillis()) {
                    this.endView.setText(this.activeText);
                    this.timer.start(limitShop.getEnd() - ServerTime.currentTimeMillis(), 1000L);
                } else if (limitShop.getEnd() <= ServerTime.currentTimeMillis()) {
                    this.endView.setText("已结束");
                    this.timer.cancel();
                }
            }
        }
    }

    /**
     * Must be non-null for updateCountdownText to do anything, even though that method only uses
     * the other countdown fields.
     */
    LimitShopCountdown operationBlock;

    void setMiddleDivider(LinearLayout linearLayout) {
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, changeQuickRedirect, false, "f476b5bc7d3b52c4291260932b7b1481", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, changeQuickRedirect, false, "f476b5bc7d3b52c4291260932b7b1481", new Class[]{LinearLayout.class}, Void.TYPE);
            return;
        }
        linearLayout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_travel__travelblock_home_operation_inner_divider_new));
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the divider drawable is drawn only between
        // children.
        linearLayout.setShowDividers(2);
    }

    /**
     * Does nothing unless countdownView, countDownTimer and operationBlock are all set. It then
     * takes one server-time reading for all of its comparisons.
     */
    void updateCountdownText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8dcf252315ff0a47b5c45e7067f33801", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8dcf252315ff0a47b5c45e7067f33801", new Class[0], Void.TYPE);
        } else if (this.countdownView != null && this.countDownTimer != null && this.operationBlock != null) {
            long now = ServerTime.currentTimeMillis();
            // With now = 1,000, firstEndTime = 500 and secondEndTime = 61,000, the first window
            // has passed. secondEndText is shown and the timer runs 60,000 ms in 1-second ticks.
            // If both end times are at or before now, only the ended text is set and no timer is
            // started.
            if (this.firstEndTime > now) {
                this.countdownView.setText(this.firstEndText);
                this.countDownTimer.start(this.firstEndTime - now, 1000L);
            } else if (this.secondEndTime > now) {
                this.countdownView.setText(this.secondEndText);
                this.countDownTimer.start(this.secondEndTime - now, 1000L);
            } else {
                this.countdownView.setText("已结束");
            }
        }
    }

    private ShopClickListener clickListener;

    /**
     * Receives the clicked data after the tracking for the current clickMode has been sent.
     */
    public interface ShopClickListener {
        void onAdTopicClick(OperationDataBean.AdTopicBean adTopicBean);

        void onLimitShopClick(OperationDataBean.LimitShopBean limitShopBean);
    }

    public void setOnClickShopListener(ShopClickListener shopClickListener) {
        this.clickListener = shopClickListener;
    }

    /**
     * Stops the shared timer without changing the text shown.
     */
    public final void cancelCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f42e84278e92abb6a48c2b7f5c872556", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f42e84278e92abb6a48c2b7f5c872556", new Class[0], Void.TYPE);
        } else if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Restarts from the current server time, so calling it after cancelCountdown resumes with
     * whatever time is left.
     */
    public final void refreshCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df349534f8760062faffe2fa191b8a46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df349534f8760062faffe2fa191b8a46", new Class[0], Void.TYPE);
        } else {
            updateCountdownText();
        }
    }

    /**
     * Mode 2 reporting. It first updates the channel tag under the destination cid key, then
     * writes a click event with its own bid and the same ids in val_lab.
     */
    public final void reportBoothClick(String boothResourceId, String boothId, int position) {
        if (PatchProxy.isSupport(new Object[]{boothResourceId, boothId, new Integer(position)}, this, changeQuickRedirect, false, "cbdbf8f3181ae89fb28ad52989779698", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boothResourceId, boothId, new Integer(position)}, this, changeQuickRedirect, false, "cbdbf8f3181ae89fb28ad52989779698", new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // The tag map spells the key boothresourceid and adds module_name. The event map below
        // uses boothresource_id and has no module_name.
        hashMap2.put("boothresourceid", boothResourceId);
        hashMap2.put("booth_id", boothId);
        hashMap2.put("position", Integer.valueOf(position));
        hashMap2.put("module_name", "destination_rbt");
        hashMap.put("channelhomepage_travel_destination", hashMap2);
        statisticsChannel.updateTag("travel", hashMap);
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = EventName.CLICK;
        eventInfo.val_bid = "b_ri5kwg2k";
        eventInfo.val_cid = "channelhomepage_travel_destination";
        HashMap hashMap3 = new HashMap();
        HashMap hashMap4 = new HashMap();
        hashMap4.put("boothresource_id", boothResourceId);
        hashMap4.put("booth_id", boothId);
        hashMap4.put("position", Integer.valueOf(position));
        hashMap3.put("custom", hashMap4);
        eventInfo.val_lab = hashMap3;
        // writeEvent comes after updateTag, so the event is sent once the tag has been updated.
        statisticsChannel.writeEvent(eventInfo);
    }

    /**
     * Click handler for the limit shop entry. The booth ids reported come from the captured
     * limitShopBean, and the ShopClickListener gets the limit shop of the view's current dataBean.
     */
    public static final class FlashSaleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OperationView operationView;
        public final OperationDataBean.LimitShopBean limitShopBean;

        public FlashSaleClickListener(OperationView operationView, OperationDataBean.LimitShopBean limitShopBean) {
            this.operationView = operationView;
            this.limitShopBean = limitShopBean;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc3af6a6e436c8c34ac28b9262c71fbc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc3af6a6e436c8c34ac28b9262c71fbc", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Mode 1 sends an Iceberg click and a TravelReport title event labelled "flashsale".
            // Mode 2 goes through reportBoothClick.
            if (OperationView.getClickMode(this.operationView) == 1) {
                IcebergTracker.reportClick("b_anre8nh9");
                TravelReport.reportChannelHomepageTitle(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), "richbutton", "flashsale");
            } else if (OperationView.getClickMode(this.operationView) == 2) {
                // The limit shop entry is always reported at position 0.
                this.operationView.reportBoothClick(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), 0);
            }
            if (OperationView.getClickListener(this.operationView) != null) {
                OperationView.getClickListener(this.operationView).onLimitShopClick(OperationView.getDataBean(this.operationView).getLimitShop());
            }
        }
    }

    /**
     * Same flow as FlashSaleClickListener, but mode 1 reports a different bid. The reported booth ids come
     * from the captured limitShopBean, while the listener gets the limit shop of the view's current
     * dataBean. So dataBean must be set when the click arrives.
     */
    public static final class AltFlashSaleClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final OperationView operationView;
        public final OperationDataBean.LimitShopBean limitShopBean;

        public AltFlashSaleClickListener(OperationView operationView, OperationDataBean.LimitShopBean limitShopBean) {
            this.operationView = operationView;
            this.limitShopBean = limitShopBean;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6df3c534a5c9898547193b5e8ad447c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6df3c534a5c9898547193b5e8ad447c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Mode 1 differs from FlashSaleClickListener only in the Iceberg bid. The TravelReport
            // call and the mode 2 path are the same.
            if (1 == OperationView.getClickMode(this.operationView)) {
                IcebergTracker.reportClick("b_2xlzhbuh");
                TravelReport.reportChannelHomepageTitle(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), "richbutton", "flashsale");
            } else if (2 == OperationView.getClickMode(this.operationView)) {
                this.operationView.reportBoothClick(String.valueOf(this.limitShopBean.getBoothResourceId()), String.valueOf(this.limitShopBean.getBoothId()), 0);
            }
            if (OperationView.getClickListener(this.operationView) != null) {
                OperationView.getClickListener(this.operationView).onLimitShopClick(OperationView.getDataBean(this.operationView).getLimitShop());
            }
        }
    }
}
