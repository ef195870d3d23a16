package app.webview;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.i_2;

/** Callback that receives a URL. */
@i_2(api = 21)
public interface UrlClickCallback {

  /**
   * Implementations may assume a non-null URL, as annotated.
   */
  void onUrlClick(@RecentlyNonNull String url);
}
