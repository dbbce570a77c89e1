package com.elvetec.wardrobeassistant.bean;

/**
 * Reply of clothes/submit; only success and status are read.
 */
public class SubmitClothesData extends NetworkResponse<Object> {
}
