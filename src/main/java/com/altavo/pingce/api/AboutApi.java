/*
 * Retrofit endpoints for the app's about details and its update check; both are bodiless POSTs
 * whose data comes wrapped in BaseResponseBean.
 */
package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.AboutBean;
import com.altavo.pingce.bean.CheckAppBean;
import com.altavo.pingce.manager.RetrofitManager;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface AboutApi {

  @POST("about")
  Observable<BaseResponseBean<AboutBean>> getAbout();

  @POST("update")
  Observable<BaseResponseBean<CheckAppBean>> checkUpdate();

  class AboutApiFactory {

    /**
     * Builds the proxy through the shared RetrofitManager, passing "v1/".
     */
    public static AboutApi create() {
      return RetrofitManager.getInstance().create(AboutApi.class, "v1/");
    }
  }

}
