package com.elvetec.wardrobeassistant.bean;

/**
 * Reply of register, login and the mobile/password changes: the member's id and mobile.
 */
public class RegisterData extends NetworkResponse<RegisterData.DataBean> {

    public static class DataBean {

        private String memberId;
        private String mobile;

        public String getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
