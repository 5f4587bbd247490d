/*
 * Mutable holder for one counter on the group-tour order form: adult and child counts, limits,
 * step, selection flags, hint, and the price-stock entry it applies to. getMaxBuyCount derives a
 * purchase ceiling from an entry's stock total and rule upper limit. isLowStock compares that
 * ceiling with a fixed threshold.
 */
package com.meituan.android.travel.buy.grouptour.block.count;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourPriceStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountModel extends ValueHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int adultCount;
    public int childCount;
    public boolean enabled;
    public GroupTourOrderModelBean.HintBean hint;
    public String hintText;
    public String label;
    public int maxCount;
    public int minCount;
    public int priceIndex;
    public GroupTourPriceStockBean.PriceStocksBean priceStock;
    public int quantity;
    public boolean required;
    public int selectedCount;
    public boolean selected;
    public int stepCount;

    public CountModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f683e814207445f0f72e76d79354bacf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f683e814207445f0f72e76d79354bacf", new Class[0], Void.TYPE);
            return;
        }
        // quantity starts at 1 and enabled at true. If a patch handles the constructor, this code
        // is skipped and both keep the Java defaults of 0 and false.
        this.quantity = 1;
        this.enabled = true;
    }

    /**
     * A null entry is not low stock. An entry with neither stock nor rule has a ceiling of 0 and
     * so counts as low. For example, a ceiling of 9 is low and 10 is not.
     */
    public final boolean isLowStock(GroupTourPriceStockBean.PriceStocksBean priceStocksBean) {
        return (PatchProxy.isSupport(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "3ffc0e3ecbd97e2d6306a21d0f6a819f", 4611686018427387904L, new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "3ffc0e3ecbd97e2d6306a21d0f6a819f", new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Boolean.TYPE)).booleanValue() : priceStocksBean != null && getMaxBuyCount(priceStocksBean) <= 9;
    }

    /**
     * Takes the lower of the two limits when both exist, otherwise whichever one is present.
     * Returns 0 when the entry or both parts are missing. Example: stock total 20 with upper limit
     * 5 gives 5; stock total 3 alone gives 3.
     */
    public final int getMaxBuyCount(GroupTourPriceStockBean.PriceStocksBean priceStocksBean) {
        if (PatchProxy.isSupport(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "a28c98092cd3402c99b83d631adbd02a", 4611686018427387904L, new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{priceStocksBean}, this, changeQuickRedirect, false, "a28c98092cd3402c99b83d631adbd02a", new Class[]{GroupTourPriceStockBean.PriceStocksBean.class}, Integer.TYPE)).intValue();
        }
        if (priceStocksBean == null) {
            return 0;
        }
        if (priceStocksBean.getStock() != null && priceStocksBean.getRule() != null) {
            return Math.min(priceStocksBean.getStock().getTotal(), priceStocksBean.getRule().getUpperLimit());
        }
        if (priceStocksBean.getStock() != null) {
            return priceStocksBean.getStock().getTotal();
        }
        if (priceStocksBean.getRule() != null) {
            return priceStocksBean.getRule().getUpperLimit();
        }
        return 0;
    }

    /**
     * Returns 1 or 0 rather than a boolean. With i2 equal to 1, the result is 1 only when i is 2.
     * With i2 equal to 2, it is 1 for any i except 2. Any other i2 gives 0. So (2,1) and (1,2)
     * give 1, while (2,2) and (5,3) give 0.
     */
    public final int isCompatible(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "b6d024ba228738cc995acf680bd95e5b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "b6d024ba228738cc995acf680bd95e5b", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (i2 == 1) {
            return i == 2 ? 1 : 0;
        } else if (i2 != 2) {
            return 0;
        } else {
            return i != 2 ? 1 : 0;
        }
    }
}
