/*
 * BaseResult that also carries a plain string payload.
 */
package app.result;

public class TextResult extends BaseResult {
    public String text;
}
