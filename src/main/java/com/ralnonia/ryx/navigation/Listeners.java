/*
 * Groups callback interfaces; ViewCallback lets an implementer receive a TitleConfig through
 * attach.
 */
package com.ralnonia.ryx.navigation;

import com.ralnonia.ryx.ui.activity.base.TitleConfig;

/**
 * 接口集合
 */

public interface Listeners {

    public interface ViewCallback {

        /**
         * 传递标题配置
         */
        void attach(TitleConfig titleConfig);
    }

}
