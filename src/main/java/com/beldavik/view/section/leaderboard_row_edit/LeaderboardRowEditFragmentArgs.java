/*
 * Carries the two required string arguments of the leaderboard row edit screen, leaderboardId and
 * branchBuildingId, in a HashMap keyed by argument name. fromBundle checks an incoming Bundle and
 * toBundle writes the same keys back. The Builder either starts from both ids or copies an
 * existing instance, and build hands over a copy of its map. Each entry point rejects a missing or
 * null id with IllegalArgumentException, and equals, hashCode and toString all read the two values
 * through the getters in the same order.
 */
package com.beldavik.view.section.leaderboard_row_edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeaderboardRowEditFragmentArgs implements NavArgs {
  /**
   * Filled only during construction; afterwards it is read through the getters and toBundle.
   */
  private final HashMap arguments = new HashMap();

  private LeaderboardRowEditFragmentArgs() {
  }

  private LeaderboardRowEditFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so setter calls made on the builder after build do not
    // change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderboardRowEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaderboardRowEditFragmentArgs __result = new LeaderboardRowEditFragmentArgs();
    // Sets the loader the Bundle uses if it has to unparcel its contents, so values are read with
    // this app's classes.
    bundle.setClassLoader(LeaderboardRowEditFragmentArgs.class.getClassLoader());
    // leaderboardId is checked first, so a Bundle missing both ids reports leaderboardId.
    if (bundle.containsKey("leaderboardId")) {
      String leaderboardId;
      // getString also returns null for a non-String value stored under this key, so a wrongly
      // typed entry is rejected by the null check too.
      leaderboardId = bundle.getString("leaderboardId");
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leaderboardId", leaderboardId);
    } else {
      // No default exists, so an absent key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"leaderboardId\" is missing and does not have an android:defaultValue");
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
  @NonNull
  public String getLeaderboardId() {
    return (String) arguments.get("leaderboardId");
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
    // Each key is written only if present, so absent keys are omitted instead of being stored as
    // null.
    if (arguments.containsKey("leaderboardId")) {
      String leaderboardId = (String) arguments.get("leaderboardId");
      __result.putString("leaderboardId", leaderboardId);
    }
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
    LeaderboardRowEditFragmentArgs that = (LeaderboardRowEditFragmentArgs) object;
    // Key presence is compared before the value, so a map without the key differs from one holding
    // null, though the getter would return null in both cases.
    if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
      return false;
    }
    if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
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
    int result = 1;
    // Order matters: leaderboardId "a" (97) with branchBuildingId "b" (98) gives 31 * (31 + 97) +
    // 98 = 4066, while swapping the values gives 31 * (31 + 98) + 97 = 4096.
    result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaderboardRowEditFragmentArgs{"
        + "leaderboardId=" + getLeaderboardId()
        + ", branchBuildingId=" + getBranchBuildingId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LeaderboardRowEditFragmentArgs original) {
      // Copies the original's map, so this builder's edits leave the original unchanged; a null
      // original throws NullPointerException here.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String leaderboardId, @NonNull String branchBuildingId) {
      // leaderboardId is checked and stored before branchBuildingId, so if both are null the error
      // names leaderboardId, and a failed check leaves no usable builder.
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    @NonNull
    public LeaderboardRowEditFragmentArgs build() {
      // Each call hands over a fresh copy, so build can be called repeatedly and earlier results
      // stay independent of later setter calls.
      LeaderboardRowEditFragmentArgs result = new LeaderboardRowEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLeaderboardId(@NonNull String leaderboardId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeaderboardId() {
      // Returns the builder's current value, including any change made by a setter since
      // construction.
      return (String) arguments.get("leaderboardId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }
  }
}
