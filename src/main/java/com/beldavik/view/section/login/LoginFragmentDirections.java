/*
 * Builds the navigation actions that leave the login screen. The one local action is a builder:
 * each setter stores its argument in a map, getArguments copies only the stored keys into a
 * Bundle, and getActionId names the graph action to run. The global actions hand their work to
 * NavGraphLoginDirections, so their ids and arguments come from there. A caller creates an action
 * with a static method, chains setters on it and passes it to a NavController.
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

/**
 * Actions that leave the login screen. The global actions forward to NavGraphLoginDirections.
 */
public class LoginFragmentDirections {
  /**
   * Only the static factories are exposed, and the class holds no state.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static ActionLoginFragmentToSessionStepVerifyFragment actionLoginFragmentToSessionStepVerifyFragment() {
    // Starts with an empty map, so every argument stays unset until its setter runs.
    return new ActionLoginFragmentToSessionStepVerifyFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalSessionStepVerifyFragment actionGlobalSessionStepVerifyFragment() {
    return NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalLoginFragment actionGlobalLoginFragment() {
    return NavGraphLoginDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphLoginDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * Used by password recovery: the verify step receives the e-mail as identifier.
   */
  public static class ActionLoginFragmentToSessionStepVerifyFragment implements NavDirections {
    /**
     * Maps argument names to values. A present key means the setter ran, even when the value is
     * null or false, and both getArguments and equals depend on that difference.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginFragmentToSessionStepVerifyFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToSessionStepVerifyFragment setIdentifier(
        @NonNull String identifier) {
      // The annotation does not stop a Java caller from passing null at run time, so null is
      // rejected here with an IllegalArgumentException before the map is touched.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToSessionStepVerifyFragment setIsUserDataRequired(
        boolean isUserDataRequired) {
      this.arguments.put("isUserDataRequired", isUserDataRequired);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToSessionStepVerifyFragment setIsPasswordRequired(
        boolean isPasswordRequired) {
      this.arguments.put("isPasswordRequired", isPasswordRequired);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLoginFragmentToSessionStepVerifyFragment setToken(@Nullable String token) {
      // A null token is still stored, so the key counts as set: getArguments writes it as a null
      // string and equals treats it as present.
      this.arguments.put("token", token);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if a setter stored it. A missing key is left out of the Bundle
      // rather than written with a default.
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      }
      if (arguments.containsKey("isUserDataRequired")) {
        // Only setIsUserDataRequired writes this key, so the value is always a Boolean and the
        // unboxing cast holds.
        boolean isUserDataRequired = (boolean) arguments.get("isUserDataRequired");
        __result.putBoolean("isUserDataRequired", isUserDataRequired);
      }
      if (arguments.containsKey("isPasswordRequired")) {
        boolean isPasswordRequired = (boolean) arguments.get("isPasswordRequired");
        __result.putBoolean("isPasswordRequired", isPasswordRequired);
      }
      if (arguments.containsKey("token")) {
        String token = (String) arguments.get("token");
        __result.putString("token", token);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_sessionStepVerifyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      // Comparing with Boolean.TRUE turns an unset key into false without unboxing null.
      return Boolean.TRUE.equals(arguments.get("isUserDataRequired"));
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPasswordRequired() {
      return Boolean.TRUE.equals(arguments.get("isPasswordRequired"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getToken() {
      return (String) arguments.get("token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToSessionStepVerifyFragment that = (ActionLoginFragmentToSessionStepVerifyFragment) object;
      // Each argument is compared first by whether it was set, then by its value. So an action
      // where setIsUserDataRequired(false) ran is not equal to one where it never ran, although
      // both getters return false.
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
      if (arguments.containsKey("isPasswordRequired") != that.arguments.containsKey("isPasswordRequired")) {
        return false;
      }
      if (getIsPasswordRequired() != that.getIsPasswordRequired()) {
        return false;
      }
      if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
        return false;
      }
      if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Built from getter values only, so actions that differ just in whether a false or null
      // argument was set share a hash, which equals allows. With nothing set, the four argument
      // terms add 0, and the result is 923521 * 31 + getActionId(): 28629151 plus the id, wrapping
      // on int overflow.
      int result = 1;
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (getIsUserDataRequired() ? 1 : 0);
      result = 31 * result + (getIsPasswordRequired() ? 1 : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints getter values, so an unset boolean shows as false and an unset string as null.
      return "ActionLoginFragmentToSessionStepVerifyFragment(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + ", isUserDataRequired=" + getIsUserDataRequired()
          + ", isPasswordRequired=" + getIsPasswordRequired()
          + ", token=" + getToken()
          + "}";
    }
  }
}
