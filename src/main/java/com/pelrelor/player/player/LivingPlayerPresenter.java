/*
 * Binds IPlayerBiz as the service type and LivingPlayerContract.View to BasePresenter, adding
 * nothing beyond passing the view to its constructor.
 */
package com.pelrelor.player.player;

import com.pelrelor.common.ui.lib.base.BasePresenter;

public class LivingPlayerPresenter extends BasePresenter<IPlayerBiz, LivingPlayerContract.View> implements LivingPlayerContract.Presenter {
    public LivingPlayerPresenter(LivingPlayerContract.View view) {
        super(view);
    }
}
