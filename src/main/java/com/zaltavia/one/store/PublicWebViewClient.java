/*
 * Shows the share view after a page finishes loading if its URL contains "share_show", and hides
 * it otherwise. INVISIBLE keeps the view's layout space.
 */
package com.zaltavia.one.store;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class PublicWebViewClient extends WebViewClient {

    private TextView share;

    public PublicWebViewClient(TextView share) {
        this.share = share;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url.contains("share_show")) {
            share.setVisibility(View.VISIBLE);
        }else {
            share.setVisibility(View.INVISIBLE);
        }
    }

}
