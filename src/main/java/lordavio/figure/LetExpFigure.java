package lordavio.figure;

/**
 * A let expression: a BoolExpFigure whose title shows the let variable; the first panel holds the
 * let part, the second the in part.
 */
public class LetExpFigure extends BoolExpFigure {

	public LetExpFigure(boolean verticalSash, String title, String varLabel) {
		super(verticalSash, title + "LET " + varLabel + " IN");
	}
}
