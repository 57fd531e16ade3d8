/*
 * Lists every attribute of a model object's class, inherited ones too, in the Properties view as
 * text fields. The EAttribute itself is the property id, so reading, setting and resetting cast it
 * back and use EMF's reflective eGet, eSet and eUnset, with EcoreUtil converting values to and
 * from the attribute's data type.
 */
package lordavio.model;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Shows the attributes of a model object in the Properties view, each as text.
 */
public class EObjectPropertySource implements IPropertySource {

	private EObject object;

	public EObjectPropertySource(EObject object) {
		this.object = object;
	}

	public Object getEditableValue() {
		return object;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		List attributes = object.eClass().getEAllAttributes();
		// Only attributes are listed; references are not.
		IPropertyDescriptor[] descriptors = new IPropertyDescriptor[attributes.size()];
		for (int i = 0; i < descriptors.length; i++) {
			EAttribute attribute = (EAttribute) attributes.get(i);
			descriptors[i] = new TextPropertyDescriptor(attribute, attribute.getName());
		}
		return descriptors;
	}

	public Object getPropertyValue(Object id) {
		EAttribute attribute = (EAttribute) id;
		String value = EcoreUtil.convertToString(attribute.getEAttributeType(), object.eGet(attribute));
		// A null value shows as an empty string; an int attribute holding 5 shows as "5".
		return value == null ? "" : value;
	}

	public boolean isPropertySet(Object id) {
		return object.eIsSet((EAttribute) id);
	}

	public void resetPropertyValue(Object id) {
		object.eUnset((EAttribute) id);
	}

	public void setPropertyValue(Object id, Object value) {
		EAttribute attribute = (EAttribute) id;
		object.eSet(attribute, EcoreUtil.createFromString(attribute.getEAttributeType(), (String) value));
	}
}
