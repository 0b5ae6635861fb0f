package com.quanonix.jdq.http;

import com.quanonix.jdq.entity.AddBrowseBean;
import com.quanonix.jdq.entity.DictClassEntity;
import com.quanonix.jdq.entity.FeedbackInfoEntity;
import com.quanonix.jdq.entity.InsertFeedbackEntity;
import com.quanonix.jdq.entity.LoginDataEntity;
import com.quanonix.jdq.entity.MemberInfoEntity;
import com.quanonix.jdq.entity.QuestionEntity;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.entity.ScanRecordEntity;
import com.quanonix.jdq.entity.SellEmptyBean;
import com.quanonix.jdq.entity.SystemByTypeEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 专门存放服务器交互的接口。
 */

public interface Request {

    /**
     * 注册或登录
     *
     * @param code      验证码
     * @param cellPhone 电话号
     * @param appStore  1-ios  2-android
     * @param channel   手机型号
     */
    @FormUrlEncoded
    @POST("dzkj/member/registerOrLogin2")
    Call<ResponseEntity<LoginDataEntity>> registerOrLogin(@Field("code") String code, @Field("phone") String cellPhone, @Field("appStore") int appStore, @Field("model") String channel);


    /**
     * 生成唯一id
     */
    @GET("dzkj/quick/generateRegisterNum")
    Call<RegisterNumEntity<String>> generateRegisterNum();


    /**
     * 是否借过款
     */
    @GET("dzkj/memberLoanInfo/isMemberLoanInfo")
    Call<ResponseEntity<Boolean>> isGetMoney(@Query("memberId") String memberId);

    /**
     * 用户流量
     */
    @FormUrlEncoded
    @POST("dzkj/browse/addBrowse")
    Call<ResponseEntity<AddBrowseBean>> addBrowse(@Field("memberId") String memberId, @Field("phone") String phone, @Field("productId") int productId, @Field("type") int type, @Field("appStore") int appStore, @Field("productType") int productType, @Field("browseType") int browseType, @Field("isDetailPage") int detailPage);


    /**
     * 基本信息
     *
     * @param jobYear 工作时间
     * @param name    姓名
     * @param idCard  身份证号
     */
    @FormUrlEncoded
    @POST("dzkj/memberLoanInfo/addMemberLoanInfo")
    Call<ResponseEntity<Object>> addBasicInfo(@Field("memberId") String memberId, @Field("sesameSeed") String sesameSeed, @Field("jobYear") String jobYear
            , @Field("operatingYear") String operatingYear, @Field("name") String name, @Field("idCard") String idCard, @Field("operatingWater") String operatingWater, @Field("monthAvgIncome") String monthAvgIncome
            , @Field("educationLevel") String educationLevel, @Field("isSocialSecurity") String isSocialSecurity, @Field("jobType") String jobType, @Field("creditSituation") String creditSituation
            , @Field("car") String car, @Field("house") String house, @Field("city") String city, @Field("creditLimit") String creditLimit, @Field("isCreditCard") String isCreditCard);

    /**
     * 详情页用户流量
     */
    @FormUrlEncoded
    @POST("dzkj/browse/addDetailBrowse")
    Call<ResponseEntity<Object>> detailBrowse(@Field("memberId") String memberId, @Field("productId") int productId, @Field("type") int type);

    /**
     * 同意分发协议
     *
     * @param appStore 1-ios；2-android
     * @param isAgree  是否同意 1-同意；0-不同意
     */
    @FormUrlEncoded
    @POST("dzkj/member/tgProtocolIp")
    Call<ResponseEntity<String>> isAgree(@Field("appStore") int appStore, @Field("isAgree") int isAgree);


    /**
     * 获取数据字典
     */
    @GET("dzkj/memberLoanInfo/getDictResult")
    Call<ResponseEntity<DictClassEntity>> getDict();

