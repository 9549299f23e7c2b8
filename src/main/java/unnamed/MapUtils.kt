/*
 * Recursively converts Kotlin maps, lists and arrays into org.json objects and arrays. Keys become
 * strings and null becomes JSONObject.NULL. Booleans, numbers and strings are stored as they are,
 * and any other value is stored as its toString text.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun mapToJsonObject(map: Map<*, *>): JSONObject {
    val json = JSONObject()
    for ((k, v) in map) {
        val key = k.toString()
        when (v) {
            null -> json.put(key, JSONObject.NULL)
            is Map<*, *> -> json.put(key, mapToJsonObject(v))
            is List<*> -> json.put(key, listToJsonArray(v))
            is Array<*> -> json.put(key, listToJsonArray(v.toList()))
            is Boolean, is Number, is String -> json.put(key, v)
            else -> json.put(key, v.toString())
        }
    }
    return json
}

fun listToJsonArray(list: List<*>): JSONArray {
    val arr = JSONArray()
    for (v in list) {
        when (v) {
            null -> arr.put(JSONObject.NULL)
            is Map<*, *> -> arr.put(mapToJsonObject(v))
            is List<*> -> arr.put(listToJsonArray(v))
            is Array<*> -> arr.put(listToJsonArray(v.toList()))
            is Boolean, is Number, is String -> arr.put(v)
            else -> arr.put(v.toString())
        }
    }
    return arr
}
