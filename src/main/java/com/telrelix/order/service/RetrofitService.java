/*
 * Declares the HTTP endpoints the app calls through Retrofit; every method returns a
 * Call<ResponseBody> that does nothing until executed or enqueued and leaves parsing of the raw
 * body to the caller. Relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface, while getPhone carries an absolute URL that Retrofit uses as is. Most
 * methods are form-encoded POSTs whose fields come from a caller-built map; the rest send no
 * parameters or, for getPhone, an explicit body with headers.
 */
package com.telrelix.order.service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Each path string is sent exactly as written, so changing its text, even its spelling, changes
 * which server route the call reaches.
 */
public interface RetrofitService {

    @FormUrlEncoded
    @POST("accompany!login")
    Call<ResponseBody> login(@FieldMap Map<String, String> map) ;

    @FormUrlEncoded
    @POST("accompany!loginCode")
    Call<ResponseBody> loginCode(@FieldMap Map<String, String> map);
    /**
     * Map<String, Object> values become field text through Retrofit's string conversion, by
     * default toString(), so an Integer 3 is sent as "3".
     */
    @FormUrlEncoded
    @POST("accompany!bindPhone")
    Call<ResponseBody> bindPhone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("accompany!validPhone")
    Call<ResponseBody> validPhone(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!bindPlatform")
    Call<ResponseBody> bindPlatform(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompany!platformLogin")
    Call<ResponseBody> platformLogin(@FieldMap Map<String, String> map);
    /**
     * Being form-encoded rather than multipart, any file data has to travel as a text field value
     * in the map.
     */
    @FormUrlEncoded
    @POST("system!uploadFile")
    Call<ResponseBody> uploadFile(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompany!editInfoData")
    Call<ResponseBody> editInfoData(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!setupPaySecret")
    Call<ResponseBody> setupPaySecret(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("securityCode!securityCode")
    Call<ResponseBody> securityCode(@FieldMap Map<String, String> map);
    /**
     * Takes Object values while orderAssignPage below takes String values, so callers must build a
     * map of the matching type for each.
     */
    @FormUrlEncoded
    @POST("accompanyOrder!unProcessOrderPage")
    Call<ResponseBody> unProcessOrderPage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!orderAssignPage")
    Call<ResponseBody> orderAssignPage(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("jiGuang!getJGPhone")
    Call<ResponseBody> getJGPhone(@FieldMap Map<String, Object> map);
    @POST("https://api.verification.jpush.cn/v1/web/loginTokenVerify")
    Call<ResponseBody> getPhone(@Header("Content-Type") String mType,
                                @Header("Authorization") String auth,
                                @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("accompany!autoLogin")
    Call<ResponseBody> autoLogin(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyOrder!orderTaskSet")
    Call<ResponseBody> orderTaskSet(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!finishTask")
    Call<ResponseBody> finishTask(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!getAccompanyOrderById")
    Call<ResponseBody> getAccompanyOrderById(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyOrder!startOrderSevice")
    Call<ResponseBody> startOrderSevice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("agencyManage!getAgencyManageSet")
    Call<ResponseBody> getAgencyManageSet(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("hospital!getHospitalSet")
    Call<ResponseBody> getHospitalSet(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("hospitalAbteilung!getHospitalAbteilungPage")
    Call<ResponseBody> getHospitalAbteilungPage(@FieldMap Map<String, Object> map);
    /**
     * A POST with no arguments still sends an empty request body, since OkHttp requires one for
     * POST.
     */
    @POST("field!getRegisterTypeSet")
    Call<ResponseBody> getRegisterTypeSet();
    @POST("hospitalDoctorType!hospitalDoctorTypeAll")
    Call<ResponseBody> hospitalDoctorTypeAll();
    @FormUrlEncoded
    @POST("accompanyOrder!receiveOrder")
    Call<ResponseBody> receiveOrder(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!registerOrder")
    Call<ResponseBody> registerOrder(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!buyOrderPage")
    Call<ResponseBody> buyOrderPage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyOrder!finishOrder")
    Call<ResponseBody> finishOrder(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("rongYun!getToken")
    Call<ResponseBody> getRongYunToken(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("rongYun!getRongInfo")
    Call<ResponseBody> setUserInfoProvider(@FieldMap Map<String, String> map);
    /**
     * These document fetches take no input and differ only in route; their content arrives in the
     * ResponseBody.
     */
    @POST("serverUserAgreement!serverUserAgreement")
    Call<ResponseBody> userAgreement();
    @POST("serverPrivacyPolicy!serverPrivacyPolicy")
    Call<ResponseBody> privacyPolicy();
    @POST("thatCommitment!thatCommitment")
    Call<ResponseBody> thatCommitment();
    @POST("protocol!getProtocol")
    Call<ResponseBody> getProtocol();
    @FormUrlEncoded
    @POST("accompany!isVerifySecret")
    Call<ResponseBody> isVerifySecret(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!completionByInfo")
    Call<ResponseBody> completionByInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!changePhone")
    Call<ResponseBody> changePhone(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyBankCard!bankCardType")
    Call<ResponseBody> bankCardType(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyBankCard!addBankCard")
    Call<ResponseBody> addBankCard(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyBankCard!bankCardPage")
    Call<ResponseBody> bankCardPage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompanyBankCard!unbindBankCard")
    Call<ResponseBody> unbindBankCard(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!incomeMain")
    Call<ResponseBody> incomeMain(@FieldMap Map<String, String> map);
    /**
     * The method name and route differ here: incomeLogPage posts to the wallet-log page route,
     * while incomeLog below posts to accompany!incomeLog.
     */
    @FormUrlEncoded
    @POST("accompanyMemberWalletLog!accompanyMemberWalletLogPage")
    Call<ResponseBody> incomeLogPage(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!incomeLog")
    Call<ResponseBody> incomeLog(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!incomeLogInfo")
    Call<ResponseBody> incomeLogInfo(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyMemberWithdraw!withDraw")
    Call<ResponseBody> withDraw(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyMemberWithdraw!withDrawPage")
    Call<ResponseBody> withDrawPage(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("accompany!verifyPaySecret")
    Call<ResponseBody> verifyPaySecret(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyMemberWithdraw!applyWithDraw")
    Call<ResponseBody> applyWithDraw(@FieldMap Map<String, String> map);
    @POST("sysDictionaries!getDictionaresSet")
    Call<ResponseBody> getDictionaresSet();
    @FormUrlEncoded
    @POST("orderPatientCaseReport!addCaseReport")
    Call<ResponseBody> addCaseReport(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("orderPatientCaseReport!caseReport")
    Call<ResponseBody> caseReport(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("buyOrder!editOrderNote")
    Call<ResponseBody> editOrderNote(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompany!getInfoData")
    Call<ResponseBody> getInfoData(@FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("accompanyMemberWallet!getAccompanyWalletBySignature")
    Call<ResponseBody> getAccompanyWalletBySignature(@FieldMap Map<String, String> map);
    /**
     * The finish methods from here down share one shape, a form-encoded Object map posted to each
     * order type's own route, so another order type needs its own method and path.
     */
    @FormUrlEncoded
    @POST("orderInsure!finshOrderInsure")
    Call<ResponseBody> finshOrderInsure(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("orderComboService!finshOrderComboService")
    Call<ResponseBody> finshOrderComboService(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("orderEnquiryDiagnosis!finshOrderEnquiryDiagnosis")
    Call<ResponseBody> finshOrderEnquiryDiagnosis(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("orderMedicalRecordHome!finshOrderMedicalRecordHome")
    Call<ResponseBody> finshOrderMedicalRecordHome(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("orderPickUpResults!finshOrderPickUpResults")
    Call<ResponseBody> finshOrderPickUpResults(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("orderErrand!finshOrderErrandService")
    Call<ResponseBody> finshOrderErrandService(@FieldMap Map<String, Object> map);
    /**
     * As with the other finish routes, the HTTP status comes in the Response while any result
     * detail has to be parsed from the ResponseBody.
     */
    @FormUrlEncoded
    @POST("orderMedicine!finshOrderMedicine")
    Call<ResponseBody> finshOrderMedicine(@FieldMap Map<String, Object> map);

}
