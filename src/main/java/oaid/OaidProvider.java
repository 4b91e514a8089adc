package oaid;

/**
 * OAID提供者接口类
 */
public interface OaidProvider {

    /**
     * 是否支持OAID接口
     */
    boolean supported();

    /**
     * 请求OAID信息，结果通过回调方式反馈
     * @param callback OAID回调接口
     */
    void requestOaid(OaidCallback callback);

}
