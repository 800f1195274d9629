/*
 * Checks DecimalInputFilter by typing into an EditText one character at a time and reading back
 * what the filter let through.
 */
package com.ralnonia.ryx.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money inputs of recharge and tipping: digits, one point, at most two decimals. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    /**
     * Each character is appended on its own, so the filter judges every keystroke as a separate
     * insertion, as typing would.
     */
    private static String typed(String keys) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        for (char c : keys.toCharArray()) {
            edit.getText().append(String.valueOf(c));
        }
        return edit.getText().toString();
    }

    @Test
    public void keepsAnAmountWithTwoDecimals() {
        assertEquals("12.5", typed("12.5"));
        assertEquals("0.55", typed("0.55"));
    }

    @Test
    public void refusesWhatIsNoAmount() {
        assertEquals("1.23", typed("1.234"));
        assertEquals("1.2", typed("1..2"));
        // A leading point is refused, so only 5 remains.
        assertEquals("5", typed(".5"));
        // After a leading 0 a further digit is refused.
        assertEquals("0", typed("05"));
        assertEquals("12", typed("1a2"));
    }

    @Test
    public void replacesASelectionAndRefusesAPastedSecondAmount() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        edit.getText().append("12");
        // Replacing the selection between 1 and 2 with 5 turns "12" into "15".
        edit.getText().replace(1, 2, "5");
        assertEquals("15", edit.getText().toString());
        edit.getText().append(".3");
        // Pasting "1.5" after "15.3" would add a second point, so the whole paste is refused.
        edit.getText().append("1.5");
        assertEquals("15.3", edit.getText().toString());
    }
}
