package app.webview;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.i_2;

import com.google.android.gms.internal.ads.g30;

/** Wraps a {@link g30} created for a context and a {@link UrlClickCallback}. */
@i_2(api = 21)
public final class AdWebViewBridge {

  /**
   * Created once per bridge; every call below forwards to this same instance.
   */
  private final g30 delegate;

  public AdWebViewBridge(
      @RecentlyNonNull Context context, @RecentlyNonNull UrlClickCallback callback) {
    this.delegate = new g30(context, callback);
  }

  /**
   * The delegate field is final, so this bridge never gets a new one after destroy.
   */
  public void destroy() {
    delegate.b();
  }

  public boolean handleUrl(@RecentlyNonNull String url) {
    return delegate.a(url);
  }

  /** Uses the static check of {@link g30}; does not touch the delegate. */
  public boolean isSafeUrl(@RecentlyNonNull String url) {
    return g30.c(url);
  }
}
