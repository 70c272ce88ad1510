/*
 * Holds the two required, non-null string arguments of the leaderboard screen, "branchBuildingId"
 * and "leaderboardId", in a map keyed by argument name. fromBundle checks both keys in turn and
 * throws IllegalArgumentException on the first one missing or null, and toBundle writes the stored
 * entries back under the same keys. Builder makes an instance in code: its two-argument
 * constructor and its setters refuse null, and build passes the collected map to the private
 * constructor. equals and hashCode compare both ids by value.
 */
package com.beldavik.view.section.leaderboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LeaderboardFragmentArgs implements NavArgs {
  /**
   * Once filled by fromBundle or a Builder, both keys are present with non-null values, because
   * every entry path rejects null.
   */
  private final HashMap arguments = new HashMap();

  private LeaderboardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LeaderboardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks run in a fixed order, branchBuildingId first: a Bundle missing both keys reports only
   * branchBuildingId, and leaderboardId is not examined.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static LeaderboardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeaderboardFragmentArgs __result = new LeaderboardFragmentArgs();
    // Setting the class loader before any read follows the same pattern as the other argument
    // classes.
    bundle.setClassLoader(LeaderboardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      branchBuildingId = bundle.getString("branchBuildingId");
      // A key present but mapped to null is rejected the same way as a missing key, though with a
      // different message.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("leaderboardId")) {
      String leaderboardId;
      leaderboardId = bundle.getString("leaderboardId");
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leaderboardId", leaderboardId);
    } else {
      throw new IllegalArgumentException("Required argument \"leaderboardId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Cast from the map; non-null when the instance came from fromBundle or a Builder.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLeaderboardId() {
    return (String) arguments.get("leaderboardId");
  }

  /**
   * Each key is written only if stored, so the Bundle has the same keys that fromBundle needs to
   * rebuild an equal instance.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    if (arguments.containsKey("leaderboardId")) {
      String leaderboardId = (String) arguments.get("leaderboardId");
      __result.putString("leaderboardId", leaderboardId);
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
    LeaderboardFragmentArgs that = (LeaderboardFragmentArgs) object;
    // Key presence is compared before each value, for both ids in turn, and any mismatch returns
    // false at once.
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    // Null-safe value comparison, kept even though the entry paths store only non-null ids.
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
      return false;
    }
    if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Two-field fold with multiplier 31: with id hashes a and b the result is 31 * (31 + a) + b.
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaderboardFragmentArgs{"
        + "branchBuildingId=" + getBranchBuildingId()
        + ", leaderboardId=" + getLeaderboardId()
        + "}";
  }

  /**
   * Collects entries in its own map; build copies them into a new instance, so the builder can be
   * changed and built again.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries.
     */
    public Builder(LeaderboardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * branchBuildingId is checked and stored before leaderboardId is checked, so a null
     * leaderboardId throws after the first put, and no builder is returned.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String branchBuildingId, @NonNull String leaderboardId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
    }

    @NonNull
    public LeaderboardFragmentArgs build() {
      LeaderboardFragmentArgs result = new LeaderboardFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null before storing, so a failed call leaves the previous value in place.
     */
    @NonNull
    public Builder setBranchBuildingId(@NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    /**
     * Same rule as setBranchBuildingId: null throws and the stored value is kept.
     */
    @NonNull
    public Builder setLeaderboardId(@NonNull String leaderboardId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      return this;
    }

    /**
     * Returns the builder's current value, which is non-null after either constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeaderboardId() {
      return (String) arguments.get("leaderboardId");
    }
  }
}
