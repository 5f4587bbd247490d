/*
 * Renders the package detail header: a ViewPager of images with a caption and a page counter, a
 * title, and two close buttons. createModel() gives the view a HeaderViewModel around an empty
 * HeaderInfo2, which HeaderPresenter then fills. createView() inflates the layout and wires the
 * close buttons, and onViewCreated() reads the model once to build one ImageView page per item.
 * The inner ImagePagerAdapter serves those prebuilt pages, and PageChangeListener updates the
 * caption and counter on each page change through the static accessors. Either close button
 * finishes the host Activity.
 */
package com.meituan.android.travel.hoteltrip.packagedetail.block.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel.HeaderInfo2;
import com.meituan.android.travel.hoteltrip.packagedetail.block.header.viewmodel.HeaderViewModel;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HeaderView2 extends BaseRipperView implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    private TextView picDescription;
    private TextView picCount;
    private TextView titleView;
    /**
     * closeButton is shown when there are items; closeInTitleButton may be shown when there are
     * none.
     */
    private ImageView closeButton;
    private ImageView closeInTitleButton;

    @Override
    public final ValueHolder createModel() {
        // Starts with an empty HeaderInfo2. HeaderPresenter later writes title, count and items
        // into this same object, and onViewCreated() reads it once to build the header.
        HeaderViewModel result;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70f988742ad94196914d5be811c2c15c", 4611686018427387904L, new Class[0], HeaderViewModel.class)) {
            final HeaderInfo2 info = new HeaderInfo2();
            result = new HeaderViewModel(info);
        } else {
            result = (HeaderViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70f988742ad94196914d5be811c2c15c", new Class[0], HeaderViewModel.class);
        }
        return result;
    }

    public HeaderView2(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aa58a4d16e4506395f4d1dd41e585560", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aa58a4d16e4506395f4d1dd41e585560", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(final Bundle savedInstanceState, final ViewGroup container) {
        final View result;
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "2e99cf450927557772af55843ed4bd0a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            result = (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "2e99cf450927557772af55843ed4bd0a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // The inflated root is kept in container. onViewCreated() later reads resources
            // through it.
            this.container = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__hotelx_block_header, null);
            this.viewPager = (ViewPager) this.container.findViewById(R.id.head_viewpager);
            this.picDescription = (TextView) this.container.findViewById(R.id.pic_description);
            this.picCount = (TextView) this.container.findViewById(R.id.pic_count);
            this.titleView = (TextView) this.container.findViewById(R.id.title);
            this.closeButton = (ImageView) this.container.findViewById(R.id.close);
            this.closeInTitleButton = (ImageView) this.container.findViewById(R.id.close_in_title);
            // Both close buttons share one listener, so either one ends the screen the same way.
            // Each also gets a tracking tag below, unless the redirect hook takes over that block.
            closeButton.setOnClickListener(this);
            closeInTitleButton.setOnClickListener(this);
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8befea347479b8d34107bde7acd48346", 4611686018427387904L, new Class[0], Void.TYPE)) {
                IcebergTracker.bindTag(closeButton, "hotelX_package_detail_header_close");
                IcebergTracker.bindTag(closeInTitleButton, "hotelX_package_detail_header_close_in_title");
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8befea347479b8d34107bde7acd48346", new Class[0], Void.TYPE);
            }
            result = this.container;
        }
        return result;
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c9bb265b8e12c3895591d0b7c1c9e4ba", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c9bb265b8e12c3895591d0b7c1c9e4ba", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The host is finished only when the context is an Activity; with any other context the
        // tap does nothing.
        if (getContext2() != null && getContext2() instanceof Activity) {
            ((Activity) getContext2()).finish();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "00c8652b64659c9d01240064eb6de95b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "00c8652b64659c9d01240064eb6de95b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Without a context no images can be loaded, so nothing in the header is populated.
        if (getContext2() == null) {
            return;
        }
        final ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
        final ArrayList<String> picNames = new ArrayList<String>();
        final HeaderInfo2 headerInfo = ((HeaderViewModel)getModel()).getValue();
        titleView.setText(headerInfo.title);
        final List<HeaderInfo2.HeaderItem> headerItems = headerInfo.items;
        // With at least one item, the pager and the large close button are shown and the title has
        // no padding. With none, the title gets 30dp of right padding, and the in-title close
        // button is made visible only when the title text is non-empty.
        if (headerItems.size() > 0) {
            titleView.setPadding(0, 0, 0, 0);
            viewPager.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            closeInTitleButton.setVisibility(View.GONE);
        } else {
            titleView.setPadding(0, 0, BaseConfig.dp2px(30), 0);
            closeButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(titleView.getText())) {
                closeInTitleButton.setVisibility(View.VISIBLE);
            }
        }
        ViewGroup.LayoutParams params;
        ImageView imageView;
        // One page is built per item, in model order. Each ImageView fills the pager and is
        // center-cropped. Its URL is built from the item's tip with the screen width, the header
        // image height from resources, and quality 50. The same default drawable is used while
        // loading and on error. picNames is kept parallel to imageViews, so index i holds both the
        // image and the caption for page i.
        for (final HeaderInfo2.HeaderItem headerItem : headerItems) {
            imageView = new ImageView(getContext2());
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Picasso picasso = Picasso.with(getContext2());
            final ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(headerItem.tip);
            urlBuilder.width = BaseConfig.width;
            urlBuilder.height = getContext2().getResources().getDimensionPixelSize(R.dimen.trip_travel__hoteltrip_package_detail_header_img_height);
            urlBuilder.quality = 50;
            picasso.load(urlBuilder.buildUrl())
                    .placeholder(R.drawable.trip_travel__poi_detail_topimg_default)
                    .error(R.drawable.trip_travel__poi_detail_topimg_default)
                    .into(imageView);
            imageViews.add(imageView);
            picNames.add(headerItem.name);
        }
        // The adapter is set even when the lists are empty, which gives a pager with no pages. The
        // first page's caption and counter are written directly below instead of being left to the
        // listener.
        viewPager.setAdapter(new ImagePagerAdapter(imageViews, picNames));
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setCurrentItem(0);
        // The counter gets the 1-based page number and the model's count, so three items with
        // count 5 fill the format with 1 and 5. With no items, the caption and counter keep their
        // layout visibility. Resources here are read through the container argument.
        if (picNames.size() > 0) {
            picDescription.setVisibility(View.VISIBLE);
            picCount.setVisibility(View.VISIBLE);
            picDescription.setText(picNames.get(0));
            picCount.setText(container.getResources().getString(R.string.trip_travel__format_front_post_num, 1, headerInfo.count));
        }
    }

    /**
     * Static accessors that PageChangeListener uses to reach the pager, caption and counter of a
     * given header.
     */
    public static ViewPager getViewPager(HeaderView2 headerView) {
        return headerView.viewPager;
    }

    public static TextView getPicDescription(HeaderView2 headerView) {
        return headerView.picDescription;
    }

    public static TextView getPicCount(HeaderView2 headerView) {
        return headerView.picCount;
    }

    /**
     * Pages are the ImageViews built in onViewCreated(), not created on demand. Each view is its
     * own page key, so isViewFromObject() compares identity.
     */
    public final class ImagePagerAdapter extends PagerAdapter {


        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Pages and captions by position. Both lists need the same length, since getCount() uses
         * imageViews while getPageTitle() indexes titles.
         */
        public List<ImageView> imageViews;
        public List<String> titles;

        public ImagePagerAdapter(final List<ImageView> imageViews, final List<String> titles) {

            if (PatchProxy.isSupport(new Object[]{HeaderView2.this, imageViews, titles}, this, changeQuickRedirect, false, "dbdfbb26cdd4eeb40a49b4bd90b8e261", 6917529027641081856L, new Class[]{HeaderView2.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HeaderView2.this, imageViews, titles}, this, changeQuickRedirect, false, "dbdfbb26cdd4eeb40a49b4bd90b8e261", new Class[]{HeaderView2.class, List.class, List.class}, Void.TYPE);
            } else {
                this.imageViews= imageViews;
                this.titles = titles;
            }
        }

        @Override
        public final boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public final int getCount() {
            return (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0697e500947f70d1c79bbb51553310e4", 4611686018427387904L, new Class[0], Integer.TYPE)) ? imageViews.size() : (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0697e500947f70d1c79bbb51553310e4", new Class[0], Integer.TYPE);
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {
            if (PatchProxy.isSupport(new Object[]{container, position}, this, changeQuickRedirect, false, "f1c3d2077b400065bef06ec9a5de1098", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{container, position}, this, changeQuickRedirect, false, "f1c3d2077b400065bef06ec9a5de1098", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            }
            ((ViewPager) container).addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            if (PatchProxy.isSupport(new Object[]{container, position, object}, this, changeQuickRedirect, false, "c33c949429d499c23122ccc68631ba53", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, position, object}, this, changeQuickRedirect, false, "c33c949429d499c23122ccc68631ba53", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            ((ViewPager) container).removeView(imageViews.get(position));
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            // Caption for the page, read by PageChangeListener when a page is selected.
            return (!PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "0669e5b10e3435ec194dc9543b823a80", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) ? titles.get(position) : (CharSequence) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "0669e5b10e3435ec194dc9543b823a80", new Class[]{Integer.TYPE}, CharSequence.class);
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public PageChangeListener() {
            if (PatchProxy.isSupport(new Object[]{HeaderView2.this}, this, changeQuickRedirect, false, "3d891daa39776a87379e9b64efcb8b60", 6917529027641081856L, new Class[]{HeaderView2.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{HeaderView2.this}, this, changeQuickRedirect, false, "3d891daa39776a87379e9b64efcb8b60", new Class[]{HeaderView2.class}, Void.TYPE);
            }
        }

        /**
         * Scroll progress and scroll state are not used; only page selection updates the header.
         */
        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "e4f4a535bbe7cad1601f00f7308da411", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "e4f4a535bbe7cad1601f00f7308da411", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // On selecting page p, the caption becomes titles[p] through the adapter, and the
                // counter gets p + 1 and the model's count, so index 2 with count 5 fills the
                // format with 3 and 5. The count is read from the model at this moment, not reused
                // from onViewCreated().
                getPicDescription(HeaderView2.this).setText(getViewPager(HeaderView2.this).getAdapter().getPageTitle(position));
                getPicCount(HeaderView2.this).setText(getContext2().getResources().getString(R.string.trip_travel__format_front_post_num, position + 1, ((HeaderViewModel)getModel()).getValue().count));
            }
        }
    }

}
