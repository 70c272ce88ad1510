/*
 * Carries the three optional string arguments (resourceType, resourceId, action) for the
 * notification list screen, kept in a map keyed by argument name. fromBundle reads them from a
 * navigation Bundle and toBundle writes them back; both copy only keys that are present, so a
 * round trip keeps "absent" apart from "present but null". The nested Builder fills its own map
 * and build() copies it into a new instance. equals compares both key presence and values, while
 * hashCode hashes only the values.
 */
package com.beldavik.view.section.notification_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NotificationListFragmentArgs implements NavArgs {
  /**
   * Keyed by the same names used as Bundle keys; a key is present only if it came from the bundle
   * or was set through the Builder.
   */
  private final HashMap arguments = new HashMap();

  private NotificationListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NotificationListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to the Builder's map do not reach an instance
    // already built.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  public static NotificationListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationListFragmentArgs __result = new NotificationListFragmentArgs();
    // Makes the bundle resolve any parcelled values with this class's loader before the reads
    // below.
    bundle.setClassLoader(NotificationListFragmentArgs.class.getClassLoader());
    // Each key is copied only when the bundle has it, so a missing argument stays missing rather
    // than becoming a null entry.
    if (bundle.containsKey("resourceType")) {
      String resourceType;
      resourceType = bundle.getString("resourceType");
      __result.arguments.put("resourceType", resourceType);
    }
    if (bundle.containsKey("resourceId")) {
      String resourceId;
      resourceId = bundle.getString("resourceId");
      __result.arguments.put("resourceId", resourceId);
    }
    if (bundle.containsKey("action")) {
      String action;
      action = bundle.getString("action");
      __result.arguments.put("action", action);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getResourceType() {
    // Returns null both when the key is absent and when it was stored with a null value.
    return (String) arguments.get("resourceType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getResourceId() {
    return (String) arguments.get("resourceId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAction() {
    return (String) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Mirrors fromBundle: absent keys are left out of the new Bundle, and a present null key is
    // written as a null string.
    if (arguments.containsKey("resourceType")) {
      String resourceType = (String) arguments.get("resourceType");
      __result.putString("resourceType", resourceType);
    }
    if (arguments.containsKey("resourceId")) {
      String resourceId = (String) arguments.get("resourceId");
      __result.putString("resourceId", resourceId);
    }
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.putString("action", action);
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
    NotificationListFragmentArgs that = (NotificationListFragmentArgs) object;
    // An absent key and a key mapped to null read the same through the getter, so presence is
    // checked first to keep them unequal.
    if (arguments.containsKey("resourceType") != that.arguments.containsKey("resourceType")) {
      return false;
    }
    if (getResourceType() != null ? !getResourceType().equals(that.getResourceType()) : that.getResourceType() != null) {
      return false;
    }
    if (arguments.containsKey("resourceId") != that.arguments.containsKey("resourceId")) {
      return false;
    }
    if (getResourceId() != null ? !getResourceId().equals(that.getResourceId()) : that.getResourceId() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Presence is not hashed, which stays consistent with equals because equal objects have equal
    // values. With all three values null: 31, 961, then 29791.
    int result = 1;
    result = 31 * result + (getResourceType() != null ? getResourceType().hashCode() : 0);
    result = 31 * result + (getResourceId() != null ? getResourceId().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NotificationListFragmentArgs{"
        + "resourceType=" + getResourceType()
        + ", resourceId=" + getResourceId()
        + ", action=" + getAction()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(NotificationListFragmentArgs original) {
      // Starts from a copy of an existing instance's entries, so its values can be changed without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public NotificationListFragmentArgs build() {
      // Each call yields a new instance holding a snapshot of the current map.
      NotificationListFragmentArgs result = new NotificationListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setResourceType(@Nullable String resourceType) {
      // Puts the key even for null, so the built args then report the argument as present with a
      // null value.
      this.arguments.put("resourceType", resourceType);
      return this;
    }

    @NonNull
    public Builder setResourceId(@Nullable String resourceId) {
      this.arguments.put("resourceId", resourceId);
      return this;
    }

    @NonNull
    public Builder setAction(@Nullable String action) {
      this.arguments.put("action", action);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResourceType() {
      return (String) arguments.get("resourceType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getResourceId() {
      return (String) arguments.get("resourceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAction() {
      return (String) arguments.get("action");
    }
  }
}
