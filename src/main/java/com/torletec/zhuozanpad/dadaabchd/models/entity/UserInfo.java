/*
 * Mutable holder for one student's profile as returned by a successful login. LoginModelImpl
 * creates it only when the reply's errno is 0, fills every field through the setters from the
 * matching JSON keys, and passes it to OnLoginListener.onSuccess. The class does no validation or
 * parsing of its own: the setters accept any value, null included, and most values stay as the
 * strings the server sent.
 */
package com.torletec.zhuozanpad.dadaabchd.models.entity;

public class UserInfo {

    /**
     * Status code copied from the reply; instances built by LoginModelImpl always hold 0, because
     * other codes never create a UserInfo.
     */
    private int errno;
    private String s_id;
    private String s_name;
    private String s_englishName;
    private String s_mobile;
    private String s_sex;
    private String s_birthday;
    private String s_parents;
    private String s_remind;
    private String s_qq;
    private String s_email;
    private String s_local;
    private String s_address;
    private String s_zipcode;
    /**
     * Kept as the raw string from the reply; nothing here converts it to a number, so callers that
     * do arithmetic must parse it themselves.
     */
    private String s_coins;
    private String s_oneToOne;
    /**
     * Apart from errno, the only non-string field; LoginModelImpl reads it with getBoolean, which
     * accepts a JSON boolean or the string "true" or "false" and rejects anything else.
     */
    private boolean s_isVip;
    private String s_logo;
    private String cookie_uid;

    /**
     * Stores the value as given; later setters overwrite earlier values with no checks.
     */
    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getErrno() {
        return errno;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_englishName(String s_englishName) {
        this.s_englishName = s_englishName;
    }

    public String getS_englishName() {
        return s_englishName;
    }

    public void setS_mobile(String s_mobile) {
        this.s_mobile = s_mobile;
    }

    public String getS_mobile() {
        return s_mobile;
    }

    public void setS_sex(String s_sex) {
        this.s_sex = s_sex;
    }

    public String getS_sex() {
        return s_sex;
    }

    public void setS_birthday(String s_birthday) {
        this.s_birthday = s_birthday;
    }

    public String getS_birthday() {
        return s_birthday;
    }

    public void setS_parents(String s_parents) {
        this.s_parents = s_parents;
    }

    public String getS_parents() {
        return s_parents;
    }

    public void setS_remind(String s_remind) {
        this.s_remind = s_remind;
    }

    public String getS_remind() {
        return s_remind;
    }

    public void setS_qq(String s_qq) {
        this.s_qq = s_qq;
    }

    public String getS_qq() {
        return s_qq;
    }

    public void setS_email(String s_email) {
        this.s_email = s_email;
    }

    public String getS_email() {
        return s_email;
    }

    public void setS_local(String s_local) {
        this.s_local = s_local;
    }

    public String getS_local() {
        return s_local;
    }

    public void setS_address(String s_address) {
        this.s_address = s_address;
    }

    public String getS_address() {
        return s_address;
    }

    public void setS_zipcode(String s_zipcode) {
        this.s_zipcode = s_zipcode;
    }

    public String getS_zipcode() {
        return s_zipcode;
    }

    public void setS_coins(String s_coins) {
        this.s_coins = s_coins;
    }

    public String getS_coins() {
        return s_coins;
    }

    public void setS_oneToOne(String s_oneToOne) {
        this.s_oneToOne = s_oneToOne;
    }

    public String getS_oneToOne() {
        return s_oneToOne;
    }

    public void setS_isVip(boolean s_isVip) {
        this.s_isVip = s_isVip;
    }

    /**
     * Returns false until setS_isVip is called, because that is the default of a boolean field.
     */
    public boolean getS_isVip() {
        return s_isVip;
    }

    public void setS_logo(String s_logo) {
        this.s_logo = s_logo;
    }

    public String getS_logo() {
        return s_logo;
    }

    public void setCookie_uid(String cookie_uid) {
        this.cookie_uid = cookie_uid;
    }

    public String getCookie_uid() {
        return cookie_uid;
    }
}
