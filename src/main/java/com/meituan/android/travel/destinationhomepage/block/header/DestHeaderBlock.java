/*
 * Builds and binds the destination home page header: a root view holding an upper layout, a header
 * view, a category strip and a video player group, backed by a HeaderVideoBlock model and a
 * DestinationHeaderPresenter. createView inflates the layout once and turns category, photo and
 * icon taps into presenter events. onViewReady then copies the model's HeaderData into those views
 * and configures the player through updatePlayer. The static helpers serve the separate listener
 * classes: expandHeader and restoreHeader switch the player to full size and back using saved
 * heights, and the player and dialog helpers send LinkAction events or clear the player's
 * stop-on-3G flag.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.destinationhomepage.block.header.action.EmptyAction;
import com.meituan.android.travel.destinationhomepage.block.header.action.LinkAction;
import com.meituan.android.travel.destinationhomepage.block.header.action.TextAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DialogUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ItemClickListener;
import com.meituan.android.travel.widgets.travelmediaplayer.MeituanPlayerView;
import com.meituan.android.travel.widgets.travelmediaplayer.controllerview.SmallScreenPlayerControllerView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页 Header
 */
public class DestHeaderBlock extends BaseRipperView {
    /**
     * Redirect slot checked by PatchProxy.isSupport at the top of most methods here; when a
     * redirect accepts a call, accessDispatch runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built by the first createView call and reused by later ones; it is null until then, which
     * updatePlayer and restoreHeader check for.
     */
    ViewHolder viewHolder;
    /**
     * Optional observer told after expandHeader or restoreHeader has resized the views; when null
     * nobody is notified.
     */
    public FullScreenListener expandListener;
    /**
     * Pixel heights of the root view and of the player group, captured by expandHeader and
     * reapplied by restoreHeader; both stay 0 until expandHeader has run once.
     */
    private int savedUpperHeight, savedPlayerGroupHeight;

    /**
     * Holds the child views found once in the inflated header layout, so binding code does not
     * repeat findViewById lookups.
     */
    static final class ViewHolder {
        public View root;
        public View upperLayout;
        public TravelDestHeaderView headerView;
        public TravelDestCategoryView categoryView;
        public View playerGroup;
        public ImageView playerImage;
        public MeituanPlayerView player;

        /**
         * Needs the inflated header layout: an id missing from it leaves the matching field null,
         * and a view of another type under the header, category, image or player id makes the cast
         * throw ClassCastException.
         */
        public ViewHolder(View view) {
            this.root = view;
            upperLayout = view.findViewById(R.id.upper_layout);
            headerView = (TravelDestHeaderView) view.findViewById(R.id.dest_header);
            categoryView = (TravelDestCategoryView) view.findViewById(R.id.dest_category);
            playerGroup = view.findViewById(R.id.player_group);
            playerImage = (ImageView) view.findViewById(R.id.dest_player_image);
            player = (MeituanPlayerView) view.findViewById(R.id.dest_player);
        }
    }

    // 供callback调用
    public static BasePresenter getCategoryPresenter(DestHeaderBlock block) {
        return block.getPresenter();
    }

    /**
     * Returns the very same presenter as getCategoryPresenter and getActionPresenter.
     */
    public static BasePresenter getHeaderPresenter(DestHeaderBlock block) {
        return block.getPresenter();
    }

    public static BasePresenter getActionPresenter(DestHeaderBlock block) {
        return block.getPresenter();
    }

    /**
     * Lets HeaderPlayerCallback check whether createView has built the views yet; the result is
     * null before that.
     */
    public static ViewHolder getViewHolder(DestHeaderBlock block) {
        return block.viewHolder;
    }

