package br.com.belvavio.vb.siuni.view;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.control.TipoOperacao;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;

/**
 * Main frame with two modes, Mensalidades and Consultas. Each mode selects files to import and
 * then generates one .txt file from the imported data.
 */
public class MainWindow extends javax.swing.JFrame {

	// numero de paineis, ou arquivos a ser importado
	private int numPanels;

	// Controle do Sisttema
	private Controller ctrl;

	// Arquio Selecionado
	private File arqPrincipal;

	// Button Group dos toogleButtons de Mensalidades e COnsultas
	private javax.swing.ButtonGroup bG;

	// Botão para geração do arquiv0 mestre txt
	private javax.swing.JButton bGerarArquivo;

	// Botão para importar os arquivos
	private javax.swing.JButton bImportar;

	// Campo com o numero total de lancamentos
	private javax.swing.JTextField fNumLanc;

	// Campo com o valor total dos lancamentos
	private javax.swing.JTextField fValorLanc;

	// Formatedfield do código da conta de lancamento
	private javax.swing.JFormattedTextField ftfCodLanc;

	// Formatedfield do nome do lancamento
	private javax.swing.JFormattedTextField ftfNomeLanc;

	// Formattedfield do nome do arquivo mestre
	private javax.swing.JFormattedTextField ftfNomeTxt;

	private javax.swing.JLabel jLabel1;

	private javax.swing.JLabel jLabel2;

	private javax.swing.JLabel jLabel3;

	private javax.swing.JLabel jLabel4;

	private javax.swing.JLabel jLabel5;

	private javax.swing.JLabel jLabel6;

	private javax.swing.JLabel jLabel7;

	private javax.swing.JPanel jPanel1;

	private javax.swing.JPanel jPanel10;

	private javax.swing.JPanel jPanel11;

	private javax.swing.JPanel jPanel12;

	private javax.swing.JPanel jPanel13;

	private javax.swing.JPanel jPanel14;

	private javax.swing.JPanel jPanel15;

	private javax.swing.JPanel jPanel16;

	private javax.swing.JPanel jPanel2;

	private javax.swing.JPanel jPanel3;

	private javax.swing.JPanel jPanel4;

	private javax.swing.JPanel jPanel5;

	private javax.swing.JPanel jPanel6;

	private javax.swing.JPanel jPanel7;

	private javax.swing.JPanel jPanel8;

	private javax.swing.JPanel jPanel9;

	// Panel Base de Botoes de Importacao
	private javax.swing.JPanel pBImp;

	// Panel Bases para Importacao Mensal
	private javax.swing.JPanel pImpMensal;

	// Panel Base
	private javax.swing.JPanel pMensalidades;

	// Panel de Local de Adicaocao dos PanelArquivos
	private javax.swing.JPanel pPArquivos;

	// ToogleButton de Seleção da Importacao das Consultas
	private javax.swing.JToggleButton tbConsultas;

	// ToogleButton de Seleção da Importacao das Mensalidades
	private javax.swing.JToggleButton tbMensalidades;

	/**
	 * Construtor Padrao.
	 * 
	 */
	public MainWindow(Controller ctrl) {
		// Controller do Sistema
		this.ctrl = ctrl;

		// Desenho dos Componentes
		initComponents();

		// Configuracao Inicial dos Componentes
		posInitComponents();

		// Posicao do Frame na Tela
		setLocation(100, 100);
	}

	/**
	 * PosInit no Componentes do Frame, mais especificadamente dos 02
	 * toogleButtons de Operacoes.
	 * 
	 */
	private void posInitComponents() {

		// Adicao dos Toogle no objeto de ButtonGroup
		bG.add(tbMensalidades);
		// The ButtonGroup keeps the two toggles mutually exclusive.
		bG.add(tbConsultas);

		// Seleciona Mensalidades, como Default
		bG.setSelected(tbMensalidades.getModel(), true);

		// Seta Situacao Inicial Para Mensalidades
		setInitialState(true);
	}

