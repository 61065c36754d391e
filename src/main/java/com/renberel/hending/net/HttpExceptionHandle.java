/*
 * RxJava error consumer whose accept returns without acting on the throwable.
 */
package com.renberel.hending.net;

import io.reactivex.functions.Consumer;

/**
 * 服务器异常拦截
 */
public class HttpExceptionHandle implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
    }
}
