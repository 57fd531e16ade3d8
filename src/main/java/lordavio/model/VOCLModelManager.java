/*
 * Manages one EMF resource holding a VOCL diagram, stored as XMI for files with the "ocl"
 * extension. The resource is created or loaded lazily by the first method that takes a path, then
 * cached; later calls reuse it whatever path they pass. The diagram itself is cached separately:
 * createVOCLDiagramm sets it, reload clears it, and getModel finds it in the resource contents
 * when it is unset. The path-free getResource throws until a path-taking call has run; getFactory
 * caches the package's factory statically for all instances.
 */
package lordavio.model;

import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLModel4Package;
import VOCLModel.impl.VOCLModel4PackageImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage.Registry;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class VOCLModelManager {

    /**
     * One resource per manager; once set, the path arguments of getResource, createResource, load
     * and save no longer change which resource is used.
     */
    private Resource resource = null;
    
    static private VOCLModel4Factory oclFactory = null;
    
    public Resource getResource(IPath path) {
        if (resource == null) {   		
            ResourceSet resSet = getResourceSet();
            // Passing true asks the resource set to load the file on demand, so this call already
            // reads an existing file.
            resource = resSet.getResource(
                    URI.createPlatformResourceURI(path.toString()), true);
        }
        return resource;        
    }
    
    public Resource getResource() {
        if (resource == null) {   		
        	throw new RuntimeException("Ressource supposed to be already created");
        }
        return resource;        
    }
    
    private Resource createResource(IPath path) {
        if (resource == null) {   		
            ResourceSet resSet = getResourceSet();
            resource = resSet.createResource(
                    URI.createPlatformResourceURI(path.toString()));
        }
        return resource;        
    }
    
    /**
     * Runs package initialization first so the VOCL package is registered before the URI lookups
     * elsewhere. It re-registers the XMI factory in the global registry and returns a fresh
     * ResourceSet on every call.
     */
    private ResourceSet getResourceSet() {
    	// Initialize the model
		VOCLModel4PackageImpl.init();
        // Register the XMI resource factory for the "ocl" file extension.
        Resource.Factory.Registry factoryRegistry = Resource.Factory.Registry
                .INSTANCE;
        Map extensionMap = factoryRegistry.getExtensionToFactoryMap();
        extensionMap.put("ocl",
                new XMIResourceFactoryImpl());
        return new ResourceSetImpl();
    }
    
    /**
     * Resolved once from the package registry and shared by every manager afterwards.
     */
    public static VOCLModel4Factory getFactory() {
        if (oclFactory == null) {
    		// Retreiving the Factory
    		Map registry = Registry.INSTANCE;
    		String navURI = "http://VOCLModel";
    		VOCLModel4Package navPackage = (VOCLModel4Package) registry.get(navURI);
    		oclFactory = navPackage.getVOCLModel4Factory();        		
        }
        return oclFactory;
    }
    
    /**
     * Creates the resource without loading any file, adds a new diagram as its root and caches it;
     * nothing reaches disk until save is called.
     */
    public VOCLDiagramm createVOCLDiagramm(IPath path) {
        createResource(path);
		// Retreiving the Factory
		Map registry = Registry.INSTANCE;
		String navURI = "http://VOCLModel";
		VOCLModel4Package navExpPackage = (VOCLModel4Package) registry.get(navURI);
		VOCLModel4Factory navExpFactory = navExpPackage.getVOCLModel4Factory();
		cont = navExpFactory.createVOCLDiagramm();
		resource.getContents().add(cont);
		return cont;
    }
    
    public void load(IPath path) throws IOException {
        getResource(path);
        Map options = new HashMap();
        options.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
        resource.load(options);
    }
    
    /**
     * Unloading first makes the following load read the file again rather than keep the loaded
     * contents; the cached diagram is dropped with them, so getModel finds the reloaded one.
     */
    public void reload(IPath path) throws IOException {
        getResource(path).unload();
        cont = null;
        load(path);
    }
    
    public void save(IPath path) throws IOException {
        getResource(path);
        Map options = new HashMap();
        options.put(XMIResource.OPTION_DECLARE_XML, Boolean.TRUE);
        resource.save(options);
    }

	/**
	 * Cached root diagram; null means getModel must search the resource contents again.
	 */
	private VOCLDiagramm cont = null;
	
    /**
     * Requires the resource to exist already. The scan keeps the last diagram found, e.g. contents
     * [diagram A, other, diagram B] yield B; with no diagram it returns null.
     */
    public VOCLDiagramm getModel() {
    	if(cont==null){
    		EList contents = resource.getContents();
    		// Parcourir le fichier XMI à la recherche de VOCLDiagramm
    		for (Iterator iter = contents.iterator(); iter.hasNext();) {
    			Object element = iter.next();
    			if (element instanceof VOCLDiagramm) {
    				cont = (VOCLDiagramm)element;
    			}
    			
    		}
    		
    	}
        return cont;
    }
}
