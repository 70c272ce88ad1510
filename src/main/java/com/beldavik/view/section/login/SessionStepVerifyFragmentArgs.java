/*
 * Holds the arguments the verify step of the login flow receives: a non-null identifier, two flags
 * for whether user data and a password are required, and an optional token. fromBundle reads
 * present keys from a Bundle into a private HashMap, and toBundle writes them back. Builder
 * creates or copies an instance and sets fields one by one. Each argument is kept only when
 * supplied, so a missing key and a null or false value stay distinct in the map.
 */
package com.beldavik.view.section.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SessionStepVerifyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SessionStepVerifyFragmentArgs() {
  }

  private SessionStepVerifyFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder changes do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SessionStepVerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SessionStepVerifyFragmentArgs __result = new SessionStepVerifyFragmentArgs();
    // Gives the bundle this class's loader before reading, so it can unparcel its contents with
    // the app's classes.
    bundle.setClassLoader(SessionStepVerifyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("identifier")) {
      String identifier;
      identifier = bundle.getString("identifier");
      if (identifier == null) {
        // A present but null identifier is rejected; an absent one leaves identifier unset.
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("identifier", identifier);
    }
    if (bundle.containsKey("isUserDataRequired")) {
      boolean isUserDataRequired;
      // Runs only when the key exists, so the flag reflects the bundle rather than getBoolean's
      // false default.
      isUserDataRequired = bundle.getBoolean("isUserDataRequired");
      __result.arguments.put("isUserDataRequired", isUserDataRequired);
    }
    if (bundle.containsKey("isPasswordRequired")) {
      boolean isPasswordRequired;
      isPasswordRequired = bundle.getBoolean("isPasswordRequired");
      __result.arguments.put("isPasswordRequired", isPasswordRequired);
    }
    if (bundle.containsKey("token")) {
      String token;
      // Unlike identifier, a null token is accepted and stored as a present entry.
      token = bundle.getString("token");
      __result.arguments.put("token", token);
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
    // Unboxing throws NullPointerException if isUserDataRequired was never supplied.
    return (boolean) arguments.get("isUserDataRequired");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPasswordRequired() {
    // Same rule: isPasswordRequired must have been supplied, or unboxing null throws.
    return (boolean) arguments.get("isPasswordRequired");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getToken() {
    // Returns null both when token is absent and when it was stored as null; only containsKey on
    // the map separates the two.
    return (String) arguments.get("token");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so an argument missing here stays missing after a round trip
    // through fromBundle.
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
      // A null token is written as a null string, which fromBundle then reads back as a present
      // key.
      String token = (String) arguments.get("token");
      __result.putString("token", token);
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
    SessionStepVerifyFragmentArgs that = (SessionStepVerifyFragmentArgs) object;
    // Presence is compared before value, so an instance without an identifier differs from one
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
    if (arguments.containsKey("isPasswordRequired") != that.arguments.containsKey("isPasswordRequired")) {
      return false;
    }
    if (getIsPasswordRequired() != that.getIsPasswordRequired()) {
      return false;
    }
    // Token presence is compared separately, so a token explicitly set to null does not equal one
    // never supplied.
    if (arguments.containsKey("token") != that.arguments.containsKey("token")) {
      return false;
    }
    if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result * 31 + its hash. Example: identifier "a" (97), user data
    // false, password true, token null: 128, then 3968, then 123009, then 3813279.
    int result = 1;
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    result = 31 * result + (getIsUserDataRequired() ? 1 : 0);
    result = 31 * result + (getIsPasswordRequired() ? 1 : 0);
    result = 31 * result + (getToken() != null ? getToken().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The flags are read through the getters, so both must be present for toString to succeed.
    return "SessionStepVerifyFragmentArgs{"
        + "identifier=" + getIdentifier()
        + ", isUserDataRequired=" + getIsUserDataRequired()
        + ", isPasswordRequired=" + getIsPasswordRequired()
        + ", token=" + getToken()
        + "}";
  }

  /**
   * Builds instances from scratch or from an existing one; setters chain and return the same
   * builder.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SessionStepVerifyFragmentArgs original) {
      // Copies the original's map, leaving the original unchanged by later setter calls.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SessionStepVerifyFragmentArgs build() {
      // The constructor copies the map, so one builder can produce several independent instances.
      SessionStepVerifyFragmentArgs result = new SessionStepVerifyFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdentifier(@NonNull String identifier) {
      // Null check at set time, matching the check fromBundle applies to bundle input.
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

    @NonNull
    public Builder setIsPasswordRequired(boolean isPasswordRequired) {
      this.arguments.put("isPasswordRequired", isPasswordRequired);
      return this;
    }

    @NonNull
    public Builder setToken(@Nullable String token) {
      // Null is stored as a present entry, matching what fromBundle does with a null token.
      this.arguments.put("token", token);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsUserDataRequired() {
      // Unboxing throws NullPointerException if setIsUserDataRequired has not been called on this
      // builder or on the original it copied.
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
  }
}
