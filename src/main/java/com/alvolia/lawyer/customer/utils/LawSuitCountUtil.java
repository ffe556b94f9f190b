/*
 * Works out the court fees for a lawsuit from an integer case-type code, a flag saying whether a
 * money amount is involved, and that amount. A single if-else chain picks the case type and sets a
 * flat filing-fee string. For three of the types, when the flag is set, a banded fee is also
 * worked out. Each band charges its own rate on the part of the amount that falls inside it. The
 * method returns both results as CountResultModel entries and keeps no state between calls.
 */
package com.alvolia.lawyer.customer.utils;

import com.alvolia.lawyer.customer.model.CountResultModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, so concurrent calls to countFee share only the constants below.
 */
public class LawSuitCountUtil {
    /**
     * Case-type codes that callers pass as selectType; all eleven values from 1 to 11 are
     * distinct, and countFee compares them by equality, so a code outside this set matches no
     * branch.
     */
    public static final int LI_HUN = 1;
    public static final int QING_HAI = 2;
    public static final int FEI_CAI_CHAN = 3;
    public static final int LAO_DONG = 4;
    public static final int ZHI_SHI = 5;
    public static final int SHANG_BIAO = 6;
    public static final int XING_ZHENG = 7;
    public static final int GUAN_XIA = 8;
    public static final int CAI_CHAN = 9;
    public static final int QITA_XING_ZHENG = 10;
    public static final int PO_CHAN = 11;


