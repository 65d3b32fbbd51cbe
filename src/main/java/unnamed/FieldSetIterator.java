/*
 * Walks a SortedEntryMap's entries in two phases. First come all entries of its map, through an
 * iterator created on first use; then come the entries of its list, from last to first, by
 * counting index down. hasNext and next share that index and the cached iterator. Removal is not
 * supported.
 */
package unnamed;

import java.util.Iterator;

public final class FieldSetIterator implements Iterator {

    // ----------------------------------------------------- Fields

    public int index;
    public Iterator entryIterator;
    public final SortedEntryMap owner;

    // ------------------------------------------------------------ Constructor

    public FieldSetIterator(SortedEntryMap owner) {
        this.owner = owner;
        // index starts at the list size and next decrements it before get, so a list of 3 is read
        // at positions 2, 1 and 0, and the list part ends when index reaches 0.
        this.index = SortedEntryMap.entryListOf(this.owner).size();
    }

    // ---------------------------------------------------------------- Methods

    public final Iterator getEntryIterator() {
        // Created once and reused, so the map phase is never restarted by later calls.
        if (this.entryIterator == null) {
            this.entryIterator = SortedEntryMap.entryMapOf(this.owner).entrySet().iterator();
        }

        return this.entryIterator;
    }

    // ----------------------------------------------------------- Methods from Iterator

    @Override
    public final boolean hasNext() {
        // If the list has shrunk below index, the list part reports nothing left and only the map
        // iterator counts.
        return (this.index > 0 && this.index <= SortedEntryMap.entryListOf(this.owner).size())
                || this.getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        // While the map iterator still has entries, index is left untouched, so the list is only
        // consumed after the map is exhausted.
        return this.getEntryIterator().hasNext()
                ? this.getEntryIterator().next()
                : SortedEntryMap.entryListOf(this.owner).get(--this.index);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

}
