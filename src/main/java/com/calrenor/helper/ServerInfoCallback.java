package com.calrenor.helper;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.strings.StringMixer;

public final class ServerInfoCallback implements Callback<AppConfig> {
    final Function0<Unit> callback;

    ServerInfoCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if (response.isSuccessful()) {
            AppConfig config = response.body();
            if (config != null) {
                //获取到之后更新广告配置
                AdConfigManager manager = AdConfigManager.INSTANCE;
                String name = config.getName();
                boolean abFlag = config.getABFlag();
                String hotUpdateUrl = config.getHotUpdateUrl();
                StringTransformer transformer = StringTransformer.INSTANCE;
                manager.updateAdConfig(name, abFlag, hotUpdateUrl, transformer.transform(config.getReviewState()),
                        transformer.transform(config.getAdConfig()));
            }
        } else {
            Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + response.message());
        }
        callback.invoke();
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        t.printStackTrace();
        callback.invoke();
    }
}
