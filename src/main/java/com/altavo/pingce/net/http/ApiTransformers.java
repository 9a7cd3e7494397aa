package com.altavo.pingce.net.http;

import com.altavo.pingce.base.BaseResponseBean;

import io.reactivex.ObservableTransformer;

public class ApiTransformers {
    private static final int CODE_SUCCESS = 200;

    /**
     * Turns an answer whose code is not 200 into an ApiError. A success is passed on whole: its
     * data may be null, which an Observable cannot emit.
     */
    public static <T> ObservableTransformer<BaseResponseBean<T>, BaseResponseBean<T>> transform() {
        return upstream -> upstream.map(response -> {
            if (response.getCode() != CODE_SUCCESS) {
                throw new ApiError(response.getCode(), response.getMessage(), "api");
            }
            return response;
        });
    }
}
