// Stand-in for the Vserv ad SDK's VservManager: it shows no ad, and only hands
// on to the MIDlet as the SDK does once its start or end ad is done.
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public static boolean startMainApp;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((Number3) midlet).constructorMainApp();
		((Number3) midlet).startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
