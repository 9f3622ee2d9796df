package br.com.belvavio.vb.siuni.view;

/**
 * Janela de Abertura, exibida enquanto o Controller constroi a MainWindow.
 */
public class Splash extends javax.swing.JWindow {

	// SINGLETON
	private static Splash singleton;

	/**
	 * Construtor Padrao.
	 * 
	 */
	private Splash() {
		initComponents();
	}

	/**
	 * Cria o Logo no Centro da Janela.
	 */
	private void initComponents() {

		javax.swing.JLabel lLogo = new javax.swing.JLabel();

		lLogo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lLogo.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/belvavio/vb/siuni/view/icons/belvavio.PNG"))); // NOI18N
		lLogo.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
		getContentPane().add(lLogo, java.awt.BorderLayout.CENTER);

		pack();
	}

	/**
	 * Exibe a Janela no Meio da Tela.
	 */
	public void openSplash() {
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Fecha a Janela de Abertura.
	 */
	public void finish() {
		dispose();
	}

	/**
	 * @return uma Instancia Unica da Splash.
	 */
	public static Splash getInstance() {
		if (singleton == null) {
			singleton = new Splash();
		}
		return singleton;
	}
}
