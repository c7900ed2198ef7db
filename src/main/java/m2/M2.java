/*
 * Shows a small Swing window where the user picks a chapter, an exercise letter and a question
 * number, then opens the matching PDF bundled with the program. The constructor runs init, which
 * builds the text fields, the button and the link labels, then getFiles derives paperName and the
 * chapter codes from the hard-coded names list, and only then addlist turns those codes into list
 * rows. Pressing Go, or Enter or Space in the list or the fields, builds a name such as
 * m3_3_c_12.pdf and checks it against names. It then copies the file from the classpath folder
 * pdfs/ into the jar's folder and hands it to the desktop viewer. Each extracted file is recorded
 * in pdfFiles and num, and closing the window deletes them and exits.
 */
package m2;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

/**
 * Uses absolute positioning throughout, and all state lives in instance fields shared by the
 * anonymous listeners built in the add methods.
 */
public class M2 extends JFrame {

    // folder that contains the running jar
    String path = URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").substring(0, URLDecoder.decode(this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "utf-8").lastIndexOf('/') + 1);
    /**
     * Fixed-length record of extracted PDFs in the order they were opened; only slots 0 to num-1
     * are filled, and windowClosing walks exactly those.
     */
    File[] pdfFiles = new File[621];
    /**
     * Count of filled slots in pdfFiles and also the index the next extracted file is written to.
     */
    int num = 0;
    /**
     * Chapter codes in first-seen order, one per run of consecutive names sharing a chapter part;
     * list row i shows the label for chapters.get(i). Codes are the raw numbers "1" to "5" or the
     * mapped values "21" to "24".
     */
    ArrayList chapters = new ArrayList();
    int x;
    /**
     * Single-selection chapter list; its selected index is read by the button to pick the chapter
     * code.
     */
    JList list;
    /**
     * Exercise letter field, limited by its mask to one character that is shown in upper case and
     * lower-cased again when the file name is built.
     */
    JTextField ex;
    /**
     * Question number field; its text goes unchanged into the file name, so an empty field yields
     * a name that open rejects.
     */
    JTextField nu;
    /**
     * Display labels, index for index parallel to chapters, built by editChapterLabels.
     */
    Object[] chapterLabels;
    /**
     * The chapter code that getFiles saw for a name whose chapter part starts with "mex", restored
     * by the button when code "24" is chosen. It stays null when no name has such a part.
     */
    String MEX;
    /**
     * Every file open accepts; a requested name must match one of these strings exactly. getFiles
     * also depends on its order: paperName comes from the first entry and chapters are grouped by
     * consecutive runs.
     */
    ArrayList names = new ArrayList();
    JLabel exLabel = new JLabel("Ex name  :");
    JLabel nuLabel = new JLabel("Q  number:");
    /**
     * Prefix before the first '_' of the first name, "m3" for the names declared here; it starts
     * every file name the button builds and appears upper-cased in the title.
     */
    String paperName;

