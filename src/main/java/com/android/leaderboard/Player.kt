/*
 * Holds one leaderboard entry; the defaults allow building it without arguments when reading from
 * Firestore.
 */
package com.android.leaderboard

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Player(
    val name: String? = "",
    val nationality: String? = "",
    val photo: String? = "",
    val score: Long = 0,
) {
    @ServerTimestamp
    var timestamp: Date? = null
}
