/*
 * Drives one intro view from its model. load shows the loading state through the view's callback,
 * then subscribes to the model's stream on the Android main thread; each section either shows the
 * empty state or sets the title, subtitle and rows and shows the content, and a failure shows the
 * error state. Every callback call is guarded, so a view without a callback still gets its rows.
 * Link and phone taps from the adapter end at the link listener, a phone tap becoming a "tel:"
 * link.
 */
package com.meituan.android.hplus.travelscenicintro;

import android.text.TextUtils;

import com.meituan.widget.anchorlistview.data.AnchorListEntry;
import com.meituan.widget.anchorlistview.data.AnchorListItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the intro content from the model into the view: loading, then the title, subtitle and
 * rows, or the empty or error state. Taps on links go to the link listener.
 */
public class IntroPresenter {
    protected final IntroView view;
    protected final IntroModel model;
    protected final LinkListener linkListener;

    public IntroPresenter(IntroView view, IntroModel model, LinkListener linkListener) {
        this.view = view;
        this.model = model;
        this.linkListener = linkListener;
    }

    public void load() {
        // Read once and captured by the subscriber, so every state of this load goes to the same
        // callback.
        final IntroCallback callback = view.getCallback();
        if (callback != null) {
            callback.showLoading();
        }
        // observeOn delivers onNext and onError on the main thread, where the view and callback
        // are touched; completion does nothing.
        model.getData().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DescSection>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.showError();
                }
            }

            @Override
            public void onNext(DescSection section) {
                // Only non-null entries with a non-null item become rows, so a section whose
                // entries all lack items counts as empty.
                List<AnchorListItem> items = new ArrayList<>();
                if (section != null && section.getDataList() != null) {
                    for (AnchorListEntry entry : section.getDataList()) {
                        if (entry != null && entry.item != null) {
                            items.add(entry.item);
                        }
                    }
                }
                // Returns before the title and subtitle are set, so an empty section never sets
                // them.
                if (items.isEmpty()) {
                    if (callback != null) {
                        callback.showEmpty();
                    }
                    return;
                }
                if (callback != null) {
                    // section is non-null here, since items can only be non-empty when section was
                    // non-null.
                    callback.setTitle(section.getTitle());
                    callback.setSubtitle(section.getSubTitle());
                }
                view.setData(items);
                if (callback != null) {
                    callback.showContent();
                }
            }
        });
    }

    public void onLinkClick(String uri) {
        // A null or empty uri is dropped, and nothing happens without a listener.
        if (linkListener != null && !TextUtils.isEmpty(uri)) {
            linkListener.onLinkClick(uri);
        }
    }

    /** Dials the first number; screens that offer a choice override this. */
    public void onPhoneClick(List<String> phones) {
        if (phones != null && !phones.isEmpty()) {
            // For ["12345", "678"] this opens "tel:12345"; a null or empty list does nothing.
            onLinkClick("tel:" + phones.get(0));
        }
    }
}
