/*
 * Retrofit endpoints that fetch record lists for apps, speed tests and orders, plus articles and
 * packages, all as bodiless POSTs wrapped in BaseResponseBean.
 */
package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.manager.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface RecordApi {

  /**
   * App records arrive as plain strings, not beans.
   */
  @POST("app_record")
  Observable<BaseResponseBean<List<String>>> getAppRecords();

  @POST("cesu_record")
  Observable<BaseResponseBean<List<ReportBean>>> getCesuRecords();

  @POST("order_record")
  Observable<BaseResponseBean<List<OrderMsgBean>>> getOrderRecords();

  @POST("articles")
  Observable<BaseResponseBean<List<NoticeBean>>> getArticles();

  /**
   * Packages come back as one PackageBean rather than a list.
   */
  @POST("packages")
  Observable<BaseResponseBean<PackageBean>> getPackages();

  class RecordApiFactory {

    public static RecordApi create() {
      return RetrofitManager.getInstance().create(RecordApi.class, "v1/");
    }
  }

}
