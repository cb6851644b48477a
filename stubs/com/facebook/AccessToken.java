// Stand-in for the Facebook SDK's access token (the sign-in service is not to be had here).
package com.facebook;

public class AccessToken {
    public final String token;
    public final String userId;
    public final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
