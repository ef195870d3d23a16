/*
 * Makes a v20 out of an i30 built in the constructor from a context and a WebView. Every method
 * forwards to that one delegate, and a() hands back the delegate itself as the WebViewClient.
 * getClient and setClient pass straight through to the delegate's a() and c().
 */
package app.webview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;
import androidx.annotation.i_2;

import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.v20;

import annotation.Nullable;

/** A {@link v20} that wraps an {@link i30} created for the given WebView. */
@i_2(api = 21)
public final class AdWebViewClientWrapper extends v20 {

  /**
   * Final and created once in the constructor, so destroy() and every later call reach the same
   * i30.
   */
  private final i30 delegate;

  public AdWebViewClientWrapper(@RecentlyNonNull Context context, @RecentlyNonNull WebView webView) {
    this.delegate = new i30(context, webView);
  }

  /** Returns the wrapped delegate itself. */
  @Override
  @RecentlyNonNull
  public WebViewClient a() {
    return delegate;
  }

  public void destroy() {
    delegate.b();
  }

  @RecentlyNullable
  public WebViewClient getClient() {
    return delegate.a();
  }

  /**
   * A null client is allowed by the annotation and is passed on unchanged.
   */
  public void setClient(@Nullable WebViewClient client) {
    delegate.c(client);
  }
}
