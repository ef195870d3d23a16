package app.webview;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RequiresApi;

/** Callback that receives a URL. */
@RequiresApi(api = 21)
public interface UrlClickCallback {

  /**
   * Implementations may assume a non-null URL, as annotated.
   */
  void onUrlClick(@RecentlyNonNull String url);
}
