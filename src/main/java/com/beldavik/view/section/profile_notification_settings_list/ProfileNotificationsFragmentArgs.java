/*
 * Packs and unpacks the single required "suscriptionId" string for the notification settings
 * destination. fromBundle validates an incoming Bundle into a private map, getSuscriptionId reads
 * from it, and toBundle writes it back under the same key, so the two form a round trip. The
 * nested Builder starts either from a copy of an existing instance's map or from a given id,
 * accepts replacement through a chained setter, and build copies its map into a fresh instance.
 * equals, hashCode and toString are all derived from the getter.
 */
package com.beldavik.view.section.profile_notification_settings_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileNotificationsFragmentArgs implements NavArgs {
    /**
     * Keyed by bundle argument name. Instances made through fromBundle or a Builder always have
     * "suscriptionId" present and non-null.
     */
    private final HashMap arguments = new HashMap();

    private ProfileNotificationsFragmentArgs() {
    }

    private ProfileNotificationsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ProfileNotificationsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileNotificationsFragmentArgs __result = new ProfileNotificationsFragmentArgs();
        // The loader must be set before reading, so that values of app-defined classes can be
        // unparceled from the bundle.
        bundle.setClassLoader(ProfileNotificationsFragmentArgs.class.getClassLoader());
        // An absent key and a null string are both treated as errors and throw
        // IllegalArgumentException, so no instance is returned without a usable id.
        if (bundle.containsKey("suscriptionId")) {
            String suscriptionId;
            suscriptionId = bundle.getString("suscriptionId");
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("suscriptionId", suscriptionId);
        } else {
            throw new IllegalArgumentException("Required argument \"suscriptionId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSuscriptionId() {
        return (String) arguments.get("suscriptionId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key check keeps the output bundle free of a key the map never had. After fromBundle
        // the key is always there, so it is written.
        if (arguments.containsKey("suscriptionId")) {
            String suscriptionId = (String) arguments.get("suscriptionId");
            __result.putString("suscriptionId", suscriptionId);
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
        ProfileNotificationsFragmentArgs that = (ProfileNotificationsFragmentArgs) object;
        // Presence is checked separately because a missing key and a null value both read as null
        // through the getter.
        if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
            return false;
        }
        if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a null id hashes to 31, and otherwise the result is 31 plus the string's
        // hash.
        result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileNotificationsFragmentArgs{"
                + "suscriptionId=" + getSuscriptionId()
                + "}";
    }

    public static class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ProfileNotificationsFragmentArgs original) {
            // The original's entries are copied, so changing this builder cannot change original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String suscriptionId) {
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
        }

        @NonNull
        public ProfileNotificationsFragmentArgs build() {
            // The new instance copies the map, so building twice from one builder yields
            // independent instances.
            ProfileNotificationsFragmentArgs result = new ProfileNotificationsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSuscriptionId(@NonNull String suscriptionId) {
            // The same null check as the constructor keeps the non-null rule after construction.
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSuscriptionId() {
            return (String) arguments.get("suscriptionId");
        }
    }
}
