/*
 * Wraps a private preferences file named "Wb" that stores one boolean flag, isDialogShown, which
 * reads false until it is set.
 */
package com.selteno.pallet.Classes

import android.content.Context
import android.content.SharedPreferences

class PreferencesManager(context: Context) {
    var sharedPreferences: SharedPreferences
    var editor: SharedPreferences.Editor

    init {
        sharedPreferences = context.getSharedPreferences("Wb", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
    }
    fun setIsDialogShown(b: Boolean) {
        editor.putBoolean("isDialogShown", b)
        // A single editor created in init is reused, and apply writes asynchronously.
        editor.apply()
    }

    fun isDialogShown(): Boolean {
        return sharedPreferences.getBoolean("isDialogShown", false)
    }
}
