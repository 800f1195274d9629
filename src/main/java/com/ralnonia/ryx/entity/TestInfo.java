package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

/**
 * Reply of testApi (TestRequest). No field of it is read anywhere.
 */
public class TestInfo extends BaseInfo {
}
