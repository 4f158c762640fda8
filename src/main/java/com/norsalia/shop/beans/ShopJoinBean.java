/*
 * Keeps a shop's whole join application as one Serializable object so it can be saved and restored
 * in one piece. Three flags record the chosen business lines, each beside its own creation-time
 * text, and the category choice is one parent plus the checked children.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 本地保存的入驻申请（FileDbUtils 的 "shop_join_info"）：店名、申请的业务（外卖/团购/商城）及各自的创建时间、
 * 经营品类，地址和结算账户在 shopRegistBean 里
 */
public class ShopJoinBean implements Serializable {
    private String shopId;
    private String shopName;
    /**
     * The flags start false, so a new application requests no business line until one is set.
     */
    private boolean applyWaiMai;
    private boolean applyTuangou;
    private boolean applyMall;
    /**
     * Each time is plain text tied to one flag above; nothing here keeps a time and its flag in
     * step.
     */
    private String waimaiCreateTime;
    private String tuangouCreateTime;
    private String mallCreateTime;
    /**
     * TypeBean and ShopRegistBean implement Serializable, which lets this object serialize with
     * them attached.
     */
    private TypeResult.ResultBean.TypeBean fatherTypeBean;
    /**
     * The list's runtime class must also be serializable, or writing this object fails with
     * NotSerializableException.
     */
    private List<TypeResult.ResultBean.TypeBean> checkedChildTypeBean;
    /**
     * Nested registration data; null until set, and serialized together with this object.
     */
    private ShopRegistBean shopRegistBean;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isApplyWaiMai() {
        return applyWaiMai;
    }

    public void setApplyWaiMai(boolean applyWaiMai) {
        this.applyWaiMai = applyWaiMai;
    }

    public boolean isApplyTuangou() {
        return applyTuangou;
    }

    public void setApplyTuangou(boolean applyTuangou) {
        this.applyTuangou = applyTuangou;
    }

    public boolean isApplyMall() {
        return applyMall;
    }

    public void setApplyMall(boolean applyMall) {
        this.applyMall = applyMall;
    }

    public String getWaimaiCreateTime() {
        return waimaiCreateTime;
    }

    public void setWaimaiCreateTime(String waimaiCreateTime) {
        this.waimaiCreateTime = waimaiCreateTime;
    }

    public String getTuangouCreateTime() {
        return tuangouCreateTime;
    }

    public void setTuangouCreateTime(String tuangouCreateTime) {
        this.tuangouCreateTime = tuangouCreateTime;
    }

    public String getMallCreateTime() {
        return mallCreateTime;
    }

    public void setMallCreateTime(String mallCreateTime) {
        this.mallCreateTime = mallCreateTime;
    }

    public TypeResult.ResultBean.TypeBean getFatherTypeBean() {
        return fatherTypeBean;
    }

    public void setFatherTypeBean(TypeResult.ResultBean.TypeBean fatherTypeBean) {
        this.fatherTypeBean = fatherTypeBean;
    }

    public List<TypeResult.ResultBean.TypeBean> getCheckedChildTypeBean() {
        return checkedChildTypeBean;
    }

    public void setCheckedChildTypeBean(List<TypeResult.ResultBean.TypeBean> checkedChildTypeBean) {
        this.checkedChildTypeBean = checkedChildTypeBean;
    }

    public ShopRegistBean getShopRegistBean() {
        return shopRegistBean;
    }

    public void setShopRegistBean(ShopRegistBean shopRegistBean) {
        this.shopRegistBean = shopRegistBean;
    }
}
