/*
 * Decides once per class load whether this session is sampled, by comparing a hash of a random
 * UUID against a percentage.
 */
package sampling;

import logger.LocalLogger;

import java.util.UUID;

/**
 * 当前Session是否满足指定的采样条件
 */
public final class MonitorSampling {

    public static final MonitorSampling instance = new MonitorSampling();

    /**
     * Changing this after class load does not update sampled, which is computed only once, during
     * static initialization.
     */
    public static int samplingPercent = 5;

    /**
     * 类加载时生成的唯一ID，用于计算采样
     */
    public static final String sessionId = UUID.randomUUID().toString();

    /**
     * 当前是否满足采样的条件
     */
    public static boolean sampled = MonitorSampling.instance.shouldSample();

    public final String getSessionId() {
        return MonitorSampling.sessionId;
    }

    public final boolean isSampled() {
        return MonitorSampling.sampled;
    }

    /**
     * 判断当前session是否满足采样条件
     * @return 如果sessionId生成的hash值不大于采样配置则表示满足采样
     */
    public final boolean shouldSample() {
        // The remainder lies in -99..99, so hash is 0..99 and only the values 0 to 5 pass, six in
        // a hundred. For example, a hashCode of -1234 gives 34, which is not sampled.
        int hash = Math.abs(sessionId.hashCode() % 100);
        LocalLogger.getLogger().info("MonitorSampling hash " + hash);
        LocalLogger.getLogger().info("MonitorSampling samplingPercent " + samplingPercent);
        return hash <= samplingPercent;
    }

}
