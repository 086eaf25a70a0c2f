// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin); own code over pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** True for a Chinese character that has a pinyin reading. */
    public static boolean isChinese(char c) {
        // Here U+3007 also needs a pinyin4j reading; the library always accepts it.
        return (c >= 0x4E00 && c <= 0x9FA5 || c == '\u3007') && readings(c) != null;
    }

    /** Upper-case pinyin of the first reading, or the character itself when it is not Chinese. */
    public static String toPinyin(char c) {
        String[] readings = isChinese(c) ? readings(c) : null;
        return readings != null ? readings[0] : String.valueOf(c);
    }

    private static String[] readings(char c) {
        try {
            String[] result = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return result != null && result.length > 0 ? result : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
