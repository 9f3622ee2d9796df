package br.com.belvavio.vb.siuni.view;

import java.io.File;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GenericJFileChooser extends JFileChooser {

	/**
	 * ENUM que Dirige o Tipo de Operacao Realizada no seu Acionamento.
	 */
	public enum OpenOrSave {

		OPEN, SAVE;
	}

	// SINGLETON
	private static GenericJFileChooser singleton;

	// ENUM do Tipo de Operacao
	private static OpenOrSave operation;

	/**
	 * Construtor Padrao.
	 * 
	 */
	private GenericJFileChooser() {
		initComponents();
		posInitComponents();
	}

	/**
	 * Componentes Visuais do GenericJFileChooser (nenhum adicional).
	 * 
	 */
	private void initComponents() {
	}

	/**
	 * Seta as Configuracoes Padrao do GenericJFileChooser, logo apos a
	 * Inicializacao dos Componentes.
	 * 
	 */
	private void posInitComponents() {

		// locale Brasil
		setLocale(new Locale("pt", "BR"));

		// diretorio inicial '/'
		setCurrentDirectory(new File("/"));
	}

	/**
	 * Abre a Janela Dialog para Operar o Dialog com base no Atributos Iniciais
	 * setados pelo Tipo de Operacao.
	 * 
	 * @return File solicitado no Dialog
	 */
	public File getFile() {

		// Retorno de Status de Operacao
		File file = null;

		// Call getInstance before this method. Until then operation is null, and a switch on a
		// null enum throws NullPointerException.
		switch (operation) {

		case SAVE:

			// Titulo do Dialog
			setDialogTitle("Selecione o Diretorio de Destino");

			// Acao para seleção de diretorios
			setDialogType(SAVE_DIALOG);
			// Every case sets the mode, type and filter again. The instance is shared, so
			// otherwise settings from the previous operation would remain.
			setFileSelectionMode(DIRECTORIES_ONLY);

			// Nenhum filtro para Diretorios
			setFileFilter(null);

			// show SaveDialog
			if (showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
				// file stays null if the user cancels or closes the dialog. Callers must check for
				// null.
				file = getSelectedFile();
			}

			break;

		case OPEN:

			// Titulo do Dialog
			setDialogTitle("Selecione o Arquivo a Ser Importado");

			// Acao para seleção de arquivos
			setDialogType(OPEN_DIALOG);
			setFileSelectionMode(FILES_ONLY);

			// Filtro para apenas arquivos com extensao .TXT
			setFileFilter(new FileNameExtensionFilter("Arquivos .TXT", "txt",
					"TXT"));

			// show OpenDialog
			if (showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
				file = getSelectedFile();
			}

			break;

		}

		// file Selectado
		return file;
	}

	// Singleton para Instancia Unica
	/**
	 * 
	 * @param newOperation tipo de operacao do proximo acionamento
	 * @return uma Instancia Unica do Objeto GenericJFileChoose.
	 */
	public static final GenericJFileChooser getInstance(OpenOrSave newOperation) {

		// The chooser is built on the first call only. Later calls return the same object, so the
		// last visited directory carries over between operations.
		if (singleton == null) {
			singleton = new GenericJFileChooser();
		}

		// Modificacao do Tipo de Operacao
		operation = newOperation;

		// Retorno da Instancia Unica do GenericJFileChooser
		return singleton;
	}
}
