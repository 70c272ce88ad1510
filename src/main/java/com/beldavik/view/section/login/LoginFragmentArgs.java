/*
 * Moves the login screen's optional arguments between a Bundle and typed getters. fromBundle
 * copies only the keys that are present, so a missing key and a key holding null both read as
 * null, while equals still tells them apart through containsKey. The access token is stored as a
 * Parcelable or a Serializable, whichever AccessToken implements. If it implements neither,
 * UnsupportedOperationException is thrown. The Builder starts empty or from an instance's map, and
 * copies its entries into each instance it builds.
 */
package com.beldavik.view.section.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.beldavik.model.database.model.AccessToken;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Optional arguments of the login screen: an access token from a login-by-mail deep link, or an
 * e-mail and password to submit at once. An absent key reads as null.
 *
 * getAccessToken carries no nullability annotation: LoginFragment reads it again after its own
 * null check, which Kotlin cannot smart-cast across two fromBundle calls.
 */
public class LoginFragmentArgs implements NavArgs {
  /**
   * Keys are "accessToken", "email" and "password". A key is present only if it was in the source
   * bundle, set on the Builder, or copied into it.
   */
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Set before bundle.get, so a parcelled AccessToken can be rebuilt with this app's classes.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accessToken")) {
      AccessToken accessToken;
      // Checks the class, not the value, so it decides whether the bundle can hold an AccessToken
      // at all.
      if (Parcelable.class.isAssignableFrom(AccessToken.class) || Serializable.class.isAssignableFrom(AccessToken.class)) {
        // bundle.get returns whatever object is stored, so the cast throws ClassCastException if
        // another type sits under this key.
        accessToken = (AccessToken) bundle.get("accessToken");
      } else {
        throw new UnsupportedOperationException(AccessToken.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("accessToken", accessToken);
    }
    if (bundle.containsKey("email")) {
      String email;
      // A stored null is kept as a present key holding null.
      email = bundle.getString("email");
      __result.arguments.put("email", email);
    }
    if (bundle.containsKey("password")) {
      String password;
      password = bundle.getString("password");
      __result.arguments.put("password", password);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("accessToken")) {
      AccessToken accessToken = (AccessToken) arguments.get("accessToken");
      // A null token takes this branch even when AccessToken is only Serializable. It is written
      // as a null Parcelable, so the key survives a round trip through fromBundle.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // An absent key and a key holding null read the same through the getters, so presence is
    // compared separately.
    if (arguments.containsKey("accessToken") != that.arguments.containsKey("accessToken")) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values count as 0. With all three null: 31*31*31 = 29791.
    result = 31 * result + (getAccessToken() != null ? getAccessToken().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "accessToken=" + getAccessToken()
        + ", email=" + getEmail()
        + ", password=" + getPassword()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LoginFragmentArgs original) {
      // Copies the map, so this Builder's setters leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAccessToken(@Nullable AccessToken accessToken) {
      // Puts the key even for null, so the built instance has it present and toBundle writes it.
      this.arguments.put("accessToken", accessToken);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEmail(@Nullable String email) {
      // As with the token, a null email still makes the key present.
      this.arguments.put("email", email);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPassword(@Nullable String password) {
      this.arguments.put("password", password);
      return this;
    }

    @SuppressWarnings("unchecked")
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
  }
}
