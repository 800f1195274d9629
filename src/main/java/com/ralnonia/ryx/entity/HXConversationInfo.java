/*
 * Maps one chat conversation to the ORMLite table hx_conversation_info, holding its id, name,
 * head, chat type and user or group id. The public column-name constants are the same strings
 * passed to each DatabaseField, so code that builds queries can use them and stay in step with the
 * mapped column names.
 */
package com.ralnonia.ryx.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "hx_conversation_info")
public class HXConversationInfo {
	public static final String _ID = "_id";
	public static final String NAME = "_name";
	public static final String HEAD = "_head";
	public static final String CHAT_TYPE = "_chat_type";
	public static final String _USER_ID = "_user_id";
	public static final String _GROUP_ID = "_group_id";

	/**
	 * id = true makes _id the identifier column, so ORMLite looks rows up and updates them by this
	 * string.
	 */
	@DatabaseField(id = true, columnName = _ID)
	private String id;

	@DatabaseField(columnName = NAME)
	private String name;

	@DatabaseField(columnName = HEAD)
	private String head;

	@DatabaseField(columnName = CHAT_TYPE)
	private int chatType;
	
	@DatabaseField(columnName = _USER_ID)
	private String userId;
	
	@DatabaseField(columnName = _GROUP_ID)
	private String groupId;

	public int getChatType() {
		return chatType;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getHead() {
		return head;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUserId() {
		return userId;
	}

	public void setChatType(int chatType) {
		this.chatType = chatType;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
