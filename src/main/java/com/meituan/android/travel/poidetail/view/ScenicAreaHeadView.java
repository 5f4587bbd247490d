/*
 * Builds a scenic-area header view. The constructor inflates a layout, caches its child views and
 * attaches click handlers that read the current data only when tapped. setData then fills the
 * background and headline images, info view, rating, review count, address, a row of entrance
 * icons built in code, and an optional video player. setPoiId should come before setData, because
 * the poi id is copied into tracker extras and into the info view while binding. Static accessors
 * let the separate listener classes reach private fields. The full constructor, setData and the
 * listeners first ask PatchProxy whether a redirect is installed and, if so, run it instead of
 * their own body.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.header.DestHeaderBlock;
import com.meituan.android.travel.destinationhomepage.block.header.TravelVideoData;
import com.meituan.android.travel.poidetail.bean.ScenicAreaHeadData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.List;

/**
 * One instance holds the views of a single header, and each setData call rebinds them. Outside
 * code supplies the poi id and listeners through setters, and gets header size and views back
 * through the static accessors below.
 */
public class ScenicAreaHeadView extends FrameLayout {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header size in pixels as set by outside listeners through setHeadWidth and setHeadHeight.
     * Nothing in this class writes or reads these fields apart from those static accessors.
     */
    private int headWidth;
    private int headHeight;

    /**
     * These static accessors let the listener classes, including ScenicAreaHeadVideoStatusListener
     * and ScenicAreaHeadPlayerListener, reach private fields. The setters return the value they
     * stored, so a caller can assign and use it in one expression.
     */
    public static int setHeadWidth(ScenicAreaHeadView scenicAreaHeadView, int i) {
        scenicAreaHeadView.headWidth = i;
        return i;
    }

    public static ScenicAreaHeadData getHeadData(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headData;
    }

    public static int setHeadHeight(ScenicAreaHeadView scenicAreaHeadView, int i) {
        scenicAreaHeadView.headHeight = i;
        return i;
    }

    public static OnViewClickBuriedListener getClickListener(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.viewClickBuriedListener;
    }

    public static OnAddressClickListener getAddressClickListener(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.addressClickListener;
    }

    public static ImageView getHeaderBgImage(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headerBgImage;
    }

    public static MeituanPlayerView getPlayerView(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.playerView;
    }

    public static ImageView getHeadlines(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headlines;
    }

    public static ImageView getHeaderBgImageMasked(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headerBgImageMasked;
    }

    public static ImageView getHeadlinesMasked(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headlinesMasked;
    }

    public static LinearLayout getHeadMessage(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headMessage;
    }

    public static DestHeaderBlock.FullScreenListener getScreenChangeListener(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.screenChangeListener;
    }

    public static int getHeadWidth(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headWidth;
    }

    public static int getHeadHeight(ScenicAreaHeadView scenicAreaHeadView) {
        return scenicAreaHeadView.headHeight;
    }

    /**
     * The data currently bound, or null after a null bind or before any bind. Click handlers read
     * it at tap time and null-check it, so a tap on an unbound header does nothing.
     */
    private ScenicAreaHeadData headData;
    private ImageView headerBgImage;
    private ImageView headerBgImageMasked;
    private ImageView headlines;
    private ImageView headlinesMasked;
    private ScenicAreaHeadInfoView headInfoView;
    private RatingBar ratingBar;
    private TextView ratingScore;
    private TextView commentsNum;
    private TextView addressText;
    private TextView mapText;
    private LinearLayout headMessage;
    private LinearLayout commentsLayout;
    private LinearLayout addressLayout;
    private LinearLayout entranceLayout;
    /**
     * Raw poi id string. Each tracker call parses it with NumberParser.parseLong using -1 as the
     * fallback argument. It is also passed to the info view during setData, so it must be set
     * before binding to take effect.
     */
    private String poiId;
    private DestHeaderBlock.FullScreenListener screenChangeListener;
    private OnAddressClickListener addressClickListener;
    private OnViewClickBuriedListener viewClickBuriedListener;
    /**
     * Public and also returned by getPlayerView. The confirm dialog listener reaches the player
     * through that accessor to call setIsStopWhen3G(false).
     */
    public MeituanPlayerView playerView;


    public interface OnViewClickBuriedListener {

    }

