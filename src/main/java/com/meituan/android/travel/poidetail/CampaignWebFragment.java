/*
 * Hosts a KNB web page inside a wrapper layout that adds its own title, progress bar, and close
 * and back buttons. newInstance packs the title and url into the arguments. onCreate reads the
 * title back, hides the web container's own title bar and registers a progress listener built from
 * this fragment. onCreateView nests the inherited web content inside the wrapper. onViewCreated
 * wires the buttons to the optional callback and caches the progress bar that updateProgress
 * drives. title is unset before onCreate, and progressBar is null before onViewCreated.
 */
package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.WeakDealStateListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebFragment;

public class CampaignWebFragment extends KNBWebFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never assigned in this class and may stay null. In that case the close and back taps do
     * nothing.
     */
    public WeakDealStateListener callback;

    /**
     * The keys "title" and "url" form the contract with onCreate and the inherited web fragment,
     * although only "title" is read back here. Either value may be null and is stored as given.
     */
    public static CampaignWebFragment newInstance(String title, String url) {
        if (PatchProxy.isSupport(new Object[]{title, url}, null, changeQuickRedirect, true, "26acb4eef6a236e4e133e6c95f60dffe", 4611686018427387904L, new Class[]{String.class, String.class}, CampaignWebFragment.class)) {
            return (CampaignWebFragment) PatchProxy.accessDispatch(new Object[]{title, url}, null, changeQuickRedirect, true, "26acb4eef6a236e4e133e6c95f60dffe", new Class[]{String.class, String.class}, CampaignWebFragment.class);
        } else {
            CampaignWebFragment fragment = new CampaignWebFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Copied from the arguments in onCreate. It stays null when the "title" key is absent.
     */
    private String title;

    /**
     * Static, so code outside the instance can push page progress. A value of 100 or more hides
     * the bar; anything lower shows it and sets that value. For example, 40 shows the bar at 40,
     * and a later 100 hides it. Calls made before onViewCreated find progressBar null and are
     * dropped.
     */
    public static void updateProgress(CampaignWebFragment fragment, int progress) {
        if (PatchProxy.isSupport(new Object[]{fragment, progress}, null, changeQuickRedirect, true, "266820c278d1824292329090bbd617f1", 4611686018427387904L, new Class[]{CampaignWebFragment.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, progress}, null, changeQuickRedirect, true, "266820c278d1824292329090bbd617f1", new Class[]{CampaignWebFragment.class, int.class}, Void.TYPE);
            return;
        }
        if (fragment.progressBar == null) {
            return;
        }
        if (progress >= 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.progressBar.setProgress(progress);
        }
    }

    /**
     * Static accessor used by the button listeners. It returns the current callback, which may be
     * null, so callers check it before use.
     */
    public static WeakDealStateListener getCallback(CampaignWebFragment fragment) {
        return fragment.callback;
    }

    /**
     * Looked up in onViewCreated and null until then, which is why updateProgress guards it.
     */
    private ProgressBar progressBar;

    /**
     * A public no-argument constructor lets the framework recreate the fragment. State travels in
     * the arguments instead.
     */
    public CampaignWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2c3414bb76203e38d68174ce284a1d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2c3414bb76203e38d68174ce284a1d9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4978761be41d712abbc3042a48603d82", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4978761be41d712abbc3042a48603d82", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4167fbc1e1b7e923700efa2ee3be20dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4167fbc1e1b7e923700efa2ee3be20dd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Requires the arguments to have been set, as newInstance does, because getArguments would
        // otherwise return null.
        Bundle args = getArguments();
        if (args.containsKey("title")) {
            title = args.getString("title");
        }
        // The web container's title bar is hidden because the wrapper supplies its own title view,
        // filled in onViewCreated.
        knbWebCompat.getWebSettings().invisibleTitleBar();
        knbWebCompat.setOnProgressChangeListener(CampaignWebProgressListener.create(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b91cde41996417cbffd6146d3cd490c2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b91cde41996417cbffd6146d3cd490c2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflated with attachToRoot false because the returned root is attached by the
            // fragment machinery.
            View root = inflater.inflate(R.layout.trip_travel__fragment_campaign_web, container, false);
            // The inherited view holds the web content. It is added to the realContent container
            // so it sits inside the wrapper next to the title, buttons and progress bar.
            View content = super.onCreateView(inflater, container, savedInstanceState);
            ViewGroup realContent = (ViewGroup) root.findViewById(R.id.realContent);
            realContent.addView(content);
            return root;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ec1cd5cda15c6a1a62640288af701a78", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ec1cd5cda15c6a1a62640288af701a78", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Close only reports onHide to the callback. No fragment removal happens here.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "726ff624a876be2761e56e1bc20812a3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "726ff624a876be2761e56e1bc20812a3", new Class[]{View.class}, Void.TYPE);
                } else if (getCallback(CampaignWebFragment.this) != null) {
                    getCallback(CampaignWebFragment.this).onHide();
                }
            }
        });
        // Back reports onShow rather than moving through web history. With a null callback the tap
        // is ignored.
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e89e70b5a764cf24008ce5af2a363a6c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e89e70b5a764cf24008ce5af2a363a6c", new Class[]{View.class}, Void.TYPE);
                } else if (getCallback(CampaignWebFragment.this) != null) {
                    getCallback(CampaignWebFragment.this).onShow();
                }
            }
        });
        // The local TextView shadows the field, so this.title is needed to reach the stored
        // string. A null title leaves the view showing empty text.
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(this.title);
        // Cached once the view exists so that updateProgress can show, hide and fill it.
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
    }
}
