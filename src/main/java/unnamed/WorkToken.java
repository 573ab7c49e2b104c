package unnamed;

/** Identifies one started run of a work. */
public final class WorkToken {
}
