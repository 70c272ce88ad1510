/*
 * Builds the argument sets for three navigation actions shared across the login graph, each as a
 * NavDirections object that a NavController can navigate with. A static factory creates each
 * object with its required arguments. Optional setters add more and return the same object for
 * chaining, and getArguments copies whatever is stored into a Bundle. Each action object keeps its
 * values in its own HashMap keyed by argument name, so a key that was never set stays absent from
 * both the map and the Bundle. Equality and hashing cover the stored values plus the action id.
 */
package com.beldavik;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.model.database.model.AccessToken;
import com.beldavik.model.helper.GallerySlide;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of nav_graph_login, used by the deep links (verify e-mail, reset password, login
 * by mail) and re-exported by the Directions classes of the session steps.
 */
public class NavGraphLoginDirections {
  /**
   * Private, so the class only holds the static factories; callers get action objects through
   * them.
   */
  private NavGraphLoginDirections() {
  }

  /**
   * Takes no arguments because every argument of this action is optional; the returned object
   * starts with an empty map, and each key appears only once its setter runs.
   */
  @NonNull
  public static ActionGlobalSessionStepVerifyFragment actionGlobalSessionStepVerifyFragment() {
    return new ActionGlobalSessionStepVerifyFragment();
  }

  @NonNull
  public static ActionGlobalLoginFragment actionGlobalLoginFragment() {
    return new ActionGlobalLoginFragment();
  }

