/*
 * Uses public fields with no accessors and carries its own resultcode and resultdesc instead of
 * extending ResultBean; each ListInfo is an id and a name.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * 拼团/砍价商品类目的一级（queryTypeListForAddGoods），由 JsonHelper.JSON 按公有字段填入。
 */
public class PTGoodsTypeListBean {
    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {
        public List<ListInfo> list;

        public static class ListInfo {
            public String id;
            public String name;
        }
    }
}
