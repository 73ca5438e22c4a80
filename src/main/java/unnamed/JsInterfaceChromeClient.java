/*
 * Injects a generated script that gives the page a window object. Its functions serialize their
 * name and arguments to JSON and pass that through prompt(). onJsPrompt catches those prompts,
 * finds a static Java method by name and argument count with reflection, and returns the method's
 * result to the script as the prompt's value. Any prompt that is not in this format goes to the
 * default dialog handling.
 */
package unnamed;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A JS-to-Java bridge without addJavascriptInterface: each page gets window.<name>, whose functions
 * send {"method", "args"} through prompt(); the public static methods of the given class whose first
 * parameter is the WebView and whose others are strings or ints are called with them.
 */
public class JsInterfaceChromeClient extends WebChromeClient {

    /**
     * An optional tag before the JSON. An untagged message must begin with {"method" exactly.
     */
    private static final String PREFIX = "jsbridge:";

    private final String jsName;
    private final Class<?> api;
    private final String script;

    public JsInterfaceChromeClient(String jsName, Class<?> api) {
        this.jsName = jsName;
        this.api = api;
        // The script returns at once when the object already exists, so injecting it again does
        // not replace the object.
        StringBuilder js = new StringBuilder("javascript:(function(){if(window.").append(jsName).append(")return;var b={};");
        // Only static methods whose first parameter is WebView get a JS function. Their other
        // parameter types are not checked here.
        for (Method m : api.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length > 0
                    && m.getParameterTypes()[0] == WebView.class) {
                // plain JSON with "method", the form DialogWebChromeClient hands on to this bridge
                js.append("b.").append(m.getName()).append("=function(){return prompt(")
                        .append("JSON.stringify({method:'").append(m.getName())
                        .append("',args:Array.prototype.slice.call(arguments)}));};");
            }
        }
        script = js.append("window.").append(jsName).append("=b;})()").toString();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The script is injected on every progress step above 25, not only once. Its guard makes
        // the repeats do nothing.
        if (newProgress > 25) {
            view.loadUrl(script);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        boolean tagged = message != null && message.startsWith(PREFIX);
        // Other prompts go to the default handling, so the page's ordinary prompt() calls still
        // work.
        if (message == null || !tagged && !message.startsWith("{\"method\"")) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        try {
            JSONObject call = new JSONObject(tagged ? message.substring(PREFIX.length()) : message);
            // The Java return value becomes a string through String.valueOf. A method returning 3
            // gives "3", and a void method or a null result gives "null".
            result.confirm(String.valueOf(invoke(view, call.getString("method"), call.optJSONArray("args"))));
        } catch (Exception e) {
            Logger.e(jsName, "js call failed: " + message, e);
            // Any failure, such as a missing method or a bad argument, cancels the prompt, so the
            // page gets null.
            result.cancel();
        }
        return true;
    }

    /** Calls the static method of that name whose parameter count fits the arguments. */
    Object invoke(WebView view, String name, JSONArray args) throws Exception {
        // A missing args array counts as zero arguments.
        int n = args == null ? 0 : args.length();
        for (Method m : api.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            // The first match wins. Overloads with the same count but different parameter types
            // are not told apart.
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && types.length == n + 1
                    && types[0] == WebView.class) {
                Object[] values = new Object[n + 1];
                values[0] = view;
                for (int i = 0; i < n; i++) {
                    // int parameters are read with getInt, which also accepts numeric strings.
                    // Every other parameter gets a string or null, so a method with another
                    // parameter type fails when invoked.
                    values[i + 1] = types[i + 1] == int.class ? args.getInt(i) : (args.isNull(i) ? null : args.getString(i));
                }
                return m.invoke(null, values);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
