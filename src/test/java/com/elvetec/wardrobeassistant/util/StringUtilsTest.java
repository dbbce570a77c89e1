/*
 * Pins two helpers. StringUtils.getStatus must map each listed server status to its Chinese
 * message, echo an unknown code such as TOKEN_EXPIRED unchanged, and give 操作失败 for null or empty.
 * StringUtils.isMobilePhone must accept eleven-digit numbers starting 13 or 19.
 */
package com.elvetec.wardrobeassistant.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void getStatusNamesEachServerCodeAndFallsBack() {
        String[][] messages = {{"SUCCESS", "成功"}, {"CODE_ERROR", "验证码错误"}, {"MOBILE_EXIST", "该手机号已注册"},
                {"MOBILE_NOT_EXIST", "该手机号未注册"}, {"PASSWORD_ERROR", "密码错误"}, {"MEMBER_NOT_EXIST", "用户不存在"},
                {"NOT_FOUND", "数据不存在"}, {"PARAM_ERROR", "参数错误"}};
        for (String[] m : messages) {
            assertEquals(m[1], StringUtils.getStatus(m[0]));
        }
        assertEquals("TOKEN_EXPIRED", StringUtils.getStatus("TOKEN_EXPIRED"));
        assertEquals("操作失败", StringUtils.getStatus(null));
        assertEquals("操作失败", StringUtils.getStatus(""));
    }

    @Test
    public void isMobilePhoneTakesElevenDigitsFrom13To19() {
        assertTrue(StringUtils.isMobilePhone("13900001001"));
        assertTrue(StringUtils.isMobilePhone("19900001001"));
        // Rejected inputs: a 12 prefix, then ten and twelve digits, then a letter in the last
        // place at the right length, then the empty string.
        assertFalse(StringUtils.isMobilePhone("12900001001"));
        assertFalse(StringUtils.isMobilePhone("1390000100"));
        assertFalse(StringUtils.isMobilePhone("139000010011"));
        assertFalse(StringUtils.isMobilePhone("1390000100a"));
        assertFalse(StringUtils.isMobilePhone(""));
    }
}
