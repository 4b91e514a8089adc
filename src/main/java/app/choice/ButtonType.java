/*
 * Three constants: positive, neutral and negative button types.
 */
package app.choice;

public enum ButtonType {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
}
