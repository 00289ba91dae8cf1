/*
 * Pairs a mobile number with a code type held as a plain string. The three constants give the
 * values reg, login and reset, but nothing enforces them.
 */
package com.veldara.create.bean.my.hm;

public class HM_VerifyCodeGte {
    public static final String TYPE_REG = "reg";
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_RESET = "reset";
    public String type;
    public String mobile;
}
