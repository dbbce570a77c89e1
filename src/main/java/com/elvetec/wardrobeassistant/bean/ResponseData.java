package com.elvetec.wardrobeassistant.bean;

/**
 * Plain reply whose data is not typed, as for clothes/del.
 */
public class ResponseData extends NetworkResponse<Object> {
}
