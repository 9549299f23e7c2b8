/*
 * Holds monitoring settings copied from a Builder: set values on the Builder, call build(), and
 * the constructor reads each one through the Builder's static getters. Construction also sets the
 * Logger debug flag and the Settings log level, so the most recently built config decides those
 * process-wide values. The sender is always wrapped in a DelegatingSender, and the format in a new
 * EventEncoder.
 */
package com.talnobex;

import com.tanx.exposer.achieve.AdMonitorType;

import java.util.Arrays;
import java.util.List;

final public class MonitorConfig {
    public final boolean reportEnabled;
    public final boolean cacheEnabled;
    public final int batchSize;
    public final String appId;
    public final String appKey;
    public final int logLevel;
    public final DelegatingSender sender;
    public final EventEncoder encoder;
    public final MonitorCallback listener;
    public final List<AdMonitorType> monitorTypes;
    /**
     * This is the only non-final field, though nothing shown here changes it after construction.
     */
    public boolean verbose;

    public MonitorConfig(Builder builder) {
        logLevel = Builder.getLogLevel(builder);
        reportEnabled = Builder.isReportEnabled(builder);
        cacheEnabled = Builder.isCacheEnabled(builder);
        batchSize = Builder.getBatchSize(builder);
        // The raw List from getMonitorTypes is assigned unchecked. The builder's list reference is
        // kept, not copied, so the default fixed-size Arrays.asList list rejects add and remove.
        monitorTypes = Builder.getMonitorTypes(builder);
        // Because of the wrapping, a null builder sender does not fail here; later sends are
        // silently dropped instead.
        sender = new DelegatingSender(Builder.getSender(builder));
        encoder = new EventEncoder(Builder.getFormat(builder));
        listener = Builder.getListener(builder);
        verbose = Builder.isVerbose(builder);
        appId = Builder.getAppId(builder);
        appKey = Builder.getAppKey(builder);

        // This runs on every build, so a default Builder turns Logger debug off even if an earlier
        // config turned it on.
        Logger.setDebug(Builder.isDebug(builder));
        Settings.setLogLevel(logLevel);
    }

    public List<AdMonitorType> getMonitorTypes() {
        return monitorTypes;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public RequestSender getSender() {
        return sender;
    }

    public EventEncoder getEventEncoder() {
        return encoder;
    }

    public MonitorCallback getListener() {
        return listener;
    }

    /**
     * Collects settings through chained setters or direct writes to its public fields; sender and
     * format are fixed when it is constructed.
     */
    public static class Builder {
        public String appId;
        public String appKey;

        public final RequestSender sender;
        public final EventFormat format;
        public MonitorCallback listener;
        /**
         * The default covers four monitor types. There is no chained setter, so change it by
         * assigning the field.
         */
        public List<AdMonitorType> monitorTypes = Arrays.asList(AdMonitorType.CLICK, AdMonitorType.EXPOSE, AdMonitorType.INTERACT, AdMonitorType.INTERACT_DEDUPLICATION);

        /**
         * This defaults to the Settings log level read when the Builder is created, so an
         * unchanged value is written back unchanged on build.
         */
        public int logLevel = Settings.getLogLevel();
        public boolean reportEnabled = true;
        public boolean cacheEnabled = true;
        public boolean debug;
        /**
         * The default batch size is 5. Like verbose and listener, it has no chained setter here.
         */
        public int batchSize = 5;
        public boolean verbose = false;

        public Builder(RequestSender sender, EventFormat format) {
            this.sender = sender;
            this.format = format;
        }

        public static EventFormat getFormat(Builder builder) {
            return builder.format;
        }

        public static MonitorCallback getListener(Builder builder) {
            return builder.listener;
        }

        public static boolean isVerbose(Builder builder) {
            return builder.verbose;
        }

        public static int getLogLevel(Builder builder) {
            return builder.logLevel;
        }

        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static boolean isCacheEnabled(Builder builder) {
            return builder.cacheEnabled;
        }

        public static String getAppKey(Builder builder) {
            return builder.appKey;
        }

        public static boolean isReportEnabled(Builder builder) {
            return builder.reportEnabled;
        }

        public static int getBatchSize(Builder builder) {
            return builder.batchSize;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static List getMonitorTypes(Builder builder) {
            return builder.monitorTypes;
        }

        public static RequestSender getSender(Builder builder) {
            return builder.sender;
        }


        /**
         * This may be called more than once; each call yields a new config and reapplies the
         * global log settings.
         */
        public MonitorConfig build() {
            return new MonitorConfig(this);
        }


        /**
         * 设置日志级别
         *
         * @param logLevel 日志级别
         */
        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder appCredentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
            return this;
        }

        public Builder reportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder cacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }
    }
}
