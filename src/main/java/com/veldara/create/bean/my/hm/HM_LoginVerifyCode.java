/*
 * Plain public fields that the caller sets directly; no checks.
 */
package com.veldara.create.bean.my.hm;

/**
 * The SMS login request: the mobile number and the code sent to it.
 */
public class HM_LoginVerifyCode {
    public String mobile;
    public String verifyCode;
}
