/*
 * Toggles the current deal's favourite status off the main thread and then updates the menu's
 * favourite button to match. doInBackground reads the menu's favorite flag and either removes or
 * adds the deal id under "deal_type" through its FavoriteController. onPostExecute then runs on
 * the UI thread: it restores the icon that onFavorClick hid, flips the flag on success and shows a
 * toast. All state lives on the shared GroupDealOptionsMenu and is read through its accessors.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.favorite.rx.config.FavoriteResult;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public class FavorTask extends android.os.AsyncTask<Void, Void, FavoriteResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final GroupDealOptionsMenu menu;

    public FavorTask(GroupDealOptionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public FavoriteResult doInBackground(Void... tmp) {
        if (PatchProxy.isSupport(new Object[]{tmp}, this, changeQuickRedirect, false, "13e07cad75e8cf25ce6b4d1ad5703b2a", 4611686018427387904L, new Class[]{Void[].class}, FavoriteResult.class)) {
            return (FavoriteResult) PatchProxy.accessDispatch(new Object[]{tmp}, this, changeQuickRedirect, false, "13e07cad75e8cf25ce6b4d1ad5703b2a", new Class[]{Void[].class}, FavoriteResult.class);
        }
        // Example: with favorite true the deal id is removed, passed as a one-element array; with
        // favorite false it is added.
        return menu.isFavorite() ?
                menu.getFavoriteConfig().removeFavorites("deal_type",
                        new long[]{menu.getDealDetailBean().getId()}) : menu.getFavoriteConfig().addFavorite(menu.getDealDetailBean().getId(), "deal_type");
    }

    @Override
    public void onPostExecute(FavoriteResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5b1ec81744f8c71546d44cbb13abcf17", 4611686018427387904L, new Class[]{FavoriteResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5b1ec81744f8c71546d44cbb13abcf17", new Class[]{FavoriteResult.class}, Void.TYPE);
            return;
        }
        super.onPostExecute(result);
        // With a null result or no context, nothing is updated.
        if (result != null && menu.getContext() != null) {
            MenuItemCompat.getActionView(menu.getFavorItem()).findViewById(R.id.favor_progress).setVisibility(View.GONE);
            MenuItemCompat.getActionView(menu.getFavorItem()).findViewById(R.id.favor_image).setVisibility(View.VISIBLE);
            if (!result.success) {
                String action = menu.isFavorite() ? menu.getContext().getText(R.string.trip_travel__favorite_delete_failure).toString() : menu.getContext().getText(R.string.trip_travel__favorite_add_failure).toString();
                // A non-empty server message takes priority over the local failure text.
                String msg = TextUtils.isEmpty(result.message) ? action : result.message;
                menu.setToast(Toast.makeText(menu.getContext(), msg, Toast.LENGTH_SHORT));
                menu.getToast().show();
            } else {
                // The label is read before the flip below: a deal that was a favourite logs the
                // off label, and one that was not logs the on label.
                AnalyseUtils.gaEvent(AnalyseUtils.getStrings(menu.getContext(), new int[]{R.string.ga_category_dealdetail,R.string.ga_action_favorite,menu.isFavorite() ? R.string.ga_label_off : R.string.ga_label_on}));
                // This branch only runs when success is true, so the XOR always inverts the flag:
                // true ^ true gives false, false ^ true gives true.
                menu.setFavorite(menu.isFavorite() ^ result.success);
                Toast toast = Toast.makeText(menu.getContext(), menu.isFavorite() ? R.string.collect_success : R.string.cancel_collect, Toast.LENGTH_SHORT);
                toast.show();
                menu.refreshFavorState(menu.isFavorite());
            }
        }
    }
}
