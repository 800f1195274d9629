/*
 * Adds a message string to BalanceInfo, so it also carries the inherited balance value.
 */
package com.ralnonia.ryx.entity;

public class DeleteMessagesInfo extends BalanceInfo {
	private String Message;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

}
