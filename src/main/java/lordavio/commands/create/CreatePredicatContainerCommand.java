package lordavio.commands.create;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationIsIn;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.ExpressionType;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.PredikatType;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import java.util.Hashtable;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

import lordavio.model.VOCLModelManager;

/**
 * Erzeugt einen Predikatcontainer und fügt diesen Container in einen 
 * übergebenen NavExpContainer hinzu. Außerdem wird in den Wurzelcontainer eine Variable
 * vom Typ der Liste, die mit den Predikat angegeben wird, eingefügt.
 * @see PredicateContainer
 * @see NavExpContainer
 * @see VOCLDiagramm 
 */
public class CreatePredicatContainerCommand extends Command {    

	private final static String CreateCommand_Label = "CreateCSelectionContainerCommand";
    
    private NavExpContainer navcontainer;
    private NavExpContainer navexp;
    
    private Constraint constraint;
    
    // Koordinaten
    private  Rectangle loc;
    
   
    // Dimension
    private Dimension dim;
    
    // Predicatecontainer
    private PredicateContainer selcontainer;
    
    // SetClassifierRole
    private SetClassifierRole prericatClassifier;
    
    // VariableDeclaration für das Predicat
    private VariableDeclaration predVar;
    
    // ClassifierRole für das Iterator
    private ClassifierRole itClassifier;
    
    // VariableDeclaration für das Iteratoren
    private  VariableDeclaration iterVar;
    
    // einfügen eines isIn ((Iterator IS IN Predikat))
    private AssociationIsIn isInassociation;
    
    /**
     * Entry keys read by execute(): "PREDICAT_TYPE" holds an Integer, "PREDICAT_SET_NAME",
     * "PReDICAT_SET_TYPE" and "PREDICAT_ITERATORS" hold Strings. The keys must be spelled exactly
     * as in initValues, including the lowercase 'e'.
     */
    private Hashtable values= new Hashtable();
    
   
    /**
	 * Einfügen eines Predikatcontainers in einen <code>NavExpContainer</code>,
	 * eintragen der neuen Variablen in die Top-Level Container.
	 * Eintragen einer 'isIn' Beziehung in den Children-NavExpContainer des 
	 * übergebenen Predikatcontainers.
	 */
	public void execute() {
		// Without a location, execute() creates nothing.
		if (loc!=null) {
			selcontainer.setX(loc.x);
            // The predicate container is placed 40 below the location, and the set classifier sits
            // at the location itself. For example, loc (10,20) gives the container (10,60) with a
            // fixed size of 200x100.
            selcontainer.setY(loc.y + 40);
            selcontainer.setWidth(200);
            selcontainer.setHeight(100);
            navcontainer.setPredicateContainer(selcontainer);
            
           
            VOCLModel4Factory mfc=VOCLModelManager.getFactory();
           
            // A fresh literal NavExpContainer is built on every execute. It holds the iterator's
            // separate classifier network.
            navexp = mfc.createNavExpContainer();
            navexp.setExptype(ExpressionType.EXP_LITERAL);
            selcontainer.setVOCLExpression(navexp);
            
            // A missing "PREDICAT_TYPE" entry makes the unboxing throw a NullPointerException.
            int sk = ((Integer)values.get("PREDICAT_TYPE")).intValue();
           
            selcontainer.setPredType(PredikatType.get(sk));
            
            String name = (String)values.get("PREDICAT_SET_NAME");
            
            String type = (String)values.get("PReDICAT_SET_TYPE");
            
            prericatClassifier = mfc.createSetClassifierRole();
            prericatClassifier.setType(type);
            prericatClassifier.setX(loc.x);
            prericatClassifier.setY(loc.y);
            
            selcontainer.setPredicat(prericatClassifier);
		    
            predVar = mfc.createVariableDeclaration();
            predVar.setVarName(name);
            predVar.setType(type);
            prericatClassifier.setCallVar(predVar);
            
            // The set variable goes into the constraint's declarations, and the set classifier
            // goes into the target container.
            constraint.getVariableDeclaration().add(predVar);
            navcontainer.getClassifierNode().add(prericatClassifier);
            
            // This must run last, because insertIterators uses navexp, selcontainer and
            // prericatClassifier set above.
            insertIterators(type);
		}		
	}	
	    
