/*
 * Checks that ReadOnlyCollection's toString joins items with slashes, putting each source text in
 * parentheses and leaving them out when that text is empty.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ReadOnlyCollectionTest {
    private class Item(name: String, text: String) : NamedItem(name, Named { text })

    @Test
    fun itemsShowTheirNameWithTheirSourcesTextJoinedBySlashes() {
        val items = ReadOnlyCollection(linkedSetOf(Item("a", "b"), Item("c", "")))
        assertEquals("a (b)/c", items.toString())
    }
}
