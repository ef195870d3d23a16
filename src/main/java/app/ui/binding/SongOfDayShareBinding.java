package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.e0_2;
import e.g0_2;
import net.pelnoria.midheaven.R;
import w1.c_2;
import w1.d_2;

/**
 * Binds song_of_day_share. All six child views are required, and bind fails on the first one
 * absent.
 */
public final class SongOfDayShareBinding implements c_2 {
  @e0_2
  private final RelativeLayout rootView;

  @e0_2
  public final ImageView ivSongOfDayShareLogo;

  /**
   * ll_song_of_day_share_logo and ll_today_song_share_logos are two separate LinearLayouts, each
   * looked up by its own id.
   */
  @e0_2
  public final LinearLayout llSongOfDayShareLogo;

  @e0_2
  public final LinearLayout llTodaySongShareLogos;

  @e0_2
  public final TextView tvSongOfDayShareArtist;

  @e0_2
  public final TextView tvSongOfDayShareName;

  @e0_2
  public final TextView tvSongOfDayShareSubtitle;

  private SongOfDayShareBinding(@e0_2 RelativeLayout rootView,
      @e0_2 ImageView ivSongOfDayShareLogo, @e0_2 LinearLayout llSongOfDayShareLogo,
      @e0_2 LinearLayout llTodaySongShareLogos, @e0_2 TextView tvSongOfDayShareArtist,
      @e0_2 TextView tvSongOfDayShareName, @e0_2 TextView tvSongOfDayShareSubtitle) {
    this.rootView = rootView;
    this.ivSongOfDayShareLogo = ivSongOfDayShareLogo;
    this.llSongOfDayShareLogo = llSongOfDayShareLogo;
    this.llTodaySongShareLogos = llTodaySongShareLogos;
    this.tvSongOfDayShareArtist = tvSongOfDayShareArtist;
    this.tvSongOfDayShareName = tvSongOfDayShareName;
    this.tvSongOfDayShareSubtitle = tvSongOfDayShareSubtitle;
  }

  @Override
  @e0_2
  public RelativeLayout H() {
    return rootView;
  }

  @e0_2
  public static SongOfDayShareBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent throws NullPointerException at addView. Passing false to
   * inflate keeps root as the layout root, so bind searches the right tree. A non-null parent
   * still supplies its layout params.
   */
  @e0_2
  public static SongOfDayShareBinding inflate(@e0_2 LayoutInflater inflater,
      @g0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.song_of_day_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static SongOfDayShareBinding bind(@e0_2 View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The order here decides which id the error names when several are missing. The logo image is
    // checked first and the subtitle last.
    missingId: {
      id = R.id.iv_song_of_day_share_logo;
      ImageView ivSongOfDayShareLogo = (ImageView) d_2.a(rootView, id);
      if (ivSongOfDayShareLogo == null) {
        break missingId;
      }

      id = R.id.ll_song_of_day_share_logo;
      LinearLayout llSongOfDayShareLogo = (LinearLayout) d_2.a(rootView, id);
      if (llSongOfDayShareLogo == null) {
        break missingId;
      }

      id = R.id.ll_today_song_share_logos;
      LinearLayout llTodaySongShareLogos = (LinearLayout) d_2.a(rootView, id);
      if (llTodaySongShareLogos == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_artist;
      TextView tvSongOfDayShareArtist = (TextView) d_2.a(rootView, id);
      if (tvSongOfDayShareArtist == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_name;
      TextView tvSongOfDayShareName = (TextView) d_2.a(rootView, id);
      if (tvSongOfDayShareName == null) {
        break missingId;
      }

      id = R.id.tv_song_of_day_share_subtitle;
      TextView tvSongOfDayShareSubtitle = (TextView) d_2.a(rootView, id);
      if (tvSongOfDayShareSubtitle == null) {
        break missingId;
      }

      // Every field is non-null here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new SongOfDayShareBinding((RelativeLayout) rootView, ivSongOfDayShareLogo,
          llSongOfDayShareLogo, llTodaySongShareLogos, tvSongOfDayShareArtist, tvSongOfDayShareName,
          tvSongOfDayShareSubtitle);
    }
    // id is the missing id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
