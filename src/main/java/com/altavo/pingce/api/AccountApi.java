/*
 * Retrofit account endpoints for binding, password reset, password change and fetching the user's
 * profile; form calls send their arguments as url-encoded fields under the names shown.
 */
package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.manager.RetrofitManager;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountApi {

  /**
   * Void bodies mean callers learn success only from the BaseResponseBean wrapper.
   */
  @FormUrlEncoded
  @POST("bind")
  Observable<BaseResponseBean<Void>> bindAccount(@Field("account") String account,
      @Field("password") String password, @Field("code") String code,
      @Field("type") String type);

  @FormUrlEncoded
  @POST("forget")
  Observable<BaseResponseBean<Void>> resetPassword(@Field("email") String email, @Field("code") String code,
      @Field("password") String newPassword);

  @POST("user_info")
  Observable<BaseResponseBean<UserBean>> getUserInfo();

  /**
   * The new password goes as new_password and the current one as password.
   */
  @FormUrlEncoded
  @POST("change_pass")
  Observable<BaseResponseBean<Void>> changePassword(@Field("new_password") String newPassword,
      @Field("password") String password);

  class AccountApiFactory {

    public static AccountApi create() {
      return RetrofitManager.getInstance().create(AccountApi.class, "v1/");
    }
  }
}
