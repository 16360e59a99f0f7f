/*
 * Plain data holder for a user's authority result: an int value and its description text, each
 * exposed through a getter and setter.
 */
package com.taltatra.jiaoyubd;

public class UserAuthorityBean {

    private int hasAuthority;
    private String hasAuthorityDesc;


    public int getHasAuthority() {
        return hasAuthority;
    }

    public void setHasAuthority(int hasAuthority) {
        this.hasAuthority = hasAuthority;
    }

    public String getHasAuthorityDesc() {
        return hasAuthorityDesc;
    }

    public void setHasAuthorityDesc(String hasAuthorityDesc) {
        this.hasAuthorityDesc = hasAuthorityDesc;
    }
}
