/*
 * Moves two string arguments between a Bundle and typed access for the schedule destination: a
 * nullable activityGroupId and a non-null branchBuildingId. fromBundle requires both keys and
 * rejects only a null branchBuildingId, storing the values in a private map that the getters read
 * and toBundle writes back under the same keys. The nested Builder copies an existing instance's
 * map or starts from two given values, lets each be replaced through chained setters, and build
 * copies its map into a new instance. equals and hashCode compare and combine both fields in the
 * same fixed order.
 */
package com.beldavik.view.section.schedule;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ScheduleFragmentArgs implements NavArgs {
    /**
     * Holds values by bundle key. fromBundle and the Builder's value constructor always put both
     * keys, and activityGroupId's value may be null.
     */
    private final HashMap arguments = new HashMap();

    private ScheduleFragmentArgs() {
    }

    private ScheduleFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ScheduleFragmentArgs __result = new ScheduleFragmentArgs();
        // Setting the class loader before any reads lets the bundle unparcel values whose classes
        // come from the app.
        bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
        // activityGroupId may be null, but its key must still be present. A bundle without the key
        // throws, while a key mapped to null is accepted and stored as null.
        if (bundle.containsKey("activityGroupId")) {
            String activityGroupId;
            activityGroupId = bundle.getString("activityGroupId");
            __result.arguments.put("activityGroupId", activityGroupId);
        } else {
            throw new IllegalArgumentException("Required argument \"activityGroupId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("branchBuildingId")) {
            String branchBuildingId;
            branchBuildingId = bundle.getString("branchBuildingId");
            // Unlike activityGroupId, a null branchBuildingId is rejected even when its key
            // exists.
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
    @Nullable
    public String getActivityGroupId() {
        // Returns null both when the stored value is null and when the key is absent. Callers must
        // handle null here.
        return (String) arguments.get("activityGroupId");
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
        // A null activityGroupId is still written with putString, so fromBundle later finds the
        // key and restores null instead of throwing for a missing key.
        if (arguments.containsKey("activityGroupId")) {
            String activityGroupId = (String) arguments.get("activityGroupId");
            __result.putString("activityGroupId", activityGroupId);
        }
        if (arguments.containsKey("branchBuildingId")) {
            String branchBuildingId = (String) arguments.get("branchBuildingId");
            __result.putString("branchBuildingId", branchBuildingId);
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
        ScheduleFragmentArgs that = (ScheduleFragmentArgs) object;
        // Key presence is compared before the values because the getter returns null for an absent
        // key and for a null value alike.
        if (arguments.containsKey("activityGroupId") != that.arguments.containsKey("activityGroupId")) {
            return false;
        }
        if (getActivityGroupId() != null ? !getActivityGroupId().equals(that.getActivityGroupId()) : that.getActivityGroupId() != null) {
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
        // The fields fold in order. With activity hash a and branch hash b the result is 961 + 31a
        // + b, so a null activityGroupId gives 961 + b.
        result = 31 * result + (getActivityGroupId() != null ? getActivityGroupId().hashCode() : 0);
        result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScheduleFragmentArgs{"
                + "activityGroupId=" + getActivityGroupId()
                + ", branchBuildingId=" + getBranchBuildingId()
                + "}";
    }

    public static class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull ScheduleFragmentArgs original) {
            // Copies the original's entries, so builder changes never reach original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@Nullable String activityGroupId, @NonNull String branchBuildingId) {
            // A null activityGroupId is stored under its key, so the built instance still writes
            // that key in toBundle.
            this.arguments.put("activityGroupId", activityGroupId);
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        @NonNull
        public ScheduleFragmentArgs build() {
            // The constructor copies the map, so the built instance does not follow later setter
            // calls on this builder.
            ScheduleFragmentArgs result = new ScheduleFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setActivityGroupId(@Nullable String activityGroupId) {
            // Accepts null, with no check, which matches the nullable getter.
            this.arguments.put("activityGroupId", activityGroupId);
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
        @Nullable
        public String getActivityGroupId() {
            return (String) arguments.get("activityGroupId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }
    }
}
