package com.bridetra.platform.single.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts forms to the pay server on a worker thread. The path of the given URL is kept; the
 * server is always the one DKSingleSDKSettings.PAY_SERVER names.
 */
public class HttpManager
{
  public interface Callback
  {
    /** On the main thread; reply is null when the request failed. */
    void onResult(int requestId, String reply);
  }

  private static final HttpManager instance = new HttpManager();
  /**
   * One thread: requests run one at a time, in the order posted.
   */
  private final ExecutorService worker = Executors.newSingleThreadExecutor();

  public static HttpManager getInstance()
  {
    return instance;
  }

  public void post(String url, int requestId, String params, Callback callback)
  {
    worker.execute(() -> {
      String reply = null;
      try {
        // Only the path is taken: a URL with path /pay/list posts to PAY_SERVER + "/pay/list";
        // query and fragment are dropped.
        HttpURLConnection conn = (HttpURLConnection) new URL(DKSingleSDKSettings.PAY_SERVER + new URL(url).getPath()).openConnection();
        // Up to 5 s to connect and 5 s per read; a timeout ends as a null reply.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
          out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, so the reply stays null.
        try (InputStream in = conn.getInputStream()) {
          reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
      } catch (IOException e) {
        Log.w("HttpManager", "request " + requestId + " failed", e);
      }
      // Copied to an effectively final local for the lambda.
      String result = reply;
      // Always called back, success or failure, on the main thread.
      new Handler(Looper.getMainLooper()).post(() -> callback.onResult(requestId, result));
    });
  }
}
