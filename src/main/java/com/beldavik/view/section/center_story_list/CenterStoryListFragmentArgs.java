/*
 * Holds the two required string arguments of the center-story list screen, a branch id and a
 * title, and converts them to and from an Android Bundle. fromBundle rejects a Bundle that lacks
 * either key or holds null for either one, so every instance it makes has both values as non-null
 * strings. The nested Builder enforces the same rule through its constructor and setters, then
 * passes its map to the private map constructor. toBundle writes the map back, equals compares key
 * presence and values, and hashCode combines the two values.
 */
package com.beldavik.view.section.center_story_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterStoryListFragmentArgs implements NavArgs {
  /**
   * Maps argument names to string values; instances made by fromBundle or by the Builder always
   * hold both keys.
   */
  private final HashMap arguments = new HashMap();

  private CenterStoryListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CenterStoryListFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so the Builder can keep changing its own map after build.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CenterStoryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CenterStoryListFragmentArgs __result = new CenterStoryListFragmentArgs();
    // Sets this class's loader on the Bundle before any key is read, so parcelled contents can be
    // resolved.
    bundle.setClassLoader(CenterStoryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      branchBuildingId = bundle.getString("branchBuildingId");
      // Checks run in key order, so a Bundle missing both keys reports only the branchBuildingId
      // error.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getBranchBuildingId() {
    // Declared non-null because every path that builds an instance stores a non-null value under
    // this key.
    return (String) arguments.get("branchBuildingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances made here these presence checks always pass, and both strings go under the
    // same keys fromBundle reads, so calling toBundle and then fromBundle gives an equal instance.
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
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
    CenterStoryListFragmentArgs that = (CenterStoryListFragmentArgs) object;
    // With both keys always present, these presence checks never fail; the value comparisons
    // decide the result.
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with branch id "a" and title "b", the result is 31*(31*1+97)+98 = 4066.
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CenterStoryListFragmentArgs{"
        + "branchBuildingId=" + getBranchBuildingId()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CenterStoryListFragmentArgs original) {
      // Copies an existing instance's arguments, where both keys are already present and non-null.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String branchBuildingId, @NonNull String title) {
      // Each value is checked before it is stored, and a failure aborts the constructor, so no
      // builder with a missing or null key is created.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public CenterStoryListFragmentArgs build() {
      // Each call copies the current map, so later setters do not change results that were already
      // built.
      CenterStoryListFragmentArgs result = new CenterStoryListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBranchBuildingId(@NonNull String branchBuildingId) {
      // The same null rule as the constructor keeps both values non-null across edits.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
