/*
 * Implements a press-again-to-exit rule: click returns true once it has been called number times
 * within about seconds seconds, and otherwise shows a toast and returns false.
 */
package com.selteno.pallet.Classes

import com.selteno.pallet.G
import com.selteno.pallet.R

class DelayedExit {
    val number = 2
    val seconds = 2

    var isClicked = false
    var clickedNum = 0
    fun click(): Boolean {
        startCountdown()
        clickedNum++
        if (clickedNum>=number){
            return true
        }else{
            G.toast(G.currentActivity!!.getString(R.string.exitClickFa))
            return false
        }
    }

    fun startCountdown() {
        if (!isClicked && seconds!=0) {

            Thread {
                isClicked = true
                repeat(seconds) {
                    Thread.sleep(1000)
                }
                isClicked = false
                clickedNum = 0
            }.start()
        }
    }
}
