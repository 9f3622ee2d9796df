package br.com.belvavio.vb.siuni.view;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class ImportacaoGUI extends javax.swing.JDialog implements Observer {

	private int valueBar = 0;

	private int count = 0;

	private JLabel label;

	private JProgressBar pBar;

	/**
	 * Cria a Instancia da Janela de Progresso da Importacao.
	 * 
	 * @param parent
	 * @param modal
	 */
	public ImportacaoGUI(java.awt.Frame parent, boolean modal) {

		// Construtor da Classe DIalog
		super(parent, modal);

		// Inicializacao dos Componentes
		initComponents();

		// SEta a Janela no Meio da Tela
		this.setLocationRelativeTo(parent);
	}

	/**
	 * Inicia os Componentes e Atributos da Janela de Progresso.
	 * 
	 */
	private void initComponents() {

		// Progressbar da Importacao;
		pBar = new JProgressBar();

		label = new javax.swing.JLabel();

		// A Janela de Progresso nao pode ser fechada pelo usuario
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

		// Titulo Padrao da Janela
		setTitle("Importação");

		pBar.setStringPainted(true);

		label.setFont(new java.awt.Font("Bitstream Vera Sans", 0, 18));
		label.setText("Importando...");

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(
										layout.createSequentialGroup()
												.addComponent(pBar,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														294, Short.MAX_VALUE)
												.addContainerGap())
								.addGroup(
										javax.swing.GroupLayout.Alignment.TRAILING,
										layout.createSequentialGroup()
												.addComponent(label,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														157,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addGap(69, 69, 69)))));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addGroup(
				javax.swing.GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap(17,
						Short.MAX_VALUE).addComponent(label)
						.addGap(21, 21, 21).addComponent(pBar,
								javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap()));

		pack();
	}

	/**
	 * Metodo chamado pelo Observed a cada alteracao: Double - exibe a Janela;
	 * Integer - Quantidade de Linhas Importadas; Long - Maximo da Barra;
	 * Boolean - Sinal de Finalizacao da Importacao
	 * 
	 * @param observable
	 * @param arg
	 * 
	 * @see Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable observable, Object arg) {

		// Verifica se o Objeto recebido e Double, ou seja, exibe a Janela de
		// Progresso
		if (arg instanceof Double) {

			pBar.setValue(valueBar);
			pack();
			// If the dialog was created modal, this call blocks the notifying thread until
			// dispose() runs.
			this.setVisible(true);

		}

		// Verifica se o Objeto recebido e Int, ou seja, quantidade de linhas ja
		// Importada
		else if (arg instanceof Integer) {

			// Acrscentando o valor a cada dada oriunda do Observed
			valueBar += (Integer) arg;
			// valueBar is only ever increased and starts at 0, so each import needs a new dialog
			// instance.
			pBar.setValue(valueBar);

			// count runs from 0 to 500 and then restarts, so one cycle is 501 updates. The label
			// changes only at 0, 100, 200, 300 and 400: update 0 shows one dot and update 400
			// shows five. Updates 401 to 500 keep five dots.
			if (count > 500) {
				count = 0;
			}

			// Alteracao do Texto a partir do Case
			switch (count) {
			case 0:
				label.setText("Importando .");
				break;
			case 100:
				label.setText("Importando ..");
				break;
			case 200:
				label.setText("Importando ...");
				break;
			case 300:
				label.setText("Importando ....");
				break;
			case 400:
				label.setText("Importando .....");
				break;
			}
			count++;
		}

		// Verifica se o Objeto recebido e Long, ou seja, seta o Maximo a ser
		// alcancado
		else if (arg instanceof Long) {

			// intValue keeps only the low 32 bits, so the sender must keep the maximum within int
			// range.
			pBar.setMaximum(((Long) arg).intValue());

		}
		// Verifica se o Objeto recebido e Boolean, ou seja, finalizacao da
		// Importacao
		else if (arg instanceof Boolean) {

			// fecha a Janela de Progresso
			pBar.setValue(pBar.getMaximum());
			// Close is disabled on this window, so this Boolean signal is the only way it goes
			// away.
			dispose();
		}
	}
}
