/*
 * Wraps server endpoints one per method, and callers pass each method a Context, a GetDataListener
 * and a request code. Each request method gets the shared RetrofitApi proxy from RetrofitBuid and
 * builds a Call from query or path values, or from a JSON body that Gson serializes from a HashMap
 * or a model object. It then hands that Call to a new RetrofitRequetUntil, along with the Java
 * type the response should be read as. Each endpoint picks one of two dispatch variants, excult or
 * excultNoCirce. The only state is the singleton itself, which getInstance creates lazily behind a
 * double-checked lock.
 */
package com.alvolia.lawyer.customer.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvolia.lawyer.customer.model.AskDetailModel;
import com.alvolia.lawyer.customer.model.BannerModel;
import com.alvolia.lawyer.customer.model.CaseProgressModel;
import com.alvolia.lawyer.customer.model.CaseTypeModel;
import com.alvolia.lawyer.customer.model.CheckCountCheckModel;
import com.alvolia.lawyer.customer.model.CompanyCaseModel;
import com.alvolia.lawyer.customer.model.ContractType;
import com.alvolia.lawyer.customer.model.GuWenFeiModel;
import com.alvolia.lawyer.customer.model.LawyerModel;
import com.alvolia.lawyer.customer.model.Member;
import com.alvolia.lawyer.customer.model.MemberSave;
import com.alvolia.lawyer.customer.model.MyCoutModel;
import com.alvolia.lawyer.customer.model.MyPayMode;
import com.alvolia.lawyer.customer.model.OrderModel;
import com.alvolia.lawyer.customer.model.PerSonCreatOrder;
import com.alvolia.lawyer.customer.model.PersonNoti;
import com.alvolia.lawyer.customer.model.SuSunBaoXian;
import com.alvolia.lawyer.customer.model.VerificationResult;
import com.alvolia.lawyer.customer.model.WaitPayModel;
import com.alvolia.lawyer.customer.utils.AllUtil;
import com.alvolia.lawyer.customer.utils.AppHelper;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 请求类
 */

public class Api {
    /**
     * Set on the first getInstance call and shared by every caller after that.
     */
    private static Api instance;

    /**
     * Private, so instances can only come from getInstance.
     */
    private Api() {
    }

