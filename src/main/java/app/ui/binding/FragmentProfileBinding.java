/*
 * Binds the profile fragment layout to typed fields: an avatar image, two LinearLayout sections, a
 * RecyclerView, name and birthdate texts, and an included spacer. inflate builds the tree from the
 * layout and hands its root to bind. bind finds each child in order and wraps the spacer view in
 * its own SpacerBinding before constructing the binding. The first id that cannot be found stops
 * the process with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.pelnoria.midheaven.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsProfilePhoto;

  @NonNull
  public final LinearLayout toolbarProfileLayout;

  @NonNull
  public final LinearLayout settingsProfileLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding for the included spacer layout rather than a plain view; its views are
   * reached through this object.
   */
  @NonNull
  public final SpacerBinding toolbarSpacer;

  @NonNull
  public final TextView birthdateText;

  @NonNull
  public final TextView nameText;

  /**
   * Called only from bind with all arguments non-null. The avatarImage parameter fills
   * ivSettingsProfilePhoto, and the two LinearLayout parameters must keep their order.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull LinearLayout toolbarProfileLayout, @NonNull LinearLayout settingsProfileLayout,
      @NonNull RecyclerView recyclerView, @NonNull SpacerBinding toolbarSpacer,
      @NonNull TextView birthdateText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.ivSettingsProfilePhoto = avatarImage;
    this.toolbarProfileLayout = toolbarProfileLayout;
    this.settingsProfileLayout = settingsProfileLayout;
    this.recyclerView = recyclerView;
    this.toolbarSpacer = toolbarSpacer;
    this.birthdateText = birthdateText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; any attaching happens in the next step, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_settings_profile_photo;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_profile;
      LinearLayout toolbarProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileLayout == null) {
        break missingId;
      }

      id = R.id.rl_settings_profile;
      LinearLayout settingsProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileLayout == null) {
        break missingId;
      }

      id = R.id.rv_profile;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_library_toolbar_spacer;
      // The spacer is looked up as a plain View because only its presence is checked here; the
      // typed access comes from the nested binding built next.
      View toolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacer == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the remaining text lookups, so an
      // exception thrown from SpacerBinding.bind comes ahead of any missing-text error.
      SpacerBinding binding_toolbarSpacer = SpacerBinding.bind(toolbarSpacer);

      id = R.id.tv_settings_profile_birthdate;
      TextView birthdateText = ViewBindings.findChildViewById(rootView, id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.tv_settings_profile_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new FragmentProfileBinding((LinearLayout) rootView, avatarImage, toolbarProfileLayout,
          settingsProfileLayout, recyclerView, binding_toolbarSpacer, birthdateText, nameText);
    }
    // id names the first lookup that failed, for example the RecyclerView's id when both the list
    // and the texts are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
