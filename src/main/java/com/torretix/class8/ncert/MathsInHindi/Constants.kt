/*
 * Codes for four ad networks, their default priority list, and default ad spacing counts.
 */
package com.torretix.class8.ncert.MathsInHindi

const val ORDER_ADMOB = 0
const val ORDER_UNITY = 1
const val ORDER_FACEBOOK = 2
const val ORDER_STARTAPP = 3
const val DEFAULT_PRIORITY = "0,1,2,3"

const val DEFAULT_INTERSTITIAL_INTERVAL = 2
const val DEFAULT_NATIVE_START = 2
const val DEFAULT_NATIVE_INTERVAL = 6
