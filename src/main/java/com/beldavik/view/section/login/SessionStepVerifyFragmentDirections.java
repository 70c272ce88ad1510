/*
 * Builds navigation requests from the verify step of the login flow. The action to the password
 * step carries a required identifier and an isUserDataRequired flag, which match the arguments
 * SessionStepPassFragmentArgs reads. The other three factories hand off to NavGraphLoginDirections
 * for graph-wide actions. The nested request stores each setter call in a HashMap, and
 * getArguments copies only the keys that are present into the Bundle.
 */
package com.beldavik.view.section.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphLoginDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class SessionStepVerifyFragmentDirections {
  private SessionStepVerifyFragmentDirections() {
  }

  @NonNull
  public static ActionSessionStepVerifyFragmentToSessionStepPassFragment actionSessionStepVerifyFragmentToSessionStepPassFragment(
      ) {
    // Each call returns a fresh request with an empty argument map.
    return new ActionSessionStepVerifyFragmentToSessionStepPassFragment();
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

  public static class ActionSessionStepVerifyFragmentToSessionStepPassFragment implements NavDirections {
    /**
     * Argument name to value; a key is present only after its setter has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionSessionStepVerifyFragmentToSessionStepPassFragment() {
    }

    @NonNull
    public ActionSessionStepVerifyFragmentToSessionStepPassFragment setIdentifier(
        @NonNull String identifier) {
      // Runtime null guard, because the @NonNull annotation is not enforced on its own.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    public ActionSessionStepVerifyFragmentToSessionStepPassFragment setIsUserDataRequired(
        boolean isUserDataRequired) {
      // Autoboxed into the map; getters and getArguments cast it back to boolean.
      this.arguments.put("isUserDataRequired", isUserDataRequired);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only set arguments are written. Example: calling setIdentifier("a") alone yields a bundle
      // with just identifier, so the receiving screen sees no isUserDataRequired key.
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      }
      if (arguments.containsKey("isUserDataRequired")) {
        boolean isUserDataRequired = (boolean) arguments.get("isUserDataRequired");
        __result.putBoolean("isUserDataRequired", isUserDataRequired);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the login graph; it takes part in equals and hashCode.
      return R.id.action_sessionStepVerifyFragment_to_sessionStepPassFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      // Returns null when setIdentifier has not been called.
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      // Unboxing throws NullPointerException if setIsUserDataRequired has not been called.
      return (boolean) arguments.get("isUserDataRequired");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSessionStepVerifyFragmentToSessionStepPassFragment that = (ActionSessionStepVerifyFragmentToSessionStepPassFragment) object;
      // Presence is compared before value, so a request without an identifier never equals one
      // that has it.
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("isUserDataRequired") != that.arguments.containsKey("isUserDataRequired")) {
        return false;
      }
      if (getIsUserDataRequired() != that.getIsUserDataRequired()) {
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
      // Example: identifier "a" (97) and flag true give (31 + 97) * 31 + 1 = 3969, then 3969 * 31
      // + actionId = 123039 + actionId.
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (getIsUserDataRequired() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The flag is read through its getter, so toString needs setIsUserDataRequired to have been
      // called.
      return "ActionSessionStepVerifyFragmentToSessionStepPassFragment(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + ", isUserDataRequired=" + getIsUserDataRequired()
          + "}";
    }
  }
}
