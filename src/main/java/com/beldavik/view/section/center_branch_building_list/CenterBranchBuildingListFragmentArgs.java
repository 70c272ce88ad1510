/*
 * Carries the one required centerId string to the destination that lists a center's branch
 * buildings. The value lives in a private map keyed by the argument name, and fromBundle fills it
 * from a Bundle. toBundle writes it back under the same key, and Builder creates or copies
 * instances and edits the value before build(). Both fromBundle and every Builder path reject a
 * missing or null centerId with IllegalArgumentException.
 */
package com.beldavik.view.section.center_branch_building_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterBranchBuildingListFragmentArgs implements NavArgs {
    /**
     * Written only while building an instance, through fromBundle or the copying constructor. No
     * public method changes it later.
     */
    private final HashMap arguments = new HashMap();

    private CenterBranchBuildingListFragmentArgs() {
    }

    /**
     * Takes its own copy of the builder map, so the builder can keep changing without affecting
     * this object.
     */
    private CenterBranchBuildingListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when "centerId" is absent or mapped to null. Otherwise it
     * returns an instance holding just that value, and any other keys are ignored.
     */
    @NonNull
    public static CenterBranchBuildingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CenterBranchBuildingListFragmentArgs __result = new CenterBranchBuildingListFragmentArgs();
        // Has to run before containsKey, because checking a key can make the bundle unparcel its
        // contents with this loader.
        bundle.setClassLoader(CenterBranchBuildingListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("centerId")) {
            String centerId;
            centerId = bundle.getString("centerId");
            if (centerId == null) {
                throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("centerId", centerId);
        } else {
            throw new IllegalArgumentException("Required argument \"centerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCenterId() {
        return (String) arguments.get("centerId");
    }

    /**
     * Produces a new Bundle that fromBundle can read back into an equal object.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("centerId")) {
            String centerId = (String) arguments.get("centerId");
            __result.putString("centerId", centerId);
        }
        return __result;
    }

    /**
     * Equality needs the same class, the same presence of the key and an equal centerId string.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CenterBranchBuildingListFragmentArgs that = (CenterBranchBuildingListFragmentArgs) object;
        if (arguments.containsKey("centerId") != that.arguments.containsKey("centerId")) {
            return false;
        }
        if (getCenterId() != null ? !getCenterId().equals(that.getCenterId()) : that.getCenterId() != null) {
            return false;
        }
        return true;
    }

    /**
     * For centerId "a" (hash 97): 31 * 1 + 97 = 128. Equal objects therefore hash alike.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCenterId() != null ? getCenterId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CenterBranchBuildingListFragmentArgs{" +
                "centerId=" + getCenterId() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so editing it and calling build()
         * leaves that instance as it was.
         */
        public Builder(CenterBranchBuildingListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String centerId) {
            if (centerId == null) {
                throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerId", centerId);
        }

        @NonNull
        public CenterBranchBuildingListFragmentArgs build() {
            CenterBranchBuildingListFragmentArgs result = new CenterBranchBuildingListFragmentArgs(arguments);
            return result;
        }

        /**
         * Returns this so calls can be chained. Null is refused here as in the constructor.
         */
        @NonNull
        public Builder setCenterId(@NonNull String centerId) {
            if (centerId == null) {
                throw new IllegalArgumentException("Argument \"centerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerId", centerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCenterId() {
            return (String) arguments.get("centerId");
        }
    }
}
