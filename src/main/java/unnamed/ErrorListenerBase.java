/*
 * Default Volley error handler: onErrorResponse passes the error to handleError, which shows its
 * message through AppContext, and subclasses override either step.
 */
package unnamed;

import com.lanrovan.lib.wacvolley.toolbox.WacError;
import com.lanrovan.lib.wacvolley.toolbox.WacErrorListener;

public class ErrorListenerBase extends WacErrorListener
{
    protected void handleError(WacError paramWacError)
    {
        AppContext.showMessage(paramWacError.getMessage());
    }

    public void onErrorResponse(WacError paramWacError)
    {
        handleError(paramWacError);
    }
}
