package com.meituan.android.travel.poidetail.block.shelf.action;

import com.meituan.android.ripperweaver.action.Action;

/**
 * Hides (true) or shows again the page's bottom bar while the shelf needs the room.
 */
public class ShelfVisibilityAction extends Action<Boolean> {
    public Boolean hidden;

    public ShelfVisibilityAction(Boolean hidden) {
        this.hidden = hidden;
    }
}
