/*
 * Looks up a class and a method on it that takes one Context argument, by reflection and only
 * once, in the constructor. Each queryId call then runs that method on the instance created there.
 * If any lookup fails, the fields stay null and queryId returns null.
 */
package device.ids.Pgl;

import android.content.Context;

import java.lang.reflect.Method;

public final class ReflectiveIdReader {
    private final Context context;
    private Class reader = null;
    private Method readMethod = null;
    private Object target = null;

    public ReflectiveIdReader(Context context) {
        this.context = context;
        // resolve the reader class and its Context-taking method by reflection
        try {
            this.reader = Class.forName((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}));
            this.target = this.reader.newInstance();
        } catch (Exception unused) {
        }
        try {
            // If the class lookup failed, reader is null and this call throws; the catch absorbs
            // it and readMethod stays null.
            this.readMethod = this.reader.getMethod((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{}), Context.class);
        } catch (Exception unused2) {
        }
    }

    public final String queryId() {
        Context context = this.context;
        Method method = this.readMethod;
        Object obj = this.target;
        if (obj == null || method == null) {
            return null;
        }
        try {
            // An invocation error, or a result that is not a String, also gives null.
            return (String) method.invoke(obj, context);
        } catch (Exception unused) {
            return null;
        }
    }
}