    /**
     * Switches the header to full-size mode: the upper layout is hidden, the root and the player
     * group are stretched to MATCH_PARENT in both directions, and then the listener's onExpand
     * receives the root.
     */
    public static void expandHeader(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Heights are read before anything is resized, so restoreHeader gets the normal laid-out
        // sizes back; a view that has not been laid out yet reports 0.
        block.savedUpperHeight = block.viewHolder.root.getHeight();
        block.savedPlayerGroupHeight = block.viewHolder.playerGroup.getHeight();
        // GONE rather than INVISIBLE, so the upper layout gives up its space to the player.
        if (block.viewHolder.upperLayout != null) {
            block.viewHolder.upperLayout.setVisibility(View.GONE);
        }
        if (block.viewHolder.root != null) {
            block.viewHolder.root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            block.viewHolder.root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // requestLayout is needed because changing LayoutParams fields in place does not start
            // a new measure pass by itself.
            block.viewHolder.root.requestLayout();
        }
        if (block.viewHolder.playerGroup != null) {
            block.viewHolder.playerGroup.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            block.viewHolder.playerGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            block.viewHolder.playerGroup.requestLayout();
        }
        if (block.expandListener != null) {
            block.expandListener.onExpand(block.viewHolder.root);
        }
    }

    /**
     * Undoes expandHeader: the upper layout is shown again and the root and player group get back
     * the heights saved there, with width kept at MATCH_PARENT. For example, a 600 px root and a
     * 400 px player group return to exactly 600 and 400 px.
     */
    public static void restoreHeader(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Returns without doing anything when createView has not run, since there are no views to
        // restore.
        if (block.viewHolder == null) {
            return;
        }
        if (block.viewHolder.upperLayout != null) {
            block.viewHolder.upperLayout.setVisibility(View.VISIBLE);
        }
        if (block.viewHolder.root != null) {
            block.viewHolder.root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A fixed pixel height, not WRAP_CONTENT, so the root returns to the size it had at
            // the moment expandHeader ran.
            block.viewHolder.root.getLayoutParams().height = block.savedUpperHeight;
            block.viewHolder.root.requestLayout();
        }
        if (block.viewHolder.playerGroup != null) {
            block.viewHolder.playerGroup.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            block.viewHolder.playerGroup.getLayoutParams().height = block.savedPlayerGroupHeight;
            block.viewHolder.playerGroup.requestLayout();
            // 同时刷新播放器本身的布局
            block.viewHolder.player.requestLayout();
        }
        if (block.expandListener != null) {
            block.expandListener.onRestore(block.viewHolder.root);
        }
    }

    /**
     * Receives the header root after expandHeader or restoreHeader has applied its layout changes,
     * on the thread that called those methods.
     */
    public interface FullScreenListener {
        public void onExpand(View root);

        public void onRestore(View root);
    }

