/*
 * Reports whether flags and mask share a set bit, e.g. flags 0x30 with mask 0x10 gives true.
 */
package app.event.filter;

public class FlagMask {
    public static boolean isSet(int flags, int mask) {
        return (flags & mask) != 0;
    }
}
