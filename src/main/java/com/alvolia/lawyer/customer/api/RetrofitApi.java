/*
 * Declares the Retrofit endpoints. RetrofitBuid turns this interface into a live proxy, and Api's
 * methods wrap them. Every method returns an unexecuted Call<ResponseBody>, so the raw body is
 * handed on, and Api passes the target model type separately. Lookups use GET with @Query or @Path
 * values. Several create and update calls POST a JSON RequestBody that Api builds, while the
 * identity submissions send their fields as GET query parameters. Relative paths resolve against
 * the base URL, but /im/userinfo begins with a slash and so resolves from the host root.
 */
package com.alvolia.lawyer.customer.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求类
 */

public interface RetrofitApi {
    /**
     * Same path and query names as verification_code below: both send tel and safe_code as URL
     * query parameters on a GET. The Api wrapper computes safe_code as an MD5 of a fixed prefix
     * joined to tel.
     */
    @GET("users/login/verification_code")
    Call<ResponseBody> getverification(@Query("tel") String tel, @Query("safe_code") String safe_code);

    /**
     * 登录
     *
     * @param tel
     * @param safe_code
     * @return
     */
    @GET("users/login")
    Call<ResponseBody> Login(@Query("tel") String tel, @Query("verification_code") String safe_code);

    /**
     * 获取验证码
     *
     * @param tel
     * @param safe_code
     * @return
     */
    @GET("users/login/verification_code")
    Call<ResponseBody> verification_code(@Query("tel") String tel, @Query("safe_code") String safe_code);


    /**
     * 轮播图片
     *
     * @param obj
     * @return
     */
    @POST("banner/all")
    Call<ResponseBody> bannerALLs(@Body RequestBody obj);

    /**
     * 新建群聊
     *
     * @param crateLawyerGroup
     * @return
     */

    @POST("lawyers_group")
    Call<ResponseBody> crateLawyerGroup(@Body RequestBody crateLawyerGroup);

    /**
     * 查询群
     *
     * @param id
     * @return
     */
    @GET("lawyers_group")
    Call<ResponseBody> getLawyerGroup(@Query("id") Integer id);

    /**
     * 企业身份认证
     *
     * @param name
     * @param ent_certificate_img
     * @param busi_content
     * @param need_law_services
     * @return
     */
    @GET("ent/identification")
    Call<ResponseBody> companyIdentity
    (@Query("name") String name, @Query("ent_certificate_img") String ent_certificate_img,
     @Query("busi_content") String busi_content, @Query("need_law_services") String need_law_services);

    /**
     * 个人身份认证
     *
     * @param name
     * @param ent_certificate_img
     * @return
     */
    @GET("a")
    Call<ResponseBody> personalIdentity
    (@Query("name") String name, @Query("ent_certificate_img") String ent_certificate_img);

    /**
     * 获取我的信息
     *
     * @return
     */
    @GET("my/info")
    Call<ResponseBody> getMyInfo();

    /**
     * 更新我的信息
     *
     * @param obj
     * @return
     */
    @POST("my/updateinfo")
    Call<ResponseBody> updateMyInfo(@Body RequestBody obj);

    /**
     * 获取我的顾问
     *
     * @return
     */
    @GET("ent/lawyer_keeper")
    Call<ResponseBody> getMyLawKeeper();

    /**
     * 获取公司律师顾问
     *
     * @return
     */
    @GET("ent/law_adviser")
    Call<ResponseBody> getCompanyLawAdviser();

    /**
     * 获取案件进度
     *
     * @param obj
     * @return
     */
    @POST("order_busi/ref_order/all")
    Call<ResponseBody> getCaseProgress(@Body RequestBody obj, @Query("id") int orderid);

    /**
     * 获取我的案件列表
     *
     * @return
     */
    @GET("my/order")
    Call<ResponseBody> getMyCaseList();


    /**
     * 获取支付订单详情
     */
    @GET("order_pay_online")
    Call<ResponseBody> getPayOrder(@Query("id") int orderid);

    /**
     * 创建订单
     */
    @POST("alipay/create_order_pay")
    Call<ResponseBody> createPayOrder(@Body RequestBody body);

