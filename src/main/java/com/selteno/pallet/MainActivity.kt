/*
 * Main screen that lets a back press through only when delayedExit.click() returns true.
 */
package com.selteno.pallet

import com.selteno.pallet.Classes.DelayedExit
import com.selteno.pallet.Classes.PermissionActivity

class MainActivity : PermissionActivity() {
    val delayedExit = DelayedExit()

    override fun onBackPressed() {
        if (delayedExit.click()) super.onBackPressed()
    }
}
