/*
 * Provides the navigation actions reachable from the payment list screen. One action is defined
 * here; it carries a suscriptionId and reports its own action id. A set of static factories
 * forward their arguments unchanged to the same-named NavGraphMainDirections methods. The local
 * action keeps its argument in a map and checks it for null on creation and on every set. It turns
 * the argument into a Bundle only when getArguments is called. That bundle stores the value under
 * "suscriptionId", the key that PaymentAutoListFragmentArgs.fromBundle requires, so such a bundle
 * passes that check.
 */
package com.beldavik.view.section.payment_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.NavGraphMainDirections.ActionGlobalAdmissionFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalBranchBuildingFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalBranchBuildingListFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalCenterStoryFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalLeaderboardFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalNotificationListFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalPaymentFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalWebViewFragment;
import com.beldavik.NavGraphMainDirections.ActionGlobalZoomableActivity;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class PaymentListFragmentDirections {
  /**
   * Private and empty, so only the static factories are used.
   */
  private PaymentListFragmentDirections() {
  }

  @NonNull
  public static ActionPaymentListFragmentToPaymentAutoPurchaseListFragment actionPaymentListFragmentToPaymentAutoPurchaseListFragment(
      String suscriptionId) {
    // The only way to create this action, because its constructor is private; a null suscriptionId
    // throws IllegalArgumentException here.
    return new ActionPaymentListFragmentToPaymentAutoPurchaseListFragment(suscriptionId);
  }

  @NonNull
  public static ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      GallerySlide[] gallery) {
    // Like the other forwarding factories below, this adds no checks, and null handling is left to
    // NavGraphMainDirections.
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallery);
  }

  @NonNull
  public static ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int id, String branchName) {
    // id is a primitive int, so it always has a value, unlike the String parameters.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(id, branchName);
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(String url, String title,
      String storyName) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, storyName);
  }

  @NonNull
  public static ActionGlobalPaymentFragment actionGlobalPaymentFragment(String purchaseId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(purchaseId);
  }

  @NonNull
  public static ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      String name) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(name);
  }

  @NonNull
  public static ActionGlobalNotificationListFragment actionGlobalNotificationListFragment() {
    // Needs no arguments and returns the NavGraphMainDirections result directly.
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(String storyId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(storyId);
  }

  @NonNull
  public static ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      String admissionTicketId, String admissionAction, String admissionName) {
    // Three String parameters; their order must match the target method, because the compiler
    // cannot detect a swap.
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionTicketId, admissionAction, admissionName);
  }

  @NonNull
  public static ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(String leaderboardID,
      String leaderboardName) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(leaderboardID, leaderboardName);
  }

  /**
   * A NavDirections whose argument map is filled at construction; setSuscriptionId can replace the
   * value before getArguments is read.
   */
  public static class ActionPaymentListFragmentToPaymentAutoPurchaseListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPaymentListFragmentToPaymentAutoPurchaseListFragment(String suscriptionId) {
      // Refused here so that getArguments never has to write a null value.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPaymentListFragmentToPaymentAutoPurchaseListFragment setSuscriptionId(
        String suscriptionId) {
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
      // Returns the same instance so a value can be changed inline; for example, a factory call
      // with "x" followed by setSuscriptionId("y") ends up holding "y".
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle per call holds a snapshot, so later setSuscriptionId calls do not alter
      // bundles already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
    }

    @Override
    public int getActionId() {
      // A fixed resource id, the same for every instance of this class.
      return R.id.action_paymentListFragment_to_paymentAutoPurchaseListFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPaymentListFragmentToPaymentAutoPurchaseListFragment that = (ActionPaymentListFragmentToPaymentAutoPurchaseListFragment) object;
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      // Checked after the argument; the getClass test above already means both ids come from this
      // same method.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      // Worked: with h as the string's hashCode and a as the action id, the result is 31 * (31 +
      // h) + a = 961 + 31h + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id as the raw integer from R, followed by the argument.
      return "ActionPaymentListFragmentToPaymentAutoPurchaseListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }
  }
}
