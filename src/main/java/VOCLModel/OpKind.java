package VOCLModel;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The enumeration <b>OpKind</b>; toString() gives the literal.
 */
public final class OpKind extends AbstractEnumerator {

	public static final int NO_OP = 0;
	public static final int EMPTY = 1;
	public static final int NOT_EMPTY = 2;
	public static final int COUNT = 3;
	public static final int SUM = 4;

	public static final OpKind NO_OP_LITERAL = new OpKind(NO_OP, "NO_OP", "NO_OP");
	public static final OpKind EMPTY_LITERAL = new OpKind(EMPTY, "EMPTY", "isEmpty");
	public static final OpKind NOT_EMPTY_LITERAL = new OpKind(NOT_EMPTY, "NOT_EMPTY", "notEmpty");
	public static final OpKind COUNT_LITERAL = new OpKind(COUNT, "COUNT", "size");
	public static final OpKind SUM_LITERAL = new OpKind(SUM, "SUM", "sum");

	private static final OpKind[] VALUES_ARRAY = new OpKind[] {
		NO_OP_LITERAL, EMPTY_LITERAL, NOT_EMPTY_LITERAL, COUNT_LITERAL, SUM_LITERAL };

	/**
	 * Returns the literal with the given value, or null.
	 */
	public static OpKind get(int value) {
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	/**
	 * Returns the literal with the given literal string, or null. EMF calls it when it loads the
	 * package.
	 */
	public static OpKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private OpKind(int value, String name, String literal) {
		super(value, name, literal);
	}
}