    /**
     * Delegates to the two-argument constructor. That runs the full constructor, so the layout is
     * already inflated before this constructor's own PatchProxy check runs, and the check cannot
     * skip that setup.
     */
    public ScenicAreaHeadView(@NonNull Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ee4af73f57e6a5a248592beb0d175736", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ee4af73f57e6a5a248592beb0d175736", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Delegates with style 0. All view setup happens in the three-argument constructor.
     */
    public ScenicAreaHeadView(@NonNull final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "66b89865d6a57c06ccda21665aef4249", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "66b89865d6a57c06ccda21665aef4249", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Two PatchProxy gates run in sequence. The first can skip the whole body. The second guards
     * only the view setup. If either redirect runs, the cached view fields stay null, and setData
     * would then fail on them.
     */
    public ScenicAreaHeadView(@NonNull final Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "0d3d21e6aa409264e6fae7dcdff23ea6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "0d3d21e6aa409264e6fae7dcdff23ea6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inner gate. Its else branch does all of the inflation, view caching and listener wiring.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "30ed106119a6e30d9d3807801f606d76", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "30ed106119a6e30d9d3807801f606d76", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Passing this as the root attaches the inflated children to this FrameLayout, which
            // is why the findViewById calls below can find them.
            inflate(context, R.layout.trip_travel__scenic_area_head_view, this);
            this.headerBgImage = (ImageView) findViewById(R.id.header_bg_image);
            this.headerBgImageMasked = (ImageView) findViewById(R.id.header_bg_image_masked);
            this.headlines = (ImageView) findViewById(R.id.headlines);
            IcebergTracker.clickEvent(this.headlines).bid("b_lq7jyxuo").channel("travel");
            // Opens the photo-info URI from whatever data is bound at tap time. Both headData and
            // its photo info are null-checked first, so a tap before setData or after a null bind
            // is ignored.
            this.headlines.setOnClickListener(new View.OnClickListener() {
                public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ab37938dabeca723107b204d7a961d8d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ab37938dabeca723107b204d7a961d8d", new Class[]{View.class}, Void.TYPE);
                    } else if (ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this) != null && ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this).getPhotoInfo() != null) {
                        ScenicAreaHeadData.HeadPhotoInfo headPhotoInfo = ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this).getPhotoInfo();
                        CollectionUtils2.openUri(ScenicAreaHeadView.this.getContext(), headPhotoInfo.getUri());
                    }
                }
            });
            this.headlinesMasked = (ImageView) findViewById(R.id.headlines_masked);
            this.headInfoView = (ScenicAreaHeadInfoView) findViewById(R.id.head_info);
            // The handler only has a PatchProxy gate, so a photo tap inside the info view triggers
            // no action here.
            this.headInfoView.setOnClickBuriedListener(new ScenicAreaHeadInfoView.OnClickBuriedListener() {
                public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.travel.poidetail.view.ScenicAreaHeadInfoView.OnClickBuriedListener
                public final void onPhotoClicked() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e54e7fe1f2b5fe04a9e2f0f43c835726", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e54e7fe1f2b5fe04a9e2f0f43c835726", new Class[0], Void.TYPE);
                    }
                }
            });
            this.ratingBar = (RatingBar) findViewById(R.id.rating_bar);
            this.ratingScore = (TextView) findViewById(R.id.rating_score);
            this.commentsNum = (TextView) findViewById(R.id.comments_num);
            this.addressText = (TextView) findViewById(R.id.address_text);
            this.mapText = (TextView) findViewById(R.id.map_text);
            this.headMessage = (LinearLayout) findViewById(R.id.head_message);
            this.commentsLayout = (LinearLayout) findViewById(R.id.comments);
            // Opens the review URI of the bound data. It uses the context passed to the
            // constructor, captured as a final parameter, rather than getContext().
            this.commentsLayout.setOnClickListener(new View.OnClickListener() {
                public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fd8481e5ead4ee3f8de25de549f12836", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fd8481e5ead4ee3f8de25de549f12836", new Class[]{View.class}, Void.TYPE);
                    } else if (ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this) != null) {
                        CollectionUtils2.openUri(context, ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this).getReviewUri());
                    }
                }
            });
            this.addressLayout = (LinearLayout) findViewById(R.id.address);
            // Forwards the tap to the outside address listener. The listener is read at tap time,
            // so setOnAddressClickListener may be called after construction. With no listener set,
            // the tap does nothing.
            this.addressLayout.setOnClickListener(new View.OnClickListener() {
                public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "64b5e94acac89a2d4278b373dbde0dad", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "64b5e94acac89a2d4278b373dbde0dad", new Class[]{View.class}, Void.TYPE);
                    } else if (ScenicAreaHeadView.getAddressClickListener(ScenicAreaHeadView.this) != null) {
                        ScenicAreaHeadView.getAddressClickListener(ScenicAreaHeadView.this).onAddressClick();
                    }
                }
            });
            this.entranceLayout = (LinearLayout) findViewById(R.id.entrance);
            // The player's tracker tags and click event are registered once here. setData adds a
            // further tag and poi extras on every bind.
            this.playerView = (MeituanPlayerView) findViewById(R.id.head_player);
            IcebergTracker.bindTag(this.playerView, "travel_destination_audio_spTag").bid("b_j0odgm6v").channel("travel");
            IcebergTracker.bindTag(this.playerView, "meituan_player_view_video_view").bid("b_yav85jtk").channel("travel");
            IcebergTracker.clickEvent(this.playerView).bid("b_cgjomgph").channel("travel");
        }
    }

    /**
     * Binding order: the identity short-circuit, then the null case, then static content, then the
     * entrance row and the video. Each of the last two has its own PatchProxy gate. Listeners
     * created here capture headData through the accessor rather than the argument, so they always
     * see the latest bind.
     */
    public void setData(ScenicAreaHeadData scenicAreaHeadData) {
        if (PatchProxy.isSupport(new Object[]{scenicAreaHeadData}, this, changeQuickRedirect, false, "8c6a54edf82710b19b3979897dea6c59", 4611686018427387904L, new Class[]{ScenicAreaHeadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{scenicAreaHeadData}, this, changeQuickRedirect, false, "8c6a54edf82710b19b3979897dea6c59", new Class[]{ScenicAreaHeadData.class}, Void.TYPE);
            return;
        }
        // Same non-null data is already bound
        if (this.headData == scenicAreaHeadData && scenicAreaHeadData != null) {
            return;
        }
        this.headData = scenicAreaHeadData;
        if (scenicAreaHeadData == null) {
            // headData has already been replaced by null, so click handlers see no
            // data.
            setVisibility(View.GONE);
            return;
        }
        // This is needed because an earlier null bind may have hidden the view.
        setVisibility(View.VISIBLE);
        // Tags the headline image for tracking and attaches the parsed poi id. For example, "1024"
        // gives 1024, and the call supplies -1 as the fallback for anything else.
        IcebergTracker.bindTag(this.headlines, "travel_poi_detail_header_view_spTag");
        IcebergTracker.extras(this.headlines).setPoiId(NumberParser.parseLong(this.poiId, -1L));
        // The background loads into a custom Target. Only a successful load does anything: it
        // passes the bitmap to TravelUtils.applyBitmap for headerBgImage with the argument 10.
        // Prepare and failure callbacks are empty.
        TravelUtils.loadImageToTarget(getContext(), scenicAreaHeadData.getImageUrl(), this.headerBgImage, new Target() {
            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

            @Override // com.squareup.picasso.Target
            public final void onPrepareLoad(Drawable drawable) {
            }

            @Override // com.squareup.picasso.Target
            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "d668670bcd164e8f6616e9e16126f77e", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "d668670bcd164e8f6616e9e16126f77e", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                } else {
                    TravelUtils.applyBitmap(ScenicAreaHeadView.this.getContext(), ScenicAreaHeadView.getHeaderBgImage(ScenicAreaHeadView.this), bitmap, null, 10);
                }
            }

            @Override // com.squareup.picasso.Target
            public final void onBitmapFailed(Drawable drawable) {
            }
        }, 0);
        // The masked overlay gets a solid color from the data, which is drawn over the background
        // image.
        this.headerBgImageMasked.setBackgroundColor(scenicAreaHeadData.getMaskedColor());
        // The same image URL feeds both the background Target and the headline image. The masked
        // headline uses the separate projection URL instead.
        CollectionUtils2.loadImage(getContext(), scenicAreaHeadData.getImageUrl(), this.headlines);
        CollectionUtils2.loadImage(getContext(), scenicAreaHeadData.getProjectionImageUrl(), this.headlinesMasked);
        // The poi id is handed over before setData so the info view has it while it binds.
        this.headInfoView.setPoiId(this.poiId);
        this.headInfoView.setData(scenicAreaHeadData);
        // The review score is divided by 10 to fit the rating bar. For example, a score of 45
        // gives 4.5 stars.
        this.ratingBar.setRating(scenicAreaHeadData.getReviewScore() / 10.0f);
        this.ratingScore.setText(scenicAreaHeadData.getReviewScoreText());
        this.commentsNum.setText(scenicAreaHeadData.getReviewCountText());
        IcebergTracker.bindTag(this.commentsLayout, "travel_poi_detail_header_view_comments_spTag");
        IcebergTracker.extras(this.commentsLayout).setPoiId(NumberParser.parseLong(this.poiId, -1L));
        IcebergTracker.clickEvent(this.commentsLayout).bid("b_qkvubd92").channel("travel");
        this.addressText.setText(scenicAreaHeadData.getAddress());
        IcebergTracker.bindTag(this.addressLayout, "travel_poi_detail_header_view_address_spTag");
        IcebergTracker.extras(this.addressLayout).setPoiId(NumberParser.parseLong(this.poiId, -1L));
        IcebergTracker.clickEvent(this.addressLayout).bid("b_5b1uxbay").channel("travel");
        // The entrance row is rebuilt from this list behind its own PatchProxy gate. If the
        // redirect runs, the old row stays as it was.
        final List<ScenicAreaHeadData.HeadEntrance> entranceItems = scenicAreaHeadData.getEntranceItems();
        if (PatchProxy.isSupport(new Object[]{entranceItems}, this, changeQuickRedirect, false, "5c770196b246ce6f7d2004ce2f33b3a7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entranceItems}, this, changeQuickRedirect, false, "5c770196b246ce6f7d2004ce2f33b3a7", new Class[]{List.class}, Void.TYPE);
        } else {
            // Old icons are removed before the emptiness check. A null or empty list therefore
            // leaves an empty row, and a rebind never duplicates icons.
            this.entranceLayout.removeAllViews();
            if (!CollectionUtils2.isEmpty(entranceItems)) {
                int size = entranceItems.size();
                // Null entries are skipped. Every non-null entry becomes one column of width 0 and
                // weight 1, so the entries share the row equally. For example, four entries each
                // take a quarter of the width.
                for (int i = 0; i < size; i++) {
                    final ScenicAreaHeadData.HeadEntrance headEntrance = entranceItems.get(i);
                    if (headEntrance != null) {
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.weight = 1.0f;
                        linearLayout.setLayoutParams(layoutParams);
                        ImageView imageView = new ImageView(getContext());
                        // The icon is a fixed 25 by 25 dp square, centered horizontally, 15 dp
                        // below the top of its column.
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DimenUtils.dp2px(getContext(), 25.0f), DimenUtils.dp2px(getContext(), 25.0f));
                        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams2.topMargin = DimenUtils.dp2px(getContext(), 15.0f);
                        imageView.setLayoutParams(layoutParams2);
                        CollectionUtils2.loadImage(getContext(), headEntrance.getImageUrl(), imageView);
                        TextView textView = new TextView(getContext());
                        textView.setTextColor(getResources().getColor(R.color.trip_travel__white));
                        // The label follows the user's font-size
                        // setting.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        // The label wraps its content, sits 2 dp under the icon, and is cut to one
                        // line with an ellipsis at the end when too long.
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams3.topMargin = DimenUtils.dp2px(getContext(), 2.0f);
                        textView.setLayoutParams(layoutParams3);
                        textView.setSingleLine(true);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setText(headEntrance.getText());
                        IcebergTracker.clickEvent(linearLayout).bid("b_d2ijhal2").channel("travel");
                        // Each column captures its own final headEntrance, so a tap opens that
                        // entry's URI regardless of later loop iterations.
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.view.View.OnClickListener
                            public final void onClick(View view) {
                                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9453355c21ccc1a6f1bcfc31c293d039", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9453355c21ccc1a6f1bcfc31c293d039", new Class[]{View.class}, Void.TYPE);
                                } else {
                                    CollectionUtils2.openUri(ScenicAreaHeadView.this.getContext(), headEntrance.getUri());
                                    if (ScenicAreaHeadView.getClickListener(ScenicAreaHeadView.this) != null) {
                                        new HashMap<>().put("title", headEntrance.getText());
                                    }
                                }
                            }
                        });
                        // The icon is added before the text, so in this vertical column the icon
                        // sits above its label.
                        linearLayout.addView(imageView);
                        linearLayout.addView(textView);
                        IcebergTracker.bindTag(linearLayout, "travel_poi_detail_header_view_icon_spTag");
                        // The tracker extras carry both the poi id and the entry's text as the
                        // title, so each icon can be told apart.
                        IcebergTracker.extras(linearLayout).setPoiId(NumberParser.parseLong(this.poiId, -1L)).setTitle(headEntrance.getText());
                        this.entranceLayout.addView(linearLayout);
                    }
                }
            }
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67e5db1dde6462d6ec7ce6b47bcd37ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67e5db1dde6462d6ec7ce6b47bcd37ce", new Class[0], Void.TYPE);
        } else {
            // At this point this.headData is the same object as the argument, because it was
            // assigned above.
            final ScenicAreaHeadData.HeadVideo video = this.headData.getVideo();
            // No video, or an empty URL: the player is hidden and its data is cleared with
            // autoplay false, so a rebind without video stops showing the earlier clip.
            if (video == null || TextUtils.isEmpty(video.getVideoUrl())) {
                this.playerView.setVisibility(View.GONE);
                this.playerView.setVideoData((TravelVideoData) null, false);
            } else {
                // A tap on the player opens the photo-info URI only while the player is neither
                // playing nor paused, that is, before playback has started. The click is reported
                // to the tracker in every case.
                this.playerView.setOnVideoViewClicked(new MeituanPlayerView.PlayerViewListener() {
                    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView.PlayerViewListener
                    public final void onVideoViewClicked() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfef2e9fc4f6c2c674a4fd3f97800ea8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            if (!ScenicAreaHeadView.getPlayerView(ScenicAreaHeadView.this).isPlaying && !ScenicAreaHeadView.getPlayerView(ScenicAreaHeadView.this).paused && ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this) != null && ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this).getPhotoInfo() != null) {
                                ScenicAreaHeadData.HeadPhotoInfo headPhotoInfo = ScenicAreaHeadView.getHeadData(ScenicAreaHeadView.this).getPhotoInfo();
                                CollectionUtils2.openUri(ScenicAreaHeadView.this.getContext(), headPhotoInfo.getUri());
                            }
                            IcebergTracker.reportClick(ScenicAreaHeadView.getPlayerView(ScenicAreaHeadView.this));
                        } else {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfef2e9fc4f6c2c674a4fd3f97800ea8", new Class[0], Void.TYPE);
                        }
                    }
                });
                this.playerView.setVisibility(View.VISIBLE);
                // Only the URL and size are copied into TravelVideoData. The same object is later
                // given to the status listener.
                final TravelVideoData travelVideoData = new TravelVideoData();
                travelVideoData.videoUrl = video.getVideoUrl();
                travelVideoData.videoSize = video.getVideoSize();
                // setVideoData receives the autoplay flag, and start() is also called explicitly
                // when the flag is true.
                final boolean autoPlay = video.getAutoPlay();
                this.playerView.setVideoData(travelVideoData, autoPlay);
                if (autoPlay) {
                    this.playerView.start();
                }
                // New status and player listeners replace the previous ones on each bind with
                // video. The status listener receives this view and the video data. Its confirm
                // dialog turns off setIsStopWhen3G on the player.
                this.playerView.setStatusListener(new ScenicAreaHeadVideoStatusListener(this, travelVideoData));
                this.playerView.setPlayerViewListener(new ScenicAreaHeadPlayerListener(this));
            }
        }
        // This tag and the poi extras are applied whether or not a video exists, including when
        // the player was just hidden.
        IcebergTracker.bindTag(this.playerView, "travel_poi_detail_player_view_spTag");
        IcebergTracker.extras(this.playerView).setPoiId(NumberParser.parseLong(this.poiId, -1L));
    }

    /**
     * Stored only. The listener classes read it through getScreenChangeListener.
     */
    public void setOnChangeScreenListener(DestHeaderBlock.FullScreenListener onChangeScreenListener) {
        this.screenChangeListener = onChangeScreenListener;
    }

    /**
     * Read at tap time by the address layout's click handler.
     */
    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.addressClickListener = onAddressClickListener;
    }

    /**
     * Must be called before setData. Later changes reach neither the tracker extras nor the info
     * view until the next bind with a different data object.
     */
    public void setPoiId(String str) {
        this.poiId = str;
    }

    /**
     * Read through getClickListener inside the entrance click handler.
     */
    public void setOnViewClickBuriedListener(OnViewClickBuriedListener onViewClickBuriedListener) {
        this.viewClickBuriedListener = onViewClickBuriedListener;
    }

    /**
     * Implemented by the host and called when the address row is tapped.
     */
    public interface OnAddressClickListener {
        void onAddressClick();
    }
}
