package unnamed;

/**
 * a dummy class mark the generated constructor of <code>BrowserWebViewClient</code>
 */
public class DummyTag {
}
