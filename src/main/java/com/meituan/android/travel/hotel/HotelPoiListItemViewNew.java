/*
 * Renders one hotel row in a travel search result list as a horizontal LinearLayout. The
 * constructor runs initViews once to inflate the row layout and cache its child views.
 * setHotelPoiData can then be called any number of times to bind a TravelHotelPoi into those
 * views. bindHotelPoi works out the full-room and cooperation states first and passes them to the
 * per-section setters, so the name, flags, price, stay length, tags, ad badge and distance all
 * agree on one state. The hourRoomMode and cooperationMode flags, the "status" preferences and the
 * styles map are shared by those setters.
 */
package com.meituan.android.travel.hotel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.singleton.PreferencesSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.search.searchresult.bean.TravelOptimizationSearchResultData.TravelHotelPoi;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceFormatUtils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelPoiListItemViewNew extends LinearLayout {

    /**
     * Each method checks this through PatchProxy.isSupport before running its own body. When
     * dispatch is supported, the call goes to PatchProxy.accessDispatch instead and the local code
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ImageView frontImage; // 主图
    protected ImageView flagImage; // 有房标识或角标图片
    protected ImageView topImage; // 角标图片
    protected TextView fullRoomText; // 满房文字
    protected LinearLayout secondLineLayout; // 第二行布局
    protected TextView scoreText; // 评分
    protected TextView hotelStarsText; // 四星/豪华

    protected RelativeLayout priceLayout; // 价格栏
    protected TextView poiSaleSpanText;
    protected TextView nameText; // 酒店名称
    protected TextView lastOrderTimeText; // 4小时48分钟前下单
    protected TextView priceText;  // 499
    protected TextView daysSpanText; // 入住晚数或小时数
    protected TextView distanceText;  // 30.5km
    protected ImageView advertFlag; // 广告标识
    protected TextView cooperationText; // 合作文字

    /**
     * Replaced on each bind with the POI's styles map, or with an empty map when the POI has none,
     * so a lookup in bindTextOrHide never runs on null.
     */
    private Map<String, Integer> styles;

    private Context context;
    private Picasso picasso;
    /**
     * The "status" preference store, read by HotelConfigHelper to decide whether the
     * room-availability flag and the group-buy tag are shown.
     */
    private SharedPreferences prefs;

    protected LinearLayout tagLayout;
    /**
     * Both mode flags are set to false by the constructor. hourRoomMode is read by bindHotelPoi,
     * setHotelFlagImage and setHotelRoomSpanAndRush2Buy; cooperationMode is read by bindHotelPoi,
     * setHotelPriceInfoView and setHotelRoomSpanAndRush2Buy.
     */
    private boolean hourRoomMode;
    private boolean cooperationMode; // 合作模式
    private LayoutInflater inflater;

    /**
     * The two boolean arguments do not reach any field. initViews runs last, so every cached view
     * is looked up before a caller can bind data.
     */
    public HotelPoiListItemViewNew(Context context, boolean hourRoomMode, boolean cooperationMode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte((byte) 0), new Byte((byte) 0)}, this, changeQuickRedirect, false, "c9cc48d8492b075511dd5875b643fb38", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte((byte) 0), new Byte((byte) 0)}, this, changeQuickRedirect, false, "c9cc48d8492b075511dd5875b643fb38", new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The context is stored before initViews because initViews builds its LayoutInflater from
        // it, and later tag views and string lookups use it too.
        this.context = context;
        // 两种模式均固定关闭，不取构造参数
        this.hourRoomMode = false;
        this.cooperationMode = false;
        initViews();
    }

    private void initViews() { // 加载布局并查控件id
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c3710a11f235cca48bb009b539f8dbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c3710a11f235cca48bb009b539f8dbb", new Class[0], Void.TYPE);
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // The inflater is handed to Transformer.collectInflater under this class's name before it
        // is kept and used for the row layout.
        Transformer.collectInflater("com.meituan.android.travel.hotel.HotelPoiListItemViewNew", layoutInflater);
        this.inflater = layoutInflater;
        // The shared Picasso instance is cached here and reused for every image load and request
        // cancel in this row.
        this.picasso = PicassoHolder.getPicasso();
        this.prefs = PreferencesSingleton.getPreferences("status");
        setBackgroundResource(R.drawable.listitem_background_new);
        setOrientation(HORIZONTAL);
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below can resolve them.
        this.inflater.inflate(R.layout.trip_travel__hotel_listitem_hotel_poi_content_new, this);

        // The views are looked up once and cached. Every setter assumes these fields are non-null,
        // so each id must exist in the inflated layout.
        this.frontImage = (ImageView) findViewById(R.id.image);
        this.flagImage = (ImageView) findViewById(R.id.flag_image);
        this.topImage = (ImageView) findViewById(R.id.top_image);
        this.fullRoomText = (TextView) findViewById(R.id.full_room_text);
        this.nameText = (TextView) findViewById(R.id.name);

        this.scoreText = (TextView) findViewById(R.id.avg_score_text);
        this.poiSaleSpanText = (TextView) findViewById(R.id.poi_sale_span);
        this.hotelStarsText = (TextView) findViewById(R.id.hotel_starts);

        this.distanceText = (TextView) findViewById(R.id.distance);
        this.priceText = (TextView) findViewById(R.id.price);
        this.daysSpanText = (TextView) findViewById(R.id.days_span);
        this.lastOrderTimeText = (TextView) findViewById(R.id.last_order_time);
        this.advertFlag = (ImageView) findViewById(R.id.advert_flag);

        this.cooperationText = (TextView) findViewById(R.id.cooperation_text);
        this.priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        this.tagLayout = (LinearLayout) findViewById(R.id.tag_layout);
        this.secondLineLayout = (LinearLayout) findViewById(R.id.dayShowSecondLine);
    }

    /**
     * Public entry point for binding. It can be called again on the same instance when the row is
     * reused, and each call rebinds from the new POI.
     */
    public void setHotelPoiData(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "71b01903d172f94cb8e0a9df38cd6222", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "71b01903d172f94cb8e0a9df38cd6222", new Class[]{TravelHotelPoi.class}, Void.TYPE);
            return;
        }
        bindHotelPoi(hotelPoi);
    }

    private void bindHotelPoi(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "c91fcad67d0ba1b707361d5d3881d486", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "c91fcad67d0ba1b707361d5d3881d486", new Class[]{TravelHotelPoi.class}, Void.TYPE);
            return;
        }
        // The POI's styles map is adopted as shared state for bindTextOrHide. A null map is
        // replaced so later lookups do not fail.
        this.styles = hotelPoi.styles;
        if (this.styles == null) {
            this.styles = new LinkedHashMap();
        }
        boolean isFullRoom = false;
        // A hotel counts as full only when the availability display is enabled in preferences, the
        // row is not in hour mode and hotelAppointmentExtType is exactly 0. A null type never
        // counts as full.
        if (HotelConfigHelper.isShowRoomAvailable(this.prefs) && !this.hourRoomMode && hotelPoi.hotelAppointmentExtType != null && hotelPoi.hotelAppointmentExtType.intValue() == 0) {
            isFullRoom = true;
        }
        // Cooperation requires both the row mode and the POI's own flag, so a cooperated hotel
        // shows a normal price row when cooperationMode is false.
        boolean isCooperation = this.cooperationMode && hotelPoi.isCooperated();
        // A full hotel disables the second line and the price area rather than hiding them, and
        // only then shows the full-room text. Cooperation swaps the price area for the cooperation
        // text.
        this.secondLineLayout.setEnabled(!isFullRoom);
        this.fullRoomText.setVisibility(isFullRoom ? View.VISIBLE : View.GONE);
        this.priceLayout.setVisibility(isCooperation ? View.GONE : View.VISIBLE);
        this.priceLayout.setEnabled(!isFullRoom);
        this.cooperationText.setVisibility(isCooperation ? View.VISIBLE : View.GONE);
        // isFullRoom is passed unchanged into the isAvil parameters of setAdditionalInfoForHotel,
        // bindTags and setDistanceInfo.
        setHotelItemTopImage(hotelPoi);
        setHotelName(hotelPoi);
        setAdditionalInfoForHotel(hotelPoi, isFullRoom);
        setHotelFlagImage(hotelPoi);
        setHotelPriceInfoView(hotelPoi);
        setHotelRoomSpanAndRush2Buy(hotelPoi);
        bindTags(hotelPoi, isCooperation, isFullRoom);
        setAdFlagView(hotelPoi);
        setDistanceInfo(hotelPoi, isFullRoom);
    }

    private void setHotelItemTopImage(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "fd4eadc44424701b589c63c41b0bce19", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "fd4eadc44424701b589c63c41b0bce19", new Class[]{TravelHotelPoi.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(hotelPoi.frontImg)) {
            this.picasso.cancelRequest(this.frontImage);
            this.frontImage.setImageResource(R.drawable.bg_default_poi_list);
        } else {
            // The URL is passed through formatImageUrl, and the loading drawable is shown until
            // the image arrives.
            ImageUrlUtils.loadImage(this.context, this.picasso, ImageUrlUtils.formatImageUrl(hotelPoi.frontImg), R.drawable.bg_loading_poi_list, this.frontImage);
        }
    }

    private void setHotelName(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "16bc2bb12dbe20e9a9755bda847ec5fe", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "16bc2bb12dbe20e9a9755bda847ec5fe", new Class[]{TravelHotelPoi.class}, Void.TYPE);
        } else {
            // A null name is shown as an empty string, which clears text left over from a previous
            // bind.
            this.nameText.setText(hotelPoi.name == null ? "" : hotelPoi.name);
        }
    }

    private void setAdditionalInfoForHotel(TravelHotelPoi hotelPoi, boolean isAvil) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ec4d9683c432bd388638c2915fed006", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ec4d9683c432bd388638c2915fed006", new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Each of the four text fields goes through bindTextOrHide with its styles key. The
            // full-room state is passed as isAvil.
            bindTextOrHide(this.scoreText, hotelPoi.scoreIntro, "scoreIntro", isAvil);
        }
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f5ce906ebb09941209e52c00491bfb7", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4f5ce906ebb09941209e52c00491bfb7", new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE);
        } else {
            bindTextOrHide(this.poiSaleSpanText, hotelPoi.poiSaleAndSpanTag, "poiSaleAndSpanTag", isAvil);
        }
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0e5702471f712582d8c2f92e15dbecbe", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0e5702471f712582d8c2f92e15dbecbe", new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE);
        } else {
            bindTextOrHide(this.hotelStarsText, hotelPoi.poiRecommendTag, "poiRecommendTag", isAvil);
        }
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90c89f02509a8ccb11b0b9fd78ce712d", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "90c89f02509a8ccb11b0b9fd78ce712d", new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE);
        } else {
            bindTextOrHide(this.lastOrderTimeText, hotelPoi.poiLastOrderTime, "poiLastOrderTime", isAvil);
        }
    }

    private void setHotelFlagImage(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "ba3ebe21887cadb9f4696b8079246c52", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "ba3ebe21887cadb9f4696b8079246c52", new Class[]{TravelHotelPoi.class}, Void.TYPE);
        } else {
            // The top corner image is taken from the fodder entry with booth id 9003005. The view
            // is hidden when there is no such entry or its url is empty.
            FodderInfo topImageFodderInfo = HotelConfigHelper.findFodderByBoothId(hotelPoi.fodderInfoList, 9003005);
            if (topImageFodderInfo != null && !TextUtils.isEmpty(topImageFodderInfo.url)) {
                this.topImage.setVisibility(View.VISIBLE);
                ImageUrlUtils.loadImage(this.context, this.picasso, topImageFodderInfo.url, 0, this.topImage);
            } else {
                this.topImage.setVisibility(View.GONE);
            }
        }
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "79bed13eed2a8f98fd64960f790e489a", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "79bed13eed2a8f98fd64960f790e489a", new Class[]{TravelHotelPoi.class}, Void.TYPE);
            return;
        }
        // The flag image prefers the fodder entry with booth id 9003006 and falls back to 9003004
        // only when the first is absent.
        FodderInfo coationFodderInfo = HotelConfigHelper.findFodderByBoothId(hotelPoi.fodderInfoList, 9003006);
        if (coationFodderInfo == null) {
            coationFodderInfo = HotelConfigHelper.findFodderByBoothId(hotelPoi.fodderInfoList, 9003004);
        }
        // The availability branch applies only when the ext type is non-null, the availability
        // preference is on and the row is not in hour mode. This matches the conditions
        // bindHotelPoi uses for isFullRoom.
        if (!(hotelPoi.hotelAppointmentExtType == null || !HotelConfigHelper.isShowRoomAvailable(this.prefs) || this.hourRoomMode)) { // 是否有房展示
            // Type 0 (full) hides the flag. Type 1 shows the built-in has-room drawable and
            // ignores any fodder image. Any other value falls through to the fodder image, or
            // hides the flag when there is none.
            if (hotelPoi.hotelAppointmentExtType.intValue() == 0) {
                this.flagImage.setVisibility(View.GONE);
                return;
            } else if (hotelPoi.hotelAppointmentExtType.intValue() == 1) {
                this.flagImage.setVisibility(View.VISIBLE);
                this.flagImage.setImageResource(R.drawable.trip_travel__hotel_ic_has_room_new);
                return;
            } else if (coationFodderInfo == null || TextUtils.isEmpty(coationFodderInfo.url)) {
                this.flagImage.setVisibility(View.GONE);
                return;
            } else {
                this.flagImage.setVisibility(View.VISIBLE);
                ImageUrlUtils.loadImage(this.context, this.picasso, coationFodderInfo.url, 0, this.flagImage);
                return;
            }
        }
        // Outside the availability branch, the flag shows only the fodder image, loaded with no
        // placeholder (0).
        if (coationFodderInfo == null || TextUtils.isEmpty(coationFodderInfo.url)) {
            this.flagImage.setVisibility(View.GONE);
        } else {
            // 有角标图片时展示
            this.flagImage.setVisibility(View.VISIBLE);
            ImageUrlUtils.loadImage(this.context, this.picasso, coationFodderInfo.url, 0, this.flagImage);
        }
    }

    private void setHotelPriceInfoView(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "eadb30aba2f85bfe8dafad73656cf991", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "eadb30aba2f85bfe8dafad73656cf991", new Class[]{TravelHotelPoi.class}, Void.TYPE);
            return;
        }
        // The price is written only when the row is not showing the cooperation text. In that case
        // priceLayout is hidden by bindHotelPoi, and priceText keeps its earlier content.
        if (!this.cooperationMode || !hotelPoi.isCooperated()) {
            if (hotelPoi.lowestPrice > 0.0f) {
                // For example, a lowestPrice of 499.0f becomes the string "499.0" before
                // PriceFormatUtils formats it.
                String priceString = PriceFormatUtils.formatPrice(String.valueOf(hotelPoi.lowestPrice));
                SpannableString spannable = new SpannableString(priceString);
                this.priceText.setText(spannable);
                return;
            }
            // A price of zero or less is shown as "0".
            this.priceText.setText("0");
        }
    }

    private void setHotelRoomSpanAndRush2Buy(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "2ac1b76f0cf39d64ce32273e143bc0e5", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "2ac1b76f0cf39d64ce32273e143bc0e5", new Class[]{TravelHotelPoi.class}, Void.TYPE);
        } else if (!this.cooperationMode || !hotelPoi.isCooperated()) {
            // In hour mode the span text comes from hourRoomSpan. A value of zero or less clears
            // the text.
            if (this.hourRoomMode) {
                if (hotelPoi.hourRoomSpan > 0.0f) {
                    // The "#.#" pattern keeps at most one decimal place and drops a trailing zero,
                    // so 3.0 displays as "3" and 3.5 as "3.5".
                    this.daysSpanText.setText(String.format(this.context.getString(R.string.trip_travel__hotel_poilist_hours_b), new Object[]{new DecimalFormat("#.#").format((double) hotelPoi.hourRoomSpan)}));
                    return;
                } else {
                    this.daysSpanText.setText("");
                    return;
                }
            } else if (hotelPoi.dayRoomSpan > 1) {
                this.daysSpanText.setText(String.format(this.context.getString(R.string.trip_travel__hotel_poilist_nights_b), new Object[]{Integer.valueOf(hotelPoi.dayRoomSpan)}));
            } else {
                this.daysSpanText.setText("");
            }
        }
    }

    private void setAdFlagView(TravelHotelPoi hotelPoi) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "d7c12843ed19b6d8c3b50f53fead48b8", 4611686018427387904L, new Class[]{TravelHotelPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi}, this, changeQuickRedirect, false, "d7c12843ed19b6d8c3b50f53fead48b8", new Class[]{TravelHotelPoi.class}, Void.TYPE);
            return;
        }
        AdsInfo adsInfo = hotelPoi.adsInfo;
        // The advert badge is shown only when adsInfo exists and its adType equals "3". Every
        // other case hides the badge.
        if (adsInfo == null || !adsInfo.adType.equals("3")) {
            this.advertFlag.setVisibility(View.GONE);
            return;
        }
        this.advertFlag.setVisibility(View.VISIBLE);
        // The default advert drawable is shown while the badge URL loads.
        ImageUrlUtils.loadImage(getContext(), this.picasso, adsInfo.adFlagUrl, R.drawable.trip_travel__hotel_advert_flag_default, this.advertFlag);
    }

    private void setDistanceInfo(TravelHotelPoi hotelPoi, boolean isAvil) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0e164550bb6708992e7786a598bb2b0", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0e164550bb6708992e7786a598bb2b0", new Class[]{TravelHotelPoi.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // isAvil ^ true is simply !isAvil, so the distance text is disabled when the hotel is
        // full, in step with the second line and the price area.
        this.distanceText.setEnabled(isAvil ^ true);
        // A null position description clears the text instead of leaving a value from an earlier
        // bind.
        if (hotelPoi.posdescr != null) {
            this.distanceText.setText(hotelPoi.posdescr);
        } else {
            this.distanceText.setText("");
        }
    }

    /**
     * This overload takes a resource id. A positive id is applied as given, while zero or a
     * negative value restores the default background that initViews sets.
     */
    public void setBackground(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "b5e51e64ae341e52ff344a9b862bcc17", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "b5e51e64ae341e52ff344a9b862bcc17", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (resId > 0) {
            setBackgroundResource(resId);
        } else {
            setBackgroundResource(R.drawable.listitem_background_new);
        }
    }

    /**
     * A null textView is skipped. Null or empty text clears the view but does not change its
     * visibility. Non-empty text is written into the view on both the isAvil and non-isAvil paths.
     */
    private void bindTextOrHide(TextView textView, String text, String id, boolean isAvil) {
        if (PatchProxy.isSupport(new Object[]{textView, text, id, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ce04ad47bec83ef1ec01e2c516712660", 4611686018427387904L, new Class[]{TextView.class, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, text, id, new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ce04ad47bec83ef1ec01e2c516712660", new Class[]{TextView.class, String.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (textView != null) {
            if (TextUtils.isEmpty(text)) {
                textView.setText("");
            } else if (isAvil) {
                textView.setText(text);
            } else if (PatchProxy.isSupport(new Object[]{textView, id, text}, this, changeQuickRedirect, false, "2cf1d3bc194c34c9133dfe98af767b3a", 4611686018427387904L, new Class[]{TextView.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView, id, text}, this, changeQuickRedirect, false, "2cf1d3bc194c34c9133dfe98af767b3a", new Class[]{TextView.class, String.class, String.class}, Void.TYPE);
            } else {
                this.styles.get(id);
                textView.setText(text == null ? "" : text);
            }
        }
    }

    /**
     * This rebuilds the tag strip from scratch on each bind. Tags are added only when the row is
     * neither in cooperation display nor full.
     */
    private void bindTags(TravelHotelPoi hotelPoi, boolean isCooperation, boolean isAvil) {
        if (PatchProxy.isSupport(new Object[]{hotelPoi, new Byte(isCooperation ? (byte) 1 : (byte) 0), new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e3c40886603d95cda5fbbca1be463bb2", 4611686018427387904L, new Class[]{TravelHotelPoi.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelPoi, new Byte(isCooperation ? (byte) 1 : (byte) 0), new Byte(isAvil ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e3c40886603d95cda5fbbca1be463bb2", new Class[]{TravelHotelPoi.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Views are removed first so that a reused row does not accumulate tags from earlier
        // binds. It also leaves the strip empty for cooperation or full rows.
        this.tagLayout.removeAllViews();
        if (!isCooperation && !isAvil) {
            if (hotelPoi.sourceType > 0) {
                // Each tag is inserted at index 0, so the last one added ends up leftmost.
                // Booking, group, package and campaign tags are added in that order and appear in
                // reverse.
                TextView textView = createTagView("订", R.drawable.trip_travel__hotel_ic_booking_new, R.color.trip_travel__hotel_booking_tag);
                this.tagLayout.addView(textView, 0);
            }
            if (hotelPoi.hasGroup && HotelConfigHelper.isTuaniconEnabled(this.prefs)) { // 团购
                TextView textView = createTagView("团", R.drawable.trip_travel__hotel_ic_group_new, R.color.trip_travel__hotel_new_green);
                this.tagLayout.addView(textView, 0);
            }
            if (hotelPoi.hasPackage) { // 套餐
                TextView textView = createTagView("套餐", R.drawable.trip_travel__hotel_ic_tag_new, R.color.orange);
                this.tagLayout.addView(textView, 0);
            }
            List<String> tags = new ArrayList();
            String[] campaignTagList = hotelPoi.campaignTagList;
            // Only the first two campaign tags are used, and they are queued in reverse so the
            // index-0 inserts restore their order. For example, for {"A","B","C"} the list is [B,
            // A], and the strip becomes A, B, then any package, group and booking tags.
            if (campaignTagList != null && campaignTagList.length != 0) {
                if (campaignTagList.length == 1) {
                    tags.add(campaignTagList[0]);
                } else {
                    tags.add(campaignTagList[1]);
                    tags.add(campaignTagList[0]);
                }
            } else if (!TextUtils.isEmpty(hotelPoi.campaignTag)) {
                tags.add(hotelPoi.campaignTag);
            }
            for (String tagText : tags) {
                TextView textView = createTagView(tagText, R.drawable.trip_travel__hotel_ic_tag_new, R.color.orange);
                this.tagLayout.addView(textView, 0);
            }
        }
    }

    /**
     * Builds one small tag label with the given text, background drawable and text color resource,
     * sized to sit inline in tagLayout.
     */
    private TextView createTagView(String text, int bgRes, int colorRes) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(bgRes), new Integer(colorRes)}, this, changeQuickRedirect, false, "3f63884adb18bb2a60f3fd854901fc34", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{text, new Integer(bgRes), new Integer(colorRes)}, this, changeQuickRedirect, false, "3f63884adb18bb2a60f3fd854901fc34", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, TextView.class);
        }
        // LayoutParams resolves to LinearLayout.LayoutParams because this class extends
        // LinearLayout. That matches tagLayout, giving a fixed 14dp height with a 5dp right
        // margin.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseConfig.dp2px(14));
        params.rightMargin = BaseConfig.dp2px(5);
        TextView tagView = new TextView(this.context);
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        tagView.setBackground(this.context.getResources().getDrawable(bgRes));
        // The tag copies its drawable state from tagLayout, so state-dependent backgrounds and
        // colors follow the parent.
        tagView.setDuplicateParentStateEnabled(true);
        tagView.setIncludeFontPadding(false);
        tagView.setPadding(BaseConfig.dp2px(3), 0, BaseConfig.dp2px(3), 0);
        tagView.setSingleLine(true);
        tagView.setText(text);
        tagView.setTextColor(this.context.getResources().getColor(colorRes));
        // setTextSize with a plain float is in scaled pixels, so the 10 follows the user's font
        // scale, unlike the dp-converted height and padding.
        tagView.setTextSize(10.0f);
        return tagView;
    }
}
