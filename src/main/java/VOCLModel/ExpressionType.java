/*
 * Enumerates the slots an expression can take in its parent, from EXP through IN_E, as EMF
 * enumerator objects that pair an int value with a name and literal.
 */
package VOCLModel;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The enumeration <b>ExpressionType</b>; toString() gives the literal.
 */
public final class ExpressionType extends AbstractEnumerator {

	public static final int EXP = 0;
	public static final int OP_1 = 1;
	public static final int OP_2 = 2;
	public static final int IF_E = 3;
	public static final int THEN_E = 4;
	public static final int ELSE_E = 5;
	public static final int LET_E = 6;
	public static final int IN_E = 7;

	public static final ExpressionType EXP_LITERAL = new ExpressionType(EXP, "EXP", "EXP");
	public static final ExpressionType OP_1_LITERAL = new ExpressionType(OP_1, "OP_1", "OP_1");
	public static final ExpressionType OP_2_LITERAL = new ExpressionType(OP_2, "OP_2", "OP_2");
	public static final ExpressionType IF_E_LITERAL = new ExpressionType(IF_E, "IF_E", "IF_E");
	public static final ExpressionType THEN_E_LITERAL = new ExpressionType(THEN_E, "THEN_E", "THEN_E");
	public static final ExpressionType ELSE_E_LITERAL = new ExpressionType(ELSE_E, "ELSE_E", "ELSE_E");
	public static final ExpressionType LET_E_LITERAL = new ExpressionType(LET_E, "LET_E", "LET_E");
	public static final ExpressionType IN_E_LITERAL = new ExpressionType(IN_E, "IN_E", "IN_E");

	/**
	 * The array order must match the int constants, because get(int) uses the value directly as an
	 * index; inserting a literal out of order would make get return the wrong object.
	 */
	private static final ExpressionType[] VALUES_ARRAY = new ExpressionType[] {
		EXP_LITERAL, OP_1_LITERAL, OP_2_LITERAL, IF_E_LITERAL, THEN_E_LITERAL, ELSE_E_LITERAL, LET_E_LITERAL, IN_E_LITERAL };

	/**
	 * Returns the literal with the given value, or null.
	 */
	public static ExpressionType get(int value) {
		// Values outside 0 to 7 yield null instead of an exception, so get(3) returns IF_E_LITERAL
		// while get(8) and get(-1) both return null.
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	/**
	 * Returns the literal with the given literal string, or null. EMF calls it when it loads the
	 * package.
	 */
	public static ExpressionType get(String literal) {
		// A linear scan over all eight literals; since name and literal are the same here,
		// get("IF_E") finds IF_E_LITERAL. An unknown string, or null, matches nothing and returns
		// null, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private ExpressionType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
