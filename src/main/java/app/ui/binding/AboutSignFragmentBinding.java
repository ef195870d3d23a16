/*
 * Connects the about-sign screen layout, R.layout.fragment_about_sign, to typed view references.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up twenty-four
 * descendants by id and hands them, with the root, to the private constructor. Every public field
 * is assigned once and is non-null afterwards, so callers read views directly instead of searching
 * the tree. If any view is absent, binding stops at the first absent id and throws a
 * NullPointerException naming it, and a root that is not a RelativeLayout fails the final cast.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.pelnoria.midheaven.R;

public final class AboutSignFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout aboutSignShimmerText;

  /**
   * Holds the SpacerBinding that bind builds from the view found under
   * R.id.about_sign_toolbar_spacer, not that raw View.
   */
  @NonNull
  public final SpacerBinding toolbarSpacer;

  @NonNull
  public final LinearLayout signElements;

  @NonNull
  public final ImageView signImage;

  /**
   * Set from the constructor parameter horoscopeCheckIcon; field and parameter names also differ
   * for aboutSignShimmerText, llToolbarAboutSign, rlAboutSignCheckHoroscope and rvAboutSignText,
   * so match them by position when editing.
   */
  @NonNull
  public final ImageView ivAboutSignCheckHoroscope;

  @NonNull
  public final ImageView elementIcon;

  @NonNull
  public final ImageView modalityIcon;

  @NonNull
  public final ImageView rulerIcon;

  @NonNull
  public final LinearLayout signDataContainer;

  @NonNull
  public final LinearLayout llToolbarAboutSign;

  @NonNull
  public final RelativeLayout rlAboutSignCheckHoroscope;

  @NonNull
  public final RecyclerView rvAboutSignText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView elementText;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView modalityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rulerText;

  @NonNull
  public final TextView horoscopeSubtitleText;

  @NonNull
  public final TextView horoscopeTitleText;

  @NonNull
  public final TextView rulerHeaderText;

  @NonNull
  public final TextView yourSignText;

  /**
   * Assigns purely by position. Many parameters share the type ImageView or TextView, so swapping
   * two arguments in the call from bind still compiles but points fields at the wrong views. Only
   * bind calls this, and only after every lookup has succeeded.
   */
  private AboutSignFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SpacerBinding toolbarSpacer,
      @NonNull LinearLayout signElements, @NonNull ImageView signImage,
      @NonNull ImageView horoscopeCheckIcon, @NonNull ImageView elementIcon,
      @NonNull ImageView modalityIcon, @NonNull ImageView rulerIcon,
      @NonNull LinearLayout signDataContainer, @NonNull LinearLayout toolbarContainer,
      @NonNull RelativeLayout checkHoroscopeContainer, @NonNull RecyclerView textList,
      @NonNull Toolbar toolbar, @NonNull TextView datesText, @NonNull TextView descriptionText,
      @NonNull TextView elementText, @NonNull TextView headerTitleText,
      @NonNull TextView modalityText, @NonNull TextView nameText, @NonNull TextView rulerText,
      @NonNull TextView horoscopeSubtitleText, @NonNull TextView horoscopeTitleText,
      @NonNull TextView rulerHeaderText, @NonNull TextView yourSignText) {
    this.rootView = rootView;
    this.aboutSignShimmerText = shimmerLayout;
    this.toolbarSpacer = toolbarSpacer;
    this.signElements = signElements;
    this.signImage = signImage;
    this.ivAboutSignCheckHoroscope = horoscopeCheckIcon;
    this.elementIcon = elementIcon;
    this.modalityIcon = modalityIcon;
    this.rulerIcon = rulerIcon;
    this.signDataContainer = signDataContainer;
    this.llToolbarAboutSign = toolbarContainer;
    this.rlAboutSignCheckHoroscope = checkHoroscopeContainer;
    this.rvAboutSignText = textList;
    this.toolbar = toolbar;
    this.datesText = datesText;
    this.descriptionText = descriptionText;
    this.elementText = elementText;
    this.headerTitleText = headerTitleText;
    this.modalityText = modalityText;
    this.nameText = nameText;
    this.rulerText = rulerText;
    this.horoscopeSubtitleText = horoscopeSubtitleText;
    this.horoscopeTitleText = horoscopeTitleText;
    this.rulerHeaderText = rulerHeaderText;
    this.yourSignText = yourSignText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from; use
   * the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static AboutSignFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so layout params are resolved against
   * it, and the root is added by hand only when attachToParent is true. If attachToParent is true,
   * parent must be non-null, or addView dereferences null.
   */
  @NonNull
  public static AboutSignFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws here even though the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stores its id in id before each lookup, so a
   * null result breaks out with id still naming that view. Example: if iv_about_sign_element is
   * absent, the lookups through iv_about_sign_check_horoscope succeed, break fires with id =
   * R.id.iv_about_sign_element, and only that id is reported, even if later ones are missing too.
   */
  @NonNull
  public static AboutSignFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failures a single exit; the success path returns inside it, so
    // reaching the code after the block always means some lookup returned null.
    missingId: {
      id = R.id.about_sign_shimmer_text;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null rather than throwing when nothing matches.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.about_sign_toolbar_spacer;
      View toolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacer == null) {
        break missingId;
      }
      // Built right after its null check; if a later view is missing, this spacer binding is
      // simply discarded with the rest.
      SpacerBinding binding_toolbarSpacer = SpacerBinding.bind(toolbarSpacer);

      id = R.id.item_sign_library_sign_elements;
      LinearLayout signElements = ViewBindings.findChildViewById(rootView, id);
      if (signElements == null) {
        break missingId;
      }

      id = R.id.iv_about_sign;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.iv_about_sign_check_horoscope;
      ImageView horoscopeCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_about_sign_element;
      ImageView elementIcon = ViewBindings.findChildViewById(rootView, id);
      if (elementIcon == null) {
        break missingId;
      }

      id = R.id.iv_about_sign_modality;
      ImageView modalityIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalityIcon == null) {
        break missingId;
      }

      id = R.id.iv_about_sign_ruler;
      ImageView rulerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rulerIcon == null) {
        break missingId;
      }

      id = R.id.ll_about_sign_signdata;
      LinearLayout signDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (signDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_about_sign;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.rl_about_sign_check_horoscope;
      RelativeLayout checkHoroscopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkHoroscopeContainer == null) {
        break missingId;
      }

      id = R.id.rv_about_sign_text;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.toolbar_about_sign;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_dates;
      TextView datesText = ViewBindings.findChildViewById(rootView, id);
      if (datesText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_element;
      TextView elementText = ViewBindings.findChildViewById(rootView, id);
      if (elementText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_header_title;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_modality;
      TextView modalityText = ViewBindings.findChildViewById(rootView, id);
      if (modalityText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_about_sign_ruler;
      TextView rulerText = ViewBindings.findChildViewById(rootView, id);
      if (rulerText == null) {
        break missingId;
      }

      id = R.id.tv_about_sing_horoscope_subtitle;
      TextView horoscopeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_about_sing_horoscope_title;
      TextView horoscopeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_about_sing_ruler_header;
      TextView rulerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_item_sign_library_your_sign;
      TextView yourSignText = ViewBindings.findChildViewById(rootView, id);
      if (yourSignText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new AboutSignFragmentBinding((RelativeLayout) rootView, shimmerLayout,
          binding_toolbarSpacer, signElements, signImage, horoscopeCheckIcon, elementIcon,
          modalityIcon, rulerIcon, signDataContainer, toolbarContainer, checkHoroscopeContainer,
          textList, toolbar, datesText, descriptionText, elementText, headerTitleText, modalityText,
          nameText, rulerText, horoscopeSubtitleText, horoscopeTitleText, rulerHeaderText,
          yourSignText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the absent view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
