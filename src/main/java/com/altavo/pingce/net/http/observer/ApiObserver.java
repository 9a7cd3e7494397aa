package com.altavo.pingce.net.http.observer;

import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.net.http.ApiError;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps BaseResponseBean: code 200 hands data (null for Void calls) to onSuccess, any other code
 * and any transport failure go to onFailure as an ApiError.
 */
public abstract class ApiObserver<T> implements Observer<BaseResponseBean<T>> {
    private static final int CODE_SUCCESS = 200;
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
        if (response.getCode() == CODE_SUCCESS) {
            onSuccess(response.getData());
        } else {
            onFailure(new ApiError(response.getCode(), response.getMessage(), "api"));
        }
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        onFailure(new ApiError(code, String.valueOf(e.getMessage()), "net"));
    }

    @Override
    public void onComplete() {
    }
}
