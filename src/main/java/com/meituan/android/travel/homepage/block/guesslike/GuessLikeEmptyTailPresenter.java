package com.meituan.android.travel.homepage.block.guesslike;

import android.content.Context;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Presenter of the empty tail that follows the guess-like list, paired with GuessLikeBlock. onEvent
 * ignores every event, so the presenter holds only the context.
 */
public final class GuessLikeEmptyTailPresenter extends BasePresenter<GuessLikeBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuessLikeEmptyTailPresenter(Context context, GuessLikeBlock guessLikeBlock) {
        super(context, guessLikeBlock);
        if (PatchProxy.isSupport(new Object[]{context, guessLikeBlock}, this, changeQuickRedirect, false, "8b54d4c92c4c9747eb5dcaf222ba186b", 6917529027641081856L, new Class[]{Context.class, GuessLikeBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, guessLikeBlock}, this, changeQuickRedirect, false, "8b54d4c92c4c9747eb5dcaf222ba186b", new Class[]{Context.class, GuessLikeBlock.class}, Void.TYPE);
        } else {
            // The context is kept only when the constructor body runs.
            this.context = context;
        }
    }

    @Override // com.meituan.android.ripperweaver.presenter.BasePresenter
    public final void onEvent(Object obj) {
    }
}
