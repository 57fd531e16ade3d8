/*
 * A GEF request that carries only the type string passed to its constructor.
 */
package lordavio.action.request;

import org.eclipse.gef.Request;

public class ClassifierRolePropertiesRequest  extends Request {


	  public ClassifierRolePropertiesRequest(String type) {
			setType(type);
		}

}
