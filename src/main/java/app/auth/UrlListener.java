package app.auth;

/** Told of the redirect url that ends a login. */
public interface UrlListener {
    void onUrl(String url);
}
