/*
 * Converts the agreement list screen's single argument, suscriptionId, between a Bundle and a
 * typed object. fromBundle reads and checks the bundle, toBundle writes the value back, and
 * Builder builds new instances or copies existing ones. Every path that sets the value rejects
 * null, so any instance obtained from fromBundle or build holds a non-null string.
 */
package com.beldavik.view.section.agreements;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AgreementListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AgreementListFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so later setter calls on that Builder do not change this
   * instance.
   */
  private AgreementListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AgreementListFragmentArgs fromBundle(Bundle bundle) {
    AgreementListFragmentArgs __result = new AgreementListFragmentArgs();
    bundle.setClassLoader(AgreementListFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, each with its
    // own message.
    if (bundle.containsKey("suscriptionId")) {
      String suscriptionId;
      suscriptionId = bundle.getString("suscriptionId");
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("suscriptionId", suscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"suscriptionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getSuscriptionId() {
    return (String) arguments.get("suscriptionId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Because every instance holds the key, this branch always runs and the bundle always carries
    // suscriptionId.
    if (arguments.containsKey("suscriptionId")) {
      String suscriptionId = (String) arguments.get("suscriptionId");
      __result.putString("suscriptionId", suscriptionId);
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
    AgreementListFragmentArgs that = (AgreementListFragmentArgs) object;
    // Presence is checked before value. Under the non-null rule, both checks reduce to a plain
    // string comparison.
    if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
      return false;
    }
    if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: for suscriptionId "a", whose hash is 97, the result is 31 * 1 + 97 = 128.
    int result = 1;
    result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AgreementListFragmentArgs{"
        + "suscriptionId=" + getSuscriptionId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AgreementListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null is checked here as well as in the setter, so a Builder's map never holds a null value
     * and build() cannot create an invalid instance.
     */
    public Builder(String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    public AgreementListFragmentArgs build() {
      AgreementListFragmentArgs result = new AgreementListFragmentArgs(arguments);
      return result;
    }

    public Builder setSuscriptionId(String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }
  }
}
