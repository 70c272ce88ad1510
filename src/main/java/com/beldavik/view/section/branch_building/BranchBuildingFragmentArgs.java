/*
 * Holds the single branchBuildingId string that a destination receives, kept in a private map
 * keyed by the argument name. fromBundle reads and validates it from an incoming Bundle, and
 * toBundle writes it back out under the same key. Builder lets callers create or copy an instance
 * and change the id, and build() then produces a fresh one. Every entry path rejects a missing or
 * null id with IllegalArgumentException, so any instance that exists carries a non-null string.
 */
package com.beldavik.view.section.branch_building;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BranchBuildingFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. It is filled only by fromBundle or by the map-copying
     * constructor, and no method of this class changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private BranchBuildingFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so setter calls made on the Builder later do not alter an
     * instance that was already built.
     */
    private BranchBuildingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Fails fast when the bundle lacks the key, or maps it to null, by throwing
     * IllegalArgumentException instead of returning an instance without an id. Other keys in the
     * bundle are ignored.
     */
    @NonNull
    public static BranchBuildingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BranchBuildingFragmentArgs __result = new BranchBuildingFragmentArgs();
        // Sets the loader the bundle uses if it has to unparcel its contents, before containsKey
        // and getString read from it.
        bundle.setClassLoader(BranchBuildingFragmentArgs.class.getClassLoader());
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
        return (String) arguments.get("branchBuildingId");
    }

    /**
     * Mirrors fromBundle by writing the id under the same key, so fromBundle(args.toBundle())
     * equals args. A new Bundle is returned on each call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("branchBuildingId")) {
            String branchBuildingId = (String) arguments.get("branchBuildingId");
            __result.putString("branchBuildingId", branchBuildingId);
        }
        return __result;
    }

    /**
     * Two instances are equal when both hold the key and their ids match by String.equals. The
     * getClass check keeps any other class from matching.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BranchBuildingFragmentArgs that = (BranchBuildingFragmentArgs) object;
        if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
            return false;
        }
        if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
            return false;
        }
        return true;
    }

    /**
     * For an id of "a" (hash 97) the result is 31 * 1 + 97 = 128. A null id would add 0.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BranchBuildingFragmentArgs{" +
                "branchBuildingId=" + getBranchBuildingId() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setters on this builder leave the original unchanged.
         * A null original throws NullPointerException when its map is read.
         */
        public Builder(BranchBuildingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
        }

        @NonNull
        public BranchBuildingFragmentArgs build() {
            BranchBuildingFragmentArgs result = new BranchBuildingFragmentArgs(arguments);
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

        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }
    }
}
