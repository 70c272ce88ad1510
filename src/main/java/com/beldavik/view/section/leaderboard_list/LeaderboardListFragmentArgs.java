/*
 * Carries the single required string argument branchBuildingId for the leaderboard list screen,
 * held in a raw HashMap keyed by the argument name. Instances come only from fromBundle, which
 * reads and checks an incoming Bundle, or from Builder.build, which copies the builder's map.
 * toBundle writes the value back under the same key, so fromBundle(args.toBundle()) gives an equal
 * object. A missing or null value is rejected with IllegalArgumentException at each entry point,
 * so every instance holds a non-null string.
 */
package com.beldavik.view.section.leaderboard_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeaderboardListFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; it is filled only while the object is being built, and afterwards it
   * is only read through the getter and toBundle.
   */
  private final HashMap arguments = new HashMap();

  private LeaderboardListFragmentArgs() {
  }

  private LeaderboardListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setter calls on the builder that produced this map do
    // not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderboardListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaderboardListFragmentArgs __result = new LeaderboardListFragmentArgs();
    // Sets the loader the Bundle uses if it has to unparcel its contents, so stored values are
    // resolved with this app's classes.
    bundle.setClassLoader(LeaderboardListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      // getString also returns null when the key holds a non-String value, so a wrongly typed
      // entry fails the null check below as well.
      branchBuildingId = bundle.getString("branchBuildingId");
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      // There is no default to fall back on, so an absent key is an error rather than an empty
      // value.
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is left out of the Bundle instead of being written as null.
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeaderboardListFragmentArgs that = (LeaderboardListFragmentArgs) object;
    // Key presence is compared before the value, so an absent key and a key mapped to null count
    // as different even though the getter returns null for both.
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
    // For branchBuildingId "abc" the result is 31 * 1 + 96354 = 96385; a null value adds 0, which
    // matches equals treating two nulls as equal.
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaderboardListFragmentArgs{"
        + "branchBuildingId=" + getBranchBuildingId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LeaderboardListFragmentArgs original) {
      // Copies the original's map, so edits through this builder leave the original unchanged; a
      // null original throws NullPointerException here.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    public LeaderboardListFragmentArgs build() {
      // Each call hands over a fresh copy, so build can be called repeatedly and earlier results
      // are not affected by later setter calls.
      LeaderboardListFragmentArgs result = new LeaderboardListFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }
  }
}
