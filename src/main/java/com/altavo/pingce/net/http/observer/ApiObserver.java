package com.altavo.pingce.net.http.observer;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.net.http.ApiError;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps BaseResponseBean: data (null for Void calls) goes to onSuccess; the ApiError of
 * ApiTransformers (a code other than 200) and any transport failure go to onFailure.
 */
public abstract class ApiObserver<T> implements Observer<BaseResponseBean<T>> {
    // When true, onFailure toasts the error message.
    private final boolean showError;

    public ApiObserver() {
        this(false);
    }

    public ApiObserver(boolean showError) {
        this.showError = showError;
    }

    public abstract void onStart(Disposable disposable);

    public abstract void onSuccess(T data);

    public void onFailure(ApiError error) {
        if (showError) {
            ToastUtils.showShort(error.getMessage());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(BaseResponseBean<T> response) {
        onSuccess(response.getData());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiError) {
            onFailure((ApiError) e);
            return;
        }
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        onFailure(new ApiError(code, String.valueOf(e.getMessage()), "net"));
    }

    @Override
    public void onComplete() {
    }
}
