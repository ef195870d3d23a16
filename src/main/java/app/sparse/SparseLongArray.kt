package app.sparse

import android.os.Build
import android.util.SparseLongArray
import androidx.annotation.RequiresApi

/**
 * Returns the value mapped by [key] if it exists in the [SparseLongArray] or the result of the [defaultValue] function if not.
 *
 * @param key The key associated with the desired value.
 * @param defaultValue The function to call if [key] was not found in the collection.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public inline fun SparseLongArray.getOrElse(key: Int, defaultValue: () -> Long): Long {
  // indexOfKey returns a negative value when the key is absent, so defaultValue is invoked only on
  // a miss.
  val index = indexOfKey(key)
  return if (index >= 0) this.valueAt(index) else defaultValue()
}

/**
 * Returns the value mapped by [key] if it exists in the [SparseLongArray] or the [defaultValue] if not.
 *
 * @param key The key associated with the desired value.
 * @param defaultValue The default value if [key] was not found.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.getOrDefault(key: Int, defaultValue: Long): Long {
  // The platform two-argument get returns defaultValue when the key is absent.
  return get(key, defaultValue)
}

/**
 * The given [action] is called for each `Key/Value` pair.
 *
 * @param action The action to take.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.forEach(action: (key: Int, value: Long) -> Unit) {
  val size = size()
  // Empty arrays return at once; the loop below would also run zero times.
  if (size <= 0) return

  // Indices run in storage order, which for SparseLongArray is ascending key order.
  for (i in 0 until size) {
    val key = keyAt(i)
    action(key, valueAt(i))
  }
}

/**
 * Test whether the given [key] exists in the [SparseLongArray].
 *
 * @param key the key to be tested.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public operator fun SparseLongArray.contains(key: Int): Boolean {
  // Lets callers write `key in array`; same test as containsKey.
  return indexOfKey(key) >= 0
}

/**
 * Returns `true` if [value] is stored in the [SparseLongArray]; `false` otherwise.
 *
 * Note that this method loops over all stored values and, in contrast to [containsKey], has **linear complexity**.
 *
 * @param value the value to be checked for presence in the [SparseLongArray].
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.containsValue(value: Long): Boolean {
  // indexOfValue scans every slot and returns a negative value when no entry matches.
  return indexOfValue(value) >= 0
}

/**
 * Test whether the given [key] exists in the [SparseLongArray].
 *
 * @param key the key to be tested.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.containsKey(key: Int): Boolean {
  return indexOfKey(key) >= 0
}

/**
 * Returns the number of `Key/Value` pairs in the [SparseLongArray].
 */
@get:RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public val SparseLongArray.size: Int
  get() = size()

/**
 * Returns `true` if the [SparseLongArray] is empty (contains no elements), `false` otherwise.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.isEmpty(): Boolean {
  return size() == 0
}

/**
 * Returns `true` if the [SparseLongArray] is not empty (contains some elements), `false` otherwise.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.isNotEmpty(): Boolean {
  return size() != 0
}

/**
 * Returns an [IntIterator] over the keys in the [SparseLongArray].
 *
 * The keys are iterated in **ascending** order.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.keyIterator(): IntIterator {
  return object : IntIterator() {
    var index = 0

    override fun hasNext(): Boolean {
      // size() is read again on each call, not captured when the iterator is created.
      return index < size()
    }

    override fun nextInt(): Int {
      // Keys come out ascending because SparseLongArray keeps its keys sorted.
      return keyAt(index++)
    }
  }
}

/**
 * Returns a [LongIterator] over the values in the [SparseLongArray],
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.valueIterator(): LongIterator {
  return object : LongIterator() {
    var index = 0

    override fun hasNext(): Boolean {
      return index < size()
    }

    override fun nextLong(): Long {
      return valueAt(index++)
    }
  }
}

/**
 * Returns a new [SparseLongArray] with all key/value pairs from both collections.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public operator fun SparseLongArray.plus(other: SparseLongArray): SparseLongArray {
  // The capacity assumes no shared keys. For example, 3 and 4 entries with one key in common give
  // 6 entries.
  val result = SparseLongArray(size() + other.size())
  result.putAll(this)
  // Copied second so that for keys present in both, the value from other wins.
  result.putAll(other)
  return result
}

/**
 * Associates the specified [value] with the specified [key] in the [SparseLongArray].
 *
 * @param key the key to which the specified value is to be associated
 * @param value the value to be associated with the key
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public operator fun SparseLongArray.set(key: Int, value: Long) {
  put(key, value)
}

/**
 * Allows to remove entry with specified [key] and [value] from this read-write map.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.remove(key: Int, value: Long): Boolean {
  val index = indexOfKey(key)
  // Removes only when the key exists and its value matches. For example, with entry 5→10,
  // remove(5, 11) returns false and keeps the entry.
  if (index >= 0 && value == valueAt(index)) {
    removeAt(index)
    return true
  }
  return false
}

/**
 * Puts all the element of the specified [other] collection into this [SparseLongArray].
 *
 * If any of the keys of [other] is already present in a [SparseLongArray], that key is overwritten by the
 * value corresponding to the key in the [other] collection.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public fun SparseLongArray.putAll(other: SparseLongArray) {
  val size = other.size()
  if (size <= 0) return
  for (i in 0 until size) {
    // put overwrites existing keys, so values from other replace this array's values.
    put(other.keyAt(i), other.valueAt(i))
  }
}
