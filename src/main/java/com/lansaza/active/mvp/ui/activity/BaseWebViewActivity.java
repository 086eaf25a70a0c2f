/*
 * Displays a single web page in the app's toolbar style. initData reads two intent extras, colors
 * the toolbar with the inherited theme color, sets up the WebView and loads the page. Back presses
 * walk the WebView history before leaving the activity, and onDestroy releases the WebView. The
 * webView field, shared by these three methods, is null before initData runs and after onDestroy.
 */
package com.lansaza.active.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Shows a web page: extra "type" is the URL, extra "title" the toolbar title.
 */
public class BaseWebViewActivity extends SuperActivity {

    private WebView webView;

    /**
     * Left empty: this screen takes nothing from the dependency graph.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; the findViewById calls in initData expect its toolbar,
        // back, progress and web view IDs.
        return R.layout.act_base_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("type");
        String title = getIntent().getStringExtra("title");

        // themeColor comes from the base class; the back icon is tinted white through a color
        // filter.
        findViewById(R.id.toolbar).setBackgroundColor(themeColor);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        ImageView back = findViewById(R.id.back);
        back.setColorFilter(Color.WHITE);
        back.setOnClickListener(v -> onBackPressedSupport());

        ProgressBar progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on so that pages which run scripts or use web
        // storage behave normally.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: a value of 60 keeps the bar shown, and 100 hides
                // it.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A missing "type" extra leaves the WebView blank instead of loading anything.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // After following one link, for example, back returns to the previous page; the activity
        // closes only when no history remains. The null check covers a back press before initData
        // or after onDestroy.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(), and nulled so that onBackPressedSupport's null check
        // skips it afterwards.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
