package com.selvavio.core.api;

import com.selvavio.core.bean.StarsAdError;

public interface InitCallback {
    void onSuccess();

    void onFail(StarsAdError error);
}
