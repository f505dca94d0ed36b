/*
 * Opens a 640 by 640 window holding Tabletest and calls init, then start, before showing it;
 * closing the window ends the program.
 */
import javax.swing.JFrame;

/**
 * Stands in for the applet host (a browser or applet viewer): shows Tabletest in a window, as the
 * host would, and does nothing more.
 */
public class TabletestFrame {

	public static void main(String[] args) {
		JFrame frame=new JFrame("Tabletest");
		Tabletest applet=new Tabletest();
		frame.add(applet);
		frame.setSize(640,640);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
