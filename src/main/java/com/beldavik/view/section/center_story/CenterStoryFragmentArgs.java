/*
 * Holds the two string arguments of the center-story screen in a key-value map and converts them
 * to and from an Android Bundle. fromBundle reads a Bundle into a new instance, the getters read
 * back from the map, and toBundle writes out whichever keys are present. The nested Builder fills
 * its own map and passes it to the private map constructor. The "branchBuildingId" key must be
 * present but its value may be null, while "centerStoryId" is optional but is never null when
 * present.
 */
package com.beldavik.view.section.center_story;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterStoryFragmentArgs implements NavArgs {
  /**
   * Keys are argument names. A missing key means the argument was never supplied, and toBundle and
   * equals treat that differently from a key holding null; the getters return null in both cases.
   */
  private final HashMap arguments = new HashMap();

  private CenterStoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CenterStoryFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder's own map do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CenterStoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CenterStoryFragmentArgs __result = new CenterStoryFragmentArgs();
    // Gives the Bundle this class's loader before any key is read, so parcelled contents can be
    // resolved.
    bundle.setClassLoader(CenterStoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("centerStoryId")) {
      String centerStoryId;
      centerStoryId = bundle.getString("centerStoryId");
      // A present key holding null is rejected, so centerStoryId is either absent or a non-null
      // string.
      if (centerStoryId == null) {
        throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("centerStoryId", centerStoryId);
    }
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      branchBuildingId = bundle.getString("branchBuildingId");
      // A null value is accepted and stored here; only a missing key throws, in the else branch.
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCenterStoryId() {
    return (String) arguments.get("centerStoryId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are in the map are written, so a Bundle from fromBundle round-trips to the
    // same key set, and a stored null branchBuildingId is written as a null string entry.
    if (arguments.containsKey("centerStoryId")) {
      String centerStoryId = (String) arguments.get("centerStoryId");
      __result.putString("centerStoryId", centerStoryId);
    }
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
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
    CenterStoryFragmentArgs that = (CenterStoryFragmentArgs) object;
    if (arguments.containsKey("centerStoryId") != that.arguments.containsKey("centerStoryId")) {
      return false;
    }
    if (getCenterStoryId() != null ? !getCenterStoryId().equals(that.getCenterStoryId()) : that.getCenterStoryId() != null) {
      return false;
    }
    // For branchBuildingId this presence check tells an absent key from a stored null, which the
    // getter comparison below cannot.
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with centerStoryId absent and branchBuildingId "b", the result is 31*(31*1+0)+98 =
    // 1059. Presence is not hashed, so absent and null give the same hash, and equals still
    // separates them.
    result = 31 * result + (getCenterStoryId() != null ? getCenterStoryId().hashCode() : 0);
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CenterStoryFragmentArgs{"
        + "centerStoryId=" + getCenterStoryId()
        + ", branchBuildingId=" + getBranchBuildingId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map and keeps which keys were present.
     */
    public Builder(CenterStoryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    public CenterStoryFragmentArgs build() {
      // Each build copies the map as it is at that moment, so later setter calls do not reach
      // results that were already built.
      CenterStoryFragmentArgs result = new CenterStoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCenterStoryId(@NonNull String centerStoryId) {
      // A run-time check backs the annotation, which alone does not stop a null.
      if (centerStoryId == null) {
        throw new IllegalArgumentException("Argument \"centerStoryId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("centerStoryId", centerStoryId);
      return this;
    }

    @NonNull
    public Builder setBranchBuildingId(@Nullable String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCenterStoryId() {
      return (String) arguments.get("centerStoryId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }
  }
}
