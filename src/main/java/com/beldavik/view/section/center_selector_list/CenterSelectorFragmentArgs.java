/*
 * Carries the two required arguments of the branch building selector between a Bundle and typed
 * getters. fromBundle throws when either key is missing or the title is null, so an instance read
 * from a bundle holds both values. toBundle writes back only the keys present in the map. The
 * Builder starts from both values or from an existing instance, and applies the same non-null
 * check to the title. equals, hashCode and toString all read through the getters.
 */
package com.beldavik.view.section.center_selector_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the branch building selector. nextActionId is the id of the action to follow once
 * a subscription is chosen (it is given the suscriptionId), title is the toolbar title.
 */
public class CenterSelectorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Values are stored boxed, so the int getter unboxes on each
   * read.
   */
  private final HashMap arguments = new HashMap();

  private CenterSelectorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CenterSelectorFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setters do not change an instance that was already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CenterSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CenterSelectorFragmentArgs __result = new CenterSelectorFragmentArgs();
    // Set before any read, so values unparcelled from the bundle resolve against this app's
    // classes.
    bundle.setClassLoader(CenterSelectorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nextActionId")) {
      int nextActionId;
      // getInt runs only after containsKey, so its default of 0 is never taken for a missing key.
      nextActionId = bundle.getInt("nextActionId");
      __result.arguments.put("nextActionId", nextActionId);
    } else {
      throw new IllegalArgumentException("Required argument \"nextActionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A title that is present but null is rejected too. getString also returns null when the
      // stored value is not a String.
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
  public int getNextActionId() {
    return (int) arguments.get("nextActionId");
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
    // Keys are written only if present. Instances from fromBundle or from the two-value Builder
    // always have both.
    if (arguments.containsKey("nextActionId")) {
      int nextActionId = (int) arguments.get("nextActionId");
      __result.putInt("nextActionId", nextActionId);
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
    CenterSelectorFragmentArgs that = (CenterSelectorFragmentArgs) object;
    // Presence of each key is compared before its value, so an instance missing a key differs from
    // one that holds it.
    if (arguments.containsKey("nextActionId") != that.arguments.containsKey("nextActionId")) {
      return false;
    }
    if (getNextActionId() != that.getNextActionId()) {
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
    // Combines the fields with a multiplier of 31. For nextActionId 7 and title "A" (hash 65):
    // 31*(31*1+7)+65 = 1243.
    result = 31 * result + getNextActionId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CenterSelectorFragmentArgs{"
        + "nextActionId=" + getNextActionId()
        + ", title=" + getTitle()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CenterSelectorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int nextActionId, @NonNull String title) {
      this.arguments.put("nextActionId", nextActionId);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    public CenterSelectorFragmentArgs build() {
      CenterSelectorFragmentArgs result = new CenterSelectorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNextActionId(int nextActionId) {
      // Replaces any earlier value, including one copied from an original instance.
      this.arguments.put("nextActionId", nextActionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getNextActionId() {
      return (int) arguments.get("nextActionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
