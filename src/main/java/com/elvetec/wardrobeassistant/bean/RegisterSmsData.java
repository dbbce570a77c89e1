package com.elvetec.wardrobeassistant.bean;

/**
 * Reply of an SMS code request: the seconds to wait before asking again.
 */
public class RegisterSmsData extends NetworkResponse<RegisterSmsData.DataBean> {

    public static class DataBean {

        private int timer;

        public int getTimer() {
            return timer;
        }
    }
}
