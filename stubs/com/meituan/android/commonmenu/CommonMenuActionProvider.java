// Stand-in for the larger app's common "more" menu (another module, not rebuilt): the action
// provider of a page's "more" item. Its action view is the more button; a tap on it shows a
// popup of the entries the page added, and choosing one runs its action. The app's own standard
// entries come from the host, which is not rebuilt, so only the page's entries are shown.
package com.meituan.android.commonmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.meituan.android.commonmenu.module.MenuItemConfig;
import com.meituan.android.travel.R;

import java.util.ArrayList;
import java.util.List;

public class CommonMenuActionProvider extends ActionProvider implements View.OnClickListener {

    private final Context context;
    private final List<MenuItemConfig> items = new ArrayList<>();
    private String menuDescription;
    private String pageName;
    private Drawable moreIcon;
    private View actionView;

    public CommonMenuActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        actionView = LayoutInflater.from(context).inflate(R.layout.trip_travel__menu_action_more, null);
        View button = actionView.findViewById(R.id.commonmenu_more_btn);
        button.setOnClickListener(this);
        applyMoreIcon();
        return actionView;
    }

    public void setMenuDescription(String description) {
        menuDescription = description;
        if (actionView != null) {
            actionView.findViewById(R.id.commonmenu_more_btn).setContentDescription(description);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The more button of the menu described by description shows icon. */
    public void setMoreOption(String description, Drawable icon) {
        setMenuDescription(description);
        moreIcon = icon;
        applyMoreIcon();
    }

    public void addMenuItem(String description, MenuItemConfig config) {
        setMenuDescription(description);
        if (!items.contains(config)) {
            items.add(config);
        }
    }

    /** The entry config now shows icon, drawn on background when one is given. */
    public void updateMenuItemIcons(String description, MenuItemConfig config, Drawable icon, Drawable background) {
        setMenuDescription(description);
        config.icon = background == null ? icon : new LayerDrawable(new Drawable[]{background, icon});
    }

    public List<MenuItemConfig> getMenuItems() {
        return new ArrayList<>(items);
    }

    @Override
    public void onClick(View view) {
        if (view == null || items.isEmpty()) {
            return;
        }
        PopupMenu popup = new PopupMenu(context, view);
        for (int i = 0; i < items.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i, items.get(i).title);
        }
        popup.setOnMenuItemClickListener(item -> {
            MenuItemConfig config = items.get(item.getItemId());
            if (config.clickListener != null) {
                config.clickListener.onAction();
            }
            return true;
        });
        popup.show();
    }

    private void applyMoreIcon() {
        if (actionView != null && moreIcon != null) {
            ((ImageView) actionView.findViewById(R.id.commonmenu_more_btn)).setImageDrawable(moreIcon);
        }
    }
}
