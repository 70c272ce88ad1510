/*
 * Converts the admission screen's navigation arguments between an Android Bundle and a typed
 * object, keeping them in one map keyed by argument name. fromBundle reads and checks a bundle,
 * toBundle writes the map back, and Builder creates new instances or copies existing ones. The
 * three id strings must be present when read from a bundle but may be null. action and
 * sectionSchemeType are optional, but when present they must be non-null. equals checks both
 * whether each key is present and its value, while hashCode uses only the values.
 */
package com.beldavik.view.section.admission;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.beldavik.view.helper.SectionScheme;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Both constructors are private, so instances come only from fromBundle or Builder.build.
 */
public class AdmissionFragmentArgs implements NavArgs {
  /**
   * Whether a key is present matters, not only its value: equals treats an absent key and a key
   * mapped to null as different, and toBundle writes only the keys that are present.
   */
  private final HashMap arguments = new HashMap();

  private AdmissionFragmentArgs() {
  }

  /**
   * putAll copies the entries, so this instance does not share the Builder's map, and later setter
   * calls on that Builder leave already built instances unchanged.
   */
  private AdmissionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AdmissionFragmentArgs fromBundle(Bundle bundle) {
    AdmissionFragmentArgs __result = new AdmissionFragmentArgs();
    // The class loader is set before any read so that the Parcelable or Serializable values stored
    // under action and sectionSchemeType can be restored as this app's types.
    bundle.setClassLoader(AdmissionFragmentArgs.class.getClassLoader());
    // For each of the three id strings, only a missing key throws. A key whose getString result is
    // null is stored as null.
    if (bundle.containsKey("branchBuildingId")) {
      String branchBuildingId;
      branchBuildingId = bundle.getString("branchBuildingId");
      __result.arguments.put("branchBuildingId", branchBuildingId);
    } else {
      throw new IllegalArgumentException("Required argument \"branchBuildingId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("admissionId")) {
      String admissionId;
      admissionId = bundle.getString("admissionId");
      __result.arguments.put("admissionId", admissionId);
    } else {
      throw new IllegalArgumentException("Required argument \"admissionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketId")) {
      String ticketId;
      ticketId = bundle.getString("ticketId");
      __result.arguments.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    // action is optional: if the key is absent, no entry is added and getAction returns null. If
    // the key is present but holds null, the bundle is rejected.
    if (bundle.containsKey("action")) {
      AdmissionFragment.Action action;
      // This tests the declared type, not the value. If the type is neither Parcelable nor
      // Serializable, any bundle that carries this key fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AdmissionFragment.Action.class) || Serializable.class.isAssignableFrom(AdmissionFragment.Action.class)) {
        action = (AdmissionFragment.Action) bundle.get("action");
      } else {
        throw new UnsupportedOperationException(AdmissionFragment.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action", action);
    }
    // Same rule as action: the key is optional, but a value that is present must not be null.
    if (bundle.containsKey("sectionSchemeType")) {
      SectionScheme.TYPE sectionSchemeType;
      if (Parcelable.class.isAssignableFrom(SectionScheme.TYPE.class) || Serializable.class.isAssignableFrom(SectionScheme.TYPE.class)) {
        sectionSchemeType = (SectionScheme.TYPE) bundle.get("sectionSchemeType");
      } else {
        throw new UnsupportedOperationException(SectionScheme.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (sectionSchemeType == null) {
        throw new IllegalArgumentException("Argument \"sectionSchemeType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sectionSchemeType", sectionSchemeType);
    }
    return __result;
  }

  public String getBranchBuildingId() {
    return (String) arguments.get("branchBuildingId");
  }

  public String getAdmissionId() {
    return (String) arguments.get("admissionId");
  }

  public String getTicketId() {
    return (String) arguments.get("ticketId");
  }

  @SuppressWarnings("unchecked")
  public AdmissionFragment.Action getAction() {
    return (AdmissionFragment.Action) arguments.get("action");
  }

  @SuppressWarnings("unchecked")
  public SectionScheme.TYPE getSectionSchemeType() {
    return (SectionScheme.TYPE) arguments.get("sectionSchemeType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written. An instance without action or sectionSchemeType
    // therefore yields a bundle without them, and calling fromBundle on that bundle gives back an
    // equal instance.
    if (arguments.containsKey("branchBuildingId")) {
      String branchBuildingId = (String) arguments.get("branchBuildingId");
      __result.putString("branchBuildingId", branchBuildingId);
    }
    if (arguments.containsKey("admissionId")) {
      String admissionId = (String) arguments.get("admissionId");
      __result.putString("admissionId", admissionId);
    }
    if (arguments.containsKey("ticketId")) {
      String ticketId = (String) arguments.get("ticketId");
      __result.putString("ticketId", ticketId);
    }
    if (arguments.containsKey("action")) {
      AdmissionFragment.Action action = (AdmissionFragment.Action) arguments.get("action");
      // When the type is both Parcelable and Serializable, the Parcelable branch wins. A null
      // value is also stored through putParcelable.
      if (Parcelable.class.isAssignableFrom(AdmissionFragment.Action.class) || action == null) {
        __result.putParcelable("action", (Parcelable) Parcelable.class.cast(action));
      } else if (Serializable.class.isAssignableFrom(AdmissionFragment.Action.class)) {
        __result.putSerializable("action", (Serializable) Serializable.class.cast(action));
      } else {
        throw new UnsupportedOperationException(AdmissionFragment.Action.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("sectionSchemeType")) {
      SectionScheme.TYPE sectionSchemeType = (SectionScheme.TYPE) arguments.get("sectionSchemeType");
      if (Parcelable.class.isAssignableFrom(SectionScheme.TYPE.class) || sectionSchemeType == null) {
        __result.putParcelable("sectionSchemeType", (Parcelable) Parcelable.class.cast(sectionSchemeType));
      } else if (Serializable.class.isAssignableFrom(SectionScheme.TYPE.class)) {
        __result.putSerializable("sectionSchemeType", (Serializable) Serializable.class.cast(sectionSchemeType));
      } else {
        throw new UnsupportedOperationException(SectionScheme.TYPE.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    AdmissionFragmentArgs that = (AdmissionFragmentArgs) object;
    // Each argument is compared in two steps, presence first and then value. An absent key and a
    // key mapped to null are therefore unequal, even though both getters return null.
    if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
      return false;
    }
    if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
      return false;
    }
    if (arguments.containsKey("admissionId") != that.arguments.containsKey("admissionId")) {
      return false;
    }
    if (getAdmissionId() != null ? !getAdmissionId().equals(that.getAdmissionId()) : that.getAdmissionId() != null) {
      return false;
    }
    if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
      return false;
    }
    if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("sectionSchemeType") != that.arguments.containsKey("sectionSchemeType")) {
      return false;
    }
    if (getSectionSchemeType() != null ? !getSectionSchemeType().equals(that.getSectionSchemeType()) : that.getSectionSchemeType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only values are used, so an absent key and a null value both add 0. Equal instances still
    // get equal hashes. With every value null, the result is 31^5 = 28629151.
    int result = 1;
    result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
    result = 31 * result + (getAdmissionId() != null ? getAdmissionId().hashCode() : 0);
    result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getSectionSchemeType() != null ? getSectionSchemeType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdmissionFragmentArgs{"
        + "branchBuildingId=" + getBranchBuildingId()
        + ", admissionId=" + getAdmissionId()
        + ", ticketId=" + getTicketId()
        + ", action=" + getAction()
        + ", sectionSchemeType=" + getSectionSchemeType()
        + "}";
  }

  /**
   * Holds its own argument map. Each build() call copies that map into a new instance, so one
   * Builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of original, including whether each optional key is present.
     */
    public Builder(AdmissionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The three ids are stored without null checks. action and sectionSchemeType stay absent until
     * their setters are called.
     */
    public Builder(String branchBuildingId, String admissionId, String ticketId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
      this.arguments.put("admissionId", admissionId);
      this.arguments.put("ticketId", ticketId);
    }

    public AdmissionFragmentArgs build() {
      AdmissionFragmentArgs result = new AdmissionFragmentArgs(arguments);
      return result;
    }

    public Builder setBranchBuildingId(String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    public Builder setAdmissionId(String admissionId) {
      this.arguments.put("admissionId", admissionId);
      return this;
    }

    public Builder setTicketId(String ticketId) {
      this.arguments.put("ticketId", ticketId);
      return this;
    }

    /**
     * Rejecting null here keeps the same rule fromBundle enforces: a present action key always
     * holds a value.
     */
    public Builder setAction(AdmissionFragment.Action action) {
      if (action == null) {
        throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action", action);
      return this;
    }

    /**
     * Same null rejection as setAction, for the same reason.
     */
    public Builder setSectionSchemeType(SectionScheme.TYPE sectionSchemeType) {
      if (sectionSchemeType == null) {
        throw new IllegalArgumentException("Argument \"sectionSchemeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sectionSchemeType", sectionSchemeType);
      return this;
    }

    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    public String getAdmissionId() {
      return (String) arguments.get("admissionId");
    }

    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    @SuppressWarnings("unchecked")
    public AdmissionFragment.Action getAction() {
      return (AdmissionFragment.Action) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    public SectionScheme.TYPE getSectionSchemeType() {
      return (SectionScheme.TYPE) arguments.get("sectionSchemeType");
    }
  }
}
