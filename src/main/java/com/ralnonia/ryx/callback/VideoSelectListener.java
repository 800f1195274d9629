/*
 * Single-method callback that hands over a selected PolyvVideoVO.
 */
package com.ralnonia.ryx.callback;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

public interface VideoSelectListener {
    void onVideoSelected(PolyvVideoVO videoVO);
}
