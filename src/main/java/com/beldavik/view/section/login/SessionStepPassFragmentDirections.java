/*
 * Builds navigation requests from the password step of the login flow. The action to the data step
 * carries an optional userId and an optional GoogleSignInAccount. getArguments writes the account
 * into the Bundle as a Parcelable or a Serializable, depending on which interface its class
 * implements. The other three factories hand off to NavGraphLoginDirections for graph-wide
 * actions. Unset arguments stay out of the internal HashMap and are therefore absent from the
 * bundle.
 */
package com.beldavik.view.section.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.beldavik.NavGraphLoginDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.io.Serializable;
import java.util.HashMap;

public class SessionStepPassFragmentDirections {
  private SessionStepPassFragmentDirections() {
  }

  @NonNull
  public static ActionSessionStepPassFragmentToSessionStepDataFragment actionSessionStepPassFragmentToSessionStepDataFragment(
      ) {
    // Returns a new request with no arguments set; both setters are optional.
    return new ActionSessionStepPassFragmentToSessionStepDataFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalSessionStepVerifyFragment actionGlobalSessionStepVerifyFragment(
      ) {
    return NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalLoginFragment actionGlobalLoginFragment() {
    return NavGraphLoginDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @Nullable GallerySlide[] slides) {
    return NavGraphLoginDirections.actionGlobalZoomableActivity(slides);
  }

  public static class ActionSessionStepPassFragmentToSessionStepDataFragment implements NavDirections {
    /**
     * Argument name to value; presence marks an argument as set, even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionSessionStepPassFragmentToSessionStepDataFragment() {
    }

    @NonNull
    public ActionSessionStepPassFragmentToSessionStepDataFragment setUserId(@Nullable String userId) {
      // Null is stored as a present entry, so getArguments writes a null string under "userId".
      this.arguments.put("userId", userId);
      return this;
    }

    @NonNull
    public ActionSessionStepPassFragmentToSessionStepDataFragment setGoogleAccount(
        @Nullable GoogleSignInAccount googleAccount) {
      // Null is accepted and stored, so the key is present and a null entry is written to the
      // bundle.
      this.arguments.put("googleAccount", googleAccount);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userId")) {
        String userId = (String) arguments.get("userId");
        __result.putString("userId", userId);
      }
      if (arguments.containsKey("googleAccount")) {
        GoogleSignInAccount googleAccount = (GoogleSignInAccount) arguments.get("googleAccount");
        // The test looks at the class rather than the instance, so the branch is fixed by what
        // GoogleSignInAccount implements. A null account also takes this branch, because
        // Parcelable.class.cast(null) returns null and the bundle stores a null parcelable under
        // the key.
        if (Parcelable.class.isAssignableFrom(GoogleSignInAccount.class) || googleAccount == null) {
          __result.putParcelable("googleAccount", (Parcelable) Parcelable.class.cast(googleAccount));
        } else if (Serializable.class.isAssignableFrom(GoogleSignInAccount.class)) {
          // Reached only when the class is not Parcelable and the account is non-null.
          __result.putSerializable("googleAccount", (Serializable) Serializable.class.cast(googleAccount));
        } else {
          // This failure surfaces when the bundle is built, not when setGoogleAccount is called.
          throw new UnsupportedOperationException(GoogleSignInAccount.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the login graph; it takes part in equals and hashCode.
      return R.id.action_sessionStepPassFragment_to_sessionStepDataFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) arguments.get("userId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public GoogleSignInAccount getGoogleAccount() {
      return (GoogleSignInAccount) arguments.get("googleAccount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSessionStepPassFragmentToSessionStepDataFragment that = (ActionSessionStepPassFragmentToSessionStepDataFragment) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Presence is compared before value, so an explicit null userId is not equal to one never
      // set.
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (arguments.containsKey("googleAccount") != that.arguments.containsKey("googleAccount")) {
        return false;
      }
      // Account equality is decided by GoogleSignInAccount.equals.
      if (getGoogleAccount() != null ? !getGoogleAccount().equals(that.getGoogleAccount()) : that.getGoogleAccount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Absent and null arguments both contribute 0. Example: nothing set gives (31 + 0) * 31 + 0
      // = 961, then 961 * 31 + actionId = 29791 + actionId.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getGoogleAccount() != null ? getGoogleAccount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The account is printed with its own toString.
      return "ActionSessionStepPassFragmentToSessionStepDataFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", googleAccount=" + getGoogleAccount()
          + "}";
    }
  }
}
