/*
 * Checks that launching MainActivity sets up the G application object and that two back presses in
 * a row close the activity.
 */
package com.selteno.pallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsTheLauncherAndLeavesOnTheSecondBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The running application must be G, and G.context must point at that same instance.
        assertTrue(RuntimeEnvironment.getApplication() is G)
        assertSame(RuntimeEnvironment.getApplication(), G.context)
        listOf(G.alarmManager, G.layoutInflater, G.preferencesManager, G.dialogHelper, G.webHelper)
            .forEach { assertNotNull(it) }
        assertSame(activity, G.currentActivity)

        // The first press only shows the exit hint string and keeps the activity open.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.exitClickFa), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // The finish uses no enter transition, so the recorded animation resource id is 0.
        assertEquals(0, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
    }
}
