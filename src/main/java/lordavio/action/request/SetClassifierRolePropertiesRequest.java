/*
 * A GEF request whose only state is the type given to its constructor.
 */
package lordavio.action.request;

import org.eclipse.gef.Request;

public class SetClassifierRolePropertiesRequest  extends Request {


	  public SetClassifierRolePropertiesRequest(String type) {
			setType(type);
		}
}
