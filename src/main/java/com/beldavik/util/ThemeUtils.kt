/*
 * Writes the colors of a SectionScheme.ColorScheme into a range of AppCompat, Material and
 * third-party views, one overload of ThemeUtils.apply per view kind. Each overload returns at once
 * on a null view and then uses the Type value to decide which scheme roles go where. In most
 * overloads PRIMARY and SECONDARY put the role color on the fill and its on-color on the content,
 * while the WHITE_ types put the on-color on the fill. TextInputLayout and MaterialButton take an
 * extra style enum that first picks which parts get colored. Top-level extension functions offer
 * each overload in two call forms, one on the view and one on the scheme, and both forward to the
 * same object method; nothing is stored between calls.
 */
package com.beldavik.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ProgressBar
import android.widget.RatingBar

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.widget.CompoundButtonCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.view.helper.SectionScheme
import com.beldavik.util.ThemeUtils.MaterialButtonType
import com.beldavik.util.ThemeUtils.TextInputLayoutType
import com.beldavik.util.ThemeUtils.Type
import com.beldavik.view.helper.SectionScheme.ColorScheme

object ThemeUtils {

    /**
     * Picks the color roles a view receives: PRIMARY and SECONDARY name the scheme role used as
     * the main color, and in most overloads the WHITE_ variants put that role's on-color in its
     * place, as each overload sets out case by case.
     */
    enum class Type {
        PRIMARY, SECONDARY, WHITE_PRIMARY, WHITE_SECONDARY
    }

    /**
     * Box style of a TextInputLayout; only OUTLINED also gets a box stroke color and, for the
     * WHITE_ types, a helper text color.
     */
    enum class TextInputLayoutType {
        FILLED, OUTLINED
    }

    /**
     * Button style: FILLED sets a background tint, OUTLINED sets a stroke color instead, and TEXT
     * sets neither, so only text, icon and ripple colors change.
     */
    enum class MaterialButtonType {
        FILLED, OUTLINED, TEXT
    }

