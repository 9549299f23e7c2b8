// Plain stand-in for the TopOn (AnyThink) SDK's show settings (scenario id and custom extra of one show).
package com.anythink.core.api;

public class ATShowConfig {
    final String scenarioId;
    final String customExt;

    ATShowConfig(Builder b) {
        scenarioId = b.scenarioId;
        customExt = b.customExt;
    }

    public static class Builder {
        private String scenarioId;
        private String customExt;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String customExt) {
            this.customExt = customExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