    /**
     * 获取等待付款的订单
     */
    @GET("my/order_pay")
    Call<ResponseBody> getWatitingPayOrder();

    /**
     * 获取顾问费
     */
    @GET("my/service_money")
    Call<ResponseBody> service_money();

    /**
     * 获取企业顾问费
     */
    @GET("enterprise_service_money/{id}")
    Call<ResponseBody> enterprise_service_money(@Path("id") int lawyer_id);

    /**
     * 获取案件类型列表
     */
    @GET("person/law_case_list")
    Call<ResponseBody> law_case_list();

    /**
     * 获取获取个人首页信息
     */
    @GET("person/basicinfo")
    Call<ResponseBody> basicinfo();

    /**
     * 获取明星律师
     */
    @GET("star/lawyers")
    Call<ResponseBody> starLawyer();

    /**
     * 个人用户获取咨询问答列表
     *
     * @return
     */
    @GET("person/free_consult_list")
    Call<ResponseBody> free_consult_list();

    /**
     * Posts a caller-built JSON body to the consult answer listing path. Unlike free_consult
     * below, which carries its id in the URL path, this endpoint takes its parameters from the
     * body.
     */
    @POST("consult_answer/ref_free_consult/all")
    Call<ResponseBody> ref_free_consult_all(@Body RequestBody task);

    /**
     * The long id is substituted into the {id} segment, so id 42 requests person/free_consult/42
     * relative to the base URL.
     */
    @GET("person/free_consult/{id}")
    Call<ResponseBody> free_consult(@Path("id") long id);
    /**
     * 创建个人咨询
     *
     * @param body
     * @return
     */
    @POST("person/free_consult_create")
    Call<ResponseBody> free_consult_create(@Body RequestBody body);

    /**
     * 个人用户获取顾问
     *
     * @return
     */
    @GET("person/default_lawyers_keeper")
    Call<ResponseBody> perSonGetlawyers_keeper();

    /**
     * 个人用户获取顾问团队
     *
     * @return
     */
    @GET("person/default_lawyers_list")
    Call<ResponseBody> person_lawyers_list();

    /**
     * 个人用户获取聊天的用户信息
     *
     * @param tel
     * @return
     */
    @GET("/im/userinfo")
    Call<ResponseBody> getUserinfo(@Query("tel") String tel);

    /**
     * 获取收费标准
     */
    @GET("person/charge/lawyers")
    Call<ResponseBody> choosePayLawyers(@Query("charge_flag") int charge_flag);

    /**
     * 顾问费检测
     */
    @GET("person/charge/service_check")
    Call<ResponseBody> service_check(@Query("lawyer_id") int lawyer_id, @Query("charge_flag") int charge_flag);


    /**
     * 创建个人订单
     *
     * @param obj
     * @return
     */
    @POST("person/order")
    Call<ResponseBody> persongCreatOrder(@Body RequestBody obj);

    /**
     * 所有合同
     */
    @GET("cont/allall")
    Call<ResponseBody> countAll();

    /**
     * 合同检测
     */

    @GET("my/charge/service_check")
    Call<ResponseBody> count_service_check(@Query("cont_id") int cont_id);


    /**
     * 创建合同续约
     */
    @POST("person/cont_order")
    Call<ResponseBody> create_order_pay_cout(@Body RequestBody body);

    /**
     * 个人用户我的合同
     */
    @GET("my/cont")
    Call<ResponseBody> my_cont();

    /**
     * 诉讼保险
     */
    @POST("safe_brief")
    Call<ResponseBody> safe_brief(@Body RequestBody body);

    /**
     * 我的支付方式
     */
    @GET("my/p_charge_pay_list")
    Call<ResponseBody> p_charge_pay_list(@Query("charge_flag") int charge_flag);

    /**
     * 获取个人对应的律师
     */
    @GET("person/charge/lawyers/{id}")
    Call<ResponseBody> getPersonLawyer(@Path("id") int person_id);

    /**
     * 获取身份认证
     */
    @GET("lawyer/keeper_identification")
    Call<ResponseBody> keeper_identification(@Query("name") String name, @Query("photo_img")  String photo_img);








}
