/*
 * Limits EditText input to digits with at most one decimal place and caps the value. filter runs
 * on each edit. It drops characters that are not digits or a point, a second point, a leading
 * point, and any digit after a lone 0. When the text plus the new input exceeds MAX_VALUE, it
 * writes the maximum into the field and moves the cursor to the end.
 */
package com.lansaza.active.calc;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

	Pattern mPattern;

	private int MAX_VALUE;
	private static final String POINTER = ".";
	private static final String ZERO = "0";
	private static final int POINTER_LENGTH = 1;
	private AppCompatEditText editText;

	public CashierInputFilter(int max_value, AppCompatEditText et) {
		this.MAX_VALUE = max_value;
		this.editText = et;
		// Matches any run of digits and points, the empty run included.
		mPattern = Pattern.compile("([0-9]|\\.)*");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// 判断新输入的字符合法性
		String dValue = dest.toString();
		String sValue = source.toString();

		if (TextUtils.isEmpty(sValue))
			return "";

		Matcher matcher = mPattern.matcher(source);

		if(dValue.contains(POINTER)){
			if (!matcher.matches()) {
				return "";
			}
			// 已有小数点，不能再输入.
			else if(POINTER.equals(source.toString())){
				return "";
			}else {
				// Gap between the edit's end and the existing point. More than 1 means the edit
				// falls past the first decimal, so the replaced text is kept and the input
				// dropped: "12.3" refuses another trailing digit.
				int index = dend-dValue.indexOf(POINTER);
				if(index > POINTER_LENGTH){
					return dest.subSequence(dstart, dend);
				}
			}

		}else{
			// Input starting with a minus sign is returned as typed, before the pattern check.
			if(sValue.startsWith("-")){
				return sValue;
			}

			if (!matcher.matches()) {
				return "";
			}
			// .不能输入第一位
			else if(POINTER.equals(source.toString())&&TextUtils.isEmpty(dValue)){
				return "";
			} else if(!POINTER.equals(source.toString())){
				// 首字符为0的不允许输入第二位数字
				if(ZERO.equals(dValue)){
					return "";
				}
			}
		}

		// 判断最大值
		double input;
		try {
			input = Double.parseDouble(dValue + sValue);
		} catch (NumberFormatException e) {
			// Text that is not a complete number yet has no value to compare.
			return dest.subSequence(dstart, dend) + sValue;
		}
		// Over the maximum, the field is overwritten with MAX_VALUE and the cursor placed after
		// it.
		if (input > MAX_VALUE) {
			editText.setText(String.valueOf(MAX_VALUE));
			editText.setSelection(String.valueOf(MAX_VALUE).length());
		}

		return dest.subSequence(dstart, dend) + sValue;
	}


}
