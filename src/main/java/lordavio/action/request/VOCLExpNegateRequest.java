/*
 * A GEF request that carries just the type string given when it is created.
 */
package lordavio.action.request;

import org.eclipse.gef.Request;

public class VOCLExpNegateRequest extends Request {


	  public VOCLExpNegateRequest(String type) {
			setType(type);
		}

}
