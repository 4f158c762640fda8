/*
 * Null and emptiness checks for values that are displayed or joined into strings.
 */
package com.norsalia.shop.tools;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具
 */
public class EmptyUtils {

    /**
     * 非 null，且字符串、集合、Map、数组不为空
     */
    public static boolean isNotEmpty(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            // Whitespace counts as content, so " " is not empty.
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Reflection also covers primitive arrays, so new int[0] is empty.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) > 0;
        }
        // Any other non-null object, such as Integer 0, counts as not empty.
        return true;
    }

    /**
     * 用于显示：null 显示为空串
     */
    public static String filterNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 用于拼接：null 变为空串
     */
    public static String filterNullEmptyStr(String str) {
        // Gives the same result as filterNull.
        return filterNull(str);
    }
}
