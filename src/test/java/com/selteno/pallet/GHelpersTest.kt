/*
 * Unit tests for the helper functions on G: the preferences flag, time formatting, MD5, density
 * conversion, HTML parsing, toasts, debug logging and the app directory. Each test reads its
 * results straight from G or from Robolectric's shadows of the log, toasts and resources.
 */
package com.selteno.pallet

import android.graphics.Typeface
import android.text.style.StyleSpan
import com.selteno.pallet.Classes.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GHelpersTest {

    @Test
    fun dialogShownFlagIsKept() {
        // Each Robolectric test gets a fresh application, so the flag starts out false. A second
        // PreferencesManager on the same context must then read the saved value.
        assertFalse(G.preferencesManager.isDialogShown())
        G.preferencesManager.setIsDialogShown(true)
        assertTrue(PreferencesManager(G.context!!).isDialogShown())
    }

    @Test
    fun timeHelpers() {
        // The arguments are start hour, minute and second, then end hour, minute and second. An
        // end earlier than the start wraps past midnight, so 22:00:00 to 01:30:00 gives 03:30:00,
        // and equal times give a full 24:00:00.
        assertEquals("01:30:15", G.getTimeDifference(8, 0, 0, 9, 30, 15))
        assertEquals("00:10:00", G.getTimeDifference(8, 10, 0, 8, 20, 0))
        assertEquals("00:00:15", G.getTimeDifference(8, 10, 5, 8, 10, 20))
        assertEquals("03:30:00", G.getTimeDifference(22, 0, 0, 1, 30, 0))
        assertEquals("24:00:00", G.getTimeDifference(5, 6, 7, 5, 6, 7))

        // 3725 s is 1 h, 2 m and 5 s, with each part padded to two digits.
        assertEquals("01:02:05", G.getTimeStyleFromSec(3725))

        // Zero units are skipped and each kept unit ends with a space, so 0 s yields an empty
        // string.
        assertEquals("1 h 5 s ", G.getTimeString(3605))
        assertEquals("2 m ", G.getTimeString(120))
        assertEquals("", G.getTimeString(0))
    }

    @Test
    fun md5IsLowercasePaddedHexOfUtf8() {
        // The hash is of the UTF-8 bytes and comes out as 32 lowercase hex digits, so non-ASCII
        // input works too.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", G.md5("abc"))
        assertEquals("78903c575b0dda53c4a7644a2dd36d0e", G.md5("سلام"))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun screenAndMessageHelpers() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // xhdpi has density 2, so 10 dp becomes 20 px.
        assertEquals(20f, G.dpToPixels(10f), 0.001f)

        val html = G.getHtmlFromString("<b>Hi</b> there")
        assertEquals("Hi there", html.toString())
        // The bold tag becomes a single StyleSpan over characters 0 to 2, the word Hi.
        val bold = html.getSpans(0, html.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(0, html.getSpanStart(bold))
        assertEquals(2, html.getSpanEnd(bold))

        G.toast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun debugLogging() {
        // Everything is logged under tag PLPL. Arrays log one line per item as name index : value,
        // and a list of doubles logs on one line with trailing commas. Null or empty input logs
        // the name directly followed by is : null, and the default name is name.
        G.log("m")
        G.fetchArray(listOf(1.0, 2.5), "d")
        G.fetchArray(arrayOf("a", "b"), "s")
        G.fetchArray(arrayListOf<Any>(), "e")
        G.fetchArray(null, "n")
        G.fetchArray(arrayListOf<Any>(7), "l")
        G.fetchArray1(null, "x")
        G.fetchArray1(arrayOf("y"), "z")
        G.fetchArray(listOf("t"))
        assertEquals(
            listOf("m", "1.0,2.5,", "s 0 : a", "s 1 : b", "eis : null", "nis : null", "l 0 : 7",
                "xis : null", "z 0 : y", "name 0 : t"),
            ShadowLog.getLogsForTag("PLPL").map { it.msg })
    }

    @Test
    fun appDirIsTheCanonicalCacheFolder() {
        // The path must be the canonical form of the cache directory.
        assertEquals(RuntimeEnvironment.getApplication().cacheDir.canonicalPath, G.getAppDir())
    }
}
