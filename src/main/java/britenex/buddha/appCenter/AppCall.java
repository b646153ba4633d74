/*
 * Plain field holder that Gson turns into and out of JSON, with the field names as written serving
 * as the wire keys. Params starts as an empty map, so the builders can add entries without a null
 * check.
 */
package britenex.buddha.appCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The call envelope posted to the server as JSON. The server answers in the same shape with
 * Error ("" when fine), Result, RowCount, UsePool and the data's ResponseSign filled in.
 */
public class AppCall {
    public String Method;
    public Map<String, Object> Params = new HashMap<>();
    public String Token;
    public String ResponseSign;
    public String Error;
    public Object Result;
    public int RowCount;
    public boolean UsePool;
}
