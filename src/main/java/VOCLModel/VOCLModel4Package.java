package VOCLModel;

import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the model VOCLModel, registered under the nsURI "http://VOCLModel". Its classes
 * and features are read from VOCLModel.ecore by VOCLModel.impl.VOCLModel4PackageImpl.init().
 */
public interface VOCLModel4Package extends EPackage {

	VOCLModel4Factory getVOCLModel4Factory();
}