    /**
     * Appends every known PDF name. Each chapter's names must stay contiguous for getFiles to list
     * the chapter once, while the order inside a chapter does not matter. Calling it a second time
     * would duplicate every entry; getFiles calls it once.
     */
    public void declareNames() {
        names.add("m3_1_a_1.pdf");
        names.add("m3_1_a_10.pdf");
        names.add("m3_1_a_11.pdf");
        names.add("m3_1_a_12.pdf");
        names.add("m3_1_a_2.pdf");
        names.add("m3_1_a_3.pdf");
        names.add("m3_1_a_4.pdf");
        names.add("m3_1_a_5.pdf");
        names.add("m3_1_a_6.pdf");
        names.add("m3_1_a_7.pdf");
        names.add("m3_1_a_8.pdf");
        names.add("m3_1_a_9.pdf");
        names.add("m3_1_b_1.pdf");
        names.add("m3_1_b_10.pdf");
        names.add("m3_1_b_11.pdf");
        names.add("m3_1_b_12.pdf");
        names.add("m3_1_b_2.pdf");
        names.add("m3_1_b_3.pdf");
        names.add("m3_1_b_4.pdf");
        names.add("m3_1_b_5.pdf");
        names.add("m3_1_b_6.pdf");
        names.add("m3_1_b_7.pdf");
        names.add("m3_1_b_8.pdf");
        names.add("m3_1_b_9.pdf");
        names.add("m3_1_c_1.pdf");
        names.add("m3_1_c_10.pdf");
        names.add("m3_1_c_11.pdf");
        names.add("m3_1_c_12.pdf");
        names.add("m3_1_c_13.pdf");
        names.add("m3_1_c_14.pdf");
        names.add("m3_1_c_15.pdf");
        names.add("m3_1_c_2.pdf");
        names.add("m3_1_c_3.pdf");
        names.add("m3_1_c_4.pdf");
        names.add("m3_1_c_5.pdf");
        names.add("m3_1_c_6.pdf");
        names.add("m3_1_c_7.pdf");
        names.add("m3_1_c_8.pdf");
        names.add("m3_1_c_9.pdf");
        names.add("m3_2_a_1.pdf");
        names.add("m3_2_a_10.pdf");
        names.add("m3_2_a_2.pdf");
        names.add("m3_2_a_3.pdf");
        names.add("m3_2_a_4.pdf");
        names.add("m3_2_a_5.pdf");
        names.add("m3_2_a_6.pdf");
        names.add("m3_2_a_7.pdf");
        names.add("m3_2_a_8.pdf");
        names.add("m3_2_a_9.pdf");
        names.add("m3_2_b_1.pdf");
        names.add("m3_2_b_2.pdf");
        names.add("m3_2_b_3.pdf");
        names.add("m3_2_b_4.pdf");
        names.add("m3_2_c_1.pdf");
        names.add("m3_2_c_2.pdf");
        names.add("m3_2_c_3.pdf");
        names.add("m3_2_c_4.pdf");
        names.add("m3_2_c_5.pdf");
        names.add("m3_2_c_6.pdf");
        names.add("m3_2_d_1.pdf");
        names.add("m3_2_d_2.pdf");
        names.add("m3_2_d_3.pdf");
        names.add("m3_2_d_4.pdf");
        names.add("m3_2_d_5.pdf");
        names.add("m3_2_d_6.pdf");
        names.add("m3_2_d_7.pdf");
        names.add("m3_2_d_8.pdf");
        names.add("m3_2_e_1.pdf");
        names.add("m3_2_e_10.pdf");
        names.add("m3_2_e_2.pdf");
        names.add("m3_2_e_3.pdf");
        names.add("m3_2_e_4.pdf");
        names.add("m3_2_e_5.pdf");
        names.add("m3_2_e_6.pdf");
        names.add("m3_2_e_7.pdf");
        names.add("m3_2_e_8.pdf");
        names.add("m3_2_e_9.pdf");
        names.add("m3_3_a_1.pdf");
        names.add("m3_3_a_2.pdf");
        names.add("m3_3_a_3.pdf");
        names.add("m3_3_a_4.pdf");
        names.add("m3_3_a_5.pdf");
        names.add("m3_3_a_6.pdf");
        names.add("m3_3_a_7.pdf");
        names.add("m3_3_a_8.pdf");
        names.add("m3_3_a_9.pdf");
        names.add("m3_3_b_1.pdf");
        names.add("m3_3_b_2.pdf");
        names.add("m3_3_b_3.pdf");
        names.add("m3_3_b_4.pdf");
        names.add("m3_3_b_5.pdf");
        names.add("m3_3_b_6.pdf");
        names.add("m3_3_c_1.pdf");
        names.add("m3_3_c_10.pdf");
        names.add("m3_3_c_11.pdf");
        names.add("m3_3_c_12.pdf");
        names.add("m3_3_c_13.pdf");
        names.add("m3_3_c_14.pdf");
        names.add("m3_3_c_15.pdf");
        names.add("m3_3_c_16.pdf");
        names.add("m3_3_c_2.pdf");
        names.add("m3_3_c_3.pdf");
        names.add("m3_3_c_4.pdf");
        names.add("m3_3_c_5.pdf");
        names.add("m3_3_c_6.pdf");
        names.add("m3_3_c_7.pdf");
        names.add("m3_3_c_8.pdf");
        names.add("m3_3_c_9.pdf");
        names.add("m3_3_d_1.pdf");
        names.add("m3_3_d_10.pdf");
        names.add("m3_3_d_11.pdf");
        names.add("m3_3_d_2.pdf");
        names.add("m3_3_d_3.pdf");
        names.add("m3_3_d_4.pdf");
        names.add("m3_3_d_5.pdf");
        names.add("m3_3_d_6.pdf");
        names.add("m3_3_d_7.pdf");
        names.add("m3_3_d_8.pdf");
        names.add("m3_3_d_9.pdf");
        names.add("m3_3_e_1.pdf");
        names.add("m3_3_e_10.pdf");
        names.add("m3_3_e_2.pdf");
        names.add("m3_3_e_3.pdf");
        names.add("m3_3_e_4.pdf");
        names.add("m3_3_e_5.pdf");
        names.add("m3_3_e_6.pdf");
        names.add("m3_3_e_7.pdf");
        names.add("m3_3_e_8.pdf");
        names.add("m3_3_e_9.pdf");
        names.add("m3_3_f_1.pdf");
        names.add("m3_3_f_10.pdf");
        names.add("m3_3_f_2.pdf");
        names.add("m3_3_f_3.pdf");
        names.add("m3_3_f_4.pdf");
        names.add("m3_3_f_5.pdf");
        names.add("m3_3_f_6.pdf");
        names.add("m3_3_f_7.pdf");
        names.add("m3_3_f_8.pdf");
        names.add("m3_3_f_9.pdf");
        names.add("m3_4_a_1.pdf");
        names.add("m3_4_a_10.pdf");
        names.add("m3_4_a_11.pdf");
        names.add("m3_4_a_12.pdf");
        names.add("m3_4_a_13.pdf");
        names.add("m3_4_a_14.pdf");
        names.add("m3_4_a_2.pdf");
        names.add("m3_4_a_3.pdf");
        names.add("m3_4_a_4.pdf");
        names.add("m3_4_a_5.pdf");
        names.add("m3_4_a_6.pdf");
        names.add("m3_4_a_7.pdf");
        names.add("m3_4_a_8.pdf");
        names.add("m3_4_a_9.pdf");
        names.add("m3_4_b_1.pdf");
        names.add("m3_4_b_10.pdf");
        names.add("m3_4_b_11.pdf");
        names.add("m3_4_b_12.pdf");
        names.add("m3_4_b_13.pdf");
        names.add("m3_4_b_14.pdf");
        names.add("m3_4_b_15.pdf");
        names.add("m3_4_b_16.pdf");
        names.add("m3_4_b_17.pdf");
        names.add("m3_4_b_18.pdf");
        names.add("m3_4_b_2.pdf");
        names.add("m3_4_b_3.pdf");
        names.add("m3_4_b_4.pdf");
        names.add("m3_4_b_5.pdf");
        names.add("m3_4_b_6.pdf");
        names.add("m3_4_b_7.pdf");
        names.add("m3_4_b_8.pdf");
        names.add("m3_4_b_9.pdf");
        names.add("m3_4_c_1.pdf");
        names.add("m3_4_c_10.pdf");
        names.add("m3_4_c_11.pdf");
        names.add("m3_4_c_12.pdf");
        names.add("m3_4_c_13.pdf");
        names.add("m3_4_c_14.pdf");
        names.add("m3_4_c_15.pdf");
        names.add("m3_4_c_16.pdf");
        names.add("m3_4_c_17.pdf");
        names.add("m3_4_c_18.pdf");
        names.add("m3_4_c_19.pdf");
        names.add("m3_4_c_2.pdf");
        names.add("m3_4_c_20.pdf");
        names.add("m3_4_c_3.pdf");
        names.add("m3_4_c_4.pdf");
        names.add("m3_4_c_5.pdf");
        names.add("m3_4_c_6.pdf");
        names.add("m3_4_c_7.pdf");
        names.add("m3_4_c_8.pdf");
        names.add("m3_4_c_9.pdf");
        names.add("m3_4_d_1.pdf");
        names.add("m3_4_d_2.pdf");
        names.add("m3_4_d_3.pdf");
        names.add("m3_4_e_1.pdf");
        names.add("m3_4_e_10.pdf");
        names.add("m3_4_e_11.pdf");
        names.add("m3_4_e_12.pdf");
        names.add("m3_4_e_13.pdf");
        names.add("m3_4_e_14.pdf");
        names.add("m3_4_e_15.pdf");
        names.add("m3_4_e_2.pdf");
        names.add("m3_4_e_3.pdf");
        names.add("m3_4_e_4.pdf");
        names.add("m3_4_e_5.pdf");
        names.add("m3_4_e_6.pdf");
        names.add("m3_4_e_7.pdf");
        names.add("m3_4_e_8.pdf");
        names.add("m3_4_e_9.pdf");
        names.add("m3_4_f_1.pdf");
        names.add("m3_4_f_2.pdf");
        names.add("m3_4_f_3.pdf");
        names.add("m3_4_f_4.pdf");
        names.add("m3_4_f_5.pdf");
        names.add("m3_4_f_6.pdf");
        names.add("m3_4_f_7.pdf");
        names.add("m3_4_f_8.pdf");
        names.add("m3_4_g_1.pdf");
        names.add("m3_4_g_10.pdf");
        names.add("m3_4_g_11.pdf");
        names.add("m3_4_g_12.pdf");
        names.add("m3_4_g_13.pdf");
        names.add("m3_4_g_14.pdf");
        names.add("m3_4_g_2.pdf");
        names.add("m3_4_g_3.pdf");
        names.add("m3_4_g_4.pdf");
        names.add("m3_4_g_5.pdf");
        names.add("m3_4_g_6.pdf");
        names.add("m3_4_g_7.pdf");
        names.add("m3_4_g_8.pdf");
        names.add("m3_4_g_9.pdf");
        names.add("m3_5_a_1.pdf");
        names.add("m3_5_a_10.pdf");
        names.add("m3_5_a_11.pdf");
        names.add("m3_5_a_12.pdf");
        names.add("m3_5_a_2.pdf");
        names.add("m3_5_a_3.pdf");
        names.add("m3_5_a_4.pdf");
        names.add("m3_5_a_5.pdf");
        names.add("m3_5_a_6.pdf");
        names.add("m3_5_a_7.pdf");
        names.add("m3_5_a_8.pdf");
        names.add("m3_5_a_9.pdf");
        names.add("m3_5_b_1.pdf");
        names.add("m3_5_b_10.pdf");
        names.add("m3_5_b_11.pdf");
        names.add("m3_5_b_12.pdf");
        names.add("m3_5_b_13.pdf");
        names.add("m3_5_b_14.pdf");
        names.add("m3_5_b_15.pdf");
        names.add("m3_5_b_16.pdf");
        names.add("m3_5_b_17.pdf");
        names.add("m3_5_b_18.pdf");
        names.add("m3_5_b_19.pdf");
        names.add("m3_5_b_2.pdf");
        names.add("m3_5_b_3.pdf");
        names.add("m3_5_b_4.pdf");
        names.add("m3_5_b_5.pdf");
        names.add("m3_5_b_6.pdf");
        names.add("m3_5_b_7.pdf");
        names.add("m3_5_b_8.pdf");
        names.add("m3_5_b_9.pdf");
        names.add("m3_5_c_1.pdf");
        names.add("m3_5_c_10.pdf");
        names.add("m3_5_c_11.pdf");
        names.add("m3_5_c_12.pdf");
        names.add("m3_5_c_13.pdf");
        names.add("m3_5_c_2.pdf");
        names.add("m3_5_c_3.pdf");
        names.add("m3_5_c_4.pdf");
        names.add("m3_5_c_5.pdf");
        names.add("m3_5_c_6.pdf");
        names.add("m3_5_c_7.pdf");
        names.add("m3_5_c_8.pdf");
        names.add("m3_5_c_9.pdf");
        names.add("m3_5_d_1.pdf");
        names.add("m3_5_d_10.pdf");
        names.add("m3_5_d_2.pdf");
        names.add("m3_5_d_3.pdf");
        names.add("m3_5_d_4.pdf");
        names.add("m3_5_d_5.pdf");
        names.add("m3_5_d_6.pdf");
        names.add("m3_5_d_7.pdf");
        names.add("m3_5_d_8.pdf");
        names.add("m3_5_d_9.pdf");
        names.add("m3_5_e_1.pdf");
        names.add("m3_5_e_10.pdf");
        names.add("m3_5_e_2.pdf");
        names.add("m3_5_e_3.pdf");
        names.add("m3_5_e_4.pdf");
        names.add("m3_5_e_5.pdf");
        names.add("m3_5_e_6.pdf");
        names.add("m3_5_e_7.pdf");
        names.add("m3_5_e_8.pdf");
        names.add("m3_5_e_9.pdf");
        names.add("m3_rev1_a_1.pdf");
        names.add("m3_rev1_a_10.pdf");
        names.add("m3_rev1_a_11.pdf");
        names.add("m3_rev1_a_12.pdf");
        names.add("m3_rev1_a_13.pdf");
        names.add("m3_rev1_a_14.pdf");
        names.add("m3_rev1_a_15.pdf");
        names.add("m3_rev1_a_16.pdf");
        names.add("m3_rev1_a_17.pdf");
        names.add("m3_rev1_a_18.pdf");
        names.add("m3_rev1_a_19.pdf");
        names.add("m3_rev1_a_2.pdf");
        names.add("m3_rev1_a_20.pdf");
        names.add("m3_rev1_a_21.pdf");
        names.add("m3_rev1_a_22.pdf");
        names.add("m3_rev1_a_23.pdf");
        names.add("m3_rev1_a_24.pdf");
        names.add("m3_rev1_a_25.pdf");
        names.add("m3_rev1_a_26.pdf");
        names.add("m3_rev1_a_27.pdf");
        names.add("m3_rev1_a_28.pdf");
        names.add("m3_rev1_a_29.pdf");
        names.add("m3_rev1_a_3.pdf");
        names.add("m3_rev1_a_30.pdf");
        names.add("m3_rev1_a_31.pdf");
        names.add("m3_rev1_a_32.pdf");
        names.add("m3_rev1_a_33.pdf");
        names.add("m3_rev1_a_34.pdf");
        names.add("m3_rev1_a_35.pdf");
        names.add("m3_rev1_a_36.pdf");
        names.add("m3_rev1_a_37.pdf");
        names.add("m3_rev1_a_38.pdf");
        names.add("m3_rev1_a_39.pdf");
        names.add("m3_rev1_a_4.pdf");
        names.add("m3_rev1_a_40.pdf");
        names.add("m3_rev1_a_41.pdf");
        names.add("m3_rev1_a_42.pdf");
        names.add("m3_rev1_a_43.pdf");
        names.add("m3_rev1_a_44.pdf");
        names.add("m3_rev1_a_45.pdf");
        names.add("m3_rev1_a_46.pdf");
        names.add("m3_rev1_a_47.pdf");
        names.add("m3_rev1_a_48.pdf");
        names.add("m3_rev1_a_49.pdf");
        names.add("m3_rev1_a_5.pdf");
        names.add("m3_rev1_a_50.pdf");
        names.add("m3_rev1_a_51.pdf");
        names.add("m3_rev1_a_52.pdf");
        names.add("m3_rev1_a_53.pdf");
        names.add("m3_rev1_a_54.pdf");
        names.add("m3_rev1_a_55.pdf");
        names.add("m3_rev1_a_56.pdf");
        names.add("m3_rev1_a_6.pdf");
        names.add("m3_rev1_a_7.pdf");
        names.add("m3_rev1_a_8.pdf");
        names.add("m3_rev1_a_9.pdf");
        names.add("m3_rev2_a_1.pdf");
        names.add("m3_rev2_a_10.pdf");
        names.add("m3_rev2_a_11.pdf");
        names.add("m3_rev2_a_12.pdf");
        names.add("m3_rev2_a_13.pdf");
        names.add("m3_rev2_a_14.pdf");
        names.add("m3_rev2_a_15.pdf");
        names.add("m3_rev2_a_16.pdf");
        names.add("m3_rev2_a_17.pdf");
        names.add("m3_rev2_a_18.pdf");
        names.add("m3_rev2_a_19.pdf");
        names.add("m3_rev2_a_2.pdf");
        names.add("m3_rev2_a_20.pdf");
        names.add("m3_rev2_a_21.pdf");
        names.add("m3_rev2_a_22.pdf");
        names.add("m3_rev2_a_23.pdf");
        names.add("m3_rev2_a_24.pdf");
        names.add("m3_rev2_a_25.pdf");
        names.add("m3_rev2_a_26.pdf");
        names.add("m3_rev2_a_27.pdf");
        names.add("m3_rev2_a_28.pdf");
        names.add("m3_rev2_a_29.pdf");
        names.add("m3_rev2_a_3.pdf");
        names.add("m3_rev2_a_30.pdf");
        names.add("m3_rev2_a_31.pdf");
        names.add("m3_rev2_a_32.pdf");
        names.add("m3_rev2_a_33.pdf");
        names.add("m3_rev2_a_34.pdf");
        names.add("m3_rev2_a_35.pdf");
        names.add("m3_rev2_a_36.pdf");
        names.add("m3_rev2_a_37.pdf");
        names.add("m3_rev2_a_38.pdf");
        names.add("m3_rev2_a_39.pdf");
        names.add("m3_rev2_a_4.pdf");
        names.add("m3_rev2_a_40.pdf");
        names.add("m3_rev2_a_41.pdf");
        names.add("m3_rev2_a_42.pdf");
        names.add("m3_rev2_a_43.pdf");
        names.add("m3_rev2_a_44.pdf");
        names.add("m3_rev2_a_45.pdf");
        names.add("m3_rev2_a_46.pdf");
        names.add("m3_rev2_a_47.pdf");
        names.add("m3_rev2_a_48.pdf");
        names.add("m3_rev2_a_49.pdf");
        names.add("m3_rev2_a_5.pdf");
        names.add("m3_rev2_a_50.pdf");
        names.add("m3_rev2_a_6.pdf");
        names.add("m3_rev2_a_7.pdf");
        names.add("m3_rev2_a_8.pdf");
        names.add("m3_rev2_a_9.pdf");
    }

