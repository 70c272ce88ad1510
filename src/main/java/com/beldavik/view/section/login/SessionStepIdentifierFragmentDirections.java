/*
 * Builds the navigation requests available from the identifier step of the login flow. One factory
 * creates a fresh request object for the action to the verify step. The other three hand off to
 * NavGraphLoginDirections for graph-wide actions. The nested request records each setter call in a
 * raw HashMap keyed by argument name. getArguments copies only the keys that are present into a
 * Bundle, so an argument that was never set is left out rather than written with a default.
 * Callers chain setters on the returned object before passing it to the navigation controller,
 * which reads getActionId and getArguments.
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

public class SessionStepIdentifierFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated outside itself; it only groups
   * static factories.
   */
  private SessionStepIdentifierFragmentDirections() {
  }

  @NonNull
  public static ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment actionSessionStepIdentifierFragmentToSessionStepVerifyFragment(
      ) {
    // Each call returns a new object with an empty argument map, so arguments set on one request
    // do not carry over into another.
    return new ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalSessionStepVerifyFragment actionGlobalSessionStepVerifyFragment(
      ) {
    // Hands off to the graph-wide action, so the identifier, verify and pass directions classes
    // all return the same type for it.
    return NavGraphLoginDirections.actionGlobalSessionStepVerifyFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalLoginFragment actionGlobalLoginFragment() {
    return NavGraphLoginDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphLoginDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @Nullable GallerySlide[] slides) {
    // slides is passed through unchanged, and null is accepted here.
    return NavGraphLoginDirections.actionGlobalZoomableActivity(slides);
  }

  public static class ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment implements NavDirections {
    /**
     * Raw map from argument name to value. A key's presence, not its value, marks an argument as
     * set, so a token explicitly set to null is distinct from a token never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment() {
    }

    @NonNull
    public ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment setIdentifier(
        @NonNull String identifier) {
      // Runtime guard, because @NonNull is only an annotation; a null identifier fails at this
      // call rather than later when the bundle is read.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    public ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment setIsUserDataRequired(
        boolean isUserDataRequired) {
      // The boolean is autoboxed into the map, and later reads cast it back to boolean.
      this.arguments.put("isUserDataRequired", isUserDataRequired);
      return this;
    }

    @NonNull
    public ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment setIsPasswordRequired(
        boolean isPasswordRequired) {
      this.arguments.put("isPasswordRequired", isPasswordRequired);
      return this;
    }

    @NonNull
    public ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment setToken(
        @Nullable String token) {
      // Null is stored as a real entry, so containsKey reports the token as set and getArguments
      // writes a null string under "token".
      this.arguments.put("token", token);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map reach the bundle. Example: after setIdentifier("a") and
      // setIsPasswordRequired(true) alone, the bundle holds identifier and isPasswordRequired and
      // has no isUserDataRequired or token key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      }
      if (arguments.containsKey("isUserDataRequired")) {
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
      // Resource id of this action in the login navigation graph; equals and hashCode both include
      // it.
      return R.id.action_sessionStepIdentifierFragment_to_sessionStepVerifyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      // Returns null when setIdentifier has not been called.
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      // Unboxing throws NullPointerException if setIsUserDataRequired was never called. equals,
      // hashCode and toString read it only when it was set.
      return (boolean) arguments.get("isUserDataRequired");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPasswordRequired() {
      // Same precondition as getIsUserDataRequired: setIsPasswordRequired must have been called,
      // or unboxing null throws NullPointerException.
      return (boolean) arguments.get("isPasswordRequired");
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
      ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment that = (ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment) object;
      // Presence is compared before value, so a request whose token was set to null is not equal
      // to one whose token was never set, even though both getters return null.
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("isUserDataRequired") != that.arguments.containsKey("isUserDataRequired")) {
        return false;
      }
      // This side is checked for presence before the getters run, and presence has just been shown
      // to match, so neither side unboxes a missing entry.
      if (arguments.containsKey("isUserDataRequired") && getIsUserDataRequired() != that.getIsUserDataRequired()) {
        return false;
      }
      if (arguments.containsKey("isPasswordRequired") != that.arguments.containsKey("isPasswordRequired")) {
        return false;
      }
      if (arguments.containsKey("isPasswordRequired") && getIsPasswordRequired() != that.getIsPasswordRequired()) {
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
      // An absent boolean hashes as 0, the same as false; equals still separates them by presence.
      // Example: with nothing set, the value runs 31, 961, 29791, 923521, then 923521 * 31 +
      // actionId = 28629151 + actionId.
      int result = 1;
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (arguments.containsKey("isUserDataRequired") && getIsUserDataRequired() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("isPasswordRequired") && getIsPasswordRequired() ? 1 : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The booleans are read straight from the map rather than through the getters, so unset
      // flags print as null instead of throwing.
      return "ActionSessionStepIdentifierFragmentToSessionStepVerifyFragment(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + ", isUserDataRequired=" + arguments.get("isUserDataRequired")
          + ", isPasswordRequired=" + arguments.get("isPasswordRequired")
          + ", token=" + getToken()
          + "}";
    }
  }
}
