package br.com.belvavio.vb.siuni.view;

import java.awt.AWTException;
import java.awt.Frame;
import java.awt.SystemTray;
import java.awt.TrayIcon;

/**
 * Icone do Sistema na Bandeja (System Tray) do Desktop. Sem Bandeja, nada e
 * adicionado.
 */
public class TrayIconManager {

	/**
	 * Adiciona o Icone, que ao ser acionado traz a MainWindow para a Frente.
	 * 
	 * @param gui
	 */
	public TrayIconManager(final MainWindow gui) {

		// Desktop sem Bandeja
		if (!SystemTray.isSupported()) {
			return;
		}

		// Icone com o Logo e o Titulo da Janela
		TrayIcon trayIcon = new TrayIcon(new javax.swing.ImageIcon(getClass()
				.getResource("/br/com/belvavio/vb/siuni/view/icons/belvavio.PNG"))
				.getImage(), gui.getTitle());
		trayIcon.setImageAutoSize(true);
		trayIcon.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				gui.setVisible(true);
				gui.setExtendedState(Frame.NORMAL);
				gui.toFront();
			}
		});

		try {
			SystemTray.getSystemTray().add(trayIcon);
		} catch (AWTException ex) {
			ex.printStackTrace();
		}
	}
}
