/*
 * Base outcome record for an operation. It holds success and state flags, plus an error code whose
 * message comes from a built-in table unless a custom message has been set.
 */
package app.result;

import android.text.TextUtils;
import android.util.SparseArray;

public class BaseResult {
    protected SparseArray<String> errorMessages = new SparseArray<String>();

    public boolean success = true;
    public boolean cancelled = false;
    public boolean cached = false;
    public boolean loading = false;
    public String token;
    public int attempts;

    /**
     * Starts at -201, the generic error entry, until setErrorCode changes it, so even a successful
     * result reports -201 by default.
     */
    private int errorCode = -201;
    private String customMessage;

    /**
     * Each instance builds its own table; 0 maps to the success text and the negative codes to
     * failure kinds.
     */
    public BaseResult() {
        errorMessages.put(0, "成功");
        errorMessages.put(-201, "其他错误");
        errorMessages.put(-202, "参数错误");
        errorMessages.put(-203, "网络异常");
        errorMessages.put(-204, "服务返回异常");
        errorMessages.put(-205, "用户取消");
        errorMessages.put(-207, "当前设备未安装百度APP");
        errorMessages.put(-208, "百度APP版本太低，请升级到最新版本");
        errorMessages.put(-209, "用户拒绝打开APP");
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取错误信息, 错误码的查表结果, 或自定义信息(如果有)
     *
     * @return 错误信息描述
     */
    public String getErrorMessage() {
        // A non-empty custom message wins. Otherwise the code is looked up, and a code absent from
        // the table, such as -206, falls back to the -201 text.
        return TextUtils.isEmpty(customMessage) ? (errorMessages.get(errorCode) != null ? errorMessages.get(errorCode) : errorMessages.get(-201)) : customMessage;
    }

    /**
     * 设置返回码
     *
     * @param errno 返回码
     */
    public void setErrorCode(int errno) {
        errorCode = errno;
    }

    /**
     * 设置自定义错误信息, 覆盖查表结果
     *
     * @param errmsg 自定义错误信息
     */
    public void setErrorMessage(String errmsg) {
        customMessage = errmsg;
    }
}
