/*
 * Retrofit endpoints for the app's main features: app search and comments, verification codes,
 * contact and feedback, login by uuid or email, payment orders, starting a pingce run and
 * reporting speed test results. Each call with arguments posts them as url-encoded fields, and
 * each reply comes wrapped in BaseResponseBean.
 */
package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.manager.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainApi {

  @FormUrlEncoded
  @POST("apps")
  Observable<BaseResponseBean<List<AppBean>>> searchApps(@Field("word") String word);

  @FormUrlEncoded
  @POST("pingce_comment")
  Observable<BaseResponseBean<List<CommentsBean>>> getPingCeComments(@Field("bundle_id") String bundle_id);

  @FormUrlEncoded
  @POST("get_code")
  Observable<BaseResponseBean<Void>> getVerifyCode(@Field("email") String email,
      @Field("type") String type);

  @FormUrlEncoded
  @POST("contact")
  Observable<BaseResponseBean<Void>> submitContact(@Field("content") String content,
      @Field("tel") String tel);

  @POST("log_off")
  Observable<BaseResponseBean<Void>> logOff();

  @FormUrlEncoded
  @POST("feedback")
  Observable<BaseResponseBean<Void>> submitFeedback(@Field("content") String content,
      @Field("tel") String tel);

  @FormUrlEncoded
  @POST("uuid_login")
  Observable<BaseResponseBean<UserBean>> loginByUuid(@Field("uuid") String uuid);

  /**
   * The Java parameter sn is sent as the order_no field.
   */
  @FormUrlEncoded
  @POST("alipay")
  Observable<BaseResponseBean<PayBean>> getAlipayPay(@Field("order_no") String sn);

  @FormUrlEncoded
  @POST("order")
  Observable<BaseResponseBean<PayBean>> getOrder(@Field("sn") String sn);

  /**
   * Email login also sends a uuid field alongside the credentials.
   */
  @FormUrlEncoded
  @POST("email_login")
  Observable<BaseResponseBean<UserBean>> loginByEmail(@Field("email") String email,
      @Field("password") String password, @Field("uuid") String uuid);

  /**
   * packageName travels in the keyword field.
   */
  @FormUrlEncoded
  @POST("pingce")
  Observable<BaseResponseBean<PingCeBean>> startPingCe(@Field("keyword") String packageName);

  /**
   * All four measurements are sent as strings, so callers format the numbers before calling.
   */
  @FormUrlEncoded
  @POST("cesu")
  Observable<BaseResponseBean<Void>> reportSpeedTest(@Field("download") String download,
      @Field("upload") String upload,
      @Field("delay") String delay, @Field("loss") String loss);

  class MainApiFactory {

    /**
     * Every factory here passes "v1/" to RetrofitManager.
     */
    public static MainApi create() {
      return RetrofitManager.getInstance().create(MainApi.class, "v1/");
    }
  }

}
