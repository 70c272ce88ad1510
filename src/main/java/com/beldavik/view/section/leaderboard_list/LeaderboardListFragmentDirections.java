/*
 * Offers static factories for the navigation actions reachable from the leaderboard list screen.
 * One factory builds this screen's own action to the leaderboard screen, which carries both a
 * branch building id and a leaderboard id. The others pass their arguments unchanged to
 * NavGraphMainDirections and return its action objects, so callers can reach graph-wide actions
 * through this class. The local action keeps its ids in a HashMap, gives them to the navigation
 * library as a Bundle through getArguments, and names its target through getActionId.
 */
package com.beldavik.view.section.leaderboard_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.beldavik.NavGraphMainDirections;
import com.beldavik.R;
import com.beldavik.model.helper.GallerySlide;

import java.util.HashMap;

public class LeaderboardListFragmentDirections {
  /**
   * Private so the class is used only as a holder of static factories.
   */
  private LeaderboardListFragmentDirections() {
  }

  @NonNull
  public static ActionLeaderboardListFragmentToLeaderboardFragment actionLeaderboardListFragmentToLeaderboardFragment(
      @NonNull String branchBuildingId, @NonNull String leaderboardId) {
    // Both ids are checked for null in the action's constructor, branchBuildingId first.
    return new ActionLeaderboardListFragmentToLeaderboardFragment(branchBuildingId, leaderboardId);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalZoomableActivity actionGlobalZoomableActivity(
      @NonNull GallerySlide[] gallerySlidesList) {
    // Pure forwarding; the array reference is passed on to NavGraphMainDirections as received.
    return NavGraphMainDirections.actionGlobalZoomableActivity(gallerySlidesList);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingListFragment actionGlobalBranchBuildingListFragment(
      int category, @Nullable String search) {
    // category is passed through untouched, with no range check at this level.
    return NavGraphMainDirections.actionGlobalBranchBuildingListFragment(category, search);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @Nullable String url, @Nullable String title, @Nullable String article) {
    return NavGraphMainDirections.actionGlobalWebViewFragment(url, title, article);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalPaymentFragment actionGlobalPaymentFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalPaymentFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalBranchBuildingFragment actionGlobalBranchBuildingFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalBranchBuildingFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalNotificationListFragment actionGlobalNotificationListFragment(
      ) {
    return NavGraphMainDirections.actionGlobalNotificationListFragment();
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalCenterStoryFragment actionGlobalCenterStoryFragment(
      @Nullable String id) {
    return NavGraphMainDirections.actionGlobalCenterStoryFragment(id);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalAdmissionFragment actionGlobalAdmissionFragment(
      @Nullable String flowId, @Nullable String spanish, @Nullable String flowName) {
    return NavGraphMainDirections.actionGlobalAdmissionFragment(flowId, spanish, flowName);
  }

  @NonNull
  public static NavGraphMainDirections.ActionGlobalLeaderboardFragment actionGlobalLeaderboardFragment(
      @Nullable String id, @Nullable String leaderboard) {
    // The second parameter is named leaderboard here and name in the row edit screen's version,
    // but both are forwarded in the same position of the same NavGraphMainDirections call.
    return NavGraphMainDirections.actionGlobalLeaderboardFragment(id, leaderboard);
  }

  /**
   * Mutable: the setters replace the stored ids in place and return this for chaining, so one
   * instance can be adjusted before it is handed to a NavController.
   */
  public static class ActionLeaderboardListFragmentToLeaderboardFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLeaderboardListFragmentToLeaderboardFragment(
        @NonNull String branchBuildingId, @NonNull String leaderboardId) {
      // Each id is checked before it is stored, so a null id throws before the object can be used;
      // with both null the message names branchBuildingId because that check runs first.
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("branchBuildingId", branchBuildingId);
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
    }

    @NonNull
    public ActionLeaderboardListFragmentToLeaderboardFragment setBranchBuildingId(
        @NonNull String branchBuildingId) {
      if (branchBuildingId == null) {
        throw new IllegalArgumentException("Argument \"branchBuildingId\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the value stored by the constructor; the same null rule applies, so the map
      // never holds a null id.
      this.arguments.put("branchBuildingId", branchBuildingId);
      return this;
    }

    @NonNull
    public ActionLeaderboardListFragmentToLeaderboardFragment setLeaderboardId(
        @NonNull String leaderboardId) {
      if (leaderboardId == null) {
        throw new IllegalArgumentException("Argument \"leaderboardId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leaderboardId", leaderboardId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changing it does not alter the action; each id is
      // written only if its key is present, which the constructor ensures for both.
      Bundle __result = new Bundle();
      if (arguments.containsKey("branchBuildingId")) {
        String branchBuildingId = (String) arguments.get("branchBuildingId");
        __result.putString("branchBuildingId", branchBuildingId);
      }
      if (arguments.containsKey("leaderboardId")) {
        String leaderboardId = (String) arguments.get("leaderboardId");
        __result.putString("leaderboardId", leaderboardId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBranchBuildingId() {
      return (String) arguments.get("branchBuildingId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeaderboardId() {
      return (String) arguments.get("leaderboardId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLeaderboardListFragmentToLeaderboardFragment that = (ActionLeaderboardListFragmentToLeaderboardFragment) object;
      // Key presence is compared before each value, so an absent key and a key holding null are
      // treated as different.
      if (arguments.containsKey("branchBuildingId") != that.arguments.containsKey("branchBuildingId")) {
        return false;
      }
      if (getBranchBuildingId() != null ? !getBranchBuildingId().equals(that.getBranchBuildingId()) : that.getBranchBuildingId() != null) {
        return false;
      }
      if (arguments.containsKey("leaderboardId") != that.arguments.containsKey("leaderboardId")) {
        return false;
      }
      if (getLeaderboardId() != null ? !getLeaderboardId().equals(that.getLeaderboardId()) : that.getLeaderboardId() != null) {
        return false;
      }
      // The action id is compared last; for two objects of this exact class it is the same
      // resource constant on both sides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBranchBuildingId() != null ? getBranchBuildingId().hashCode() : 0);
      result = 31 * result + (getLeaderboardId() != null ? getLeaderboardId().hashCode() : 0);
      // Combines the same three values as equals, in the same order: with branchBuildingId "a"
      // (97) and leaderboardId "b" (98) the first two steps give 31 * (31 + 97) + 98 = 4066, then
      // 4066 * 31 + actionId = 126046 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLeaderboardListFragmentToLeaderboardFragment(actionId=" + getActionId() + "){"
          + "branchBuildingId=" + getBranchBuildingId()
          + ", leaderboardId=" + getLeaderboardId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; the navigation library uses it to look up where this
      // action leads.
      return R.id.action_leaderboardListFragment_to_leaderboardFragment;
    }
  }
}
