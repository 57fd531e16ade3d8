/*
 * Detaches every association attached to one classifier node and can reattach them. execute first
 * walks the node's source ends, then its target ends; for each it records a five-element list,
 * takes the opposite end off the other node and the association out of its container, and finally
 * strips the node's own ends. undo replays those lists to rebuild both sides of every link. undo
 * needs a prior execute, and because each execute starts fresh lists, only the latest deletion can
 * be undone.
 */
package lordavio.commands.delete;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.NavExpContainer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DeleteAssociationAtClassifierNode  {

	private ClassifierNode classifier;
	/**
	 * Each entry holds, by position: [0] this node's source end, [1] the association, [2] its
	 * target end, [3] the node at the target, [4] the association's container; undo reads them by
	 * these indices.
	 */
	private List assERS;
	/**
	 * Mirrored layout: [0] this node's target end, [1] association, [2] source end, [3] node at
	 * the source, [4] container.
	 */
	private List assERT;

	public DeleteAssociationAtClassifierNode(ClassifierNode delClassifier) {
		this.classifier=delClassifier;
	}

	/** Löscht alle Assoziationen des Classifirernodes aus dem Container. 
	 *  Speichert die gelöschten Assoziationen in einer Temorary-Liste zum wiederherstellen.
	 */	
	public void execute() {
		// New lists on every run, so undo restores only what the most recent execute removed.
		assERS=new LinkedList();
		assERT = new LinkedList();
		
		// Own ends are gathered here and removed after the loop, because removing from
		// classifier.getSource() while its iterator is running would break the iteration.
		List removeAssER = new LinkedList();
		
		
		//Alle Assoziationen des Classifier löschen, die "quelle" des Classifierrole.
		Iterator it = classifier.getSource().iterator();
		while (it.hasNext()) {
			AssociationEndRoleSource assERs =(AssociationEndRoleSource)it.next();
			removeAssER.add(assERs);
			AssociationRole ass = assERs.getAssociationRole();
			AssociationEndRoleTarget assERt = ass.getTarget();
			ClassifierNode cls =assERt.getType();
			List list = new LinkedList();
			list.add(assERs);
			list.add(ass);
			list.add(assERt);
			list.add(cls);
			// The container is recorded before the association is removed from it, so undo knows
			// where to put it back.
			list.add(ass.eContainer());
			assERS.add(list);
			cls.getTarget().remove(assERt);
			((NavExpContainer)ass.eContainer()).getAssociationRole().remove(ass);
		}
		//Die gelöschte Assoziationen aus der Quelle-Liste löschen
		classifier.getSource().removeAll(removeAssER);
			
		// A new list for the target side, since the source ends were already removed with the
		// previous one.
		removeAssER = new LinkedList();
		
		//Alle Assoziationen des Classifier löschen, die "Ziele" des Classifierrole. 
		Iterator targetIterator = classifier.getTarget().iterator();
		while (targetIterator.hasNext()) {
			AssociationEndRoleTarget assERt =(AssociationEndRoleTarget)targetIterator.next();
			removeAssER.add(assERt);
			AssociationRole ass = assERt.getAssociationRole();
			AssociationEndRoleSource assERs = ass.getSource();
			ClassifierNode cls =assERs.getType();
			List list = new LinkedList();
			list.add(assERt);
			list.add(ass);
			list.add(assERs);
			list.add(cls);
			list.add(ass.eContainer());
			assERT.add(list);
			cls.getSource().remove(assERs);
			((NavExpContainer)ass.eContainer()).getAssociationRole().remove(ass);
		}
		//Die gelöschte Assoziationen aus der Ziele-Liste löschen
		classifier.getTarget().removeAll(removeAssER);
	}
	
	/**
	 * Alle Assoziationen, die auf ClassifierNode referenzieren,
	 * werden zurückgesetzt.
	 */
	public void undo() {
		// For each source-side entry, the association goes back into its container, the ends go
		// back on both nodes, and type, role, source and target references are set again so every
		// direction of the link agrees.
		Iterator it = assERS.iterator();
		while (it.hasNext()) {
			List list = (LinkedList)it.next();
			AssociationRole ass =(AssociationRole)list.get(1);
			NavExpContainer parent=(NavExpContainer)list.get(4);
			parent.getAssociationRole().add(ass);
			AssociationEndRoleSource assERs=(AssociationEndRoleSource)list.get(0); 
			AssociationEndRoleTarget assERt=(AssociationEndRoleTarget)list.get(2);
			classifier.getSource().add(assERs);
			ClassifierNode cls= (ClassifierNode)list.get(3);
			cls.getTarget().add(assERt);
			assERs.setType(classifier);
			assERt.setType(cls);
			assERs.setAssociationRole(ass);
			assERt.setAssociationRole(ass);
			ass.setSource(assERs);
			ass.setTarget(assERt);
		}
		
		// Mirror of the loop above: this node gets its target end back and the opposite node its
		// source end.
		Iterator it1 = assERT.iterator();
		while (it1.hasNext()) {
			List list = (LinkedList)it1.next();
			AssociationRole ass =(AssociationRole)list.get(1);
			NavExpContainer parent=(NavExpContainer)list.get(4);
			parent.getAssociationRole().add(ass);
			AssociationEndRoleTarget assERt=(AssociationEndRoleTarget)list.get(0);
			AssociationEndRoleSource assERs=(AssociationEndRoleSource)list.get(2);
			classifier.getTarget().add(assERt);
			ClassifierNode cls= (ClassifierNode)list.get(3);
			cls.getSource().add(assERs);
			assERt.setType(classifier);
			assERs.setType(cls);
			assERt.setAssociationRole(ass);
			assERs.setAssociationRole(ass);
			ass.setSource(assERs);
			ass.setTarget(assERt);
		}		
	}
	
}
