package com.beldavik.view.section.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.beldavik.R;

/**
 * SplashFragmentDirections Clase
 *
 * Contiene las direcciones de navegación desde el SplashFragment
 * hacia el TutorialFragment y hacia el MainActivity
 *
 */
public class SplashFragmentDirections {
    /**
     * No instances are made; the class only offers static factories for the navigation actions
     * that leave the splash screen.
     */
    private SplashFragmentDirections(){}

    public static NavDirections actionSplashFragmentToTutorialFragment(){
        // These actions carry no arguments, so an ActionOnlyNavDirections holding just the action
        // id is enough.
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_tutorialFragment);
    }

    public static NavDirections actionSplashFragmentToMainActivity(){
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainActivity);
    }


}
