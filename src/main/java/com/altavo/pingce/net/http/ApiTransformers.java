package com.altavo.pingce.net.http;

import com.altavo.pingce.base.BaseResponseBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiTransformers {

    /**
     * Runs the call on the io scheduler and delivers its answer on the main thread. The wrapper
     * is passed on whole: data may be null, which an Observable cannot emit.
     */
    public static <T> ObservableTransformer<BaseResponseBean<T>, BaseResponseBean<T>> transform() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