    /**
     * Sets the colors the refresh spinner cycles through. PRIMARY and SECONDARY give it the role
     * color and its variant. The WHITE_ types end with four colors in this order: role color,
     * on-color, variant and on-variant.
     */
    fun apply(view: SwipeRefreshLayout?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.setColorSchemeColors(colorScheme.primary, colorScheme.primaryVariant)
            }
            Type.SECONDARY -> {
                view.setColorSchemeColors(colorScheme.secondary, colorScheme.secondaryVariant)
            }
            Type.WHITE_PRIMARY -> {
                view.setColorSchemeColors(colorScheme.primary, colorScheme.primaryVariant)
                view.setColorSchemeColors(
                    colorScheme.primary,
                    colorScheme.onPrimary,
                    colorScheme.primaryVariant,
                    colorScheme.onPrimaryVariant
                )
            }
            Type.WHITE_SECONDARY -> {
                view.setColorSchemeColors(
                    colorScheme.secondary,
                    colorScheme.onSecondary,
                    colorScheme.secondaryVariant,
                    colorScheme.onSecondaryVariant
                )
            }
        }
    }

    /**
     * The expanded background and the content scrim get the same color, so the bar keeps one fill
     * while it collapses. The status bar scrim gets the variant shade, and both titles get the
     * paired color. For example, WHITE_PRIMARY uses onPrimary as the fill, onPrimaryVariant behind
     * the status bar and primary for the titles.
     */
    fun apply(view: CollapsingToolbarLayout?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.setBackgroundColor(colorScheme.primary)
                view.setContentScrimColor(colorScheme.primary)
                view.setStatusBarScrimColor(colorScheme.primaryVariant)
                view.setExpandedTitleColor(colorScheme.onPrimary)
                view.setCollapsedTitleTextColor(colorScheme.onPrimary)
            }
            Type.SECONDARY -> {
                view.setBackgroundColor(colorScheme.secondary)
                view.setContentScrimColor(colorScheme.secondary)
                view.setStatusBarScrimColor(colorScheme.secondaryVariant)
                view.setExpandedTitleColor(colorScheme.onSecondary)
                view.setCollapsedTitleTextColor(colorScheme.onSecondary)
            }
            Type.WHITE_PRIMARY -> {
                view.setBackgroundColor(colorScheme.onPrimary)
                view.setContentScrimColor(colorScheme.onPrimary)
                view.setStatusBarScrimColor(colorScheme.onPrimaryVariant)
                view.setExpandedTitleColor(colorScheme.primary)
                view.setCollapsedTitleTextColor(colorScheme.primary)
            }
            Type.WHITE_SECONDARY -> {
                view.setBackgroundColor(colorScheme.onSecondary)
                view.setContentScrimColor(colorScheme.onSecondary)
                view.setStatusBarScrimColor(colorScheme.onSecondaryVariant)
                view.setExpandedTitleColor(colorScheme.secondary)
                view.setCollapsedTitleTextColor(colorScheme.secondary)
            }
        }
    }

    /**
     * Title, subtitle and navigation icon always share one color, the counterpart of the
     * background. PRIMARY writes onPrimary over primary, and WHITE_PRIMARY writes primary over
     * onPrimary; the SECONDARY pair follows the same pattern.
     */
    fun apply(view: Toolbar?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.setBackgroundColor(colorScheme.primary)
                view.setTitleTextColor(colorScheme.onPrimary)
                view.setSubtitleTextColor(colorScheme.onPrimary)
                // A toolbar with no navigation icon returns null here. Any NullPointerException
                // from the tint call is swallowed, so the background and text colors set just
                // above stay applied and the method returns normally.
                try {
                    CompatUtils.Drawable.setColorFilter(
                        view.navigationIcon,
                        colorScheme.onPrimary
                    )
                } catch (e: NullPointerException) {
                }
            }
            Type.SECONDARY -> {
                view.setBackgroundColor(colorScheme.secondary)
                view.setTitleTextColor(colorScheme.onSecondary)
                view.setSubtitleTextColor(colorScheme.onSecondary)
                // Same guard as in the PRIMARY branch, so a missing icon leaves the other colors
                // in place.
                try {
                    CompatUtils.Drawable.setColorFilter(
                        view.navigationIcon,
                        colorScheme.onSecondary
                    )
                } catch (e: NullPointerException) {
                }
            }
            Type.WHITE_PRIMARY -> {
                view.setBackgroundColor(colorScheme.onPrimary)
                view.setTitleTextColor(colorScheme.primary)
                view.setSubtitleTextColor(colorScheme.primary)
                try {
                    CompatUtils.Drawable.setColorFilter(
                        view.navigationIcon,
                        colorScheme.primary
                    )
                } catch (e: NullPointerException) {
                }
            }
            Type.WHITE_SECONDARY -> {
                view.setBackgroundColor(colorScheme.onSecondary)
                view.setTitleTextColor(colorScheme.secondary)
                view.setSubtitleTextColor(colorScheme.secondary)
                try {
                    CompatUtils.Drawable.setColorFilter(
                        view.navigationIcon,
                        colorScheme.secondary
                    )
                } catch (e: NullPointerException) {
                }
            }
        }
    }

    /**
     * Builds state lists for item icons and item labels from two inputs, a color for checked items
     * and a base color for unchecked and disabled ones.
     */
    fun apply(view: BottomNavigationView?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        // Checked items get the role color itself for PRIMARY and SECONDARY, and its on-color for
        // the WHITE_ types.
        val selectedItemColor = when (type) {
            Type.PRIMARY -> colorScheme.primary
            Type.SECONDARY -> colorScheme.secondary
            Type.WHITE_PRIMARY -> colorScheme.onPrimary
            Type.WHITE_SECONDARY -> colorScheme.onSecondary
        }
        // For PRIMARY and SECONDARY the base is colorOnSurface, looked up through
        // CompatUtils.Color.getColor with Timp.context. The WHITE_ types reuse the checked color,
        // so their checked and unchecked items differ only in alpha.
        val unselectedItemColor = when (type) {
            Type.PRIMARY, Type.SECONDARY -> {
                CompatUtils.Color.getColor(
                    Timp.context,
                    R.attr.colorOnSurface
                )
            }
            Type.WHITE_PRIMARY -> colorScheme.onPrimary
            Type.WHITE_SECONDARY -> colorScheme.onSecondary
        }

        // ColorStateList returns the color of the first spec that matches, so the order matters.
        // Disabled comes first, so a disabled item gets the faint color even when it is checked.
        // Then comes checked, and the last spec catches every remaining enabled, unchecked item. A
        // negative attribute means that state must be absent.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        // Colors pair with the specs by index. setAlphaComponent keeps the RGB and replaces the
        // alpha: a base of 0xFF000000 becomes 0x1E000000 when disabled (30/255, about 12% opaque)
        // and 0x8A000000 when unchecked (138/255, about 54%). The checked color keeps its own
        // alpha.
        val colors = intArrayOf(
            ColorUtils.setAlphaComponent(unselectedItemColor, 30),
            selectedItemColor,
            ColorUtils.setAlphaComponent(unselectedItemColor, 138)
        )

        // Two separate ColorStateList objects are built from the same arrays, one for icons and
        // one for text, so both follow the same state rules.
        view.itemIconTintList = ColorStateList(states, colors)
        view.itemTextColor = ColorStateList(states, colors)
    }

    /**
     * Only the background is set: the role color for PRIMARY and SECONDARY, and its on-color for
     * the WHITE_ types. Child views such as a Toolbar need their own call.
     */
    fun apply(view: AppBarLayout?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.setBackgroundColor(colorScheme.primary)
            }
            Type.SECONDARY -> {
                view.setBackgroundColor(colorScheme.secondary)
            }
            Type.WHITE_PRIMARY -> {
                view.setBackgroundColor(colorScheme.onPrimary)
            }
            Type.WHITE_SECONDARY -> {
                view.setBackgroundColor(colorScheme.onSecondary)
            }
        }
    }

    /**
     * Each branch takes the highlight and the background tint from a different role than the text
     * color. PRIMARY writes primary text over a secondary tint and highlight, and SECONDARY does
     * the reverse.
     */
    fun apply(view: TextInputEditText?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                // Color.argb rebuilds the color with alpha fixed at 127, about 50% opaque,
                // whatever the source alpha was. For example, a secondary of 0xFF03DAC5 becomes a
                // highlight of 0x7F03DAC5.
                view.highlightColor = Color.argb(
                    127,
                    Color.red(colorScheme.secondary),
                    Color.green(colorScheme.secondary),
                    Color.blue(colorScheme.secondary)
                )
                // Tints the field's background through the AppCompat support tint property, using
                // the whole state list instead of a single color.
                view.supportBackgroundTintList = colorScheme.secondaryList
                view.setTextColor(colorScheme.primary)
            }
            Type.SECONDARY -> {
                view.highlightColor = Color.argb(
                    127,
                    Color.red(colorScheme.primary),
                    Color.green(colorScheme.primary),
                    Color.blue(colorScheme.primary)
                )
                view.supportBackgroundTintList = colorScheme.primaryList
                view.setTextColor(colorScheme.secondary)
            }
            // The WHITE_ types cross over as well: WHITE_PRIMARY writes onPrimary text over an
            // onSecondary highlight and tint, and WHITE_SECONDARY does the reverse.
            Type.WHITE_PRIMARY -> {
                view.highlightColor = Color.argb(
                    127,
                    Color.red(colorScheme.onSecondary),
                    Color.green(colorScheme.onSecondary),
                    Color.blue(colorScheme.onSecondary)
                )
                view.supportBackgroundTintList = colorScheme.onSecondaryList
                view.setTextColor(colorScheme.onPrimary)
            }
            Type.WHITE_SECONDARY -> {
                view.highlightColor = Color.argb(
                    127,
                    Color.red(colorScheme.onPrimary),
                    Color.green(colorScheme.onPrimary),
                    Color.blue(colorScheme.onPrimary)
                )
                view.supportBackgroundTintList = colorScheme.onPrimaryList
                view.setTextColor(colorScheme.onSecondary)
            }
        }
    }

    /**
     * Normal and selected dots get the same color in every branch, so color alone does not set the
     * current page apart.
     */
    fun apply(view: DotsIndicator?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.dotsColor = colorScheme.primary
                view.selectedDotColor = colorScheme.primary
            }
            Type.SECONDARY -> {
                view.dotsColor = colorScheme.secondary
                view.selectedDotColor = colorScheme.secondary
            }
            Type.WHITE_PRIMARY -> {
                view.dotsColor = colorScheme.onPrimary
                view.selectedDotColor = colorScheme.onPrimary
            }
            Type.WHITE_SECONDARY -> {
                view.dotsColor = colorScheme.onSecondary
                view.selectedDotColor = colorScheme.onSecondary
            }
        }
    }

    /**
     * progressTintList colors the filled stars, secondaryProgressTintList the secondary progress
     * layer, and progressBackgroundTintList the empty stars. The empty stars take defaultList in
     * every branch, so only the first two layers follow Type.
     */
    fun apply(view: RatingBar?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.progressTintList = colorScheme.primaryList
                view.secondaryProgressTintList = colorScheme.secondaryList
                view.progressBackgroundTintList = colorScheme.defaultList
            }
            Type.SECONDARY -> {
                view.progressTintList = colorScheme.secondaryList
                view.secondaryProgressTintList = colorScheme.primaryList
                view.progressBackgroundTintList = colorScheme.defaultList
            }
            // For the WHITE_ types the filled stars take the on-color list, and the secondary
            // layer takes the plain role list.
            Type.WHITE_PRIMARY -> {
                view.progressTintList = colorScheme.onPrimaryList
                view.secondaryProgressTintList = colorScheme.primaryList
                view.progressBackgroundTintList = colorScheme.defaultList
            }
            Type.WHITE_SECONDARY -> {
                view.progressTintList = colorScheme.onSecondaryList
                view.secondaryProgressTintList = colorScheme.secondaryList
                view.progressBackgroundTintList = colorScheme.defaultList
            }
        }
    }

    /**
     * Only the compound button tint list is set, through CompoundButtonCompat, to the role list or
     * its on-color list. No other tint property of the switch is touched here.
     */
    fun apply(view: SwitchMaterial?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                CompoundButtonCompat.setButtonTintList(view, colorScheme.primaryList)
            }
            Type.SECONDARY -> {
                CompoundButtonCompat.setButtonTintList(view, colorScheme.secondaryList)
            }
            Type.WHITE_PRIMARY -> {
                CompoundButtonCompat.setButtonTintList(view, colorScheme.onPrimaryList)
            }
            Type.WHITE_SECONDARY -> {
                CompoundButtonCompat.setButtonTintList(view, colorScheme.onSecondaryList)
            }
        }
    }

    /**
     * Sets the progress tint list from the chosen role. PRIMARY also tints the progress drawable
     * itself with the plain primary color through setTint.
     */
    fun apply(view: ProgressBar?, colorScheme: SectionScheme.ColorScheme, type: Type) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.progressTintList = colorScheme.primaryList
                view.progressDrawable.setTint(colorScheme.primary)
            }
            Type.SECONDARY -> {
                view.progressTintList = colorScheme.secondaryList
            }
            Type.WHITE_PRIMARY -> {
                view.progressTintList = colorScheme.onPrimaryList
            }
            Type.WHITE_SECONDARY -> {
                view.progressTintList = colorScheme.onSecondaryList
            }
        }
    }

    /**
     * Chooses first by box style and then by Type. Both styles set the focused hint color and the
     * counter text color from a state list. OUTLINED also sets the box stroke color, and for the
     * WHITE_ types the helper text color too.
     */
    fun apply(
        view: TextInputLayout?,
        textInputLayoutType: TextInputLayoutType,
        colorScheme: SectionScheme.ColorScheme,
        type: Type
    ) {
        if (view == null) return

        when (textInputLayoutType) {
            TextInputLayoutType.FILLED -> {
                when (type) {
                    Type.PRIMARY -> {
                        view.hintTextColor = colorScheme.primaryList
                        view.counterTextColor = colorScheme.primaryList
                    }
                    Type.SECONDARY -> {
                        view.hintTextColor = colorScheme.secondaryList
                        view.counterTextColor = colorScheme.secondaryList
                    }
                    Type.WHITE_PRIMARY -> {
                        view.hintTextColor = colorScheme.primaryList
                        view.counterTextColor = colorScheme.primaryList
                    }
                    Type.WHITE_SECONDARY -> {
                        view.hintTextColor = colorScheme.primaryList
                        view.counterTextColor = colorScheme.primaryList
                    }
                }
            }
            TextInputLayoutType.OUTLINED -> {
                when (type) {
                    Type.PRIMARY -> {
                        view.hintTextColor = colorScheme.primaryList
                        view.counterTextColor = colorScheme.primaryList
                        // setBoxStrokeColor takes a single int for the focused outline, while the
                        // hint and counter colors above take state lists.
                        view.setBoxStrokeColor(colorScheme.primary)
                    }
                    Type.SECONDARY -> {
                        view.hintTextColor = colorScheme.secondaryList
                        view.counterTextColor = colorScheme.secondaryList
                        view.setBoxStrokeColor(colorScheme.secondary)
                    }
                    Type.WHITE_PRIMARY -> {
                        view.hintTextColor = colorScheme.onPrimaryList
                        view.counterTextColor = colorScheme.onPrimaryList
                        view.setBoxStrokeColor(colorScheme.onPrimary)
                        view.hintTextColor = colorScheme.onPrimaryList
                        // Helper text is colored only in the two OUTLINED WHITE_ branches; every
                        // other combination keeps the layout's existing helper color.
                        view.setHelperTextColor(colorScheme.onPrimaryList)
                    }
                    Type.WHITE_SECONDARY -> {
                        view.hintTextColor = colorScheme.onSecondaryList
                        view.counterTextColor = colorScheme.onSecondaryList
                        view.setBoxStrokeColor(colorScheme.onSecondary)
                        view.hintTextColor = colorScheme.onSecondaryList
                        view.setHelperTextColor(colorScheme.onSecondaryList)
                    }
                }
            }
        }
    }

    /**
     * Chooses by button style, then by Type. In every branch the text color, icon tint and ripple
     * share one color. FILLED also puts the counterpart color on the background tint, OUTLINED
     * puts the content color on the stroke, and TEXT leaves background and stroke untouched.
     */
    fun apply(
        view: MaterialButton?,
        buttonType: MaterialButtonType,
        colorScheme: SectionScheme.ColorScheme,
        type: Type
    ) {
        if (view == null) return

        when (buttonType) {
            MaterialButtonType.FILLED -> {
                when (type) {
                    Type.PRIMARY -> {
                        view.backgroundTintList = colorScheme.primaryList
                        view.setTextColor(colorScheme.onPrimaryList)
                        view.iconTint = colorScheme.onPrimaryList
                        // rippleColor takes a ColorStateList, so the single color is wrapped with
                        // valueOf, which gives that color for every state.
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                    }
                    Type.SECONDARY -> {
                        view.backgroundTintList = colorScheme.secondaryList
                        view.setTextColor(colorScheme.onSecondaryList)
                        view.iconTint = colorScheme.onSecondaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onSecondary)
                    }
                    Type.WHITE_PRIMARY -> {
                        view.backgroundTintList = colorScheme.onPrimaryList
                        view.setTextColor(colorScheme.primaryList)
                        view.iconTint = colorScheme.primaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.primary)
                    }
                    Type.WHITE_SECONDARY -> {
                        view.backgroundTintList = colorScheme.onPrimaryList
                        view.setTextColor(colorScheme.secondaryList)
                        view.iconTint = colorScheme.secondaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.secondary)
                    }
                }
            }
            // Outlined buttons get no background tint; the stroke list matches the text color, so
            // outline, label and icon always agree.
            MaterialButtonType.OUTLINED -> {
                when (type) {
                    Type.PRIMARY -> {
                        view.setTextColor(colorScheme.primaryList)
                        view.iconTint = colorScheme.primaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.primary)
                        view.strokeColor = colorScheme.primaryList
                    }
                    Type.SECONDARY -> {
                        view.setTextColor(colorScheme.secondaryList)
                        view.iconTint = colorScheme.secondaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.secondary)
                        view.strokeColor = colorScheme.secondaryList
                    }
                    Type.WHITE_PRIMARY -> {
                        view.setTextColor(colorScheme.onPrimaryList)
                        view.iconTint = colorScheme.onPrimaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                        view.strokeColor = colorScheme.onPrimaryList
                    }
                    Type.WHITE_SECONDARY -> {
                        view.setTextColor(colorScheme.onPrimaryList)
                        view.iconTint = colorScheme.onPrimaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                        view.strokeColor = colorScheme.onPrimaryList
                    }
                }
            }
            // Text buttons change only label, icon and ripple, and keep whatever background the
            // button already has.
            MaterialButtonType.TEXT -> {
                when (type) {
                    Type.PRIMARY -> {
                        view.setTextColor(colorScheme.primaryList)
                        view.iconTint = colorScheme.primaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.primary)
                    }
                    Type.SECONDARY -> {
                        view.setTextColor(colorScheme.secondaryList)
                        view.iconTint = colorScheme.secondaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.secondary)
                    }
                    Type.WHITE_PRIMARY -> {
                        view.setTextColor(colorScheme.onPrimaryList)
                        view.iconTint = colorScheme.onPrimaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                    }
                    Type.WHITE_SECONDARY -> {
                        view.setTextColor(colorScheme.onPrimaryList)
                        view.iconTint = colorScheme.onPrimaryList
                        view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                    }
                }
            }
        }
    }

    /**
     * Fills the button with one color and tints the icon with its counterpart through the support
     * image tint property. The ripple uses the icon color: PRIMARY gives a primary fill with an
     * onPrimary icon and ripple.
     */
    fun apply(
        view: FloatingActionButton?,
        colorScheme: SectionScheme.ColorScheme,
        type: Type
    ) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.backgroundTintList = colorScheme.primaryList
                view.supportImageTintList = colorScheme.onPrimaryList
                view.setRippleColor(ColorStateList.valueOf(colorScheme.onPrimary))
            }
            Type.SECONDARY -> {
                view.backgroundTintList = colorScheme.secondaryList
                view.supportImageTintList = colorScheme.onSecondaryList
                view.setRippleColor(ColorStateList.valueOf(colorScheme.onSecondary))
            }
            Type.WHITE_PRIMARY -> {
                view.backgroundTintList = colorScheme.onPrimaryList
                view.supportImageTintList = colorScheme.primaryList
                view.setRippleColor(ColorStateList.valueOf(colorScheme.primary))
            }
            Type.WHITE_SECONDARY -> {
                view.backgroundTintList = colorScheme.onPrimaryList
                view.supportImageTintList = colorScheme.secondaryList
                view.setRippleColor(ColorStateList.valueOf(colorScheme.secondary))
            }
        }
    }

    /**
     * Uses the same pairing as the FloatingActionButton overload and adds the label text, which
     * always gets the same list as the icon.
     */
    fun apply(
        view: ExtendedFloatingActionButton?,
        colorScheme: SectionScheme.ColorScheme,
        type: Type
    ) {
        if (view == null) return

        when (type) {
            Type.PRIMARY -> {
                view.backgroundTintList = colorScheme.primaryList
                view.iconTint = colorScheme.onPrimaryList
                view.rippleColor = ColorStateList.valueOf(colorScheme.onPrimary)
                view.setTextColor(colorScheme.onPrimaryList)
            }
            Type.SECONDARY -> {
                view.backgroundTintList = colorScheme.secondaryList
                view.iconTint = colorScheme.onSecondaryList
                view.rippleColor = ColorStateList.valueOf(colorScheme.onSecondary)
                view.setTextColor(colorScheme.onSecondaryList)
            }
            Type.WHITE_PRIMARY -> {
                view.backgroundTintList = colorScheme.onPrimaryList
                view.iconTint = colorScheme.primaryList
                view.rippleColor = ColorStateList.valueOf(colorScheme.primary)
                view.setTextColor(colorScheme.primaryList)
            }
            Type.WHITE_SECONDARY -> {
                view.backgroundTintList = colorScheme.onPrimaryList
                view.iconTint = colorScheme.secondaryList
                view.rippleColor = ColorStateList.valueOf(colorScheme.secondary)
                view.setTextColor(colorScheme.secondaryList)
            }
        }
    }
}

