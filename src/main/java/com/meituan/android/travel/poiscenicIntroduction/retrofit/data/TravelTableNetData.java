/*
 * Carries the data for a table section: a header, rows of cells, column values, a row count, a
 * postscript with its title, and colored additional notes. getTips turns the notes into one styled
 * CharSequence through TravelCompatUtils.buildColoredText. Each TableNetItemData turns itself into
 * a TravelTableView.CellData via buildTableData. Every method with a body first checks PatchProxy
 * for a registered patch.
 */
package com.meituan.android.travel.poiscenicIntroduction.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelTableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelTableNetData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<ColorTextUnit> additionalNotes;
    public String postscriptTitle;
    public String postscript;
    public int rowCount;
    public List<List<TableNetItemData>> tableRows;
    public List<Float> columns;

    public TravelTableNetData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c35710511671f6727e823d9a79dcea8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c35710511671f6727e823d9a79dcea8", new Class[0], Void.TYPE);
        }
    }

    public CharSequence getTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5c38f7c274663483e995ada0c2504c", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5c38f7c274663483e995ada0c2504c", new Class[0], CharSequence.class);
        }
        // The notes list is passed as is, so how null or empty notes come out is decided by
        // buildColoredText.
        return TravelCompatUtils.buildColoredText(this.additionalNotes);
    }

    @Keep
    public static class TableNetItemData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public int columnSpan;
        public String bgColor;
        public int rowSpan;
        public boolean isCenter;

        /**
         * With no patch, every cell starts spanning one row and one column and aligned left, so a
         * cell whose spans and isCenter are never set renders as a single left-aligned cell; a
         * patched call returns early and the defaults are not applied here.
         */
        public TableNetItemData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5464b3a3fea549cfaf07ac4c4e8fb533", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5464b3a3fea549cfaf07ac4c4e8fb533", new Class[0], Void.TYPE);
                return;
            }
            this.columnSpan = 1;
            this.rowSpan = 1;
            this.isCenter = false;
        }

        /**
         * Copies the spans and content into a new CellData. A null or empty bgColor leaves the
         * CellData's own bgColor untouched; otherwise parseColor is called with 0 as its second
         * argument. Gravity is 17 (Gravity.CENTER) when isCenter is set and 3 (Gravity.LEFT)
         * otherwise. Example: rowSpan 2, columnSpan 1, bgColor "" and isCenter true give
         * CellData(2, 1, content) with gravity 17 and no color set.
         */
        public TravelTableView.CellData buildTableData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78b8b808843215da02c4bc63e4a19368", 4611686018427387904L, new Class[0], TravelTableView.CellData.class)) {
                return (TravelTableView.CellData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78b8b808843215da02c4bc63e4a19368", new Class[0], TravelTableView.CellData.class);
            }
            TravelTableView.CellData cellData = new TravelTableView.CellData(this.rowSpan, this.columnSpan, this.content);
            if (!TextUtils.isEmpty(this.bgColor)) {
                cellData.bgColor = TravelCompatUtils.parseColor(this.bgColor, 0);
            }
            cellData.gravity = this.isCenter ? 17 : 3;
            return cellData;
        }
    }
}
