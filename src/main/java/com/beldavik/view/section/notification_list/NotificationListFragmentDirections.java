/*
 * Gives the notification list screen typed navigation actions, each a NavDirections that pairs a
 * fixed navigation action id with a Bundle of arguments. Four nested classes cover the screen's
 * own actions: an inbox message, and three destinations keyed by a subscription id. The remaining
 * static methods hand off to NavGraphMainDirections for actions defined at graph level, so callers
 * here use one class for both kinds. Each action object stores its arguments in a map, lets
 * setters replace them in a chained style, and builds a fresh Bundle each time getArguments is
 * called.
 */
package com.beldavik.view.section.notification_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class NotificationListFragmentDirections {
  private NotificationListFragmentDirections() {
  }

  /**
   * Builds the action toward the inbox message screen; the id passes straight to the constructor,
   * which keeps it as given.
   */
  @NonNull
  public static ActionNotificationListFragmentToInboxMessageFragment actionNotificationListFragmentToInboxMessageFragment(
      @Nullable String selectedInboxMessageId) {
    return new ActionNotificationListFragmentToInboxMessageFragment(selectedInboxMessageId);
  }

  /**
   * The subscription-id factories below all pass through constructors that throw
   * IllegalArgumentException on a null id, so a failure surfaces here, not at navigation time.
   */
  @NonNull
  public static ActionNotificationListFragmentToTicketsFragment actionNotificationListFragmentToTicketsFragment(
      @NonNull String suscriptionId) {
    return new ActionNotificationListFragmentToTicketsFragment(suscriptionId);
  }

  @NonNull
  public static ActionNotificationListFragmentToVoucherListFragment actionNotificationListFragmentToVoucherListFragment(
      @NonNull String suscriptionId) {
    return new ActionNotificationListFragmentToVoucherListFragment(suscriptionId);
  }

  @NonNull
  public static ActionNotificationListFragmentToPaymentAutoPurchaseListFragment actionNotificationListFragmentToPaymentAutoPurchaseListFragment(
      @NonNull String suscriptionId) {
    return new ActionNotificationListFragmentToPaymentAutoPurchaseListFragment(suscriptionId);
  }

  /**
   * These methods only forward to NavGraphMainDirections and return its action types unchanged,
   * with the same arguments in the same order.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] gallerySlides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int fragmentType, @Nullable String searchTerm) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(fragmentType, searchTerm);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String title, @Nullable String website, @Nullable String type) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(title, website, type);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @Nullable String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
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
      @NonNull String newsId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(newsId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String annotationId, @Nullable String position, @Nullable String admissionType) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(annotationId, position, admissionType);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @Nullable String branchBuildingId, @Nullable String leaderboardMode) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, leaderboardMode);
  }

  public static class ActionNotificationListFragmentToInboxMessageFragment implements NavDirections {
    /**
     * Holds this action's arguments by Bundle key; getArguments reads from it on every call.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNotificationListFragmentToInboxMessageFragment(
        @NonNull String selectedInboxMessageId) {
      // The id is stored as given, null included, because this constructor has no null test;
      // getArguments then writes it under its key.
      arguments.put("selectedInboxMessageId", selectedInboxMessageId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNotificationListFragmentToInboxMessageFragment setSelectedInboxMessageId(
        @NonNull String selectedInboxMessageId) {
      // Replaces the stored id and returns this same object, so calls can be chained before
      // navigating.
      this.arguments.put("selectedInboxMessageId", selectedInboxMessageId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present here since the constructor puts it, so the Bundle always carries
      // selectedInboxMessageId, possibly as null.
      if (arguments.containsKey("selectedInboxMessageId")) {
        String selectedInboxMessageId = (String) arguments.get("selectedInboxMessageId");
        __result.putString("selectedInboxMessageId", selectedInboxMessageId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation resource id that names this action; equals and hashCode include it as well
      // as the arguments.
      return R.id.action_notificationListFragment_to_inboxMessageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedInboxMessageId() {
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
      ActionNotificationListFragmentToInboxMessageFragment that = (ActionNotificationListFragmentToInboxMessageFragment) object;
      // Checks key presence, then the value with null handled on either side, then the action id;
      // the first mismatch returns false.
      if (arguments.containsKey("selectedInboxMessageId") != that.arguments.containsKey("selectedInboxMessageId")) {
        return false;
      }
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
      // Hashes the id, then folds in the action id. With a null id the result is 31*31 + actionId,
      // that is 961 plus the resource id.
      int result = 1;
      result = 31 * result + (getSelectedInboxMessageId() != null ? getSelectedInboxMessageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id followed by the current argument values, for logs and debugging.
      return "ActionNotificationListFragmentToInboxMessageFragment(actionId=" + getActionId() + "){"
          + "selectedInboxMessageId=" + getSelectedInboxMessageId()
          + "}";
    }
  }

  public static class ActionNotificationListFragmentToTicketsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNotificationListFragmentToTicketsFragment(@NonNull String suscriptionId) {
      // Rejects null at construction, so every instance starts with a non-null subscription id.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("suscriptionId", suscriptionId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNotificationListFragmentToTicketsFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      // Keeps the same rule on later updates: a null id throws and the previous value stays in
      // place.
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
      // Always writes suscriptionId, since the constructor guarantees the key exists and setters
      // can only replace it with another non-null value.
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the action toward the tickets screen.
      return R.id.action_notificationListFragment_to_ticketsFragment;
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
      ActionNotificationListFragmentToTicketsFragment that = (ActionNotificationListFragmentToTicketsFragment) object;
      // Same order as the other actions: key presence, then value, then action id.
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
      // The id is never null here in practice, but the null branch still yields 0 for it.
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotificationListFragmentToTicketsFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }

  public static class ActionNotificationListFragmentToVoucherListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNotificationListFragmentToVoucherListFragment(@NonNull String suscriptionId) {
      // Same null rule as the tickets action: only a non-null subscription id can create this
      // object.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("suscriptionId", suscriptionId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNotificationListFragmentToVoucherListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    /**
     * branchBuildingId is optional: no factory parameter sets it, so it exists only after this
     * setter is called, and null is accepted and stored.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNotificationListFragmentToVoucherListFragment setBranchBuildingId(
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
      // Written only when the setter has been called; otherwise the Bundle holds just
      // suscriptionId and the destination sees the argument as not supplied.
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the action toward the voucher list screen.
      return R.id.action_notificationListFragment_to_voucherListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBranchBuildingId() {
      // Returns null both when the setter was never called and when it was called with null.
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
      ActionNotificationListFragmentToVoucherListFragment that = (ActionNotificationListFragmentToVoucherListFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      // An unset branchBuildingId and one set to null read the same through the getter, so
      // presence is compared first to keep such actions unequal.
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
      // Folds in suscriptionId, then branchBuildingId (0 when null), then the action id. With hash
      // h for the subscription id and no branch id: (31*(31+h))*31 + actionId.
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotificationListFragmentToVoucherListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }

  public static class ActionNotificationListFragmentToPaymentAutoPurchaseListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNotificationListFragmentToPaymentAutoPurchaseListFragment(
        @NonNull String suscriptionId) {
      // Same non-null rule for the subscription id as the other two subscription actions.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("suscriptionId", suscriptionId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNotificationListFragmentToPaymentAutoPurchaseListFragment setSuscriptionId(
        @NonNull String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      // Replaces the id only after the null test passes, then returns this for chaining.
      this.arguments.put("suscriptionId", suscriptionId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Carries just the subscription id; this action has no optional arguments.
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names the action toward the automatic purchase payment list.
      return R.id.action_notificationListFragment_to_paymentAutoPurchaseListFragment;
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
      ActionNotificationListFragmentToPaymentAutoPurchaseListFragment that = (ActionNotificationListFragmentToPaymentAutoPurchaseListFragment) object;
      // Same comparison order as the other actions, ending with the action id.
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
      // With hash h for the subscription id the result is 31*(31+h) + actionId.
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the subscription id, the only argument this action carries.
      return "ActionNotificationListFragmentToPaymentAutoPurchaseListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }
}
