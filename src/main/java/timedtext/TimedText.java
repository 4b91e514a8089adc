/*
 * Pairs a text with a wall-clock timestamp in milliseconds, which create sets to the current time.
 */
package timedtext;

public class TimedText {
    public String text;

    public long timestamp;

    public static TimedText create(String text) {
        TimedText obj = new TimedText();
        obj.text = text;
        obj.timestamp = System.currentTimeMillis();
        return obj;
    }
}