    /** Erzeugt die Iterator-Variable des
     * übergebenen Typs.  
     * Erzeugt einen Classifierrole (Iterator mit der Variable ...). 
     * Fügt den Iterator in einen neuen NavExpContainer hinzu,
     * der ein separates Classifiernetz darstellt.
     * Ertragen der neuen Variable in den Top-Level Container.
     * Erzeugt einen isIn Beziehung (Pr IS IN Iterator).
     * Fügt die besagte Beziehung in den Top-Level Container.  
     */
    private void insertIterators(String type) {
        
    	VOCLModel4Factory mfc=VOCLModelManager.getFactory();
    	
    	String name = (String)values.get("PREDICAT_ITERATORS");
    	
		iterVar =mfc.createVariableDeclaration();
		iterVar.setVarName(name);
		iterVar.setType(type);
		
        selcontainer.setIterator(iterVar);
        
        constraint.getVariableDeclaration().add(iterVar);        
        
		itClassifier = mfc.createClassifierRole();
		itClassifier.setX(5);
		itClassifier.setY(5);
		itClassifier.setType(type);
		itClassifier.setCallVar(iterVar);
		
		navexp.getClassifierNode().add(itClassifier);
		
		// Builds the isIn link from the set classifier (source end, empty name) to the iterator
		// classifier (target end "isIn"). The association is stored in the outer container, not in
		// navexp.
		AssociationEndRoleSource assErs=mfc.createAssociationEndRoleSource();
	    AssociationEndRoleTarget assErt=mfc.createAssociationEndRoleTarget();
		isInassociation= mfc.createAssociationIsIn();
		navcontainer.getAssociationRole().add(isInassociation);
		
		assErs.setName("");
		isInassociation.setSource(assErs);
		assErs.setAssociationRole(isInassociation);
		assErs.setNumberOfAnchor(3);
		
		assErt.setName("isIn");
		isInassociation.setTarget(assErt);
		assErt.setAssociationRole(isInassociation);
		assErt.setNumberOfAnchor(3);
		
		// Each end is linked both ways: to the association and to its classifier. Removing an
		// association later has to clear both sides.
		prericatClassifier.getSource().add(assErs);
		itClassifier.getTarget().add(assErt);
		
		assErs.setType(prericatClassifier);
		assErt.setType(itClassifier);
		
								
    }
     

	
	/**
	 * Löscht das Predikatcontainer aus dem NavExpContainer,
	 * löscht außerdem die isIn Beziehung aus dem "Top-level" NavExpContainer
	 */ 
	 public void undo() { 		 
		 // Reverses execute() using the objects it created. navexp stays inside selcontainer.
		 navcontainer.setPredicateContainer(null);
		 navcontainer.getAssociationRole().remove(isInassociation);
		 navcontainer.getClassifierNode().remove(prericatClassifier);		 
		 navexp.getClassifierNode().remove(itClassifier);
		 constraint.getVariableDeclaration().remove(predVar);		
		 constraint.getVariableDeclaration().remove(iterVar);		 
	 }
	  
	 /**
	  * Bei einem 'Wiederherstellung' eines Predikatcontainers muss eine 
	  * neue Iteratorvariable und einen neuen Iterator erzeugt werden.
	  * Aus diesem Grund wird die Methode <code> insertIterators()</code> 
	  * ausgeführt.
	  *@see #insertIterators(String)
	  */
	 public void redo() {		 
		 // Running execute() again creates new model objects and replaces the references kept for
		 // undo.
		 execute();
	 }
	 
	 /**
		* Einfügen des Predikatcontainers.
		*/
	 public void setSelectionContainer(PredicateContainer selcontainer) {
		 this.selcontainer = selcontainer;
	 }
	 
	 /**
		* Übergibt Koordinaten, wo das Selektionscontainer eingefügt werden soll.	    
		*/
	 public void setLocation(Rectangle loc) {
		 this.loc = loc;
	 }

	/**
	 * Resets every entry to an empty String or 0.
	 */
	private void initValues(Hashtable table){
		table.put("PREDICAT_ITERATORS", new String(""));
		table.put("PREDICAT_SET_NAME", new String());
		table.put("PReDICAT_SET_TYPE",new String());
		table.put("PREDICAT_TYPE", new Integer(0));
	    
	}
	
    /**
     * @return Returns the dim.
     */
    public Dimension getDim() {
        return dim;
    }
    /**
     * @param dimension The dim to set.
     */
    public void setDim(Dimension dimension) {
        dim = dimension;
    }
    
    public Hashtable getValues()	{
    	// Every call resets the entries, so values passed earlier through setValues are
    	// overwritten. Callers fill the returned table itself, which the command then reads.
    	initValues(values);
    	return values;
    }
    
    /**
     * Setzt Werte für den neuen Predcontainer. 
     */
    public void setValues(Hashtable hashtable){
    	// The entries are copied, so later changes to the passed table do not reach the command.
    	values = new Hashtable(hashtable);
    }
   
    /**
     * Setzt den <code>NavExpContainer</code> in dem der Predikatcontainer eingefügt werden soll.
     * 
     */
    public void setNavcontainer(NavExpContainer container) {
		// Walks up from the container until the direct parent is a Constraint. The container must
		// be nested in a Constraint through VOCLExpressions only, otherwise the cast or the loop
		// fails.
		this.navcontainer = container;
		constraint=null;
		VOCLExpression exp=navcontainer;
		while (constraint==null){
			if(exp.eContainer() instanceof Constraint){
				constraint=exp.getConstraint();
			}
			else exp=(VOCLExpression)exp.eContainer();
		}
	}
}
