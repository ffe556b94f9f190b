/*
 * Connects the current member to the RongIM server with the member's token and, once connected,
 * installs the providers the chat UI uses to resolve names and avatars. On success, the receive
 * listener, the user info provider, the group info provider and the group member provider are
 * registered before the RongyunLogin callback hears loginSuess. A bad token or a connection error
 * reports loginError instead. User lookups go through getUser, which queries the app's Api with
 * the id passed in and answers through a MemberCallBack rather than a return value. Because of
 * this, the user providers return null at once and fill the SDK caches when the reply arrives.
 */
package com.alvolia.lawyer.customer.utils.rongyun;

import android.content.Context;
import android.net.Uri;

import com.alvolia.lawyer.customer.api.Api;
import com.alvolia.lawyer.customer.api.GetDataListener;
import com.alvolia.lawyer.customer.model.Member;
import com.orhanobut.logger.Logger;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 进行融云的登录
 */
public class LoginRongyun {
    /**
     * May be null; every success and error path checks it before calling.
     */
    private RongyunLogin callBack;
    /**
     * Passed to the Api request made in getUser.
     */
    private Context context;
    public LoginRongyun(Context context, RongyunLogin callBack){
        this.context = context;
        this.callBack = callBack;
    }


    //连接融云服务器
    public void login(Member member){
        // The token comes from the member; the outcome arrives later through the callbacks below.
        RongIMClient.connect(member.getToken(), new RongIMClient.ConnectCallback() {
            /**
             * Token 错误。
             */
            @Override
            public void onTokenIncorrect() {
                Logger.d("rongyun","userid");
                if(callBack!=null){
                    callBack.loginError();
                }
            }

            /**
             * 连接融云成功
             *
             * @param userid 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userid) {
                // The listener and providers are registered only after a successful connect, so
                // nothing is resolved before login.
                RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        Logger.d("rongyun",userId);

                        // The lookup is asynchronous: getUser discards the UserInfo returned from
                        // getMember, so only the cache refresh reaches the chat UI.
                        getUser(userId, new MemberCallBack() {
                            @Override
                            public UserInfo getMember(Member member) {
                                if(member!=null){
                                    // Members without a photo get a fixed default avatar, and a
                                    // null nickname falls back to a fixed display name.
                                    String imgPic = member.getPhoto_img() == null ? "http://pic.58pic.com/58pic/15/41/82/74G58PICyUu_1024.png" : member.getPhoto_img();
                                    // 刷新用户缓存数据。
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(member.getTel(), member.getNick_name() == null ? "律師管家" : member.getNick_name(), Uri.parse(imgPic)));
                                    // The UserInfo id is the member's phone number, matching how
                                    // the incoming userId is passed to getUser as a phone.
                                    return new UserInfo(member.getTel(), member.getNick_name() == null ? "律師管家" : member.getNick_name(), Uri.parse(imgPic));
                                }
                                return null;
                            }
                        });


                        // Nothing is known synchronously, so null is returned; the display data
                        // arrives later through the cache refresh above.
                        return null;
                    }
                },true);
                RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                    /**
                     * 获取群组信息
                     *
                     * @param groupId 群组 Id。
                     * @return 群组信息的 Group 对象。
                     */
                    @Override
                    public Group getGroupInfo(String groupId) {

                        String imgPic = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg";
                        // Every group id maps to the same fixed name and avatar; no lookup is
                        // made.
                        return new Group(groupId, "法律顾问团", Uri.parse(imgPic));

                    }
                },true);
                RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
                    /**
                     * 获取群成员信息。
                     *
                     * @param groupId 群 Id。
                     * @param userId  用户 Id。
                     * @return 用户在群内的信息。
                     */
                    @Override
                    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {

                        // Same asynchronous lookup as for private users, but it refreshes the
                        // group-scoped cache keyed by groupId and phone, using the raw nickname
                        // without the default name.
                        getUser(userId, new MemberCallBack() {
                            @Override
                            public UserInfo getMember(Member member) {
                                if(member!=null){
                                    String imgPic = member.getPhoto_img() == null ? "http://pic.58pic.com/58pic/15/41/82/74G58PICyUu_1024.png" : member.getPhoto_img();
                                    // 刷新用户缓存数据。
                                    RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId,member.getTel(), member.getNick_name()));
                                    return new UserInfo(member.getTel(), member.getNick_name() == null ? "律師管家" : member.getNick_name(), Uri.parse(imgPic));
                                }
                                return null;
                            }
                        });
                        return null;

                    }
                },true);
               // Reported only after all providers are in place, so callers can open chats right
               // away.
               if(callBack!=null){
                   callBack.loginSuess();
               }
            }

            /**
             * 连接融云失败
             *
             * @param errorCode 错误码
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.d("rongyun","errorCode");
                if(callBack!=null){
                    callBack.loginError();
                }
            }
        });
    }

    /**
     * Always returns null. The Api result is cast to Member and handed to the callback, and on
     * error the callback is not invoked at all.
     */
    private UserInfo getUser(String phone, MemberCallBack callBack){

        Api.getInstance().getUserinfo(context, phone, new GetDataListener() {
            @Override
            public void getData(Object data, String type) {
                if(callBack!=null){
                    callBack.getMember((Member)data);
                }
            }

            @Override
            public void getDataError(Throwable t, String strMsg) {

            }
        },"");

        return null;

    }
    /**
     * Outcome of login: loginSuess after the providers are registered, loginError on a bad token
     * or a connection error.
     */
    public interface RongyunLogin{
        void loginSuess();
        void loginError();


    }

    /**
     * Receives the looked-up Member, which may be null; getUser does not use its return value.
     */
    public interface MemberCallBack{
        UserInfo getMember(Member member);
    }


}
