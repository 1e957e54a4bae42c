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
        assertEquals("处理成功", paid.getMemo());
        assertEquals("out_trade_no=\"7\"&success=\"true\"", paid.getResult());

        PayResult cancelled = new PayResult("resultStatus={6001};memo={用户中途取消};result={}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("", cancelled.getResult());
    }

    @Test
    public void missingPartsStayNull() {
        PayResult partial = new PayResult("resultStatus={4000}");
        assertEquals("4000", partial.getResultStatus());
        assertNull(partial.getMemo());
        assertNull(new PayResult("").getResultStatus());
    }
}
