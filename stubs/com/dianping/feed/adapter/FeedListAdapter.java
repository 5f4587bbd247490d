package com.dianping.feed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dianping.feed.common.FeedUserInfoProvider;
import com.dianping.feed.common.FeedUserProvider;
import com.dianping.feed.common.UserInfoProvider;
import com.dianping.feed.common.b;
import com.dianping.feed.model.FeedItemModel;
import com.dianping.feed.widget.FeedGridPhotoView;
import com.dianping.feed.widget.FeedListConfig;
import com.dianping.feed.widget.FeedListStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for FeedListAdapter of the Dianping feed (user review list) library of the larger app: the reviews added to it, each as a row with the
 * reviewer's name, the star rating, the text and the photos (tapping a photo calls the photo
 * listener with the review's photos and the photo's position). The list and row styles limit how
 * many reviews and photos show and what a row shows.
 */
public class FeedListAdapter extends AbstractFeedListAdapter {
    private final int type;
    private final List<FeedItemModel> feeds = new ArrayList<>();
    private Context context;
    private FeedListStyle listStyle = new FeedListStyle();
    private FeedListConfig listConfig;
    private boolean showShopInfo = true;
    private boolean showRecommend = true;
    private boolean showDivider = true;
    private boolean loadingEnabled = true;
    private boolean emptyViewEnabled = true;
    private boolean endViewEnabled = true;
    private b favorService;
    private FeedUserProvider userProvider;
    private UserInfoProvider userInfoProvider;
    private FeedUserInfoProvider feedUserInfoProvider;

    public FeedListAdapter(int type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public void detach(Context context) {
        this.context = null;
    }

    public void destroy() {
        feeds.clear();
        notifyDataSetChanged();
    }

    public void reset(Context context) {
        this.context = context;
        clear();
    }

    public void reload() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void reloadAccount(Context context) {
        this.context = context;
        notifyDataSetChanged();
    }

    public void setShowShopInfo(boolean showShopInfo) {
        this.showShopInfo = showShopInfo;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setLoadingEnabled(boolean loadingEnabled) {
        this.loadingEnabled = loadingEnabled;
    }

    public void setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
    }

    public void setEndViewEnabled(boolean endViewEnabled) {
        this.endViewEnabled = endViewEnabled;
    }

    public void setFavorService(b favorService) {
        this.favorService = favorService;
    }

    public void setUserProvider(FeedUserProvider userProvider) {
        this.userProvider = userProvider;
    }

    public void setUserInfoProvider(UserInfoProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
    }

    public void setFeedUserInfoProvider(FeedUserInfoProvider feedUserInfoProvider) {
        this.feedUserInfoProvider = feedUserInfoProvider;
    }

    public void setListStyle(FeedListStyle listStyle) {
        this.listStyle = listStyle;
        notifyDataSetChanged();
    }

    public void setListConfig(FeedListConfig listConfig) {
        this.listConfig = listConfig;
        notifyDataSetChanged();
    }

    public void clear() {
        feeds.clear();
        notifyDataSetChanged();
    }

    /** Adds a page of reviews; nextStart is where the next page starts (-1 for none). */
    public void addFeeds(int token, FeedItemModel[] items, int nextStart) {
        if (items != null) {
            for (FeedItemModel item : items) {
                if (item != null) {
                    feeds.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<FeedItemModel> getFeeds() {
        return feeds;
    }

    @Override
    public int getItemCount() {
        return Math.min(feeds.size(), listStyle.maxItemCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        FeedItemModel feed = feeds.get(position);
        Context ctx = row.getContext();
        boolean showUser = listConfig != null ? listConfig.viewConfig.showUserInfo : listStyle.itemStyle.showUserInfo;
        if (showUser && !TextUtils.isEmpty(feed.userName)) {
            TextView user = new TextView(ctx);
            user.setText(feed.userName);
            row.addView(user);
        }
        if (feed.star > 0) {
            TextView star = new TextView(ctx);
            star.setText(new String(new char[Math.min(5, feed.star / 10 > 0 ? feed.star / 10 : feed.star)]).replace('\0', '\u2605'));
            row.addView(star);
        }
        if (!TextUtils.isEmpty(feed.content)) {
            TextView content = new TextView(ctx);
            content.setText(feed.content);
            int maxLines = listConfig != null ? listConfig.viewConfig.contentMaxLines : listStyle.itemStyle.contentMaxLines;
            content.setMaxLines(maxLines);
            row.addView(content);
        }
        boolean showPhotos = listConfig == null || listConfig.viewConfig.showPhotos;
        if (showPhotos && feed.photos != null && feed.photos.photos != null) {
            FeedGridPhotoView grid = new FeedGridPhotoView(ctx);
            int max = listConfig != null ? listConfig.photoRows * listConfig.photoColumns : listStyle.maxPhotoCount;
            grid.setPhotos(feed.photos.photos, feed.photos.titles, max);
            grid.setOnPhotoClickListener((view, url, title) -> {
                if (photoClickListener != null) {
                    int index = 0;
                    for (int i = 0; i < feed.photos.photos.length; i++) {
                        if (TextUtils.equals(feed.photos.photos[i], url)) {
                            index = i;
                            break;
                        }
                    }
                    photoClickListener.onPhotoClick(index, feed.photos);
                }
            });
            grid.setOnVideoClickListener(videoClickListener);
            row.addView(grid);
        }
        if (showDivider && (listConfig == null || listConfig.showDivider)) {
            View divider = new View(ctx);
            divider.setBackgroundColor(0xFFE5E5E5);
            row.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
