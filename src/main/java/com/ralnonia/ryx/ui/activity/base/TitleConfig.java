package com.ralnonia.ryx.ui.activity.base;

/**
 * 标题配置：Listeners.ViewCallback.attach 传递的对象。
 */
public class TitleConfig {
}
