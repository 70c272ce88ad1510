/*
 * Holds the two string arguments a center-item destination needs, branchBuildingId and
 * centerItemId, in a private map keyed by argument name. fromBundle validates both and reads them
 * from a Bundle, and toBundle writes both back under the same keys. Builder creates, copies and
 * edits instances, and build() takes a snapshot of them. Each entry path throws
 * IllegalArgumentException when either value is missing or null, so a constructed instance always
 * holds two non-null strings.
 */
package com.beldavik.view.section.center_item;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CenterItemFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle or by the copying constructor, and never changed by a method of
     * this class afterwards.
     */
    private final HashMap arguments = new HashMap();

    private CenterItemFragmentArgs() {
    }

    /**
     * Copies the builder's map, so later Builder edits do not reach an instance already built.
     */
    private CenterItemFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Checks branchBuildingId before centerItemId, so when both are missing the error names
     * branchBuildingId. An instance is returned only when both checks pass, and other keys in the
     * bundle are ignored.
     */
    @NonNull
    public static CenterItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CenterItemFragmentArgs __result = new CenterItemFragmentArgs();
        // Sets the loader the bundle uses if it has to unparcel its contents, before containsKey
        // and getString read from it.
        bundle.setClassLoader(CenterItemFragmentArgs.class.getClassLoader());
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
        if (bundle.containsKey("centerItemId")) {
            String centerItemId;
            centerItemId = bundle.getString("centerItemId");
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("centerItemId", centerItemId);
        } else {
            throw new IllegalArgumentException("Required argument \"centerItemId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
        return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCenterItemId() {
        return (String) arguments.get("centerItemId");
    }

    /**
     * Writes each present value under the key fromBundle expects, so fromBundle(args.toBundle())
     * equals args. The Bundle is new on each call.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("branchBuildingId")) {
            String branchBuildingId = (String) arguments.get("branchBuildingId");
            __result.putString("branchBuildingId", branchBuildingId);
        }
        if (arguments.containsKey("centerItemId")) {
            String centerItemId = (String) arguments.get("centerItemId");
            __result.putString("centerItemId", centerItemId);
        }
        return __result;
    }

    /**
     * Compares branchBuildingId first and then centerItemId, each by presence of the key and then
     * by String.equals. Both must match.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CenterItemFragmentArgs that = (CenterItemFragmentArgs) object;
        if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
            return false;
        }
        if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
            return false;
        }
        if (arguments.containsKey("centerItemId") != that.arguments.containsKey("centerItemId")) {
            return false;
        }
        if (getCenterItemId() != null ? !getCenterItemId().equals(that.getCenterItemId()) : that.getCenterItemId() != null) {
            return false;
        }
        return true;
    }

    /**
     * With branchBuildingId "a" (97) and centerItemId "b" (98): 31 * 1 + 97 = 128, then 31 * 128 +
     * 98 = 4066. Swapping the two ids gives 31 * 129 + 97 = 4096, because the first hash is
     * multiplied by 31 a second time.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
        result = 31 * result + (getCenterItemId() != null ? getCenterItemId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CenterItemFragmentArgs{" +
                "branchBuildingId=" + getBranchBuildingId() +
                ", centerItemId=" + getCenterItemId() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the original's entries, so setters here leave the original
         * unchanged. A null original throws NullPointerException.
         */
        public Builder(CenterItemFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Stores branchBuildingId before checking centerItemId. A null centerItemId still throws
         * from the constructor, so a half-filled builder is never returned.
         */
        public Builder(@NonNull String branchBuildingId, @NonNull String centerItemId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerItemId", centerItemId);
        }

        @NonNull
        public CenterItemFragmentArgs build() {
            CenterItemFragmentArgs result = new CenterItemFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces only this entry, keeps the other id, and returns this for chaining.
         */
        @NonNull
        public Builder setBranchBuildingId(@NonNull String branchBuildingId) {
            if (branchBuildingId == null) {
                throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("branchBuildingId", branchBuildingId);
            return this;
        }

        @NonNull
        public Builder setCenterItemId(@NonNull String centerItemId) {
            if (centerItemId == null) {
                throw new IllegalArgumentException("Argument \"centerItemId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("centerItemId", centerItemId);
            return this;
        }

        /**
         * Reads the builder's current value, which reflects any setter called since construction.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getBranchBuildingId() {
            return (String) arguments.get("branchBuildingId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCenterItemId() {
            return (String) arguments.get("centerItemId");
        }
    }
}
