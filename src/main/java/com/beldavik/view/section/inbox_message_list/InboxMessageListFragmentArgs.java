/*
 * Holds the single argument of the inbox message list screen, a nullable string under
 * "selectedInboxMessageId", kept in a map keyed by argument name. fromBundle requires the key to
 * be present in the Bundle but accepts a null value, and toBundle writes it back under the same
 * key. Builder makes an instance in code or copies an existing one, and equals and hashCode
 * compare the id by value with null handled explicitly.
 */
package com.beldavik.view.section.inbox_message_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InboxMessageListFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry; a key mapped to null counts as present, unlike a key that is missing.
   */
  private final HashMap arguments = new HashMap();

  private InboxMessageListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private InboxMessageListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * The key must exist or IllegalArgumentException is thrown, but its value is not checked: a
   * Bundle whose "selectedInboxMessageId" maps to null succeeds and stores null.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static InboxMessageListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InboxMessageListFragmentArgs __result = new InboxMessageListFragmentArgs();
    // The class loader is set before reading, in the same way as in the other argument classes.
    bundle.setClassLoader(InboxMessageListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedInboxMessageId")) {
      String selectedInboxMessageId;
      selectedInboxMessageId = bundle.getString("selectedInboxMessageId");
      __result.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedInboxMessageId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSelectedInboxMessageId() {
    return (String) arguments.get("selectedInboxMessageId");
  }

  /**
   * A present null entry is written as a null string, so the key survives the round trip through
   * fromBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedInboxMessageId")) {
      String selectedInboxMessageId = (String) arguments.get("selectedInboxMessageId");
      __result.putString("selectedInboxMessageId", selectedInboxMessageId);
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
    InboxMessageListFragmentArgs that = (InboxMessageListFragmentArgs) object;
    // Both instances must agree on whether the key exists before their values are compared.
    if (arguments.containsKey("selectedInboxMessageId") != that.arguments.containsKey("selectedInboxMessageId")) {
      return false;
    }
    // Null-safe comparison: two nulls are equal; a null against a non-null id is unequal.
    if (getSelectedInboxMessageId() != null ? !getSelectedInboxMessageId().equals(that.getSelectedInboxMessageId()) : that.getSelectedInboxMessageId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null id adds 0, so a null id hashes to 31 and an id with hash h hashes to 31 + h.
    result = 31 * result + (getSelectedInboxMessageId() != null ? getSelectedInboxMessageId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InboxMessageListFragmentArgs{"
        + "selectedInboxMessageId=" + getSelectedInboxMessageId()
        + "}";
  }

  /**
   * Copies or collects entries and passes them to the private constructor in build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(InboxMessageListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Accepts null and still stores the key, so build yields an instance that toBundle writes with
     * the key present.
     */
    @SuppressWarnings("unchecked")
    public Builder(@Nullable String selectedInboxMessageId) {
      this.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
    }

    @NonNull
    public InboxMessageListFragmentArgs build() {
      InboxMessageListFragmentArgs result = new InboxMessageListFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored value, null included, and returns this builder for chaining.
     */
    @NonNull
    public Builder setSelectedInboxMessageId(@Nullable String selectedInboxMessageId) {
      this.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedInboxMessageId() {
      return (String) arguments.get("selectedInboxMessageId");
    }
  }
}
