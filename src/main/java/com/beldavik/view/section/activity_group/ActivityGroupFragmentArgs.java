/*
 * Holds the two string arguments, branchBuildingId and activityGroupId, that the activity group
 * screen receives through navigation, kept in a key-value map under their own names. fromBundle
 * reads and checks them from a Bundle, and toBundle writes them back under the same keys. The
 * nested Builder either starts from two values or copies an existing instance, lets each value be
 * replaced, and build copies its map into a new instance. Every entry path rejects a missing or
 * null value, so an instance from fromBundle or Builder holds both keys with non-null strings.
 */
package com.beldavik.view.section.activity_group;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivityGroupFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The getters cast entries back to String, and equals
   * compares whether each key is present as well as its value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance that fromBundle fills; it cannot be reached from outside the class.
   */
  private ActivityGroupFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ActivityGroupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityGroupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActivityGroupFragmentArgs __result = new ActivityGroupFragmentArgs();
    // Sets the class loader the Bundle uses when it unpacks its stored values, before any value is
    // read.
    bundle.setClassLoader(ActivityGroupFragmentArgs.class.getClassLoader());
    // An absent key and a key mapped to null both fail with IllegalArgumentException, and only the
    // message tells them apart. For example, a Bundle holding only activityGroupId fails here,
    // before that key is read.
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      branchBuildingId = bundle.getString("branchBuildingId");
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    // Checked only after branchBuildingId has passed, so the first problem found is the one
    // reported.
    if (bundle.containsKey("activityGroupId")) {
      String activityGroupId;
      activityGroupId = bundle.getString("activityGroupId");
      if (activityGroupId == null) {
        throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activityGroupId", activityGroupId);
    } else {
      throw new IllegalArgumentException("Required argument \"activityGroupId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchBuildingId() {
    // No default applies; on an instance from fromBundle or Builder the key is always present with
    // a non-null value.
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getActivityGroupId() {
    return (String) arguments.get("activityGroupId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present. Both always are on an instance from the entry paths
    // above, so fromBundle(toBundle()) gives an equal instance.
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    if (arguments.containsKey("activityGroupId")) {
      String activityGroupId = (String) arguments.get("activityGroupId");
      __result.putString("activityGroupId", activityGroupId);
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
    ActivityGroupFragmentArgs that = (ActivityGroupFragmentArgs) object;
    // Key presence is compared before values, so an absent key and a key holding null do not count
    // as equal.
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    if (arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
      return false;
    }
    if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two values in a fixed order with factor 31, over the same fields equals
    // compares; for example, two empty strings give 31 * (31 * 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivityGroupFragmentArgs{"
        + "branchBuildingId=" + getBranchBuildingId()
        + ", activityGroupId=" + getActivityGroupId()
        + "}";
  }

  /**
   * Mutable builder with its own map. Setters return this for chaining and reject null just as
   * fromBundle does.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the source's entries, so changes made here leave the source instance untouched.
     */
    public Builder(@NonNull ActivityGroupFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String branchBuildingId, @NonNull String activityGroupId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      if (activityGroupId == null) {
        throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityGroupId", activityGroupId);
    }

    @NonNull
    public ActivityGroupFragmentArgs build() {
      // Each call makes a new instance from the current map, so one builder can produce several
      // instances with different values.
      ActivityGroupFragmentArgs result = new ActivityGroupFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBranchBuildingId(@NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @NonNull
    public Builder setActivityGroupId(@NonNull String activityGroupId) {
      if (activityGroupId == null) {
        throw new IllegalArgumentException("Argument \"activityGroupId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityGroupId", activityGroupId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityGroupId() {
      return (String) arguments.get("activityGroupId");
    }
  }
}
