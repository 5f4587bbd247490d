package com.meituan.android.hplus.travelscenicintro;

import android.content.Context;

import com.meituan.widget.anchorlistview.AnchorListAdapter;

import java.util.List;

/**
 * Adapter of the intro list. Subclasses make the row views; taps on links and phone numbers go
 * to the presenter of the intro view.
 */
public abstract class IntroAdapter extends AnchorListAdapter {
    protected final IntroView introView;

    public IntroAdapter(Context context, IntroView introView) {
        super(context);
        this.introView = introView;
    }

    protected void onLinkClick(String uri) {
        IntroPresenter presenter = introView.getPresenter();
        if (presenter != null) {
            presenter.onLinkClick(uri);
        }
    }

    protected void onPhoneClick(List<String> phones) {
        IntroPresenter presenter = introView.getPresenter();
        if (presenter != null) {
            presenter.onPhoneClick(phones);
        }
    }
}
