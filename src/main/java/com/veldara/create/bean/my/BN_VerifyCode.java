package com.veldara.create.bean.my;

/**
 * The answer to a verification-code request; the code itself goes out by SMS.
 */
public class BN_VerifyCode {
}
