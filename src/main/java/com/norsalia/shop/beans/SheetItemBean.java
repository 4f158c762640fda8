/*
 * Immutable label for one action sheet entry: the name is set once by the constructor and has no
 * setter.
 */
package com.norsalia.shop.beans;

/**
 * ActionSheet 的一项
 */
public class SheetItemBean {
    private String name;

    public SheetItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
