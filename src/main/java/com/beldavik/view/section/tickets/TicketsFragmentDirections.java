/*
 * Builds the navigation actions that leave the tickets screen. There is one local action to the
 * automatic ticket list that carries a subscription id, plus pass-through factories for the main
 * graph's global actions. The local action stores the id in a private map. Its getArguments packs
 * the id into a new Bundle under "suscriptionId", the key that
 * AutoTicketListFragmentArgs.fromBundle requires. This lets an id chosen here reach that screen's
 * args. A null id is rejected both when the action is created and when it is changed, and equality
 * combines the id with the fixed action id.
 */
package com.beldavik.view.section.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

/**
 * TicketsFragmentDirections Clase
 *
 * Contiene las direcciones para el Fragmento de tiqueteras
 *
 */

public class TicketsFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private TicketsFragmentDirections() {
  }

  @NonNull
  public static ActionTicketsFragmentToAutoTicketListFragment actionTicketsFragmentToAutoTicketListFragment(
      @NonNull String suscriptionId) {
    // This is the only way to obtain the local action, because its constructor is private.
    return new ActionTicketsFragmentToAutoTicketListFragment(suscriptionId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @Nullable GallerySlide[] slides) {
    // These global factories pass their arguments unchanged to NavGraphMainDirections and add no
    // checks.
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int branchId, @NonNull String branchName) {
    // branchId is a primitive int and cannot be null; branchName is marked non-null.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(branchId, branchName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @Nullable String headerColor, @NonNull String title) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, headerColor, title);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    // This global action takes no arguments.
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String id) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String code, @Nullable String text, @Nullable String userName) {
    // code is required, while text and userName may be null.
    return NavGraphMainDirections.actionGlobalAdmissionFragment(code, text, userName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String token, @Nullable String category) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(token, category);
  }

  public static class ActionTicketsFragmentToAutoTicketListFragment implements NavDirections {
    /**
     * Holds only the "suscriptionId" entry, which getArguments, equals and hashCode read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTicketsFragmentToAutoTicketListFragment(String suscriptionId) {
      // Checks for null at run time, since a non-null marker alone does not stop a null id.
      if (suscriptionId == null) {
        throw new IllegalArgumentException("Argument \"suscriptionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suscriptionId", suscriptionId);
    }

    /**
     * Replaces the id on this same action object and returns it, so the change shows in every
     * later getArguments call.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTicketsFragmentToAutoTicketListFragment setSuscriptionId(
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
      // Creates a new Bundle on each call, so changing one returned Bundle does not affect the
      // action or later calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("suscriptionId")) {
        String suscriptionId = (String) arguments.get("suscriptionId");
        // The key must match the one read by AutoTicketListFragmentArgs.fromBundle, or that screen
        // would throw because the argument is missing.
        __result.putString("suscriptionId", suscriptionId);
      }
      return __result;
    }

    @NonNull
    public String getSuscriptionId() {
      return (String) arguments.get("suscriptionId");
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
      ActionTicketsFragmentToAutoTicketListFragment that = (ActionTicketsFragmentToAutoTicketListFragment) object;
      // A missing key and a null value count as different, as they do in the args classes.
      if (arguments.containsKey("suscriptionId") != that.arguments.containsKey("suscriptionId")) {
        return false;
      }
      if (getSuscriptionId() != null ? !getSuscriptionId().equals(that.getSuscriptionId()) : that.getSuscriptionId() != null) {
        return false;
      }
      // Also compares the action id; for this class it is the same fixed resource id on both
      // sides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSuscriptionId() != null ? getSuscriptionId().hashCode() : 0);
      // Example: starting from 1, the result is 31 * (31 + id.hashCode()) + the action id; each
      // step may overflow int and wrap around.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows both the action id and the carried argument.
      return "ActionTicketsFragmentToAutoTicketListFragment(actionId=" + getActionId() + "){"
          + "suscriptionId=" + getSuscriptionId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed navigation action resource used by NavController to reach the automatic ticket list.
      return R.id.action_ticketsFragment_to_autoTicketListFragment;
    }
  }
}
