package app.sdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/** The name of the account the device is signed in with, or null when it has none. */
final class SsoAccountChecker {
    String getAccountName(Context context) {
        try {
            Account[] accounts = AccountManager.get(context).getAccounts();
            return accounts.length > 0 ? accounts[0].name : null;
        } catch (SecurityException noPermission) {
            return null;
        }
    }
}
