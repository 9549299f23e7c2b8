/*
 * Builds a class name for each entry in channelNames and creates that class through its
 * no-argument constructor by reflection. It registers the result with AdLoader only when
 * isSdkAvailable() reports true. A failure for one name is logged and the loop goes on to the
 * next, so a channel whose class is absent is simply left out.
 */
package com.bririvan.sdk.config2;

import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.core.AdLoader;
import com.bririvan.sdk.device.Logger;

/**
 * 渠道加载器
 * 响应的用反射实例化需要用到的渠道实例
 */
public class ChannelLoader {

    /**
     * 多渠道渠道名
     */
    public static final String[] channelNames = {"domob", "kuaishou", "jingdong", "gdt", "baidu", "gromore", "moxiu", "iqiyi"};

    /**
     * 反射加载渠道
     */
    public void loadChannels() {
        try {
            // 遍历多渠道条件类名创建实例
            for (String channelName : channelNames) {
                try {
                    // 类名
                    String channelClass = String.format("com.bririvan.sdk.channel.%s.ChannelImpl", channelName);
                    // Class.forName throws ClassNotFoundException when that channel's package is
                    // not in the app; the inner catch logs it and the loop continues.
                    Class<?> channelClazz = Class.forName(channelClass);
                    // 创建实例
                    BaseChannel channel = (BaseChannel) channelClazz.getDeclaredConstructor().newInstance();

                    // 校验渠道是否可用
                    if (channel != null && channel.isSdkAvailable()) {
                        // 存在的实例
                        Logger.info("存在的三方渠道SDK: " + channelName);
                        // Registration follows the order of channelNames, and each registered
                        // channel adds to the count that AdLoader.hasMultipleChannels checks.
                        AdLoader.registerChannel(channel);
                    }
                } catch (Throwable e) {
                    // 未集成该渠道时 java.lang.ClassNotFoundException
                    Logger.error(channelName + " 渠道获取异常 : " + e);
                }
            }
        } catch (Throwable e) {
            Logger.error("聚合渠道配置异常:" + e);
        }
    }

}