  /**
   * The slides array is the only required argument, so it is taken here and the constructor checks
   * it for null; the index is added later through setIndex if needed.
   */
  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return new ActionGlobalZoomableActivity(slides);
  }

  /**
   * Action to the session verification step with four optional arguments. Setters change this
   * object in place, and getArguments reads the map at call time, so the values set before
   * navigation are the ones that reach the Bundle.
   */
  public static class ActionGlobalSessionStepVerifyFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; whether a key is present, not just its value,
     * records whether the argument was set, and both equals and getArguments rely on that.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalSessionStepVerifyFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalSessionStepVerifyFragment setIdentifier(@NonNull String identifier) {
      // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
      // identifier into an IllegalArgumentException instead of storing it.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalSessionStepVerifyFragment setIsUserDataRequired(boolean isUserDataRequired) {
      // The primitive is boxed to Boolean in the map; storing it marks the key as present, even
      // for false.
      this.arguments.put("isUserDataRequired", isUserDataRequired);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalSessionStepVerifyFragment setIsPasswordRequired(boolean isPasswordRequired) {
      this.arguments.put("isPasswordRequired", isPasswordRequired);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalSessionStepVerifyFragment setToken(@Nullable String token) {
      // Null is accepted and stored as a present key mapped to null, which is a different state
      // from never calling setToken: equals treats the two as different, and getArguments writes a
      // token entry only in the first case.
      this.arguments.put("token", token);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each present key into a fresh Bundle under the same name, so the receiving screen
      // reads exactly the keys that were set; for example, after only setToken(null) the Bundle
      // holds one token entry whose value is null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("identifier")) {
        String identifier = (String) arguments.get("identifier");
        __result.putString("identifier", identifier);
      }
      if (arguments.containsKey("isUserDataRequired")) {
        // The cast from Object unboxes the stored Boolean; it cannot meet null here because of the
        // containsKey check above and because the setter only ever stores a boxed primitive.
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
      // Resource id of this action in the navigation graph; NavController uses it to pick the
      // destination, and it also takes part in equals and hashCode.
      return R.id.action_global_sessionStepVerifyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      // Unboxes the stored Boolean, so calling this before setIsUserDataRequired makes the map
      // return null and the unboxing throw NullPointerException; the same holds for
      // getIsPasswordRequired.
      return (boolean) arguments.get("isUserDataRequired");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPasswordRequired() {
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
      ActionGlobalSessionStepVerifyFragment that = (ActionGlobalSessionStepVerifyFragment) object;
      // Key presence is compared before values, so an argument left unset and one explicitly set
      // to null count as different, matching what getArguments would put in the Bundle.
      if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
        return false;
      }
      if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
        return false;
      }
      if (arguments.containsKey("isUserDataRequired") != that.arguments.containsKey("isUserDataRequired")) {
        return false;
      }
      // The boolean getter is called only when the key exists, because unboxing an absent value
      // would throw; presence already matched above, so checking this side is enough.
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
      int result = 1;
      // Uses the usual fold with multiplier 31, starting from 1. With no argument set, each field
      // adds 0, giving 31, 961, 29791 and 923521, and the last step yields 923521 * 31 plus the
      // action id, wrapping on int overflow.
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      // An absent flag and a flag set to false both add 0, so those two states hash alike even
      // though equals tells them apart; equal objects still get equal hashes.
      result = 31 * result + (arguments.containsKey("isUserDataRequired") && getIsUserDataRequired() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("isPasswordRequired") && getIsPasswordRequired() ? 1 : 0);
      result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The flags are read straight from the map rather than through their getters, so an unset
      // flag prints as null instead of throwing on unboxing.
      return "ActionGlobalSessionStepVerifyFragment(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + ", isUserDataRequired=" + arguments.get("isUserDataRequired")
          + ", isPasswordRequired=" + arguments.get("isPasswordRequired")
          + ", token=" + getToken()
          + "}";
    }
  }

  /**
   * Action back to the login screen with three optional arguments, none checked for null; a
   * direction with nothing set yields an empty Bundle.
   */
  public static class ActionGlobalLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalLoginFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalLoginFragment setAccessToken(@Nullable AccessToken accessToken) {
      this.arguments.put("accessToken", accessToken);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalLoginFragment setEmail(@Nullable String email) {
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalLoginFragment setPassword(@Nullable String password) {
      this.arguments.put("password", password);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("accessToken")) {
        AccessToken accessToken = (AccessToken) arguments.get("accessToken");
        // The storage branch depends on the declared class, not the runtime value. If AccessToken
        // implements Parcelable, or the value is null, putParcelable is used; otherwise
        // Serializable is tried. If AccessToken implements neither, UnsupportedOperationException
        // is thrown here rather than in setAccessToken.
        if (Parcelable.class.isAssignableFrom(AccessToken.class) || accessToken == null) {
          __result.putParcelable("accessToken", Parcelable.class.cast(accessToken));
        } else if (Serializable.class.isAssignableFrom(AccessToken.class)) {
          __result.putSerializable("accessToken", Serializable.class.cast(accessToken));
        } else {
          throw new UnsupportedOperationException(AccessToken.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_loginFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AccessToken getAccessToken() {
      return (AccessToken) arguments.get("accessToken");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalLoginFragment that = (ActionGlobalLoginFragment) object;
      if (arguments.containsKey("accessToken") != that.arguments.containsKey("accessToken")) {
        return false;
      }
      // Token equality is left to the token's own equals method, so two directions holding
      // distinct but equal tokens compare equal.
      if (getAccessToken() != null ? !getAccessToken().equals(that.getAccessToken()) : that.getAccessToken() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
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
      result = 31 * result + (getAccessToken() != null ? getAccessToken().hashCode() : 0);
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalLoginFragment(actionId=" + getActionId() + "){"
          + "accessToken=" + getAccessToken()
          + ", email=" + getEmail()
          + ", password=" + getPassword()
          + "}";
    }
  }

  /**
   * Action that opens the zoomable image screen: slides is required from construction onward and
   * index is optional.
   */
  public static class ActionGlobalZoomableActivity implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalZoomableActivity(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalZoomableActivity setSlides(@NonNull GallerySlide[] slides) {
      if (slides == null) {
        throw new IllegalArgumentException("Argument \"slides\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slides", slides);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalZoomableActivity setIndex(int index) {
      // Boxed to Integer; any int is stored as given, with no comparison against the length of
      // slides.
      this.arguments.put("index", index);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("slides")) {
        GallerySlide[] slides = (GallerySlide[]) arguments.get("slides");
        // putParcelableArray accepts a GallerySlide[] through array covariance, which compiles
        // only because GallerySlide is a Parcelable type.
        __result.putParcelableArray("slides", slides);
      }
      if (arguments.containsKey("index")) {
        int index = (int) arguments.get("index");
        __result.putInt("index", index);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_zoomableActivity;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GallerySlide[] getSlides() {
      return (GallerySlide[]) arguments.get("slides");
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      // Precondition for unboxing: setIndex must have been called first, otherwise the missing
      // entry makes this throw NullPointerException.
      return (int) arguments.get("index");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalZoomableActivity that = (ActionGlobalZoomableActivity) object;
      if (arguments.containsKey("slides") != that.arguments.containsKey("slides")) {
        return false;
      }
      // Arrays.equals compares the slides element by element with their equals, so two directions
      // built from distinct arrays holding equal slides in the same order are equal.
      if (!java.util.Arrays.equals(getSlides(), that.getSlides())) {
        return false;
      }
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      if (arguments.containsKey("index") && getIndex() != that.getIndex()) {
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
      result = 31 * result + java.util.Arrays.hashCode(getSlides());
      // An unset index and index 0 both add 0; with index 2, for example, this step computes 31 *
      // (31 + slides hash) + 2.
      result = 31 * result + (arguments.containsKey("index") ? getIndex() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalZoomableActivity(actionId=" + getActionId() + "){"
          + "slides=" + getSlides()
          + ", index=" + arguments.get("index")
          + "}";
    }
  }
}
