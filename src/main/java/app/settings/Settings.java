/*
 * Plain holder for a named item list; separator defaults to the NUL character and enabled to
 * false.
 */
package app.settings;

import java.util.List;

public class Settings {
    public String name;
    public char separator = 0x00;
    public List<String> items;
    public boolean enabled = false;
}
