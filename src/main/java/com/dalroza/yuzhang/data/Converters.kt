/*
 * Converts string lists, int lists and string-to-float maps to JSON text and back, sharing one
 * Gson instance.
 */
package com.dalroza.yuzhang.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    private val gson = Gson()

    fun fromStringList(value: List<String>): String = gson.toJson(value)

    /**
     * The anonymous TypeToken gives Gson the generic element type; a null parse result becomes an
     * empty list.
     */
    fun toStringList(value: String): List<String> =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type) ?: emptyList()

    fun fromIntList(value: List<Int>): String = gson.toJson(value)

    fun toIntList(value: String): List<Int> =
        gson.fromJson(value, object : TypeToken<List<Int>>() {}.type) ?: emptyList()

    fun fromMap(value: Map<String, Float>): String = gson.toJson(value)

    /**
     * As above, a null parse result becomes an empty map.
     */
    fun toMap(value: String): Map<String, Float> =
        gson.fromJson(value, object : TypeToken<Map<String, Float>>() {}.type) ?: emptyMap()
}
