/*
 * Carries the two required String arguments "professionalId" and "branchBuildingId" for the
 * professional screen through navigation. fromBundle reads and validates both from a Bundle,
 * toBundle writes them back under the same keys, and the nested Builder assembles or copies an
 * instance in code, with build as its only way out. Both constructors are private, so instances
 * come only from fromBundle and Builder.build, and neither path lets a missing or null value
 * through. equals, hashCode and toString all read the values through the getters.
 */
package com.beldavik.view.section.professional;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfessionalFragmentArgs implements NavArgs {
    /**
     * Maps each Bundle key to its String value; written only during fromBundle and the private
     * copy constructor, never after.
     */
    private final HashMap arguments = new HashMap();

    private ProfessionalFragmentArgs() {
    }

    private ProfessionalFragmentArgs(HashMap argumentsMap) {
        // Used only by Builder.build; putAll copies the entries, so the new instance does not
        // share the Builder's map.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ProfessionalFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfessionalFragmentArgs __result = new ProfessionalFragmentArgs();
        bundle.setClassLoader(ProfessionalFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order, professionalId first and then branchBuildingId, so a Bundle
        // missing both reports professionalId. A present key with a null value throws the non-null
        // message; an absent key throws the missing message.
        if (bundle.containsKey("professionalId")) {
            String professionalId;
            professionalId = bundle.getString("professionalId");
            if (professionalId == null) {
                throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("professionalId", professionalId);
        } else {
            throw new IllegalArgumentException("Required argument \"professionalId\" is missing and does not have an android:defaultValue");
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

    @NonNull
    public String getProfessionalId() {
        return (String) arguments.get("professionalId");
    }

    @NonNull
    public String getBranchBuildingId() {
        return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("professionalId")) {
            String professionalId = (String) arguments.get("professionalId");
            __result.putString("professionalId", professionalId);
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
        ProfessionalFragmentArgs that = (ProfessionalFragmentArgs) object;
        // For each argument, key presence must match before the null-safe value comparison, and
        // both checks must pass for every argument to be equal.
        if (arguments.containsKey("professionalId") != that.arguments.containsKey("professionalId")) {
            return false;
        }
        if (getProfessionalId() != null ? !getProfessionalId().equals(that.getProfessionalId()) : that.getProfessionalId() != null) {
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
        // Folds the two hashes in field order, so swapping values changes the result: ids "a" and
        // "b" give 31 * 1 + 97 = 128, then 31 * 128 + 98 = 4066.
        int result = 1;
        result = 31 * result + (getProfessionalId() != null ? getProfessionalId().hashCode() : 0);
        result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProfessionalFragmentArgs{"
            + "professionalId=" + getProfessionalId()
            + ", branchBuildingId=" + getBranchBuildingId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(ProfessionalFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks professionalId before storing it and before looking at branchBuildingId, so a
         * null first argument throws before either value is stored.
         */
        public Builder(@NonNull String professionalId, @NonNull String branchBuildingId) {
            if (professionalId == null) {
                throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("professionalId", professionalId);
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        @NonNull
        public ProfessionalFragmentArgs build() {
            ProfessionalFragmentArgs result = new ProfessionalFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces the stored value and returns this Builder so calls can be chained before build;
         * null throws instead of clearing the value.
         */
        @NonNull
        public Builder setProfessionalId(@NonNull String professionalId) {
            if (professionalId == null) {
                throw new IllegalArgumentException("Argument \"professionalId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("professionalId", professionalId);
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

        /**
         * Reads the Builder's current map, so it reflects any setter called so far.
         */
        @NonNull
        public String getProfessionalId() {
            return (String) arguments.get("professionalId");
        }

        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }
    }
}
