package com.norsalia.shop.beans;

/**
 * One banner: picture url, title and the link a tap opens ("wx://" links open a mini program).
 */
public class BannerBean {
    private String banner;
    private String title;
    private String banUrl;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBanUrl() {
        return banUrl;
    }

    public void setBanUrl(String banUrl) {
        this.banUrl = banUrl;
    }
}
