/*
 * Pairs a mobile number with a VerCode constant (login, reg or reset) as the code type.
 */
package com.veldara.create.bean.my.hm;

public class HM_VerCode {
    public VerCode type ;
    public String mobile;
}
