package m2;

import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JOptionPane;

/**
 * Mouse listener of a link label: a click opens its address in the default web browser.
 */
public class LinkListener implements MouseListener {

    String address;

    /**
     * Keeps the address that a click opens.
     */
    public LinkListener(String address) {
        this.address = address;
    }

    /**
     * Asks the desktop's default browser to open the address.
     */
    @Override
    public void mouseClicked(MouseEvent me) {
        try {
            // The address must parse as a URI before the default browser is asked to open it.
            Desktop.getDesktop().browse(new URI(address));
        } catch (URISyntaxException ex) {
        } catch (IOException ex) {
            // With a null parent the dialog has no owner window, and its text is the exception's
            // own message.
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }

    /**
     * Does nothing.
     */
    @Override
    public void mousePressed(MouseEvent me) {
    }

    /**
     * Does nothing.
     */
    @Override
    public void mouseReleased(MouseEvent me) {
    }

    /**
     * Does nothing.
     */
    @Override
    public void mouseEntered(MouseEvent me) {
    }

    /**
     * Does nothing.
     */
    @Override
    public void mouseExited(MouseEvent me) {
    }
}
