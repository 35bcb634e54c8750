/*
 * Shows a web page in a WebView with JavaScript enabled, loading the address held in the static
 * url. url must be set before the view is created. MyBrowser hides the WebView and shows the
 * activity indicator while a page loads, then reverses both. The WebView's own onResume and
 * onPause are paired with the fragment's lifecycle.
 */
package com.sellator.Screens;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellator.Controllers.BaseVC;
import com.sellator.Managers.ActivityIndicatorManager;
import com.sellator.R;

public class InternetLinkVC extends BaseVC {
    /**
     * Read only in initWebView, so changing it later does not reload a view that already exists.
     */
    public static String url = "";
    private ActivityIndicatorManager activityIndicator = new ActivityIndicatorManager(null);
    private WebView webView;

    public InternetLinkVC() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vc_internet_link, container, false);
        initViews(view);
        initWebView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showBackArrow();
        // Resumes the WebView work that onPause suspended.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBackArrow();
        this.webView.onPause();
    }

    private void initViews(View view) {
        this.webView = view.findViewById(R.id.webView);
    }

    private void initWebView() {
        // With a WebViewClient set, link navigation stays inside this WebView, so every page load
        // passes through MyBrowser.
        this.webView.setWebViewClient(new MyBrowser());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(url);
    }

    // Hides the page behind the activity indicator while it loads
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            super.onPageStarted(view, pageUrl, favicon);
            // Hidden for every page start, including redirects and followed links. Shown again
            // when loading finishes.
            InternetLinkVC.this.webView.setVisibility(View.GONE);
            InternetLinkVC.this.activityIndicator.show();
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            // The indicator is hidden before the page is made visible again.
            InternetLinkVC.this.activityIndicator.hide();
            InternetLinkVC.this.webView.setVisibility(View.VISIBLE);
        }
    }
}
