/*
 * Loads the page named by the "url" extra in a WebView with JavaScript turned on, and lets the
 * toolbar's right text share that same URL. PublicWebViewClient is given the right text view, so
 * the page client decides when the share text is visible.
 */
package com.zaltavia.one.store.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.PublicWebViewClient;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.util.ShareUtil;

/**
 * The web page at extra "url"; the toolbar's share text shows on share pages.
 */
@Route(path = ARouterPath.WebUrl)
public class WebActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PublicWebViewClient(toolbar.getRightTextView()));
        // The share always uses the URL that was first loaded, not any page reached afterwards;
        // every other share argument is an empty string.
        toolbar.getRightTextView().setOnClickListener(v -> ShareUtil.instance(this).showShare("", "", "", url, "", ""));
        // The client and the share listener are set before loading, so the first page already goes
        // through PublicWebViewClient.
        webView.loadUrl(url);
    }
}
