/*
 * Hands out random items from a list given to setItems. It avoids returning the same index on two
 * pickNext calls in a row when there are at least two items; with one item it repeats, and with
 * none it returns null.
 */
package com.meituan.android.travel.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Random;

public final class RandomItemPicker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int count;
    private List<TextItem> items;
    /**
     * -1 means nothing has been picked yet; nextInt never returns it, so the first pick after
     * construction or setItems is unrestricted.
     */
    private int lastIndex;
    private Random random;

    public interface TextItem {
        String getText();
    }

    public RandomItemPicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.lastIndex = -1;
        this.random = new Random();
    }

    public final void setItems(List<TextItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.items = list;
        this.lastIndex = -1;
        // The size is cached here, so the list must not shrink before the next setItems call, or
        // get may go out of range.
        this.count = list != null ? list.size() : 0;
    }

    public final TextItem pickNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], TextItem.class)) {
            return (TextItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], TextItem.class);
        }
        if (this.count <= 0) {
            return null;
        }
        int nextInt = this.random.nextInt(this.count);
        // avoid returning the same item twice in a row
        if (nextInt == this.lastIndex) {
            // A repeat moves one step forward with wrap-around, for example count 3, lastIndex 2
            // and a draw of 2 give (2 + 1) % 3 = 0.
            nextInt = (nextInt + 1) % this.count;
        }
        this.lastIndex = nextInt;
        return this.items.get(nextInt);
    }
}
