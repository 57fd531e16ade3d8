package VOCLModel.impl;

import VOCLModel.AssociationIsIn;

/**
 * Implementation of <b>AssociationIsIn</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class AssociationIsInImpl extends AssociationRoleImpl implements AssociationIsIn {

}
