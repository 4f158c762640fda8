/*
 * Parses amounts as exact decimals, so "0.10" keeps scale 2, unlike a double.
 */
package com.norsalia.shop.tools;

import java.math.BigDecimal;

/**
 * 金额工具
 */
public class MoneyUtils {

    /**
     * 金额字符串转 BigDecimal，不是数字时抛 NumberFormatException
     */
    public static BigDecimal getBigDecimal(String money) {
        return new BigDecimal(money);
    }
}
