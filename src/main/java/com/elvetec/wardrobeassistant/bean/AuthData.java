package com.elvetec.wardrobeassistant.bean;

/**
 * Reply of member/auth: the upload token for the picture store.
 */
public class AuthData extends NetworkResponse<AuthData.DataBean> {

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