	/**
	 * Seta o Sistema de acordo com o Tipo de Importacao
	 * 
	 * @param status
	 */
	private void setInitialState(boolean status) {

		// Habilita apenas o ToggleButton da outra Operacao
		tbConsultas.setEnabled(status);
		// Only the toggle for the other mode stays enabled, so clicking the active mode again
		// cannot reset the screen.
		tbMensalidades.setEnabled(!status);

		// Import stays disabled until enableBImportar is called. Every mode switch disables it
		// again.
		bImportar.setEnabled(false);

		// Desabilita os Itens de Geracao do Arquivo
		enableDisableItensPGeracao(false);

		// Resetando valores totalizadores
		fNumLanc.setText("0");
		fValorLanc.setText("R$ 0,00");

		// Instancia do Panel Padrao
		PanelArquivoADD panel = new PanelArquivoADD("panel0", this);

		// Removendo todos os Pannels
		pPArquivos.removeAll();
		// numPanels is reset here and set to 1 by the increment after the default panel is added.
		numPanels = 0;

		// Parametros P Geracao do Arquivo
		setParametrosPGeracao((status) ? TipoOperacao.MENSALIDADES
				: TipoOperacao.CONSULTAS);

		// Setando o Panel Padrao GridLayout
		pPArquivos.setLayout(new GridLayout(1, 0));
		pPArquivos.add(panel);

		// Numero de Paineis Aumentado
		numPanels++;

		// SetTamanho Padrao
		setSize(new Dimension(405, 410));
		setMinimumSize(new Dimension(405, 410));

		// pack recomputes the size from preferred sizes. The minimum size set above keeps the
		// window at 405x410 or larger.
		pack();

		// Deixa a MainWindow Visivel
		setVisible(true);
	}

	/**
	 * Preenche os Parametros de Geracao do Arquivo para o Tipo de Operacao.
	 * 
	 * @param oper
	 */
	private void setParametrosPGeracao(TipoOperacao oper) {

		// Data
		Date data = new Date();

		// Mes / Ano dos Paramentros
		String formatDate = new SimpleDateFormat("MMyy").format(data);

		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		// Calendar.add crosses the year boundary, so in month 01 the lançamento name becomes 12 of
		// the previous year.
		cal.add(Calendar.MONTH, -1); // -1 ==> mes anterior

		// Nome do Lancamento == MM/yyyy
		ftfNomeLanc.setText(new SimpleDateFormat("MM/yyyy").format(cal.getTime()));

		// Seta Parametros da Geracao, Codigo e Nome do Arquivos
		switch (oper) {

		case MENSALIDADES:

			ftfCodLanc.setText("092");
			ftfNomeTxt.setText("MENS" + formatDate);
			break;

		case CONSULTAS:

			ftfCodLanc.setText("087");
			ftfNomeTxt.setText("CONS" + formatDate);
			break;
		}
	}

	/**
	 * Habilita ou Desabilita os Itens de Geracao do Arquivo.
	 * 
	 * @param status
	 */
	public void enableDisableItensPGeracao(boolean status) {

		// Habilita/Desabilita os Componentes de Geracao de Arquivo
		ftfCodLanc.setEditable(status);
		ftfNomeLanc.setEditable(status);
		ftfNomeTxt.setEditable(status);
		// Generation items start disabled and are unlocked only by okOperations after a successful
		// import.
		bGerarArquivo.setEnabled(status);

		// SETA O FOCO INICIAL
		if (status) {
			// Focus goes to the file name with its text selected, so typing replaces the suggested
			// name.
			ftfNomeTxt.selectAll();
			ftfNomeTxt.requestFocus(true);
		}
	}

	/**
	 * Adiciona um novo Panel de Arquivo, de acordo com o numero de linhas atual.
	 * 
	 */
	public void addNewFile() {

		// Only 1 or 2 rows add a panel, so at most three panels are laid out.
		int rows = ((GridLayout) pPArquivos.getLayout()).getRows();

		// Configuracao da Janela para o Layout Selecionado,
		switch (rows) {

		case 1:
			setAtributesFromWindow(405, 470, 2);
			break;
		case 2:
			setAtributesFromWindow(405, 560, 3);
			break;
		}

		// Numero de Paineis Aumentado
		numPanels++;
	}

