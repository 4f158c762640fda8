/*
 * Public mutable fields with no accessors; type is compared as text, e.g. "0".equals(type).
 */
package com.norsalia.shop.beans;

/**
 * 图文编辑的一项：type "0" 图片（url），"1" 文字（content）。
 */
public class EContent {
    public String type;
    public String url;
    public String content;
}
