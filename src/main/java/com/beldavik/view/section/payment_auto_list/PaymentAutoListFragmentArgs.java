/*
 * Wraps the one required suscriptionId string for this screen and converts it between a Bundle and
 * a typed object. fromBundle demands both the key and a non-null value, and throws
 * IllegalArgumentException otherwise. toBundle writes the value back under the same key, so a
 * bundle from toBundle passes fromBundle again. The nested Builder keeps its own map, seeded from
 * a suscriptionId or copied from an existing instance, and build passes that map to a private
 * constructor that copies it once more. All public ways in refuse null, so instances obtained
 * through them carry a non-null suscriptionId.
 */
package com.beldavik.view.section.payment_auto_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentAutoListFragmentArgs implements NavArgs {
    /**
     * Holds the argument keyed by its name; the getters cast the raw entry back to String.
     */
    private final HashMap arguments = new HashMap();

    private PaymentAutoListFragmentArgs() {
    }

    private PaymentAutoListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PaymentAutoListFragmentArgs fromBundle(Bundle bundle) {
        PaymentAutoListFragmentArgs __result = new PaymentAutoListFragmentArgs();
        // Assigned before the getString call, so reading the bundle resolves classes with this
        // class's loader.
        bundle.setClassLoader(PaymentAutoListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("suscriptionId")) {
            String suscriptionId;
            suscriptionId = bundle.getString("suscriptionId");
            // A key mapped to null, or to a non-String value that getString returns as null, is
            // refused here. An absent key is refused below, with its own message.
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
    public String getSuscriptionId() {
        return (String) arguments.get("suscriptionId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A new Bundle is built on each call, so a caller may change it without touching this
        // instance.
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
        PaymentAutoListFragmentArgs that = (PaymentAutoListFragmentArgs) object;
        // Presence of the key is compared first, so an instance holding the key with a null value
        // differs from one without the key, even though both getters return null.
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
        // Example: suscriptionId "b" (hashCode 98) gives 31 * 1 + 98 = 129.
        result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentAutoListFragmentArgs{"
                + "suscriptionId=" + getSuscriptionId()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PaymentAutoListFragmentArgs original) {
            // Copies the original's entries, so edits made through this Builder leave the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String suscriptionId) {
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
        }

        @NonNull
        public PaymentAutoListFragmentArgs build() {
            // The private constructor copies this map, so the Builder can keep being changed after
            // build without affecting the result.
            PaymentAutoListFragmentArgs result = new PaymentAutoListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSuscriptionId(String suscriptionId) {
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
            // Returns this so setters can be chained before build.
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getSuscriptionId() {
            return (String) arguments.get("suscriptionId");
        }
    }
}
