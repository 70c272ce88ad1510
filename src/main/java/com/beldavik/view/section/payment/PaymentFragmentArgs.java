/*
 * Carries the single required purchaseId string between a Bundle and a typed object. fromBundle
 * validates the value and copies it in, getPurchaseId reads it, and toBundle writes it back under
 * the same key, so the two calls round-trip. The nested Builder holds its own map, which it starts
 * either from a purchaseId or from a copy of an existing instance's map. build hands that map to
 * the private constructor, which copies it again. Every public way in rejects a null purchaseId,
 * so instances made through them hold a non-null value under that key.
 */
package com.beldavik.view.section.payment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name; because the map is raw, each getter casts the entry back to String
   * on read.
   */
  private final HashMap arguments = new HashMap();

  private PaymentFragmentArgs() {
  }

  private PaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentFragmentArgs fromBundle(Bundle bundle) {
    PaymentFragmentArgs __result = new PaymentFragmentArgs();
    // Set before any value is read, so the bundle resolves stored classes with the loader that
    // loaded this class.
    bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("purchaseId")) {
      String purchaseId;
      purchaseId = bundle.getString("purchaseId");
      // getString also returns null for a key mapped to null or to a non-String value, so both
      // cases fail here instead of in a later cast.
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("purchaseId", purchaseId);
    } else {
      throw new IllegalArgumentException("Required argument \"purchaseId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPurchaseId() {
    return (String) arguments.get("purchaseId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // On instances from fromBundle or the Builder the key is always present, so the bundle carries
    // purchaseId and fromBundle accepts it again.
    if (arguments.containsKey("purchaseId")) {
      String purchaseId = (String) arguments.get("purchaseId");
      __result.putString("purchaseId", purchaseId);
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
    PaymentFragmentArgs that = (PaymentFragmentArgs) object;
    if (arguments.containsKey("purchaseId") != that.arguments.containsKey("purchaseId")) {
      return false;
    }
    if (getPurchaseId() != null ? !getPurchaseId().equals(that.getPurchaseId()) : that.getPurchaseId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked: for purchaseId "a" (hashCode 97) the result is 31 * 1 + 97 = 128; equal instances
    // agree because equals compares the same string.
    result = 31 * result + (getPurchaseId() != null ? getPurchaseId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentFragmentArgs{"
        + "purchaseId=" + getPurchaseId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String purchaseId) {
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("purchaseId", purchaseId);
    }

    @NonNull
    public PaymentFragmentArgs build() {
      // The constructor copies the map, so later setPurchaseId calls on this Builder do not change
      // instances already built.
      PaymentFragmentArgs result = new PaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPurchaseId(String purchaseId) {
      if (purchaseId == null) {
        throw new IllegalArgumentException("Argument \"purchaseId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("purchaseId", purchaseId);
      // Returns the same Builder so calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getPurchaseId() {
      return (String) arguments.get("purchaseId");
    }
  }
}
