/*
 * Binds the fragment_sign_library layout: three icons, a toolbar with its container, a
 * RecyclerView, a NestedScrollView and one included sub-layout exposed as its own SpacerBinding.
 * bind resolves the IDs in order and stops at the first missing one. The sub-layout is found as a
 * plain View and handed to SpacerBinding.bind, and any exception that call throws is not caught,
 * so it propagates out of this bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class FragmentSignLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lastZodiacIcon;

  @NonNull
  public final ImageView nextZodiacIcon;

  @NonNull
  public final ImageView userZodiacIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final RecyclerView signsList;

  /**
   * Holds a nested binding rather than a View; it is built from the view found under
   * R.id.sign_library_toolbar_spacer.
   */
  @NonNull
  public final SpacerBinding spacerBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The AppCompat Toolbar, not the framework one, so the lookup's cast expects
   * androidx.appcompat.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentSignLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lastZodiacIcon, @NonNull ImageView nextZodiacIcon,
      @NonNull ImageView userZodiacIcon, @NonNull LinearLayout toolbarLayout,
      @NonNull RecyclerView signsList, @NonNull SpacerBinding spacerBinding,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lastZodiacIcon = lastZodiacIcon;
    this.nextZodiacIcon = nextZodiacIcon;
    this.userZodiacIcon = userZodiacIcon;
    this.toolbarLayout = toolbarLayout;
    this.signsList = signsList;
    this.spacerBinding = spacerBinding;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by hand below so that bind
    // receives the inflated root and not parent. attachToParent=true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sign_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sign_library_last_zodiac;
      ImageView lastZodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastZodiacIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_library_next_zodiac;
      ImageView nextZodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextZodiacIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_library_user_zodiac;
      ImageView userZodiacIcon = ViewBindings.findChildViewById(rootView, id);
      if (userZodiacIcon == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_toolbar_sign_library;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.rv_sign_library;
      RecyclerView signsList = ViewBindings.findChildViewById(rootView, id);
      if (signsList == null) {
        break missingId;
      }

      id = R.id.sign_library_toolbar_spacer;
      // Looked up as a plain View because only its presence is checked at this level; the typed
      // wrapper comes next.
      View spacerBinding = ViewBindings.findChildViewById(rootView, id);
      if (spacerBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include reports sign_library_toolbar_spacer;
      // anything SpacerBinding.bind throws leaves this method before the scroll view and toolbar
      // are looked up.
      SpacerBinding binding_spacerBinding = SpacerBinding.bind(spacerBinding);

      id = R.id.sv_sign_library;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_sign_library;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor takes the SpacerBinding, not the View found for it; the root cast needs a
      // RelativeLayout.
      return new FragmentSignLibraryBinding((RelativeLayout) rootView, lastZodiacIcon,
          nextZodiacIcon, userZodiacIcon, toolbarLayout, signsList, binding_spacerBinding,
          scrollView, toolbar);
    }
    // Example: if only toolbar_sign_library is absent, every earlier lookup passes, id holds its
    // ID, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
