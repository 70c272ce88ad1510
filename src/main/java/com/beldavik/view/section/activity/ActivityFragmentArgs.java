/*
 * Carries the activity screen's three arguments, activityId, branchBuildingId and selectedDate, in
 * one untyped map, and converts them to and from a Bundle. fromBundle validates a Bundle into the
 * map, the getters cast the entries back out, and toBundle writes the present entries back.
 * Builder fills its own map, and build copies that map into a new instance. equals, hashCode and
 * toString all read through the getters.
 */
package com.beldavik.view.section.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public class ActivityFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names, and values are Strings for both ids and a DateTime for
   * selectedDate, which is what every getter's cast relies on.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static com.beldavik.view.section.activity.ActivityFragmentArgs fromBundle(Bundle bundle) {
    ActivityFragmentArgs __result = new ActivityFragmentArgs();
    // The class loader is set before reading, so that a DateTime stored as Serializable or
    // Parcelable can be rebuilt with the app's classes.
    bundle.setClassLoader(ActivityFragmentArgs.class.getClassLoader());
    // Every argument is required, and the keys are checked in the order activityId,
    // branchBuildingId, selectedDate, so the first missing one is the one reported.
    if (bundle.containsKey("activityId")) {
      String activityId;
      activityId = bundle.getString("activityId");
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("activityId", activityId);
    } else {
      throw new IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue");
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
    if (bundle.containsKey("selectedDate")) {
      DateTime selectedDate;
      // The test is on the DateTime class, not on the value, and no null check follows, so a key
      // that holds null is stored as null.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || Serializable.class.isAssignableFrom(DateTime.class)) {
        selectedDate = (DateTime) bundle.get("selectedDate");
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("selectedDate", selectedDate);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  private ActivityFragmentArgs() {
  }

  /**
   * Used by Builder.build, and copying the entries keeps later Builder changes out of an instance
   * that is already built.
   */
  private ActivityFragmentArgs(HashMap arguments) {
    this.arguments.putAll(arguments);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getActivityId() {
    return (String) arguments.get("activityId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DateTime getSelectedDate() {
    return (DateTime) arguments.get("selectedDate");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys that are present get written, so the Bundle holds the same key set as this object.
    if (arguments.containsKey("activityId")) {
      String activityId = (String) arguments.get("activityId");
      __result.putString("activityId", activityId);
    }
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    if (arguments.containsKey("selectedDate")) {
      DateTime selectedDate = (DateTime) arguments.get("selectedDate");
      // A null value takes this branch, because casting null to Parcelable succeeds, so the key is
      // still written with a null value.
      if (Parcelable.class.isAssignableFrom(DateTime.class) || selectedDate == null) {
        __result.putParcelable("selectedDate", (Parcelable)Parcelable.class.cast(selectedDate));
      } else if (Serializable.class.isAssignableFrom(DateTime.class)) {
        __result.putSerializable("selectedDate", (Serializable)Serializable.class.cast(selectedDate));
      } else {
        throw new UnsupportedOperationException(DateTime.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ActivityFragmentArgs that = (ActivityFragmentArgs) object;
    // Key presence is compared before the values, so an instance that lacks a key never equals one
    // that maps that key to null.
    if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
      return false;
    }
    if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
      return false;
    }
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    if (arguments.containsKey("selectedDate") != that.arguments.containsKey("selectedDate")) {
      return false;
    }
    if (getSelectedDate() != null ? !getSelectedDate().equals(that.getSelectedDate()) : that.getSelectedDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three values together with multiplier 31, so with all three null the result goes
    // from 1 to 31, then 961, then 29791.
    int result = 1;
    result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    result = 31 * result + (getSelectedDate() != null ? getSelectedDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivityFragmentArgs{"
        + "activityId=" + getActivityId()
        + ", branchBuildingId=" + getBranchBuildingId()
        + ", selectedDate=" + getSelectedDate()
        + "}";
  }

  /**
   * Mutable form used to create or copy an argument set, where each setter replaces any earlier
   * value and returns this for chaining.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ActivityFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * activityId is checked before branchBuildingId, so if both are null the activityId error is
     * thrown, while selectedDate is stored unchecked.
     */
    public Builder(@NonNull String activityId, @NonNull String branchBuildingId,
        @NonNull DateTime selectedDate) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      this.arguments.put("selectedDate", selectedDate);
    }

    @NonNull
    public ActivityFragmentArgs build() {
      // Each call copies the current map, so one Builder can yield several independent instances.
      ActivityFragmentArgs result = new ActivityFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      return this;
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
    public Builder setSelectedDate(@NonNull DateTime selectedDate) {
      // With no null check here, a null date is stored and later written by toBundle through its
      // putParcelable branch.
      this.arguments.put("selectedDate", selectedDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DateTime getSelectedDate() {
      return (DateTime) arguments.get("selectedDate");
    }
  }
}
