/*
 * Robolectric tests for MainActivity's lifecycle tracking, its back-press exit counter and the
 * permission flow it gets from PermissionActivity. Each test drives activities to the resumed
 * state through start(), then checks G.currentActivity, toasts, requested permissions or the
 * dialog returned by latestDialog(). The permission tests expect askPermissions to hand out
 * request codes 0, 1, and so on in call order, and onRequestPermissionsResult to route each result
 * only to the callbacks stored under that code. A denial shows the lambda's text, and either the
 * positive button or a dismissal finishes the activity.
 */
package com.selteno.pallet

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityJobsTest {

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * Fails the test unless the newest dialog is still showing and titled Permission, so callers
     * only need to check its message.
     */
    private fun latestDialog(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Permission", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        return dialog
    }

    private fun message(dialog: AlertDialog) =
        dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun newAndResumedActivitiesBecomeCurrent() {
        val first = start()
        // The first activity is stopped, so the second becomes current when it resumes; resuming
        // the first again must take that role back.
        first.pause().stop()
        val second = start()
        assertSame(second.get(), G.currentActivity)

        second.pause()
        first.restart().start().resume()
        assertSame(first.get(), G.currentActivity)
    }

    @Test
    fun backCountResetsAfterAboutTwoSeconds() {
        val activity = start().get()
        activity.onBackPressed()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds for the counter to reset by itself instead of assuming an
        // exact delay.
        while (activity.delayedExit.clickedNum != 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)

        activity.onBackPressed()
        // Two toasts and no finish show that the second press counted as a first press again.
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun heldPermissionRunsOnGrantedWithoutARequest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        val activity = start().get()
        var granted = false
        activity.askPermissions(arrayOf(CAMERA), { granted = true }, { "no" })
        assertTrue(granted)
        // No request reached the system, so the granted callback ran straight from the held
        // permission.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun eachResultReachesItsOwnSetAndDenialOpensSettings() {
        val activity = start().get()
        val ran = mutableListOf<String>()
        activity.askPermissions(arrayOf(CAMERA), { ran += "camera" }, { "camera needed" })
        assertEquals(0, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.askPermissions(arrayOf(RECORD_AUDIO), { ran += "audio" }, { "audio needed" })
        assertEquals(1, shadowOf(activity).lastRequestedPermission.requestCode)

        activity.onRequestPermissionsResult(1, arrayOf(RECORD_AUDIO), intArrayOf(PERMISSION_GRANTED))
        assertEquals(listOf("audio"), ran)

        // The camera denial must not rerun the audio callback, and it runs no granted callback of
        // its own.
        activity.onRequestPermissionsResult(0, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        val dialog = latestDialog()
        assertEquals("camera needed", message(dialog))
        assertEquals(listOf("audio"), ran)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets work posted by the click run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.selteno.pallet", intent.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyResultCountsAsDeniedAndDismissalFinishes() {
        val activity = start().get()
        activity.askPermissions(arrayOf(CAMERA), {}, { "camera needed" })
        // Empty result arrays must be handled as a denial.
        activity.onRequestPermissionsResult(0, arrayOf(), intArrayOf())
        val dialog = latestDialog()
        assertEquals("camera needed", message(dialog))
        assertFalse(activity.isFinishing)

        // Dismissing without pressing a button still finishes the activity, but only after the
        // main looper runs the queued work.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
