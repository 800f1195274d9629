/*
 * Holds a server reply that fastjson maps from the JSON keys Message, Return and Status, with the
 * caller choosing the payload type. The isExpired and isSuccess checks classify a reply only by
 * comparing Status with fixed constants.
 */
package com.neo.duan.mvp.net.response;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse<T> {

  private static final String SUCCESS = "";
  private static final String EXPIRED = "EXPIRED";

  @JSONField(name = "Message")
  private String Message;
  @JSONField(name = "Return")
  private T Return;
  @JSONField(name = "Status")
  private String Status;

  public String getMessage() {
    return Message;
  }

  public T getReturn() {
    return Return;
  }

  public String getStatus() {
    return Status;
  }

  public boolean isExpired() {
    return EXPIRED.equals(Status);
  }

  /**
   * Calling equals on the constant means a missing Status (null) yields false instead of throwing.
   */
  public boolean isSuccess() {
    return SUCCESS.equals(Status);
  }

  public void setMessage(String message) {
    Message = message;
  }

  public void setReturn(T aReturn) {
    Return = aReturn;
  }

  public void setStatus(String status) {
    Status = status;
  }
}
