package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps the question number field to digits: any other character, typed or pasted, is dropped.
 */
public class NumericDocumentFilter extends DocumentFilter {

    /**
     * Inserts only the digits of the given text.
     */
    @Override
    public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
        // Direct document inserts come here. Typing and pasting come through replace, so both
        // paths must filter.
        fb.insertString(offset, digits(text), attr);
    }

    /**
     * Replaces the given range with only the digits of the given text.
     */
    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // If the text has no digits, the selected range is still removed. Replacing "1" in "12"
        // with "x 3y4" gives "342".
        fb.replace(offset, length, digits(text), attrs);
    }

    /**
     * Returns the digits of text in their order, or an empty string when there are none.
     */
    String digits(String text) {
        String result = "";
        if (text == null) {
            return result;
        }
        for (int i = 0; i < text.length(); i++) {
            // This also accepts Unicode digits outside 0-9, such as Arabic-Indic ones.
            if (Character.isDigit(text.charAt(i))) {
                result += text.charAt(i);
            }
        }
        return result;
    }
}
