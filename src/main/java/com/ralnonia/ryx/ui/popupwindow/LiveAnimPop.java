package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.animation.Animation;

import com.ralnonia.ryx.ui.activity.base.AnimationFactory;
import com.ralnonia.ryx.ui.activity.base.BaseAnimPopup;

/**
 * The live page's popups (the pickers and the notices): they come in and go out with the
 * factory's show and dismiss animations.
 */
abstract class LiveAnimPop extends BaseAnimPopup {

    LiveAnimPop(Context context) {
        super(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationFactory.createShowAnimation();
    }

    @Override
    protected Animation getDismissAnimation() {
        return AnimationFactory.createDismissAnimation();
    }
}
