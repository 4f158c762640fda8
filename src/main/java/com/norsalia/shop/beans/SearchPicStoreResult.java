/*
 * Wraps the picture-store search reply: the inherited code and description plus a list of entries,
 * each pairing picMd with a goods name.
 */
package com.norsalia.shop.beans;

import java.util.List;

/**
 * queryPicListSearch 的结果：图片库里搜到的图片。
 */
public class SearchPicStoreResult extends ResultBean {
    /**
     * Null until set; nothing here swaps in an empty list, so iterate only after a null check.
     */
    private List<PicBean> result;

    public List<PicBean> getResult() {
        return result;
    }

    public void setResult(List<PicBean> result) {
        this.result = result;
    }

    public static class PicBean {
        private String picMd;
        private String goodsName;

        public String getPicMd() {
            return picMd;
        }

        public void setPicMd(String picMd) {
            this.picMd = picMd;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
