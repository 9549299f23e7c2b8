package com.milavex.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * What one ad request asks for: the code id, the size and extra options (user id, reward data).
 */
public class AdRequest {
    private String codeId;
    private int width;
    private int height;
    private Map<String, Object> extOption = new HashMap<>();

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder setCodeId(String codeId) {
            request.codeId = codeId;
            return this;
        }

        public Builder setWidth(int width) {
            request.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            request.height = height;
            return this;
        }

        public Builder setExtOption(Map<String, ?> extOption) {
            request.extOption = new HashMap<>(extOption);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
