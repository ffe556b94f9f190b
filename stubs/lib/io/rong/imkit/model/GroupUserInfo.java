/*
 * Stand-in for RongCloud IMKit 2.x (io.rong.imkit.model.GroupUserInfo): a user's nickname inside a group.
 * The library is not served here.
 */
package io.rong.imkit.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }
}
