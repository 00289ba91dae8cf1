/*
 * Holds only the token string; getToken returns it as received.
 */
package com.veldara.create.bean.my;

/**
 * The login answer: the token that later requests send in their "token" header.
 */
public class BN_Token {
    private String token;

    public String getToken() {
        return token;
    }
}
