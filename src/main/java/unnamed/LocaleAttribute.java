/*
 * Marks the span from start to end as one language with the LANGUAGE kind.
 */
package unnamed;

/** A language span; languageTag is a BCP 47 tag. */
public final class LocaleAttribute extends TextAttribute {
    public final String languageTag;

    public LocaleAttribute(int start, int end, String languageTag) {
        super(start, end, Kind.LANGUAGE);
        this.languageTag = languageTag;
    }
}
