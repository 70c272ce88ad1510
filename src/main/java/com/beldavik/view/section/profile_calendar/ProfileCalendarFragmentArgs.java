/*
 * Carries the one required string argument "suscriptionId" between an Android Bundle and typed
 * access for a navigation destination. fromBundle checks the bundle and fills a private map.
 * getSuscriptionId reads that map, and toBundle writes it back under the same key, so a bundle
 * from toBundle can be read again by fromBundle. The nested Builder keeps its own map, either
 * copied from an existing instance or seeded with a value, and build copies it into a new
 * instance. equals, hashCode and toString all go through the getter.
 */
package com.beldavik.view.section.profile_calendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileCalendarFragmentArgs implements NavArgs {
    /**
     * Maps bundle keys to values. Every public way of making an instance leaves the
     * "suscriptionId" key present with a non-null string.
     */
    private final HashMap arguments = new HashMap();

    private ProfileCalendarFragmentArgs() {
    }

    private ProfileCalendarFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ProfileCalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileCalendarFragmentArgs __result = new ProfileCalendarFragmentArgs();
        // The class loader is set before any read, so the bundle can unparcel values whose classes
        // belong to the app.
        bundle.setClassLoader(ProfileCalendarFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so a returned
        // instance always holds a string.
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
        ProfileCalendarFragmentArgs that = (ProfileCalendarFragmentArgs) object;
        // Key presence is compared first because the getter returns null both for an absent key
        // and for a key mapped to null.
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
        // With one field the hash is 31 plus the id's hash, so a null id gives 31.
        result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfileCalendarFragmentArgs{"
                + "suscriptionId=" + getSuscriptionId()
                + "}";
    }

    public static class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ProfileCalendarFragmentArgs original) {
            // The entries are copied into the builder's own map, so setter calls on the builder
            // leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String suscriptionId) {
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
        }

        @NonNull
        public ProfileCalendarFragmentArgs build() {
            // The constructor copies the builder's map, so later setter calls on this builder do
            // not alter the built instance.
            ProfileCalendarFragmentArgs result = new ProfileCalendarFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSuscriptionId(@NonNull String suscriptionId) {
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
