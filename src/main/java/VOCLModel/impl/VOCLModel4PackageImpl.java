/*
 * Builds the VOCL EPackage at run time from the VOCLModel.ecore resource on the classpath. init()
 * loads the schema and copies it into a new package bound to VOCLModel4FactoryImpl. It then points
 * each classifier at its VOCLModel interface, freezes the package and registers it under its
 * namespace URI. Later calls just read the registry.
 */
package VOCLModel.impl;

import java.io.IOException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLModel4Package;

/**
 * The package VOCLModel, loaded from the schema VOCLModel.ecore beside this class's package.
 * Each EClass gets the interface VOCLModel.&lt;name&gt; as its instance class.
 */
public class VOCLModel4PackageImpl extends EPackageImpl implements VOCLModel4Package {

	private static final String eNS_URI = "http://VOCLModel";

	private static boolean isInited = false;

	private VOCLModel4PackageImpl() {
		super(eNS_URI, new VOCLModel4FactoryImpl());
	}

	/**
	 * Loads and registers the package on the first call; later calls return the registered one.
	 */
	public static VOCLModel4Package init() {
		if (isInited) {
			return (VOCLModel4Package) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		isInited = true;
		VOCLModel4PackageImpl thePackage = new VOCLModel4PackageImpl();
		// This URI only names the resource; the content comes from the classpath stream below.
		Resource resource = new EcoreResourceFactoryImpl().createResource(URI.createURI("VOCLModel.ecore"));
		try {
			resource.load(VOCLModel4PackageImpl.class.getResourceAsStream("/VOCLModel/VOCLModel.ecore"), null);
		} catch (IOException exception) {
			throw new WrappedException(exception);
		}
		// The first root of the loaded resource must be the EPackage, and its contents initialize
		// this instance.
		thePackage.initializeFromLoadedEPackage(thePackage, (EPackage) resource.getContents().get(0));
		thePackage.createResource(eNS_URI);
		// The instance classes are set here through fixInstanceClass, which has to happen before
		// freeze() makes the package read-only.
		thePackage.fixEClassifiers();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	protected void fixInstanceClass(EClassifier eClassifier) {
		// For EClass "Constraint" the instance class becomes the interface VOCLModel.Constraint,
		// while the factory instantiates VOCLModel.impl.ConstraintImpl.
		eClassifier.setInstanceClassName("VOCLModel." + eClassifier.getName());
	}

	public VOCLModel4Factory getVOCLModel4Factory() {
		return (VOCLModel4Factory) getEFactoryInstance();
	}
}
