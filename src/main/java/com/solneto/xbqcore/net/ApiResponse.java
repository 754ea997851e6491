package com.solneto.xbqcore.net;

/**
 * Answer of a request: code 0 is success, any other code carries the reason in message; data is
 * the answer's content, if any. The maker's API sends this same shape as JSON.
 */
public class ApiResponse<T> {

  public static final int CODE_SUCCESS = 0;
  public static final int CODE_ERROR = -1;

  private int code;
  private String message;
  private T data;

  public ApiResponse(int code, String message, T data) {
    this.code = code;
    this.message = message;
    this.data = data;
  }

  public static <T> ApiResponse<T> success(T data) {
    return new ApiResponse<>(CODE_SUCCESS, "ok", data);
  }

  /**
   * Errors made on the device use code -1 and never carry data.
   */
  public static <T> ApiResponse<T> error(String message) {
    return new ApiResponse<>(CODE_ERROR, message, null);
  }

  /**
   * A JSON answer without a code field leaves code at 0, so it reads as success.
   */
  public boolean success() {
    return code == CODE_SUCCESS;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
