/*
 * Builds VOCL model objects by reflection. The EClass name is turned into the class
 * VOCLModel.impl.<name>Impl, which is instantiated through its no-argument constructor and stamped
 * with the EClass, so that its accessors can resolve features by name. The typed createX methods
 * only look their EClass up by name in the owning package and cast the result. They therefore
 * depend on VOCLModel4PackageImpl having passed this factory to its package constructor. Parsing a
 * string for an enumeration type is adjusted so that the result is the Java enum instance.
 */
package VOCLModel.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.Attribute;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierRole;
import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.Context;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLSash;
import VOCLModel.VariableDeclaration;

/**
 * Creates each model object as the class VOCLModel.impl.&lt;EClass name&gt;Impl.
 */
public class VOCLModel4FactoryImpl extends EFactoryImpl implements VOCLModel4Factory {

	public EObject create(EClass eClass) {
		try {
			// The naming convention decides the class: for EClass "Constraint" this loads
			// VOCLModel.impl.ConstraintImpl. That class must exist, be concrete, have an
			// accessible no-argument constructor and extend VOCLObjectImpl; a failed cast is not
			// caught here.
			VOCLObjectImpl object = (VOCLObjectImpl) Class.forName(
					"VOCLModel.impl." + eClass.getName() + "Impl").getDeclaredConstructor().newInstance();
			// The get and set helpers look features up on eClass(), so the EClass must be stamped
			// here before the object is handed out.
			object.eSetClass(eClass);
			return object;
		} catch (ReflectiveOperationException e) {
			// Every reflective failure becomes this exception: a missing class, an abstract class,
			// an inaccessible constructor or a constructor that throws. The original exception is
			// not attached as the cause.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * An enumeration attribute holds the Java literal (Kind, BoolType, ...), not the EEnumLiteral.
	 */
	public Object createFromString(EDataType eDataType, String value) {
		if (eDataType instanceof EEnum) {
			// EFactoryImpl's parse yields an EEnumLiteral for an EEnum; getInstance() unwraps it,
			// so that accessor casts such as (OpKind) succeed on the stored value.
			return ((EEnumLiteral) super.createFromString(eDataType, value)).getInstance();
		}
		return super.createFromString(eDataType, value);
	}

	private EObject create(String name) {
		// Every name passed here must match an EClass in VOCLModel.ecore. A name with no match
		// yields null, and create then fails on eClass.getName().
		return create((EClass) getEPackage().getEClassifier(name));
	}

	/**
	 * Each typed creator passes its interface's simple name, so VOCLModel.impl.<name>Impl must
	 * implement that interface for the cast to hold.
	 */
	public VOCLDiagramm createVOCLDiagramm() {
		return (VOCLDiagramm) create("VOCLDiagramm");
	}

	public Constraint createConstraint() {
		return (Constraint) create("Constraint");
	}

	public Context createContext() {
		return (Context) create("Context");
	}

	public VariableDeclaration createVariableDeclaration() {
		return (VariableDeclaration) create("VariableDeclaration");
	}

	public NavExpContainer createNavExpContainer() {
		return (NavExpContainer) create("NavExpContainer");
	}

	public BoolExp createBoolExp() {
		return (BoolExp) create("BoolExp");
	}

	public LetExp createLetExp() {
		return (LetExp) create("LetExp");
	}

	public IfExp createIfExp() {
		return (IfExp) create("IfExp");
	}

	public PredicateContainer createPredicateContainer() {
		return (PredicateContainer) create("PredicateContainer");
	}

	public VOCLSash createVOCLSash() {
		return (VOCLSash) create("VOCLSash");
	}

	public ClassifierRole createClassifierRole() {
		return (ClassifierRole) create("ClassifierRole");
	}

	public SetClassifierRole createSetClassifierRole() {
		return (SetClassifierRole) create("SetClassifierRole");
	}

	public Attribute createAttribute() {
		return (Attribute) create("Attribute");
	}

	public Method createMethod() {
		return (Method) create("Method");
	}

	public Condition createCondition() {
		return (Condition) create("Condition");
	}

	public AssociationNav createAssociationNav() {
		return (AssociationNav) create("AssociationNav");
	}

	public AssociationIsIn createAssociationIsIn() {
		return (AssociationIsIn) create("AssociationIsIn");
	}

	public AssociationEndRoleSource createAssociationEndRoleSource() {
		return (AssociationEndRoleSource) create("AssociationEndRoleSource");
	}

	public AssociationEndRoleTarget createAssociationEndRoleTarget() {
		return (AssociationEndRoleTarget) create("AssociationEndRoleTarget");
	}
}
