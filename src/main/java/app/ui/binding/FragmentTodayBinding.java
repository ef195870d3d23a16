package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import net.pelnoria.midheaven.R;

import w1.c_2;
import w1.d_2;

/**
 * Holds a reference to every view in the fragment_today layout that has an id, so callers do not
 * have to look views up again. Instances come only from bind, and bind builds one only when every
 * view is present, so each public field is non-null for the life of the binding.
 */
public final class FragmentTodayBinding implements c_2 {
  @e.e0_2
  private final RelativeLayout rootView;

  @e.e0_2
  public final ImageView ivTodayQuoteLeft;

  @e.e0_2
  public final ImageView ivTodayQuoteRight;

  @e.e0_2
  public final ImageView ivTodaySignMatchShare;

  @e.e0_2
  public final ImageView ivTodaySignMatchShareStory;

  @e.e0_2
  public final ImageView ivTodaySongImage;

  @e.e0_2
  public final ImageView ivTodaySongOfDayShare;

  @e.e0_2
  public final ImageView ivTodaySongOfDayShareStory;

  @e.e0_2
  public final ImageView ivTodaySongPlay;

  @e.e0_2
  public final ImageView ivTodaySubscribe;

  @e.e0_2
  public final RelativeLayout llTodayHeaderText;

  @e.e0_2
  public final RelativeLayout llTodayHoroscopeSignMatches;

  @e.e0_2
  public final LinearLayout llTodayNewUpdate;

  @e.e0_2
  public final LinearLayout llTodayQuote;

  @e.e0_2
  public final CircularProgressIndicator pbTodaySong;

  @e.e0_2
  public final RelativeLayout rlTodayLunar;

  @e.e0_2
  public final RelativeLayout rlTodaySongOfDay;

  @e.e0_2
  public final RecyclerView rvTodayHoroscope;

  @e.e0_2
  public final ScrollView svToday;

  @e.e0_2
  public final LinearLayout todayContent;

  /**
   * This field and the three sign-match fields are nested bindings for included layouts, not plain
   * views. Their children are reached through those bindings.
   */
  @e.e0_2
  public final TodayShimmerBinding todayShimmer;

  @e.e0_2
  public final TodaySignMatchItemBinding todaySignMatchBusinessSign;

  @e.e0_2
  public final TodaySignMatchItemBinding todaySignMatchFriendshipSign;

  @e.e0_2
  public final TodaySignMatchItemBinding todaySignMatchLoveSign;

  @e.e0_2
  public final TextView tvSignMatchSubtitle;

  @e.e0_2
  public final TextView tvTodayHeaderSubtitle;

  @e.e0_2
  public final AppCompatTextView tvTodayHeaderTitle;

  @e.e0_2
  public final TextView tvTodayLunarDay;

  @e.e0_2
  public final TextView tvTodayLunarPhase;

  @e.e0_2
  public final TextView tvTodayLunarSign;

  @e.e0_2
  public final TextView tvTodayLunarSubtitle;

  @e.e0_2
  public final TextView tvTodayLunarTitle;

  @e.e0_2
  public final TextView tvTodayQuote;

  @e.e0_2
  public final TextView tvTodaySongArtist;

  @e.e0_2
  public final TextView tvTodaySongFull;

  @e.e0_2
  public final TextView tvTodaySongName;

  @e.e0_2
  public final TextView tvTodaySongSubtitle;

