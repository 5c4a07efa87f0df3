/*
 * A Gson TypeToken capturing Map<String, String>, so the generic type survives erasure.
 */
package com.evvotia.cheftalk.adapter

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
