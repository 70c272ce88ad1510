/*
 * Builds the navigation requests that leave the profile screen. Each static factory returns a
 * NavDirections object that pairs an R.id action with the arguments its destination needs, and the
 * caller passes that object to a NavController. The five nested classes keep their arguments in a
 * map keyed by argument name and copy them into a new Bundle only when getArguments is called.
 * They reject null strings both in the constructor and in the setters. The actionGlobal factories
 * pass their parameters unchanged to NavGraphMainDirections and return its types, so their checks
 * and argument handling live there.
 */
package com.beldavik.view.section.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class ProfileFragmentDirections {
  /**
   * The private constructor keeps this a holder of static factories only; no instance is ever
   * created.
   */
  private ProfileFragmentDirections() {
  }

  /**
   * Returns the concrete class rather than NavDirections so the caller can chain setNextActionId
   * or setTitle before navigating. A null title throws IllegalArgumentException from the nested
   * constructor.
   */
  public static ActionProfileFragmentToBranchBuildingListFragment actionProfileFragmentToBranchBuildingListFragment(
      int nextActionId, @NonNull String title) {
    return new ActionProfileFragmentToBranchBuildingListFragment(nextActionId, title);
  }

  public static NavDirections actionProfileFragmentToProfileDataFragment() {
    // This action takes no arguments, so an ActionOnlyNavDirections carrying only the action id is
    // enough.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileDataFragment);
  }

  public static NavDirections actionProfileFragmentToProfilePasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profilePasswordFragment);
  }

  /**
   * The parameter name, spelled suscriptionId, is also the Bundle key written by getArguments, so
   * renaming it in one place only would change the key the receiving screen sees.
   */
  public static ActionProfileFragmentToPaymentMethodFragment actionProfileFragmentToPaymentMethodFragment(
      @NonNull String suscriptionId) {
    return new ActionProfileFragmentToPaymentMethodFragment(suscriptionId);
  }

  public static ActionProfileFragmentToAgreementListFragment actionProfileFragmentToAgreementListFragment(
      @NonNull String suscriptionId) {
    return new ActionProfileFragmentToAgreementListFragment(suscriptionId);
  }

  public static ActionProfileFragmentToProfileNotificationsFragment actionProfileFragmentToProfileNotificationsFragment(
      @NonNull String suscriptionId) {
    return new ActionProfileFragmentToProfileNotificationsFragment(suscriptionId);
  }

  public static ActionProfileFragmentToProfileCalendarFragment actionProfileFragmentToProfileCalendarFragment(
      @NonNull String suscriptionId) {
    return new ActionProfileFragmentToProfileCalendarFragment(suscriptionId);
  }

  /**
   * Delegates to the graph-wide factory: the slides array and any null handling are whatever
   * NavGraphMainDirections does with them.
   */
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int nextActionId, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(nextActionId, title);
  }

  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String uri, @NonNull String title, @NonNull String baseUri) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(uri, title, baseUri);
  }

  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String paymentMethodId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentMethodId);
  }

  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  /**
   * The global action takes no parameters, so this factory only forwards the call.
   */
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String centerId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerId);
  }

  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String admissionId, @NonNull String title, @NonNull String baseUri) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, title, baseUri);
  }

  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String leaderboardId, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(leaderboardId, title);
  }

  /**
   * Carries an int nextActionId and a non-null title for the branch building list action; both
   * keys are set by the constructor and can only be overwritten afterwards, never removed.
   */
  public static class ActionProfileFragmentToBranchBuildingListFragment implements NavDirections {
    /**
     * The raw map holds boxed values keyed by argument name: nextActionId is stored as an Integer
     * and unboxed again by the int casts in the getters and in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToBranchBuildingListFragment(int nextActionId,
        @NonNull String title) {
      // nextActionId is stored before title is checked, but if the check throws, the half-filled
      // object is never returned, so the order has no visible effect.
      this.arguments.put("nextActionId", nextActionId);
      // The @NonNull annotation is not enforced at run time, so this explicit check is what
      // actually stops a null title from reaching the Bundle.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    /**
     * Overwrites the existing entry and returns this for chaining. getArguments builds a new
     * Bundle on each call, so a change made here shows up only in Bundles built after it.
     */
    @NonNull
    public ActionProfileFragmentToBranchBuildingListFragment setNextActionId(int nextActionId) {
      this.arguments.put("nextActionId", nextActionId);
      return this;
    }

    @NonNull
    public ActionProfileFragmentToBranchBuildingListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // The containsKey guards omit a missing argument instead of writing null. Because the
      // constructor always sets both keys, both are in practice always written, as an int and a
      // String respectively.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("nextActionId")) {
        // Unboxes the stored Integer; this would throw NullPointerException if the key were
        // absent, which the constructor rules out.
        int nextActionId = (int) arguments.get("nextActionId");
        __outBundle.putInt("nextActionId", nextActionId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The action id is fixed per class and does not depend on the arguments; equals and hashCode
      // both fold it in.
      return R.id.action_profileFragment_to_branchBuildingListFragment;
    }

    public int getNextActionId() {
      // Same unboxing as in getArguments: it relies on the constructor having stored nextActionId.
      return (int) arguments.get("nextActionId");
    }

    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToBranchBuildingListFragment that = (ActionProfileFragmentToBranchBuildingListFragment) object;
      // Key presence is compared before values, so an instance missing an argument cannot match
      // one that holds it, even if the getters would return the same thing.
      if (arguments.containsKey("nextActionId") != that.arguments.containsKey("nextActionId")) {
        return false;
      }
      if (getNextActionId() != that.getNextActionId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Null-safe string comparison; title cannot actually be null after construction, but the
      // ternary still avoids calling equals on null.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the same three fields that equals compares, so equal objects hash alike. With
      // nextActionId 5, title hash h and action id a: 31*1+5 = 36, then 36*31+h = 1116+h, then
      // 31*(1116+h)+a = 34596+31h+a, with int overflow wrapping silently.
      int result = 1;
      result = 31 * result + getNextActionId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Readable form for logging, showing the action id followed by each argument value.
      return "ActionProfileFragmentToBranchBuildingListFragment(actionId=" + getActionId() + "){"
          + "nextActionId=" + getNextActionId()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Carries a single non-null suscriptionId string for the payment method action; the other three
   * suscriptionId classes below follow the same layout and differ only in their action id.
   */
  public static class ActionProfileFragmentToPaymentMethodFragment implements NavDirections {
    /**
     * Maps the argument name to its String value. The constructor always fills the only key, so
     * containsKey checks elsewhere always succeed.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToPaymentMethodFragment(@NonNull String suscriptionId) {
      // A run-time null check, because the annotation alone does not prevent a null argument.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    public ActionProfileFragmentToPaymentMethodFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      // The setter repeats the constructor's null check, so the stored value stays non-null for
      // the object's whole life.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, holding only suscriptionId as a String.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __outBundle.putString("suscriptionId", suscriptionId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed destination id for the payment method screen.
      return R.id.action_profileFragment_to_paymentMethodFragment;
    }

    @NonNull
    public String getSuscriptionId() {
      // Returns the stored value as is; it is non-null because both writers reject null.
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToPaymentMethodFragment that = (ActionProfileFragmentToPaymentMethodFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With suscriptionId hash h and action id a: 31*1+h, then 31*(31+h)+a = 961+31h+a, with int
      // overflow wrapping.
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Log-friendly form: the class name, the action id, and the single argument.
      return "ActionProfileFragmentToPaymentMethodFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Same single-argument layout as the payment method class, but it navigates to the agreement
   * list action.
   */
  public static class ActionProfileFragmentToAgreementListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToAgreementListFragment(@NonNull String suscriptionId) {
      // Null check enforced at run time; a null suscriptionId throws before anything is stored.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    public ActionProfileFragmentToAgreementListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Writes suscriptionId into a new Bundle on each call, so later setter calls do not alter
      // Bundles already handed out.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __outBundle.putString("suscriptionId", suscriptionId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The only behavioural difference from the other suscriptionId classes is this action id.
      return R.id.action_profileFragment_to_agreementListFragment;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToAgreementListFragment that = (ActionProfileFragmentToAgreementListFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same hash formula as the other single-argument classes: 961 + 31 times the suscriptionId
      // hash + the action id.
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToAgreementListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Same single-argument layout, targeting the profile notifications action.
   */
  public static class ActionProfileFragmentToProfileNotificationsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToProfileNotificationsFragment(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    public ActionProfileFragmentToProfileNotificationsFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      // The setter rejects null just like the constructor, keeping getSuscriptionId non-null.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle containing only suscriptionId.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __outBundle.putString("suscriptionId", suscriptionId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed destination id for the profile notifications screen.
      return R.id.action_profileFragment_to_profileNotificationsFragment;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToProfileNotificationsFragment that = (ActionProfileFragmentToProfileNotificationsFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the same fields that equals compares, so equal objects share a hash code.
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToProfileNotificationsFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Same single-argument layout, targeting the profile calendar action.
   */
  public static class ActionProfileFragmentToProfileCalendarFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToProfileCalendarFragment(@NonNull String suscriptionId) {
      // Run-time guard, needed because @NonNull does not stop null callers.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    public ActionProfileFragmentToProfileCalendarFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      // Same null guard as the constructor; on a throw, the previously stored value is left
      // unchanged.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // New Bundle per call, containing suscriptionId as a String.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __outBundle.putString("suscriptionId", suscriptionId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed destination id for the profile calendar screen.
      return R.id.action_profileFragment_to_profileCalendarFragment;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToProfileCalendarFragment that = (ActionProfileFragmentToProfileCalendarFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 961 + 31 times the suscriptionId hash + the action id, matching the fields used by equals.
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Logging form listing the action id and suscriptionId.
      return "ActionProfileFragmentToProfileCalendarFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }
}
