package com.bririvan.sdk.adapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 自定义适配器的参数工具
 */
public class DMAdapterUtils {

    /**
     * Sigmob 后台为自定义广告源配置的参数（serviceExtra 的 "customInfo"：Map 或 JSON 字符串）
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getSigmobCustomParams(Map<String, Object> serviceExtra) throws Exception {
        Object customInfo = serviceExtra.get("customInfo");
        if (customInfo instanceof Map) {
            return (Map<String, Object>) customInfo;
        }
        if (!(customInfo instanceof String) || ((String) customInfo).isEmpty()) {
            return null;
        }
        JSONObject json = new JSONObject((String) customInfo);
        Map<String, Object> params = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.get(key));
        }
        return params;
    }
}