  @e.e0_2
  public final TextView tvTodaySongTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. Many neighbouring
   * parameters share a type, so a swapped pair at the call in bind would still compile and would
   * quietly mix up views.
   */
  private FragmentTodayBinding(@e.e0_2 RelativeLayout rootView,
      @e.e0_2 ImageView ivTodayQuoteLeft, @e.e0_2 ImageView ivTodayQuoteRight,
      @e.e0_2 ImageView ivTodaySignMatchShare, @e.e0_2 ImageView ivTodaySignMatchShareStory,
      @e.e0_2 ImageView ivTodaySongImage, @e.e0_2 ImageView ivTodaySongOfDayShare,
      @e.e0_2 ImageView ivTodaySongOfDayShareStory, @e.e0_2 ImageView ivTodaySongPlay,
      @e.e0_2 ImageView ivTodaySubscribe, @e.e0_2 RelativeLayout llTodayHeaderText,
      @e.e0_2 RelativeLayout llTodayHoroscopeSignMatches,
      @e.e0_2 LinearLayout llTodayNewUpdate, @e.e0_2 LinearLayout llTodayQuote,
      @e.e0_2 CircularProgressIndicator pbTodaySong, @e.e0_2 RelativeLayout rlTodayLunar,
      @e.e0_2 RelativeLayout rlTodaySongOfDay, @e.e0_2 RecyclerView rvTodayHoroscope,
      @e.e0_2 ScrollView svToday, @e.e0_2 LinearLayout todayContent,
      @e.e0_2 TodayShimmerBinding todayShimmer,
      @e.e0_2 TodaySignMatchItemBinding todaySignMatchBusinessSign,
      @e.e0_2 TodaySignMatchItemBinding todaySignMatchFriendshipSign,
      @e.e0_2 TodaySignMatchItemBinding todaySignMatchLoveSign,
      @e.e0_2 TextView tvSignMatchSubtitle, @e.e0_2 TextView tvTodayHeaderSubtitle,
      @e.e0_2 AppCompatTextView tvTodayHeaderTitle, @e.e0_2 TextView tvTodayLunarDay,
      @e.e0_2 TextView tvTodayLunarPhase, @e.e0_2 TextView tvTodayLunarSign,
      @e.e0_2 TextView tvTodayLunarSubtitle, @e.e0_2 TextView tvTodayLunarTitle,
      @e.e0_2 TextView tvTodayQuote, @e.e0_2 TextView tvTodaySongArtist,
      @e.e0_2 TextView tvTodaySongFull, @e.e0_2 TextView tvTodaySongName,
      @e.e0_2 TextView tvTodaySongSubtitle, @e.e0_2 TextView tvTodaySongTitle) {
    this.rootView = rootView;
    this.ivTodayQuoteLeft = ivTodayQuoteLeft;
    this.ivTodayQuoteRight = ivTodayQuoteRight;
    this.ivTodaySignMatchShare = ivTodaySignMatchShare;
    this.ivTodaySignMatchShareStory = ivTodaySignMatchShareStory;
    this.ivTodaySongImage = ivTodaySongImage;
    this.ivTodaySongOfDayShare = ivTodaySongOfDayShare;
    this.ivTodaySongOfDayShareStory = ivTodaySongOfDayShareStory;
    this.ivTodaySongPlay = ivTodaySongPlay;
    this.ivTodaySubscribe = ivTodaySubscribe;
    this.llTodayHeaderText = llTodayHeaderText;
    this.llTodayHoroscopeSignMatches = llTodayHoroscopeSignMatches;
    this.llTodayNewUpdate = llTodayNewUpdate;
    this.llTodayQuote = llTodayQuote;
    this.pbTodaySong = pbTodaySong;
    this.rlTodayLunar = rlTodayLunar;
    this.rlTodaySongOfDay = rlTodaySongOfDay;
    this.rvTodayHoroscope = rvTodayHoroscope;
    this.svToday = svToday;
    this.todayContent = todayContent;
    this.todayShimmer = todayShimmer;
    this.todaySignMatchBusinessSign = todaySignMatchBusinessSign;
    this.todaySignMatchFriendshipSign = todaySignMatchFriendshipSign;
    this.todaySignMatchLoveSign = todaySignMatchLoveSign;
    this.tvSignMatchSubtitle = tvSignMatchSubtitle;
    this.tvTodayHeaderSubtitle = tvTodayHeaderSubtitle;
    this.tvTodayHeaderTitle = tvTodayHeaderTitle;
    this.tvTodayLunarDay = tvTodayLunarDay;
    this.tvTodayLunarPhase = tvTodayLunarPhase;
    this.tvTodayLunarSign = tvTodayLunarSign;
    this.tvTodayLunarSubtitle = tvTodayLunarSubtitle;
    this.tvTodayLunarTitle = tvTodayLunarTitle;
    this.tvTodayQuote = tvTodayQuote;
    this.tvTodaySongArtist = tvTodaySongArtist;
    this.tvTodaySongFull = tvTodaySongFull;
    this.tvTodaySongName = tvTodaySongName;
    this.tvTodaySongSubtitle = tvTodaySongSubtitle;
    this.tvTodaySongTitle = tvTodaySongTitle;
  }

