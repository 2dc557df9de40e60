/*
 * Requests runtime permissions and sends the result to callbacks the caller supplies.
 * askPermissions runs onGranted at once if every permission is already held. Otherwise it appends
 * the permission set and both callbacks to parallel lists and uses the new list index as the
 * request code. onRequestPermissionsResult uses that code to find the callbacks again. On denial,
 * the text from onDenied appears in a dialog that opens the app's settings screen, and dismissing
 * that dialog finishes the activity.
 */
package com.selteno.pallet.Classes

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.selteno.pallet.G

open class PermissionActivity : AppActivity() {

    var dialogDeny: AlertDialog? = null


    /**
     * Starts at -1 so the first request code is 0, which matches the index of the first entries
     * added to the three lists.
     */
    var numberOfPermissions=-1
    var permissionSets=ArrayList<Array<String>>()
    var granteds=ArrayList<()->Unit>()
    var denieds=ArrayList<()->String>()

    fun askPermissions(permissions:Array<String>,onGranted: () -> Unit,onDenied: () -> String) {

        if (isPermissionsGranted(permissions)) {
            onGranted.invoke()
        } else {
            numberOfPermissions++
            permissionSets.add(permissions)
            granteds.add(onGranted)
            denieds.add(onDenied)
            ActivityCompat.requestPermissions(this, permissions, numberOfPermissions)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, counts as denied, and so does
        // any single entry that was not granted.
        var isAllowed = grantResults.isNotEmpty()
        for (i in grantResults.indices) {
            G.log("(${i}) -> ${grantResults[i]}")
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllowed = false
            }
        }
        if (isAllowed) {
            granteds[requestCode].invoke()
        } else {
            initializeDialog(denieds[requestCode].invoke())
            dialogDeny!!.show()
        }
    }

    private fun initializeDialog(msg: String) {
        dialogDeny = AlertDialog.Builder(G.currentActivity!!).setTitle("Permission")
            .setMessage(msg)
            .setPositiveButton("Access") { dialog, which ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:" + G.context!!.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                G.currentActivity!!.startActivity(intent)
            }.create()
        // Tapping Access also dismisses the dialog, so this activity finishes either way.
        dialogDeny!!.setOnDismissListener {
            finish()
        }
    }


    open fun isPermissionsGranted(permissions:Array<String>): Boolean {
        permissions.forEach {
            if (checkSelfPermission(it)==PackageManager.PERMISSION_DENIED)
                return false
        }
        return true
    }

}
