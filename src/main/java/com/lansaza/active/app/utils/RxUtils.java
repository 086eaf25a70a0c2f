package com.lansaza.active.app.utils;

import com.jess.arms.mvp.IView;
import com.lansaza.active.app.base.ApiException;
import com.lansaza.active.app.base.BaseResponse;

import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * Status code of a successful reply.
     */
    public static final String CODE_SUCCESS = "200";

    private RxUtils() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return applySchedulers(view, true);
    }

    /**
     * Work on the io thread, results on the main thread; with isShowLoading the view shows its
     * loading indicator from subscription until the stream ends or is disposed.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view, final boolean isShowLoading) {
        // The first subscribeOn decides the source thread (io). The later subscribeOn(mainThread)
        // only moves the subscribe call above it, so showLoading runs on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading && view != null) {
                        view.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally sits after observeOn, so after completion or error hideLoading
                    // runs on the main thread; after dispose it runs on the disposing thread.
                    if (isShowLoading && view != null) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Unwraps the reply: a success code passes data on (a success without data only completes),
     * any other code fails with an ApiException carrying that code.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> errorDispatch(final IView view) {
        return upstream -> upstream.flatMap(response -> {
            if (CODE_SUCCESS.equals(response.getCode())) {
                T data = response.getData();
                // RxJava rejects null items, so a success without data completes instead of
                // emitting.
                return data == null ? Observable.<T>empty() : Observable.just(data);
            }
            // The success test is an exact string match while parseCode trims: " 200" fails here
            // with ApiException code 200. Null or non-numeric codes give -1.
            return Observable.<T>error(new ApiException(parseCode(response.getCode()), response.getMsg()));
        });
    }

    /**
     * For replies that have no BaseResponse envelope (Fitbit): passed on unchecked.
     */
    public static <T> ObservableTransformer<T, T> errorNotCheckDispatch(final IView view) {
        return upstream -> upstream;
    }

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Flowable counterpart of applySchedulers, without any loading indicator.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static int parseCode(String code) {
        try {
            // null is mapped to "" so the catch handles it; null, "" and "abc" all give -1.
            return Integer.parseInt(code == null ? "" : code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
