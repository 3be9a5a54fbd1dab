/*
 * Replaces whatever the web view is loading with the stored URL; stopping first cancels any load
 * still in progress before the new one starts.
 */
package unnamed;

import com.h.a.z.u.more.MoreGameWeb;

public class ReloadUrlRunnable implements Runnable {

    final MoreGameWeb web;

    final String url;

    public ReloadUrlRunnable(MoreGameWeb web, String url) {
        this.web = web;
        this.url = url;
    }

    @Override
    public void run() {
        web.webView.stopLoading();
        web.webView.loadUrl(url);
    }
}
