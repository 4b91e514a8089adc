package oaid;

/**
 * OAID回调接口
 */
public interface OaidCallback {

    /**
     * OAID回调方法
     */
    void onOAIDGetComplete(String oaid);

    /**
     * OAID获取错误函数
     */
    void onOAIDGetError(Exception exception);

}