  /**
   * Returns the exact view that bind received, not a copy.
   */
  @Override
  @e.e0_2
  public RelativeLayout H() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not resolved against any
   * container, and the root stays unattached.
   */
  @e.e0_2
  public static FragmentTodayBinding inflate(@e.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.e0_2
  public static FragmentTodayBinding inflate(@e.e0_2 LayoutInflater inflater,
      @e.g0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Inflating with attachment returns the parent
    // instead of the new root, and bind needs the root. Passing the parent still lets layout
    // params be built from the root's attributes.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    // A true flag requires a non-null parent. With a null parent, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.e0_2
  public static FragmentTodayBinding bind(@e.e0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The id variable keeps the last id tried, so the error below names that view. The lookup
    // order decides which view is reported when several are absent, and only the first one is
    // reported. A null lookup result counts as missing.
    missingId: {
      id = R.id.iv_today_quote_left;
      // A view with this id but a different class fails here with a ClassCastException, not with
      // the missing-view error.
      ImageView ivTodayQuoteLeft = (ImageView) d_2.a(rootView, id);
      if (ivTodayQuoteLeft == null) {
        break missingId;
      }

      id = R.id.iv_today_quote_right;
      ImageView ivTodayQuoteRight = (ImageView) d_2.a(rootView, id);
      if (ivTodayQuoteRight == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_share;
      ImageView ivTodaySignMatchShare = (ImageView) d_2.a(rootView, id);
      if (ivTodaySignMatchShare == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_share_story;
      ImageView ivTodaySignMatchShareStory = (ImageView) d_2.a(rootView, id);
      if (ivTodaySignMatchShareStory == null) {
        break missingId;
      }

      id = R.id.iv_today_song_image;
      ImageView ivTodaySongImage = (ImageView) d_2.a(rootView, id);
      if (ivTodaySongImage == null) {
        break missingId;
      }

      id = R.id.iv_today_song_of_day_share;
      ImageView ivTodaySongOfDayShare = (ImageView) d_2.a(rootView, id);
      if (ivTodaySongOfDayShare == null) {
        break missingId;
      }

      id = R.id.iv_today_song_of_day_share_story;
      ImageView ivTodaySongOfDayShareStory = (ImageView) d_2.a(rootView, id);
      if (ivTodaySongOfDayShareStory == null) {
        break missingId;
      }

      id = R.id.iv_today_song_play;
      ImageView ivTodaySongPlay = (ImageView) d_2.a(rootView, id);
      if (ivTodaySongPlay == null) {
        break missingId;
      }

      id = R.id.iv_today_subscribe;
      ImageView ivTodaySubscribe = (ImageView) d_2.a(rootView, id);
      if (ivTodaySubscribe == null) {
        break missingId;
      }

      id = R.id.ll_today_header_text;
      RelativeLayout llTodayHeaderText = (RelativeLayout) d_2.a(rootView, id);
      if (llTodayHeaderText == null) {
        break missingId;
      }

      id = R.id.ll_today_horoscope_sign_matches;
      RelativeLayout llTodayHoroscopeSignMatches = (RelativeLayout) d_2.a(rootView, id);
      if (llTodayHoroscopeSignMatches == null) {
        break missingId;
      }

      id = R.id.ll_today_new_update;
      LinearLayout llTodayNewUpdate = (LinearLayout) d_2.a(rootView, id);
      if (llTodayNewUpdate == null) {
        break missingId;
      }

      id = R.id.ll_today_quote;
      LinearLayout llTodayQuote = (LinearLayout) d_2.a(rootView, id);
      if (llTodayQuote == null) {
        break missingId;
      }

      id = R.id.pb_today_song;
      CircularProgressIndicator pbTodaySong = (CircularProgressIndicator) d_2.a(rootView, id);
      if (pbTodaySong == null) {
        break missingId;
      }

      id = R.id.rl_today_lunar;
      RelativeLayout rlTodayLunar = (RelativeLayout) d_2.a(rootView, id);
      if (rlTodayLunar == null) {
        break missingId;
      }

      id = R.id.rl_today_song_of_day;
      RelativeLayout rlTodaySongOfDay = (RelativeLayout) d_2.a(rootView, id);
      if (rlTodaySongOfDay == null) {
        break missingId;
      }

      id = R.id.rv_today_horoscope;
      RecyclerView rvTodayHoroscope = (RecyclerView) d_2.a(rootView, id);
      if (rvTodayHoroscope == null) {
        break missingId;
      }

      id = R.id.sv_today;
      ScrollView svToday = (ScrollView) d_2.a(rootView, id);
      if (svToday == null) {
        break missingId;
      }

      id = R.id.today_content;
      LinearLayout todayContent = (LinearLayout) d_2.a(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_shimmer;
      // An included layout is looked up as a plain View and then passed to its own binding. If a
      // view is missing inside it, that binding reports the failure, and the lookups after it
      // never run.
      View todayShimmer = d_2.a(rootView, id);
      if (todayShimmer == null) {
        break missingId;
      }
      TodayShimmerBinding binding_todayShimmer = TodayShimmerBinding.bind(todayShimmer);

      id = R.id.today_sign_match_business_sign;
      View todaySignMatchBusinessSign = d_2.a(rootView, id);
      if (todaySignMatchBusinessSign == null) {
        break missingId;
      }
      TodaySignMatchItemBinding binding_todaySignMatchBusinessSign = TodaySignMatchItemBinding.bind(todaySignMatchBusinessSign);

      id = R.id.today_sign_match_friendship_sign;
      View todaySignMatchFriendshipSign = d_2.a(rootView, id);
      if (todaySignMatchFriendshipSign == null) {
        break missingId;
      }
      TodaySignMatchItemBinding binding_todaySignMatchFriendshipSign = TodaySignMatchItemBinding.bind(todaySignMatchFriendshipSign);

      id = R.id.today_sign_match_love_sign;
      View todaySignMatchLoveSign = d_2.a(rootView, id);
      if (todaySignMatchLoveSign == null) {
        break missingId;
      }
      TodaySignMatchItemBinding binding_todaySignMatchLoveSign = TodaySignMatchItemBinding.bind(todaySignMatchLoveSign);

      id = R.id.tv_sign_match_subtitle;
      TextView tvSignMatchSubtitle = (TextView) d_2.a(rootView, id);
      if (tvSignMatchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_header_subtitle;
      TextView tvTodayHeaderSubtitle = (TextView) d_2.a(rootView, id);
      if (tvTodayHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_header_title;
      AppCompatTextView tvTodayHeaderTitle = (AppCompatTextView) d_2.a(rootView, id);
      if (tvTodayHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_day;
      TextView tvTodayLunarDay = (TextView) d_2.a(rootView, id);
      if (tvTodayLunarDay == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_phase;
      TextView tvTodayLunarPhase = (TextView) d_2.a(rootView, id);
      if (tvTodayLunarPhase == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_sign;
      TextView tvTodayLunarSign = (TextView) d_2.a(rootView, id);
      if (tvTodayLunarSign == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_subtitle;
      TextView tvTodayLunarSubtitle = (TextView) d_2.a(rootView, id);
      if (tvTodayLunarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_title;
      TextView tvTodayLunarTitle = (TextView) d_2.a(rootView, id);
      if (tvTodayLunarTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_quote;
      TextView tvTodayQuote = (TextView) d_2.a(rootView, id);
      if (tvTodayQuote == null) {
        break missingId;
      }

      id = R.id.tv_today_song_artist;
      TextView tvTodaySongArtist = (TextView) d_2.a(rootView, id);
      if (tvTodaySongArtist == null) {
        break missingId;
      }

      id = R.id.tv_today_song_full;
      TextView tvTodaySongFull = (TextView) d_2.a(rootView, id);
      if (tvTodaySongFull == null) {
        break missingId;
      }

      id = R.id.tv_today_song_name;
      TextView tvTodaySongName = (TextView) d_2.a(rootView, id);
      if (tvTodaySongName == null) {
        break missingId;
      }

      id = R.id.tv_today_song_subtitle;
      TextView tvTodaySongSubtitle = (TextView) d_2.a(rootView, id);
      if (tvTodaySongSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_song_title;
      TextView tvTodaySongTitle = (TextView) d_2.a(rootView, id);
      if (tvTodaySongTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A layout whose root is not a
      // RelativeLayout therefore fails here with a ClassCastException.
      return new FragmentTodayBinding((RelativeLayout) rootView, ivTodayQuoteLeft, ivTodayQuoteRight,
          ivTodaySignMatchShare, ivTodaySignMatchShareStory, ivTodaySongImage, ivTodaySongOfDayShare,
          ivTodaySongOfDayShareStory, ivTodaySongPlay, ivTodaySubscribe, llTodayHeaderText,
          llTodayHoroscopeSignMatches, llTodayNewUpdate, llTodayQuote, pbTodaySong, rlTodayLunar,
          rlTodaySongOfDay, rvTodayHoroscope, svToday, todayContent, binding_todayShimmer,
          binding_todaySignMatchBusinessSign, binding_todaySignMatchFriendshipSign,
          binding_todaySignMatchLoveSign, tvSignMatchSubtitle, tvTodayHeaderSubtitle,
          tvTodayHeaderTitle, tvTodayLunarDay, tvTodayLunarPhase, tvTodayLunarSign,
          tvTodayLunarSubtitle, tvTodayLunarTitle, tvTodayQuote, tvTodaySongArtist,
          tvTodaySongFull, tvTodaySongName, tvTodaySongSubtitle, tvTodaySongTitle);
    }
    // This is reached only by breaking out of the block. getResourceName turns the numeric id into
    // a package:type/entry name, for example pkg:id/sv_today. It throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
