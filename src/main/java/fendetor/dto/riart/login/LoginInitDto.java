/*
 * Carries the data sent to a login screen before sign-in: language and business center lists,
 * modulus and exponent strings, verification code switches, mobile flags, and the chosen index,
 * center and language codes. Every property is a plain getter and setter pair with no logic.
 */
package fendetor.dto.riart.login;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginInitDto {
    /**
     * lang and bc start as empty lists, never null, until a setter replaces them. Each entry is a
     * map from string keys to string values.
     */
    private List<Map<String, String>> lang = new ArrayList<>();

    private List<Map<String, String>> bc = new ArrayList<>();

    /**
     * modulus and exponent are stored as given, with no parsing or checks.
     */
    private String modulus;

    private String exponent;

    /** 验证码启用标记 */
    private boolean codeVerfiy = false;

    private String yhtRandImgUrl;

    /** 是否开启短信验证码 */
    private boolean enableMobileVerCode = false;

    /** 移动端：是否需要执行FileConfig初始化控件启用的数据源 */
    private boolean isNeedInitFileConfigDS = false;

    /** 移动端：是否已经登录 */
    private boolean login = false;

    /**
     * index starts as "", while bcCode and langCode start as null.
     */
    private String index = "";

    private String bcCode;

    private String langCode;

    public boolean isEnableMobileVerCode() {
        return enableMobileVerCode;
    }

    public void setEnableMobileVerCode(boolean enableMobileVerCode) {
        this.enableMobileVerCode = enableMobileVerCode;
    }

    public String getYhtRandImgUrl() {
        return yhtRandImgUrl;
    }

    public void setYhtRandImgUrl(String yhtRandImgUrl) {
        this.yhtRandImgUrl = yhtRandImgUrl;
    }

    public List<Map<String, String>> getLang() {
        return lang;
    }

    public void setLang(List<Map<String, String>> lang) {
        // Passing null here replaces the default empty list, and getLang then returns null. setBc
        // behaves the same way.
        this.lang = lang;
    }

    public List<Map<String, String>> getBc() {
        return bc;
    }

    public void setBc(List<Map<String, String>> bc) {
        this.bc = bc;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;

    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public boolean isCodeVerfiy() {
        return codeVerfiy;
    }

    public void setCodeVerfiy(boolean codeVerfiy) {
        this.codeVerfiy = codeVerfiy;
    }

    public String getBcCode() {
        return bcCode;
    }

    public void setBcCode(String bcCode) {
        this.bcCode = bcCode;
    }

    public boolean isNeedInitFileConfigDS() {
        return isNeedInitFileConfigDS;
    }

    /**
     * The field is named isNeedInitFileConfigDS, but the getter and setter drop the prefix, so the
     * bean property is needNeedInitFileConfigDS's shorter form, needInitFileConfigDS.
     */
    public void setNeedInitFileConfigDS(boolean isNeedInitFileConfigDS) {
        this.isNeedInitFileConfigDS = isNeedInitFileConfigDS;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }
}
