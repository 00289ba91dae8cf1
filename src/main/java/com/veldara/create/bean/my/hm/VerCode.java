package com.veldara.create.bean.my.hm;

/**
 * Constant names match the TYPE_ strings in HM_VerifyCodeGte.
 */
public enum  VerCode {
    /**reg:注册
     *
     * login:登录
     *
     * reset:重置密码*/
    login,reg,reset
}
