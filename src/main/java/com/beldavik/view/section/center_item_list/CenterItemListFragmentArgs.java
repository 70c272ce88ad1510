/*
 * Carries the single branchBuildingId string for the center item list screen between a navigation
 * Bundle and typed code. fromBundle reads and checks a Bundle, the Builder assembles values in
 * code, and toBundle writes them back under the same key, so a round trip keeps the value. Both
 * paths refuse null, so every instance they produce holds a non-null id.
 */
package com.beldavik.view.section.center_item_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterItemListFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the key string must match the one used in fromBundle and
     * toBundle, or toBundle silently leaves the value out.
     */
    private final HashMap arguments = new HashMap();

    private CenterItemListFragmentArgs() {
    }

    /**
     * Copies the Builder's entries into this instance's own map, so later Builder setter calls do
     * not change an instance already built.
     */
    private CenterItemListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CenterItemListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CenterItemListFragmentArgs __result = new CenterItemListFragmentArgs();
        // Gives the Bundle this class's loader before any read, as needed when unparcelling
        // app-defined types.
        bundle.setClassLoader(CenterItemListFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, because
        // there is no default value to fall back on.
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
    public String getBranchBuildingId() {
        return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances from fromBundle or the Builder always hold the key, so the output Bundle
        // always carries branchBuildingId.
        if (arguments.containsKey("branchBuildingId")) {
            String branchBuildingId = (String) arguments.get("branchBuildingId");
            __result.putString("branchBuildingId", branchBuildingId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CenterItemListFragmentArgs that = (CenterItemListFragmentArgs) object;
        // Key presence is compared before the values, so an instance lacking the key never equals
        // one that holds it.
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
        // Hashes only the field equals compares; with the id "a" (hash 97) the result is 31 * 1 +
        // 97 = 128.
        result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CenterItemListFragmentArgs{" +
                "branchBuildingId=" + getBranchBuildingId() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from an existing instance's entries so one value can be replaced without touching
         * the original; a null original throws NullPointerException.
         */
        public Builder(CenterItemListFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        @NonNull
        public CenterItemListFragmentArgs build() {
            CenterItemListFragmentArgs result = new CenterItemListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setBranchBuildingId(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }
    }
}
