/*
 * Loads an HTML fragment into a WebView with JavaScript enabled and a JavascriptInterface bound
 * under a single name. After each page finishes, injected script fits every image to the page
 * width and makes each tap call openImage with all the image sources and the tapped one.
 */
package app.teltetec.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtils {
    private static final String JS_NAME = "imagelistener";

    /**
     * Shows an HTML fragment; a tapped image opens the image pager through JavascriptInterface.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void loadSingleData(Activity activity, WebView webView, String html) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavascriptInterface(activity), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load and rebinds the click handlers; all sources are
                // passed as one comma-joined string, followed by the tapped image's src.
                view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                        + "var srcs=[];for(var i=0;i<imgs.length;i++){srcs.push(imgs[i].src);"
                        + "imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';"
                        + "imgs[i].onclick=function(){window." + JS_NAME + ".openImage(srcs.join(','),this.src);};}})()");
            }
        });
        // A null fragment loads as an empty page, with no base URL and UTF-8 text/html.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
