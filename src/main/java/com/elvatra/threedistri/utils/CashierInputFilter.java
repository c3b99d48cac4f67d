/*
 * Restricts an EditText to a money amount while it is typed, judging each edit by the full text it
 * would produce.
 */
package com.elvatra.threedistri.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤：只能输入数字和一个小数点，小数最多两位，整数部分不能以多余的 0 开头。
 * 例如 "12.34"、"0.5"、".5" 可以输入，"12.345"、"1.2.3"、"01" 会被拒绝。
 */
public class CashierInputFilter implements InputFilter {

    /**
     * 输入过程中允许出现的金额形式（包括 "12." 这样还没输完的）
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$");

    /**
     * Rebuilds the text the edit would produce and keeps the edit only if MONEY matches it.
     * Returning null keeps the edit; returning an empty replacement drops it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除总是允许
        if (start == end) {
            return null;
        }
        // Splice the insertion into the current text. For example, "12.3" with "4" typed at the
        // end gives "12.34", which passes, while a further "5" gives "12.345", which fails.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (MONEY.matcher(result).matches()) {
            return null;
        }
        // 拒绝这次输入
        return "";
    }
}
