package exposure;

/**
 * 曝光配置的基类
 */
public interface ExposureConfigBase {
}
