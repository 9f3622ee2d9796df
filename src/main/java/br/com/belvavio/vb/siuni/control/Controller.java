/*
 * Connects the main window to the validation, import and file generation services. The window
 * calls importarArquivos to check each chosen file and start one importer thread, and gerarArquivo
 * to write the debit file from whatever the last import stored. The importer calls okImportation
 * on success and killThread when it ends, which frees process so a later import can start.
 */
package br.com.belvavio.vb.siuni.control;

import br.com.belvavio.vb.siuni.model.dao.AssociadoDAOMemory;
import br.com.belvavio.vb.siuni.model.pojo.Associado;
import br.com.belvavio.vb.siuni.model.services.Validacao;
import br.com.belvavio.vb.siuni.model.services.geracao.GerarArquivo;
import br.com.belvavio.vb.siuni.model.services.geracao.GerarArquivoException;
import br.com.belvavio.vb.siuni.model.services.importacao.Importacao;
import br.com.belvavio.vb.siuni.model.services.importacao.ImportacaoAbstractFactory;
import br.com.belvavio.vb.siuni.view.ImportacaoGUI;
import br.com.belvavio.vb.siuni.view.MainWindow;
import br.com.belvavio.vb.siuni.view.TrayIconManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Controller {

	private MainWindow gui = null;

	private Validacao valida = null;
	
	/**
	 * Non-null from the start of an import until the importer calls killThread.
	 */
	private Thread process = null;

	public Controller() {
		init();
	}
	
	private void init() {
		gui = new MainWindow(this);
        new TrayIconManager(gui);
	}

	/**
	 * A true result means the import thread was started, not that it finished.
	 */
	public boolean importarArquivos(Map<String, File> arquivosENomes, TipoOperacao oper) {
		valida = new Validacao();
		Iterator<Map.Entry<String, File>> i = arquivosENomes.entrySet().iterator();
		String namePanel;
		while(i.hasNext()) {
			namePanel = i.next().getKey();
			// The first file that fails validation marks its panel in the window and returns
			// before any importer is built, so the store is kept.
			if(!valida.valida(arquivosENomes.get(namePanel), oper)) {
				gui.fileInvalid(namePanel);
				return false;
			}
		}
		
		// Only one import runs at a time. killThread clears process when an import ends. A call
		// made while an import is running builds no importer, so the store is kept, and returns
		// false.
		if(process == null) {
			// Building the importer clears the shared associate store.
			Importacao importacao = ImportacaoAbstractFactory.getInstance().getInstanceFactory(
					oper, this, arquivosENomes.values());
			importacao.setObserver(new ImportacaoGUI(gui,false));
			process = new Thread(importacao);
			process.start();
			return true;
		}
	
		return false;
	}

	/**
	 * Sums the stored debits (10.5 and 2.25 give 12.75), then writes the file. The window shows
	 * count and total only after a successful write; failures are printed and give false.
	 */
	public boolean gerarArquivo(File location, String nomeDebito, String codDebito) {
		List<Associado> values = AssociadoDAOMemory.getInstance().listAll();
		double total = 0d;
		for(Associado a : values) {
			total += a.getValorDebito();
		}
				
		try {
			(new GerarArquivo()).gerar(location, values, nomeDebito, codDebito);
			gui.setValuesFromGeracao(values.size(), total);
			return true;
		} catch (GerarArquivoException ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	public void okImportation() {
		gui.okOperations("Arquivo(s) Importado(s)");
	}

	public void killThread() {
		process = null;
	}


}
