/*
 * Styles TapTarget overlays in one common way and decides, per screen place, whether a one-time
 * tutorial or warning is shown. It does this by reading flags that are stored per Place through
 * SharedPreferencesManager.
 */
package com.beldavik.util

import com.getkeepsafe.taptargetview.TapTarget
import com.beldavik.R
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.model.repo.ThemeRepository

object TutorialUtils {
    /**
     * Only the target radius changes per call; the colors, text sizes and behavior are fixed, and
     * the outer circle uses the default theme accent.
     */
    fun setParams(tapTarget: TapTarget, radius: Int): TapTarget =
            tapTarget.outerCircleColorInt(ThemeRepository.defaultAccent)
                    .outerCircleAlpha(0.96f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(14)
                    .descriptionTextColor(R.color.white_87)
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(true)
                    .tintTarget(true)
                    .transparentTarget(true)
                    .targetRadius(radius)

    /**
     * Gives false when the stored flag is null or false. When it is true and autoSet holds,
     * setShown is called before true is returned.
     */
    fun shouldShow(place: Place, autoSet: Boolean = true): Boolean =
            SharedPreferencesManager.getInstance().getTutorialPlace(place)?.also {
                if (it && autoSet) setShown(place)
            } ?: false

    /**
     * Lets Java callers use TutorialUtils.setShown without going through INSTANCE.
     */
    @JvmStatic
    fun setShown(place: Place) {
        SharedPreferencesManager.getInstance().setTutorialPlace(place)
    }

    enum class Place {
        TUTORIAL_MAIN_NAVIGATION,
        TUTORIAL_BOOKING,
        TUTORIAL_SCHEDULE,
        WARNING_SCHEDULE
    }
}
