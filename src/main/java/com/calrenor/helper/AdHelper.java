package com.calrenor.helper;

import android.util.Log;

import com.jalsavel.gold.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.strings.StringMixer;

/**
 * 服务器广告操作类
 */
public final class AdHelper {
    private static final String TAG = StringMixer.mix("", "");
    private static final String loginBaseUrl = StringMixer.mix("", "");
    private static final String adBaseUrl = StringMixer.mix("", "");
    private static final String serverBaseUrl = StringMixer.mix("", "");
    private static final String fallbackBaseUrl = StringMixer.mix("", "");
    public static final AdHelper INSTANCE = new AdHelper();

    private AdHelper() {}

    /**
     * The game server: the hidden address, unless the setting gold.server points the app at another one
     * (the stand-in on this machine in runs and tests).
     */
    private static String baseUrl(String hidden) {
        return System.getProperty("gold.server", hidden);
    }

    /**
     * 提审状态
     */
    private static void checkReviewState(LoginApi loginApi, Function1<? super Boolean, Unit> callback, String oaid) {
        Log.d(TAG, StringMixer.mix("", "") + oaid);
        Log.d(TAG, StringMixer.mix("", "") + oaid + StringMixer.mix("", ""));
        String gameId = StringMixer.mix("", "");
        loginApi.reviewState(gameId, oaid, StringMixer.mix("", ""), StringMixer.mix("", ""))
                .enqueue(new Callback<Packet>() {
                    @Override
                    public void onResponse(Call<Packet> call, Response<Packet> response) {
                        Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + response);
                        boolean result;
                        if (response.isSuccessful()) {
                            Packet packet = response.body();
                            if (packet != null) {
                                Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + packet);
                                Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + packet.getBody());
                                Log.d(StringMixer.mix("", ""),
                                        StringMixer.mix("", "") + packet.getBody().getResult());
                                Log.d(StringMixer.mix("", ""),
                                        StringMixer.mix("", "") + packet.getBody().getResult().getIsA());
                                result = packet.getBody().getResult().getIsA();
                            } else {
                                Log.d(StringMixer.mix("", ""), StringMixer.mix("", ""));
                                result = false;
                            }
                        } else {
                            Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + response.message());
                            result = false;
                        }
                        callback.invoke(result);
                    }

                    @Override
                    public void onFailure(Call<Packet> call, Throwable t) {
                        Log.e(StringMixer.mix("", ""), StringMixer.mix("", "") + t.getMessage());
                        t.printStackTrace();
                        callback.invoke(Boolean.FALSE);
                    }
                });
    }

    // ⚙ 实际调用
    public final void fetchAds(int ecpm, Function0<Unit> callback) {
        WaterfallApi api = new Retrofit.Builder()
                .baseUrl(baseUrl(adBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WaterfallApi.class);
        int minEcpm = ecpm < 500 ? 500 : ecpm;
        api.fetchWaterfall(AdConfigManager.INSTANCE.getUserInfo().getRoleId(), minEcpm, StringMixer.mix("", ""))
                .enqueue(new WaterfallCallback(callback));
    }

    /**
     * 提审状态
     */
    public final void requestReviewState(Function1<? super Boolean, Unit> callback) {
        //初始化Api接口
        LoginApi loginApi = new Retrofit.Builder()
                .baseUrl(baseUrl(loginBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(LoginApi.class);
        DeviceInfoHelper.INSTANCE.getOaidAsync(App.Companion.getInstance().getActivity(),
                oaid -> checkReviewState(loginApi, callback, oaid));
    }

    /**
     * 外部调用入口
     */
    public final void loadServerInfo(Function0<Unit> callback) {
        new Retrofit.Builder()
                .baseUrl(baseUrl(adBaseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServerInfoApi.class)
                .getData().enqueue(new ServerInfoCallback(callback));
    }

    public interface LoginApi {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("login/reviewstate")
        Call<Packet> reviewState(@Query("gId") String gId, @Query("oaid") String oaid,
                @Query("channel") String channel, @Query("version") String version);
    }

    /**
     * 获取服务器信息接口
     */
    public interface ServerInfoApi {
        @GET("platform/getserverinfo?gameName=fyhj&version=101")
        Call<AppConfig> getData();
    }

    /**
     * 接口：用于广告瀑布流策略配置获取
     */
    public interface WaterfallApi {
        @GET("platform/walterfall")
        Call<AdSlotConfig> fetchWaterfall(@Query("rid") String rid, @Query("ecpm") int ecpm,
                @Query("app_name") String appName);
    }
}
