/*
 * An immutable span with start, end and kind; the constructor stores start and end unchecked,
 * without comparing them to each other or to any text.
 */
package unnamed;

/** A span over start..end of a text: verbatim speech or a language. */
public class TextAttribute {
    public enum Kind { VERBATIM, LANGUAGE }

    public final int start;
    public final int end;
    public final Kind kind;

    public TextAttribute(int start, int end, Kind kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }
}
