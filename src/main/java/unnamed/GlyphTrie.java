/*
 * Indexes glyph entries by their code-point sequences, one trie level per code point.
 */
package unnamed;

import java.util.HashMap;

/** A trie of glyphs keyed by their code points. */
public final class GlyphTrie {
    public final HashMap<Integer, GlyphTrie> children;
    public GlyphEntry entry;

    public GlyphTrie(int capacity) {
        children = new HashMap<>(capacity);
    }

    /** Indexes entry under its code points start to end, end included. */
    public void insert(GlyphEntry entry, int start, int end) {
        // Code points that share a start share nodes; each new child is sized for one grandchild.
        GlyphTrie child = children.computeIfAbsent(entry.codePointAt(start), codePoint -> new GlyphTrie(1));
        // Example: code points [A, B] with insert(e, 0, 1) puts e at children[A].children[B];
        // inserting another entry with the same sequence replaces it.
        if (start < end) {
            child.insert(entry, start + 1, end);
        } else {
            child.entry = entry;
        }
    }

    /**
     * Follows one child per code point and returns null as soon as one is missing. Called with no
     * code points, it returns the root's entry.
     */
    public GlyphEntry find(int... codePoints) {
        GlyphTrie node = this;
        for (int codePoint : codePoints) {
            node = node.children.get(codePoint);
            if (node == null) {
                return null;
            }
        }
        return node.entry;
    }
}
