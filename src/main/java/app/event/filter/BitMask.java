/*
 * Reports whether any bit of the mask is set, e.g. flags 0x12 with mask 0x10 gives true.
 */
package app.event.filter;

public class BitMask {
    public static boolean isSet(int flags, int mask) {
        return (flags & mask) != 0;
    }
}
