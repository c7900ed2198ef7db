package m2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the jobs on the window as main builds it, with the stand-in of stubs/ as the desktop's PDF
 * viewer and browser: it writes what it is asked to open to the file M2_OPENED names.
 */
public class M2Test {

    /**
     * M2_OPENED must be set. If it is not, new File(null) throws NullPointerException and every
     * test fails when the class is created.
     */
    File opened = new File(System.getenv("M2_OPENED"));
    M2 window;

    /**
     * Starts the program as its users do and takes the window it shows.
     */
    @Before
    public void start() throws Exception {
        // This stops a line written during an earlier test from satisfying assertOpened.
        opened.delete();
        M2.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // The cast assumes main's frame comes last in getFrames. Any other frame there gives
        // ClassCastException.
        window = (M2) frames[frames.length - 1];
    }

    /**
     * Closes the window of the test.
     */
    @After
    public void stop() {
        // Dispose does not fire windowClosing, so the closing listener's exit is not run between
        // tests.
        window.dispose();
    }

    /**
     * Sets the letter field, selects a list row, sets the number field and presses Go! on the
     * event thread, as a user does; waits for it to finish unless it is to show a dialog.
     */
    void go(final int row, final String letter, final String number, boolean wait) throws Exception {
        Runnable press = new Runnable() {
            public void run() {
                // The letter is set before the row, so a review row can overwrite it with A.
                window.ex.setText(letter);
                window.list.setSelectedIndex(row);
                window.nu.setText(number);
                window.btn.doClick();
            }
        };
        // A modal dialog would keep invokeAndWait blocked until it closes. Calls that show a
        // dialog therefore must not wait, so this thread can close it.
        if (wait) {
            SwingUtilities.invokeAndWait(press);
        } else {
            SwingUtilities.invokeLater(press);
        }
    }

    /**
     * Waits until the stand-in has been asked to open line, and fails after ten seconds.
     */
    void assertOpened(String line) throws Exception {
        // The request is polled every 100 ms, 100 times, which gives ten seconds.
        for (int i = 0; i < 100; i++) {
            if (opened.exists() && Files.readAllLines(opened.toPath()).contains(line)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(line + " was not opened");
    }

    /**
     * Checks that the named solution was copied next to the classes with the bundled bytes and
     * opened, then removes the copy.
     */
    void assertCopiedAndOpened(String name) throws Exception {
        File copy = new File(window.path + name);
        InputStream bundled = M2.class.getResourceAsStream("pdfs/" + name);
        assertArrayEquals(bundled.readAllBytes(), Files.readAllBytes(copy.toPath()));
        bundled.close();
        assertOpened(copy.getPath());
        copy.delete();
    }

    /**
     * Presses Go! on the event thread, closes the dialog that it shows and returns its text.
     */
    String goToDialog(int row, String letter, String number) throws Exception {
        go(row, letter, number, false);
        for (int i = 0; i < 100; i++) {
            for (Window shown : Window.getWindows()) {
                if (shown instanceof JDialog && shown.isShowing()) {
                    // showMessageDialog puts the option pane first in the dialog's content pane.
                    JOptionPane pane = (JOptionPane) ((JDialog) shown).getContentPane().getComponent(0);
                    shown.dispose();
                    // This empty task lets the event thread leave the modal dialog and finish the
                    // Go! handler before the caller checks the window.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                        }
                    });
                    return pane.getMessage().toString();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog");
    }

    /**
     * The window shows, titled for the paper, listing its chapters in order.
     */
    @Test
    public void startShowsTheChapters() {
        assertTrue(window.isVisible());
        assertTrue(window.getTitle().startsWith("M3 Solution Bank"));
        String[] rows = {"Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5", "Review Exercise 1", "Review Exercise 2"};
        assertEquals(rows.length, window.list.getModel().getSize());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], window.list.getModel().getElementAt(i));
        }
    }

