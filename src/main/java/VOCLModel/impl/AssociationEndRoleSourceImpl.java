package VOCLModel.impl;

import VOCLModel.AssociationEndRoleSource;

/**
 * Implementation of <b>AssociationEndRoleSource</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class AssociationEndRoleSourceImpl extends AssociationEndRoleImpl implements AssociationEndRoleSource {

}
