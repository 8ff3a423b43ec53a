/*
 * Checks that a monthly subscriber, marked as owning the subscription product before the splash
 * runs, gets the premium experience. The splash goes straight to chat, and neither an interstitial
 * nor an app-open ad is loaded. The chat screen hides the premium and credit views and its small
 * native ad, a question is answered without spending credit, and the favourites screen shows no
 * banner. The local chat server and the chat.api.url property are set up inside the test; they are
 * undone after it, together with the owned products.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AppOpenAds;

import billing.BillingManager;
import dialogs.AppConfig;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.ChatCompletionsServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PremiumUserTest {
    private final ChatCompletionsServer server = new ChatCompletionsServer("sk-local-sample-key");

    @After
    public void forgetPurchases() {
        // ownedProducts is a static set, so the product marked in the test is removed here rather
        // than left behind.
        ReflectionHelpers.<Set<?>>getStaticField(BillingManager.class, "ownedProducts").clear();
        server.stop();
        System.clearProperty("chat.api.url");
    }

    @Test
    public void monthlySubscriberSeesNoAdsAndSpendsNoCredits() throws Exception {
        // The server and its URL are in place before the app starts and the splash runs.
        server.start();
        System.setProperty("chat.api.url", server.url());
        TestSupport.startApp();
        AppConfig.instance.setOnboardingCompleted(true);
        BillingManager.markOwnedForTest("for_monthly_subscription_id_here");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time is enough for a subscriber's splash to start chat.
        Intent next = TestSupport.nextStarted(splash, 1);

        assertEquals(ChatGPTNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppConfig.instance.isPremium());
        assertNull(AdsManager.getInstance().interstitialAd);
        assertFalse(AppOpenAds.loadEnabled);

        // The chat screen is built from the intent the splash started, as the app would do.
        ChatGPTNewActivity chat = Robolectric.buildActivity(ChatGPTNewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, chat.findViewById(R.id.tvPremium).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.linCreditBalance).getVisibility());
        ViewGroup nativeSmall = chat.findViewById(R.id.flNativeSmall);
        assertEquals(View.GONE, nativeSmall.getVisibility());
        assertEquals(0, nativeSmall.getChildCount());

        // The balance before asking, compared after the answer.
        int credits = chat.getCredits();
        chat.queryInput.setText("Hello there");
        chat.sendButton.performClick();
        String typing = chat.getString(R.string.Typing);
        // Waits while the last row is still the typing text, up to 100 × 50 ms. Each round runs
        // the main looper so the answer posted from OkHttp's thread is applied.
        for (int i = 0; i < 100 && chat.messages.get(chat.messages.size() - 1).getMessage().equals(typing); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The question went out and was answered, and the balance is as it was.
        assertEquals(2, chat.messages.size());
        assertNotEquals(typing, chat.messages.get(1).getMessage());
        assertEquals(credits, chat.getCredits());

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) favorites.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.GONE, favorites.findViewById(R.id.shimmer_container_banner).getVisibility());
    }
}
