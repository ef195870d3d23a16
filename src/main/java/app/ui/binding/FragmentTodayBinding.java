/*
 * Gives a today screen typed access to every view it uses in one object: a RelativeLayout root, a
 * ScrollView, a RecyclerView, a progress indicator, image and text views, container layouts, and
 * four bindings for included layouts. Control runs one way: an inflate overload builds the tree
 * from fragment_today and calls bind. bind resolves each id in the order the fields are declared
 * and hands every result to the private constructor. All fields are final, so a binding stays tied
 * to the tree it was built from.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentTodayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTodayQuoteLeft;

  @NonNull
  public final ImageView ivTodayQuoteRight;

  @NonNull
  public final ImageView ivTodaySignMatchShare;

  @NonNull
  public final ImageView ivTodaySignMatchShareStory;

  /**
   * Filled from the view with id iv_today_song_image; the constructor parameter keeps the id-based
   * name ivTodaySongImage.
   */
  @NonNull
  public final ImageView songImage;

  @NonNull
  public final ImageView ivTodaySongOfDayShare;

  @NonNull
  public final ImageView ivTodaySongOfDayShareStory;

  @NonNull
  public final ImageView ivTodaySongPlay;

  @NonNull
  public final ImageView ivTodaySubscribe;

  @NonNull
  public final RelativeLayout llTodayHeaderText;

  @NonNull
  public final RelativeLayout llTodayHoroscopeSignMatches;

  @NonNull
  public final LinearLayout llTodayNewUpdate;

  @NonNull
  public final LinearLayout llTodayQuote;

  /**
   * Filled from pb_today_song through the constructor parameter pbTodaySong.
   */
  @NonNull
  public final CircularProgressIndicator songProgress;

  @NonNull
  public final RelativeLayout rlTodayLunar;

  @NonNull
  public final RelativeLayout rlTodaySongOfDay;

  @NonNull
  public final RecyclerView rvTodayHoroscope;

  @NonNull
  public final ScrollView svToday;

  @NonNull
  public final LinearLayout todayContent;

  /**
   * Holds the binding built by TodayShimmerBinding.bind from the view with id today_shimmer, not
   * that view itself.
   */
  @NonNull
  public final TodayShimmerBinding todayShimmer;

  /**
   * The three sign-match fields share one binding type, each built from a different included view,
   * checked in business, friendship, love order.
   */
  @NonNull
  public final TodaySignMatchItemBinding todaySignMatchBusinessSign;

  @NonNull
  public final TodaySignMatchItemBinding todaySignMatchFriendshipSign;

  @NonNull
  public final TodaySignMatchItemBinding todaySignMatchLoveSign;

  @NonNull
  public final TextView tvSignMatchSubtitle;

  @NonNull
  public final TextView tvTodayHeaderSubtitle;

  /**
   * Typed AppCompatTextView, unlike the other text fields, so the view with id
   * tv_today_header_title must be that class or a subclass, or bind fails its cast.
   */
  @NonNull
  public final AppCompatTextView tvTodayHeaderTitle;

  @NonNull
  public final TextView tvTodayLunarDay;

  @NonNull
  public final TextView tvTodayLunarPhase;

  @NonNull
  public final TextView tvTodayLunarSign;

  @NonNull
  public final TextView tvTodayLunarSubtitle;

  @NonNull
  public final TextView tvTodayLunarTitle;

  @NonNull
  public final TextView tvTodayQuote;

  @NonNull
  public final TextView tvTodaySongArtist;

  @NonNull
  public final TextView tvTodaySongFull;

  /**
   * Filled from tv_today_song_name through the parameter tvTodaySongName.
   */
  @NonNull
  public final TextView songNameText;

  @NonNull
  public final TextView tvTodaySongSubtitle;

  @NonNull
  public final TextView tvTodaySongTitle;

  /**
   * Parameters arrive in the order bind resolves them, and three are stored under different field
   * names: ivTodaySongImage, pbTodaySong and tvTodaySongName. Adding or reordering a view means
   * changing this list, the assignments and the call in bind together.
   */
  private FragmentTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTodayQuoteLeft, @NonNull ImageView ivTodayQuoteRight,
      @NonNull ImageView ivTodaySignMatchShare, @NonNull ImageView ivTodaySignMatchShareStory,
      @NonNull ImageView ivTodaySongImage, @NonNull ImageView ivTodaySongOfDayShare,
      @NonNull ImageView ivTodaySongOfDayShareStory, @NonNull ImageView ivTodaySongPlay,
      @NonNull ImageView ivTodaySubscribe, @NonNull RelativeLayout llTodayHeaderText,
      @NonNull RelativeLayout llTodayHoroscopeSignMatches,
      @NonNull LinearLayout llTodayNewUpdate, @NonNull LinearLayout llTodayQuote,
      @NonNull CircularProgressIndicator pbTodaySong, @NonNull RelativeLayout rlTodayLunar,
      @NonNull RelativeLayout rlTodaySongOfDay, @NonNull RecyclerView rvTodayHoroscope,
      @NonNull ScrollView svToday, @NonNull LinearLayout todayContent,
      @NonNull TodayShimmerBinding todayShimmer,
      @NonNull TodaySignMatchItemBinding todaySignMatchBusinessSign,
      @NonNull TodaySignMatchItemBinding todaySignMatchFriendshipSign,
      @NonNull TodaySignMatchItemBinding todaySignMatchLoveSign,
      @NonNull TextView tvSignMatchSubtitle, @NonNull TextView tvTodayHeaderSubtitle,
      @NonNull AppCompatTextView tvTodayHeaderTitle, @NonNull TextView tvTodayLunarDay,
      @NonNull TextView tvTodayLunarPhase, @NonNull TextView tvTodayLunarSign,
      @NonNull TextView tvTodayLunarSubtitle, @NonNull TextView tvTodayLunarTitle,
      @NonNull TextView tvTodayQuote, @NonNull TextView tvTodaySongArtist,
      @NonNull TextView tvTodaySongFull, @NonNull TextView tvTodaySongName,
      @NonNull TextView tvTodaySongSubtitle, @NonNull TextView tvTodaySongTitle) {
    this.rootView = rootView;
    this.ivTodayQuoteLeft = ivTodayQuoteLeft;
    this.ivTodayQuoteRight = ivTodayQuoteRight;
    this.ivTodaySignMatchShare = ivTodaySignMatchShare;
    this.ivTodaySignMatchShareStory = ivTodaySignMatchShareStory;
    this.songImage = ivTodaySongImage;
    this.ivTodaySongOfDayShare = ivTodaySongOfDayShare;
    this.ivTodaySongOfDayShareStory = ivTodaySongOfDayShareStory;
    this.ivTodaySongPlay = ivTodaySongPlay;
    this.ivTodaySubscribe = ivTodaySubscribe;
    this.llTodayHeaderText = llTodayHeaderText;
    this.llTodayHoroscopeSignMatches = llTodayHoroscopeSignMatches;
    this.llTodayNewUpdate = llTodayNewUpdate;
    this.llTodayQuote = llTodayQuote;
    this.songProgress = pbTodaySong;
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
    this.songNameText = tvTodaySongName;
    this.tvTodaySongSubtitle = tvTodaySongSubtitle;
    this.tvTodaySongTitle = tvTodaySongTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type the root was cast to in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater because, with true, LayoutInflater returns
    // parent instead of the layout root. Attaching is done by addView afterwards, so bind always
    // gets the fragment_today root. A true flag needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so inflating a layout that lacks any required id throws before a
    // binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow declaration order, so when several views are missing, the error names the
      // earliest one. For example, if both tv_today_quote and iv_today_song_play are absent,
      // iv_today_song_play is reported because it is checked first.
      id = R.id.iv_today_quote_left;
      // Each cast assumes the view under that id has this type or a subclass. A mismatch throws
      // ClassCastException before the null check and never reaches the missing-view message.
      ImageView ivTodayQuoteLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodayQuoteLeft == null) {
        break missingId;
      }

      id = R.id.iv_today_quote_right;
      ImageView ivTodayQuoteRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodayQuoteRight == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_share;
      ImageView ivTodaySignMatchShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySignMatchShare == null) {
        break missingId;
      }

      id = R.id.iv_today_sign_match_share_story;
      ImageView ivTodaySignMatchShareStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySignMatchShareStory == null) {
        break missingId;
      }

      id = R.id.iv_today_song_image;
      ImageView ivTodaySongImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySongImage == null) {
        break missingId;
      }

      id = R.id.iv_today_song_of_day_share;
      ImageView ivTodaySongOfDayShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySongOfDayShare == null) {
        break missingId;
      }

      id = R.id.iv_today_song_of_day_share_story;
      ImageView ivTodaySongOfDayShareStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySongOfDayShareStory == null) {
        break missingId;
      }

      id = R.id.iv_today_song_play;
      ImageView ivTodaySongPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySongPlay == null) {
        break missingId;
      }

      id = R.id.iv_today_subscribe;
      ImageView ivTodaySubscribe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTodaySubscribe == null) {
        break missingId;
      }

      id = R.id.ll_today_header_text;
      RelativeLayout llTodayHeaderText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodayHeaderText == null) {
        break missingId;
      }

      id = R.id.ll_today_horoscope_sign_matches;
      RelativeLayout llTodayHoroscopeSignMatches = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodayHoroscopeSignMatches == null) {
        break missingId;
      }

      id = R.id.ll_today_new_update;
      LinearLayout llTodayNewUpdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodayNewUpdate == null) {
        break missingId;
      }

      id = R.id.ll_today_quote;
      LinearLayout llTodayQuote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodayQuote == null) {
        break missingId;
      }

      id = R.id.pb_today_song;
      // CircularProgressIndicator comes from Material Components, so the view under pb_today_song
      // must be that class or a subclass.
      CircularProgressIndicator pbTodaySong = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pbTodaySong == null) {
        break missingId;
      }

      id = R.id.rl_today_lunar;
      RelativeLayout rlTodayLunar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTodayLunar == null) {
        break missingId;
      }

      id = R.id.rl_today_song_of_day;
      RelativeLayout rlTodaySongOfDay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTodaySongOfDay == null) {
        break missingId;
      }

      id = R.id.rv_today_horoscope;
      RecyclerView rvTodayHoroscope = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTodayHoroscope == null) {
        break missingId;
      }

      id = R.id.sv_today;
      // Views are found by id from rootView, so moving one into another container in the layout
      // needs no change here as long as its id and type stay the same.
      ScrollView svToday = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svToday == null) {
        break missingId;
      }

      id = R.id.today_content;
      LinearLayout todayContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (todayContent == null) {
        break missingId;
      }

      id = R.id.today_shimmer;
      // Found as a plain View with no cast, because only its binding is kept. That binding is
      // built right away, before the remaining ids are checked.
      View todayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (todayShimmer == null) {
        break missingId;
      }
      // Any exception raised inside TodayShimmerBinding.bind leaves this method directly and skips
      // the missing-view message below.
      TodayShimmerBinding binding_todayShimmer = TodayShimmerBinding.bind(todayShimmer);

      id = R.id.today_sign_match_business_sign;
      // The three sign-match includes reuse TodaySignMatchItemBinding, so only their ids at this
      // level tell them apart.
      View todaySignMatchBusinessSign = ViewBindings.findChildViewById(rootView, id);
      if (todaySignMatchBusinessSign == null) {
        break missingId;
      }
      // Bound right away, so a failure in this included layout shows up before the friendship and
      // love ids are checked.
      TodaySignMatchItemBinding binding_todaySignMatchBusinessSign = TodaySignMatchItemBinding.bind(todaySignMatchBusinessSign);

      id = R.id.today_sign_match_friendship_sign;
      View todaySignMatchFriendshipSign = ViewBindings.findChildViewById(rootView, id);
      if (todaySignMatchFriendshipSign == null) {
        break missingId;
      }
      TodaySignMatchItemBinding binding_todaySignMatchFriendshipSign = TodaySignMatchItemBinding.bind(todaySignMatchFriendshipSign);

      id = R.id.today_sign_match_love_sign;
      View todaySignMatchLoveSign = ViewBindings.findChildViewById(rootView, id);
      if (todaySignMatchLoveSign == null) {
        break missingId;
      }
      TodaySignMatchItemBinding binding_todaySignMatchLoveSign = TodaySignMatchItemBinding.bind(todaySignMatchLoveSign);

      id = R.id.tv_sign_match_subtitle;
      TextView tvSignMatchSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignMatchSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_header_subtitle;
      TextView tvTodayHeaderSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_header_title;
      AppCompatTextView tvTodayHeaderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_day;
      TextView tvTodayLunarDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLunarDay == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_phase;
      TextView tvTodayLunarPhase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLunarPhase == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_sign;
      TextView tvTodayLunarSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLunarSign == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_subtitle;
      TextView tvTodayLunarSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLunarSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_lunar_title;
      TextView tvTodayLunarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLunarTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_quote;
      TextView tvTodayQuote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodayQuote == null) {
        break missingId;
      }

      id = R.id.tv_today_song_artist;
      TextView tvTodaySongArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySongArtist == null) {
        break missingId;
      }

      id = R.id.tv_today_song_full;
      TextView tvTodaySongFull = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySongFull == null) {
        break missingId;
      }

      id = R.id.tv_today_song_name;
      TextView tvTodaySongName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySongName == null) {
        break missingId;
      }

      id = R.id.tv_today_song_subtitle;
      TextView tvTodaySongSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySongSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_today_song_title;
      TextView tvTodaySongTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySongTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here. Arguments are matched by position and many share a type, so a swapped pair
      // would still compile.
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
    // id holds the last id assigned, which is the one whose lookup returned null. The nested bind
    // calls cannot change this local, and their exceptions never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
