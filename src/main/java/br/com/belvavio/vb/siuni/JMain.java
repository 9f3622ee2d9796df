/*
 * Shows the splash screen, builds the controller with its main window and tray icon, then closes
 * the splash.
 */
package br.com.belvavio.vb.siuni;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.view.Splash;

public class JMain {

	public JMain() {
		Splash.getInstance().openSplash();
        new Controller();
		Splash.getInstance().finish();
	}

	public static void main(String[] args) {
		new JMain();
	}

}