    public DestHeaderBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the HeaderVideoBlock that getModel returns, which the casts of getModel()
        // throughout this class rely on.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], HeaderVideoBlock.class)) {
            return (HeaderVideoBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], HeaderVideoBlock.class);
        }
        return new HeaderVideoBlock();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflates and wires the views only on the first call; later calls reset the model and
        // return the same tree, so listeners and tracking tags are attached once.
        if (viewHolder == null) {
            // attachToRoot is false: the parent only supplies layout params, and the view is
            // returned unattached for the caller to add.
            View view = LayoutInflater.from(getContext2())
                    .inflate(R.layout.trip_travel__destination_header_block, parent, false);
            viewHolder = new ViewHolder(view);
            // Category taps become TextAction events carrying the category uri, header photo taps
            // become LinkAction events and icon taps become EmptyAction events, all sent to the
            // same presenter.
            viewHolder.categoryView.setOnItemClickListener(new ItemClickListener<TripCategory>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int index, TripCategory category) {
                    if (PatchProxy.isSupport(new Object[]{view, new Integer(index), category}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, TripCategory.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Integer(index), category}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE, TripCategory.class}, Void.TYPE);
                        return;
                    }
                    // A tap that carries no category is ignored, so nothing is reported or sent.
                    if (category == null) {
                        return;
                    }
                    // Tags the tapped view with the current playback position as source id and the
                    // category id as item id; the id string is parsed to a long with 0 passed as
                    // the fallback, so "1024" becomes item id 1024.
                    IcebergTracker.extras(view).setSourceId(((HeaderVideoBlock) getModel()).playbackPosition)
                            .setItemId(PriceUtils.parseLongOrDefault(category.getID(), 0));
                    // The click is reported before the TextAction with the category's uri goes to
                    // the presenter.
                    IcebergTracker.reportClick(view);
                    ((DestinationHeaderPresenter) getCategoryPresenter(DestHeaderBlock.this)).onEvent(new TextAction(category.getUri()));
                }
            });
            viewHolder.headerView.setClickListener(new TravelDestHeaderView.OnHeaderClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoClick(String uri) {
                    // The uri handed over by the header view is wrapped unchanged in a LinkAction.
                    if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
                    } else {
                        ((DestinationHeaderPresenter) getHeaderPresenter(DestHeaderBlock.this)).onEvent(new LinkAction(uri));
                    }
                }

                @Override
                public void onIconClick() {
                    // The icon tap carries no data, so an EmptyAction is sent.
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else {
                        ((DestinationHeaderPresenter) getActionPresenter(DestHeaderBlock.this)).onEvent(new EmptyAction());
                    }
                }
            });
            viewHolder.player = (MeituanPlayerView) view.findViewById(R.id.dest_player);
            // The player's tracking tags are bound once here, with the source id taken from the
            // playback position at creation time; onViewReady does not refresh this value.
            IcebergTracker.bindTag(viewHolder.player, "").bid("").channel("");
            IcebergTracker.clickEvent(viewHolder.player).bid("");
            IcebergTracker.viewEvent(viewHolder.player).bid("");
            IcebergTracker.bindTag(viewHolder.player, "");
            IcebergTracker.extras(viewHolder.player).setSourceId(((HeaderVideoBlock) getModel()).playbackPosition);
        } else {
            ((HeaderVideoBlock) getModel()).reset();
        }
        // The same root is returned on every call, so it must not be added to a second parent
        // while it is still attached to one.
        return viewHolder.root;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, parent);
        // Binding is skipped entirely while the model has no HeaderData, so the views keep
        // whatever state they already had.
        if (((HeaderVideoBlock) getModel()).getData() == null) {
            return;
        }
        HeaderData headerData = ((HeaderVideoBlock) getModel()).getData();
        // The root takes the data's visibility value; when it is GONE everything else is skipped,
        // leaving the children as they were but hidden.
        viewHolder.root.setVisibility(headerData.visibility);
        if (headerData.visibility != View.GONE) {
            TravelDestHeaderView headerView = viewHolder.headerView;
            // Read once here for the header's tracking extras.
            long playbackPosition = ((HeaderVideoBlock) getModel()).playbackPosition;
            // The header view is bound inline: its fields are filled straight from HeaderData and
            // its weather and photo parts, each image loading with the shared default placeholder,
            // and then the icon and the photo layout get click tracking with the playback position
            // as source id.
            if (PatchProxy.isSupport(new Object[]{headerData, new Long(playbackPosition)}, headerView, TravelDestHeaderView.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{HeaderData.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{headerData, new Long(playbackPosition)}, headerView, TravelDestHeaderView.changeQuickRedirect, false, "", new Class[]{HeaderData.class, Long.TYPE}, Void.TYPE);
            } else {
                Context context = headerView.getContext();
                if (PatchProxy.isSupport(new Object[]{context, headerView}, headerData, HeaderData.changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Context.class, TravelDestHeaderView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, headerView}, headerData, HeaderData.changeQuickRedirect, false, "", new Class[]{Context.class, TravelDestHeaderView.class}, Void.TYPE);
                } else {
                    headerView.setVisibility(headerData.visibility);
                    CollectionUtils2.loadImageWithPlaceholder(context, headerData.imageUrl, R.drawable.trip_travel__destination_block_default_img, headerView.iconView);
                    headerView.titleView.setText(headerData.title);
                    headerView.titleView.setVisibility(headerData.titleVisibility);
                    headerView.subtitleView.setText(headerData.subtitle);
                    headerView.subtitleView.setVisibility(headerData.subtitleVisibility);
                    CollectionUtils2.loadImageWithPlaceholder(context, headerData.weather.iconUrl, R.drawable.trip_travel__destination_block_default_img, headerView.photoIconView);
                    headerView.photoTextView.setText(headerData.weather.text);
                    // The photo layout's visibility follows the weather text visibility, the
                    // divider follows the weather icon visibility, and the photo layout's tag
                    // holds the weather link.
                    headerView.photoLayout.setVisibility(headerData.weather.textVisibility);
                    headerView.dividerView.setVisibility(headerData.weather.iconVisibility);
                    headerView.photoLayout.setTag(headerData.weather.link);
                    CollectionUtils2.loadImageWithPlaceholder(context, headerData.photo.url, R.drawable.trip_travel__destination_block_default_img, headerView.weatherIconView);
                    headerView.weatherIconView.setVisibility(headerData.photo.urlVisibility);
                    headerView.weatherTextView.setText(headerData.photo.caption);
                    headerView.weatherTextView.setVisibility(headerData.photo.captionVisibility);
                }
                IcebergTracker.clickEvent(headerView.iconView).bid("");
                IcebergTracker.bindTag(headerView.iconView, "");
                IcebergTracker.extras(headerView.iconView).setSourceId(playbackPosition);
                IcebergTracker.clickEvent(headerView.photoLayout).bid("");
                IcebergTracker.bindTag(headerView.photoLayout, "");
                IcebergTracker.extras(headerView.photoLayout).setSourceId(playbackPosition);
            }
            // Categories are set on every bind in which the header is not GONE.
            viewHolder.categoryView.setData(headerData.categories);
            // The gradient is applied only when both strings are non-empty; each is turned into a
            // colour by TravelCompatUtils.getColor and drawn top to bottom, from the bannerUrl
            // colour to the actionUrl colour. If either is empty the upper layout keeps its
            // previous background, which on a reused view can be the gradient from an earlier
            // bind.
            if (!TextUtils.isEmpty(headerData.bannerUrl) && !TextUtils.isEmpty(headerData.actionUrl)) {
                GradientDrawable drawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{
                                TravelCompatUtils.getColor(headerData.bannerUrl),
                                TravelCompatUtils.getColor(headerData.actionUrl)});
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                viewHolder.upperLayout.setBackgroundDrawable(drawable);
            }
            // The player is configured after the header is bound. The playback position is then
            // written to a static field on SmallScreenPlayerControllerView, which every controller
            // view in the process shares, so the last header bound sets it.
            updatePlayer();
            SmallScreenPlayerControllerView.playbackPosition = ((HeaderVideoBlock) getModel()).playbackPosition;
        }
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        HeaderData headerData = ((HeaderVideoBlock) getModel()).getData();
        // Cacheable only when there is data and it is fully visible: null data, INVISIBLE and GONE
        // all return false.
        return headerData != null && headerData.visibility == View.VISIBLE;
    }

    /**
     * Chooses one of two player setups. Without a video URL the player gets no data and taps go
     * through PlayerTapListener to onPlayerTap. With one, taps go to PlayerEventListener and the
     * status listener and HeaderPlayerCallback are attached.
     */
    private void updatePlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        if (viewHolder == null) {
            return;
        }
        // getData() must be non-null here; onViewReady calls this only after its own null check.
        TravelVideoData video = ((HeaderVideoBlock) getModel()).getData().video;
        HeaderVideoBlock model = (HeaderVideoBlock) getModel();
        // 无视频配置或视频地址为空时，表示无视频
        boolean noVideo;
        // noVideo is true when video is null or its videoUrl is empty; a video entry that has only
        // an imageUrl therefore counts as no video.
        if (PatchProxy.isSupport(new Object[0], model, HeaderVideoBlock.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            noVideo = ((Boolean) PatchProxy.accessDispatch(new Object[0], model, HeaderVideoBlock.changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            noVideo = model.getData().video == null || TextUtils.isEmpty(model.getData().video.videoUrl);
        }
        if (noVideo) {
            viewHolder.player.setOnVideoViewClicked(PlayerTapListener.create(this));
            viewHolder.player.setVideoData(null, false);
        } else {
            viewHolder.player.setOnVideoViewClicked(PlayerEventListener.create(this));
            // With autoPlay true the data is set and start() is called at once; with false the
            // player only holds the data without starting.
            if (video != null) {
                viewHolder.player.setVideoData(video, video.autoPlay);
                if (video.autoPlay) {
                    viewHolder.player.start();
                }
            }
            // HeaderPlayerCallback, which drives expandHeader and restoreHeader, is wired by this
            // method only when a video URL is configured.
            viewHolder.player.setStatusListener(StatusEventListener.create(this, video));
            viewHolder.player.setPlayerViewCallback(new HeaderPlayerCallback(this));
        }
        // The cover image is loaded whatever noVideo is, so a video entry with an imageUrl but no
        // videoUrl still shows its picture.
        if (video != null && !TextUtils.isEmpty(video.imageUrl)) {
            CollectionUtils2.loadImage(getContext2(), video.imageUrl, viewHolder.playerImage);
        }
    }

    /**
     * Sends the presenter a LinkAction with the model's video URL and then reports the tap on the
     * player view; PlayerTapListener calls this when no playable video is set.
     */
    public static void onPlayerTap(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DestHeaderBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "", new Class[]{DestHeaderBlock.class}, Void.TYPE);
            return;
        }
        ((DestinationHeaderPresenter) block.getPresenter()).onEvent(new LinkAction(((HeaderVideoBlock) block.getModel()).getVideoUrl()));
        IcebergTracker.reportClick(block.viewHolder.player);
    }

    public static void onPlayerStopped(DestHeaderBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DestHeaderBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "", new Class[]{DestHeaderBlock.class}, Void.TYPE);
            return;
        }
        // Acts only when both the player's paused and stopped flags are false; if either is set,
        // nothing is sent or reported.
        if (!block.viewHolder.player.paused && !block.viewHolder.player.stopped) {
            ((DestinationHeaderPresenter) block.getPresenter()).onEvent(new LinkAction(((HeaderVideoBlock) block.getModel()).getVideoUrl()));
            IcebergTracker.reportClick(block.viewHolder.player);
        }
    }

    /**
     * Shows the 3G tip dialog. The plain message is used unless the video reports a positive
     * videoSize, in which case that size is formatted into the sized message: videoSize 12 gives
     * the sized text filled with 12, while 0 or a null video keeps the plain one.
     */
    public static void show3GDialog(DestHeaderBlock block, TravelVideoData video) {
        if (PatchProxy.isSupport(new Object[]{block, video}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DestHeaderBlock.class, TravelVideoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, video}, null, changeQuickRedirect, true, "", new Class[]{DestHeaderBlock.class, TravelVideoData.class}, Void.TYPE);
            return;
        }
        String message = block.getContext2().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip);
        if (video != null && video.videoSize > 0) {
            message = String.format(
                    block.getContext2().getResources().getString(R.string.trip_travel__mtplayer_player_3g_tip_size),
                    video.videoSize);
        }
        // The context is cast to Activity, so the block must be created with an Activity context
        // or a ClassCastException is thrown; the two buttons use DialogClickListener bound to this
        // block and the shared StaticDialogClickListener instance.
        DialogUtils2.showDialog((Activity) block.getContext2(), "", message, R.drawable.trip_travel__bg_action_dropdown, "",
                "", DialogClickListener.create(block), StaticDialogClickListener.getInstance());
    }

    /**
     * Turns off the player's stop-on-3G setting; the dialog and button index are not used.
     */
    public static void onContinue3G(DestHeaderBlock block, DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{block, dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DestHeaderBlock.class, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block, dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "", new Class[]{DestHeaderBlock.class, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            block.viewHolder.player.setIsStopWhen3G(false);
        }
    }

    /**
     * Apart from the redirect check the body is empty, so choosing this option changes no player
     * state.
     */
    public static void onDialog3GCancel(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, null, changeQuickRedirect, true, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
