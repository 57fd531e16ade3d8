/*
 * Builds a new, empty VOCL model element on each request from the GEF editor. It looks up the VOCL
 * package in the global EMF package registry by its namespace URI and takes that package's
 * factory. It then picks the create method by comparing the stored target class against a fixed
 * chain of model classes. The same class is reported back as the object type, so one factory
 * instance always stands for one kind of element.
 */
package lordavio.model;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.Attribute;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLModel4Package;
import VOCLModel.VariableDeclaration;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage.Registry;
import org.eclipse.gef.requests.CreationFactory;

public class ModelCreationFactory implements CreationFactory {
	/**
	 * Set once by the constructor; it decides both which element getNewObject creates and what
	 * getObjectType reports.
	 */
	private Class targetClass;

	public ModelCreationFactory(Class targetClass) {
		this.targetClass = targetClass;
	}

	public Object getNewObject() {
		// Retreiving the Factory
		Map registry = Registry.INSTANCE;
		String navURI = "http://VOCLModel";
		// The cast needs the registry entry under this URI to be the VOCL package, so the package
		// must be registered before the first request (VOCLModelManager does this via
		// VOCLModel4PackageImpl.init).
		VOCLModel4Package navExpPackage = (VOCLModel4Package) registry.get(navURI);
		VOCLModel4Factory factory = navExpPackage.getVOCLModel4Factory();
		// Creating Instance  
		Object result = null;
		// Class.equals is an exact match, so a subclass or an interface not named in the chain
		// falls through every branch.
		if (targetClass.equals(VOCLDiagramm.class)) {
			result = factory.createVOCLDiagramm();
		} else if (targetClass.equals(Constraint.class)) {
			result = factory.createConstraint();
		} else if (targetClass.equals(NavExpContainer.class)) {
			result = factory.createNavExpContainer();
		} else if (targetClass.equals(BoolExp.class)) {
			result = factory.createBoolExp();
		} else if (targetClass.equals(LetExp.class)) {
			result = factory.createLetExp();
		} else if (targetClass.equals(IfExp.class)) {
			result = factory.createIfExp();
		} else if (targetClass.equals(AssociationEndRoleSource.class)) {
			result = factory.createAssociationEndRoleSource();
		} else if (targetClass.equals(AssociationEndRoleTarget.class)) {
			result = factory.createAssociationEndRoleTarget();
		}
		else if (targetClass.equals(AssociationEndRoleSource.class)) {
			result = factory.createAssociationEndRoleSource();
		} else if (targetClass.equals(AssociationEndRoleTarget.class)) {
			result = factory.createAssociationEndRoleTarget();
		} else if (targetClass.equals(AssociationNav.class)) {
			result = factory.createAssociationNav();
		} else if (targetClass.equals(AssociationIsIn.class)) {
			result = factory.createAssociationIsIn();
		} else if (targetClass.equals(Attribute.class)) {
			result = factory.createAttribute();
		} else if (targetClass.equals(ClassifierRole.class)) {
			result = factory.createClassifierRole();
		} else if (targetClass.equals(SetClassifierRole.class)) {
			result = factory.createSetClassifierRole();
		} else if (targetClass.equals(VariableDeclaration.class)) {
			result = factory.createVariableDeclaration();
		} else if (targetClass.equals(PredicateContainer.class)) {
			result = factory.createPredicateContainer() ;
		}
		
		
		// Stays null when no branch matched the target class.
		return result;
	}

	/**
	 * Returns the class given to the constructor, not the runtime class of the created object.
	 */
	public Object getObjectType() {
		return targetClass;
	}
}
