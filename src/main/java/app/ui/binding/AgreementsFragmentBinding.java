/*
 * Binds the agreements screen layout, R.layout.fragment_agreements, to nine typed views plus its
 * RelativeLayout root. Both inflate overloads create the tree and delegate to bind. bind fetches
 * each view by id in turn, wraps the spacer in a SpacerBinding and builds the instance only when
 * every view was found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.pelnoria.midheaven.R;

public final class AgreementsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpacerBinding toolbarSpacer;

  @NonNull
  public final LinearLayout versionContainer;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final RelativeLayout privacyPolicyRow;

  @NonNull
  public final RelativeLayout termsRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView termsText;

  /**
   * Two RelativeLayout parameters and three TextView parameters sit side by side. privacyPolicyRow
   * and termsRow, or the three texts, could therefore be swapped in the call from bind without any
   * compile error.
   */
  private AgreementsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SpacerBinding toolbarSpacer, @NonNull LinearLayout versionContainer,
      @NonNull LinearLayout toolbarContainer, @NonNull RelativeLayout privacyPolicyRow,
      @NonNull RelativeLayout termsRow, @NonNull Toolbar toolbar, @NonNull TextView versionText,
      @NonNull TextView privacyPolicyText, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.toolbarSpacer = toolbarSpacer;
    this.versionContainer = versionContainer;
    this.toolbarContainer = toolbarContainer;
    this.privacyPolicyRow = privacyPolicyRow;
    this.termsRow = termsRow;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.privacyPolicyText = privacyPolicyText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated standalone and never added
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent, and
    // bind needs that root both to search and to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // came back null. With rl_agrements_terms absent, the first four lookups succeed and the
    // exception message names that id.
    missingId: {
      id = R.id.agreements_toolbar_spacer;
      View toolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacer == null) {
        break missingId;
      }
      // Wrapped right after its own null check, so the spacer is exposed as a SpacerBinding rather
      // than a plain View.
      SpacerBinding binding_toolbarSpacer = SpacerBinding.bind(toolbarSpacer);

      id = R.id.ll_agreements_version;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_agreements;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.rl_agrements_privacy_policy;
      RelativeLayout privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRow == null) {
        break missingId;
      }

      id = R.id.rl_agrements_terms;
      RelativeLayout termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      id = R.id.toolbar_agreements;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreements_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_agrements_privacy_policy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_agrements_terms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new AgreementsFragmentBinding((RelativeLayout) rootView, binding_toolbarSpacer,
          versionContainer, toolbarContainer, privacyPolicyRow, termsRow, toolbar, versionText,
          privacyPolicyText, termsText);
    }
    // Resolves the failing id to its resource name for the exception message, which is the only
    // hint of which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
