package wxauth;

import com.calrenor.helper.MmkvPrefs;

/**
 * Keeps the latest WeChat auth code where the app keeps its other values.
 */
public final class WeChatAuthManager {
    private static final WeChatAuthManager instance = new WeChatAuthManager();
    private static final String KEY_AUTH_CODE = "wx_auth_code";

    public static WeChatAuthManager getInstance() {
        return instance;
    }

    public void saveAuthCode(String code) {
        MmkvPrefs.putString(KEY_AUTH_CODE, code);
    }

    public String getAuthCode() {
        return MmkvPrefs.getString(KEY_AUTH_CODE, "");
    }
}
