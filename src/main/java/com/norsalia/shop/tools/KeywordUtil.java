/*
 * Colours each occurrence of a search keyword in a text for display.
 */
package com.norsalia.shop.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 搜索关键字高亮
 */
public class KeywordUtil {

    /**
     * text 中每处 keyword 用 color 着色，keyword 为空时原样返回
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap and are
            // case-sensitive. Example: text "aaa" with keyword "aa" gets one span, from 0 to 2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}
