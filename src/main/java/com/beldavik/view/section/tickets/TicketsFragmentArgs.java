/*
 * Holds the single required text argument, stored under the key "suscriptionId", for the tickets
 * screen, moving it between an Android Bundle and a typed object. fromBundle reads the Bundle into
 * a private map and rejects a missing key or a null value with IllegalArgumentException. toBundle
 * writes the map entry back under the same key. The nested Builder either copies an existing
 * instance or starts from a given id, and build() passes its map to the private constructor.
 * Equality and hashing depend only on the id.
 */
package com.beldavik.view.section.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * TicketsFragmentArgs Clase
 *
 * Contiene los argumentos para el Fragmento de Tiqueteras
 *
 */
public class TicketsFragmentArgs implements NavArgs {
  /**
   * Argument map keyed by name; "suscriptionId" is the only key stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TicketsFragmentArgs() {
  }

  /**
   * Copies the entries, so the new instance does not share its map with the Builder that created
   * it.
   */
  private TicketsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TicketsFragmentArgs fromBundle(Bundle bundle) {
    TicketsFragmentArgs __result = new TicketsFragmentArgs();
    // The class loader is set before reading, so values come out of the bundle with this class's
    // loader.
    bundle.setClassLoader(TicketsFragmentArgs.class.getClassLoader());
    // Example: a bundle with "suscriptionId" = "s1" gives args returning "s1"; without the key, or
    // with a null value, the method throws.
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

  public String getSuscriptionId() {
    return (String) arguments.get("suscriptionId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only a present key, so toBundle followed by fromBundle gives back an equal object.
    if (arguments.containsKey("suscriptionId")) {
      String suscriptionId = (String) arguments.get("suscriptionId");
      __result.putString("suscriptionId", suscriptionId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "SimplifiableIfStatement"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TicketsFragmentArgs that = (TicketsFragmentArgs) object;
    // A missing key and a key mapped to null are treated as different, even though both getters
    // return null.
    if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
      return false;
    }
    // Null-aware comparison: both null counts as equal, otherwise String.equals decides.
    if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null id hashes to 31, and any other id hashes to 31 + id.hashCode().
    result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketsFragmentArgs{"
        + "suscriptionId=" + getSuscriptionId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TicketsFragmentArgs original) {
      // Starts from the original's entries so one field can be changed on a copy.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    public TicketsFragmentArgs build() {
      // Builds without checking again; the null checks happen in the constructors and the setter.
      TicketsFragmentArgs result = new TicketsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSuscriptionId(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      // Returns this so calls can be chained.
      return this;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }
  }
}
