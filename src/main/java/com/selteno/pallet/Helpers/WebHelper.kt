/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.selteno.pallet.Helpers

class WebHelper
