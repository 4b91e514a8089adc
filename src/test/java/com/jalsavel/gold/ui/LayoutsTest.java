package com.jalsavel.gold.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.jalsavel.gold.databinding.ActivityAgreementBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {
    @Test
    public void agreementLayoutInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityAgreementBinding binding = ActivityAgreementBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.webView);
        assertNotNull(binding.includeTop.topTitle);
    }
}
