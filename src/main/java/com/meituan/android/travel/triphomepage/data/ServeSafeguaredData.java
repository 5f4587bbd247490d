/*
 * Holds the image URL and jump URL for the homepage service-guarantee block, and tells the block
 * monitor whether that block can be shown. The raw imageUrl is passed through ImageUrlUtils only
 * when read through the getter, while isValid checks the stored field directly, so validity
 * depends on the raw value being non-empty. Each method first asks PatchProxy whether to dispatch
 * the call, and if so uses that result instead of its own body.
 */
package com.meituan.android.travel.triphomepage.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.data.TravelBaseData;
import com.meituan.android.travel.homepage.block.guarantee.GuaranteePresenter;
import com.meituan.android.travel.monitor.BlockValidator;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页 ->服务保障Data
 */
@Keep
public class ServeSafeguaredData extends TravelBaseData implements BlockValidator {
    /**
     * Shared by all instances and passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 图片url
    private String imageUrl;
    public String jumpUrl;

    public String getImageUrl() {
        // Callers get the URL after ImageUrlUtils.getImageUrl, never the stored field. When PatchProxy
        // supports the call, its result is returned instead.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea1f86460e0816c900b6c02ed9cbe11c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea1f86460e0816c900b6c02ed9cbe11c", new Class[0], String.class) : ImageUrlUtils.getImageUrl(this.imageUrl);
    }

    public ServeSafeguaredData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a00c5dca54334687633ab7fafdc7623f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a00c5dca54334687633ab7fafdc7623f", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.monitor.BlockValidator
    public boolean isValid(RipperBlock2 block) {
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "576815e3d22151a053f0f2a44867ea26", 4611686018427387904L, new Class[]{RipperBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "576815e3d22151a053f0f2a44867ea26", new Class[]{RipperBlock2.class}, Boolean.TYPE)).booleanValue();
        }
        // Valid only when the block is non-null, has a view layer, has a GuaranteePresenter as its
        // presenter, and has a non-null, non-empty imageUrl. For example, a GuaranteePresenter
        // block with imageUrl "" yields false. A null block stops the check before any getter is
        // called.
        if (block != null && block.getViewLayer() != null && (block.getPresenterLayer() instanceof GuaranteePresenter) && !TextUtils.isEmpty(this.imageUrl)) {
            valid = true;
        }
        return valid;
    }
}
