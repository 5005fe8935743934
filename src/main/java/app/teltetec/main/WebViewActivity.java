/*
 * startAction packs the title and url that initView reads back; JavaScript and the bridge object
 * are set up before loadUrl, so the first page loaded can already call the bridge.
 */
package app.teltetec.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.utils.JavascriptInterface;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Shows a web page under a title bar; images in the page can open BigImagePagerActivity through
 * JavascriptInterface.openImage.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTitle;
    @BindView(R.id.webview)
    WebView webBase;

    public static void startAction(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText(getIntent().getStringExtra("title"));
        webBase.getSettings().setJavaScriptEnabled(true);
        // Scripts in the page reach the bridge under the global name imagelistener.
        webBase.addJavascriptInterface(new JavascriptInterface(this), "imagelistener");
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webBase.setWebViewClient(new WebViewClient());
        webBase.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_top_back)
    void onClicBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only at the first page does it leave the screen.
        if (webBase.canGoBack()) {
            webBase.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        webBase.destroy();
        super.onDestroy();
    }
}
