/*
 * An immutable holder for the login settings given to its constructor. getClientId returns the app
 * key and getRedirectUri the redirect, the same values that getAppKey and getRedirect return. The
 * context is kept as given.
 */
package app.sdk;

import android.content.Context;

/**
 * The caller's settings for the login: its app key (the client id), redirect uri, scope and page
 * options.
 */
public class AppInfo {
    private final Context context;
    private final String appKey;
    private final String redirect;
    private final String scope;
    /**
     * These three are kept as given and are only returned by their getters.
     */
    private final boolean eh1Us1;
    private final String eh2Pg;
    private final String eh3Pgs;

    public AppInfo(Context context, String appKey, String redirect, String scope, boolean eh1Us1, String eh2Pg,
                   String eh3Pgs) {
        this.context = context;
        this.appKey = appKey;
        this.redirect = redirect;
        this.scope = scope;
        this.eh1Us1 = eh1Us1;
        this.eh2Pg = eh2Pg;
        this.eh3Pgs = eh3Pgs;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getClientId() {
        return appKey;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getRedirectUri() {
        return redirect;
    }

    public String getScope() {
        return scope;
    }

    public String getEh2Pg() {
        return eh2Pg;
    }

    public String getEh3Pgs() {
        return eh3Pgs;
    }

    public boolean isEh1Us1() {
        return eh1Us1;
    }
}
