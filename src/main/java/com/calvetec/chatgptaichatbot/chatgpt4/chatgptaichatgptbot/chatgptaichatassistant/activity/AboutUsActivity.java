/*
 * Screen that inflates AboutUsBinding as its layout and replaces back navigation. Pressing back or
 * the back control shows an interstitial through AdsManager, then opens HomeActivity with a
 * slide-in animation and finishes this screen.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import app.ui.binding.AboutUsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsActivity extends BaseBindingActivity<AboutUsBinding> {
    /**
     * Uses a right-to-left enter animation with no exit animation, then finishes so this screen
     * leaves the back stack.
     */
    private static final void startActivityWithAnimation(AboutUsActivity activity, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        activity.startActivity(intent, ActivityOptions.makeCustomAnimation
                (activity.getApplicationContext(), R.anim.anim_right_to_left, R.anim.no_animation).toBundle());
        activity.finish();
    }

    /**
     * Click handler; ignores the view and follows the same path as system back.
     */
    public final void backAboutUs(View view) {
        onBackPressed();
    }

    @Override
    public AboutUsBinding inflateBinding() {
        AboutUsBinding binding = AboutUsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(this, HomeActivity.class);
        // super.onBackPressed is not called, so leaving this screen depends on AdsManager running
        // this callback.
        AdsManager.getInstance().showInterstitial(this, () -> startActivityWithAnimation(AboutUsActivity.this, intent));
    }

}
