/*
 * Holds one balance value, kept as a String rather than a number, extending BaseInfo.
 */
package com.ralnonia.ryx.entity;

import com.neo.duan.entity.base.BaseInfo;

public class BalanceInfo extends BaseInfo {
	String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

}
