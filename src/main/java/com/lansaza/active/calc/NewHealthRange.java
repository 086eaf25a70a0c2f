/*
 * Classifies heart-rate values against fixed thresholds and returns labels fetched through
 * ViewUtil.getTransText, each with a key and a string resource. getHeartStatus uses the cut points
 * from getHearStandardValue, and its five bands follow the order of getHearDisplayStr.
 */
package com.lansaza.active.calc;

import android.content.Context;

import com.lansaza.active.R;
import com.lansaza.active.app.utils.ViewUtil;

public class NewHealthRange {
	/**
	 * 获取心跳定量
	 */
	public static String getHeartStatus(int heartRate, Context context) {
		double[] array = getHearStandardValue();
		double rate = (double) heartRate;

		// Upper bounds are inclusive: 40 is insufficient, 41 to 60 low, 61 to 100 standard, 101 to
		// 160 over_high, and above 160 high. For example, 75 returns the standard text.
		if (rate <= array[0]) {

			return ViewUtil.getTransText("insufficient", context,R.string.insufficient);
		} else if (rate <= array[1]) {
			return ViewUtil.getTransText("low", context,R.string.low);
		} else if (rate <= array[2]) {
			return ViewUtil.getTransText("standard", context,R.string.standard);
		} else if (rate <= array[3]) {

			return ViewUtil.getTransText("over_high", context,R.string.over_high);
		} else {
			return ViewUtil.getTransText("high", context,R.string.high);
		}
	}


	/**
	 * 获取心率定量对应显示
	 */
	public static String[] getHearDisplayStr(Context context) {
		return new String[] { ViewUtil.getTransText("insufficient", context,R.string.insufficient), ViewUtil.getTransText("low", context,R.string.low),
				ViewUtil.getTransText("standard", context,R.string.standard), ViewUtil.getTransText("over_high", context,R.string.over_high), ViewUtil.getTransText("high", context,R.string.high) };

	}

	public static double[] getSfrStandardValue(int age, int sex) {
		double[] value;
		// Ages 2 and 3 get a fixed pair: 8.6 and 16.7 when sex is 0, and 18.5 and 26.7 otherwise.
		// Every other age is delegated to CalcUtil.getSfrStandard.
		if (age == 2 || age == 3) {
			value = new double[2];
			if (sex == 0) {
				value[0] = 8.6;
				value[1] = 16.7;
			} else {
				value[0] = 18.50;
				value[1] = 26.70;
			}

		} else {
			value = CalcUtil.getSfrStandard(age, sex);

		}
		return value;
	}

	public static double[] getHearStandardValue() {
		double[] value = { 40, 60, 100, 160 };
		return value;
	}

	/**
	 * Two cut points give three bands, matching the three labels of getHearStatusDisplayStr.
	 */
	public static double[] getHearStatusValue() {
		double[] value = { 2.5, 4.2 };
		return value;
	}

	public static String[] getHearStatusDisplayStr(Context context) {
		return new String[] { ViewUtil.getTransText("low", context,R.string.low),
				ViewUtil.getTransText("standard", context,R.string.standard),
				ViewUtil.getTransText("over_high", context,R.string.over_high) };
	}

	public static double getHeartHealthValue(double gaugeRate, int age, double weight) {

		// For age 30 and weight 70 the divisor is 0.183 + 0.896 - 0.1529 = 0.9261. That makes
		// baseMHR about 75.59, and a gaugeRate of 50 gives about 3.78 before
		// CalcUtil.formatDouble1.
		double baseMHR = 70.0 / (0.0061 * age + 0.0128 * weight - 0.1529);
		double calValue = gaugeRate * baseMHR / 1000.0;
		double formatVelue = CalcUtil.formatDouble1(calValue);
		return formatVelue;
	}
}
