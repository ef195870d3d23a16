/*
 * Binds the song_of_day_share layout, keeping its logo image, two logo containers and three text
 * views as final fields next to a RelativeLayout root. The inflate overloads inflate the layout
 * without attaching it, optionally add it to a parent, and then call bind. bind resolves each of
 * the six child ids in turn and builds the instance only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SongOfDayShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The logo image and the two containers below are separate views; llSongOfDayShareLogo and
   * llTodaySongShareLogos come from different ids despite their similar names.
   */
  @NonNull
  public final ImageView ivSongOfDayShareLogo;

  @NonNull
  public final LinearLayout llSongOfDayShareLogo;

  @NonNull
  public final LinearLayout llTodaySongShareLogos;

  /**
   * Artist, name and subtitle are three distinct text views, all found under ids with the
   * song_of_day_share prefix.
   */
  @NonNull
  public final TextView tvSongOfDayShareArtist;

  @NonNull
  public final TextView tvSongOfDayShareName;

  @NonNull
  public final TextView tvSongOfDayShareSubtitle;

  private SongOfDayShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSongOfDayShareLogo, @NonNull LinearLayout llSongOfDayShareLogo,
      @NonNull LinearLayout llTodaySongShareLogos, @NonNull TextView tvSongOfDayShareArtist,
      @NonNull TextView tvSongOfDayShareName, @NonNull TextView tvSongOfDayShareSubtitle) {
    this.rootView = rootView;
    this.ivSongOfDayShareLogo = ivSongOfDayShareLogo;
    this.llSongOfDayShareLogo = llSongOfDayShareLogo;
    this.llTodaySongShareLogos = llTodaySongShareLogos;
    this.tvSongOfDayShareArtist = tvSongOfDayShareArtist;
    this.tvSongOfDayShareName = tvSongOfDayShareName;
    this.tvSongOfDayShareSubtitle = tvSongOfDayShareSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongOfDayShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongOfDayShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.song_of_day_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongOfDayShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; the first null breaks out with id left on that view, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.iv_song_of_day_share_logo;
      ImageView ivSongOfDayShareLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSongOfDayShareLogo == null) {
        break missingId;
      }

      id = R.id.ll_song_of_day_share_logo;
      LinearLayout llSongOfDayShareLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSongOfDayShareLogo == null) {
        break missingId;
      }

      id = R.id.ll_today_song_share_logos;
      LinearLayout llTodaySongShareLogos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodaySongShareLogos == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_artist;
      TextView tvSongOfDayShareArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongOfDayShareArtist == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_name;
      TextView tvSongOfDayShareName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongOfDayShareName == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_subtitle;
      TextView tvSongOfDayShareSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSongOfDayShareSubtitle == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; the root cast to RelativeLayout is the last thing
      // that can fail.
      return new SongOfDayShareBinding((RelativeLayout) rootView, ivSongOfDayShareLogo,
          llSongOfDayShareLogo, llTodaySongShareLogos, tvSongOfDayShareArtist, tvSongOfDayShareName,
          tvSongOfDayShareSubtitle);
    }
    // Only reached after a break; the int id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
