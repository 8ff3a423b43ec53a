/*
 * Hosts the onboarding flow by placing OnboardingFragment in its content container on first
 * creation; back finishes the screen at once.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.aitools.OnboardingFragment;
import app.ui.binding.IntroBinding;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

public final class IntroActivity extends BaseBindingActivity<IntroBinding> {

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back never pops the back stack entry added in
        // onCreate.
        finish();
    }

    @Override
    public IntroBinding inflateBinding() {
        return IntroBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowInsets();

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.add(R.id.contentContainer, new OnboardingFragment());
            mTransaction.addToBackStack(null);
            mTransaction.commit();
        }
    }
}
