/*
 * Application class that fills a companion object with global state when the process starts: the
 * application context, system services, the preferences wrapper and the dialog and web helpers,
 * which other classes reach through G. AppActivity keeps currentActivity up to date. Several
 * helpers here dereference context or currentActivity with !!, so they need onCreate to have run,
 * and some also need an activity on screen. The other functions format times, hash strings to MD5
 * hex, convert dp to pixels and write toasts and error-level log lines.
 */
package com.selteno.pallet

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Toast
import com.selteno.pallet.Classes.AppActivity
import com.selteno.pallet.Classes.PreferencesManager
import com.selteno.pallet.Helpers.DialogHelper
import com.selteno.pallet.Helpers.WebHelper
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

class G : Application() {

    companion object {
        var context: Context? = null
        /**
         * Set by AppActivity and null until such an activity exists.
         */
        var currentActivity: AppActivity? = null
        lateinit var webHelper: WebHelper
        lateinit var dialogHelper: DialogHelper
        lateinit var alarmManager: AlarmManager
        lateinit var layoutInflater: LayoutInflater
        lateinit var preferencesManager: PreferencesManager

        // Useful For Calculate Diffrent Between Houres

        fun getTimeDifference(
            hour_start: Int,
            minute_start: Int,
            second_start: Int,
            hour_end: Int,
            minute_end: Int,
            second_end: Int
        ): String {
            val seconds_time_open = hour_start * 3600 + minute_start * 60 + second_start
            val seconds_time_close = hour_end * 3600 + minute_end * 60 + second_end
            // Compares hour, then minute, then second. An end strictly later than the start gives
            // a same-day difference, and any other end is taken to fall after midnight.
            return if (hour_start < hour_end || hour_start == hour_end && minute_start < minute_end || hour_start == hour_end && minute_start == minute_end && second_start < second_end) {
                getTimeStyleFromSec(seconds_time_close - seconds_time_open)
            } else {
                // Example: start 22:00:00 (79200 s) and end 01:30:00 (5400 s) give 86400 - 79200 +
                // 5400 = 12600, shown as 03:30:00. Equal times give 86400, shown as 24:00:00.
                getTimeStyleFromSec(86400 - seconds_time_open + seconds_time_close)
            }
        }

        /**
         * Splits seconds into zero-padded HH:MM:SS. For example, 3725 gives 01:02:05. Hours are
         * not limited to two digits.
         */
        fun getTimeStyleFromSec(time: Int): String {
            var result = ""
            val hour: Int = time / 3600
            val secondTemp: Int = time - hour * 3600
            val minutes: Int = secondTemp / 60
            val seconds: Int = secondTemp - minutes * 60
            result += if (hour < 10) "0$hour:" else "$hour:"
            result += if (minutes < 10) "0$minutes:" else "$minutes:"
            result += if (seconds < 10) "0$seconds" else "$seconds"
            return result
        }



        fun md5(text: String): String? {
            try {
                val digest: MessageDigest = MessageDigest
                    .getInstance("MD5")
                digest.update(text.toByteArray(charset("UTF-8")))
                val messageDigest: ByteArray = digest.digest()
                val hexString = StringBuffer()
                for (byte in messageDigest) {
                    // Masking with 0xFF maps signed bytes to 0-255, and the padding loop keeps
                    // each byte at two hex digits, so the result has 32 characters.
                    var h: String = Integer.toHexString(0xFF and byte.toInt())
                    while (h.length < 2) h = "0$h"
                    hexString.append(h)

                }

                return hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                // falls through to null
            } catch (e: UnsupportedEncodingException) {
                // falls through to null
            }
            // Reached only when MD5 or UTF-8 is unavailable.
            return null
        }

        fun getTextFontName(): String {
            return "en"
        }




        /**
         * Builds a short duration that leaves out zero parts. For example, 3605 gives "1 h 5 s "
         * with a trailing space, and 0 gives an empty string.
         */
        fun getTimeString(time: Int): String {
            var result = ""
            val hour: Int = time / 3600
            val secondTemp: Int = time - hour * 3600
            val minutes: Int = secondTemp / 60
            val seconds: Int = secondTemp - minutes * 60



            if (hour != 0) result += "$hour h "
            if (minutes != 0) result += "$minutes m "
            if (seconds != 0) result += "$seconds s "

            return result
        }


        /**
         * Uses the display density of the current activity, so it throws if no activity has been
         * registered.
         */
        fun dpToPixels(dp: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                currentActivity!!.resources.displayMetrics
            )
        }

        fun toast(msg: String?) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        fun log(msg: String?) {
            // Because of the non-null assertion, a null message throws instead of being logged.
            Log.e("PLPL", msg!!)
        }





        fun fetchArray(values: List<Double>, name: String) {
            var result = ""
            for (index in values.indices) {
                result += "${values[index]},"
            }
            log(result)
        }

        fun fetchArray(strings: Array<String>, name: String) {
            for (index in strings.indices) {
                log("$name $index : ${strings[index]}")
            }
        }

        fun fetchArray(strings: ArrayList<Any>?, name: String) {
            // A null or empty list logs one line instead of one line per element.
            if (strings == null || strings.size == 0)
                log("$name" + "is : null")
            else
                for (index in strings.indices) {
                    log("$name $index : ${strings[index]}")
                }
        }

        fun fetchArray1(strings: Array<String>?, name: String) {
            if (strings == null || strings.size == 0)
                log("$name" + "is : null")
            else
                for (index in strings.indices) {
                    log("$name $index : ${strings[index]}")
                }
        }

        fun getHtmlFromString(txt: String): Spanned {
            return Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT)
        }



         @Throws(IOException::class)
         fun getAppDir(): String {

             // Returns the canonical path of the app cache directory. Resolving it can throw the
             // IOException declared above.
             return context!!.cacheDir.canonicalPath
        }

        fun fetchArray(strings: List<String>) {
            for (index in strings.indices) {
                log("name $index : ${strings[index]}")
            }
        }


    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        layoutInflater =
            context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        preferencesManager = PreferencesManager(context!!)
        dialogHelper = DialogHelper()
        webHelper = WebHelper()

    }

}