    /**
     * Chapter, letter and number open that chapter's solution; a copy that can't be
     * written is told in a dialog.
     */
    @Test
    public void goOpensAChapterSolution() throws Exception {
        go(1, "C", "5", true);
        assertCopiedAndOpened("m3_2_c_5.pdf");
        // The copy goes to a directory that does not exist, so writing it fails and the dialog
        // names the target path.
        window.path = window.path + "missing/";
        assertTrue(goToDialog(1, "C", "5").startsWith(window.path + "m3_2_c_5.pdf"));
    }

    /**
     * A review entry hides the letter field and forces A.
     */
    @Test
    public void goOpensAReviewSolution() throws Exception {
        go(5, "C", "12", true);
        assertFalse(window.ex.isVisible());
        // The C set by go is replaced by the forced A.
        assertEquals("A", window.ex.getText());
        assertCopiedAndOpened("m3_rev1_a_12.pdf");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                window.list.setSelectedIndex(0);
            }
        });
        assertTrue(window.ex.isVisible());
    }

    /**
     * An empty number and a letter the chapter lacks get the dialog and write nothing.
     */
    @Test
    public void goOnAMissingSolutionShowsTheDialog() throws Exception {
        assertTrue(goToDialog(1, "C", "").startsWith("doesn't exist"));
        assertTrue(goToDialog(1, "Z", "5").startsWith("doesn't exist"));
        assertEquals(0, window.num);
        assertFalse(new File(window.path + "m3_2_c_.pdf").exists());
        assertFalse(new File(window.path + "m3_2_z_5.pdf").exists());
    }

    /**
     * The number field keeps only digits, typed or pasted.
     */
    @Test
    public void numberFieldTakesDigitsOnly() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    // "1a 2b" keeps "12". Replacing the first character with "x 3y4" leaves "342".
                    // Inserting "abc" adds nothing.
                    window.nu.getDocument().insertString(0, "1a 2b", null);
                    assertEquals("12", window.nu.getText());
                    window.nu.select(0, 1);
                    window.nu.replaceSelection("x 3y4");
                    assertEquals("342", window.nu.getText());
                    window.nu.getDocument().insertString(1, "abc", null);
                    assertEquals("342", window.nu.getText());
                } catch (BadLocationException ex) {
                    throw new AssertionError(ex);
                }
            }
        });
    }

    /**
     * A letter typed after the letter replaces it.
     */
    @Test
    public void newLetterReplacesTheLetter() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The caret sits after the single letter already in the field.
                window.ex.setCaretPosition(1);
                window.ex.dispatchEvent(new KeyEvent(window.ex, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'c'));
            }
        });
        assertEquals("C", window.ex.getText());
    }

    /**
     * A click on a link opens its address in the browser.
     */
    @Test
    public void linksOpenTheirAddress() throws Exception {
        for (Component c : window.getContentPane().getComponents()) {
            // Only labels whose HTML text underlines are treated as links.
            if (c instanceof JLabel && ((JLabel) c).getText().contains("<u>")) {
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
        }
        assertOpened("http://updates.example/");
        assertOpened("http://procrastinate.example/");
    }

    /**
     * Closing the window deletes every copy made in the run, then exits.
     */
    @Test
    public void closingDeletesTheCopies() throws Exception {
        go(0, "A", "1", true);
        go(6, "A", "50", true);
        File first = new File(window.path + "m3_1_a_1.pdf");
        File second = new File(window.path + "m3_rev2_a_50.pdf");
        assertTrue(first.exists() && second.exists());
        // Every permission is allowed, including removing this manager later. Only exit is
        // refused, so System.exit(0) becomes an exception and the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The listeners are called directly on this thread so that the exit's exception
            // reaches the catch below.
            for (WindowListener listener : window.getWindowListeners()) {
                listener.windowClosing(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            }
            // This is reached only if no listener calls exit.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The manager is removed even when an assertion fails, so later tests can exit
            // normally.
            System.setSecurityManager(null);
        }
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