    public static Api getInstance() {
        // The outer check skips locking once the instance exists. The inner check, done under the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (Api.class) {
                if (instance == null)
                    instance = new Api();
            }
        }
        return instance;
    }

    /**
     * Puts the value only when AllUtil.isObjectNotNull accepts the map, the name and the value,
     * and then only for a non-empty name. A rejected pair is skipped, so its key is simply missing
     * from the JSON built afterwards. Numeric arguments such as money arrive boxed, so they always
     * reach the checks as objects.
     */
    public void putParmas(HashMap<String, Object> paramas, String parma_name, Object object) {
        if (AllUtil.isObjectNotNull(parma_name) && AllUtil.isObjectNotNull(object) && AllUtil.isObjectNotNull(paramas)) {
            if (!parma_name.equals("")) {
                paramas.put(parma_name, object);
            }
        }
    }

    /**
     * Sends tel and the user-entered code as query parameters to users/login, with the code under
     * the name verification_code, and reads the reply as a Member.
     */
    public void Login(Context context, String tel, String safe_code, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().Login(tel, safe_code);
        new RetrofitRequetUntil(context).excult(requestBodyCall, Member.class, getDataListener, request_code);
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param tel
     * @param getDataListener
     */
    public void get_Verification_code(Context context, String tel, GetDataListener getDataListener, String request_code) {
        // The safe code is AppHelper.MD5 of the literal prefix "safe_code" joined to the phone
        // number, so for tel 123 the hashed input is "safe_code123". It is recomputed for every
        // number.
        String SAFE_CODE = AppHelper.MD5("safe_code" + tel);
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().verification_code(tel, SAFE_CODE);
        new RetrofitRequetUntil(context).excult(requestBodyCall, VerificationResult.class, getDataListener, request_code);
    }

    /**
     * 轮播图片
     *
     * @param context
     * @param getDataListener
     */
    public void bannerALLs(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        HashMap Map = new HashMap();
        // An empty HashMap serializes to {}, so the POST still carries a JSON object body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(Map));
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().bannerALLs(body);
        // An anonymous TypeToken subclass keeps the generic List<BannerModel> type at runtime,
        // which a class literal cannot express. That is why list endpoints pass getType() instead
        // of a Class.
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<BannerModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 新建群
     *
     * @param context
     * @param default_group
     * @param title
     * @param getDataListener
     */
    public void createLawyerGroup(Context context, String default_group, String title, GetDataListener getDataListener, String request_code) {
        HashMap paramas = new HashMap();
        // Both fields go through putParmas, so any pair it rejects is left out of the body rather
        // than sent.
        putParmas(paramas, "default_group", default_group);
        putParmas(paramas, "title", title);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramas));
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().crateLawyerGroup(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<BannerModel>>() {
        }.getType(), getDataListener, request_code);
    }
    /**
     * 查询群
     *
     * @param context
     * @param id
     * @param getDataListener
     */
    public void getLawyerGroup(Context context, Integer id,GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getLawyerGroup(id);
        // The id goes out as a query parameter. Retrofit omits a null @Query value, so a null id
        // requests lawyers_group with no id. The reply is read as a JSONObject.
        new RetrofitRequetUntil(context).excult(requestBodyCall, JSONObject.class, getDataListener, request_code);
    }


    /**
     * 公司进行身份认证
     *
     * @param context
     * @param name
     * @param mainInfo
     * @param lawType
     * @param getDataListener
     * @param request_code
     */
    public void companyIdentity(Context context, String name, String mainInfo, String lawType, String imageUrl, GetDataListener getDataListener, String request_code) {

        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().companyIdentity(name, imageUrl, mainInfo, lawType);
        // Argument order differs from the interface: imageUrl is passed second as
        // ent_certificate_img, mainInfo as busi_content, and lawType as need_law_services.
        new RetrofitRequetUntil(context).excult(requestBodyCall, JSONObject.class, getDataListener, request_code);
    }

    /**
     * 个人进行身份认证
     *
     * @param context
     * @param name
     * @param getDataListener
     * @param request_code
     */
    public void personalIdentity(Context context, String name, String imageUrl, GetDataListener getDataListener, String request_code) {
        // imageUrl travels under the same ent_certificate_img query name that the company flow
        // uses.
        new RetrofitRequetUntil(context).excult(RetrofitBuid.getInstance().getRequestServices().personalIdentity(name, imageUrl), JSONObject.class, getDataListener, request_code);
    }

    /**
     * 获取我的律师
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getMyLawKeeper(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getMyLawKeeper();
        // Read as a single LawyerModel object.
        new RetrofitRequetUntil(context).excult(requestBodyCall, LawyerModel.class, getDataListener, request_code);

    }

    /**
     * 获取公司律师顾问
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getCompanyLawAdviser(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getCompanyLawAdviser();
        // Read as a list, unlike getMyLawKeeper, which expects a single LawyerModel.
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<LawyerModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param tel
     * @param getDataListener
     * @param request_code
     */
    public void getUserinfo(Context context, String tel, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getUserinfo(tel);
        // Uses excultNoCirce instead of excult. The same variant serves getMyCaseList,
        // getWatitingPayOrder, service_money and getStarLawyer.
        new RetrofitRequetUntil(context).excultNoCirce(requestBodyCall, Member.class, getDataListener, request_code);

    }

    /**
     * 获取案件进度
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getCaseProgress(Context context, int orderid, GetDataListener getDataListener, String request_code) {
        HashMap paramas = new HashMap();
        // The order id travels in the query string, while an empty JSON object {} is posted as the
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramas));
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getCaseProgress(body, orderid);
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<CaseProgressModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取我的案件列表
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getMyCaseList(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getMyCaseList();
        new RetrofitRequetUntil(context).excultNoCirce(requestBodyCall, new TypeToken<List<CompanyCaseModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取支付订单详情
     */
    public void getOrder(Context context, int orderid, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getPayOrder(orderid);
        // orderid becomes the id query parameter of order_pay_online, and the reply is read as an
        // OrderModel.
        new RetrofitRequetUntil(context).excult(requestBodyCall, OrderModel.class, getDataListener, request_code);
    }

    /**
     * 创建订单
     */
    public void createPayOrder(Context context, String des, double money, int orderid,
                               String order_type, String product_code, String title,
                               GetDataListener getDataListener, String request_code) {
        // Maps the arguments to the server's key names. For example, des "fee", money 99.5 and
        // orderid 7 yield "description_info":"fee", "money":99.5 and "order_id":7. Key order in
        // the JSON follows HashMap iteration, not the order of these calls.
        HashMap paramas = new HashMap();
        putParmas(paramas, "description_info", des);
        putParmas(paramas, "money", money);
        putParmas(paramas, "order_id", orderid);
        putParmas(paramas, "order_type", order_type);
        putParmas(paramas, "product_code", product_code);
        putParmas(paramas, "title", title);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramas));
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().createPayOrder(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<CaseProgressModel>>() {
        }.getType(), getDataListener, request_code);


    }

    /**
     * 获取等待付款的订单
     */
    public void getWatitingPayOrder(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getWatitingPayOrder();
        new RetrofitRequetUntil(context).excultNoCirce(requestBodyCall, new TypeToken<List<WaitPayModel>>() {
        }.getType(), getDataListener, request_code);

    }

    /**
     * 获取顾问费
     */
    public void service_money(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().service_money();
        // Read as a single GuWenFeiModel; enterprise_service_money uses the same model for the
        // per-lawyer fee.
        new RetrofitRequetUntil(context).excultNoCirce(requestBodyCall, GuWenFeiModel.class, getDataListener, request_code);

    }

    /**
     * 获取企业的顾问费
     */
    public void enterprise_service_money
    (Context context, GetDataListener getDataListener, int id, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall =
                RetrofitBuid.getInstance().getRequestServices().enterprise_service_money(id);
        // Here id comes after the listener in the parameter list. It fills the {id} path segment,
        // so id 5 requests enterprise_service_money/5.
        new RetrofitRequetUntil(context).excult(requestBodyCall, GuWenFeiModel.class, getDataListener, request_code);

    }

    /**
     * 获取案件类型列表
     */
    public void law_case_list(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().law_case_list();
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<CaseTypeModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取明星律师
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getStarLawyer(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().starLawyer();
        new RetrofitRequetUntil(context).excultNoCirce(requestBodyCall, new TypeToken<List<LawyerModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 个人用户的咨询列表
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void free_consult_list(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().free_consult_list();
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<AskDetailModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 创建个人咨询
     *
     * @param context
     * @param law_case_flag
     * @param getDataListener
     * @param request_code
     */
    public void free_consult_create(Context context, String content, int law_case_flag, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        HashMap Map = new HashMap();
        // Uses put directly rather than putParmas, so these keys skip its checks. law_case_flag is
        // boxed from an int and is always present.
        Map.put("content", content);
        Map.put("law_case_flag", law_case_flag);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(Map));
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().free_consult_create(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, AskDetailModel.class, getDataListener, request_code);

    }

    /**
     * 个人发起问答详情
     *
     * @param context
     * @param id
     * @param getDataListener
     * @param request_code
     */

    public void free_consult(Context context, long id, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().free_consult(id);
        // The long id is substituted into the path, so id 42 requests person/free_consult/42. The
        // reply is read as an AskDetailModel, the same type free_consult_create returns.
        new RetrofitRequetUntil(context).excult(requestBodyCall, AskDetailModel.class, getDataListener, request_code);
    }

    /**
     * 个人用户获取我的律师
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getPersonKeep(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().perSonGetlawyers_keeper();
        new RetrofitRequetUntil(context).excult(requestBodyCall, LawyerModel.class, getDataListener, request_code);
    }

    /**
     * 个人获取默认的律师列表
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void getPerSonLawyer(Context context, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().person_lawyers_list();
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<LawyerModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取收费标准
     */

    public void choosePayLawyers(Context context, int sign, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().choosePayLawyers(sign);
        // sign is sent as the charge_flag query parameter, and the matching lawyers are read as a
        // list.
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<LawyerModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取顾问费检测
     */

    public void service_check(Context context, int lawyer_id, int sign, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().service_check(lawyer_id, sign);
        // lawyer_id and sign (as charge_flag) go in the query, and the reply is read as a Boolean.
        new RetrofitRequetUntil(context).excult(requestBodyCall, Boolean.class, getDataListener, request_code);
    }


    /**
     * 个人创订单
     *
     * @param context
     * @param perSonCreatOrder
     * @param getDataListener
     * @param request_code
     */
    public void persongCreatOrder
    (Context context, PerSonCreatOrder perSonCreatOrder, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(perSonCreatOrder));
        // Gson serializes the model object itself, so the JSON keys come from that class rather
        // than from a map built here. The reply is read back into the same type.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().persongCreatOrder(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, PerSonCreatOrder.class, getDataListener, request_code);

    }

    /**
     * 获取所有合同
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */

    public void countAll(Context context, GetDataListener getDataListener, String request_code) {
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().countAll();
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<ContractType>>() {
        }.getType(), getDataListener, request_code);
    }


    public void count_service_check(Context context, int cont_id, GetDataListener getDataListener, String request_code) {
        // cont_id is sent as a query parameter, and the reply is read as a CheckCountCheckModel.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().count_service_check(cont_id);
        new RetrofitRequetUntil(context).excult(requestBodyCall, CheckCountCheckModel.class, getDataListener, request_code);
    }

    public void create_order_pay_cout(Context context, int cont_id, GetDataListener getDataListener, String request_code) {
        HashMap hashMap = new HashMap<>();
        // Posts a one-key body, so cont_id 12 sends {"cont_id":12}. The reply is read as a
        // PerSonCreatOrder, the same type persongCreatOrder returns.
        hashMap.put("cont_id", cont_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(hashMap));
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().create_order_pay_cout(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, PerSonCreatOrder.class, getDataListener, request_code);
    }

    /**
     * 获取我的合同
     *
     * @param context
     * @param getDataListener
     * @param request_code
     */
    public void my_cout(Context context, GetDataListener getDataListener, String request_code) {
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().my_cont();
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<MyCoutModel>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 诉讼保险
     */
    public void safe_brief(Context context, String court_info, double money, String name, String tel, GetDataListener getDataListener, String request_code) {
        HashMap hashMap = new HashMap();
        // The four arguments become the body keys. money is a double, so 5000 is written as
        // 5000.0.
        hashMap.put("court_info", court_info);
        hashMap.put("money", money);
        hashMap.put("name", name);
        hashMap.put("tel", tel);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(hashMap));
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().safe_brief(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, SuSunBaoXian.class, getDataListener, request_code);
    }

    /**
     * 我的支付方式
     */

    public void p_charge_pay_list(Context context, int sign, GetDataListener getDataListener, String request_code) {
        // sign is sent as charge_flag, the same query name that choosePayLawyers and service_check
        // use.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().p_charge_pay_list(sign);
        new RetrofitRequetUntil(context).excult(requestBodyCall, new TypeToken<List<MyPayMode>>() {
        }.getType(), getDataListener, request_code);
    }

    /**
     * 获取我的信息
     */
    public void getMyInfo(Context context, GetDataListener getDataListener, String request_code) {
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getMyInfo();
        // Read as a Member, the same model that Login, getUserinfo and updateMyInfo produce.
        new RetrofitRequetUntil(context).excult(requestBodyCall, Member.class, getDataListener, request_code);
    }

    /**
     * 更新我的信息
     */
    public void updateMyInfo(Context context, MemberSave memberSave, GetDataListener getDataListener, String request_code) {
        //填写数据请求参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(memberSave));
        // The outgoing body is a MemberSave, but the reply is read as a Member.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().updateMyInfo(body);
        new RetrofitRequetUntil(context).excult(requestBodyCall, Member.class, getDataListener, request_code);
    }

    /**
     * 获取公告信息
     */
    public void basicinfo(Context context, GetDataListener getDataListener, String request_code) {
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().basicinfo();
        new RetrofitRequetUntil(context).excult(requestBodyCall, PersonNoti.class, getDataListener, request_code);
    }

    /**
     * 获取对应的律师
     *
     * @param context
     * @param keepId
     * @param getDataListener
     * @param request_code
     */
    public void getPersonLawyer(Context context, int keepId, GetDataListener getDataListener, String request_code) {
        // keepId fills the {id} path segment, so 3 requests person/charge/lawyers/3. The result is
        // a single LawyerModel.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().getPersonLawyer(keepId);
        new RetrofitRequetUntil(context).excult(requestBodyCall, LawyerModel.class, getDataListener, request_code);
    }

    /**
     * 获取身份认证
     *
     * @param context
     * @param name
     * @param photo_img
     * @param getDataListener
     * @param request_code
     */
    public void keeper_identification(Context context, String name, String photo_img, GetDataListener getDataListener, String request_code) {
        // name and photo_img are sent as query parameters on a GET, and the reply is read as a
        // LawyerModel.
        Call<ResponseBody> requestBodyCall = RetrofitBuid.getInstance().getRequestServices().keeper_identification(name, photo_img);
        new RetrofitRequetUntil(context).excult(requestBodyCall, LawyerModel.class, getDataListener, request_code);
    }


}
