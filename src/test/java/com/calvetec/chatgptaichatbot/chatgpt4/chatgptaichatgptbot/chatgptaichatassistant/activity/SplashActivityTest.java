package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import dialogs.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void firstRunStoresToolDataAndStartsOnboarding() {
        TestSupport.startApp();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = TestSupport.nextStarted(splash, 20);

        assertTrue(AppConfig.instance.getCachedData().contains("\"aiKits\""));
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }
}
