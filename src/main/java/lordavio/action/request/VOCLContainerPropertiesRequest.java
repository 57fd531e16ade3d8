/*
 * A GEF request that holds nothing beyond the type set at construction.
 */
package lordavio.action.request;

import org.eclipse.gef.Request;

public class VOCLContainerPropertiesRequest  extends Request {


	  public VOCLContainerPropertiesRequest(String type) {
			setType(type);
		}

}
