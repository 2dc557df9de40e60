/*
 * Base activity that keeps G.currentActivity pointing at the activity instance most recently
 * constructed, created or resumed, so shared helpers can reach the screen in front.
 */
package com.selteno.pallet.Classes

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.selteno.pallet.G

open class AppActivity : AppCompatActivity() {

    init {
        G.currentActivity = this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing zero for both animations turns off the exit transition.
        G.currentActivity?.overridePendingTransition(0, 0)
    }

    override fun onResume() {
        G.currentActivity = this
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        G.currentActivity = this
        super.onCreate(savedInstanceState, persistentState)
    }

}
