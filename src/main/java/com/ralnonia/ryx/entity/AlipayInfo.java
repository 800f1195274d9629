/*
 * Holds a single body string, extending BaseInfo, with a getter and setter.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class AlipayInfo extends BaseInfo {
	String body;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

}
