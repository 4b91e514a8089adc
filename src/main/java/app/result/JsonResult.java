/*
 * BaseResult that also carries a parsed JSON object as its payload.
 */
package app.result;

import org.json.JSONObject;

public class JsonResult extends BaseResult {
    public JSONObject json;
}
