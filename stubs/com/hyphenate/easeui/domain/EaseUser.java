/* Stand-in for the Hyphenate easeui library's EaseUser (not served on Maven Central): only the members this app calls. */
package com.hyphenate.easeui.domain;

/**
 * A chat contact: the IM user name with the nickname and avatar url shown for it.
 */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return username + "(" + nickname + ")";
    }
}