    /**
     * 发送短信
     *
     * @param appType       1-100钱包；2-月月花；3-来了花；4-未来钱包；5-分期借款
     * @param appSystemType android：1；ios：2
     * @param type          1.注册登陆；2.神域注册登录；3.神域授权；4.挂失助手注册登录；5.速贷超市注册登录
     */
    @FormUrlEncoded
    @POST("dzkj/member/sendSMSyyh")
    Call<ResponseEntity<String>> sendSMS(@Query("appStore") int appStore, @Query("timeStamp") String timeStamp, @Query("salt") int salt, @Query("token") String token, @Field("appType") String appType, @Field("phone") String phone, @Field("type") String type, @Field("appSystemType") String appSystemType);

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST("dzkj/member/insertFeedback")
    Call<ResponseEntity<InsertFeedbackEntity>> insertFeedback(@Field("appType") String appType, @Field("appSystemType") String appSystemType, @Field("content") String content, @Field("memberId") String memberId, @Field("cellPhone") String phone);

    /**
     * 获取反馈列表
     */
    @FormUrlEncoded
    @POST("dzkj/member/getFeedback")
    Call<ResponseEntity<List<FeedbackInfoEntity>>> getFeedback(@Field("cellPhone") String cellPhone);

    /**
     * 获取配置
     */
    @GET("dzkj/quick/getSystemByType2")
    Call<RegisterNumEntity<SystemByTypeEntity>> getSystemByType(@Query("type") String type, @Query("appType") String appType, @Query("appSystemType") String appSystemType);

    /**
     * 渠道切换标识
     */
    @GET("dzkj/system/getDistrControl")
    Call<ResponseEntity<String>> channel(@Query("appType") String appType, @Query("appSystemType") String appSystemType, @Query("appStore") int appStore, @Query("version") int version);


    /**
     * 总页信用问答
     */
    @GET("cashLoan/public/getQuestion2")
    Call<RegisterNumEntity<List<QuestionEntity>>> getQuestion();

    /**
     * 商户-获取浏览次数
     */
    @FormUrlEncoded
    @POST("dzkj/product/getBrowseCount")
    Call<RegisterNumEntity<String>> getMyBrowseCount(@Field("memberId") String memberId);

    /**
     * 商户-获取浏览商品
     */
    @FormUrlEncoded
    @POST("dzkj/product/getBrowse")
    Call<RegisterNumEntity<List<ScanRecordEntity>>> getMyBrowse(@Field("memberId") String memberId);

    /**
     * 信用额度等级(更多贷款，商户首页)
     */
    @FormUrlEncoded
    @POST("dzkj/memberLoanInfo/saveMemberLoan")
    Call<ResponseEntity<MemberInfoEntity>> saveMemberLoan(@Field("memberId") String memberId, @Field("loanMoney") String loanMoney, @Field("hasCredit") String hasCredit, @Field("sesameSeed") String sesameSeed, @Field("loanTerm") String loanTerm);

    /**
     * 下载回调
     */
    @FormUrlEncoded
    @POST("dzkj/browse/dowload")
    Call<ResponseEntity<String>> getDownload(@Field("id") String productId);

    /**
     * 下载回调
     */
    @FormUrlEncoded
    @POST("dzkj/browse/dowload")
    Call<ResponseEntity> downloadListener(@Field("id") String productId);

    /**
     * 新增商品-已下架
     */
    @FormUrlEncoded
    @POST("dzkj/product/productListSoldOut")
    Call<ResponseEntity<SellEmptyBean>> sellEmpty(@Field("memberId") String memberId, @Field("type") int type, @Field("store") int appType, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 获取手机号
     */
    @FormUrlEncoded
    @POST("dzkj/member/getsyPhone")
    Call<ResponseEntity> getSYPhone(@Field("appId") String appId, @Field("appKey") String appKey, @Field("accessToken") String accessToken, @Field("telecom") String telecom, @Field("timestamp") String timestamp, @Field("randoms") String randoms, @Field("sign") String sign, @Field("version") String version, @Field("device") String device);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("dzkj/member/registerOrLogin3")
    Call<ResponseEntity<LoginDataEntity>> syLogin(@Field("phone") String cellPhone, @Field("appStore") String appStore, @Field("model") String channel);
}
