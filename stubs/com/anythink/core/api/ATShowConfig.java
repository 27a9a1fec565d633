/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.core.api;

public class ATShowConfig {
    public final String scenarioId;
    public final String showCustomExt;

    ATShowConfig(Builder builder) {
        this.scenarioId = builder.scenarioId;
        this.showCustomExt = builder.showCustomExt;
    }

    public static class Builder {
        String scenarioId;
        String showCustomExt;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            this.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
