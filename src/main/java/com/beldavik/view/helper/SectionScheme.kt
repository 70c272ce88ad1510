/*
 * Publishes a section's colour scheme as LiveData, built from the app defaults or from a branch
 * building's own colours. Instances are created only through the app and custom factories. Each
 * time the object becomes active, it works out the status-bar colour and light flag and then emits
 * a SectionColorScheme. Custom schemes come from a shared per-id cache first, and otherwise are
 * loaded once from the repository. The defaults are used when the building has no custom module or
 * loading fails.
 */
package com.beldavik.view.helper

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.palette.graphics.Palette
import com.beldavik.R
import com.beldavik.model.database.model.BranchBuilding
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.Status
import com.beldavik.model.repo.BranchBuildingRepository
import com.beldavik.model.repo.ThemeRepository
import java.io.Serializable

/**
 * A CUSTOM instance must carry a non-null branchBuildingId by the time it becomes active, or the
 * !! in setUp throws.
 */
class SectionScheme private constructor(private val context: Context,
                                        private val type: TYPE, private val statusBarType: StatusBarType?, val branchBuildingId: String?)
    : MediatorLiveData<SectionScheme.SectionColorScheme>() {
    enum class TYPE : Serializable { APP, CUSTOM }
    enum class StatusBarType { GRAY, TRANSPARENT, TRANSPARENT_LIGHT }

    companion object {
        /**
         * Shared by every instance and never cleared here, so later instances for an already
         * stored id skip the repository.
         */
        private val schemes = HashMap<String, ColorScheme>()

        fun app(context: Context, statusBarType: StatusBarType?) = SectionScheme(context, TYPE.APP, statusBarType, null)

        fun custom(context: Context, statusBarType: StatusBarType?, branchBuildingId: String?) = SectionScheme(context, TYPE.CUSTOM, statusBarType, branchBuildingId)
    }

    class SectionColorScheme(val colorScheme: ColorScheme, statusBar: Int?, val light: Boolean) {
        /**
         * With no explicit colour, for example when statusBarType is null, the bar uses the
         * darkened primary.
         */
        val statusBar = statusBar ?: ThemeRepository.dark(colorScheme.primary)
    }

    class ColorScheme(private val context: Context, primary: Int, secondary: Int) {
        /**
         * OR-ing in 0xFF000000 forces full opacity: 0x00336699 becomes 0xFF336699 with the RGB
         * part unchanged.
         */
        val primary = primary or 0xFF000000.toInt()
        val primaryVariant = ThemeRepository.dark(primary)
        val onPrimary = ContextCompat.getColor(context, R.color.white)
        val onPrimaryVariant = ContextCompat.getColor(context, R.color.white)
        val secondary = secondary or 0xFF000000.toInt()
        val secondaryVariant = ThemeRepository.dark(secondary)
        var onSecondary: Int
        var onSecondaryVariant: Int

        /**
         * Palette.Swatch picks a readable title colour for the background; if it throws
         * IllegalArgumentException, white is used.
         */
        init {
            onSecondary = try {
                Palette.Swatch(secondary, 1).titleTextColor
            } catch (iae: IllegalArgumentException) {
                ContextCompat.getColor(context, R.color.white)
            }
            onSecondaryVariant = try {
                Palette.Swatch(secondaryVariant, 1).titleTextColor
            } catch (iae: IllegalArgumentException) {
                ContextCompat.getColor(context, R.color.white)
            }

            // Runs after the Palette step and overwrites both values: onSecondary becomes white
            // and onSecondaryVariant its darkened form, with the on-primary colours used only if
            // this throws.
            try {
                onSecondary = ContextCompat.getColor(context, R.color.white)
                onSecondaryVariant = ThemeRepository.dark(onSecondary)
            } catch (iae: Exception) {
                onSecondary = onPrimary
                onSecondaryVariant = onPrimaryVariant
            }

        }

        /**
         * Each access builds a new ColorStateList; call the function form to pass a disabled
         * colour other than the default.
         */
        val primaryList: ColorStateList get() = getPrimaryList()
        fun getPrimaryList(disableColor: Int? = null): ColorStateList = getStateListFromColor(primary, disableColor)

        val secondaryList: ColorStateList get() = getSecondaryList()
        fun getSecondaryList(disableColor: Int? = null): ColorStateList = getStateListFromColor(secondary, disableColor)

        val onPrimaryList: ColorStateList get() = getOnPrimaryList()
        fun getOnPrimaryList(disableColor: Int? = null): ColorStateList = getStateListFromOnColor(onPrimary, disableColor)

        val onSecondaryList: ColorStateList get() = getOnSecondaryList()
        fun getOnSecondaryList(disableColor: Int? = null): ColorStateList = getStateListFromOnColor(onSecondary, disableColor)

        val defaultList: ColorStateList get() = getStateListFromDefault()

        /**
         * ColorStateList returns the first matching entry, so enabled views get the given colour
         * and all others get disableColor or black_13.
         */
        private fun getStateListFromColor(backgroundColor: Int, disableColor: Int?): ColorStateList {

            //SELECTOR
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))

            //CORRESPONDING COLORS
            val colors = intArrayOf(backgroundColor, disableColor
                    ?: ContextCompat.getColor(context, R.color.black_13))

            //FINALLY
            return ColorStateList(states, colors)
        }

        private fun getStateListFromOnColor(backgroundColor: Int, disableColor: Int?): ColorStateList {
            //SELECTOR
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))

            //CORRESPONDING COLORS
            val colors = intArrayOf(backgroundColor, disableColor
                    ?: ContextCompat.getColor(context, R.color.black_26))

            //FINALLY
            return ColorStateList(states, colors)
        }

        /**
         * Checked in order, an enabled view gets black_26, a disabled view that is not activated
         * gets black_54, and a disabled, activated view falls through to black_13.
         */
        private fun getStateListFromDefault(): ColorStateList {
            //SELECTOR
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_activated), intArrayOf(-android.R.attr.state_enabled))

            //CORRESPONDING COLORS
            val colors = intArrayOf(ContextCompat.getColor(context, R.color.black_26), ContextCompat.getColor(context, R.color.black_54), ContextCompat.getColor(context, R.color.black_13))

            //FINALLY
            return ColorStateList(states, colors)
        }
    }

    /**
     * Runs on every transition to active, not only the first, so observers receive a freshly built
     * scheme each time.
     */
    override fun onActive() {
        super.onActive()
        setUp()
    }

    private fun setUp() {
        val finalStatusBarColor: Int? = when (statusBarType) {
            StatusBarType.GRAY -> ContextCompat.getColor(context, R.color.gray_status_bar)
            StatusBarType.TRANSPARENT -> ContextCompat.getColor(context, R.color.transparent)
            StatusBarType.TRANSPARENT_LIGHT -> ContextCompat.getColor(context, R.color.transparent)
            else -> null
        }

        // Only TRANSPARENT_LIGHT marks the bar as light; GRAY, TRANSPARENT and null all give
        // false.
        val finalIsLight: Boolean = when (statusBarType) {
            StatusBarType.TRANSPARENT_LIGHT -> true
            else -> false
        }

        when (type) {
            // The APP scheme is emitted at once and never written to the cache.
            TYPE.APP -> setValue(SectionColorScheme(ColorScheme(context, ThemeRepository.defaultPrimary, ThemeRepository.defaultAccent), finalStatusBarColor, finalIsLight))
            TYPE.CUSTOM -> {
                val cacheColorScheme: ColorScheme? = schemes[branchBuildingId!!]

                when (cacheColorScheme) {
                    null -> {

                        //PRIMARY COLOR SCHEME
                        val branchBuilding: LiveData<Resource<BranchBuilding>> = BranchBuildingRepository.get(branchBuildingId)
                        // Resources with neither data nor ERROR status are ignored, so loading
                        // emissions leave the current value untouched.
                        this.addSource(branchBuilding) { resource ->
                            //ONLY ONCE
                            if (resource?.data != null) {
                                // Detaching on first data stops later repository updates from
                                // recolouring; non-custom buildings still cache the defaults under
                                // this id.
                                removeSource(branchBuilding)

                                //FINALLY
                                if (resource.data.moduleCustom == true) setColorScheme(ColorScheme(context, resource.data.primaryColor!!, resource.data.accentColor!!), finalStatusBarColor, finalIsLight)
                                else setColorScheme(ColorScheme(context, ThemeRepository.defaultPrimary, ThemeRepository.defaultAccent), finalStatusBarColor, finalIsLight)
                            }//ONLY ONCE
                            else if (resource != null && resource.status === Status.ERROR) {
                                removeSource(branchBuilding)
                                // The single-argument overload skips the cache, so after an error
                                // a later activation queries the repository again.
                                setColorScheme(SectionColorScheme(ColorScheme(context, ThemeRepository.defaultPrimary, ThemeRepository.defaultAccent), finalStatusBarColor, finalIsLight))
                            }
                        }
                    }
                    else -> setColorScheme(cacheColorScheme, finalStatusBarColor, finalIsLight)//FINALLY
                }
            }
        }
    }

    /**
     * Stores under branchBuildingId before emitting; reached only on the CUSTOM path.
     */
    private fun setColorScheme(colorScheme: ColorScheme, statusBarColor: Int?, isLight: Boolean) {
        //SAVE COLOR SCHEME
        schemes[branchBuildingId!!] = colorScheme

        //FINALLY
        setColorScheme(SectionColorScheme(colorScheme, statusBarColor, isLight))
    }

    /**
     * A direct value assignment, so it must run on the main thread, where onActive and source
     * callbacks run.
     */
    private fun setColorScheme(sectionColorScheme: SectionColorScheme) {
        //FINALLY
        value = sectionColorScheme
    }

}
