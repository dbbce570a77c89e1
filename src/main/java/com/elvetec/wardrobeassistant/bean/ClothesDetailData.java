package com.elvetec.wardrobeassistant.bean;

/**
 * Reply of clothes/detail: one clothes item, with the fields of a clothes/list row.
 */
public class ClothesDetailData extends NetworkResponse<ClothesListData.DataBean.RowsBean> {
}
