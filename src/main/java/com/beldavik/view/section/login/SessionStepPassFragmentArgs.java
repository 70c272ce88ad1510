/*
 * Holds the arguments the password step of the login flow receives: a non-null identifier string
 * and an isUserDataRequired flag. fromBundle reads them from a Bundle into a private HashMap, and
 * toBundle writes the present keys back. Builder assembles or modifies an instance without a
 * bundle. A key is stored only when the bundle or a builder setter supplied it, so whether an
 * argument is present is tracked apart from its value.
 */
package com.beldavik.view.section.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SessionStepPassFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SessionStepPassFragmentArgs() {
  }

  /**
   * Copies the builder's map, so setter calls made on the builder after build do not change an
   * instance that was already built.
   */
  private SessionStepPassFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SessionStepPassFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SessionStepPassFragmentArgs __result = new SessionStepPassFragmentArgs();
    // Gives the bundle this class's loader before any value is read, so it can unparcel its
    // contents with the app's classes.
    bundle.setClassLoader(SessionStepPassFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("identifier")) {
      String identifier;
      identifier = bundle.getString("identifier");
      // A present key holding null is rejected, so any stored identifier is non-null; an absent
      // key just leaves identifier unset.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("identifier", identifier);
    }
    if (bundle.containsKey("isUserDataRequired")) {
      boolean isUserDataRequired;
      // This line runs only when the key is present, so the stored flag comes from the bundle and
      // not from getBoolean's false default for a missing key.
      isUserDataRequired = bundle.getBoolean("isUserDataRequired");
      __result.arguments.put("isUserDataRequired", isUserDataRequired);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIdentifier() {
    return (String) arguments.get("identifier");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsUserDataRequired() {
    // Unboxing throws NullPointerException when no isUserDataRequired value was supplied through
    // fromBundle or the builder.
    return (boolean) arguments.get("isUserDataRequired");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out, so passing toBundle's result to fromBundle reproduces the same set
    // of present keys.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SessionStepPassFragmentArgs that = (SessionStepPassFragmentArgs) object;
    // Presence is compared before value, so an instance with no identifier never equals one that
    // has an identifier.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    // The flag contributes 1 for true and 0 for false. Example: identifier "a" (hash 97) and flag
    // true give (31 + 97) * 31 + 1 = 3969.
    result = 31 * result + (getIsUserDataRequired() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SessionStepPassFragmentArgs{"
        + "identifier=" + getIdentifier()
        + ", isUserDataRequired=" + getIsUserDataRequired()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so a single argument can be changed
     * without altering the original.
     */
    public Builder(SessionStepPassFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SessionStepPassFragmentArgs build() {
      // The private constructor copies this map, so the builder can be changed and built again
      // without affecting earlier results.
      SessionStepPassFragmentArgs result = new SessionStepPassFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdentifier(@NonNull String identifier) {
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    public Builder setIsUserDataRequired(boolean isUserDataRequired) {
      this.arguments.put("isUserDataRequired", isUserDataRequired);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      return (boolean) arguments.get("isUserDataRequired");
    }
  }
}
