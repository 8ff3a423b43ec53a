package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;
import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.ads.AdsManager;

import dialogs.DialogUtils;

/**
 * Base for screens whose content view comes from the binding made by inflateBinding.
 */
public abstract class BaseBindingActivity<V extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until onCreate runs.
     */
    private V binding;
    private Dialog loadingDialog;

    public abstract V inflateBinding();

    public V getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        // The binding root becomes the whole content view, so it must be inflated without
        // attaching to a parent.
        setContentView(binding.getRoot());
    }

    /** Pads the content so it stays clear of the system bars. */
    public void applyWindowInsets() {
        // Call only after onCreate, since the binding is read here.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Replaces any padding the layout gave the root.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returned unconsumed, so child views still receive the insets.
            return windowInsets;
        });
    }

    /** The loading dialog of this screen, built on first use. */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            // Neither the back key nor a tap outside closes it; code must dismiss it.
            loadingDialog = DialogUtils.controller.createDialog(this, R.layout.dialog_loading, false, false);
        }
        return loadingDialog;
    }

    /** Shows the interstitial first, then opens the screen. */
    public void startActivityWithAd(Intent intent) {
        // The screen opens only from this callback; the new screen slides in while this one stays
        // still.
        AdsManager.getInstance().showInterstitial(this, () -> startActivity(intent,
                ActivityOptions.makeCustomAnimation(this, R.anim.anim_right_to_left, R.anim.no_animation).toBundle()));
    }
}