	/**
	 * 
	 * @param width
	 * @param height
	 * @param numLines
	 */
	private void setAtributesFromWindow(int width, int height, int numLines) {

		// Novo Layout
		pPArquivos.setLayout(new GridLayout(numLines, 0));

		// Panel Añadido
		PanelArquivo panel = new PanelArquivo("panel" + (numLines - 1), this);

		// Inserting at index 0 puts each new panel on top, so the initial "panel0" panel always
		// stays last.
		pPArquivos.add(panel, 0);

		// Tamanho da Janela
		setSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width, height));
	}

	/**
	 * Arquivos selecionados nos Panels, por nome do Panel.
	 * 
	 * @return map de nome do Panel - arquivo
	 */
	private Map<String, File> getFilesToImportacao() {

		// Map de Panels - Files
		Map<String, File> map = new HashMap<String, File>();

		// Only PanelArquivo components count. Other children of pPArquivos are ignored.
		for (Component c : pPArquivos.getComponents()) {

			// Panel
			if (c instanceof PanelArquivo) {

				// Cast do PanelArquivo
				PanelArquivo p = (PanelArquivo) c;

				// Arquivo Selecionado
				File file = p.getSelectedFile();

				if (file != null) {
					// Keyed by component name, so panels with the same name would overwrite each
					// other. Panels with no file are left out, and the map is empty if no file was
					// chosen.
					map.put(p.getName(), file);
				}
			}
		}

		// Retorno do Map
		return map;
	}

	/**
	 * Avisa o Arquivo Invalido e reabre a selecao no Panel indicado.
	 * 
	 * @param namePanel
	 */
	public void fileInvalid(String namePanel) {

		JOptionPane.showMessageDialog(this, "Arquivo Inválido", "Atenção",
				JOptionPane.WARNING_MESSAGE);

		// Only the first panel with the matching name reopens its selection. If no name matches,
		// the user sees just the warning.
		for (Component c : pPArquivos.getComponents()) {

			// Panel
			if (c instanceof PanelArquivo
					&& ((PanelArquivo) c).getName().equals(namePanel)) {
				((PanelArquivo) c).selectLocationFile();
				break;
			}
		}

	}

	/**
	 * 
	 * 
	 * @param msg
	 */
	public void okOperations(String msg) {

		JOptionPane.showMessageDialog(this, msg + " com Sucesso", "OK",
				JOptionPane.INFORMATION_MESSAGE);

		// Only messages that start with "Arquivo(s)" unlock file generation. "Arquivo Gerado" does
		// not, so callers must keep that prefix for import success.
		if (msg.startsWith("Arquivo(s)")) {
			enableDisableItensPGeracao(true);
		}
	}

	/**
	 * Habilita o BImportar Button.
	 * 
	 */
	public void enableBImportar() {
		bImportar.setEnabled(true);
	}

	/**
	 * 
	 * 
	 * @return
	 */
	public int getNumPanels() {
		return numPanels;
	}

	/**
	 * Cria e posiciona os Componentes Visuais do Frame.
	 */
	private void initComponents() {

		bG = new javax.swing.ButtonGroup();
		pMensalidades = new javax.swing.JPanel();
		jPanel14 = new javax.swing.JPanel();
		jLabel7 = new javax.swing.JLabel();
		jPanel15 = new javax.swing.JPanel();
		jPanel16 = new javax.swing.JPanel();
		tbMensalidades = new javax.swing.JToggleButton();
		tbConsultas = new javax.swing.JToggleButton();
		jLabel2 = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		jPanel2 = new javax.swing.JPanel();
		pImpMensal = new javax.swing.JPanel();
		pPArquivos = new javax.swing.JPanel();
		pBImp = new javax.swing.JPanel();
		bImportar = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		jPanel4 = new javax.swing.JPanel();
		jPanel6 = new javax.swing.JPanel();
		jPanel10 = new javax.swing.JPanel();
		jPanel12 = new javax.swing.JPanel();
		jLabel4 = new javax.swing.JLabel();
		ftfCodLanc = new javax.swing.JFormattedTextField();
		jPanel13 = new javax.swing.JPanel();
		jLabel5 = new javax.swing.JLabel();
		ftfNomeLanc = new javax.swing.JFormattedTextField();
		jPanel11 = new javax.swing.JPanel();
		jLabel3 = new javax.swing.JLabel();
		ftfNomeTxt = new javax.swing.JFormattedTextField();
		jPanel7 = new javax.swing.JPanel();
		jPanel8 = new javax.swing.JPanel();
		fNumLanc = new javax.swing.JTextField();
		jPanel9 = new javax.swing.JPanel();
		fValorLanc = new javax.swing.JTextField();
		jPanel5 = new javax.swing.JPanel();
		bGerarArquivo = new javax.swing.JButton();

		getContentPane().setLayout(new GridLayout(1, 0));

		// Closing is routed to formWindowClosing. Exit happens only after the user confirms there.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		setTitle("SIUni - BELVAVIO Vale do Bandeirante - v1.0");
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				formWindowClosing(evt);
			}
		});

		// ************************* Mensalidades e Consultas
		// *****************************\\

		pMensalidades.setLayout(new BorderLayout());

		pMensalidades.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1,
				true));
		pMensalidades.setName("panel0"); // NOI18N

		jPanel14.setLayout(new BorderLayout());

		jPanel14.setBackground(new java.awt.Color(255, 255, 255));
		jPanel14.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		jLabel7.setBackground(new java.awt.Color(255, 255, 255));
		jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/belvavio/vb/siuni/view/icons/belvavio.PNG"))); // NOI18N
		jPanel14.add(jLabel7, java.awt.BorderLayout.CENTER);

		jPanel15.setBackground(new java.awt.Color(255, 255, 255));

		jPanel16.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,
				0, 0));

		jPanel16.setBorder(javax.swing.BorderFactory
				.createBevelBorder(javax.swing.border.BevelBorder.RAISED));

		tbMensalidades.setText("Mensalidades");
		tbMensalidades.setToolTipText("Importação das Mensalidades");
		tbMensalidades.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tbMensalidadesActionPerformed(evt);
			}
		});

		jPanel16.add(tbMensalidades);

		tbConsultas.setText("Consultas");
		tbConsultas.setToolTipText("Importação das Consultas");
		tbConsultas.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				tbConsultasActionPerformed(evt);
			}
		});

		jPanel16.add(tbConsultas);

		jPanel15.add(jPanel16);

		jPanel14.add(jPanel15, java.awt.BorderLayout.EAST);

		pMensalidades.add(jPanel14, java.awt.BorderLayout.NORTH);

		jLabel2.setPreferredSize(new java.awt.Dimension(5, 0));
		pMensalidades.add(jLabel2, java.awt.BorderLayout.EAST);

		jLabel1.setPreferredSize(new java.awt.Dimension(5, 14));
		pMensalidades.add(jLabel1, java.awt.BorderLayout.WEST);

		jLabel6.setPreferredSize(new java.awt.Dimension(0, 3));
		pMensalidades.add(jLabel6, java.awt.BorderLayout.SOUTH);

		jPanel2.setLayout(new javax.swing.BoxLayout(jPanel2,
				javax.swing.BoxLayout.Y_AXIS));

		pImpMensal.setLayout(new BorderLayout());

		pImpMensal.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Importações", javax.swing.border.TitledBorder.CENTER,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Bitstream Vera Sans Mono", 0, 12), new java.awt.Color(
						51, 0, 51)));
		pImpMensal.setPreferredSize(new java.awt.Dimension(121, 130));

		pPArquivos.setLayout(new GridLayout(1, 0));

		pImpMensal.add(pPArquivos, BorderLayout.CENTER);

		pBImp.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.CENTER, 2, 5));

		bImportar.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/belvavio/vb/siuni/view/icons/Import24.gif"))); // NOI18N
		bImportar.setText("Importar");
		bImportar.setToolTipText("Importa os Arquivos");
		bImportar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bImportarActionPerformed(evt);
			}
		});

		pBImp.add(bImportar);

		pImpMensal.add(pBImp, BorderLayout.SOUTH);

		jPanel2.add(pImpMensal);

		// ************************* Fim das
		// Mensalidades*****************************\\

		jPanel1.setLayout(new GridLayout(1, 0));

		jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Geração de Arquivo", javax.swing.border.TitledBorder.CENTER,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Bitstream Vera Sans Mono", 0, 12)));
		jPanel1.setPreferredSize(new java.awt.Dimension(328, 194));

		jPanel3.setLayout(new BoxLayout(jPanel3,BoxLayout.Y_AXIS));

		jPanel4.setLayout(new BorderLayout());

		jPanel6.setLayout(new GridLayout(2, 0));

		jPanel10.setLayout(new BorderLayout(10, 0));

		jPanel10.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null,
				"Lançamento",
				javax.swing.border.TitledBorder.RIGHT,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Tahoma", 0, 10)));

		jPanel12.setLayout(new BorderLayout());

		jLabel4.setFont(new java.awt.Font("Verdana", 0, 11));
		jLabel4.setText("Código");
		jPanel12.add(jLabel4, java.awt.BorderLayout.NORTH);

		ftfCodLanc.setBackground(new java.awt.Color(255, 255, 204));
		ftfCodLanc.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		ftfCodLanc.setText("087");
		ftfCodLanc.setFont(new java.awt.Font("Tahoma", 1, 13));
		ftfCodLanc.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				ftfCodLancKeyReleased(evt);
			}
		});
		jPanel12.add(ftfCodLanc, java.awt.BorderLayout.SOUTH);

		jPanel10.add(jPanel12, java.awt.BorderLayout.WEST);

		jPanel13.setLayout(new BorderLayout());

		jLabel5.setFont(new java.awt.Font("Verdana", 0, 11));
		jLabel5.setText("Nome do Lançamento");
		jPanel13.add(jLabel5, java.awt.BorderLayout.NORTH);

		ftfNomeLanc.setBackground(new java.awt.Color(204, 255, 204));
		ftfNomeLanc.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		ftfNomeLanc.setText("XXXXXXXX");
		ftfNomeLanc.setFont(new java.awt.Font("Tahoma", 1, 13));
		ftfNomeLanc.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				ftfNomeLancKeyReleased(evt);
			}
		});
		jPanel13.add(ftfNomeLanc, java.awt.BorderLayout.CENTER);

		jPanel10.add(jPanel13, java.awt.BorderLayout.CENTER);

		jPanel6.add(jPanel10);

		jPanel11.setLayout(new BorderLayout());

		jPanel11.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Arquivo", javax.swing.border.TitledBorder.RIGHT,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Tahoma", 0, 10)));

		jLabel3.setFont(new java.awt.Font("Verdana", 0, 11));
		jLabel3.setText("Nome do .txt");
		jPanel11.add(jLabel3, java.awt.BorderLayout.NORTH);

		ftfNomeTxt.setBackground(new java.awt.Color(204, 255, 255));
		ftfNomeTxt.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		ftfNomeTxt.setText("XXXXXXXX");
		ftfNomeTxt.setFont(new java.awt.Font("Tahoma", 1, 13));
		ftfNomeTxt.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				ftfNomeTxtKeyReleased(evt);
			}
		});
		jPanel11.add(ftfNomeTxt, java.awt.BorderLayout.CENTER);

		jPanel6.add(jPanel11);

		jPanel4.add(jPanel6, java.awt.BorderLayout.CENTER);

		jPanel7.setLayout(new GridLayout(2, 0));

		jPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Total", javax.swing.border.TitledBorder.LEFT,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Tahoma", 0, 10)));
		jPanel7.setPreferredSize(new java.awt.Dimension(130, 100));

		jPanel8.setLayout(new GridLayout(1, 0));

		jPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder(
				null,
				"Lançamentos",
				javax.swing.border.TitledBorder.RIGHT,
				javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Verdana", 0, 11)));

		fNumLanc.setEditable(false);
		fNumLanc.setFont(new java.awt.Font("Tahoma", 1, 13));
		fNumLanc.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		fNumLanc.setText("0");
		jPanel8.add(fNumLanc);

		jPanel7.add(jPanel8);

		jPanel9.setLayout(new GridLayout(1, 0));

		jPanel9.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				"Valor", javax.swing.border.TitledBorder.RIGHT,
				javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font(
						"Verdana", 0, 11)));

		fValorLanc.setEditable(false);
		fValorLanc.setFont(new java.awt.Font("Tahoma", 1, 13));
		fValorLanc.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		fValorLanc.setText("R$ 0,00");
		jPanel9.add(fValorLanc);

		jPanel7.add(jPanel9);

		jPanel4.add(jPanel7, java.awt.BorderLayout.EAST);

		jPanel3.add(jPanel4);

		bGerarArquivo.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/belvavio/vb/siuni/view/icons/Export24.gif"))); // NOI18N
		bGerarArquivo.setText("Gerar Arquivo");
		bGerarArquivo.setToolTipText("Gera o Arquivo para importação no SIAT");
		bGerarArquivo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bGerarArquivoActionPerformed(evt);
			}
		});
		jPanel5.add(bGerarArquivo);

		jPanel3.add(jPanel5);

		jPanel1.add(jPanel3);

		jPanel2.add(jPanel1);

		pMensalidades.add(jPanel2, java.awt.BorderLayout.CENTER);

		getContentPane().add(pMensalidades);

		pack();
	}

	/**
	 * Converte o texto do campo para maiusculas e o limita a numChars
	 * caracteres.
	 * 
	 * @param field
	 * @param numChars
	 */
	private void controlFtf(javax.swing.JTextField field, int numChars) {

		// Garante que toda entrada de caraceter estará em UpCase
		String text = field.getText().toUpperCase();

		// Seta o Replace do Texto
		field.setText(((text.length() > numChars) ? text.substring(0, numChars)
				: text));
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void ftfNomeTxtKeyReleased(java.awt.event.KeyEvent evt) {
		// Key release trims to 8 characters: a 4-letter prefix plus MMyy.
		controlFtf(ftfNomeTxt, 8);
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void ftfCodLancKeyReleased(java.awt.event.KeyEvent evt) {
		controlFtf(ftfCodLanc, 3);
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void ftfNomeLancKeyReleased(java.awt.event.KeyEvent evt) {
		// Up to 9 characters. The suggested MM/yyyy value uses 7.
		controlFtf(ftfNomeLanc, 9);
	}

	/**
	 * Confirma a saida do Sistema.
	 * 
	 * @param evt
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		int option = JOptionPane.showOptionDialog(null,
				"Deseja Sair do Sistema ?", "",
				javax.swing.JOptionPane.YES_NO_OPTION,
				javax.swing.JOptionPane.QUESTION_MESSAGE, null, new String[] {
						"Sim", "Não" }, null);

		// Index 0 is "Sim", the first entry of the options array. Closing the dialog returns
		// CLOSED_OPTION (-1), which keeps the application running.
		if (option == 0) { //Sim
			setVisible(false);
			System.exit(0);
		}
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void bGerarArquivoActionPerformed(java.awt.event.ActionEvent evt) {

		// Acao SAVE com o GenericJFileChooser
		File file = GenericJFileChooser.getInstance(
				GenericJFileChooser.OpenOrSave.SAVE).getFile();
		
		// The chooser runs in DIRECTORIES_ONLY mode, so file is a directory. The output is that
		// directory plus "/", the ftfNomeTxt text and ".txt", for example MENSMMYY.txt.
		if (file != null) {
			
			//Processo de Geracao do Arquivo
			if (ctrl.gerarArquivo(new File(file.getAbsolutePath() + "/" + this.ftfNomeTxt.getText() 
					+".txt"), 
					this.ftfNomeLanc.getText(), this.ftfCodLanc.getText())) {
				
				okOperations("Arquivo Gerado");	
			}
			else {
				JOptionPane.showMessageDialog(this, "FALHA AO GERAR ARQUIVO", "ATENÇÃO",JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void bImportarActionPerformed(java.awt.event.ActionEvent evt) {
		
		// The map may be empty if no panel has a file. The mode comes from whichever toggle is
		// selected.
		ctrl.importarArquivos(this.getFilesToImportacao(),
				(tbMensalidades.isSelected()) ? TipoOperacao.MENSALIDADES
						: TipoOperacao.CONSULTAS);
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void tbConsultasActionPerformed(java.awt.event.ActionEvent evt) {
		setInitialState(false);
	}

	/**
	 * 
	 * 
	 * @param evt
	 */
	private void tbMensalidadesActionPerformed(java.awt.event.ActionEvent evt) {
		setInitialState(true);
	}

	/**
	 * Exibe o numero e o valor total dos lancamentos gerados.
	 * 
	 * @param num
	 * @param total
	 */
	public void setValuesFromGeracao(Integer num, double total) {
		
		// num must not be null, since toString is called on it directly.
		this.fNumLanc.setText(num.toString());
		// DecimalFormat uses the default locale's separators. Under pt-BR, 1234.5 becomes
		// "1.234,50", matching the initial "R$ 0,00". Other locales can give "1,234.50".
		this.fValorLanc.setText("R$ "
				+ new DecimalFormat("#,##0.00").format(total));
	}
}