    //按案件类型给出受理费用，并按涉案金额分段计算需缴纳的费用
    public List<CountResultModel> countFee(int selectType, boolean involve, double moneyInvolved) {
        // Stays at this initial value when selectType matches none of the codes.
        String shouliFeeStr = "";
        // Kept unchanged whenever no banded branch runs: involve is false, the type has no banded
        // scale, or the amount is at or below that scale's lowest threshold.
        String zhixingFeeStr = "无额外缴纳费用";
        List<CountResultModel> models = new ArrayList<>();
        // Declared double so that every threshold and band expression below is evaluated in double
        // arithmetic; for example 10 * unit * 2 / 100 multiplies first and gives 2000.0, so the 2
        // / 100 never truncates to 0 as it would with ints.
        double unit = 10000;

        if (selectType == LI_HUN) {//离婚
            shouliFeeStr = "50~300元";
            // Only amounts strictly above 20 × unit (200000) get a computed fee; 200000 itself
            // keeps the default text.
            if (involve && moneyInvolved > 20 * unit) {
                double temp = DoubleAdd.sub(moneyInvolved, 20 * unit);
                // The excess is charged at 5 per 1000, so a temp of 100000 yields 500.
                double finalValue = (temp * 5) / 1000;
                zhixingFeeStr = AllUtil.formatDouble(finalValue) + "元";
            }
        } else if (selectType == QING_HAI) {//侵害
            shouliFeeStr = "100~500元";
            if (involve) {
                // Two-band scale. Nothing is charged up to 5 × unit, the part from 50000 to 100000
                // is charged at 1 per 100, and an amount of exactly 50000 keeps the default.
                if (moneyInvolved > 5 * unit && moneyInvolved <= 10 * unit) {
                    double temp = DoubleAdd.sub(moneyInvolved, 5 * unit);
                    double finalValue = (temp * 1) / 100;
                    zhixingFeeStr = AllUtil.formatDouble(finalValue) + "元";
                } else if (moneyInvolved > 10 * unit) {
                    // The lower band is always full here, so it contributes 50000 × 1/100 = 500.
                    // The part above 100000 then adds 5 per 1000, so a temp of 50000 adds 250, for
                    // 750 in total.
                    double temp = DoubleAdd.sub(10 * unit, 5 * unit);
                    double finalValue1 = (temp * 1) / 100;
                    temp = DoubleAdd.sub(moneyInvolved, 10 * unit);
                    double finalValue2 = (temp * 5) / 1000;
                    double finalValue = DoubleAdd.add(finalValue1, finalValue2);
                    zhixingFeeStr = AllUtil.formatDouble(finalValue) + "元";
                }
            }
        } else if (selectType == FEI_CAI_CHAN) {//非财产型案件
            // This type and the ones down to the CAI_CHAN branch set only a flat fee string, so
            // involve and moneyInvolved have no effect on them.
            shouliFeeStr = "50~100元";
        } else if (selectType == LAO_DONG) {//劳动争议案件
            shouliFeeStr = "10元";
        } else if (selectType == ZHI_SHI) {//知识产权案件
            shouliFeeStr = "500~1000元";
        } else if (selectType == SHANG_BIAO) {//商标案件
            shouliFeeStr = "100元";
        } else if (selectType == XING_ZHENG) {//行政案件
            shouliFeeStr = "50元";
        } else if (selectType == QITA_XING_ZHENG) {//其他行政案件
            shouliFeeStr = "50元";
        } else if (selectType == GUAN_XIA) {//管辖权异议案件
            shouliFeeStr = "50~100元";
        } else if (selectType == CAI_CHAN) {//财产型
            shouliFeeStr = "50元";
            // Progressive scale. Each band below the one holding the amount is charged in full at
            // its rate, and only the part inside the top band uses the amount itself. Branches are
            // tested from the highest band down, each with an exclusive lower bound and an
            // inclusive upper bound.
            if (involve) {
                // Every band variable starts at zero, and each branch assigns and sums only the
                // bands up to its own.
                double fee1_10 = 0, fee10_20 = 0, fee20_50 = 0, fee50_100 = 0, fee100_200 = 0, fee200_500 = 0, fee500_1000 = 0, fee1000_2000 = 0, fee2000 = 0;
                if (moneyInvolved > 2000 * unit) {
                    // Full-band constants shared by all branches: 90000 × 25/1000 = 2250, 100000 ×
                    // 2/100 = 2000, 300000 × 15/1000 = 4500, 500000 × 1/100 = 5000, 1000000 ×
                    // 9/1000 = 9000, 3000000 × 8/1000 = 24000, 5000000 × 7/1000 = 35000 and
                    // 10000000 × 6/1000 = 60000.
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    fee500_1000 = 500 * unit * 7 / 1000;
                    fee1000_2000 = 1000 * unit * 6 / 1000;
                    // With 30000000 involved, the eight full bands sum to 141750, and the 10000000
                    // above 20000000 adds 50000, giving 191750.
                    fee2000 = (moneyInvolved - 2000 * unit) * 5 / 1000;
                    // new BigDecimal(double) takes the exact binary value of each double. The
                    // bands are summed as BigDecimal and converted back with doubleValue before
                    // formatting.
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal f8 = new BigDecimal(fee1000_2000);
                    BigDecimal f9 = new BigDecimal(fee2000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7).add(f8).add(f9);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";

                } else if (moneyInvolved > 1000 * unit && moneyInvolved <= 2000 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    fee500_1000 = 500 * unit * 7 / 1000;
                    fee1000_2000 = (moneyInvolved - 1000 * unit) * 6 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal f8 = new BigDecimal(fee1000_2000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7).add(f8);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 500 * unit && moneyInvolved <= 1000 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    // For 8000000, the part above 5000000 is 3000000 × 7/1000 = 21000, added to
                    // the six lower full bands (46750), giving 67750.
                    fee500_1000 = (moneyInvolved - 500 * unit) * 7 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 200 * unit && moneyInvolved <= 500 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = (moneyInvolved - 200 * unit) * 8 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 100 * unit && moneyInvolved <= 200 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    // For 1500000, the part above 1000000 adds 500000 × 9/1000 = 4500 to 13750,
                    // giving 18250.
                    fee100_200 = (moneyInvolved - 100 * unit) * 9 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 50 * unit && moneyInvolved <= 100 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = (moneyInvolved - 50 * unit) * 1 / 100;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal result = f1.add(f2).add(f3).add(f4);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 20 * unit && moneyInvolved <= 50 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    // For 300000, the part above 200000 adds 100000 × 15/1000 = 1500 to 4250,
                    // giving 5750.
                    fee20_50 = (moneyInvolved - 20 * unit) * 15 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal result = f1.add(f2).add(f3);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 10 * unit && moneyInvolved <= 20 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    // For 150000, 2250 plus 50000 × 2/100 = 1000 gives 3250.
                    fee10_20 = (moneyInvolved - 10 * unit) * 2 / 100;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal result = f1.add(f2);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue()) + "元";
                } else if (moneyInvolved > 1 * unit && moneyInvolved <= 10 * unit) {
                    // The first band is 9 × unit wide, from 10000 to 100000, so 100000 gives 90000
                    // × 25/1000 = 2250. That matches the fixed fee1_10 used in every higher
                    // branch.
                    fee1_10 = (moneyInvolved - 1 * unit) * 25 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    zhixingFeeStr = AllUtil.formatDouble(f1.doubleValue()) + "元";
                }
            }
        } else if (selectType == PO_CHAN) {//破产案件
            // Bankruptcy scale: the bands and thresholds are identical to the CAI_CHAN branch, but
            // each branch halves the summed total before formatting.
            shouliFeeStr = "25元";
            if (involve) {
                double fee1_10 = 0, fee10_20 = 0, fee20_50 = 0, fee50_100 = 0, fee100_200 = 0, fee200_500 = 0, fee500_1000 = 0, fee1000_2000 = 0, fee2000 = 0;
                if (moneyInvolved > 2000 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    fee500_1000 = 500 * unit * 7 / 1000;
                    fee1000_2000 = 1000 * unit * 6 / 1000;
                    fee2000 = (moneyInvolved - 2000 * unit) * 5 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal f8 = new BigDecimal(fee1000_2000);
                    BigDecimal f9 = new BigDecimal(fee2000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7).add(f8).add(f9);
                    // With 30000000 involved, the total is 191750 as in the CAI_CHAN example, and
                    // half of it is 95875.
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";

                } else if (moneyInvolved > 1000 * unit && moneyInvolved <= 2000 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    fee500_1000 = 500 * unit * 7 / 1000;
                    fee1000_2000 = (moneyInvolved - 1000 * unit) * 6 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal f8 = new BigDecimal(fee1000_2000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7).add(f8);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 500 * unit && moneyInvolved <= 1000 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = 300 * unit * 8 / 1000;
                    // For 8000000, the full scale gives 67750, which is halved to 33875.
                    fee500_1000 = (moneyInvolved - 500 * unit) * 7 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal f7 = new BigDecimal(fee500_1000);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6).add(f7);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 200 * unit && moneyInvolved <= 500 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = 100 * unit * 9 / 1000;
                    fee200_500 = (moneyInvolved - 200 * unit) * 8 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal f6 = new BigDecimal(fee200_500);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5).add(f6);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 100 * unit && moneyInvolved <= 200 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = 50 * unit * 1 / 100;
                    fee100_200 = (moneyInvolved - 100 * unit) * 9 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal f5 = new BigDecimal(fee100_200);
                    BigDecimal result = f1.add(f2).add(f3).add(f4).add(f5);
                    // For 1500000, the full scale gives 18250, which is halved to 9125.
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 50 * unit && moneyInvolved <= 100 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = 30 * unit * 15 / 1000;
                    fee50_100 = (moneyInvolved - 50 * unit) * 1 / 100;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal f4 = new BigDecimal(fee50_100);
                    BigDecimal result = f1.add(f2).add(f3).add(f4);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 20 * unit && moneyInvolved <= 50 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = 10 * unit * 2 / 100;
                    fee20_50 = (moneyInvolved - 20 * unit) * 15 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal f3 = new BigDecimal(fee20_50);
                    BigDecimal result = f1.add(f2).add(f3);
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 10 * unit && moneyInvolved <= 20 * unit) {
                    fee1_10 = 9 * unit * 25 / 1000;
                    fee10_20 = (moneyInvolved - 10 * unit) * 2 / 100;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    BigDecimal f2 = new BigDecimal(fee10_20);
                    BigDecimal result = f1.add(f2);
                    // For 150000, the full scale gives 3250, which is halved to 1625.
                    zhixingFeeStr = AllUtil.formatDouble(result.doubleValue() / 2) + "元";
                } else if (moneyInvolved > 1 * unit && moneyInvolved <= 10 * unit) {
                    fee1_10 = (moneyInvolved - 1 * unit) * 25 / 1000;
                    BigDecimal f1 = new BigDecimal(fee1_10);
                    zhixingFeeStr = AllUtil.formatDouble(f1.doubleValue() / 2) + "元";
                }
            }
        }
        // The returned list always holds exactly two entries in this order: the flat fee first,
        // then the banded fee or the default text. Both strings pass through AllUtil.getSelfValue
        // before being wrapped.
        CountResultModel shouliFeeModel = new CountResultModel("费用", AllUtil.getSelfValue(shouliFeeStr));
        CountResultModel zhixingFeeModel = new CountResultModel("需缴纳费用", AllUtil.getSelfValue(zhixingFeeStr));
        models.add(shouliFeeModel);
        models.add(zhixingFeeModel);
        return models;
    }
}