    /**
     * Final so the list and field key listeners can call doClick on it, which runs the same action
     * listener as a mouse click.
     */
    final JButton btn = new JButton("Go!");

    /**
     * init sets paperName through getFiles, so setTitle has to come after it; called earlier,
     * paperName would be null and toUpperCase would throw NullPointerException.
     */
    public M2() throws InterruptedException, IOException, ParseException {
        init();
        setTitle(paperName.toUpperCase() + " Solution Bank  - Quill Marlow v3.141592653589793238462643383279502884197169399375105820974944592307816406286208998628034825342117067982148086513282306647093844609550582231725359408128481117450284102701938521105559644622948954930381964428810975665933446128475648233");
    }

    /**
     * The frame keeps running after main returns because Swing's event thread stays alive until
     * windowClosing calls System.exit.
     */
    public static void main(String[] args) throws IOException, InterruptedException, ParseException {
        new M2();
    }

    /**
     * Builds the chapter list from chapterLabels. Row i shows chapters.get(i), which is why the
     * button can use getSelectedIndex against chapters.
     */
    public void addlist() {//add chapters in the list
        // Labels must exist before the list is created, since the list takes its rows from
        // chapterLabels at construction.
        editChapterLabels();
        list = new JList(chapterLabels);
        list.setVisible(true);
        // Row 0 is selected before the selection listener is attached, so no valueChanged fires
        // for it, and the button has a valid index from the start instead of -1.
        list.setSelectedIndex(0);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);//multiple selection disabled
        // The list gets 19 pixels per chapter. The names hold 7 chapters (1 to 5, then rev1 and
        // rev2 mapped to two codes), so that comes to 133 pixels.
        list.setBounds(10, 10, 120, 19 * (chapters.size()));
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Review and Practice rows force the letter to "A" and hide it because the names
                // for those chapters only use letter a. For example, Review Exercise 1 with
                // question 7 gives m3_rev1_a_7.pdf once the button lower-cases the letter.
                String tmp = list.getSelectedValue().toString();
                if (tmp.startsWith("Review") || tmp.startsWith("Practice")) {
                    ex.setText("A");
                    ex.setVisible(false);
                    exLabel.setVisible(false);
                } else {
                    ex.setVisible(true);
                    exLabel.setVisible(true);
                }


            }
        });

        list.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent ke) {
            }

            @Override
            public void keyPressed(KeyEvent ke) {
                // Enter or Space on the list runs the same lookup as clicking Go, so a chapter can
                // be opened from the keyboard alone.
                if (ke.getKeyCode() == KeyEvent.VK_ENTER || ke.getKeyCode() == KeyEvent.VK_SPACE) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent ke) {
            }
        });

        add(list);
    }

    /**
     * Looks the name up in names before touching any resource. A name that is not listed exactly,
     * such as m3_1_a_07.pdf or m3_1_a_.pdf from an empty number, only shows a dialog and returns.
     */
    public void open(String filename) throws FileNotFoundException, IOException {
        if (!names.contains(filename)) {
            JOptionPane.showMessageDialog(null, "doesn't exist\nIf it is there in the text book please email me so I can include it solutions@mail.example");
            return;

        }
        // Echoes the requested name to standard output.
        System.out.println(filename);
        // copy the bundled pdf next to the jar and open it with the default viewer
        // path is the jar's folder with a trailing '/'. For a jar at /dir/app.jar it is "/dir/",
        // giving /dir/m3_1_a_7.pdf. Both streams are closed even when the copy fails.
        try (InputStream is = getClass().getResourceAsStream("pdfs/" + filename);
                OutputStream os = new FileOutputStream(path + filename)) {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, so the loop ends there; each pass writes only the
            // bytes actually read into the buffer.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
        // Recorded only after the copy finishes; if the copy throws, the exception leaves before
        // num changes, so windowClosing never sees a half-made entry.
        pdfFiles[num] = new File(path + filename);
        num++;
        // When the desktop API is not supported the file is still extracted and recorded, just not
        // opened, and it is deleted on close like the others.
        if (pdfFiles[num - 1].exists() && Desktop.isDesktopSupported()) {
            Desktop.getDesktop().open(pdfFiles[num - 1]);
        }
    }

    /**
     * Places the Go button and wires both its key handling and the action that builds and opens
     * the file name.
     */
    public void addBtn() {
        btn.setBounds(170, 110, 100, 50);
        btn.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent ke) {
            }

            @Override
            public void keyPressed(KeyEvent ke) {
                // Any key pressed while the button has focus triggers it, not only Enter or Space.
                // Consuming the key keeps the button's own Space binding from clicking it again.
                btn.doClick();
                ke.consume();
            }

            @Override
            public void keyReleased(KeyEvent ke) {
            }
        });
        btn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The selected row index doubles as the index into chapters, which holds because
                // chapterLabels was built position by position from chapters.
                String chName = chapters.get(list.getSelectedIndex()).toString();
                String exChar = ex.getText().toLowerCase();
                // These checks reverse the mapping in getFiles, turning the numeric codes back
                // into the chapter part used in the file names, e.g. "21" back to "rev1".
                if (chName.equals("21")) {
                    chName = "rev1";
                }
                if (chName.equals("22")) {
                    chName = "rev2";
                }
                if (chName.equals("23")) {
                    chName = "rev3";
                }
                if (chName.equals("24")) {
                    chName = MEX;
                }
                try {
                    // For row Chapter 3, letter C and number 12 this builds m3_3_c_12.pdf. Any I/O
                    // failure from the copy or the viewer is reported in a dialog instead of
                    // escaping the event thread.
                    open(paperName + "_" + chName + "_" + exChar + "_" + nu.getText() + ".pdf");
                } catch (FileNotFoundException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }

            }
        });
        add(btn);

    }

    /**
     * Creates the letter and number fields, their key and focus handling, and their labels. The
     * MaskFormatter constructor can throw ParseException, which is passed up through init to the
     * constructor.
     */
    public void addtxtfields() throws ParseException {
        // Mask "U" takes exactly one letter and shows it in upper case.
        ex = new JFormattedTextField(new MaskFormatter("U"));
        // Starts on A so that a first click on Go already has a letter.
        ex.setText("A");
        nu = new JTextField();
        ((AbstractDocument) nu.getDocument()).setDocumentFilter(new NumericDocumentFilter());

        ex.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent ke) {

                // With the caret at 0 the typed key goes in front of the current letter through
                // the mask, so nothing is cleared.
                if (ex.getCaretPosition() == 0) {
                    return;//caret at the start: leave the text as it is
                }
                // With the caret at 1 and the single letter selected, the typed key replaces the
                // selection by itself. getSelectedText returns null when nothing is selected,
                // which makes length() throw; the empty catch lets that case fall through to the
                // clearing below.
                if (ex.getCaretPosition() == 1) {
                    try {
                        if (ex.getSelectedText().length() == 1) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                }

                // a new letter replaces the current one
                if (Character.isLetter(ke.getKeyChar()) && ex.getText().length() != 0) {
                    // Clearing runs in keyTyped, before the key is inserted, so typing d after A
                    // leaves D instead of being refused by the one-letter mask.
                    ex.setText("");
                }
            }

            @Override
            public void keyPressed(KeyEvent ke) {
                // Space or Enter in the letter field opens the solution straight away, matching
                // the list and the number field.
                if (ke.getKeyCode() == KeyEvent.VK_SPACE || ke.getKeyCode() == KeyEvent.VK_ENTER) {
                    btn.doClick();
                }
            }

            @Override
            public void keyReleased(KeyEvent ke) {
            }
        });

        nu.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent ke) {
            }

            @Override
            public void keyPressed(KeyEvent ke) {
                if (ke.getKeyCode() == KeyEvent.VK_SPACE || ke.getKeyCode() == KeyEvent.VK_ENTER) {//space or enter opens the solution
                    btn.doClick();
                    nu.setText(nu.getText());
                }
            }

            @Override
            public void keyReleased(KeyEvent ke) {
            }
        });

        nu.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent fe) {
                // Selecting is deferred until after the current focus event has been handled, so
                // the whole old number is selected and the next digits replace it.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        nu.selectAll();
                    }
                });
            }

            @Override
            public void focusLost(FocusEvent fe) {
            }
        });
        // Fields sit at x 250 and their labels at x 170, on rows 10 and 50, to the right of the
        // list, which starts at x 10.
        ex.setBounds(250, 10, 30, 20);
        nu.setBounds(250, 50, 30, 20);
        exLabel.setBounds(170, 10, 60, 20);
        nuLabel.setBounds(170, 50, 70, 20);

        add(ex);
        add(nu);
        add(nuLabel);
        add(exLabel);
    }

    /**
     * Adds underlined blue labels with a hand cursor; each gets a LinkListener holding its own
     * address. The labels are fixed at set bounds like the rest of the window.
     */
    public void addLinks() {
        JLabel link1 = new JLabel("<html><u>" + "Updates" + "</u></html>");
        link1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link1.addMouseListener(new LinkListener("http://updates.example/"));
        link1.setBounds(170, 200, 50, 13);
        link1.setForeground(Color.blue);
        add(link1);
        JLabel link2 = new JLabel("<html><u>" + "Donate :)" + "</u></html>");
        link2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link2.addMouseListener(new LinkListener("http://donate.example/"));
        link2.setBounds(170, 220, 50, 13);
        link2.setForeground(Color.blue);

        add(link2);

        JLabel link3 = new JLabel("<html><u>" + "procrastinate" + "</u></html>");
        link3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link3.addMouseListener(new LinkListener("http://procrastinate.example/"));
        link3.setBounds(170, 240, 120, 13);
        link3.setForeground(Color.blue);
        add(link3);
        
        JLabel link4 = new JLabel("<html><u>" + "solutions.example" + "</u></html>");
        link4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link4.addMouseListener(new LinkListener("http://solutions.example/"));
        link4.setBounds(170, 260, 120, 13);
        link4.setForeground(Color.blue);
        add(link4);

        
        JLabel link5 = new JLabel("<html><u>" + "U found me!!" + "</u></html>");
        link5.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        link5.addMouseListener(new LinkListener("http://hidden.example/"));
        // Placed at x 1100, well outside the final 350-pixel-wide frame, so it stays out of sight
        // unless the window is widened that far.
        link5.setBounds(1100, 140, 120, 13);
        link5.setForeground(Color.blue);
        add(link5);
    }

    /**
     * Build order matters: getFiles must fill chapters before addlist reads them, and the button
     * and fields are created before the list whose listeners use them.
     */
    public void init() throws IOException, ParseException {
        // With no layout manager every component must be given bounds, which is why each add
        // method calls setBounds.
        setLayout(null);//according to bounds
        setVisible(true);
        addtxtfields();
        addBtn();
        addLinks();
        getFiles();
        addlist();
        // Focus starts on the list so the arrow keys move the selection and Enter or Space opens
        // it right away.
        list.requestFocus();//to scroll with keyboard
        // The second setSize replaces the first, so the window ends up 350 by 320.
        setSize(500, 400);
        setSize(350, 320);
        // A JFrame only hides on close by default, so windowClosing ends the program itself with
        // System.exit after cleanup.
        addWindowListener(new WindowListener() {
            @Override
            public void windowOpened(WindowEvent e) {
            }

            @Override
            public void windowClosing(WindowEvent e) {
                // remove the extracted pdfs before exiting
                for (int i = 0; i < num; i++) {
                    // The same file opened twice has two entries; the exists check skips the
                    // second one after the first delete has removed it.
                    if (pdfFiles[i].exists()) {
                        pdfFiles[i].delete();
                    }
                }
                System.exit(0);
            }

            @Override
            public void windowClosed(WindowEvent e) {
            }

            @Override
            public void windowIconified(WindowEvent e) {
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
            }

            @Override
            public void windowActivated(WindowEvent e) {
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
            }
        });

    }

    /**
     * Turns chapter codes into list labels, position by position. A code not listed here leaves a
     * null entry in chapterLabels.
     */
    public void editChapterLabels() {
        // Sized to chapters so that label i always belongs to code i. Each code is compared with
        // every case below; codes 6 to 13 are handled even though the declared names only use 1 to
        // 5, rev1 and rev2.
        chapterLabels = new Object[chapters.size()];
        for (int i = 0; i < chapters.size(); i++) {

            if (chapters.get(i).toString().equals("1")) {
                chapterLabels[i] = "Chapter 1";
            }
            if (chapters.get(i).toString().equals("2")) {
                chapterLabels[i] = "Chapter 2";
            }
            if (chapters.get(i).toString().equals("3")) {
                chapterLabels[i] = "Chapter 3";
            }
            if (chapters.get(i).toString().equals("4")) {
                chapterLabels[i] = "Chapter 4";
            }
            if (chapters.get(i).toString().equals("5")) {
                chapterLabels[i] = "Chapter 5";
            }
            if (chapters.get(i).toString().equals("6")) {
                chapterLabels[i] = "Chapter 6";
            }
            if (chapters.get(i).toString().equals("7")) {
                chapterLabels[i] = "Chapter 7";
            }
            if (chapters.get(i).toString().equals("8")) {
                chapterLabels[i] = "Chapter 8";
            }
            if (chapters.get(i).toString().equals("9")) {
                chapterLabels[i] = "Chapter 9";
            }
            if (chapters.get(i).toString().equals("10")) {
                chapterLabels[i] = "Chapter 10";
            }
            if (chapters.get(i).toString().equals("11")) {
                chapterLabels[i] = "Chapter 11";
            }
            if (chapters.get(i).toString().equals("12")) {
                chapterLabels[i] = "Chapter 12";
            }
            if (chapters.get(i).toString().equals("13")) {
                chapterLabels[i] = "Chapter 13";
            }
            if (chapters.get(i).toString().equals("21")) {
                chapterLabels[i] = "Review Exercise 1";
            }
            if (chapters.get(i).toString().equals("22")) {
                chapterLabels[i] = "Review Exercise 2";
            }
            if (chapters.get(i).toString().equals("23")) {
                chapterLabels[i] = "Review Exercise 3";
            }
            if (chapters.get(i).toString().equals("24")) {
                chapterLabels[i] = "Practice Paper";
            }

        }
    }

    /**
     * Fills names, then derives paperName and the ordered chapter codes that the list and the
     * button rely on.
     */
    public void getFiles() throws IOException {
        declareNames();

        // For the first name m3_1_a_1.pdf this takes everything before the first '_', giving "m3";
        // names must not be empty here.
        paperName = names.get(0).toString().substring(0, names.get(0).toString().indexOf('_'));

        String lastChapterAdded = null;
        // Each name's chapter part is the text between its first and second '_'. For example
        // m3_rev1_a_10.pdf becomes rev1_a_10.pdf, and cutting at the next '_' leaves rev1.
        for (int i = 0; i < names.size(); i++) {

            // chapter part between the first and second '_'
            String ch
                    = names.get(i).toString().substring(names.get(i).toString().indexOf('_') + 1).substring(
                            0, names.get(i).toString().substring(
                                    names.get(i).toString().indexOf('_') + 1).indexOf('_'));

            // Review and practice codes become "21" to "24" so that editChapterLabels can label them.
            // The button reverses this mapping.
            if (ch.equals("rev1")) {
                ch = "21";
            }
            if (ch.equals("rev2")) {
                ch = "22";
            }
            if (ch.equals("rev3")) {
                ch = "23";
            }
            // Any chapter part starting with "mex" is stored in MEX and listed under code "24". If
            // several such parts occurred, only the last one would be kept.
            if (ch.startsWith("mex")) {
                MEX = ch;
                ch = "24";
            }
            // Only a repeat of the immediately preceding code is skipped, so a chapter whose names
            // were split into two runs would be listed twice.
            if (ch.equals(lastChapterAdded)) {
            } else {
                chapters.add(ch);
            }
            // Remembers the mapped code, so the comparison above runs against "21" rather than
            // "rev1" for review names.
            lastChapterAdded = ch;
        }
    }
}
