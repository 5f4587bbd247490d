/*
 * Stacks an optional header image and the views of its child BaseRipperViews in one vertical
 * LinearLayout, then shows or collapses the whole stack according to the children's models.
 * createView builds the container, adds the header when imageUrl is non-empty, and adds each
 * child's view, all hidden. onViewReady lets each child bind its view, reveals those with layout
 * id 0, and asks isCacheable whether the block is shown. Because isCacheable can be overridden, a
 * subclass can change the show rule without touching the layout code.
 */
package com.meituan.android.travel.homepage.block.listblock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ListBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the view each child's createView returned, at the same index as childViews; createView
     * replaces it with a fresh list each time.
     */
    private List<View> itemViews;
    /**
     * Null when imageUrl is empty, which onViewReady checks before showing it. Otherwise each
     * createView replaces it with a new ImageView.
     */
    private ImageView headerImage;
    private LinearLayout container;
    /**
     * Protected so that subclasses such as BestSellListBlock can read the children's models in
     * their own isCacheable. It may be null, and every method here checks for that.
     */
    protected List<BaseRipperView> childViews;
    private String imageUrl;

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe43456c96a78a681cf6d6996703477", 4611686018427387904L, new Class[0], ListBlockModel.class) ? (ListBlockModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfe43456c96a78a681cf6d6996703477", new Class[0], ListBlockModel.class) : new ListBlockModel();
    }

    public ListBlockView(Context context, List<BaseRipperView> childViews, String imageUrl) {
        super(context);
        // Under a redirect both fields stay null, so createView builds only an empty container and
        // isCacheable returns false.
        if (PatchProxy.isSupport(new Object[]{context, childViews, imageUrl}, this, changeQuickRedirect, false, "d107c00508318bd6ff5005872cab1fe8", 6917529027641081856L, new Class[]{Context.class, List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, childViews, imageUrl}, this, changeQuickRedirect, false, "d107c00508318bd6ff5005872cab1fe8", new Class[]{Context.class, List.class, String.class}, Void.TYPE);
        } else {
            this.childViews = childViews;
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, root}, this, changeQuickRedirect, false, "cde7bc7cd303a3ec9328370c8a6d2442", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, root}, this, changeQuickRedirect, false, "cde7bc7cd303a3ec9328370c8a6d2442", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Created only once per instance.
        if (this.container == null) {
            this.container = new LinearLayout(getContext2());
            this.container.setOrientation(LinearLayout.VERTICAL);
        } else {
            // Clearing keeps the same container object. Without this step a second createView
            // would append the header and child views again after the old ones.
            this.container.removeAllViews();
        }
        // The header exists only when a URL is given. It starts GONE and onViewReady shows it
        // only if the block is shown.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            this.headerImage = new ImageView(getContext2());
            this.headerImage.setVisibility(View.GONE);
            // header height follows the screen width at a fixed ratio
            this.headerImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (CollectionUtils2.getScreenWidth() / 13.4f)));
            // Picasso loads the image into the header asynchronously. On a 1080-pixel-wide screen
            // the height set above is (int)(1080 / 13.4f), which truncates 80.6 to 80 pixels.
            Picasso.with(getContext2()).load(this.imageUrl).into(this.headerImage);
            this.headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.container.addView(this.headerImage);
        }
        if (this.childViews != null) {
            this.itemViews = new ArrayList();
            for (int i = 0; i < this.childViews.size(); i++) {
                // Each child builds its view against the outer root, but the resulting view is
                // added to this container, not to root.
                View view = this.childViews.get(i).createView(savedInstanceState, root);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, CollectionUtils2.dp2px(22), 0, 0);
                view.setLayoutParams(layoutParams);
                // Children start hidden; onViewReady reveals only those whose getLayoutId() is 0.
                view.setVisibility(View.GONE);
                this.itemViews.add(view);
                this.container.addView(view);
            }
        }
        return this.container;
    }

    /**
     * Decides whether the whole block is shown. Every child is checked even after one reports
     * true, so a child model that is null or does not implement ListItemShowInterface throws
     * IllegalStateException wherever it sits. Example: models reporting false, true, false return
     * true; all false, or an empty or null child list, return false.
     */
    @Override
    public boolean isCacheable() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9436a570595559a373ca5b1430f16110", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9436a570595559a373ca5b1430f16110", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.childViews == null) {
            return false;
        }
        boolean itemCacheable = false;
        while (i < this.childViews.size()) {
            ValueHolder model = this.childViews.get(i).getModel();
            if (!(model instanceof ListItemShowInterface)) {
                throw new IllegalStateException("ViewModel of ListBlock must implement ListItemShowInterface");
            } else if (((ListItemShowInterface) model).isShowInList()) {
                itemCacheable = true;
                i++;
            } else {
                i++;
            }
        }
        return itemCacheable;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "98956599c07045885ff24f46623c5275", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, root}, this, changeQuickRedirect, false, "98956599c07045885ff24f46623c5275", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, root);
        // Relies on onViewCreated having run first, so that itemViews holds one view per child at
        // the same index.
        if (this.childViews != null) {
            for (int i = 0; i < this.childViews.size(); i++) {
                // Each child binds its own view from itemViews, with the container passed as the
                // root.
                this.childViews.get(i).onViewReady(this.itemViews.get(i), savedInstanceState, this.container);
                // Children with a non-zero layout id are not made visible by this method.
                if (this.childViews.get(i).getLayoutId() == 0) {
                    this.itemViews.get(i).setVisibility(View.VISIBLE);
                }
            }
        }
        // isCacheable is a virtual call, so a subclass override such as BestSellListBlock's
        // decides visibility. A true result shows the header, if one exists, and lets the
        // container wrap its content.
        if (isCacheable()) {
            if (this.headerImage != null) {
                this.headerImage.setVisibility(View.VISIBLE);
            }
            this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.container.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise the container collapses to zero height and GONE, so the block takes no space.
        this.container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        this.container.setVisibility(View.GONE);
    }
}
