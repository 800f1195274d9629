/*
 * Holds three separate counts, online, video and offline, extending BaseInfo; any count never set
 * reads as 0.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class CollectCountInfo extends BaseInfo {
	int onlineCount;
	int videoCount;
	int offlineCount;

	public int getOfflineCount() {
		return offlineCount;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setOfflineCount(int offlineCount) {
		this.offlineCount = offlineCount;
	}

	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

}
