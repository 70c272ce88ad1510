/*
 * Carries the single required String argument "suscriptionId" for the payment method screen
 * through navigation. fromBundle reads and checks it from a Bundle, toBundle writes it back under
 * the same key, and the nested Builder assembles an instance in code. The private constructors
 * leave those two as the only ways to create one. All three use the same string key, so renaming
 * it in one place alone would break the round trip.
 */
package com.beldavik.view.section.payment_method;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentMethodFragmentArgs implements NavArgs {
    /**
     * Holds each argument under its Bundle key; it is filled only while fromBundle or
     * Builder.build runs, and no method here changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private PaymentMethodFragmentArgs() {
    }

    private PaymentMethodFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PaymentMethodFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentMethodFragmentArgs __result = new PaymentMethodFragmentArgs();
        // Set before any value is read, so the Bundle unparcels with this app's class loader.
        bundle.setClassLoader(PaymentMethodFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null both throw IllegalArgumentException, so a returned
        // instance always has a non-null id.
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
        PaymentMethodFragmentArgs that = (PaymentMethodFragmentArgs) object;
        if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal, otherwise String.equals decides.
        if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and folds in the id hash; for id "a" this gives 31 * 1 + 97 = 128.
        result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentMethodFragmentArgs{"
            + "suscriptionId=" + getSuscriptionId()
            + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so later setters on this Builder leave the original
         * unchanged; a null original throws NullPointerException.
         */
        public Builder(PaymentMethodFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String suscriptionId) {
            if (suscriptionId == null) {
                throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suscriptionId", suscriptionId);
        }

        @NonNull
        public PaymentMethodFragmentArgs build() {
            // The new instance copies this map, so changing the Builder after build does not
            // affect the returned args.
            PaymentMethodFragmentArgs result = new PaymentMethodFragmentArgs(arguments);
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

        @NonNull
        public String getSuscriptionId() {
            return (String) arguments.get("suscriptionId");
        }
    }
}
