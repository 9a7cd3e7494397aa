package com.altavo.pingce.api;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.NoticeBean;
import com.altavo.pingce.bean.OrderMsgBean;
import com.altavo.pingce.bean.PackageBean;
import com.altavo.pingce.bean.ReportBean;
import com.altavo.pingce.manager.RetrofitManager;

import f.a.l;

import java.util.List;

import retrofit2.http.POST;

public interface RecordApi {

  /**
   * App records come back as plain strings, not beans.
   */
  @POST("app_record")
  l<BaseResponseBean<List<String>>> getAppRecords();

  @POST("cesu_record")
  l<BaseResponseBean<List<ReportBean>>> getCesuRecords();

  @POST("order_record")
  l<BaseResponseBean<List<OrderMsgBean>>> getOrderRecords();

  @POST("articles")
  l<BaseResponseBean<List<NoticeBean>>> getArticles();

  @POST("packages")
  l<BaseResponseBean<PackageBean>> getPackages();

  class RecordApiFactory {

    public static RecordApi create() {
      return RetrofitManager.getInstance().create(RecordApi.class, "v1/");
    }
  }

}
