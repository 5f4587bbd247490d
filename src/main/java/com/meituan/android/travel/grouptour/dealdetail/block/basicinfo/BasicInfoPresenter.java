/*
 * Connects the block's event stream to the view's model. Once the presenter is attached to a
 * block, each BasicInfoBean published there is stored in the view's BasicInfoModel with its
 * dataReady flag raised. BasicInfoView reads that flag and clears it when it renders.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.basicinfo;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.grouptour.dealdetail.bean.BasicInfoBean;

import rx.functions.Action1;

public final class BasicInfoPresenter extends BasePresenter<BasicInfoView> {

    public BasicInfoPresenter(Context context, BasicInfoView ripper) {
        super(context, ripper);
    }

    /**
     * Untyped events are ignored; beans arrive only through the typed subscription made in
     * setBlock.
     */
    @Override
    public final void onEvent(Object event) {
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        super.setBlock(block);
        // The flag is raised before setValue, so it is already true by the time the value is
        // stored. BasicInfoView.onViewReady renders only while it is true.
        subscribeType(BasicInfoBean.class, new Action1<BasicInfoBean>() {
            @Override
            public void call(BasicInfoBean basicInfoBean) {
                ((BasicInfoModel) getView().getModel()).dataReady = true;
                ((BasicInfoModel) getView().getModel()).setValue(basicInfoBean);
            }
        });
    }
}
