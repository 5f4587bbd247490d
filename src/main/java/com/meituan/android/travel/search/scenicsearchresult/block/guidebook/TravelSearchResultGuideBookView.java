/*
 * Vertical white card that shows a play guide: a title, a PoiDetailBeeHiveLayout of projects and
 * an optional more row. setData uses the project count to decide which of these appear and which
 * uri a tap opens, and stores that uri in jumpUri for the click listeners. Title taps open jumpUri
 * directly, while more-row taps go through the OnGuideBookMoreClickListener so GuideBookView can
 * track them. The bee layout is exposed so the caller can attach its own click listener.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.PoiDetailBeeHiveLayout;
import com.meituan.android.travel.poidetail.block.bee.bean.HeaderInfo;
import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchMoreInfo;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPlayGuide;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelSearchResultGuideBookView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last guide passed to setData, compared by reference to skip repeat calls.
     */
    private ScenicSearchPlayGuide playGuide;
    private TextView titleView;
    private PoiDetailBeeHiveLayout beeHiveLayout;
    private TextView moreView;
    private LinearLayout moreContainer;

    private OnGuideBookMoreClickListener moreClickListener;
    /**
     * Uri opened by the title and passed to the more listener. It is read at click time, so it
     * follows the latest setData.
     */
    private String jumpUri;

    public TravelSearchResultGuideBookView(final Context context) {
        // Both shorter constructors end in the three-argument one, where the layout is inflated.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0f3fdb3506278360e699df2b1fd724b7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0f3fdb3506278360e699df2b1fd724b7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelSearchResultGuideBookView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "1c96a6ff2d73d2f5f0bea50edc7ea1ad", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "1c96a6ff2d73d2f5f0bea50edc7ea1ad", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelSearchResultGuideBookView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "264d1911db66dfaa87ff16889317bf11", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "264d1911db66dfaa87ff16889317bf11", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second patch hook can replace the setup steps below, by which point the LinearLayout
        // itself is already built.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0e40d1a1469afab60b3cd2bf9a4ea580", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0e40d1a1469afab60b3cd2bf9a4ea580", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        // Inflating with this card as root attaches the layout's children directly to the card, so
        // the findViewById lookups below find them.
        inflate(context, R.layout.trip_travel__search_result_guide_book_view, this);
        this.beeHiveLayout = (PoiDetailBeeHiveLayout) findViewById(R.id.result_scene_guide_book_list);
        this.titleView = (TextView) findViewById(R.id.result_scene_guide_book_title);
        this.moreView = (TextView) findViewById(R.id.result_scene_guide_book_more);
        this.moreContainer = (LinearLayout) findViewById(R.id.result_scene_guide_book_more_container);
    }

    public void setData(final ScenicSearchPlayGuide guide) {
        if (PatchProxy.isSupport(new Object[]{guide}, this, changeQuickRedirect, false, "f719fd1dbff642ece558501418c8fe5f", 4611686018427387904L, new Class[]{ScenicSearchPlayGuide.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{guide}, this, changeQuickRedirect, false, "f719fd1dbff642ece558501418c8fe5f", new Class[]{ScenicSearchPlayGuide.class}, Void.TYPE);
            return;
        }
        // The check is by identity only: passing the same object again, even with changed fields,
        // leaves the card unchanged.
        if (playGuide == guide) {
            return;
        }
        playGuide = guide;
        // A null guide hides the card and keeps the listeners and jumpUri from the previous guide.
        if (playGuide == null) {
            setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // setHideHeader(true) is applied for each new non-null guide, whatever the project count.
        this.beeHiveLayout.setHideHeader(true);
        final List<RelationProjectCellBean> projectList = playGuide.projectList;
        //这一板块是由RelationProjectCellBean组成，
        if (CollectionUtils2.isEmpty(projectList)) {
            setVisibility(GONE);
        } else {
            TravelPoiBeeHiveData data = new TravelPoiBeeHiveData();
            data.projectList = playGuide.projectList;
            // The first project's uri is the default target; only a tail with text overrides it
            // below.
            jumpUri = projectList.get(0).uri;

            // Three projects with a tail that has text show the title and the more row, and
            // jumpUri becomes the tail's uri. Three projects with no tail text hide the more row
            // and keep the first project's uri.
            if (projectList.size() >= 2) {
                // The title is rendered as HTML text.
                TravelCompatUtils.setHtmlText(playGuide.title, this.titleView);
                this.titleView.setVisibility(VISIBLE);
                ScenicSearchMoreInfo scenicSearchMoreInfo = playGuide.tail;
                if (scenicSearchMoreInfo == null || TextUtils.isEmpty(scenicSearchMoreInfo.text)) {
                    this.moreContainer.setVisibility(GONE);
                } else {
                    this.moreView.setText(scenicSearchMoreInfo.text);
                    this.moreContainer.setVisibility(VISIBLE);
                    jumpUri = scenicSearchMoreInfo.uri;
                }
            } else {
                this.titleView.setVisibility(GONE);
                this.moreContainer.setVisibility(GONE);
                //只有一个项目时，标题交由HeaderInfo显示
                HeaderInfo headerInfo = new HeaderInfo();
                // With one project, the title goes into the bee data's header rather than into
                // titleView.
                headerInfo.title = playGuide.title;
                data.headerInfo = headerInfo;
            }
            // Bound after headerInfo is set, so the single-project header is part of the data
            // passed in.
            this.beeHiveLayout.setData(data);

            // Listeners are replaced on every non-empty setData, and each reads jumpUri when
            // tapped.
            this.titleView.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9b5072356013ce5bd7398c2af66b7198", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9b5072356013ce5bd7398c2af66b7198", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Opens jumpUri directly, without notifying any listener.
                    CollectionUtils2.openUrl(TravelSearchResultGuideBookView.this.getContext(), jumpUri);
                }
            });

            this.moreContainer.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "afc312cfa66ce6d14f316aa69d04706a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "afc312cfa66ce6d14f316aa69d04706a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // With no listener registered, the tap does nothing; this view never opens the
                    // uri itself.
                    if (moreClickListener != null) {
                        moreClickListener.onMoreClick(jumpUri);
                    }
                }
            });
        }
    }

    /**
     * GuideBookView registers its listener here in createView.
     */
    public void setOnGuideBookMoreClickListener(final OnGuideBookMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * Exposed so GuideBookView can attach the bee click listener that reports project taps and uri
     * clicks.
     */
    public PoiDetailBeeHiveLayout getPoiDetailBeeHiveLayout() {
        return this.beeHiveLayout;
    }

    /**
     * Receives the stored jumpUri when the more row is tapped.
     */
    public interface OnGuideBookMoreClickListener {
        void onMoreClick(String scheme);

    }
}
