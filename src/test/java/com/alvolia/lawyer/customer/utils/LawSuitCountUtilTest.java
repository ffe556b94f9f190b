/*
 * Checks LawSuitCountUtil.countFee, which returns a list whose first entry is the fee and whose
 * second is the fee to be paid. The fee helper asserts those two entry names and joins their
 * prices with a bar, so each case compares a single string of the form base|extra.
 */
package com.alvolia.lawyer.customer.utils;

import com.alvolia.lawyer.customer.model.CountResultModel;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The court-fee bands of 诉讼费计算 (job J17). */
public class LawSuitCountUtilTest {

    private String fee(int type, boolean involve, double money) {
        List<CountResultModel> result = new LawSuitCountUtil().countFee(type, involve, money);
        assertEquals("费用", result.get(0).getName());
        assertEquals("需缴纳费用", result.get(1).getName());
        return result.get(0).getPrice() + "|" + result.get(1).getPrice();
    }

    /**
     * Worked total for 1,000,000: 2.5% of the first 90,000 above 10,000 is 2,250, plus 2,000, plus
     * 4,500, plus 5,000, giving 13,750.
     */
    @Test
    public void propertyCaseAddsEachBandUpToTheAmount() {
        // 1万-10万 2.5%, 10万-20万 2%, 20万-50万 1.5%, 50万-100万 1%
        assertEquals("50元|13750元", fee(LawSuitCountUtil.CAI_CHAN, true, 1000000));
        // For 100,000 only the first band applies, 90,000 × 2.5% = 2,250; at 10,000 nothing extra
        // is owed.
        assertEquals("50元|2250元", fee(LawSuitCountUtil.CAI_CHAN, true, 100000));
        assertEquals("50元|无额外缴纳费用", fee(LawSuitCountUtil.CAI_CHAN, true, 10000));
        // 1000万-2000万 0.6% over the whole band, 2000万 up 0.5%
        assertEquals("50元|216750元", fee(LawSuitCountUtil.CAI_CHAN, true, 35000000));
    }

    @Test
    public void bankruptcyIsHalfThePropertyFee() {
        // 25 and 6,875 are half of the property case's 50 and 13,750 for the same amount.
        assertEquals("25元|6875元", fee(LawSuitCountUtil.PO_CHAN, true, 1000000));
        assertEquals("25元|83375元", fee(LawSuitCountUtil.PO_CHAN, true, 25000000));
    }

    @Test
    public void infringementTakesOnePercentOf50To100ThousandThenHalfAPercent() {
        // 260,000: 1% of the 50,000 between 50k and 100k is 500, and 0.5% of the 160,000 above
        // 100k is 800, giving 1,300.
        assertEquals("100~500元|1300元", fee(LawSuitCountUtil.QING_HAI, true, 260000));
    }

    @Test
    public void divorceChargesHalfAPercentAbove200Thousand() {
        // 0.5% of the 100,000 above 200,000 is 500; with involve false the same amount owes
        // nothing extra.
        assertEquals("50~300元|500元", fee(LawSuitCountUtil.LI_HUN, true, 300000));
        assertEquals("50~300元|无额外缴纳费用", fee(LawSuitCountUtil.LI_HUN, false, 300000));
    }

    @Test
    public void flatFeeCasesHaveNoExtraFee() {
        assertEquals("10元|无额外缴纳费用", fee(LawSuitCountUtil.LAO_DONG, true, 5000000));
    }
}
