package com.talravia.gameball.events

/**
 * A Gameball event the app reports: its event number and, for watching, the minutes watched.
 */
abstract class Event(val number: Int, val minutes: String? = null)
