/*
 * Covers the privacy splash's linked text, the agreement page those links open, and the Disagree
 * button. SpanBuilder.applySpans builds spanned text whose span positions are checked. A ClickSpan
 * is clicked directly to see the agreement page start. AgreementActivity is built with and without
 * a URL extra to check what its web view loads.
 */
package com.jalsavel.gold.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import clickspan.ClickSpan;
import spanutil.SpanBuilder;

/** The privacy splash: its links, the agreement page they open, and Disagree. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void linkInTheTextOpensTheAgreementPage() {
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        CharSequence text = SpanBuilder.applySpans("Read the User Agreement first", "user agreement", true, 0,
                match -> new ClickSpan(-65536, Typeface.DEFAULT_BOLD, new UserAgreementClick(splash)), 0, null);
        ClickSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickSpan.class);
        assertEquals(1, links.length);
        // "Read the " is nine characters, so a span starting at 9 shows that the lowercase "user
        // agreement" matched "User Agreement".
        assertEquals(9, ((Spanned) text).getSpanStart(links[0]));
        // Clicking the span directly with tvTips as the view runs UserAgreementClick without any
        // touch events.
        links[0].onClick(splash.getBinding().tvTips);
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void spanDefaultsFromTheMaskIgnoreCaseAndStartIndex() {
        CharSequence text = SpanBuilder.applySpans("Terms and terms", "terms", true, 5,
                match -> new Object(), 6, null);
        Object[] spans = ((Spanned) text).getSpans(0, text.length(), Object.class);
        assertEquals(1, spans.length);
        // "Terms and " is ten characters, so a single span at 10 shows that the match at 0 was
        // passed over and the lowercase "terms" matched only the later one.
        assertEquals(10, ((Spanned) text).getSpanStart(spans[0]));
    }

    @Test
    public void agreementPageShowsItsTitleAndLoadsOnlyAGivenUrl() {
        Intent withUrl = new Intent().putExtra("", "http://127.0.0.1/agreement.html");
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, withUrl).setup().get();
        assertEquals("http://127.0.0.1/agreement.html", page.getBinding().includeTop.topTitle.getText().toString());
        // The same string serves as both the title and the loaded URL.
        assertEquals("http://127.0.0.1/agreement.html", shadowOf(page.getBinding().webView).getLastLoadedUrl());
        page.getBinding().includeTop.topBack.performClick();
        assertTrue(page.isFinishing());

        AgreementActivity empty = Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("", ""))
                .setup().get();
        // An empty URL extra must leave the web view with nothing loaded.
        assertNull(shadowOf(empty.getBinding().webView).getLastLoadedUrl());
    }

    @Test
    public void disagreeClosesTheSplash() {
        MarketSplashActivity splash = Robolectric.buildActivity(MarketSplashActivity.class).setup().get();
        splash.getBinding().btnDisagree.performClick();
        assertTrue(splash.isFinishing());
    }
}
