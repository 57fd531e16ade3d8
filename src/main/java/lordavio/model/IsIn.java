/*
 * Keeps a list of predicate, iterator and container triples and creates or removes the IsIn
 * associations they describe. createIsIn links a SetClassifierRole to a ClassifierRole with a new
 * AssociationIsIn held by the container, and deleteIsIn removes such a link from both nodes and
 * the container. The addAnd methods record a triple and act on it only when no triple with the
 * same predicate and iterator is stored. createAllIsIn and deleteAllIsIn apply every stored
 * triple, so a recorded set of links can be rebuilt or removed later.
 */
package lordavio.model;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.NavExpContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLModel4Factory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class IsIn {
	/**
	 * Triples in insertion order; only the addAnd methods keep out duplicates, while add and the
	 * three-argument constructor store without checking.
	 */
	private List list = new LinkedList();

	private VOCLModel4Factory mfc = VOCLModelManager.getFactory();

	public IsIn() {
		list.clear();
	}

	public IsIn(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		Structure struct = new Structure(predicate, iterator, container);
		list.add(struct);
	}

	public void add(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		Structure struct = new Structure(predicate, iterator, container);
		list.add(struct);
	}

	public void clear() {
		list.clear();
	}

	/**
	 * The list is kept, so this can be repeated or followed by createAllIsIn.
	 */
	public void deleteAllIsIn() {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Structure struct = (Structure) it.next();
			SetClassifierRole predicate = struct.getPredicate();
			ClassifierRole iterator = struct.getIterator();
			NavExpContainer container = struct.getContainer();
			deleteIsIn(predicate, iterator, container);
		}
	}

	/**
	 * A pair already recorded is neither stored again nor deleted a second time.
	 */
	public void addAndDeleteIsIn(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		Structure struct = new Structure(predicate, iterator, container);
		if (testIfIn(struct)) {
			list.add(struct);
			deleteIsIn(predicate, iterator, container);
		}
	}

	// true if no entry with the same predicate and iterator is stored yet
	private boolean testIfIn(Structure struct) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Structure s = (Structure) it.next();
			// The container is not compared, so triples that differ only in container count as the
			// same.
			if (s.getPredicate().equals(struct.getPredicate()) & s.getIterator().equals(struct.getIterator()))
				return false;
		}
		return true;

	}

	/**
	 * Searches the predicate's source ends first (link predicate to iterator), then its target
	 * ends (iterator to predicate), for an AssociationIsIn with the iterator, and removes it from
	 * both nodes and the container. Both loops stop once clIt equals iterator, so at most one
	 * association is removed per call; if none matches, nothing changes.
	 */
	public void deleteIsIn(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		ClassifierNode clIt = null;
		AssociationEndRoleSource assERs;
		AssociationEndRoleTarget assERt;
		AssociationRole ass;

		Iterator it = predicate.getSource().iterator();
		// clIt starts null, so this loop runs while ends remain; a match here also stops the
		// second loop before it starts.
		while (it.hasNext() && !(iterator.equals(clIt))) {
			assERs = (AssociationEndRoleSource) it.next();
			ass = assERs.getAssociationRole();
			if (ass instanceof AssociationIsIn) {
				assERt = ass.getTarget();
				clIt = assERt.getType();
				if (clIt.equals(iterator)) {
					predicate.getSource().remove(assERs);
					iterator.getTarget().remove(assERt);
					container.getAssociationRole().remove(ass);
				}
			}
		}
		it = predicate.getTarget().iterator();
		while (it.hasNext() && !(iterator.equals(clIt))) {
			assERt = (AssociationEndRoleTarget) it.next();
			ass = assERt.getAssociationRole();
			if (ass instanceof AssociationIsIn) {
				assERs = ass.getSource();
				clIt = assERs.getType();
				if (clIt.equals(iterator)) {
					predicate.getTarget().remove(assERt);
					iterator.getSource().remove(assERs);
					container.getAssociationRole().remove(ass);
				}
			}
		}
	}

	public void createAllIsIn() {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Structure struct = (Structure) it.next();
			SetClassifierRole predicate = struct.getPredicate();
			ClassifierRole iterator = struct.getIterator();
			NavExpContainer container = struct.getContainer();
			createIsIn(predicate, iterator, container);
		}
	}

	public void addAndCreateIsIn(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		Structure struct = new Structure(predicate, iterator, container);
		if (testIfIn(struct)) {
			list.add(struct);
			createIsIn(predicate, iterator, container);
		}
	}

	/**
	 * Builds a new association each time without checking for an existing one: the source end on
	 * the predicate has an empty name and anchor 3, and the target end on the iterator is named
	 * IsIn with anchor 1.
	 */
	public void createIsIn(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
		AssociationEndRoleSource assERs = mfc.createAssociationEndRoleSource();
		AssociationEndRoleTarget assERt = mfc.createAssociationEndRoleTarget();
		AssociationIsIn ass = mfc.createAssociationIsIn();

		container.getAssociationRole().add(ass);

		assERs.setName("");
		ass.setSource(assERs);
		assERs.setAssociationRole(ass);
		assERs.setNumberOfAnchor(3);

		assERt.setName("IsIn");
		ass.setTarget(assERt);
		assERt.setAssociationRole(ass);
		assERt.setNumberOfAnchor(1);

		predicate.getSource().add(assERs);
		iterator.getTarget().add(assERt);

		assERs.setType(predicate);
		assERt.setType(iterator);
	}

	/**
	 * Holds one triple; the setters change a stored entry in place.
	 */
	public class Structure {
		private SetClassifierRole predicate;

		private ClassifierRole iterator;

		private NavExpContainer container;

		public Structure(SetClassifierRole predicate, ClassifierRole iterator, NavExpContainer container) {
			this.predicate = predicate;
			this.iterator = iterator;
			this.container = container;
		}

		/**
		 * @return Returns the iterator.
		 */
		public ClassifierRole getIterator() {
			return iterator;
		}

		/**
		 * @param iterator
		 *            The iterator to set.
		 */
		public void setIterator(ClassifierRole iterator) {
			this.iterator = iterator;
		}

		/**
		 * @return Returns the predicate.
		 */
		public SetClassifierRole getPredicate() {
			return predicate;
		}

		/**
		 * @param predicate
		 *            The predicate to set.
		 */
		public void setPredicate(SetClassifierRole predicate) {
			this.predicate = predicate;
		}

		/**
		 * @return Returns the container.
		 */
		public NavExpContainer getContainer() {
			return container;
		}

		/**
		 * @param container
		 *            The container to set.
		 */
		public void setContainer(NavExpContainer container) {
			this.container = container;
		}
	}
}
