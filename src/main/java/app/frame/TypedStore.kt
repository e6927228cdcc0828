/*
 * Keeps named string values in a concurrent map, notifies registered observers of each put and
 * removal, and renders the map as JSON; a null put acts as a removal.
 */
package app.frame

import com.cisco.android.common.utils.TypedMap
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class TypedStore(val keepTombstones: Boolean) {
    val entries: ConcurrentHashMap<String, TypedMap.Entry> = ConcurrentHashMap()
    val observers: MutableList<TypedMap.Observer> = Collections.synchronizedList(mutableListOf<TypedMap.Observer>())

    fun put(name: String, value: String?) {
        if (value == null) {
            remove(name)
        } else {
            val entry = DefaultValueEntry(value)
            entries[name] = entry
            // Observers are copied under the list lock, so callbacks run without holding it.
            synchronized(observers) { observers.toList() }.forEach { it.onPut(name, entry) }
        }
    }

    fun remove(name: String) {
        val entry = entries[name]
        if (!entries.containsKey(name) || entry == null) return
        entries.remove(name)
        synchronized(observers) { observers.toList() }.forEach { it.onRemove(name, entry) }
        // Leave a placeholder so the removal still shows up as null in the JSON output
        if (keepTombstones) {
            // Removing a name that already holds this placeholder notifies observers again and
            // puts the placeholder back.
            entries[name] = DefaultEmptyEntry
        }
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        // Entries of any other type are left out of the JSON.
        entries.forEach { (key, entry) ->
            when (entry) {
                is DefaultEmptyEntry -> json.put(key, JSONObject.NULL)
                is DefaultValueEntry -> json.put(key, entry.value)
            }
        }
        return json
    }
}
