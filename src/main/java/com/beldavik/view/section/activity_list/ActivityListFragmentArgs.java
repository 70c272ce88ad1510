/*
 * Carries the three string arguments resourceId, resourceType and branchBuildingId for the
 * activity list screen, keeping them in one untyped HashMap keyed by argument name. Instances come
 * from fromBundle, which reads and checks a Bundle, or from Builder, which checks each value as it
 * is set. Every path either stores all three non-null strings or throws IllegalArgumentException.
 * toBundle writes them back under the same keys, so fromBundle(args.toBundle()) yields an equal
 * object. The typed getters, equals, hashCode and toString all read through the same map.
 */
package com.beldavik.view.section.activity_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivityListFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle argument names and values are Strings, cast on read by the getters. Every
   * construction path fills all three keys, so the getters never return null for a built instance.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only fromBundle uses it, and fromBundle fills all three keys or throws
   * before returning.
   */
  private ActivityListFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later setter calls on that
   * Builder do not change an already built object.
   */
  private ActivityListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ActivityListFragmentArgs fromBundle(Bundle bundle) {
    ActivityListFragmentArgs __result = new ActivityListFragmentArgs();
    // Sets the class loader before any read, so the bundle's contents are unmarshalled with this
    // app's class loader.
    bundle.setClassLoader(ActivityListFragmentArgs.class.getClassLoader());
    // Each argument is required, and a missing key and a key holding null both end in
    // IllegalArgumentException. They are checked in the order resourceId, resourceType,
    // branchBuildingId, so the first failing one is the one reported.
    if (bundle.containsKey("resourceId")) {
      String resourceId;
      resourceId = bundle.getString("resourceId");
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("resourceId", resourceId);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("resourceType")) {
      String resourceType;
      resourceType = bundle.getString("resourceType");
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("resourceType", resourceType);
    } else {
      throw new IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue");
    }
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getResourceId() {
    return (String) arguments.get("resourceId");
  }

  @SuppressWarnings("unchecked")
  public String getResourceType() {
    return (String) arguments.get("resourceType");
  }

  @SuppressWarnings("unchecked")
  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("resourceId")) {
      String resourceId = (String) arguments.get("resourceId");
      __result.putString("resourceId", resourceId);
    }
    if (arguments.containsKey("resourceType")) {
      String resourceType = (String) arguments.get("resourceType");
      __result.putString("resourceType", resourceType);
    }
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActivityListFragmentArgs that = (ActivityListFragmentArgs) object;
    // Key presence is compared before the value, so a missing key never matches a key mapped to
    // null. Because every instance holds all three keys, this amounts to a plain value comparison.
    if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
      return false;
    }
    if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
      return false;
    }
    if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
      return false;
    }
    if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
      return false;
    }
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
    // Uses the 31-multiplier scheme, which agrees with equals, and counts a null value as 0. For
    // values with hash codes a, b and c the result is 29791 + 961a + 31b + c, wrapping on int
    // overflow.
    int result = 1;
    result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
    result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivityListFragmentArgs{"
        + "resourceId=" + getResourceId()
        + ", resourceType=" + getResourceType()
        + ", branchBuildingId=" + getBranchBuildingId()
        + "}";
  }

  /**
   * Builds or edits an argument set. It keeps its own map, and build() copies that map, so one
   * Builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance. The values need no re-check because the original already
     * holds three non-null strings.
     */
    public Builder(ActivityListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each value is checked just before it is stored. A null aborts construction with
     * IllegalArgumentException.
     */
    public Builder(String resourceId, String resourceType, String branchBuildingId) {
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceId", resourceId);
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceType", resourceType);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    public ActivityListFragmentArgs build() {
      ActivityListFragmentArgs result = new ActivityListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setResourceId(String resourceId) {
      if (resourceId == null) {
        throw new IllegalArgumentException("Argument \"resourceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    public Builder setResourceType(String resourceType) {
      if (resourceType == null) {
        throw new IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @NonNull
    public Builder setBranchBuildingId(String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResourceId() {
      return (String) arguments.get("resourceId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getResourceType() {
      return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }
  }
}
