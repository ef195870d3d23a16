/*
 * Binds fragment_natal_chart_help: a toolbar with its container and title, a help text and an
 * included spacer layout. inflate creates the tree and passes it to bind, which looks up five ids
 * in order, wraps the spacer through SpacerBinding.bind, and constructs the binding. The first
 * absent id ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.pelnoria.midheaven.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RendaLiaHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the view at ll_toolbar_natal_chart_help, which the constructor receives as
   * helpContainer.
   */
  @NonNull
  public final LinearLayout llToolbarRendaLiaHelp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Nested binding for the spacer include; any lookups inside it happen in SpacerBinding.bind.
   */
  @NonNull
  public final SpacerBinding spacer;

  private RendaLiaHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout helpContainer, @NonNull Toolbar toolbar, @NonNull TextView helpText,
      @NonNull TextView toolbarTitle, @NonNull SpacerBinding spacer) {
    this.rootView = rootView;
    this.llToolbarRendaLiaHelp = helpContainer;
    this.toolbar = toolbar;
    this.helpText = helpText;
    this.toolbarTitle = toolbarTitle;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RendaLiaHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RendaLiaHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent supplies only layout params, so it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_natal_chart_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RendaLiaHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides which id is named when several are missing: the container first,
      // the spacer include last.
      id = R.id.ll_toolbar_natal_chart_help;
      LinearLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_natal_chart_help;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_natal_chart_help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_about_natal_chart_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_spacer_natal_chart_info;
      View vSpacerRendaLiaInfo = ViewBindings.findChildViewById(rootView, id);
      if (vSpacerRendaLiaInfo == null) {
        break missingId;
      }
      // Anything SpacerBinding.bind throws propagates out of this method unchanged, rather than
      // through the missingId path.
      SpacerBinding spacer = SpacerBinding.bind(vSpacerRendaLiaInfo);

      // The root is cast to RelativeLayout without a check, so another root type throws
      // ClassCastException instead of the missing-view error.
      return new RendaLiaHelpBinding((RelativeLayout) rootView, helpContainer, toolbar, helpText,
          toolbarTitle, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
