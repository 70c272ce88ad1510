/*
 * Builds the navigation directions the account screen can follow. Each static factory returns one
 * of three things: a plain action with no arguments, one of the nested argument-carrying action
 * classes, or the matching global action taken straight from NavGraphMainDirections. Each nested
 * class keeps its arguments in a private map keyed by argument name. Setters overwrite entries in
 * that map and return the same object for chaining. When navigation runs, getArguments copies each
 * present entry into a new Bundle under the same key. Equality, hashing and toString are built
 * from the map values plus the action id.
 */
package com.beldavik.view.section.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

/**
 * Actions that leave the account screen. The lists that need a subscription are reached either
 * directly with the selected subscription id or through the branch building selector, which
 * receives the id of the action to follow once a subscription is chosen.
 */
public class AccountFragmentDirections {
  /**
   * The private constructor means this type only serves as a holder of static factories and is
   * never instantiated.
   */
  private AccountFragmentDirections() {
  }

  /**
   * The profile screen takes no arguments, so an ActionOnlyNavDirections holding just the action
   * id is enough, and its argument Bundle is empty.
   */
  @NonNull
  public static NavDirections actionAccountFragmentToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_profileFragment);
  }

  /**
   * A null suscriptionId is rejected by the nested constructor with IllegalArgumentException, so
   * no direction object is ever returned without it.
   */
  @NonNull
  public static ActionAccountFragmentToTicketsFragment actionAccountFragmentToTicketsFragment(
      @NonNull String suscriptionId) {
    return new ActionAccountFragmentToTicketsFragment(suscriptionId);
  }

  /**
   * nextActionId is stored as a boxed Integer and reaches the selector as an int Bundle entry. The
   * title must be non-null or construction throws.
   */
  @NonNull
  public static ActionAccountFragmentToBranchBuildingListFragment actionAccountFragmentToBranchBuildingListFragment(
      int nextActionId, @NonNull String title) {
    return new ActionAccountFragmentToBranchBuildingListFragment(nextActionId, title);
  }

  @NonNull
  public static ActionAccountFragmentToVoucherListFragment actionAccountFragmentToVoucherListFragment(
      @NonNull String suscriptionId) {
    return new ActionAccountFragmentToVoucherListFragment(suscriptionId);
  }

  @NonNull
  public static ActionAccountFragmentToPaymentListFragment actionAccountFragmentToPaymentListFragment(
      @NonNull String suscriptionId) {
    return new ActionAccountFragmentToPaymentListFragment(suscriptionId);
  }

  @NonNull
  public static ActionAccountFragmentToAgreementListFragment actionAccountFragmentToAgreementListFragment(
      @NonNull String suscriptionId) {
    return new ActionAccountFragmentToAgreementListFragment(suscriptionId);
  }

  /**
   * The inbox id is optional. A null value is still stored under its key, so the destination
   * always receives the key, possibly with a null value.
   */
  @NonNull
  public static ActionAccountFragmentToInboxMessageFragment actionAccountFragmentToInboxMessageFragment(
      @Nullable String selectedInboxMessageId) {
    return new ActionAccountFragmentToInboxMessageFragment(selectedInboxMessageId);
  }

  /**
   * The global factories pass their arguments unchanged to NavGraphMainDirections and return its
   * own direction types. Any checks on those arguments are therefore the ones done there, not in
   * this type.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int nextActionId, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(nextActionId, title);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @NonNull String title, @Nullable String resourceType) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, resourceType);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      String purchaseId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(purchaseId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String centerStoryId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(centerStoryId);
  }

  /**
   * All three ids are nullable and are passed on exactly as given, in the order branch building,
   * admission, ticket.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String branchBuildingId, @Nullable String admissionId, @Nullable String ticketId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(branchBuildingId, admissionId, ticketId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, leaderboardId);
  }

  /**
   * Direction to the ticket list of one subscription. The subscription id is required and is its
   * only argument.
   */
  public static class ActionAccountFragmentToTicketsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. Its keys are the same strings later used as Bundle
     * keys, so renaming one here changes what the destination reads. The unchecked warnings on the
     * methods come from writing to this raw map.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToTicketsFragment(@NonNull String suscriptionId) {
      // Java callers can pass null despite @NonNull, so the check fails at construction instead of
      // letting the destination receive a missing id.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToTicketsFragment setSuscriptionId(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are written. The constructor always stores suscriptionId, so
      // this Bundle always holds it as a String.
      Bundle __result = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed per class, so every instance of this type navigates along the same edge of the graph
      // and only the arguments differ.
      return R.id.action_accountFragment_to_ticketsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSuscriptionId() {
      // Casts the Object back to String. The value cannot be null, because both the constructor
      // and the setter reject null.
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means two different direction types are
      // never equal, even when their arguments match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountFragmentToTicketsFragment that = (ActionAccountFragmentToTicketsFragment) object;
      // Compares key presence before values, so an absent key and a key mapped to null count as
      // different. In this class the key is always present.
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      // Once the class check passes, both sides return the same constant id. This check therefore
      // never fails for two objects of this type.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, so equal objects hash alike. For id "a" (hash 97):
      // 31*1+97=128, then 128*31 plus the action id.
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For id "abc" this prints the class name, the numeric action id in parentheses, and then
      // {suscriptionId=abc}.
      return "ActionAccountFragmentToTicketsFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Direction to the branch building selector. It carries the id of the action to run after a
   * choice and the title to show there.
   */
  public static class ActionAccountFragmentToBranchBuildingListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToBranchBuildingListFragment(
        int nextActionId, @NonNull String title) {
      // The int is boxed before the title check runs. A null title still throws, so no half-built
      // object ever escapes.
      this.arguments.put("nextActionId", nextActionId);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToBranchBuildingListFragment setNextActionId(int nextActionId) {
      // An int cannot be null, so this setter needs no check. Any value is stored as it is.
      this.arguments.put("nextActionId", nextActionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToBranchBuildingListFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nextActionId")) {
        // The unboxing cast always finds a value, because the constructor stores nextActionId
        // before any call can reach this point.
        int nextActionId = (int) arguments.get("nextActionId");
        __result.putInt("nextActionId", nextActionId);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_branchBuildingListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNextActionId() {
      // Unboxes the stored Integer. The key is set in the constructor, so the cast never sees a
      // missing entry.
      return (int) arguments.get("nextActionId");
    }

    @SuppressWarnings("unchecked")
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
      ActionAccountFragmentToBranchBuildingListFragment that = (ActionAccountFragmentToBranchBuildingListFragment) object;
      if (arguments.containsKey("nextActionId") != that.arguments.containsKey("nextActionId")) {
        return false;
      }
      // Compares the two values as primitive ints after unboxing, so equal numbers match even when
      // they are held in different Integer objects.
      if (getNextActionId() != that.getNextActionId()) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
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
      int result = 1;
      // The raw int feeds the hash directly. With nextActionId 5 and title "A" (hash 65): 31+5=36,
      // then 36*31+65=1181, then 1181*31 plus the action id.
      result = 31 * result + getNextActionId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToBranchBuildingListFragment(actionId=" + getActionId() + "){"
          + "nextActionId=" + getNextActionId()
          + ", title=" + getTitle()
          + "}";
    }
  }

  /**
   * Direction to the voucher list. The subscription id is required, and a branch building id can
   * optionally be added through its setter.
   */
  public static class ActionAccountFragmentToVoucherListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToVoucherListFragment(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToVoucherListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    /**
     * The optional key is absent until this setter is called, so by default the Bundle leaves it
     * out. Calling it with null adds the key with a null value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToVoucherListFragment setBranchBuildingId(
        @Nullable String branchBuildingId) {
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      // This entry is written only after setBranchBuildingId has been called, including when it
      // was called with null.
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_voucherListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBranchBuildingId() {
      // Returns null both when the id was never set and when it was set to null. In getArguments
      // those two cases differ: the key is absent in the first and null in the second.
      return (String) arguments.get("branchBuildingId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountFragmentToVoucherListFragment that = (ActionAccountFragmentToVoucherListFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      // Two vouchers directions that differ only in whether setBranchBuildingId(null) was called
      // are unequal here, although both getters return null.
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      // A null branch building id adds 0 whether it was never set or set to null. That still
      // agrees with equals, since equal objects only need equal hashes.
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToVoucherListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }

  /**
   * Direction to the payment list of one subscription. The subscription id is required and is its
   * only argument.
   */
  public static class ActionAccountFragmentToPaymentListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToPaymentListFragment(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToPaymentListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores suscriptionId, so this branch always runs and the Bundle
      // always holds the id.
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_paymentListFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionAccountFragmentToPaymentListFragment that = (ActionAccountFragmentToPaymentListFragment) object;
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
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToPaymentListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Direction to the agreement list of one subscription. It takes the same single required
   * argument as the ticket and payment lists.
   */
  public static class ActionAccountFragmentToAgreementListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToAgreementListFragment(@NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToAgreementListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always taken, because construction requires the id. A destination reading suscriptionId
      // therefore always finds a String.
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_agreementListFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionAccountFragmentToAgreementListFragment that = (ActionAccountFragmentToAgreementListFragment) object;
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
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToAgreementListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  /**
   * Direction to an inbox message. Its only argument is optional and may be null.
   */
  public static class ActionAccountFragmentToInboxMessageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAccountFragmentToInboxMessageFragment(@Nullable String selectedInboxMessageId) {
      // The key is stored even for null, unlike the optional argument of the vouchers direction.
      // As a result, getArguments always writes this key.
      this.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAccountFragmentToInboxMessageFragment setSelectedInboxMessageId(
        @Nullable String selectedInboxMessageId) {
      // Overwrites the current id. Null is allowed and keeps the key present with a null value.
      this.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedInboxMessageId")) {
        String selectedInboxMessageId = (String) arguments.get("selectedInboxMessageId");
        __result.putString("selectedInboxMessageId", selectedInboxMessageId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_accountFragment_to_inboxMessageFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedInboxMessageId() {
      // Null means a null id was passed. The key itself is never missing in this class.
      return (String) arguments.get("selectedInboxMessageId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountFragmentToInboxMessageFragment that = (ActionAccountFragmentToInboxMessageFragment) object;
      if (arguments.containsKey("selectedInboxMessageId") != that.arguments.containsKey("selectedInboxMessageId")) {
        return false;
      }
      // Null-safe comparison: two null ids are equal, and a null id never equals a non-null one.
      if (getSelectedInboxMessageId() != null ? !getSelectedInboxMessageId().equals(that.getSelectedInboxMessageId()) : that.getSelectedInboxMessageId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null id contributes 0. For id "b" (hash 98): 31+98=129, then 129*31 plus the action id.
      result = 31 * result + (getSelectedInboxMessageId() != null ? getSelectedInboxMessageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountFragmentToInboxMessageFragment(actionId=" + getActionId() + "){"
          + "selectedInboxMessageId=" + getSelectedInboxMessageId()
          + "}";
    }
  }
}
