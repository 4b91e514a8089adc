package spanmatch;

/**
 * One occurrence of the target text: where it starts and ends.
 */
public final class SpanTarget {
    public final int start;
    public final int end;

    public SpanTarget(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
