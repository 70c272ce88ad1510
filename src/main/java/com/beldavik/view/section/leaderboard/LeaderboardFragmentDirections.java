/*
 * Navigation factories for the leaderboard screen. One local action leads to the leaderboard row
 * edit screen and carries leaderboardId and branchBuildingId; the remaining methods forward
 * unchanged to the matching global actions in NavGraphMainDirections. The local action class
 * implements NavDirections: it keeps its arguments in a map, getActionId returns the action
 * resource id, and getArguments turns the map into a Bundle. Its parameters come in the order
 * leaderboardId then branchBuildingId, the reverse of LeaderboardFragmentArgs and the global
 * leaderboard action, so callers must watch the order.
 */
package com.beldavik.view.section.leaderboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class LeaderboardFragmentDirections {
  private LeaderboardFragmentDirections() {
  }

  /**
   * The only factory here that builds a local action, and the only way to create one, since its
   * constructor is private.
   */
  @NonNull
  public static ActionLeaderboardFragmentToLeaderboardRowEditFragment actionLeaderboardFragmentToLeaderboardRowEditFragment(
      @NonNull String leaderboardId, @NonNull String branchBuildingId) {
    return new ActionLeaderboardFragmentToLeaderboardRowEditFragment(leaderboardId, branchBuildingId);
  }

  /**
   * Forwards the slide array to the global zoomable action.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] slides) {
    return NavGraphMainDirections.actionGlobalZoomableActivity(slides);
  }

  /**
   * Passes the int and the nullable id straight through to the global factory.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int navGraphIndex, @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(navGraphIndex, branchBuildingId);
  }

  /**
   * url is required; title and subtitle may be null.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String url, @Nullable String title, @Nullable String subtitle) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, subtitle);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @NonNull String paymentId) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(paymentId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @Nullable String branchBuildingId) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(branchBuildingId);
  }

  /**
   * Takes no arguments, so the action it returns carries none.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @NonNull String partnerStoryId) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(partnerStoryId);
  }

  /**
   * admissionId is required; postId and inboxMessageId may be null.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @NonNull String admissionId, @Nullable String postId, @Nullable String inboxMessageId) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(admissionId, postId, inboxMessageId);
  }

  /**
   * Note the order branchBuildingId, leaderboardId here against leaderboardId, branchBuildingId
   * for the local row edit action.
   */
  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(branchBuildingId, leaderboardId);
  }

  public static class ActionLeaderboardFragmentToLeaderboardRowEditFragment implements NavDirections {
    /**
     * Keys are the argument names under which getArguments writes the values into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores leaderboardId before checking branchBuildingId, so a null branchBuildingId
     * throws after the first entry is stored and no action object is returned.
     */
    @SuppressWarnings("unchecked")
    private ActionLeaderboardFragmentToLeaderboardRowEditFragment(@NonNull String leaderboardId,
        @NonNull String branchBuildingId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
    }

    /**
     * Returns this so calls can be chained; null throws and leaves the stored id unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLeaderboardFragmentToLeaderboardRowEditFragment setLeaderboardId(
        @NonNull String leaderboardId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      return this;
    }

    /**
     * Same null rule as setLeaderboardId, applied to branchBuildingId.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLeaderboardFragmentToLeaderboardRowEditFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    /**
     * Builds a new Bundle on each call from the current map, so setter calls made afterwards do
     * not alter a Bundle already returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("leaderboardId")) {
        String leaderboardId = (String) arguments.get("leaderboardId");
        __result.putString("leaderboardId", leaderboardId);
      }
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      return __result;
    }

    /**
     * A fixed resource id, the same for every instance, which equals and hashCode also use.
     */
    @Override
    public int getActionId() {
      return R.id.action_leaderboardFragment_to_leaderboardRowEditFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeaderboardId() {
      return (String) arguments.get("leaderboardId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    /**
     * Besides both ids, the action id is compared, so these arguments compare equal only for the
     * same action.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLeaderboardFragmentToLeaderboardRowEditFragment that = (ActionLeaderboardFragmentToLeaderboardRowEditFragment) object;
      if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
        return false;
      }
      if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
        return false;
      }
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

    /**
     * Three-step fold with multiplier 31: with id hashes a and b and action id c, the result is 31
     * * (31 * (31 + a) + b) + c.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id first, then both argument values in the same order as the constructor.
     */
    @Override
    public String toString() {
      return "ActionLeaderboardFragmentToLeaderboardRowEditFragment(actionId=" + getActionId() + "){"
          + "leaderboardId=" + getLeaderboardId()
          + ", branchBuildingId=" + getBranchBuildingId()
          + "}";
    }
  }
}
