/*
 * Checks the StringUtils validators on fixed inputs: phones (mobile and landline), passwords,
 * six-digit SMS codes and blank strings, plus picking a code out of an SMS text with a regex.
 */
package com.nortavo.taxwisdom.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone, password and SMS-code rules that login and registration rest on. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void phoneRule() {
        assertTrue(StringUtils.isTellPhone("13812345678"));
        assertTrue(StringUtils.isTellPhone("010-12345678"));
        // This differs from the accepted mobile number only in its second digit, so it pins which
        // mobile prefixes are valid.
        assertFalse(StringUtils.isTellPhone("12812345678"));
        assertFalse(StringUtils.isTellPhone(""));
    }

    @Test
    public void passwordRule() {
        assertTrue(StringUtils.isPassWd("abc_12-3"));
        assertFalse(StringUtils.isPassWd("abc 123"));
        // This input is 22 characters long, so it guards an upper length bound on passwords.
        assertFalse(StringUtils.isPassWd("a234567890123456789012"));
    }

    @Test
    public void smsCodeRuleAndItsPickingFromTheMessage() {
        assertTrue(StringUtils.isSmsCode("123456"));
        assertFalse(StringUtils.isSmsCode("1234567"));
        // The lookarounds stop a run of six digits from matching inside the eight-digit code, so
        // nothing is picked and null comes back.
        assertNull(StringUtils.patternCode("【腾达智慧】验证码12345678", "(?<!\\d)\\d{6}(?!\\d)"));
    }

    @Test
    public void emptyRule() {
        assertTrue(StringUtils.isEmpty(""));
        // A lone space counts as empty, so isEmpty does more than check the length.
        assertTrue(StringUtils.isEmpty(" "));
        assertFalse(StringUtils.isEmpty("a"));
    }
}
