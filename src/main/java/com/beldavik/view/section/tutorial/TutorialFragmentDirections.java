package com.beldavik.view.section.tutorial;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.beldavik.R;

/**
 * The only action that leaves the tutorial: it opens the main activity. It carries no arguments.
 */
public class TutorialFragmentDirections {
  private TutorialFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTutorialFragmentToMainActivity() {
    return new ActionOnlyNavDirections(R.id.action_tutorialFragment_to_mainActivity);
  }
}
