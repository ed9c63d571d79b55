// Stand-in for DSBridge's DWebView (not served): a WebView whose page calls methods of registered objects by "namespace.method".
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * The page reaches the registered objects through one JavaScript interface, {@code _dsbridge}:
 * {@code _dsbridge.call("ns.method", '{"data": arg}')} runs the object's {@link JavascriptInterface}
 * method {@code method(Object)} and answers {@code {"code":0,"data":result}}, or code -1 when no
 * such method is registered. A null namespace registers the object's methods without a prefix.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (javaScriptNamespaceInterfaces) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                ret.put("data", "");
                int dot = methodName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : methodName.substring(0, dot);
                String name = methodName.substring(dot + 1);
                Object target;
                synchronized (javaScriptNamespaceInterfaces) {
                    target = javaScriptNamespaceInterfaces.get(namespace);
                }
                if (target == null) {
                    return ret.toString();
                }
                Object arg = null;
                if (argStr != null && !argStr.isEmpty()) {
                    arg = new JSONObject(argStr).opt("data");
                }
                for (Method method : target.getClass().getMethods()) {
                    if (method.getName().equals(name)
                            && method.isAnnotationPresent(JavascriptInterface.class)
                            && method.getParameterTypes().length == 1) {
                        Object result = method.invoke(target, arg);
                        ret.put("code", 0);
                        ret.put("data", result == null ? JSONObject.NULL : result);
                        break;
                    }
                }
            } catch (Exception e) {
                android.util.Log.e("DWebView", "call " + methodName + " failed", e);
            }
            return ret.toString();
        }
    }
}
