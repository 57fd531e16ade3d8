/*
 * Shared SWT colours and fonts, plus string keys for element properties, declared as interface
 * constants so every class that implements or references the interface uses the same instances.
 * The colour and font objects are created once, with a null device, when the interface is first
 * initialised.
 */
package lordavio.editors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public interface LordaVioConstants {

  /**
   * Light blue, given as RGB components from 0 to 255; the colours below use the same form.
   */
  public static final Color titleColor = new Color(null, 200, 214, 251);
  public static final Color container = new Color(null, 240, 245, 245);
  public static final Color classColor = new Color(null, 255, 255, 206);
  public static final Color negateColor = new Color(null, 255, 100, 100); // red
  /**
   * Bold Arial at 8 points; the class font below is the same face at 12 points.
   */
  public static final Font font = new Font(null, "Arial", 8, SWT.BOLD);
  public static final Font classFont = new Font(null, "Arial", 12, SWT.BOLD);
  
  /* property keys */
  public static final String STATE = "STATE";
  /**
   * The keys from here on are plain strings whose values match their names.
   */
  public static final String SET_SIZE_VAR = "SET_SIZE_VAR";
  public static final String CLASS_NAME = "CLASS_NAME";

  public static final String CLASS_VAR_NAME = "CLASS_VAR_NAME";

  public static final String ATTRIBUTES = "ATTRIBUTES";
  public static final String SUMMAND_VAR = "SUMMAND_VAR";
  public static final String METHOD_NAME = "METHOD_NAME";

  public static final String METHOD_TYPE = "METHOD_TYPE";

  public static final String METHOD_RETURN_NAME = "METHOD_RETURN_NAME";

  public static final String METHOD_PARAMETER = "METHOD_PARAMETER";

  public static final String PREDICAT_ITERATORS = "PREDICAT_ITERATORS";
  public static final String PREDICAT_TYPE = "PREDICAT_TYPE";
  public static final String PREDICAT_SET_NAME = "PREDICAT_SET_NAME";
  public static final String PREDICAT_SET_TYPE = "PReDICAT_SET_TYPE";
}
