/*
 * Shows a single web page inside the app: it reads the title and the address from the launching
 * intent, sets the title text, and loads the address in a WebView with JavaScript on.
 */
package com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

/**
 * Opens a tool's page (extra "visit_now_link") inside the app, titled with extra "tool_name".
 */
public class WebDirectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_direct);
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("tool_name"));
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("visit_now_link"));
    }
}
