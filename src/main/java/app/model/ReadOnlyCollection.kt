/*
 * Wraps a set of NamedItem as a read-only Collection, passing size, lookup and iteration to that
 * set; equality and hash use only the set's contents, and toString joins the elements with "/".
 */
package app.model

/**
 * A read-only collection backed by a set of elements.
 */
open class ReadOnlyCollection(val elements: Set<NamedItem>) : Collection<NamedItem> {

    override val size: Int
        get()= elements.size

    override fun contains(element: NamedItem): Boolean = elements.contains(element)

    override fun containsAll(elements: Collection<NamedItem>): Boolean = this.elements.containsAll(elements)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain Set holding the same items is never equal to this.
        if (other !is ReadOnlyCollection) return false
        if (elements != other.elements) return false
        return true
    }

    override fun hashCode(): Int {
        return elements.hashCode()
    }

    override fun isEmpty(): Boolean = elements.isEmpty()

    override fun iterator(): Iterator<NamedItem> = elements.iterator()

    override fun toString(): String = joinSegments()
}
