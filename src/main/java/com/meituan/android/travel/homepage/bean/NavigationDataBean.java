/*
 * Data model for navigation cells, each with text, an icon, a link URL and a normal and a selected
 * color, reached through plain getters and setters. isValid accepts the data only for a block
 * whose presenter is a NavigationPresenter, and only when the cell list holds entries, so any
 * other block refuses the same bean. The class and its cell type carry @Keep, which keeps their
 * members from being removed or renamed by shrinking.
 */
package com.meituan.android.travel.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.homepage.block.navigation.NavigationPresenter;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class NavigationDataBean implements Validator {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, unlike the fields of the other beans here; it changes only through
     * setNavigationCellList, which stores the list exactly as passed.
     */
    private List<NavigationCellListBean> navigationCellList;

    public NavigationDataBean() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1f55df0b163557bfe8b5ac7063cd372", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1f55df0b163557bfe8b5ac7063cd372", new Class[0], Void.TYPE);
        }
    }

    public List<NavigationCellListBean> getNavigationCellList() {

        return navigationCellList;
    }

    public void setNavigationCellList(List<NavigationCellListBean> navigationCellList) {

        this.navigationCellList = navigationCellList;
    }

    /**
     * One navigation entry; color and selectedColor are raw strings, not parsed or checked here.
     */
    @Keep
    public static class NavigationCellListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String color;
        private String icon;
        private String selectedColor;
        private String text;
        private String url;


        public NavigationCellListBean() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "868fec5c8cf303bbd3976801d46c30c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "868fec5c8cf303bbd3976801d46c30c7", new Class[0], Void.TYPE);
            }
        }

        public String getColor() {

            return color;
        }

        public void setColor(String color) {

            this.color = color;
        }

        public String getIcon() {

            return icon;
        }

        public void setIcon(String icon) {

            this.icon = icon;
        }

        public String getSelectedColor() {

            return selectedColor;
        }

        public void setSelectedColor(String selectedColor) {

            this.selectedColor = selectedColor;
        }

        public String getText() {

            return text;
        }

        public void setText(String text) {

            this.text = text;
        }

        public String getUrl() {

            return url;
        }

        public void setUrl(String url) {

            this.url = url;
        }

    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "1df7a0fe60b884c2977b90962562e409", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "1df7a0fe60b884c2977b90962562e409", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (block.getPresenterLayer() instanceof NavigationPresenter) {
            // For example, a NavigationPresenter block with three cells is valid and one with an
            // empty list is not; any other presenter gives false without the list being looked at.
            if (CollectionUtils2.isEmpty(navigationCellList)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }
}
