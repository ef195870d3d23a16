/*
 * Gives callers typed fields for the views of fragment_compatibility_description: nineteen
 * children of mixed classes, from image and text views to linear layouts, a shimmer layout and a
 * RecyclerView. Callers get an instance through inflate, which builds the view tree and passes its
 * root to bind, or through bind on a root built elsewhere. bind looks up each child id in a fixed
 * order and leaves the labeled block at the first null. Otherwise it passes all nineteen views and
 * the root to the private constructor. Fields are final and set once, so the object mirrors the
 * tree and owns none of its state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.pelnoria.midheaven.R;

/**
 * Binding for fragment_compatibility_description, the description of one pair of signs. Every view
 * is required; bind fails on the first one absent.
 */
public final class FragmentCompatibilityDescriptionBinding implements ViewBinding {
  /**
   * The same view that bind received. It is cast to RelativeLayout only after every child is
   * found, so a root of another class throws ClassCastException at the very end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type comes from the shimmer library. The lookup in bind accepts only a
   * ShimmerFrameLayout or a subclass under this id; any other view class throws ClassCastException
   * there.
   */
  @NonNull
  public final ShimmerFrameLayout compatibilityDescriptionShimmerText;

  @NonNull
  public final ImageView ivCompatibilityDescriptionArt;

  @NonNull
  public final ImageView ivCompatibilityDescriptionFirstSignImage;

  @NonNull
  public final ImageView ivCompatibilityDescriptionSecondSignImage;

  @NonNull
  public final ImageView ivCompatibilityDescriptionShare;

  @NonNull
  public final ImageView ivCompatibilityDescriptionShareStory;

  @NonNull
  public final ImageView ivCompatibilityDescriptionTextSpacer;

  @NonNull
  public final ImageView ivCompatibilityDescriptionX;

  @NonNull
  public final LinearLayout llCompatibilityDescriptionFirstSign;

  @NonNull
  public final LinearLayout llCompatibilityDescriptionSecondSign;

  @NonNull
  public final LinearLayout llCompatibilityPercents;

  /**
   * The spelling belongs to the field and matches the constant
   * R.id.ll_toolbar_compativility_description that bind reads. Renaming the id in the layout means
   * changing that constant reference too, or the build fails to resolve it.
   */
  @NonNull
  public final LinearLayout llToolbarCompativilityDescription;

  /**
   * The binding only finds this RecyclerView. Nothing in this class sets an adapter or layout
   * manager, so the code that uses the binding must do that before items appear.
   */
  @NonNull
  public final RecyclerView rvCompatibilityDescriptionCompatibilityText;

  @NonNull
  public final TextView tvCompatibilityDescriptionFirstSignDates;

  @NonNull
  public final TextView tvCompatibilityDescriptionFirstSignName;

  @NonNull
  public final TextView tvCompatibilityDescriptionPercent;

  @NonNull
  public final TextView tvCompatibilityDescriptionPercentageStatus;

  @NonNull
  public final TextView tvCompatibilityDescriptionSecondSignDates;

  @NonNull
  public final TextView tvCompatibilityDescriptionSecondSignName;

