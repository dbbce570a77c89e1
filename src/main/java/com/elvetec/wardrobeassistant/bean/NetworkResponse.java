package com.elvetec.wardrobeassistant.bean;

/**
 * Response envelope {success, status, data}; the other response beans extend it with their data type.
 */
public class NetworkResponse<T> {

    private boolean success;
    /**
     * Result code such as "SUCCESS" or "CODE_ERROR", shown through StringUtils.getStatus.
     */
    private String status;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
