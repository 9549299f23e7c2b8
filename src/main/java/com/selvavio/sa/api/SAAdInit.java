/*
 * Contract behind SAAdSDK: init takes the application Context, a SelvaVioConfig and an
 * InitCallback, and isInit reports whether initialization succeeded.
 */
package com.selvavio.sa.api;

import android.content.Context;

import com.selvavio.core.api.InitCallback;
import com.selvavio.core.bean.SelvaVioConfig;

public interface SAAdInit {

  /**
   * 初始化SDK
   *
   * @param applicationContext Android主工程Context
   */
  void init(Context applicationContext, SelvaVioConfig abConfig, InitCallback callback);
  /**
   * 判断SDK是否初始化成功
   */
  boolean isInit();

  /**
   * 获取SDK版本号
   */
  String getSDKVersion();

}
