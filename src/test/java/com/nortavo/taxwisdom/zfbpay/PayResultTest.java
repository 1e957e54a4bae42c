/*
 * Feeds Alipay-style result strings to PayResult. It checks that each key's value is the text
 * between its braces, that a missing closing brace runs to the end, and that absent keys give
 * null.
 */
package com.nortavo.taxwisdom.zfbpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading Alipay's answer, on which the paid/unpaid result of buying rests. */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    @Test
    public void readsEachPartBetweenItsBraces() {
        PayResult paid = new PayResult("resultStatus={9000};memo={处理成功};result={out_trade_no=\"7\"&success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        // The result value keeps its inner quotes and its & separator exactly as written.
        assertEquals("out_trade_no=\"7\"&success=\"true\"", paid.getResult());

        // without the closing brace the value runs to the end
        PayResult unclosed = new PayResult("resultStatus={4000");
        assertEquals("4000", unclosed.getResultStatus());
    }

    @Test
    public void missingPartsStayNull() {
        PayResult partial = new PayResult("resultStatus={4000}");
        assertEquals("4000", partial.getResultStatus());
        assertNull(partial.getResult());
        // An empty answer yields null rather than an exception.
        assertNull(new PayResult("").getResultStatus());
    }
}
