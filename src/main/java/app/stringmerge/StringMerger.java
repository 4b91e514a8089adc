package app.stringmerge;

public final class StringMerger {

    /**
     * Joins the two parts, left first.
     */
    public String merge(String left, String right) {
        return left + right;
    }
}
