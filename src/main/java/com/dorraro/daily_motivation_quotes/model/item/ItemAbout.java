/*
 * Plain holder for the app details read from the server. Every field starts as null or false and
 * is set only through its setter. The getters feed screens such as AboutActivity, which reads the
 * name, logo, version, contact fields and description. publisher_id and app_id have setters but no
 * getters, so nothing reads them through this class.
 */
package com.dorraro.daily_motivation_quotes.model.item;

/**
 * The app details from the server: about text, privacy policy and ads settings.
 */
public class ItemAbout {

    private String app_name;
    /**
     * AboutActivity hands this value to Picasso as the image to load.
     */
    private String app_logo;
    private String app_version;
    private String author;
    private String email;
    private String website;
    private String contact;
    private String app_desc;
    /**
     * Kept as a string here; any use of it happens outside this class.
     */
    private String privacy;
    private String publisher_id;
    private String app_id;
    /**
     * Defaults to false, so the interstitial flag stays off until a setter turns it on.
     */
    private boolean interstital_ad;
    private String interstital_ad_id;
    /**
     * Held as a string, unlike the two boolean flags; this class does not parse it.
     */
    private String interstital_ad_click;
    /**
     * Defaults to false, like interstital_ad, until set from the server data.
     */
    private boolean banner_ad;
    private String banner_ad_id;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setPublisher_id(String publisher_id) {
        this.publisher_id = publisher_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public boolean isInterstital_ad() {
        return interstital_ad;
    }

    public void setInterstital_ad(boolean interstital_ad) {
        this.interstital_ad = interstital_ad;
    }

    public String getInterstital_ad_id() {
        return interstital_ad_id;
    }

    public void setInterstital_ad_id(String interstital_ad_id) {
        this.interstital_ad_id = interstital_ad_id;
    }

    public String getInterstital_ad_click() {
        return interstital_ad_click;
    }

    public void setInterstital_ad_click(String interstital_ad_click) {
        this.interstital_ad_click = interstital_ad_click;
    }

    public boolean isBanner_ad() {
        return banner_ad;
    }

    public void setBanner_ad(boolean banner_ad) {
        this.banner_ad = banner_ad;
    }

    public String getBanner_ad_id() {
        return banner_ad_id;
    }

    public void setBanner_ad_id(String banner_ad_id) {
        this.banner_ad_id = banner_ad_id;
    }
}
