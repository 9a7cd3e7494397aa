package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.AppBean;
import com.altavo.pingce.bean.CommentsBean;
import com.altavo.pingce.bean.PayBean;
import com.altavo.pingce.bean.PingCeBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.manager.RetrofitManager;

import f.a.l;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All paths resolve under the "v1/" prefix given in MainApiFactory. A Void response carries
 * nothing beyond the BaseResponseBean wrapper.
 */
public interface MainApi {

  @FormUrlEncoded
  @POST("apps")
  l<BaseResponseBean<List<AppBean>>> searchApps(@Field("word") String word);

  @FormUrlEncoded
  @POST("pingce_comment")
  l<BaseResponseBean<List<CommentsBean>>> getPingCeComments(@Field("bundle_id") String bundle_id);

  @FormUrlEncoded
  @POST("get_code")
  l<BaseResponseBean<Void>> getVerifyCode(@Field("email") String email,
      @Field("type") String type);

  @FormUrlEncoded
  @POST("contact")
  l<BaseResponseBean<Void>> submitContact(@Field("content") String content,
      @Field("tel") String tel);

  @POST("log_off")
  l<BaseResponseBean<Void>> logOff();

  @FormUrlEncoded
  @POST("feedback")
  l<BaseResponseBean<Void>> submitFeedback(@Field("content") String content,
      @Field("tel") String tel);

  @FormUrlEncoded
  @POST("uuid_login")
  l<BaseResponseBean<UserBean>> loginByUuid(@Field("uuid") String uuid);

  /**
   * The sn argument is sent as order_no here, but as sn in getOrder.
   */
  @FormUrlEncoded
  @POST("alipay")
  l<BaseResponseBean<PayBean>> getAlipayPay(@Field("order_no") String sn);

  @FormUrlEncoded
  @POST("order")
  l<BaseResponseBean<PayBean>> getOrder(@Field("sn") String sn);

  @FormUrlEncoded
  @POST("email_login")
  l<BaseResponseBean<UserBean>> loginByEmail(@Field("email") String email,
      @Field("password") String password, @Field("uuid") String uuid);

  /**
   * packageName is sent under the keyword field.
   */
  @FormUrlEncoded
  @POST("pingce")
  l<BaseResponseBean<PingCeBean>> startPingCe(@Field("keyword") String packageName);

  @FormUrlEncoded
  @POST("cesu")
  l<BaseResponseBean<Void>> reportSpeedTest(@Field("download") String download,
      @Field("upload") String upload,
      @Field("delay") String delay, @Field("loss") String loss);

  class MainApiFactory {

    public static MainApi create() {
      return RetrofitManager.getInstance().create(MainApi.class, "v1/");
    }
  }

}
