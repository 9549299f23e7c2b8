/*
 * Callback contract for reporting whether ad SDK startup succeeded or failed.
 */
package com.selvavio.sa.adload;

public interface InitCallback2 {

    void success();

    void onFail(String code, String errorMessage);
}
