/*
 * Extension that inflates a text-input layout into a Material alert dialog builder and hands its
 * two input views to the caller before the dialog is built.
 */
package com.beldavik.view.helper

import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R

inline fun MaterialAlertDialogBuilder.addEditText(onCreated:(TextInputLayout, TextInputEditText)->Unit): MaterialAlertDialogBuilder{
    val editLayout = LayoutInflater.from(context).inflate(R.layout.view_edittext, null)
    setView(editLayout)
    onCreated.invoke(editLayout.findViewById(R.id.textInputLayout), editLayout.findViewById(R.id.textInputEditText))
    // Returns the same builder so further builder calls can chain.
    return this
}
