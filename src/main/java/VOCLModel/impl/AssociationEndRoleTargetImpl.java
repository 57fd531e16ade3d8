package VOCLModel.impl;

import VOCLModel.AssociationEndRoleTarget;

/**
 * Implementation of <b>AssociationEndRoleTarget</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class AssociationEndRoleTargetImpl extends AssociationEndRoleImpl implements AssociationEndRoleTarget {

}