  /**
   * The order of the arguments must match the call in bind exactly. Many arguments share a type
   * (seven ImageViews, six TextViews, four LinearLayouts), so swapping two of them would still
   * compile and would silently put the wrong view in a field.
   */
  private FragmentCompatibilityDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout compatibilityDescriptionShimmerText,
      @NonNull ImageView ivCompatibilityDescriptionArt,
      @NonNull ImageView ivCompatibilityDescriptionFirstSignImage,
      @NonNull ImageView ivCompatibilityDescriptionSecondSignImage,
      @NonNull ImageView ivCompatibilityDescriptionShare,
      @NonNull ImageView ivCompatibilityDescriptionShareStory,
      @NonNull ImageView ivCompatibilityDescriptionTextSpacer,
      @NonNull ImageView ivCompatibilityDescriptionX,
      @NonNull LinearLayout llCompatibilityDescriptionFirstSign,
      @NonNull LinearLayout llCompatibilityDescriptionSecondSign,
      @NonNull LinearLayout llCompatibilityPercents,
      @NonNull LinearLayout llToolbarCompativilityDescription,
      @NonNull RecyclerView rvCompatibilityDescriptionCompatibilityText,
      @NonNull TextView tvCompatibilityDescriptionFirstSignDates,
      @NonNull TextView tvCompatibilityDescriptionFirstSignName,
      @NonNull TextView tvCompatibilityDescriptionPercent,
      @NonNull TextView tvCompatibilityDescriptionPercentageStatus,
      @NonNull TextView tvCompatibilityDescriptionSecondSignDates,
      @NonNull TextView tvCompatibilityDescriptionSecondSignName) {
    this.rootView = rootView;
    this.compatibilityDescriptionShimmerText = compatibilityDescriptionShimmerText;
    this.ivCompatibilityDescriptionArt = ivCompatibilityDescriptionArt;
    this.ivCompatibilityDescriptionFirstSignImage = ivCompatibilityDescriptionFirstSignImage;
    this.ivCompatibilityDescriptionSecondSignImage = ivCompatibilityDescriptionSecondSignImage;
    this.ivCompatibilityDescriptionShare = ivCompatibilityDescriptionShare;
    this.ivCompatibilityDescriptionShareStory = ivCompatibilityDescriptionShareStory;
    this.ivCompatibilityDescriptionTextSpacer = ivCompatibilityDescriptionTextSpacer;
    this.ivCompatibilityDescriptionX = ivCompatibilityDescriptionX;
    this.llCompatibilityDescriptionFirstSign = llCompatibilityDescriptionFirstSign;
    this.llCompatibilityDescriptionSecondSign = llCompatibilityDescriptionSecondSign;
    this.llCompatibilityPercents = llCompatibilityPercents;
    this.llToolbarCompativilityDescription = llToolbarCompativilityDescription;
    this.rvCompatibilityDescriptionCompatibilityText = rvCompatibilityDescriptionCompatibilityText;
    this.tvCompatibilityDescriptionFirstSignDates = tvCompatibilityDescriptionFirstSignDates;
    this.tvCompatibilityDescriptionFirstSignName = tvCompatibilityDescriptionFirstSignName;
    this.tvCompatibilityDescriptionPercent = tvCompatibilityDescriptionPercent;
    this.tvCompatibilityDescriptionPercentageStatus = tvCompatibilityDescriptionPercentageStatus;
    this.tvCompatibilityDescriptionSecondSignDates = tvCompatibilityDescriptionSecondSignDates;
    this.tvCompatibilityDescriptionSecondSignName = tvCompatibilityDescriptionSecondSignName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompatibilityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root's own layout_ attributes produce no parent
    // LayoutParams and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompatibilityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. The parent is used only to build LayoutParams from
    // the root's layout_ attributes, and attaching happens in the addView call below. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_compatibility_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompatibilityDescriptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds the id of the view that was missing. This
    // is the only value carried past the labeled block.
    int id;
    missingId: {
      id = R.id.compatibility_description_shimmer_text;
      // The shimmer layout is tried first. A root with none of the children therefore reports
      // compatibility_description_shimmer_text, not any of the later ids.
      ShimmerFrameLayout compatibilityDescriptionShimmerText = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityDescriptionShimmerText == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_art;
      // If a view carries this id but is not an ImageView, the assignment throws
      // ClassCastException instead of falling through to the missing-view message.
      ImageView ivCompatibilityDescriptionArt = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionArt == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_first_sign_image;
      ImageView ivCompatibilityDescriptionFirstSignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionFirstSignImage == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_second_sign_image;
      ImageView ivCompatibilityDescriptionSecondSignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionSecondSignImage == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_share;
      ImageView ivCompatibilityDescriptionShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionShare == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_share_story;
      ImageView ivCompatibilityDescriptionShareStory = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionShareStory == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_text_spacer;
      ImageView ivCompatibilityDescriptionTextSpacer = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionTextSpacer == null) {
        break missingId;
      }

      id = R.id.iv_compatibility_description_x;
      ImageView ivCompatibilityDescriptionX = ViewBindings.findChildViewById(rootView, id);
      if (ivCompatibilityDescriptionX == null) {
        break missingId;
      }

      id = R.id.ll_compatibility_description_first_sign;
      // Each child's findViewById is called, which searches that child's whole subtree. Moving one
      // of these layouts deeper into the XML does not affect binding, as long as its id stays
      // unique on that path.
      LinearLayout llCompatibilityDescriptionFirstSign = ViewBindings.findChildViewById(rootView, id);
      if (llCompatibilityDescriptionFirstSign == null) {
        break missingId;
      }

      id = R.id.ll_compatibility_description_second_sign;
      LinearLayout llCompatibilityDescriptionSecondSign = ViewBindings.findChildViewById(rootView, id);
      if (llCompatibilityDescriptionSecondSign == null) {
        break missingId;
      }

      id = R.id.ll_compatibility_percents;
      LinearLayout llCompatibilityPercents = ViewBindings.findChildViewById(rootView, id);
      if (llCompatibilityPercents == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_compativility_description;
      LinearLayout llToolbarCompativilityDescription = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarCompativilityDescription == null) {
        break missingId;
      }

      id = R.id.rv_compatibility_description_compatibility_text;
      // If this id belongs to a view that is not a RecyclerView, the assignment fails with
      // ClassCastException, not with the missing-view message.
      RecyclerView rvCompatibilityDescriptionCompatibilityText = ViewBindings.findChildViewById(rootView, id);
      if (rvCompatibilityDescriptionCompatibilityText == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_first_sign_dates;
      TextView tvCompatibilityDescriptionFirstSignDates = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionFirstSignDates == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_first_sign_name;
      TextView tvCompatibilityDescriptionFirstSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionFirstSignName == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_percent;
      TextView tvCompatibilityDescriptionPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionPercent == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_percentage_status;
      TextView tvCompatibilityDescriptionPercentageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionPercentageStatus == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_second_sign_dates;
      TextView tvCompatibilityDescriptionSecondSignDates = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionSecondSignDates == null) {
        break missingId;
      }

      id = R.id.tv_compatibility_description_second_sign_name;
      TextView tvCompatibilityDescriptionSecondSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompatibilityDescriptionSecondSignName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast of the root to
      // RelativeLayout is the last check that can fail.
      return new FragmentCompatibilityDescriptionBinding((RelativeLayout) rootView,
          compatibilityDescriptionShimmerText, ivCompatibilityDescriptionArt,
          ivCompatibilityDescriptionFirstSignImage, ivCompatibilityDescriptionSecondSignImage,
          ivCompatibilityDescriptionShare, ivCompatibilityDescriptionShareStory,
          ivCompatibilityDescriptionTextSpacer, ivCompatibilityDescriptionX,
          llCompatibilityDescriptionFirstSign, llCompatibilityDescriptionSecondSign,
          llCompatibilityPercents, llToolbarCompativilityDescription,
          rvCompatibilityDescriptionCompatibilityText, tvCompatibilityDescriptionFirstSignDates,
          tvCompatibilityDescriptionFirstSignName, tvCompatibilityDescriptionPercent,
          tvCompatibilityDescriptionPercentageStatus, tvCompatibilityDescriptionSecondSignDates,
          tvCompatibilityDescriptionSecondSignName);
    }
    // getResourceName returns the package:type/entry form of the id, so the message shows the full
    // id name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the compiler does not make callers handle it. It
    // surfaces the first time inflate or bind runs on a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
