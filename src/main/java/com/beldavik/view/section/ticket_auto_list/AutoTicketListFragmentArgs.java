/*
 * Carries the one required text argument, stored under the key "suscriptionId", for the automatic
 * ticket list screen, converting it to and from an Android Bundle. The value lives in a private
 * map keyed by argument name. fromBundle fills that map or throws IllegalArgumentException when
 * the key is missing or maps to null. toBundle writes the entry back under the same key. The
 * nested Builder starts from an existing instance or from a fresh id and passes its map to the
 * private constructor in build(). equals and hashCode look only at the id.
 */
package com.beldavik.view.section.ticket_auto_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * AutoTicketListFragmentArgs Clase
 *
 * Contiene los argumentos para el fragmento de Lista de tiqueteras automáticas
 *
 */
public class AutoTicketListFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; the only key ever put is "suscriptionId", and toBundle and equals
   * test whether it is present.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AutoTicketListFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so later setSuscriptionId calls on the
   * same Builder do not change an instance already built.
   */
  private AutoTicketListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AutoTicketListFragmentArgs fromBundle(Bundle bundle) {
    AutoTicketListFragmentArgs __result = new AutoTicketListFragmentArgs();
    // Sets the class loader before any value is read, so that reading bundle contents uses the
    // loader that loaded this class.
    bundle.setClassLoader(AutoTicketListFragmentArgs.class.getClassLoader());
    // Example: a bundle holding "suscriptionId" = "abc" gives args whose id is "abc". An empty
    // bundle, or one mapping the key to null, throws instead of returning an instance.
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
    // The cast holds because only String values are ever put under this key.
    return (String) arguments.get("suscriptionId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the entry only when the key is present. fromBundle of this bundle then rebuilds an
    // equal instance.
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
    AutoTicketListFragmentArgs that = (AutoTicketListFragmentArgs) object;
    // Compares key presence first, so an instance lacking the key never equals one that maps it to
    // null, even though both getters return null.
    if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
      return false;
    }
    // Null-aware check: two null ids count as equal, otherwise String.equals decides.
    if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with seed 1 the result is 31 + id.hashCode(); a null id gives 31.
    result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoTicketListFragmentArgs{"
        + "suscriptionId=" + getSuscriptionId()
        + "}";
  }

  /**
   * Builder de los argumentos
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AutoTicketListFragmentArgs original) {
      // Copies another instance's entries so that a modified copy can be built without touching
      // the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    public AutoTicketListFragmentArgs build() {
      // No check is repeated here; the constructors and setSuscriptionId already reject null.
      AutoTicketListFragmentArgs result = new AutoTicketListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSuscriptionId(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      // Returns the same builder so calls can be chained before build().
      return this;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }
  }
}
