/*
 * Adds and subtracts Doubles through BigDecimals built from each value's toString, so 0.1 + 0.2
 * gives 0.3 rather than 0.30000000000000004. It also formats amounts for display: whole values
 * lose their fraction, and other values are rounded half-up to one or two decimals.
 */
package com.alvolia.lawyer.customer.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 两个Double 数相加<br>
 * 有些实数无法用二进制浮点数表示，只能用二进制近似表示 <br>
 * 所以使用 Double 来进行计算 会造成精度丢失 <br>
 * 因此使用 BigDecimal 进行计算
  */
public class DoubleAdd {

	public static Double add(Double v1, Double v2) {
		// A null argument throws NullPointerException when toString is called on it.
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.add(b2).doubleValue(); // b1加b2
	}

	public static Double sub(Double v1, Double v2) {
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.subtract(b2).doubleValue(); // b1减b2
	}

	public static String getmun(Double v1) {
		String news = "";

		if (v1 % 1 == 0) { //如果是整数
			DecimalFormat df = new DecimalFormat("0");
			// Whole values go through Integer.parseInt, so an amount beyond the int range throws
			// NumberFormatException.
			news = String.valueOf(Integer.parseInt(df.format(v1)));
		} else {
			BigDecimal b = new BigDecimal(v1.toString());
			// Example: 2.345 becomes 2.35, while 2.5 prints as "2.5" because String.valueOf drops
			// the trailing zero.
			double c = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			news = String.valueOf(c);
		}

		return news;
	}

	public static String getmun(String v1) {
		String news = "";
		Double v=Double.valueOf(v1);	if (v % 1 == 0) { //如果是整数
			DecimalFormat df = new DecimalFormat("0");
			news = String.valueOf(Integer.parseInt(df.format(v)));
		} else {
			BigDecimal b = new BigDecimal(v1);
			// This rounds to one decimal, unlike the Double overload: "2.35" gives "2.4".
			double c = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			news = String.valueOf(c);
		}

		return news;
	}
	
	public static String getmunTwo(String v1) {
		String news = "";
		Double v=Double.valueOf(v1);	if (v % 1 == 0) { //如果是整数
			DecimalFormat df = new DecimalFormat("0");
			news = String.valueOf(Integer.parseInt(df.format(v)));
		} else {
			BigDecimal b = new BigDecimal(v1);
			// Same as getmun(String), but with two decimals: "2.345" gives "2.35".
			double c = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			news = String.valueOf(c);
		}

		return news;
	}

}
