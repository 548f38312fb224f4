package com.caltelix.mine.entity;

/**
 * A user who registered with this user's invite; addtime in milliseconds.
 */
public class MyInviteEntity {
    private String pic;
    private String nickname;
    private long addtime;

    public String getPic() {
        return pic;
    }

    public String getNickname() {
        return nickname;
    }

    public long getAddtime() {
        return addtime;
    }
}
