/*
 * Holds a single int count, extending BaseInfo; it reads 0 until set.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class CountInfo extends BaseInfo {
	int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
