package com.calrenor.helper;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.strings.StringMixer;

public final class WaterfallCallback implements Callback<AdSlotConfig> {
    final Function0<Unit> callback;

    WaterfallCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AdSlotConfig> call, Response<AdSlotConfig> response) {
        if (response.isSuccessful()) {
            AdSlotConfig config = response.body();
            if (config != null) {
                //获取到之后更新广告配置
                AdConfigManager manager = AdConfigManager.INSTANCE;
                int ecpmMin = config.getEcpmMin();
                int ecpmMax = config.getEcpmMax();
                int wfConcurrency = config.getWfConcurrency();
                int csjPeriod = config.getCsjPeriod();
                StringTransformer transformer = StringTransformer.INSTANCE;
                manager.updateAdFrequency(ecpmMin, ecpmMax, wfConcurrency, csjPeriod,
                        transformer.transform(config.getBiddingId()), transformer.transform(config.getWaterfall()),
                        transformer.transform(config.getWaterfallIsOpen()));
            }
        } else {
            Log.d(StringMixer.mix("", ""), StringMixer.mix("", "") + response.message());
        }
        callback.invoke();
    }

    @Override
    public void onFailure(Call<AdSlotConfig> call, Throwable t) {
        t.printStackTrace();
        callback.invoke();
    }
}
