package com.ww.tram.bean;

/** Answer of NetService (POST /login answer, handed on to the login callbacks); AuthManager reads code, accountId and token. */
public class LoginBean extends MessageResult {
    private String accountId;
    private String token;

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }
}
