/*
 * Base for the report importers. Each importer runs on its own thread, reads its files through one
 * reader field, and saves parsed associates into the in-memory store. Subclasses send progress
 * notifications to observers. Building an importer empties the store, so the results of any
 * earlier import are dropped.
 */
package br.com.belvavio.vb.siuni.model.services.importacao;

import br.com.belvavio.vb.siuni.control.Controller;
import br.com.belvavio.vb.siuni.model.dao.AssociadoDAOMemory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

public abstract class Importacao extends Observable implements Runnable {

	private BufferedReader reader;
	
	private Collection<File> files;

	private Controller ctrl;
	
	/**
	 * The same store that the constructor empties and that subclasses save into.
	 */
	private AssociadoDAOMemory dao = AssociadoDAOMemory.getInstance();
		
	public Importacao(Controller ctrl, Collection<File> files) {
		this.ctrl = ctrl;
		this.files = files;
		AssociadoDAOMemory.getInstance().delete(null);
	}

	/**
	 * On a file that cannot be opened the error is only printed and the previous reader is kept.
	 */
	public void setFileInReader(File file) {
		try {
			reader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		}
	}
	
	public void setObserver(Observer observer) {
		addObserver(observer);
	}

	protected BufferedReader getReader() {
		return reader;
	}

	protected Collection<File> getFiles() {
		return files;
	}
	
	protected Controller getController() {
		return ctrl;
	}

	/**
	 * Import failures are printed here. The reader is closed and the controller released, so a
	 * later import can run, and the thread then ends.
	 */
	@Override
	public void run() {
		try {
			importar();
		} catch (ImportacaoException ex) {
			ex.printStackTrace();
			try {
				if(reader != null)
					reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			ctrl.killThread();
		}
	}
	
	protected AssociadoDAOMemory getDAO() {
		return dao;
	}
	
	public abstract void importar() throws ImportacaoException;

}
