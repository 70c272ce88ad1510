package com.beldavik.util

import android.widget.ProgressBar
import android.widget.RatingBar

import androidx.appcompat.widget.Toolbar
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
import com.beldavik.util.ThemeUtils.MaterialButtonType
import com.beldavik.util.ThemeUtils.TextInputLayoutType
import com.beldavik.util.ThemeUtils.Type
import com.beldavik.view.helper.SectionScheme.ColorScheme

/**
 * Each widget gets two overloads, one on the view and one on the ColorScheme. Both forward to
 * ThemeUtils.apply, so styling changes belong there.
 */
fun SwipeRefreshLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

/**
 * The ColorScheme form takes a nullable view and passes it on unchanged. Callers can theme an
 * optional view without their own null check.
 */
fun ColorScheme.apply(view: SwipeRefreshLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun CollapsingToolbarLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: CollapsingToolbarLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun Toolbar.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: Toolbar?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun BottomNavigationView.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: BottomNavigationView?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun AppBarLayout.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: AppBarLayout?, type: Type) =
        ThemeUtils.apply(view, this, type)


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
 * TextInputLayout and MaterialButton take an extra variant argument before the scheme. Both forms
 * must keep the argument order ThemeUtils.apply expects.
 */
fun TextInputLayout.apply(textInputLayoutType: TextInputLayoutType,
                          colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, textInputLayoutType, colorScheme, type)

fun ColorScheme.apply(view: TextInputLayout?,
                      textInputLayoutType: TextInputLayoutType, type: Type) =
        ThemeUtils.apply(view, textInputLayoutType, this, type)


/**
 * The view form and the ColorScheme form return whatever ThemeUtils.apply returns, since both are
 * expression bodies.
 */
fun MaterialButton.apply(buttonType: MaterialButtonType,
                         colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, buttonType, colorScheme, type)

fun ColorScheme.apply(view: MaterialButton?,
                      buttonType: MaterialButtonType, type: Type) =
        ThemeUtils.apply(view, buttonType, this, type)


fun FloatingActionButton.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: FloatingActionButton?, type: Type) =
        ThemeUtils.apply(view, this, type)


fun ExtendedFloatingActionButton.apply(colorScheme: ColorScheme, type: Type) =
        ThemeUtils.apply(this, colorScheme, type)

fun ColorScheme.apply(view: ExtendedFloatingActionButton?, type: Type) =
        ThemeUtils.apply(view, this, type)