/**
 * Extension pairs follow for each view kind. The form called on the view has a non-null receiver,
 * so the null check in ThemeUtils never returns early for it. The form called on the scheme
 * accepts a nullable view, and there a null view makes the call do nothing.
 */
fun SwipeRefreshLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

/**
 * Scheme-receiver form, for example scheme.apply(refreshLayout, Type.PRIMARY), which lets one
 * scheme style several views in turn.
 */
fun ColorScheme.apply(view: SwipeRefreshLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * These extensions share their name with the standard apply scope function; Kotlin tells them
 * apart by their argument lists, so a call with only a lambda still reaches the standard one.
 */
fun CollapsingToolbarLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: CollapsingToolbarLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * Expression body: the function returns whatever the forwarded ThemeUtils call returns, which is
 * Unit.
 */
fun Toolbar.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: Toolbar?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * Forwards to the overload that builds the checked, unchecked and disabled state lists for items.
 */
fun BottomNavigationView.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: BottomNavigationView?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun AppBarLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: AppBarLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * Forwards to the overload that colors the text, the highlight and the background tint together.
 */
fun TextInputEditText.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: TextInputEditText?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun DotsIndicator.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: DotsIndicator?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun RatingBar.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: RatingBar?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun SwitchMaterial.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: SwitchMaterial?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun ProgressBar.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: ProgressBar?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * In the view form the style enum comes before the scheme, matching the parameter order of
 * ThemeUtils.apply.
 */
fun TextInputLayout.apply(textInputLayoutType: TextInputLayoutType,
                          colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, textInputLayoutType, colorScheme, type)

/**
 * In the scheme form the style enum follows the view, since the scheme itself is the receiver.
 */
fun ColorScheme.apply(view: TextInputLayout?,
                      textInputLayoutType: TextInputLayoutType, type: Type) =
        ThemeUtils.apply(view, textInputLayoutType, this, type)


/**
 * The button style goes first, as in the object method, and it decides whether a background or
 * stroke color is written at all.
 */
fun MaterialButton.apply(buttonType: MaterialButtonType,
                         colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, buttonType, colorScheme, type)

/**
 * Scheme-receiver form; a null button leaves nothing changed.
 */
fun ColorScheme.apply(view: MaterialButton?,
                      buttonType: MaterialButtonType, type: Type) =
        ThemeUtils.apply(view, buttonType, this, type)


/**
 * Forwards to the overload that sets the background, icon and ripple colors of a floating action
 * button.
 */
fun FloatingActionButton.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: FloatingActionButton?, type: Type) =
        ThemeUtils.apply(view, this, type)


/**
 * Forwards to the extended button overload, which adds the label color to the floating action
 * button colors.
 */
fun ExtendedFloatingActionButton.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

/**
 * Scheme-receiver form for extended floating action buttons; as with every scheme form here, a
 * null view makes the call a no-op.
 */
fun ColorScheme.apply(view: ExtendedFloatingActionButton?, type: Type) =
        ThemeUtils.apply(view, this, type)
